/*
 * Maps 1186 names to distinct int identifiers in the form Android uses for resource IDs, with one
 * public static final field per name, so other code can refer to an id by a symbolic constant
 * instead of a raw number. The values run without gaps from 0x7f080000 to 0x7f0804a1, and each
 * value is one greater than the field before it. The fields are ordered by the character codes of
 * their names. There is no mutable state and no call order to respect, because the class holds
 * only constants and cannot be instantiated.
 */
package com.cq.jsh.start;

/**
 * Declared final and holding only static members, so it is reached through its class name alone.
 * The dollar sign is a legal Java identifier character, so source that refers to these constants
 * must spell the class exactly as R$id.
 */
public final class R$id {
  /**
   * Every field is a constant variable, meaning static final with a constant initializer, so javac
   * copies the number into each class that reads it. After a value changes, any class using it
   * must be recompiled or it keeps the old number. Because the fields are compile-time constants,
   * they are also valid as switch case labels.
   */
  public static final int ALT = 0x7f080000;

  /**
   * Every field shares the same upper 16 bits, 0x7f08, and only the low bits count up. So
   * BOTTOM_END is ALT plus 1, and the final field, zoom_controllor_line, is ALT plus 0x4a1, which
   * is 1185.
   */
  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  public static final int BaseQuickAdapter_databinding_support = 0x7f080003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080006;

  public static final int CTRL = 0x7f080007;

  /**
   * Java names are case-sensitive, so FILL and the later lowercase fill are separate fields with
   * separate values: 0x7f080008 here and 0x7f08012f for fill. Writing one in place of the other
   * still compiles but yields a different id.
   */
  public static final int FILL = 0x7f080008;

  public static final int FUNCTION = 0x7f080009;

  public static final int FixedBehind = 0x7f08000a;

  public static final int FixedFront = 0x7f08000b;

  public static final int META = 0x7f08000c;

  public static final int MatchLayout = 0x7f08000d;

  public static final int NO_DEBUG = 0x7f08000e;

  public static final int SHIFT = 0x7f08000f;

  public static final int SHOW_ALL = 0x7f080010;

  public static final int SHOW_PATH = 0x7f080011;

  public static final int SHOW_PROGRESS = 0x7f080012;

  public static final int STROKE = 0x7f080013;

  public static final int SYM = 0x7f080014;

  /**
   * Scale here (0x7f080015) and lowercase scale further down (0x7f0802f0) are distinct fields.
   * Uppercase initials sort before every lowercase name, which places Scale among the first 26
   * fields.
   */
  public static final int Scale = 0x7f080015;

  public static final int TOP_END = 0x7f080016;

  public static final int TOP_START = 0x7f080017;

  public static final int Translate = 0x7f080018;

  /**
   * Ordering is by character code, not by alphabet. The underscore (0x5F) falls between uppercase
   * Z (0x5A) and lowercase a (0x61), so _ll_temp comes after Translate and before accelerate.
   */
  public static final int _ll_temp = 0x7f080019;

  public static final int accelerate = 0x7f08001a;

  public static final int accessibility_action_clickable_span = 0x7f08001b;

  public static final int accessibility_custom_action_0 = 0x7f08001c;

  public static final int accessibility_custom_action_1 = 0x7f08001d;

  /**
   * Digits compare as characters, not as numbers. After accessibility_custom_action_1 come _10
   * through _19, then _2 and _20. So _10 is 0x7f08001e while _2 is 0x7f080028, ten steps later.
   */
  public static final int accessibility_custom_action_10 = 0x7f08001e;

  public static final int accessibility_custom_action_11 = 0x7f08001f;

  public static final int accessibility_custom_action_12 = 0x7f080020;

  public static final int accessibility_custom_action_13 = 0x7f080021;

  public static final int accessibility_custom_action_14 = 0x7f080022;

  public static final int accessibility_custom_action_15 = 0x7f080023;

  public static final int accessibility_custom_action_16 = 0x7f080024;

  public static final int accessibility_custom_action_17 = 0x7f080025;

  public static final int accessibility_custom_action_18 = 0x7f080026;

  public static final int accessibility_custom_action_19 = 0x7f080027;

  public static final int accessibility_custom_action_2 = 0x7f080028;

  public static final int accessibility_custom_action_20 = 0x7f080029;

  public static final int accessibility_custom_action_21 = 0x7f08002a;

  public static final int accessibility_custom_action_22 = 0x7f08002b;

  public static final int accessibility_custom_action_23 = 0x7f08002c;

  public static final int accessibility_custom_action_24 = 0x7f08002d;

  public static final int accessibility_custom_action_25 = 0x7f08002e;

  public static final int accessibility_custom_action_26 = 0x7f08002f;

  public static final int accessibility_custom_action_27 = 0x7f080030;

  public static final int accessibility_custom_action_28 = 0x7f080031;

  public static final int accessibility_custom_action_29 = 0x7f080032;

  public static final int accessibility_custom_action_3 = 0x7f080033;

  public static final int accessibility_custom_action_30 = 0x7f080034;

  public static final int accessibility_custom_action_31 = 0x7f080035;

  public static final int accessibility_custom_action_4 = 0x7f080036;

  public static final int accessibility_custom_action_5 = 0x7f080037;

  public static final int accessibility_custom_action_6 = 0x7f080038;

  public static final int accessibility_custom_action_7 = 0x7f080039;

  public static final int accessibility_custom_action_8 = 0x7f08003a;

  public static final int accessibility_custom_action_9 = 0x7f08003b;

  /**
   * action0 (0x7f08003c) precedes actionDown because '0' (0x30) is below 'D' (0x44). Likewise,
   * actionUp precedes action_bar because 'U' (0x55) is below '_' (0x5F).
   */
  public static final int action0 = 0x7f08003c;

  public static final int actionDown = 0x7f08003d;

  public static final int actionDownUp = 0x7f08003e;

  public static final int actionUp = 0x7f08003f;

  public static final int action_bar = 0x7f080040;

  public static final int action_bar_activity_content = 0x7f080041;

  public static final int action_bar_container = 0x7f080042;

  public static final int action_bar_root = 0x7f080043;

  public static final int action_bar_spinner = 0x7f080044;

  public static final int action_bar_subtitle = 0x7f080045;

  public static final int action_bar_title = 0x7f080046;

  public static final int action_container = 0x7f080047;

  public static final int action_context_bar = 0x7f080048;

  public static final int action_divider = 0x7f080049;

  public static final int action_image = 0x7f08004a;

  public static final int action_menu_divider = 0x7f08004b;

  public static final int action_menu_presenter = 0x7f08004c;

  public static final int action_mode_bar = 0x7f08004d;

  public static final int action_mode_bar_stub = 0x7f08004e;

  public static final int action_mode_close_button = 0x7f08004f;

  public static final int action_text = 0x7f080050;

  public static final int actionbarLayoutId = 0x7f080051;

  public static final int actions = 0x7f080052;

  public static final int activity_chooser_view_content = 0x7f080053;

  public static final int add = 0x7f080054;

  public static final int adjust_height = 0x7f080055;

  public static final int adjust_width = 0x7f080056;

  public static final int alertTitle = 0x7f080057;

  public static final int aligned = 0x7f080058;

  /**
   * all, allStates and all_layout show how shared prefixes order. The bare prefix comes first,
   * then a continuation with 'S' (0x53), then one with '_' (0x5F), giving 0x7f080059, 0x7f08005a
   * and 0x7f08005b.
   */
  public static final int all = 0x7f080059;

  public static final int allStates = 0x7f08005a;

  public static final int all_layout = 0x7f08005b;

  public static final int always = 0x7f08005c;

  public static final int animateToEnd = 0x7f08005d;

  public static final int animateToStart = 0x7f08005e;

  public static final int antiClockwise = 0x7f08005f;

  public static final int anticipate = 0x7f080060;

  public static final int appBarLayout = 0x7f080061;

  public static final int arc = 0x7f080062;

  public static final int area_found_title = 0x7f080063;

  public static final int area_icon_behind = 0x7f080064;

  public static final int area_icon_found = 0x7f080065;

  public static final int arrive_time = 0x7f080066;

  public static final int asConfigured = 0x7f080067;

  public static final int async = 0x7f080068;

  public static final int attachPopupContainer = 0x7f080069;

  public static final int auto = 0x7f08006a;

  public static final int autoComplete = 0x7f08006b;

  public static final int autoCompleteToEnd = 0x7f08006c;

  public static final int autoCompleteToStart = 0x7f08006d;

  public static final int auto_mode = 0x7f08006e;

  public static final int avatar = 0x7f08006f;

  public static final int back = 0x7f080070;

  public static final int banner = 0x7f080071;

  public static final int banner_body = 0x7f080072;

  public static final int banner_content_root = 0x7f080073;

  public static final int banner_image = 0x7f080074;

  public static final int banner_image_only = 0x7f080075;

  public static final int banner_root = 0x7f080076;

  public static final int banner_text_container = 0x7f080077;

