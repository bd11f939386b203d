/*
 * Maps each view or layout name in the `layout_path` to `mLayoutStandard` range to a unique `int`
 * identifier. Every field is a `public static final int` set to a hex literal, so each one is a
 * compile-time constant. The Java compiler copies such constants into every class that reads them,
 * rather than fetching them from this class at run time. There is no shared mutable state and no
 * call order to respect. The 454 values form one unbroken run that rises by exactly one per field,
 * in the same order as the field names.
 */
package com.prilavex.peiyin;

/*
* This file is an excerpt of a larger generated class. It holds one section of the
* resource identifier constants for layout and view ids, from layout_path through mLayoutStandard.
*/
public final class R$id {

        /**
         * Starts the run at 0x7f090928 (decimal 2131298600). The field at zero-based position n in
         * the declaration order holds 0x7f090928 plus n. Because the value is a compile-time
         * constant, any class that already uses it keeps the old number until that class is
         * recompiled as well.
         */
        public static final int layout_path=0x7f090928;

        public static final int layout_pay_album_svip=0x7f090929;

        public static final int layout_pay_way=0x7f09092a;

        public static final int layout_personhome_bottom=0x7f09092b;

        /**
         * Shows the position rule on a small case. `layout_pic` is the fifth field, so n is 4 and
         * the value is 0x7f090928 + 4 = 0x7f09092c, which matches the literal. A value that breaks
         * this rule means the field is out of step with its neighbours.
         */
        public static final int layout_pic=0x7f09092c;

        public static final int layout_placeholder=0x7f09092d;

        public static final int layout_plan=0x7f09092e;

        public static final int layout_player_control=0x7f09092f;

        public static final int layout_point=0x7f090930;

        public static final int layout_pop_content=0x7f090931;

        public static final int layout_popup=0x7f090932;

        public static final int layout_power_wrapper=0x7f090933;

        public static final int layout_praise_comment=0x7f090934;

        public static final int layout_pre_choose=0x7f090935;

        public static final int layout_prepare=0x7f090936;

        /**
         * Field names are in case-sensitive character order, not dictionary order. Here
         * `layout_prepare` comes before `layout_preschool` because 'p' (0x70) is less than 's'
         * (0x73) at the first differing character, and the values follow that order: 0x7f090936
         * then 0x7f090937.
         */
        public static final int layout_preschool=0x7f090937;

        public static final int layout_preview=0x7f090938;

        public static final int layout_preview_button=0x7f090939;

        public static final int layout_preview_sound=0x7f09093a;

        public static final int layout_price=0x7f09093b;

        public static final int layout_primary=0x7f09093c;

        public static final int layout_privacy_protect=0x7f09093d;

        public static final int layout_private_msg=0x7f09093e;

        public static final int layout_progress=0x7f09093f;

        /**
         * The low hex digit carries over here with no gap. `layout_progress` is 0x7f09093f and
         * `layout_protect_eyes` is 0x7f090940, a difference of exactly one. Code that finds a
         * field's position by subtracting the first value still gets a correct answer across such
         * carries.
         */
        public static final int layout_protect_eyes=0x7f090940;

        public static final int layout_protocol=0x7f090941;

        public static final int layout_publish=0x7f090942;

        public static final int layout_qq=0x7f090943;

        public static final int layout_question=0x7f090944;

        public static final int layout_quiz=0x7f090945;

        public static final int layout_rank=0x7f090946;

        public static final int layout_ranking=0x7f090947;

        public static final int layout_re_connect_im=0x7f090948;

        public static final int layout_re_evaluate=0x7f090949;

        public static final int layout_read=0x7f09094a;

        public static final int layout_recharge=0x7f09094b;

        public static final int layout_refresh=0x7f09094c;

        public static final int layout_region=0x7f09094d;

        public static final int layout_reply=0x7f09094e;

        public static final int layout_report=0x7f09094f;

        public static final int layout_result=0x7f090950;

        public static final int layout_reward=0x7f090951;

        public static final int layout_right_detail=0x7f090952;

        public static final int layout_right_title=0x7f090953;

