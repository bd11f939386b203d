/*
 * Holds 330 named int constants, running from 0x7f091a9f up to 0x7f091be8, that other code passes
 * around in place of the names themselves. Each constant is static final with a literal
 * initializer, so the Java compiler copies the value into every class that reads it, and a change
 * here only reaches those callers once they are recompiled. The values rise by exactly one from
 * each entry to the next while the names run in character-code order, so there are no gaps and no
 * two constants share a value. The class has no state and no behaviour beyond these constants.
 */
package com.prilavex.peiyin;

/**
 * Final, so no subclass can exist; the dollar sign is a legal identifier character in Java, so
 * source refers to these constants as R$id.name exactly as written.
 */
public final class R$id {
	/**
	 * The first and lowest value: in decimal it is 2130706432 plus 596639, that is 2131303071,
	 * which is how it appears when printed as a plain int; being below 0x80000000, it and every
	 * later value here stay positive as a signed int.
	 */
	public static final int ysf_holder_bubble_list_line = 0x7f091a9f;
	/**
	 * One more than the entry above: 0x9f plus 1 carries into the next hex digit to give 0xa0, the
	 * same step of one that holds between each pair of neighbouring entries down to the last.
	 */
	public static final int ysf_holder_bubble_node_line = 0x7f091aa0;
	public static final int ysf_holder_bubble_node_title_line = 0x7f091aa1;
	public static final int ysf_holder_card_container = 0x7f091aa2;
	public static final int ysf_holder_card_divider = 0x7f091aa3;
	public static final int ysf_holder_card_layout = 0x7f091aa4;
	public static final int ysf_holder_product_item_content = 0x7f091aa5;

