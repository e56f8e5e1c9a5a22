/*
 * Holds a fixed table of named int constants and nothing else: no method computes, changes or
 * looks up a value at run time. Most fields get a literal in their declaration. The last 116 are
 * blank finals that the static initializer at the end assigns, and the two kinds behave
 * differently when other classes read them. Across both kinds the values rise strictly in the
 * character-code order of the field names, from 2131230721 to 2131231905, so no two fields share a
 * value. Callers use them as plain ints, comparing or passing them like any other number.
 */
package com.cq.jsh.shop;

/**
 * Final, so no subclass can add members or hide these names. With no instance fields and no
 * methods, the type only holds static constants, read as R$id.name. Its one initialization step,
 * the static block at the end, is run by the JVM once, and any other thread that reads a blank
 * final before then waits until that block completes.
 */
public final class R$id {
  /**
   * Private and empty, so no code outside this class can create an instance; nothing here needs
   * one, since all members are static. Without this declaration the compiler would supply a public
   * no-argument constructor, and new R$id() would become legal elsewhere.
   */
  private R$id() {}

  /**
   * The smallest value in the class. A static final int set from a literal is a constant variable,
   * so a class that reads BOTTOM_END has 2131230721 inlined when that class is compiled. Changing
   * the literal here does not reach readers that are already compiled until they are rebuilt too,
   * and reading this field from elsewhere does not initialize R$id.
   */
  public static final int BOTTOM_END = 2131230721;

  /**
   * Values follow the sorted order of the names, and BOTTOM_START sorts right after BOTTOM_END, so
   * it holds the next number, 2131230722. Nothing in the language enforces this pattern: a field
   * added out of order still compiles, so the ordering lasts only as long as edits keep it.
   */
  public static final int BOTTOM_START = 2131230722;

  /**
   * Sorting compares character codes, so uppercase comes first. Against BOTTOM_START the second
   * character decides: 'O' there is 79 and 'a' here is 97, so this field follows BOTTOM_START at
   * 2131230723, although a case-blind sort would put 'Ba' before 'BO'.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230723;

  /**
   * The four BaseQuickAdapter_ fields hold 2131230723 to 2131230726 in a row only because no other
   * name in the class sorts between them. Shared prefixes give consecutive numbers through sort
   * order alone; nothing in the code groups these fields.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131230724;

  public static final int BaseQuickAdapter_swiping_support = 2131230725;

  public static final int BaseQuickAdapter_viewholder_support = 2131230726;

  /**
   * No field in this class holds 2131230727, the number between
   * BaseQuickAdapter_viewholder_support and FILL. Neighbouring names therefore do not always hold
   * neighbouring numbers, and the values do not fill a range without holes. Code must read the
   * named field rather than add an offset to another field's value.
   */
  public static final int FILL = 2131230728;

  public static final int FixedBehind = 2131230730;

  public static final int FixedFront = 2131230731;

  public static final int MatchLayout = 2131230733;

  public static final int NO_DEBUG = 2131230734;

  public static final int SHOW_ALL = 2131230736;

  public static final int SHOW_PATH = 2131230737;

  public static final int SHOW_PROGRESS = 2131230738;

  public static final int STROKE = 2131230739;

  public static final int Scale = 2131230741;

  public static final int TOP_END = 2131230742;

  public static final int TOP_START = 2131230743;

  public static final int Translate = 2131230744;

  /**
   * A leading underscore (95) sorts after every uppercase letter (65 to 90) and before every
   * lowercase one (97 to 122). That places _ll_temp, 2131230745, between Translate at 2131230744
   * and accelerate at 2131230746.
   */
  public static final int _ll_temp = 2131230745;

  public static final int accelerate = 2131230746;

  public static final int accessibility_action_clickable_span = 2131230747;

  /**
   * Digits in a name sort as characters, not as numbers. After _1 (2131230749) come _10 to _19
   * (2131230750 to 2131230759), then _2, then _20 to _29, then _3, _30 and _31, and last _4 to _9,
   * ending at 2131230779. The value of one of these fields therefore cannot be derived from its
   * numeric suffix.
   */
  public static final int accessibility_custom_action_0 = 2131230748;

  public static final int accessibility_custom_action_1 = 2131230749;

  public static final int accessibility_custom_action_10 = 2131230750;

  public static final int accessibility_custom_action_11 = 2131230751;

  public static final int accessibility_custom_action_12 = 2131230752;

  public static final int accessibility_custom_action_13 = 2131230753;

  public static final int accessibility_custom_action_14 = 2131230754;

  public static final int accessibility_custom_action_15 = 2131230755;

  public static final int accessibility_custom_action_16 = 2131230756;

  public static final int accessibility_custom_action_17 = 2131230757;

  public static final int accessibility_custom_action_18 = 2131230758;

  public static final int accessibility_custom_action_19 = 2131230759;

  /**
   * Worked check of that order: adding a suffix of 11 to the _0 value, 2131230748, gives
   * 2131230759. That is _19, not _11, which holds 2131230751; and _2 holds 2131230760, the number
   * right after _19.
   */
  public static final int accessibility_custom_action_2 = 2131230760;

  public static final int accessibility_custom_action_20 = 2131230761;

  public static final int accessibility_custom_action_21 = 2131230762;

  public static final int accessibility_custom_action_22 = 2131230763;

  public static final int accessibility_custom_action_23 = 2131230764;

  public static final int accessibility_custom_action_24 = 2131230765;

  public static final int accessibility_custom_action_25 = 2131230766;

  public static final int accessibility_custom_action_26 = 2131230767;

  public static final int accessibility_custom_action_27 = 2131230768;

  public static final int accessibility_custom_action_28 = 2131230769;

  public static final int accessibility_custom_action_29 = 2131230770;

  public static final int accessibility_custom_action_3 = 2131230771;

  public static final int accessibility_custom_action_30 = 2131230772;

  public static final int accessibility_custom_action_31 = 2131230773;

  public static final int accessibility_custom_action_4 = 2131230774;

  public static final int accessibility_custom_action_5 = 2131230775;

  public static final int accessibility_custom_action_6 = 2131230776;

  public static final int accessibility_custom_action_7 = 2131230777;

  public static final int accessibility_custom_action_8 = 2131230778;

  public static final int accessibility_custom_action_9 = 2131230779;

  /**
   * The digit '0' (48) sorts before every letter, so action0 at 2131230780 precedes actionDown at
   * 2131230781. Names starting with 'acc' come earlier still, because their third character 'c'
   * sorts below the 't' of 'act'.
   */
  public static final int action0 = 2131230780;

  public static final int actionDown = 2131230781;

  public static final int actionDownUp = 2131230782;

  public static final int actionUp = 2131230783;

  public static final int action_bar = 2131230784;

  public static final int action_bar_activity_content = 2131230785;

  public static final int action_bar_container = 2131230786;

  public static final int action_bar_root = 2131230787;

  public static final int action_bar_spinner = 2131230788;

  public static final int action_bar_subtitle = 2131230789;

  public static final int action_bar_title = 2131230790;

  public static final int action_container = 2131230791;

  public static final int action_context_bar = 2131230792;

  public static final int action_divider = 2131230793;

  public static final int action_image = 2131230794;

  public static final int action_menu_divider = 2131230795;

  public static final int action_menu_presenter = 2131230796;

  public static final int action_mode_bar = 2131230797;

  public static final int action_mode_bar_stub = 2131230798;

  public static final int action_mode_close_button = 2131230799;

  public static final int action_text = 2131230800;

  /**
   * action_text (2131230800) comes before actions because '_' (95) sorts below 's' (115). No field
   * in this class holds 2131230801, the number between them.
   */
  public static final int actions = 2131230802;