  public static final int banner_title = 0x7f080078;

  public static final int barrier = 0x7f080079;

  public static final int baseEndAddress = 0x7f08007a;

  public static final int baseStartAddress = 0x7f08007b;

  public static final int base_tool_view = 0x7f08007c;

  public static final int baseline = 0x7f08007d;

  public static final int beginOnFirstDraw = 0x7f08007e;

  public static final int beginning = 0x7f08007f;

  public static final int behind_layout = 0x7f080080;

  public static final int bestChoice = 0x7f080081;

  public static final int blocking = 0x7f080082;

  public static final int bold = 0x7f080083;

  public static final int bottom = 0x7f080084;

  public static final int bottomPopupContainer = 0x7f080085;

  public static final int bottom_line = 0x7f080086;

  public static final int bottom_nar_bar = 0x7f080087;

  public static final int bottom_to_top = 0x7f080088;

  public static final int bounce = 0x7f080089;

  public static final int bounceBoth = 0x7f08008a;

  public static final int bounceEnd = 0x7f08008b;

  public static final int bounceStart = 0x7f08008c;

  public static final int bouncebar = 0x7f08008d;

  public static final int btnCheck = 0x7f08008e;

  public static final int btnOk = 0x7f08008f;

  public static final int btn_cancel = 0x7f080090;

  public static final int btn_close = 0x7f080091;

  public static final int btn_commit = 0x7f080092;

  public static final int bubbleContainer = 0x7f080093;

  public static final int buttonPanel = 0x7f080094;

  public static final int button_add_map = 0x7f080095;

  public static final int button_clear_map = 0x7f080096;

  public static final int button_visible_margin = 0x7f080097;

  public static final int cache_measures = 0x7f080098;

  public static final int callMeasure = 0x7f080099;

  public static final int cancel_action = 0x7f08009a;

  public static final int cancel_button = 0x7f08009b;

  public static final int car_avi_info_pause_layout = 0x7f08009c;

  public static final int car_button_info = 0x7f08009d;

  public static final int car_congestion_reminder_layout = 0x7f08009e;

  public static final int car_navi_continue = 0x7f08009f;

  public static final int car_navi_info_back = 0x7f0800a0;

  public static final int car_navi_info_bottom_li_exit_layout = 0x7f0800a1;

  public static final int car_navi_info_bottom_li_layout = 0x7f0800a2;

  public static final int car_navi_info_bottom_place_holder = 0x7f0800a3;

  public static final int car_navi_info_layout = 0x7f0800a4;

  public static final int car_navi_info_setting = 0x7f0800a5;

  public static final int car_navi_pause_reroute = 0x7f0800a6;

  public static final int car_navi_pause_traffic = 0x7f0800a7;

  public static final int car_navi_pause_tts = 0x7f0800a8;

  public static final int car_reminder_detail_layout = 0x7f0800a9;

  public static final int car_route_recommend_layout = 0x7f0800aa;

  public static final int cardInfo = 0x7f0800ab;

  public static final int carnaviview = 0x7f0800ac;

  public static final int carryVelocity = 0x7f0800ad;

  public static final int cbAgree = 0x7f0800ae;

  public static final int cbEnd = 0x7f0800af;

  public static final int cb_original = 0x7f0800b0;

  public static final int center = 0x7f0800b1;

  public static final int centerPopupContainer = 0x7f0800b2;

  public static final int center_horizontal = 0x7f0800b3;

  public static final int center_vertical = 0x7f0800b4;

  public static final int chain = 0x7f0800b5;

  public static final int chain2 = 0x7f0800b6;

  public static final int chains = 0x7f0800b7;

  public static final int check_view = 0x7f0800b8;

  public static final int checkbox = 0x7f0800b9;

  public static final int checked = 0x7f0800ba;

  public static final int chip = 0x7f0800bb;

  /**
   * chip, then chip1 to chip3, then chip_group at 0x7f0800bf: digits (0x30 to 0x39) sort below the
   * underscore. Because of that, a name such as chip4 added later would take 0x7f0800bf and push
   * chip_group up by one.
   */
  public static final int chip1 = 0x7f0800bc;

  public static final int chip2 = 0x7f0800bd;

  public static final int chip3 = 0x7f0800be;

  public static final int chip_group = 0x7f0800bf;

  public static final int chronometer = 0x7f0800c0;

  public static final int circle_center = 0x7f0800c1;

  public static final int circular = 0x7f0800c2;

  public static final int clImage = 0x7f0800c3;

  public static final int clLeftMenu = 0x7f0800c4;

  public static final int clRightMenu = 0x7f0800c5;

  public static final int clamp = 0x7f0800c6;

  public static final int clear_text = 0x7f0800c7;

  public static final int clear_ui = 0x7f0800c8;

  public static final int clip_horizontal = 0x7f0800c9;

  public static final int clip_vertical = 0x7f0800ca;

  public static final int clockwise = 0x7f0800cb;

  public static final int closest = 0x7f0800cc;

  public static final int collapseActionView = 0x7f0800cd;

  public static final int confirm_button = 0x7f0800ce;

  public static final int constraint = 0x7f0800cf;

  public static final int constraintLayout = 0x7f0800d0;

  public static final int container = 0x7f0800d1;

  public static final int content = 0x7f0800d2;

  public static final int contentPanel = 0x7f0800d3;

  public static final int contiguous = 0x7f0800d4;

  public static final int continuousVelocity = 0x7f0800d5;

  public static final int controls_shadow = 0x7f0800d6;

  public static final int controls_wrapper = 0x7f0800d7;

  public static final int coordinator = 0x7f0800d8;

  public static final int cos = 0x7f0800d9;

  public static final int counterclockwise = 0x7f0800da;

  public static final int currentState = 0x7f0800db;

  public static final int current_road = 0x7f0800dc;

  public static final int custom = 0x7f0800dd;

  public static final int customPanel = 0x7f0800de;

  public static final int cut = 0x7f0800df;

  public static final int dark = 0x7f0800e0;

  public static final int dataBinding = 0x7f0800e1;

  public static final int date_picker_actions = 0x7f0800e2;

  public static final int day_mode = 0x7f0800e3;

  public static final int day_night_mode = 0x7f0800e4;

  public static final int day_night_mode_text = 0x7f0800e5;

  public static final int day_night_radio = 0x7f0800e6;

  public static final int decelerate = 0x7f0800e7;

  public static final int decelerateAndComplete = 0x7f0800e8;

  public static final int decor_content_parent = 0x7f0800e9;

  public static final int default_activity_button = 0x7f0800ea;

  public static final int deltaRelative = 0x7f0800eb;

  public static final int dependency_ordering = 0x7f0800ec;

  public static final int des = 0x7f0800ed;

  public static final int design_bottom_sheet = 0x7f0800ee;

  public static final int design_menu_item_action_area = 0x7f0800ef;

  public static final int design_menu_item_action_area_stub = 0x7f0800f0;

  public static final int design_menu_item_text = 0x7f0800f1;

  public static final int design_navigation_view = 0x7f0800f2;

  public static final int dialog_button = 0x7f0800f3;

  public static final int dialog_center_time = 0x7f0800f4;

  public static final int dialog_end_time = 0x7f0800f5;

  public static final int dialog_modal_cancel = 0x7f0800f6;

  public static final int dialog_modal_ok = 0x7f0800f7;

  public static final int dialog_modal_title = 0x7f0800f8;

  public static final int dialog_start_time = 0x7f0800f9;

  public static final int dimensions = 0x7f0800fa;

  public static final int direct = 0x7f0800fb;

  public static final int disableHome = 0x7f0800fc;

  public static final int disableIntraAutoTransition = 0x7f0800fd;

  public static final int disablePostScroll = 0x7f0800fe;

  public static final int disableScroll = 0x7f0800ff;

  public static final int disjoint = 0x7f080100;

  public static final int download_success_size = 0x7f080101;

  public static final int dragAnticlockwise = 0x7f080102;

  public static final int dragClockwise = 0x7f080103;

  public static final int dragDown = 0x7f080104;

  public static final int dragEnd = 0x7f080105;

  public static final int dragLeft = 0x7f080106;

  public static final int dragRight = 0x7f080107;

  public static final int dragStart = 0x7f080108;

  public static final int dragUp = 0x7f080109;

  public static final int drawerContentContainer = 0x7f08010a;

  public static final int drawerLayout = 0x7f08010b;

  public static final int dropdown_menu = 0x7f08010c;

  public static final int easeIn = 0x7f08010d;

  public static final int easeInOut = 0x7f08010e;

  public static final int easeOut = 0x7f08010f;

  public static final int east = 0x7f080110;

  public static final int edit_query = 0x7f080111;

  public static final int elastic = 0x7f080112;

  public static final int enable_service_text = 0x7f080113;

  public static final int end = 0x7f080114;

  public static final int endToStart = 0x7f080115;

  public static final int end_padder = 0x7f080116;

  public static final int enterAlways = 0x7f080117;

