/*
 * Gives each drawable resource of this module a named int constant, so Java code can refer to an
 * image or shape as R$drawable.bg_package and pass that int to Android resource APIs such as
 * Context.getDrawable or ImageView.setImageResource, which resolve it to the drawable at run time.
 * The class holds no state and runs no code; its 612 fields are plain static final ints. Each is a
 * compile-time constant, so the Java compiler copies the number into every class that reads it,
 * and a value changed here reaches a caller only once that caller is recompiled.
 */
package com.fz.module.lightlesson;

/**
 * Final, with only a private constructor, so it can neither be subclassed nor instantiated and the
 * fields are read statically. Treat each value as an opaque key into the resource table built
 * alongside it: testing two IDs for equality is meaningful, while ordering, subtracting or
 * persisting them ties the caller to this particular numbering.
 */
public final class R$drawable {
  /**
   * All values in this class share the upper half 0x7f08. Under the platform's resource ID layout,
   * the top byte 0x7f marks resources of the application's own package, the next byte the resource
   * type, and the low 16 bits the entry within that type. Worked example: 0x7f08005b is 0x7f080000
   * plus 0x5b, that is 2130706432 + 524288 + 91 = 2131230811, the decimal form Integer.toString
   * prints when such an ID appears in a log.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005b;

  /**
   * An ID that the built resource table does not contain still compiles as an int, but
   * Resources.getDrawable throws Resources.NotFoundException for it, so a mismatch between this
   * class and the resources surfaces only at run time.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08005c;

  /**
   * Because every field is a constant expression, any of them can be a case label in a switch over
   * a drawable ID; case R$drawable.abc_btn_borderless_material matches only 0x7f08005d, which is
   * 2131230813. A switch compiles only while the labels it uses are distinct values.
   */
  public static final int abc_btn_borderless_material = 0x7f08005d;

  public static final int abc_btn_check_material = 0x7f08005e;

  public static final int abc_btn_check_material_anim = 0x7f08005f;

  /**
   * This field and abc_btn_check_to_on_mtrl_015 below are 0x7f080060 and 0x7f080061; the numeric
   * suffixes in the names are part of the identifiers and bear no relation to the values, which
   * here simply advance by one per entry.
   */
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

  /**
   * From here down to abc_ic_voice_search_api_material, 19 values run from 0x7f080070 to
   * 0x7f080082 without a gap. Such runs come from the numbering, not from any contract; the jump
   * after abc_ratingbar_small_material shows that neighbouring names can sit far apart.
   */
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
   * The three full-star sizes are 0x7f08007c, 0x7f08007d and 0x7f08007e, and each half-star
   * variant lies exactly three above its full counterpart, for example 0x7f08007f for the 16dp
   * one. That offset of 3 exists only because of how the names fall in this list, so size or state
   * should be chosen by naming the field, not by adding to a base.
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
   * The value jumps from 0x7f080095 on the previous field to 0x7f0800af here, a step of 26, so 25
   * values in between have no field in this class. Stepping from one ID to the next by adding 1
   * would therefore land on numbers this class never names.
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

  /**
   * The dark and light handle variants alternate: left dark 0x7f0800be, left light 0x7f0800bf,
   * middle dark 0x7f0800c0, and so on to right light 0x7f0800c3. A theme switch that computed
   * light as dark + 1 would work on these six values only by coincidence of ordering; referencing
   * the chosen field directly keeps it correct.
   */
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
   * abc_vector_test above is 0x7f0800c9 and this field is 0x7f0800e8, a step of 31. The two avd_
   * fields then differ by exactly one, 0x7f0800e8 and 0x7f0800e9, which again is a property of
   * this numbering and not something the pair guarantees.
   */
  public static final int avd_hide_password = 0x7f0800e8;

  public static final int avd_show_password = 0x7f0800e9;

  /**
   * Another large jump: from 0x7f0800e9 to 0x7f080157 is 110, and the next field, 0x7f0801c8, is a
   * further 113 higher. Values in this class are sparse, so any array indexed by the raw ID or its
   * low half would be mostly empty.
   */
  public static final int bg_corner4dp_green_stroke = 0x7f080157;

  public static final int bg_light_lesson_graduate_red = 0x7f0801c8;

  public static final int bg_light_lesson_result = 0x7f0801c9;

  public static final int bg_module_lesson_puzzle = 0x7f0801d9;

  public static final int bg_package = 0x7f080208;

  public static final int bg_slip_not_selected = 0x7f080229;

  public static final int bg_slip_selected = 0x7f08022a;

  /**
   * The bg_tag_ values are 0x7f08023c, 0x7f08023e, 0x7f08023f, 0x7f080241, 0x7f080242, 0x7f080243
   * and 0x7f080244, skipping 0x7f08023d and 0x7f080240. A table from tag kind to background should
   * list these fields explicitly; a base-plus-index scheme starting at bg_tag_album would reach
   * 0x7f08023d for index 1, a value no field here names.
   */
  public static final int bg_tag_album = 0x7f08023c;

  public static final int bg_tag_free_eval_time = 0x7f08023e;

  public static final int bg_tag_free_purchased = 0x7f08023f;

  public static final int bg_tag_pay = 0x7f080241;

  public static final int bg_tag_time_limit_free = 0x7f080242;

  public static final int bg_tag_vip = 0x7f080243;

  public static final int bg_tag_vip_course = 0x7f080244;