  public static final int activity_chooser_view_content = 2131230803;

  public static final int add = 2131230804;

  public static final int alertTitle = 2131230807;

  public static final int aligned = 2131230808;

  public static final int all = 2131230809;

  public static final int allStates = 2131230810;

  public static final int all_layout = 2131230811;

  public static final int animateToEnd = 2131230813;

  public static final int animateToStart = 2131230814;

  public static final int antiClockwise = 2131230815;

  public static final int anticipate = 2131230816;

  /**
   * The 2131230817 skipped before arc is not free. appBarLayout, declared near the end of the
   * class without a literal, receives it in the static initializer. Both groups of fields share
   * one sorted sequence, so where a declaration sits in this file does not tell its value.
   */
  public static final int arc = 2131230818;

  public static final int area_found_title = 2131230819;

  public static final int area_icon_behind = 2131230820;

  public static final int area_icon_found = 2131230821;

  public static final int arrive_time = 2131230822;

  public static final int asConfigured = 2131230823;

  public static final int async = 2131230824;

  public static final int attachPopupContainer = 2131230825;

  public static final int auto = 2131230826;

  public static final int autoComplete = 2131230827;

  public static final int autoCompleteToEnd = 2131230828;

  public static final int autoCompleteToStart = 2131230829;

  public static final int avatar = 2131230831;

  public static final int back = 2131230832;

  /**
   * Between back (2131230832) and barrier, only banner, one of the blank finals, takes a number:
   * 2131230833. The seven numbers 2131230834 to 2131230840 belong to no field in this class.
   */
  public static final int barrier = 2131230841;

  /**
   * baseEndAddress, baseStartAddress and base_tool_view, all assigned in the static block, hold
   * 2131230842 to 2131230844, just before baseline. 'E' (69), 'S' (83) and '_' (95) all have lower
   * codes than 'l' (108), which fixes that order.
   */
  public static final int baseline = 2131230845;

  public static final int behind_layout = 2131230848;

  public static final int bestChoice = 2131230849;

  public static final int blocking = 2131230850;

  public static final int bold = 2131230851;

  public static final int bottom = 2131230852;

  public static final int bottomPopupContainer = 2131230853;

  public static final int bottom_line = 2131230854;

  public static final int bottom_nar_bar = 2131230855;

  public static final int bottom_to_top = 2131230856;

  public static final int btnCheck = 2131230862;

  public static final int btnOk = 2131230863;

  public static final int btn_cancel = 2131230864;

  public static final int btn_commit = 2131230866;

  public static final int bubbleContainer = 2131230867;

  public static final int buttonPanel = 2131230868;

  /**
   * buttonPanel (2131230868) is followed by the three button_ blank finals at 2131230869 to
   * 2131230871, because 'P' (80) sorts below '_' (95). callMeasure then takes 2131230873, leaving
   * 2131230872 unassigned.
   */
  public static final int callMeasure = 2131230873;

  public static final int cancel_action = 2131230874;

  public static final int cancel_button = 2131230875;

  public static final int car_avi_info_pause_layout = 2131230876;

  public static final int car_button_info = 2131230877;

  public static final int car_congestion_reminder_layout = 2131230878;

  public static final int car_navi_continue = 2131230879;

  public static final int car_navi_info_back = 2131230880;

  public static final int car_navi_info_bottom_li_exit_layout = 2131230881;

  public static final int car_navi_info_bottom_li_layout = 2131230882;

  public static final int car_navi_info_bottom_place_holder = 2131230883;

  public static final int car_navi_info_layout = 2131230884;

  public static final int car_navi_info_setting = 2131230885;

  public static final int car_navi_pause_reroute = 2131230886;

  public static final int car_navi_pause_traffic = 2131230887;

  public static final int car_navi_pause_tts = 2131230888;

  public static final int car_reminder_detail_layout = 2131230889;

  public static final int car_route_recommend_layout = 2131230890;

  public static final int carryVelocity = 2131230893;

  public static final int cb_original = 2131230896;

  public static final int center = 2131230897;

  public static final int centerPopupContainer = 2131230898;

  public static final int chain = 2131230901;

  public static final int chain2 = 2131230902;

  public static final int check_view = 2131230904;

  public static final int checkbox = 2131230905;

  public static final int checked = 2131230906;

  public static final int chip = 2131230907;

  public static final int chip1 = 2131230908;

  public static final int chip2 = 2131230909;

  public static final int chip3 = 2131230910;

  public static final int chip_group = 2131230911;

  public static final int chronometer = 2131230912;

  public static final int circle_center = 2131230913;

  public static final int circular = 2131230914;

  public static final int clImage = 2131230915;

  public static final int clamp = 2131230918;

  public static final int clear_text = 2131230919;

  /**
   * clear_text (2131230919) and clear_ui (2131230920, a blank final) come just before clockwise
   * because 'e' sorts below 'o' at the fourth character. The two numbers left before 2131230923
   * belong to no field here.
   */
  public static final int clockwise = 2131230923;

  public static final int closest = 2131230924;

  public static final int confirm_button = 2131230926;

  public static final int constraint = 2131230927;

  public static final int constraintLayout = 2131230928;

  public static final int container = 2131230929;

  public static final int content = 2131230930;

  public static final int contentPanel = 2131230931;

  public static final int contiguous = 2131230932;

  public static final int continuousVelocity = 2131230933;

  public static final int controls_shadow = 2131230934;

  public static final int controls_wrapper = 2131230935;

  public static final int coordinator = 2131230936;

  public static final int cos = 2131230937;

  public static final int counterclockwise = 2131230938;

  public static final int currentState = 2131230939;

  public static final int current_road = 2131230940;

  public static final int custom = 2131230941;

  public static final int customPanel = 2131230942;

  public static final int cut = 2131230943;

  public static final int dataBinding = 2131230945;

  public static final int date_picker_actions = 2131230946;

  public static final int day_night_mode = 2131230948;

  public static final int day_night_mode_text = 2131230949;

  public static final int day_night_radio = 2131230950;

  public static final int decelerate = 2131230951;

  public static final int decelerateAndComplete = 2131230952;

  public static final int decor_content_parent = 2131230953;

  public static final int default_activity_button = 2131230954;

  public static final int deltaRelative = 2131230955;

  public static final int des = 2131230957;

  public static final int design_bottom_sheet = 2131230958;

  public static final int design_menu_item_action_area = 2131230959;

  public static final int design_menu_item_action_area_stub = 2131230960;

  public static final int design_menu_item_text = 2131230961;

  public static final int design_navigation_view = 2131230962;

  public static final int dialog_button = 2131230963;

  public static final int dialog_center_time = 2131230964;

  public static final int dialog_end_time = 2131230965;

  public static final int dialog_modal_cancel = 2131230966;

  public static final int dialog_modal_ok = 2131230967;

  public static final int dialog_modal_title = 2131230968;

  public static final int dialog_start_time = 2131230969;

  public static final int disjoint = 2131230976;

  public static final int dragAnticlockwise = 2131230978;

  public static final int dragClockwise = 2131230979;

  public static final int dragDown = 2131230980;

  public static final int dragEnd = 2131230981;

  public static final int dragLeft = 2131230982;

  public static final int dragRight = 2131230983;

  public static final int dragStart = 2131230984;

  public static final int dragUp = 2131230985;

  public static final int drawerContentContainer = 2131230986;

  public static final int drawerLayout = 2131230987;

  public static final int dropdown_menu = 2131230988;

  public static final int easeIn = 2131230989;

  public static final int easeInOut = 2131230990;

  public static final int easeOut = 2131230991;