	/**
	 * The blank line above changes nothing: the step from ysf_holder_product_item_content
	 * (0x7f091aa5) to this entry (0x7f091aa6) is still one, so spacing in the list carries no
	 * meaning.
	 */
	public static final int ysf_holder_product_list_line = 0x7f091aa6;
	/**
	 * ysf_hs_quick_scroller sorts before ysf_hsl_recommend because at the first differing
	 * character the underscore (code 0x5F) is lower than the letter l (0x6C).
	 */
	public static final int ysf_hs_quick_scroller = 0x7f091aa7;
	public static final int ysf_hsl_recommend = 0x7f091aa8;
	/**
	 * Because the values are consecutive from the first entry, a value's position is its offset
	 * from 0x7f091a9f: here 0x7f091aa9 minus 0x7f091a9f is 10, so this is the eleventh constant,
	 * counting ysf_holder_bubble_list_line as the first.
	 */
	public static final int ysf_im_dialog_product_list_line = 0x7f091aa9;
	public static final int ysf_image_preview_image = 0x7f091aaa;
	public static final int ysf_image_preview_progress = 0x7f091aab;
	public static final int ysf_image_preview_view_pager = 0x7f091aac;
	public static final int ysf_image_view = 0x7f091aad;
	public static final int ysf_item_bot_product_info_parent = 0x7f091aae;
	/**
	 * This name contains a capital letter and still sits before ysf_iv_activity_img, because
	 * uppercase P (0x50) has a lower code than lowercase a (0x61); the ordering compares character
	 * codes, not letters case-blind, so look names up with that in mind.
	 */
	public static final int ysf_iv_Photo = 0x7f091aaf;
	public static final int ysf_iv_activity_img = 0x7f091ab0;
	public static final int ysf_iv_bot_product_detail_img = 0x7f091ab1;
	public static final int ysf_iv_capture_cancel = 0x7f091ab2;
	public static final int ysf_iv_capture_send = 0x7f091ab3;
	public static final int ysf_iv_capture_video_finish = 0x7f091ab4;
	public static final int ysf_iv_delete = 0x7f091ab5;
	public static final int ysf_iv_dialog_product_list_close = 0x7f091ab6;
	public static final int ysf_iv_file_icon = 0x7f091ab7;
	public static final int ysf_iv_goods_img = 0x7f091ab8;
	public static final int ysf_iv_item_bot_product_shop_img = 0x7f091ab9;
	public static final int ysf_iv_item_recommend_empty = 0x7f091aba;
	public static final int ysf_iv_item_recommend_img = 0x7f091abb;
	public static final int ysf_iv_item_work_sheet_list_urge = 0x7f091abc;
	public static final int ysf_iv_leave_msg_info_arrow = 0x7f091abd;
	public static final int ysf_iv_leave_msg_video_tag = 0x7f091abe;
	public static final int ysf_iv_logistic_icon = 0x7f091abf;
	public static final int ysf_iv_media_selection = 0x7f091ac0;
	public static final int ysf_iv_refresh_loading_anim = 0x7f091ac1;
	public static final int ysf_iv_refund_state_icon = 0x7f091ac2;
	public static final int ysf_iv_title_bar_avatar = 0x7f091ac3;
	public static final int ysf_iv_title_bar_right_btn = 0x7f091ac4;
	public static final int ysf_iv_type = 0x7f091ac5;
	public static final int ysf_iv_video_progress_btn = 0x7f091ac6;
	public static final int ysf_iv_video_select = 0x7f091ac7;
	public static final int ysf_iv_watch_pic_and_video_start = 0x7f091ac8;
	public static final int ysf_iv_watch_video_finish = 0x7f091ac9;
	public static final int ysf_iv_work_sheet_info_arrow = 0x7f091aca;
	/**
	 * Each field is static final with a constant initializer, so it is a constant expression and
	 * may serve as a case label in a switch; since all values differ, no two such labels can
	 * clash.
	 */
	public static final int ysf_layout_info = 0x7f091acb;
	public static final int ysf_layout_item_root = 0x7f091acc;
	public static final int ysf_leave_message_close = 0x7f091acd;
	public static final int ysf_leave_message_done = 0x7f091ace;
	public static final int ysf_leave_message_success_close = 0x7f091acf;
	public static final int ysf_leave_message_text = 0x7f091ad0;
	/**
	 * Names sharing a prefix such as ysf_ll_ sit side by side only because of the character-code
	 * ordering; nothing in the class groups them, and each remains an independent constant with
	 * its own value.
	 */
	public static final int ysf_ll_action_list_action_container = 0x7f091ad1;
	public static final int ysf_ll_bot_product_shop_parent = 0x7f091ad2;
	public static final int ysf_ll_btn_parent = 0x7f091ad3;
	public static final int ysf_ll_dialog_product_list_content = 0x7f091ad4;
	public static final int ysf_ll_dialog_product_list_tab_parent = 0x7f091ad5;
	public static final int ysf_ll_evaluation_bubble_remark_parent = 0x7f091ad6;
	public static final int ysf_ll_evaluation_dialog_remark_parent = 0x7f091ad7;
	public static final int ysf_ll_evaluator_bubble_solve_parent = 0x7f091ad8;
	public static final int ysf_ll_evaluator_dialog_solve_parent = 0x7f091ad9;
	public static final int ysf_ll_holder_bubble_list_parent = 0x7f091ada;
	public static final int ysf_ll_holder_bubble_node_parent = 0x7f091adb;
	public static final int ysf_ll_leave_msg_field_parent = 0x7f091adc;
	public static final int ysf_ll_leave_msg_item_parent = 0x7f091add;
	public static final int ysf_ll_message_item_body_parent = 0x7f091ade;

	public static final int ysf_ll_message_item_quick_container = 0x7f091adf;
	public static final int ysf_ll_mix_reply_question_container = 0x7f091ae0;
	public static final int ysf_ll_msg_event_base_btn_parent = 0x7f091ae1;
	public static final int ysf_ll_order_detail_order_container = 0x7f091ae2;
	public static final int ysf_ll_order_detail_order_item_container = 0x7f091ae3;
	public static final int ysf_ll_product_price_and_count_parent = 0x7f091ae4;
	public static final int ysf_ll_recommend_parent = 0x7f091ae5;
	public static final int ysf_ll_refund_item_container = 0x7f091ae6;
	public static final int ysf_ll_vh_leave_msg_parent = 0x7f091ae7;
	public static final int ysf_ll_work_sheet_annex_item_parent = 0x7f091ae8;

