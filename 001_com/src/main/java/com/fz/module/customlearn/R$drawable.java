/*
 * Holds integer identifiers for drawable resources as static final fields of one class that cannot
 * be instantiated. Callers use a field by name and pass its int to any Android API that takes a
 * drawable resource id, such as Resources.getDrawable(int) or ImageView.setImageResource(int).
 * Most fields get their value in the declaration, which makes each one a compile-time constant. A
 * few are declared without a value and are set in the static initializer at the end of the class.
 * Nothing here changes after class initialization. The only ordering rule is that those
 * later-assigned fields are read after the class is initialized, and the JVM does that on first
 * access to the class.
 */
package com.fz.module.customlearn;

/**
 * Declared final and given only a private constructor, so it acts as a pure namespace. No instance
 * or subclass can exist, and every member is reached statically, as in
 * R$drawable.bg_slip_selected. Walking the fields in declaration order, the values strictly rise,
 * from 2131230811 at the first field to 2131234189 at the last. So no two fields share a value,
 * and a field's position in this list matches the relative order of its id.
 */
public final class R$drawable {
    /**
     * A static final int set from a literal is a constant variable under the Java language rules.
     * Other classes that read it get the literal 2131230811 compiled into their own code rather
     * than a field read. Editing this value therefore has no effect on callers until they are
     * recompiled too. The same holds for every field below that carries an initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230811;
    public static final int abc_action_bar_item_background_material = 2131230812;
    public static final int abc_btn_borderless_material = 2131230813;
    public static final int abc_btn_check_material = 2131230814;
    public static final int abc_btn_check_material_anim = 2131230815;
    /**
     * Ids in a run of similar names often differ by exactly one. This field is 2131230816 and the
     * next is 2131230817. Even so, each field must be named directly, because the sequence breaks
     * at several points further down.
     */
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
    /**
     * This field's value of 2131230869 is followed by 2131230895 on the next line, a jump of 26.
     * An id cannot be found by adding an offset to a neighbour's value, so each resource must be
     * looked up through its own field.
     */
    public static final int abc_ratingbar_small_material = 2131230869;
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
    /**
     * The run that ends here at 2131230921 is followed by 2131230952, then 2131231063, 2131231273
     * and 2131231477. The wide gaps between these groups are another reason never to derive ids
     * arithmetically.
     */
    public static final int abc_vector_test = 2131230921;
    public static final int avd_hide_password = 2131230952;
    public static final int avd_show_password = 2131230953;
    public static final int bg_corner4dp_green_stroke = 2131231063;
    public static final int bg_slip_not_selected = 2131231273;
    public static final int bg_slip_selected = 2131231274;
    public static final int btn_checkbox_checked_mtrl = 2131231477;
    /**
     * This is 2131231478, and the next field is 2131231480. The gap of two inside a run that looks
     * alphabetical shows that even adjacent names need not have adjacent values.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231478;
    public static final int btn_checkbox_unchecked_mtrl = 2131231480;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231481;
    public static final int btn_circle_slip = 2131231482;
    public static final int btn_clear_text = 2131231488;
    public static final int btn_radio_off_mtrl = 2131231532;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231533;
    public static final int btn_radio_on_mtrl = 2131231534;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231535;
    public static final int btn_share_dingding = 2131231547;
    public static final int btn_share_group = 2131231553;
    public static final int btn_share_moments = 2131231555;
    public static final int btn_share_moments2 = 2131231556;
    public static final int btn_share_more = 2131231557;
    public static final int btn_share_qq = 2131231558;
    public static final int btn_share_qzone = 2131231560;
    /**
     * Fields in this share group run from 2131231547 to 2131231571 with gaps at several places,
     * for example 2131231547 to 2131231553. Any code that picks one of them by index would need an
     * explicit table of these fields, not arithmetic.
     */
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
     * A blank final, declared here without a value. Its value 2131231711 is set in the static
     * initializer below. Because it has no initializer, it is not a constant variable, so other
     * classes read it from this field at run time instead of copying the number into their own
     * code. The Java compiler requires it to be assigned exactly once before the initializer
     * finishes. Any read triggers class initialization first, so callers see the assigned value
     * and not the default zero.
     */
    public static final int dubbing_img_excellent;
    public static final int dubbing_img_fighting;
    public static final int dubbing_img_good;
    /**
     * The four blank finals on these lines get 2131231711, 2131231712, 2131231714 and 2131231715.
     * These fit between 2131231650 above and 2131231723 below, so the overall rising order holds
     * across the mix of inline and static-block assignments.
     */
    public static final int dubbing_img_great;
    /**
     * The run that starts here goes from 2131231723 to 2131231761 with one step per line. It is
     * one of the longer unbroken stretches in the class, 39 consecutive values across 39 fields.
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
     * This group starts at 2131231878. The previous field, 2131231761, leaves a gap of over a
     * hundred, and the group itself skips 2131231882 and 2131231885 between its neighbours.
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
     * These single fields sit far apart, at 2131232068, then 2131232292 to 2131232295, then
     * 2131232359 and 2131232454. Neighbouring lines carry no numeric relationship here.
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
    /**
     * Another blank final, given 2131232571 in the static initializer. That value lies between
     * img_circle_red's 2131232545 and img_open_svip_top_img's 2131232609, consistent with the
     * rising order. Like the other fields assigned there, it is read at run time rather than
     * inlined into callers.
     */
    public static final int img_empty;
    public static final int img_open_svip_top_img = 2131232609;
    public static final int img_star_small_sel = 2131232637;
    public static final int img_star_small_unsel = 2131232638;
    public static final int lib_ui_arrow_left = 2131232679;
    public static final int lib_ui_bar_dif_rating = 2131232680;
    public static final int lib_ui_bg_corner2dp_fff8f8f8 = 2131232683;
    public static final int lib_ui_bg_emoji_edit = 2131232684;
    public static final int lib_ui_bg_grey_corner5dp_left_bottom = 2131232685;
    /**
     * The names in this group come in threes (plain, _pressed, _selector) with consecutive values:
     * 2131232686, 2131232687 and 2131232688 for the record trio. Each is a separate resource id,
     * so passing the plain one where the _selector one was used selects a different drawable.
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
    public static final int material_ic_calendar_black_24dp = 2131232734;
    public static final int material_ic_clear_black_24dp = 2131232735;
    public static final int material_ic_edit_black_24dp = 2131232736;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232737;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232738;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232739;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232740;
    public static final int module_common_anim_ic_play_audio = 2131232748;
    public static final int module_common_anim_ic_subject_play_audio = 2131232749;
    /**
     * These fields repeat suffixes from the lib_ui_ group above, but with different values. For
     * example, module_common_bg_input_record is 2131232751 while lib_ui_bg_input_record is
     * 2131232686. Fields with matching suffixes are not interchangeable, and switching the prefix
     * in a reference changes which drawable is loaded.
     */
    public static final int module_common_bg_emoji_edit = 2131232750;
    public static final int module_common_bg_input_record = 2131232751;
    public static final int module_common_bg_input_record_pressed = 2131232752;
    public static final int module_common_bg_input_record_selector = 2131232753;
    public static final int module_common_bg_input_send = 2131232754;
    public static final int module_common_bg_input_send_pressed = 2131232755;
    public static final int module_common_bg_input_send_selector = 2131232756;
    public static final int module_common_bg_review_info = 2131232757;
    public static final int module_common_checkbox_checked = 2131232758;
    public static final int module_common_checkbox_normal = 2131232759;
    public static final int module_common_checkbox_selector = 2131232760;
    public static final int module_common_ic_arrow_down = 2131232761;
    public static final int module_common_ic_avatar_official = 2131232762;
    public static final int module_common_ic_avatar_talent = 2131232763;
    public static final int module_common_ic_avatar_teacher = 2131232764;
    public static final int module_common_ic_avatar_v = 2131232765;
    public static final int module_common_ic_blame = 2131232766;
    public static final int module_common_ic_blame_selector = 2131232767;
    public static final int module_common_ic_blamed = 2131232768;
    public static final int module_common_ic_change_all = 2131232769;
    public static final int module_common_ic_change_en = 2131232770;
    public static final int module_common_ic_change_hide = 2131232771;
    public static final int module_common_ic_change_zh = 2131232772;
    public static final int module_common_ic_cooperation_female = 2131232773;
    public static final int module_common_ic_cooperation_male = 2131232774;
    public static final int module_common_ic_dialog_close = 2131232775;
    public static final int module_common_ic_fullscreen_close = 2131232776;
    public static final int module_common_ic_fullscrren_open = 2131232777;
    public static final int module_common_ic_input_emoji = 2131232778;
    public static final int module_common_ic_input_emoji_pressed = 2131232779;
    public static final int module_common_ic_input_emoji_selector = 2131232780;
    public static final int module_common_ic_input_keyboard = 2131232781;
    public static final int module_common_ic_input_keyboard_pressed = 2131232782;
    public static final int module_common_ic_input_keyboard_selector = 2131232783;
    public static final int module_common_ic_input_more = 2131232784;
    public static final int module_common_ic_input_more_pressed = 2131232785;
    public static final int module_common_ic_input_more_selector = 2131232786;
    public static final int module_common_ic_input_voice = 2131232787;
    public static final int module_common_ic_input_voice_pressed = 2131232788;
    public static final int module_common_ic_input_voice_selector = 2131232789;
    public static final int module_common_ic_option_great = 2131232790;
    public static final int module_common_ic_option_wrong = 2131232791;
    public static final int module_common_ic_pause_my_voice = 2131232792;
    /**
     * The three numbered fields here take 2131232793, 2131232794 and 2131232795. Their values
     * follow their numeric suffixes in order, but only because of the rising order of this list,
     * not any rule tying the suffix to the id.
     */
    public static final int module_common_ic_play_audio_1 = 2131232793;
    public static final int module_common_ic_play_audio_2 = 2131232794;
    public static final int module_common_ic_play_audio_3 = 2131232795;
    public static final int module_common_ic_play_my_voice = 2131232796;
    public static final int module_common_ic_play_my_voice_disable = 2131232797;
    public static final int module_common_ic_play_my_voice_selector = 2131232798;
    public static final int module_common_ic_praise = 2131232799;
    public static final int module_common_ic_praise_selector = 2131232800;
    public static final int module_common_ic_praised = 2131232801;
    public static final int module_common_ic_record = 2131232802;
    public static final int module_common_ic_share = 2131232803;
    /**
     * This is 2131232804, and the next field is 2131232806. The gap of two appears inside an
     * otherwise one-step run, so even neighbours in this share group cannot be reached from each
     * other by adding one.
     */
    public static final int module_common_ic_share_circle = 2131232804;
    public static final int module_common_ic_share_ding = 2131232806;
    public static final int module_common_ic_share_douyin = 2131232807;
    public static final int module_common_ic_share_download = 2131232808;
    public static final int module_common_ic_share_fans = 2131232809;
    public static final int module_common_ic_share_follow = 2131232810;
    public static final int module_common_ic_share_group = 2131232811;
    public static final int module_common_ic_share_mini_program = 2131232812;
    public static final int module_common_ic_share_more = 2131232813;
    public static final int module_common_ic_share_poster = 2131232814;
    public static final int module_common_ic_share_qq = 2131232815;
    public static final int module_common_ic_share_qzone = 2131232816;
    public static final int module_common_ic_share_recommend = 2131232817;
    public static final int module_common_ic_share_wechat = 2131232818;
    public static final int module_common_ic_share_weibo = 2131232819;
    public static final int module_common_ic_srt = 2131232820;
    public static final int module_common_ic_srt_en = 2131232821;
    public static final int module_common_ic_srt_hide = 2131232822;
    public static final int module_common_ic_stop_record = 2131232823;
    public static final int module_common_ic_subject_play_audio_1 = 2131232824;
    public static final int module_common_ic_subject_play_audio_2 = 2131232825;
    public static final int module_common_ic_subject_play_audio_3 = 2131232826;
    public static final int module_common_ic_video_back_white = 2131232827;
    public static final int module_common_ic_video_more = 2131232828;
    public static final int module_common_ic_video_pause = 2131232829;
    public static final int module_common_ic_video_play = 2131232830;
    public static final int module_common_ic_video_play_big = 2131232831;
    public static final int module_common_ic_vocabulary_add = 2131232832;
    public static final int module_common_ic_vocabulary_remove = 2131232833;
    public static final int module_common_img_app_icon = 2131232834;
    public static final int module_common_img_default_avatar = 2131232835;
    public static final int module_common_img_placeholder_empty = 2131232836;
    public static final int module_common_img_review_effect = 2131232837;
    public static final int module_common_img_review_efficiency = 2131232838;
    /**
     * Score images with the same four suffixes appear under three prefixes. Here they run from
     * 2131232839 to 2131232842, under dubbing_img_ from 2131231711 to 2131231715, and under
     * module_customlearn_img_score_ from 2131232928 to 2131232931. Which set a caller names
     * decides which drawable it gets.
     */
    public static final int module_common_img_score_excellent = 2131232839;
    public static final int module_common_img_score_fighting = 2131232840;
    public static final int module_common_img_score_good = 2131232841;
    public static final int module_common_img_score_great = 2131232842;
    public static final int module_common_img_score_hide = 2131232843;
    /**
     * Values jump from 2131232843 on the line above to 2131232862 here, then 2131232867 for
     * module_common_video_thumb. The gaps sit between otherwise tight groups.
     */
    public static final int module_common_radio_normal = 2131232862;
    public static final int module_common_radio_selected = 2131232863;
    public static final int module_common_radio_selector = 2131232864;
    public static final int module_common_video_thumb = 2131232867;
    /**
     * The module_customlearn_ fields from this line through module_customlearn_word_tip fill an
     * unbroken range. It runs from 2131232868 to 2131232937, which is 70 values for 70 fields,
     * once the blank finals assigned in the static initializer are counted in their declared
     * positions.
     */
    public static final int module_customlearn_anim_ic_play_audio = 2131232868;
    public static final int module_customlearn_anim_ic_subject_play_audio = 2131232869;
    public static final int module_customlearn_bg_difficulty = 2131232870;
    public static final int module_customlearn_bg_identity_choose = 2131232871;
    public static final int module_customlearn_bg_learn_complete = 2131232872;
    public static final int module_customlearn_bg_practice = 2131232873;
    public static final int module_customlearn_bg_review_choose = 2131232874;
    public static final int module_customlearn_bg_spelling = 2131232875;
    public static final int module_customlearn_dialog_tip = 2131232876;
    public static final int module_customlearn_ic_add = 2131232877;
    public static final int module_customlearn_ic_arrow_green = 2131232878;
    public static final int module_customlearn_ic_arrow_right = 2131232879;
    public static final int module_customlearn_ic_arrow_tool_evaluation = 2131232880;
    public static final int module_customlearn_ic_arrow_tool_thesaurus = 2131232881;
    public static final int module_customlearn_ic_bg_tool_evaluation = 2131232882;
    public static final int module_customlearn_ic_bg_tool_thesaurus = 2131232883;
    public static final int module_customlearn_ic_change = 2131232884;
    /**
     * The four blank finals here receive 2131232885 through 2131232888 in the static initializer.
     * Those values close the gap between module_customlearn_ic_change at 2131232884 and
     * module_customlearn_ic_learn_speak at 2131232889.
     */
    public static final int module_customlearn_ic_change_all;
    public static final int module_customlearn_ic_change_en;
    public static final int module_customlearn_ic_change_hide;
    public static final int module_customlearn_ic_keyboad_delete;
    public static final int module_customlearn_ic_learn_speak = 2131232889;
    public static final int module_customlearn_ic_learn_spell = 2131232890;
    public static final int module_customlearn_ic_learn_vocabulary = 2131232891;
    public static final int module_customlearn_ic_logo_tool_evaluation = 2131232892;
    public static final int module_customlearn_ic_logo_tool_thesaurus = 2131232893;
    public static final int module_customlearn_ic_option_great = 2131232894;
    public static final int module_customlearn_ic_option_wrong = 2131232895;
    public static final int module_customlearn_ic_path_logo = 2131232896;
    /**
     * These two blank finals get 2131232897 and 2131232898, falling between 2131232896 above and
     * 2131232899 below. The two after module_customlearn_ic_play_audio_3 get 2131232902 and
     * 2131232903.
     */
    public static final int module_customlearn_ic_pause_my_voice;
    public static final int module_customlearn_ic_play_all;
    public static final int module_customlearn_ic_play_audio_1 = 2131232899;
    public static final int module_customlearn_ic_play_audio_2 = 2131232900;
    public static final int module_customlearn_ic_play_audio_3 = 2131232901;
    public static final int module_customlearn_ic_play_my_voice;
    public static final int module_customlearn_ic_play_step;
    public static final int module_customlearn_ic_practice = 2131232904;
    public static final int module_customlearn_ic_practice_complete = 2131232905;
    public static final int module_customlearn_ic_recommend = 2131232906;
    public static final int module_customlearn_ic_record = 2131232907;
    public static final int module_customlearn_ic_record_32 = 2131232908;
    public static final int module_customlearn_ic_replay = 2131232909;
    /**
     * The three blank finals here are set to 2131232910, 2131232911 and 2131232912. They sit
     * between module_customlearn_ic_replay at 2131232909 and
     * module_customlearn_ic_subject_play_audio_1 at 2131232913.
     */
    public static final int module_customlearn_ic_srt;
    public static final int module_customlearn_ic_srt_en;
    public static final int module_customlearn_ic_srt_hide;
    public static final int module_customlearn_ic_subject_play_audio_1 = 2131232913;
    public static final int module_customlearn_ic_subject_play_audio_2 = 2131232914;
    public static final int module_customlearn_ic_subject_play_audio_3 = 2131232915;
    public static final int module_customlearn_ic_tag_mask = 2131232916;
    public static final int module_customlearn_ic_tip = 2131232917;
    public static final int module_customlearn_ic_video_follow_up = 2131232918;
    public static final int module_customlearn_ic_video_practice = 2131232919;
    /**
     * These two are set to 2131232920 and 2131232921 in the static initializer. That keeps the
     * range unbroken between 2131232919 above and 2131232922 below.
     */
    public static final int module_customlearn_ic_vocabulary_add;
    public static final int module_customlearn_ic_vocabulary_remove;
    public static final int module_customlearn_ic_vocabulary_tag = 2131232922;
    public static final int module_customlearn_img_home_logo = 2131232923;
    public static final int module_customlearn_img_learn_complete = 2131232924;
    public static final int module_customlearn_img_logo = 2131232925;
    public static final int module_customlearn_img_practice = 2131232926;
    public static final int module_customlearn_img_ribbon = 2131232927;
    /**
     * These four blank finals receive 2131232928 to 2131232931. That fills the last gap in the
     * module_customlearn_ range before module_customlearn_img_see_video at 2131232932.
     */
    public static final int module_customlearn_img_score_excellent;
    public static final int module_customlearn_img_score_fighting;
    public static final int module_customlearn_img_score_good;
    public static final int module_customlearn_img_score_great;
    public static final int module_customlearn_img_see_video = 2131232932;
    public static final int module_customlearn_img_tip_master = 2131232933;
    public static final int module_customlearn_progress_target_vocabulary = 2131232934;
    public static final int module_customlearn_progress_video_target_vocabulary = 2131232935;
    public static final int module_customlearn_shape_video_practice = 2131232936;
    public static final int module_customlearn_word_tip = 2131232937;
    /**
     * After the unbroken range ends at 2131232937, this value is 2131233333, and the next line is
     * 2131233749. These two jumps are among the widest in the class.
     */
    public static final int module_magic_mf_btn_unchecked = 2131233333;
    public static final int mtrl_dialog_background = 2131233749;
    public static final int mtrl_dropdown_arrow = 2131233750;
    public static final int mtrl_ic_arrow_drop_down = 2131233751;
    public static final int mtrl_ic_arrow_drop_up = 2131233752;
    public static final int mtrl_ic_cancel = 2131233753;
    public static final int mtrl_ic_error = 2131233754;
    public static final int mtrl_popupmenu_background = 2131233755;
    public static final int mtrl_popupmenu_background_dark = 2131233756;
    public static final int mtrl_tabs_default_indicator = 2131233757;
    /**
     * The remaining fields fall into short tight runs separated by gaps. Examples are 2131233797,
     * then 2131233813 to 2131233824, then 2131233951 to 2131233953.
     */
    public static final int navigation_empty_icon = 2131233797;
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
    public static final int retry_btn_default = 2131233951;
    public static final int retry_btn_press = 2131233952;
    public static final int retry_btn_selector = 2131233953;
    public static final int sdk_permission_btn_bg = 2131233973;
    public static final int sdk_permission_dialog_bg = 2131233974;
    public static final int share_icon_download = 2131234019;
    public static final int share_icon_download2 = 2131234020;
    public static final int share_icon_download3 = 2131234021;
    public static final int share_icon_fans = 2131234023;
    public static final int share_icon_like = 2131234029;
    public static final int share_icon_poster = 2131234033;
    public static final int test_custom_background = 2131234093;
    public static final int tooltip_frame_dark = 2131234114;
    public static final int tooltip_frame_light = 2131234115;
    public static final int weibosdk_common_shadow_top = 2131234188;
    /**
     * The last and largest value in the class, 2131234189. All values here stay well below
     * Integer.MAX_VALUE (2147483647), so they fit in int without overflow.
     */
    public static final int weibosdk_empty_failed = 2131234189;