  public static final int east = 2131230992;

  public static final int edit_query = 2131230993;

  public static final int elastic = 2131230994;

  public static final int end = 2131230996;

  public static final int endToStart = 2131230997;

  public static final int end_padder = 2131230998;

  public static final int error_retry = 2131231003;

  /**
   * From erase_switch (2131231002, a blank final) and error_retry (2131231003) up to et_input,
   * eleven numbers, 2131231004 to 2131231014, are held by no field. That is the widest hole in the
   * class so far.
   */
  public static final int et_input = 2131231015;

  public static final int expand_activities_button = 2131231017;

  public static final int expanded_menu = 2131231018;

  public static final int explode = 2131231019;

  public static final int fade = 2131231022;

  /**
   * fill and FILL are separate identifiers because Java names are case-sensitive. They hold
   * 2131231023 and 2131230728, so writing one in place of the other compiles without complaint but
   * yields a different number.
   */
  public static final int fill = 2131231023;

  public static final int filled = 2131231026;

  public static final int first_image = 2131231027;

  public static final int fixed = 2131231029;

  public static final int flip = 2131231030;

  public static final int floating = 2131231031;

  public static final int folder_list = 2131231032;

  public static final int follow_marker_layout = 2131231033;

  public static final int forever = 2131231034;

  public static final int found_layout = 2131231035;

  public static final int fragment_container = 2131231036;

  public static final int fragment_container_view_tag = 2131231037;

  public static final int frost = 2131231038;

  public static final int fullPopupContainer = 2131231039;

  public static final int ghost_view = 2131231040;

  public static final int ghost_view_holder = 2131231041;

  public static final int glide_custom_view_target_tag = 2131231042;

  public static final int gone = 2131231043;

  public static final int group_divider = 2131231046;

  public static final int guideline = 2131231049;

  public static final int guideline2 = 2131231050;

  public static final int guideline3 = 2131231051;

  public static final int half = 2131231052;

  public static final int header_title = 2131231053;

  public static final int home = 2131231055;

  public static final int honorRequest = 2131231057;

  public static final int horizontal = 2131231058;

  public static final int horizontal_only = 2131231059;

  public static final int hour_12_has_second = 2131231060;

  public static final int hour_12_no_second = 2131231061;

  public static final int hour_24_has_second = 2131231062;

  public static final int hour_24_no_second = 2131231063;

  public static final int ic_arrow_left = 2131231064;

  public static final int icon = 2131231065;

  public static final int icon_group = 2131231066;

  public static final int ignore = 2131231069;

  public static final int ignoreRequest = 2131231070;

  public static final int image = 2131231071;

  public static final int image_view_crop = 2131231072;

  public static final int image_view_logo = 2131231073;

  public static final int image_view_state_aspect_ratio = 2131231074;

  public static final int image_view_state_rotate = 2131231075;

  public static final int image_view_state_scale = 2131231076;

  public static final int img_bubble_icon = 2131231079;

  public static final int img_reminder_detail_icon = 2131231080;

  public static final int img_reminder_icon = 2131231081;

  public static final int img_traffic_icon = 2131231082;

  public static final int immediateStop = 2131231083;

  public static final int immersion_fits_layout_overlap = 2131231084;

  public static final int immersion_navigation_bar_view = 2131231085;

  public static final int immersion_status_bar_view = 2131231086;

  public static final int included = 2131231087;

  public static final int indicator_container = 2131231088;

  public static final int info = 2131231089;

  public static final int invisible = 2131231090;

  public static final int inward = 2131231091;

  public static final int italic = 2131231092;

  public static final int italic_bold = 2131231093;

  public static final int item1 = 2131231094;

  public static final int item2 = 2131231095;

  public static final int item3 = 2131231096;

  public static final int item4 = 2131231097;

  public static final int item_touch_helper_previous_elevation = 2131231098;

  public static final int ivAliState = 2131231099;

  public static final int ivBalance = 2131231101;

  public static final int ivBalanceState = 2131231102;

  public static final int ivBankState = 2131231104;

  public static final int ivBlendState = 2131231106;

  public static final int ivEditor = 2131231110;

  public static final int ivEmpty = 2131231111;

  /**
   * ivEmpty (2131231111), then ivGoods (2131231112, a blank final), then ivImage (2131231117) show
   * the blank finals filling holes in the literal sequence. The numbers 2131231113 to 2131231116
   * are still held by no field.
   */
  public static final int ivImage = 2131231117;

  public static final int ivLogo = 2131231121;

  public static final int ivPhoto = 2131231126;

  public static final int ivPicture = 2131231127;

  public static final int ivPlay = 2131231128;

  public static final int ivScore = 2131231130;

  public static final int ivScoreState = 2131231131;

  public static final int ivState = 2131231133;

  public static final int ivWxState = 2131231134;

  public static final int iv_arrow = 2131231137;

  public static final int iv_bg = 2131231138;

  public static final int iv_icon = 2131231139;

  public static final int iv_image = 2131231140;

  public static final int iv_photo = 2131231141;

  public static final int iv_play_back = 2131231142;

  public static final int iv_play_fast = 2131231143;

  public static final int iv_play_video = 2131231144;

  /**
   * Ten numbers, 2131231145 to 2131231154, separate iv_play_video from jumpToEnd. Every name
   * starting with 'i' sorts before those starting with 'j', however long, because the first
   * characters already differ.
   */
  public static final int jumpToEnd = 2131231155;

  public static final int jumpToStart = 2131231156;

  public static final int labeled = 2131231157;

  public static final int lane = 2131231158;

  public static final int layout = 2131231159;

  public static final int layout_aspect_ratio = 2131231160;

  public static final int layout_rotate_wheel = 2131231161;

  public static final int layout_scale_wheel = 2131231162;

  public static final int left = 2131231164;

  public static final int leftToRight = 2131231165;

  public static final int left_dis_next = 2131231166;

  public static final int left_time_dis = 2131231167;

  public static final int left_to_right = 2131231168;

  public static final int li_bubble_layout = 2131231170;

  public static final int li_bubble_text = 2131231171;

  public static final int li_reminder_close = 2131231172;

  public static final int limit_speed = 2131231174;

  public static final int limit_speed_layout = 2131231175;

  public static final int line1 = 2131231176;

  /**
   * line3 holds 2131231177, exactly one above line1, so the digit in a name says nothing about the
   * distance between values.
   */
  public static final int line3 = 2131231177;

  public static final int linear = 2131231178;

  public static final int list = 2131231179;

  public static final int listMode = 2131231180;

  public static final int list_item = 2131231181;

  public static final int llDp1 = 2131231185;

  public static final int llDp2 = 2131231186;

  public static final int ll_play_menu = 2131231197;

  public static final int load_more_load_complete_view = 2131231198;

  public static final int load_more_load_end_view = 2131231199;

  public static final int load_more_load_fail_view = 2131231200;

  public static final int load_more_loading_view = 2131231201;

  public static final int loading = 2131231202;

  public static final int loading_progress = 2131231203;

  public static final int loading_text = 2131231204;

  public static final int loadview = 2131231205;

  public static final int magical = 2131231206;

  public static final int masked = 2131231210;

  public static final int match_constraint = 2131231211;

  public static final int match_parent = 2131231212;

  public static final int material_clock_display = 2131231213;

  public static final int material_clock_face = 2131231214;

  public static final int material_clock_hand = 2131231215;

  public static final int material_clock_period_am_button = 2131231216;

  public static final int material_clock_period_pm_button = 2131231217;

  public static final int material_clock_period_toggle = 2131231218;

  public static final int material_hour_text_input = 2131231219;

  public static final int material_hour_tv = 2131231220;

