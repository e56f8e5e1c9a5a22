package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.util.AppKeyUtil;

import java.util.ArrayList;

/**
 * Navigation SDK view (missing from the first commit): the enlarged picture of the next
 * intersection with the turn, the distance and road to it, and the exit name.
 */
public class CarEnlargedIntersectionView extends LinearLayout {
    /** A tap on the picture. */
    public interface EnlargedClickListener {
        void onEnlargedClick();
    }

    private final ArrayList<EnlargedClickListener> listeners = new ArrayList<>();
    private final ImageView turnIcon, picture;
    private final TextView roadText, exitText, nextNextText;
    private boolean progressEnabled = true;

    public CarEnlargedIntersectionView(Context context, float aspectRatio) {
        super(context);
        setOrientation(VERTICAL);
        turnIcon = new ImageView(context);
        roadText = new TextView(context);
        exitText = new TextView(context);
        nextNextText = new TextView(context);
        picture = new ImageView(context);
        addView(turnIcon);
        addView(roadText);
        addView(exitText);
        addView(nextNextText);
        addView(picture);
        picture.setOnClickListener(v -> {
            for (EnlargedClickListener l : new ArrayList<>(listeners)) l.onEnlargedClick();
        });
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void addOnClickEnlargedListener(EnlargedClickListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeClickEnlargedListener(EnlargedClickListener l) {
        listeners.remove(l);
    }

    public void destory() {
        listeners.clear();
        picture.setImageBitmap(null);
    }

    public void enlargedIntersectionProgressEnabled(boolean enabled) {
        progressEnabled = enabled;
    }

    /** Height of the distance bar under the picture. */
    public int getIntersectionProgressHeight() {
        return progressEnabled ? (int) AppKeyUtil.dpToPx(getContext(), 6) : 0;
    }

    /** Height of the panel part above the picture, margin included. */
    public int getPanelHeightWithTop() {
        return (int) AppKeyUtil.dpToPx(getContext(), 130);
    }

    public void setDayNightMode(boolean isNight) {
    }

    public void setEnlargedIntersectionAspectRatio(float ratio) {
    }

    public void setGPSSignal(Boolean hasGps) {
        roadText.setAlpha(Boolean.FALSE.equals(hasGps) ? 0.5f : 1f);
    }

    public void setNextRoadDistanceAndName(int distance, String roadName) {
        roadText.setText(AppKeyUtil.formatDistance(distance, false) + " " + (roadName == null ? "" : roadName));
    }

    public void setPanelRegionMargin(int left, int top, int right) {
        setPadding(Math.max(left, 0), Math.max(top, 0), Math.max(right, 0), 0);
    }

    public void showExit(String exitName) {
        exitText.setText(exitName);
        exitText.setVisibility(VISIBLE);
    }

    public void hideExit() {
        exitText.setVisibility(GONE);
    }

    /** Distance text and what is left of the stretch the picture shows. */
    public void updateEnlargedInfo(boolean show, String distance, int segmentRemain, int remainDistance) {
        nextNextText.setText(show ? distance : "");
    }

    /** The picture; null hides the view. */
    public void updateEnlargedIntersection(Bitmap bmp, boolean showClose) {
        picture.setImageBitmap(bmp);
        setVisibility(bmp == null ? GONE : VISIBLE);
    }

    public void updateNextNextInfo(Bitmap icon, String name) {
        nextNextText.setText(name == null ? "" : name);
    }

    public void updateTurnIcon(Bitmap bmp) {
        turnIcon.setImageBitmap(bmp);
    }
}
