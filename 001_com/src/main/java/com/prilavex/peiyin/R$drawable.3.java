/*
 * Maps drawable resource names to fixed int identifiers: 359 public static final int constants,
 * valued 0x7f080d5b through 0x7f080ec1, each exactly one above the one declared before it, with
 * the names in sorted order. There are no methods, no mutable state and no required call order;
 * code reads a field by name and passes the int wherever a drawable resource ID is expected.
 * Because every field is a compile-time constant, the Java compiler copies its value into each
 * class that references it, so a changed value takes effect only in callers that are recompiled.
 */
package com.prilavex.peiyin;

/**
 * Final class with a private constructor and only static constants, so it is used purely as a
 * namespace, as in R$drawable.white; the dollar sign is an ordinary identifier character here.
 */
public final class R$drawable {
	/**
	 * First and lowest identifier. Counting entries from zero in declaration order, entry k has
	 * the value 0x7f080d5b + k; for example, umcsdk_shanyan_progress_anim is entry 5, and
	 * 0x7f080d5b + 5 = 0x7f080d60, which matches its declaration.
	 */
	public static final int umcsdk_return_bg=0x7f080d5b;

	public static final int umcsdk_shanyan_authbackground=0x7f080d5c;

	/**
	 * The normal and press entries are two separate identifiers, 0x7f080d5d and 0x7f080d5e.
	 * Nothing in the ints links them, so any pairing of states has to be done by name wherever
	 * they are used.
	 */
	public static final int umcsdk_shanyan_btn_normal=0x7f080d5d;

	public static final int umcsdk_shanyan_btn_press=0x7f080d5e;

	public static final int umcsdk_shanyan_loading_bg=0x7f080d5f;

	public static final int umcsdk_shanyan_progress_anim=0x7f080d60;

	public static final int umcsdk_shanyan_progress_bar_states=0x7f080d61;

	public static final int umcsdk_uncheck_image=0x7f080d62;

	/**
	 * Entries without a prefix sit between the prefixed groups because the order follows the whole
	 * name, not the group. So university and upload_icon_pic fall between the umcsdk_ and upsdk_
	 * runs.
	 */
	public static final int university=0x7f080d63;

	public static final int upload_icon_pic=0x7f080d64;

	/**
	 * Start of a seven-entry run, 0x7f080d65 through 0x7f080d6b. The run is contiguous only
	 * because all seven names share the upsdk_ prefix and sort together.
	 */
	public static final int upsdk_btn_emphasis_normal_layer=0x7f080d65;

	public static final int upsdk_cancel_bg=0x7f080d66;

	public static final int upsdk_cancel_normal=0x7f080d67;

	public static final int upsdk_cancel_pressed=0x7f080d68;

	public static final int upsdk_cancel_pressed_bg=0x7f080d69;

	public static final int upsdk_third_download_bg=0x7f080d6a;

	public static final int upsdk_update_all_button=0x7f080d6b;

	public static final int video_blurry_bg=0x7f080d6c;

	public static final int video_sign_jiazai=0x7f080d6d;

	/**
	 * The one_day and one_week variants are adjacent, 0x7f080d6e and 0x7f080d6f, since "day" sorts
	 * before "week"; code choosing between them must refer to the field, not add an offset.
	 */
	public static final int vip_expire_one_day=0x7f080d6e;

	public static final int vip_expire_one_week=0x7f080d6f;

	public static final int vip_gif=0x7f080d70;

	public static final int vip_icon_help=0x7f080d71;

	/**
	 * Four icons in a row, 0x7f080d72 to 0x7f080d75. Their order comes from the name suffixes
	 * alone, so arithmetic on these values to step from one icon to another has no meaning.
	 */
	public static final int vip_icon_huaweipay=0x7f080d72;

	public static final int vip_icon_mipay=0x7f080d73;

	public static final int vip_icon_yinlian=0x7f080d74;

	public static final int vip_icon_yunpay=0x7f080d75;

	public static final int vip_img_card=0x7f080d76;

	public static final int vip_img_crown=0x7f080d77;

