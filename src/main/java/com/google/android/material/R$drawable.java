/*
 * Maps drawable resource names to fixed int identifiers, one public static final constant per
 * drawable, so callers refer to a drawable by name instead of by a raw number. The class holds no
 * state beyond these constants and cannot be instantiated, so each use is a plain read of a static
 * field. Names run in alphabetical order and values rise strictly from top to bottom, so no value
 * appears twice. Because every initializer is a literal, each constant is a compile-time constant
 * that javac copies into any class that reads it.
 */
package com.google.android.material;

/**
 * Final, with only static members, so nothing extends it and it serves purely as a namespace for
 * the constants. Because the fields are constant variables, a reference elsewhere compiles to the
 * literal value rather than to a field read. Editing a value here therefore reaches other classes
 * only when they are recompiled as well.
 */
public final class R$drawable {
  /**
   * The first value is 0x7f080007, and from here each line adds exactly one up to abc_vector_test
   * at 0x7f08005c, giving 86 consecutive identifiers with no gap.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * These names differ only by a numeric suffix, yet each is its own constant with its own value,
   * 0x7f08000c and 0x7f08000d here. Nothing in the class relates them, so code that needs both
   * must name both.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Last entry of the unbroken run. The next constant jumps by five to 0x7f080061, so values
   * cannot be assumed contiguous across the class.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int avd_hide_password = 0x7f080061;

  public static final int avd_show_password = 0x7f080062;

  /**
   * Another jump, from 0x7f080062 to 0x7f080084. Code that maps an identifier back to a name must
   * use the values themselves, not their position in this list or a fixed offset from the first
   * constant.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080084;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080085;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080086;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080087;

  /**
   * Value 0x7f08008b follows 0x7f080087, so the three values between them belong to no constant in
   * this class.
   */
  public static final int btn_radio_off_mtrl = 0x7f08008b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008c;

  public static final int btn_radio_on_mtrl = 0x7f08008d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008e;

  /**
   * Six consecutive values, from 0x7f0800b4 to 0x7f0800b9, cover the design entries.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800b4;

  public static final int design_fab_background = 0x7f0800b5;

  public static final int design_ic_visibility = 0x7f0800b6;

  public static final int design_ic_visibility_off = 0x7f0800b7;

  public static final int design_password_eye = 0x7f0800b8;

  public static final int design_snackbar_background = 0x7f0800b9;

  /**
   * This is the largest jump in the class, from 0x7f0800b9 to 0x7f08079f. Every value still fits
   * in an int and keeps the same 0x7f08 upper half that all entries share.
   */
  public static final int ic_clock_black_24dp = 0x7f08079f;

  public static final int ic_keyboard_black_24dp = 0x7f0807b4;

  /**
   * Four consecutive values follow, from 0x7f0807b7 to 0x7f0807ba, after a gap of two from
   * ic_keyboard_black_24dp.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0807b7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0807b8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0807b9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0807ba;

  /**
   * From here, ten consecutive values, 0x7f080805 to 0x7f08080e, run through
   * material_ic_menu_arrow_up_black_24dp.
   */
  public static final int material_cursor_drawable = 0x7f080805;

  public static final int material_ic_calendar_black_24dp = 0x7f080806;

  public static final int material_ic_clear_black_24dp = 0x7f080807;

  public static final int material_ic_edit_black_24dp = 0x7f080808;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080809;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08080a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08080b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08080c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08080d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08080e;

  /**
   * Nine consecutive values follow, from 0x7f080811 through mtrl_tabs_default_indicator at
   * 0x7f080819.
   */
  public static final int mtrl_dialog_background = 0x7f080811;

  public static final int mtrl_dropdown_arrow = 0x7f080812;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080813;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080814;

  public static final int mtrl_ic_cancel = 0x7f080815;

  public static final int mtrl_ic_error = 0x7f080816;

  public static final int mtrl_popupmenu_background = 0x7f080817;

  public static final int mtrl_popupmenu_background_dark = 0x7f080818;

  public static final int mtrl_tabs_default_indicator = 0x7f080819;

  /**
   * Thirteen consecutive values, from 0x7f08081b to 0x7f080827, end with
   * notify_panel_notification_icon_bg.
   */
  public static final int navigation_empty_icon = 0x7f08081b;

  public static final int notification_action_background = 0x7f08081c;

  public static final int notification_bg = 0x7f08081d;

  public static final int notification_bg_low = 0x7f08081e;

  public static final int notification_bg_low_normal = 0x7f08081f;

  public static final int notification_bg_low_pressed = 0x7f080820;

  public static final int notification_bg_normal = 0x7f080821;

  public static final int notification_bg_normal_pressed = 0x7f080822;

  public static final int notification_icon_background = 0x7f080823;

  public static final int notification_template_icon_bg = 0x7f080824;

  public static final int notification_template_icon_low_bg = 0x7f080825;

  public static final int notification_tile_bg = 0x7f080826;

  public static final int notify_panel_notification_icon_bg = 0x7f080827;

  /**
   * Value 0x7f0808a0 stands alone. The next constant is 0x7f0808a3, so the two tooltip entries sit
   * three above it and one apart.
   */
  public static final int test_custom_background = 0x7f0808a0;

  public static final int tooltip_frame_dark = 0x7f0808a3;

  /**
   * This is the highest and last value. With 0x7f080007 first, the constants span 0x7f080007 to
   * 0x7f0808a4 but fill only part of that range.
   */
  public static final int tooltip_frame_light = 0x7f0808a4;

  /**
   * Private, so no code outside the class can construct one. The body is empty because there is no
   * instance state to set up.
   */
  private R$drawable() {
  }
}
