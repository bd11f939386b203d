/*
 * Maps each layout name to a fixed int resource identifier, so Android code can pick a layout by
 * name (for example, to inflate a view) while only a number is passed at run time. The fields are
 * independent constants with no shared state and no required call order, and the class has no
 * behaviour beyond them. Names run in alphabetical order and values rise strictly from top to
 * bottom, so no two layouts share an identifier.
 */
package com.fz.module.dub;

/**
 * Declared final with only static members, so it works as a plain lookup table that cannot be
 * subclassed to add or shadow entries. Each field is a static final int set from a literal, which
 * makes it a compile-time constant that Java copies into every class that reads it. If a value
 * here changes, those classes keep the old number until they are rebuilt.
 */
public final class R$layout {
    /**
     * This first run of twenty entries steps by exactly one, from 2131492864 here to 2131492883
     * for abc_popup_menu_item_layout, so within a run each name sits one above its alphabetical
     * predecessor.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout = 2131492866;
    public static final int abc_action_menu_layout = 2131492867;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material = 2131492869;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    /**
     * The value jumps by 48 here, from 2131492883 on the previous line to 2131492931, even though
     * the names keep their alphabetical order. Callers must therefore treat every identifier as
     * opaque and never reach one layout by adding an offset to another.
     */
    public static final int abc_screen_content_include = 2131492931;
    public static final int abc_screen_simple = 2131492932;
    public static final int abc_screen_simple_overlay_action_mode = 2131492933;
    public static final int abc_screen_toolbar = 2131492934;
    public static final int abc_search_dropdown_item_icons_2line = 2131492935;
    public static final int abc_search_view = 2131492936;
    public static final int abc_select_dialog_material = 2131492937;
    public static final int abc_tooltip = 2131492938;
    /**
     * The base_ entries continue the ascending order with eight consecutive values, 2131493048
     * through 2131493055. A class that refers to base_toolbar gets 2131493054 copied in at compile
     * time rather than reading this class at run time.
     */
    public static final int base_activity_fragment = 2131493048;
    public static final int base_activity_single_fragment = 2131493049;
    public static final int base_fragment_base_gridview = 2131493050;
    public static final int base_fragment_base_listview = 2131493051;
    public static final int base_fragment_base_recyclerview = 2131493052;
    public static final int base_fragment_has_toolbar = 2131493053;
    public static final int base_toolbar = 2131493054;
    public static final int base_view_line_vertical = 2131493055;
    /**
     * custom_dialog at 2131493077 is followed by design_bottom_navigation_item at 2131493079,
     * skipping 2131493078, which no field in this table holds.
     */
    public static final int custom_dialog = 2131493077;
    /**
     * The design_ run holds fifteen consecutive values, 2131493079 through 2131493093. Each int
     * carries no layout data itself and only means something when handed to an Android call that
     * resolves resources.
     */
    public static final int design_bottom_navigation_item = 2131493079;
    public static final int design_bottom_sheet_dialog = 2131493080;
    public static final int design_layout_snackbar = 2131493081;
    public static final int design_layout_snackbar_include = 2131493082;
    public static final int design_layout_tab_icon = 2131493083;
    public static final int design_layout_tab_text = 2131493084;
    public static final int design_menu_item_action_area = 2131493085;
    public static final int design_navigation_item = 2131493086;
    public static final int design_navigation_item_header = 2131493087;
    public static final int design_navigation_item_separator = 2131493088;
    public static final int design_navigation_item_subheader = 2131493089;
    public static final int design_navigation_menu = 2131493090;
    public static final int design_navigation_menu_item = 2131493091;
    public static final int design_text_input_end_icon = 2131493092;
    public static final int design_text_input_start_icon = 2131493093;
    /**
     * The exo_ entries take 2131493145 through 2131493150, after a jump of 52 from
     * design_text_input_start_icon at 2131493093, another place where adjacent names do not have
     * adjacent values.
     */
    public static final int exo_list_divider = 2131493145;
    public static final int exo_playback_control_view = 2131493146;
    public static final int exo_player_control_view = 2131493147;
    public static final int exo_player_view = 2131493148;
    public static final int exo_simple_player_view = 2131493149;
    public static final int exo_track_selection_dialog = 2131493150;
    /**
     * The fz_lib_media_ entries run from 2131493673 to 2131493687, fifteen consecutive values.
     * fz_lib_permission_activity continues the same run at 2131493688 because its name sorts
     * directly after them.
     */
    public static final int fz_lib_media_base_video_view = 2131493673;
    public static final int fz_lib_media_popup_definition = 2131493674;
    public static final int fz_lib_media_popup_speed = 2131493675;
    public static final int fz_lib_media_popup_time = 2131493676;
    public static final int fz_lib_media_simple_exo_video_view = 2131493677;
    public static final int fz_lib_media_vh_simple_bottom_bar = 2131493678;
    public static final int fz_lib_media_vh_simple_loadingview = 2131493679;
    public static final int fz_lib_media_vh_simple_playicon = 2131493680;
    public static final int fz_lib_media_vh_simple_top_bar = 2131493681;
    public static final int fz_lib_media_video_action_bottom_view = 2131493682;
    public static final int fz_lib_media_video_action_top_view = 2131493683;
    public static final int fz_lib_media_video_action_view = 2131493684;
    public static final int fz_lib_media_video_view = 2131493685;
    public static final int fz_lib_media_video_water_mark_view = 2131493686;
    public static final int fz_lib_media_volume_percent = 2131493687;
    public static final int fz_lib_permission_activity = 2131493688;
    /**
     * include_viewpager stands alone at 2131493991, with gaps on both sides: 303 below it from
     * 2131493688, and 90 above it to layout_tab at 2131494081.
     */
    public static final int include_viewpager = 2131493991;
    /**
     * The six layout_tab entries take 2131494081 through 2131494086 in the same alphabetical order
     * as their suffixes, so layout_tab_left is 2131494083 and layout_tab_right is 2131494084.
     */
    public static final int layout_tab = 2131494081;
    public static final int layout_tab_bottom = 2131494082;
    public static final int layout_tab_left = 2131494083;
    public static final int layout_tab_right = 2131494084;
    public static final int layout_tab_segment = 2131494085;
    public static final int layout_tab_top = 2131494086;
    /**
     * The lib_ui_ run is nineteen consecutive values, 2131494094 through 2131494112, so
     * lib_ui_dialog_simple at 2131494098 is the fifth of them.
     */
    public static final int lib_ui_dialog_hor_share = 2131494094;
    public static final int lib_ui_dialog_main = 2131494095;
    public static final int lib_ui_dialog_open_vip_common = 2131494096;
    public static final int lib_ui_dialog_share = 2131494097;
    public static final int lib_ui_dialog_simple = 2131494098;
    public static final int lib_ui_fz_pop_feedback_level = 2131494099;
    public static final int lib_ui_fz_pop_feedback_level_item = 2131494100;
    public static final int lib_ui_input_view = 2131494101;
    public static final int lib_ui_item_dialog_share = 2131494102;
    public static final int lib_ui_item_dialog_share_hor = 2131494103;
    public static final int lib_ui_item_topbar = 2131494104;
    public static final int lib_ui_place_holder_view = 2131494105;
    public static final int lib_ui_toolbar_simple = 2131494106;
    public static final int lib_ui_view_cusotm_diffculty_level = 2131494107;
    public static final int lib_ui_view_more_horizontal = 2131494108;
    public static final int lib_ui_view_more_vertical = 2131494109;
    public static final int lib_ui_view_progress_text = 2131494110;
    public static final int lib_ui_wait_dialog = 2131494111;
    public static final int lib_ui_zoomview = 2131494112;
    /**
     * The module_common_ entries skip one value: module_common_dialog_share is 2131494123 and
     * module_common_fragment_placeholder is 2131494125, and no field in this table holds
     * 2131494124.
     */
    public static final int module_common_dialog_option = 2131494122;
    public static final int module_common_dialog_share = 2131494123;
    public static final int module_common_fragment_placeholder = 2131494125;
    public static final int module_common_input_view = 2131494126;
    public static final int module_common_item_option = 2131494127;
    public static final int module_common_item_share_icon = 2131494128;
    /**
     * The module_dub_ layouts form the longest unbroken run: ninety names valued 2131494185
     * through 2131494274 in steps of one. Any entry's value is 2131494185 plus its zero-based
     * position in the run, which helps check an entry by eye; module_dub_item at 2131494219 is at
     * position 34.
     */
    public static final int module_dub_acitvity_item_topic = 2131494185;
    public static final int module_dub_activity_knowpoint_video = 2131494186;
    /**
     * module_dub_activity_main is 2131494187, third in the module_dub_ run; the constant holds no
     * behaviour, so which screen shows it is settled wherever the value is read.
     */
    public static final int module_dub_activity_main = 2131494187;
    public static final int module_dub_activity_rank_show = 2131494188;
    public static final int module_dub_activity_show_detail = 2131494189;
    public static final int module_dub_activity_teach_video = 2131494190;
    public static final int module_dub_activity_topic = 2131494191;
    public static final int module_dub_activity_transparent_test = 2131494192;
    public static final int module_dub_complete_horizontal = 2131494193;
    public static final int module_dub_complete_vertical = 2131494194;
    public static final int module_dub_custom_pop_window = 2131494195;
    public static final int module_dub_dialog_add_folder = 2131494196;
    public static final int module_dub_dialog_buy_album = 2131494197;
    public static final int module_dub_dialog_buy_album_with_course = 2131494198;
    public static final int module_dub_dialog_choose_role = 2131494199;
    public static final int module_dub_dialog_open_vip = 2131494200;
    /**
     * The nine module_dub_dkplayer_layout_ entries sit together at 2131494201 through 2131494209
     * because sorting by name keeps a shared prefix adjacent.
     */
    public static final int module_dub_dkplayer_layout_complete_view = 2131494201;
    public static final int module_dub_dkplayer_layout_error_view = 2131494202;
    public static final int module_dub_dkplayer_layout_gesture_control_view = 2131494203;
    public static final int module_dub_dkplayer_layout_live_control_view = 2131494204;
    public static final int module_dub_dkplayer_layout_prepare_view = 2131494205;
    public static final int module_dub_dkplayer_layout_standard_controller = 2131494206;
    public static final int module_dub_dkplayer_layout_title_view = 2131494207;
    public static final int module_dub_dkplayer_layout_vod_control_view = 2131494208;
    public static final int module_dub_dkplayer_layout_zan = 2131494209;
    public static final int module_dub_double_click_tip = 2131494210;
    public static final int module_dub_fragment_follow = 2131494211;
    public static final int module_dub_fragment_original_video = 2131494212;
    public static final int module_dub_fragment_original_video_plan = 2131494213;
    public static final int module_dub_fragment_rank_show = 2131494214;
    public static final int module_dub_fragment_recycler_view = 2131494215;
    public static final int module_dub_fragment_show_comment = 2131494216;
    public static final int module_dub_fragment_show_detail = 2131494217;
    public static final int module_dub_fragment_works_main = 2131494218;
    /**
     * module_dub_item sorts before every longer name that starts with module_dub_item_, so
     * 2131494219 is followed directly by module_dub_item_collect_folder at 2131494220.
     */
    public static final int module_dub_item = 2131494219;
    public static final int module_dub_item_collect_folder = 2131494220;
    public static final int module_dub_item_comment_replay = 2131494221;
    public static final int module_dub_item_comment_title = 2131494222;
    public static final int module_dub_item_dub_srt = 2131494223;
    public static final int module_dub_item_error = 2131494224;
    public static final int module_dub_item_follow_ad = 2131494225;
    public static final int module_dub_item_follow_other_dubbing = 2131494226;
    public static final int module_dub_item_follow_user = 2131494227;
    public static final int module_dub_item_follow_video = 2131494228;
    public static final int module_dub_item_more_show = 2131494229;
    public static final int module_dub_item_more_show_title = 2131494230;
    public static final int module_dub_item_original_video_ad = 2131494231;
    public static final int module_dub_item_original_video_album_course = 2131494232;
    public static final int module_dub_item_original_video_album_list = 2131494233;
    public static final int module_dub_item_original_video_cooperation_rank_item = 2131494234;
    public static final int module_dub_item_original_video_course_info = 2131494235;
    public static final int module_dub_item_original_video_dub_explain = 2131494236;
    public static final int module_dub_item_original_video_dubbed_people = 2131494237;
    public static final int module_dub_item_original_video_dubbed_people_item = 2131494238;
    public static final int module_dub_item_original_video_guess_you_like = 2131494239;
    public static final int module_dub_item_original_video_guess_you_like_course = 2131494240;
    public static final int module_dub_item_original_video_rank = 2131494241;
    public static final int module_dub_item_original_video_rank_avatar = 2131494242;
    public static final int module_dub_item_original_video_rank_item = 2131494243;
    public static final int module_dub_item_original_video_video = 2131494244;
    public static final int module_dub_item_out_follow_user = 2131494245;
    public static final int module_dub_item_rank_show = 2131494246;
    public static final int module_dub_item_rank_time = 2131494247;
    public static final int module_dub_item_show_ad = 2131494248;
    public static final int module_dub_item_show_comment = 2131494249;
    public static final int module_dub_item_show_head = 2131494250;
    public static final int module_dub_item_show_report = 2131494251;
    public static final int module_dub_item_show_report_word = 2131494252;
    public static final int module_dub_item_show_video = 2131494253;
    public static final int module_dub_item_topic = 2131494254;
    public static final int module_dub_item_video = 2131494255;
    public static final int module_dub_item_view_pager = 2131494256;
    public static final int module_dub_item_work = 2131494257;
    public static final int module_dub_learnplan_pop_window = 2131494258;
    public static final int module_dub_main_rank_item = 2131494259;
    public static final int module_dub_notify_show_layout = 2131494260;
    public static final int module_dub_other_dub_item = 2131494261;
    public static final int module_dub_popupwindow_original_video_menu = 2131494262;
    public static final int module_dub_popwindow_collect_folder = 2131494263;
    public static final int module_dub_rank_item = 2131494264;
    public static final int module_dub_rank_layout = 2131494265;
    public static final int module_dub_single_image = 2131494266;
    public static final int module_dub_vh_jk_knowpoint = 2131494267;
    public static final int module_dub_view_home_tab_text = 2131494268;
    public static final int module_dub_view_share_cover_japan = 2131494269;
    public static final int module_dub_view_show_dub_mini_program_share = 2131494270;
    public static final int module_dub_view_show_mini_program_share = 2131494271;
    public static final int module_dub_view_show_video_control = 2131494272;
    public static final int module_dub_view_teach_video_control = 2131494273;
    public static final int module_dub_window_title_notify = 2131494274;
    /**
     * The mtrl_ run has twenty-eight consecutive values, 2131494821 through 2131494848, following
     * a jump of 547 from module_dub_window_title_notify at 2131494274.
     */
    public static final int mtrl_alert_dialog = 2131494821;
    public static final int mtrl_alert_dialog_actions = 2131494822;
    public static final int mtrl_alert_dialog_title = 2131494823;
    public static final int mtrl_alert_select_dialog_item = 2131494824;
    public static final int mtrl_alert_select_dialog_multichoice = 2131494825;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131494826;
    public static final int mtrl_calendar_day = 2131494827;
    public static final int mtrl_calendar_day_of_week = 2131494828;
    public static final int mtrl_calendar_days_of_week = 2131494829;
    public static final int mtrl_calendar_horizontal = 2131494830;
    public static final int mtrl_calendar_month = 2131494831;
    public static final int mtrl_calendar_month_labeled = 2131494832;
    public static final int mtrl_calendar_month_navigation = 2131494833;
    public static final int mtrl_calendar_months = 2131494834;
    public static final int mtrl_calendar_vertical = 2131494835;
    public static final int mtrl_calendar_year = 2131494836;
    public static final int mtrl_layout_snackbar = 2131494837;
    public static final int mtrl_layout_snackbar_include = 2131494838;
    public static final int mtrl_picker_actions = 2131494839;
    public static final int mtrl_picker_dialog = 2131494840;
    public static final int mtrl_picker_fullscreen = 2131494841;
    public static final int mtrl_picker_header_dialog = 2131494842;
    public static final int mtrl_picker_header_fullscreen = 2131494843;
    public static final int mtrl_picker_header_selection_text = 2131494844;
    public static final int mtrl_picker_header_title_text = 2131494845;
    public static final int mtrl_picker_header_toggle = 2131494846;
    public static final int mtrl_picker_text_input_date = 2131494847;
    public static final int mtrl_picker_text_input_date_range = 2131494848;
    /**
     * The notification_ entries take 2131494852 through 2131494866, and the two pager_navigator_
     * layouts carry straight on at 2131494867 and 2131494868.
     */
    public static final int notification_action = 2131494852;
    public static final int notification_action_tombstone = 2131494853;
    public static final int notification_media_action = 2131494854;
    public static final int notification_media_cancel_action = 2131494855;
    public static final int notification_template_big_media = 2131494856;
    public static final int notification_template_big_media_custom = 2131494857;
    public static final int notification_template_big_media_narrow = 2131494858;
    public static final int notification_template_big_media_narrow_custom = 2131494859;
    public static final int notification_template_custom_big = 2131494860;
    public static final int notification_template_icon_group = 2131494861;
    public static final int notification_template_lines_media = 2131494862;
    public static final int notification_template_media = 2131494863;
    public static final int notification_template_media_custom = 2131494864;
    public static final int notification_template_part_chronometer = 2131494865;
    public static final int notification_template_part_time = 2131494866;
    public static final int pager_navigator_layout = 2131494867;
    public static final int pager_navigator_layout_no_scroll = 2131494868;
    /**
     * The select_dialog_ values 2131494893 to 2131494895 are followed, after a gap of ten, by
     * support_simple_spinner_dropdown_item at 2131494905.
     */
    public static final int select_dialog_item_material = 2131494893;
    public static final int select_dialog_multichoice_material = 2131494894;
    public static final int select_dialog_singlechoice_material = 2131494895;
    public static final int support_simple_spinner_dropdown_item = 2131494905;
    /**
     * The test_ entries, 2131494909 through 2131494917, are ordinary public constants like the
     * rest; nothing in this class sets them apart, so any code may reference them.
     */
    public static final int test_action_chip = 2131494909;
    public static final int test_chip_zero_corner_radius = 2131494910;
    public static final int test_design_checkbox = 2131494911;
    public static final int test_design_radiobutton = 2131494912;
    public static final int test_reflow_chipgroup = 2131494913;
    public static final int test_toolbar = 2131494914;
    public static final int test_toolbar_custom_background = 2131494915;
    public static final int test_toolbar_elevation = 2131494916;
    public static final int test_toolbar_surface = 2131494917;
    /**
     * The five text_view_ entries end the table at 2131494922, the highest layout identifier here;
     * every value in the class lies between 2131492864 and this one.
     */
    public static final int text_view_with_line_height_from_appearance = 2131494918;
    public static final int text_view_with_line_height_from_layout = 2131494919;
    public static final int text_view_with_line_height_from_style = 2131494920;
    public static final int text_view_with_theme_line_height = 2131494921;
    public static final int text_view_without_line_height = 2131494922;

    /**
     * The private constructor stops the class from being instantiated, since every member is
     * static and an instance would hold nothing.
     */
    private R$layout() {}
}