	public static final int voice_bar=0x7f080d78;

	public static final int voice_circle=0x7f080d79;

	public static final int voice_iconxhdpi=0x7f080d7a;

	public static final int voice_peiyin_normal=0x7f080d7b;

	public static final int voice_practice=0x7f080d7c;

	public static final int voice_settingxhdpi=0x7f080d7d;

	public static final int voice_three_new=0x7f080d7e;

	/**
	 * The double underscore is part of the name and must be written exactly. The seven vpi__tab_
	 * entries run from 0x7f080d7f to 0x7f080d85 and follow the voice_ group because 'o' sorts
	 * before 'p'.
	 */
	public static final int vpi__tab_indicator=0x7f080d7f;

	public static final int vpi__tab_selected_focused_holo=0x7f080d80;

	public static final int vpi__tab_selected_holo=0x7f080d81;

	public static final int vpi__tab_selected_pressed_holo=0x7f080d82;

	public static final int vpi__tab_unselected_focused_holo=0x7f080d83;

	public static final int vpi__tab_unselected_holo=0x7f080d84;

	public static final int vpi__tab_unselected_pressed_holo=0x7f080d85;

	public static final int wallet_icon=0x7f080d86;

	public static final int watermark_big=0x7f080d87;

	public static final int watermark_default_logo=0x7f080d88;

	public static final int wechat_sharing_normal=0x7f080d89;

	public static final int weex_error=0x7f080d8a;

	public static final int weibo_sharing_normal=0x7f080d8b;

	public static final int weibosdk_common_shadow_top=0x7f080d8c;

	public static final int weibosdk_empty_failed=0x7f080d8d;

	/**
	 * A drawable constant named white, entry 51 counted from zero: 0x7f080d5b + 0x33 = 0x7f080d8e.
	 * A field of the same name in any other class does not clash, because each class is its own
	 * namespace.
	 */
	public static final int white=0x7f080d8e;

	public static final int white_grey_selector=0x7f080d8f;

	/**
	 * Three button states, correct, default and wrong, take consecutive values 0x7f080d90 to
	 * 0x7f080d92 purely in name order. Code showing an answer result has to pick one of the three
	 * fields.
	 */
	public static final int word_btn_correct=0x7f080d90;

	public static final int word_btn_default=0x7f080d91;

	public static final int word_btn_wrong=0x7f080d92;

	public static final int word_close=0x7f080d93;

	public static final int word_exercise_bg=0x7f080d94;

	public static final int word_exercise_selected=0x7f080d95;

	public static final int word_exercise_unselected=0x7f080d96;

	public static final int word_icon_selector=0x7f080d97;

	/**
	 * The last two unprefixed entries before the large ysf_ block; xlistview sorts before xunzhang
	 * because 'l' comes before 'u'.
	 */
	public static final int xlistview_arrow=0x7f080d98;

	public static final int xunzhang_default=0x7f080d99;

	/**
	 * Start of the ysf_ block, which runs to ysf_work_sheet_unread_indicator at 0x7f080ebe:
	 * 0x7f080ebe - 0x7f080d9a = 0x124 = 292, so it holds 293 of the 359 constants.
	 */
	public static final int ysf_action_bar_icon_transparent=0x7f080d9a;

	/**
	 * Six numbered amplitude entries, 0x7f080d9b to 0x7f080da0, followed by ysf_amplitude_list at
	 * 0x7f080da1. Digits sort before letters, so the list comes after the numbered frames; the
	 * ints themselves record no frame relationship.
	 */
	public static final int ysf_amplitude_1=0x7f080d9b;

	public static final int ysf_amplitude_2=0x7f080d9c;

	public static final int ysf_amplitude_3=0x7f080d9d;

	public static final int ysf_amplitude_4=0x7f080d9e;

	public static final int ysf_amplitude_5=0x7f080d9f;

	public static final int ysf_amplitude_6=0x7f080da0;

	public static final int ysf_amplitude_list=0x7f080da1;