  public static final int enterAlwaysCollapsed = 0x7f080118;

  public static final int erase = 0x7f080119;

  public static final int erase_switch = 0x7f08011a;

  public static final int error_retry = 0x7f08011b;

  public static final int etAddress = 0x7f08011c;

  public static final int etBankAddress = 0x7f08011d;

  public static final int etBankNo = 0x7f08011e;

  public static final int etBelongName = 0x7f08011f;

  public static final int etCode = 0x7f080120;

  public static final int etCpCode = 0x7f080121;

  public static final int etIdNo = 0x7f080122;

  public static final int etMoney = 0x7f080123;

  public static final int etName = 0x7f080124;

  public static final int etPhone = 0x7f080125;

  public static final int etPwd = 0x7f080126;

  public static final int et_input = 0x7f080127;

  public static final int exitUntilCollapsed = 0x7f080128;

  public static final int expand_activities_button = 0x7f080129;

  public static final int expanded_menu = 0x7f08012a;

  public static final int explode = 0x7f08012b;

  public static final int eye_marker_visible = 0x7f08012c;

  public static final int eye_marker_visible_switch = 0x7f08012d;

  public static final int fade = 0x7f08012e;

  /**
   * Lowercase fill is 295 steps after uppercase FILL: 0x12f minus 0x8 is 0x127, or 295. That gap
   * counts every name starting with an uppercase letter, underscore, or lowercase a through e,
   * plus those earlier in f.
   */
  public static final int fill = 0x7f08012f;

  public static final int fill_horizontal = 0x7f080130;

  public static final int fill_vertical = 0x7f080131;

  public static final int filled = 0x7f080132;

  public static final int first_image = 0x7f080133;

  public static final int fitToContents = 0x7f080134;

  public static final int fixed = 0x7f080135;

  public static final int flip = 0x7f080136;

  public static final int floating = 0x7f080137;

  public static final int folder_list = 0x7f080138;

  public static final int follow_marker_layout = 0x7f080139;

  public static final int forever = 0x7f08013a;

  public static final int found_layout = 0x7f08013b;

  public static final int fragment_container = 0x7f08013c;

  public static final int fragment_container_view_tag = 0x7f08013d;

  public static final int frost = 0x7f08013e;

  public static final int fullPopupContainer = 0x7f08013f;

  public static final int ghost_view = 0x7f080140;

  public static final int ghost_view_holder = 0x7f080141;

  public static final int glide_custom_view_target_tag = 0x7f080142;

  public static final int gone = 0x7f080143;

  public static final int graph = 0x7f080144;

  public static final int graph_wrap = 0x7f080145;

  public static final int group_divider = 0x7f080146;

  public static final int grouping = 0x7f080147;

  public static final int groups = 0x7f080148;

  public static final int guideline = 0x7f080149;

  public static final int guideline2 = 0x7f08014a;

  public static final int guideline3 = 0x7f08014b;

  public static final int half = 0x7f08014c;

  public static final int header_title = 0x7f08014d;

  public static final int hideable = 0x7f08014e;

  public static final int home = 0x7f08014f;

  public static final int homeAsUp = 0x7f080150;

  public static final int honorRequest = 0x7f080151;

  public static final int horizontal = 0x7f080152;

  public static final int horizontal_only = 0x7f080153;

  public static final int hour_12_has_second = 0x7f080154;

  public static final int hour_12_no_second = 0x7f080155;

  public static final int hour_24_has_second = 0x7f080156;

  public static final int hour_24_no_second = 0x7f080157;

  public static final int ic_arrow_left = 0x7f080158;

  public static final int icon = 0x7f080159;

  public static final int icon_group = 0x7f08015a;

  public static final int icon_only = 0x7f08015b;

  public static final int ifRoom = 0x7f08015c;

  public static final int ignore = 0x7f08015d;

  public static final int ignoreRequest = 0x7f08015e;

  public static final int image = 0x7f08015f;

  public static final int image_view_crop = 0x7f080160;

  public static final int image_view_logo = 0x7f080161;

  public static final int image_view_state_aspect_ratio = 0x7f080162;

  public static final int image_view_state_rotate = 0x7f080163;

  public static final int image_view_state_scale = 0x7f080164;

  public static final int imgRichpushBtnBack = 0x7f080165;

  public static final int imgView = 0x7f080166;

  public static final int img_bubble_icon = 0x7f080167;

  public static final int img_reminder_detail_icon = 0x7f080168;

  public static final int img_reminder_icon = 0x7f080169;

  public static final int img_traffic_icon = 0x7f08016a;

  public static final int immediateStop = 0x7f08016b;

  public static final int immersion_fits_layout_overlap = 0x7f08016c;

  public static final int immersion_navigation_bar_view = 0x7f08016d;

  public static final int immersion_status_bar_view = 0x7f08016e;

  public static final int included = 0x7f08016f;

  public static final int indicator_container = 0x7f080170;

  public static final int info = 0x7f080171;

  public static final int invisible = 0x7f080172;

  public static final int inward = 0x7f080173;

  public static final int italic = 0x7f080174;

  public static final int italic_bold = 0x7f080175;

  public static final int item1 = 0x7f080176;

  public static final int item2 = 0x7f080177;

  public static final int item3 = 0x7f080178;

  public static final int item4 = 0x7f080179;

  public static final int item_touch_helper_previous_elevation = 0x7f08017a;

  /**
   * The iv-prefixed names split into three runs by their third character: uppercase first
   * (ivAliState to ivXsZ, ending at 0x7f0801a0), then underscore (iv_arrow to iv_play_video), then
   * lowercase (ivhead at 0x7f0801a9).
   */
  public static final int ivAliState = 0x7f08017b;

  public static final int ivBackFirst = 0x7f08017c;

  public static final int ivBalance = 0x7f08017d;

  public static final int ivBalanceState = 0x7f08017e;

  public static final int ivBank = 0x7f08017f;

  public static final int ivBankState = 0x7f080180;

  public static final int ivBg = 0x7f080181;

  public static final int ivBlendState = 0x7f080182;

  public static final int ivClear = 0x7f080183;

  public static final int ivClose = 0x7f080184;

  public static final int ivCustomer = 0x7f080185;

  public static final int ivEditor = 0x7f080186;

  public static final int ivEmpty = 0x7f080187;

  public static final int ivGoods = 0x7f080188;

  public static final int ivHandIdPhoto = 0x7f080189;

  public static final int ivHead = 0x7f08018a;

  public static final int ivIdF = 0x7f08018b;

  public static final int ivIdZ = 0x7f08018c;

  public static final int ivImage = 0x7f08018d;

  public static final int ivJzF = 0x7f08018e;

  public static final int ivJzZ = 0x7f08018f;

  public static final int ivLocation = 0x7f080190;

  public static final int ivLogo = 0x7f080191;

  public static final int ivMapBack = 0x7f080192;

  public static final int ivNavEnlarge = 0x7f080193;

  public static final int ivNavMap = 0x7f080194;

  public static final int ivNavReduce = 0x7f080195;

  public static final int ivPhoto = 0x7f080196;

  public static final int ivPicture = 0x7f080197;

  public static final int ivPlay = 0x7f080198;

  public static final int ivRefresh = 0x7f080199;

  public static final int ivScore = 0x7f08019a;

  public static final int ivScoreState = 0x7f08019b;

  public static final int ivShopLogo = 0x7f08019c;

  public static final int ivState = 0x7f08019d;

  public static final int ivWxState = 0x7f08019e;

  public static final int ivXsF = 0x7f08019f;

  public static final int ivXsZ = 0x7f0801a0;

  public static final int iv_arrow = 0x7f0801a1;

  public static final int iv_bg = 0x7f0801a2;

  public static final int iv_icon = 0x7f0801a3;

  public static final int iv_image = 0x7f0801a4;

  public static final int iv_photo = 0x7f0801a5;

  public static final int iv_play_back = 0x7f0801a6;

  public static final int iv_play_fast = 0x7f0801a7;

  public static final int iv_play_video = 0x7f0801a8;

  public static final int ivhead = 0x7f0801a9;

  public static final int jad_action = 0x7f0801aa;

  public static final int jad_desc = 0x7f0801ab;

  public static final int jad_download_size = 0x7f0801ac;

  public static final int jad_download_status = 0x7f0801ad;

  public static final int jad_download_success = 0x7f0801ae;

  public static final int jad_download_success_status = 0x7f0801af;

  public static final int jad_download_text = 0x7f0801b0;

  public static final int jad_icon = 0x7f0801b1;

  public static final int jad_root_view = 0x7f0801b2;

  public static final int jumpToEnd = 0x7f0801b3;

  public static final int jumpToStart = 0x7f0801b4;

  public static final int labeled = 0x7f0801b5;

  public static final int lane = 0x7f0801b6;

  public static final int layout = 0x7f0801b7;

  public static final int layout_aspect_ratio = 0x7f0801b8;