  /**
   * The four btn_checkbox_ fields are 0x7f0802f5, 0x7f0802f6, 0x7f0802f8 and 0x7f0802f9, skipping
   * 0x7f0802f7, so the checked and unchecked groups do not sit at a fixed distance from each
   * other.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802f5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802f6;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802f8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802f9;

  public static final int btn_circle_slip = 0x7f0802fa;

  public static final int btn_clear_text = 0x7f080300;

  public static final int btn_light_lesson_home_back = 0x7f080321;

  public static final int btn_radio_off_mtrl = 0x7f08032c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08032d;

  public static final int btn_radio_on_mtrl = 0x7f08032e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08032f;

  /**
   * The 13 btn_share_ fields span 0x7f08033b to 0x7f080353 with six gaps, while numbered pairs
   * such as btn_share_moments and btn_share_moments2 happen to be adjacent. Code that maps a share
   * target to its button should hold each field by name in its own table.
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

  public static final int design_bottom_navigation_item_background = 0x7f08039d;

  public static final int design_fab_background = 0x7f08039e;

  public static final int design_ic_visibility = 0x7f08039f;

  public static final int design_ic_visibility_off = 0x7f0803a0;

  public static final int design_password_eye = 0x7f0803a1;

  public static final int design_snackbar_background = 0x7f0803a2;

  /**
   * The eleven exo_controls_ fields form an unbroken run from 0x7f0803eb to 0x7f0803f5, but the
   * exo_edit_mode_logo and exo_icon_ fields that follow do not continue it.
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

  public static final int exo_edit_mode_logo = 0x7f0803f9;

  /**
   * The exo_icon_ values are 0x7f0803fb, 0x7f0803fe, 0x7f0803ff, 0x7f080400, 0x7f080401,
   * 0x7f080405 and 0x7f080408, with gaps of 3, 4 and 3 among them, unlike the exo_notification_
   * run below, which is contiguous from 0x7f08040a to 0x7f080411. A control that picks an icon per
   * action must keep its action-to-field mapping explicit.
   */
  public static final int exo_icon_fastforward = 0x7f0803fb;

  public static final int exo_icon_next = 0x7f0803fe;

  public static final int exo_icon_pause = 0x7f0803ff;

  public static final int exo_icon_play = 0x7f080400;

  public static final int exo_icon_previous = 0x7f080401;

  public static final int exo_icon_rewind = 0x7f080405;

  public static final int exo_icon_stop = 0x7f080408;

  public static final int exo_notification_fastforward = 0x7f08040a;

  public static final int exo_notification_next = 0x7f08040b;

  public static final int exo_notification_pause = 0x7f08040c;

  public static final int exo_notification_play = 0x7f08040d;

  public static final int exo_notification_previous = 0x7f08040e;

  public static final int exo_notification_rewind = 0x7f08040f;

  public static final int exo_notification_small_icon = 0x7f080410;

  public static final int exo_notification_stop = 0x7f080411;

  /**
   * The 36 fz_lib_ fields, from this one at 0x7f080486 to fz_lib_time_ground at 0x7f0804a9, are
   * contiguous; 0x4a9 minus 0x486 is 35, plus one gives the 36 entries.
   */
  public static final int fz_lib_item_ground = 0x7f080486;

  public static final int fz_lib_media_back_graybg = 0x7f080487;

  public static final int fz_lib_media_bar_player_seek = 0x7f080488;

  public static final int fz_lib_media_bar_seek_point_selector = 0x7f080489;

  public static final int fz_lib_media_bg_bottom_bar_simple = 0x7f08048a;

  public static final int fz_lib_media_bg_oval_light_white = 0x7f08048b;

  public static final int fz_lib_media_bg_popup_definition = 0x7f08048c;

  public static final int fz_lib_media_bg_top_bar_simple = 0x7f08048d;

  public static final int fz_lib_media_bg_transparent_corner4dp_stroke_white_1dp = 0x7f08048e;

  public static final int fz_lib_media_bottom_left = 0x7f08048f;

  public static final int fz_lib_media_bottom_right = 0x7f080490;

  public static final int fz_lib_media_brightness = 0x7f080491;

  public static final int fz_lib_media_default_pic = 0x7f080492;

  public static final int fz_lib_media_icon_dub = 0x7f080493;

  public static final int fz_lib_media_icon_full = 0x7f080494;

  /**
   * Each small icon and its _big counterpart are adjacent here, 0x7f080495 with 0x7f080496 and
   * 0x7f080498 with 0x7f080499. Code that swaps between a small and a big form should hold both
   * fields rather than add one to the small ID.
   */
  public static final int fz_lib_media_icon_play = 0x7f080495;

  public static final int fz_lib_media_icon_play_big = 0x7f080496;

  public static final int fz_lib_media_icon_point = 0x7f080497;

  public static final int fz_lib_media_icon_suspend = 0x7f080498;

  public static final int fz_lib_media_icon_suspend_big = 0x7f080499;

  public static final int fz_lib_media_loading_big = 0x7f08049a;

  public static final int fz_lib_media_point_hold = 0x7f08049b;

  public static final int fz_lib_media_report_graybg = 0x7f08049c;

  public static final int fz_lib_media_shrink = 0x7f08049d;

  public static final int fz_lib_media_svip_img_tag = 0x7f08049e;

  public static final int fz_lib_media_top_bar = 0x7f08049f;

  public static final int fz_lib_media_top_left = 0x7f0804a0;

  public static final int fz_lib_media_top_right = 0x7f0804a1;

  public static final int fz_lib_media_video_logo = 0x7f0804a2;

  public static final int fz_lib_media_video_sign_loading = 0x7f0804a3;

  public static final int fz_lib_media_volume_mute = 0x7f0804a4;

  public static final int fz_lib_media_volume_normal = 0x7f0804a5;

  public static final int fz_lib_media_watermark_big = 0x7f0804a6;

  public static final int fz_lib_media_watermark_default_logo = 0x7f0804a7;

