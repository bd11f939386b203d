/*
 * Holds the Android drawable resource IDs for this common module as named static int fields, so
 * other code can refer to an image or shape by name rather than by number. Every value lies in the
 * range 0x7f080000 to 0x7f08ffff. Most fields get their value where they are declared. Twenty-five
 * blank finals get theirs from the static block at the end. The class has no methods, no mutable
 * state and no instances, so the only ordering rule is that the static block runs before any of
 * those twenty-five fields is read, and the JVM ensures this on first use of the class.
 */
package com.fz.module.common;

/**
 * Final and given only a private constructor, the class acts purely as a namespace. Every member
 * is read statically, and nothing can subclass it to add or shadow fields.
 */
public final class R$drawable {
	/**
	 * Empty and private, so no instance can be created from outside the class. Nothing here would
	 * use an instance anyway.
	 */
	private R$drawable() {}

	/**
	 * Read in declaration order, with each static-block value placed at its field's declaration,
	 * every ID is larger than the one before it. No two fields share a value, and only the lower
	 * 16 bits differ between them. For this first field the lower half is 0x005b. The highest
	 * value, 0x7f080d43, is still below 0x7fffffff, so every ID is a positive int. Callers
	 * compiled against the fields that have initializers hold these numbers inlined, so after
	 * changing one, those callers must be recompiled.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f08005b;
	public static final int abc_action_bar_item_background_material=0x7f08005c;
	public static final int abc_btn_borderless_material=0x7f08005d;
	public static final int abc_btn_check_material=0x7f08005e;
	public static final int abc_btn_check_material_anim=0x7f08005f;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f080060;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f080061;
	public static final int abc_btn_colored_material=0x7f080062;
	public static final int abc_btn_default_mtrl_shape=0x7f080063;
	public static final int abc_btn_radio_material=0x7f080064;
	public static final int abc_btn_radio_material_anim=0x7f080065;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f080066;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f080067;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080068;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080069;
	public static final int abc_cab_background_internal_bg=0x7f08006a;
	public static final int abc_cab_background_top_material=0x7f08006b;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f08006c;
	public static final int abc_control_background_material=0x7f08006d;
	public static final int abc_dialog_material_background=0x7f08006e;
	public static final int abc_edit_text_material=0x7f08006f;
	public static final int abc_ic_ab_back_material=0x7f080070;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080071;
	public static final int abc_ic_clear_material=0x7f080072;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080073;
	public static final int abc_ic_go_search_api_material=0x7f080074;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080075;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080076;
	public static final int abc_ic_menu_overflow_material=0x7f080077;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080078;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080079;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f08007a;
	public static final int abc_ic_search_api_material=0x7f08007b;
	public static final int abc_ic_star_black_16dp=0x7f08007c;
	public static final int abc_ic_star_black_36dp=0x7f08007d;
	public static final int abc_ic_star_black_48dp=0x7f08007e;
	public static final int abc_ic_star_half_black_16dp=0x7f08007f;
	public static final int abc_ic_star_half_black_36dp=0x7f080080;
	public static final int abc_ic_star_half_black_48dp=0x7f080081;
	public static final int abc_ic_voice_search_api_material=0x7f080082;
	public static final int abc_item_background_holo_dark=0x7f080083;
	public static final int abc_item_background_holo_light=0x7f080084;
	public static final int abc_list_divider_material=0x7f080085;
	public static final int abc_list_divider_mtrl_alpha=0x7f080086;
	public static final int abc_list_focused_holo=0x7f080087;
	public static final int abc_list_longpressed_holo=0x7f080088;
	public static final int abc_list_pressed_holo_dark=0x7f080089;
	public static final int abc_list_pressed_holo_light=0x7f08008a;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f08008b;
	public static final int abc_list_selector_background_transition_holo_light=0x7f08008c;
	public static final int abc_list_selector_disabled_holo_dark=0x7f08008d;
	public static final int abc_list_selector_disabled_holo_light=0x7f08008e;
	public static final int abc_list_selector_holo_dark=0x7f08008f;
	public static final int abc_list_selector_holo_light=0x7f080090;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080091;
	public static final int abc_popup_background_mtrl_mult=0x7f080092;
	public static final int abc_ratingbar_indicator_material=0x7f080093;
	public static final int abc_ratingbar_material=0x7f080094;
	public static final int abc_ratingbar_small_material=0x7f080095;
	/**
	 * The lower half jumps from 0x0095 on the field above to 0x00af here. That leaves 25 values,
	 * 0x0096 through 0x00ae, that no field in this class uses. An ID therefore cannot be derived
	 * from its neighbour by adding one.
	 */
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f0800af;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f0800b0;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f0800b1;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f0800b2;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f0800b3;
	public static final int abc_seekbar_thumb_material=0x7f0800b4;
	public static final int abc_seekbar_tick_mark_material=0x7f0800b5;
	public static final int abc_seekbar_track_material=0x7f0800b6;
	public static final int abc_spinner_mtrl_am_alpha=0x7f0800b7;
	public static final int abc_spinner_textfield_background_material=0x7f0800b8;
	public static final int abc_switch_thumb_material=0x7f0800b9;
	public static final int abc_switch_track_mtrl_alpha=0x7f0800ba;
	public static final int abc_tab_indicator_material=0x7f0800bb;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f0800bc;
	public static final int abc_text_cursor_material=0x7f0800bd;
	public static final int abc_text_select_handle_left_mtrl_dark=0x7f0800be;
	public static final int abc_text_select_handle_left_mtrl_light=0x7f0800bf;
	public static final int abc_text_select_handle_middle_mtrl_dark=0x7f0800c0;
	public static final int abc_text_select_handle_middle_mtrl_light=0x7f0800c1;
	public static final int abc_text_select_handle_right_mtrl_dark=0x7f0800c2;
	public static final int abc_text_select_handle_right_mtrl_light=0x7f0800c3;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f0800c4;
	public static final int abc_textfield_default_mtrl_alpha=0x7f0800c5;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0800c6;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f0800c7;
	public static final int abc_textfield_search_material=0x7f0800c8;
	public static final int abc_vector_test=0x7f0800c9;
	/**
	 * Another gap starts here. The previous field ends at 0x00c9 and this one is 0x00e8, so the 30
	 * values 0x00ca through 0x00e7 belong to no field here. The two password fields that follow
	 * are adjacent, at 0x00e8 and 0x00e9.
	 */
	public static final int avd_hide_password=0x7f0800e8;
	public static final int avd_show_password=0x7f0800e9;
	public static final int bg_corner4dp_green_stroke=0x7f080157;
	public static final int bg_slip_not_selected=0x7f080229;
	public static final int bg_slip_selected=0x7f08022a;
	/**
	 * album
	 */
	public static final int bg_tag_album;
	/**
	 * free evaluate time
	 */
	public static final int bg_tag_free_eval_time;
	/**
	 * free purchased
	 */
	public static final int bg_tag_free_purchased;
	/**
	 * 付费课程
	 */
	public static final int bg_tag_pay;
	/**
	 * time limit free
	 */
	public static final int bg_tag_time_limit_free;
	/**
	 * VIP老师
	 */
	public static final int bg_tag_vip;
	/**
	 * vip course
	 */
	public static final int bg_tag_vip_course=0x7f080244;
	/**
	 * The checked and unchecked states and the two animations between them each have their own ID.
	 * The plain checked state at 0x02f5 and the unchecked state at 0x02f8 are not adjacent,
	 * because 0x02f7 belongs to no field here. Code that switches between the states has to name
	 * both fields rather than offset one from the other.
	 */
	public static final int btn_checkbox_checked_mtrl=0x7f0802f5;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0802f6;
	public static final int btn_checkbox_unchecked_mtrl=0x7f0802f8;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0802f9;
	public static final int btn_circle_slip=0x7f0802fa;
	public static final int btn_clear_text=0x7f080300;
	public static final int btn_radio_off_mtrl=0x7f08032c;
	public static final int btn_radio_off_to_on_mtrl_animation=0x7f08032d;
	public static final int btn_radio_on_mtrl=0x7f08032e;
	public static final int btn_radio_on_to_off_mtrl_animation=0x7f08032f;
	/**
	 * These btn_share_ images are separate resources from the module_common_ic_share_ set further
	 * down and the share_icon_ set near the end. For example, btn_share_qq is 0x7f080346 while
	 * module_common_ic_share_qq is 0x7f08082f. Using the other name therefore points at a
	 * different drawable, even when the suffix matches.
	 */
	public static final int btn_share_dingding=0x7f08033b;
	public static final int btn_share_group=0x7f080341;
	public static final int btn_share_moments=0x7f080343;
	public static final int btn_share_moments2=0x7f080344;
	public static final int btn_share_more=0x7f080345;
	public static final int btn_share_qq=0x7f080346;
	public static final int btn_share_qzone=0x7f080348;
	public static final int btn_share_tiktok_kid=0x7f08034a;
	public static final int btn_share_wechat=0x7f08034c;
	public static final int btn_share_wechat2=0x7f08034d;
	public static final int btn_share_wechat_min_program=0x7f08034e;
	public static final int btn_share_weibo=0x7f080352;
	public static final int btn_share_weibo2=0x7f080353;
	public static final int design_bottom_navigation_item_background=0x7f08039d;
	public static final int design_fab_background=0x7f08039e;
	public static final int design_ic_visibility=0x7f08039f;
	public static final int design_ic_visibility_off=0x7f0803a0;
	public static final int design_password_eye=0x7f0803a1;
	public static final int design_snackbar_background=0x7f0803a2;
	public static final int ic_back_grey=0x7f080544;
	public static final int ic_mtrl_checked_circle=0x7f080624;
	public static final int ic_mtrl_chip_checked_black=0x7f080625;
	public static final int ic_mtrl_chip_checked_circle=0x7f080626;
	public static final int ic_mtrl_chip_close_circle=0x7f080627;
	public static final int ic_share_to_suggest=0x7f080667;
	public static final int icon_home_news=0x7f0806c6;
	public static final int img_circle8_red=0x7f080714;
	public static final int img_circle_red=0x7f080721;
	public static final int img_open_svip_top_img=0x7f080761;
	public static final int img_star_small_sel=0x7f08077d;
	public static final int img_star_small_unsel=0x7f08077e;
	public static final int lib_ui_arrow_left=0x7f0807a7;
	public static final int lib_ui_bar_dif_rating=0x7f0807a8;
	public static final int lib_ui_bg_corner2dp_fff8f8f8=0x7f0807ab;
	public static final int lib_ui_bg_emoji_edit=0x7f0807ac;
	public static final int lib_ui_bg_grey_corner5dp_left_bottom=0x7f0807ad;
	public static final int lib_ui_bg_input_record=0x7f0807ae;
	public static final int lib_ui_bg_input_record_pressed=0x7f0807af;
	public static final int lib_ui_bg_input_record_selector=0x7f0807b0;
	public static final int lib_ui_bg_input_send=0x7f0807b1;
	public static final int lib_ui_bg_input_send_pressed=0x7f0807b2;
	public static final int lib_ui_bg_input_send_selector=0x7f0807b3;
	public static final int lib_ui_bg_main_dialog=0x7f0807b4;
	public static final int lib_ui_bg_open_svip_common=0x7f0807b5;
	public static final int lib_ui_bg_open_vip_common=0x7f0807b6;
	public static final int lib_ui_bg_oval_e5bf83=0x7f0807b7;
	public static final int lib_ui_bg_simpledialog_cancel=0x7f0807b8;
	public static final int lib_ui_bg_simpledialog_confirm=0x7f0807b9;
	public static final int lib_ui_bg_svip_exclusive=0x7f0807ba;
	public static final int lib_ui_bg_waiting=0x7f0807bb;
	public static final int lib_ui_bg_white_corner5dp=0x7f0807bc;
	public static final int lib_ui_bg_white_corner5dp_left_bottom=0x7f0807bd;
	public static final int lib_ui_circle_default_avatar=0x7f0807be;
	public static final int lib_ui_circle_white=0x7f0807bf;
	public static final int lib_ui_ic_close=0x7f0807c0;
	/**
	 * The lib_ui_ input icons reuse the suffixes of the module_common_ic_input_ set but carry
	 * different IDs. The emoji icon is 0x07c1 here and 0x080a in the module_common set. The two
	 * sets cannot be swapped by number, and each keeps its own plain, pressed and selector triple.
	 */
	public static final int lib_ui_ic_input_emoji=0x7f0807c1;
	public static final int lib_ui_ic_input_emoji_pressed=0x7f0807c2;
	public static final int lib_ui_ic_input_emoji_selector=0x7f0807c3;
	public static final int lib_ui_ic_input_keyboard=0x7f0807c4;
	public static final int lib_ui_ic_input_keyboard_pressed=0x7f0807c5;
	public static final int lib_ui_ic_input_keyboard_selector=0x7f0807c6;
	public static final int lib_ui_ic_input_more=0x7f0807c7;
	public static final int lib_ui_ic_input_more_pressed=0x7f0807c8;
	public static final int lib_ui_ic_input_more_selector=0x7f0807c9;
	public static final int lib_ui_ic_input_voice=0x7f0807ca;
	public static final int lib_ui_ic_input_voice_pressed=0x7f0807cb;
	public static final int lib_ui_ic_input_voice_selector=0x7f0807cc;
	public static final int lib_ui_img_open_vip_top_img=0x7f0807cd;
	public static final int lib_ui_img_share_image=0x7f0807ce;
	public static final int lib_ui_progress=0x7f0807cf;
	public static final int material_ic_calendar_black_24dp=0x7f0807de;
	public static final int material_ic_clear_black_24dp=0x7f0807df;
	public static final int material_ic_edit_black_24dp=0x7f0807e0;
	public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0807e1;
	public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0807e2;
	public static final int material_ic_menu_arrow_down_black_24dp=0x7f0807e3;
	public static final int material_ic_menu_arrow_up_black_24dp=0x7f0807e4;
	/**
	 * The module_common_ run starts here at 0x07ec. Apart from the single unused value 0x07f5
	 * after the send selector, it runs without a gap up to 0x0844. Blank-final fields sit in the
	 * middle of the run, and their values fall in order between their declared neighbours.
	 */
	public static final int module_common_anim_ic_play_audio=0x7f0807ec;
	public static final int module_common_anim_ic_subject_play_audio=0x7f0807ed;
	public static final int module_common_bg_emoji_edit=0x7f0807ee;
	public static final int module_common_bg_input_record=0x7f0807ef;
	public static final int module_common_bg_input_record_pressed=0x7f0807f0;
	public static final int module_common_bg_input_record_selector=0x7f0807f1;
	public static final int module_common_bg_input_send=0x7f0807f2;
	public static final int module_common_bg_input_send_pressed=0x7f0807f3;
	public static final int module_common_bg_input_send_selector=0x7f0807f4;
	public static final int module_common_checkbox_checked=0x7f0807f6;
	public static final int module_common_checkbox_normal=0x7f0807f7;
	public static final int module_common_checkbox_selector=0x7f0807f8;
	public static final int module_common_ic_arrow_down=0x7f0807f9;
	/**
	 * 公众号
	 */
	public static final int module_common_ic_avatar_official;
	/**
	 * 达人
	 */
	public static final int module_common_ic_avatar_talent;
	/**
	 * 教师
	 */
	public static final int module_common_ic_avatar_teacher;
	/**
	 * super big V
	 */
	public static final int module_common_ic_avatar_v;
	/**
	 * The blame icons resume declared constants at 0x07fe. This is one above
	 * module_common_ic_avatar_v, whose 0x07fd is assigned in the static block. Changing either
	 * number out of step would break the rising order the table otherwise keeps.
	 */
	public static final int module_common_ic_blame=0x7f0807fe;
	public static final int module_common_ic_blame_selector=0x7f0807ff;
	public static final int module_common_ic_blamed=0x7f080800;
	public static final int module_common_ic_change_all=0x7f080801;
	public static final int module_common_ic_change_en=0x7f080802;
	public static final int module_common_ic_change_hide=0x7f080803;
	public static final int module_common_ic_change_zh=0x7f080804;
	public static final int module_common_ic_cooperation_female=0x7f080805;
	public static final int module_common_ic_cooperation_male=0x7f080806;
	public static final int module_common_ic_dialog_close=0x7f080807;
	public static final int module_common_ic_fullscreen_close=0x7f080808;
	public static final int module_common_ic_fullscrren_open=0x7f080809;
	public static final int module_common_ic_input_emoji=0x7f08080a;
	public static final int module_common_ic_input_emoji_pressed=0x7f08080b;
	public static final int module_common_ic_input_emoji_selector=0x7f08080c;
	public static final int module_common_ic_input_keyboard=0x7f08080d;
	public static final int module_common_ic_input_keyboard_pressed=0x7f08080e;
	public static final int module_common_ic_input_keyboard_selector=0x7f08080f;
	public static final int module_common_ic_input_more=0x7f080810;
	public static final int module_common_ic_input_more_pressed=0x7f080811;
	public static final int module_common_ic_input_more_selector=0x7f080812;
	public static final int module_common_ic_input_voice=0x7f080813;
	public static final int module_common_ic_input_voice_pressed=0x7f080814;
	public static final int module_common_ic_input_voice_selector=0x7f080815;
	public static final int module_common_ic_option_great=0x7f080816;
	public static final int module_common_ic_option_wrong=0x7f080817;
	public static final int module_common_ic_pause_my_voice=0x7f080818;
	public static final int module_common_ic_play_audio_1=0x7f080819;
	public static final int module_common_ic_play_audio_2=0x7f08081a;
	public static final int module_common_ic_play_audio_3=0x7f08081b;
	public static final int module_common_ic_play_my_voice=0x7f08081c;
	public static final int module_common_ic_play_my_voice_disable=0x7f08081d;
	public static final int module_common_ic_play_my_voice_selector=0x7f08081e;
	public static final int module_common_ic_praise=0x7f08081f;
	public static final int module_common_ic_praise_selector=0x7f080820;
	public static final int module_common_ic_praised=0x7f080821;
	public static final int module_common_ic_record=0x7f080822;
	public static final int module_common_ic_share=0x7f080823;
	/**
	 * 圈子
	 */
	public static final int module_common_ic_share_circle;
	/**
	 * 复制链接
	 */
	public static final int module_common_ic_share_copy;
	/**
	 * 钉钉
	 */
	public static final int module_common_ic_share_ding;
	/**
	 * 抖音
	 */
	public static final int module_common_ic_share_douyin;
	/**
	 * 保存到本地
	 */
	public static final int module_common_ic_share_download;
	/**
	 * 课程粉丝表态
	 */
	public static final int module_common_ic_share_fans;
	/**
	 * 课程点赞
	 */
	public static final int module_common_ic_share_follow;
	/**
	 * 群聊
	 */
	public static final int module_common_ic_share_group;
	/**
	 * 微信小程序
	 */
	public static final int module_common_ic_share_mini_program;
	/**
	 * Alone among the module_common_ic_share_ fields, this one has its value at the declaration,
	 * so it is a compile-time constant. It can appear as a switch case label, while the share
	 * fields around it, assigned in the static block, cannot. In logs that print the ID in
	 * decimal, 0x7f08082d appears as 2131232813.
	 */
	public static final int module_common_ic_share_more=0x7f08082d;
	/**
	 * 课程分享海报
	 */
	public static final int module_common_ic_share_poster;
	/**
	 * This field has no initializer, so like every blank final here it must be assigned exactly
	 * once in the static block. Omitting that assignment, or adding a second one, stops the class
	 * from compiling.
	 */
	public static final int module_common_ic_share_qq;
	/**
	 * This is also a blank final, set to 0x7f080830 in the static block. Reading it from outside
	 * first triggers initialization of this class.
	 */
	public static final int module_common_ic_share_qzone;
	/**
	 * 课程推荐给Ta
	 */
	public static final int module_common_ic_share_recommend;
	public static final int module_common_ic_share_wechat;
	public static final int module_common_ic_share_weibo;
	/**
	 * Declared constants resume here at 0x0834, directly after module_common_ic_share_weibo's
	 * 0x0833 from the static block. The share run 0x0824 through 0x0833 is therefore unbroken
	 * across both ways of assigning values.
	 */
	public static final int module_common_ic_srt=0x7f080834;
	public static final int module_common_ic_srt_en=0x7f080835;
	public static final int module_common_ic_srt_hide=0x7f080836;
	public static final int module_common_ic_stop_record=0x7f080837;
	public static final int module_common_ic_subject_play_audio_1=0x7f080838;
	public static final int module_common_ic_subject_play_audio_2=0x7f080839;
	public static final int module_common_ic_subject_play_audio_3=0x7f08083a;
	public static final int module_common_ic_video_back_white=0x7f08083b;
	public static final int module_common_ic_video_more=0x7f08083c;
	public static final int module_common_ic_video_pause=0x7f08083d;
	public static final int module_common_ic_video_play=0x7f08083e;
	public static final int module_common_ic_video_play_big=0x7f08083f;
	public static final int module_common_ic_vocabulary_add=0x7f080840;
	public static final int module_common_ic_vocabulary_remove=0x7f080841;
	/**
	 * 应用图标
	 */
	public static final int module_common_img_app_icon=0x7f080842;
	/**
	 * 默认头像
	 */
	public static final int module_common_img_default_avatar=0x7f080843;
	/**
	 * 占位空图
	 */
	public static final int module_common_img_placeholder_empty=0x7f080844;
	/**
	 * 优秀
	 */
	public static final int module_common_img_score_excellent=0x7f080847;
	/**
	 * 加油
	 */
	public static final int module_common_img_score_fighting=0x7f080848;
	/**
	 * 良好
	 */
	public static final int module_common_img_score_good=0x7f080849;
	/**
	 * 很棒
	 */
	public static final int module_common_img_score_great=0x7f08084a;
	/**
	 * 隐藏成绩
	 */
	public static final int module_common_img_score_hide=0x7f08084b;
	/**
	 * The lower half jumps from 0x084b, module_common_img_score_hide, to 0x085e here. The 18
	 * values in between have no field in this class. The score images above also skip 0x0845 and
	 * 0x0846 after the placeholder at 0x0844.
	 */
	public static final int module_common_radio_normal=0x7f08085e;
	public static final int module_common_radio_selected=0x7f08085f;
	public static final int module_common_radio_selector=0x7f080860;
	public static final int module_common_shape_d8d8d8_radius3dp=0x7f080861;
	public static final int module_common_shape_white_radius16dp_top=0x7f080862;
	public static final int module_common_video_thumb=0x7f080863;
	/**
	 * The next large gap runs from module_common_video_thumb at 0x0863 to 0x0bd5 here. After this
	 * point, the remaining fields are declared constants with no static-block assignments.
	 */
	public static final int mtrl_dialog_background=0x7f080bd5;
	public static final int mtrl_dropdown_arrow=0x7f080bd6;
	public static final int mtrl_ic_arrow_drop_down=0x7f080bd7;
	public static final int mtrl_ic_arrow_drop_up=0x7f080bd8;
	public static final int mtrl_ic_cancel=0x7f080bd9;
	public static final int mtrl_ic_error=0x7f080bda;
	public static final int mtrl_popupmenu_background=0x7f080bdb;
	public static final int mtrl_popupmenu_background_dark=0x7f080bdc;
	public static final int mtrl_tabs_default_indicator=0x7f080bdd;
	public static final int navigation_empty_icon=0x7f080c05;
	public static final int notification_action_background=0x7f080c15;
	public static final int notification_bg=0x7f080c16;
	public static final int notification_bg_low=0x7f080c17;
	public static final int notification_bg_low_normal=0x7f080c18;
	public static final int notification_bg_low_pressed=0x7f080c19;
	public static final int notification_bg_normal=0x7f080c1a;
	public static final int notification_bg_normal_pressed=0x7f080c1b;
	public static final int notification_icon_background=0x7f080c1c;
	public static final int notification_template_icon_bg=0x7f080c1d;
	public static final int notification_template_icon_low_bg=0x7f080c1e;
	public static final int notification_tile_bg=0x7f080c1f;
	public static final int notify_panel_notification_icon_bg=0x7f080c20;
	/**
	 * The three download variants sit at 0x0ce3, 0x0ce4 and 0x0ce5. share_icon_fans then skips
	 * 0x0ce6 to land at 0x0ce7, and share_icon_like and share_icon_poster follow at 0x0ced and
	 * 0x0cf1. Numbers cannot be computed from the suffix digits.
	 */
	public static final int share_icon_download=0x7f080ce3;
	public static final int share_icon_download2=0x7f080ce4;
	public static final int share_icon_download3=0x7f080ce5;
	public static final int share_icon_fans=0x7f080ce7;
	public static final int share_icon_like=0x7f080ced;
	public static final int share_icon_poster=0x7f080cf1;
	public static final int test_custom_background=0x7f080d2d;
	public static final int tooltip_frame_dark=0x7f080d42;
	/**
	 * This is the last and highest ID in the table, at 0x7f080d43. A field added after it in name
	 * order would need a larger value to keep the rising order seen throughout.
	 */
	public static final int tooltip_frame_light=0x7f080d43;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// The six bg_tag values fill 0x7f08023c through 0x7f080243, skipping 0x7f08023d and
		// 0x7f080240. bg_tag_vip_course, which is declared with its value, takes 0x7f080244
		// straight after them. Of the seven bg_tag fields, only it can be used where Java requires
		// a constant expression.
		bg_tag_album=0x7f08023c;
		bg_tag_free_eval_time=0x7f08023e;
		bg_tag_free_purchased=0x7f08023f;
		bg_tag_pay=0x7f080241;
		bg_tag_time_limit_free=0x7f080242;
		bg_tag_vip=0x7f080243;
		// The four avatar IDs run from 0x7f0807fa to 0x7f0807fd without a gap. They sit between
		// module_common_ic_arrow_down at 0x07f9 and module_common_ic_blame at 0x07fe, so in number
		// they fit where the fields are declared in the listing.
		module_common_ic_avatar_official=0x7f0807fa;
		module_common_ic_avatar_talent=0x7f0807fb;
		module_common_ic_avatar_teacher=0x7f0807fc;
		module_common_ic_avatar_v=0x7f0807fd;
		// Fifteen share IDs are set from here down. Together with module_common_ic_share_more at
		// 0x7f08082d, declared above, they cover 0x7f080824 through 0x7f080833, one value each in
		// name order.
		module_common_ic_share_circle=0x7f080824;
		module_common_ic_share_copy=0x7f080825;
		module_common_ic_share_ding=0x7f080826;
		module_common_ic_share_douyin=0x7f080827;
		module_common_ic_share_download=0x7f080828;
		module_common_ic_share_fans=0x7f080829;
		module_common_ic_share_follow=0x7f08082a;
		module_common_ic_share_group=0x7f08082b;
		module_common_ic_share_mini_program=0x7f08082c;
		// The poster ID is 0x7f08082e rather than 0x7f08082d, because that value already belongs
		// to module_common_ic_share_more, the one share field with a declared constant.
		module_common_ic_share_poster=0x7f08082e;
		module_common_ic_share_qq=0x7f08082f;
		module_common_ic_share_qzone=0x7f080830;
		module_common_ic_share_recommend=0x7f080831;
		module_common_ic_share_wechat=0x7f080832;
		// This is the last of the 25 assignments. Class initialization completes before any thread
		// can observe these fields, so once the block ends every blank final holds its value.
		module_common_ic_share_weibo=0x7f080833;
	}
}
