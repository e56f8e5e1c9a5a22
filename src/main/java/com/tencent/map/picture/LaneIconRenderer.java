/*
 * Renders a lane guidance strip. Three equal-length LaneInfo strings give each lane an arrow, a
 * flag and a property character, which together pick an image from the "lane" assets. Each image
 * is scaled to lane size and drawn side by side on a blue background with thin dividers. Sizes and
 * the divider paint are static and set by init, so init must run before createLaneIcon or every
 * size is 0. release clears the paint so the next init recomputes them.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.navigation.guidance.data.LaneInfo;

public class LaneIconRenderer {

	private static int laneWidth = 0;
	private static int laneHeight = 0;
	private static int dividerWidth = 0;
	private static int dividerInset = 0;
	private static int lanePadding = 0;
	
	private static Paint dividerPaint = null;
	
	public static void init(Context context, boolean isNight){
		// The null paint is the only guard, so later calls keep the first context's sizes and
		// ignore isNight.
		if(dividerPaint == null){
			laneWidth = AssetBitmapLoader.dpToPx(context, 38);
			laneHeight = AssetBitmapLoader.dpToPx(context, 56);
			dividerWidth = AssetBitmapLoader.dpToPx(context, 1);
			dividerInset = AssetBitmapLoader.dpToPx(context, 11);
			lanePadding = AssetBitmapLoader.dpToPx(context, 3);
			
			dividerPaint = new Paint();
			dividerPaint.setColor(Color.parseColor("#33FFFFFF"));
			dividerPaint.setStrokeWidth(AppKeyUtil.toPixels(context, 1));
		}
	}
	
	public static void release(){
		if(dividerPaint != null){
			dividerPaint = null;
		}
	}
	
	public static Bitmap createLaneIcon(Context ctx, LaneInfo laneInfo, boolean isNight){
		if(laneInfo == null 
				|| StringUtils.isEmpty(laneInfo.arrow)
				|| StringUtils.isEmpty(laneInfo.flag)
				|| StringUtils.isEmpty(laneInfo.property)
				|| laneInfo.flag.length() == 0 || laneInfo.property.length() == 0){
			return null;
		}

		char[] arrows = laneInfo.arrow.toCharArray();
		char[] bStable = laneInfo.flag.toCharArray();
		char[] properties = laneInfo.property.toCharArray();
		
		// Fails with null when the three strings differ in length.
		Bitmap[] bms = createLaneBitmaps(ctx, arrows, bStable, properties, laneWidth, laneHeight, isNight);
		if(bms != null && bms.length > 0){
			return combineLanes(bms, laneWidth, laneHeight, lanePadding);
		}
		return null;
	}

	public static int getLaneCount(LaneInfo laneInfo){
		if(laneInfo != null && laneInfo.arrow != null){
			// -1 signals missing lane data, distinct from a zero-lane string.
			return laneInfo.arrow.toCharArray().length;
		}
		return -1;
	}

	private static Bitmap scaleBitmap(Bitmap bm, int width, int height){

		if(bm == null){
			return null;
		}

		int oldWidth = bm.getWidth();
		int oldHeight = bm.getHeight();
		int newWidth = width;
		int newHeight = height; 
		// Separate x and y factors stretch the source to exactly width × height, without keeping
		// its aspect ratio.
		float scaleWidth = (float)newWidth/oldWidth;
		float scaleHeight = (float)newHeight/oldHeight;  
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		bm = Bitmap.createBitmap(bm, 0, 0, oldWidth, oldHeight, matrix, true);
		return bm;
	}
	
	private static Bitmap combineLanes(Bitmap[] bms, int width, int height, int padding){
		if(bms == null || bms.length < 1){
			return null;
		}
		
		int count = bms.length;

		// Three 38 dp lanes with 3 dp padding give 3 × 38 + 2 × 3 = 120 dp wide; the height gets
		// no padding.
		int imgWidth = width * count + 2 * padding;
		int imgHeight = height;

		Bitmap target = null;

		try	{
			//combine icons
			target = Bitmap.createBitmap(imgWidth, imgHeight,
					Bitmap.Config.RGB_565);
			// RGB_565 has no alpha, so the opaque background fill covers the whole image.
			Canvas canvas = new Canvas(target);

			//draw background
			canvas.drawARGB(0xff, 0x1d, 0x73, 0xfb);
			float x;
			for (int i = 0; i < count; i++) {
				if(i != 0){
					// A divider sits at each lane boundary after the first, spanning dividerInset
					// to laneHeight minus dividerInset. It is drawn even beside a lane whose image
					// is missing.
					x = (width * i + padding);
					canvas.drawLine(x, dividerInset, x, laneHeight - dividerInset, dividerPaint);
				}
				if(bms[i] == null){
					continue;
				}
				
				// Each lane fills its slot horizontally but is inset vertically by the padding, so
				// the image is squeezed slightly.
				Rect dstRect = new Rect(i * width + padding, padding, 
							(i + 1) * width + padding, laneHeight - padding);
				canvas.drawBitmap(bms[i], null, dstRect, null);
			}
			canvas.save();
			canvas.restore();
		} catch(OutOfMemoryError e){
			// Any failure, out-of-memory included, gives null rather than a partly drawn image.
			target = null;
		} catch(Exception e){
			target = null;
		}
		return target;
	}
	
	private static Bitmap[] createLaneBitmaps(Context ctx, char[] arrows, char[] bStable, 
			char[] properties, int width, int height, boolean isNight){
		if(arrows == null || bStable == null || properties == null){
			return null;
		}
		int count = arrows.length;
		if(bStable.length != count || properties.length != count){
			return null;
		}
		Bitmap[] bms = new Bitmap[count];
		for(int i = 0; i < count; i++){
			Bitmap bm = AssetBitmapLoader.loadBitmapFromDir(ctx, "lane",
					getLaneImageName(arrows[i], bStable[i], properties[i]), isNight, false, true);
			bms[i] = scaleBitmap(bm, width, height);
		}
		return bms;
	}
	
	private static String getLaneImageName(char arrow, char bStable, char property){
		// 'D' uses one fixed image whatever the flag and property are.
		if(arrow == 'D'){
			return "tnk_lane_D.png";
		}
		String imgName = "" + arrow;
		if(arrow == '!'){
			imgName = "text";
		}
		
		// property 为 '0' 时文件名不带属性后缀
		if(property == '0'){
			// Example: arrow '1', flag '0', property '0' gives "tnk_lane_1_0.png", while property
			// '2' gives "tnk_lane_1_0_2.png". Arrow '!' puts "text" in the arrow part.
			imgName = "tnk_lane_" + imgName + "_" + bStable + ".png";
		} else {
			imgName = "tnk_lane_" + imgName + "_" + bStable + "_" + property + ".png";
		}
		return imgName;
	}
}