  public static final int layout_rotate_wheel = 0x7f0801b9;

  public static final int layout_scale_wheel = 0x7f0801ba;

  public static final int layout_version_2 = 0x7f0801bb;

  public static final int left = 0x7f0801bc;

  public static final int leftToRight = 0x7f0801bd;

  public static final int left_dis_next = 0x7f0801be;

  public static final int left_time_dis = 0x7f0801bf;

  public static final int left_to_right = 0x7f0801c0;

  public static final int legacy = 0x7f0801c1;

  public static final int li_bubble_layout = 0x7f0801c2;

  public static final int li_bubble_text = 0x7f0801c3;

  public static final int li_reminder_close = 0x7f0801c4;

  public static final int light = 0x7f0801c5;

  public static final int limit_speed = 0x7f0801c6;

  public static final int limit_speed_layout = 0x7f0801c7;

  public static final int line1 = 0x7f0801c8;

  public static final int line3 = 0x7f0801c9;

  public static final int linear = 0x7f0801ca;

  public static final int list = 0x7f0801cb;

  public static final int listMode = 0x7f0801cc;

  public static final int list_item = 0x7f0801cd;

  public static final int llBank = 0x7f0801ce;

  public static final int llBankManage = 0x7f0801cf;

  public static final int llCarInfo = 0x7f0801d0;

  public static final int llDp1 = 0x7f0801d1;

  public static final int llDp2 = 0x7f0801d2;

  public static final int llExitLogin = 0x7f0801d3;

  public static final int llHead = 0x7f0801d4;

  public static final int llInfo = 0x7f0801d5;

  public static final int llInfoBtn = 0x7f0801d6;

  public static final int llMoney = 0x7f0801d7;

  public static final int llPrivateAgree = 0x7f0801d8;

  public static final int llSortTitle = 0x7f0801d9;

  public static final int llUserAgree = 0x7f0801da;

  public static final int llVersion = 0x7f0801db;

  public static final int llWxBind = 0x7f0801dc;

  public static final int ll_play_menu = 0x7f0801dd;

  public static final int load_more_load_complete_view = 0x7f0801de;

  public static final int load_more_load_end_view = 0x7f0801df;

  public static final int load_more_load_fail_view = 0x7f0801e0;

  public static final int load_more_loading_view = 0x7f0801e1;

  public static final int loading = 0x7f0801e2;

  public static final int loading_progress = 0x7f0801e3;

  public static final int loading_text = 0x7f0801e4;

  public static final int loadview = 0x7f0801e5;

  public static final int magical = 0x7f0801e6;

  public static final int mapView = 0x7f0801e7;

  public static final int marker_visible = 0x7f0801e8;

  public static final int marker_visible_switch = 0x7f0801e9;

  public static final int masked = 0x7f0801ea;

  public static final int match_constraint = 0x7f0801eb;

  public static final int match_parent = 0x7f0801ec;

  public static final int material_clock_display = 0x7f0801ed;

  public static final int material_clock_face = 0x7f0801ee;

  public static final int material_clock_hand = 0x7f0801ef;

  public static final int material_clock_period_am_button = 0x7f0801f0;

  public static final int material_clock_period_pm_button = 0x7f0801f1;

  public static final int material_clock_period_toggle = 0x7f0801f2;

  public static final int material_hour_text_input = 0x7f0801f3;

  public static final int material_hour_tv = 0x7f0801f4;

  public static final int material_label = 0x7f0801f5;

  public static final int material_minute_text_input = 0x7f0801f6;

  public static final int material_minute_tv = 0x7f0801f7;

  public static final int material_textinput_timepicker = 0x7f0801f8;

  public static final int material_timepicker_cancel_button = 0x7f0801f9;

  public static final int material_timepicker_container = 0x7f0801fa;

  public static final int material_timepicker_edit_text = 0x7f0801fb;

  public static final int material_timepicker_mode_button = 0x7f0801fc;

  public static final int material_timepicker_ok_button = 0x7f0801fd;

  public static final int material_timepicker_view = 0x7f0801fe;

  public static final int material_value_index = 0x7f0801ff;

  public static final int media_actions = 0x7f080200;

  public static final int menu_crop = 0x7f080201;

  public static final int menu_loader = 0x7f080202;

  /**
   * message is the 516th field. 0x7f080203 minus 0x7f080000 is 0x203, or 515, and the numbering
   * starts at offset 0 with ALT.
   */
  public static final int message = 0x7f080203;

  public static final int middle = 0x7f080204;

  public static final int mini = 0x7f080205;

  public static final int mirror = 0x7f080206;

  public static final int mobile_navigation = 0x7f080207;

  public static final int month_day = 0x7f080208;

  public static final int month_grid = 0x7f080209;

  public static final int month_navigation_bar = 0x7f08020a;

  public static final int month_navigation_fragment_toggle = 0x7f08020b;

  public static final int month_navigation_next = 0x7f08020c;

  public static final int month_navigation_previous = 0x7f08020d;

  public static final int month_title = 0x7f08020e;

  public static final int motion_base = 0x7f08020f;

  public static final int mtrl_anchor_parent = 0x7f080210;

  public static final int mtrl_calendar_day_selector_frame = 0x7f080211;

  public static final int mtrl_calendar_days_of_week = 0x7f080212;

  public static final int mtrl_calendar_frame = 0x7f080213;

  public static final int mtrl_calendar_main_pane = 0x7f080214;

  public static final int mtrl_calendar_months = 0x7f080215;

  public static final int mtrl_calendar_selection_frame = 0x7f080216;

  public static final int mtrl_calendar_text_input_frame = 0x7f080217;

  public static final int mtrl_calendar_year_selector_frame = 0x7f080218;

  public static final int mtrl_card_checked_layer_id = 0x7f080219;

  public static final int mtrl_child_content_container = 0x7f08021a;

  public static final int mtrl_internal_children_alpha_tag = 0x7f08021b;

  public static final int mtrl_motion_snapshot_view = 0x7f08021c;

  public static final int mtrl_picker_fullscreen = 0x7f08021d;

  public static final int mtrl_picker_header = 0x7f08021e;

  public static final int mtrl_picker_header_selection_text = 0x7f08021f;

  public static final int mtrl_picker_header_title_and_selection = 0x7f080220;

  public static final int mtrl_picker_header_toggle = 0x7f080221;

  public static final int mtrl_picker_text_input_date = 0x7f080222;

  public static final int mtrl_picker_text_input_range_end = 0x7f080223;

  public static final int mtrl_picker_text_input_range_start = 0x7f080224;

  public static final int mtrl_picker_title_text = 0x7f080225;

  public static final int mtrl_view_tag_bottom_padding = 0x7f080226;

  public static final int multiply = 0x7f080227;

  public static final int music_seek_bar = 0x7f080228;

  public static final int mz_banner_item_tag = 0x7f080229;

  public static final int name = 0x7f08022a;

  public static final int nav_controller_view_tag = 0x7f08022b;

  public static final int nav_host_fragment_activity_main = 0x7f08022c;

  public static final int nav_host_fragment_container = 0x7f08022d;

  public static final int nav_view = 0x7f08022e;

  public static final int navi_common_settings_close = 0x7f08022f;

  public static final int navi_common_settings_text = 0x7f080230;

  public static final int navi_corner = 0x7f080231;

  public static final int navi_daynight_mode = 0x7f080232;

  public static final int navi_function = 0x7f080233;

  public static final int navi_lane = 0x7f080234;

  public static final int navi_limit_speed = 0x7f080235;

  public static final int navi_mode = 0x7f080236;

  public static final int navi_mode_3d = 0x7f080237;

  public static final int navi_mode_north = 0x7f080238;

  public static final int navi_mode_text = 0x7f080239;

  public static final int navi_mode_view_group = 0x7f08023a;

  public static final int navi_road_name = 0x7f08023b;

  public static final int navi_speed = 0x7f08023c;

  public static final int navi_speed_style = 0x7f08023d;

  public static final int navi_stop = 0x7f08023e;

  public static final int navi_tts_mode_concise = 0x7f08023f;

  public static final int navi_tts_mode_normal = 0x7f080240;

  public static final int navi_tts_mode_silent = 0x7f080241;

  public static final int navi_tts_mode_text = 0x7f080242;

  public static final int navi_tts_mode_view_group = 0x7f080243;

  public static final int navigation_bar_item_icon_view = 0x7f080244;

  public static final int navigation_bar_item_labels_group = 0x7f080245;

  public static final int navigation_bar_item_large_label_view = 0x7f080246;

  public static final int navigation_bar_item_small_label_view = 0x7f080247;

  public static final int navigation_dashboard = 0x7f080248;

  public static final int navigation_header_container = 0x7f080249;

  public static final int navigation_home = 0x7f08024a;

  public static final int navigation_notifications = 0x7f08024b;

  public static final int nestScrollView = 0x7f08024c;

  public static final int never = 0x7f08024d;

  public static final int neverCompleteToEnd = 0x7f08024e;