  public static final int fz_lib_medio_ground = 0x7f0804a8;

  public static final int fz_lib_time_ground = 0x7f0804a9;

  public static final int group_adapter_empty_view_image = 0x7f0804b3;

  /**
   * The two back icons are 0x7f080544 and 0x7f080546; 0x7f080545 has no field here, so the pair is
   * two apart, not one.
   */
  public static final int ic_back_grey = 0x7f080544;

  public static final int ic_back_white = 0x7f080546;

  /**
   * The 51 ic_light_lesson_ fields run without a gap from 0x7f0805c0 to 0x7f0805f2, and the eight
   * ic_lightlesson_ fields continue directly from 0x7f0805f3 to 0x7f0805fa.
   */
  public static final int ic_light_lesson_arrow_right = 0x7f0805c0;

  public static final int ic_light_lesson_award = 0x7f0805c1;

  public static final int ic_light_lesson_bg_cookies = 0x7f0805c2;

  public static final int ic_light_lesson_clock = 0x7f0805c3;

  public static final int ic_light_lesson_close = 0x7f0805c4;

  public static final int ic_light_lesson_complete = 0x7f0805c5;

  public static final int ic_light_lesson_course_introduce_complete = 0x7f0805c6;

  public static final int ic_light_lesson_course_introduce_retrun = 0x7f0805c7;

  public static final int ic_light_lesson_course_introduce_teacher = 0x7f0805c8;

  public static final int ic_light_lesson_course_introduce_video = 0x7f0805c9;

  public static final int ic_light_lesson_detail_pause = 0x7f0805ca;

  public static final int ic_light_lesson_detail_play = 0x7f0805cb;

  public static final int ic_light_lesson_exercise_play = 0x7f0805cc;

  public static final int ic_light_lesson_explain_pause = 0x7f0805cd;

  public static final int ic_light_lesson_explain_play = 0x7f0805ce;

  /**
   * For numbered sets, an int array of the named fields, such as {ic_light_lesson_face_eat_img_1,
   * ic_light_lesson_face_eat_img_2, ic_light_lesson_face_eat_img_3}, indexed with n - 1 gives
   * frame n independently of the numbering; for n = 2 it yields 0x7f0805d0.
   */
  public static final int ic_light_lesson_face_eat_img_1 = 0x7f0805cf;

  public static final int ic_light_lesson_face_eat_img_2 = 0x7f0805d0;

  public static final int ic_light_lesson_face_eat_img_3 = 0x7f0805d1;

  public static final int ic_light_lesson_face_food_img = 0x7f0805d2;

  public static final int ic_light_lesson_face_food_img_1 = 0x7f0805d3;

  public static final int ic_light_lesson_flash_card_bg = 0x7f0805d4;

  public static final int ic_light_lesson_flash_first_card = 0x7f0805d5;

  public static final int ic_light_lesson_gray_arrow_right = 0x7f0805d6;

  public static final int ic_light_lesson_half_cookies = 0x7f0805d7;

  public static final int ic_light_lesson_home_calender = 0x7f0805d8;

  public static final int ic_light_lesson_home_icon_cancel = 0x7f0805d9;

  public static final int ic_light_lesson_home_icon_play = 0x7f0805da;

  public static final int ic_light_lesson_home_img_mask = 0x7f0805db;

  public static final int ic_light_lesson_home_lock = 0x7f0805dc;

  public static final int ic_light_lesson_introduce_back = 0x7f0805dd;

  public static final int ic_light_lesson_introduce_progress = 0x7f0805de;

  public static final int ic_light_lesson_introduce_progress_half = 0x7f0805df;

  public static final int ic_light_lesson_like_dis = 0x7f0805e0;

  public static final int ic_light_lesson_like_sele = 0x7f0805e1;

  public static final int ic_light_lesson_main_last_time = 0x7f0805e2;

  public static final int ic_light_lesson_new_today = 0x7f0805e3;

  public static final int ic_light_lesson_oral_say_hint = 0x7f0805e4;

  public static final int ic_light_lesson_progress_lock = 0x7f0805e5;

  public static final int ic_light_lesson_record = 0x7f0805e6;

  public static final int ic_light_lesson_right_cookies = 0x7f0805e7;

  public static final int ic_light_lesson_scrubber = 0x7f0805e8;

  public static final int ic_light_lesson_seek_point = 0x7f0805e9;

  public static final int ic_light_lesson_shaokou_know_low = 0x7f0805ea;

  public static final int ic_light_lesson_shaokou_know_normal = 0x7f0805eb;

  public static final int ic_light_lesson_small_star = 0x7f0805ec;

  public static final int ic_light_lesson_small_star_un = 0x7f0805ed;

  public static final int ic_light_lesson_success = 0x7f0805ee;

  public static final int ic_light_lesson_time = 0x7f0805ef;

  public static final int ic_light_lesson_up_down = 0x7f0805f0;

  public static final int ic_light_lesson_wechat_icon_small = 0x7f0805f1;

  public static final int ic_light_lesson_x = 0x7f0805f2;

  public static final int ic_lightlesson_accomphy = 0x7f0805f3;

  public static final int ic_lightlesson_gift = 0x7f0805f4;

  /**
   * The three looksay_audio_green frames are 0x7f0805f5, 0x7f0805f6 and 0x7f0805f7; an animation
   * cycling through them with i % 3 over an array of these fields visits them in that order,
   * starting again at the first after the third.
   */
  public static final int ic_lightlesson_looksay_audio_green1 = 0x7f0805f5;

  public static final int ic_lightlesson_looksay_audio_green2 = 0x7f0805f6;

  public static final int ic_lightlesson_looksay_audio_green3 = 0x7f0805f7;