  public static final int material_label = 2131231221;

  public static final int material_minute_text_input = 2131231222;

  public static final int material_minute_tv = 2131231223;

  public static final int material_textinput_timepicker = 2131231224;

  public static final int material_timepicker_cancel_button = 2131231225;

  public static final int material_timepicker_container = 2131231226;

  public static final int material_timepicker_edit_text = 2131231227;

  public static final int material_timepicker_mode_button = 2131231228;

  public static final int material_timepicker_ok_button = 2131231229;

  public static final int material_timepicker_view = 2131231230;

  public static final int material_value_index = 2131231231;

  public static final int media_actions = 2131231232;

  public static final int menu_crop = 2131231233;

  public static final int menu_loader = 2131231234;

  public static final int message = 2131231235;

  public static final int middle = 2131231236;

  public static final int mini = 2131231237;

  public static final int mirror = 2131231238;

  public static final int month_day = 2131231240;

  public static final int month_grid = 2131231241;

  public static final int month_navigation_bar = 2131231242;

  public static final int month_navigation_fragment_toggle = 2131231243;

  public static final int month_navigation_next = 2131231244;

  public static final int month_navigation_previous = 2131231245;

  public static final int month_title = 2131231246;

  public static final int motion_base = 2131231247;

  public static final int mtrl_anchor_parent = 2131231248;

  public static final int mtrl_calendar_day_selector_frame = 2131231249;

  public static final int mtrl_calendar_days_of_week = 2131231250;

  public static final int mtrl_calendar_frame = 2131231251;

  public static final int mtrl_calendar_main_pane = 2131231252;

  public static final int mtrl_calendar_months = 2131231253;

  public static final int mtrl_calendar_selection_frame = 2131231254;

  public static final int mtrl_calendar_text_input_frame = 2131231255;

  public static final int mtrl_calendar_year_selector_frame = 2131231256;

  public static final int mtrl_card_checked_layer_id = 2131231257;

  public static final int mtrl_child_content_container = 2131231258;

  public static final int mtrl_internal_children_alpha_tag = 2131231259;

  public static final int mtrl_motion_snapshot_view = 2131231260;

  public static final int mtrl_picker_fullscreen = 2131231261;

  public static final int mtrl_picker_header = 2131231262;

  public static final int mtrl_picker_header_selection_text = 2131231263;

  public static final int mtrl_picker_header_title_and_selection = 2131231264;

  public static final int mtrl_picker_header_toggle = 2131231265;

  public static final int mtrl_picker_text_input_date = 2131231266;

  public static final int mtrl_picker_text_input_range_end = 2131231267;

  public static final int mtrl_picker_text_input_range_start = 2131231268;

  public static final int mtrl_picker_title_text = 2131231269;

  public static final int mtrl_view_tag_bottom_padding = 2131231270;

  public static final int multiply = 2131231271;

  public static final int music_seek_bar = 2131231272;

  public static final int mz_banner_item_tag = 2131231273;

  public static final int name = 2131231274;

  public static final int navi_common_settings_close = 2131231279;

  public static final int navi_common_settings_text = 2131231280;

  /**
   * navi_limit_speed (2131231285) sits among blank finals. navi_corner, navi_daynight_mode,
   * navi_function and navi_lane take 2131231281 to 2131231284, and navi_mode takes 2131231286
   * right after it, ahead of the literal navi_mode_3d.
   */
  public static final int navi_limit_speed = 2131231285;

  public static final int navi_mode_3d = 2131231287;

  public static final int navi_mode_north = 2131231288;

  public static final int navi_mode_text = 2131231289;

  public static final int navi_mode_view_group = 2131231290;

  public static final int navi_road_name = 2131231291;

  public static final int navi_speed = 2131231292;

  /**
   * navi_speed (2131231292) and this field are separated by navi_speed_style and navi_stop, blank
   * finals at 2131231293 and 2131231294. navi_speed, a prefix of navi_speed_style, sorts first;
   * 'e' then sorts below 't', which sorts below the 'tt' of navi_tts.
   */
  public static final int navi_tts_mode_concise = 2131231295;

  public static final int navi_tts_mode_normal = 2131231296;

  public static final int navi_tts_mode_silent = 2131231297;

  public static final int navi_tts_mode_text = 2131231298;

  public static final int navi_tts_mode_view_group = 2131231299;

  public static final int navigation_bar_item_icon_view = 2131231300;

  public static final int navigation_bar_item_labels_group = 2131231301;

  public static final int navigation_bar_item_large_label_view = 2131231302;

  public static final int navigation_bar_item_small_label_view = 2131231303;

  public static final int navigation_header_container = 2131231305;

  public static final int neverCompleteToEnd = 2131231310;

  public static final int neverCompleteToStart = 2131231311;

  public static final int noState = 2131231314;

  public static final int none = 2131231315;

  public static final int normal = 2131231316;

  public static final int north = 2131231317;

  public static final int notification_background = 2131231318;

  public static final int notification_main_column = 2131231319;

  public static final int notification_main_column_container = 2131231320;

  public static final int off = 2131231321;

  public static final int on = 2131231322;

  public static final int onAttachStateChangeListener = 2131231323;

  public static final int onDateChanged = 2131231324;

  public static final int one = 2131231326;

  public static final int one_key_report_bar = 2131231327;

  public static final int one_key_report_cancel = 2131231328;

  public static final int outline = 2131231329;

  public static final int outward = 2131231330;

  public static final int overshoot = 2131231332;

  public static final int packed = 2131231333;

  public static final int pager = 2131231334;

  public static final int parallax = 2131231337;

  public static final int parent = 2131231338;

  public static final int parentPanel = 2131231339;

  public static final int parentRelative = 2131231340;

  public static final int parent_matrix = 2131231341;

  public static final int password_toggle = 2131231342;

  public static final int path = 2131231343;

  public static final int pathRelative = 2131231344;

  public static final int percent = 2131231346;

  public static final int photoViewContainer = 2131231347;

  public static final int pin = 2131231348;

  public static final int placeholderView = 2131231349;

  public static final int pos_second_view = 2131231351;

  public static final int pos_view = 2131231352;

  public static final int position = 2131231353;

  public static final int positionPopupContainer = 2131231354;

  public static final int postLayout = 2131231355;

  public static final int pressed = 2131231356;

  public static final int preview = 2131231357;

  public static final int preview_image = 2131231358;

  public static final int progress = 2131231359;

  public static final int progress_circular = 2131231360;

  public static final int progress_horizontal = 2131231361;

  public static final int ps_complete_select = 2131231363;

  public static final int ps_iv_arrow = 2131231364;

  public static final int ps_iv_delete = 2131231365;

  public static final int ps_iv_left_back = 2131231366;

  public static final int ps_rl_album_bg = 2131231367;

  public static final int ps_rl_album_click = 2131231368;

  public static final int ps_tv_cancel = 2131231369;

  public static final int ps_tv_complete = 2131231370;

  public static final int ps_tv_editor = 2131231371;

  public static final int ps_tv_photo = 2131231372;

  public static final int ps_tv_preview = 2131231373;

  public static final int ps_tv_select_num = 2131231374;

  public static final int ps_tv_selected = 2131231375;

  public static final int ps_tv_selected_word = 2131231376;

  public static final int ps_tv_title = 2131231377;

  public static final int ps_tv_video = 2131231378;

  /**
   * The largest hole in the class: the 47 numbers 2131231379 to 2131231425, between ps_tv_video
   * and radio, belong to no field here, and no blank final falls in that span either.
   */
  public static final int radio = 2131231426;

  public static final int rc_view = 2131231428;

