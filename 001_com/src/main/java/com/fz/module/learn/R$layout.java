/*
 * Holds one int constant per named layout entry, so other code can refer to a layout by a Java
 * name instead of a raw number. Each field is public static final and set to an integer literal,
 * so Java treats it as a compile-time constant and copies the value into every class that reads
 * it; a changed value reaches those callers only once they are compiled again. Names are sorted
 * alphabetically and the values rise strictly in the same order, so no two fields here share a
 * value, though the steps between them are not always one.
 */
package com.fz.module.learn;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; callers read its fields statically, as in R$layout.base_toolbar, and never need an
 * object of this type.
 */
public final class R$layout {
    /**
     * The first block shares the abc_ prefix and runs in steps of one from 2131492864 up to
     * 2131492883, twenty consecutive values for the twenty names that follow.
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
     * Values jump here from 2131492883 to 2131492931, a gap of 48, so being next to each other in
     * this list does not make two entries numerically adjacent; code should read the field it
     * needs rather than add an offset to a neighbour's value.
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
     * The base_ entries run from 2131493048 to 2131493055 without gaps, eight names for eight
     * values.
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
     * custom_dialog stands alone at 2131493077, and the next value, 2131493079, skips one number,
     * so even alphabetical neighbours need not differ by exactly one.
     */
    public static final int custom_dialog = 2131493077;
    /**
     * The design_ block runs consecutively from 2131493079 to 2131493091, thirteen names in all.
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
    /**
     * include_viewpager holds 2131493991, while the following layout_tab holds 2131494081, 90
     * higher.
     */
    public static final int include_viewpager = 2131493991;
    /**
     * The six layout_tab names take 2131494081 through 2131494086 in steps of one, so
     * layout_tab_top, last alphabetically, gets the highest of the six.
     */
    public static final int layout_tab = 2131494081;
    public static final int layout_tab_bottom = 2131494082;
    public static final int layout_tab_left = 2131494083;
    public static final int layout_tab_right = 2131494084;
    public static final int layout_tab_segment = 2131494085;
    public static final int layout_tab_top = 2131494086;
    /**
     * The lib_ui_ entries start at 2131494094 and mostly step by one, but between
     * lib_ui_view_more_vertical at 2131494109 and lib_ui_wait_dialog at 2131494111 the value
     * 2131494110 has no field in this class.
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
    public static final int lib_ui_wait_dialog = 2131494111;
    public static final int lib_ui_zoomview = 2131494112;
    /**
     * The module_learn_ block is the largest here, sixty names holding 2131494301 through
     * 2131494360 with no gaps, each name with its own value.
     */
    public static final int module_learn_activity_learn_plan_home = 2131494301;
    public static final int module_learn_activity_more_fm_tv = 2131494302;
    public static final int module_learn_dialog_advert = 2131494303;
    public static final int module_learn_dialog_choose_age = 2131494304;
    public static final int module_learn_dialog_item_age = 2131494305;
    public static final int module_learn_dialog_report = 2131494306;
    public static final int module_learn_fragment_home = 2131494307;
    public static final int module_learn_fragment_learn_plan_detail = 2131494308;
    public static final int module_learn_fragment_learn_plan_report = 2131494309;
    public static final int module_learn_fragment_more_fm_tv = 2131494310;
    public static final int module_learn_home_press = 2131494311;
    public static final int module_learn_home_press_item = 2131494312;
    public static final int module_learn_item_ad_title = 2131494313;
    public static final int module_learn_item_course_remind = 2131494314;
    public static final int module_learn_item_course_video = 2131494315;
    public static final int module_learn_item_empty = 2131494316;
    public static final int module_learn_item_first_imge = 2131494317;
    public static final int module_learn_item_free_course = 2131494318;
    public static final int module_learn_item_have_title = 2131494319;
    public static final int module_learn_item_head = 2131494320;
    public static final int module_learn_item_home_purchased = 2131494321;
    public static final int module_learn_item_learn_plan = 2131494322;
    public static final int module_learn_item_learn_plan_course = 2131494323;
    public static final int module_learn_item_learn_plan_course_wrapper = 2131494324;
    public static final int module_learn_item_learn_plan_custom = 2131494325;
    public static final int module_learn_item_learn_plan_detail = 2131494326;
    public static final int module_learn_item_learn_plan_detail_head = 2131494327;
    public static final int module_learn_item_learn_plan_item = 2131494328;
    public static final int module_learn_item_learn_plan_more_item = 2131494329;
    public static final int module_learn_item_learn_plan_report_column = 2131494330;
    public static final int module_learn_item_learn_plan_report_completion = 2131494331;
    public static final int module_learn_item_learn_plan_report_count = 2131494332;
    public static final int module_learn_item_learn_plan_title = 2131494333;
    public static final int module_learn_item_learn_title = 2131494334;
    public static final int module_learn_item_learn_wrapper = 2131494335;
    public static final int module_learn_item_led_banner = 2131494336;
    public static final int module_learn_item_led_banner_item = 2131494337;
    public static final int module_learn_item_main_course_single = 2131494338;
    public static final int module_learn_item_module_banner = 2131494339;
    public static final int module_learn_item_module_explain = 2131494340;
    public static final int module_learn_item_module_foreigner_course = 2131494341;
    public static final int module_learn_item_module_interest_cousre = 2131494342;
    public static final int module_learn_item_module_learn_plan = 2131494343;
    public static final int module_learn_item_module_recommond = 2131494344;
    public static final int module_learn_item_module_school = 2131494345;
    public static final int module_learn_item_my_plan = 2131494346;
    public static final int module_learn_item_my_plan_empty = 2131494347;
    public static final int module_learn_item_my_plan_progress = 2131494348;
    public static final int module_learn_item_my_plan_wrapper = 2131494349;
    public static final int module_learn_item_purchased = 2131494350;
    public static final int module_learn_item_report_score_show = 2131494351;
    public static final int module_learn_item_single_age = 2131494352;
    public static final int module_learn_item_single_course = 2131494353;
    public static final int module_learn_item_single_course_image = 2131494354;
    public static final int module_learn_item_single_limit_course = 2131494355;
    public static final int module_learn_item_textbook = 2131494356;
    public static final int module_learn_item_wrapper_main_course = 2131494357;
    public static final int module_learn_menu_choose_age = 2131494358;
    public static final int module_learn_single_image = 2131494359;
    public static final int module_learn_toll_learn_plan_item = 2131494360;
    /**
     * The mtrl_ pair takes 2131494837 and 2131494838, after a gap of 477 above the last
     * module_learn_ value, 2131494360.
     */
    public static final int mtrl_layout_snackbar = 2131494837;
    public static final int mtrl_layout_snackbar_include = 2131494838;
    /**
     * The notification_ block covers fifteen names running consecutively from 2131494852 to
     * 2131494866.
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
    /**
     * Three select_dialog_ names take 2131494893 through 2131494895, in the same alphabetical
     * order as their values.
     */
    public static final int select_dialog_item_material = 2131494893;
    public static final int select_dialog_multichoice_material = 2131494894;
    public static final int select_dialog_singlechoice_material = 2131494895;
    /**
     * The highest value in the class, ten above the previous field at 2131494895.
     */
    public static final int support_simple_spinner_dropdown_item = 2131494905;

    /**
     * Exists only so no instance can be made; without any declared constructor Java would add a
     * public no-argument one, since the class itself is public.
     */
    private R$layout() {
    }
}