  public static final int neverCompleteToStart = 0x7f08024f;

  public static final int night_mode = 0x7f080250;

  public static final int noScroll = 0x7f080251;

  public static final int noState = 0x7f080252;

  public static final int none = 0x7f080253;

  public static final int normal = 0x7f080254;

  public static final int north = 0x7f080255;

  public static final int notification_background = 0x7f080256;

  public static final int notification_main_column = 0x7f080257;

  public static final int notification_main_column_container = 0x7f080258;

  /**
   * off (0x7f080259) and on (0x7f08025a) differ by one only because no name sorts between them.
   * Their nearness in value says nothing about how they relate.
   */
  public static final int off = 0x7f080259;

  public static final int on = 0x7f08025a;

  public static final int onAttachStateChangeListener = 0x7f08025b;

  public static final int onDateChanged = 0x7f08025c;

  public static final int onInterceptTouchReturnSwipe = 0x7f08025d;

  public static final int one = 0x7f08025e;

  public static final int one_key_report_bar = 0x7f08025f;

  public static final int one_key_report_cancel = 0x7f080260;

  public static final int outline = 0x7f080261;

  public static final int outward = 0x7f080262;

  public static final int over_mode = 0x7f080263;

  public static final int overshoot = 0x7f080264;

  public static final int packed = 0x7f080265;

  public static final int pager = 0x7f080266;

  public static final int panel_hide = 0x7f080267;

  public static final int panel_style = 0x7f080268;

  public static final int parallax = 0x7f080269;

  public static final int parent = 0x7f08026a;

  public static final int parentPanel = 0x7f08026b;

  public static final int parentRelative = 0x7f08026c;

  public static final int parent_matrix = 0x7f08026d;

  public static final int password_toggle = 0x7f08026e;

  public static final int path = 0x7f08026f;

  public static final int pathRelative = 0x7f080270;

  public static final int peekHeight = 0x7f080271;

  public static final int percent = 0x7f080272;

  public static final int photoViewContainer = 0x7f080273;

  public static final int pin = 0x7f080274;

  public static final int placeholderView = 0x7f080275;

  public static final int popLayoutId = 0x7f080276;

  public static final int pos_second_view = 0x7f080277;

  public static final int pos_view = 0x7f080278;

  public static final int position = 0x7f080279;

  public static final int positionPopupContainer = 0x7f08027a;

  public static final int postLayout = 0x7f08027b;

  public static final int pressed = 0x7f08027c;

  public static final int preview = 0x7f08027d;

  public static final int preview_image = 0x7f08027e;

  public static final int progress = 0x7f08027f;

  public static final int progress_circular = 0x7f080280;

  public static final int progress_horizontal = 0x7f080281;

  public static final int progressbar = 0x7f080282;

  public static final int ps_complete_select = 0x7f080283;

  public static final int ps_iv_arrow = 0x7f080284;

  public static final int ps_iv_delete = 0x7f080285;

  public static final int ps_iv_left_back = 0x7f080286;

  public static final int ps_rl_album_bg = 0x7f080287;

  public static final int ps_rl_album_click = 0x7f080288;

  public static final int ps_tv_cancel = 0x7f080289;

  public static final int ps_tv_complete = 0x7f08028a;

  public static final int ps_tv_editor = 0x7f08028b;

  public static final int ps_tv_photo = 0x7f08028c;

  public static final int ps_tv_preview = 0x7f08028d;

  public static final int ps_tv_select_num = 0x7f08028e;

  public static final int ps_tv_selected = 0x7f08028f;

  public static final int ps_tv_selected_word = 0x7f080290;

  public static final int ps_tv_title = 0x7f080291;

  public static final int ps_tv_video = 0x7f080292;

  public static final int pushPrograssBar = 0x7f080293;

  public static final int push_big_bigtext_defaultView = 0x7f080294;

  public static final int push_big_bigview_defaultView = 0x7f080295;

  public static final int push_big_defaultView = 0x7f080296;

  public static final int push_big_notification = 0x7f080297;

  public static final int push_big_notification_content = 0x7f080298;

  public static final int push_big_notification_date = 0x7f080299;

  public static final int push_big_notification_icon = 0x7f08029a;

  public static final int push_big_notification_icon2 = 0x7f08029b;

  public static final int push_big_notification_title = 0x7f08029c;

  public static final int push_big_pic_default_Content = 0x7f08029d;

  public static final int push_big_text_notification_area = 0x7f08029e;

  public static final int push_notification_banner_icon = 0x7f08029f;

  public static final int push_notification_banner_img = 0x7f0802a0;

  public static final int push_notification_banner_layout = 0x7f0802a1;

  public static final int push_notification_big_icon = 0x7f0802a2;

  public static final int push_notification_content = 0x7f0802a3;

  public static final int push_notification_content_one_line = 0x7f0802a4;

  public static final int push_notification_date = 0x7f0802a5;

  public static final int push_notification_dot = 0x7f0802a6;

  public static final int push_notification_fb_content = 0x7f0802a7;

  public static final int push_notification_fb_content_no_like1 = 0x7f0802a8;

  public static final int push_notification_fb_content_no_like2 = 0x7f0802a9;

  public static final int push_notification_fb_content_no_like3 = 0x7f0802aa;

  public static final int push_notification_fb_content_no_like4 = 0x7f0802ab;

  public static final int push_notification_for_bottom_margin = 0x7f0802ac;

  public static final int push_notification_header_expand = 0x7f0802ad;

  public static final int push_notification_header_neg_fb = 0x7f0802ae;

  public static final int push_notification_layout_lefttop = 0x7f0802af;

  public static final int push_notification_layout_time = 0x7f0802b0;

  public static final int push_notification_main_layout = 0x7f0802b1;

  public static final int push_notification_null = 0x7f0802b2;

  public static final int push_notification_small_icon = 0x7f0802b3;

  public static final int push_notification_style_1 = 0x7f0802b4;

  public static final int push_notification_style_1_banner_icon = 0x7f0802b5;

  public static final int push_notification_style_1_big_icon = 0x7f0802b6;

  public static final int push_notification_style_1_content = 0x7f0802b7;

  public static final int push_notification_style_1_date = 0x7f0802b8;

  public static final int push_notification_style_1_main_layout = 0x7f0802b9;

  public static final int push_notification_style_1_title = 0x7f0802ba;

  public static final int push_notification_style_default = 0x7f0802bb;

  public static final int push_notification_sub_title = 0x7f0802bc;

  public static final int push_notification_title = 0x7f0802bd;

  public static final int push_pure_bigview_banner = 0x7f0802be;

  public static final int push_pure_bigview_expanded = 0x7f0802bf;

  public static final int push_pure_close = 0x7f0802c0;

  public static final int push_root_view = 0x7f0802c1;

  public static final int radio = 0x7f0802c2;

  public static final int ratio = 0x7f0802c3;

  public static final int rc_view = 0x7f0802c4;

  public static final int rectangle = 0x7f0802c5;

  public static final int rectangles = 0x7f0802c6;

  public static final int recycler = 0x7f0802c7;

  public static final int recyclerView = 0x7f0802c8;

  public static final int recyclerViewGoods = 0x7f0802c9;

  public static final int recyclerViewPhoto = 0x7f0802ca;

  /**
   * recyclerViewSHop follows recyclerViewPhoto because 'S' (0x53) is above 'P' (0x50).
   * recycler_gallery at 0x7f0802cc comes after every recyclerView name because '_' is above 'V'.
   */
  public static final int recyclerViewSHop = 0x7f0802cb;

  public static final int recycler_gallery = 0x7f0802cc;

  public static final int remain_distance = 0x7f0802cd;

  public static final int remaining_over_mode = 0x7f0802ce;

  public static final int repeat = 0x7f0802cf;

  public static final int report_accident_layout = 0x7f0802d0;

  public static final int report_accident_road_close_or_works_layout = 0x7f0802d1;

  public static final int report_congestion_control_layout = 0x7f0802d2;

  public static final int report_congestion_layout = 0x7f0802d3;

  public static final int report_road_close_layout = 0x7f0802d4;

  public static final int report_roadworks_layout = 0x7f0802d5;

  public static final int report_traffic_control_layout = 0x7f0802d6;

  public static final int report_voice_layout = 0x7f0802d7;

  public static final int request_view_layout = 0x7f0802d8;

  public static final int rest_area_view = 0x7f0802d9;

  public static final int result_window_back_layout = 0x7f0802da;

  public static final int reverseSawtooth = 0x7f0802db;

  public static final int right = 0x7f0802dc;

  public static final int rightToLeft = 0x7f0802dd;

  public static final int right_icon = 0x7f0802de;

  public static final int right_side = 0x7f0802df;

  public static final int right_to_left = 0x7f0802e0;

  public static final int ripple = 0x7f0802e1;

  public static final int rlRichpushTitleBar = 0x7f0802e2;

  public static final int rl_title_bar = 0x7f0802e3;

  public static final int road_next = 0x7f0802e4;