	/**
	 * Eight audio animation entries, 0x7f080da2 to 0x7f080da9: a base name for each side followed
	 * by its _1 to _3 variants. Left precedes right by name, so the two sides occupy separate
	 * blocks of four.
	 */
	public static final int ysf_audio_animation_list_left=0x7f080da2;

	public static final int ysf_audio_animation_list_left_1=0x7f080da3;

	public static final int ysf_audio_animation_list_left_2=0x7f080da4;

	public static final int ysf_audio_animation_list_left_3=0x7f080da5;

	public static final int ysf_audio_animation_list_right=0x7f080da6;

	public static final int ysf_audio_animation_list_right_1=0x7f080da7;

	public static final int ysf_audio_animation_list_right_2=0x7f080da8;

	public static final int ysf_audio_animation_list_right_3=0x7f080da9;

	public static final int ysf_audio_record_end=0x7f080daa;

	public static final int ysf_back_evaluator_gradient=0x7f080dab;

	public static final int ysf_back_evaluator_score_down_hand=0x7f080dac;

	public static final int ysf_back_evaluator_sorce_up_hand=0x7f080dad;

	public static final int ysf_back_evaluator_star=0x7f080dae;

	public static final int ysf_back_img_msg=0x7f080daf;

	public static final int ysf_back_new_message_label=0x7f080db0;

	public static final int ysf_bg_bot_dialog_cancel=0x7f080db1;

	public static final int ysf_bg_bot_product_detail_dialog=0x7f080db2;

	public static final int ysf_bg_product_tag_item=0x7f080db3;

	public static final int ysf_btn_blue_bg_selector=0x7f080db4;

	public static final int ysf_btn_unenable_back=0x7f080db5;

	public static final int ysf_btn_white_blue_bg_selector=0x7f080db6;

	public static final int ysf_btn_white_round_bg=0x7f080db7;

	public static final int ysf_circle_shape_bg=0x7f080db8;

	public static final int ysf_def_avatar_staff=0x7f080db9;

	public static final int ysf_def_avatar_user=0x7f080dba;

	/**
	 * The dark, dark1 and light shop logos are three distinct identifiers, 0x7f080dbb to
	 * 0x7f080dbd. The dark1 variant sorts straight after dark because the plain name is a prefix
	 * of it.
	 */
	public static final int ysf_default_shop_logo_dark=0x7f080dbb;

	public static final int ysf_default_shop_logo_dark1=0x7f080dbc;

	public static final int ysf_default_shop_logo_light=0x7f080dbd;

	public static final int ysf_dialog_bg=0x7f080dbe;

	/**
	 * These dialog selectors, the left and right button and the top, middle, bottom and single
	 * item, are ordered by name, not by position on screen.
	 */
	public static final int ysf_dialog_double_btn_left_bg_selector=0x7f080dbf;

	public static final int ysf_dialog_double_btn_right_bg_selector=0x7f080dc0;

	public static final int ysf_dialog_item_bottom_selector=0x7f080dc1;

	public static final int ysf_dialog_item_middle_selector=0x7f080dc2;

	public static final int ysf_dialog_item_single_selector=0x7f080dc3;

	public static final int ysf_dialog_item_top_selector=0x7f080dc4;

	public static final int ysf_emoji_ck_bg=0x7f080dc5;

	public static final int ysf_emoji_del=0x7f080dc6;

	public static final int ysf_emoji_icon=0x7f080dc7;

	public static final int ysf_emoji_icon_inactive=0x7f080dc8;

	public static final int ysf_emoji_item_selector=0x7f080dc9;

	public static final int ysf_evaluation_bubble_btn_submit_bg_selector=0x7f080dca;

	public static final int ysf_evaluation_button_bg=0x7f080dcb;

	public static final int ysf_evaluation_common=0x7f080dcc;

	public static final int ysf_evaluation_dialog_btn_submit_bg_selector=0x7f080dcd;

	public static final int ysf_evaluation_dialog_header=0x7f080dce;

	public static final int ysf_evaluation_dialog_select_text_bg=0x7f080dcf;

	public static final int ysf_evaluation_dialog_select_text_bg_selector=0x7f080dd0;