	public static final int ysf_ll_work_sheet_annex_parent = 0x7f091ae9;
	public static final int ysf_ll_work_sheet_custom_field_parent = 0x7f091aea;
	public static final int ysf_ll_work_sheet_field_btn_parent = 0x7f091aeb;
	public static final int ysf_ll_work_sheet_field_parent = 0x7f091aec;
	public static final int ysf_ll_work_sheet_item_parent = 0x7f091aed;
	public static final int ysf_ll_work_sheet_record_parent = 0x7f091aee;
	public static final int ysf_ll_work_sheet_state = 0x7f091aef;
	public static final int ysf_ll_work_sheet_submit_success_parent = 0x7f091af0;
	public static final int ysf_ll_work_sheet_work_item_multiline_parent = 0x7f091af1;
	public static final int ysf_logistic_line = 0x7f091af2;
	public static final int ysf_logistic_more_layout = 0x7f091af3;
	public static final int ysf_logistic_more_text = 0x7f091af4;
	public static final int ysf_logistic_transport_info = 0x7f091af5;
	public static final int ysf_lv_bot_list = 0x7f091af6;
	public static final int ysf_lv_leave_msg_field_select = 0x7f091af7;
	public static final int ysf_lv_pick_file_list = 0x7f091af8;
	public static final int ysf_lv_work_sheet_field_select = 0x7f091af9;
	public static final int ysf_media_thumbnail = 0x7f091afa;
	public static final int ysf_message_form_expand = 0x7f091afb;
	public static final int ysf_message_form_item_error = 0x7f091afc;
	public static final int ysf_message_form_item_image_delete = 0x7f091afd;
	public static final int ysf_message_form_item_image_layout = 0x7f091afe;
	/**
	 * Here the low hex digits roll over from 0x7f091aff to 0x7f091b00 on the next entry, a carry
	 * across two digits, yet in decimal the step is still one, 2131303167 to 2131303168.
	 */
	public static final int ysf_message_form_item_image_name = 0x7f091aff;
	public static final int ysf_message_form_item_image_select = 0x7f091b00;
	public static final int ysf_message_form_item_image_size = 0x7f091b01;
	public static final int ysf_message_form_item_input_edit = 0x7f091b02;
	public static final int ysf_message_form_item_label = 0x7f091b03;
	public static final int ysf_message_form_item_required = 0x7f091b04;
	public static final int ysf_message_form_item_text_value = 0x7f091b05;
	public static final int ysf_message_form_request_container = 0x7f091b06;
	public static final int ysf_message_form_title = 0x7f091b07;
	public static final int ysf_message_form_window_close = 0x7f091b08;
	public static final int ysf_message_form_window_item_container = 0x7f091b09;
	public static final int ysf_message_form_window_placeholder = 0x7f091b0a;
	public static final int ysf_message_form_window_submit = 0x7f091b0b;
	public static final int ysf_message_form_window_title = 0x7f091b0c;
	public static final int ysf_message_item_alert = 0x7f091b0d;
	public static final int ysf_message_item_body = 0x7f091b0e;
	public static final int ysf_message_item_content = 0x7f091b0f;
	public static final int ysf_message_item_nickname = 0x7f091b10;
	public static final int ysf_message_item_notification_label = 0x7f091b11;
	public static final int ysf_message_item_portrait_left = 0x7f091b12;
	public static final int ysf_message_item_portrait_right = 0x7f091b13;
	public static final int ysf_message_item_progress = 0x7f091b14;
	public static final int ysf_message_item_separator_text = 0x7f091b15;
	public static final int ysf_message_item_time = 0x7f091b16;
	public static final int ysf_message_item_trash_icon = 0x7f091b17;
	public static final int ysf_message_item_trash_tips = 0x7f091b18;
	public static final int ysf_message_mix_container = 0x7f091b19;
	public static final int ysf_message_quick_entry_container = 0x7f091b1a;
	public static final int ysf_msl_leave_msg_parent = 0x7f091b1b;
	public static final int ysf_msl_work_sheet_parent = 0x7f091b1c;
	public static final int ysf_order_list_header_divider = 0x7f091b1d;
	public static final int ysf_order_list_order_header_content = 0x7f091b1e;
	public static final int ysf_order_status_action_container = 0x7f091b1f;
	/**
	 * ysf_original comes before ysf_originalLayout because a name that is a prefix of another
	 * sorts first; their values are 0x7f091b20 and 0x7f091b21.
	 */
	public static final int ysf_original = 0x7f091b20;
	public static final int ysf_originalLayout = 0x7f091b21;
	public static final int ysf_pager = 0x7f091b22;
	/**
	 * ysf_pb_msl_default_loading and ysf_tv_msl_default_loading, further down, share a suffix but
	 * hold unrelated values (0x7f091b23 and 0x7f091ba2), so matching on the tail of a name does
	 * not pick one constant.
	 */
	public static final int ysf_pb_msl_default_loading = 0x7f091b23;
	public static final int ysf_pb_video_progress_bar = 0x7f091b24;
	public static final int ysf_pl_work_sheet_list = 0x7f091b25;
	public static final int ysf_play_audio_mode_tip_close = 0x7f091b26;
	public static final int ysf_plv_bot_product_list_body = 0x7f091b27;
	public static final int ysf_product_content = 0x7f091b28;
	public static final int ysf_product_description = 0x7f091b29;
	public static final int ysf_product_image = 0x7f091b2a;
	public static final int ysf_product_note = 0x7f091b2b;
	public static final int ysf_product_order_status = 0x7f091b2c;
	public static final int ysf_product_price = 0x7f091b2d;
	public static final int ysf_product_sku = 0x7f091b2e;
	public static final int ysf_product_tags = 0x7f091b2f;
	public static final int ysf_product_title = 0x7f091b30;
	public static final int ysf_progress_btn = 0x7f091b31;
	public static final int ysf_progress_dialog_message = 0x7f091b32;
	public static final int ysf_progress_dialog_progress = 0x7f091b33;
	public static final int ysf_ptl_bot_product_list_parent = 0x7f091b34;
	public static final int ysf_ptl_work_sheet_list_parent = 0x7f091b35;
	public static final int ysf_ptr_footer = 0x7f091b36;
	public static final int ysf_ptr_footer_loading_icon = 0x7f091b37;
	public static final int ysf_ptr_footer_pull_icon = 0x7f091b38;
	public static final int ysf_ptr_footer_state_hint = 0x7f091b39;
	public static final int ysf_ptr_header = 0x7f091b3a;
	public static final int ysf_ptr_header_pull_icon = 0x7f091b3b;
	public static final int ysf_ptr_header_refreshing_icon = 0x7f091b3c;
	public static final int ysf_ptr_header_state_hint = 0x7f091b3d;
	public static final int ysf_ptr_layout_bot_list = 0x7f091b3e;
	public static final int ysf_quick_entry_icon = 0x7f091b3f;
	public static final int ysf_quick_entry_text = 0x7f091b40;
	public static final int ysf_quick_reply_list_view = 0x7f091b41;
	public static final int ysf_recording_cancel_indicator = 0x7f091b42;
	public static final int ysf_recording_count_down_label = 0x7f091b43;
	public static final int ysf_recording_view_mic = 0x7f091b44;
	public static final int ysf_rl_evaluator_bubble_btn_parent = 0x7f091b45;
	public static final int ysf_rl_item_work_sheet_input = 0x7f091b46;
	public static final int ysf_robot_evaluate_layout = 0x7f091b47;
	public static final int ysf_robot_evaluate_useful = 0x7f091b48;
	public static final int ysf_robot_evaluate_useful_text = 0x7f091b49;
	public static final int ysf_robot_evaluate_useless = 0x7f091b4a;
	public static final int ysf_robot_evaluate_useless_text = 0x7f091b4b;
	public static final int ysf_robot_evaluation_content = 0x7f091b4c;
	public static final int ysf_selected_album = 0x7f091b4d;
	public static final int ysf_session_list_entrance = 0x7f091b4e;
	public static final int ysf_size = 0x7f091b4f;
	public static final int ysf_sl_evaluator_dialog_parent = 0x7f091b50;
	public static final int ysf_sl_work_sheet_list_parent = 0x7f091b51;
	public static final int ysf_tag_text = 0x7f091b52;
	public static final int ysf_title_bar = 0x7f091b53;
	public static final int ysf_title_bar_actions_layout = 0x7f091b54;
	public static final int ysf_title_bar_back_area = 0x7f091b55;
	public static final int ysf_title_bar_back_view = 0x7f091b56;
	public static final int ysf_title_bar_title = 0x7f091b57;
	public static final int ysf_toolbar = 0x7f091b58;
	public static final int ysf_top_toolbar = 0x7f091b59;
	public static final int ysf_translate_cancel_button = 0x7f091b5a;
	public static final int ysf_translated_text = 0x7f091b5b;
	public static final int ysf_tv_action_list_label = 0x7f091b5c;
	public static final int ysf_tv_activity_label = 0x7f091b5d;
	public static final int ysf_tv_bot_list_title = 0x7f091b5e;
	public static final int ysf_tv_bot_product_detail_info = 0x7f091b5f;
	public static final int ysf_tv_bot_product_detail_money = 0x7f091b60;
	public static final int ysf_tv_bot_product_detail_sku = 0x7f091b61;
	public static final int ysf_tv_bot_product_detail_status = 0x7f091b62;
	public static final int ysf_tv_bot_product_detail_title = 0x7f091b63;
	public static final int ysf_tv_bot_product_list_empty = 0x7f091b64;
	public static final int ysf_tv_detail = 0x7f091b65;
	public static final int ysf_tv_dialog_bot_product_detail_cancel = 0x7f091b66;
	public static final int ysf_tv_dialog_bot_product_detail_done = 0x7f091b67;
	public static final int ysf_tv_dialog_message = 0x7f091b68;
	public static final int ysf_tv_dialog_product_list_empty = 0x7f091b69;
	/**
	 * The four tab constants run 0x7f091b6a to 0x7f091b6d in step, so in these values tab1 plus 3
	 * equals tab4; such arithmetic holds only while no other name sorts between them, whereas
	 * referring to each by name does not depend on it.
	 */
	public static final int ysf_tv_dialog_product_list_tab1 = 0x7f091b6a;
	public static final int ysf_tv_dialog_product_list_tab2 = 0x7f091b6b;
	public static final int ysf_tv_dialog_product_list_tab3 = 0x7f091b6c;
	public static final int ysf_tv_dialog_product_list_tab4 = 0x7f091b6d;
	public static final int ysf_tv_dialog_product_list_title = 0x7f091b6e;
	public static final int ysf_tv_dialog_title = 0x7f091b6f;
	/**
	 * Three near-identical names follow, this one, ysf_tv_evaluator_remark_word_count and
	 * ysf_tv_evaluator_remark_word_count_bubble, with values 0x7f091b70, 0x7f091b74 and
	 * 0x7f091b75; they are distinct constants and cannot stand in for one another.
	 */
	public static final int ysf_tv_evaluator_bubble_remark_word_count = 0x7f091b70;
	public static final int ysf_tv_evaluator_bubble_select_score = 0x7f091b71;
	public static final int ysf_tv_evaluator_bubble_solve = 0x7f091b72;
	public static final int ysf_tv_evaluator_bubble_unsolve = 0x7f091b73;
	public static final int ysf_tv_evaluator_remark_word_count = 0x7f091b74;
	public static final int ysf_tv_evaluator_remark_word_count_bubble = 0x7f091b75;
	public static final int ysf_tv_evaluator_select_score = 0x7f091b76;
	public static final int ysf_tv_evaluator_solve = 0x7f091b77;
	public static final int ysf_tv_evaluator_unsolve = 0x7f091b78;
	public static final int ysf_tv_faq_list_item = 0x7f091b79;
	public static final int ysf_tv_file_pick_back = 0x7f091b7a;
	public static final int ysf_tv_goods_count = 0x7f091b7b;
	public static final int ysf_tv_goods_name = 0x7f091b7c;
	public static final int ysf_tv_goods_price = 0x7f091b7d;
	public static final int ysf_tv_goods_sku = 0x7f091b7e;