  public static final int ic_lightlesson_suggest = 0x7f0805f8;

  public static final int ic_lightlesson_teacher = 0x7f0805f9;

  public static final int ic_lightlesson_wait_lock = 0x7f0805fa;

  /**
   * The ic_mtrl_ fields start at 0x7f080624, 42 above the last ic_lightlesson_ value 0x7f0805fa,
   * and then run four in a row to 0x7f080627.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080624;

  public static final int ic_mtrl_chip_checked_black = 0x7f080625;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080626;

  public static final int ic_mtrl_chip_close_circle = 0x7f080627;

  public static final int ic_open_vip = 0x7f080642;

  public static final int ic_share_to_suggest = 0x7f080667;

  public static final int icon_home_news = 0x7f0806c6;

  /**
   * img_circle8_red at 0x7f080714 and img_circle_red at 0x7f080721 differ by 13, so despite their
   * similar names they are unrelated values and one cannot be derived from the other.
   */
  public static final int img_circle8_red = 0x7f080714;

  public static final int img_circle_red = 0x7f080721;

  public static final int img_default_avatar = 0x7f08072d;

  public static final int img_empty = 0x7f08073b;

  /**
   * The eight img_light_lesson_ fields are contiguous from 0x7f08074f to 0x7f080756, and the eight
   * img_transition_ fields further down are likewise contiguous from 0x7f080789 to 0x7f080790.
   */
  public static final int img_light_lesson_come_on = 0x7f08074f;

  public static final int img_light_lesson_course_complete = 0x7f080750;

  public static final int img_light_lesson_course_introduce = 0x7f080751;

  public static final int img_light_lesson_excellent = 0x7f080752;

  public static final int img_light_lesson_good = 0x7f080753;

  public static final int img_light_lesson_great = 0x7f080754;

  public static final int img_light_lesson_keep_it_up = 0x7f080755;

  public static final int img_light_lesson_light = 0x7f080756;

  public static final int img_open_svip_top_img = 0x7f080761;

  public static final int img_star_small_sel = 0x7f08077d;

  public static final int img_star_small_unsel = 0x7f08077e;

  public static final int img_transition_abc = 0x7f080789;

  public static final int img_transition_dub = 0x7f08078a;

  public static final int img_transition_exercise = 0x7f08078b;

  public static final int img_transition_explain = 0x7f08078c;

  public static final int img_transition_finish = 0x7f08078d;

  public static final int img_transition_video = 0x7f08078e;

  public static final int img_transition_video_end = 0x7f08078f;

  public static final int img_transition_wram_up = 0x7f080790;

  public static final int iv_light_lesson_gurate = 0x7f08079c;

  /**
   * The 42 lib_ui_ fields run from 0x7f0807a7 to 0x7f0807d0 with no gap; lightlesson_big_star
   * continues at 0x7f0807d1, and material_ic_calendar_black_24dp then resumes 13 higher at
   * 0x7f0807de.
   */
  public static final int lib_ui_arrow_left = 0x7f0807a7;

  public static final int lib_ui_bar_dif_rating = 0x7f0807a8;

  public static final int lib_ui_bg_common_gradient_16dp = 0x7f0807a9;

  public static final int lib_ui_bg_common_gradient_oval = 0x7f0807aa;

  public static final int lib_ui_bg_corner2dp_fff8f8f8 = 0x7f0807ab;

  public static final int lib_ui_bg_emoji_edit = 0x7f0807ac;

  public static final int lib_ui_bg_grey_corner5dp_left_bottom = 0x7f0807ad;

  /**
   * The lib_ui_ input fields come in plain, _pressed and _selector triples, 0x7f0807ae, 0x7f0807af
   * and 0x7f0807b0 for record. The module_common_ family further down uses the same suffixes with
   * different values, 0x7f0807ef for module_common_bg_input_record, so changing only the prefix in
   * a reference changes which resource is loaded.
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

  public static final int lib_ui_progress_horizontal_style1 = 0x7f0807d0;

  public static final int lightlesson_big_star = 0x7f0807d1;

  public static final int material_ic_calendar_black_24dp = 0x7f0807de;

  public static final int material_ic_clear_black_24dp = 0x7f0807df;

  public static final int material_ic_edit_black_24dp = 0x7f0807e0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0807e1;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0807e2;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0807e3;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0807e4;

  /**
   * Unlike the lib_ui_ block, the module_common_ block has holes: 0x7f0807f5 is skipped before
   * module_common_checkbox_checked, 0x7f080845 and 0x7f080846 before the score images, 18 values
   * from 0x7f08084c to 0x7f08085d before the radio fields, and 0x7f080861 and 0x7f080862 before
   * module_common_video_thumb.
   */
  public static final int module_common_anim_ic_play_audio = 0x7f0807ec;

  public static final int module_common_anim_ic_subject_play_audio = 0x7f0807ed;

  public static final int module_common_bg_emoji_edit = 0x7f0807ee;

  public static final int module_common_bg_input_record = 0x7f0807ef;

  public static final int module_common_bg_input_record_pressed = 0x7f0807f0;

  public static final int module_common_bg_input_record_selector = 0x7f0807f1;

  public static final int module_common_bg_input_send = 0x7f0807f2;

  public static final int module_common_bg_input_send_pressed = 0x7f0807f3;

  public static final int module_common_bg_input_send_selector = 0x7f0807f4;

  public static final int module_common_checkbox_checked = 0x7f0807f6;

  public static final int module_common_checkbox_normal = 0x7f0807f7;

  public static final int module_common_checkbox_selector = 0x7f0807f8;

  public static final int module_common_ic_arrow_down = 0x7f0807f9;

