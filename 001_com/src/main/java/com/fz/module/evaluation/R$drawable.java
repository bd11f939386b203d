/*
 * Maps each drawable resource name used by this evaluation module to its fixed integer resource
 * ID, as public static final int constants that callers read by name. All 266 fields share the
 * high bytes 0x7f08, and they are listed in strictly ascending ID order, which also follows the
 * alphabetical order of the names, so no two fields share a value. Some runs of IDs are
 * consecutive and others have gaps, so an ID can only be obtained by naming its field, never by
 * adding an offset to another. The class holds no state and needs no setup or call order, and its
 * private constructor stops any instance from being made.
 */
package com.fz.module.evaluation;

/**
 * Every member is a compile-time constant, so Java copies each value into the classes that read
 * it; if a value here changes, every class that uses it must be recompiled or it keeps the old
 * number.
 */
public final class R$drawable {
  /**
   * Each ID follows Android's package, type and entry layout: top byte 0x7f, type byte 0x08 shared
   * by every field in this class, and a 16-bit entry index in the low half. For example,
   * 0x7f08005b has entry index 0x005b, which is 91.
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

  /**
   * This field ends the first unbroken run. It runs from 0x7f08005b to 0x7f080095, which is 0x3a +
   * 1 = 59 consecutive values matching the 59 fields from the top down to here.
   */
  public static final int abc_ratingbar_small_material = 0x7f080095;

  /**
   * The IDs jump from 0x7f080095 to 0x7f0800af here, skipping 25 values (0x96 through 0xae). Code
   * that steps from one constant to the next by adding 1 would land on IDs with no field in this
   * class.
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

  /**
   * This field closes a second consecutive run, 0x7f0800af to 0x7f0800c9: 0x1a + 1 = 27 values for
   * the 27 fields from abc_scrubber_control_off_mtrl_alpha down to here.
   */
  public static final int abc_vector_test = 0x7f0800c9;

  /**
   * The next ID after 0x7f0800c9 is 0x7f0800e8, so avd_hide_password and avd_show_password form a
   * pair of their own and are not part of the run above.
   */
  public static final int avd_hide_password = 0x7f0800e8;

  public static final int avd_show_password = 0x7f0800e9;

  public static final int bg_corner4dp_green_stroke = 0x7f080157;

  public static final int bg_slip_not_selected = 0x7f080229;

  public static final int bg_slip_selected = 0x7f08022a;

  /**
   * btn_checkbox_checked_to_unchecked_mtrl_animation is 0x7f0802f6 and btn_checkbox_unchecked_mtrl
   * is 0x7f0802f8. Value 0x7f0802f7 has no field here, so even names that look paired do not
   * promise neighbouring IDs.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802f5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802f6;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802f8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802f9;

  public static final int btn_circle_slip = 0x7f0802fa;

  public static final int btn_clear_text = 0x7f080300;

  public static final int btn_radio_off_mtrl = 0x7f08032c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08032d;

  public static final int btn_radio_on_mtrl = 0x7f08032e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08032f;

  /**
   * Within the btn_share_ group the gaps are uneven. For example, 0x7f08033b is followed by
   * 0x7f080341, and 0x7f080346 by 0x7f080348, so each share button ID has to be read from its own
   * field.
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

  /**
   * The six design_ fields take the consecutive values 0x7f08039d to 0x7f0803a2.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08039d;

  public static final int design_fab_background = 0x7f08039e;

  public static final int design_ic_visibility = 0x7f08039f;

  public static final int design_ic_visibility_off = 0x7f0803a0;

  public static final int design_password_eye = 0x7f0803a1;

  public static final int design_snackbar_background = 0x7f0803a2;

  /**
   * Starts the longest consecutive run in this class: 0x7f0803eb to 0x7f080411, which is 0x26 + 1
   * = 39 values for the 39 exo_ fields in the controls, icon and notification groups.
   */
  public static final int exo_controls_fastforward = 0x7f0803eb;

  public static final int exo_controls_fullscreen_enter = 0x7f0803ec;

  public static final int exo_controls_fullscreen_exit = 0x7f0803ed;

  public static final int exo_controls_next = 0x7f0803ee;

  public static final int exo_controls_pause = 0x7f0803ef;

  public static final int exo_controls_play = 0x7f0803f0;

  public static final int exo_controls_previous = 0x7f0803f1;

  public static final int exo_controls_repeat_all = 0x7f0803f2;

  public static final int exo_controls_repeat_off = 0x7f0803f3;

  public static final int exo_controls_repeat_one = 0x7f0803f4;

  public static final int exo_controls_rewind = 0x7f0803f5;

  public static final int exo_controls_shuffle_off = 0x7f0803f6;

  public static final int exo_controls_shuffle_on = 0x7f0803f7;

  public static final int exo_controls_vr = 0x7f0803f8;

  public static final int exo_edit_mode_logo = 0x7f0803f9;

  public static final int exo_icon_circular_play = 0x7f0803fa;

  public static final int exo_icon_fastforward = 0x7f0803fb;

