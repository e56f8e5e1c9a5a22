package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/** Stand-in (navigation SDK API class): the lane picture of the next intersection. */
public class GuidedLaneInfo {
    private Bitmap bitmap;

    public GuidedLaneInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() { return bitmap; }
}
