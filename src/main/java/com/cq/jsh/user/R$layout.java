/*
 * Maps names to int constants in one table. Most fields get their number from a constant
 * initializer, while the user_ group is declared blank and filled in by the static block when the
 * class is first initialized. The two groups share one number line: the user_ values fill the gap
 * between ucrop_view and utils_toast_view, so sorting all fields by name also sorts them by value.
 * Readers of the constant fields have the numbers compiled in. Reading any user_ field goes to
 * this class at run time, and the static block runs first if it has not yet run.
 */
package com.cq.jsh.user;

/**
 * Final with a private constructor, so nothing can subclass or instantiate it; the table is
 * reached only through its static fields.
 */
public final class R$layout {
    /**
     * The leading underscore sorts before every lowercase letter, which is why the _xpopup_ names
     * take the lowest values, starting at 2131427328 and rising by one through
     * _xpopup_position_popup_view at 2131427344.
     */
    public static final int _xpopup_adapter_text = 2131427328;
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
    public static final int _xpopup_position_popup_view = 2131427344;
    /**
     * The abc_ entries are consecutive: 28 names take the 28 values 2131427345 to 2131427372, one
     * per name in alphabetical order.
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
    public static final int abc_search_dropdown_item_icons_2line = 2131427369;
    public static final int abc_search_view = 2131427370;
    public static final int abc_select_dialog_material = 2131427371;
    public static final int abc_tooltip = 2131427372;
    /**
     * 2131427373 is not used. abc_tooltip ends at 2131427372 and this entry resumes at 2131427374.
     * Within this class nothing depends on the numbers being contiguous; skipped values are simply
     * absent from the table.
     */
    public static final int activity_record = 2131427374;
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
    public static final int brvah_quick_view_load_more = 2131427406;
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
    public static final int dialog_footer_style_1 = 2131427430;
    public static final int dialog_footer_style_2 = 2131427431;
    public static final int dialog_footer_style_3 = 2131427432;
    public static final int dialog_header_style_1 = 2131427433;
    public static final int dialog_header_style_2 = 2131427434;
    public static final int dialog_header_style_3 = 2131427435;
    public static final int dialog_header_style_default = 2131427436;
    /**
     * include_title takes 2131427438, skipping 2131427437 after dialog_header_style_default. The
     * next entry then jumps by four to 2131427442, leaving 2131427439 to 2131427441 unassigned.
     */
    public static final int include_title = 2131427438;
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
    public static final int milestones_marker_layout = 2131427456;
    /**
     * The mtrl_ entries run without a break from 2131427457 here to 2131427485 for
     * mtrl_picker_text_input_date_range: 29 names for 29 consecutive values.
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
    public static final int navi_report_popwindow = 2131427486;
    public static final int navi_report_task_activity = 2131427487;
    public static final int navi_setting_layout = 2131427488;
    /**
     * The notification_ entries fill 2131427489 to 2131427503 in steps of one, 15 names for 15
     * values, continuing directly after navi_setting_layout at 2131427488.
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
     * A larger gap: notification_template_part_time ends at 2131427503 and pager_navigator_layout
     * starts at 2131427519, so the fifteen values 2131427504 to 2131427518 appear nowhere in this
     * table.
     */
    public static final int pager_navigator_layout = 2131427519;
    public static final int pager_navigator_layout_no_scroll = 2131427520;
    public static final int poi_search_layout = 2131427521;
    /**
     * The 22 ps_ entries are consecutive, 2131427522 for ps_activity_container through 2131427543
     * for ps_window_folder, again ordered by name.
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
    /**
     * Twelve values are skipped here. ps_window_folder ends at 2131427543 and result_window_layout
     * is 2131427556, so 2131427544 to 2131427555 are unused in this table.
     */
    public static final int result_window_layout = 2131427556;
    public static final int search_item_layout = 2131427557;
    public static final int select_dialog_item_material = 2131427558;
    public static final int select_dialog_multichoice_material = 2131427559;
    public static final int select_dialog_singlechoice_material = 2131427560;
    public static final int srl_classics_footer = 2131427561;
    public static final int srl_classics_header = 2131427562;
    /**
     * Nine values, 2131427563 to 2131427571, are skipped between srl_classics_header and this
     * entry.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427572;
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
    public static final int text_view_with_line_height_from_appearance = 2131427583;
    public static final int text_view_with_line_height_from_layout = 2131427584;
    public static final int text_view_with_line_height_from_style = 2131427585;
    public static final int text_view_with_theme_line_height = 2131427586;
    public static final int text_view_without_line_height = 2131427587;
    public static final int tnk_follow_marker_layout = 2131427588;
    /**
     * The nine ucrop_ entries take 2131427589 to 2131427597. ucrop_view, at 2131427597, is the
     * last constant-initialized value before the user_ block, which the static block starts at
     * 2131427598.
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
     * utils_toast_view is 2131427619, exactly one past the largest user_ value, user_item_my_bank
     * at 2131427618. The 21 user_ fields therefore fill 2131427598 to 2131427618 with no overlap
     * on either side.
     */
    public static final int utils_toast_view = 2131427619;
    public static final int wheel_picker_date = 2131427620;
    public static final int wheel_picker_datime = 2131427621;
    public static final int wheel_picker_linkage = 2131427622;
    public static final int wheel_picker_number = 2131427623;
    public static final int wheel_picker_option = 2131427624;
    public static final int wheel_picker_time = 2131427625;
    /**
     * zoom_layout, at 2131427626, is the largest value in the table. The user_ fields declared
     * after it hold smaller numbers, so declaration order and value order differ here, while name
     * order and value order still agree.
     */
    public static final int zoom_layout = 2131427626;
    /**
     * These are blank finals with no initializer, so each must be assigned exactly once in the
     * static block below or the class will not compile. Because they are not constant variables,
     * they cannot serve as case labels in a switch or as annotation element values, unlike the
     * fields above.
     */
    public static final int user_activity_bank;
    public static final int user_activity_bank_fill;
    public static final int user_activity_bill_logoff;
    public static final int user_activity_home_money;
    public static final int user_activity_info;
    public static final int user_activity_login;
    public static final int user_activity_my_bank;
    public static final int user_activity_rider_auth;
    public static final int user_activity_rider_car_info;
    public static final int user_activity_rider_photo_info;
    public static final int user_activity_setting;
    public static final int user_activity_withdraw_money;
    public static final int user_activity_withdraw_record;
    public static final int user_dialog_choose_bank;
    public static final int user_dialog_choose_withdraw_way;
    public static final int user_dialog_unbind_bank_card;
    public static final int user_item_bank;
    public static final int user_item_choose_bank;
    public static final int user_item_money_withdrawl;
    public static final int user_item_money_withdrawl_record;
    public static final int user_item_my_bank;

