package com.tencent.map.navi.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Navigation SDK view (missing from the first commit): the lane picture of the next intersection, below the panel. */
public class EnlargedIntersectionView extends ImageView {
    public EnlargedIntersectionView(Context context, int marginTop, float aspectRatio) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setEnlargedAspectRatio(float ratio) {
    }

    public void setMarginTop(int top) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
            setLayoutParams(lp);
        }
    }

    public void setGuidelinePosition(int position) {
    }

    /** Shows the lane picture; null hides it. */
    public void updateGuidedLine(Bitmap bmp) {
        setImageBitmap(bmp);
        setVisibility(bmp == null ? GONE : VISIBLE);
    }

    /** Places the view beside a shown intersection picture (carShown 1) or under the panel. */
    public void updateLayout(int carShown, int left, int top, int right, int progressHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            m.leftMargin = Math.max(left, 0);
            m.rightMargin = Math.max(right, 0);
            if (carShown == 1) m.topMargin = Math.max(top, 0) + Math.max(progressHeight, 0);
            setLayoutParams(m);
        }
    }
}
