/*
 * Holds integer resource IDs for layout files that this module and the libraries it draws on can
 * inflate, one public static final int per layout name. Each value uses the packed Android form
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x0c shared by every field here, and a 16-bit entry
 * index. Callers read a field and pass it to an API that takes a layout resource ID; nothing is
 * computed or kept at run time.
 */
package com.fz.module.syncpractice;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * a changed ID here reaches those callers only after they are recompiled.
 */
public final class R$layout {
    /**
     * Entry index 0x0000, the lowest in this type; the abc_ group runs without gaps from 0x0000 to
     * 0x0013, twenty entries.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0000;
    public static final int abc_action_bar_up_container = 0x7f0c0001;
    public static final int abc_action_menu_item_layout = 0x7f0c0002;
    public static final int abc_action_menu_layout = 0x7f0c0003;
    public static final int abc_action_mode_bar = 0x7f0c0004;
    public static final int abc_action_mode_close_item_material = 0x7f0c0005;
    public static final int abc_activity_chooser_view = 0x7f0c0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
    public static final int abc_alert_dialog_material = 0x7f0c0009;
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0c000b;
    public static final int abc_dialog_title_material = 0x7f0c000c;
    public static final int abc_expanded_menu_layout = 0x7f0c000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0c000e;
    public static final int abc_list_menu_item_icon = 0x7f0c000f;
    public static final int abc_list_menu_item_layout = 0x7f0c0010;
    public static final int abc_list_menu_item_radio = 0x7f0c0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;
    public static final int abc_popup_menu_item_layout = 0x7f0c0013;
    /**
     * Numbering jumps from entry 0x0013 to 0x0043 here, so IDs in this class are not contiguous
     * and no layout ID may be derived by adding an offset to another.
     */
    public static final int abc_screen_content_include = 0x7f0c0043;
    public static final int abc_screen_simple = 0x7f0c0044;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0045;
    public static final int abc_screen_toolbar = 0x7f0c0046;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0047;
    public static final int abc_search_view = 0x7f0c0048;
    public static final int abc_select_dialog_material = 0x7f0c0049;
    public static final int abc_tooltip = 0x7f0c004a;
    /**
     * The base_ entries take indices 0x00b8 through 0x00bf in an unbroken run of eight.
     */
    public static final int base_activity_fragment = 0x7f0c00b8;
    public static final int base_activity_single_fragment = 0x7f0c00b9;
    public static final int base_fragment_base_gridview = 0x7f0c00ba;
    public static final int base_fragment_base_listview = 0x7f0c00bb;
    public static final int base_fragment_base_recyclerview = 0x7f0c00bc;
    public static final int base_fragment_has_toolbar = 0x7f0c00bd;
    public static final int base_toolbar = 0x7f0c00be;
    public static final int base_view_line_vertical = 0x7f0c00bf;
    /**
     * Index 0x00d5; the next field starts at 0x00d7, so 0x00d6 has no field in this class.
     */
    public static final int custom_dialog = 0x7f0c00d5;
    public static final int design_bottom_navigation_item = 0x7f0c00d7;
    public static final int design_bottom_sheet_dialog = 0x7f0c00d8;
    public static final int design_layout_snackbar = 0x7f0c00d9;
    public static final int design_layout_snackbar_include = 0x7f0c00da;
    public static final int design_layout_tab_icon = 0x7f0c00db;
    public static final int design_layout_tab_text = 0x7f0c00dc;
    public static final int design_menu_item_action_area = 0x7f0c00dd;
    public static final int design_navigation_item = 0x7f0c00de;
    public static final int design_navigation_item_header = 0x7f0c00df;
    public static final int design_navigation_item_separator = 0x7f0c00e0;
    public static final int design_navigation_item_subheader = 0x7f0c00e1;
    public static final int design_navigation_menu = 0x7f0c00e2;
    public static final int design_navigation_menu_item = 0x7f0c00e3;
    /**
     * The exo_ group covers 0x0119 through 0x011e, six consecutive indices.
     */
    public static final int exo_list_divider = 0x7f0c0119;
    public static final int exo_playback_control_view = 0x7f0c011a;
    public static final int exo_player_control_view = 0x7f0c011b;
    public static final int exo_player_view = 0x7f0c011c;
    public static final int exo_simple_player_view = 0x7f0c011d;
    public static final int exo_track_selection_dialog = 0x7f0c011e;
    /**
     * Index 0x032a is followed by 0x032c, and 0x032d by 0x0332, so even within one name prefix the
     * values have holes.
     */
    public static final int fz_lib_media_popup_definition = 0x7f0c032a;
    public static final int fz_lib_media_popup_time = 0x7f0c032c;
    public static final int fz_lib_media_simple_exo_video_view = 0x7f0c032d;
    public static final int fz_lib_media_video_action_bottom_view = 0x7f0c0332;
    public static final int fz_lib_media_video_action_top_view = 0x7f0c0333;
    public static final int fz_lib_media_video_action_view = 0x7f0c0334;
    public static final int fz_lib_media_video_view = 0x7f0c0335;
    public static final int fz_lib_media_video_water_mark_view = 0x7f0c0336;
    public static final int fz_lib_media_volume_percent = 0x7f0c0337;
    public static final int fz_lib_permission_activity = 0x7f0c0338;
    /**
     * The lib_ui_ run is consecutive from 0x04ce to 0x04dd, then skips 0x04de before
     * lib_ui_wait_dialog at 0x04df.
     */
    public static final int lib_ui_dialog_hor_share = 0x7f0c04ce;
    public static final int lib_ui_dialog_main = 0x7f0c04cf;
    public static final int lib_ui_dialog_open_vip_common = 0x7f0c04d0;
    public static final int lib_ui_dialog_share = 0x7f0c04d1;
    public static final int lib_ui_dialog_simple = 0x7f0c04d2;
    public static final int lib_ui_fz_pop_feedback_level = 0x7f0c04d3;
    public static final int lib_ui_fz_pop_feedback_level_item = 0x7f0c04d4;
    public static final int lib_ui_input_view = 0x7f0c04d5;
    public static final int lib_ui_item_dialog_share = 0x7f0c04d6;
    public static final int lib_ui_item_dialog_share_hor = 0x7f0c04d7;
    public static final int lib_ui_item_topbar = 0x7f0c04d8;
    public static final int lib_ui_place_holder_view = 0x7f0c04d9;
    public static final int lib_ui_toolbar_simple = 0x7f0c04da;
    public static final int lib_ui_view_cusotm_diffculty_level = 0x7f0c04db;
    public static final int lib_ui_view_more_horizontal = 0x7f0c04dc;
    public static final int lib_ui_view_more_vertical = 0x7f0c04dd;
    public static final int lib_ui_wait_dialog = 0x7f0c04df;
    public static final int lib_ui_zoomview = 0x7f0c04e0;
    /**
     * First of this module's own layouts, entry 0x06d0 (1744 decimal); the module_sync_practice_
     * group is unbroken up to 0x06ee, giving 0x06ee minus 0x06d0 plus one, 31 fields.
     */
    public static final int module_sync_practice_activity_toolbar = 0x7f0c06d0;
    public static final int module_sync_practice_ad_banner = 0x7f0c06d1;
    public static final int module_sync_practice_dialog_correct_effect = 0x7f0c06d2;
    public static final int module_sync_practice_dialog_open_svip = 0x7f0c06d3;
    public static final int module_sync_practice_fragment_add_book = 0x7f0c06d4;
    public static final int module_sync_practice_fragment_follow_up = 0x7f0c06d5;
    public static final int module_sync_practice_fragment_follow_up_complete = 0x7f0c06d6;
    public static final int module_sync_practice_fragment_lesson_detail = 0x7f0c06d7;
    public static final int module_sync_practice_fragment_sync_book_manage = 0x7f0c06d8;
    public static final int module_sync_practice_fragment_text_book_list = 0x7f0c06d9;
    public static final int module_sync_practice_fragment_text_book_main = 0x7f0c06da;
    public static final int module_sync_practice_fragment_unit_practice = 0x7f0c06db;
    public static final int module_sync_practice_fz_item_result_course = 0x7f0c06dc;
    public static final int module_sync_practice_include_text_book_list = 0x7f0c06dd;
    public static final int module_sync_practice_item_ad_banner = 0x7f0c06de;
    public static final int module_sync_practice_item_add_book = 0x7f0c06df;
    public static final int module_sync_practice_item_add_book_publish = 0x7f0c06e0;
    public static final int module_sync_practice_item_book_detail = 0x7f0c06e1;
    public static final int module_sync_practice_item_complete_voice = 0x7f0c06e2;
    public static final int module_sync_practice_item_detail_unit = 0x7f0c06e3;
    public static final int module_sync_practice_item_error = 0x7f0c06e4;
    public static final int module_sync_practice_item_learn_report = 0x7f0c06e5;
    public static final int module_sync_practice_item_lesson_detail = 0x7f0c06e6;
    public static final int module_sync_practice_item_normal_lesson = 0x7f0c06e7;
    public static final int module_sync_practice_item_recommend_text_book_list = 0x7f0c06e8;
    public static final int module_sync_practice_item_sample_sentence = 0x7f0c06e9;
    public static final int module_sync_practice_item_sentence_follow_up = 0x7f0c06ea;
    public static final int module_sync_practice_item_text_book_list = 0x7f0c06eb;
    public static final int module_sync_practice_item_unit_more = 0x7f0c06ec;
    public static final int module_sync_practice_item_unit_test = 0x7f0c06ed;
    public static final int module_sync_practice_item_word_follow_up = 0x7f0c06ee;
    /**
     * The mtrl_ pair sits at 0x07b5 and 0x07b6, after a large gap from the end of the module group
     * at 0x06ee.
     */
    public static final int mtrl_layout_snackbar = 0x7f0c07b5;
    public static final int mtrl_layout_snackbar_include = 0x7f0c07b6;
    /**
     * The notification_ group spans 0x07c4 to 0x07d2 with no holes, fifteen fields.
     */
    public static final int notification_action = 0x7f0c07c4;
    public static final int notification_action_tombstone = 0x7f0c07c5;
    public static final int notification_media_action = 0x7f0c07c6;
    public static final int notification_media_cancel_action = 0x7f0c07c7;
    public static final int notification_template_big_media = 0x7f0c07c8;
    public static final int notification_template_big_media_custom = 0x7f0c07c9;
    public static final int notification_template_big_media_narrow = 0x7f0c07ca;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c07cb;
    public static final int notification_template_custom_big = 0x7f0c07cc;
    public static final int notification_template_icon_group = 0x7f0c07cd;
    public static final int notification_template_lines_media = 0x7f0c07ce;
    public static final int notification_template_media = 0x7f0c07cf;
    public static final int notification_template_media_custom = 0x7f0c07d0;
    public static final int notification_template_part_chronometer = 0x7f0c07d1;
    public static final int notification_template_part_time = 0x7f0c07d2;
    /**
     * The select_dialog_ trio uses 0x07ed, 0x07ee and 0x07ef in order.
     */
    public static final int select_dialog_item_material = 0x7f0c07ed;
    public static final int select_dialog_multichoice_material = 0x7f0c07ee;
    public static final int select_dialog_singlechoice_material = 0x7f0c07ef;
    /**
     * Highest entry index in this class, 0x07f9.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0c07f9;

    /**
     * Private and empty so the class cannot be instantiated; all use goes through the static
     * fields.
     */
    private R$layout() {
    }
}
