/*
 * Holds the integer identifiers of the app's animation resources as compile-time constants, so
 * code can pass them to Android APIs that load animations or interpolators by id instead of by
 * file name. Each value packs a package byte, a type byte and an entry index, and the entries are
 * numbered in name order, so all anim ids share the same upper bytes and differ only in the index.
 */
package com.cq.jsh.start;

public final class R$anim
{
  /**
   * An Android resource id reads as 0xPPTTEEEE: here 0x7F01000C splits into package 0x7F, type
   * 0x01 and entry 0x000C, which is 12, the thirteenth anim entry. As static final int constants,
   * these values are copied into any class that references them, so such classes must be rebuilt
   * whenever ids are renumbered.
   */
  public static final int abc_fade_in = 0x7F010000;
  public static final int abc_fade_out = 0x7F010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7F010002;
  public static final int abc_popup_enter = 0x7F010003;
  public static final int abc_popup_exit = 0x7F010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7F010005;
  public static final int abc_slide_in_bottom = 0x7F010006;
  public static final int abc_slide_in_top = 0x7F010007;
  public static final int abc_slide_out_bottom = 0x7F010008;
  public static final int abc_slide_out_top = 0x7F010009;
  public static final int abc_tooltip_enter = 0x7F01000A;
  public static final int abc_tooltip_exit = 0x7F01000B;
  /**
   * Indexes follow alphabetical order of names, so adding or removing an animation shifts the
   * number of every later entry; refer to the field, never to its literal value.
   */
  public static final int base_anim_loading_progress = 0x7F01000C;
  public static final int base_dialog_center_in = 0x7F01000D;
  public static final int base_dialog_center_out = 0x7F01000E;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7F01000F;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7F010010;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7F010011;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F010012;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7F010013;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7F010014;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7F010015;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7F010016;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F010017;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7F010018;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7F010019;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F01001A;
  public static final int design_bottom_sheet_slide_in = 0x7F01001B;
  public static final int design_bottom_sheet_slide_out = 0x7F01001C;
  public static final int design_snackbar_in = 0x7F01001D;
  public static final int design_snackbar_out = 0x7F01001E;
  public static final int dialog_sheet_enter = 0x7F01001F;
  public static final int dialog_sheet_exit = 0x7F010020;
  public static final int fragment_fast_out_extra_slow_in = 0x7F010021;
  public static final int mtrl_bottom_sheet_slide_in = 0x7F010022;
  public static final int mtrl_bottom_sheet_slide_out = 0x7F010023;
  public static final int mtrl_card_lowers_interpolator = 0x7F010024;
  /**
   * This name also appears in the animator constants with a different id, 0x7F02001A, because the
   * type byte differs; the two are not interchangeable and must be passed to the API matching
   * their resource type.
   */
  public static final int nav_default_enter_anim = 0x7F010025;
  public static final int nav_default_exit_anim = 0x7F010026;
  public static final int nav_default_pop_enter_anim = 0x7F010027;
  public static final int nav_default_pop_exit_anim = 0x7F010028;
  public static final int navi_report_pop_window_enter_anim = 0x7F010029;
  public static final int navi_report_pop_window_out_anim = 0x7F01002A;
  public static final int no_slide = 0x7F01002B;
  public static final int ps_anim_album_dismiss = 0x7F01002C;
  public static final int ps_anim_album_show = 0x7F01002D;
  public static final int ps_anim_alpha_enter = 0x7F01002E;
  public static final int ps_anim_alpha_exit = 0x7F01002F;
  public static final int ps_anim_anticipate_interpolator = 0x7F010030;
  public static final int ps_anim_down_out = 0x7F010031;
  public static final int ps_anim_enter = 0x7F010032;
  public static final int ps_anim_exit = 0x7F010033;
  public static final int ps_anim_fade_in = 0x7F010034;
  public static final int ps_anim_fade_out = 0x7F010035;
  public static final int ps_anim_fall_enter = 0x7F010036;
  public static final int ps_anim_layout_fall_enter = 0x7F010037;
  public static final int ps_anim_modal_in = 0x7F010038;
  public static final int ps_anim_modal_out = 0x7F010039;
  public static final int ps_anim_overshoot_interpolator = 0x7F01003A;
  public static final int ps_anim_up_in = 0x7F01003B;
  public static final int ucrop_item_animation_fall_down = 0x7F01003C;
  public static final int ucrop_layout_animation_fall_down = 0x7F01003D;
  public static final int ucrop_loader_circle_path = 0x7F01003E;
  /**
   * Last index 0x3F is 63, so this class holds 64 consecutive ids, 0x00 through 0x3F, with no
   * gaps.
   */
  public static final int ucrop_loader_circle_scale = 0x7F01003F;

  /**
   * Private constructor blocks instantiation; the class is only a namespace for its static
   * constants.
   */
  private R$anim()
  {
  }
}