    /**
     * Private and empty, so no instance can be made from outside the class. Together with the
     * final class modifier, this leaves static access as the only way in.
     */
    private R$drawable() {
    }

    static {
        // The static initializer runs once, when the class is first initialized. It sets every
        // field that was declared without a value. Each assignment here must stay exactly once per
        // field. Dropping one leaves a blank final unassigned, and adding a second assigns it
        // twice, and both are compile errors. The order of these lines does not affect the result,
        // since none reads another.
        dubbing_img_excellent = 2131231711;
        dubbing_img_fighting = 2131231712;
        dubbing_img_good = 2131231714;
        dubbing_img_great = 2131231715;
        img_empty = 2131232571;
        // These four values, 2131232885 to 2131232888, are the ones the field declarations above
        // leave out between module_customlearn_ic_change and module_customlearn_ic_learn_speak.
        module_customlearn_ic_change_all = 2131232885;
        module_customlearn_ic_change_en = 2131232886;
        module_customlearn_ic_change_hide = 2131232887;
        module_customlearn_ic_keyboad_delete = 2131232888;
        module_customlearn_ic_pause_my_voice = 2131232897;
        module_customlearn_ic_play_all = 2131232898;
        module_customlearn_ic_play_my_voice = 2131232902;
        module_customlearn_ic_play_step = 2131232903;
        // Sets 2131232910 to 2131232912. Unlike the inline constants, a change here reaches
        // callers without recompiling them, because they read these fields at run time.
        module_customlearn_ic_srt = 2131232910;
        module_customlearn_ic_srt_en = 2131232911;
        module_customlearn_ic_srt_hide = 2131232912;
        module_customlearn_ic_vocabulary_add = 2131232920;
        module_customlearn_ic_vocabulary_remove = 2131232921;
        // The four score values, 2131232928 to 2131232931, complete the 70-value range of the
        // module_customlearn_ fields.
        module_customlearn_img_score_excellent = 2131232928;
        module_customlearn_img_score_fighting = 2131232929;
        module_customlearn_img_score_good = 2131232930;
        // The final assignment. When the initializer returns, every field in the class holds its
        // value and none changes afterward.
        module_customlearn_img_score_great = 2131232931;
    }
}
