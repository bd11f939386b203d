/*
 * Holds drawable resource IDs as named int constants, so other code can name an image or selector
 * by field instead of by number. No method runs here. The only state is 387 public static final
 * values, read wherever code needs a drawable ID, for example by Android Resources or View methods
 * that take an int ID. Every value shares the upper half 0x7f08, and the lower half climbs by one
 * per field, from 0x0316 at the first field to 0x0498 at the last, so no two fields collide.
 */
package com.prilavex.peiyin;

/**
 * The class is final, so it cannot be subclassed. Java still supplies an implicit public
 * no-argument constructor, but no caller needs an instance because each field is static.
 */
public final class R$drawable {
    /**
     * A static final int with a literal initializer is a compile-time constant, so Java copies its
     * value into each class that reads it when that class is compiled. Editing the number here
     * changes nothing in callers already built until they are rebuilt. In decimal, 0x7f080316 is
     * 2130706432 + 524288 + 790 = 2131231510. It is positive because the top byte 0x7f is below
     * 0x80.
     */
    public static final int btn_input_keyboard = 0x7f080316;
    /**
     * This ID is one above the previous field: 0x7f080316 + 1 = 0x7f080317. As far as this class
     * goes, the plain, _pressed and _selector variants of a name are three unrelated ints, and
     * code must pick the one it wants by name.
     */
    public static final int btn_input_keyboard_pressed = 0x7f080317;
    public static final int btn_input_keyboard_selector = 0x7f080318;
    public static final int btn_input_voice = 0x7f080319;
    public static final int btn_input_voice_pressed = 0x7f08031a;
    public static final int btn_input_voice_selector = 0x7f08031b;
    /**
     * Names that differ only slightly, such as btn_join_round_vip and btn_join_vip, still get
     * distinct, adjacent values, 0x7f08031c and 0x7f08031d. A caller that swaps one name for the
     * other gets a different ID, with no compiler warning.
     */
    public static final int btn_join_round_vip = 0x7f08031c;
    public static final int btn_join_vip = 0x7f08031d;
    public static final int btn_keyboard_circle_normal = 0x7f08031e;
    public static final int btn_keyboard_circle_pressed = 0x7f08031f;
    public static final int btn_keyboard_circle_selector = 0x7f080320;
    public static final int btn_light_lesson_home_back = 0x7f080321;
    public static final int btn_nation_normal = 0x7f080322;
    public static final int btn_nation_selected = 0x7f080323;
    public static final int btn_nation_selector = 0x7f080324;
    public static final int btn_oval_22_green = 0x7f080325;
    public static final int btn_oval_22_white = 0x7f080326;
    public static final int btn_play_audio_normal = 0x7f080327;
    public static final int btn_play_audio_pressed = 0x7f080328;
    public static final int btn_play_audio_selector = 0x7f080329;
    public static final int btn_praise_normal = 0x7f08032a;
    public static final int btn_praise_selector = 0x7f08032b;
    /**
     * Because these fields are constant expressions, they are legal as case labels in a switch
     * over an int ID. The compiler rejects duplicate labels, and with the unbroken run here, two
     * different fields never hold equal values.
     */
    public static final int btn_radio_off_mtrl = 0x7f08032c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08032d;
    public static final int btn_radio_on_mtrl = 0x7f08032e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08032f;
    public static final int btn_re_send_normal = 0x7f080330;
    public static final int btn_record_audio_disable = 0x7f080331;
    public static final int btn_record_audio_normal = 0x7f080332;
    public static final int btn_record_audio_selected = 0x7f080333;
    public static final int btn_record_audio_selector = 0x7f080334;
    public static final int btn_school_normal = 0x7f080335;
    public static final int btn_school_selected = 0x7f080336;
    public static final int btn_school_selector = 0x7f080337;
    public static final int btn_search_normal = 0x7f080338;
    public static final int btn_search_selector = 0x7f080339;
    public static final int btn_see_unknow_word = 0x7f08033a;
    public static final int btn_share_dingding = 0x7f08033b;
    public static final int btn_share_dingding_gray = 0x7f08033c;
    public static final int btn_share_dingding_normal = 0x7f08033d;
    public static final int btn_share_dingding_selector = 0x7f08033e;
    public static final int btn_share_follow_selector = 0x7f08033f;
    public static final int btn_share_friend_selector = 0x7f080340;
    public static final int btn_share_group = 0x7f080341;
    public static final int btn_share_group_selector = 0x7f080342;
    public static final int btn_share_moments = 0x7f080343;
    /**
     * A trailing digit, as in btn_share_moments2 beside btn_share_moments, makes a separate entry
     * with its own ID, 0x7f080344 against 0x7f080343. Callers choose between them only by name.
     */
    public static final int btn_share_moments2 = 0x7f080344;
    public static final int btn_share_more = 0x7f080345;
    public static final int btn_share_qq = 0x7f080346;
    public static final int btn_share_qq_selector = 0x7f080347;
    public static final int btn_share_qzone = 0x7f080348;
    public static final int btn_share_qzone_selector = 0x7f080349;
    public static final int btn_share_tiktok_kid = 0x7f08034a;
    public static final int btn_share_tiktok_selector = 0x7f08034b;
    public static final int btn_share_wechat = 0x7f08034c;
    public static final int btn_share_wechat2 = 0x7f08034d;
    public static final int btn_share_wechat_min_program = 0x7f08034e;
    public static final int btn_share_wechat_min_program_gray = 0x7f08034f;
    /**
     * Names here sort character by character. btn_share_wechat_min_program_gray comes before
     * btn_share_wechat_mini_program_selector because '_' is below 'i', and the IDs follow that
     * order: 0x7f08034f, then 0x7f080350.
     */
    public static final int btn_share_wechat_mini_program_selector = 0x7f080350;
    public static final int btn_share_wechat_selector = 0x7f080351;
    public static final int btn_share_weibo = 0x7f080352;
    public static final int btn_share_weibo2 = 0x7f080353;
    public static final int btn_share_weibo_selector = 0x7f080354;
    public static final int btn_tab_discovery_selector = 0x7f080355;
    public static final int btn_tab_home_selector = 0x7f080356;
    public static final int btn_tab_msg_selector = 0x7f080357;
    public static final int btn_tab_my_selector = 0x7f080358;
    public static final int btn_white_to_grey_selector = 0x7f080359;
    public static final int button_video_normal = 0x7f08035a;
    public static final int button_video_sel = 0x7f08035b;
    public static final int call_teacher_icon = 0x7f08035c;
    public static final int call_title_close = 0x7f08035d;
    public static final int cb_checked = 0x7f08035e;
    public static final int cb_common_selector = 0x7f08035f;
    public static final int cb_normal = 0x7f080360;
    public static final int cb_selector = 0x7f080361;
    public static final int cep_close_white = 0x7f080362;
    public static final int certification = 0x7f080363;
    public static final int certification_time = 0x7f080364;
    public static final int check_box_course = 0x7f080365;
    public static final int check_box_image_selector = 0x7f080366;
    public static final int checkbox = 0x7f080367;
    public static final int checkbox_empty = 0x7f080368;
    public static final int circle_dub_test_report = 0x7f080369;
    /**
     * circle_icon_lock and cirle_icon_lock are two fields with two values, 0x7f08036a and
     * 0x7f08036b. Using one spelling in place of the other in calling code still compiles, but it
     * selects a different ID.
     */
    public static final int circle_icon_lock = 0x7f08036a;
    public static final int cirle_icon_lock = 0x7f08036b;
    public static final int class_icon_star = 0x7f08036c;
    public static final int class_iconxhdpi = 0x7f08036d;
    public static final int class_non = 0x7f08036e;
    public static final int clock_icon_cardbig = 0x7f08036f;
    public static final int clock_icon_check = 0x7f080370;
    public static final int clock_icon_checksmall = 0x7f080371;
    public static final int clock_icon_gift = 0x7f080372;
    public static final int clock_icon_pinleft = 0x7f080373;
    public static final int clock_icon_pinright = 0x7f080374;
    public static final int clock_icon_question = 0x7f080375;
    public static final int clock_img_bg = 0x7f080376;
    public static final int clock_img_bgsmall = 0x7f080377;
    public static final int clock_img_completed = 0x7f080378;
    public static final int clock_img_title = 0x7f080379;
    /**
     * The lower halves count in hex, so after clock_img_title at 0x0379 this field takes 0x037a,
     * not 0x0380. Mixing up decimal and hex when checking a value by hand puts it at the wrong
     * place in the run.
     */
    public static final int code_view_c1_c7selector = 0x7f08037a;
    /**
     * The double underscore is part of the identifier. Because '_' sorts below 't', the four
     * double-underscore entries take 0x7f08037b to 0x7f08037e, ahead of collect_icon_tv at
     * 0x7f08037f.
     */
    public static final int collect_icon__fm = 0x7f08037b;
    public static final int collect_icon__videos = 0x7f08037c;
    public static final int collect_icon__zhuanji = 0x7f08037d;
    public static final int collect_icon__zhuanlan = 0x7f08037e;
    public static final int collect_icon_tv = 0x7f08037f;
    public static final int color_visitor = 0x7f080380;
    public static final int column_icon_reward = 0x7f080381;
    public static final int column_pic_shelves = 0x7f080382;
    public static final int common_back_gray = 0x7f080383;
    public static final int common_btn_checkbox = 0x7f080384;
    public static final int common_btn_checkbox_sel = 0x7f080385;
    public static final int common_ico_alipay = 0x7f080386;
    public static final int common_ico_blank = 0x7f080387;
    public static final int common_ico_weixinpay = 0x7f080388;
    public static final int convert_success_bg = 0x7f080389;
    public static final int convert_unsuccess_bg = 0x7f08038a;
    public static final int corner_bg = 0x7f08038b;
    public static final int corner_bg_pressed = 0x7f08038c;
    public static final int corner_bottom_bg_5dp = 0x7f08038d;
    public static final int corner_bottom_bg_5dp_s = 0x7f08038e;
    public static final int corner_bottom_bg_5dp_selector = 0x7f08038f;
    public static final int corner_green_2dp = 0x7f080390;
    public static final int corner_red_2dp = 0x7f080391;
    public static final int course_filter = 0x7f080392;
    public static final int course_icon_add = 0x7f080393;
    public static final int course_icon_bigplay = 0x7f080394;
    public static final int course_icon_delete = 0x7f080395;
    public static final int course_img_bg = 0x7f080396;
    public static final int course_lock = 0x7f080397;
    public static final int course_mask = 0x7f080398;
    public static final int cry_peiyin_normal = 0x7f080399;
    /**
     * Any field here can be passed wherever an int drawable ID is expected, because the compiler
     * checks only the int type. A number that matches no packaged drawable fails only at lookup
     * time, for example with Resources.NotFoundException from Resources.getDrawable.
     */
    public static final int default_avatar = 0x7f08039a;
    public static final int default_ptr_flip_bottom = 0x7f08039b;
    public static final int default_ptr_flip_top = 0x7f08039c;
    public static final int design_bottom_navigation_item_background = 0x7f08039d;
    public static final int design_fab_background = 0x7f08039e;
    public static final int design_ic_visibility = 0x7f08039f;
    public static final int design_ic_visibility_off = 0x7f0803a0;
    public static final int design_password_eye = 0x7f0803a1;
    public static final int design_snackbar_background = 0x7f0803a2;
    public static final int dialog_bg_buy_album_with_course = 0x7f0803a3;
    public static final int dialog_bg_write = 0x7f0803a4;
    public static final int dialog_group_to_class = 0x7f0803a5;
    public static final int dialog_security = 0x7f0803a6;
    public static final int dkplayer_ic_action_arrow_back = 0x7f0803a7;
    public static final int dkplayer_ic_action_autorenew = 0x7f0803a8;
    public static final int dkplayer_ic_action_brightness = 0x7f0803a9;
    public static final int dkplayer_ic_action_fast_forward = 0x7f0803aa;
    public static final int dkplayer_ic_action_fast_rewind = 0x7f0803ab;
    public static final int dkplayer_ic_action_fullscreen = 0x7f0803ac;
    public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0803ad;
    public static final int dkplayer_ic_action_lock_close = 0x7f0803ae;
    public static final int dkplayer_ic_action_lock_open = 0x7f0803af;
    public static final int dkplayer_ic_action_pause = 0x7f0803b0;
    public static final int dkplayer_ic_action_play_arrow = 0x7f0803b1;
    public static final int dkplayer_ic_action_replay = 0x7f0803b2;
    public static final int dkplayer_ic_action_volume_off = 0x7f0803b3;
    public static final int dkplayer_ic_action_volume_up = 0x7f0803b4;
    public static final int dkplayer_selector_lock_button = 0x7f0803b5;
    public static final int drawable_my_progress = 0x7f0803b6;
    public static final int drawable_translucent_gray = 0x7f0803b7;
    public static final int drawable_transparent = 0x7f0803b8;
    /**
     * A field's offset from the first constant matches its position in the list.
     * dub_complete_dub_mask is 0x03b9 - 0x0316 = 0xa3 = 163 steps on, which makes it the 164th
     * constant.
     */
    public static final int dub_complete_dub_mask = 0x7f0803b9;
    public static final int dubbing_bg_popup_win_style1 = 0x7f0803ba;
    public static final int dubbing_ic_more = 0x7f0803bb;
    public static final int dubbing_icon_back_graybg = 0x7f0803bc;
    public static final int dubbing_icon_balance = 0x7f0803bd;
    public static final int dubbing_icon_close = 0x7f0803be;
    public static final int dubbing_icon_collection = 0x7f0803bf;
    public static final int dubbing_icon_collection_pressed = 0x7f0803c0;
    public static final int dubbing_icon_comment = 0x7f0803c1;
    public static final int dubbing_icon_copper = 0x7f0803c2;
    public static final int dubbing_icon_full = 0x7f0803c3;
    public static final int dubbing_icon_gold = 0x7f0803c4;
    public static final int dubbing_icon_like = 0x7f0803c5;
    public static final int dubbing_icon_like_pressed = 0x7f0803c6;
    public static final int dubbing_icon_like_yes = 0x7f0803c7;
    public static final int dubbing_icon_money = 0x7f0803c8;
    public static final int dubbing_icon_more_graybg = 0x7f0803c9;
    public static final int dubbing_icon_more_vertical = 0x7f0803ca;
    public static final int dubbing_icon_open = 0x7f0803cb;
    public static final int dubbing_icon_play = 0x7f0803cc;
    public static final int dubbing_icon_point = 0x7f0803cd;
    public static final int dubbing_icon_point_hold = 0x7f0803ce;
    public static final int dubbing_icon_ranking = 0x7f0803cf;
    public static final int dubbing_icon_report_graybg = 0x7f0803d0;
    public static final int dubbing_icon_see = 0x7f0803d1;
    public static final int dubbing_icon_selected = 0x7f0803d2;
    public static final int dubbing_icon_share = 0x7f0803d3;
    public static final int dubbing_icon_shrink = 0x7f0803d4;
    public static final int dubbing_icon_silver = 0x7f0803d5;
    public static final int dubbing_icon_subscribe = 0x7f0803d6;
    public static final int dubbing_icon_subscribe_gray = 0x7f0803d7;
    public static final int dubbing_icon_subscribe_pressed = 0x7f0803d8;
    /**
     * A field's decimal ID is 2131230720 plus its lower half. Here 0x03d9 = 985, so
     * dubbing_icon_suspend equals 2131231705, which is what a debugger or log shows for this
     * drawable.
     */
    public static final int dubbing_icon_suspend = 0x7f0803d9;
    public static final int dubbing_icon_synchronization = 0x7f0803da;
    public static final int dubbing_icon_unchecked = 0x7f0803db;
    public static final int dubbing_icon_voice = 0x7f0803dc;
    public static final int dubbing_icon_weixin = 0x7f0803dd;
    public static final int dubbing_icon_zhifubao = 0x7f0803de;
    public static final int dubbing_img_excellent = 0x7f0803df;
    public static final int dubbing_img_fighting = 0x7f0803e0;
    public static final int dubbing_img_fighting_small = 0x7f0803e1;
    public static final int dubbing_img_good = 0x7f0803e2;
    public static final int dubbing_img_great = 0x7f0803e3;
    public static final int dubbing_img_viewratings = 0x7f0803e4;
    public static final int error_guide = 0x7f0803e5;
    public static final int evaluate_icon_star = 0x7f0803e6;
    public static final int evaluate_icon_star_gray = 0x7f0803e7;
    public static final int exercise_exit_shap = 0x7f0803e8;
    public static final int exercise_explain = 0x7f0803e9;
    public static final int exercise_wait_shap = 0x7f0803ea;
    /**
     * Different name prefixes do not get separate ranges of numbers. The exo_, dkplayer_ and
     * dubbing_ entries sit in the same 0x7f08 run, so code can group drawables by prefix only
     * through field names, never through the numbers.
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
    public static final int exo_controls_shuffle_off = 0x7f0803f6;
    public static final int exo_controls_shuffle_on = 0x7f0803f7;
    public static final int exo_controls_vr = 0x7f0803f8;
    public static final int exo_edit_mode_logo = 0x7f0803f9;
    public static final int exo_icon_circular_play = 0x7f0803fa;
    public static final int exo_icon_fastforward = 0x7f0803fb;
    public static final int exo_icon_fullscreen_enter = 0x7f0803fc;
    public static final int exo_icon_fullscreen_exit = 0x7f0803fd;
    public static final int exo_icon_next = 0x7f0803fe;
    public static final int exo_icon_pause = 0x7f0803ff;
    /**
     * At exo_icon_play the lower half reaches 0x0400, which is 1024, or 234 steps past 0x0316 =
     * 790. Passing this round hex value breaks nothing in the sequence, and the next field takes
     * 0x0401.
     */
    public static final int exo_icon_play = 0x7f080400;
    public static final int exo_icon_previous = 0x7f080401;
    public static final int exo_icon_repeat_all = 0x7f080402;
    public static final int exo_icon_repeat_off = 0x7f080403;
    public static final int exo_icon_repeat_one = 0x7f080404;
    public static final int exo_icon_rewind = 0x7f080405;
    public static final int exo_icon_shuffle_off = 0x7f080406;
    public static final int exo_icon_shuffle_on = 0x7f080407;
    public static final int exo_icon_stop = 0x7f080408;
    public static final int exo_icon_vr = 0x7f080409;
    public static final int exo_notification_fastforward = 0x7f08040a;
    public static final int exo_notification_next = 0x7f08040b;
    public static final int exo_notification_pause = 0x7f08040c;
    public static final int exo_notification_play = 0x7f08040d;
    public static final int exo_notification_previous = 0x7f08040e;
    public static final int exo_notification_rewind = 0x7f08040f;
    public static final int exo_notification_small_icon = 0x7f080410;
    public static final int exo_notification_stop = 0x7f080411;
    public static final int expression_smile = 0x7f080412;
    public static final int feedback_choose = 0x7f080413;
    public static final int feedback_normal = 0x7f080414;
    public static final int file_icon_documents = 0x7f080415;
    public static final int filter_icon_filter = 0x7f080416;
    public static final int fm_icon_edit = 0x7f080417;
    public static final int follow_icon_refresh = 0x7f080418;
    public static final int friend_icon_address = 0x7f080419;
    public static final int friend_icon_find = 0x7f08041a;
    public static final int friend_icon_follow = 0x7f08041b;
    public static final int friend_icon_followed = 0x7f08041c;
    public static final int friend_icon_mutual = 0x7f08041d;
    public static final int friend_img_prompt = 0x7f08041e;
    /**
     * The fz_ entries share the same single counter as the earlier names and run from 0x7f08041f
     * to the end at 0x7f080498, which is 121 steps. Nothing reserves gaps, so a value typed in by
     * hand anywhere from 0x7f080316 to 0x7f080498 would equal an existing field.
     */
    public static final int fz_bg_add_task_course = 0x7f08041f;
    public static final int fz_bg_birthday_bottom_round_8 = 0x7f080420;
    public static final int fz_bg_birthday_send = 0x7f080421;
    public static final int fz_bg_boder_corner16dp_c1 = 0x7f080422;
    public static final int fz_bg_boder_corner4dp_c1 = 0x7f080423;
    public static final int fz_bg_boder_corner4dp_c12 = 0x7f080424;
    public static final int fz_bg_boder_corner4dp_c1_to_c7 = 0x7f080425;
    public static final int fz_bg_boder_corner4dp_c7 = 0x7f080426;
    public static final int fz_bg_boder_oval_white = 0x7f080427;
    public static final int fz_bg_bottom_corner4dp_c1 = 0x7f080428;
    public static final int fz_bg_bottom_corner4dp_c1_to_c6 = 0x7f080429;
    public static final int fz_bg_bottom_corner4dp_c6 = 0x7f08042a;
    /**
     * fz_bg_conner20_c8 and fz_bg_conner360_c8 sort ahead of the fz_bg_corner entries because 'n'
     * is below 'r'. Their IDs, 0x7f08042b and 0x7f08042c, come first even though the names look
     * alike.
     */
    public static final int fz_bg_conner20_c8 = 0x7f08042b;
    public static final int fz_bg_conner360_c8 = 0x7f08042c;
    public static final int fz_bg_conner4dp_c12 = 0x7f08042d;
    public static final int fz_bg_corner0dp_white_c7_stroke = 0x7f08042e;
    public static final int fz_bg_corner0dp_white_stroke_c7 = 0x7f08042f;
    public static final int fz_bg_corner10dp_c5_stroke = 0x7f080430;
    public static final int fz_bg_corner10dp_c8 = 0x7f080431;
    public static final int fz_bg_corner10dp_white = 0x7f080432;
    public static final int fz_bg_corner13dp_c13 = 0x7f080433;
    public static final int fz_bg_corner15dp_c1 = 0x7f080434;
    public static final int fz_bg_corner15dp_white_c1_stroke = 0x7f080435;
    public static final int fz_bg_corner22dp_c1 = 0x7f080436;
    public static final int fz_bg_corner25dp_c1 = 0x7f080437;
    public static final int fz_bg_corner2dp_boder_c6 = 0x7f080438;
    public static final int fz_bg_corner360_c1 = 0x7f080439;
    public static final int fz_bg_corner360_trans50 = 0x7f08043a;
    public static final int fz_bg_corner360dp_c1_stroke = 0x7f08043b;
    public static final int fz_bg_corner4dp_green_stroke = 0x7f08043c;
    public static final int fz_bg_corner5dp_white = 0x7f08043d;
    public static final int fz_bg_corner8dp_top_c1 = 0x7f08043e;
    public static final int fz_bg_corner8dp_top_white_stroke_c5 = 0x7f08043f;
    public static final int fz_bg_corner8dp_white = 0x7f080440;
    public static final int fz_bg_corner9dp_c11 = 0x7f080441;
    public static final int fz_bg_corner9dp_negative = 0x7f080442;
    public static final int fz_bg_corner9dp_positive = 0x7f080443;
    public static final int fz_bg_cornner10_white = 0x7f080444;
    public static final int fz_bg_edit_set = 0x7f080445;
    public static final int fz_bg_learn_plan_progress = 0x7f080446;
    public static final int fz_bg_live_tv_tag = 0x7f080447;
    /**
     * Hex-looking runs inside names such as fz_bg_oval_2_fff5f8fb are only identifier text and
     * play no part in the int value. That value, 0x7f080448, comes from the field's position in
     * the run.
     */
    public static final int fz_bg_oval_2_fff5f8fb = 0x7f080448;
    public static final int fz_bg_oval_2_fffdc636 = 0x7f080449;
    public static final int fz_bg_oval_2_ffff6c53 = 0x7f08044a;
    public static final int fz_bg_oval_2_ffffd053 = 0x7f08044b;
    public static final int fz_bg_oval_999999 = 0x7f08044c;
    public static final int fz_bg_oval_blod_c22 = 0x7f08044d;
    public static final int fz_bg_oval_blod_white_c8 = 0x7f08044e;
    public static final int fz_bg_oval_bold_white_c6 = 0x7f08044f;
    public static final int fz_bg_oval_c1 = 0x7f080450;
    /**
     * Digit suffixes compare as characters, not as numbers. So fz_bg_oval_c10, c10_hollow, c11 and
     * c12 follow c1 and come before c20, and c7 and c8 come after c22, with the IDs rising in that
     * same order.
     */
    public static final int fz_bg_oval_c10 = 0x7f080451;
    public static final int fz_bg_oval_c10_hollow = 0x7f080452;
    public static final int fz_bg_oval_c11 = 0x7f080453;
    public static final int fz_bg_oval_c12 = 0x7f080454;
    public static final int fz_bg_oval_c20 = 0x7f080455;
    public static final int fz_bg_oval_c21 = 0x7f080456;
    public static final int fz_bg_oval_c22 = 0x7f080457;
    public static final int fz_bg_oval_c7 = 0x7f080458;
    public static final int fz_bg_oval_c8 = 0x7f080459;
    public static final int fz_bg_oval_negative = 0x7f08045a;
    public static final int fz_bg_oval_positive = 0x7f08045b;
    public static final int fz_bg_oval_stroke_c1 = 0x7f08045c;
    public static final int fz_bg_oval_stroke_c7 = 0x7f08045d;
    public static final int fz_bg_oval_white = 0x7f08045e;
    /**
     * The three rank entries are 0x7f08045f, 0x7f080460 and 0x7f080461, and the carry from 0x5f to
     * 0x60 shows a step of one in hex. Arithmetic such as fz_bg_rank_1 + (rank - 1), with a rank
     * from 1 to 3, gives these same values today, but it ties the caller to the current order and
     * spacing.
     */
    public static final int fz_bg_rank_1 = 0x7f08045f;
    public static final int fz_bg_rank_2 = 0x7f080460;
    public static final int fz_bg_rank_3 = 0x7f080461;
    public static final int fz_bg_rect_transparent40_c1 = 0x7f080462;
    public static final int fz_bg_rect_transparent40_c5 = 0x7f080463;
    public static final int fz_bg_round3dp_white_shadow = 0x7f080464;
    public static final int fz_bg_round4dp_blod_c21 = 0x7f080465;
    public static final int fz_bg_round4dp_c1 = 0x7f080466;
    public static final int fz_bg_round4dp_fff1f1f1 = 0x7f080467;
    public static final int fz_bg_round6dp_white = 0x7f080468;
    public static final int fz_bg_round6dp_white_shadow = 0x7f080469;
    public static final int fz_bg_round_c3 = 0x7f08046a;
    public static final int fz_bg_round_topl_bottomr_c12 = 0x7f08046b;
    public static final int fz_bg_round_trans20 = 0x7f08046c;
    public static final int fz_bg_stroke_c6 = 0x7f08046d;
    public static final int fz_bg_study_course_item = 0x7f08046e;
    public static final int fz_bg_white_radius_4dp_stroke_gray = 0x7f08046f;
    public static final int fz_bg_white_stroke_c5 = 0x7f080470;
    public static final int fz_btn_bg_boder_rect_green = 0x7f080471;
    public static final int fz_btn_bg_boder_rect_green_trans50 = 0x7f080472;
    public static final int fz_btn_bg_homehot_follow_selector = 0x7f080473;
    public static final int fz_btn_bg_white_rect_boder = 0x7f080474;
    public static final int fz_btn_subscribe_selector = 0x7f080475;
    public static final int fz_cbox_create_topic = 0x7f080476;
    public static final int fz_checkbox_sel = 0x7f080477;
    public static final int fz_collation_continu_sel = 0x7f080478;
    public static final int fz_collation_menu_sel = 0x7f080479;
    public static final int fz_collation_show_sel = 0x7f08047a;
    public static final int fz_collation_speed_sel = 0x7f08047b;
    public static final int fz_collation_trans_sel = 0x7f08047c;
    public static final int fz_color_def_c1_sel_c5 = 0x7f08047d;
    public static final int fz_filter_selector = 0x7f08047e;
    /**
     * Enabled and disabled variants are separate IDs: 0x7f08047f and 0x7f080480 for add,
     * 0x7f080481 and 0x7f080482 for minus. No field encodes state, so showing a different state
     * means passing a different constant.
     */
    public static final int fz_ic_add_disable = 0x7f08047f;
    public static final int fz_ic_add_enable = 0x7f080480;
    public static final int fz_ic_minus_disable = 0x7f080481;
    public static final int fz_ic_minus_enable = 0x7f080482;
    public static final int fz_ic_play_super_video_tip = 0x7f080483;
    public static final int fz_ic_upload_image = 0x7f080484;
    public static final int fz_icon_dub_text = 0x7f080485;
    public static final int fz_lib_item_ground = 0x7f080486;
    public static final int fz_lib_media_back_graybg = 0x7f080487;
    public static final int fz_lib_media_bar_player_seek = 0x7f080488;
    public static final int fz_lib_media_bar_seek_point_selector = 0x7f080489;
    public static final int fz_lib_media_bg_bottom_bar_simple = 0x7f08048a;
    public static final int fz_lib_media_bg_oval_light_white = 0x7f08048b;
    public static final int fz_lib_media_bg_popup_definition = 0x7f08048c;
    public static final int fz_lib_media_bg_top_bar_simple = 0x7f08048d;
    /**
     * Identifier length makes no difference to the value. This long name maps to a single int,
     * 0x7f08048e, exactly one above its shorter neighbour fz_lib_media_bg_top_bar_simple.
     */
    public static final int fz_lib_media_bg_transparent_corner4dp_stroke_white_1dp = 0x7f08048e;
    public static final int fz_lib_media_bottom_left = 0x7f08048f;
    public static final int fz_lib_media_bottom_right = 0x7f080490;
    public static final int fz_lib_media_brightness = 0x7f080491;
    public static final int fz_lib_media_default_pic = 0x7f080492;
    public static final int fz_lib_media_icon_dub = 0x7f080493;
    public static final int fz_lib_media_icon_full = 0x7f080494;
    public static final int fz_lib_media_icon_play = 0x7f080495;
    public static final int fz_lib_media_icon_play_big = 0x7f080496;
    public static final int fz_lib_media_icon_point = 0x7f080497;
    /**
     * The last constant closes the run at 0x7f080498, the 387th value: 0x0498 - 0x0316 = 0x182 =
     * 386 steps after the first field. Any value from 0x7f080499 up falls outside this run and
     * matches none of these fields.
     */
    public static final int fz_lib_media_icon_suspend = 0x7f080498;
}
