package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK's BitmapDescriptor: an icon given by bitmap, resource id or asset path. */
public class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;
    public final String assetPath;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String assetPath) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.assetPath = assetPath;
    }
}
