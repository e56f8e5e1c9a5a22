/*
 * Holds named int compile-time constants, which the Java compiler copies into every class that
 * reads them, so a changed value reaches other classes only after they are recompiled. Values rise
 * strictly from 2131296256 as the names rise in ASCII order, so no two entries share a value.
 */
package com.common.library;

public final class R$integer {
  /**
   * Lowest value in the class; the highest, on the last entry, is 2131296287.
   */
  public static final int abc_config_activityDefaultDur = 2131296256;

  public static final int abc_config_activityShortDur = 2131296257;

  public static final int app_bar_elevation_anim_duration = 2131296258;

  public static final int bottom_sheet_slide_duration = 2131296259;

  public static final int cancel_button_image_alpha = 2131296260;

  public static final int click_limit_tag_view = 2131296261;

  /**
   * 2131296262 is skipped: the entry above holds 2131296261 and this one 2131296263, so a value
   * cannot be found by adding one to its neighbor.
   */
  public static final int config_tooltipAnimTime = 2131296263;

  public static final int design_snackbar_text_max_lines = 2131296264;

  public static final int design_tab_indicator_anim_duration_ms = 2131296265;

  /**
   * Likewise, 2131296266 has no name, between 2131296265 above and 2131296267 here.
   */
  public static final int hide_password_duration = 2131296267;

  public static final int material_motion_duration_long_1 = 2131296268;

  public static final int material_motion_duration_long_2 = 2131296269;

  public static final int material_motion_duration_medium_1 = 2131296270;

  public static final int material_motion_duration_medium_2 = 2131296271;

  public static final int material_motion_duration_short_1 = 2131296272;

  public static final int material_motion_duration_short_2 = 2131296273;

  public static final int material_motion_path = 2131296274;

  public static final int mtrl_badge_max_character_count = 2131296275;

  public static final int mtrl_btn_anim_delay_ms = 2131296276;

  public static final int mtrl_btn_anim_duration_ms = 2131296277;

  public static final int mtrl_calendar_header_orientation = 2131296278;

  public static final int mtrl_calendar_selection_text_lines = 2131296279;

  public static final int mtrl_calendar_year_selector_span = 2131296280;

  public static final int mtrl_card_anim_delay_ms = 2131296281;

  public static final int mtrl_card_anim_duration_ms = 2131296282;

  public static final int mtrl_chip_anim_duration = 2131296283;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131296284;

  public static final int show_password_duration = 2131296285;

  public static final int status_bar_notification_info_maxnum = 2131296286;

  public static final int ucrop_progress_loading_anim_time = 2131296287;

  /**
   * The only constructor is private, so outside code cannot create an instance and reads the
   * fields statically.
   */
  private R$integer() {}
}
