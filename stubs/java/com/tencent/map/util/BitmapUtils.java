package com.tencent.map.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Navigation SDK utility (missing from the first commit). */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void recycle(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) bmp.recycle();
    }

    /** The view measured at its wanted size and drawn into a bitmap. */
    public static Bitmap viewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }
}
