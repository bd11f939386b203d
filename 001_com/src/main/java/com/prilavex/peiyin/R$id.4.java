/*
 * Declares one integer view identifier per name, as public static final int fields, for code to
 * pass to lookups such as findViewById and to compare against a clicked view's ID. There are no
 * methods, no shared mutable state and no required call order: callers read each constant
 * directly. In this listing the names run in ASCII order and the values climb by exactly one per
 * line, from 0x7f091738 to 0x7f0918f2, so all 443 values are distinct. Each value follows
 * Android's resource-ID layout: the top byte 0x7f is the app package, the next byte 0x09 is the id
 * type, and the low 16 bits are the entry index.
 */
package com.prilavex.peiyin;

/**
 * The class is final and holds only static fields, so it is used only through qualified names such
 * as R$id.tv_title. Nothing here creates or needs an instance, and nothing can subclass it to add
 * or override entries.
 */
public final class R$id {
          /**
           * First entry in this run: 0x7f091738 splits into package 0x7f, type 0x09 and entry
           * 0x1738 = 4096 + 1792 + 48 + 8 = 5944. Every later field is exactly one higher than the
           * field above it, so any field's entry index is 5944 plus its distance in fields from
           * here.
           */
          public static final int tv_shows_count=0x7f091738;
          /**
           * These are primitive compile-time constants, so Java copies their values into every
           * class that reads them at compile time. If a number here changes, callers that were
           * already compiled keep the old value until they are rebuilt too.
           */
          public static final int tv_sign_album=0x7f091739;
          /**
           * None of these values is 0 or -1, the value of View.NO_ID, and all are positive because
           * the high bit is clear. A lookup result can therefore be told apart from those "no id"
           * sentinels without extra checks.
           */
          public static final int tv_sign_album_tip=0x7f09173a;
          public static final int tv_sign_count=0x7f09173b;
          public static final int tv_sign_in_count=0x7f09173c;
          public static final int tv_sign_multiple=0x7f09173d;
          public static final int tv_signature=0x7f09173e;
          public static final int tv_simple=0x7f09173f;
          public static final int tv_single=0x7f091740;
          public static final int tv_skip=0x7f091741;
          public static final int tv_small_letter=0x7f091742;
          public static final int tv_small_video=0x7f091743;
          public static final int tv_sold_out=0x7f091744;
          public static final int tv_sort=0x7f091745;
          public static final int tv_sort_comment=0x7f091746;
          public static final int tv_sort_complete=0x7f091747;
          public static final int tv_sort_fm=0x7f091748;
          public static final int tv_sort_praise=0x7f091749;
          /**
           * tv_sort_time_asc (0x7f09174a) and tv_sort_time_desc (0x7f09174b) differ by one only
           * because their names sort next to each other. The numbers say nothing about ascending
           * or descending, so code must not derive one ID from the other by adding or subtracting.
           */
          public static final int tv_sort_time_asc=0x7f09174a;
          public static final int tv_sort_time_desc=0x7f09174b;
          public static final int tv_souding=0x7f09174c;
          public static final int tv_space=0x7f09174d;
          public static final int tv_speak=0x7f09174e;
          public static final int tv_speak_count=0x7f09174f;
          public static final int tv_speak_count_unit=0x7f091750;
          public static final int tv_speak_count_value=0x7f091751;
          public static final int tv_speak_practice=0x7f091752;
          public static final int tv_speak_speed=0x7f091753;
          public static final int tv_speed=0x7f091754;
          /**
           * Numeric suffixes order as text, not as numbers: tv_speed_06, tv_speed_08, tv_speed_1
           * and tv_speed_12 get 0x7f091755 through 0x7f091758, so tv_speed_12 comes straight after
           * tv_speed_1. Arithmetic on a speed value would land on the wrong ID, so map each speed
           * to its constant explicitly.
           */
          public static final int tv_speed_06=0x7f091755;
          public static final int tv_speed_08=0x7f091756;
          public static final int tv_speed_1=0x7f091757;
          public static final int tv_speed_12=0x7f091758;
          public static final int tv_speed_diff=0x7f091759;
          public static final int tv_sponsor=0x7f09175a;
          /**
           * tv_srt, tv_srt_en, tv_srt_english and tv_srt_zh are four separate IDs, 0x7f09175b to
           * 0x7f09175e. A layout and the code that looks it up must use the exact same name, since
           * a near match either finds a different view or, with findViewById, returns null.
           */
          public static final int tv_srt=0x7f09175b;
          public static final int tv_srt_en=0x7f09175c;
          public static final int tv_srt_english=0x7f09175d;
          public static final int tv_srt_zh=0x7f09175e;
          public static final int tv_stages=0x7f09175f;
          public static final int tv_standard=0x7f091760;
          public static final int tv_star=0x7f091761;
          public static final int tv_star_count=0x7f091762;
          public static final int tv_star_rule=0x7f091763;
          public static final int tv_start=0x7f091764;
          public static final int tv_start_ai=0x7f091765;
          public static final int tv_start_course_date=0x7f091766;
          public static final int tv_start_dub=0x7f091767;
          public static final int tv_start_dub_plan=0x7f091768;
          public static final int tv_start_evaluation=0x7f091769;
          public static final int tv_start_next_lesson=0x7f09176a;
          public static final int tv_start_record=0x7f09176b;
          public static final int tv_start_study=0x7f09176c;
          public static final int tv_start_time=0x7f09176d;
          public static final int tv_start_warm=0x7f09176e;
          public static final int tv_state=0x7f09176f;
          public static final int tv_status=0x7f091770;
          /**
           * tv_step_1, tv_step_2 and tv_step_3 happen to be consecutive (0x7f091771 to
           * 0x7f091773). That holds only because no other name sorts between them, so loops should
           * list the three constants rather than count up from the first.
           */
          public static final int tv_step_1=0x7f091771;
          public static final int tv_step_2=0x7f091772;
          public static final int tv_step_3=0x7f091773;
          public static final int tv_strategy_count=0x7f091774;
          public static final int tv_strategy_name=0x7f091775;
          public static final int tv_strategy_price=0x7f091776;
          public static final int tv_strategy_teacher=0x7f091777;
          public static final int tv_student=0x7f091778;
          public static final int tv_student_general=0x7f091779;
          public static final int tv_student_notice_teacher=0x7f09177a;
          public static final int tv_study_album=0x7f09177b;
          public static final int tv_study_choose=0x7f09177c;
          public static final int tv_study_day_count=0x7f09177d;
          public static final int tv_study_level=0x7f09177e;
          public static final int tv_study_min_count=0x7f09177f;
          public static final int tv_study_progress=0x7f091780;
          public static final int tv_study_right_now=0x7f091781;
          public static final int tv_study_status=0x7f091782;
          public static final int tv_study_time_count=0x7f091783;
          /**
           * Names that differ only by an underscore are distinct. tv_sub_title is 0x7f091784 and
           * tv_subtitle is 0x7f091789, five entries apart: '_' (0x5F) sorts before 'm', so
           * tv_submit and its relatives fall between them.
           */
          public static final int tv_sub_title=0x7f091784;
          public static final int tv_submit=0x7f091785;
          public static final int tv_submit_feedback=0x7f091786;
          public static final int tv_submit_followread_score=0x7f091787;
          public static final int tv_subscribe=0x7f091788;
          public static final int tv_subtitle=0x7f091789;
          public static final int tv_subtitle_chinese=0x7f09178a;
          public static final int tv_subtitle_english=0x7f09178b;
          public static final int tv_subtotal=0x7f09178c;
          public static final int tv_sup=0x7f09178d;
          public static final int tv_suport_count=0x7f09178e;
          public static final int tv_support=0x7f09178f;
          public static final int tv_sure=0x7f091790;
          public static final int tv_surplus=0x7f091791;
          public static final int tv_svip_free=0x7f091792;
          public static final int tv_svip_index=0x7f091793;
          public static final int tv_svip_publisher_tip=0x7f091794;
          public static final int tv_swtich_class=0x7f091795;
          public static final int tv_symbols=0x7f091796;
          public static final int tv_sync_practice=0x7f091797;
          public static final int tv_sync_practice_edit=0x7f091798;
          public static final int tv_system_title=0x7f091799;
          /**
           * Because these fields are final constants, they can serve directly as case labels, for
           * example case R$id.tv_tab_follow in a switch over a view's getId(). The tv_tab_ names
           * here take nine consecutive values, 0x7f09179a to 0x7f0917a2.
           */
          public static final int tv_tab_circle=0x7f09179a;
          public static final int tv_tab_class=0x7f09179b;
          public static final int tv_tab_follow=0x7f09179c;
          public static final int tv_tab_group=0x7f09179d;
          public static final int tv_tab_learning=0x7f09179e;
          public static final int tv_tab_master=0x7f09179f;
          public static final int tv_tab_show=0x7f0917a0;
          public static final int tv_tab_title=0x7f0917a1;
          public static final int tv_tab_unlearn=0x7f0917a2;
          /**
           * tv_tag, tv_tag_1 and tv_tag_2 are 0x7f0917a3, 0x7f0917a4 and 0x7f0917a5. A name always
           * sorts before any longer name it is a prefix of, which is why each bare name heads its
           * group.
           */
          public static final int tv_tag=0x7f0917a3;
          public static final int tv_tag_1=0x7f0917a4;
          public static final int tv_tag_2=0x7f0917a5;
          public static final int tv_tag_album=0x7f0917a6;
          public static final int tv_tag_buy=0x7f0917a7;
          public static final int tv_tag_cooperation=0x7f0917a8;
          public static final int tv_tag_second=0x7f0917a9;
          public static final int tv_tag_strategy=0x7f0917aa;
          public static final int tv_tag_title=0x7f0917ab;
          public static final int tv_tags_limit=0x7f0917ac;
          public static final int tv_take_back=0x7f0917ad;
          public static final int tv_talent=0x7f0917ae;
          public static final int tv_target_vocabulary=0x7f0917af;
          public static final int tv_target_vocabulary_value=0x7f0917b0;
          public static final int tv_task_desc=0x7f0917b1;
          public static final int tv_task_end_time=0x7f0917b2;
          public static final int tv_task_general=0x7f0917b3;
          public static final int tv_task_name=0x7f0917b4;
          /**
           * Android does not guarantee that resource IDs stay the same across builds of an app.
           * Saving one of these raw numbers to storage or sending it elsewhere, then comparing it
           * after an update, can match the wrong name; store a name or a meaning instead.
           */
          public static final int tv_task_publish=0x7f0917b5;
          public static final int tv_task_status=0x7f0917b6;
          public static final int tv_task_sure=0x7f0917b7;
          public static final int tv_task_time=0x7f0917b8;
          public static final int tv_task_title=0x7f0917b9;
          public static final int tv_teach_mode=0x7f0917ba;
          public static final int tv_teacher=0x7f0917bb;
          public static final int tv_teacher_audio_duration=0x7f0917bc;
          public static final int tv_teacher_card=0x7f0917bd;
          public static final int tv_teacher_commit=0x7f0917be;
          public static final int tv_teacher_commit_audio=0x7f0917bf;
          public static final int tv_teacher_content=0x7f0917c0;
          public static final int tv_teacher_create_class=0x7f0917c1;
          public static final int tv_teacher_create_task=0x7f0917c2;
          public static final int tv_teacher_create_tasks=0x7f0917c3;
          public static final int tv_teacher_name=0x7f0917c4;
          public static final int tv_teacher_nickname=0x7f0917c5;
          public static final int tv_teacher_style=0x7f0917c6;
          public static final int tv_teacher_style_status=0x7f0917c7;
          public static final int tv_teenager_control=0x7f0917c8;
          public static final int tv_teenager_hint=0x7f0917c9;
          public static final int tv_teenager_setting=0x7f0917ca;
          public static final int tv_teenager_tip_hint=0x7f0917cb;
          public static final int tv_telephone=0x7f0917cc;
          public static final int tv_term=0x7f0917cd;
          /**
           * tv_test (0x7f0917ce) and tv_test_again (0x7f0917cf) identify separate views. Showing
           * or hiding one does nothing to the other.
           */
          public static final int tv_test=0x7f0917ce;
          public static final int tv_test_again=0x7f0917cf;
          public static final int tv_text=0x7f0917d0;
          public static final int tv_text_delete=0x7f0917d1;
          public static final int tv_text_limit=0x7f0917d2;
          public static final int tv_textbook_title=0x7f0917d3;
          public static final int tv_theme_name=0x7f0917d4;
          public static final int tv_this_change_speed=0x7f0917d5;
          public static final int tv_this_show_subtitle=0x7f0917d6;
          public static final int tv_time=0x7f0917d7;
          public static final int tv_time_expired=0x7f0917d8;
          public static final int tv_time_head=0x7f0917d9;
          public static final int tv_time_limit=0x7f0917da;
          public static final int tv_time_range=0x7f0917db;
          public static final int tv_time_text=0x7f0917dc;
          public static final int tv_time_title=0x7f0917dd;
          public static final int tv_time_used=0x7f0917de;
          public static final int tv_tip=0x7f0917df;
          public static final int tv_tips=0x7f0917e0;
          /**
           * tv_title is 0x7f0917e1, entry 0x17e1 = 4096 + 1792 + 224 + 1 = 6113. The nineteen
           * tv_title_ names after it follow in order because each has tv_title as a prefix.
           */
          public static final int tv_title=0x7f0917e1;
          public static final int tv_title_bar_menu=0x7f0917e2;
          public static final int tv_title_bar_title=0x7f0917e3;
          public static final int tv_title_complete_progress=0x7f0917e4;
          public static final int tv_title_credit=0x7f0917e5;
          public static final int tv_title_daily_completion=0x7f0917e6;
          public static final int tv_title_daily_dub_count=0x7f0917e7;
          public static final int tv_title_daily_dub_duration=0x7f0917e8;
          public static final int tv_title_hint=0x7f0917e9;
          public static final int tv_title_left=0x7f0917ea;
          public static final int tv_title_level=0x7f0917eb;
          public static final int tv_title_normal=0x7f0917ec;
          public static final int tv_title_now_score=0x7f0917ed;
          public static final int tv_title_protect_eyes_mode=0x7f0917ee;
          public static final int tv_title_right=0x7f0917ef;
          public static final int tv_title_rule=0x7f0917f0;
          public static final int tv_title_signature=0x7f0917f1;
          public static final int tv_title_suggest=0x7f0917f2;
          public static final int tv_title_teenage_mode=0x7f0917f3;
          public static final int tv_title_time=0x7f0917f4;
          public static final int tv_to_buy_album=0x7f0917f5;
          public static final int tv_to_detail=0x7f0917f6;
          public static final int tv_to_dub=0x7f0917f7;
          public static final int tv_to_pay=0x7f0917f8;
          public static final int tv_to_school_class=0x7f0917f9;
          public static final int tv_to_share=0x7f0917fa;
          public static final int tv_to_use=0x7f0917fb;
          /**
           * Passing a constant from this list into a lookup on a layout that does not contain that
           * view gives no error at compile time. The mismatch only shows at run time, as a null
           * result from findViewById.
           */
          public static final int tv_toast_msg=0x7f0917fc;
          public static final int tv_today_course=0x7f0917fd;
          public static final int tv_today_learn=0x7f0917fe;
          public static final int tv_top=0x7f0917ff;
          public static final int tv_top_line=0x7f091800;
          public static final int tv_topic=0x7f091801;
          public static final int tv_topicnum=0x7f091802;
          public static final int tv_toptime=0x7f091803;
          /**
           * tv_total through tv_total_score_text take 0x7f091804 to 0x7f09180c. tv_total_score and
           * tv_total_score_text are separate entries, so code that fills a score and its label
           * needs both IDs.
           */
          public static final int tv_total=0x7f091804;
          public static final int tv_total_course_time=0x7f091805;
          public static final int tv_total_days=0x7f091806;
          public static final int tv_total_dub_count=0x7f091807;
          public static final int tv_total_dub_duration=0x7f091808;
          public static final int tv_total_page_num=0x7f091809;
          public static final int tv_total_plan_day=0x7f09180a;
          public static final int tv_total_score=0x7f09180b;
          public static final int tv_total_score_text=0x7f09180c;
          public static final int tv_transaction_record=0x7f09180d;
          public static final int tv_transform=0x7f09180e;
          public static final int tv_transition_title=0x7f09180f;
          public static final int tv_translate=0x7f091810;
          public static final int tv_true_name=0x7f091811;
          public static final int tv_true_name_explain=0x7f091812;
          public static final int tv_try_to_see=0x7f091813;
          public static final int tv_tv=0x7f091814;
          public static final int tv_two=0x7f091815;
          public static final int tv_type=0x7f091816;
          public static final int tv_unaware=0x7f091817;
          public static final int tv_unit=0x7f091818;
          public static final int tv_unit_test=0x7f091819;
          public static final int tv_unit_title=0x7f09181a;
          public static final int tv_university=0x7f09181b;
          public static final int tv_unlearn=0x7f09181c;
          public static final int tv_unlike=0x7f09181d;
          public static final int tv_unmastered=0x7f09181e;
          public static final int tv_up_new=0x7f09181f;
          public static final int tv_up_practice=0x7f091820;
          public static final int tv_upgrade_tips=0x7f091821;
          public static final int tv_upload=0x7f091822;
          public static final int tv_uploads=0x7f091823;
          public static final int tv_url_copy=0x7f091824;
          public static final int tv_use_balance=0x7f091825;
          public static final int tv_use_balance_title=0x7f091826;
          public static final int tv_use_mobile_network=0x7f091827;
          public static final int tv_use_spare=0x7f091828;
          public static final int tv_use_volume_recommend=0x7f091829;
          /**
           * Uppercase letters sort before '_' and before lowercase letters in ASCII, so
           * tv_userName (0x7f09182a) comes ahead of tv_user_agreement (0x7f09182b). The same rule
           * puts typeView before type_16_9, useLogo before use_agreement and vPager before
           * v_copy_pdline further down.
           */
          public static final int tv_userName=0x7f09182a;
          public static final int tv_user_agreement=0x7f09182b;
          public static final int tv_user_audio_duration=0x7f09182c;
          public static final int tv_user_hint=0x7f09182d;
          public static final int tv_user_number=0x7f09182e;
          public static final int tv_usphonetic=0x7f09182f;
          public static final int tv_validity=0x7f091830;
          public static final int tv_validity_period=0x7f091831;
          public static final int tv_validity_title=0x7f091832;
          /**
           * The tv_video_ names run from 0x7f091833 to 0x7f091843, seventeen values.
           * tv_video_sub_title and tv_video_title are separate IDs, as are tv_video_to_vip_content
           * and tv_video_to_vip_title.
           */
          public static final int tv_video_attribute=0x7f091833;
          public static final int tv_video_count=0x7f091834;
          public static final int tv_video_frame_select=0x7f091835;
          public static final int tv_video_high=0x7f091836;
          public static final int tv_video_mode=0x7f091837;
          public static final int tv_video_name=0x7f091838;
          public static final int tv_video_next=0x7f091839;
          public static final int tv_video_normal=0x7f09183a;
          public static final int tv_video_num=0x7f09183b;
          public static final int tv_video_preview_time=0x7f09183c;
          public static final int tv_video_sharpness=0x7f09183d;
          public static final int tv_video_show=0x7f09183e;
          public static final int tv_video_sub_title=0x7f09183f;
          public static final int tv_video_super=0x7f091840;
          public static final int tv_video_title=0x7f091841;
          public static final int tv_video_to_vip_content=0x7f091842;
          public static final int tv_video_to_vip_title=0x7f091843;
          public static final int tv_view_medal_wall=0x7f091844;
          public static final int tv_views=0x7f091845;
          /**
           * tv_vip_info and tv_vip_info_not_ad are separate IDs, as are tv_vip_tag and
           * tv_vip_tag_not_ad. Setting text or visibility through one constant changes only the
           * view carrying that ID.
           */
          public static final int tv_vip_album=0x7f091846;
          public static final int tv_vip_course=0x7f091847;
          public static final int tv_vip_discount_desc=0x7f091848;
          public static final int tv_vip_grade=0x7f091849;
          public static final int tv_vip_index=0x7f09184a;
          public static final int tv_vip_info=0x7f09184b;
          public static final int tv_vip_info_not_ad=0x7f09184c;
          public static final int tv_vip_price=0x7f09184d;
          public static final int tv_vip_protocol=0x7f09184e;
          public static final int tv_vip_tag=0x7f09184f;
          public static final int tv_vip_tag_not_ad=0x7f091850;
          public static final int tv_vip_title=0x7f091851;
          public static final int tv_visitor_count=0x7f091852;
          public static final int tv_vocabulary=0x7f091853;
          public static final int tv_vocabulary_count=0x7f091854;
          public static final int tv_vocabulary_count_value=0x7f091855;
          public static final int tv_voice_title=0x7f091856;
          public static final int tv_voice_volume=0x7f091857;
          public static final int tv_volume=0x7f091858;
          public static final int tv_vpart_delete=0x7f091859;
          public static final int tv_wait=0x7f09185a;
          public static final int tv_wait_pay=0x7f09185b;
          public static final int tv_wait_pay_title=0x7f09185c;
          public static final int tv_waiting_tip=0x7f09185d;
          /**
           * tv_warm_up_desc_a is 0x7f09185f and tv_warm_up_desc_b is 0x7f091860. The carry from
           * ...5f to ...60 is ordinary hex counting; the 16-bit entry field has no boundary here.
           */
          public static final int tv_warm_up=0x7f09185e;
          public static final int tv_warm_up_desc_a=0x7f09185f;
          public static final int tv_warm_up_desc_b=0x7f091860;
          public static final int tv_warm_up_description=0x7f091861;
          public static final int tv_warm_up_end=0x7f091862;
          public static final int tv_warm_up_tip=0x7f091863;
          public static final int tv_warm_up_title=0x7f091864;
          public static final int tv_warn=0x7f091865;
          public static final int tv_water_mark=0x7f091866;
          public static final int tv_wechat_pay_title=0x7f091867;
          public static final int tv_week=0x7f091868;
          public static final int tv_week_contribtion=0x7f091869;
          public static final int tv_week_liveness=0x7f09186a;
          public static final int tv_who=0x7f09186b;
          public static final int tv_why_break_evaluation=0x7f09186c;
          /**
           * tv_word_one, tv_word_two, tv_word_three and tv_word_four do not sort in counting
           * order. Text order gives four, one, three, two, at 0x7f091875, 0x7f091877, 0x7f09187a
           * and 0x7f09187d, with other names between them. Code that walks them in sequence should
           * use an explicit array of the four constants.
           */
          public static final int tv_word=0x7f09186d;
          public static final int tv_word_count=0x7f09186e;
          public static final int tv_word_count_key=0x7f09186f;
          public static final int tv_word_count_value=0x7f091870;
          public static final int tv_word_exercise=0x7f091871;
          public static final int tv_word_exercise_correct=0x7f091872;
          public static final int tv_word_exercise_total=0x7f091873;
          public static final int tv_word_follow_up=0x7f091874;
          public static final int tv_word_four=0x7f091875;
          public static final int tv_word_num=0x7f091876;
          public static final int tv_word_one=0x7f091877;
          public static final int tv_word_review_count=0x7f091878;
          public static final int tv_word_text=0x7f091879;
          public static final int tv_word_three=0x7f09187a;
          public static final int tv_word_title=0x7f09187b;
          public static final int tv_word_transform=0x7f09187c;
          public static final int tv_word_two=0x7f09187d;
          public static final int tv_word_unmaster_num=0x7f09187e;
          public static final int tv_word_video=0x7f09187f;
          public static final int tv_words_mastered=0x7f091880;
          public static final int tv_words_num=0x7f091881;
          public static final int tv_work=0x7f091882;
          public static final int tv_work_desc=0x7f091883;
          public static final int tv_work_title=0x7f091884;
          public static final int tv_works=0x7f091885;
          public static final int tv_wrong_book=0x7f091886;
          public static final int tv_wrong_question_detail=0x7f091887;
          public static final int tv_wrong_question_from=0x7f091888;
          public static final int tv_wrong_question_type=0x7f091889;
          public static final int tv_year=0x7f09188a;
          public static final int tv_year_month=0x7f09188b;
          public static final int tv_your_answer=0x7f09188c;
          public static final int tv_your_answer_title=0x7f09188d;
          public static final int tv_your_role=0x7f09188e;
          /**
           * The tv_ysf_ names take 0x7f09188f to 0x7f091893 and behave like every other entry.
           * Only the exact spelling decides which value a reference gets.
           */
          public static final int tv_ysf_item_message_duration=0x7f09188f;
          public static final int tv_ysf_item_message_goods_reselect=0x7f091890;
          public static final int tv_ysf_item_message_size=0x7f091891;
          public static final int tv_ysf_message_product_reselect=0x7f091892;
          public static final int tv_ysf_message_product_send=0x7f091893;
          /**
           * tv_zh is 0x7f091894, entry 6292, the last name starting with tv_. tvp_container and
           * tvranking follow it because 'p' and 'r' sort after '_'.
           */
          public static final int tv_zh=0x7f091894;
          public static final int tv_zh_content=0x7f091895;
          public static final int tvp_container=0x7f091896;
          public static final int tvranking=0x7f091897;
          public static final int two_image_layout=0x7f091898;
          public static final int tx_follow=0x7f091899;
          public static final int txt=0x7f09189a;
          public static final int type=0x7f09189b;
          public static final int typeView=0x7f09189c;
          /**
           * type_16_9 (0x7f09189d, entry 6301) comes before type_4_3 (0x7f09189e) because '1'
           * sorts before '4'. The ratios in these names have no relation to the values.
           */
          public static final int type_16_9=0x7f09189d;
          public static final int type_4_3=0x7f09189e;
          public static final int type_center_crop=0x7f09189f;
          public static final int type_default=0x7f0918a0;
          public static final int type_match_parent=0x7f0918a1;
          public static final int type_original=0x7f0918a2;
          public static final int ucrop=0x7f0918a3;
          public static final int ucrop_frame=0x7f0918a4;
          public static final int ucrop_photobox=0x7f0918a5;
          public static final int uk_sound=0x7f0918a6;
          public static final int unchecked=0x7f0918a7;
          public static final int underline=0x7f0918a8;
          public static final int uniform=0x7f0918a9;
          public static final int unit_review=0x7f0918aa;
          public static final int unit_title=0x7f0918ab;
          public static final int unlabeled=0x7f0918ac;
          public static final int unread_tv=0x7f0918ad;
          public static final int up=0x7f0918ae;
          public static final int update_price=0x7f0918af;
          public static final int update_vip=0x7f0918b0;
          public static final int update_vip_desc=0x7f0918b1;
          public static final int update_vip_desc_image=0x7f0918b2;
          /**
           * upload_percent (0x7f0918b3) and upload_progress (0x7f0918b4) are separate views. Code
           * that updates both while something is in progress needs to look up each one.
           */
          public static final int upload_percent=0x7f0918b3;
          public static final int upload_progress=0x7f0918b4;
          public static final int us_sound=0x7f0918b5;
          public static final int useLogo=0x7f0918b6;
          public static final int use_agreement=0x7f0918b7;
          public static final int userHeadIcon=0x7f0918b8;
          public static final int user_bottom_line=0x7f0918b9;
          public static final int user_icon_iv=0x7f0918ba;
          public static final int user_name=0x7f0918bb;
          public static final int user_school=0x7f0918bc;
          public static final int usernameText=0x7f0918bd;
          /**
           * vPager is 0x7f0918be, entry 0x18be = 4096 + 2048 + 176 + 14 = 6334. It sorts before
           * v_copy_pdline because 'P' (0x50) is below '_' (0x5F).
           */
          public static final int vPager=0x7f0918be;
          public static final int v_copy_pdline=0x7f0918bf;
          public static final int v_grow_list=0x7f0918c0;
          public static final int v_left=0x7f0918c1;
          public static final int v_line=0x7f0918c2;
          public static final int v_my_grow_value=0x7f0918c3;
          public static final int v_quiz_mask=0x7f0918c4;
          public static final int v_right=0x7f0918c5;
          public static final int v_transfer_divider=0x7f0918c6;
          public static final int version_layout=0x7f0918c7;
          public static final int version_name=0x7f0918c8;
          public static final int version_textview=0x7f0918c9;
          public static final int vertical=0x7f0918ca;
          /**
           * video is a prefix of every name below it, so it comes first. videoIcon through
           * videoViewPager come next, since uppercase sorts below '_', and the video_ names
           * follow.
           */
          public static final int video=0x7f0918cb;
          public static final int videoIcon=0x7f0918cc;
          public static final int videoRoot=0x7f0918cd;
          public static final int videoView=0x7f0918ce;
          public static final int videoViewPager=0x7f0918cf;
          public static final int video_back=0x7f0918d0;
          public static final int video_bottom_line=0x7f0918d1;
          public static final int video_decoder_gl_surface_view=0x7f0918d2;
          public static final int video_definition=0x7f0918d3;
          public static final int video_duration=0x7f0918d4;
          public static final int video_hSeekBar=0x7f0918d5;
          public static final int video_ll=0x7f0918d6;
          public static final int video_lock_back=0x7f0918d7;
          public static final int video_play_control=0x7f0918d8;
          public static final int video_played_time=0x7f0918d9;
          public static final int video_position=0x7f0918da;
          public static final int video_recycle=0x7f0918db;
          public static final int video_recycle_layout=0x7f0918dc;
          public static final int video_right_action1=0x7f0918dd;
          public static final int video_right_action2=0x7f0918de;
          public static final int video_speed=0x7f0918df;
          public static final int video_subtitle_bottom_line=0x7f0918e0;
          public static final int video_title=0x7f0918e1;
          public static final int video_total_time=0x7f0918e2;
          public static final int video_view=0x7f0918e3;
          public static final int video_whole_screen=0x7f0918e4;
          /**
           * vieo_back (0x7f0918e5) and video_back (0x7f0918d0) are different IDs. A reference must
           * use the one the layout declares, as spelled here.
           */
          public static final int vieo_back=0x7f0918e5;
          /**
           * view is 0x7f0918e6 and view2 is 0x7f0918e7. Digits sort before letters, so view2 comes
           * ahead of viewActionRoot and the viewBg names.
           */
          public static final int view=0x7f0918e6;
          public static final int view2=0x7f0918e7;
          public static final int viewActionRoot=0x7f0918e8;
          public static final int viewAddBg=0x7f0918e9;
          public static final int viewBg=0x7f0918ea;
          public static final int viewBgBook=0x7f0918eb;
          public static final int viewBgBottom=0x7f0918ec;
          public static final int viewBgContent=0x7f0918ed;
          public static final int viewBgCount=0x7f0918ee;
          public static final int viewBgEvaluation=0x7f0918ef;
          public static final int viewBgExplainPlay=0x7f0918f0;
          public static final int viewBgLearn=0x7f0918f1;
          /**
           * Last entry: viewBgLeft is 0x7f0918f2, entry 0x18f2 = 4096 + 2048 + 240 + 2 = 6386.
           * 6386 − 5944 = 442 steps from the first field, which matches 443 fields with no gaps.
           * The 16-bit entry field allows up to 0xFFFF, far above this.
           */
          public static final int viewBgLeft=0x7f0918f2;
}