  public static final int module_common_ic_avatar_official = 0x7f0807fa;

  public static final int module_common_ic_avatar_talent = 0x7f0807fb;

  public static final int module_common_ic_avatar_teacher = 0x7f0807fc;

  public static final int module_common_ic_avatar_v = 0x7f0807fd;

  public static final int module_common_ic_blame = 0x7f0807fe;

  public static final int module_common_ic_blame_selector = 0x7f0807ff;

  public static final int module_common_ic_blamed = 0x7f080800;

  public static final int module_common_ic_change_all = 0x7f080801;

  public static final int module_common_ic_change_en = 0x7f080802;

  public static final int module_common_ic_change_hide = 0x7f080803;

  public static final int module_common_ic_change_zh = 0x7f080804;

  public static final int module_common_ic_cooperation_female = 0x7f080805;

  public static final int module_common_ic_cooperation_male = 0x7f080806;

  public static final int module_common_ic_dialog_close = 0x7f080807;

  public static final int module_common_ic_fullscreen_close = 0x7f080808;

  public static final int module_common_ic_fullscrren_open = 0x7f080809;

  public static final int module_common_ic_input_emoji = 0x7f08080a;

  public static final int module_common_ic_input_emoji_pressed = 0x7f08080b;

  public static final int module_common_ic_input_emoji_selector = 0x7f08080c;

  public static final int module_common_ic_input_keyboard = 0x7f08080d;

  public static final int module_common_ic_input_keyboard_pressed = 0x7f08080e;

  public static final int module_common_ic_input_keyboard_selector = 0x7f08080f;

  public static final int module_common_ic_input_more = 0x7f080810;

  public static final int module_common_ic_input_more_pressed = 0x7f080811;

  public static final int module_common_ic_input_more_selector = 0x7f080812;

  public static final int module_common_ic_input_voice = 0x7f080813;

  public static final int module_common_ic_input_voice_pressed = 0x7f080814;

  public static final int module_common_ic_input_voice_selector = 0x7f080815;

  public static final int module_common_ic_option_great = 0x7f080816;

  public static final int module_common_ic_option_wrong = 0x7f080817;

  public static final int module_common_ic_pause_my_voice = 0x7f080818;

  /**
   * The play_audio frames sit at 0x7f080819, 0x7f08081a and 0x7f08081b, and the subject_play_audio
   * frames further down at 0x7f080838 to 0x7f08083a, 31 higher for each n. Switching between the
   * two sets by adding 31 would depend on the exact number of entries that happen to lie between
   * them.
   */
  public static final int module_common_ic_play_audio_1 = 0x7f080819;

  public static final int module_common_ic_play_audio_2 = 0x7f08081a;

  public static final int module_common_ic_play_audio_3 = 0x7f08081b;

  public static final int module_common_ic_play_my_voice = 0x7f08081c;

  public static final int module_common_ic_play_my_voice_disable = 0x7f08081d;

  public static final int module_common_ic_play_my_voice_selector = 0x7f08081e;

  public static final int module_common_ic_praise = 0x7f08081f;

  public static final int module_common_ic_praise_selector = 0x7f080820;

  public static final int module_common_ic_praised = 0x7f080821;

  public static final int module_common_ic_record = 0x7f080822;

  public static final int module_common_ic_share = 0x7f080823;

  public static final int module_common_ic_share_circle = 0x7f080824;

  public static final int module_common_ic_share_copy = 0x7f080825;

  public static final int module_common_ic_share_ding = 0x7f080826;

  public static final int module_common_ic_share_douyin = 0x7f080827;

  public static final int module_common_ic_share_download = 0x7f080828;

  public static final int module_common_ic_share_fans = 0x7f080829;

  public static final int module_common_ic_share_follow = 0x7f08082a;

  public static final int module_common_ic_share_group = 0x7f08082b;

  public static final int module_common_ic_share_mini_program = 0x7f08082c;

  public static final int module_common_ic_share_more = 0x7f08082d;

  public static final int module_common_ic_share_poster = 0x7f08082e;

  public static final int module_common_ic_share_qq = 0x7f08082f;

  public static final int module_common_ic_share_qzone = 0x7f080830;

  public static final int module_common_ic_share_recommend = 0x7f080831;

  public static final int module_common_ic_share_wechat = 0x7f080832;

  public static final int module_common_ic_share_weibo = 0x7f080833;

  public static final int module_common_ic_srt = 0x7f080834;

  public static final int module_common_ic_srt_en = 0x7f080835;

  public static final int module_common_ic_srt_hide = 0x7f080836;

  public static final int module_common_ic_stop_record = 0x7f080837;

  public static final int module_common_ic_subject_play_audio_1 = 0x7f080838;

  public static final int module_common_ic_subject_play_audio_2 = 0x7f080839;

  public static final int module_common_ic_subject_play_audio_3 = 0x7f08083a;

  public static final int module_common_ic_video_back_white = 0x7f08083b;

  public static final int module_common_ic_video_more = 0x7f08083c;

  public static final int module_common_ic_video_pause = 0x7f08083d;

  public static final int module_common_ic_video_play = 0x7f08083e;

  public static final int module_common_ic_video_play_big = 0x7f08083f;

  public static final int module_common_ic_vocabulary_add = 0x7f080840;

  public static final int module_common_ic_vocabulary_remove = 0x7f080841;

  public static final int module_common_img_app_icon = 0x7f080842;

  public static final int module_common_img_default_avatar = 0x7f080843;

  public static final int module_common_img_placeholder_empty = 0x7f080844;

  /**
   * module_common_img_placeholder_empty above is 0x7f080844 and this field is 0x7f080847, a step
   * of 3, so the score images do not directly follow the placeholder.
   */
  public static final int module_common_img_score_excellent = 0x7f080847;