  public static final int rectangle = 2131231429;

  public static final int rectangles = 2131231430;

  public static final int recycler = 2131231431;

  /**
   * recycler (2131231431) and recycler_gallery (2131231436) bracket four blank finals,
   * recyclerView through recyclerViewSHop, at 2131231432 to 2131231435. This follows from 'V' (86)
   * sorting below '_' (95).
   */
  public static final int recycler_gallery = 2131231436;

  public static final int remain_distance = 2131231437;

  public static final int repeat = 2131231439;

  public static final int report_accident_layout = 2131231440;

  public static final int report_accident_road_close_or_works_layout = 2131231441;

  public static final int report_congestion_control_layout = 2131231442;

  public static final int report_congestion_layout = 2131231443;

  public static final int report_road_close_layout = 2131231444;

  public static final int report_roadworks_layout = 2131231445;

  public static final int report_traffic_control_layout = 2131231446;

  public static final int report_voice_layout = 2131231447;

  public static final int request_view_layout = 2131231448;

  public static final int rest_area_view = 2131231449;

  public static final int result_window_back_layout = 2131231450;

  public static final int reverseSawtooth = 2131231451;

  public static final int right = 2131231452;

  public static final int rightToLeft = 2131231453;

  public static final int right_icon = 2131231454;

  public static final int right_side = 2131231455;

  public static final int right_to_left = 2131231456;

  public static final int ripple = 2131231457;

  public static final int rl_title_bar = 2131231459;

  public static final int road_next = 2131231460;

  public static final int rootView = 2131231461;

  public static final int rootViewBg = 2131231462;

  public static final int rotate_scroll_wheel = 2131231463;

  public static final int round = 2131231464;

  public static final int round_group = 2131231465;

  public static final int rounded = 2131231466;

  public static final int row_index_key = 2131231467;

  public static final int save_non_transition_alpha = 2131231468;

  public static final int save_overlay_view = 2131231469;

  public static final int sawtooth = 2131231470;

  /**
   * Like fill and FILL, scale and Scale are two separate fields, 2131231472 here and 2131230741
   * near the top. A slip in letter case picks the other one without any compile error.
   */
  public static final int scale = 2131231472;

  public static final int scale_scroll_wheel = 2131231473;

  public static final int screen = 2131231474;

  public static final int scrollIndicatorDown = 2131231476;

  public static final int scrollIndicatorUp = 2131231477;

  public static final int scrollView = 2131231478;

  public static final int scroll_view = 2131231479;

  public static final int scrollable = 2131231480;

  public static final int search = 2131231481;

  public static final int search_badge = 2131231482;

  public static final int search_bar = 2131231483;

  public static final int search_button = 2131231484;

  public static final int search_close_btn = 2131231485;

  public static final int search_edit_frame = 2131231486;

  public static final int search_go_btn = 2131231487;

  public static final int search_mag_icon = 2131231488;

  public static final int search_plate = 2131231489;

  public static final int search_src_text = 2131231490;

  public static final int search_voice_btn = 2131231491;

  public static final int select_click_area = 2131231492;

  public static final int select_dialog_listview = 2131231493;

  public static final int selected = 2131231494;

  public static final int selection_type = 2131231495;

  /**
   * set, a blank final, takes 2131231496 just before this field because a name that is a prefix of
   * another sorts first. That is why set lies between selection_type (2131231495) and
   * setting_mode_layout (2131231497).
   */
  public static final int setting_mode_layout = 2131231497;

  public static final int setting_nav_tts_layout = 2131231498;

  public static final int sharedValueSet = 2131231499;

  public static final int sharedValueUnset = 2131231500;

  public static final int shortcut = 2131231501;

  public static final int sin = 2131231505;

  public static final int skipped = 2131231507;

  public static final int slide = 2131231508;

  public static final int smart_lo_icon = 2131231510;

  public static final int smart_lo_layout = 2131231511;

  public static final int smart_lo_txt = 2131231512;

  public static final int snackbar_action = 2131231513;

  public static final int snackbar_text = 2131231514;

  public static final int sortView = 2131231517;

  /**
   * south holds 2131231518, and the blank finals spaceItem1 and spaceItem2 take 2131231519 and
   * 2131231520 right after it. 'o' sorts below 'p', and spaceItem sorts below spacer because 'I'
   * (73) sorts below 'r' (114).
   */
  public static final int south = 2131231518;

  public static final int spacer = 2131231521;

  public static final int special_effects_controller_view_tag = 2131231522;

  public static final int spline = 2131231523;

  public static final int split_action_bar = 2131231524;

  public static final int spread = 2131231525;

  public static final int spread_inside = 2131231526;

  public static final int spring = 2131231527;

  public static final int square = 2131231528;

  public static final int src_atop = 2131231529;

  public static final int src_in = 2131231530;

  public static final int src_over = 2131231531;

  public static final int srl_classics_arrow = 2131231532;

  public static final int srl_classics_center = 2131231533;

  public static final int srl_classics_progress = 2131231534;

  public static final int srl_classics_title = 2131231535;

  public static final int srl_classics_update = 2131231536;

  public static final int srl_tag = 2131231537;

  public static final int standard = 2131231538;

  public static final int start = 2131231539;

  public static final int startHorizontal = 2131231540;

  public static final int startToEnd = 2131231541;

  public static final int startVertical = 2131231542;

  public static final int stateLayout = 2131231543;

  public static final int state_aspect_ratio = 2131231544;

  public static final int state_rotate = 2131231545;

  public static final int state_scale = 2131231546;

  public static final int staticLayout = 2131231547;

  public static final int staticPostLayout = 2131231548;

  public static final int statusBarView = 2131231549;

  public static final int status_bar_latest_event_content = 2131231550;

  public static final int statusbarutil_fake_status_bar_view = 2131231551;

  public static final int statusbarutil_translucent_view = 2131231552;

  public static final int stop = 2131231553;

  public static final int stretch = 2131231554;

  public static final int strike = 2131231555;

  public static final int submenuarrow = 2131231556;

  public static final int submit_area = 2131231557;

  public static final int support_container = 2131231559;

  public static final int tabMode = 2131231562;

  public static final int tag_accessibility_actions = 2131231563;

  public static final int tag_accessibility_clickable_spans = 2131231564;

  public static final int tag_accessibility_heading = 2131231565;

  public static final int tag_accessibility_pane_title = 2131231566;

  public static final int tag_on_apply_window_listener = 2131231567;

  public static final int tag_on_receive_content_listener = 2131231568;

  public static final int tag_on_receive_content_mime_types = 2131231569;

  public static final int tag_screen_reader_focusable = 2131231570;

  public static final int tag_state_description = 2131231571;

  public static final int tag_transition_group = 2131231572;

  public static final int tag_unhandled_key_event_manager = 2131231573;

  public static final int tag_unhandled_key_listeners = 2131231574;

  public static final int tag_window_insets_animation_callback = 2131231575;

  public static final int test_checkbox_android_button_tint = 2131231576;

  public static final int test_checkbox_app_button_tint = 2131231577;

  public static final int test_radiobutton_android_button_tint = 2131231578;

  public static final int test_radiobutton_app_button_tint = 2131231579;

  public static final int text = 2131231580;

  /**
   * text2 (2131231581) comes before textSpacerNoButtons because '2' (50) sorts below 'S' (83). The
   * number between them, 2131231582, belongs to no field here.
   */
  public static final int text2 = 2131231581;

  public static final int textSpacerNoButtons = 2131231583;

  public static final int textSpacerNoTitle = 2131231584;

  public static final int textWatcher = 2131231587;

  public static final int text_input_end_icon = 2131231588;