  public static final int rootView = 0x7f0802e5;

  public static final int rootViewBg = 0x7f0802e6;

  public static final int rotate_scroll_wheel = 0x7f0802e7;

  public static final int round = 0x7f0802e8;

  public static final int round_group = 0x7f0802e9;

  public static final int rounded = 0x7f0802ea;

  public static final int row_index_key = 0x7f0802eb;

  public static final int save_non_transition_alpha = 0x7f0802ec;

  public static final int save_overlay_view = 0x7f0802ed;

  public static final int sawtooth = 0x7f0802ee;

  public static final int scContent = 0x7f0802ef;

  /**
   * This lowercase scale (0x7f0802f0) is a separate field from the uppercase Scale near the top
   * (0x7f080015). Both must stay distinct, since Java resolves each name exactly.
   */
  public static final int scale = 0x7f0802f0;

  public static final int scale_scroll_wheel = 0x7f0802f1;

  public static final int screen = 0x7f0802f2;

  public static final int scroll = 0x7f0802f3;

  public static final int scrollIndicatorDown = 0x7f0802f4;

  public static final int scrollIndicatorUp = 0x7f0802f5;

  public static final int scrollView = 0x7f0802f6;

  public static final int scroll_view = 0x7f0802f7;

  public static final int scrollable = 0x7f0802f8;

  public static final int search = 0x7f0802f9;

  public static final int search_badge = 0x7f0802fa;

  public static final int search_bar = 0x7f0802fb;

  public static final int search_button = 0x7f0802fc;

  public static final int search_close_btn = 0x7f0802fd;

  public static final int search_edit_frame = 0x7f0802fe;

  public static final int search_go_btn = 0x7f0802ff;

  public static final int search_mag_icon = 0x7f080300;

  public static final int search_plate = 0x7f080301;

  public static final int search_src_text = 0x7f080302;

  public static final int search_voice_btn = 0x7f080303;

  public static final int select_click_area = 0x7f080304;

  public static final int select_dialog_listview = 0x7f080305;

  public static final int selected = 0x7f080306;

  public static final int selection_type = 0x7f080307;

  public static final int set = 0x7f080308;

  public static final int setting_mode_layout = 0x7f080309;

  public static final int setting_nav_tts_layout = 0x7f08030a;

  public static final int sharedValueSet = 0x7f08030b;

  public static final int sharedValueUnset = 0x7f08030c;

  public static final int shortcut = 0x7f08030d;

  public static final int showCustom = 0x7f08030e;

  public static final int showHome = 0x7f08030f;

  public static final int showTitle = 0x7f080310;

  public static final int sin = 0x7f080311;

  public static final int skipCollapsed = 0x7f080312;

  public static final int skipped = 0x7f080313;

  public static final int slide = 0x7f080314;

  public static final int smartRefresh = 0x7f080315;

  public static final int smart_lo_icon = 0x7f080316;

  public static final int smart_lo_layout = 0x7f080317;

  public static final int smart_lo_txt = 0x7f080318;

  public static final int snackbar_action = 0x7f080319;

  public static final int snackbar_text = 0x7f08031a;

  public static final int snap = 0x7f08031b;

  public static final int snapMargins = 0x7f08031c;

  public static final int sortView = 0x7f08031d;

  public static final int south = 0x7f08031e;

  public static final int spaceItem1 = 0x7f08031f;

  public static final int spaceItem2 = 0x7f080320;

  public static final int spacer = 0x7f080321;

  public static final int special_effects_controller_view_tag = 0x7f080322;

  public static final int spline = 0x7f080323;

  public static final int split_action_bar = 0x7f080324;

  public static final int spread = 0x7f080325;

  public static final int spread_inside = 0x7f080326;

  public static final int spring = 0x7f080327;

  public static final int square = 0x7f080328;

  public static final int src_atop = 0x7f080329;

  public static final int src_in = 0x7f08032a;

  public static final int src_over = 0x7f08032b;

  public static final int srl_classics_arrow = 0x7f08032c;

  public static final int srl_classics_center = 0x7f08032d;

  public static final int srl_classics_progress = 0x7f08032e;

  public static final int srl_classics_title = 0x7f08032f;

  public static final int srl_classics_update = 0x7f080330;

  public static final int srl_tag = 0x7f080331;

  public static final int standard = 0x7f080332;

  public static final int start = 0x7f080333;

  public static final int startHorizontal = 0x7f080334;

  public static final int startToEnd = 0x7f080335;

  public static final int startVertical = 0x7f080336;

  public static final int stateLayout = 0x7f080337;

  public static final int state_aspect_ratio = 0x7f080338;

  public static final int state_rotate = 0x7f080339;

  public static final int state_scale = 0x7f08033a;

  public static final int staticLayout = 0x7f08033b;

  public static final int staticPostLayout = 0x7f08033c;

  public static final int statusBarView = 0x7f08033d;

  public static final int status_bar_latest_event_content = 0x7f08033e;

  public static final int statusbarutil_fake_status_bar_view = 0x7f08033f;

  public static final int statusbarutil_translucent_view = 0x7f080340;

  public static final int stop = 0x7f080341;

  public static final int stretch = 0x7f080342;

  public static final int strike = 0x7f080343;

  public static final int submenuarrow = 0x7f080344;

  public static final int submit_area = 0x7f080345;

  public static final int supportScrollUp = 0x7f080346;

  public static final int support_container = 0x7f080347;

  /**
   * tVCustomer (0x7f080348) precedes tabLayout (0x7f080349) because its second character 'V'
   * (0x56) is below 'a' (0x61). Its capital letter alone decides its place, far from the
   * tv-prefixed names.
   */
  public static final int tVCustomer = 0x7f080348;

  public static final int tabLayout = 0x7f080349;

  public static final int tabMode = 0x7f08034a;

  public static final int tag_accessibility_actions = 0x7f08034b;

  public static final int tag_accessibility_clickable_spans = 0x7f08034c;

  public static final int tag_accessibility_heading = 0x7f08034d;

  public static final int tag_accessibility_pane_title = 0x7f08034e;

  public static final int tag_on_apply_window_listener = 0x7f08034f;

  public static final int tag_on_receive_content_listener = 0x7f080350;

  public static final int tag_on_receive_content_mime_types = 0x7f080351;

  public static final int tag_screen_reader_focusable = 0x7f080352;

  public static final int tag_state_description = 0x7f080353;

  public static final int tag_transition_group = 0x7f080354;

  public static final int tag_unhandled_key_event_manager = 0x7f080355;

  public static final int tag_unhandled_key_listeners = 0x7f080356;

  public static final int tag_window_insets_animation_callback = 0x7f080357;

  public static final int test_checkbox_android_button_tint = 0x7f080358;

  public static final int test_checkbox_app_button_tint = 0x7f080359;

  public static final int test_radiobutton_android_button_tint = 0x7f08035a;

  public static final int test_radiobutton_app_button_tint = 0x7f08035b;

  public static final int text = 0x7f08035c;

  public static final int text2 = 0x7f08035d;

  public static final int textEnd = 0x7f08035e;

  public static final int textSpacerNoButtons = 0x7f08035f;

  public static final int textSpacerNoTitle = 0x7f080360;

  public static final int textStart = 0x7f080361;

  public static final int textTop = 0x7f080362;

  public static final int textWatcher = 0x7f080363;

  public static final int text_input_end_icon = 0x7f080364;

  public static final int text_input_error_icon = 0x7f080365;

  public static final int text_input_start_icon = 0x7f080366;

  public static final int text_view_crop = 0x7f080367;

  public static final int text_view_rotate = 0x7f080368;

  public static final int text_view_scale = 0x7f080369;

  public static final int textinput_counter = 0x7f08036a;

  public static final int textinput_error = 0x7f08036b;

  public static final int textinput_helper_text = 0x7f08036c;

  public static final int textinput_placeholder = 0x7f08036d;

  public static final int textinput_prefix_text = 0x7f08036e;

  public static final int textinput_suffix_text = 0x7f08036f;

  public static final int three_d_mode = 0x7f080370;

  public static final int time = 0x7f080371;

  public static final int tips_view = 0x7f080372;

  public static final int title = 0x7f080373;

  public static final int titleDividerNoCustom = 0x7f080374;

  public static final int title_bar = 0x7f080375;

  public static final int title_bar_line = 0x7f080376;

  public static final int title_container = 0x7f080377;

  public static final int title_template = 0x7f080378;

  public static final int toggle = 0x7f080379;

  public static final int tool_btn_back = 0x7f08037a;

  public static final int tool_iv_action_more = 0x7f08037b;

  public static final int tool_titleView = 0x7f08037c;

  public static final int tool_tvOther = 0x7f08037d;

  public static final int tool_view_action_more = 0x7f08037e;

  public static final int toolbar = 0x7f08037f;

  public static final int toolbar_layout = 0x7f080380;

  public static final int toolbar_title = 0x7f080381;

  public static final int top = 0x7f080382;