  public static final int module_common_img_score_fighting = 0x7f080848;

  public static final int module_common_img_score_good = 0x7f080849;

  public static final int module_common_img_score_great = 0x7f08084a;

  public static final int module_common_img_score_hide = 0x7f08084b;

  public static final int module_common_radio_normal = 0x7f08085e;

  public static final int module_common_radio_selected = 0x7f08085f;

  public static final int module_common_radio_selector = 0x7f080860;

  public static final int module_common_video_thumb = 0x7f080863;

  /**
   * From this field at 0x7f0809b0 to module_magic_mf_btn_unchecked at 0x7f080a35, 134 fields cover
   * the 134 values with none skipped; 0xa35 minus 0x9b0 is 133, plus one.
   */
  public static final int module_light_lesson_prepare_mark = 0x7f0809b0;

  public static final int module_lightleeson_candy_three = 0x7f0809b1;

  public static final int module_lightleeson_ic_next_white = 0x7f0809b2;

  public static final int module_lightleeson_ic_repeat_white = 0x7f0809b3;

  /**
   * The three star fields are 0x7f0809b4 to 0x7f0809b6 and the three star_exercise fields follow
   * at 0x7f0809b7 to 0x7f0809b9, so each exercise star is 3 above the star with the same number;
   * that offset holds only while nothing else sorts between the two sets.
   */
  public static final int module_lightleeson_star_01 = 0x7f0809b4;

  public static final int module_lightleeson_star_02 = 0x7f0809b5;

  public static final int module_lightleeson_star_03 = 0x7f0809b6;

  public static final int module_lightleeson_star_exercise_01 = 0x7f0809b7;

  public static final int module_lightleeson_star_exercise_02 = 0x7f0809b8;

  public static final int module_lightleeson_star_exercise_03 = 0x7f0809b9;

  public static final int module_lightlesson_anim_candy_defalut = 0x7f0809ba;

  public static final int module_lightlesson_anim_exercise_find_audio = 0x7f0809bb;

  public static final int module_lightlesson_anim_exercise_find_audio_eat = 0x7f0809bc;

  public static final int module_lightlesson_arrow_right = 0x7f0809bd;

  public static final int module_lightlesson_bg_add_teacher = 0x7f0809be;

  public static final int module_lightlesson_bg_answer = 0x7f0809bf;

  public static final int module_lightlesson_bg_buy_countdown = 0x7f0809c0;

  public static final int module_lightlesson_bg_c1_gradient = 0x7f0809c1;

  public static final int module_lightlesson_bg_c1_gradient_coner_22 = 0x7f0809c2;

  public static final int module_lightlesson_bg_c1_gradient_coner_25 = 0x7f0809c3;

  public static final int module_lightlesson_bg_candy_transparent = 0x7f0809c4;

  public static final int module_lightlesson_bg_choose_level_package = 0x7f0809c5;

  public static final int module_lightlesson_bg_choose_tag = 0x7f0809c6;

  public static final int module_lightlesson_bg_click_stop_record = 0x7f0809c7;

  public static final int module_lightlesson_bg_corner10dp_white = 0x7f0809c8;

  public static final int module_lightlesson_bg_corner15dp_gradient_oriange = 0x7f0809c9;

  public static final int module_lightlesson_bg_corner18dp_light_yellow = 0x7f0809ca;

  public static final int module_lightlesson_bg_corner2dp_gradient_green = 0x7f0809cb;

  public static final int module_lightlesson_bg_corner_100dp_red = 0x7f0809cc;

  public static final int module_lightlesson_bg_corner_10_white = 0x7f0809cd;

  public static final int module_lightlesson_bg_corner_10_white_bottom = 0x7f0809ce;

  public static final int module_lightlesson_bg_corner_10_white_top = 0x7f0809cf;

  public static final int module_lightlesson_bg_corner_13_blue = 0x7f0809d0;

  public static final int module_lightlesson_bg_corner_13_brown = 0x7f0809d1;

  public static final int module_lightlesson_bg_corner_13_green = 0x7f0809d2;

  public static final int module_lightlesson_bg_corner_15_gray = 0x7f0809d3;

  public static final int module_lightlesson_bg_corner_15_greenlight = 0x7f0809d4;

  public static final int module_lightlesson_bg_corner_1dp_gradient = 0x7f0809d5;

  public static final int module_lightlesson_bg_corner_5_c1_hollow = 0x7f0809d6;

  public static final int module_lightlesson_bg_corner_5_c7 = 0x7f0809d7;

  public static final int module_lightlesson_bg_corner_5_orange = 0x7f0809d8;

  public static final int module_lightlesson_bg_corner_5_orange_alpha60 = 0x7f0809d9;

  public static final int module_lightlesson_bg_corner_8_c7 = 0x7f0809da;

  public static final int module_lightlesson_bg_corner_bottom_10_orange = 0x7f0809db;

  public static final int module_lightlesson_bg_corner_bottom_10_white = 0x7f0809dc;

  public static final int module_lightlesson_bg_corner_top_10_white = 0x7f0809dd;

  public static final int module_lightlesson_bg_countdown = 0x7f0809de;

  public static final int module_lightlesson_bg_detail_class_state = 0x7f0809df;

  public static final int module_lightlesson_bg_gradient_red = 0x7f0809e0;

  public static final int module_lightlesson_bg_how_add_teacher = 0x7f0809e1;

  public static final int module_lightlesson_bg_how_return_explain = 0x7f0809e2;

  public static final int module_lightlesson_bg_how_start_lesson = 0x7f0809e3;