  public static final int exo_icon_fullscreen_enter = 0x7f0803fc;

  public static final int exo_icon_fullscreen_exit = 0x7f0803fd;

  public static final int exo_icon_next = 0x7f0803fe;

  public static final int exo_icon_pause = 0x7f0803ff;

  public static final int exo_icon_play = 0x7f080400;

  public static final int exo_icon_previous = 0x7f080401;

  public static final int exo_icon_repeat_all = 0x7f080402;

  public static final int exo_icon_repeat_off = 0x7f080403;

  public static final int exo_icon_repeat_one = 0x7f080404;

  public static final int exo_icon_rewind = 0x7f080405;

  public static final int exo_icon_shuffle_off = 0x7f080406;

  public static final int exo_icon_shuffle_on = 0x7f080407;

  public static final int exo_icon_stop = 0x7f080408;

  public static final int exo_icon_vr = 0x7f080409;

  public static final int exo_notification_fastforward = 0x7f08040a;

  public static final int exo_notification_next = 0x7f08040b;

  public static final int exo_notification_pause = 0x7f08040c;

  public static final int exo_notification_play = 0x7f08040d;

  public static final int exo_notification_previous = 0x7f08040e;

  public static final int exo_notification_rewind = 0x7f08040f;

  public static final int exo_notification_small_icon = 0x7f080410;

  public static final int exo_notification_stop = 0x7f080411;

  /**
   * The IDs jump here from 0x7f080411 to 0x7f080544; sorting by name and sorting by value still
   * agree across the jump.
   */
  public static final int ic_back_grey = 0x7f080544;

  /**
   * The three ic_mtrl_chip_ fields take 0x7f080625, 0x7f080626 and 0x7f080627 in a row.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f080625;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080626;

  public static final int ic_mtrl_chip_close_circle = 0x7f080627;

  public static final int ic_share_to_suggest = 0x7f080667;

  public static final int icon_home_news = 0x7f0806c6;

  public static final int img_circle8_red = 0x7f080714;

  public static final int img_circle_red = 0x7f080721;

  public static final int img_default_avatar = 0x7f08072d;

  public static final int img_empty = 0x7f08073b;

  public static final int img_open_svip_top_img = 0x7f080761;

  public static final int img_star_small_sel = 0x7f08077d;

  public static final int img_star_small_unsel = 0x7f08077e;

  /**
   * The lib_ui_ group is broken up. lib_ui_arrow_left and lib_ui_bar_dif_rating are adjacent
   * (0x7a7, 0x7a8), but the next field jumps to 0x7ab and then to 0x7ad.
   */
  public static final int lib_ui_arrow_left = 0x7f0807a7;

  public static final int lib_ui_bar_dif_rating = 0x7f0807a8;

  public static final int lib_ui_bg_corner2dp_fff8f8f8 = 0x7f0807ab;

  public static final int lib_ui_bg_grey_corner5dp_left_bottom = 0x7f0807ad;

  /**
   * Starts a consecutive run from 0x7f0807b4 to 0x7f0807c0: 0xc + 1 = 13 values for the 13 fields
   * from here down to lib_ui_ic_close.
   */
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

  /**
   * Here 0x7f0807cd is followed by 0x7f0807cf, so the last two lib_ui_ fields are one apart with a
   * one-value gap between them.
   */
  public static final int lib_ui_img_open_vip_top_img = 0x7f0807cd;

  public static final int lib_ui_progress = 0x7f0807cf;

  /**
   * Every module_evaluation_ field falls in one unbroken block, 0x7f080936 to 0x7f080963, which is
   * 0x2d + 1 = 46 values for 46 fields. The block is in alphabetical order of the names, so these
   * IDs do not follow the order in which screens use the images.
   */
  public static final int module_evaluation_bg_aritcle = 0x7f080936;

  public static final int module_evaluation_bg_corner_4dp_white = 0x7f080937;

  public static final int module_evaluation_bg_feedback = 0x7f080938;

  public static final int module_evaluation_bg_image_option = 0x7f080939;

  public static final int module_evaluation_bg_item_feedback = 0x7f08093a;

  public static final int module_evaluation_bg_item_fill_option = 0x7f08093b;

  public static final int module_evaluation_bg_item_pick_option_text_normal = 0x7f08093c;

  public static final int module_evaluation_bg_item_pick_option_text_right = 0x7f08093d;

  public static final int module_evaluation_bg_item_pick_option_text_right_shadow = 0x7f08093e;

  public static final int module_evaluation_bg_item_pick_option_text_wrong = 0x7f08093f;

  public static final int module_evaluation_bg_item_pick_option_text_wrong_shadow = 0x7f080940;

  public static final int module_evaluation_bg_oval_hollow_c1_2dp = 0x7f080941;

  public static final int module_evaluation_bg_question_image = 0x7f080942;

  public static final int module_evaluation_bg_top_corner_3_white = 0x7f080943;

  public static final int module_evaluation_bg_un_know = 0x7f080944;

  public static final int module_evaluation_bg_word = 0x7f080945;

