/*
 * Holds one int constant per drawable resource. Each value is a fixed identifier that other code
 * passes to the Android resource system to load the drawable of that name. The class holds only
 * data, with no methods and no mutable state. It is final and its one constructor is private, so
 * members are read statically, as R$drawable.btn_share_qq. Each field is a static final int with a
 * literal initializer, so Java copies the value into every class that reads it at compile time,
 * and those classes must be recompiled to see a changed value.
 */
package com.fz.ugc;

/**
 * Constant names are the resource names exactly as written, so a reference must match spelling and
 * underscores character for character. Values rise down the listing in the same order as the
 * names.
 */
public final class R$drawable {
    /**
     * The values are identifiers, not image data: 2131230811 means something only when handed to a
     * resource lookup. The listing runs from 2131230811 here to 2131234189 at the end, a span of
     * 3378 across 341 constants, so the values are sparse and cannot be treated as array indexes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230811;
    public static final int abc_action_bar_item_background_material = 2131230812;
    public static final int abc_btn_borderless_material = 2131230813;
    public static final int abc_btn_check_material = 2131230814;
    public static final int abc_btn_check_material_anim = 2131230815;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230816;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230817;
    public static final int abc_btn_colored_material = 2131230818;
    public static final int abc_btn_default_mtrl_shape = 2131230819;
    public static final int abc_btn_radio_material = 2131230820;
    public static final int abc_btn_radio_material_anim = 2131230821;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230823;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230824;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230825;
    public static final int abc_cab_background_internal_bg = 2131230826;
    public static final int abc_cab_background_top_material = 2131230827;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230828;
    public static final int abc_control_background_material = 2131230829;
    public static final int abc_dialog_material_background = 2131230830;
    public static final int abc_edit_text_material = 2131230831;
    public static final int abc_ic_ab_back_material = 2131230832;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230833;
    public static final int abc_ic_clear_material = 2131230834;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230835;
    public static final int abc_ic_go_search_api_material = 2131230836;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230837;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230838;
    public static final int abc_ic_menu_overflow_material = 2131230839;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230840;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230841;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230842;
    public static final int abc_ic_search_api_material = 2131230843;
    /**
     * The star entries come as full and half variants in three sizes named by the dp suffix, six
     * separate identifiers in all (2131230844 to 2131230849). No formula links a size to its
     * constant, so code that picks a size must name the constant directly.
     */
    public static final int abc_ic_star_black_16dp = 2131230844;
    public static final int abc_ic_star_black_36dp = 2131230845;
    public static final int abc_ic_star_black_48dp = 2131230846;
    public static final int abc_ic_star_half_black_16dp = 2131230847;
    public static final int abc_ic_star_half_black_36dp = 2131230848;
    public static final int abc_ic_star_half_black_48dp = 2131230849;
    public static final int abc_ic_voice_search_api_material = 2131230850;
    public static final int abc_item_background_holo_dark = 2131230851;
    public static final int abc_item_background_holo_light = 2131230852;
    public static final int abc_list_divider_material = 2131230853;
    public static final int abc_list_divider_mtrl_alpha = 2131230854;
    public static final int abc_list_focused_holo = 2131230855;
    public static final int abc_list_longpressed_holo = 2131230856;
    public static final int abc_list_pressed_holo_dark = 2131230857;
    public static final int abc_list_pressed_holo_light = 2131230858;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230859;
    public static final int abc_list_selector_background_transition_holo_light = 2131230860;
    public static final int abc_list_selector_disabled_holo_dark = 2131230861;
    public static final int abc_list_selector_disabled_holo_light = 2131230862;
    public static final int abc_list_selector_holo_dark = 2131230863;
    public static final int abc_list_selector_holo_light = 2131230864;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230865;
    public static final int abc_popup_background_mtrl_mult = 2131230866;
    public static final int abc_ratingbar_indicator_material = 2131230867;
    public static final int abc_ratingbar_material = 2131230868;
    public static final int abc_ratingbar_small_material = 2131230869;
    /**
     * The value jumps from 2131230869 on the line above to 2131230895 here, a gap of 26.
     * Neighbouring constants need not differ by one, so no code should step from one identifier to
     * the next by adding 1.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230895;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230896;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230897;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230898;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230899;
    public static final int abc_seekbar_thumb_material = 2131230900;
    public static final int abc_seekbar_tick_mark_material = 2131230901;
    public static final int abc_seekbar_track_material = 2131230902;
    public static final int abc_spinner_mtrl_am_alpha = 2131230903;
    public static final int abc_spinner_textfield_background_material = 2131230904;
    public static final int abc_switch_thumb_material = 2131230905;
    public static final int abc_switch_track_mtrl_alpha = 2131230906;
    public static final int abc_tab_indicator_material = 2131230907;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230908;
    public static final int abc_text_cursor_material = 2131230909;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230910;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230911;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230912;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230913;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230914;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230915;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230916;
    public static final int abc_textfield_default_mtrl_alpha = 2131230917;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230919;
    public static final int abc_textfield_search_material = 2131230920;
    public static final int abc_vector_test = 2131230921;
    /**
     * avd_hide_password and avd_show_password are adjacent (2131230952 and 2131230953) but remain
     * two independent identifiers. Toggling between them means choosing one constant or the other,
     * not adding or subtracting.
     */
    public static final int avd_hide_password = 2131230952;
    public static final int avd_show_password = 2131230953;
    public static final int bg_corner4dp_green_stroke = 2131231063;
    public static final int bg_slip_not_selected = 2131231273;
    public static final int bg_slip_selected = 2131231274;
    /**
     * 2131231479 is skipped between the checked-to-unchecked animation and
     * btn_checkbox_unchecked_mtrl, another case where adjacent names do not have adjacent values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231477;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231478;
    public static final int btn_checkbox_unchecked_mtrl = 2131231480;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231481;
    public static final int btn_circle_slip = 2131231482;
    public static final int btn_clear_text = 2131231488;
    public static final int btn_radio_off_mtrl = 2131231532;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231533;
    public static final int btn_radio_on_mtrl = 2131231534;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231535;
    /**
     * The share buttons include numbered twins such as btn_share_wechat (2131231564) and
     * btn_share_wechat2 (2131231565). Each twin is a distinct resource, so swapping one name for
     * the other changes which drawable is loaded.
     */
    public static final int btn_share_dingding = 2131231547;
    public static final int btn_share_group = 2131231553;
    public static final int btn_share_moments = 2131231555;
    public static final int btn_share_moments2 = 2131231556;
    public static final int btn_share_more = 2131231557;
    public static final int btn_share_qq = 2131231558;
    public static final int btn_share_qzone = 2131231560;
    public static final int btn_share_tiktok_kid = 2131231562;
    public static final int btn_share_wechat = 2131231564;
    public static final int btn_share_wechat2 = 2131231565;
    public static final int btn_share_wechat_min_program = 2131231566;
    public static final int btn_share_weibo = 2131231570;
    public static final int btn_share_weibo2 = 2131231571;
    public static final int design_bottom_navigation_item_background = 2131231645;
    public static final int design_fab_background = 2131231646;
    public static final int design_ic_visibility = 2131231647;
    public static final int design_ic_visibility_off = 2131231648;
    public static final int design_password_eye = 2131231649;
    public static final int design_snackbar_background = 2131231650;
    /**
     * The exo_controls_, exo_icon_ and exo_notification_ runs repeat many of the same action words
     * (play, pause, next, rewind and others) as three separate sets of identifiers. A change to
     * one set's constant does not carry over to the matching entry in another set.
     */
    public static final int exo_controls_fastforward = 2131231723;
    public static final int exo_controls_fullscreen_enter = 2131231724;
    public static final int exo_controls_fullscreen_exit = 2131231725;
    public static final int exo_controls_next = 2131231726;
    public static final int exo_controls_pause = 2131231727;
    public static final int exo_controls_play = 2131231728;
    public static final int exo_controls_previous = 2131231729;
    public static final int exo_controls_repeat_all = 2131231730;
    public static final int exo_controls_repeat_off = 2131231731;
    public static final int exo_controls_repeat_one = 2131231732;
    public static final int exo_controls_rewind = 2131231733;
    public static final int exo_controls_shuffle_off = 2131231734;
    public static final int exo_controls_shuffle_on = 2131231735;
    public static final int exo_controls_vr = 2131231736;
    public static final int exo_edit_mode_logo = 2131231737;
    public static final int exo_icon_circular_play = 2131231738;
    public static final int exo_icon_fastforward = 2131231739;
    public static final int exo_icon_fullscreen_enter = 2131231740;
    public static final int exo_icon_fullscreen_exit = 2131231741;
    public static final int exo_icon_next = 2131231742;
    public static final int exo_icon_pause = 2131231743;
    public static final int exo_icon_play = 2131231744;
    public static final int exo_icon_previous = 2131231745;
    public static final int exo_icon_repeat_all = 2131231746;
    public static final int exo_icon_repeat_off = 2131231747;
    public static final int exo_icon_repeat_one = 2131231748;
    public static final int exo_icon_rewind = 2131231749;
    public static final int exo_icon_shuffle_off = 2131231750;
    public static final int exo_icon_shuffle_on = 2131231751;
    public static final int exo_icon_stop = 2131231752;
    public static final int exo_icon_vr = 2131231753;
    public static final int exo_notification_fastforward = 2131231754;
    public static final int exo_notification_next = 2131231755;
    public static final int exo_notification_pause = 2131231756;
    public static final int exo_notification_play = 2131231757;
    public static final int exo_notification_previous = 2131231758;
    public static final int exo_notification_rewind = 2131231759;
    public static final int exo_notification_small_icon = 2131231760;
    public static final int exo_notification_stop = 2131231761;
    /**
     * The fz_lib_ run skips 2131231882 and 2131231885 and ends with fz_lib_medio_ground. That name
     * is spelled medio, unlike the media entries around it, and references must use that spelling
     * as it stands.
     */
    public static final int fz_lib_item_ground = 2131231878;
    public static final int fz_lib_media_back_graybg = 2131231879;
    public static final int fz_lib_media_bar_player_seek = 2131231880;
    public static final int fz_lib_media_bar_seek_point_selector = 2131231881;
    public static final int fz_lib_media_bg_oval_light_white = 2131231883;
    public static final int fz_lib_media_bg_popup_definition = 2131231884;
    public static final int fz_lib_media_bg_transparent_corner4dp_stroke_white_1dp = 2131231886;
    public static final int fz_lib_media_bottom_left = 2131231887;
    public static final int fz_lib_media_bottom_right = 2131231888;
    public static final int fz_lib_media_brightness = 2131231889;
    public static final int fz_lib_media_default_pic = 2131231890;
    public static final int fz_lib_media_icon_dub = 2131231891;
    public static final int fz_lib_media_icon_full = 2131231892;
    public static final int fz_lib_media_icon_play = 2131231893;
    public static final int fz_lib_media_icon_play_big = 2131231894;
    public static final int fz_lib_media_icon_point = 2131231895;
    public static final int fz_lib_media_icon_suspend = 2131231896;
    public static final int fz_lib_media_icon_suspend_big = 2131231897;
    public static final int fz_lib_media_loading_big = 2131231898;
    public static final int fz_lib_media_point_hold = 2131231899;
    public static final int fz_lib_media_report_graybg = 2131231900;
    public static final int fz_lib_media_shrink = 2131231901;
    public static final int fz_lib_media_svip_img_tag = 2131231902;
    public static final int fz_lib_media_top_bar = 2131231903;
    public static final int fz_lib_media_top_left = 2131231904;
    public static final int fz_lib_media_top_right = 2131231905;
    public static final int fz_lib_media_video_logo = 2131231906;
    public static final int fz_lib_media_video_sign_loading = 2131231907;
    public static final int fz_lib_media_volume_mute = 2131231908;
    public static final int fz_lib_media_volume_normal = 2131231909;
    public static final int fz_lib_media_watermark_big = 2131231910;
    public static final int fz_lib_media_watermark_default_logo = 2131231911;
    public static final int fz_lib_medio_ground = 2131231912;
    public static final int fz_lib_time_ground = 2131231913;
    /**
     * From here the values jump in large steps, 2131232068 to 2131232292 to 2131232359, showing
     * again that position in this listing says nothing about the size of the gap to the next
     * value.
     */
    public static final int ic_back_grey = 2131232068;
    public static final int ic_mtrl_checked_circle = 2131232292;
    public static final int ic_mtrl_chip_checked_black = 2131232293;
    public static final int ic_mtrl_chip_checked_circle = 2131232294;
    public static final int ic_mtrl_chip_close_circle = 2131232295;
    public static final int ic_share_to_suggest = 2131232359;
    public static final int icon_home_news = 2131232454;
    public static final int img_circle8_red = 2131232532;
    public static final int img_circle_red = 2131232545;
    public static final int img_open_svip_top_img = 2131232609;
    public static final int img_star_small_sel = 2131232637;
    public static final int img_star_small_unsel = 2131232638;
    /**
     * The lib_ui_ run covers 2131232679 to 2131232719 with only 2131232681 and 2131232682 unused.
     */
    public static final int lib_ui_arrow_left = 2131232679;
    public static final int lib_ui_bar_dif_rating = 2131232680;
    public static final int lib_ui_bg_corner2dp_fff8f8f8 = 2131232683;
    public static final int lib_ui_bg_emoji_edit = 2131232684;
    public static final int lib_ui_bg_grey_corner5dp_left_bottom = 2131232685;
    /**
     * Entries ending in _pressed and _selector sit next to their base name as separate
     * identifiers. For example, lib_ui_bg_input_record, its _pressed form and its _selector form
     * are 2131232686, 2131232687 and 2131232688. Code must pass the one it means.
     */
    public static final int lib_ui_bg_input_record = 2131232686;
    public static final int lib_ui_bg_input_record_pressed = 2131232687;
    public static final int lib_ui_bg_input_record_selector = 2131232688;
    public static final int lib_ui_bg_input_send = 2131232689;
    public static final int lib_ui_bg_input_send_pressed = 2131232690;
    public static final int lib_ui_bg_input_send_selector = 2131232691;
    public static final int lib_ui_bg_main_dialog = 2131232692;
    public static final int lib_ui_bg_open_svip_common = 2131232693;
    public static final int lib_ui_bg_open_vip_common = 2131232694;
    public static final int lib_ui_bg_oval_e5bf83 = 2131232695;
    public static final int lib_ui_bg_simpledialog_cancel = 2131232696;
    public static final int lib_ui_bg_simpledialog_confirm = 2131232697;
    public static final int lib_ui_bg_svip_exclusive = 2131232698;
    public static final int lib_ui_bg_waiting = 2131232699;
    public static final int lib_ui_bg_white_corner5dp = 2131232700;
    public static final int lib_ui_bg_white_corner5dp_left_bottom = 2131232701;
    public static final int lib_ui_circle_default_avatar = 2131232702;
    public static final int lib_ui_circle_white = 2131232703;
    public static final int lib_ui_ic_close = 2131232704;
    public static final int lib_ui_ic_input_emoji = 2131232705;
    public static final int lib_ui_ic_input_emoji_pressed = 2131232706;
    public static final int lib_ui_ic_input_emoji_selector = 2131232707;
    public static final int lib_ui_ic_input_keyboard = 2131232708;
    public static final int lib_ui_ic_input_keyboard_pressed = 2131232709;
    public static final int lib_ui_ic_input_keyboard_selector = 2131232710;
    public static final int lib_ui_ic_input_more = 2131232711;
    public static final int lib_ui_ic_input_more_pressed = 2131232712;
    public static final int lib_ui_ic_input_more_selector = 2131232713;
    public static final int lib_ui_ic_input_voice = 2131232714;
    public static final int lib_ui_ic_input_voice_pressed = 2131232715;
    public static final int lib_ui_ic_input_voice_selector = 2131232716;
    public static final int lib_ui_img_open_vip_top_img = 2131232717;
    public static final int lib_ui_img_share_image = 2131232718;
    public static final int lib_ui_progress = 2131232719;
    /**
     * module_magic_mf_btn_unchecked is the only module_magic_ entry here, and 203 values separate
     * it from the first module_ugc_ entry (2131233333 to 2131233536).
     */
    public static final int module_magic_mf_btn_unchecked = 2131233333;
    /**
     * The module_ugc_ run is contiguous: 45 constants take every value from 2131233536 through
     * 2131233580, which lets a value in that range be traced back to one of these names.
     */
    public static final int module_ugc_bg_boder_corner4dp_c7 = 2131233536;
    public static final int module_ugc_bg_conner4dp_green = 2131233537;
    public static final int module_ugc_bg_corner10dp_ffffffff = 2131233538;
    public static final int module_ugc_bg_corner14dp_border_cccccc = 2131233539;
    public static final int module_ugc_bg_corner4dp_border_green = 2131233540;
    public static final int module_ugc_bg_corner_0dp_ffffff = 2131233541;
    public static final int module_ugc_bg_corner_0dp_transparent = 2131233542;
    public static final int module_ugc_bg_corner_10dp_f8f8f8 = 2131233543;
    public static final int module_ugc_bg_corner_12dp_1affffff = 2131233544;
    public static final int module_ugc_bg_corner_12dp_ffebfeea = 2131233545;
    public static final int module_ugc_bg_corner_12dp_fff7f7f7 = 2131233546;
    public static final int module_ugc_bg_corner_14dp_0f000000 = 2131233547;
    public static final int module_ugc_bg_corner_14dp_194dd250 = 2131233548;
    public static final int module_ugc_bg_corner_14dp_1affffff = 2131233549;
    public static final int module_ugc_bg_corner_14dp_4d000000 = 2131233550;
    public static final int module_ugc_bg_corner_14dp_4dd250 = 2131233551;
    public static final int module_ugc_bg_corner_1dp_ff2bc329 = 2131233552;
    public static final int module_ugc_bg_corner_1dp_transparent = 2131233553;
    public static final int module_ugc_bg_corner_24dp_2bc329 = 2131233554;
    public static final int module_ugc_bg_corner_24dp_4dd250 = 2131233555;
    public static final int module_ugc_bg_corner_24dp_ff2f2f2e = 2131233556;
    public static final int module_ugc_bg_corner_6dp_f8f8f8 = 2131233557;
    public static final int module_ugc_bg_corner_8dp_0dp_8dp_0dp_f5f5f5 = 2131233558;
    public static final int module_ugc_bg_oval_f5f5f5 = 2131233559;
    /**
     * module_ugc_bg_rb_video_selector and module_ugc_bottom_rb_video_selector differ only in their
     * middle word yet hold different identifiers (2131233560 and 2131233561). Check the full name
     * when wiring a view.
     */
    public static final int module_ugc_bg_rb_video_selector = 2131233560;
    public static final int module_ugc_bottom_rb_video_selector = 2131233561;
    public static final int module_ugc_btn_bg_clickable_selector = 2131233562;
    public static final int module_ugc_btn_checkbox_selector = 2131233563;
    public static final int module_ugc_btn_play_selector = 2131233564;
    public static final int module_ugc_btn_radio_selector = 2131233565;
    public static final int module_ugc_circular_bg_2ed358 = 2131233566;
    public static final int module_ugc_circular_bg_4680ff = 2131233567;
    public static final int module_ugc_circular_bg_selector = 2131233568;
    public static final int module_ugc_cover_select_btn_bg_selector = 2131233569;
    public static final int module_ugc_ic_banner_indicator_normal = 2131233570;
    public static final int module_ugc_ic_banner_indicator_selected = 2131233571;
    /**
     * module_ugc_ic_draftbox lies inside the contiguous module_ugc_ block, so inserting or
     * removing a name here would shift the values of every later entry if the table were
     * regenerated. Code that stores these numbers outside the build, for example persisted to
     * disk, would then point at a different drawable.
     */
    public static final int module_ugc_ic_draftbox = 2131233572;
    public static final int module_ugc_rect_bg_0fffffff = 2131233573;
    public static final int module_ugc_rect_bg_2ed358 = 2131233574;
    public static final int module_ugc_rect_bg_42ffffff = 2131233575;
    public static final int module_ugc_rect_bg_4680ff = 2131233576;
    public static final int module_ugc_rect_bg_selector = 2131233577;
    public static final int module_ugc_subtitle_bg_corner2dp = 2131233578;
    public static final int module_ugc_text_c5_c3 = 2131233579;
    public static final int module_ugc_text_select_bg_selector = 2131233580;
    public static final int mtrl_dialog_background = 2131233749;
    public static final int mtrl_dropdown_arrow = 2131233750;
    public static final int mtrl_ic_arrow_drop_down = 2131233751;
    public static final int mtrl_ic_arrow_drop_up = 2131233752;
    public static final int mtrl_ic_cancel = 2131233753;
    public static final int mtrl_ic_error = 2131233754;
    public static final int mtrl_popupmenu_background = 2131233755;
    public static final int mtrl_popupmenu_background_dark = 2131233756;
    public static final int mtrl_tabs_default_indicator = 2131233757;
    public static final int navigation_empty_icon = 2131233797;
    /**
     * The notification_ and notify_ entries form a contiguous run of 12 values, from 2131233813 to
     * 2131233824.
     */
    public static final int notification_action_background = 2131233813;
    public static final int notification_bg = 2131233814;
    public static final int notification_bg_low = 2131233815;
    public static final int notification_bg_low_normal = 2131233816;
    public static final int notification_bg_low_pressed = 2131233817;
    public static final int notification_bg_normal = 2131233818;
    public static final int notification_bg_normal_pressed = 2131233819;
    public static final int notification_icon_background = 2131233820;
    public static final int notification_template_icon_bg = 2131233821;
    public static final int notification_template_icon_low_bg = 2131233822;
    public static final int notification_tile_bg = 2131233823;
    public static final int notify_panel_notification_icon_bg = 2131233824;
    /**
     * retry_btn_default, retry_btn_press and retry_btn_selector follow the same pattern of one
     * base name with separate press and selector identifiers: 2131233951, 2131233952 and
     * 2131233953.
     */
    public static final int retry_btn_default = 2131233951;
    public static final int retry_btn_press = 2131233952;
    public static final int retry_btn_selector = 2131233953;
    public static final int sdk_permission_btn_bg = 2131233973;
    public static final int sdk_permission_dialog_bg = 2131233974;
    public static final int selector_pickerview_btn = 2131233987;
    /**
     * The share_icon_ entries skip several values between them (2131234022, 2131234024 to
     * 2131234028, and 2131234030 to 2131234032), so only the names listed here are valid to
     * reference.
     */
    public static final int share_icon_download = 2131234019;
    public static final int share_icon_download2 = 2131234020;
    public static final int share_icon_download3 = 2131234021;
    public static final int share_icon_fans = 2131234023;
    public static final int share_icon_like = 2131234029;
    public static final int share_icon_poster = 2131234033;
    public static final int test_custom_background = 2131234093;
    public static final int tooltip_frame_dark = 2131234114;
    public static final int tooltip_frame_light = 2131234115;
    /**
     * The ucrop_ entries are contiguous, 12 constants from 2131234123 to 2131234134.
     */
    public static final int ucrop_ic_angle = 2131234123;
    public static final int ucrop_ic_crop = 2131234124;
    public static final int ucrop_ic_cross = 2131234125;
    public static final int ucrop_ic_done = 2131234126;
    public static final int ucrop_ic_next = 2131234127;
    public static final int ucrop_ic_reset = 2131234128;
    public static final int ucrop_ic_rotate = 2131234129;
    public static final int ucrop_ic_scale = 2131234130;
    public static final int ucrop_shadow_upside = 2131234131;
    public static final int ucrop_vector_ic_crop = 2131234132;
    public static final int ucrop_vector_loader = 2131234133;
    public static final int ucrop_vector_loader_animated = 2131234134;
    /**
     * weibosdk_empty_failed, at 2131234189, is the highest value in the listing.
     */
    public static final int weibosdk_common_shadow_top = 2131234188;
    public static final int weibosdk_empty_failed = 2131234189;

    /**
     * The constructor is private and empty, so code outside this class cannot write new
     * R$drawable(), and the constants are reached only through the class name.
     */
    private R$drawable() {
    }
}
