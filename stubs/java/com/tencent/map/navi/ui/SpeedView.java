package com.tencent.map.navi.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Navigation SDK view (missing from the first commit): the current speed against the limit (red when speeding). */
public class SpeedView extends TextView {
    public SpeedView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
    }

    /** Speeds in km/h; average speed and distance (km) of a speed zone, -1 outside one. */
    public void updateSpeed(int speed, int limitSpeed, int averageSpeed, float zoneRemainKm, boolean speeding) {
        String text = speed + "km/h";
        if (limitSpeed > 0) text += " / " + limitSpeed;
        if (averageSpeed >= 0) text += "\n" + averageSpeed + "km/h " + zoneRemainKm + "km";
        setText(text);
        setTextColor(speeding ? Color.RED : Color.BLACK);
    }
}