        /**
         * `layout_role_a`, `layout_role_all` and `layout_role_b` take 0x7f090954, 0x7f090955 and
         * 0x7f090956. A name that is a prefix of another sorts first, which is why `layout_role_a`
         * comes before `layout_role_all`. At the next differing character, 'a' sorts before 'b'.
         */
        public static final int layout_role_a=0x7f090954;

        public static final int layout_role_all=0x7f090955;

        public static final int layout_role_b=0x7f090956;

        public static final int layout_root=0x7f090957;

        public static final int layout_root_detail=0x7f090958;

        public static final int layout_root_hasjoin_item=0x7f090959;

        public static final int layout_root_notice_imgroup=0x7f09095a;

        public static final int layout_root_test=0x7f09095b;

        public static final int layout_rotate_wheel=0x7f09095c;

        public static final int layout_save=0x7f09095d;

        public static final int layout_scale_wheel=0x7f09095e;

        public static final int layout_school=0x7f09095f;

        public static final int layout_school_name=0x7f090960;

        public static final int layout_score=0x7f090961;

        public static final int layout_score_bg=0x7f090962;

        /**
         * `layout_score_test_1` and `layout_score_test_2` differ only in their last digit and hold
         * neighbouring values, 0x7f090963 and 0x7f090964. Digits sort by character code, so a
         * tenth entry ending in "10" would sort between "1" and "2", not after "9".
         */
        public static final int layout_score_test_1=0x7f090963;

        public static final int layout_score_test_2=0x7f090964;

        public static final int layout_score_visible=0x7f090965;

        public static final int layout_scr_bottom=0x7f090966;

        public static final int layout_search=0x7f090967;

        public static final int layout_search_type=0x7f090968;

        public static final int layout_section=0x7f090969;

        public static final int layout_see_week_rank=0x7f09096a;

        public static final int layout_select=0x7f09096b;

        public static final int layout_select_picture=0x7f09096c;

        public static final int layout_sentence=0x7f09096d;

        public static final int layout_sentence_review=0x7f09096e;

        public static final int layout_setting=0x7f09096f;

        public static final int layout_share=0x7f090970;

        public static final int layout_share_ding=0x7f090971;

        public static final int layout_share_friend_circle=0x7f090972;

        public static final int layout_share_more=0x7f090973;

        public static final int layout_share_pic=0x7f090974;

        public static final int layout_share_qq=0x7f090975;

        public static final int layout_share_qzone=0x7f090976;

        public static final int layout_share_url=0x7f090977;

        public static final int layout_share_wechat=0x7f090978;

        public static final int layout_show_four=0x7f090979;

        public static final int layout_show_off=0x7f09097a;

        public static final int layout_show_vip_power=0x7f09097b;

        public static final int layout_show_visible=0x7f09097c;

        public static final int layout_sign_album=0x7f09097d;

        public static final int layout_sign_detail=0x7f09097e;

        public static final int layout_signature=0x7f09097f;

        public static final int layout_single_press=0x7f090980;

        public static final int layout_sold_out=0x7f090981;

        public static final int layout_sort=0x7f090982;

        public static final int layout_sort_filter=0x7f090983;

        public static final int layout_speak_practice=0x7f090984;

        public static final int layout_speed=0x7f090985;

        public static final int layout_srt=0x7f090986;

        public static final int layout_star=0x7f090987;

        /**
         * The three `layout_star_group` fields hold the neighbouring values 0x7f090988, 0x7f090989
         * and 0x7f09098a. Code that loops from the first to the third by adding one relies on the
         * run being unbroken, which holds for these fields as declared.
         */
        public static final int layout_star_group1=0x7f090988;

        public static final int layout_star_group2=0x7f090989;

        public static final int layout_star_group3=0x7f09098a;

        public static final int layout_start_level=0x7f09098b;

        public static final int layout_start_time=0x7f09098c;

        public static final int layout_status=0x7f09098d;

        public static final int layout_step=0x7f09098e;

        public static final int layout_student_class_no_task=0x7f09098f;

        public static final int layout_subject=0x7f090990;

        public static final int layout_submit=0x7f090991;

        public static final int layout_subscribe=0x7f090992;

        public static final int layout_success=0x7f090993;

