/*
 * Places and coordinates three overlay views inside a CarNaviView: the navigation panel, the
 * enlarged-intersection view (CarEnlargedIntersectionView) and the lane view
 * (EnlargedIntersectionView), selected by panel type codes 0, 2 and 1. Navigation data such as
 * turn icons, road names, exits and GPS state is forwarded to the panel and the
 * enlarged-intersection view, whichever of them exist. When an enlarged image arrives, the panel
 * is made invisible and the enlarged view takes its place; onHideEnlargedIntersection reverses
 * this. The lane view's top offset is derived from the panel height, so most paths that change the
 * panel's presence, visibility or extra margin recompute it through refreshEnlargedTopMargin.
 * Region margins are cached in fields so that views created later start with the last values.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.map.navi.ui.EnlargedIntersectionView;
import com.tencent.map.navi.ui.car.CarEnlargedIntersectionView;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.util.AppKeyUtil;

/**
 * Registers itself as the panel's extra-panel listener in addNaviPanel, so layout changes driven
 * by the panel reach extraPanelVisibleChanged.
 */
public class CarNaviOverlayManager implements CarNaviPanel.IExtraPanelVisibleChangeListener {

    private Context mContext;

    /**
     * Container that all three overlays are added to and removed from; it stays null when the
     * constructor gets a null argument, and most methods then fall through their null guards.
     */
    private CarNaviView containerView;
    private CarNaviPanel naviPanel;
    private CarEnlargedIntersectionView carEnlargedIntersection;
    private EnlargedIntersectionView enlargedIntersectionView;

    /**
     * Added to the panel height when the lane view's top offset is computed.
     */
    private int extraPanelMargin;
    /**
     * Last computed top offset for the lane view; -1 until it is first computed.
     */
    private int panelTopMargin = -1;
    /**
     * Region margins cached for views created later and for later layout passes; -1 means never
     * set, and that -1 is passed on unchanged.
     */
    private int regionMarginLeft = -1;
    private int regionMarginTop = -1;
    private int regionMarginRight = -1;
    /**
     * Default only: the constructor overwrites it with the container's ratio, and
     * setEnlargedIntersectionAspectRatio pushes later changes to both enlarged views.
     */
    private float enlargedIntersectionAspectRatio = 1.1683849F;

    /**
     * Kept so that a panel recreated by addNaviPanel gets the same click listener;
     * setOnClickPanelListener stores it only when a panel exists at that moment.
     */
    private CarNaviPanel.IClickPanelListener clickPanelListener;

    /**
     * Gates showing the panel in onHideEnlargedIntersection and in setPanelVisible type 0.
     */
    private boolean navigationPanelEnabled = true;
    /**
     * Gates updateEnlargedIntersection and setPanelVisible type 2; nothing in this class assigns
     * it after initialization.
     */
    private boolean enlargedIntersectionEnabled = true;
    /**
     * Decides whether the progress height is reserved in lane-view layouts; it is pushed to the
     * enlarged view on each updateEnlargedIntersection.
     */
    private boolean enlargedIntersectionProgressEnabled = true;
    /**
     * Gates creation of the lane view in updateGuidedLine and setPanelVisible type 1.
     */
    private boolean guidedLaneEnabled = true;

    /**
     * Notified after the panel reports a change in extra-panel visibility.
     */
    private PanelLayoutListener listener;

    /**
     * No-op click listener, attached on every updateEnlargedIntersection and detached in
     * onHideEnlargedIntersection.
     */
    private CarEnlargedIntersectionView.EnlargedClickListener enlargedClickListener = new CarEnlargedIntersectionView.EnlargedClickListener() {
        @Override
        public void onEnlargedClick() {
        }
    };

    private boolean isNaviPanelVisible() {
        return naviPanel != null && naviPanel.getVisibility() == View.VISIBLE;
    }

    private boolean isEnlargedIntersectionVisible() {
        return enlargedIntersectionView != null && enlargedIntersectionView.getVisibility() == View.VISIBLE;
    }

    private boolean isCarEnlargedVisible() {
        return carEnlargedIntersection != null && carEnlargedIntersection.getVisibility() == View.VISIBLE;
    }

    public interface PanelLayoutListener {
        void onPanelLayoutChanged();
    }

