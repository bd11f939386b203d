/*
 * Holds a fixed table of 225 named int constants and nothing else, with a private constructor so
 * the class is only a namespace and is never instantiated. Each field is a public static final int
 * set from a literal, so it is a compile-time constant that the Java compiler copies into any
 * class that reads it; editing a value here has no effect on callers until they are recompiled
 * too. The values are all distinct and rise strictly as the names go down in alphabetical order.
 * They are not contiguous, so no value can be found by counting from a neighbour.
 */
package com.fz.module.secondstudy;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and every use goes through the static fields. Because each field is a constant
 * expression, the names can serve as case labels in a switch over an int. Two names compare equal
 * with == only when their values match, which never happens here because no value repeats.
 */
public final class R$drawable {
  /**
   * First and smallest value in the table; every later field holds a larger number. From here to
   * abc_ratingbar_small_material the values run one apart, 0x7f08005b to 0x7f080095, which is 59
   * fields in a row with no gap.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005b;

  public static final int abc_action_bar_item_background_material = 0x7f08005c;

  public static final int abc_btn_borderless_material = 0x7f08005d;

  public static final int abc_btn_check_material = 0x7f08005e;

  public static final int abc_btn_check_material_anim = 0x7f08005f;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080060;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080061;

  public static final int abc_btn_colored_material = 0x7f080062;

  public static final int abc_btn_default_mtrl_shape = 0x7f080063;

  public static final int abc_btn_radio_material = 0x7f080064;

  public static final int abc_btn_radio_material_anim = 0x7f080065;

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
   * The sequence jumps here from 0x7f080095 to 0x7f0800af, a step of 0x1a or 26, so neighbouring
   * names do not imply neighbouring values. From this field the values again rise by one through
   * abc_vector_test at 0x7f0800c9, a run of 27 fields.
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
   * This value and the next, 0x7f0800e8 and 0x7f0800e9, sit 0x1f above abc_vector_test. The gaps
   * after this point grow wider, as the field after them jumps to 0x7f080157.
   */
  public static final int avd_hide_password = 0x7f0800e8;

  public static final int avd_show_password = 0x7f0800e9;

  public static final int bg_corner4dp_green_stroke = 0x7f080157;

  public static final int bg_slip_not_selected = 0x7f080229;

  public static final int bg_slip_selected = 0x7f08022a;

  public static final int btn_checkbox_checked_mtrl = 0x7f0802f5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802f6;

  /**
   * This value, 0x7f0802f8, is two above the field before it, so 0x7f0802f7 is bound to no name in
   * this class. Code that steps from one field to the next by adding one cannot rely on landing on
   * a declared constant.
   */
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802f8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802f9;

  public static final int btn_circle_slip = 0x7f0802fa;

  public static final int btn_clear_text = 0x7f080300;

  public static final int btn_radio_off_mtrl = 0x7f08032c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08032d;

  public static final int btn_radio_on_mtrl = 0x7f08032e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08032f;

  /**
   * The btn_share_ names are not adjacent in value. Between 0x7f08033b and 0x7f080353 there are 25
   * possible numbers but only 13 fields, so an offset from the first share value cannot be turned
   * back into a name by arithmetic.
   */
  public static final int btn_share_dingding = 0x7f08033b;

  public static final int btn_share_group = 0x7f080341;

  public static final int btn_share_moments = 0x7f080343;

  public static final int btn_share_moments2 = 0x7f080344;

  public static final int btn_share_more = 0x7f080345;

  public static final int btn_share_qq = 0x7f080346;

  public static final int btn_share_qzone = 0x7f080348;

  public static final int btn_share_tiktok_kid = 0x7f08034a;

  public static final int btn_share_wechat = 0x7f08034c;

  public static final int btn_share_wechat2 = 0x7f08034d;

  public static final int btn_share_wechat_min_program = 0x7f08034e;

  public static final int btn_share_weibo = 0x7f080352;

  public static final int btn_share_weibo2 = 0x7f080353;

  public static final int button_video_normal = 0x7f08035a;

  public static final int button_video_sel = 0x7f08035b;

  public static final int cry_peiyin_normal = 0x7f080399;

  public static final int design_bottom_navigation_item_background = 0x7f08039d;

  public static final int design_fab_background = 0x7f08039e;

  public static final int design_ic_visibility = 0x7f08039f;