  /**
   * The fill_blank triple lies at 0x7f0809e4 to 0x7f0809e6 in the order correct, normal, wrong,
   * while the pick_option_text triple at 0x7f0809f0 to 0x7f0809f2 runs normal, right, wrong. An
   * offset taken from an answer-state ordinal would therefore mean different states in the two
   * families; each family needs its own explicit state-to-field mapping.
   */
  public static final int module_lightlesson_bg_item_fill_blank_correct = 0x7f0809e4;

  public static final int module_lightlesson_bg_item_fill_blank_normal = 0x7f0809e5;

  public static final int module_lightlesson_bg_item_fill_blank_wrong = 0x7f0809e6;

  /**
   * The nine lesson_type_ backgrounds run contiguously from 0x7f0809e7 to 0x7f0809ef, but their
   * order follows the names, not any sequence of lesson steps, so a step index cannot be added to
   * the first one.
   */
  public static final int module_lightlesson_bg_item_lesson_type_dub = 0x7f0809e7;

  public static final int module_lightlesson_bg_item_lesson_type_exercise = 0x7f0809e8;

  public static final int module_lightlesson_bg_item_lesson_type_explain = 0x7f0809e9;

  public static final int module_lightlesson_bg_item_lesson_type_letter_click = 0x7f0809ea;

  public static final int module_lightlesson_bg_item_lesson_type_result = 0x7f0809eb;

  public static final int module_lightlesson_bg_item_lesson_type_review = 0x7f0809ec;

  public static final int module_lightlesson_bg_item_lesson_type_show_oral = 0x7f0809ed;

  public static final int module_lightlesson_bg_item_lesson_type_video = 0x7f0809ee;

  public static final int module_lightlesson_bg_item_lesson_type_warm_up = 0x7f0809ef;

  public static final int module_lightlesson_bg_item_pick_option_text_normal = 0x7f0809f0;

  public static final int module_lightlesson_bg_item_pick_option_text_right = 0x7f0809f1;

  public static final int module_lightlesson_bg_item_pick_option_text_wrong = 0x7f0809f2;

  /**
   * The videostudy triple sits at 0x7f0809f3 to 0x7f0809f5, exactly 3 above the plain
   * pick_option_text triple with the same state names, again only because the two triples are
   * neighbours in this list.
   */
  public static final int module_lightlesson_bg_item_videostudy_pick_option_text_normal = 0x7f0809f3;

  public static final int module_lightlesson_bg_item_videostudy_pick_option_text_right = 0x7f0809f4;

  public static final int module_lightlesson_bg_item_videostudy_pick_option_text_wrong = 0x7f0809f5;

  public static final int module_lightlesson_bg_lesson_number = 0x7f0809f6;

  public static final int module_lightlesson_bg_lock_mask = 0x7f0809f7;

  public static final int module_lightlesson_bg_make_sentence = 0x7f0809f8;

  public static final int module_lightlesson_bg_orange_gradient_coner_8 = 0x7f0809f9;

  public static final int module_lightlesson_bg_oval_999999_1dp = 0x7f0809fa;

  public static final int module_lightlesson_bg_oval_dddddd = 0x7f0809fb;

  public static final int module_lightlesson_bg_oval_hollow_c1 = 0x7f0809fc;

  public static final int module_lightlesson_bg_oval_hollow_c1_2dp = 0x7f0809fd;

  public static final int module_lightlesson_bg_oval_hollow_white = 0x7f0809fe;

  public static final int module_lightlesson_bg_pop = 0x7f0809ff;

  public static final int module_lightlesson_bg_question = 0x7f080a00;

  public static final int module_lightlesson_bg_round = 0x7f080a01;

  public static final int module_lightlesson_bg_second_button = 0x7f080a02;

  public static final int module_lightlesson_bg_see_explain = 0x7f080a03;

  public static final int module_lightlesson_bg_sort_sentence_move = 0x7f080a04;

  public static final int module_lightlesson_bg_sort_sentence_normal = 0x7f080a05;

  public static final int module_lightlesson_bg_sort_sentence_right = 0x7f080a06;

  public static final int module_lightlesson_bg_sort_sentence_wrong = 0x7f080a07;

  public static final int module_lightlesson_bg_stoke_green_coner_25 = 0x7f080a08;

  public static final int module_lightlesson_bg_tag = 0x7f080a09;

  public static final int module_lightlesson_bg_teach_audio_text = 0x7f080a0a;

  public static final int module_lightlesson_bg_video_choose_normal = 0x7f080a0b;

  public static final int module_lightlesson_bglight = 0x7f080a0c;

  public static final int module_lightlesson_calander_star_show = 0x7f080a0d;

  public static final int module_lightlesson_circle_white = 0x7f080a0e;

  public static final int module_lightlesson_dialog_tip_bg = 0x7f080a0f;

  public static final int module_lightlesson_ic_like = 0x7f080a10;

  public static final int module_lightlesson_ic_look_hint = 0x7f080a11;

  /**
   * The four picture_listen frames run from 0x7f080a12 to 0x7f080a15, and the _origin field
   * follows at 0x7f080a16, so a loop over the frames that used an upper bound of first + 4
   * inclusive would include the _origin drawable as a fifth frame.
   */
  public static final int module_lightlesson_ic_picture_listen_1 = 0x7f080a12;

  public static final int module_lightlesson_ic_picture_listen_2 = 0x7f080a13;

  public static final int module_lightlesson_ic_picture_listen_3 = 0x7f080a14;

  public static final int module_lightlesson_ic_picture_listen_4 = 0x7f080a15;

  public static final int module_lightlesson_ic_picture_listen_origin = 0x7f080a16;

  public static final int module_lightlesson_ic_video_study_right = 0x7f080a17;