  public static final int text_input_error_icon = 2131231589;

  public static final int text_input_start_icon = 2131231590;

  public static final int text_view_crop = 2131231591;

  public static final int text_view_rotate = 2131231592;

  public static final int text_view_scale = 2131231593;

  public static final int textinput_counter = 2131231594;

  public static final int textinput_error = 2131231595;

  public static final int textinput_helper_text = 2131231596;

  public static final int textinput_placeholder = 2131231597;

  public static final int textinput_prefix_text = 2131231598;

  public static final int textinput_suffix_text = 2131231599;

  public static final int time = 2131231601;

  public static final int tips_view = 2131231602;

  public static final int title = 2131231603;

  public static final int titleDividerNoCustom = 2131231604;

  public static final int title_bar = 2131231605;

  public static final int title_bar_line = 2131231606;

  public static final int title_container = 2131231607;

  public static final int title_template = 2131231608;

  /**
   * toolbar at 2131231615 follows the five tool_ blank finals at 2131231610 to 2131231614, since
   * '_' (95) sorts below 'b' (98). toolbar_layout, another blank final, then takes 2131231616,
   * just before toolbar_title.
   */
  public static final int toolbar = 2131231615;

  public static final int toolbar_title = 2131231617;

  public static final int top = 2131231618;

  public static final int topPanel = 2131231619;

  public static final int top_line = 2131231620;

  public static final int top_status_bar = 2131231621;

  public static final int top_to_bottom = 2131231622;

  public static final int touch_outside = 2131231623;

  public static final int traffic_bar = 2131231624;

  public static final int transition_current_scene = 2131231627;

  public static final int transition_layout_save = 2131231628;

  public static final int transition_position = 2131231629;

  public static final int transition_scene_layoutid_cache = 2131231630;

  public static final int transition_transform = 2131231631;

  public static final int triangle = 2131231632;

  public static final int turn_next = 2131231636;

  /**
   * tvBalanceTitle (2131231643) follows tvBackNav, a blank final at 2131231642, because in 'Bac'
   * against 'Bal' the 'c' sorts below 'l'.
   */
  public static final int tvBalanceTitle = 2131231643;

  public static final int tvBank = 2131231644;

  public static final int tvBlend = 2131231647;

  public static final int tvBtnText = 2131231649;

  public static final int tvCamera = 2131231650;

  public static final int tvCheck = 2131231657;

  public static final int tvConfirm = 2131231660;

  public static final int tvConfirm1 = 2131231661;

  public static final int tvDes = 2131231668;

  public static final int tvGoNotify = 2131231674;

  /**
   * Between tvGoNotify (2131231674) and tvScoreTitle (2131231719) there are no literal fields but
   * many blank finals, from tvGoodsPrice at 2131231676 to tvRouteMap at 2131231717. Most of this
   * stretch of numbers is therefore assigned in the static block.
   */
  public static final int tvScoreTitle = 2131231719;

  public static final int tvStartSelf = 2131231729;

  public static final int tvTips = 2131231734;

  public static final int tvVersion = 2131231737;

  public static final int tvWhiteOrder = 2131231739;

  /**
   * Every tv name with an uppercase letter after 'tv' sorts before every tv_ name, since uppercase
   * letters (65 to 90) are below '_' (95). tvZxPrice, assigned 2131231746 in the static block, is
   * the last of those, and this field takes 2131231747.
   */
  public static final int tv_audio_name = 2131231747;

  public static final int tv_balance = 2131231748;

  public static final int tv_bubble_length = 2131231749;

  public static final int tv_bubble_text = 2131231750;

  public static final int tv_bubble_time = 2131231751;

  public static final int tv_cancel = 2131231752;

  public static final int tv_confirm = 2131231753;

  public static final int tv_content = 2131231754;

  public static final int tv_current_data_time = 2131231755;

  public static final int tv_current_time = 2131231756;

  public static final int tv_data_empty = 2131231757;

  public static final int tv_distance = 2131231758;

  public static final int tv_duration = 2131231759;

  public static final int tv_folder_name = 2131231760;

  public static final int tv_hint = 2131231761;

  public static final int tv_media_tag = 2131231762;

  public static final int tv_mil_distance = 2131231763;

  public static final int tv_money = 2131231764;

  public static final int tv_nav_cancel = 2131231765;

  public static final int tv_nav_exit = 2131231766;

  public static final int tv_pager_indicator = 2131231767;

  public static final int tv_prompt = 2131231768;

  public static final int tv_reminder_content = 2131231769;

  public static final int tv_reminder_detail = 2131231770;

  public static final int tv_reminder_detail_content = 2131231771;

  public static final int tv_reminder_detail_title = 2131231772;

  public static final int tv_reminder_title = 2131231773;

  public static final int tv_route_recommend_cancel = 2131231774;

  public static final int tv_route_recommend_ok = 2131231775;

  public static final int tv_route_recommend_title = 2131231776;

  public static final int tv_save = 2131231777;

  public static final int tv_score = 2131231778;

  public static final int tv_select_tag = 2131231779;

  public static final int tv_text = 2131231780;

  public static final int tv_time = 2131231781;

  public static final int tv_title = 2131231782;

  public static final int tv_top_hint_txt = 2131231783;

  public static final int tv_total_duration = 2131231784;

  public static final int tv_traffic = 2131231785;

  /**
   * two_d_mode, a blank final at 2131231786, sits between tv_traffic (2131231785) and this field
   * (2131231787). 'tv' sorts before 'tw', which sorts before 'tx'.
   */
  public static final int txt_behind_distance = 2131231787;

  public static final int txt_behind_km = 2131231788;

  public static final int txt_found_distance = 2131231789;

  public static final int txt_found_km = 2131231790;

  public static final int ucrop = 2131231791;

  public static final int ucrop_frame = 2131231792;

  public static final int ucrop_multiple = 2131231793;

  public static final int ucrop_photobox = 2131231794;

  public static final int unchecked = 2131231795;

  public static final int underline = 2131231796;

  public static final int uniform = 2131231797;

  public static final int unlabeled = 2131231798;

  public static final int up = 2131231799;

  public static final int utvBottomIconView = 2131231801;

  public static final int utvLeftIconView = 2131231802;

  public static final int utvRightIconView = 2131231803;

  public static final int utvTopIconView = 2131231804;

  /**
   * The five versionchecklib_ fields hold the consecutive values 2131231807 to 2131231811 because
   * no other name sorts between them. The two numbers before them, 2131231805 and 2131231806,
   * belong to no field.
   */
  public static final int versionchecklib_failed_dialog_cancel = 2131231807;

  public static final int versionchecklib_failed_dialog_retry = 2131231808;

  public static final int versionchecklib_loading_dialog_cancel = 2131231809;

  public static final int versionchecklib_version_dialog_cancel = 2131231810;

  public static final int versionchecklib_version_dialog_commit = 2131231811;

  public static final int vertical = 2131231812;

  public static final int vertical_only = 2131231813;

  public static final int viContentLine = 2131231814;

  public static final int viLine = 2131231818;

  /**
   * video_line (2131231825) follows viTagLine, a blank final at 2131231824, because 'T' (84) sorts
   * below 'd' (100) at the third character.
   */
  public static final int video_line = 2131231825;

  public static final int viewAliPay = 2131231826;

  public static final int viewBalancePay = 2131231827;

  public static final int viewBankPay = 2131231828;

  public static final int viewBlendPay = 2131231829;

  public static final int viewBorder = 2131231830;

  public static final int viewPay = 2131231832;

  public static final int viewScorePay = 2131231833;

