/*
 * Holds drawable resource ids as static final int fields of a class that cannot be instantiated,
 * so other code reads them as R$drawable.name. Most fields have a literal initializer and are
 * compile-time constants, which javac copies into every class that reads them. The other 44 are
 * blank finals that the static block at the end fills in, so reading one of those starts class
 * initialisation and loads the stored value at run time. There are no methods and nothing changes
 * after initialisation, so the fields are shared read-only data with no call order to follow.
 * Every value begins with 0x7f08, and the values rise down the listing.
 */
package com.fz.module.viparea;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated and
 * exists only for its static fields. Its binary name com.fz.module.viparea.R$drawable is the same
 * binary name that a nested class drawable inside a class R of this package would have. The two
 * therefore cannot be compiled into one package together, so adding such an R class here would
 * clash with this one.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f08005b is 127 × 16777216 + 8 × 65536 + 91, which is 2131230811 as a
     * decimal int. In Android's resource id layout, the top byte is the package, the next byte is
     * the resource type and the low 16 bits are the entry, here 0x005b, that is 91. The top byte
     * 0x7f is below 0x80, so the sign bit is clear and these ids are positive ints. They cannot be
     * mistaken for a negative sentinel such as -1.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005b;
    /**
     * As a compile-time constant, this value is copied into the bytecode of any class that reads
     * the field. Editing the literal here therefore changes nothing in classes already compiled
     * against it until they are recompiled as well.
     */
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
    /**
     * Ids are plain ints, so == compares them directly. Names that differ only in their trailing
     * digits, like this one and the next, still hold distinct values, 0x7f080068 and 0x7f080069.
     * Java rejects two fields with the same name in one class, so each name here stands for
     * exactly one id.
     */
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
     * The low half jumps from 0x0095 on the line above to 0x00af here, skipping 25 values.
     * Neighbouring fields therefore need not hold neighbouring ids, and adding an offset to one id
     * can give a number that matches no field in this class.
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
     * A second jump in the sequence, from 0x00c9 on the line above to 0x00e8 here, which is 31
     * apart. This again shows that the position of a field in the listing says nothing about the
     * distance between ids.
     */
    public static final int avd_hide_password = 0x7f0800e8;
    public static final int avd_show_password = 0x7f0800e9;
    /**
     * Android's resource APIs take these ints as drawable ids and resolve them against the
     * resource table built into the app. An int that matches no entry makes such a lookup throw
     * Resources.NotFoundException instead of returning null.
     */
    public static final int bg_corner4dp_green_stroke = 0x7f080157;
    public static final int bg_download_vip = 0x7f08018b;
    public static final int bg_slip_not_selected = 0x7f080229;
    public static final int bg_slip_selected = 0x7f08022a;
    public static final int bg_tag_album = 0x7f08023c;
    public static final int bg_tag_free_eval_time = 0x7f08023e;
    public static final int bg_tag_free_purchased = 0x7f08023f;
    public static final int bg_tag_pay = 0x7f080241;
    public static final int bg_tag_time_limit_free = 0x7f080242;
    public static final int bg_tag_vip = 0x7f080243;
    public static final int bg_tag_vip_course = 0x7f080244;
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
     * There is no initializer here, so this is a blank static final. It compiles only because the
     * static block below assigns it exactly once; dropping that assignment or adding a second one
     * is a compile error. It is not a constant expression, so it cannot be a switch case label,
     * while its literal-initialised neighbours can be.
     */
    public static final int btn_share_dingding;
    /**
     * The field above gets 0x7f08033b in the static block, which is still below the 0x7f080341
     * here. The declaration order keeps rising across constant and blank fields alike.
     */
    public static final int btn_share_group = 0x7f080341;
    /**
     * Also blank. The static block gives it 0x7f080343, exactly 1 below the constant 0x7f080344 on
     * the next line. A blank field fits into the same sequence as a literal one; only the way its
     * value reaches readers differs.
     */
    public static final int btn_share_moments;
    public static final int btn_share_moments2 = 0x7f080344;
    public static final int btn_share_more = 0x7f080345;
    /**
     * This field and the next get 0x7f080346 and 0x7f080348 from the static block. 0x7f080347
     * belongs to no field in this class, so code must not assume the sequence has no holes.
     */
    public static final int btn_share_qq;
    public static final int btn_share_qzone;
    public static final int btn_share_tiktok_kid = 0x7f08034a;
    public static final int btn_share_wechat;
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
    public static final int ic_back_black = 0x7f080543;
    public static final int ic_back_grey = 0x7f080544;
    /**
     * Set to 0x7f0805be in the static block, which is 122 above the 0x7f080544 on the line before
     * and 102 below the 0x7f080624 on the line after. Because it is read at run time, a changed
     * value reaches readers without recompiling them.
     */
    public static final int ic_launcher;
    public static final int ic_mtrl_checked_circle = 0x7f080624;
    public static final int ic_mtrl_chip_checked_black = 0x7f080625;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080626;
    public static final int ic_mtrl_chip_close_circle = 0x7f080627;
    public static final int ic_share_to_suggest = 0x7f080667;
    public static final int ic_svip_logo_short = 0x7f08067b;
    /**
     * This field and the next are blank and receive 0x7f08067c and 0x7f08067d. Together with the
     * constant 0x7f08067b above, they form three consecutive ids of which only the first is
     * inlined.
     */
    public static final int ic_svip_privilege_tag;
    public static final int ic_svip_year_tag;
    public static final int ic_vip_logo = 0x7f08069c;
    public static final int ic_vip_logo_short = 0x7f08069d;
    public static final int icon_home_news = 0x7f0806c6;
    public static final int img_circle8_red = 0x7f080714;
    public static final int img_circle_red = 0x7f080721;
    public static final int img_coupon_disable = 0x7f080726;
    public static final int img_open_svip_top_img = 0x7f080761;
    public static final int img_star_small_sel = 0x7f08077d;
    public static final int img_star_small_unsel = 0x7f08077e;
    /**
     * Receives 0x7f08079b from the static block, 12 below the constant 0x7f0807a7 on the next
     * line.
     */
    public static final int indicator_vip_tab;
    public static final int lib_ui_arrow_left = 0x7f0807a7;
    public static final int lib_ui_bar_dif_rating = 0x7f0807a8;
    public static final int lib_ui_bg_common_gradient_16dp = 0x7f0807a9;
    public static final int lib_ui_bg_common_gradient_oval = 0x7f0807aa;
    public static final int lib_ui_bg_corner2dp_fff8f8f8 = 0x7f0807ab;
    public static final int lib_ui_bg_emoji_edit = 0x7f0807ac;
    public static final int lib_ui_bg_grey_corner5dp_left_bottom = 0x7f0807ad;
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
    public static final int material_ic_calendar_black_24dp = 0x7f0807de;
    public static final int material_ic_clear_black_24dp = 0x7f0807df;
    public static final int material_ic_edit_black_24dp = 0x7f0807e0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0807e1;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0807e2;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0807e3;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0807e4;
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
     * The low half jumps here from 0x0863 on the line above to 0x0b2d, a gap of 714 (2861 minus
     * 2147). This is the largest gap between neighbouring fields in the class.
     */
    public static final int module_viparea_bg13dp_light_black = 0x7f080b2d;
    public static final int module_viparea_bg_10dp_light_white = 0x7f080b2e;
    public static final int module_viparea_bg_12_top = 0x7f080b2f;
    public static final int module_viparea_bg_ad_radius_4dp = 0x7f080b30;
    public static final int module_viparea_bg_birthday_style1 = 0x7f080b31;
    public static final int module_viparea_bg_bottom_corner_8dp_white = 0x7f080b32;
    /**
     * This field and the next are blank and get 0x7f080b33 and 0x7f080b34. They fill the space
     * between the constant 0x7f080b32 above and the constant 0x7f080b35 below, so the run from
     * 0xb32 to 0xb35 is unbroken even though it mixes both kinds of field.
     */
    public static final int module_viparea_bg_c16_radius_4dp_stroke_b4885b;
    public static final int module_viparea_bg_c16_radius_4dp_stroke_c14;
    public static final int module_viparea_bg_c16_radius_4dp_stroke_c14_help = 0x7f080b35;
    public static final int module_viparea_bg_c22_radius_360dp = 0x7f080b36;
    public static final int module_viparea_bg_choose_people = 0x7f080b37;
    public static final int module_viparea_bg_choose_user_list = 0x7f080b38;
    public static final int module_viparea_bg_circle_8995aa_5d687c = 0x7f080b39;
    public static final int module_viparea_bg_circle_fad3c7 = 0x7f080b3a;
    public static final int module_viparea_bg_circle_ffd19b = 0x7f080b3b;
    public static final int module_viparea_bg_coner_14dp_fce5ca_ffcf96 = 0x7f080b3c;
    public static final int module_viparea_bg_coner_25dp_f3f4f8_d7d9df = 0x7f080b3d;
    public static final int module_viparea_bg_coner_25dp_fce5ca_ffcf96 = 0x7f080b3e;
    public static final int module_viparea_bg_coner_2dp_4dp_fce5ca_ffcf96 = 0x7f080b3f;
    public static final int module_viparea_bg_coner_2dp_8e93b1 = 0x7f080b40;
    public static final int module_viparea_bg_coner_2dp_b8c3cd = 0x7f080b41;
    public static final int module_viparea_bg_coner_2dp_e8eef3 = 0x7f080b42;
    public static final int module_viparea_bg_coner_3dp_fce5ca_ffcf96 = 0x7f080b43;
    public static final int module_viparea_bg_coner_4dp_f5f8f8 = 0x7f080b44;
    public static final int module_viparea_bg_coner_8dp_fcf8f1 = 0x7f080b45;
    public static final int module_viparea_bg_coner_8dp_white = 0x7f080b46;
    /**
     * Blank, like the next line, receiving 0x7f080b47 and 0x7f080b48, between the constants
     * 0x7f080b46 and 0x7f080b49 around them.
     */
    public static final int module_viparea_bg_coner_8e672e_694120_412b17;
    public static final int module_viparea_bg_coner_b59c7d_916a3b;
    public static final int module_viparea_bg_corner_100dp_c1 = 0x7f080b49;
    public static final int module_viparea_bg_corner_100dp_c1_line = 0x7f080b4a;
    public static final int module_viparea_bg_corner_20dp_white = 0x7f080b4b;
    public static final int module_viparea_bg_dialog_vip_activity_top;
    public static final int module_viparea_bg_f0f4f4_radius_6dp = 0x7f080b4d;
    public static final int module_viparea_bg_f3f4f5_radius_360dp;
    public static final int module_viparea_bg_fce5ca_c20_radius_360dp;
    public static final int module_viparea_bg_fce5ca_ffcf96_100dp_radius = 0x7f080b50;
    public static final int module_viparea_bg_fce5ca_ffcf96_radius = 0x7f080b51;
    public static final int module_viparea_bg_fce5ca_original = 0x7f080b52;
    public static final int module_viparea_bg_ffd6a4_radius_360dp = 0x7f080b53;
    public static final int module_viparea_bg_gift_card_vip_package = 0x7f080b54;
    public static final int module_viparea_bg_grey_corner5dp_left_bottom = 0x7f080b55;
    public static final int module_viparea_bg_identity_details_unuse;
    public static final int module_viparea_bg_identity_details_use;
    public static final int module_viparea_bg_input_2dp_eecea9_fff = 0x7f080b58;
    public static final int module_viparea_bg_oval_black = 0x7f080b59;
    public static final int module_viparea_bg_oval_c1;
    public static final int module_viparea_bg_oval_c6;
    public static final int module_viparea_bg_oval_e5bf83 = 0x7f080b5c;
    public static final int module_viparea_bg_oval_f5f8fb = 0x7f080b5d;
    public static final int module_viparea_bg_oval_hollow_c1 = 0x7f080b5e;
    public static final int module_viparea_bg_package_update_vip_hint = 0x7f080b5f;
    public static final int module_viparea_bg_protocol_radius_100dp = 0x7f080b60;
    public static final int module_viparea_bg_simpledialog_cancel = 0x7f080b61;
    public static final int module_viparea_bg_simpledialog_confirm = 0x7f080b62;
    public static final int module_viparea_bg_svip_index_choose = 0x7f080b63;
    public static final int module_viparea_bg_sviphome_title_bar_shape = 0x7f080b64;
    public static final int module_viparea_bg_sviphome_title_bar_shape_new_bottom = 0x7f080b65;
    /**
     * This field and the three after it are blank and take 0x7f080b66 to 0x7f080b69 in order. Code
     * that reads any of the four triggers initialisation of this class on first use, unlike reads
     * of the constant 0x7f080b6a that follows.
     */
    public static final int module_viparea_bg_tag_pay;
    public static final int module_viparea_bg_tag_vip;
    public static final int module_viparea_bg_to_use_svip;
    public static final int module_viparea_bg_to_use_vip;
    public static final int module_viparea_bg_update_vip = 0x7f080b6a;
    public static final int module_viparea_bg_update_vip_buttton = 0x7f080b6b;
    public static final int module_viparea_bg_vip_activity_bottom = 0x7f080b6c;
    public static final int module_viparea_bg_vip_home_avatar = 0x7f080b6d;
    public static final int module_viparea_bg_vip_index = 0x7f080b6e;
    public static final int module_viparea_bg_vip_package = 0x7f080b6f;
    public static final int module_viparea_bg_viphome_title_bar_shape = 0x7f080b70;
    public static final int module_viparea_bg_white_corner5dp = 0x7f080b71;
    public static final int module_viparea_bg_white_corner5dp_left_bottom = 0x7f080b72;
    public static final int module_viparea_bg_white_radius_10dp = 0x7f080b73;
    public static final int module_viparea_bg_white_radius_10dp_20dp = 0x7f080b74;
    public static final int module_viparea_bg_white_radius_40dp = 0x7f080b75;
    public static final int module_viparea_bg_white_radius_4dp = 0x7f080b76;
    public static final int module_viparea_bg_white_radius_4dp_stroke_c4;
    public static final int module_viparea_check_selector = 0x7f080b78;
    public static final int module_viparea_ff814c_ff554c = 0x7f080b79;
    public static final int module_viparea_head_bg = 0x7f080b7a;
    public static final int module_viparea_ic_banner_indicator_normal;
    public static final int module_viparea_ic_banner_indicator_selected;
    public static final int module_viparea_ic_coupon_style1 = 0x7f080b7d;
    public static final int module_viparea_ic_default_avatar;
    public static final int module_viparea_ic_default_simple;
    public static final int module_viparea_ic_month_check_tip = 0x7f080b80;
    public static final int module_viparea_ic_placeholder_empty;
    public static final int module_viparea_ic_placeholder_error;
    public static final int module_viparea_ic_play_a = 0x7f080b83;
    public static final int module_viparea_ic_share_icon;
    public static final int module_viparea_ic_svip_icon_small = 0x7f080b85;
    public static final int module_viparea_ic_svip_img_card = 0x7f080b86;
    public static final int module_viparea_ic_svip_img_head = 0x7f080b87;
    public static final int module_viparea_ic_svip_tag = 0x7f080b88;
    /**
     * This field and the next three are blank and get 0x7f080b89 to 0x7f080b8c. The constant
     * 0x7f080b8d on the line after them continues the sequence without a gap.
     */
    public static final int module_viparea_ic_tip_svip_check_selector;
    public static final int module_viparea_ic_tip_vip_check_selector;
    public static final int module_viparea_ic_vip_icon_arrowdown;
    public static final int module_viparea_ic_vip_icon_arrowup;
    public static final int module_viparea_ic_vip_icon_small = 0x7f080b8d;
    public static final int module_viparea_ic_vip_img_card = 0x7f080b8e;
    public static final int module_viparea_ic_vip_img_head = 0x7f080b8f;
    public static final int module_viparea_ic_vip_tag = 0x7f080b90;
    public static final int module_viparea_ic_word_arrow = 0x7f080b91;
    public static final int module_viparea_ic_word_book_icon = 0x7f080b92;
    public static final int module_viparea_img_minus_disable = 0x7f080b93;
    public static final int module_viparea_img_minus_normal = 0x7f080b94;
    public static final int module_viparea_img_minus_selector = 0x7f080b95;
    public static final int module_viparea_img_plus = 0x7f080b96;
    public static final int module_viparea_package_tag_vip = 0x7f080b97;
    public static final int module_viparea_popup_icon_cancel = 0x7f080b98;
    public static final int module_viparea_progressbar_756430 = 0x7f080b99;
    public static final int module_viparea_progressbar_fdd39f_efbb7d;
    public static final int module_viparea_progressbar_svip_fdd39f_efbb7d;
    public static final int module_viparea_renew_radius_10dp = 0x7f080b9c;
    public static final int module_viparea_selector_btn_r25 = 0x7f080b9d;
    public static final int module_viparea_selector_category_tag_1;
    public static final int module_viparea_shape_btn_common_style1 = 0x7f080b9f;
    public static final int module_viparea_shape_mouth_package_white = 0x7f080ba0;
    public static final int module_viparea_shape_mouth_package_white_16dp = 0x7f080ba1;
    /**
     * Blank and constant fields alternate here: 0x7f080ba2 (blank), 0x7f080ba3 (constant),
     * 0x7f080ba4 (blank) and 0x7f080ba5 (constant).
     */
    public static final int module_viparea_svip_gift_card;
    public static final int module_viparea_svip_id_background = 0x7f080ba3;
    public static final int module_viparea_vip_gift_card;
    public static final int module_viparea_vip_id_background = 0x7f080ba5;
    /**
     * Another jump, from 0x0ba5 two lines above to 0x0bd5 here, which is 48 apart.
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
    public static final int plan_icon_check = 0x7f080c3d;
    /**
     * Blank, set to 0x7f080ce3, which is directly below the constant 0x7f080ce4 on the next line.
     */
    public static final int share_icon_download;
    public static final int share_icon_download2 = 0x7f080ce4;
    public static final int share_icon_download3 = 0x7f080ce5;
    public static final int share_icon_fans = 0x7f080ce7;
    public static final int share_icon_like = 0x7f080ced;
    public static final int share_icon_poster = 0x7f080cf1;
    public static final int svip_gif;
    public static final int svip_img_upgradebg = 0x7f080d25;
    public static final int test_custom_background = 0x7f080d2d;
    public static final int tooltip_frame_dark = 0x7f080d42;
    public static final int tooltip_frame_light = 0x7f080d43;
    /**
     * The last field, blank, set to 0x7f080d70 in the static block. That is the largest id here,
     * with a low half of 3440; the smallest is 0x7f08005b at the top, with a low half of 91.
     */
    public static final int vip_gif;

    // These ids are assigned at class init rather than as compile-time constants
    static {
        // The block stores only literals, so it calls no code, cannot throw and cannot start the
        // initialisation of another class. The JVM runs it once, before the first read of any
        // blank field. Inside a circular chain of static initialisers that reached this class
        // mid-initialisation, a blank field could still read 0, but nothing in this block creates
        // such a chain.
        btn_share_dingding = 0x7f08033b;
        btn_share_moments = 0x7f080343;
        btn_share_qq = 0x7f080346;
        btn_share_qzone = 0x7f080348;
        btn_share_wechat = 0x7f08034c;
        // The assignments follow the declaration order above. Each writes a different field and
        // none reads another, so their order within the block does not affect any result.
        ic_launcher = 0x7f0805be;
        ic_svip_privilege_tag = 0x7f08067c;
        ic_svip_year_tag = 0x7f08067d;
        indicator_vip_tab = 0x7f08079b;
        // The constant on the line just before the blank field set here holds 0x7f080b32, and the
        // constant after the next blank field holds 0x7f080b35. These two assignments fill the
        // values in between.
        module_viparea_bg_c16_radius_4dp_stroke_b4885b = 0x7f080b33;
        module_viparea_bg_c16_radius_4dp_stroke_c14 = 0x7f080b34;
        module_viparea_bg_coner_8e672e_694120_412b17 = 0x7f080b47;
        module_viparea_bg_coner_b59c7d_916a3b = 0x7f080b48;
        module_viparea_bg_dialog_vip_activity_top = 0x7f080b4c;
        module_viparea_bg_f3f4f5_radius_360dp = 0x7f080b4e;
        module_viparea_bg_fce5ca_c20_radius_360dp = 0x7f080b4f;
        module_viparea_bg_identity_details_unuse = 0x7f080b56;
        module_viparea_bg_identity_details_use = 0x7f080b57;
        module_viparea_bg_oval_c1 = 0x7f080b5a;
        module_viparea_bg_oval_c6 = 0x7f080b5b;
        module_viparea_bg_tag_pay = 0x7f080b66;
        module_viparea_bg_tag_vip = 0x7f080b67;
        module_viparea_bg_to_use_svip = 0x7f080b68;
        module_viparea_bg_to_use_vip = 0x7f080b69;
        module_viparea_bg_white_radius_4dp_stroke_c4 = 0x7f080b77;
        // The two banner-indicator ids here are consecutive, 0x7f080b7b and 0x7f080b7c. The
        // constant 0x7f080b7d follows them in the declarations.
        module_viparea_ic_banner_indicator_normal = 0x7f080b7b;
        module_viparea_ic_banner_indicator_selected = 0x7f080b7c;
        module_viparea_ic_default_avatar = 0x7f080b7e;
        module_viparea_ic_default_simple = 0x7f080b7f;
        module_viparea_ic_placeholder_empty = 0x7f080b81;
        module_viparea_ic_placeholder_error = 0x7f080b82;
        module_viparea_ic_share_icon = 0x7f080b84;
        module_viparea_ic_tip_svip_check_selector = 0x7f080b89;
        module_viparea_ic_tip_vip_check_selector = 0x7f080b8a;
        module_viparea_ic_vip_icon_arrowdown = 0x7f080b8b;
        module_viparea_ic_vip_icon_arrowup = 0x7f080b8c;
        // These two values, 0x7f080b9a and 0x7f080b9b, sit between the declared constants
        // 0x7f080b99 and 0x7f080b9c.
        module_viparea_progressbar_fdd39f_efbb7d = 0x7f080b9a;
        module_viparea_progressbar_svip_fdd39f_efbb7d = 0x7f080b9b;
        module_viparea_selector_category_tag_1 = 0x7f080b9e;
        module_viparea_svip_gift_card = 0x7f080ba2;
        module_viparea_vip_gift_card = 0x7f080ba4;
        // The blank field assigned here comes before two declared constants, 0x7f080ce4 and
        // 0x7f080ce5, with which it forms a consecutive run.
        share_icon_download = 0x7f080ce3;
        svip_gif = 0x7f080d24;
        vip_gif = 0x7f080d70;
    }

    /**
     * Private and empty, so no code outside this class can create an instance; nothing inside the
     * class calls it either. An instance would hold no state, because every field is static.
     */
    private R$drawable() {}
}