	public static final int ysf_evaluation_dissatisfied=0x7f080dd1;

	public static final int ysf_evaluation_hand_down_select=0x7f080dd2;

	public static final int ysf_evaluation_hand_down_unselect=0x7f080dd3;

	public static final int ysf_evaluation_hand_up_select=0x7f080dd4;

	public static final int ysf_evaluation_hand_up_unselect=0x7f080dd5;

	public static final int ysf_evaluation_remark_border=0x7f080dd6;

	public static final int ysf_evaluation_satisfied=0x7f080dd7;

	/**
	 * Ten star entries, 0x7f080dd8 to 0x7f080de1, cover the complete, disabled and enabled states
	 * in dark and light forms plus two level lists. Choosing a state means choosing a field; the
	 * values do not encode state or theme.
	 */
	public static final int ysf_evaluation_star_complete_dark=0x7f080dd8;

	public static final int ysf_evaluation_star_complete_dark1=0x7f080dd9;

	public static final int ysf_evaluation_star_complete_light=0x7f080dda;

	public static final int ysf_evaluation_star_disabled_dark=0x7f080ddb;

	public static final int ysf_evaluation_star_disabled_light=0x7f080ddc;

	public static final int ysf_evaluation_star_enabled_dark=0x7f080ddd;

	public static final int ysf_evaluation_star_enabled_dark1=0x7f080dde;

	public static final int ysf_evaluation_star_enabled_light=0x7f080ddf;

	public static final int ysf_evaluation_star_level_list_dark=0x7f080de0;

	public static final int ysf_evaluation_star_level_list_light=0x7f080de1;

	public static final int ysf_evaluation_star_select=0x7f080de2;

	public static final int ysf_evaluation_star_unselect=0x7f080de3;

	public static final int ysf_evaluation_tag_bg_selector=0x7f080de4;

	public static final int ysf_evaluation_very_dissatisfied=0x7f080de5;

	public static final int ysf_evaluation_very_satisfied=0x7f080de6;

	public static final int ysf_evaluator_back_solve=0x7f080de7;

	public static final int ysf_evaluator_btn_first_bg=0x7f080de8;

	public static final int ysf_file_back_bg=0x7f080de9;

	public static final int ysf_file_btn_bg=0x7f080dea;

	public static final int ysf_file_download_progress_bar=0x7f080deb;

	public static final int ysf_file_emptyimg=0x7f080dec;

	public static final int ysf_file_folder_style_new=0x7f080ded;

	public static final int ysf_file_folder_style_yellow=0x7f080dee;

	public static final int ysf_file_style_blue=0x7f080def;

	public static final int ysf_file_up=0x7f080df0;

	public static final int ysf_holder_event_btn_bg=0x7f080df1;

	public static final int ysf_holder_video_shadow=0x7f080df2;

	public static final int ysf_horizontal_refresh=0x7f080df3;

	public static final int ysf_human_service_dark1=0x7f080df4;

	public static final int ysf_human_service_light=0x7f080df5;

	/**
	 * Start of the ysf_ic_ subgroup, entry 155 counted from zero: 0x7f080d5b + 0x9b = 0x7f080df6.
	 * It runs to ysf_ic_watch_video_finish_back at 0x7f080e43, which is 0x4d + 1 = 78 entries.
	 */
	public static final int ysf_ic_action_album=0x7f080df6;

	public static final int ysf_ic_action_camera=0x7f080df7;

	public static final int ysf_ic_action_evaluation=0x7f080df8;

	public static final int ysf_ic_action_pick_file=0x7f080df9;

	public static final int ysf_ic_action_quit=0x7f080dfa;

	public static final int ysf_ic_action_select_video=0x7f080dfb;

	public static final int ysf_ic_action_take_video=0x7f080dfc;

	public static final int ysf_ic_add_white=0x7f080dfd;

	public static final int ysf_ic_annex_icon=0x7f080dfe;

	public static final int ysf_ic_arrow_drop_down_white_24dp=0x7f080dff;

