/*
 * Holds int identifiers for drawable resources, one public static final field per drawable, so
 * other code can name a drawable by a constant instead of by a string. Each initializer is a
 * constant expression, so Java copies the number into any class that reads the field when that
 * class is compiled, and a value changed here reaches those callers only after they are recompiled
 * too. All values share the high half 0x7f08 and rise in the same order as the names sorted by
 * character code, with gaps where no field here takes a number. The class has no state and no
 * methods.
 */
package com.fz.lib.base;

public final class R$drawable {
  /**
   * Every field is a plain int, so the compiler cannot stop a caller from passing an identifier
   * from R$id or R$integer where a drawable is expected; such a mix-up compiles and simply refers
   * to a different resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005b;

  public static final int abc_action_bar_item_background_material = 0x7f08005c;

  public static final int abc_btn_borderless_material = 0x7f08005d;

  /**
   * Values are not contiguous: abc_btn_check_material is 0x7f08005e while the next field is
   * 0x7f080060, so 0x7f08005f belongs to no field in this class, and code must not assume that the
   * next drawable sits at a value plus one.
   */
  public static final int abc_btn_check_material = 0x7f08005e;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080060;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080061;

  public static final int abc_btn_colored_material = 0x7f080062;

  public static final int abc_btn_default_mtrl_shape = 0x7f080063;

  public static final int abc_btn_radio_material = 0x7f080064;

  /**
   * The same one-value gap follows abc_btn_radio_material: 0x7f080064 is followed directly by
   * 0x7f080066.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080066;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080067;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080068;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080069;

  public static final int abc_cab_background_internal_bg = 0x7f08006a;

  public static final int abc_cab_background_top_material = 0x7f08006b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08006c;

  public static final int abc_control_background_material = 0x7f08006d;

  public static final int abc_dialog_material_background = 0x7f08006e;

  public static final int abc_edit_text_material = 0x7f08006f;

  public static final int abc_ic_ab_back_material = 0x7f080070;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080071;

  public static final int abc_ic_clear_material = 0x7f080072;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080073;

  public static final int abc_ic_go_search_api_material = 0x7f080074;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080075;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080076;

  public static final int abc_ic_menu_overflow_material = 0x7f080077;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080078;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080079;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08007a;

  public static final int abc_ic_search_api_material = 0x7f08007b;

  /**
   * The three full-star sizes and the three half-star sizes take six consecutive values,
   * 0x7f08007c through 0x7f080081, but each is a separate constant and nothing here derives one
   * size from another.
   */
  public static final int abc_ic_star_black_16dp = 0x7f08007c;

  public static final int abc_ic_star_black_36dp = 0x7f08007d;

  public static final int abc_ic_star_black_48dp = 0x7f08007e;

  public static final int abc_ic_star_half_black_16dp = 0x7f08007f;

  public static final int abc_ic_star_half_black_36dp = 0x7f080080;

  public static final int abc_ic_star_half_black_48dp = 0x7f080081;

  public static final int abc_ic_voice_search_api_material = 0x7f080082;

  public static final int abc_item_background_holo_dark = 0x7f080083;

  public static final int abc_item_background_holo_light = 0x7f080084;

  public static final int abc_list_divider_material = 0x7f080085;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080086;

  public static final int abc_list_focused_holo = 0x7f080087;

  public static final int abc_list_longpressed_holo = 0x7f080088;

  public static final int abc_list_pressed_holo_dark = 0x7f080089;

  public static final int abc_list_pressed_holo_light = 0x7f08008a;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008b;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08008c;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08008d;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08008e;

  public static final int abc_list_selector_holo_dark = 0x7f08008f;

  public static final int abc_list_selector_holo_light = 0x7f080090;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080091;

  public static final int abc_popup_background_mtrl_mult = 0x7f080092;

  public static final int abc_ratingbar_indicator_material = 0x7f080093;

  public static final int abc_ratingbar_material = 0x7f080094;

  public static final int abc_ratingbar_small_material = 0x7f080095;

  /**
   * The widest gap in the abc_ run is here: 0x7f0800af minus 0x7f080095 is 0x1a, so 26 values lie
   * between abc_ratingbar_small_material and this field with no field of this class on them.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800af;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b0;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b1;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b2;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b3;

  public static final int abc_seekbar_thumb_material = 0x7f0800b4;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800b5;

  public static final int abc_seekbar_track_material = 0x7f0800b6;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b7;

  public static final int abc_spinner_textfield_background_material = 0x7f0800b8;

  public static final int abc_switch_thumb_material = 0x7f0800b9;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800ba;

  public static final int abc_tab_indicator_material = 0x7f0800bb;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bc;

  public static final int abc_text_cursor_material = 0x7f0800bd;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800be;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800bf;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c0;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c1;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c2;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c3;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c4;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c5;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c6;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c7;

  public static final int abc_textfield_search_material = 0x7f0800c8;

  public static final int abc_vector_test = 0x7f0800c9;

  /**
   * avd_hide_password and avd_show_password are adjacent, but after abc_vector_test at 0x7f0800c9
   * the numbering jumps by 31 (0xe8 minus 0xc9) before reaching them.
   */
  public static final int avd_hide_password = 0x7f0800e8;

