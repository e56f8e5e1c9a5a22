/*
 * Builds the car-navigation overlay that sits over the map, and keeps it in step with guidance
 * data and user taps. INaviView callbacks feed data in: onUpdateNavigationData fills the remaining
 * distance, arrival time, road name, speed limit and speed view, and the traffic callbacks feed
 * the traffic bar. NaviInfoPanelConfig flags decide what is shown. refreshTheme applies day/night
 * resources and then updateViewVisibility, so most config or mode changes go through it.
 * navPanelHeight, guidedLaneOffset and the congestion-reminder state together set the vertical
 * offsets of the speed view, traffic bar and traffic button. Taps leave through the listener
 * interfaces, and the panel hides only its own recommendation and bottom panels.
 */
package com.tencent.map.navi.ui.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.DayNightState;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.ui.RestAreaView;
import com.tencent.map.navi.ui.SpeedView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.TrafficColorBar;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CarNaviInfoPanel extends RelativeLayout implements View.OnClickListener, INaviView {
    /**
     * Flags the panel reads straight from its fields each time updateViewVisibility,
     * setRoadChangeIcon or the other checks run, so a change made after setNaviInfoPanelConfig
     * shows only on the next refreshTheme. Every flag defaults to on except showRestArea. Each
     * setter returns this, so calls can be chained.
     */
    public static class NaviInfoPanelConfig {
        private boolean showCurrentSpeed = true;// 当前车速显示，默认开启
        /**
         * -1 means use the position the panel computes; any other value is used directly as the
         * pixel margin in getSpeedLeftAndTop, replacing the computed left or top.
         */
        private int mCurrSpeedTop = -1;// 当前车速view的topMargin
        private int mCurrSpeedLeft = -1;// 当前车速view的leftMargin
        private boolean showBottomPanel = true;// 底部退出导航栏，默认开启
        private boolean showFullView = true;// 全览按钮，默认开启
        private boolean showTrafficBar = true;// 通行状况条，默认开启
        private boolean showLimitAndRoad = true;// 限速和道路距离信息，默认开启
        private boolean showChangeRoad = true;// 左右车道提示，默认开启
        private boolean showTrafficView = true;// 道路拥堵状况按钮，默认开启
        private boolean showZoomController = true;// 右侧缩放组件，默认开启
        private boolean showTtsView = true;// TTS按钮，默认开启
        private boolean showToast = true;// Toast提示，默认开启
        private boolean showSmartLoView = true;// 智慧低耗，默认开启
        private boolean showDayNightView = true;// 日夜间模式切换
        private boolean showRerouteView = true;
        private boolean showRestArea = false;
        /**
         * Exposed through isCongestionReminderEnable; none of the panel's own methods shown here
         * read it.
         */
        private boolean congestionReminderEnable = true;// 全程拥堵播报，默认开启

        public boolean isCongestionReminderEnable() {
            return congestionReminderEnable;
        }

        public boolean isShowBottomPanel() {
            return showBottomPanel;
        }

        public boolean isShowChangeRoad() {
            return showChangeRoad;
        }

        public boolean isShowCurrentSpeed() {
            return showCurrentSpeed;
        }
        
        public boolean isShowDayNightView() {
        	return showDayNightView;
        }

        public boolean isShowFullView() {
            return showFullView;
        }

        public boolean isShowLimitAndRoad() {
            return showLimitAndRoad;
        }

        public boolean isShowRerouteView() {
            return showRerouteView;
        }

        public boolean isShowRestArea() {
            return showRestArea;
        }

        public boolean isShowSmartLoView() {
            return showSmartLoView;
        }

        public boolean isShowToast() {
            return showToast;
        }

        public boolean isShowTrafficBar() {
            return showTrafficBar;
        }

        public boolean isShowTrafficView() {
            return showTrafficView;
        }

        public boolean isShowTtsView() {
            return showTtsView;
        }

        public boolean isShowZoomController() {
            return showZoomController;
        }

        /**
         * 设置底部退出按钮栏开关
         */
        public NaviInfoPanelConfig setButtomPanelEnable(boolean enable) {
            // Besides the bottom bar, this flag also gates the continue button in
            // updateViewVisibility and showPauseLayout, and setReminderDetailVisible does nothing
            // while it is false.
            showBottomPanel = enable;
            return this;
        }

        /**
         * 设置导航界面左右车道提示显隐
         */
        public NaviInfoPanelConfig setChangeRoadEnable(boolean enable) {
            showChangeRoad = enable;
            return this;
        }

        /**
         * 全程拥堵播报开关
         */
        public NaviInfoPanelConfig setCongestionReminderEnable(boolean enable) {
            congestionReminderEnable = enable;
            return this;
        }

        /**
         * 设置当前车速显隐
         */
        public NaviInfoPanelConfig setCurrentSpeedEnable(boolean enable) {
            showCurrentSpeed = enable;
            return this;
        }
        
        /**
         * 设置日夜间切换开关，只针对默认的设置页面
         */
        public NaviInfoPanelConfig setDayNightViewEnable(boolean enable) {
        	// Read only when showSettingView creates a settings view; a false value makes that
        	// method call setDayNightModeVisible(true) on the new view.
        	showDayNightView = enable;
        	return this;
        }

        /**
         * 设置限速和道路距离信息显隐
         */
        public NaviInfoPanelConfig setLimitAndRoadEnable(boolean enable) {
        	showLimitAndRoad = enable;
        	return this;
        }

        public NaviInfoPanelConfig setRerouteViewEnable(boolean enable) {
            showRerouteView = enable;
            return this;
        }

        /**
         * 设置全览按钮显隐
         */
        public NaviInfoPanelConfig setShowFullViewEnable(boolean enable) {
            showFullView = enable;
            return this;
        }

        /**
         * 是否显示服务区信息提示
         */
        public NaviInfoPanelConfig setShowRestArea(boolean enable) {
            // updateViewVisibility turns this into VISIBLE or GONE on the rest-area view, which
            // setNavServiceAreaInfo feeds.
            showRestArea = enable;
            return this;
        }

        /**
         * 设置智能低耗显隐
         */
        public NaviInfoPanelConfig setSmartLoEnable(boolean enable) {
            showSmartLoView = enable;
            return this;
        }

        /**
         * 设置Toast显隐
         */
        public NaviInfoPanelConfig setToastEnable(boolean enable) {
            showToast = enable;
            return this;
        }

        /**
         * 设置通行状况条显隐
         */
        public NaviInfoPanelConfig setTrafficBarEnable(boolean enable) {
            showTrafficBar = enable;
            return this;
        }

        /**
         * 设置路况按钮显隐
         */
        public NaviInfoPanelConfig setTrafficViewEnable(boolean enable) {
            showTrafficView = enable;
            return this;
        }

        /**
         * 设置Tts按钮显隐
         */
        public NaviInfoPanelConfig setTtsViewEnable(boolean enable) {
            showTtsView = enable;
            return this;
        }

        /**
         * 设置右侧缩放按钮显隐
         */
        public NaviInfoPanelConfig setZoomControllerEnable(boolean enable) {
            showZoomController = enable;
            return this;
        }
    }

    /**
     * Tap callbacks for the congestion reminder card; onClickDetail receives the panel's current
     * reminderInfo, which stays null until setCongestionReminderStart accepts a reminder.
     */
    public interface OnCongestionReminderClickListener {
        public void onClickClose();

        public void onClickDetail(CongestionReminder reminder);
    }

    /**
     * 退出导航点击监听回调接口
     */
    public interface OnNaviInfoListener {
        public void onBackClick();
    }

    // 路线推荐点击事件回调接口
    public interface OnRecommendInfoClickListener {
        public void onCancel();

        /**
         * Gets the recommendRouteId of the info most recently passed to showRouteRecommend; the
         * panel hides the recommendation itself after either callback.
         */
        public void onConfirm(String recommendRouteId);
    }

    /**
     * 导航模式
     */
    private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    /**
     * navTtsMode and dayNightMode are cached so that a settings view created later by
     * showSettingView starts with the current values.
     */
    private NavTtsMode navTtsMode;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 日夜模式
     */
    private DayNightMode dayNightMode;

    private SeekZoomController zoomController;// 缩放控件
    private TextView limitSpeedText;// 限速文本
    // 拥堵播报
    private RelativeLayout congestionReminderLayout;
    private TextView reminderTitle;
    private TextView reminderContent;
    private LinearLayout buttonInfoLayout;// 底部剩余公里&到达时间栏
    private TrafficColorBar trafficBar;// 交通拥堵情况
    private TextView remainDistanceText;// 剩余公里数
    private TextView arriveTimeText;// 到达时间
    private TextView currentRoadText;// 当前道路名称
    private RestAreaView restAreaView;

    private LinearLayout exitLayout;// 退出布局
    private RelativeLayout naviInfoLayout;// 导航信息面板
    private TextView continueText;// 继续按钮
    private TextView backText;// 返回按钮
    private TextView settingText;// 设置按钮
    private TextView cancelText;// 取消按钮
    /**
     * Its height is switched between 128dp while a route recommendation is shown and 76dp after it
     * is hidden.
     */
    private View placeHolderView;// 占位面板

    /**
     * 拥堵播报
     */
    private CongestionReminder reminderInfo;

    /**
     * 拥堵播报拓展信息
     */
    private TextView reminderDetailText;
    private RelativeLayout reminderDetailLayout;
    private TextView reminderDetailTitle;
    private ImageView reminderDetailIcon;
    private TextView reminderDetailContent;

    /**
     * 智能低耗
     */
    private RelativeLayout smartLoLayout;// 智能低耗布局
    private ImageView smartLoIcon;// 智能低耗图标
    private TextView smartLoText;// 智能低耗文本
    private AnimationDrawable smartLoAnimation;// 智能低耗动画

    private RelativeLayout limitSpeedLayout;// 限速Layout

    // 路口放大图
    private boolean enlargedIntersectionShown = false;

    /**
     * 底部退出导航栏布局
     */
    private LinearLayout bottomLayout;

    /**
     * 继续导航界面布局
     */
    private RelativeLayout pauseLayout;// 继续导航栏布局
    private ImageView trafficButton;// 继续导航界面路况控制按钮
    private ImageView ttsButton;// 继续导航界面TTS控制按钮
    private ImageView previewButton;
    private ImageView rerouteButton;
    private ImageView roadChangeView;
    private ImageView secondRoadChangeView;
    /**
     * Drawable ids chosen by getRoadChangeIcon; 0 means no icon. refreshTheme re-resolves them
     * through DayNightState so the icons follow the day/night theme.
     */
    private int firstRoadIcon;
    private int secondRoadIcon;

    private boolean settingAlwaysVisible;
    private boolean walkMode;

    private NaviSettingView settingView;
    private View line0View;
    private View line1View;
    private View line2View;
    private TencentMap mTencentMap;
    private View routeRecommendLayout;
    private TextView recommendTitle;
    private TextView recommendOk;
    private TextView recommendCancel;

    // 底部退出面板自动收起任务
    private Runnable runnable;

    /**
     * 是否暂停
     */
    private boolean panelPaused;

    /**
     * 车道图引起的车速view纵向偏移
     */
    private int guidedLaneOffset = 0;
    /**
     * 车速显示位移
     */
    private int speedLeft = 0;
    /**
     * speedTop starts at 122dp from init and becomes 10dp plus the effective panel height once
     * updateTopOffsets runs with a speed view present.
     */
    private int speedTop = 0;
    /**
     * trafficBarTop and trafficTop hold the last tops applied, so updateTopOffsets rewrites layout
     * params only when the computed value changes.
     */
    private int trafficBarTop = 0;
    private int trafficTop = 0;
    private SpeedView speedView;
    /**
     * 拥堵播报是否显示
     */
    private boolean congestionReminderShown;

    /**
     * 默认状态下推荐状态是否显示
     */
    private boolean recommendActive;

    private NaviSettingView.OnSettingListener settingListener;
    // 导航面板显示信息配置
    private NaviInfoPanelConfig panelConfig;

    private ParallelRoadStatus parallelRoadStatus;

    /**
     * 导航信息面板高度
     */
    private int navPanelHeight = 0;

    private boolean autoCollapse = false;
    
    /**
     * Set from the showChange argument of updateTopOffsets; when false, the lane-image offset is
     * left out of the speed view's top and the traffic bar is not moved.
     */
    private boolean speedOffsetEnabled = true;//是否根据车道图调整车速和路况条位置

    /**
     * 当前道路名的内边距（无限速 / 有限速时的左边距）
     */
    private int roadNamePaddingMin = 0;
    /**
     * Left padding of the road name: 39dp when a speed limit is shown beside it, otherwise 6dp on
     * both sides (see onUpdateNavigationData).
     */
    private int roadNamePaddingLimit = 0;
    
    /**
     * Message code for the recommendation countdown; msg.obj carries the seconds left as a boxed
     * Integer.
     */
    private final int countdownMessageWhat = 1001;//推荐刷新的messageWhat
    
    /**
     * Runs on the main looper, so it may touch views directly. Each message shows the remaining
     * seconds on the cancel button and re-posts itself one second later with one less, so a start
     * of 10 shows 10 down to 1 and hides the recommendation when 0 arrives, about ten seconds
     * later.
     */
    private final Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case countdownMessageWhat:
                int second = (int) msg.obj;
                // The chain also ends early once the recommendation layout is no longer visible,
                // so a dismissed card stops the countdown.
                if (second > 0 && routeRecommendLayout.getVisibility() == VISIBLE) {
                    setCancelCountdown(second);
                    Message message = countdownHandler.obtainMessage(countdownMessageWhat, second-1);
                    countdownHandler.sendMessageDelayed(message, 1000);
                } else {
                    hideRouteRecommend();
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Sits between the settings view and the external settingListener: most events are forwarded
     * when a listener is set, while continueNavi and quitEullView are ignored here.
     */
    private final NaviSettingView.OnSettingListener internalSettingListener = new NaviSettingView.OnSettingListener() {

        @Override
        public void changeRoadType(int roadHintType) {
            if (settingListener != null) {
                settingListener.changeRoadType(roadHintType);
            }
        }

        @Override
        public void onClose() {
            // Removing the view and clearing the field lets the next setting tap build a fresh
            // settings view through showSettingView.
            if (settingView != null) {
                removeView(settingView);
                settingView = null;
            }
        }

        @Override
        public void onDayNightModeChange(DayNightMode mode) {
            if (settingListener != null) {
                settingListener.onDayNightModeChange(mode);
            }
        }

        @Override
        public void onNaviModeChange(NaviMode naviMode) {
            if (settingListener != null) {
                settingListener.onNaviModeChange(naviMode);
            }
        }

        @Override
        public void onNaviTtsModeChange(NavTtsMode ttsMode) {
            if (settingListener != null) {
                settingListener.onNaviTtsModeChange(ttsMode);
            }
        }

        @Override
        public void onRerouteClick() {
            if (settingListener != null) {
                settingListener.onRerouteClick();
            }
        }

        @Override
        public void continueNavi(int from) {
        }

        @Override
        public void quitEullView() {

        }

    };

    private OnRecommendInfoClickListener recommendClickListener;

    private OnCongestionReminderClickListener congestionReminderListener;

    /**
     * 退出导航点击回调
     */
    private OnNaviInfoListener naviInfoListener;

    public CarNaviInfoPanel(Context context) {
        this(context, null);
    }

    public CarNaviInfoPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init inflates the layout and looks up every child view here, so all view fields are set
     * before any public setter can run.
     */
    public CarNaviInfoPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Both overview modes count here; refreshTheme and the preview tap test only MODE_OVERVIEW.
     */
    private boolean isOverviewMode() {
        return naviMode == NaviMode.MODE_OVERVIEW || naviMode == NaviMode.MODE_REMAINING_OVERVIEW;
    }

    /**
     * 生成到达时间文本
     */
    private String formatArriveTime(long arriveTime) {
        // Reads the hour and minute in the default time zone. Example: 9:05 becomes "预计 9:05 到达";
        // the hour is not zero-padded but the minute is.
        Date date = new Date(arriveTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String mins = calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE)
                + "";
        return String.format("预计 %1$s 到达", (calendar.get(Calendar.HOUR_OF_DAY) + ":" + mins));
    }

    /**
     * Changes the existing LayoutParams object in place; nothing here calls setLayoutParams.
     */
    private void setCongestionReminderTopMargin(int topMargin) {
        RelativeLayout.LayoutParams params = (LayoutParams) congestionReminderLayout.getLayoutParams();
        params.topMargin = topMargin;
    }

    private void setCancelCountdown(int countdown) {
        recommendCancel.setText("取消" + "(" + countdown + ")");
    }

    /**
     * 更新剩余公里数以及剩余时间
     */
    private void updateRemainInfo(int distance, int time) {
        // Builds "distance time" from the AppKeyUtil formatters, fits it to the bottom bar by
        // shrinking fonts, then shows the arrival time as now plus time minutes.
        String d = AppKeyUtil.formatDistance(distance, false);
        String t = AppKeyUtil.formatTime(time);

        String remainInfo = String.format(Locale.getDefault(), "%s %s", d, t);

        // Leaves a 20dp margin inside the bar. Before the bar is laid out its width is 0, the
        // limit is negative, and the loop below always shrinks the text to its smallest size.
        int preferWidth = buttonInfoLayout.getWidth() - (int) AppKeyUtil.dpToPx(context, 20);
        int spSizeBig = 22;
        int spSizeSmall = spSizeBig - 2;
        remainDistanceText.setTextSize(spSizeBig);
        SpannableString spRemainInfo = buildDistanceSpan(remainInfo, spSizeBig, spSizeSmall);
        // Sizes step down in pairs from 22/20sp: 22→20→18→16→14, and the loop stops once the big
        // size is below 16. So 14/12sp is the smallest the text can get, even if it still
        // overflows.
        while (remainDistanceText.getPaint().measureText(spRemainInfo, 0, spRemainInfo.length()) >= preferWidth) {
            if (spSizeBig >= 16) {
                spSizeBig -= 2;
                spSizeSmall -= 2;
                remainDistanceText.setTextSize(spSizeBig);
                spRemainInfo = buildDistanceSpan(remainInfo, spSizeBig, spSizeSmall);
            } else {
                break;
            }
        }
        remainDistanceText.setText(spRemainInfo);

        // time is taken as minutes and turned into milliseconds before being added to the current
        // clock.
        Date date = new Date(System.currentTimeMillis() + time * 60 * 1000);
        remainInfo = formatArriveTime(date.getTime());
        arriveTimeText.setText(buildArriveTimeSpan(remainInfo));
    }

    /**
     * Each call installs new click listeners that capture this info, so confirm always reports the
     * id of the recommendation now on screen.
     */
    private void showRouteRecommend(final RecommendRouteInfo info) {
        routeRecommendLayout.setVisibility(VISIBLE);
        recommendTitle.setText(info.recommendReason);
        recommendCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (recommendClickListener != null) {
                    recommendClickListener.onCancel();
                }

                hideRouteRecommend();
            }
        });
        recommendOk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (recommendClickListener != null) {
                    recommendClickListener.onConfirm(info.recommendRouteId);
                }

                hideRouteRecommend();
            }
        });
        // 增大占位panel的高度
        ViewGroup.LayoutParams para = placeHolderView.getLayoutParams();
        // Taller placeholder so the bottom area makes room for the recommendation card;
        // hideRouteRecommend sets it back to 76dp.
        if (para != null) {
            para.height = (int) AppKeyUtil.dpToPx(context, 128);
        }
        
        // Pending ticks are removed first, so a second recommendation restarts at 10 instead of
        // running two countdowns that step at the same time.
        countdownHandler.removeMessages(countdownMessageWhat);
        countdownHandler.obtainMessage(countdownMessageWhat, 10).sendToTarget();
    }

    /**
     * 按当前导航面板高度刷新各控件位置
     */
    private void refreshPanelLayout() {
        // Reapplies offsets with the cached height and the current showChange choice; while
        // navPanelHeight is still 0, updateTopOffsets returns at once and nothing moves.
        updateTopOffsets(navPanelHeight, speedOffsetEnabled);
    }

    /**
     * 更新拥堵播报内容
     */
    private void updateReminderText() {
        // Leaves the previous text in place when there is no reminder or it reports itself
        // invalid.
        if (reminderInfo == null || !reminderInfo.isValid()) {
            return;
        }
        reminderTitle.setText(reminderInfo.getTitle());
        reminderContent.setText(reminderInfo.getContent());
    }

    /**
     * 刷新UI按钮，根据日夜间模式采用对应的资源
     */
    private void refreshTheme() {
        // The exit-preview icon is used only for MODE_OVERVIEW; MODE_REMAINING_OVERVIEW gets the
        // normal preview icon.
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            previewButton.setImageDrawable(AppKeyUtil.getDrawable(context, R.drawable.car_info_preview_exit));
        } else {
            previewButton.setImageDrawable(AppKeyUtil.getDrawable(context, R.drawable.car_info_preview));
        }
        continueText.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_continue));
        currentRoadText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_curr_road_name_txt)));
        settingText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_setting_txt)));
        backText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_exit_txt)));
        remainDistanceText.setTextColor(getResources().getColor(DayNightState.getColorRes(context,
                R.color.nav_info_bottom_remain_distance_txt)));
        arriveTimeText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_arrive_time_txt)));
        line0View.setBackgroundColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_line)));
        line1View.setBackgroundColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_line)));
        line2View.setBackgroundColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_real_exit_line)));
        bottomLayout.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_bottom));
        exitLayout.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_bottom));
        cancelText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_bottom_cancel_txt)));
        currentRoadText.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_current_road_name));
        // A value of 0 means setParallelRoadStatus found no icon for that hint, so the image is
        // left as is.
        if (firstRoadIcon != 0) {
            roadChangeView.setImageResource(DayNightState.getDrawableRes(getContext(), firstRoadIcon));
        }
        if (secondRoadIcon != 0) {
            secondRoadChangeView.setImageResource(DayNightState.getDrawableRes(getContext(), secondRoadIcon));
        }
        // 路况按钮
        if (mTencentMap != null) {
            trafficButton.setImageDrawable(AppKeyUtil.getDrawable(context, mTencentMap.isTrafficEnabled() ? R.drawable.car_navi_traffic_on
                    : R.drawable.car_navi_traffic_n));
        }
        // Shows the global TtsHelper switch, so the icon matches speech state even when another
        // component changed it.
        ttsButton.setImageDrawable(AppKeyUtil.getDrawable(context, TtsHelper.getInstance().getTtsEnable() ? R.drawable.tts_open
                : R.drawable.tts_closed));
        if (settingView != null) {
            settingView.refreshTheme();
        }
        zoomController.refreshUI();
        smartLoLayout.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_smart_location_bg));
        smartLoText.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.tencent_car_navi_text_black)));
        // Visibility is reapplied on every theme refresh, which makes refreshTheme the common path
        // for config, mode and day/night changes.
        updateViewVisibility();
        reminderDetailLayout.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_bottom));
        reminderDetailTitle.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_curr_road_name_txt)));
        reminderDetailContent.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_curr_road_name_txt)));
        routeRecommendLayout.setBackgroundResource(DayNightState.getDrawableRes(context, R.drawable.car_navi_info_bottom));
        recommendTitle.setTextColor(getResources().getColor(DayNightState.getColorRes(context, R.color.nav_info_text_color_default)));
    }

    // 获取左边现在车速的坐标
    private int[] getSpeedLeftAndTop() {
        // Returns {left, top} for the speed view in pixels; a config value other than -1 wins over
        // the computed one for each axis separately.
        int extraOffset = 0;// 额外偏移大小
        int extraLeft = -1;// 额外左边距
        if (panelConfig != null && panelConfig.mCurrSpeedLeft != -1) {
            extraLeft = panelConfig.mCurrSpeedLeft;
        } else {
            extraLeft = speedLeft;
        }

        if (panelConfig != null && panelConfig.mCurrSpeedTop != -1) {
            extraOffset = panelConfig.mCurrSpeedTop;
        } else {
            // Example at density 2 with no config override: speedTop 244px and a lane offset of
            // 100px give 344px; with speedOffsetEnabled false it stays 244px.
            extraOffset = speedTop + (speedOffsetEnabled ? guidedLaneOffset : 0);
        }
        return new int[] { extraLeft, extraOffset };
    }

    /**
     * Does nothing until a config is set, so views keep their layout-file visibility before
     * setNaviInfoPanelConfig.
     */
    private void updateViewVisibility() {
        if (this.panelConfig != null) {
            // 配置修改车道图标显隐
            if (!this.panelConfig.showChangeRoad) {
                // 右边的车道图标
                roadChangeView.setVisibility(View.GONE);
                // 第二个车道图标
                secondRoadChangeView.setVisibility(View.GONE);
            }
            // 配置修改车速显隐处理
            if (this.panelConfig.showCurrentSpeed) {
            	// Creates the speed view on first need, only moves it afterwards, and removes it
            	// when the flag is off, so at most one SpeedView is ever added.
            	if(speedView != null){
            		updateSpeedViewPosition();
            	}else{
            		showSpeedView();
            	}
            } else {
            	removeSpeedView();
            }
            if (this.panelConfig.isShowRerouteView()) {
                rerouteButton.setImageDrawable(AppKeyUtil.getDrawable(context, R.drawable.tnk_refresh_normal));
            }
            // The reroute button is shown only while the paused layout is up and the config allows
            // it; otherwise it is INVISIBLE and keeps its space.
            if (pauseLayout.getVisibility() == View.VISIBLE && this.panelConfig.isShowRerouteView()) {
                rerouteButton.setVisibility(View.VISIBLE);
            } else {
                rerouteButton.setVisibility(View.INVISIBLE);
            }

            updateTrafficBarVisibility();

            // The bottom bar and continue button give way to the enlarged-intersection image even
            // when the config enables them.
            boolean bt = this.panelConfig.showBottomPanel && !enlargedIntersectionShown;
            bottomLayout.setVisibility(bt ? View.VISIBLE : View.GONE);
            continueText.setVisibility(bt ? View.VISIBLE : View.GONE);

            // limitSpeedLayout is set here and again by the showLimitAndRoad check below, and that
            // later check decides its final state.
            if (this.panelConfig.showFullView) {
                previewButton.setVisibility(View.VISIBLE);
                limitSpeedLayout.setVisibility(View.VISIBLE);
            } else {
                previewButton.setVisibility(View.INVISIBLE);
                limitSpeedLayout.setVisibility(View.INVISIBLE);
            }
            if (this.panelConfig.showTrafficView) {
                trafficButton.setVisibility(View.VISIBLE);
            } else {
                trafficButton.setVisibility(View.INVISIBLE);
            }
            if (this.panelConfig.showZoomController) {
                zoomController.setVisibility(View.VISIBLE);
            } else {
                zoomController.setVisibility(View.INVISIBLE);
            }
            if (this.panelConfig.showTtsView) {
                ttsButton.setVisibility(View.VISIBLE);
            } else {
                ttsButton.setVisibility(View.INVISIBLE);
            }
            // 限速和当前道路布局显隐
            if (this.panelConfig.showLimitAndRoad) {
                limitSpeedLayout.setVisibility(View.VISIBLE);
            } else {
                limitSpeedLayout.setVisibility(View.INVISIBLE);
            }
            // Only hides here; the smart low-power layout is shown by startSmartLoAnimation.
            if (!this.panelConfig.showSmartLoView) {
                smartLoLayout.setVisibility(View.INVISIBLE);
            }
            // 智能低耗布局位置依据限速布局显隐情况自适应
            if (smartLoLayout.getVisibility() == View.VISIBLE) {
                // Sits above the speed-limit block when that block is visible, otherwise at the
                // bottom of the info layout, centred in both cases with an 8dp bottom margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smartLoLayout.getLayoutParams();
                if (limitSpeedLayout.getVisibility() == View.VISIBLE) {
                    // 限速显示
                    params.addRule(RelativeLayout.ABOVE, R.id.limit_speed_layout);
                } else {
                    // 限速隐藏
                    params.addRule(ALIGN_PARENT_BOTTOM, R.id.car_navi_info_layout);
                }
                params.addRule(CENTER_HORIZONTAL, R.id.car_navi_info_layout);
                params.bottomMargin = (int) AppKeyUtil.dpToPx(context, 8);
                smartLoLayout.setLayoutParams(params);
            }
            
            restAreaView.setVisibility(panelConfig.showRestArea? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps at most one settings view; it is removed again through
     * internalSettingListener.onClose.
     */
    private void showSettingView() {
        if (settingView != null) {
            return;
        }

        settingView = new NaviSettingView(context);
        settingView.setSettingCallback(internalSettingListener);

        if (this.panelConfig != null && !this.panelConfig.showDayNightView) {
            settingView.setDayNightModeVisible(true);
        }
        if (settingAlwaysVisible) {
            settingView.setTtsLayoutVisible(true);
        }

        // Full width and pinned to the bottom, so it covers the bottom bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(settingView, params);
        // The cached modes are pushed only after the view is added, so its controls start with the
        // current day/night, navigation and TTS modes.
        settingView.setDayNightMode(dayNightMode);
        settingView.setNaviMode(naviMode);
        settingView.setNavTtsMode(navTtsMode);
    }
    
    /**
     * Adds a 64dp square speed view at the margins from getSpeedLeftAndTop; a second call while it
     * exists does nothing.
     */
    private void showSpeedView(){//add speed view
    	if(speedView != null){
    		return ;
    	}
    	int[] ret = getSpeedLeftAndTop();
        int width = (int) AppKeyUtil.dpToPx(getContext(), 64);
        int height = (int) AppKeyUtil.dpToPx(getContext(), 64);
        RelativeLayout.LayoutParams speedlp = new RelativeLayout.LayoutParams(width, height);
        speedlp.leftMargin = ret[0];
        speedlp.topMargin = ret[1];
    	speedView = new SpeedView(context);
    	addView(speedView, speedlp);
    }
    
    private void removeSpeedView(){
    	if(null != speedView){
    		removeView(speedView);
    		speedView = null;
    	}
    }
    
    /**
     * Moves the existing speed view to the current computed margins; it is safe to call with no
     * speed view, as the lane callbacks do.
     */
    private void updateSpeedViewPosition(){
    	if(speedView == null){
    		return ;
    	}
    	int[] ret = getSpeedLeftAndTop();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) speedView.getLayoutParams();
        lp.leftMargin = ret[0];
        lp.topMargin = ret[1];
    	speedView.setLayoutParams(lp);
    }

    /**
     * 依据panelConfig和enlargedIntersectionShown实时自适应更新trafficBar的显隐
     */
    private void updateTrafficBarVisibility() {
        // Overview mode takes priority, then the enlarged intersection; either hides the bar, and
        // only otherwise does showTrafficBar decide.
        if (panelConfig == null || trafficBar == null) {
            return;
        }
        boolean disVisiblePrf1 = isOverviewMode();// 全览模式优先看
        boolean disVisiblePrf2 = enlargedIntersectionShown;// 放大路口图次优先看
        if (disVisiblePrf1 || disVisiblePrf2) {
            trafficBar.setVisibility(View.INVISIBLE);
        } else {
            trafficBar.setVisibility(panelConfig.showTrafficBar ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Undoes showRouteRecommend: placeholder back to 76dp, pending countdown ticks dropped, card
     * set GONE.
     */
    private void hideRouteRecommend() {
        // 恢复占位panel的高度
        ViewGroup.LayoutParams para = placeHolderView.getLayoutParams();
        if (para != null) {
            para.height = (int) AppKeyUtil.dpToPx(context, 76);
        }
        
        countdownHandler.removeMessages(countdownMessageWhat);
        
        routeRecommendLayout.setVisibility(GONE);
    }

    /**
     * Must run before any other method, since every view field is looked up here from the inflated
     * layout.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.car_navi_info_layout, this);
        
        zoomController = (SeekZoomController) findViewById(R.id.zoom_controller);
        trafficButton = (ImageView) findViewById(R.id.car_navi_pause_traffic);
        ttsButton = (ImageView) findViewById(R.id.car_navi_pause_tts);
        pauseLayout = (RelativeLayout) findViewById(R.id.car_avi_info_pause_layout);
        naviInfoLayout = (RelativeLayout) findViewById(R.id.car_navi_info_layout);
        limitSpeedLayout = (RelativeLayout) findViewById(R.id.limit_speed_layout);
        limitSpeedText = (TextView) findViewById(R.id.limit_speed);
        currentRoadText = (TextView) findViewById(R.id.current_road);
        arriveTimeText = (TextView) findViewById(R.id.arrive_time);
        remainDistanceText = (TextView) findViewById(R.id.remain_distance);
        line0View = (View) findViewById(R.id.view_line0);
        line1View = (View) findViewById(R.id.view_line1);
        line2View = (View) findViewById(R.id.view_line2);
        previewButton = (ImageView) findViewById(R.id.preview);
        roadChangeView = (ImageView) findViewById(R.id.pos_view);
        secondRoadChangeView = (ImageView) findViewById(R.id.pos_second_view);
        backText = (TextView) findViewById(R.id.car_navi_info_back);
        bottomLayout = (LinearLayout) findViewById(R.id.car_navi_info_bottom_li_layout);
        placeHolderView = (View) findViewById(R.id.car_navi_info_bottom_place_holder);
        buttonInfoLayout = (LinearLayout) findViewById(R.id.car_button_info);
        exitLayout = (LinearLayout) findViewById(R.id.car_navi_info_bottom_li_exit_layout);
        cancelText = (TextView) findViewById(R.id.tv_nav_cancel);
        settingText = (TextView) findViewById(R.id.car_navi_info_setting);
        trafficBar = (TrafficColorBar) findViewById(R.id.traffic_bar);
        continueText = (TextView) findViewById(R.id.car_navi_continue);
        smartLoLayout = (RelativeLayout) findViewById(R.id.smart_lo_layout);
        smartLoIcon = (ImageView) findViewById(R.id.smart_lo_icon);
        smartLoText = (TextView) findViewById(R.id.smart_lo_txt);
        rerouteButton = (ImageView) findViewById(R.id.car_navi_pause_reroute);
        restAreaView = (RestAreaView) findViewById(R.id.rest_area_view);

        // 推荐布局
        routeRecommendLayout = (View) findViewById(R.id.car_route_recommend_layout);
        recommendTitle = (TextView) findViewById(R.id.tv_route_recommend_title);
        recommendOk = (TextView) findViewById(R.id.tv_route_recommend_ok);
        recommendCancel = (TextView) findViewById(R.id.tv_route_recommend_cancel);

        roadChangeView.setOnClickListener(this);
        secondRoadChangeView.setOnClickListener(this);
        backText.setOnClickListener(this);
        settingText.setOnClickListener(this);
        continueText.setOnClickListener(this);
        ttsButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        trafficButton.setOnClickListener(this);
        rerouteButton.setOnClickListener(this);
        findViewById(R.id.tv_nav_exit).setOnClickListener(this);
        cancelText.setOnClickListener(this);
        recommendOk.setOnClickListener(this);
        recommendCancel.setOnClickListener(this);

        // Car marker on the traffic bar is 26dp square with a 3dp border.
        trafficBar.setCarIcon((int) AppKeyUtil.dpToPx(context, 26), (int) AppKeyUtil.dpToPx(context, 26));
        trafficBar.setBorderWith((int) AppKeyUtil.dpToPx(context, 3));
        // Zoom is relative: each step adds the given amount to the camera's current zoom. Nothing
        // happens before setTencentMap.
        zoomController.setOnZoomChangeListener(new SeekZoomController.OnZoomChangeListener() {
            @Override
            public void onZoomBy(float by) {
                if (mTencentMap != null) {
                    float preZoom = mTencentMap.getCameraPosition().zoom;
                    mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(preZoom + by));
                }
            }
        });

        speedTop = (int) AppKeyUtil.dpToPx(context, 122);
        speedLeft = (int) AppKeyUtil.dpToPx(context, 10);

        // The exit layout is as wide as the screen and starts one screen width to the left, fully
        // off-screen; slideBottomPanel brings it in with translationX.
        LayoutParams layoutParams = (LayoutParams) exitLayout.getLayoutParams();
        int width = AppKeyUtil.getScreenWidth(context);
        layoutParams.leftMargin = -width;
        layoutParams.width = width;
        exitLayout.setLayoutParams(layoutParams);

        // 6dp base padding and 39dp when a speed limit sits to the left of the road name.
        roadNamePaddingMin = (int) AppKeyUtil.dpToPx(context, 6);
        roadNamePaddingLimit = (int) AppKeyUtil.dpToPx(context, 39);

        // 拥堵播报
        congestionReminderLayout = (RelativeLayout) findViewById(R.id.car_congestion_reminder_layout);
        findViewById(R.id.li_reminder_close).setOnClickListener(this);
        reminderTitle = (TextView) findViewById(R.id.tv_reminder_title);
        reminderContent = (TextView) findViewById(R.id.tv_reminder_content);

        reminderDetailText = (TextView) findViewById(R.id.tv_reminder_detail);
        reminderDetailText.setOnClickListener(this);
        reminderDetailLayout = (RelativeLayout) findViewById(R.id.car_reminder_detail_layout);
        reminderDetailTitle = (TextView) findViewById(R.id.tv_reminder_detail_title);
        reminderDetailIcon = (ImageView) findViewById(R.id.img_reminder_detail_icon);
        reminderDetailContent = (TextView) findViewById(R.id.tv_reminder_detail_content);
    }

    /**
     * False when no config has been set, which also blocks setReminderDetailVisible.
     */
    private boolean isShowBottomPanel() {
        return panelConfig != null && panelConfig.isShowBottomPanel();
    }

    /**
     * Maps the hint type from ParallelRoadStatus to an icon; codes 3 and 6 share one icon, as do 4
     * and 7. Any other code gives 0, which setRoadChangeIcon treats as hide.
     */
    private int getRoadChangeIcon(int type) {
        switch (type) {
        case 3:
        case 6:
            return R.drawable.change_main_road;

        case 4:
        case 7:
            return R.drawable.change_road_slied;

        case 5:
            return R.drawable.change_opposite;

        case 2:
            return R.drawable.change_bridge_down;

        case 1:
            return R.drawable.change_on_bridge;

        default:
            return 0;
        }
    }

    /**
     * When showing, places the card 6dp below the current panel height; when hiding, only the
     * visibility and the shown flag change and the margin is kept.
     */
    private void setCongestionReminderVisible(boolean visible) {
        congestionReminderShown = visible;
        congestionReminderLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        int top = navPanelHeight;
        if (visible) {
            int space = (int) AppKeyUtil.dpToPx(context, 6);
            setCongestionReminderTopMargin(top + space);
        }
    }

    /**
     * A no-op, for showing and for hiding alike, while the bottom panel is disabled or no valid
     * reminder is held.
     */
    private void setReminderDetailVisible(boolean visible) {
        if (!isShowBottomPanel()) {
            return;
        }
        if (reminderInfo == null || !reminderInfo.isValid()) {
            return;
        }
        reminderDetailLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            reminderDetailContent.setText(reminderInfo.getContent());
            reminderDetailTitle.setText(reminderInfo.getTitle());
            reminderDetailIcon.setBackground(getDrawableById(reminderInfo.getIconRes()));
            reminderDetailText.setVisibility(reminderInfo.hasDetail() ? View.VISIBLE : View.INVISIBLE);
        }


    }

    /**
     * 底部退出、继续面板的位移动画
     */
    private void slideBottomPanel(final boolean isShow) {
        // Showing moves the exit layout right by a screen width, onto the screen; hiding returns
        // translationX to 0, back off-screen, over 250 ms.
        int screenWidth = AppKeyUtil.getScreenWidth(context);
        ObjectAnimator animator = null;

        if (isShow) {
            animator = ObjectAnimator.ofFloat(exitLayout, "translationX", screenWidth);
        } else {
            animator = ObjectAnimator.ofFloat(exitLayout, "translationX", 0f);
        }
        animator.setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Any pending auto-hide is dropped first, so a new show restarts the 8-second
                // timer and a manual cancel is not followed by a second hide.
                countdownHandler.removeCallbacks(runnable);
                if (!isShow) {
                    exitLayout.setVisibility(View.GONE);
                } else {
                    countdownHandler.postDelayed(runnable, 8 * 1000);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (isShow) {
                    exitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Created before start(), so it already exists when the first end callback posts or
        // removes it.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    slideBottomPanel(false);
                }
            };
        }
        animator.start();
    }

    /**
     * Lays out the reminder card, speed view, traffic bar and traffic button below a panel of the
     * given height. Example at density 2, panelHeight 300px, reminder shown: card top 312px,
     * effective height 300+126+12=438px, speed top 458px, bar top 444px, traffic button top 458px.
     * Heights of 0 or less are ignored.
     */
    public void updateTopOffsets(int panelHeight, boolean showChange) {
        // 根据导航面板高度调整拥堵播报、车速view、路况条和路况按钮的位置
        if (panelHeight <= 0) {
            return;
        }
        
        int preHeight = navPanelHeight;
        navPanelHeight = panelHeight;
        if (congestionReminderShown) {
            // The card is moved only when the height differs from the stored one, so setting the
            // same height again leaves its margin alone.
            if (preHeight != panelHeight) {
                setCongestionReminderTopMargin(panelHeight + (int) AppKeyUtil.dpToPx(context, 6));
            }
            // With the card visible, everything below is pushed down by the 63dp card height plus
            // its 6dp gap.
            panelHeight += (getCongestionReminderViewHeight() + (int) AppKeyUtil.dpToPx(context, 6));
        }
        speedOffsetEnabled = showChange;
        if (speedView != null) {//只有在速度view存在的时候，才处理速度的位移
        	if(panelConfig.isShowCurrentSpeed()){
        		speedTop = (int)AppKeyUtil.dpToPx(context, 10) + panelHeight;
        		speedLeft = (int)AppKeyUtil.dpToPx(context, 10) ;
        		updateSpeedViewPosition();
        	}
        } 
        
        int trafficBarOffset = (int)AppKeyUtil.dpToPx(context, 10) ;
        int trafficStatusBarTop =  trafficBarOffset + panelHeight;
        // The bar's margin comes to the effective height plus 3dp, since the 10dp offset is added
        // and taken away again; it moves only when showChange is true.
        if(null != trafficBar && showChange && trafficStatusBarTop != trafficBarTop){
            trafficBarTop = trafficStatusBarTop;
            int offset = (int)AppKeyUtil.dpToPx(context, 3);
        	setTrafficBarPosition( trafficStatusBarTop  + offset - trafficBarOffset);
        }
        
        // Unlike the bar, the traffic button follows the height whatever showChange is.
        if (trafficButton != null) {
        	if ( trafficStatusBarTop != trafficTop ) {
        		trafficTop =  trafficStatusBarTop;
                setTrafficPosition( trafficTop);
        	}
        } 
    }

    /**
     * 更新偏行车道信息
     */
    public void setParallelRoadStatus(ParallelRoadStatus status) {
        // Both icons are cached for refreshTheme. A null status is stored but leaves the current
        // icons on screen.
        parallelRoadStatus = status;
        if (parallelRoadStatus == null) {
            return;
        }
        firstRoadIcon = getRoadChangeIcon(parallelRoadStatus.getFirstHintRoadType());
        secondRoadIcon = getRoadChangeIcon(parallelRoadStatus.getSecondHintRoadType());
        setRoadChangeIcon(roadChangeView, firstRoadIcon);
        setRoadChangeIcon(secondRoadChangeView, secondRoadIcon);
    }

    /**
     * 进入路线推荐显示模式，收起拥堵播报并显示其详情
     */
    public void enterRecommendMode() {
        // Hides the reminder card but shows its detail card, then relayouts because the card no
        // longer takes space.
        recommendActive = true;
        setCongestionReminderVisible(false);
        setReminderDetailVisible(true);
        refreshPanelLayout();
    }

    /**
     * 开始智慧低耗动画
     */
    public void startSmartLoAnimation() {
        // Shows the layout only when the config allows it; the icon background is reset to the
        // animation list each time and started.
        if (panelConfig == null || !panelConfig.showSmartLoView) {
            return;
        }
        smartLoLayout.setVisibility(View.VISIBLE);
        smartLoIcon.setBackgroundResource(R.drawable.anim_smart_lo);
        smartLoAnimation = (AnimationDrawable) smartLoIcon.getBackground();
        if (smartLoAnimation != null) {
            smartLoAnimation.start();
        }
    }

    /**
     * 停止智慧低耗动画
     */
    public void stopSmartLoAnimation() {
        // Hides the layout whether or not an animation is running.
        smartLoLayout.setVisibility(View.INVISIBLE);
        if (smartLoAnimation != null) {
            smartLoAnimation.stop();
            smartLoAnimation = null;
        }
    }

    /**
     * 显示暂停导航布局
     */
    public void showPauseLayout() {
        // panelPaused is set even when the info layout is not visible; the layouts switch only if
        // it is. With no config, the extra buttons stay as they were.
        panelPaused = true;
        if (naviInfoLayout != null && naviInfoLayout.getVisibility() == View.VISIBLE) {
            pauseLayout.setVisibility(View.VISIBLE);
            naviInfoLayout.setVisibility(View.INVISIBLE);
            if (panelConfig == null) {
                return;
            }
            // 重新导航等按钮显示处理
            if (panelConfig.isShowRerouteView()) {
                rerouteButton.setVisibility(View.VISIBLE);
                rerouteButton.setImageDrawable(AppKeyUtil.getDrawable(context, R.drawable.tnk_refresh_normal));
            }
            if (panelConfig.isShowBottomPanel()) {
                continueText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏暂停导航布局
     */
    public void hidePauseLayout() {
        // Restores the info layout, hides every pause control and, in recommend mode, the reminder
        // detail card.
        panelPaused = false;
        if (naviInfoLayout != null) {
            naviInfoLayout.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.INVISIBLE);
            continueText.setVisibility(View.INVISIBLE);
            rerouteButton.setVisibility(View.INVISIBLE);
        }
        if (recommendActive) {
            setReminderDetailVisible(false);
        }
    }

    /**
     * 退出路线推荐显示模式，隐藏拥堵播报及其详情
     */
    public void exitRecommendMode() {
        // Clears both reminder cards and relayouts without the card's extra height.
        recommendActive = false;
        setReminderDetailVisible(false);
        setCongestionReminderVisible(false);
        refreshPanelLayout();
    }

    /**
     * Fixed at 63dp and used as the card height in updateTopOffsets, whatever the card's measured
     * height.
     */
    public int getCongestionReminderViewHeight() {
        return (int) AppKeyUtil.dpToPx(context, 63);
    }

    public NaviInfoPanelConfig getNaviInfoPanelConfig() {
        return panelConfig;
    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id; most branches only forward to a listener and do nothing when
        // that listener is missing.
        int viewId = v.getId();
        if (viewId == R.id.pos_view) {//第一条车道图标点击
            if (null != settingListener && null != parallelRoadStatus) {
                settingListener.changeRoadType(parallelRoadStatus.getFirstHintRoadType());
            }
        } else if (viewId == R.id.pos_second_view) {
            if (settingListener != null && parallelRoadStatus != null) {
                settingListener.changeRoadType(parallelRoadStatus.getSecondHintRoadType());
            }
        } else if (viewId == R.id.car_navi_info_back) {//点击底部面板返回键
            // The back text opens the exit confirmation by sliding the exit panel in; the exit
            // text then reports onBackClick.
            slideBottomPanel(true);
        } else if (viewId == R.id.tv_nav_exit) {//退出导航点击
            if (naviInfoListener != null) {
                naviInfoListener.onBackClick();
            }
        } else if (viewId == R.id.tv_nav_cancel) {//取消点击
            slideBottomPanel(false);
        } else if (viewId == R.id.car_navi_info_setting) {//设置按钮被点击
            showSettingView();
        } else if (viewId == R.id.car_navi_continue) {//继续导航点击
            // Restores the navigation layout locally, then tells the setting listener with the
            // value 0.
            naviInfoLayout.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.INVISIBLE);
            continueText.setVisibility(View.INVISIBLE);
            if (settingListener != null) {
                settingListener.continueNavi(0);
            }
        } else if (viewId == R.id.car_navi_pause_tts) {//tts 开关被点击
            // Flips the global TTS switch and redraws so the TTS icon matches.
            if (TtsHelper.getInstance().getTtsEnable()) {
                TtsHelper.getInstance().setTtsEnabled(false);
            } else {
                TtsHelper.getInstance().setTtsEnabled(true);
            }
            refreshTheme();
        } else if (viewId == R.id.preview) {
            if (null == settingListener) {
                return;
            }
            // From any mode other than MODE_OVERVIEW, including the remaining overview, the tap
            // asks for MODE_OVERVIEW; from MODE_OVERVIEW it calls quitEullView. The panel's own
            // mode changes only when setNaviMode is called.
            NaviMode preMode = naviMode;
            if (preMode != NaviMode.MODE_OVERVIEW) {
            	settingListener.onNaviModeChange(NaviMode.MODE_OVERVIEW);
            } else {
            	settingListener.quitEullView();
            }
        } else if (viewId == R.id.car_navi_pause_traffic) {//路况开关被点击
            if (null != mTencentMap) {
                // Toggles map traffic and redraws so the traffic icon matches the new state.
                mTencentMap.setTrafficEnabled(!mTencentMap.isTrafficEnabled());
                refreshTheme();
            }
        } else if (viewId == R.id.car_navi_pause_reroute) {//重新导航
            if (settingListener != null) {
                settingListener.onRerouteClick();
            }
        } else if (viewId == R.id.tv_reminder_detail) {
            if (congestionReminderListener != null) {
                congestionReminderListener.onClickDetail(reminderInfo);
            }
        } else if (viewId == R.id.li_reminder_close) {
            if (congestionReminderListener != null) {
                congestionReminderListener.onClickClose();
            }
        }
    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> routes) {
    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
    }

    @Override
    public void onGpsStrongNotify() {
    }

    @Override
    public void onGpsWeakNotify() {
    }

    @Override
    public void onHideEnlargedIntersection() {
        // Only records the state; the traffic bar and bottom bar update on the next refreshTheme
        // or setTrafficBarVisible.
        enlargedIntersectionShown = false;
    }

    @Override
    public void onHideGuidedLane() {
        // Dropping the lane offset moves the speed view back up at once.
        guidedLaneOffset = 0;
        updateSpeedViewPosition();
    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> arrayList) {
    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> arrayList, RouteChangedReason routeChangedReason) {
    }

    @Override
    public void onRouteRecommend(RecommendRouteInfo recommendRouteInfo) {
        // A new recommendation replaces any shown one and restarts its countdown.
        showRouteRecommend(recommendRouteInfo);
    }

    @Override
    public void onShowEnlargedIntersection(Bitmap bmp) {
        // Like the hide callback, this only sets the flag that later visibility checks read.
        enlargedIntersectionShown = true;
    }

    @Override
    public void onShowGuidedLane(Bitmap bmp) {
        // A null image clears the lane offset just as onHideGuidedLane does.
        if (bmp == null) {
            guidedLaneOffset = 0;
            updateSpeedViewPosition();
            return;
        }

        LaneImageHelper.LaneImageInfo laneImageInfo = LaneImageHelper.analyze(context, bmp);
        if (laneImageInfo.valid) {
            // Example at density 2: a 80px lane image gives 80+20=100px. An invalid analysis keeps
            // the previous offset.
            guidedLaneOffset = (laneImageInfo.height + (int) AppKeyUtil.dpToPx(context, 10));
        }
        updateSpeedViewPosition();
    }

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo info) {
    }

    @Override
    public void onSmartLocEnd() {
    }

    @Override
    public void onSmartLocStart() {
    }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> arrayList) {
    }

    @Override
    public void onUpdateNavigationData(NavigationData info) {
        // Updates the remaining distance and time first; the arrival time is recomputed from the
        // current clock on every update.
        updateRemainInfo(info.getLeftDistance(), info.getLeftTime());

        currentRoadText.setText(info.getCurrentRoadName());

        // 以下依据是否存在限速，来适配限速和当前道路信息的padding
        int limitSpeed = info.getLimitSpeed();
        // A limit of 0 or less hides the limit text and gives the road name equal 6dp padding.
        if (limitSpeed > 0) {
            limitSpeedText.setVisibility(View.VISIBLE);
            limitSpeedText.setText(String.valueOf(limitSpeed));
            currentRoadText.setPadding(roadNamePaddingLimit, 0, roadNamePaddingMin, 0);
        } else {
            limitSpeedText.setVisibility(View.GONE);
            currentRoadText.setPadding(roadNamePaddingMin, 0, roadNamePaddingMin, 0);
        }
        
        if(speedView != null){
        	// Without monitor status, -1 is passed for average speed and remaining distance.
        	TNKSpeedMonitorStatus status = info.getSpeedMonitorStatus();
        	if(status != null){
        		// The remaining distance is converted through AppKeyUtil.convertDistance before
        		// being passed to the speed view.
        		float dis = AppKeyUtil.convertDistance(status.getRemainDistace(), true);
        		speedView.updateSpeed(info.getCurrentSpeed(), info.getLimitSpeed(), status.getAverageSpeed(), dis, info.isSpeedingReminder());
        	}else{
        		speedView.updateSpeed(info.getCurrentSpeed(), info.getLimitSpeed(), -1, -1, info.isSpeedingReminder());
        	}
        }

        // 当前交通拥堵情况布局
        if (trafficBar != null) {
            trafficBar.onUpdateNavigationData(info);
            // After each data update the bar is forced invisible in either overview mode, the same
            // rule the traffic callbacks below apply.
            if (isOverviewMode()) {
                trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onUpdateTraffic(String routeId, int totalDistance, int leftDistance, ArrayList<LatLng> points, ArrayList<TrafficItem> trafficItems, boolean isCurrentRoute) {
        if (trafficBar != null) {
            trafficBar.onUpdateTraffic(routeId, totalDistance, leftDistance, points, trafficItems, isCurrentRoute);
            if (isOverviewMode()) {
                trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus trafficStatus) {
        if (trafficBar != null) {
            trafficBar.onUpdateTraffic(trafficStatus);
            if (isOverviewMode()) {
                trafficBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示及更新拥堵播报的按钮和状态
     * 
     * @param reminder 拥堵播报信息
     */
    public void setCongestionReminderStart(CongestionReminder reminder) {
        // Null reminders, and ones whose shouldShow is false, are ignored and leave the current
        // card as is.
        if (reminder != null && reminder.shouldShow()) {
            // 当拥堵播报显示时，智能推荐自动退出
            recommendActive = false;
            this.reminderInfo = reminder;
            setCongestionReminderVisible(true);
            refreshPanelLayout();
            updateReminderText();
        }
    }

    /**
     * 设置日夜模式
     */
    public void setDayNightMode(DayNightMode dayNightMode) {
        this.dayNightMode = dayNightMode;
        if (settingView != null) {
            settingView.setDayNightMode(dayNightMode);
        }
    }

    public void setDayNightStatus(boolean isAuto) {
        // Sets a static flag shared through DayNightState, then redraws with the resources it now
        // resolves.
        DayNightState.dayNightStatus = isAuto;
        refreshTheme();
    }

    public void setNavPanelHeight(int height) {
        // Stores the height only; nothing moves until refreshPanelLayout. Because updateTopOffsets
        // compares against this value, a later call with the same height leaves the reminder
        // margin unchanged.
        this.navPanelHeight = height;
    }

    public void setNavServiceAreaInfo(TipsDistance info) {
        // Passed straight to the rest-area view; its visibility is set by showRestArea.
        restAreaView.updateServiceArea(info);
    }

    public void setNavTtsMode(NavTtsMode mode) {
        this.navTtsMode = mode;
        if (settingView != null) {
            settingView.setNavTtsMode(mode);
        }
    }

    public void setNaviInfoPanelConfig(NaviInfoPanelConfig config) {
        // Visibility, icons and the speed view are all reapplied through refreshTheme.
        this.panelConfig = config;
        refreshTheme();
    }

    public void setNaviMode(NaviMode naviMode) {
        this.naviMode = naviMode;

        // Any mode change other than MODE_BOUNCE leaves the paused layout.
        if (panelPaused && naviMode != NaviMode.MODE_BOUNCE) {
            hidePauseLayout();
        }

        refreshTheme();
    }

    public void setOnCongestionReminderClickListener(OnCongestionReminderClickListener l) {
        congestionReminderListener = l;
    }

    /**
     * 设置退出导航点击监听
     */
    public void setOnNaviInfoListener(OnNaviInfoListener listener) {
        naviInfoListener = listener;
    }

    public void setOnSettingListener(NaviSettingView.OnSettingListener listener) {
        settingListener = listener;
    }

    public void setRecommendInfoClickListener(OnRecommendInfoClickListener l) {
        recommendClickListener = l;
    }

    public void setTencentMap(TencentMap tencentMap) {
        mTencentMap = tencentMap;
    }

    public void setTrafficBarVisible(boolean visible) {
        // Requests are ignored while the config disables the bar, no config is set, or an enlarged
        // intersection is shown; overview mode is not checked here.
        if (this.panelConfig != null && this.panelConfig.isShowTrafficBar() && !enlargedIntersectionShown) {
            trafficBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
    
    /** Set by the walk and ride views: the panel shows a walk or ride trip. */
    public void setWalkMode(boolean walkMode) {
        this.walkMode = walkMode;
    }

    /**
     * Also applied to a settings view that is already open.
     */
    public void setSettingAlwaysVisible(boolean settingAlways){
    	settingAlwaysVisible = settingAlways;
    	if(settingView != null){
    		settingView.setTtsLayoutVisible(settingAlwaysVisible);
    	}
    }

    private Drawable getDrawableById(int resId) {
        return getResources().getDrawable(resId);
    }

    private void setRoadChangeIcon(ImageView v, int resId) {
        // Hidden when no config is set, the change-road hint is off, or the type had no icon (0).
        if (panelConfig == null || !panelConfig.showChangeRoad || resId == 0) {
            v.setVisibility(GONE);
            return;
        }
        v.setImageDrawable(AppKeyUtil.getDrawable(context, resId));
        v.setVisibility(VISIBLE);
    }

    private void setTrafficBarPosition(int top) {
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) trafficBar.getLayoutParams();
        barParams.topMargin = top;
        trafficBar.setLayoutParams(barParams);

    }

    private void setTrafficPosition(int top) {
        RelativeLayout.LayoutParams trafficParams = (RelativeLayout.LayoutParams) trafficButton.getLayoutParams();

        trafficParams.topMargin = top;
        trafficButton.setLayoutParams(trafficParams);

    }

    /**
     * Bold throughout, with numbers at the big size and units at the small size. It needs the
     * distance to contain 公里 or 米. Example "12公里 1小时5分": spans [0,2) big, [2,4) small, [4,6) big,
     * [6,8) small, [8,9) big, [9,10) small.
     */
    private SpannableString buildDistanceSpan(String distStr, int spSizeBig, int spSizeSmall) {
        SpannableString spStr = new SpannableString(distStr);
        // 剩余公里、小时、分钟加粗，公里、小时、分钟小字号，数值大字号
        int idx0, idx1, idx2, idx3, idx4, idx6;
        idx0 = distStr.indexOf(distStr.contains("公里") ? "公里" : "米");
        idx1 = distStr.contains("公里") ? idx0 + 2 : idx0 + 1;
        idx2 = distStr.contains("小时") ? distStr.indexOf("小时") : -1;
        idx3 = idx2 != -1 ? idx2 + 2 : -1;
        idx4 = distStr.contains("分") ? distStr.indexOf("分") : -1;
        idx6 = distStr.length();
        // 里程部分
        applySpan(spStr, 0, idx0, spSizeBig);
        applySpan(spStr, idx0, idx1, spSizeSmall);
        // 小时部分
        if (distStr.contains("小时")) {
            applySpan(spStr, idx1, idx2, spSizeBig);
            applySpan(spStr, idx2, idx3, spSizeSmall);
        }
        // 分钟部分
        if (distStr.contains("分")) {
            // With no hour part, the minute number begins right after the distance unit.
            applySpan(spStr, idx2 != -1 ? idx3 : idx1, idx4, spSizeBig);
            applySpan(spStr, idx4, idx6, spSizeSmall);
        }
        return spStr;
    }

    /**
     * Example "预计 9:05 到达": [0,2) at 16, [2,8) at 18 (space, time, space), [8,10) at 16.
     */
    private SpannableString buildArriveTimeSpan(String titStr) {
        SpannableString spStr = new SpannableString(titStr);
        // 全部加粗，“预计”“到达”小字号，时间大字号
        int idx0, idx1, idx2, idx3;
        idx0 = 0;
        idx1 = titStr.indexOf("预计") + 2;
        idx2 = titStr.indexOf("到达");
        idx3 = titStr.length();
        applySpan(spStr, idx0, idx1, 16);
        applySpan(spStr, idx1, idx2, 18);
        applySpan(spStr, idx2, idx3, 16);
        return spStr;
    }

    /**
     * Sizes are in dp because the size span is built with dip=true; every range is also made bold.
     */
    private void applySpan(SpannableString spStr, int start, int end, int spSize) {
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(spSize, true);
        spStr.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan span1 = new StyleSpan(android.graphics.Typeface.BOLD);
        spStr.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
