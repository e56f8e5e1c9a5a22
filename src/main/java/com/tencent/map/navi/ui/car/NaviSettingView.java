/*
 * Settings panel that inflates a layout with three radio groups (navigation view mode, day/night
 * theme, voice prompt mode) and a close button, and forwards what the user picks to one
 * OnSettingListener. The public set* methods push outside state into the radio buttons. Checking a
 * button inside a RadioGroup fires that group's change listener, so these setters can also reach
 * the listener whenever the selection actually changes. Every selection handler and every setter
 * ends in refreshTheme, which re-skins the whole panel for the current day/night state. The panel
 * consumes all touches that reach it.
 */
package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.DayNightState;

/**
 * 导航页面设置面板
 *
 */

public class NaviSettingView extends RelativeLayout {

    /**
     * Receiver of panel events; it is null until setSettingCallback is called, and while it is
     * null each radio handler returns early without notifying or refreshing the theme.
     */
    public static interface OnSettingListener {
        public void onClose();

        public void changeRoadType(int index);

        public void continueNavi(int index);

        public void quitEullView();

        public void onRerouteClick();

        public void onNaviModeChange(NaviMode naviMode);

        public void onDayNightModeChange(DayNightMode darkMode);
        
        public void onNaviTtsModeChange(NavTtsMode navTtsMode);

    }

    private TextView titleText, ttsModeText, dayNightModeText, naviModeText;

    private ImageView closeButton;

    private OnSettingListener settingListener;

    private Context context;

    private RadioGroup naviModeGroup, dayNightRadioGroup, ttsModeGroup;
    
    private RadioButton naviMode3dButton, naviModeNorthButton,

    dayModeButton, nightModeButton, autoModeButton,
    
    ttsSilentButton, ttsConciseButton, ttsNormalButton;
    
    private LinearLayout modeLayout, ttsLayout;
    
    /**
     * Last known voice mode, used to drop duplicate notifications. setNavTtsMode writes it before
     * checking a button, so a change made in code does not echo back to the listener.
     */
    private NavTtsMode ttsMode = NavTtsMode.MODE_TTS_NORMAL; // 默认为正常模式
    
    private View dayNightModeLayout;