  public static final int module_lightlesson_ic_video_study_wrong = 0x7f080a18;

  public static final int module_lightlesson_img_check_selector = 0x7f080a19;

  public static final int module_lightlesson_img_title_line = 0x7f080a1a;

  public static final int module_lightlesson_oval_c1 = 0x7f080a1b;

  public static final int module_lightlesson_oval_c1_gradient = 0x7f080a1c;

  public static final int module_lightlesson_oval_c1_gradient_horizontal = 0x7f080a1d;

  public static final int module_lightlesson_oval_c1_gradient_new = 0x7f080a1e;

  public static final int module_lightlesson_oval_c1_green = 0x7f080a1f;

  public static final int module_lightlesson_oval_c8 = 0x7f080a20;

  public static final int module_lightlesson_oval_white_hollow = 0x7f080a21;

  public static final int module_lightlesson_progress_buy_surplus = 0x7f080a22;

  public static final int module_lightlesson_radiobtn_checked_style = 0x7f080a23;

  public static final int module_lightlesson_radiobtn_unchecked_style = 0x7f080a24;

  public static final int module_lightlesson_ripple_audio_green_big = 0x7f080a25;

  public static final int module_lightlesson_ripple_my_video_voice = 0x7f080a26;

  public static final int module_lightlesson_ripple_my_voice = 0x7f080a27;

  public static final int module_lightlesson_ripple_picture_video_voice = 0x7f080a28;

  public static final int module_lightlesson_ripple_tip_video_voice = 0x7f080a29;

  public static final int module_lightlesson_seek_bar_audio = 0x7f080a2a;

  public static final int module_lightlesson_seek_bar_exercise = 0x7f080a2b;

  public static final int module_lightlesson_selector_radio_button = 0x7f080a2c;

  public static final int module_lightlesson_sort_guide = 0x7f080a2d;

  public static final int module_lightlesson_switch_low = 0x7f080a2e;

  public static final int module_lightlesson_switch_normal = 0x7f080a2f;

  public static final int module_lightlesson_teacher_pic = 0x7f080a30;

  public static final int module_lightlesson_video_mask = 0x7f080a31;

  public static final int module_lightlseeson_calander_not_today = 0x7f080a32;

  public static final int module_lightlseeson_calander_today = 0x7f080a33;

  public static final int module_lightlseeson_show_day = 0x7f080a34;

  public static final int module_magic_mf_btn_unchecked = 0x7f080a35;

  /**
   * The module_maincourse_ fields are sparse: 0x7f080a3a, 0x7f080a4a, 0x7f080a4d, 0x7f080a54 and
   * 0x7f080a59, steps of 16, 3, 7 and 5, after a step of 5 from 0x7f080a35.
   */
  public static final int module_maincourse_bg_buy_right_now = 0x7f080a3a;

  public static final int module_maincourse_bg_dialog_price = 0x7f080a4a;

  public static final int module_maincourse_bg_gradient_yellow = 0x7f080a4d;

  public static final int module_maincourse_bg_open_vip = 0x7f080a54;

  public static final int module_maincourse_bg_package_selected = 0x7f080a59;

  /**
   * From 0x7f080a59 to 0x7f080bd5 is a jump of 380; the nine mtrl_ fields then run contiguously to
   * 0x7f080bdd.
   */
  public static final int mtrl_dialog_background = 0x7f080bd5;

  public static final int mtrl_dropdown_arrow = 0x7f080bd6;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080bd7;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080bd8;

  public static final int mtrl_ic_cancel = 0x7f080bd9;

  public static final int mtrl_ic_error = 0x7f080bda;

  public static final int mtrl_popupmenu_background = 0x7f080bdb;

  public static final int mtrl_popupmenu_background_dark = 0x7f080bdc;

  public static final int mtrl_tabs_default_indicator = 0x7f080bdd;

  public static final int navigation_empty_icon = 0x7f080c05;

  public static final int news_xiaoqujun_yingqu = 0x7f080c14;

  /**
   * The eleven notification_ fields run from 0x7f080c15 to 0x7f080c1f, and
   * notify_panel_notification_icon_bg continues at 0x7f080c20.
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

  public static final int popup_icon_cancel = 0x7f080c52;

  public static final int quqi_module_maigc_3_candy_fire = 0x7f080c86;

  public static final int report_icon_play = 0x7f080c96;

  public static final int sdk_permission_btn_bg = 0x7f080cb5;

  public static final int sdk_permission_dialog_bg = 0x7f080cb6;

  /**
   * The three share_icon_download fields are adjacent at 0x7f080ce3 to 0x7f080ce5, but the other
   * share_icon_ fields spread out to 0x7f080ce7, 0x7f080ced and 0x7f080cf1.
   */
  public static final int share_icon_download = 0x7f080ce3;

  public static final int share_icon_download2 = 0x7f080ce4;

  public static final int share_icon_download3 = 0x7f080ce5;

  public static final int share_icon_fans = 0x7f080ce7;

  public static final int share_icon_like = 0x7f080ced;

  public static final int share_icon_poster = 0x7f080cf1;

  public static final int test_custom_background = 0x7f080d2d;

  public static final int tooltip_frame_dark = 0x7f080d42;

  public static final int tooltip_frame_light = 0x7f080d43;

  /**
   * The highest value in this class is 0x7f080d49, 2131234121 in decimal. From the lowest,
   * 0x7f08005b, that is a span of 3310, so 3311 possible values hold only 612 fields.
   */
  public static final int tv_icon_tv = 0x7f080d49;

  /**
   * Private and empty, so no instance can be created from outside; since all 612 fields are
   * static, an instance would carry nothing anyway.
   */
  private R$drawable() {
  }
}
