package com.tencent.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Navigation SDK class (missing from the first commit): base of the walk and ride navigation views.
 * The subclass creates the map view it holds; the base keeps the map, the route's end markers and
 * their info-window setting, and passes the host's lifecycle calls on to the map view.
 */
public abstract class NaviView extends FrameLayout {
    protected MapView mMapView;
    protected TencentMap mTencentMap;
    protected Marker mFromMarker;
    protected Marker mRealFromMarker;
    protected Marker mToMarker;
    protected Marker mRealToMarker;
    protected boolean mInfoWindowEnable;

    public NaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentMap getMap() {
        return mTencentMap;
    }

    public void onStart() {
        if (mMapView != null) mMapView.onStart();
    }

    public void onRestart() {
        if (mMapView != null) mMapView.onRestart();
    }

    public void onResume() {
        if (mMapView != null) mMapView.onResume();
    }

    public void onPause() {
        if (mMapView != null) mMapView.onPause();
    }

    public void onStop() {
        if (mMapView != null) mMapView.onStop();
    }

    public void onDestroy() {
        if (mMapView != null) mMapView.onDestroy();
    }
}