	/**
	 * Here the low digits roll over from 0x7f080dff, on the previous entry, to 0x7f080e00. It is
	 * still the plain +1 step, so the ordering has no gap or jump at this point.
	 */
	public static final int ysf_ic_arrow_right=0x7f080e00;

	public static final int ysf_ic_bot_address=0x7f080e01;

	public static final int ysf_ic_bot_logistic=0x7f080e02;

	public static final int ysf_ic_bot_logistic_selector=0x7f080e03;

	public static final int ysf_ic_bot_order=0x7f080e04;

	public static final int ysf_ic_bot_shop=0x7f080e05;

	public static final int ysf_ic_bot_status=0x7f080e06;

	public static final int ysf_ic_bot_status_fail=0x7f080e07;

	public static final int ysf_ic_bot_status_success=0x7f080e08;

	public static final int ysf_ic_cameras_select=0x7f080e09;

	public static final int ysf_ic_check_white_18dp=0x7f080e0a;

	public static final int ysf_ic_default_video_img=0x7f080e0b;

	public static final int ysf_ic_delete=0x7f080e0c;

	public static final int ysf_ic_delete_right_icon=0x7f080e0d;

	public static final int ysf_ic_dialog_close=0x7f080e0e;

	public static final int ysf_ic_emoji_loading=0x7f080e0f;

	public static final int ysf_ic_empty=0x7f080e10;

	public static final int ysf_ic_evaluator_down_hand_select=0x7f080e11;

	public static final int ysf_ic_evaluator_down_hand_unselect=0x7f080e12;

	public static final int ysf_ic_evaluator_star_select=0x7f080e13;

	public static final int ysf_ic_evaluator_star_unselect=0x7f080e14;

	public static final int ysf_ic_evaluator_up_hand_select=0x7f080e15;

	public static final int ysf_ic_evaluator_up_hand_unselect=0x7f080e16;

	public static final int ysf_ic_failed=0x7f080e17;

	public static final int ysf_ic_file_download_stop=0x7f080e18;

	public static final int ysf_ic_gif=0x7f080e19;

	public static final int ysf_ic_img_msg_back=0x7f080e1a;

	public static final int ysf_ic_input_bottom_add=0x7f080e1b;

	public static final int ysf_ic_input_bottom_img_and_video=0x7f080e1c;

	public static final int ysf_ic_input_emoji_back=0x7f080e1d;

	public static final int ysf_ic_input_keyboard_back=0x7f080e1e;

	public static final int ysf_ic_input_voice_back=0x7f080e1f;

	public static final int ysf_ic_leave_message_arrow=0x7f080e20;

	public static final int ysf_ic_leave_msg_success=0x7f080e21;

	/**
	 * Seven menu-close entries, 0x7f080e22 to 0x7f080e28. Because '1' sorts before '_', dark1
	 * comes ahead of dark_disabled and dark_selector, and the light forms follow.
	 */
	public static final int ysf_ic_menu_close_dark=0x7f080e22;

	public static final int ysf_ic_menu_close_dark1=0x7f080e23;

	public static final int ysf_ic_menu_close_dark_disabled=0x7f080e24;

	public static final int ysf_ic_menu_close_dark_selector=0x7f080e25;

	public static final int ysf_ic_menu_close_light=0x7f080e26;

	public static final int ysf_ic_menu_close_light_disabled=0x7f080e27;

	public static final int ysf_ic_menu_close_light_selector=0x7f080e28;

	public static final int ysf_ic_menu_more_dark=0x7f080e29;

	public static final int ysf_ic_menu_more_light=0x7f080e2a;

	public static final int ysf_ic_network_error=0x7f080e2b;

	public static final int ysf_ic_photo_camera_white_24dp=0x7f080e2c;

	public static final int ysf_ic_play_circle_outline_white_48dp=0x7f080e2d;

	public static final int ysf_ic_popup_video_back=0x7f080e2e;

	public static final int ysf_ic_preview_radio_off=0x7f080e2f;

	public static final int ysf_ic_preview_radio_on=0x7f080e30;

	public static final int ysf_ic_progress_grey=0x7f080e31;