  public static final int module_evaluation_btn_bg_oval_c1_selector = 0x7f080946;

  public static final int module_evaluation_circle_red = 0x7f080947;

  public static final int module_evaluation_ic_arrow_right = 0x7f080948;

  public static final int module_evaluation_ic_audio_play_disable = 0x7f080949;

  /**
   * The three module_evaluation_ic_audio_play_green_ fields hold 0x7f08094a, 0x7f08094b and
   * 0x7f08094c. Picking a frame by adding 0, 1 or 2 to the _0 value only works while these stay
   * consecutive; listing the three constants by name does not depend on that.
   */
  public static final int module_evaluation_ic_audio_play_green_0 = 0x7f08094a;

  public static final int module_evaluation_ic_audio_play_green_1 = 0x7f08094b;

  public static final int module_evaluation_ic_audio_play_green_2 = 0x7f08094c;

  public static final int module_evaluation_ic_close = 0x7f08094d;

  public static final int module_evaluation_ic_part_complete = 0x7f08094e;

  public static final int module_evaluation_ic_part_un_complete = 0x7f08094f;

  public static final int module_evaluation_ic_pic_right = 0x7f080950;

  public static final int module_evaluation_ic_pic_wrong = 0x7f080951;

  public static final int module_evaluation_ic_record = 0x7f080952;

  public static final int module_evaluation_ic_relax = 0x7f080953;

  public static final int module_evaluation_ic_volume = 0x7f080954;

  public static final int module_evaluation_img_circle_c1 = 0x7f080955;

  public static final int module_evaluation_img_circle_c6 = 0x7f080956;

  public static final int module_evaluation_img_come_on = 0x7f080957;

  /**
   * The four grade image IDs rise in name order: bad 0x958, good 0x959, great 0x95a, normal 0x95b.
   * So comparing these IDs as numbers says nothing about how the grades rank against one another.
   */
  public static final int module_evaluation_img_grade_bad = 0x7f080958;

  public static final int module_evaluation_img_grade_good = 0x7f080959;

  public static final int module_evaluation_img_grade_great = 0x7f08095a;

  public static final int module_evaluation_img_grade_normal = 0x7f08095b;

  public static final int module_evaluation_img_great = 0x7f08095c;

  public static final int module_evaluation_img_great_text = 0x7f08095d;

  public static final int module_evaluation_img_record = 0x7f08095e;

  public static final int module_evaluation_pick_image_error_cover = 0x7f08095f;

  public static final int module_evaluation_pick_image_right_cover = 0x7f080960;

  public static final int module_evaluation_ripple_my_video_voice = 0x7f080961;

  public static final int module_evaluation_seek_bar_evaluation_limit = 0x7f080962;

  public static final int module_evaluation_seek_bar_evaluation_progress = 0x7f080963;

  /**
   * Another jump here, from 0x7f080963 to 0x7f080bdd, right after the module_evaluation_ block
   * ends.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f080bdd;

  public static final int navigation_empty_icon = 0x7f080c05;

  /**
   * The notification_ fields and notify_panel_notification_icon_bg form a consecutive run from
   * 0x7f080c15 to 0x7f080c20: 0xb + 1 = 12 values for 12 fields.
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
   * retry_btn_default, retry_btn_press and retry_btn_selector take 0x7f080c9f, 0x7f080ca0 and
   * 0x7f080ca1 in a row.
   */
  public static final int retry_btn_default = 0x7f080c9f;

  public static final int retry_btn_press = 0x7f080ca0;

  public static final int retry_btn_selector = 0x7f080ca1;

  public static final int sdk_permission_btn_bg = 0x7f080cb5;

  public static final int sdk_permission_dialog_bg = 0x7f080cb6;

  /**
   * The three share_icon_download fields are consecutive (0xce3 to 0xce5). After them the values
   * skip to 0xce7, 0xced and 0xcf1, so the share_icon_ group is not one run.
   */
  public static final int share_icon_download = 0x7f080ce3;

  public static final int share_icon_download2 = 0x7f080ce4;

  public static final int share_icon_download3 = 0x7f080ce5;

  public static final int share_icon_fans = 0x7f080ce7;

  public static final int share_icon_like = 0x7f080ced;

  public static final int share_icon_poster = 0x7f080cf1;

  /**
   * The two tooltip_frame_ fields are adjacent at 0x7f080d42 and 0x7f080d43.
   */
  public static final int tooltip_frame_dark = 0x7f080d42;

  public static final int tooltip_frame_light = 0x7f080d43;

  public static final int weibosdk_common_shadow_top = 0x7f080d8c;

  /**
   * This is the last field and holds the largest ID in the class, 0x7f080d8d. Every field lies
   * between 0x7f08005b and this value, but many values in that range have no field here.
   */
  public static final int weibosdk_empty_failed = 0x7f080d8d;

  /**
   * Because the constructor is private and takes no arguments, no code outside this class can
   * create an instance. Together with the final class modifier, this means the fields can only be
   * reached statically, as R$drawable.name.
   */
  private R$drawable() {
  }
}
