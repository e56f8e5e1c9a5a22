package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/** Navigation SDK data class (missing from the first commit): the host's own icons for the position marker and the compass. */
public class CustomizedIcons {
    public Bitmap carIcon;
    public Bitmap carIconForWeakGps;
    public Bitmap compassIconForDay;
    public Bitmap compassIconForNight;
}