	public static final int ysf_tv_goods_state = 0x7f091b7f;
	public static final int ysf_tv_holder_bubble_list_empty = 0x7f091b80;
	public static final int ysf_tv_holder_bubble_list_more = 0x7f091b81;
	public static final int ysf_tv_holder_bubble_list_title = 0x7f091b82;
	public static final int ysf_tv_holder_bubble_node_desc = 0x7f091b83;
	public static final int ysf_tv_holder_bubble_node_more = 0x7f091b84;
	public static final int ysf_tv_holder_bubble_node_title = 0x7f091b85;
	public static final int ysf_tv_holder_drawer_list = 0x7f091b86;
	public static final int ysf_tv_holder_product_item_reselect = 0x7f091b87;
	public static final int ysf_tv_holder_video_shadow = 0x7f091b88;
	public static final int ysf_tv_item_bot_product_shop_name = 0x7f091b89;
	public static final int ysf_tv_item_bot_product_sub_title = 0x7f091b8a;
	public static final int ysf_tv_item_node_desc = 0x7f091b8b;
	public static final int ysf_tv_item_node_icon = 0x7f091b8c;
	public static final int ysf_tv_item_node_line = 0x7f091b8d;
	public static final int ysf_tv_item_node_title = 0x7f091b8e;
	/**
	 * attr1 and attr2 are adjacent values, 0x7f091b8f and 0x7f091b90, because their names differ
	 * only in the last digit and nothing sorts between them.
	 */
	public static final int ysf_tv_item_recommend_attr1 = 0x7f091b8f;
	public static final int ysf_tv_item_recommend_attr2 = 0x7f091b90;
	public static final int ysf_tv_item_recommend_title = 0x7f091b91;
	public static final int ysf_tv_item_vh_leave_msg_msg_name = 0x7f091b92;
	public static final int ysf_tv_item_vh_leave_msg_msg_value = 0x7f091b93;
	public static final int ysf_tv_item_work_sheet_label = 0x7f091b94;
	public static final int ysf_tv_leave_msg_field_close = 0x7f091b95;
	public static final int ysf_tv_leave_msg_field_title = 0x7f091b96;
	public static final int ysf_tv_leave_msg_hint = 0x7f091b97;
	public static final int ysf_tv_leave_msg_info_label = 0x7f091b98;
	public static final int ysf_tv_leave_msg_info_value = 0x7f091b99;
	public static final int ysf_tv_leave_msg_local_label = 0x7f091b9a;
	public static final int ysf_tv_logistic_label = 0x7f091b9b;
	public static final int ysf_tv_logistic_title = 0x7f091b9c;
	public static final int ysf_tv_logistic_transport_message = 0x7f091b9d;
	public static final int ysf_tv_logistic_transport_time = 0x7f091b9e;
	public static final int ysf_tv_mix_reply_label = 0x7f091b9f;
	public static final int ysf_tv_msg_event_base_title = 0x7f091ba0;
	public static final int ysf_tv_msg_item_withdrawal_text = 0x7f091ba1;
	public static final int ysf_tv_msl_default_loading = 0x7f091ba2;
	public static final int ysf_tv_msl_error_info = 0x7f091ba3;
	public static final int ysf_tv_msl_network_error = 0x7f091ba4;
	public static final int ysf_tv_name = 0x7f091ba5;
	public static final int ysf_tv_network_error_pic = 0x7f091ba6;
	public static final int ysf_tv_order_detail_address = 0x7f091ba7;
	public static final int ysf_tv_order_detail_label = 0x7f091ba8;
	public static final int ysf_tv_order_detail_order = 0x7f091ba9;
	public static final int ysf_tv_order_detail_person = 0x7f091baa;
	public static final int ysf_tv_order_detail_status = 0x7f091bab;
	public static final int ysf_tv_order_shop_name = 0x7f091bac;
	public static final int ysf_tv_order_state = 0x7f091bad;
	public static final int ysf_tv_order_status_label = 0x7f091bae;
	public static final int ysf_tv_popup_video_save = 0x7f091baf;
	public static final int ysf_tv_popup_video_voice = 0x7f091bb0;
	public static final int ysf_tv_product_activity = 0x7f091bb1;
	public static final int ysf_tv_product_count = 0x7f091bb2;
	public static final int ysf_tv_product_number = 0x7f091bb3;
	public static final int ysf_tv_product_pay_money = 0x7f091bb4;
	public static final int ysf_tv_product_tags_text = 0x7f091bb5;
	public static final int ysf_tv_product_time = 0x7f091bb6;
	public static final int ysf_tv_radio_btn_title = 0x7f091bb7;
	public static final int ysf_tv_refund_label = 0x7f091bb8;
	public static final int ysf_tv_refund_state = 0x7f091bb9;
	/**
	 * ysf_tv_title_bar_right_btn differs from ysf_iv_title_bar_right_btn by a single letter, yet
	 * their values are far apart (0x7f091bba against 0x7f091ac4), since position follows the whole
	 * name in code order.
	 */
	public static final int ysf_tv_title_bar_right_btn = 0x7f091bba;
	public static final int ysf_tv_video_progress_second = 0x7f091bbb;
	public static final int ysf_tv_watch_video_save = 0x7f091bbc;
	public static final int ysf_tv_watch_video_save_cancel = 0x7f091bbd;
	public static final int ysf_tv_work_sheet_annex = 0x7f091bbe;
	public static final int ysf_tv_work_sheet_annex_empty = 0x7f091bbf;
	public static final int ysf_tv_work_sheet_annex_label = 0x7f091bc0;
	public static final int ysf_tv_work_sheet_creator = 0x7f091bc1;
	public static final int ysf_tv_work_sheet_detail_custom_field = 0x7f091bc2;
	public static final int ysf_tv_work_sheet_detail_custom_field_tag = 0x7f091bc3;
	public static final int ysf_tv_work_sheet_detail_id = 0x7f091bc4;
	public static final int ysf_tv_work_sheet_detail_id_tag = 0x7f091bc5;
	public static final int ysf_tv_work_sheet_detail_record_operator = 0x7f091bc6;
	public static final int ysf_tv_work_sheet_detail_record_people = 0x7f091bc7;
	public static final int ysf_tv_work_sheet_detail_record_time = 0x7f091bc8;
	public static final int ysf_tv_work_sheet_detail_type = 0x7f091bc9;
	public static final int ysf_tv_work_sheet_detail_type_tag = 0x7f091bca;
	public static final int ysf_tv_work_sheet_field_close = 0x7f091bcb;
	public static final int ysf_tv_work_sheet_field_title = 0x7f091bcc;
	public static final int ysf_tv_work_sheet_item_multiline_count = 0x7f091bcd;
	public static final int ysf_tv_work_sheet_list_empty = 0x7f091bce;
	public static final int ysf_tv_work_sheet_list_total = 0x7f091bcf;
	public static final int ysf_tv_work_sheet_state = 0x7f091bd0;
	public static final int ysf_tv_work_sheet_submit_success_label = 0x7f091bd1;
	public static final int ysf_tv_work_sheet_time = 0x7f091bd2;
	public static final int ysf_tv_work_sheet_tip = 0x7f091bd3;
	public static final int ysf_tv_work_sheet_title = 0x7f091bd4;
	public static final int ysf_v_order_list_goods_divider = 0x7f091bd5;