        public static final int layout_suport=0x7f090994;

        public static final int layout_sure=0x7f090995;

        public static final int layout_surplus=0x7f090996;

        public static final int layout_swipe_refresh=0x7f090997;

        public static final int layout_sync_practice=0x7f090998;

        public static final int layout_system=0x7f090999;

        public static final int layout_tab=0x7f09099a;

        public static final int layout_tag=0x7f09099b;

        public static final int layout_tags=0x7f09099c;

        public static final int layout_task=0x7f09099d;

        public static final int layout_task_desc=0x7f09099e;

        /**
         * `layout_tasks_empty` (0x7f09099f) sorts after `layout_task_desc` (0x7f09099e). At their
         * first differing character, '_' (0x5f) is less than 's' (0x73). The order shown comes
         * from character codes, not from grouping names by meaning.
         */
        public static final int layout_tasks_empty=0x7f09099f;

        /**
         * The value crosses from 0x...99f to 0x...9a0 here. The hex digit 'a' continues the count
         * right after '9', so the gap between these fields is still exactly one.
         */
        public static final int layout_teach_mode=0x7f0909a0;

        public static final int layout_teacher=0x7f0909a1;

        public static final int layout_teacher_class_no_task=0x7f0909a2;

        public static final int layout_teacher_commit=0x7f0909a3;

        public static final int layout_teacher_no_class=0x7f0909a4;

        public static final int layout_teenager_setting=0x7f0909a5;

        public static final int layout_test=0x7f0909a6;

        public static final int layout_test_mark=0x7f0909a7;

        public static final int layout_time=0x7f0909a8;

        public static final int layout_tip=0x7f0909a9;

        public static final int layout_title=0x7f0909aa;

        public static final int layout_title_cover=0x7f0909ab;

        public static final int layout_title_right=0x7f0909ac;

        public static final int layout_title_score=0x7f0909ad;

        public static final int layout_title_suggest=0x7f0909ae;

        public static final int layout_toast=0x7f0909af;

        public static final int layout_today_task=0x7f0909b0;

        public static final int layout_toolbar=0x7f0909b1;

        public static final int layout_top=0x7f0909b2;

        public static final int layout_top_view=0x7f0909b3;

        public static final int layout_transition=0x7f0909b4;

        public static final int layout_try_to_see=0x7f0909b5;

        public static final int layout_two_button=0x7f0909b6;

        public static final int layout_unit=0x7f0909b7;

        public static final int layout_university=0x7f0909b8;

        public static final int layout_unmaster_words=0x7f0909b9;

        public static final int layout_unmastered=0x7f0909ba;

        public static final int layout_use_mobile_network=0x7f0909bb;

        public static final int layout_user=0x7f0909bc;

        /**
         * `layout_userInfo` sorts before `layout_user_comment` because capital 'I' (0x49) has a
         * lower code than '_' (0x5f). Its position is 149, so the value is 0x7f090928 + 0x95 =
         * 0x7f0909bd, as written.
         */
        public static final int layout_userInfo=0x7f0909bd;

        public static final int layout_user_comment=0x7f0909be;

        public static final int layout_user_detail=0x7f0909bf;

        public static final int layout_user_show=0x7f0909c0;

        public static final int layout_validity=0x7f0909c1;

        public static final int layout_vertical=0x7f0909c2;

        public static final int layout_vertical_video=0x7f0909c3;

        public static final int layout_video=0x7f0909c4;

        public static final int layout_video_card=0x7f0909c5;

        public static final int layout_video_root=0x7f0909c6;

        public static final int layout_video_sharpness=0x7f0909c7;

        public static final int layout_video_subtitle=0x7f0909c8;

        public static final int layout_vip_open=0x7f0909c9;

        public static final int layout_vip_protocol=0x7f0909ca;

        public static final int layout_visitor=0x7f0909cb;

        public static final int layout_voice_practice=0x7f0909cc;

        public static final int layout_volume_expand=0x7f0909cd;

        public static final int layout_wait_give=0x7f0909ce;

        public static final int layout_wait_receive=0x7f0909cf;

        public static final int layout_warm_up=0x7f0909d0;

        public static final int layout_wechat=0x7f0909d1;