	public static final int ysf_ic_progress_white=0x7f080e32;

	public static final int ysf_ic_robot_useful=0x7f080e33;

	public static final int ysf_ic_robot_useful_selected=0x7f080e34;

	public static final int ysf_ic_robot_useful_selector=0x7f080e35;

	public static final int ysf_ic_robot_useless=0x7f080e36;

	public static final int ysf_ic_robot_useless_selected=0x7f080e37;

	public static final int ysf_ic_robot_useless_selector=0x7f080e38;

	public static final int ysf_ic_selected=0x7f080e39;

	public static final int ysf_ic_tigger_btn_transparent=0x7f080e3a;

	public static final int ysf_ic_urge_back=0x7f080e3b;

	public static final int ysf_ic_video_pause_btn_back=0x7f080e3c;

	public static final int ysf_ic_video_record_back=0x7f080e3d;

	public static final int ysf_ic_video_record_send=0x7f080e3e;

	public static final int ysf_ic_video_record_start=0x7f080e3f;

	public static final int ysf_ic_video_record_stop=0x7f080e40;

	public static final int ysf_ic_video_start_back=0x7f080e41;

	public static final int ysf_ic_video_start_btn_back=0x7f080e42;

	public static final int ysf_ic_watch_video_finish_back=0x7f080e43;

	public static final int ysf_icon_download_pause=0x7f080e44;

	public static final int ysf_icon_download_resume=0x7f080e45;

	/**
	 * Three placeholder images, fail, grey and loading, at 0x7f080e46 to 0x7f080e48. Code that
	 * swaps placeholders while an image loads has to name each one explicitly.
	 */
	public static final int ysf_image_placeholder_fail=0x7f080e46;

	public static final int ysf_image_placeholder_grey=0x7f080e47;

	public static final int ysf_image_placeholder_loading=0x7f080e48;

	public static final int ysf_input_bg=0x7f080e49;

	public static final int ysf_input_bottom_add_blue=0x7f080e4a;

	public static final int ysf_item_bg_selector=0x7f080e4b;

	public static final int ysf_item_product_reselect_back=0x7f080e4c;

	public static final int ysf_leave_msg_add_back=0x7f080e4d;

	public static final int ysf_leave_msg_bg_gray=0x7f080e4e;

	public static final int ysf_leave_msg_item_back=0x7f080e4f;

	public static final int ysf_leave_msg_select_photo_default_back=0x7f080e50;

	public static final int ysf_left_circle_rectangle=0x7f080e51;

	public static final int ysf_list_selector=0x7f080e52;

	public static final int ysf_list_transparent_selector=0x7f080e53;

	public static final int ysf_menu_panel_background=0x7f080e54;

	/**
	 * Twelve file-type icons, 0x7f080e55 to 0x7f080e60, ending in the unknown and unknown_preview
	 * fallbacks and then xls and zip. The eight new_icon entries that follow, 0x7f080e61 to
	 * 0x7f080e68, form a separate set.
	 */
	public static final int ysf_message_file_icon_doc=0x7f080e55;

	public static final int ysf_message_file_icon_jpg=0x7f080e56;

	public static final int ysf_message_file_icon_key=0x7f080e57;

	public static final int ysf_message_file_icon_mp3=0x7f080e58;

	public static final int ysf_message_file_icon_mp4=0x7f080e59;

	public static final int ysf_message_file_icon_pdf=0x7f080e5a;

	public static final int ysf_message_file_icon_ppt=0x7f080e5b;

	public static final int ysf_message_file_icon_txt=0x7f080e5c;

	public static final int ysf_message_file_icon_unknown=0x7f080e5d;

	public static final int ysf_message_file_icon_unknown_preview=0x7f080e5e;

	public static final int ysf_message_file_icon_xls=0x7f080e5f;

	public static final int ysf_message_file_icon_zip=0x7f080e60;

	public static final int ysf_message_file_new_icon_jpg=0x7f080e61;

	public static final int ysf_message_file_new_icon_mp3=0x7f080e62;

	public static final int ysf_message_file_new_icon_mp4=0x7f080e63;