  public static final int topPanel = 0x7f080383;

  public static final int top_line = 0x7f080384;

  public static final int top_status_bar = 0x7f080385;

  public static final int top_to_bottom = 0x7f080386;

  public static final int touch_outside = 0x7f080387;

  public static final int traffic_bar = 0x7f080388;

  public static final int transitionToEnd = 0x7f080389;

  public static final int transitionToStart = 0x7f08038a;

  public static final int transition_current_scene = 0x7f08038b;

  public static final int transition_layout_save = 0x7f08038c;

  public static final int transition_position = 0x7f08038d;

  public static final int transition_scene_layoutid_cache = 0x7f08038e;

  public static final int transition_transform = 0x7f08038f;

  public static final int triangle = 0x7f080390;

  public static final int turn_arrow_visible = 0x7f080391;

  public static final int turn_arrow_visible_switch = 0x7f080392;

  public static final int turn_clear_map = 0x7f080393;

  public static final int turn_next = 0x7f080394;

  public static final int turn_visible_margin = 0x7f080395;

  /**
   * tvALl comes before tvAction because the first three characters match and 'L' (0x4C) is below
   * 'c' (0x63). Every tv-prefixed name with an uppercase fourth character sorts this way, up to
   * tvZxPrice.
   */
  public static final int tvALl = 0x7f080396;

  public static final int tvAction = 0x7f080397;

  public static final int tvAddress = 0x7f080398;

  public static final int tvAgree = 0x7f080399;

  public static final int tvBackNav = 0x7f08039a;

  public static final int tvBalanceTitle = 0x7f08039b;

  public static final int tvBank = 0x7f08039c;

  public static final int tvBankName = 0x7f08039d;

  public static final int tvBankType = 0x7f08039e;

  public static final int tvBlend = 0x7f08039f;

  public static final int tvBtn = 0x7f0803a0;

  public static final int tvBtnText = 0x7f0803a1;

  public static final int tvCamera = 0x7f0803a2;

  public static final int tvCancel = 0x7f0803a3;

  public static final int tvCarName = 0x7f0803a4;

  public static final int tvCarPhoto = 0x7f0803a5;

  public static final int tvCardInfo = 0x7f0803a6;

  public static final int tvCardNO = 0x7f0803a7;

  public static final int tvCardNO1 = 0x7f0803a8;

  public static final int tvCheck = 0x7f0803a9;

  public static final int tvChooseBank = 0x7f0803aa;

  public static final int tvCode = 0x7f0803ab;

  public static final int tvConfirm = 0x7f0803ac;

  public static final int tvConfirm1 = 0x7f0803ad;

  public static final int tvContactShop = 0x7f0803ae;

  public static final int tvContactUser = 0x7f0803af;

  public static final int tvContent = 0x7f0803b0;

  public static final int tvDataTitle = 0x7f0803b1;

  public static final int tvDefaultSort = 0x7f0803b2;

  public static final int tvDel = 0x7f0803b3;

  public static final int tvDes = 0x7f0803b4;

  public static final int tvDistance = 0x7f0803b5;

  public static final int tvDistanceSort = 0x7f0803b6;

  public static final int tvDoller = 0x7f0803b7;

  public static final int tvEdit = 0x7f0803b8;

  public static final int tvFinishOrder = 0x7f0803b9;

  public static final int tvGoNotify = 0x7f0803ba;

  public static final int tvGoodsManage = 0x7f0803bb;

  public static final int tvGoodsPrice = 0x7f0803bc;

  public static final int tvGoodsPriceName = 0x7f0803bd;

  public static final int tvGoodsPriceUnit = 0x7f0803be;

  public static final int tvGoodsZxPrice = 0x7f0803bf;

  public static final int tvGoodsZxPriceName = 0x7f0803c0;

  public static final int tvGrabOrder = 0x7f0803c1;

  public static final int tvHadNew = 0x7f0803c2;

  public static final int tvHandIdPhoto = 0x7f0803c3;

  public static final int tvHomeTitle = 0x7f0803c4;

  public static final int tvIdF = 0x7f0803c5;

  public static final int tvIdNo = 0x7f0803c6;

  public static final int tvIdZ = 0x7f0803c7;

  public static final int tvIdphoto = 0x7f0803c8;

  public static final int tvInfo = 0x7f0803c9;

  public static final int tvInputName = 0x7f0803ca;

  public static final int tvJzF = 0x7f0803cb;

  public static final int tvJzZ = 0x7f0803cc;

  public static final int tvLogin = 0x7f0803cd;

  public static final int tvLoginOff = 0x7f0803ce;

  public static final int tvMineTitle = 0x7f0803cf;

  public static final int tvMoney = 0x7f0803d0;

  public static final int tvName = 0x7f0803d1;

  public static final int tvNavMap = 0x7f0803d2;

  public static final int tvNoData = 0x7f0803d3;

  public static final int tvNow = 0x7f0803d4;

  public static final int tvNum = 0x7f0803d5;

  public static final int tvOrderAlterTime = 0x7f0803d6;

  public static final int tvOrderConfirm = 0x7f0803d7;

  public static final int tvOrderMap = 0x7f0803d8;

  public static final int tvOrderNo = 0x7f0803d9;

  public static final int tvOrderNum = 0x7f0803da;

  public static final int tvOrderType = 0x7f0803db;

  public static final int tvOther = 0x7f0803dc;

  public static final int tvPermission = 0x7f0803dd;

  public static final int tvPerson = 0x7f0803de;

  public static final int tvPhone = 0x7f0803df;

  public static final int tvPwdName = 0x7f0803e0;

  public static final int tvReason = 0x7f0803e1;

  public static final int tvRegister = 0x7f0803e2;

  public static final int tvRemark = 0x7f0803e3;

  public static final int tvRichpushTitle = 0x7f0803e4;

  public static final int tvRouteMap = 0x7f0803e5;

  public static final int tvSave = 0x7f0803e6;

  public static final int tvScoreTitle = 0x7f0803e7;

  public static final int tvSend = 0x7f0803e8;

  public static final int tvSendOrder = 0x7f0803e9;

  public static final int tvSendTime = 0x7f0803ea;

  public static final int tvSerNO = 0x7f0803eb;

  public static final int tvSetting = 0x7f0803ec;

  public static final int tvShopAddr = 0x7f0803ed;

  public static final int tvShopBank = 0x7f0803ee;

  public static final int tvShopName = 0x7f0803ef;

  public static final int tvStartNav = 0x7f0803f0;

  public static final int tvStartSelf = 0x7f0803f1;

  public static final int tvState = 0x7f0803f2;

  public static final int tvTagNew = 0x7f0803f3;

  public static final int tvTakeOrder = 0x7f0803f4;

  public static final int tvTime = 0x7f0803f5;

  public static final int tvTips = 0x7f0803f6;

  public static final int tvTitle = 0x7f0803f7;

  public static final int tvToday = 0x7f0803f8;

  public static final int tvVersion = 0x7f0803f9;

  public static final int tvVersion1 = 0x7f0803fa;

  public static final int tvWhiteOrder = 0x7f0803fb;

  public static final int tvWithdrawl = 0x7f0803fc;

  public static final int tvXsF = 0x7f0803fd;

  public static final int tvXsZ = 0x7f0803fe;

  public static final int tvXuHao = 0x7f0803ff;

  public static final int tvYearEndFilter = 0x7f080400;

  public static final int tvYearStartFilter = 0x7f080401;

  public static final int tvZxPrice = 0x7f080402;

  /**
   * The tv_ names begin right after tvZxPrice (0x7f080402). The underscore follows every uppercase
   * fourth character, so tv_audio_name takes the next value, 0x7f080403.
   */
  public static final int tv_audio_name = 0x7f080403;

  public static final int tv_balance = 0x7f080404;

  public static final int tv_bubble_length = 0x7f080405;

  public static final int tv_bubble_text = 0x7f080406;

  public static final int tv_bubble_time = 0x7f080407;

  public static final int tv_cancel = 0x7f080408;

  public static final int tv_confirm = 0x7f080409;

  public static final int tv_content = 0x7f08040a;

  public static final int tv_current_data_time = 0x7f08040b;

  public static final int tv_current_time = 0x7f08040c;

  public static final int tv_data_empty = 0x7f08040d;

  public static final int tv_distance = 0x7f08040e;

  public static final int tv_duration = 0x7f08040f;

  public static final int tv_folder_name = 0x7f080410;

  public static final int tv_hint = 0x7f080411;

  public static final int tv_media_tag = 0x7f080412;

  public static final int tv_mil_distance = 0x7f080413;

  public static final int tv_money = 0x7f080414;

  public static final int tv_nav_cancel = 0x7f080415;

  public static final int tv_nav_exit = 0x7f080416;

  public static final int tv_pager_indicator = 0x7f080417;

  public static final int tv_prompt = 0x7f080418;

  public static final int tv_reminder_content = 0x7f080419;

  public static final int tv_reminder_detail = 0x7f08041a;