        public static final int layout_wechat_add=0x7f0909d2;

        public static final int layout_week=0x7f0909d3;

        public static final int layout_weibo=0x7f0909d4;

        public static final int layout_window=0x7f0909d5;

        public static final int layout_word=0x7f0909d6;

        public static final int layout_word_review=0x7f0909d7;

        public static final int layout_work=0x7f0909d8;

        public static final int layout_work_cover=0x7f0909d9;

        public static final int layout_wrong_detail=0x7f0909da;

        public static final int layout_wrong_question_detail=0x7f0909db;

        /**
         * `layout_wrong_question_detail_root` holds 0x7f0909dc, the highest value among the names
         * that begin with `layout_` followed by an underscore. `layoutimg` comes next because '_'
         * (0x5f) is less than 'i' (0x69).
         */
        public static final int layout_wrong_question_detail_root=0x7f0909dc;

        public static final int layoutimg=0x7f0909dd;

        /**
         * From this field the names no longer start with "layout", but the count goes on unbroken.
         * `lblVideoFileInfo` is at position 182 (0xb6), giving 0x7f090928 + 0xb6 = 0x7f0909de.
         */
        public static final int lblVideoFileInfo=0x7f0909de;

        public static final int lblVideoTimes=0x7f0909df;

        public static final int learnDetail=0x7f0909e0;

        public static final int learnDetailShadow=0x7f0909e1;

        public static final int learn_report=0x7f0909e2;

        public static final int learningWord=0x7f0909e3;

        public static final int left=0x7f0909e4;

        public static final int leftImage=0x7f0909e5;

        public static final int left_num=0x7f0909e6;

        public static final int lesson_name_text=0x7f0909e7;

        public static final int lesson_recycle=0x7f0909e8;

        public static final int lesson_title=0x7f0909e9;

        public static final int lesson_view_course=0x7f0909ea;

        public static final int level=0x7f0909eb;

        public static final int level_content=0x7f0909ec;

        public static final int level_image=0x7f0909ed;

        public static final int level_name=0x7f0909ee;

        public static final int lib_ui_statusbar_view=0x7f0909ef;

        public static final int lib_ui_translucent_view=0x7f0909f0;

        public static final int like_click=0x7f0909f1;

        public static final int limitnum_tv=0x7f0909f2;

        /**
         * `line` comes before `line1`, `line2` and `line3` because it is a prefix of each of them.
         * The digits '1' to '3' (0x31 to 0x33) come before any capital letter, so these four
         * fields take 0x7f0909f3 through 0x7f0909f6 before `lineBottom`.
         */
        public static final int line=0x7f0909f3;

        public static final int line1=0x7f0909f4;

        public static final int line2=0x7f0909f5;

        public static final int line3=0x7f0909f6;

        /**
         * `lineBottom` (0x7f0909f7) and `line_bottom` (0x7f0909fd) are separate fields with
         * separate values, even though their names differ only in case and an underscore. Each
         * capital letter sorts before '_', so every `lineX` name with a capital comes before any
         * `line_` name.
         */
        public static final int lineBottom=0x7f0909f7;

        public static final int lineEnd=0x7f0909f8;

        public static final int lineIndex=0x7f0909f9;

        public static final int lineMyName=0x7f0909fa;

        public static final int lineStart=0x7f0909fb;

        public static final int lineView=0x7f0909fc;

        public static final int line_bottom=0x7f0909fd;

        public static final int line_i=0x7f0909fe;

        public static final int line_indicator=0x7f0909ff;

        /**
         * The count reaches a new hex hundred here. The run steps from 0x7f0909ff to 0x7f090a00.
         * `line_left` is at position 216 (0xd8), and 0x928 + 0xd8 = 0xa00, so the position rule
         * still holds across this carry.
         */
        public static final int line_left=0x7f090a00;

        public static final int line_listen=0x7f090a01;

        public static final int line_mastered=0x7f090a02;

        public static final int line_middle=0x7f090a03;

        public static final int line_other_pay_way=0x7f090a04;

        public static final int line_pay_way=0x7f090a05;

        public static final int line_tab_circle=0x7f090a06;

