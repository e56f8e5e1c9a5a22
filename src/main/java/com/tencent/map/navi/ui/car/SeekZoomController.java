/*
 * Vertical drag slider that turns finger movement into zoom steps. It intercepts every touch from
 * its children, and a drag only starts when the press lands close to the vertical centre. While
 * the finger moves, a running zoom value is worked out from the distance above the centre. The
 * change since the last event is sent to OnZoomChangeListener, and the zoom button is laid out
 * under the finger. Lifting or cancelling resets the running value, hides the guide line and
 * unpresses the button.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.map.navisdk.R;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.DayNightState;

public class SeekZoomController  extends RelativeLayout{
    
    private static String TAG = "SeekZoomController";
	private ImageView zoomButton;
	private View lineView;
	private int oldY;
	private int fristY;
	private Context mContext;
	
	public SeekZoomController(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public SeekZoomController(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SeekZoomController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	private void init(){
		inflate(mContext, R.layout.zoom_layout, this);
		lineView = (View)findViewById(R.id.zoom_controllor_line);
		zoomButton = (ImageView)findViewById(R.id.zoom_button);
		SIZE_5DP = (int)AppKeyUtil.dp2px(mContext, 5.0F);
	}

	/**
	 * Returning true sends every gesture to this view's onTouchEvent, so the inflated button and
	 * line never handle touches themselves.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		return true;
	}
	
	private int zoomDivider;
	private float lastZoom = 0;
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		int height = this.getHeight();
		int btHeight = zoomButton.getHeight();
		int tmpHeight = btHeight - SIZE_5DP*2;
		// Integer division. Example: height 400, button 60 and SIZE_5DP 15 give tmpHeight 30 and
		// divider (400-30)/200 = 1; any height below 200+tmpHeight gives 0, and then zoom stays 0.
		zoomDivider = (height - tmpHeight)/200;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// With height 400 and tmpHeight 30, only y from 170 to 230 starts a drag; returning
			// false on DOWN means the rest of the gesture is not delivered here.
			if((y < height/2 - tmpHeight) || (y > height/2 + tmpHeight)){
				return false;
			}
			fristY = y;
			lineView.setVisibility(VISIBLE);
			zoomButton.setPressed(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		    lastZoom = 0;
			lineView.setVisibility(GONE);
			zoomButton.setPressed(false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Keeps y within [tmpHeight/2, height - tmpHeight/2], which is 15 to 385 in the
			// example.
			if (y > height - tmpHeight / 2) {
				y = height - tmpHeight / 2;
			}
			if (y < tmpHeight / 2) {
				y = tmpHeight / 2;
			}
			// zoom follows the offset from the vertical center
			float zoom = 0;
			if (zoomDivider != 0) {
			    // Above the centre gives a positive value and below gives a negative one; for
			    // example y=100 gives (200-100)/1/20 = 5.0.
			    zoom = (float) (height / 2 - y) / zoomDivider / 20.0F;
			}
			
			if(onZoomChangeListener != null){
			    // Only the delta is sent, so the deltas add up to the current zoom. Example: zoom
			    // 5 then 6 sends 5 and then 1; lastZoom is reset on UP, so each drag starts again
			    // from 0.
			    if(zoom != lastZoom){
			        onZoomChangeListener.onZoomBy(zoom-lastZoom);
			    }
			}
			
			Log.d(TAG, "zoom : "+zoom+" zoomBy : "+(zoom-lastZoom));
			
			lastZoom = zoom;
			
			int halfButton = btHeight / 2;
			// Places the button square (width btHeight) and centred on the clamped y.
			zoomButton.layout(0, y - halfButton, btHeight, halfButton + y);
			
			oldY = y;
			break;
		default:
			break;
		}

		return true;
	}
	
	/**
	 * Reapplies the themed zoom drawable and the line colour, for calling after the day/night
	 * state changes.
	 */
	public void refreshUI(){
	    zoomButton.setImageDrawable(AppKeyUtil.getDrawable(mContext, R.drawable.car_navi_zoom));
	    lineView.setBackgroundColor(getResources().getColor(DayNightState.getColorResId(mContext, R.color.tencent_car_navi_text)));
	}
	
	private OnZoomChangeListener onZoomChangeListener;
	public void setOnZoomChangeListener(OnZoomChangeListener l){
	    onZoomChangeListener = l;
	}
	
	public interface OnZoomChangeListener{
	   void onZoomBy(float distance); 
	}
	/**
	 * Static, so all instances share it; each init writes the same 5dp-to-pixel value into it.
	 */
	private static int SIZE_5DP;

}