  /**
   * viewState, a blank final, takes 2131231834 between viewScorePay (2131231833) and this field
   * (2131231835). 'Sc' sorts before 'St', and 'S' before 'W'.
   */
  public static final int viewWxPay = 2131231835;

  public static final int view_current_select = 2131231836;

  public static final int view_divider = 2131231837;

  public static final int view_line0 = 2131231838;

  public static final int view_line1 = 2131231839;

  public static final int view_line2 = 2131231840;

  public static final int view_line_above_congestion_control_layout = 2131231841;

  public static final int view_line_above_voice = 2131231842;

  public static final int view_offset_helper = 2131231843;

  public static final int view_overlay = 2131231844;

  public static final int view_transition = 2131231845;

  public static final int view_tree_lifecycle_owner = 2131231846;

  public static final int view_tree_saved_state_registry_owner = 2131231847;

  public static final int view_tree_view_model_store_owner = 2131231848;

  public static final int visible = 2131231849;

  public static final int visible_removing_fragment_view_tag = 2131231850;

  public static final int vv_divider = 2131231851;

  public static final int west = 2131231853;

  public static final int wheel_picker_date_day_label = 2131231854;

  public static final int wheel_picker_date_day_wheel = 2131231855;

  public static final int wheel_picker_date_day_wheel1 = 2131231856;

  public static final int wheel_picker_date_day_wheel2 = 2131231857;

  public static final int wheel_picker_date_month_label = 2131231858;

  public static final int wheel_picker_date_month_wheel = 2131231859;

  public static final int wheel_picker_date_wheel = 2131231860;

  public static final int wheel_picker_date_year_label = 2131231861;

  public static final int wheel_picker_date_year_wheel = 2131231862;

  public static final int wheel_picker_linkage_first_label = 2131231863;

  public static final int wheel_picker_linkage_first_wheel = 2131231864;

  public static final int wheel_picker_linkage_loading = 2131231865;

  public static final int wheel_picker_linkage_second_label = 2131231866;

  public static final int wheel_picker_linkage_second_wheel = 2131231867;

  public static final int wheel_picker_linkage_third_label = 2131231868;

  public static final int wheel_picker_linkage_third_wheel = 2131231869;

  public static final int wheel_picker_number_label = 2131231870;

  public static final int wheel_picker_number_wheel = 2131231871;

  public static final int wheel_picker_option_label = 2131231872;

  public static final int wheel_picker_option_wheel = 2131231873;

  public static final int wheel_picker_time_hour_label = 2131231874;

  public static final int wheel_picker_time_hour_wheel = 2131231875;

  public static final int wheel_picker_time_meridiem_wheel = 2131231876;

  public static final int wheel_picker_time_minute_label = 2131231877;

  public static final int wheel_picker_time_minute_wheel = 2131231878;

  public static final int wheel_picker_time_second_label = 2131231879;

  public static final int wheel_picker_time_second_wheel = 2131231880;

  public static final int wheel_picker_time_wheel = 2131231881;

  /**
   * width (2131231883) and widthbar (2131231884), both blank finals, precede withinBounds because
   * 'd' (100) sorts below 't' (116) at the fourth character. The numbers 2131231882 and 2131231885
   * belong to no field here.
   */
  public static final int withinBounds = 2131231886;

  public static final int wrap = 2131231887;

  public static final int wrap_content = 2131231888;

  public static final int wrap_content_constrained = 2131231889;

  public static final int wrapper_controls = 2131231890;

  public static final int wrapper_reset_rotate = 2131231891;

  public static final int wrapper_rotate_by_angle = 2131231892;

  public static final int wrapper_states = 2131231893;

  public static final int x_left = 2131231895;

  public static final int x_right = 2131231896;

  public static final int xpopup_divider = 2131231897;

  public static final int xpopup_divider1 = 2131231898;

  public static final int xpopup_divider2 = 2131231899;

  public static final int year_month = 2131231900;

  public static final int year_month_day = 2131231901;

  public static final int zero_corner_chip = 2131231902;

  public static final int zoom_button = 2131231903;

  public static final int zoom_controller = 2131231904;

  /**
   * The largest value. 2131231905 minus 2131230721 is 1184, so the 934 fields span 1185 numbers
   * and leave 251 of them unassigned. Every value is below Integer.MAX_VALUE, 2147483647, so each
   * one fits a signed int and is positive.
   */
  public static final int zoom_controllor_line = 2131231905;

  /**
   * First of the 116 fields declared without a value. A blank static final must be assigned
   * exactly once before the static initializer finishes. Deleting its assignment below, or adding
   * a second one, is a compile error, so the declaration list and the assignment list must change
   * together.
   */
  public static final int appBarLayout;

  /**
   * Unlike the literal fields above, a blank final is not a constant expression. It cannot serve
   * as a case label in a switch statement or as an annotation element value, so code that tests
   * for auto_mode must compare it with if/else instead.
   */
  public static final int auto_mode;

  /**
   * Reading banner from another class is a field access at run time, not an inlined literal. That
   * class sees whatever the static initializer assigns, without being recompiled when 2131230833
   * changes here.
   */
  public static final int banner;

  /**
   * The first read of any blank final from outside runs the static initializer of R$id, if it has
   * not run yet. Reads of the literal fields do not trigger it, because their values are already
   * inlined into the reading class.
   */
  public static final int baseEndAddress;

  public static final int baseStartAddress;

  public static final int base_tool_view;

  public static final int bounce;

  public static final int bouncebar;

  public static final int button_add_map;

  public static final int button_clear_map;

  public static final int button_visible_margin;

  /**
   * carnaviview holds 2131230892, between car_route_recommend_layout (2131230890) and
   * carryVelocity (2131230893). '_' sorts below 'n', and 'n' below 'r', at the fourth character.
   */
  public static final int carnaviview;

  public static final int clLeftMenu;

  public static final int clRightMenu;

  public static final int clear_ui;

  public static final int day_mode;

  public static final int erase;

  public static final int erase_switch;

  public static final int eye_marker_visible;

  public static final int eye_marker_visible_switch;

  public static final int ivBackFirst;

  public static final int ivClose;

  public static final int ivCustomer;

  public static final int ivGoods;

  public static final int ivLocation;

  public static final int ivMapBack;

  public static final int ivNavEnlarge;

  public static final int ivNavMap;

  public static final int ivNavReduce;

  public static final int ivRefresh;

  public static final int ivShopLogo;

  public static final int llInfoBtn;

  public static final int llSortTitle;

  /**
   * Its number, 2131231207, lies between magical's 2131231206 and marker_visible's 2131231208.
   * This is one more sign that the blank finals do not form a separate numeric block after the
   * literal fields.
   */
  public static final int mapView;

  public static final int marker_visible;

  public static final int marker_visible_switch;

  public static final int navi_corner;

  public static final int navi_daynight_mode;

  public static final int navi_function;

  public static final int navi_lane;

  public static final int navi_mode;

  public static final int navi_speed_style;

  public static final int navi_stop;

  public static final int nestScrollView;

  public static final int night_mode;

  public static final int over_mode;

  public static final int panel_hide;

  public static final int panel_style;

  public static final int recyclerView;

  public static final int recyclerViewGoods;

  public static final int recyclerViewPhoto;

  public static final int recyclerViewSHop;

  /**
   * remain_distance (2131231437) sorts before this field (2131231438) because '_' (95) is lower
   * than 'i' (105) at the first differing position. repeat, at 2131231439, follows since 'm' sorts
   * below 'p'.
   */
  public static final int remaining_over_mode;

  /**
   * A name this short obeys the same rule: comparing set with selection_type, the third character
   * 't' (116) is above 'l' (108), so set comes after selection_type.
   */
  public static final int set;

  public static final int smartRefresh;