        public static final int line_tab_follow=0x7f090a07;

        public static final int line_tab_show=0x7f090a08;

        public static final int line_text=0x7f090a09;

        public static final int line_top=0x7f090a0a;

        public static final int line_unmastered=0x7f090a0b;

        public static final int line_view=0x7f090a0c;

        /**
         * `linear`, `linearLayout`, `linearLayout2` and `linearLayout3` hold 0x7f090a0d through
         * 0x7f090a10. `linearLayout` comes before `linearLayout2` by the prefix rule.
         * `linear_add_vocabulary` follows all of them because capital 'L' (0x4c) sorts before '_'.
         */
        public static final int linear=0x7f090a0d;

        public static final int linearLayout=0x7f090a0e;

        public static final int linearLayout2=0x7f090a0f;

        public static final int linearLayout3=0x7f090a10;

        public static final int linear_add_vocabulary=0x7f090a11;

        public static final int linear_container=0x7f090a12;

        public static final int linear_options=0x7f090a13;

        public static final int link_image=0x7f090a14;

        public static final int list=0x7f090a15;

        public static final int listMode=0x7f090a16;

        public static final int listView=0x7f090a17;

        public static final int list_item=0x7f090a18;

        public static final int list_text_book=0x7f090a19;

        public static final int list_view=0x7f090a1a;

        public static final int liveView=0x7f090a1b;

        /**
         * `ll`, `ll1` and `ll2` are three separate constants with the neighbouring values
         * 0x7f090a1c, 0x7f090a1d and 0x7f090a1e. Two fields with different names never share a
         * value here, so using both in the same `switch` never produces a duplicate case label.
         */
        public static final int ll=0x7f090a1c;

        public static final int ll1=0x7f090a1d;

        public static final int ll2=0x7f090a1e;

        public static final int ll_activity=0x7f090a1f;

        public static final int ll_audio_record=0x7f090a20;

        public static final int ll_banner=0x7f090a21;

        public static final int ll_certificate=0x7f090a22;

        public static final int ll_cn=0x7f090a23;

        public static final int ll_comment=0x7f090a24;

        public static final int ll_container=0x7f090a25;

        public static final int ll_content=0x7f090a26;

        public static final int ll_dialog_bottom_container=0x7f090a27;

        public static final int ll_dialog_contanier=0x7f090a28;

        public static final int ll_dub_report_detail=0x7f090a29;

        public static final int ll_emoji_layout_bottom_parent=0x7f090a2a;

        public static final int ll_en=0x7f090a2b;

        public static final int ll_fragment_container=0x7f090a2c;

        public static final int ll_func=0x7f090a2d;

        /**
         * `ll_func`, `ll_func0` and `ll_func1` take 0x7f090a2d, 0x7f090a2e and 0x7f090a2f. The
         * bare name comes first by the prefix rule, and then '0' sorts before '1'.
         */
        public static final int ll_func0=0x7f090a2e;

        public static final int ll_func1=0x7f090a2f;

        public static final int ll_gpslocation=0x7f090a30;

        public static final int ll_img_title=0x7f090a31;

        public static final int ll_input=0x7f090a32;

        public static final int ll_level=0x7f090a33;

        public static final int ll_level_tag=0x7f090a34;

        public static final int ll_library_title=0x7f090a35;

        public static final int ll_load_empty_parent=0x7f090a36;

        public static final int ll_load_fail_parent=0x7f090a37;

        public static final int ll_login=0x7f090a38;

        public static final int ll_message_fragment_ad=0x7f090a39;

        public static final int ll_message_item_detail_parent=0x7f090a3a;

        public static final int ll_my_audio=0x7f090a3b;

        public static final int ll_nature_tag=0x7f090a3c;

        public static final int ll_need_buy=0x7f090a3d;

        public static final int ll_next=0x7f090a3e;

        public static final int ll_nim_message_item_text_parent=0x7f090a3f;

        public static final int ll_no_art=0x7f090a40;

        public static final int ll_original_audio=0x7f090a41;

        public static final int ll_page_num=0x7f090a42;

        public static final int ll_play_progress=0x7f090a43;

        public static final int ll_praise=0x7f090a44;

