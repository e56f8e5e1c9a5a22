/*
 * Maps each name to an int compile-time constant, which the compiler inlines into every class that
 * reads it. Values rise strictly from 2131558400 to 2131558493 as the names rise in ASCII order,
 * so none repeats. All of them sit above the largest R$layout value, 2131427626.
 */
package com.common.library;

public final class R$mipmap {
  /**
   * The base_ entries run from 2131558400 to 2131558435 with no gap, thirty-six values. The
   * base_icon_ names follow base_ic_white_right because '_' sorts before 'o'.
   */
  public static final int base_app_logo = 2131558400;

  public static final int base_end_adreess = 2131558401;

  public static final int base_ic_add = 2131558402;

  public static final int base_ic_check_no = 2131558403;

  public static final int base_ic_check_yes = 2131558404;

  public static final int base_ic_choose = 2131558405;

  public static final int base_ic_clear_edit = 2131558406;

  public static final int base_ic_close = 2131558407;

  public static final int base_ic_customer = 2131558408;

  public static final int base_ic_del = 2131558409;

  public static final int base_ic_del_close = 2131558410;

  public static final int base_ic_down = 2131558411;

  public static final int base_ic_head = 2131558412;

  public static final int base_ic_next = 2131558413;

  public static final int base_ic_no_choose = 2131558414;

  public static final int base_ic_no_data = 2131558415;

  public static final int base_ic_pay_ali = 2131558416;

  public static final int base_ic_pay_balance = 2131558417;

  public static final int base_ic_pay_bank = 2131558418;

  public static final int base_ic_pay_score = 2131558419;

  public static final int base_ic_pay_wx = 2131558420;

  public static final int base_ic_right = 2131558421;

  public static final int base_ic_select_circle = 2131558422;

  public static final int base_ic_select_gou = 2131558423;

  public static final int base_ic_success = 2131558424;

  public static final int base_ic_upload = 2131558425;

  public static final int base_ic_white_right = 2131558426;

  public static final int base_icon_arrow_small = 2131558427;

  public static final int base_icon_back_black = 2131558428;

  public static final int base_icon_back_white = 2131558429;

  public static final int base_icon_circle = 2131558430;

  public static final int base_icon_dialog_exit = 2131558431;

  public static final int base_icon_indicator = 2131558432;

  public static final int base_icon_web_close = 2131558433;

  public static final int base_icon_wxchat = 2131558434;

  public static final int base_start_adreess = 2131558435;

  /**
   * default_notification_icon through ic_next continue contiguously, from 2131558436 to
   * 2131558441.
   */
  public static final int default_notification_icon = 2131558436;

  public static final int dialog_close_icon = 2131558437;

  public static final int gameback = 2131558438;

  public static final int ic_app_logo = 2131558439;

  public static final int ic_arrow_left = 2131558440;

  public static final int ic_next = 2131558441;

  /**
   * Twenty-two values, 2131558442 through 2131558463, have no name between ic_next and p_pwd_hide.
   */
  public static final int p_pwd_hide = 2131558464;

  public static final int p_pwd_show = 2131558465;

  /**
   * The report_task_ic_ entries and the request_window and result_window entries continue
   * contiguously, from 2131558466 to 2131558474.
   */
  public static final int report_task_ic_accident = 2131558466;

  public static final int report_task_ic_congestion = 2131558467;

  public static final int report_task_ic_road_close = 2131558468;

  public static final int report_task_ic_roadworks = 2131558469;

  public static final int report_task_ic_traffic_control = 2131558470;

  public static final int report_task_ic_voice = 2131558471;

  public static final int request_window_close = 2131558472;

  public static final int request_window_fail = 2131558473;

  public static final int result_window_suc_white = 2131558474;

  /**
   * Seven values, 2131558475 through 2131558481, are skipped before this entry.
   */
  public static final int tnk_bg_congestion_right_lower = 2131558482;

  public static final int tnk_ic_traffic_light_12_fff_normal = 2131558483;

  /**
   * tnk_smart_location_00 to _09 take 2131558484 to 2131558493, so suffix n maps to 2131558484 +
   * n; for example, _07 is 2131558491.
   */
  public static final int tnk_smart_location_00 = 2131558484;

  public static final int tnk_smart_location_01 = 2131558485;

  public static final int tnk_smart_location_02 = 2131558486;

  public static final int tnk_smart_location_03 = 2131558487;

  public static final int tnk_smart_location_04 = 2131558488;

  public static final int tnk_smart_location_05 = 2131558489;

  public static final int tnk_smart_location_06 = 2131558490;

  public static final int tnk_smart_location_07 = 2131558491;

  public static final int tnk_smart_location_08 = 2131558492;

  public static final int tnk_smart_location_09 = 2131558493;

  /**
   * The sole constructor is private, so the class cannot be instantiated from outside, and its
   * constants are reached through the class name.
   */
  private R$mipmap() {}
}