    // Assigned at class init so the values are not inlined as compile-time constants.
    static {
        // Worked numbers: the sequence runs in name order, starting at 2131427598 here and rising
        // by one per field. user_activity_setting, the eleventh, gets 2131427598 + 10 =
        // 2131427608.
        user_activity_bank = 2131427598;
        user_activity_bank_fill = 2131427599;
        user_activity_bill_logoff = 2131427600;
        user_activity_home_money = 2131427601;
        user_activity_info = 2131427602;
        user_activity_login = 2131427603;
        user_activity_my_bank = 2131427604;
        user_activity_rider_auth = 2131427605;
        user_activity_rider_car_info = 2131427606;
        user_activity_rider_photo_info = 2131427607;
        user_activity_setting = 2131427608;
        user_activity_withdraw_money = 2131427609;
        user_activity_withdraw_record = 2131427610;
        // The user_dialog_ entries continue the run at 2131427611 because "dialog" sorts after
        // "activity". The user_item_ entries follow at 2131427614 for the same reason.
        user_dialog_choose_bank = 2131427611;
        user_dialog_choose_withdraw_way = 2131427612;
        user_dialog_unbind_bank_card = 2131427613;
        user_item_bank = 2131427614;
        user_item_choose_bank = 2131427615;
        user_item_money_withdrawl = 2131427616;
        user_item_money_withdrawl_record = 2131427617;
        user_item_my_bank = 2131427618;
    }

    /**
     * Private and empty, so no instance is ever created; the static block runs on class
     * initialization, not on construction.
     */
    private R$layout() {
    }
}