	public static final int ysf_message_file_new_icon_pdf=0x7f080e64;

	public static final int ysf_message_file_new_icon_ppt=0x7f080e65;

	public static final int ysf_message_file_new_icon_unknown=0x7f080e66;

	public static final int ysf_message_file_new_icon_word=0x7f080e67;

	public static final int ysf_message_file_new_icon_xls=0x7f080e68;

	/**
	 * The left and right image covers each have a pressed form, four ids from 0x7f080e69 to
	 * 0x7f080e6c. Every base name sorts directly before its _pressed partner.
	 */
	public static final int ysf_message_image_cover_left=0x7f080e69;

	public static final int ysf_message_image_cover_left_pressed=0x7f080e6a;

	public static final int ysf_message_image_cover_right=0x7f080e6b;

	public static final int ysf_message_image_cover_right_pressed=0x7f080e6c;

	public static final int ysf_message_input_edit_text=0x7f080e6d;

	public static final int ysf_message_input_edit_text_default=0x7f080e6e;

	public static final int ysf_message_input_edit_text_disabled=0x7f080e6f;

	public static final int ysf_message_input_emotion=0x7f080e70;

	public static final int ysf_message_input_emotion_pressed=0x7f080e71;

	public static final int ysf_message_input_keyboard=0x7f080e72;

	public static final int ysf_message_input_keyboard_pressed=0x7f080e73;

	public static final int ysf_message_input_plus=0x7f080e74;

	public static final int ysf_message_input_plus_pressed=0x7f080e75;

	public static final int ysf_message_input_record_selector=0x7f080e76;

	public static final int ysf_message_input_voice_normal=0x7f080e77;

	public static final int ysf_message_input_voice_pressed=0x7f080e78;

	public static final int ysf_message_item_clickable_item_indicator=0x7f080e79;

	public static final int ysf_message_item_round_bg=0x7f080e7a;

	public static final int ysf_message_left_bg_no_padding_selector=0x7f080e7b;

	public static final int ysf_message_notification_bg=0x7f080e7c;

	public static final int ysf_message_plus_photo_normal=0x7f080e7d;

	public static final int ysf_message_plus_photo_pressed=0x7f080e7e;

	public static final int ysf_message_plus_photo_selector=0x7f080e7f;

	public static final int ysf_message_quick_entry_item_bg=0x7f080e80;

	public static final int ysf_message_right_bg_no_padding_selector=0x7f080e81;

	public static final int ysf_message_robot_answer_evaluation_bg=0x7f080e82;

	public static final int ysf_message_separator_left=0x7f080e83;

	public static final int ysf_message_separator_right=0x7f080e84;

	public static final int ysf_message_unread_news_icon_normal=0x7f080e85;

	public static final int ysf_message_unread_news_icon_pressed=0x7f080e86;

	public static final int ysf_message_unread_news_icon_selector=0x7f080e87;

	public static final int ysf_message_view_bottom=0x7f080e88;

	public static final int ysf_moon_page_selected=0x7f080e89;

	public static final int ysf_moon_page_unselected=0x7f080e8a;

	/**
	 * Thirteen message background entries, 0x7f080e8b to 0x7f080e97, mixing plain, pressed,
	 * no-padding and selector forms for each side. Names must be used exactly as declared here.
	 */
	public static final int ysf_msg_back_left_selector=0x7f080e8b;

	public static final int ysf_msg_blue_back_right=0x7f080e8c;

	public static final int ysf_msg_blue_back_right_press=0x7f080e8d;

	public static final int ysf_msg_blue_back_rigth_selector=0x7f080e8e;

	public static final int ysf_msg_white_back_left=0x7f080e8f;

	public static final int ysf_msg_white_back_left_press=0x7f080e90;

	public static final int ysf_msg_white_back_no_padding_left=0x7f080e91;

	public static final int ysf_msg_white_back_no_padding_left_press=0x7f080e92;

	public static final int ysf_msg_white_back_no_padding_right=0x7f080e93;

	public static final int ysf_msg_white_back_no_padding_right_press=0x7f080e94;