    public NaviSettingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Must run after the context field is assigned, because inflate and the later DayNightState
     * lookups use it; views are found by id in the inflated layout and the listeners are attached
     * afterwards.
     */
    private void init() {
        inflate(context, R.layout.navi_setting_layout, this);

        titleText = (TextView)findViewById(R.id.navi_common_settings_text);
        closeButton = (ImageView)findViewById(R.id.navi_common_settings_close);
		
		dayModeButton = (RadioButton)findViewById(R.id.day_mode);
        
        nightModeButton = (RadioButton)findViewById(R.id.night_mode);
        autoModeButton = (RadioButton)findViewById(R.id.auto_mode);
        dayNightRadioGroup = (RadioGroup)findViewById(R.id.day_night_radio);
        dayNightModeLayout = findViewById(R.id.day_night_mode);
        
        naviMode3dButton = (RadioButton)findViewById(R.id.navi_mode_3d);
        naviModeNorthButton = (RadioButton)findViewById(R.id.navi_mode_north);

        naviModeGroup = (RadioGroup)findViewById(R.id.navi_mode_view_group);

        dayNightModeText = (TextView)findViewById(R.id.day_night_mode_text);
        naviModeText = (TextView)findViewById(R.id.navi_mode_text);
        
        ttsLayout = (LinearLayout)findViewById(R.id.setting_nav_tts_layout);
        ttsModeGroup = (RadioGroup)findViewById(R.id.navi_tts_mode_view_group);
        ttsSilentButton = (RadioButton)findViewById(R.id.navi_tts_mode_silent);
        ttsConciseButton = (RadioButton)findViewById(R.id.navi_tts_mode_concise);
        ttsNormalButton = (RadioButton)findViewById(R.id.navi_tts_mode_normal);
        ttsModeText = (TextView) findViewById(R.id.navi_tts_mode_text);
        
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onClose();
                }
            }
        });

        // Maps the checked id to a NaviMode; an id matching neither button sends nothing but still
        // refreshes the theme.
        naviModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    return;
                }

                if (checkedId == R.id.navi_mode_3d) {
                    settingListener.onNaviModeChange(NaviMode.MODE_3DCAR_TOWARDS_UP);
                } else if (checkedId == R.id.navi_mode_north) {
                    settingListener.onNaviModeChange(NaviMode.MODE_2DMAP_TOWARDS_NORTH);
                }
                refreshTheme();
            }
        });
        
        // Any id other than day or night falls through to AUTO_MODE, including -1 when the group
        // has been cleared.
        dayNightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    return;
                }

               if (checkedId == R.id.day_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.DAY_MODE);
                } else if (checkedId == R.id.night_mode) {
                    settingListener.onDayNightModeChange(DayNightMode.NIGHT_MODE);
                } else {
                    settingListener.onDayNightModeChange(DayNightMode.AUTO_MODE);
                }
                refreshTheme();
            }
        });

        ttsModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (settingListener == null) {
                    return;
                }
                NavTtsMode tempTtsMode = NavTtsMode.MODE_TTS_NORMAL;
                if(checkedId == R.id.navi_tts_mode_silent){
                    tempTtsMode = NavTtsMode.MODE_TTS_SILENT;
                }else if(checkedId == R.id.navi_tts_mode_concise){
                    tempTtsMode = NavTtsMode.MODE_TTS_CONCISE;
                }else{
                    tempTtsMode = NavTtsMode.MODE_TTS_NORMAL;
                }
                // Notifies only on a real change. Example: setNavTtsMode(MODE_TTS_SILENT) sets
                // ttsMode to SILENT, then checking the silent button makes tempTtsMode SILENT too,
                // so the two are equal and no callback fires.
                if(ttsMode != tempTtsMode){
                    ttsMode = tempTtsMode;
                    settingListener.onNaviTtsModeChange(ttsMode);
                }
                refreshTheme();
            }
        });
        
        modeLayout = (LinearLayout)findViewById(R.id.setting_mode_layout);
    }
    
    // 黑夜模式切换
    private void setRadioBtnBg(RadioButton btn) {
		btn.setTextColor(getResources().getColor(
				DayNightState.getColorResId(
						context, btn.isChecked() ? R.color.tencent_car_navi_setting_text_color_ratio_checked:R.color.tencent_car_navi_setting_text_color_ratio_unchecked)));
        if(btn.isChecked())
        	btn.setBackgroundResource(DayNightState.getDrawableResId(
        			context, R.drawable.radio_bg));
        else 
        	btn.setBackgroundResource(R.drawable.trans_bg);
    }
    
    /**
     * Reapplies every colour and background by passing a base resource id to DayNightState, which
     * returns the id for the current state. It has to run after any check change, because each
     * button's look depends on isChecked.
     */
    public void refreshTheme(){
         titleText.setTextColor(getResources().getColor(DayNightState.getColorResId(context, R.color.tencent_car_navi_setting_text_color_main)));
         closeButton.setImageDrawable(getResources().getDrawable(DayNightState.getDrawableResId(context, R.drawable.car_navi_setting_close)));
         
         dayNightModeText.setTextColor(getResources().getColor(DayNightState.getColorResId(context, R.color.tencent_car_navi_setting_text_color_main)));
         dayNightRadioGroup.setBackgroundResource(DayNightState.getDrawableResId(context, R.drawable.navi_modle_type_bg));
         setRadioBtnBg(dayModeButton);  // 白天按钮设置
         setRadioBtnBg(nightModeButton); // 黑夜按钮设置
         setRadioBtnBg(autoModeButton); // 自动按钮设置
         
         naviModeText.setTextColor(getResources().getColor(DayNightState.getColorResId(context, R.color.tencent_car_navi_setting_text_color_main)));
         naviModeGroup.setBackgroundResource(DayNightState.getDrawableResId(context, R.drawable.navi_modle_type_bg));
         setRadioBtnBg(naviMode3dButton); // 汽车模式
         setRadioBtnBg(naviModeNorthButton);  // 地图模式
         
         ttsModeText.setTextColor(getResources().getColor(DayNightState.getColorResId(context, R.color.tencent_car_navi_setting_text_color_main)));
         ttsModeGroup.setBackgroundResource(DayNightState.getDrawableResId(context, R.drawable.navi_modle_type_bg));
         setRadioBtnBg(ttsSilentButton); // 静音模式
         setRadioBtnBg(ttsConciseButton);  // 简洁模式
         setRadioBtnBg(ttsNormalButton); // 正常模式
         
         modeLayout.setBackground(getResources().getDrawable(DayNightState.getDrawableResId(context, R.drawable.navi_setting_content_bg)));
         setBackground(getResources().getDrawable(DayNightState.getDrawableResId(context, R.drawable.navi_setting_panel_bg)));
    }
    
    
    /**
     * A switch on an enum calls ordinal(), so a null mode throws NullPointerException. If the
     * check changes and a listener is set, the group handler sends onDayNightModeChange and
     * refreshes once, and the call below refreshes again.
     */
    public void setDayNightMode(DayNightMode darkMode) {
        switch (darkMode) {
        case DAY_MODE:
            dayModeButton.setChecked(true);
            break;
        case NIGHT_MODE:
            nightModeButton.setChecked(true);
            break;
        case AUTO_MODE:
            autoModeButton.setChecked(true);
            break;
        }
        refreshTheme();
    }
    
    /**
     * 设置语音播报
     */
    public void setNavTtsMode(NavTtsMode mode) {
        // Stored before the button is checked so that the handler's comparison suppresses the
        // callback for this update.
        ttsMode = mode;
        if (mode == NavTtsMode.MODE_TTS_SILENT) {
            ttsSilentButton.setChecked(true);
        } else if (mode == NavTtsMode.MODE_TTS_CONCISE) {
            ttsConciseButton.setChecked(true);
        } else{
            ttsNormalButton.setChecked(true);
        }
        refreshTheme();
    }

    public void setNaviMode(NaviMode naviMode) {
        // Any value other than MODE_3DCAR_TOWARDS_UP, null included, selects the north-up button.
        if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            naviMode3dButton.setChecked(true);
        } else{
            naviModeNorthButton.setChecked(true);
        }
        refreshTheme();
    }

    /**
     * Passing null turns the callbacks off again, since every handler checks for null first.
     */
    public void setSettingCallback(OnSettingListener l) {
        settingListener = l;
    }
    
    /**
     * Returning true claims every touch event that reaches the panel, so taps on its empty areas
     * go no further.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    // true hides the TTS layout
    public void setTtsLayoutVisible(boolean showTts) {
        if (ttsLayout != null) {
            ttsLayout.setVisibility(showTts ? View.GONE : View.VISIBLE);
        }
    }

    // true hides the day/night layout
    public void setDayNightModeVisible(boolean visible){
        // Besides toggling the layout, this relabels the 3D button differently for each flag
        // value; the north button gets the same label in both branches.
        dayNightModeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        if(visible){
            naviMode3dButton.setText("路线朝前");
            naviModeNorthButton.setText("正北朝上");
        }else{
            naviMode3dButton.setText("跟随车头");
            naviModeNorthButton.setText("正北朝上");
        }
    }

}