  public static final int spaceItem1;

  public static final int spaceItem2;

  public static final int three_d_mode;

  public static final int tool_btn_back;

  public static final int tool_iv_action_more;

  public static final int tool_titleView;

  public static final int tool_tvOther;

  public static final int tool_view_action_more;

  public static final int toolbar_layout;

  public static final int turn_arrow_visible;

  public static final int turn_arrow_visible_switch;

  public static final int turn_clear_map;

  public static final int turn_visible_margin;

  public static final int tvAddress;

  public static final int tvBackNav;

  /**
   * tvBtn (2131231648) precedes tvBtnText (2131231649) because a name that is a prefix of another
   * sorts first. The pair spans both kinds of field, one assigned in the static block and one by
   * literal.
   */
  public static final int tvBtn;

  public static final int tvCancel;

  public static final int tvContactShop;

  public static final int tvContactUser;

  public static final int tvDataTitle;

  public static final int tvDefaultSort;

  public static final int tvDistance;

  public static final int tvDistanceSort;

  public static final int tvGoodsPrice;

  public static final int tvGoodsPriceName;

  public static final int tvGoodsPriceUnit;

  public static final int tvGoodsZxPrice;

  public static final int tvGoodsZxPriceName;

  public static final int tvHadNew;

  public static final int tvLogin;

  public static final int tvNavMap;

  public static final int tvNoData;

  public static final int tvNum;

  public static final int tvOrderAlterTime;

  public static final int tvOrderConfirm;

  public static final int tvOrderNo;

  public static final int tvOrderNum;

  public static final int tvOrderType;

  public static final int tvPerson;

  public static final int tvRemark;

  public static final int tvRouteMap;

  public static final int tvSend;

  public static final int tvSendTime;

  public static final int tvSerNO;

  public static final int tvShopAddr;

  public static final int tvShopName;

  public static final int tvStartNav;

  public static final int tvTagNew;

  public static final int tvTitle;

  public static final int tvXuHao;

  public static final int tvZxPrice;

  public static final int two_d_mode;

  public static final int viDistance;

  public static final int viPos;

  public static final int viSpace1;

  public static final int viSpace2;

  public static final int viSpace3;

  public static final int viTagLine;

  public static final int viewState;

  public static final int width;

  public static final int widthbar;

  static {
    // Runs once, when the class is initialized, and gives each blank final its value. None of
    // these statements reads another field, so reordering them changes no result; what matters is
    // that each declared blank final appears exactly once.
    appBarLayout = 2131230817;
    auto_mode = 2131230830;
    banner = 2131230833;
    baseEndAddress = 2131230842;
    baseStartAddress = 2131230843;
    base_tool_view = 2131230844;
    bounce = 2131230857;
    bouncebar = 2131230861;
    button_add_map = 2131230869;
    button_clear_map = 2131230870;
    button_visible_margin = 2131230871;
    carnaviview = 2131230892;
    clLeftMenu = 2131230916;
    clRightMenu = 2131230917;
    clear_ui = 2131230920;
    day_mode = 2131230947;
    erase = 2131231001;
    erase_switch = 2131231002;
    eye_marker_visible = 2131231020;
    eye_marker_visible_switch = 2131231021;
    // ivBackFirst fills 2131231100, the gap between ivAliState (2131231099) and ivBalance
    // (2131231101). 'Bac' sorts before 'Bal' here, as it does for tvBackNav and tvBalanceTitle.
    ivBackFirst = 2131231100;
    ivClose = 2131231108;
    ivCustomer = 2131231109;
    ivGoods = 2131231112;
    ivLocation = 2131231120;
    ivMapBack = 2131231122;
    ivNavEnlarge = 2131231123;
    ivNavMap = 2131231124;
    ivNavReduce = 2131231125;
    ivRefresh = 2131231129;
    ivShopLogo = 2131231132;
    llInfoBtn = 2131231190;
    llSortTitle = 2131231193;
    // Changing a number here changes mapView for every reader at run time. Two of the fields in
    // this block, marker_visible and marker_visible_switch, hold the next two values, so an edit
    // must avoid colliding with them.
    mapView = 2131231207;
    marker_visible = 2131231208;
    marker_visible_switch = 2131231209;
    navi_corner = 2131231281;
    navi_daynight_mode = 2131231282;
    navi_function = 2131231283;
    navi_lane = 2131231284;
    navi_mode = 2131231286;
    navi_speed_style = 2131231293;
    navi_stop = 2131231294;
    nestScrollView = 2131231308;
    night_mode = 2131231312;
    over_mode = 2131231331;
    panel_hide = 2131231335;
    panel_style = 2131231336;
    recyclerView = 2131231432;
    recyclerViewGoods = 2131231433;
    recyclerViewPhoto = 2131231434;
    recyclerViewSHop = 2131231435;
    remaining_over_mode = 2131231438;
    set = 2131231496;
    smartRefresh = 2131231509;
    spaceItem1 = 2131231519;
    spaceItem2 = 2131231520;
    // three_d_mode takes 2131231600, between textinput_suffix_text (2131231599) and time
    // (2131231601). 'te' sorts before 'th', which sorts before 'ti'.
    three_d_mode = 2131231600;
    tool_btn_back = 2131231610;
    tool_iv_action_more = 2131231611;
    tool_titleView = 2131231612;
    tool_tvOther = 2131231613;
    tool_view_action_more = 2131231614;
    toolbar_layout = 2131231616;
    turn_arrow_visible = 2131231633;
    turn_arrow_visible_switch = 2131231634;
    turn_clear_map = 2131231635;
    turn_visible_margin = 2131231637;
    tvAddress = 2131231640;
    tvBackNav = 2131231642;
    tvBtn = 2131231648;
    tvCancel = 2131231651;
    tvContactShop = 2131231662;
    tvContactUser = 2131231663;
    tvDataTitle = 2131231665;
    tvDefaultSort = 2131231666;
    tvDistance = 2131231669;
    tvDistanceSort = 2131231670;
    tvGoodsPrice = 2131231676;
    tvGoodsPriceName = 2131231677;
    tvGoodsPriceUnit = 2131231678;
    tvGoodsZxPrice = 2131231679;
    tvGoodsZxPriceName = 2131231680;
    tvHadNew = 2131231682;
    tvLogin = 2131231693;
    tvNavMap = 2131231698;
    tvNoData = 2131231699;
    tvNum = 2131231701;
    tvOrderAlterTime = 2131231702;
    tvOrderConfirm = 2131231703;
    tvOrderNo = 2131231705;
    tvOrderNum = 2131231706;
    tvOrderType = 2131231707;
    tvPerson = 2131231710;
    tvRemark = 2131231715;
    tvRouteMap = 2131231717;
    tvSend = 2131231720;
    tvSendTime = 2131231722;
    tvSerNO = 2131231723;
    tvShopAddr = 2131231725;
    tvShopName = 2131231727;
    tvStartNav = 2131231728;
    tvTagNew = 2131231731;
    tvTitle = 2131231735;
    tvXuHao = 2131231743;
    tvZxPrice = 2131231746;
    two_d_mode = 2131231786;
    viDistance = 2131231815;
    viPos = 2131231820;
    viSpace1 = 2131231821;
    viSpace2 = 2131231822;
    viSpace3 = 2131231823;
    viTagLine = 2131231824;
    viewState = 2131231834;
    width = 2131231883;
    // The last assignment. Unlike the literal fields, a number changed in this block reaches
    // readers without recompiling them. A number already held by another field would create a
    // duplicate that nothing in this class detects, so any new value must be checked against both
    // kinds of field.
    widthbar = 2131231884;
  }
}