	public static final int ysf_msg_white_back_right=0x7f080e95;

	public static final int ysf_msg_white_back_right_press=0x7f080e96;

	public static final int ysf_msg_white_back_right_selector=0x7f080e97;

	public static final int ysf_new_message_notify=0x7f080e98;

	public static final int ysf_photograph_close=0x7f080e99;

	/**
	 * Two audio-mode icons, 0x7f080e9a and 0x7f080e9b; the trailing 1 is part of each name.
	 */
	public static final int ysf_play_audio_mode_earphone1=0x7f080e9a;

	public static final int ysf_play_audio_mode_speaker1=0x7f080e9b;

	public static final int ysf_progress_bar_grey=0x7f080e9c;

	public static final int ysf_progress_bar_white=0x7f080e9d;

	public static final int ysf_progress_dialog_bg=0x7f080e9e;

	public static final int ysf_ptr_arrow_down=0x7f080e9f;

	public static final int ysf_ptr_arrow_up=0x7f080ea0;

	public static final int ysf_record_start=0x7f080ea1;

	public static final int ysf_record_video=0x7f080ea2;

	public static final int ysf_recording_alert=0x7f080ea3;

	public static final int ysf_recording_background=0x7f080ea4;

	public static final int ysf_recording_cancel=0x7f080ea5;

	public static final int ysf_recording_mic=0x7f080ea6;

	public static final int ysf_scrollbar_handle_holo_dark=0x7f080ea7;

	public static final int ysf_session_list_entrance_left=0x7f080ea8;

	public static final int ysf_session_list_entrance_right=0x7f080ea9;

	public static final int ysf_sticker_button_background_normal_layer_list=0x7f080eaa;

	public static final int ysf_sticker_button_background_pressed_layer_list=0x7f080eab;

	public static final int ysf_theme_button_shape=0x7f080eac;

	public static final int ysf_title_bar_back_icon=0x7f080ead;

	public static final int ysf_title_bar_back_icon_white=0x7f080eae;

	public static final int ysf_title_bar_back_selector=0x7f080eaf;

	public static final int ysf_title_bar_bg=0x7f080eb0;

	public static final int ysf_title_bar_bg_black=0x7f080eb1;

	public static final int ysf_unsupport_mime_type=0x7f080eb2;

	public static final int ysf_video_capture_start_btn=0x7f080eb3;

	public static final int ysf_video_capture_stop_btn=0x7f080eb4;

	public static final int ysf_video_play_icon=0x7f080eb5;

	public static final int ysf_video_play_icon_pressed=0x7f080eb6;

	public static final int ysf_video_play_icon_selector=0x7f080eb7;

	public static final int ysf_video_progress_back=0x7f080eb8;

	public static final int ysf_view_pager_indicator_selector=0x7f080eb9;

	public static final int ysf_watch_video_download_progress_background=0x7f080eba;

	public static final int ysf_watch_video_download_progress_foreground=0x7f080ebb;

	/**
	 * Three work-sheet entries, 0x7f080ebc to 0x7f080ebe, close the ysf_ block.
	 */
	public static final int ysf_work_sheet_priority_urgent=0x7f080ebc;

	public static final int ysf_work_sheet_priority_very_urgent=0x7f080ebd;

	public static final int ysf_work_sheet_unread_indicator=0x7f080ebe;

	/**
	 * Sorting by name puts this sharing icon far from the other sharing icons near the top of the
	 * class, whose names begin with letters earlier in the alphabet.
	 */
	public static final int zone_sharing_normal=0x7f080ebf;

	public static final int zuopin_icon_pause=0x7f080ec0;

	/**
	 * The last and highest constant, entry 358 counted from zero: 0x7f080d5b + 0x166 = 0x7f080ec1,
	 * which confirms the +1 step runs without a gap across the whole class.
	 */
	public static final int zuopin_icon_play=0x7f080ec1;

	/**
	 * Private and empty, so the class cannot be instantiated from outside, and every field is
	 * reached statically.
	 */
	private R$drawable() {}

}
