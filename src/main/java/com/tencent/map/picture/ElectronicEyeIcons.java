/*
 * Draws one strip image for a list of electronic eyes. Each eye becomes a square icon, either its
 * speed drawn over a shared background or a type-specific asset. createStripIcon builds these
 * icons and combineIcons lays them side by side above a corner arrow. An eye whose icon fails is
 * skipped during composition rather than failing the whole strip.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.tencent.map.ama.data.route.ElectronicEye;
import com.tencent.map.util.AssetBitmapLoader;

import java.util.ArrayList;

public class ElectronicEyeIcons {

	/**
	 * 生成电子眼icon
	 * @param eyes 电子眼
	 * @param isNight 是否黑夜模式
	 * @param arrowOnRight 箭头是否在右侧
	 * @return 电子眼icon
	 */
	public static Bitmap createStripIcon(Context ctx, ArrayList<ElectronicEye> eyes,
			boolean isNight, boolean arrowOnRight) {
		// A missing or empty list yields null rather than an empty bitmap.
		if(ctx == null || eyes == null ||eyes.size() == 0){
			return null;
		}
		final int size = eyes.size();
		Bitmap[] bmps = new Bitmap[size];
		for(int i = 0; i < size; i++){
			bmps[i] = createEyeIcon(ctx, eyes.get(i), isNight);
		}
		return combineIcons(ctx, bmps, isNight, arrowOnRight);
	}
	
	/**
	 * 生成单一的电子眼
	 */
	private static Bitmap createEyeIcon(Context ctx, ElectronicEye ee,
			boolean isNight){
		if(ctx == null || ee == null){
			return null;
		}
		String str = "";
		int iconId = ee.getEyeType();
		// Types 3 and 4 carry a speed that is drawn as text. Every other type selects an asset
		// name, and unlisted types fall back to the default image.
		switch(iconId){
			case 3: 
			case 4:
				// 限速: 显示速度值
				str = "" + ee.getSpeed();
				break;	
			case 9:
			case 11:
				str = "marker_watcher_start.png";
				break;
			case 10:
			case 12:
				str = "marker_watcher_end.png";
				break;
			case 5:
				str = "marker_watcher_bus.png";
				break;
			case 6:
				str = "marker_watcher_single.png";
				break;
			case 8:
				str = "marker_watcher_vehicle.png";
				break;	
			case 23:
				str = "marker_watcher_ring.png";
				break;
			case 41:
				str = "marker_watcher_life_belt.png";
				break;
			case 32:
				str = "marker_electronic_eye_non_motor.png";
				break;
			case 44:
				str = "marker_watcher_pedestrian_first.png";
				break;
			case 31:
				str = "marker_watcher_forbidden_line.png";
				break;	
			case 42:
				str = "marker_watcher_call.png";
				break;
			case 50:
				str = "marker_watcher_etc.png";
				break;	
			case 7:
				str = "marker_watcher_emergenx.png";
				break;	
			default: 
				str = "marker_watcher_normal.png";
				break;
		}
		
		try{
			int cameraSize = AssetBitmapLoader.dpToPx(ctx, 38.6f);
			float textsize;
			Bitmap bmp;
			// Only the speed text lacks the png suffix, so it takes the drawn branch and asset
			// names take the loading branch.
			if(!str.endsWith("png")){
				//generate normal eye
				textsize = AssetBitmapLoader.spToPx(ctx, 23);
				// Speeds of three or more digits, such as 120, use the smaller 20 sp font so they
				// fit the icon.
				if(str.length() > 2)
					textsize = AssetBitmapLoader.spToPx(ctx, 20);
				bmp = Bitmap.createBitmap(cameraSize,
						AssetBitmapLoader.dpToPx(ctx, 38.6f), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
				Rect dst = new Rect();
				dst.left = 0;
				dst.right = cameraSize;
				dst.top = 0;
				dst.bottom = AssetBitmapLoader.dpToPx(ctx, 38.6f);
				Bitmap bg = AssetBitmapLoader.loadBitmap(ctx,
						"marker_electronic_eye_bg.png", isNight);
				bg = Bitmap.createScaledBitmap(bg, cameraSize,
						AssetBitmapLoader.dpToPx(ctx, 38.6f), true);
				canvas.drawBitmap(bg, 0, 0, null);
	
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setColor(Color.BLACK);
				paint.setTextSize(textsize);
				paint.setStyle(Paint.Style.FILL);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setAntiAlias(true);
				Paint.FontMetrics fm = paint.getFontMetrics();
				// Places the baseline so the midpoint between fm.top and fm.bottom lands on the
				// icon's vertical centre.
				int top = (int) ((dst.bottom / 2.0) - (fm.top / 2.0) - (fm.bottom / 2.0));
				float centerX = dst.right / 2.0f;
				canvas.drawText(str, centerX, top, paint);
				
				canvas.save();
				canvas.restore();
			} else {
				//generate special eye
				bmp = AssetBitmapLoader.loadBitmap(ctx, str, isNight);
				bmp = Bitmap.createScaledBitmap(bmp, cameraSize, AssetBitmapLoader.dpToPx(ctx, 38.6f), true);
			}
			return bmp;
		}
		catch(Throwable e){
			
		}
		// Any failure while loading or drawing, out-of-memory included, is swallowed and this eye
		// gets null.
		return null;
	}
	
	private static Bitmap combineIcons(Context ctx,Bitmap[] eyes, boolean isNight, boolean arrowOnRight){
		if(ctx == null || eyes == null || eyes.length < 1){
			return null;
		}
		
		String arrowImg;

		int divide = AssetBitmapLoader.dpToPx(ctx, 2.2f);
		int width = AssetBitmapLoader.dpToPx(ctx, 38.6f);
		int height =  AssetBitmapLoader.dpToPx(ctx, 38.6f);

		int count = eyes.length;

		int left = AssetBitmapLoader.dpToPx(ctx, 5.2f);
		int bottom = AssetBitmapLoader.dpToPx(ctx, 7.3f);

		// One 38.6 dp slot per eye, a 2.2 dp gap between neighbours and a 5.2 dp arrow margin: two
		// eyes give about 2 × 38.6 + 2.2 + 5.2 = 84.6 dp. Height adds 7.3 dp below.
		int imgWidth = width * count + left + (count - 1) * divide;
		int imgHeight = height + bottom;

		if(arrowOnRight){
			arrowImg = "marker_electronic_eye_arrow_tl.png";
		} else {
			arrowImg = "marker_electronic_eye_arrow.png";
		}

		Bitmap target = null;

		try{
			//combine icons
			target = Bitmap.createBitmap(imgWidth, imgHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(target);
	
			Bitmap arrow = AssetBitmapLoader.loadBitmap(ctx, arrowImg,isNight);
			Rect arrowRect = new Rect(0, 0, 0, 0);
			// The arrow is 17.5 × 16.6 dp, anchored to the bottom edge and to the left or right
			// corner.
			arrowRect.right = AssetBitmapLoader.dpToPx(ctx, 17.5f);
			arrowRect.bottom = AssetBitmapLoader.dpToPx(ctx, 16.6f);
			arrowRect.top = imgHeight - arrowRect.bottom;
			if(arrowOnRight){
				arrowRect.left = imgWidth - arrowRect.right;
			} else {
				arrowRect.left = 0;
			}
	
			arrow = Bitmap.createScaledBitmap(arrow, arrowRect.right, arrowRect.bottom, true);
			canvas.drawBitmap(arrow, arrowRect.left, arrowRect.top, null);
	
			//draw eyes
			int space = 0;
			// Eyes start after the margin only when the arrow is on the left. With the arrow on
			// the right they start at x = 0, leaving the margin at the right end.
			if(!arrowOnRight){
				space = left;
			} 
	
			int dst = 0;
			for (int i = 0; i < eyes.length; i++) {
				// A null eye leaves no gap, because the x position advances only after drawing.
				if(eyes[i] == null){
					continue;
				}
				// Rescaling keeps every eye at slot size whatever size its source had.
				eyes[i] = Bitmap.createScaledBitmap(eyes[i], width, height, true);
				canvas.drawBitmap(eyes[i], space, dst, null);
				space += (width + divide);
			}
			canvas.save();
			canvas.restore();
		}
		catch(OutOfMemoryError e){
			// Only out-of-memory is caught here, and the whole strip then becomes null.
			target = null;
		}
		return target;
	}
}
