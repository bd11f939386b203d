/*
 * Maps each drawable resource name to a fixed int identifier through public static final int
 * constants of one final class, so other code names an image by a compile-time constant instead of
 * a literal number. The class holds no state beyond these constants and declares no methods, so
 * there is no call order to keep. Each value uses the Android resource id layout 0xPPTTEEEE: a
 * package byte, a type byte and a 16-bit entry index. Every constant here shares the bytes 0x7f
 * and 0x08, and the entries run consecutively, one per field, in declaration order, which is
 * ascending by name.
 */
package com.prilavex.peiyin;

/**
 * Integer resource identifiers for drawable images.
 */
public final class R$drawable {
    /**
     * Worked example of the layout: 0x7f080190 splits into package byte 0x7f, type byte 0x08 and
     * entry 0x0190, which is 400 in decimal and the lowest entry in this class. As a signed int
     * the whole value is 2130706432 + 524288 + 400 = 2131231120. The top byte 0x7f keeps every
     * constant here positive, so signed int comparisons order them the same way as their hex form.
     */
    public static final int bg_dub_mode_right = 0x7f080190;
    /**
     * Entries step by exactly one per field: bg_dub_report takes 0x0191, right after
     * bg_dub_mode_right's 0x0190. A shorter name sorts before a longer name that starts with it,
     * as bg_dubbing (0x0192) does before bg_dubbing_preview (0x0193). If a name were inserted
     * between two fields, every later field's entry would move up by one. A number copied out of
     * this class, rather than read through the field, would then no longer match the field it came
     * from.
     */
    public static final int bg_dub_report = 0x7f080191;
    public static final int bg_dubbing = 0x7f080192;
    public static final int bg_dubbing_preview = 0x7f080193;
    public static final int bg_element = 0x7f080194;
    /**
     * Digits, colours and units that appear inside a name are part of the identifier text only.
     * Nothing in this class ties a constant's value to them; the value depends only on the name's
     * position in the sorted list.
     */
    public static final int bg_ffffff_end_100dp = 0x7f080195;
    public static final int bg_filter_item = 0x7f080196;
    public static final int bg_fm_audio_srt = 0x7f080197;
    public static final int bg_fm_indicator = 0x7f080198;
    public static final int bg_fm_normal_indicator = 0x7f080199;
    public static final int bg_forbidden_time_spinner = 0x7f08019a;
    public static final int bg_full_dialog = 0x7f08019b;
    /**
     * The bg_grade_gradient_ names sort blue, blue_1, green, red, yellow, and their entries climb
     * from 0x019c to 0x01a0. Going from 0x019f to 0x01a0 is an ordinary hex carry, still exactly
     * one step.
     */
    public static final int bg_grade_gradient_blue = 0x7f08019c;
    public static final int bg_grade_gradient_blue_1 = 0x7f08019d;
    public static final int bg_grade_gradient_green = 0x7f08019e;
    public static final int bg_grade_gradient_red = 0x7f08019f;
    public static final int bg_grade_gradient_yellow = 0x7f0801a0;
    public static final int bg_green_12dp = 0x7f0801a1;
    public static final int bg_green_5dp = 0x7f0801a2;
    public static final int bg_group_dialog = 0x7f0801a3;
    public static final int bg_group_search = 0x7f0801a4;
    public static final int bg_half_oval_white = 0x7f0801a5;
    public static final int bg_home_hot_rank_desc = 0x7f0801a6;
    public static final int bg_home_search = 0x7f0801a7;
    public static final int bg_hot_rank_white_cover = 0x7f0801a8;
    public static final int bg_iocn_add_selector = 0x7f0801a9;
    public static final int bg_iocn_add_small_selector = 0x7f0801aa;
    public static final int bg_ishow_enter = 0x7f0801ab;
    public static final int bg_join_plan = 0x7f0801ac;
    public static final int bg_last_login_way = 0x7f0801ad;
    public static final int bg_left_coner29_gray = 0x7f0801ae;
    public static final int bg_left_coner29_green = 0x7f0801af;
    public static final int bg_lesson_test = 0x7f0801b0;
    public static final int bg_level_1 = 0x7f0801b1;
    /**
     * Sorting is by character code, so bg_level_10 (0x01b2) and bg_level_10_corner (0x01b3) come
     * before bg_level_1_corner (0x01b4), because '0' has a lower code than '_'. As a result,
     * adding 1 to bg_level_1 (0x01b1) yields bg_level_10, not bg_level_2. Arithmetic on these ids
     * does not step through levels in numeric order.
     */
    public static final int bg_level_10 = 0x7f0801b2;
    public static final int bg_level_10_corner = 0x7f0801b3;
    public static final int bg_level_1_corner = 0x7f0801b4;
    /**
     * For levels 2 through 9 the entries alternate plain and corner: bg_level_N is 0x01b5 + 2 * (N
     * - 2), and its _corner variant is one higher. For N = 9 that gives 0x01b5 + 14 = 0x01c3,
     * which matches bg_level_9, with bg_level_9_corner at 0x01c4. Levels 1 and 10 fall outside
     * this formula because of the sort rule noted at bg_level_10.
     */
    public static final int bg_level_2 = 0x7f0801b5;
    public static final int bg_level_2_corner = 0x7f0801b6;
    public static final int bg_level_3 = 0x7f0801b7;
    public static final int bg_level_3_corner = 0x7f0801b8;
    public static final int bg_level_4 = 0x7f0801b9;
    public static final int bg_level_4_corner = 0x7f0801ba;
    public static final int bg_level_5 = 0x7f0801bb;
    public static final int bg_level_5_corner = 0x7f0801bc;
    public static final int bg_level_6 = 0x7f0801bd;
    public static final int bg_level_6_corner = 0x7f0801be;
    public static final int bg_level_7 = 0x7f0801bf;
    public static final int bg_level_7_corner = 0x7f0801c0;
    public static final int bg_level_8 = 0x7f0801c1;
    public static final int bg_level_8_corner = 0x7f0801c2;
    public static final int bg_level_9 = 0x7f0801c3;
    public static final int bg_level_9_corner = 0x7f0801c4;
    public static final int bg_level_bottom_corner = 0x7f0801c5;
    public static final int bg_level_radius_corners_c4 = 0x7f0801c6;
    public static final int bg_level_radius_corners_green = 0x7f0801c7;
    public static final int bg_light_lesson_graduate_red = 0x7f0801c8;
    public static final int bg_light_lesson_result = 0x7f0801c9;
    public static final int bg_line = 0x7f0801ca;
    public static final int bg_live_tv_bottom = 0x7f0801cb;
    public static final int bg_live_tv_pay_price_selector = 0x7f0801cc;
    public static final int bg_main_course_green = 0x7f0801cd;
    public static final int bg_main_course_high_score = 0x7f0801ce;
    public static final int bg_main_course_low_score = 0x7f0801cf;
    public static final int bg_main_course_score_big = 0x7f0801d0;
    public static final int bg_main_course_score_light = 0x7f0801d1;
    public static final int bg_main_course_tip = 0x7f0801d2;
    public static final int bg_mark_good_teacher = 0x7f0801d3;
    public static final int bg_mark_intelligent = 0x7f0801d4;
    public static final int bg_mark_tongcheng = 0x7f0801d5;
    public static final int bg_mark_tonghao = 0x7f0801d6;
    public static final int bg_mark_v = 0x7f0801d7;
    public static final int bg_mic_tip_send_view = 0x7f0801d8;
    public static final int bg_module_lesson_puzzle = 0x7f0801d9;
    public static final int bg_msg_num = 0x7f0801da;
    public static final int bg_msg_point = 0x7f0801db;
    public static final int bg_my_balance = 0x7f0801dc;
    public static final int bg_my_center_svip = 0x7f0801dd;
    public static final int bg_my_center_vip = 0x7f0801de;
    public static final int bg_my_center_vip_info = 0x7f0801df;
    public static final int bg_my_dub_sort = 0x7f0801e0;
    public static final int bg_mydubbing = 0x7f0801e1;
    public static final int bg_notify_bottom_conner10dp_white = 0x7f0801e2;
    public static final int bg_notify_gray = 0x7f0801e3;
    public static final int bg_notify_round_corners_view = 0x7f0801e4;
    public static final int bg_one_dub_mask = 0x7f0801e5;
    public static final int bg_open_svip_common = 0x7f0801e6;
    public static final int bg_oval_100dp_bcbcbc = 0x7f0801e7;
    public static final int bg_oval_33d5d3 = 0x7f0801e8;
    public static final int bg_oval_5a8bff = 0x7f0801e9;
    public static final int bg_oval_9ab2cd = 0x7f0801ea;
    /**
     * The six-hex-digit suffixes on these oval names are only text in the identifier. Their values
     * follow the same one-per-field sequence as every other name here, from bg_oval_100dp_bcbcbc
     * at 0x01e7 onward.
     */
    public static final int bg_oval_alpha15_white = 0x7f0801eb;
    public static final int bg_oval_c1 = 0x7f0801ec;
    public static final int bg_oval_c3ad80 = 0x7f0801ed;
    public static final int bg_oval_c6_hollow = 0x7f0801ee;
    public static final int bg_oval_c7 = 0x7f0801ef;
    public static final int bg_oval_c9 = 0x7f0801f0;
    public static final int bg_oval_doing = 0x7f0801f1;
    public static final int bg_oval_e2e9e2 = 0x7f0801f2;
    public static final int bg_oval_e3f3f3 = 0x7f0801f3;
    public static final int bg_oval_e5bf83 = 0x7f0801f4;
    public static final int bg_oval_ebf9eb = 0x7f0801f5;
    public static final int bg_oval_eeeeee = 0x7f0801f6;
    public static final int bg_oval_f4f7fa = 0x7f0801f7;
    public static final int bg_oval_ff8585 = 0x7f0801f8;
    public static final int bg_oval_ff949494 = 0x7f0801f9;
    public static final int bg_oval_ffc45c = 0x7f0801fa;
    public static final int bg_oval_gradient_100_8c5f2b_512d04 = 0x7f0801fb;
    public static final int bg_oval_hollow_c1 = 0x7f0801fc;
    public static final int bg_oval_hollow_c1_c7 = 0x7f0801fd;
    public static final int bg_oval_hollow_c7 = 0x7f0801fe;
    public static final int bg_oval_hollow_white = 0x7f0801ff;
    /**
     * Crossing 0x01ff is an ordinary carry: bg_oval_hollow_white at 0x7f0801ff is entry 511, and
     * bg_oval_light_c9 at 0x7f080200 is entry 512. Only the low 16 bits change, so the package and
     * type bytes stay 0x7f and 0x08.
     */
    public static final int bg_oval_light_c9 = 0x7f080200;
    public static final int bg_oval_light_gray = 0x7f080201;
    public static final int bg_oval_light_red = 0x7f080202;
    public static final int bg_oval_light_white = 0x7f080203;
    public static final int bg_oval_renew_right_now = 0x7f080204;
    public static final int bg_oval_stroke_c1_c7_selector = 0x7f080205;
    public static final int bg_oval_transparent_stoke_e5bf83 = 0x7f080206;
    public static final int bg_oval_vip = 0x7f080207;
    public static final int bg_package = 0x7f080208;
    public static final int bg_pay_album_top = 0x7f080209;
    public static final int bg_plan_achievement = 0x7f08020a;
    public static final int bg_plan_recommend = 0x7f08020b;
    public static final int bg_plan_score_great = 0x7f08020c;
    public static final int bg_plan_score_normal = 0x7f08020d;
    public static final int bg_plan_welcome = 0x7f08020e;
    public static final int bg_player_top_bar = 0x7f08020f;
    public static final int bg_pop_class_change = 0x7f080210;
    public static final int bg_pop_medal = 0x7f080211;
    public static final int bg_pop_more = 0x7f080212;
    public static final int bg_progress = 0x7f080213;
    public static final int bg_progress_change_volume = 0x7f080214;
    /**
     * bg_progress_level_0 through bg_progress_level_8 are nine consecutive entries, 0x0215 to
     * 0x021d, with no other name between them. So for a level n from 0 to 8 the id equals
     * bg_progress_level_0 + n. For example, n = 5 gives 0x7f080215 + 5 = 0x7f08021a, which is
     * bg_progress_level_5. This holds only while no name sorts inside the run; a name ending in
     * _level_10 would land between _level_1 and _level_2.
     */
    public static final int bg_progress_level_0 = 0x7f080215;
    public static final int bg_progress_level_1 = 0x7f080216;
    public static final int bg_progress_level_2 = 0x7f080217;
    public static final int bg_progress_level_3 = 0x7f080218;
    public static final int bg_progress_level_4 = 0x7f080219;
    public static final int bg_progress_level_5 = 0x7f08021a;
    public static final int bg_progress_level_6 = 0x7f08021b;
    public static final int bg_progress_level_7 = 0x7f08021c;
    public static final int bg_progress_level_8 = 0x7f08021d;
    /**
     * No two fields share a value, because the entries are consecutive and each name gets its own.
     * Comparing two of these ids with == therefore tells apart every pair of names in this class.
     */
    public static final int bg_recharge_price = 0x7f08021e;
    public static final int bg_recycle_dub_open_vip = 0x7f08021f;
    public static final int bg_red_pop_edittext = 0x7f080220;
    public static final int bg_report_head = 0x7f080221;
    public static final int bg_right_coner30_gray = 0x7f080222;
    public static final int bg_right_coner30_green = 0x7f080223;
    public static final int bg_search = 0x7f080224;
    public static final int bg_selected_category = 0x7f080225;
    public static final int bg_show_introduce_tag = 0x7f080226;
    public static final int bg_sidebar_pressed = 0x7f080227;
    public static final int bg_sign_multiple = 0x7f080228;
    public static final int bg_slip_not_selected = 0x7f080229;
    public static final int bg_slip_selected = 0x7f08022a;
    public static final int bg_slow_dub_selector = 0x7f08022b;
    /**
     * Each field is a compile-time constant, so javac copies its number into every class that
     * reads it, including any switch case label. A changed value reaches only callers that are
     * compiled again against this class.
     */
    public static final int bg_splash = 0x7f08022c;
    public static final int bg_srt_explain = 0x7f08022d;
    public static final int bg_stroke_2acf6f_gradient = 0x7f08022e;
    public static final int bg_stroke_4_ff23bdfa = 0x7f08022f;
    public static final int bg_stroke_4_ffecebff = 0x7f080230;
    public static final int bg_stroke_4_ffecffeb = 0x7f080231;
    public static final int bg_stroke_4_fffff7f3 = 0x7f080232;
    public static final int bg_stroke_end_gradient = 0x7f080233;
    public static final int bg_stroke_gradient = 0x7f080234;
    public static final int bg_stroke_gray_2dp = 0x7f080235;
    public static final int bg_stroke_gray_gradient = 0x7f080236;
    public static final int bg_stroke_green_2dp = 0x7f080237;
    public static final int bg_stroke_score_tip_gradient = 0x7f080238;
    public static final int bg_svip_exclusive = 0x7f080239;
    /**
     * Names are used exactly as spelled, so code must refer to this field as bg_swich_common. Only
     * the exact spelling resolves to entry 0x023a.
     */
    public static final int bg_swich_common = 0x7f08023a;
    public static final int bg_tag_add_album = 0x7f08023b;
    public static final int bg_tag_album = 0x7f08023c;
    public static final int bg_tag_cooperation = 0x7f08023d;
    public static final int bg_tag_free_eval_time = 0x7f08023e;
    public static final int bg_tag_free_purchased = 0x7f08023f;
    public static final int bg_tag_high_quality = 0x7f080240;
    public static final int bg_tag_pay = 0x7f080241;
    public static final int bg_tag_time_limit_free = 0x7f080242;
    public static final int bg_tag_vip = 0x7f080243;
    public static final int bg_tag_vip_course = 0x7f080244;
    public static final int bg_talent_photo_stroke_shape = 0x7f080245;
    public static final int bg_teacher_auth_input = 0x7f080246;
    public static final int bg_test_again = 0x7f080247;
    public static final int bg_test_count_down = 0x7f080248;
    public static final int bg_textedit_view = 0x7f080249;
    public static final int bg_toast = 0x7f08024a;
    public static final int bg_trans_to_grey_selector = 0x7f08024b;
    public static final int bg_transparent_grey_selector = 0x7f08024c;
    /**
     * bg_tv_level_0 through bg_tv_level_8 form a second contiguous run, 0x024d to 0x0255. It works
     * like the progress levels: bg_tv_level_0 + n gives level n for n from 0 to 8, for example
     * 0x024d + 8 = 0x0255 for bg_tv_level_8. Each tv level sits exactly 0x38 = 56 entries after
     * the progress level with the same number.
     */
    public static final int bg_tv_level_0 = 0x7f08024d;
    public static final int bg_tv_level_1 = 0x7f08024e;
    public static final int bg_tv_level_2 = 0x7f08024f;
    public static final int bg_tv_level_3 = 0x7f080250;
    public static final int bg_tv_level_4 = 0x7f080251;
    public static final int bg_tv_level_5 = 0x7f080252;
    public static final int bg_tv_level_6 = 0x7f080253;
    public static final int bg_tv_level_7 = 0x7f080254;
    public static final int bg_tv_level_8 = 0x7f080255;
    public static final int bg_tv_vip_tip = 0x7f080256;
    public static final int bg_use_coupon = 0x7f080257;
    public static final int bg_video_complete_follow = 0x7f080258;
    public static final int bg_video_shadow = 0x7f080259;
    public static final int bg_video_top = 0x7f08025a;
    public static final int bg_vip_tag = 0x7f08025b;
    public static final int bg_vip_tip_gradient = 0x7f08025c;
    public static final int bg_waiting = 0x7f08025d;
    public static final int bg_white_6dp = 0x7f08025e;
    public static final int bg_white_concer = 0x7f08025f;
    public static final int bg_white_stroke_gray_shape = 0x7f080260;
    public static final int bg_white_to_gray_selector = 0x7f080261;
    /**
     * black carries the same type byte 0x08 as every other field here, so it is held in the same
     * id space as the bg_ names despite its plain name. Its entry is 0x0262 (610), directly after
     * bg_white_to_gray_selector at 0x0261, the last bg_ name.
     */
    public static final int black = 0x7f080262;
    public static final int black_arrow_down = 0x7f080263;
    public static final int bottom_green_selector = 0x7f080264;
    public static final int bottom_icon_comment = 0x7f080265;
    public static final int bottom_icon_like = 0x7f080266;
    public static final int bs_list_selector = 0x7f080267;
    /**
     * The btg_ constants fill the 75 consecutive entries 0x0268 through 0x02b2 as one unbroken
     * block. No name with another prefix sorts between them.
     */
    public static final int btg_bg_dialog = 0x7f080268;
    public static final int btg_bg_guide = 0x7f080269;
    public static final int btg_bg_tag_left = 0x7f08026a;
    public static final int btg_bg_tag_right = 0x7f08026b;
    public static final int btg_btn_arrow_down = 0x7f08026c;
    public static final int btg_btn_blue_rect = 0x7f08026d;
    public static final int btg_btn_blue_rect_normal = 0x7f08026e;
    public static final int btg_btn_blue_rect_pressed = 0x7f08026f;
    public static final int btg_btn_cross = 0x7f080270;
    public static final int btg_btn_exchange = 0x7f080271;
    public static final int btg_btn_fab = 0x7f080272;
    public static final int btg_btn_left = 0x7f080273;
    /**
     * btg_btn_priority_0 through _3 are contiguous, so priority p maps to 0x7f080274 + p; for
     * example, p = 2 gives 0x7f080276.
     */
    public static final int btg_btn_priority_0 = 0x7f080274;
    public static final int btg_btn_priority_1 = 0x7f080275;
    public static final int btg_btn_priority_2 = 0x7f080276;
    public static final int btg_btn_priority_3 = 0x7f080277;
    public static final int btg_btn_publish = 0x7f080278;
    public static final int btg_btn_quick_signin = 0x7f080279;
    public static final int btg_btn_report = 0x7f08027a;
    public static final int btg_btn_right = 0x7f08027b;
    public static final int btg_btn_tick = 0x7f08027c;
    public static final int btg_btn_user = 0x7f08027d;
    public static final int btg_btn_white_rect = 0x7f08027e;
    public static final int btg_btn_white_rect_normal = 0x7f08027f;
    public static final int btg_btn_white_rect_pressed = 0x7f080280;
    public static final int btg_icon_account = 0x7f080281;
    public static final int btg_icon_arrow_down_normal = 0x7f080282;
    public static final int btg_icon_arrow_down_selected = 0x7f080283;
    public static final int btg_icon_arrow_left_normal = 0x7f080284;
    public static final int btg_icon_arrow_left_selected = 0x7f080285;
    public static final int btg_icon_arrow_right_normal = 0x7f080286;
    public static final int btg_icon_arrow_right_selected = 0x7f080287;
    public static final int btg_icon_assistivebutton_submit = 0x7f080288;
    public static final int btg_icon_assistivebutton_submit_pressed = 0x7f080289;
    public static final int btg_icon_captcha = 0x7f08028a;
    public static final int btg_icon_checkmark = 0x7f08028b;
    public static final int btg_icon_cross_normal = 0x7f08028c;
    public static final int btg_icon_cross_pressed = 0x7f08028d;
    public static final int btg_icon_exchange_normal = 0x7f08028e;
    public static final int btg_icon_exchange_pressed = 0x7f08028f;
    public static final int btg_icon_invoker_normal = 0x7f080290;
    public static final int btg_icon_invoker_pressed = 0x7f080291;
    public static final int btg_icon_issue_type_bug = 0x7f080292;
    public static final int btg_icon_issue_type_improve = 0x7f080293;
    public static final int btg_icon_password = 0x7f080294;
    /**
     * Each icon priority has three entries in the order full, normal, selected, so priority p
     * starts at 0x0295 + 3 * p. For p = 3 that is 0x029e for full, 0x029f for normal and 0x02a0
     * for selected, matching the fields below. Any new suffix for a priority would break this
     * three-step spacing for all later priorities.
     */
    public static final int btg_icon_priority_0_full = 0x7f080295;
    public static final int btg_icon_priority_0_normal = 0x7f080296;
    public static final int btg_icon_priority_0_selected = 0x7f080297;
    public static final int btg_icon_priority_1_full = 0x7f080298;
    public static final int btg_icon_priority_1_normal = 0x7f080299;
    public static final int btg_icon_priority_1_selected = 0x7f08029a;
    public static final int btg_icon_priority_2_full = 0x7f08029b;
    public static final int btg_icon_priority_2_normal = 0x7f08029c;
    public static final int btg_icon_priority_2_selected = 0x7f08029d;
    public static final int btg_icon_priority_3_full = 0x7f08029e;
    public static final int btg_icon_priority_3_normal = 0x7f08029f;
    public static final int btg_icon_priority_3_selected = 0x7f0802a0;
    public static final int btg_icon_quick_signin_normal = 0x7f0802a1;
    public static final int btg_icon_quick_signin_selected = 0x7f0802a2;
    public static final int btg_icon_report_normal = 0x7f0802a3;
    public static final int btg_icon_report_pressed = 0x7f0802a4;
    public static final int btg_icon_tag_pin = 0x7f0802a5;
    public static final int btg_icon_tag_priority = 0x7f0802a6;
    public static final int btg_icon_tick_normal = 0x7f0802a7;
    public static final int btg_icon_tick_pressed = 0x7f0802a8;
    /**
     * The three tips tags take entries 0x02a9, 0x02aa and 0x02ab, so tag t from 1 to 3 is
     * 0x7f0802a8 + t.
     */
    public static final int btg_icon_tips_tag_1 = 0x7f0802a9;
    public static final int btg_icon_tips_tag_2 = 0x7f0802aa;
    public static final int btg_icon_tips_tag_3 = 0x7f0802ab;
    public static final int btg_icon_user_normal = 0x7f0802ac;
    public static final int btg_icon_user_pressed = 0x7f0802ad;
    public static final int btg_line_horizontal = 0x7f0802ae;
    public static final int btg_line_vertical = 0x7f0802af;
    public static final int btg_logo = 0x7f0802b0;
    public static final int btg_text_black = 0x7f0802b1;
    public static final int btg_text_white = 0x7f0802b2;
    /**
     * The btn_ block starts at entry 0x02b3, immediately after btg_text_white at 0x02b2. The end
     * of one prefix and the start of the next are adjacent ids with no gap.
     */
    public static final int btn_add_course_normal = 0x7f0802b3;
    public static final int btn_add_group_member_normal = 0x7f0802b4;
    public static final int btn_add_task_checked = 0x7f0802b5;
    public static final int btn_add_task_normal = 0x7f0802b6;
    public static final int btn_attribute_next = 0x7f0802b7;
    public static final int btn_audio_pause_normal = 0x7f0802b8;
    public static final int btn_audio_pause_pressed = 0x7f0802b9;
    /**
     * Within one stem, the suffixes normal, pressed and selector sort in that order, so the three
     * sit together, as at 0x02b8 to 0x02ba. Other suffixes change the spacing: the oval green stem
     * below adds disable first and spans four entries.
     */
    public static final int btn_audio_pause_selector = 0x7f0802ba;
    public static final int btn_bg_boder_corner4dp_green = 0x7f0802bb;
    public static final int btn_bg_c11_gradient = 0x7f0802bc;
    public static final int btn_bg_c1_bottom_corner8dp = 0x7f0802bd;
    public static final int btn_bg_c7_normal = 0x7f0802be;
    public static final int btn_bg_clickable_selector = 0x7f0802bf;
    public static final int btn_bg_common_white_normal = 0x7f0802c0;
    public static final int btn_bg_common_white_pressed = 0x7f0802c1;
    public static final int btn_bg_common_white_selector = 0x7f0802c2;
    public static final int btn_bg_corner14dp_trans_white = 0x7f0802c3;
    public static final int btn_bg_corner17dp_trans_normal = 0x7f0802c4;
    public static final int btn_bg_corner17dp_tras_to_white_selector = 0x7f0802c5;
    public static final int btn_bg_corner17dp_white_pressed = 0x7f0802c6;
    public static final int btn_bg_corner4dp_green_normal = 0x7f0802c7;
    public static final int btn_bg_corner4dp_hollow_grey_normal = 0x7f0802c8;
    public static final int btn_bg_corner4dp_stroke_green = 0x7f0802c9;
    public static final int btn_bg_corner5dp_green_pressed = 0x7f0802ca;
    public static final int btn_bg_corner5dp_green_selector = 0x7f0802cb;
    public static final int btn_bg_corner5dp_grey_normal = 0x7f0802cc;
    public static final int btn_bg_corner5dp_grey_transparent = 0x7f0802cd;
    public static final int btn_bg_corner5dp_hollow_green_normal = 0x7f0802ce;
    public static final int btn_bg_corner5dp_hollow_green_selector = 0x7f0802cf;
    public static final int btn_bg_corner5dp_left_bottom_grey_pressed = 0x7f0802d0;
    public static final int btn_bg_corner5dp_left_bottom_white_normal = 0x7f0802d1;
    public static final int btn_bg_corner5dp_left_bottom_white_to_grey_selector = 0x7f0802d2;
    public static final int btn_bg_corner5dp_right_bottom_white_to_grey_selector = 0x7f0802d3;
    public static final int btn_bg_corner_5dp_grey_normal = 0x7f0802d4;
    public static final int btn_bg_enter_ishow_normal = 0x7f0802d5;
    public static final int btn_bg_fm_collect_c1 = 0x7f0802d6;
    public static final int btn_bg_fm_collect_c6 = 0x7f0802d7;
    public static final int btn_bg_green_selector = 0x7f0802d8;
    public static final int btn_bg_ishow_frame = 0x7f0802d9;
    public static final int btn_bg_join_right_now = 0x7f0802da;
    public static final int btn_bg_learn_plan_status = 0x7f0802db;
    public static final int btn_bg_money_selector = 0x7f0802dc;
    /**
     * btn_bg_oval_green_ takes four entries, disable, normal, pressed and selector, at 0x02dd to
     * 0x02e0. btn_bg_square_green_ repeats the same four suffixes 14 entries later, at 0x02eb to
     * 0x02ee.
     */
    public static final int btn_bg_oval_green_disable = 0x7f0802dd;
    public static final int btn_bg_oval_green_normal = 0x7f0802de;
    public static final int btn_bg_oval_green_pressed = 0x7f0802df;
    public static final int btn_bg_oval_green_selector = 0x7f0802e0;
    public static final int btn_bg_oval_grey_pressed = 0x7f0802e1;
    public static final int btn_bg_oval_red_normal = 0x7f0802e2;
    public static final int btn_bg_oval_yellow_normal = 0x7f0802e3;
    public static final int btn_bg_oval_yellow_pressed = 0x7f0802e4;
    public static final int btn_bg_personal_gradient = 0x7f0802e5;
    public static final int btn_bg_red_normal = 0x7f0802e6;
    public static final int btn_bg_red_pressed = 0x7f0802e7;
    public static final int btn_bg_red_selector = 0x7f0802e8;
    public static final int btn_bg_send_pressed = 0x7f0802e9;
    public static final int btn_bg_send_selector = 0x7f0802ea;
    public static final int btn_bg_square_green_disable = 0x7f0802eb;
    public static final int btn_bg_square_green_normal = 0x7f0802ec;
    public static final int btn_bg_square_green_pressed = 0x7f0802ed;
    public static final int btn_bg_square_green_selector = 0x7f0802ee;
    public static final int btn_bg_top_left = 0x7f0802ef;
    public static final int btn_bg_top_right = 0x7f0802f0;
    public static final int btn_bg_visitor_selector = 0x7f0802f1;
    public static final int btn_bg_voice_selector = 0x7f0802f2;
    public static final int btn_bg_white = 0x7f0802f3;
    public static final int btn_cancel_normal = 0x7f0802f4;
    /**
     * The five checkbox names order by the letter after btn_checkbox_: checked (c) before selector
     * (s) before unchecked (u). This gives 0x02f5 and 0x02f6 for the checked pair, 0x02f7 for the
     * selector, and 0x02f8 and 0x02f9 for the unchecked pair.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0802f5;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802f6;
    public static final int btn_checkbox_selector = 0x7f0802f7;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0802f8;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802f9;
    public static final int btn_circle_slip = 0x7f0802fa;
    public static final int btn_class_exercises_close = 0x7f0802fb;
    public static final int btn_class_exercises_open = 0x7f0802fc;
    public static final int btn_clazz_normal = 0x7f0802fd;
    public static final int btn_clazz_selected = 0x7f0802fe;
    public static final int btn_clazz_selector = 0x7f0802ff;
    /**
     * btn_clazz_selector at 0x02ff and btn_clear_text at 0x0300 show another carry into the next
     * hex digit. The value is still exactly one more than the previous field.
     */
    public static final int btn_clear_text = 0x7f080300;
    public static final int btn_clear_text_normal = 0x7f080301;
    public static final int btn_collect_selector = 0x7f080302;
    public static final int btn_delete_group_member_normal = 0x7f080303;
    public static final int btn_delete_group_member_pressed = 0x7f080304;
    public static final int btn_delete_group_member_red = 0x7f080305;
    public static final int btn_delete_view_normal = 0x7f080306;
    public static final int btn_dialog_cancel_normal = 0x7f080307;
    public static final int btn_dubbing_cirle = 0x7f080308;
    public static final int btn_dubbing_praise_selector = 0x7f080309;
    public static final int btn_emoji_del_normal = 0x7f08030a;
    public static final int btn_fm_audio_subscribe_selector = 0x7f08030b;
    public static final int btn_fm_collect_selector = 0x7f08030c;
    public static final int btn_fm_subscribe_selector = 0x7f08030d;
    public static final int btn_follow_add = 0x7f08030e;
    public static final int btn_giftbox_s = 0x7f08030f;
    public static final int btn_input_add = 0x7f080310;
    public static final int btn_input_add_pressed = 0x7f080311;
    /**
     * A bare stem sorts before its suffixed forms, so btn_input_add is 0x0310, its _pressed form
     * 0x0311 and its _selector form 0x0312. btn_input_emoticon repeats the same three-step layout
     * at 0x0313 to 0x0315.
     */
    public static final int btn_input_add_selector = 0x7f080312;
    public static final int btn_input_emoticon = 0x7f080313;
    public static final int btn_input_emoticon_pressed = 0x7f080314;
    /**
     * The last constant, entry 0x0315 = 789, closes a span of 789 - 400 + 1 = 390 entries, one per
     * field, with no gaps and no repeats. The 16-bit entry part can reach 0xFFFF, so it is far
     * from spilling into the type byte.
     */
    public static final int btn_input_emoticon_selector = 0x7f080315;
}