        public static final int ll_refresh_text=0x7f090a45;

        public static final int ll_report=0x7f090a46;

        public static final int ll_select_all=0x7f090a47;

        public static final int ll_select_type=0x7f090a48;

        public static final int ll_tap=0x7f090a49;

        public static final int ll_telephone=0x7f090a4a;

        public static final int ll_text=0x7f090a4b;

        public static final int ll_time=0x7f090a4c;

        public static final int ll_title=0x7f090a4d;

        public static final int ll_title_bar_back_area=0x7f090a4e;

        public static final int ll_title_bar_menu_area=0x7f090a4f;

        public static final int ll_user=0x7f090a50;

        public static final int ll_video_attribute=0x7f090a51;

        public static final int ll_video_tag=0x7f090a52;

        public static final int ll_video_tags=0x7f090a53;

        public static final int ll_video_thumbnail_list=0x7f090a54;

        public static final int ll_ysf_message_product_top_parent=0x7f090a55;

        /**
         * `loPageTurningPoint` comes after every `ll` name because at the second character 'l'
         * (0x6c) is less than 'o' (0x6f). Its value is 0x7f090a56, one more than
         * `ll_ysf_message_product_top_parent`.
         */
        public static final int loPageTurningPoint=0x7f090a56;

        public static final int loading=0x7f090a57;

        public static final int loading_layout=0x7f090a58;

        public static final int local=0x7f090a59;

        public static final int lock=0x7f090a5a;

        public static final int logo=0x7f090a5b;

        public static final int lottieAnimationView=0x7f090a5c;

        public static final int lottie_card_finish=0x7f090a5d;

        public static final int lottie_card_guide=0x7f090a5e;

        public static final int lottie_layer_name=0x7f090a5f;

        public static final int lottie_main=0x7f090a60;

        public static final int lottie_playing=0x7f090a61;

        public static final int lottie_read_finish=0x7f090a62;

        public static final int lottie_read_finish_star1=0x7f090a63;

        public static final int lottie_read_finish_star2=0x7f090a64;

        public static final int lottie_read_finish_star3=0x7f090a65;

        public static final int lottie_speak=0x7f090a66;

        public static final int lottie_star=0x7f090a67;

        public static final int lottie_view=0x7f090a68;

        /**
         * `lottieopenView` follows `lottie_view` because '_' (0x5f) is less than 'o' (0x6f). Every
         * `lottie_` name therefore sorts before the one without an underscore.
         */
        public static final int lottieopenView=0x7f090a69;

        /**
         * `ltr` comes after all the `lo` names because 't' is greater than 'o'. It holds
         * 0x7f090a6a, inside the unbroken run.
         */
        public static final int ltr=0x7f090a6a;

        public static final int lv_album=0x7f090a6b;

        public static final int lv_at_list=0x7f090a6c;

        public static final int lv_avatar_info=0x7f090a6d;

        public static final int lv_candy=0x7f090a6e;

        public static final int lv_choose_age=0x7f090a6f;

        public static final int lv_content=0x7f090a70;

        public static final int lv_go_main_course=0x7f090a71;

        public static final int lv_green_card=0x7f090a72;

        public static final int lv_img_right=0x7f090a73;

        public static final int lv_invite_group=0x7f090a74;

        public static final int lv_layout=0x7f090a75;

        public static final int lv_layout_like=0x7f090a76;

        public static final int lv_look_all_group=0x7f090a77;

        public static final int lv_main=0x7f090a78;

        public static final int lv_put_view_layout=0x7f090a79;

        public static final int lv_right=0x7f090a7a;

        public static final int lv_root=0x7f090a7b;

        public static final int lv_teacher_comment=0x7f090a7c;

        public static final int lv_teenager_open_success=0x7f090a7d;

        public static final int lv_test=0x7f090a7e;

        public static final int lv_txt=0x7f090a7f;

        public static final int lv_work_wall=0x7f090a80;

        /**
         * The `m`-prefixed names start here. `mBtnAdd` is at position 345 (0x159), so its value is
         * 0x7f090928 + 0x159 = 0x7f090a81. Capital letters sort before lowercase, so `mBtn` names
         * come before `mDivider`, `mEt` and the rest, in the order B, D, E, F.
         */
        public static final int mBtnAdd=0x7f090a81;