	/**
	 * ysf_v_order_list_goods_divider sorts just before this name because the underscore (0x5F) is
	 * lower than h (0x68), and across the blank line the value still climbs by one, 0x7f091bd5 to
	 * 0x7f091bd6.
	 */
	public static final int ysf_vh_leave_msg_local_parent = 0x7f091bd6;
	public static final int ysf_vh_work_sheet_submit_success_item_parent = 0x7f091bd7;
	public static final int ysf_video_duration = 0x7f091bd8;
	public static final int ysf_video_play_button = 0x7f091bd9;
	public static final int ysf_view_evaluator_shadow = 0x7f091bda;
	public static final int ysf_view_product_order_line = 0x7f091bdb;
	public static final int ysf_vp_dialog_product_list = 0x7f091bdc;
	public static final int ysf_vp_watch_img = 0x7f091bdd;
	public static final int ysf_watch_pic_and_video_imageView = 0x7f091bde;
	public static final int ysf_watch_picture_view_pager = 0x7f091bdf;
	public static final int ysf_watch_video_download_parent = 0x7f091be0;
	public static final int ysf_work_sheet_close = 0x7f091be1;
	public static final int ysf_work_sheet_done = 0x7f091be2;
	/**
	 * The first name without the ysf_ prefix; it follows ysf_work_sheet_done (0x7f091be2) because
	 * z sorts after y, and it takes the next value, 0x7f091be3.
	 */
	public static final int zan_anim_image = 0x7f091be3;
	public static final int zan_image = 0x7f091be4;
	public static final int zan_layout = 0x7f091be5;
	public static final int zan_num_text = 0x7f091be6;
	public static final int zero_corner_chip = 0x7f091be7;
	/**
	 * Holds the highest value, 0x7f091be8, which is decimal 2131303400; subtracting the first
	 * value, 2131303071, leaves 329, so the class covers 330 consecutive values with none skipped.
	 */
	public static final int zoom = 0x7f091be8;

	/**
	 * Declaring this private constructor stops the compiler from adding a public default one, so
	 * no instance can be made from outside; together with the final class it leaves R$id as a
	 * holder of static constants only, and its empty body does nothing even if invoked.
	 */
	private R$id() {}
}
