package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Bitmap;

/** Navigation SDK class (missing from the first commit): the size a lane picture takes on screen. */
public final class LaneImageHelper {
    /** valid when the picture has a size. */
    public static class LaneImageInfo {
        public boolean valid;
        public int width, height;
    }

    private LaneImageHelper() {
    }

    public static LaneImageInfo analyze(Context context, Bitmap bmp) {
        LaneImageInfo info = new LaneImageInfo();
        if (bmp != null && bmp.getWidth() > 0 && bmp.getHeight() > 0) {
            info.valid = true;
            info.width = bmp.getWidth();
            info.height = bmp.getHeight();
        }
        return info;
    }
}