        public static final int mBtnApply=0x7f090a82;

        public static final int mBtnBaidu=0x7f090a83;

        public static final int mBtnCancel=0x7f090a84;

        public static final int mBtnClose=0x7f090a85;

        public static final int mBtnComeIn=0x7f090a86;

        public static final int mBtnConfirm=0x7f090a87;

        public static final int mBtnEmpty=0x7f090a88;

        /**
         * `mBtnGrouping1`, `mBtnGrouping2` and `mBtnGrouping3` hold 0x7f090a89, 0x7f090a8a and
         * 0x7f090a8b. They are ordered by their final digit. Code that picks one by adding a
         * zero-based offset to `mBtnGrouping1` stays within these three only for offsets 0 to 2.
         */
        public static final int mBtnGrouping1=0x7f090a89;

        public static final int mBtnGrouping2=0x7f090a8a;

        public static final int mBtnGrouping3=0x7f090a8b;

        public static final int mBtnShare=0x7f090a8c;

        public static final int mBtnShowOff=0x7f090a8d;

        public static final int mDivider=0x7f090a8e;

        public static final int mDividerCleanHistory=0x7f090a8f;

        public static final int mDividerDisturb=0x7f090a90;

        public static final int mDividerGrouping=0x7f090a91;

        public static final int mDividerNickname=0x7f090a92;

        public static final int mDividerTop=0x7f090a93;

        public static final int mDrawTime=0x7f090a94;

        public static final int mEtCode=0x7f090a95;

        public static final int mEtCount=0x7f090a96;

        public static final int mEtDescribe=0x7f090a97;

        public static final int mEtGroupName=0x7f090a98;

        public static final int mEtPrizeName=0x7f090a99;

        public static final int mEtRange=0x7f090a9a;

        public static final int mEtSign=0x7f090a9b;

        /**
         * `mFZWebView` comes before `mFragmentContainer` because capital 'Z' (0x5a) has a lower
         * code than lowercase 'r' (0x72). The two values, 0x7f090a9c and 0x7f090a9d, are
         * neighbours.
         */
        public static final int mFZWebView=0x7f090a9c;

        public static final int mFragmentContainer=0x7f090a9d;

        public static final int mGridView=0x7f090a9e;

        public static final int mHorizontalScrollView=0x7f090a9f;

        public static final int mImageAdd=0x7f090aa0;

        public static final int mImageAvatar=0x7f090aa1;

        public static final int mImageBlur=0x7f090aa2;

        public static final int mImageClose=0x7f090aa3;

        public static final int mImageCover=0x7f090aa4;

        public static final int mImageHot=0x7f090aa5;

        public static final int mImageIcon=0x7f090aa6;

        public static final int mImageLeft=0x7f090aa7;

        public static final int mImageLeftTwo=0x7f090aa8;

        public static final int mImageMail=0x7f090aa9;

        public static final int mImageMailPoint=0x7f090aaa;

        public static final int mImageMark=0x7f090aab;

        public static final int mImageMask=0x7f090aac;

        public static final int mImageMeida=0x7f090aad;

        public static final int mImageMeidaError=0x7f090aae;

        public static final int mImageMinus=0x7f090aaf;

        public static final int mImageMsg=0x7f090ab0;

        public static final int mImageOptions=0x7f090ab1;

        public static final int mImagePrize=0x7f090ab2;

        /**
         * The four `mImageRadiu` fields run BL, BR, TL, TR and hold 0x7f090ab3 to 0x7f090ab6. 'B'
         * sorts before 'T', and within each pair 'L' sorts before 'R'.
         */
        public static final int mImageRadiuBL=0x7f090ab3;

        public static final int mImageRadiuBR=0x7f090ab4;

        public static final int mImageRadiuTL=0x7f090ab5;

        public static final int mImageRadiuTR=0x7f090ab6;

        public static final int mImageReceived=0x7f090ab7;

        public static final int mImageRedPoint=0x7f090ab8;

        public static final int mImageRight=0x7f090ab9;

        public static final int mImageScore=0x7f090aba;