  public static final int design_ic_visibility_off = 0x7f0803a0;

  public static final int design_password_eye = 0x7f0803a1;

  public static final int design_snackbar_background = 0x7f0803a2;

  public static final int expression_smile = 0x7f080412;

  public static final int ic_back_grey = 0x7f080544;

  public static final int ic_back_white = 0x7f080546;

  public static final int ic_mtrl_chip_checked_black = 0x7f080625;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080626;

  public static final int ic_mtrl_chip_close_circle = 0x7f080627;

  public static final int ic_share_to_suggest = 0x7f080667;

  public static final int icon_home_news = 0x7f0806c6;

  public static final int icon_sharing_normal = 0x7f0806e6;

  public static final int img_circle8_red = 0x7f080714;

  public static final int img_circle_red = 0x7f080721;

  public static final int img_default_avatar = 0x7f08072d;

  public static final int img_empty = 0x7f08073b;

  public static final int img_first_complete = 0x7f08073d;

  public static final int img_first_complete2 = 0x7f08073e;

  public static final int img_open_svip_top_img = 0x7f080761;

  public static final int img_star_small_sel = 0x7f08077d;

  public static final int img_star_small_unsel = 0x7f08077e;

  public static final int lib_ui_arrow_left = 0x7f0807a7;

  public static final int lib_ui_bar_dif_rating = 0x7f0807a8;

  /**
   * After a jump of three from lib_ui_bar_dif_rating at 0x7f0807a8, the values from here through
   * lib_ui_progress run one apart, 0x7f0807ab to 0x7f0807cf, which is 37 fields.
   */
  public static final int lib_ui_bg_corner2dp_fff8f8f8 = 0x7f0807ab;

  public static final int lib_ui_bg_emoji_edit = 0x7f0807ac;

  public static final int lib_ui_bg_grey_corner5dp_left_bottom = 0x7f0807ad;

  /**
   * This name and its _pressed and _selector variants hold three consecutive values, 0x7f0807ae to
   * 0x7f0807b0. The same three-in-a-row pattern repeats for the send, emoji, keyboard, more and
   * voice names below. Each is still a separate constant, with no link between them in code beyond
   * their numbers.
   */
  public static final int lib_ui_bg_input_record = 0x7f0807ae;

  public static final int lib_ui_bg_input_record_pressed = 0x7f0807af;

  public static final int lib_ui_bg_input_record_selector = 0x7f0807b0;

  public static final int lib_ui_bg_input_send = 0x7f0807b1;

  public static final int lib_ui_bg_input_send_pressed = 0x7f0807b2;

  public static final int lib_ui_bg_input_send_selector = 0x7f0807b3;

  public static final int lib_ui_bg_main_dialog = 0x7f0807b4;

  public static final int lib_ui_bg_open_svip_common = 0x7f0807b5;

  public static final int lib_ui_bg_open_vip_common = 0x7f0807b6;

  public static final int lib_ui_bg_oval_e5bf83 = 0x7f0807b7;

  public static final int lib_ui_bg_simpledialog_cancel = 0x7f0807b8;

  public static final int lib_ui_bg_simpledialog_confirm = 0x7f0807b9;

  public static final int lib_ui_bg_svip_exclusive = 0x7f0807ba;

  public static final int lib_ui_bg_waiting = 0x7f0807bb;

  public static final int lib_ui_bg_white_corner5dp = 0x7f0807bc;

  public static final int lib_ui_bg_white_corner5dp_left_bottom = 0x7f0807bd;

  public static final int lib_ui_circle_default_avatar = 0x7f0807be;

  public static final int lib_ui_circle_white = 0x7f0807bf;

  public static final int lib_ui_ic_close = 0x7f0807c0;

  public static final int lib_ui_ic_input_emoji = 0x7f0807c1;

  public static final int lib_ui_ic_input_emoji_pressed = 0x7f0807c2;

  public static final int lib_ui_ic_input_emoji_selector = 0x7f0807c3;

  public static final int lib_ui_ic_input_keyboard = 0x7f0807c4;

  public static final int lib_ui_ic_input_keyboard_pressed = 0x7f0807c5;

  public static final int lib_ui_ic_input_keyboard_selector = 0x7f0807c6;

  public static final int lib_ui_ic_input_more = 0x7f0807c7;

