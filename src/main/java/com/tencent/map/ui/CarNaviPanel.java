/*
 * Builds a car-navigation card entirely in code and keeps it in sync with guidance data pushed in
 * by the caller. The main rounded panel holds the turn arrow, a distance line, the next road name,
 * an exit badge with a pulsing highlight, and a GPS icon. A second panel shows the turn after
 * next. Each update method stores its data, rebuilds the styled text, resizes the turn arrow, and
 * then re-anchors the text views. The visibility of the exit badge, the highlight and the extra
 * panel is the shared state those steps read. updateExitHighlightIfNeed sets the highlight
 * visibility that updateRoadNameLayout later checks, so it has to run first.
 */
package com.tencent.map.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.ui.car.CarEnlargedIntersectionView;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.StringUtils;
import com.tencent.map.util.ViewIdUtil;

import java.util.Locale;

/**
 * 汽车导航主面板
 */
public class CarNaviPanel extends RelativeLayout {
    /**
     * Created lazily on the first exit that is closer than 1000 m, then reused. It repeats
     * forever, so it keeps running until it is cancelled.
     */
    private ObjectAnimator exitHighlightAnimator = null;
    private static final String TAG = CarNaviPanel.class.getSimpleName();
    private static final String FORMAT_DISTANCE_ROADNAME = "%s后 进入";
    private ImageView mTurnIcon;
    private int mTurnIconID;
    private int mExitHighlightResID;
    private RelativeLayout mExtraLayout;
    private TextView mTvDistance;
    private TextView mTvRoadName;
    private TextView mExitInfoView;
    private ImageView mGPSSignalView;
    private ImageView mExitHighlight;
    private RelativeLayout mLinearLayout;
    // 额外的布局
    private ImageView mNextNextTurnView;
    private TextView mTvNextNextRoadName;
    /**
     * Raw distance to the next maneuver as passed to updateDistanceToNextRoad. It is compared
     * against 1000 to choose the highlight state and is formatted by AppKeyUtil for display.
     */
    private int mDistance;
    /**
     * May be rewritten to the placeholder name by updateDistanceAndRoadName when the caller
     * supplies null or an empty string.
     */
    private String mNextRoadName;
    private boolean mIsNightMode;

    /**
     * Invoked from updateNextNextInfo whenever the extra panel switches between VISIBLE and GONE.
     */
    private IExtraPanelVisibleChangeListener extraPanelVisibleChangeListener = null;
    private IClickPanelListener clickPanelListener = null;

    /**
     * 面板与顶部的边距
     */
    private int mPanelMarginTop = (int) AppKeyUtil.dpToPx(getContext(), 10);

    /**
     * 箭头的高度和宽度
     */
    private final int turnIconHeightNormal = (int) AppKeyUtil.dpToPx(getContext(), 80);
    /**
     * The three arrow sizes map to layout states: normal (80dp) when only the main panel shows,
     * small (70dp) when the extra panel shows, and mini (52dp) whenever the exit badge is visible.
     */
    private final int turnIconHeightSmall = (int) AppKeyUtil.dpToPx(getContext(), 70);
    private final int turnIconHeightMini = (int) AppKeyUtil.dpToPx(getContext(), 52);


    /**
     * 基础面板的高度
     */
    private final int heightNormal = (int) AppKeyUtil.dpToPx(getContext(), 106);
    /**
     * The main panel shrinks to this height when the extra panel is visible, so that the 39dp
     * bottom row of the extra panel is exposed beneath it.
     */
    private final int heightSmall = (int) AppKeyUtil.dpToPx(getContext(), 91);

    /**
     * 道路名称面板的顶部
     */
    private final int roadNameTopNormal = (int) AppKeyUtil.dpToPx(getContext(), 9);
    private final int roadNameTopSmall = (int) AppKeyUtil.dpToPx(getContext(), 2);

    /**
     * 出口面板的底部
     */
    private final int exitInfoBottomNormal = (int) AppKeyUtil.dpToPx(getContext(), 13);
    private final int exitInfoBottomSmall = (int) AppKeyUtil.dpToPx(getContext(), 9);

    /**
     * 道路名称面板的左边距
     */
    private final int roadNameLeftNormal = (int) AppKeyUtil.dpToPx(getContext(), 5);
    private final int roadNameLeftBig = (int) AppKeyUtil.dpToPx(getContext(), 15);