        public static final int mImageShare=0x7f090abb;

        public static final int mImageShows=0x7f090abc;

        public static final int mImageSlide=0x7f090abd;

        public static final int mImageStrategy=0x7f090abe;

        public static final int mImageSvip=0x7f090abf;

        public static final int mImageVolume=0x7f090ac0;

        public static final int mImageZan=0x7f090ac1;

        /**
         * `mImgAlbumVideoCover` (0x7f090ac2) comes after the last `mImage` name, `mImageZan`
         * (0x7f090ac1). At their first differing character, 'a' in "mImage" is less than 'g' in
         * "mImg". This splits the `mImg` names from the `mImage` names.
         */
        public static final int mImgAlbumVideoCover=0x7f090ac2;

        public static final int mImgBack=0x7f090ac3;

        public static final int mImgCover=0x7f090ac4;

        public static final int mImgDub=0x7f090ac5;

        public static final int mImgMenu=0x7f090ac6;

        public static final int mImgShow=0x7f090ac7;

        public static final int mIndicatorView=0x7f090ac8;

        /**
         * The `mLayout` names follow `mIndicatorView` because 'L' (0x4c) sorts after 'I' (0x49).
         * `mLayoutAddSetting` is 0x7f090ac9, and each later `mLayout` name adds one.
         */
        public static final int mLayoutAddSetting=0x7f090ac9;

        public static final int mLayoutAlbumVideoCover=0x7f090aca;

        public static final int mLayoutAlertInfo=0x7f090acb;

        public static final int mLayoutAmount=0x7f090acc;

        public static final int mLayoutBack=0x7f090acd;

        public static final int mLayoutBar=0x7f090ace;

        public static final int mLayoutCertificate=0x7f090acf;

        public static final int mLayoutCleanHistory=0x7f090ad0;

        public static final int mLayoutContainer=0x7f090ad1;

        public static final int mLayoutContent=0x7f090ad2;

        public static final int mLayoutCoupon=0x7f090ad3;

        public static final int mLayoutDisturb=0x7f090ad4;

        public static final int mLayoutEmpty=0x7f090ad5;

        public static final int mLayoutEnable=0x7f090ad6;

        public static final int mLayoutExit=0x7f090ad7;

        public static final int mLayoutGroupCreateTime=0x7f090ad8;

        public static final int mLayoutGrouping=0x7f090ad9;

        /**
         * `mLayoutHeight` (0x7f090ada) is an identifier constant like its neighbours, not a size.
         * Its value is set by its position in this run and follows `mLayoutGrouping` (0x7f090ad9)
         * by one.
         */
        public static final int mLayoutHeight=0x7f090ada;

        public static final int mLayoutHot=0x7f090adb;

        public static final int mLayoutInfo=0x7f090adc;

        public static final int mLayoutJoin=0x7f090add;

        public static final int mLayoutMenu=0x7f090ade;

        public static final int mLayoutNickname=0x7f090adf;

        public static final int mLayoutNotice=0x7f090ae0;

        public static final int mLayoutOptions=0x7f090ae1;

        public static final int mLayoutParent=0x7f090ae2;

        public static final int mLayoutPercent=0x7f090ae3;

        public static final int mLayoutPrize=0x7f090ae4;

        public static final int mLayoutRefresh=0x7f090ae5;

        public static final int mLayoutRoot=0x7f090ae6;

        public static final int mLayoutRootGroupDetail=0x7f090ae7;

        public static final int mLayoutRootToolbarMyCenter=0x7f090ae8;

        public static final int mLayoutScore=0x7f090ae9;

        public static final int mLayoutShadow=0x7f090aea;

        public static final int mLayoutShare=0x7f090aeb;

        public static final int mLayoutSinged=0x7f090aec;

        /**
         * Ends the run at 0x7f090aed, position 453. 0xaed − 0x928 = 0x1c5 = 453, so the run covers
         * 454 values. In decimal this is 2131299053. Every value in the run stays below
         * `Integer.MAX_VALUE` (2147483647), so all of them are positive and compare in declaration
         * order with plain `<` and `>`.
         */
        public static final int mLayoutStandard=0x7f090aed;
}