  public static final int lib_ui_ic_input_more_pressed = 0x7f0807c8;

  public static final int lib_ui_ic_input_more_selector = 0x7f0807c9;

  public static final int lib_ui_ic_input_voice = 0x7f0807ca;

  public static final int lib_ui_ic_input_voice_pressed = 0x7f0807cb;

  public static final int lib_ui_ic_input_voice_selector = 0x7f0807cc;

  public static final int lib_ui_img_open_vip_top_img = 0x7f0807cd;

  public static final int lib_ui_img_share_image = 0x7f0807ce;

  public static final int lib_ui_progress = 0x7f0807cf;

  /**
   * The module_secondstudy_ names carry the same words as this class's package and fill ten
   * consecutive values, 0x7f080ace to 0x7f080ad7. They follow lib_ui_progress at 0x7f0807cf after
   * a step of 0x2ff.
   */
  public static final int module_secondstudy_bg_dub = 0x7f080ace;

  public static final int module_secondstudy_bg_see_score = 0x7f080acf;

  public static final int module_secondstudy_bg_skip = 0x7f080ad0;

  public static final int module_secondstudy_circle_selector = 0x7f080ad1;

  public static final int module_secondstudy_circle_white = 0x7f080ad2;

  public static final int module_secondstudy_circle_white_hollow = 0x7f080ad3;

  public static final int module_secondstudy_dub_icon_selector = 0x7f080ad4;

  public static final int module_secondstudy_oval_white = 0x7f080ad5;

  public static final int module_secondstudy_share_selector = 0x7f080ad6;

  public static final int module_secondstudy_voice = 0x7f080ad7;

  public static final int moments_sharing_normal = 0x7f080bd2;

  public static final int mtrl_tabs_default_indicator = 0x7f080bdd;

  public static final int navigation_empty_icon = 0x7f080c05;

  /**
   * The notification_ and notify_ names fill twelve consecutive values, 0x7f080c15 to 0x7f080c20,
   * so within this run each field is one more than the field above it.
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

  public static final int qq_sharing_normal = 0x7f080c6b;

  public static final int sdk_permission_btn_bg = 0x7f080cb5;

  public static final int sdk_permission_dialog_bg = 0x7f080cb6;

  /**
   * The three second_voice_ values are consecutive, so within this class the nth one equals
   * second_voice_1 + (n - 1). For n = 3 that gives 0x7f080cba + 2 = 0x7f080cbc, the value of
   * second_voice_3. That relation holds only as long as all three literals are kept in step.
   */
  public static final int second_voice_1 = 0x7f080cba;

  public static final int second_voice_2 = 0x7f080cbb;

  public static final int second_voice_3 = 0x7f080cbc;

  /**
   * The three share_icon_download values are likewise consecutive, 0x7f080ce3 to 0x7f080ce5. The
   * next field, share_icon_fans, skips 0x7f080ce6 and starts at 0x7f080ce7.
   */
  public static final int share_icon_download = 0x7f080ce3;

  public static final int share_icon_download2 = 0x7f080ce4;

  public static final int share_icon_download3 = 0x7f080ce5;

  public static final int share_icon_fans = 0x7f080ce7;

  public static final int share_icon_like = 0x7f080ced;

  public static final int share_icon_poster = 0x7f080cf1;

  public static final int share_video_normal = 0x7f080cff;

  /**
   * This value, 0x7f080d00, is one above share_video_normal at 0x7f080cff. The pair crosses a hex
   * digit boundary but is still adjacent, which shows that order here is plain numeric order and
   * not digit-wise grouping.
   */
  public static final int share_video_sel = 0x7f080d00;

  public static final int tooltip_frame_dark = 0x7f080d42;

  public static final int tooltip_frame_light = 0x7f080d43;

  public static final int voice_peiyin_normal = 0x7f080d7b;

  public static final int wechat_sharing_normal = 0x7f080d89;

  public static final int weibo_sharing_normal = 0x7f080d8b;

  /**
   * Last and largest value, 0x7f080ebf. It follows weibo_sharing_normal at 0x7f080d8b by a step of
   * 0x134, or 308.
   */
  public static final int zone_sharing_normal = 0x7f080ebf;

  /**
   * Private and empty, so no instance can be created from outside the class. Nothing inside
   * creates one either, which leaves the static fields as the only way to use the class.
   */
  private R$drawable() {}
}
