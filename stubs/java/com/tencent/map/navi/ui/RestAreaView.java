package com.tencent.map.navi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.util.AppKeyUtil;

/** Navigation SDK view (missing from the first commit): the next highway facilities and their distances. */
public class RestAreaView extends TextView {
    public RestAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hidden when there is none. */
    public void updateServiceArea(TipsDistance tips) {
        if (tips == null || tips.getFirstName() == null) {
            setText("");
            return;
        }
        String text = tips.getFirstName() + " " + AppKeyUtil.formatDistance(tips.getFirstDistance(), false);
        if (tips.getSecondName() != null) {
            text += "\n" + tips.getSecondName() + " " + AppKeyUtil.formatDistance(tips.getSecondDistance(), false);
        }
        setText(text);
    }
}