  public static final int avd_show_password = 0x7f0800e9;

  /**
   * From here on the fields keep name order but the spacing grows uneven;
   * bg_corner4dp_green_stroke at 0x7f080157 and bg_slip_not_selected at 0x7f080229 are 210 values
   * apart.
   */
  public static final int bg_corner4dp_green_stroke = 0x7f080157;

  public static final int bg_slip_not_selected = 0x7f080229;

  /**
   * bg_slip_selected and bg_slip_not_selected are adjacent values, yet they are independent
   * constants, and switching between them means choosing the other field, not adding or
   * subtracting one.
   */
  public static final int bg_slip_selected = 0x7f08022a;

  public static final int btn_circle_slip = 0x7f0802fa;

  public static final int btn_clear_text = 0x7f080300;

  /**
   * The btn_share_ drawables follow name order with no fixed step: 0x7f080341, 0x7f080343,
   * 0x7f080345, 0x7f080346, 0x7f080348, 0x7f08034c and 0x7f080352, so no index or offset can
   * recover one from another.
   */
  public static final int btn_share_group = 0x7f080341;

  public static final int btn_share_moments = 0x7f080343;

  public static final int btn_share_more = 0x7f080345;

  public static final int btn_share_qq = 0x7f080346;

  public static final int btn_share_qzone = 0x7f080348;

  public static final int btn_share_wechat = 0x7f08034c;

  public static final int btn_share_weibo = 0x7f080352;

  /**
   * The six design_ drawables are contiguous, 0x7f08039d through 0x7f0803a2, in name order.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08039d;

  public static final int design_fab_background = 0x7f08039e;

  public static final int design_ic_visibility = 0x7f08039f;

  public static final int design_ic_visibility_off = 0x7f0803a0;

  public static final int design_password_eye = 0x7f0803a1;

  public static final int design_snackbar_background = 0x7f0803a2;

  public static final int ic_back_grey = 0x7f080544;

  /**
   * The three ic_mtrl_chip_ fields take consecutive values 0x7f080625, 0x7f080626 and 0x7f080627.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f080625;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080626;

  public static final int ic_mtrl_chip_close_circle = 0x7f080627;

  public static final int ic_share_to_suggest = 0x7f080667;

  public static final int icon_home_news = 0x7f0806c6;

  public static final int img_circle8_red = 0x7f080714;

  public static final int img_circle_red = 0x7f080721;

  /**
   * The lib_ui_ drawables keep name order with irregular gaps, from 0x7f0807a7 up to
   * lib_ui_progress at 0x7f0807cf.
   */
  public static final int lib_ui_arrow_left = 0x7f0807a7;

  public static final int lib_ui_bg_grey_corner5dp_left_bottom = 0x7f0807ad;

  public static final int lib_ui_bg_simpledialog_cancel = 0x7f0807b8;

  public static final int lib_ui_bg_simpledialog_confirm = 0x7f0807b9;

  public static final int lib_ui_bg_white_corner5dp = 0x7f0807bc;

  public static final int lib_ui_bg_white_corner5dp_left_bottom = 0x7f0807bd;

  public static final int lib_ui_ic_close = 0x7f0807c0;

  public static final int lib_ui_progress = 0x7f0807cf;

  public static final int mtrl_tabs_default_indicator = 0x7f080bdd;

  public static final int navigation_empty_icon = 0x7f080c05;

  /**
   * The eleven notification_ fields take the contiguous run 0x7f080c15 through 0x7f080c1f, and
   * notify_panel_notification_icon_bg continues it at 0x7f080c20 because its name sorts right
   * after them.
   */
  public static final int notification_action_background = 0x7f080c15;

  public static final int notification_bg = 0x7f080c16;

  public static final int notification_bg_low = 0x7f080c17;

  public static final int notification_bg_low_normal = 0x7f080c18;

  public static final int notification_bg_low_pressed = 0x7f080c19;

  public static final int notification_bg_normal = 0x7f080c1a;

  public static final int notification_bg_normal_pressed = 0x7f080c1b;

  public static final int notification_icon_background = 0x7f080c1c;

  public static final int notification_template_icon_bg = 0x7f080c1d;

  public static final int notification_template_icon_low_bg = 0x7f080c1e;

  public static final int notification_tile_bg = 0x7f080c1f;

  public static final int notify_panel_notification_icon_bg = 0x7f080c20;

  /**
   * The share_icon_ fields are spaced 10 and then 4 apart (0x7f080ce3, 0x7f080ced, 0x7f080cf1),
   * again with no field on the values between.
   */
  public static final int share_icon_download = 0x7f080ce3;

  public static final int share_icon_like = 0x7f080ced;

  public static final int share_icon_poster = 0x7f080cf1;

  public static final int tooltip_frame_dark = 0x7f080d42;

  /**
   * tooltip_frame_light holds 0x7f080d43, the highest value in this class.
   */
  public static final int tooltip_frame_light = 0x7f080d43;

  /**
   * This is the only constructor and it is private, so no instance can be made from outside; with
   * the class final, no subclass can exist either, and every field is read statically.
   */
  private R$drawable() {
  }
}
