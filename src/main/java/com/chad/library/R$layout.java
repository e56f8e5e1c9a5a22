/*
 * Holds int constants that identify layout resources, so code can pass a name to Android calls
 * such as view inflation instead of a raw ID. The class has only static final fields and a private
 * constructor, so it keeps no state and needs no call order. Each value must equal the ID that the
 * packaged resource table gives that layout, or lookups inflate the wrong layout or throw
 * Resources.NotFoundException.
 */
package com.chad.library;

/**
 * Final with a private constructor, the class only acts as a namespace for the constants below.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so any class that reads it copies the value in when
     * it is built; changing a value here does not reach those classes until they are rebuilt.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0011;
    public static final int abc_action_bar_up_container = 0x7f0b0012;
    public static final int abc_action_menu_item_layout = 0x7f0b0013;
    public static final int abc_action_menu_layout = 0x7f0b0014;
    public static final int abc_action_mode_bar = 0x7f0b0015;
    public static final int abc_action_mode_close_item_material = 0x7f0b0016;
    public static final int abc_activity_chooser_view = 0x7f0b0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;
    public static final int abc_alert_dialog_material = 0x7f0b001a;
    public static final int abc_alert_dialog_title_material = 0x7f0b001b;
    public static final int abc_cascading_menu_item_layout = 0x7f0b001c;
    public static final int abc_dialog_title_material = 0x7f0b001d;
    public static final int abc_expanded_menu_layout = 0x7f0b001e;
    public static final int abc_list_menu_item_checkbox = 0x7f0b001f;
    public static final int abc_list_menu_item_icon = 0x7f0b0020;
    public static final int abc_list_menu_item_layout = 0x7f0b0021;
    public static final int abc_list_menu_item_radio = 0x7f0b0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;
    public static final int abc_popup_menu_item_layout = 0x7f0b0024;
    public static final int abc_screen_content_include = 0x7f0b0025;
    public static final int abc_screen_simple = 0x7f0b0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;
    public static final int abc_screen_toolbar = 0x7f0b0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;
    public static final int abc_search_view = 0x7f0b002a;
    public static final int abc_select_dialog_material = 0x7f0b002b;
    public static final int abc_tooltip = 0x7f0b002c;
    /**
     * The value jumps from 0x7f0b002c to 0x7f0b004e at this entry, so layout IDs are not
     * contiguous and no ID may be derived from another by adding an offset.
     */
    public static final int brvah_quick_view_load_more = 0x7f0b004e;
    public static final int custom_dialog = 0x7f0b0056;
    public static final int notification_action = 0x7f0b00a1;
    public static final int notification_action_tombstone = 0x7f0b00a2;
    public static final int notification_template_custom_big = 0x7f0b00a9;
    public static final int notification_template_icon_group = 0x7f0b00aa;
    public static final int notification_template_part_chronometer = 0x7f0b00ae;
    public static final int notification_template_part_time = 0x7f0b00af;
    public static final int select_dialog_item_material = 0x7f0b00e6;
    public static final int select_dialog_multichoice_material = 0x7f0b00e7;
    public static final int select_dialog_singlechoice_material = 0x7f0b00e8;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b00f4;

    /**
     * Private, so no instance can be made; fields are read statically, for example
     * R$layout.custom_dialog.
     */
    private R$layout() {
    }
}
