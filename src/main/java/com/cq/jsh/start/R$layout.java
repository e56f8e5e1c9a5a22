/*
 * Maps each layout resource name to a fixed int ID, so Java code can pass the constant to Android
 * calls that take a layout resource ID, such as setContentView or LayoutInflater.inflate. The
 * class holds only static final int fields with literal values and a private constructor. It has
 * no behavior, no shared mutable state and no call order to respect. The 299 IDs run from
 * 2131427328 to 2131427626, each exactly one above the field before it. The names are sorted in
 * ASCII order, so a name's place in the list and its ID rise together.
 */
package com.cq.jsh.start;

/**
 * Final, with only a private constructor, so the class works purely as a namespace of constants.
 * It can be neither subclassed nor instantiated from outside, and every use goes through the
 * static fields.
 */
public final class R$layout {

    /**
     * Replaces the implicit public constructor so no other class can create an instance. An
     * instance would carry no data anyway, because every field is static.
     */
    private R$layout() {
    }

    /**
     * Each field is static final int with a literal initializer, which makes it a constant
     * variable under Java rules. The compiler copies the value into every class that reads it, so
     * changing a number here does not reach already compiled callers until they are rebuilt. The
     * same property lets these names serve as switch case labels. This first field holds the
     * lowest ID, so any field's value is 2131427328 plus its zero-based position in the list.
     */
    public static final int _xpopup_adapter_text = 2131427328;
    /**
     * Underscore-prefixed names come first because '_' (code 95) sorts before every lowercase
     * letter (97 to 122) in ASCII order. This second entry is therefore 2131427328 + 1 =
     * 2131427329.
     */
    public static final int _xpopup_adapter_text_match = 2131427329;
    public static final int _xpopup_attach_impl_list = 2131427330;
    public static final int _xpopup_attach_popup_view = 2131427331;
    public static final int _xpopup_bottom_impl_list = 2131427332;
    public static final int _xpopup_bottom_popup_view = 2131427333;
    public static final int _xpopup_bubble_attach_popup_view = 2131427334;
    public static final int _xpopup_center_impl_confirm = 2131427335;
    public static final int _xpopup_center_impl_list = 2131427336;
    public static final int _xpopup_center_impl_loading = 2131427337;
    public static final int _xpopup_center_popup_view = 2131427338;
    public static final int _xpopup_divider = 2131427339;
    public static final int _xpopup_drawer_popup_view = 2131427340;
    public static final int _xpopup_fullscreen_popup_view = 2131427341;
    public static final int _xpopup_image_viewer_popup_view = 2131427342;
    public static final int _xpopup_partshadow_popup_view = 2131427343;
    /**
     * Last of the 17 underscore-prefixed entries: position 16, so 2131427328 + 16 = 2131427344.
     */
    public static final int _xpopup_position_popup_view = 2131427344;
    /**
     * The abc_ group starts at position 17, giving 2131427328 + 17 = 2131427345, which is the
     * value shown. The uniform step of one means a field's ID can be checked from its position
     * without reading the rest of the file.
     */
    public static final int abc_action_bar_title_item = 2131427345;
    public static final int abc_action_bar_up_container = 2131427346;
    public static final int abc_action_menu_item_layout = 2131427347;
    public static final int abc_action_menu_layout = 2131427348;
    public static final int abc_action_mode_bar = 2131427349;
    public static final int abc_action_mode_close_item_material = 2131427350;
    public static final int abc_activity_chooser_view = 2131427351;
    public static final int abc_activity_chooser_view_list_item = 2131427352;
    public static final int abc_alert_dialog_button_bar_material = 2131427353;
    public static final int abc_alert_dialog_material = 2131427354;
    public static final int abc_alert_dialog_title_material = 2131427355;
    public static final int abc_cascading_menu_item_layout = 2131427356;
    public static final int abc_dialog_title_material = 2131427357;
    public static final int abc_expanded_menu_layout = 2131427358;
    public static final int abc_list_menu_item_checkbox = 2131427359;
    public static final int abc_list_menu_item_icon = 2131427360;
    public static final int abc_list_menu_item_layout = 2131427361;
    public static final int abc_list_menu_item_radio = 2131427362;
    public static final int abc_popup_menu_header_item_layout = 2131427363;
    public static final int abc_popup_menu_item_layout = 2131427364;
    public static final int abc_screen_content_include = 2131427365;
    public static final int abc_screen_simple = 2131427366;
    public static final int abc_screen_simple_overlay_action_mode = 2131427367;
    public static final int abc_screen_toolbar = 2131427368;
    /**
     * The digit in "icons_2line" is part of the name only and has no effect on the value. The ID
     * is still its position, 41, added to the base: 2131427369.
     */
    public static final int abc_search_dropdown_item_icons_2line = 2131427369;
    public static final int abc_search_view = 2131427370;
    public static final int abc_select_dialog_material = 2131427371;
    public static final int abc_tooltip = 2131427372;
    /**
     * Position 45, so 2131427328 + 45 = 2131427373. A new field must take a value that no other
     * field in this class uses, or two layout names would resolve to the same ID.
     */
    public static final int activity_endisable_service = 2131427373;
    public static final int activity_record = 2131427374;
    /**
     * The base_ group spans 31 consecutive IDs, from 2131427375 here to 2131427405 at
     * base_view_title.
     */
    public static final int base_activity_paging_list = 2131427375;
    public static final int base_dialog_attach = 2131427376;
    public static final int base_dialog_center = 2131427377;
    public static final int base_dialog_center_img = 2131427378;
    public static final int base_dialog_date_interval = 2131427379;
    public static final int base_dialog_date_single = 2131427380;
    public static final int base_dialog_loading_progress = 2131427381;
    public static final int base_dialog_share = 2131427382;
    public static final int base_dialog_time_interval = 2131427383;
    public static final int base_dialog_tip = 2131427384;
    public static final int base_dialog_version_update = 2131427385;
    public static final int base_fragment_paging_list = 2131427386;
    public static final int base_item_add_photo = 2131427387;
    public static final int base_item_attach = 2131427388;
    public static final int base_item_dailog_header = 2131427389;
    public static final int base_item_pay_type = 2131427390;
    /**
     * A name that is a prefix of another sorts first. base_item_pay_type therefore precedes
     * base_item_pay_type_1, and their IDs 2131427390 and 2131427391 differ by one.
     */
    public static final int base_item_pay_type_1 = 2131427391;
    public static final int base_item_share = 2131427392;
    public static final int base_layout_item_arrow = 2131427393;
    public static final int base_loading_layout_empty = 2131427394;
    public static final int base_loading_layout_error = 2131427395;
    public static final int base_loading_layout_loading = 2131427396;
    public static final int base_setnotify_permssion_dialog = 2131427397;
    public static final int base_simple_app_title_layout = 2131427398;
    public static final int base_simple_imagelayout = 2131427399;
    public static final int base_simple_title_layout = 2131427400;
    public static final int base_simple_title_text = 2131427401;
    public static final int base_view_load_more = 2131427402;
    public static final int base_view_pay_type = 2131427403;
    public static final int base_view_sidebar_layout = 2131427404;
    public static final int base_view_title = 2131427405;
    /**
     * Position 78, so 2131427328 + 78 = 2131427406. It is the only entry between the base_ and
     * car_ groups, since "br" sorts after "ba" and before "ca".
     */
    public static final int brvah_quick_view_load_more = 2131427406;
    /**
     * The car_ group opens at position 79, giving 2131427407.
     */
    public static final int car_congestion_reminder_detail_layout = 2131427407;
    public static final int car_congestion_reminder_layout = 2131427408;
    public static final int car_navi_info_layout = 2131427409;
    public static final int car_navi_info_pause_layout = 2131427410;
    public static final int car_navi_info_recommend_route = 2131427411;
    public static final int car_navi_reset_area_layout = 2131427412;
    public static final int car_traffic_bubble_layout = 2131427413;
    public static final int custom_dialog = 2131427414;
    public static final int design_bottom_navigation_item = 2131427415;
    public static final int design_bottom_sheet_dialog = 2131427416;
    public static final int design_layout_snackbar = 2131427417;
    public static final int design_layout_snackbar_include = 2131427418;
    public static final int design_layout_tab_icon = 2131427419;
    public static final int design_layout_tab_text = 2131427420;
    public static final int design_menu_item_action_area = 2131427421;
    public static final int design_navigation_item = 2131427422;
    public static final int design_navigation_item_header = 2131427423;
    public static final int design_navigation_item_separator = 2131427424;
    public static final int design_navigation_item_subheader = 2131427425;
    public static final int design_navigation_menu = 2131427426;
    public static final int design_navigation_menu_item = 2131427427;
    public static final int design_text_input_end_icon = 2131427428;
    public static final int design_text_input_start_icon = 2131427429;
    /**
     * The dialog_footer_style_ names sort before dialog_header_style_ because 'f' precedes 'h'.
     */
    public static final int dialog_footer_style_1 = 2131427430;
    public static final int dialog_footer_style_2 = 2131427431;
    public static final int dialog_footer_style_3 = 2131427432;
    public static final int dialog_header_style_1 = 2131427433;
    public static final int dialog_header_style_2 = 2131427434;
    public static final int dialog_header_style_3 = 2131427435;
    /**
     * dialog_header_style_default follows _style_3 because digits (48 to 57) sort before letters.
     * Its ID is 2131427436, at position 108.
     */
    public static final int dialog_header_style_default = 2131427436;
    /**
     * Position 109, so 2131427437. "hw" sorts after "dialog" and before "include" by first letter.
     */
    public static final int hwpush_trans_activity = 2131427437;
    public static final int include_title = 2131427438;
    public static final int jpush_inapp_banner = 2131427439;
    public static final int jpush_popwin_layout = 2131427440;
    public static final int jpush_webview_layout = 2131427441;
    /**
     * The 14 material_ entries, 2131427442 to 2131427455, come before milestones_marker_layout.
     * That entry in turn comes before the mtrl_ group, since "ma" < "mi" < "mt" in ASCII.
     */
    public static final int material_chip_input_combo = 2131427442;
    public static final int material_clock_display = 2131427443;
    public static final int material_clock_display_divider = 2131427444;
    public static final int material_clock_period_toggle = 2131427445;
    public static final int material_clock_period_toggle_land = 2131427446;
    public static final int material_clockface_textview = 2131427447;
    public static final int material_clockface_view = 2131427448;
    public static final int material_radial_view_group = 2131427449;
    public static final int material_textinput_timepicker = 2131427450;
    public static final int material_time_chip = 2131427451;
    public static final int material_time_input = 2131427452;
    public static final int material_timepicker = 2131427453;
    public static final int material_timepicker_dialog = 2131427454;
    public static final int material_timepicker_textinput_display = 2131427455;
    /**
     * Position 128, so 2131427328 + 128 = 2131427456. It sits between the material_ and mtrl_
     * groups by the sort order noted above.
     */
    public static final int milestones_marker_layout = 2131427456;
    /**
     * The mtrl_ group runs from 2131427457 to 2131427485, which is 29 IDs.
     */
    public static final int mtrl_alert_dialog = 2131427457;
    public static final int mtrl_alert_dialog_actions = 2131427458;
    public static final int mtrl_alert_dialog_title = 2131427459;
    public static final int mtrl_alert_select_dialog_item = 2131427460;
    public static final int mtrl_alert_select_dialog_multichoice = 2131427461;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131427462;
    public static final int mtrl_calendar_day = 2131427463;
    public static final int mtrl_calendar_day_of_week = 2131427464;
    public static final int mtrl_calendar_days_of_week = 2131427465;
    public static final int mtrl_calendar_horizontal = 2131427466;
    public static final int mtrl_calendar_month = 2131427467;
    public static final int mtrl_calendar_month_labeled = 2131427468;
    public static final int mtrl_calendar_month_navigation = 2131427469;
    public static final int mtrl_calendar_months = 2131427470;
    public static final int mtrl_calendar_vertical = 2131427471;
    public static final int mtrl_calendar_year = 2131427472;
    public static final int mtrl_layout_snackbar = 2131427473;
    public static final int mtrl_layout_snackbar_include = 2131427474;
    public static final int mtrl_navigation_rail_item = 2131427475;
    public static final int mtrl_picker_actions = 2131427476;
    public static final int mtrl_picker_dialog = 2131427477;
    public static final int mtrl_picker_fullscreen = 2131427478;
    public static final int mtrl_picker_header_dialog = 2131427479;
    public static final int mtrl_picker_header_fullscreen = 2131427480;
    public static final int mtrl_picker_header_selection_text = 2131427481;
    public static final int mtrl_picker_header_title_text = 2131427482;
    public static final int mtrl_picker_header_toggle = 2131427483;
    public static final int mtrl_picker_text_input_date = 2131427484;
    public static final int mtrl_picker_text_input_date_range = 2131427485;
    /**
     * The navi_ group covers positions 158 to 160, IDs 2131427486 to 2131427488.
     */
    public static final int navi_report_popwindow = 2131427486;
    public static final int navi_report_task_activity = 2131427487;
    public static final int navi_setting_layout = 2131427488;
    /**
     * The notification_ group holds 15 IDs, from 2131427489 to 2131427503.
     */
    public static final int notification_action = 2131427489;
    public static final int notification_action_tombstone = 2131427490;
    public static final int notification_media_action = 2131427491;
    public static final int notification_media_cancel_action = 2131427492;
    public static final int notification_template_big_media = 2131427493;
    public static final int notification_template_big_media_custom = 2131427494;
    public static final int notification_template_big_media_narrow = 2131427495;
    public static final int notification_template_big_media_narrow_custom = 2131427496;
    public static final int notification_template_custom_big = 2131427497;
    public static final int notification_template_icon_group = 2131427498;
    public static final int notification_template_lines_media = 2131427499;
    public static final int notification_template_media = 2131427500;
    public static final int notification_template_media_custom = 2131427501;
    public static final int notification_template_part_chronometer = 2131427502;
    public static final int notification_template_part_time = 2131427503;
    /**
     * The order_ group starts at position 176, giving 2131427504, and runs through
     * order_navigation_speed_style at 2131427518.
     */
    public static final int order_activity_detail = 2131427504;
    public static final int order_activity_map = 2131427505;
    public static final int order_activity_navi = 2131427506;
    public static final int order_activity_route_map = 2131427507;
    public static final int order_activity_send_commit = 2131427508;
    public static final int order_activity_tui_detail = 2131427509;
    public static final int order_dialog_choose_time = 2131427510;
    public static final int order_fragment_home = 2131427511;
    public static final int order_item_choose_time = 2131427512;
    public static final int order_item_goods = 2131427513;
    public static final int order_item_home = 2131427514;
    public static final int order_item_route_map = 2131427515;
    public static final int order_item_shop = 2131427516;
    public static final int order_navigation_panel_style = 2131427517;
    public static final int order_navigation_speed_style = 2131427518;
    public static final int pager_navigator_layout = 2131427519;
    public static final int pager_navigator_layout_no_scroll = 2131427520;
    public static final int poi_search_layout = 2131427521;
    /**
     * The ps_ group holds 22 consecutive IDs, from 2131427522 to 2131427543.
     */
    public static final int ps_activity_container = 2131427522;
    public static final int ps_album_folder_item = 2131427523;
    public static final int ps_alert_dialog = 2131427524;
    public static final int ps_bottom_nav_bar = 2131427525;
    public static final int ps_common_dialog = 2131427526;
    public static final int ps_complete_selected_layout = 2131427527;
    public static final int ps_custom_preview_image = 2131427528;
    public static final int ps_dialog_camera_selected = 2131427529;
    public static final int ps_empty = 2131427530;
    public static final int ps_fragment_preview = 2131427531;
    public static final int ps_fragment_selector = 2131427532;
    public static final int ps_item_grid_audio = 2131427533;
    public static final int ps_item_grid_camera = 2131427534;
    public static final int ps_item_grid_image = 2131427535;
    public static final int ps_item_grid_video = 2131427536;
    public static final int ps_preview_audio = 2131427537;
    public static final int ps_preview_gallery_item = 2131427538;
    public static final int ps_preview_image = 2131427539;
    public static final int ps_preview_video = 2131427540;
    public static final int ps_remind_dialog = 2131427541;
    public static final int ps_title_bar = 2131427542;
    public static final int ps_window_folder = 2131427543;
    public static final int push_download_notification_layout = 2131427544;
    public static final int push_expandable_big_image_notification = 2131427545;
    public static final int push_expandable_big_text_notification = 2131427546;
    public static final int push_notification = 2131427547;
    public static final int push_notification_large = 2131427548;
    public static final int push_notification_middle = 2131427549;
    /**
     * The f6 to f9 suffixes sort as single characters, so their order matches their digits. The
     * IDs run 2131427550 to 2131427553.
     */
    public static final int push_pure_pic_notification_f6 = 2131427550;
    public static final int push_pure_pic_notification_f7 = 2131427551;
    public static final int push_pure_pic_notification_f8 = 2131427552;
    public static final int push_pure_pic_notification_f9 = 2131427553;
    /**
     * f9_275 and f9_337 follow f9 by the prefix rule. Their numeric suffixes do not affect the ID,
     * which is simply the next integer: position 226 gives 2131427554.
     */
    public static final int push_pure_pic_notification_f9_275 = 2131427554;
    public static final int push_pure_pic_notification_f9_337 = 2131427555;
    public static final int result_window_layout = 2131427556;
    public static final int search_item_layout = 2131427557;
    public static final int select_dialog_item_material = 2131427558;
    public static final int select_dialog_multichoice_material = 2131427559;
    public static final int select_dialog_singlechoice_material = 2131427560;
    public static final int srl_classics_footer = 2131427561;
    public static final int srl_classics_header = 2131427562;
    /**
     * The start_ group opens at position 235, giving 2131427563, and holds nine IDs up to
     * 2131427571.
     */
    public static final int start_activity_main = 2131427563;
    public static final int start_activity_splash = 2131427564;
    public static final int start_activity_webview = 2131427565;
    public static final int start_dialog_private_agreement = 2131427566;
    public static final int start_fragment_dashboard = 2131427567;
    public static final int start_fragment_home = 2131427568;
    public static final int start_fragment_notifications = 2131427569;
    public static final int start_item_center_action = 2131427570;
    public static final int start_item_grab_order = 2131427571;
    public static final int support_simple_spinner_dropdown_item = 2131427572;
    /**
     * The test_ group holds ten IDs, from 2131427573 to 2131427582.
     */
    public static final int test_action_chip = 2131427573;
    public static final int test_chip_zero_corner_radius = 2131427574;
    public static final int test_design_checkbox = 2131427575;
    public static final int test_design_radiobutton = 2131427576;
    public static final int test_navigation_bar_item_layout = 2131427577;
    public static final int test_reflow_chipgroup = 2131427578;
    public static final int test_toolbar = 2131427579;
    public static final int test_toolbar_custom_background = 2131427580;
    public static final int test_toolbar_elevation = 2131427581;
    public static final int test_toolbar_surface = 2131427582;
    /**
     * Of the five text_view_ names, text_view_with_theme_line_height and
     * text_view_without_line_height come last. At the seventeenth character, 't' sorts after 'l',
     * and '_' (95) sorts before 'o' (111).
     */
    public static final int text_view_with_line_height_from_appearance = 2131427583;
    public static final int text_view_with_line_height_from_layout = 2131427584;
    public static final int text_view_with_line_height_from_style = 2131427585;
    public static final int text_view_with_theme_line_height = 2131427586;
    public static final int text_view_without_line_height = 2131427587;
    /**
     * Position 260, so 2131427328 + 260 = 2131427588.
     */
    public static final int tnk_follow_marker_layout = 2131427588;
    /**
     * The ucrop_ group spans nine IDs, 2131427589 to 2131427597.
     */
    public static final int ucrop_activity_multiple = 2131427589;
    public static final int ucrop_activity_photobox = 2131427590;
    public static final int ucrop_aspect_ratio = 2131427591;
    public static final int ucrop_controls = 2131427592;
    public static final int ucrop_fragment_photobox = 2131427593;
    public static final int ucrop_gallery_adapter_item = 2131427594;
    public static final int ucrop_layout_rotate_wheel = 2131427595;
    public static final int ucrop_layout_scale_wheel = 2131427596;
    public static final int ucrop_view = 2131427597;
    /**
     * The user_ group starts at position 270, giving 2131427598. Its 21 entries end at 2131427618.
     */
    public static final int user_activity_bank = 2131427598;
    public static final int user_activity_bank_fill = 2131427599;
    public static final int user_activity_bill_logoff = 2131427600;
    public static final int user_activity_home_money = 2131427601;
    public static final int user_activity_info = 2131427602;
    public static final int user_activity_login = 2131427603;
    public static final int user_activity_my_bank = 2131427604;
    public static final int user_activity_rider_auth = 2131427605;
    public static final int user_activity_rider_car_info = 2131427606;
    public static final int user_activity_rider_photo_info = 2131427607;
    public static final int user_activity_setting = 2131427608;
    public static final int user_activity_withdraw_money = 2131427609;
    public static final int user_activity_withdraw_record = 2131427610;
    public static final int user_dialog_choose_bank = 2131427611;
    public static final int user_dialog_choose_withdraw_way = 2131427612;
    public static final int user_dialog_unbind_bank_card = 2131427613;
    public static final int user_item_bank = 2131427614;
    public static final int user_item_choose_bank = 2131427615;
    public static final int user_item_money_withdrawl = 2131427616;
    public static final int user_item_money_withdrawl_record = 2131427617;
    public static final int user_item_my_bank = 2131427618;
    public static final int utils_toast_view = 2131427619;
    public static final int wheel_picker_date = 2131427620;
    /**
     * wheel_picker_datime follows wheel_picker_date because at the fifth letter 'i' sorts after
     * 'e'. That gives 2131427621.
     */
    public static final int wheel_picker_datime = 2131427621;
    public static final int wheel_picker_linkage = 2131427622;
    public static final int wheel_picker_number = 2131427623;
    public static final int wheel_picker_option = 2131427624;
    public static final int wheel_picker_time = 2131427625;
    /**
     * Last and highest layout ID: 2131427328 + 298 = 2131427626, which confirms 299 fields. The
     * mipmap IDs start at 2131558400, above this, so the two tables share no value.
     */
    public static final int zoom_layout = 2131427626;
}