    /**
     * 箭头的左边距
     */
    private final int turnIconLeftNormal = (int) AppKeyUtil.dpToPx(getContext(), 10);
    private final int turnIconLeftBig = (int) AppKeyUtil.dpToPx(getContext(), 19);
    /**
     * The arrow sits 24dp from the left: 19dp plus 5dp. Each dp value is converted and truncated
     * separately, so the pixel total can differ by one from converting 24dp directly.
     */
    private final int turnIconLeftLarger = turnIconLeftBig + (int) AppKeyUtil.dpToPx(getContext(), 5);

    /**
     * 出口面板的宽度
     */
    private final int exitInfoWidthNormal = turnIconHeightNormal - (int) AppKeyUtil.dpToPx(getContext(), 10);
    /**
     * The badge is 10dp narrower than the matching arrow size: 70dp in the normal state and 60dp
     * in the small state. At density 2.0 the normal width is 160 − 20 = 140 px.
     */
    private final int exitInfoWidthSmall = turnIconHeightSmall - (int) AppKeyUtil.dpToPx(getContext(), 10);


    /**
     * The field initializers above call getContext(). They run after super(context) returns, so
     * the context is already set by then.
     */
    public CarNaviPanel(Context context) {
        super(context);
        // Must run before layoutNaviPanel, because that method sets backgrounds on the views
        // created here.
        createNaviPanel(context);
        layoutNaviPanel();
        // Only taps on the main panel are forwarded. A null clickPanelListener is tolerated, so
        // taps are simply ignored until one is set.
        mLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPanelListener != null) {
                    clickPanelListener.onClickPanel();
                }
            }
        });

    }

    /**
     * Creates every child view and its initial layout rules for the normal state: no extra panel
     * and no exit badge. The IDs generated here are what the RIGHT_OF rules in
     * updateRoadNameLayout point at.
     */
    private void createNaviPanel(Context context) {
        //主面板
        mLinearLayout = new RelativeLayout(context);
        mLinearLayout.setGravity(Gravity.NO_GRAVITY);

        //箭头
        mTurnIconID = ViewIdUtil.generateViewId();
        mTurnIcon = new ImageView(context);
        mTurnIcon.setId(mTurnIconID);

        //前方距离
        mTvDistance = new TextView(context);
        int distanceId = ViewIdUtil.generateViewId();
        mTvDistance.setId(distanceId);
        mTvDistance.setMaxLines(1);
        mTvDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppKeyUtil.dpToPx(context, 10));
        mTvRoadName = new TextView(context);
        mTvRoadName.setMaxLines(1);
        mTvRoadName.setIncludeFontPadding(false);
        mTvRoadName.setEllipsize(TextUtils.TruncateAt.END);

        // Added before the turn icon, so RelativeLayout draws it underneath the arrow. It starts
        // with the same 80dp box and 10dp left margin as the arrow.
        mExitHighlight = new ImageView(context);
        mExitHighlightResID = ViewIdUtil.generateViewId();
        mExitHighlight.setId(mExitHighlightResID);

        LayoutParams disneyHightlightLayoutParams = new LayoutParams(turnIconHeightNormal, turnIconHeightNormal);
        disneyHightlightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        disneyHightlightLayoutParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 10);
        mLinearLayout.addView(mExitHighlight, disneyHightlightLayoutParams);

        //箭头
        LayoutParams turnIconParams = new LayoutParams(turnIconHeightNormal, turnIconHeightNormal);
        turnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        turnIconParams.leftMargin = turnIconLeftNormal;
        mLinearLayout.addView(mTurnIcon, turnIconParams);

        //前方距离
        LayoutParams distanceParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        distanceParams.topMargin = roadNameTopNormal;
        distanceParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 5);
        distanceParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 5);
        distanceParams.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        mLinearLayout.addView(mTvDistance, distanceParams);

        //道路名称
        LayoutParams disneyLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        disneyLayoutParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 5);
        disneyLayoutParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 5);
        disneyLayoutParams.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        disneyLayoutParams.addRule(RelativeLayout.BELOW, distanceId);
        mLinearLayout.addView(mTvRoadName, disneyLayoutParams);

        //主面板加入父布局
        LayoutParams panelParams = new LayoutParams(LayoutParams.MATCH_PARENT, heightNormal);
        panelParams.topMargin = mPanelMarginTop;
        panelParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 10);
        panelParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 10);
        addView(mLinearLayout, panelParams);

        mExitInfoView = new TextView(context);
        int exitInfoId = ViewIdUtil.generateViewId();
        mExitInfoView.setId(exitInfoId);
        mExitInfoView.setTypeface(Typeface.DEFAULT_BOLD);
        mExitInfoView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden with INVISIBLE rather than GONE. updateRoadNameLayout tests for INVISIBLE
        // specifically, so hideExit must keep using that value.
        mExitInfoView.setVisibility(View.INVISIBLE);
        mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mExitInfoView.setTextColor(getResources().getColor(android.R.color.white));
        mExitInfoView.setLines(1);
        // The badge has no horizontal anchor. It sits at the bottom-left of the panel under the
        // arrow column, which is why the arrow is shrunk to the mini size whenever the badge
        // shows.
        LayoutParams exitParams = new LayoutParams(exitInfoWidthNormal, LayoutParams.WRAP_CONTENT);
        exitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        exitParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 15);
        exitParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 5);
        exitParams.bottomMargin = exitInfoBottomNormal;
        mLinearLayout.addView(mExitInfoView, exitParams);

        mGPSSignalView = new ImageView(context);
        int ids = ViewIdUtil.generateViewId();
        mGPSSignalView.setId(ids);
        // The strong-signal icon is shown by default until setGPSSignal is called.
        mGPSSignalView.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "tnk_navi_ic_GPSsignal_strong.png", true));
        int w = (int) AppKeyUtil.dpToPx(context, 35);
        int h = (int) AppKeyUtil.dpToPx(context, 20);
        LayoutParams gpsParams = new LayoutParams(w, h);
        gpsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        gpsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        gpsParams.topMargin = (int) AppKeyUtil.dpToPx(context, 10);
        gpsParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 10);
        mLinearLayout.addView(mGPSSignalView, gpsParams);
        // 额外布局
        mExtraLayout = new RelativeLayout(context);
        int extraPanelHeight = (int) AppKeyUtil.dpToPx(getContext(), 78);
        LayoutParams extraPanelParams = new LayoutParams(LayoutParams.MATCH_PARENT, extraPanelHeight);
        // The extra panel starts 52dp below the main panel's top and is 78dp tall. With the
        // default 10dp margin it therefore spans 62dp to 140dp. The main panel in its small state
        // ends at 10 + 91 = 101dp, which leaves exactly 140 − 101 = 39dp visible: the height of
        // the bottom row.
        extraPanelParams.topMargin = mPanelMarginTop + (int) AppKeyUtil.dpToPx(getContext(), 52);
        extraPanelParams.leftMargin = (int) AppKeyUtil.dpToPx(context, 10);
        extraPanelParams.rightMargin = (int) AppKeyUtil.dpToPx(context, 10);
        addView(mExtraLayout, extraPanelParams);

        // 额外布局底部的布局
        LinearLayout mapBottomPanel = new LinearLayout(context);
        mapBottomPanel.setOrientation(LinearLayout.HORIZONTAL);
        int mapBottomHeight = (int) AppKeyUtil.dpToPx(getContext(), 39);
        LayoutParams mapBottomPanelParams = new LayoutParams(LayoutParams.MATCH_PARENT, mapBottomHeight);
        mapBottomPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The row is pinned to the bottom of the extra panel, so it lands in the strip that the
        // main panel does not cover.
        mExtraLayout.addView(mapBottomPanel, mapBottomPanelParams);

        TextView mTvApart = new TextView(context);
        mTvApart.setText("然后");
        mTvApart.setId(ViewIdUtil.generateViewId());
        mTvApart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        mTvApart.setTextColor(0x99FFFFFF);
        LinearLayout.LayoutParams mTvApartLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTvApartLayoutParams.leftMargin = (int) AppKeyUtil.dpToPx(getContext(), 18);
        mTvApartLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mapBottomPanel.addView(mTvApart, mTvApartLayoutParams);


        mNextNextTurnView = new ImageView(context);
        int cameraSearchId = ViewIdUtil.generateViewId();
        mNextNextTurnView.setId(cameraSearchId);
        int w2 = (int) AppKeyUtil.dpToPx(getContext(), 20);
        int h2 = (int) AppKeyUtil.dpToPx(getContext(), 20);
        LinearLayout.LayoutParams mNextNextTurnViewParams = new LinearLayout.LayoutParams(w2, h2);
        mNextNextTurnViewParams.leftMargin = (int) AppKeyUtil.dpToPx(getContext(), 5);
        mNextNextTurnViewParams.gravity = Gravity.CENTER_VERTICAL;
        mapBottomPanel.addView(mNextNextTurnView, mNextNextTurnViewParams);

        mTvNextNextRoadName = new TextView(getContext());
        mTvNextNextRoadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        mTvNextNextRoadName.setTextColor(0xE6FFFFFF);
        mTvNextNextRoadName.setMaxLines(1);
        mTvNextNextRoadName.setEllipsize(TextUtils.TruncateAt.END);
        mTvNextNextRoadName.setTypeface(Typeface.DEFAULT_BOLD);

        LinearLayout.LayoutParams mTvNextNextRoadNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTvNextNextRoadNameLayoutParams.leftMargin = (int) AppKeyUtil.dpToPx(getContext(), 20);
        mTvNextNextRoadNameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mapBottomPanel.addView(mTvNextNextRoadName, mTvNextNextRoadNameLayoutParams);

        // Puts the main panel last in draw order, so it paints over the overlapping top part of
        // the extra panel.
        mLinearLayout.bringToFront();
        // The extra panel starts as GONE. updateNextNextInfo is the only place that shows it.
        mExtraLayout.setVisibility(View.GONE);

    }

    /**
     * Produces a rectangle with 20dp rounded corners in the given color. It is used for both the
     * main panel and the extra panel.
     */
    private GradientDrawable getBackground(int color) {
        Context context = getContext();
        float radius = AppKeyUtil.dpToPx(context, 20);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    private int getBackgroundColor(boolean nightMode) {
        int color;
        if (nightMode) {
            color = Color.parseColor("#1B1F26");
        } else {
            color = Color.parseColor("#121D33");
        }
        return color;
    }

    /**
     * The badge fill uses one fixed color with 2dp corners, whatever value the flag has.
     */
    private GradientDrawable getExitBackgound(boolean nightMode) {
        int color;
        color = Color.parseColor("#00AB72");
        Context context = getContext();
        float radius = AppKeyUtil.dpToPx(context, 2);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Returns the same color for either argument value.
     */
    private int getExtraBackgroundColor(boolean mIsTruckNav) {
        int color;
        color = Color.parseColor("#363B47");
        return color;
    }

    /**
     * mIsNightMode is still false at construction, so the initial backgrounds use the day branch.
     * setDayNightMode repaints them later.
     */
    private void layoutNaviPanel() {
        boolean nightMode = mIsNightMode;
        mLinearLayout.setBackgroundDrawable(getBackground(getBackgroundColor(nightMode)));
        mExitInfoView.setBackgroundDrawable(getExitBackgound(nightMode));
        mExtraLayout.setBackgroundDrawable(getBackground(getExtraBackgroundColor(nightMode)));
    }

    /**
     * The argument is true when the extra panel is visible. In that case the main panel, arrow,
     * highlight and badge all switch to their smaller sizes. Layout params are edited in place
     * with no setLayoutParams call, so the changes only show once a later layout request arrives,
     * such as the one from updateRoadNameLayout.
     */
    private void updateAllChildSize(boolean madeBigger) {
        RelativeLayout.LayoutParams mainLinearLayoutParams = (RelativeLayout.LayoutParams) mLinearLayout.getLayoutParams();
        LayoutParams exitHighlightLayoutParams = (LayoutParams) mExitHighlight.getLayoutParams();
        LayoutParams turnIconLayoutParams = (LayoutParams) mTurnIcon.getLayoutParams();
        LayoutParams distanceLayoutParams = (LayoutParams) mTvDistance.getLayoutParams();
        LayoutParams roadNameLayoutParams = (LayoutParams) mTvRoadName.getLayoutParams();
        LayoutParams exitInfoLayoutParams = (LayoutParams) mExitInfoView.getLayoutParams();

        // The arrow size depends on the badge as well as the panel state. If the badge is visible,
        // the arrow is mini (52dp) in both states, and only its left margin differs: 24dp
        // normally, 19dp with the extra panel.
        boolean isExitVisible = mExitInfoView.getVisibility() == View.VISIBLE;

        if (!madeBigger) { //普通状态
            mainLinearLayoutParams.height = heightNormal;

            exitHighlightLayoutParams.width = turnIconHeightNormal;
            exitHighlightLayoutParams.height = turnIconHeightNormal;

            distanceLayoutParams.topMargin = roadNameTopNormal;

            roadNameLayoutParams.leftMargin = distanceLayoutParams.leftMargin = roadNameLeftNormal;
            exitInfoLayoutParams.width = exitInfoWidthNormal;
            exitInfoLayoutParams.bottomMargin = exitInfoBottomNormal;
            mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            if (isExitVisible) {
                turnIconLayoutParams.width = turnIconHeightMini;
                turnIconLayoutParams.height = turnIconHeightMini;
                turnIconLayoutParams.leftMargin = turnIconLeftLarger;
            } else {
                turnIconLayoutParams.width = turnIconHeightNormal;
                turnIconLayoutParams.height = turnIconHeightNormal;
                turnIconLayoutParams.leftMargin = turnIconLeftNormal;
            }

        } else { //额外面板显示时

            mainLinearLayoutParams.height = heightSmall;

            exitHighlightLayoutParams.width = turnIconHeightSmall;
            exitHighlightLayoutParams.height = turnIconHeightSmall;

            distanceLayoutParams.topMargin = roadNameTopSmall;

            roadNameLayoutParams.leftMargin = distanceLayoutParams.leftMargin = roadNameLeftBig;
            exitInfoLayoutParams.width = exitInfoWidthSmall;
            exitInfoLayoutParams.bottomMargin = exitInfoBottomSmall;
            mExitInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            if (isExitVisible) {
                turnIconLayoutParams.width = turnIconHeightMini;
                turnIconLayoutParams.height = turnIconHeightMini;
                turnIconLayoutParams.leftMargin = turnIconLeftBig;
            } else {
                turnIconLayoutParams.width = turnIconHeightSmall;
                turnIconLayoutParams.height = turnIconHeightSmall;
                turnIconLayoutParams.leftMargin = turnIconLeftNormal;
            }
        }

    }

    /**
     * Renders two lines: a distance phrase split into number, unit and the trailing word, each
     * styled separately, and the next road name in 24sp white.
     */
    private void updateDistanceAndRoadName() {

        String distStr = AppKeyUtil.formatDistance(mDistance, false);

        String resultStr = String.format(Locale.getDefault(), FORMAT_DISTANCE_ROADNAME, distStr);

        // num2start is where the large number ends and the unit begins; num2end is where the unit
        // ends. Example: if the formatted distance is "500米", the text becomes "500米后 进入", giving
        // num2start = 3, num2end = 5 and jinruStart = 6.
        int num2start = 2;
        int num2end = 0;

        // At zero distance the whole phrase is replaced. The first span then covers "现在" at
        // indices 0 to 2, and the unit span is empty because both bounds are 2.
        if (distStr.equals("0米")) {
            resultStr = "现在 进入";
            num2end = 2;
        } else if (distStr.endsWith("米")) {
            num2start = resultStr.indexOf("米后");
            num2end = num2start + 2;
        } else {
            // Any distance not ending in 米 is assumed to be in 公里. For example, "1.2公里后 进入" gives
            // a unit span of 3 to 6, and "进入" then starts at index 7.
            num2start = resultStr.indexOf("公里后");
            num2end = num2start + 3;
        }

        int jinruStart = resultStr.indexOf("进入");
        int jinruEnd = jinruStart + 2;

        SpannableString spannableString = new SpannableString(resultStr);
        // Text before num2start gets 38dip bold white, the unit gets 21dip bold white, and "进入"
        // gets 21dip bold grey. Passing true to AbsoluteSizeSpan makes the sizes
        // density-independent.
        spannableString.setSpan(new AbsoluteSizeSpan(38, true), 0, num2start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, num2start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置指定位置字体的前景色
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, num2start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(21, true), num2start, num2end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), num2start, num2end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), num2start, num2end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(21, true), jinruStart, jinruEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF888888), jinruStart, jinruEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), jinruStart, jinruEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvDistance.setText(spannableString);


        // A null or empty name is replaced by a placeholder and stored back into the field, so
        // later redraws keep the placeholder until a new name arrives.
        if (mNextRoadName == null || mNextRoadName.isEmpty()) {
            mNextRoadName = "无名路";
        }

        SpannableString spannableString2 = new SpannableString(mNextRoadName);
        spannableString2.setSpan(new AbsoluteSizeSpan(24, true), 0, mNextRoadName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, mNextRoadName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new StyleSpan(Typeface.NORMAL), 0, mNextRoadName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvRoadName.setText(spannableString2);
    }

    /**
     * Sets the highlight image, its pulse animation, the badge background and the arrow geometry
     * from the badge visibility, the 1000 m threshold and whether the extra panel is showing.
     */
    private void updateExitHighlightIfNeed() {
        boolean extraPanelShow = (mExtraLayout.getVisibility() == View.VISIBLE);

        if (mExitInfoView.getVisibility() == View.VISIBLE) {

            // Close to the exit, the green badge fill is removed and the pulsing highlight image
            // is shown behind the arrow instead.
            if (mDistance < 1000) {// < 1000m
                mExitInfoView.setBackground(null);
                mExitHighlight.setVisibility(View.VISIBLE);
                mExitHighlight.setImageResource(R.drawable.navi_exit_highlight);

                // The alpha goes from 1 to 0 over 1000 ms, then reverses, so one full fade-out and
                // fade-in cycle takes 2 s.
                if (exitHighlightAnimator == null) {
                    exitHighlightAnimator = ObjectAnimator.ofFloat(mExitHighlight, "alpha", 1f, 0f).setDuration(1000);
                    exitHighlightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    exitHighlightAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                }
                // Distance updates arrive repeatedly. Starting only when the animator is not yet
                // started keeps each update from restarting the pulse.
                if (!exitHighlightAnimator.isStarted()) {
                    exitHighlightAnimator.start();
                }
                LayoutParams turnIconLayoutParams = (LayoutParams) mTurnIcon.getLayoutParams();
                turnIconLayoutParams.width = turnIconHeightMini;
                turnIconLayoutParams.height = turnIconHeightMini;
                if (extraPanelShow) {
                    turnIconLayoutParams.leftMargin = turnIconLeftBig;
                } else {
                    turnIconLayoutParams.leftMargin = turnIconLeftLarger;
                }

            } else {// >= 1000m
                // At 1000 m or more, the green badge fill comes back and the highlight is hidden.
                // The animator is cancelled so it stops changing alpha on an invisible view.
                mExitInfoView.setBackgroundDrawable(getExitBackgound(mIsNightMode));
                mExitHighlight.setVisibility(View.INVISIBLE);

                if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
                    exitHighlightAnimator.cancel();
                }
                mExitHighlight.setImageDrawable(null);
                LayoutParams turnIconLayoutParams = (LayoutParams) mTurnIcon.getLayoutParams();
                turnIconLayoutParams.width = turnIconHeightMini;
                turnIconLayoutParams.height = turnIconHeightMini;

                if (extraPanelShow) {
                    turnIconLayoutParams.leftMargin = turnIconLeftBig;
                } else {
                    turnIconLayoutParams.leftMargin = turnIconLeftLarger;
                }
            }

        } else {// ==> mExitInfoView.getVisibility() == View.INVISIBLE,

            mExitHighlight.setVisibility(View.INVISIBLE);

            if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
                exitHighlightAnimator.cancel();
            }
            mExitHighlight.setImageDrawable(null);

            // With no badge, the arrow goes back to full size: 70dp if the extra panel shows, 80dp
            // otherwise, at the 10dp margin.
            LayoutParams turnIconLayoutParams = (LayoutParams) mTurnIcon.getLayoutParams();

            int height;
            int width;

            if (extraPanelShow) {
                height = turnIconHeightSmall;
                width = turnIconHeightSmall;
            } else {
                height = turnIconHeightNormal;
                width = turnIconHeightNormal;
            }

            turnIconLayoutParams.height = height;
            turnIconLayoutParams.width = width;

            turnIconLayoutParams.leftMargin = turnIconLeftNormal;
        }
    }

    public void updateGuidedLine(Bitmap bitmap) {
    }

    /**
     * A null bitmap clears the arrow image.
     */
    public void updateTurnIcon(Bitmap bitmap) {
        mTurnIcon.setImageBitmap(bitmap);
    }

    public void updateEnlargedIntersection(Bitmap bitmap, boolean isExist) {
    }

    public void updateEnlargedInfo(boolean dayMode, String intersectionStyle, int x2000, int y2000) {
    }

    public void setExtraPanelVisibleChangeListener(IExtraPanelVisibleChangeListener listener) {
        this.extraPanelVisibleChangeListener = listener;
    }

    /**
     * The extra panel is shown only when both the bitmap and the name are present. Otherwise it
     * becomes GONE.
     */
    public void updateNextNextInfo(Bitmap nextnext, String nextNextNameString) {
        int visibility = View.VISIBLE;

        if (nextnext == null || StringUtils.isEmpty(nextNextNameString)) {
            visibility = View.GONE;
        }

        // The listener call and the resize happen only on an actual change, so repeated calls in
        // the same state neither fire the listener again nor resize.
        if (visibility != mExtraLayout.getVisibility()) {
            mExtraLayout.setVisibility(visibility);

            // The call is made without a null check, so setExtraPanelVisibleChangeListener has to
            // be called before the panel first changes visibility.
            extraPanelVisibleChangeListener.extraPanelVisibleChanged(visibility);

            boolean madeBigger = visibility == View.VISIBLE;
            updateAllChildSize(madeBigger);

        }

        // A null name leaves the previous text in place, while the bitmap below is assigned even
        // when it is null.
        if (nextNextNameString != null) {
            mTvNextNextRoadName.setText(nextNextNameString);
        }
        mNextNextTurnView.setImageBitmap(nextnext);

        // Calls setLayoutParams on the text views, which requests a layout so that the in-place
        // size changes from updateAllChildSize take effect.
        updateRoadNameLayout();
    }

    /**
     * Redraws only the text lines. The highlight and arrow geometry are left as they are.
     */
    public void updateNextRoadName(String roadName) {
        mNextRoadName = roadName;
        updateDistanceAndRoadName();
    }

    /**
     * The text is re-rendered first, then the highlight state for the new distance, and then the
     * text anchor, which reads the highlight visibility that was just set.
     */
    public void updateDistanceToNextRoad(int dis) {
        mDistance = dis;
        updateDistanceAndRoadName();
        updateExitHighlightIfNeed();
        updateRoadNameLayout();

    }

    /**
     * 更新出口信息文字
     */
    public void showExit(String exitName) {
        // The badge text is "出口" followed by the given name. A null name is concatenated as the
        // text "null".
        mExitInfoView.setText("出口" + exitName);
        mExitInfoView.setVisibility(View.VISIBLE);

        // This runs after updateExitHighlightIfNeed, so it reads the highlight visibility for the
        // current distance.
        updateExitHighlightIfNeed();
        // Placed after the highlight update because the RIGHT_OF anchor is chosen from
        // mExitHighlight's visibility.
        updateRoadNameLayout();
    }

    /**
     * Uses INVISIBLE, which is the value updateRoadNameLayout and updateExitHighlightIfNeed check
     * for the no-badge case.
     */
    public void hideExit() {
        mExitInfoView.setVisibility(View.INVISIBLE);

        updateRoadNameLayout();
        updateExitHighlightIfNeed();
    }

    /**
     * Chooses which view the distance and road-name lines sit to the right of: the highlight when
     * it is visible, or the arrow when there is no badge. When the badge shows without the
     * highlight (at 1000 m or more), the previous anchor is kept.
     */
    public void updateRoadNameLayout() {
        if (mExitInfoView == null || mTvRoadName == null || mTvDistance == null) {
            return;
        }
        LayoutParams distanceLayoutParams = (LayoutParams) mTvDistance.getLayoutParams();
        LayoutParams roadNameLayoutParams = (LayoutParams) mTvRoadName.getLayoutParams();

        // The highlight is 80dp or 70dp wide, wider than the 52dp mini arrow, so anchoring to it
        // keeps the text clear of the pulsing image.
        if (mExitHighlight.getVisibility() == View.VISIBLE) {
            distanceLayoutParams.addRule(RelativeLayout.RIGHT_OF, mExitHighlightResID);
            roadNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, mExitHighlightResID);
        } else if (mExitInfoView.getVisibility() == View.INVISIBLE) {
            distanceLayoutParams.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
            roadNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, mTurnIconID);
        }
        // addRule with RIGHT_OF replaces the earlier anchor rather than adding a second one.
        // Calling setLayoutParams then triggers the relayout.
        mTvDistance.setLayoutParams(distanceLayoutParams);
        mTvRoadName.setLayoutParams(roadNameLayoutParams);
    }

    /**
     * Repaints only when the mode actually changes. The new mode value is stored for later badge
     * repaints in updateExitHighlightIfNeed.
     */
    public void setDayNightMode(boolean isNightMode) {
        if (mIsNightMode != isNightMode) {
            mIsNightMode = isNightMode;
            boolean nightMode = mIsNightMode;

            mLinearLayout.setBackgroundDrawable(getBackground(getBackgroundColor(nightMode)));
            // While the highlight is showing, the badge fill was removed on purpose, so it is left
            // unset here rather than being painted back under the highlight.
            if (mExitHighlight.getVisibility() != View.VISIBLE) {
                mExitInfoView.setBackgroundDrawable(getExitBackgound(nightMode));
            }
            mExtraLayout.setBackgroundDrawable(getBackground(getExtraBackgroundColor(nightMode)));
        }
    }

    /**
     * Loads either the strong or the weak asset icon based on the flag.
     */
    public void setGPSSignal(Boolean bool) {
        String pathName = "tnk_navi_ic_GPSsignal_" + (bool ? "strong" : "weak") + ".png";

        mGPSSignalView.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), pathName, true));
    }

    public void guidedLaneEnabled(final boolean visible) {
    }

    public void enlargedIntersectionProgressEnabled(boolean b) {
    }

    public void enlargedIntersectionEnabled(boolean b) {
    }

    public void navigationPanelEnabled(boolean b) {
    }

    public void addOnClickEnlargedListener(CarEnlargedIntersectionView.EnlargedClickListener listener) {
    }

    public void removeClickEnlargedListener(CarEnlargedIntersectionView.EnlargedClickListener listener) {
    }

    public void onHideEnlargedIntersection() {
    }

    public void setOnClickPanelListener(IClickPanelListener listener) {
        this.clickPanelListener = listener;
    }

    public void setNextRoadDistanceAndName(int dis, String roadName) {
        updateDistanceToNextRoad(dis);
        updateNextRoadName(roadName);
    }

    /**
     * Expects exactly three values, and any other count is ignored. Only the middle value is used,
     * as the top margin. The cast requires this panel to have FrameLayout.LayoutParams, and the
     * stored value also feeds getPanelHeightWithTop.
     */
    public void setPanelRegionMargin(int... margins) {
        if (margins == null || margins.length != 3) {
            return;
        }
        int marginTop = margins[1];
        mPanelMarginTop = marginTop;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (params != null) {
            params.topMargin = marginTop;
            setLayoutParams(params);
        }
    }

    /**
     * Returns 0 when the panel is not VISIBLE. Otherwise it returns the card height plus the top
     * margin. With the extra panel, 130dp plus the default 10dp gives 140dp, which is exactly the
     * bottom edge of the extra panel (10 + 52 + 78). Without it, the result is 106 + 10 = 116dp.
     */
    public int getPanelHeightWithTop() {
        if (getVisibility() != VISIBLE) {
            return 0;
        }
        // This local shadows the heightNormal field, and its value depends on whether the extra
        // panel is visible.
        final int heightNormal; // px
        if (mExtraLayout != null && mExtraLayout.getVisibility() == View.VISIBLE) {
            heightNormal = (int) AppKeyUtil.dpToPx(getContext(), 130);
        } else {
            heightNormal = (int) AppKeyUtil.dpToPx(getContext(), 106);
        }
        return heightNormal + mPanelMarginTop;
    }

    public void setPanelVisible(int id, boolean visible) {

    }

    public boolean getPanelVisible(int id) {
        return true;
    }

    /**
     * Cancelling matters because the animator repeats forever. Left alone, it would keep running
     * and keep referring to the highlight view.
     */
    public void destory() {
        if (exitHighlightAnimator != null && exitHighlightAnimator.isRunning()) {
            exitHighlightAnimator.cancel();
        }
    }

    public void setEnlargedIntersectionAspectRatio(float ratio) {
    }

    /**
     * Receives View.VISIBLE or View.GONE from updateNextNextInfo.
     */
    public interface IExtraPanelVisibleChangeListener {
        void extraPanelVisibleChanged(int visibility);
    }

    public interface IClickPanelListener {
        /**
         * 汽车导航主面板点击回调
         */
        void onClickPanel();
    }
}
