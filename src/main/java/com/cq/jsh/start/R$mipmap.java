/*
 * Maps each mipmap image resource name to a fixed int ID, for Android calls that take an image
 * resource ID, such as ImageView.setImageResource. Like the layout table, it holds only static
 * final int literals behind a private constructor. It has 112 IDs from 2131558400 to 2131558511,
 * each one above the previous field, with names in ASCII order.
 */
package com.cq.jsh.start;

/**
 * Final, with a private constructor, so the class is used only through its static fields.
 */
public final class R$mipmap {

    /**
     * Blocks instantiation from other classes. No instance state exists, because every field is
     * static.
     */
    private R$mipmap() {
    }

    /**
     * First ID, 2131558400. It is 131072 above the first layout ID, 2131427328, and above the last
     * one, 2131427626, so no value here equals any R$layout value. Each value is inlined into
     * compiled callers, so a change here needs those callers rebuilt. Any field's value is
     * 2131558400 plus its zero-based position.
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
    /**
     * base_ic_ names sort before base_icon_ because '_' (95) comes before 'o' (111).
     * base_icon_arrow_small is therefore at position 27, giving 2131558427.
     */
    public static final int base_icon_arrow_small = 2131558427;
    public static final int base_icon_back_black = 2131558428;
    public static final int base_icon_back_white = 2131558429;
    public static final int base_icon_circle = 2131558430;
    public static final int base_icon_dialog_exit = 2131558431;
    public static final int base_icon_indicator = 2131558432;
    public static final int base_icon_web_close = 2131558433;
    public static final int base_icon_wxchat = 2131558434;
    public static final int base_start_adreess = 2131558435;
    public static final int default_notification_icon = 2131558436;
    public static final int dialog_close_icon = 2131558437;
    public static final int gameback = 2131558438;
    public static final int ic_app_logo = 2131558439;
    public static final int ic_arrow_left = 2131558440;
    public static final int ic_next = 2131558441;
    public static final int ic_splash_bg = 2131558442;
    public static final int order_ic_back = 2131558443;
    public static final int order_ic_call_custom = 2131558444;
    public static final int order_ic_close_nav = 2131558445;
    public static final int order_ic_cur_location = 2131558446;
    public static final int order_ic_enlarge = 2131558447;
    public static final int order_ic_first_back = 2131558448;
    public static final int order_ic_location = 2131558449;
    public static final int order_ic_location_btn = 2131558450;
    public static final int order_ic_location_choose = 2131558451;
    public static final int order_ic_map_dh = 2131558452;
    public static final int order_ic_nav_choose = 2131558453;
    public static final int order_ic_reduce = 2131558454;
    public static final int order_ic_refresh_btn = 2131558455;
    public static final int order_ic_route_location = 2131558456;
    public static final int order_ic_route_marker_n = 2131558457;
    public static final int order_ic_route_marker_s = 2131558458;
    public static final int order_ic_route_nav = 2131558459;
    public static final int order_ic_sort = 2131558460;
    public static final int order_ic_sort_down_n = 2131558461;
    public static final int order_ic_sort_down_s = 2131558462;
    public static final int order_ic_top_slide = 2131558463;
    /**
     * Position 64, so 2131558400 + 64 = 2131558464.
     */
    public static final int p_pwd_hide = 2131558464;
    public static final int p_pwd_show = 2131558465;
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
     * sho_ precedes the start_ group because 'h' sorts before 't'. That gives 2131558475.
     */
    public static final int sho_ic_order_fu = 2131558475;
    public static final int start_ic_mine = 2131558476;
    public static final int start_ic_order2 = 2131558477;
    public static final int start_ic_order_grab = 2131558478;
    public static final int start_ic_receive = 2131558479;
    public static final int start_ic_setting = 2131558480;
    public static final int start_shape_home_top_bg = 2131558481;
    public static final int tnk_bg_congestion_right_lower = 2131558482;
    public static final int tnk_ic_traffic_light_12_fff_normal = 2131558483;
    /**
     * The ten frames _00 to _09 take the consecutive IDs 2131558484 to 2131558493. Zero-padded
     * suffixes keep their ASCII order the same as their numeric order.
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
     * The user_ group starts at position 94, giving 2131558494, and holds 18 IDs.
     */
    public static final int user_ic_attention = 2131558494;
    public static final int user_ic_bank_default = 2131558495;
    public static final int user_ic_bottom_bg_login = 2131558496;
    public static final int user_ic_clean = 2131558497;
    public static final int user_ic_default_bank_bg = 2131558498;
    public static final int user_ic_down = 2131558499;
    public static final int user_ic_hide_pwd = 2131558500;
    public static final int user_ic_login_account = 2131558501;
    public static final int user_ic_login_wx = 2131558502;
    public static final int user_ic_money_home_bg = 2131558503;
    public static final int user_ic_show_pwd = 2131558504;
    public static final int user_ic_time_filter = 2131558505;
    public static final int user_ic_top_bg_login = 2131558506;
    public static final int user_ic_wx_pay = 2131558507;
    /**
     * user_id_ names follow user_ic_ names because 'c' sorts before 'd'.
     */
    public static final int user_id_f = 2131558508;
    public static final int user_id_z = 2131558509;
    public static final int user_rider_f = 2131558510;
    /**
     * Last mipmap ID: 2131558400 + 111 = 2131558511, so the class holds 112 fields.
     */
    public static final int user_rider_z = 2131558511;
}