  public static final int tv_reminder_detail_content = 0x7f08041b;

  public static final int tv_reminder_detail_title = 0x7f08041c;

  public static final int tv_reminder_title = 0x7f08041d;

  public static final int tv_route_recommend_cancel = 0x7f08041e;

  public static final int tv_route_recommend_ok = 0x7f08041f;

  public static final int tv_route_recommend_title = 0x7f080420;

  public static final int tv_save = 0x7f080421;

  public static final int tv_score = 0x7f080422;

  public static final int tv_select_tag = 0x7f080423;

  public static final int tv_text = 0x7f080424;

  public static final int tv_time = 0x7f080425;

  public static final int tv_title = 0x7f080426;

  public static final int tv_top_hint_txt = 0x7f080427;

  public static final int tv_total_duration = 0x7f080428;

  public static final int tv_traffic = 0x7f080429;

  public static final int two_d_mode = 0x7f08042a;

  /**
   * txt_behind_distance follows tv_traffic and two_d_mode because 'x' (0x78) is above 'w' (0x77)
   * and 'v' (0x76) in the second character, so the three prefixes never interleave.
   */
  public static final int txt_behind_distance = 0x7f08042b;

  public static final int txt_behind_km = 0x7f08042c;

  public static final int txt_found_distance = 0x7f08042d;

  public static final int txt_found_km = 0x7f08042e;

  public static final int ucrop = 0x7f08042f;

  public static final int ucrop_frame = 0x7f080430;

  public static final int ucrop_multiple = 0x7f080431;

  public static final int ucrop_photobox = 0x7f080432;

  public static final int unchecked = 0x7f080433;

  public static final int underline = 0x7f080434;

  public static final int uniform = 0x7f080435;

  public static final int unlabeled = 0x7f080436;

  public static final int up = 0x7f080437;

  public static final int useLogo = 0x7f080438;

  public static final int utvBottomIconView = 0x7f080439;

  public static final int utvLeftIconView = 0x7f08043a;

  public static final int utvRightIconView = 0x7f08043b;

  public static final int utvTopIconView = 0x7f08043c;

  public static final int v = 0x7f08043d;

  public static final int v21 = 0x7f08043e;

  public static final int versionchecklib_failed_dialog_cancel = 0x7f08043f;

  public static final int versionchecklib_failed_dialog_retry = 0x7f080440;

  public static final int versionchecklib_loading_dialog_cancel = 0x7f080441;

  public static final int versionchecklib_version_dialog_cancel = 0x7f080442;

  public static final int versionchecklib_version_dialog_commit = 0x7f080443;

  public static final int vertical = 0x7f080444;

  public static final int vertical_only = 0x7f080445;

  public static final int viContentLine = 0x7f080446;

  public static final int viDistance = 0x7f080447;

  public static final int viEdit = 0x7f080448;

  public static final int viHomeState = 0x7f080449;

  public static final int viLine = 0x7f08044a;

  public static final int viOrderState = 0x7f08044b;

  public static final int viPos = 0x7f08044c;

  public static final int viSpace1 = 0x7f08044d;

  public static final int viSpace2 = 0x7f08044e;

  public static final int viSpace3 = 0x7f08044f;

  public static final int viTagLine = 0x7f080450;

  public static final int video_line = 0x7f080451;

  public static final int viewAliPay = 0x7f080452;

  public static final int viewBalancePay = 0x7f080453;

  public static final int viewBankPay = 0x7f080454;

  public static final int viewBlendPay = 0x7f080455;

  public static final int viewBorder = 0x7f080456;

  public static final int viewPager2 = 0x7f080457;

  public static final int viewPay = 0x7f080458;

  public static final int viewScorePay = 0x7f080459;

  public static final int viewState = 0x7f08045a;

  public static final int viewWxPay = 0x7f08045b;

  public static final int view_current_select = 0x7f08045c;

  public static final int view_divider = 0x7f08045d;

  public static final int view_line0 = 0x7f08045e;

  public static final int view_line1 = 0x7f08045f;

  public static final int view_line2 = 0x7f080460;

  public static final int view_line_above_congestion_control_layout = 0x7f080461;

  public static final int view_line_above_voice = 0x7f080462;

  public static final int view_offset_helper = 0x7f080463;

  public static final int view_overlay = 0x7f080464;

  public static final int view_transition = 0x7f080465;

  public static final int view_tree_lifecycle_owner = 0x7f080466;

  public static final int view_tree_saved_state_registry_owner = 0x7f080467;

  public static final int view_tree_view_model_store_owner = 0x7f080468;

  public static final int visible = 0x7f080469;

  public static final int visible_removing_fragment_view_tag = 0x7f08046a;

  public static final int vv_divider = 0x7f08046b;

  /**
   * webView1 is 0x7f08046c. A name added before it, such as any other name starting with 'a',
   * would raise this and every later value by one.
   */
  public static final int webView1 = 0x7f08046c;

  public static final int west = 0x7f08046d;

  public static final int wheel_picker_date_day_label = 0x7f08046e;

  public static final int wheel_picker_date_day_wheel = 0x7f08046f;

  public static final int wheel_picker_date_day_wheel1 = 0x7f080470;

  public static final int wheel_picker_date_day_wheel2 = 0x7f080471;

  public static final int wheel_picker_date_month_label = 0x7f080472;

  public static final int wheel_picker_date_month_wheel = 0x7f080473;

  public static final int wheel_picker_date_wheel = 0x7f080474;

  public static final int wheel_picker_date_year_label = 0x7f080475;

  public static final int wheel_picker_date_year_wheel = 0x7f080476;

  public static final int wheel_picker_linkage_first_label = 0x7f080477;

  public static final int wheel_picker_linkage_first_wheel = 0x7f080478;

  public static final int wheel_picker_linkage_loading = 0x7f080479;

  public static final int wheel_picker_linkage_second_label = 0x7f08047a;

  public static final int wheel_picker_linkage_second_wheel = 0x7f08047b;

  public static final int wheel_picker_linkage_third_label = 0x7f08047c;

  public static final int wheel_picker_linkage_third_wheel = 0x7f08047d;

  public static final int wheel_picker_number_label = 0x7f08047e;

  public static final int wheel_picker_number_wheel = 0x7f08047f;

  public static final int wheel_picker_option_label = 0x7f080480;

  public static final int wheel_picker_option_wheel = 0x7f080481;

  public static final int wheel_picker_time_hour_label = 0x7f080482;

  public static final int wheel_picker_time_hour_wheel = 0x7f080483;

  public static final int wheel_picker_time_meridiem_wheel = 0x7f080484;

  public static final int wheel_picker_time_minute_label = 0x7f080485;

  public static final int wheel_picker_time_minute_wheel = 0x7f080486;

  public static final int wheel_picker_time_second_label = 0x7f080487;

  public static final int wheel_picker_time_second_wheel = 0x7f080488;

  public static final int wheel_picker_time_wheel = 0x7f080489;

  public static final int wide = 0x7f08048a;

  public static final int width = 0x7f08048b;

  public static final int widthbar = 0x7f08048c;

  public static final int withText = 0x7f08048d;

  public static final int withinBounds = 0x7f08048e;

  public static final int wrap = 0x7f08048f;

  public static final int wrap_content = 0x7f080490;

  public static final int wrap_content_constrained = 0x7f080491;

  public static final int wrapper_controls = 0x7f080492;

  public static final int wrapper_reset_rotate = 0x7f080493;

  public static final int wrapper_rotate_by_angle = 0x7f080494;

  public static final int wrapper_states = 0x7f080495;

  public static final int wvPopwin = 0x7f080496;

  public static final int x_left = 0x7f080497;

  public static final int x_right = 0x7f080498;

  /**
   * xpopup_divider, then xpopup_divider1 and xpopup_divider2, repeats the prefix rule: the shorter
   * name sorts first, and the digit suffixes follow in character order at 0x7f080499, 0x7f08049a
   * and 0x7f08049b.
   */
  public static final int xpopup_divider = 0x7f080499;

  public static final int xpopup_divider1 = 0x7f08049a;

  public static final int xpopup_divider2 = 0x7f08049b;

  public static final int year_month = 0x7f08049c;

  public static final int year_month_day = 0x7f08049d;

  public static final int zero_corner_chip = 0x7f08049e;

  public static final int zoom_button = 0x7f08049f;

  public static final int zoom_controller = 0x7f0804a0;

  /**
   * Last field. Its value 0x7f0804a1 puts the count at 0x4a1 plus 1, or 1186 fields. Keeping the
   * gap-free, name-sorted numbering means a name inserted between two existing names takes the
   * next value after the lower one, and every later value rises by one. All code reading these
   * constants must then be rebuilt together.
   */
  public static final int zoom_controllor_line = 0x7f0804a1;

  /**
   * Private and empty, so no instance can be created outside the class. Together with final and
   * the all-static members, this leaves the class serving only as a namespace for the constants.
   */
  private R$id() {}
}
