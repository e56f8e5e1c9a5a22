package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the map SDK's MapView: a plain View holding one {@link TencentMap}; no tiles are
 * drawn (the renderer can't run here). The lifecycle calls are accepted as the real view takes them.
 */
public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private boolean resumed;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, TencentMapOptions options) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xDF));
    }

    public TencentMap getMap() {
        return map;
    }

    public TencentMap getMap(TencentMapOptions options) {
        return map;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.clearAllOverlays();
    }

    public boolean isResumed() {
        return resumed;
    }
}