    /**
     * Both arguments must be non-null, otherwise no field is set and no panel is created. The
     * panel is created immediately; the two enlarged views are created on demand.
     */
    public CarNaviOverlayManager(Context context, CarNaviView naviView) {
        if (context != null && naviView != null) {
            mContext = context;
            containerView = naviView;
            enlargedIntersectionAspectRatio = containerView.getEnlargedIntersectionAspectRatio();
            addNaviPanel();
        }
    }

    /**
     * The guideline follows the top margin only while the enlarged view is absent or not visible,
     * so showing an enlarged image leaves the guideline where it was.
     */
    private void applyEnlargedTopMargin(int topMargin) {
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setMarginTop(topMargin);
            if (carEnlargedIntersection == null || carEnlargedIntersection.getVisibility() != View.VISIBLE) {
                enlargedIntersectionView.setGuidelinePosition(topMargin);
            }
        }
    }

    /**
     * Stores the margins before the null check so that getOrCreateCarEnlarged can apply them to a
     * view created later.
     */
    private void applyCarRegionMargin(int left, int top, int right) {
        regionMarginLeft = left;
        regionMarginTop = top;
        regionMarginRight = right;
        if (carEnlargedIntersection != null && containerView != null) {
            carEnlargedIntersection.setPanelRegionMargin(regionMarginLeft, regionMarginTop, regionMarginRight);
        }
    }

    private void addEnlargedIntersectionView() {
        if (enlargedIntersectionView == null && containerView != null) {
            // Uses the same formula as refreshEnlargedTopMargin, with the height term 0 when there
            // is no panel. For example, a height of 200 px, an extra margin of 0 and 10 dp = 20 px
            // at density 2 give 220.
            int enlargedHeight = naviPanel != null ? naviPanel.getPanelHeightWithTop() : 0;
            int spacing = (int) AppKeyUtil.dpToPx(mContext, 10.0F);
            panelTopMargin = enlargedHeight + extraPanelMargin + spacing;
            enlargedIntersectionView = new EnlargedIntersectionView(mContext, panelTopMargin, enlargedIntersectionAspectRatio);
            containerView.addView(enlargedIntersectionView);
        }
    }

    /**
     * Nulls the field so that a later addEnlargedIntersectionView builds a fresh view.
     */
    private void removeEnlargedIntersectionView() {
        if (enlargedIntersectionView != null && containerView != null) {
            containerView.removeView(enlargedIntersectionView);
            enlargedIntersectionView = null;
        }
    }

    /**
     * Guarded, so a call made while a panel exists adds nothing. Registering this class as
     * listener lets the panel trigger recalculation of the margin.
     */
    private void addNaviPanel() {
        if (naviPanel == null && containerView != null) {
            naviPanel = new CarNaviPanel(mContext);
            naviPanel.setExtraPanelVisibleChangeListener(this);
            if (clickPanelListener != null) {
                naviPanel.setOnClickPanelListener(clickPanelListener);
            }
            containerView.addView(naviPanel);
        }
    }

    private void removeNaviPanel() {
        if (naviPanel != null && containerView != null) {
            containerView.removeView(naviPanel);
            naviPanel = null;
        }
    }

    /**
     * Recomputes the lane view's top offset from the panel's current height after showing it.
     */
    private void showNaviPanel() {
        if (naviPanel != null) {
            naviPanel.setVisibility(View.VISIBLE);
            refreshEnlargedTopMargin();
        }
    }

    /**
     * Uses INVISIBLE, not GONE, so the panel keeps its place in the container layout.
     */
    private void hideNaviPanel() {
        if (naviPanel != null) {
            naviPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first updateLayout argument is 1 while the enlarged view is visible and 0 otherwise. The
     * progress height is reserved only if the enlarged view exists and progress is enabled, else
     * it is 0. bringToFront keeps the lane view on top of the container's other children.
     */
    private void applyEnlargedRegionMargin(int left, int top, int right) {
        if (enlargedIntersectionView != null && containerView != null) {
            int isCarEnLargedShow = carEnlargedIntersection != null && carEnlargedIntersection.getVisibility() == View.VISIBLE ? 1 : 0;
            int progressHeight = carEnlargedIntersection != null && enlargedIntersectionProgressEnabled ? carEnlargedIntersection.getIntersectionProgressHeight() : 0;
            enlargedIntersectionView.updateLayout(isCarEnLargedShow, left, top, right, progressHeight);
            enlargedIntersectionView.bringToFront();
        }
    }


    public void setVisibleChangeListener(PanelLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Has an effect only once the enlarged view exists, that is after the first
     * updateEnlargedIntersection.
     */
    public void addOnClickEnlargedListener(CarEnlargedIntersectionView.EnlargedClickListener listener) {
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.addOnClickEnlargedListener(listener);
        }
    }

    /**
     * Always stored; applied at once only if the lane view exists, otherwise used when that view
     * is created.
     */
    public void setExtraPanelMargin(int margin) {
        extraPanelMargin = margin;
        if (enlargedIntersectionView != null) {
            refreshEnlargedTopMargin();
        }
    }

    /**
     * Only caches the values. No view is updated until the next updateEnlargedIntersection,
     * onHideEnlargedIntersection or creation of the enlarged view.
     */
    public void setRegionMargin(int left, int top, int right) {
        regionMarginLeft = left;
        regionMarginTop = top;
        regionMarginRight = right;
    }

    /**
     * Computes panelTopMargin as panel height (0 without a panel) + extraPanelMargin + 10 dp and
     * applies it to the lane view if present. Uses the panel's height whether or not the panel is
     * visible.
     */
    public void refreshEnlargedTopMargin() {
        int enlargedPanelMargin = naviPanel != null ? naviPanel.getPanelHeightWithTop() : 0;
        int spacing = (int) AppKeyUtil.dpToPx(mContext, 10.0F);
        panelTopMargin = enlargedPanelMargin + extraPanelMargin + spacing;
        applyEnlargedTopMargin(panelTopMargin);
    }

    /**
     * Uses GONE, unlike the INVISIBLE used for the panel, so the view takes no layout space; it
     * stays attached with its listeners.
     */
    public void hideCarEnlarged() {
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setVisibility(View.GONE);
        }
    }

    public void removeCarEnlarged() {
        if (carEnlargedIntersection != null && containerView != null) {
            containerView.removeView(carEnlargedIntersection);
            carEnlargedIntersection = null;
        }
    }

    /**
     * Destroys the child views first and then detaches all three from the container, which leaves
     * every overlay field null.
     */
    public void destory() {
        if (naviPanel != null) {
            naviPanel.destory();
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.destory();
        }
        removeEnlargedIntersectionView();
        removeCarEnlarged();
        removeNaviPanel();
    }

    /**
     * Takes effect on the next updateEnlargedIntersection or region-margin layout; existing views
     * are not updated here.
     */
    public void enlargedIntersectionProgressEnabled(boolean isEnabled) {
        enlargedIntersectionProgressEnabled = isEnabled;
    }


    /**
     * Runs the same way for any panelType, since the argument is not read.
     */
    @Override
    public void extraPanelVisibleChanged(int panelType) {
        refreshEnlargedTopMargin();
        if (listener != null) {
            listener.onPanelLayoutChanged();
        }
    }

    /**
     * Prefers the visible panel, then the visible enlarged view; invisible views count as 0.
     */
    public int getPanelHeightWithTop() {
        if (naviPanel != null && naviPanel.getVisibility() == View.VISIBLE) {
            return naviPanel.getPanelHeightWithTop();
        }

        if (carEnlargedIntersection != null && carEnlargedIntersection.getVisibility() == View.VISIBLE) {
            return carEnlargedIntersection.getPanelHeightWithTop();
        }

        return 0;
    }

    /**
     * Unknown types return false.
     */
    public boolean getPanelVisible(int panelType) {
        switch (panelType) {
            case 0: // navigation panel
                return isNaviPanelVisible();
            case 1: // guided lane
                return isEnlargedIntersectionVisible();
            case 2: // enlarged intersection
                return isCarEnlargedVisible();
        }
        return false;
    }

    /**
     * With enabled true and a lane view present, the view is shown and the flag is true. With
     * enabled true and no view, the flag is true and a view can appear later through
     * updateGuidedLine. With enabled false, the flag is false and any existing view is made
     * INVISIBLE, not removed.
     */
    public void guidedLaneEnabled(boolean enabled) {
        guidedLaneEnabled = enabled && enlargedIntersectionView != null;
        if (guidedLaneEnabled) {
            enlargedIntersectionView.setVisibility(View.VISIBLE);
        } else {
            guidedLaneEnabled = enabled;
            if (!enabled && enlargedIntersectionView != null) {
                enlargedIntersectionView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideExit() {
        if (naviPanel != null) {
            naviPanel.hideExit();
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.hideExit();
        }
    }

    /**
     * Disabling removes the panel from the container rather than hiding it, and re-enabling
     * creates a new one. The refresh then drops or restores the panel height in the lane offset.
     */
    public void navigationPanelEnabled(boolean enabled) {
        navigationPanelEnabled = enabled;
        if (navigationPanelEnabled) {
            addNaviPanel();
        } else {
            removeNaviPanel();
        }

        refreshEnlargedTopMargin();
    }


    /**
     * Reverses updateEnlargedIntersection: restores the panel if allowed, detaches the internal
     * click listener, sets the enlarged view GONE, and lays out the lane view again with enlarged
     * flag 0, the cached margins and -1 as progress height.
     */
    public void onHideEnlargedIntersection() {
        if (navigationPanelEnabled) {
            showNaviPanel();
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.removeClickEnlargedListener(enlargedClickListener);
            hideCarEnlarged();
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.updateLayout(0, regionMarginLeft, regionMarginTop, regionMarginRight, -1);
        }
    }

    public void removeClickEnlargedListener(CarEnlargedIntersectionView.EnlargedClickListener listener) {
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.removeClickEnlargedListener(listener);
        }
    }

    public void setDayNightMode(boolean isNightMode) {
        if (naviPanel != null) {
            naviPanel.setDayNightMode(isNightMode);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setDayNightMode(isNightMode);
        }
    }

    /**
     * Stored and pushed to whichever enlarged views exist; views created later read the stored
     * value.
     */
    public void setEnlargedIntersectionAspectRatio(float ratio) {
        enlargedIntersectionAspectRatio = ratio;
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setEnlargedIntersectionAspectRatio(enlargedIntersectionAspectRatio);
        }

        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.setEnlargedAspectRatio(enlargedIntersectionAspectRatio);
        }
    }

    public void setGPSSignal(Boolean hasGps) {
        if (naviPanel != null) {
            naviPanel.setGPSSignal(hasGps);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setGPSSignal(hasGps);
        }
    }

    public void setNextRoadDistanceAndName(int distance, String roadName) {
        if (naviPanel != null) {
            naviPanel.setNextRoadDistanceAndName(distance, roadName);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setNextRoadDistanceAndName(distance, roadName);
        }
    }

    /**
     * When no panel exists the listener is neither applied nor stored, so addNaviPanel cannot
     * reuse it later.
     */
    public void setOnClickPanelListener(CarNaviPanel.IClickPanelListener onClickPanelListener) {
        if (naviPanel != null) {
            clickPanelListener = onClickPanelListener;
            naviPanel.setOnClickPanelListener(onClickPanelListener);
        }
    }


    /**
     * Needs at least four values. Only the first three (left, top, right) are used and the fourth
     * is ignored. The type comes from the fifth value only when exactly five are given, so four or
     * six values fall back to type 2. For example, (16, 80, 16, 0, 0) sets the panel margins to
     * 16/80/16, while (16, 80, 16, 0) updates both enlarged views.
     */
    public void setPanelRegionMargin(int... params) {
        int paramSize = params != null ? params.length : 0;
        if (paramSize < 4) {
            return;
        }
        // optional fifth value selects the panel, defaulting to the enlarged intersection
        int marginType = paramSize == 5 ? params[4] : 2;
        // Type 1 and any other value are ignored.
        switch (marginType) {
            case 0: // navigation panel
                if (naviPanel != null) {
                    naviPanel.setPanelRegionMargin(params[0], params[1], params[2]);
                }
                refreshEnlargedTopMargin();
                break;
            case 2: // enlarged intersection
                applyCarRegionMargin(params[0], params[1], params[2]);
                applyEnlargedRegionMargin(params[0], params[1], params[2]);
                break;
        }
    }


    /**
     * Hiding uses INVISIBLE. Requests for a disabled or absent view are ignored, and only type 0
     * recomputes the lane offset.
     */
    public void setPanelVisible(int panelType, boolean isVisible) {
        int visible = isVisible ? View.VISIBLE : View.INVISIBLE;
        switch (panelType) {
            case 0: // navigation panel
                if (navigationPanelEnabled && naviPanel != null) {
                    naviPanel.setVisibility(visible);
                    refreshEnlargedTopMargin();
                }
                break;
            case 1: // guided lane
                if (guidedLaneEnabled && enlargedIntersectionView != null) {
                    enlargedIntersectionView.setVisibility(visible);
                }
                break;
            case 2: // enlarged intersection
                if (enlargedIntersectionEnabled && carEnlargedIntersection != null) {
                    carEnlargedIntersection.setVisibility(visible);
                }
                break;
        }
    }

    public void showExit(String exitName) {
        if (naviPanel != null) {
            naviPanel.showExit(exitName);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.showExit(exitName);
        }
    }

    public void updateEnlargedInfo(boolean isShow, String distance, int segmentRemainNum, int remainDis) {
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.updateEnlargedInfo(isShow, distance, segmentRemainNum, remainDis);
        }
    }

    /**
     * 更新路口放大图
     */
    public void updateEnlargedIntersection(Bitmap bitmap, boolean showClose) {
        // Does nothing when disabled. Hides the panel, creates or reshows the enlarged view, and
        // pushes the progress flag, the image and the internal click listener to it. It then lays
        // out the lane view in enlarged mode (first argument 1) and brings it to the front; a lane
        // view created here starts with no guided-line image.
        if (!enlargedIntersectionEnabled) {
            return;
        }
        hideNaviPanel();
        // This local shadows the field of the same name, so the lane view is reached as
        // this.enlargedIntersectionView below.
        CarEnlargedIntersectionView enlargedIntersectionView = getOrCreateCarEnlarged();
        if (enlargedIntersectionView == null) {
            return;
        }
        // Pushed on every update so that a flag changed through
        // enlargedIntersectionProgressEnabled reaches the view.
        carEnlargedIntersection.enlargedIntersectionProgressEnabled(enlargedIntersectionProgressEnabled);
        carEnlargedIntersection.updateEnlargedIntersection(bitmap, showClose);
        carEnlargedIntersection.addOnClickEnlargedListener(enlargedClickListener);
        if (this.enlargedIntersectionView == null) {
            addEnlargedIntersectionView();
            this.enlargedIntersectionView.updateGuidedLine(null);
        }

        if (this.enlargedIntersectionView != null) {
            // The progress height is reserved only when progress is enabled; otherwise 0 is used.
            int physicalSize = carEnlargedIntersection != null && enlargedIntersectionProgressEnabled ? carEnlargedIntersection.getIntersectionProgressHeight() : 0;
            this.enlargedIntersectionView.updateLayout(1, regionMarginLeft, regionMarginTop, regionMarginRight, physicalSize);
            this.enlargedIntersectionView.bringToFront();
        }
    }

    /**
     * 更新车道线
     */
    public void updateGuidedLine(Bitmap bitmap) {
        // A null bitmap never creates the lane view but is still passed to an existing one.
        if (bitmap != null && guidedLaneEnabled) {
            addEnlargedIntersectionView();
        }
        if (enlargedIntersectionView != null) {
            enlargedIntersectionView.updateGuidedLine(bitmap);
        }
    }

    public void updateNextNextInfo(Bitmap bitmap, String text) {
        if (naviPanel != null) {
            naviPanel.updateNextNextInfo(bitmap, text);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.updateNextNextInfo(bitmap, text);
        }
    }

    public void updateTurnIcon(Bitmap bitmap) {
        if (naviPanel != null) {
            naviPanel.updateTurnIcon(bitmap);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.updateTurnIcon(bitmap);
        }
    }


    /**
     * Builds the view with the cached aspect ratio and region margins (-1 if never set). Makes it
     * visible whether it was reused or newly built, and returns null only when there is no
     * container.
     */
    private CarEnlargedIntersectionView getOrCreateCarEnlarged() {
        if (carEnlargedIntersection == null && containerView != null) {
            carEnlargedIntersection = new CarEnlargedIntersectionView(mContext, enlargedIntersectionAspectRatio);
            carEnlargedIntersection.setPanelRegionMargin(regionMarginLeft, regionMarginTop, regionMarginRight);
            containerView.addView(carEnlargedIntersection);
        }
        if (carEnlargedIntersection != null) {
            carEnlargedIntersection.setVisibility(View.VISIBLE);
        }
        return carEnlargedIntersection;
    }

}
