/*
 * Holds the integer IDs that Android code in this module uses to name its layout resources, one
 * public static final int per layout. A value such as R$layout.base_toolbar is the kind of
 * argument LayoutInflater.inflate or Activity.setContentView takes, and that API looks the number
 * up in the app's packaged resource table. The class keeps no state and runs no code, because
 * every member is a constant read statically. Values rise strictly from the first field to the
 * last, but with gaps, so they work only as opaque keys and carry no order that callers may rely
 * on.
 */
package com.fz.module.maincourse;

/**
 * Declared final and holding only static members, so it acts as a namespace for constants: it
 * cannot be subclassed, and its values cannot be overridden or shadowed through inheritance.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so javac copies its number into every class that
     * reads it. If a value here changes, classes compiled against the old number keep using that
     * old number until they are rebuilt, which can make them inflate the wrong layout.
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
     * Neighbouring names need not have neighbouring values. abc_popup_menu_item_layout is
     * 2131492883 and the next field is 2131492931, a jump of 48, so code must never derive one
     * layout ID from another by adding an offset.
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
     * Every value in this class is distinct, since the list rises strictly. That lets a switch or
     * a map keyed on layout IDs, for example one choosing a view type per layout, never match two
     * layouts with one case.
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
     * Resolution happens at run time by number alone. A value that has no entry in the packaged
     * resource table makes the Resources lookup throw Resources.NotFoundException, and a value
     * that belongs to a different entry silently loads that other resource instead.
     */
    public static final int custom_dialog = 2131493077;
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
    /**
     * The six fields from here through exo_track_selection_dialog hold the contiguous run
     * 2131493145 to 2131493150, one number apart each. Even so, the rule against deriving IDs by
     * arithmetic still applies, because contiguity is not guaranteed elsewhere.
     */
    public static final int exo_list_divider = 2131493145;
    public static final int exo_playback_control_view = 2131493146;
    public static final int exo_player_control_view = 2131493147;
    public static final int exo_player_view = 2131493148;
    public static final int exo_simple_player_view = 2131493149;
    public static final int exo_track_selection_dialog = 2131493150;
    /**
     * Java source refers to these constants by field name only. Any reference must spell the name
     * exactly as it is written here, or the referring class will not compile.
     */
    public static final int fz_lib_permission_activity = 2131493688;
    public static final int layout_tab = 2131494081;
    public static final int layout_tab_bottom = 2131494082;
    public static final int layout_tab_left = 2131494083;
    public static final int layout_tab_right = 2131494084;
    public static final int layout_tab_segment = 2131494085;
    public static final int layout_tab_top = 2131494086;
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
    /**
     * The name is used exactly as written, including its spelling. Changing only the field name
     * breaks every source reference to it while leaving the value and the layout it points to
     * unchanged.
     */
    public static final int lib_ui_view_cusotm_diffculty_level = 2131494107;
    public static final int lib_ui_view_more_horizontal = 2131494108;
    public static final int lib_ui_view_more_vertical = 2131494109;
    public static final int lib_ui_view_progress_text = 2131494110;
    public static final int lib_ui_wait_dialog = 2131494111;
    public static final int lib_ui_zoomview = 2131494112;
    /**
     * The fields carrying this module's own prefix run contiguously from 2131494507 here to
     * 2131494572 at module_maincourse_view_video_controller. That gives 66 values for 66 fields,
     * each one more than the field before it.
     */
    public static final int module_maincourse_activity_prepare = 2131494507;
    public static final int module_maincourse_activity_transparent = 2131494508;
    public static final int module_maincourse_dialog_answer_list = 2131494509;
    public static final int module_maincourse_dialog_course_over = 2131494510;
    public static final int module_maincourse_dialog_grade_filter = 2131494511;
    public static final int module_maincourse_dialog_group_booking = 2131494512;
    public static final int module_maincourse_dialog_package = 2131494513;
    public static final int module_maincourse_dialog_suggest = 2131494514;
    public static final int module_maincourse_dialog_webview = 2131494515;
    public static final int module_maincourse_fragment_lesson_list = 2131494516;
    public static final int module_maincourse_fragment_lesson_test = 2131494517;
    public static final int module_maincourse_fragment_main_course_detail = 2131494518;
    public static final int module_maincourse_fragment_main_course_home = 2131494519;
    public static final int module_maincourse_fragment_main_course_introduce = 2131494520;
    public static final int module_maincourse_fragment_main_course_lesson = 2131494521;
    public static final int module_maincourse_fragment_main_course_lesson_new = 2131494522;
    public static final int module_maincourse_fragment_main_course_report = 2131494523;
    public static final int module_maincourse_fragment_more_main_course = 2131494524;
    public static final int module_maincourse_fragment_my_group_booking = 2131494525;
    public static final int module_maincourse_fragment_poster = 2131494526;
    public static final int module_maincourse_fragment_video_question = 2131494527;
    public static final int module_maincourse_fragment_wrong_book_new = 2131494528;
    public static final int module_maincourse_home_questionnaire = 2131494529;
    public static final int module_maincourse_item_course_video = 2131494530;
    public static final int module_maincourse_item_course_video_hori = 2131494531;
    public static final int module_maincourse_item_error = 2131494532;
    public static final int module_maincourse_item_group_booking_vh = 2131494533;
    public static final int module_maincourse_item_home_lesson = 2131494534;
    public static final int module_maincourse_item_home_lesson_other = 2131494535;
    public static final int module_maincourse_item_home_unit = 2131494536;
    public static final int module_maincourse_item_lesson_detail = 2131494537;
    public static final int module_maincourse_item_lesson_test_fill_empty = 2131494538;
    public static final int module_maincourse_item_lesson_test_fill_option = 2131494539;
    public static final int module_maincourse_item_lesson_test_follow_up = 2131494540;
    public static final int module_maincourse_item_lesson_test_follow_up_with_picture = 2131494541;
    public static final int module_maincourse_item_lesson_test_letter = 2131494542;
    public static final int module_maincourse_item_lesson_test_look_picture_speak = 2131494543;
    public static final int module_maincourse_item_lesson_test_look_video_speak = 2131494544;
    public static final int module_maincourse_item_lesson_test_match = 2131494545;
    public static final int module_maincourse_item_lesson_test_pick_picture = 2131494546;
    public static final int module_maincourse_item_lesson_test_pick_picture_text = 2131494547;
    public static final int module_maincourse_item_lesson_test_pick_sentence = 2131494548;
    public static final int module_maincourse_item_lesson_test_pick_text = 2131494549;
    public static final int module_maincourse_item_lesson_test_pick_text_with_desc = 2131494550;
    public static final int module_maincourse_item_lesson_test_pick_word = 2131494551;
    public static final int module_maincourse_item_lesson_test_word = 2131494552;
    public static final int module_maincourse_item_main_course = 2131494553;
    public static final int module_maincourse_item_main_course_detail = 2131494554;
    public static final int module_maincourse_item_main_course_report_top = 2131494555;
    public static final int module_maincourse_item_main_course_title = 2131494556;
    public static final int module_maincourse_item_main_course_unit_report_top = 2131494557;
    public static final int module_maincourse_item_master_list = 2131494558;
    public static final int module_maincourse_item_master_sentence = 2131494559;
    public static final int module_maincourse_item_master_word = 2131494560;
    public static final int module_maincourse_item_my_group = 2131494561;
    public static final int module_maincourse_item_my_main_course = 2131494562;
    public static final int module_maincourse_item_no_more = 2131494563;
    public static final int module_maincourse_item_package = 2131494564;
    public static final int module_maincourse_item_purchased_main_course = 2131494565;
    public static final int module_maincourse_item_report_master_info = 2131494566;
    public static final int module_maincourse_item_suggest_rating = 2131494567;
    public static final int module_maincourse_item_video_question_answer = 2131494568;
    public static final int module_maincourse_item_video_question_answer_title = 2131494569;
    public static final int module_maincourse_popup_subtitle = 2131494570;
    public static final int module_maincourse_view_home_tab_text = 2131494571;
    public static final int module_maincourse_view_video_controller = 2131494572;
    /**
     * After the module's own block the values jump from 2131494572 to 2131494837, another gap of
     * 265, which again shows that position in this list says nothing about a value's size beyond
     * its order.
     */
    public static final int mtrl_layout_snackbar = 2131494837;
    public static final int mtrl_layout_snackbar_include = 2131494838;
    /**
     * The fifteen notification_ fields run contiguously from 2131494852 to 2131494866, so
     * notification_template_part_time sits exactly 14 above notification_action.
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
    public static final int select_dialog_item_material = 2131494893;
    public static final int select_dialog_multichoice_material = 2131494894;
    public static final int select_dialog_singlechoice_material = 2131494895;
    /**
     * The largest value in the class, 2131494905, is still below Integer.MAX_VALUE (2147483647).
     * All of these IDs are therefore positive when held in an int, and none of them is 0.
     */
    public static final int support_simple_spinner_dropdown_item = 2131494905;

    /**
     * The constructor is private and empty, so no instance can be created from outside the class,
     * and the fields are reached statically.
     */
    private R$layout() {}
}
