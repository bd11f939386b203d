/*
 * Maps layout resource names to fixed int resource IDs, the kind of value that Android calls such
 * as setContentView or LayoutInflater.inflate take to choose a layout. Every member is a public
 * static final int constant, and the only other member is a private constructor, so the class
 * holds no state and is used only through its static fields. Names appear in alphabetical order
 * and the values rise with them, and every value shares the prefix 0x7f0c. Because each field is a
 * constant expression, Java copies its value into any class that reads it, so a changed value
 * reaches that code only when the reading class is rebuilt too.
 */
package com.fz.module.lightlesson;

/**
 * Final and holding only static members, so callers read fields straight off the class and never
 * need or hold an instance.
 */
public final class R$layout {
  /**
   * Android resource IDs follow the 0xPPTTEEEE scheme: 0x7f0c0000 splits into 0x7f in the top
   * byte, 0x0c in the type byte and 0x0000 as the entry index. That makes this entry 0 of the one
   * type that every field in this class shares.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0000;

  public static final int abc_action_bar_up_container = 0x7f0c0001;

  public static final int abc_action_menu_item_layout = 0x7f0c0002;

  public static final int abc_action_menu_layout = 0x7f0c0003;

  public static final int abc_action_mode_bar = 0x7f0c0004;

  public static final int abc_action_mode_close_item_material = 0x7f0c0005;

  public static final int abc_activity_chooser_view = 0x7f0c0006;

  /**
   * This first block runs without a gap from 0x7f0c0000 to 0x7f0c0013, which gives 0x13 + 1 = 20
   * IDs for the 20 fields from abc_action_bar_title_item down to abc_popup_menu_item_layout.
   */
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
   * The entry index jumps from 0x0013 on the field above to 0x0043 here, a gap of 0x30 = 48 even
   * though the prefix stays the same. Neighbouring names therefore do not imply neighbouring
   * values: each ID must be read from its own field, never derived by adding an offset to another
   * field.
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
   * The base_ fields take 8 consecutive IDs, 0x7f0c00b8 through 0x7f0c00bf, one per field with no
   * hole.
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
   * custom_dialog stands alone at 0x7f0c00d5, and the next value in this class is 0x7f0c00d7, so
   * no field here carries entry 0x00d6. Code that walks IDs numerically would land on a value with
   * no name in this class.
   */
  public static final int custom_dialog = 0x7f0c00d5;

  /**
   * From here through design_text_input_start_icon the IDs run from 0x00d7 to 0x00e5, that is 0xe5
   * − 0xd7 + 1 = 15 values for 15 fields.
   */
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

  public static final int design_text_input_end_icon = 0x7f0c00e4;

  public static final int design_text_input_start_icon = 0x7f0c00e5;

  /**
   * The six exo_ IDs run from 0x0119 to 0x011e with no gap, starting 0x34 = 52 entries above the
   * last design_ value, 0x00e5.
   */
  public static final int exo_list_divider = 0x7f0c0119;

  public static final int exo_playback_control_view = 0x7f0c011a;

  public static final int exo_player_control_view = 0x7f0c011b;

  public static final int exo_player_view = 0x7f0c011c;

  public static final int exo_simple_player_view = 0x7f0c011d;

  public static final int exo_track_selection_dialog = 0x7f0c011e;

  /**
   * The fz_lib_media_ fields take 0x0329 through 0x0337, fifteen consecutive values, after a jump
   * of 0x020b = 523 entries from the last exo_ value.
   */
  public static final int fz_lib_media_base_video_view = 0x7f0c0329;

  public static final int fz_lib_media_popup_definition = 0x7f0c032a;

  public static final int fz_lib_media_popup_speed = 0x7f0c032b;

  public static final int fz_lib_media_popup_time = 0x7f0c032c;

  public static final int fz_lib_media_simple_exo_video_view = 0x7f0c032d;

  public static final int fz_lib_media_vh_simple_bottom_bar = 0x7f0c032e;

  public static final int fz_lib_media_vh_simple_loadingview = 0x7f0c032f;

  public static final int fz_lib_media_vh_simple_playicon = 0x7f0c0330;

  public static final int fz_lib_media_vh_simple_top_bar = 0x7f0c0331;

  public static final int fz_lib_media_video_action_bottom_view = 0x7f0c0332;

  public static final int fz_lib_media_video_action_top_view = 0x7f0c0333;

  public static final int fz_lib_media_video_action_view = 0x7f0c0334;

  public static final int fz_lib_media_video_view = 0x7f0c0335;

  public static final int fz_lib_media_video_water_mark_view = 0x7f0c0336;

  public static final int fz_lib_media_volume_percent = 0x7f0c0337;

  /**
   * Follows the media group directly at 0x0338 because its name sorts right after theirs, even
   * though its prefix differs past fz_lib_.
   */
  public static final int fz_lib_permission_activity = 0x7f0c0338;

  /**
   * Jumps from 0x0338 to 0x0448, a step of 0x110 = 272, and this is the only field with its
   * prefix, so it forms a group of one.
   */
  public static final int group_adapter_default_empty_view = 0x7f0c0448;

  /**
   * The lib_ui_ fields take 19 consecutive IDs, 0x04ce to 0x04e0. Under the Android resource
   * scheme a layout file's name becomes its field name, so callers must spell each name exactly as
   * written here, odd spellings included, or the reference will not resolve.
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

  public static final int lib_ui_view_progress_text = 0x7f0c04de;

  public static final int lib_ui_wait_dialog = 0x7f0c04df;

  public static final int lib_ui_zoomview = 0x7f0c04e0;

  /**
   * module_common_ starts at 0x04ea, and the next field, at 0x04eb, is followed by 0x04ed, so even
   * inside one prefix the values need not be consecutive, just as the abc_ block shows between
   * 0x0013 and 0x0043.
   */
  public static final int module_common_dialog_option = 0x7f0c04ea;

  public static final int module_common_dialog_share = 0x7f0c04eb;

  public static final int module_common_fragment_placeholder = 0x7f0c04ed;

  public static final int module_common_input_view = 0x7f0c04ee;

  public static final int module_common_item_option = 0x7f0c04ef;

  /**
   * Last module_common_ value, 0x04f0. The light-lesson block below starts at 0x05d9, a step of
   * 0xe9 = 233 entries.
   */
  public static final int module_common_item_share_icon = 0x7f0c04f0;

  /**
   * light_lesson
   */
  public static final int module_lightlesson_activity_course_introduce_video = 0x7f0c05d9;

  /**
   * The light-lesson fields run with no gap from 0x7f0c05d9 to 0x7f0c066a: 0x066a − 0x05d9 = 0x91
   * = 145, plus one gives 146 IDs, which matches the 146 fields in this block.
   */
  public static final int module_lightlesson_activity_dub_test = 0x7f0c05da;

  public static final int module_lightlesson_activity_grade_setting = 0x7f0c05db;

  public static final int module_lightlesson_activity_level_unit = 0x7f0c05dc;

  public static final int module_lightlesson_activity_modify_level_main = 0x7f0c05dd;

  public static final int module_lightlesson_activity_prepare = 0x7f0c05de;

  public static final int module_lightlesson_activity_star_rule = 0x7f0c05df;

  public static final int module_lightlesson_activity_transparent = 0x7f0c05e0;

  public static final int module_lightlesson_activity_work_wall = 0x7f0c05e1;

  public static final int module_lightlesson_adapter_footer = 0x7f0c05e2;

  public static final int module_lightlesson_adapter_header = 0x7f0c05e3;

  /**
   * The dialog_ fields here, with module_lightlesson_diglog_tip after them because "diglog" sorts
   * after "dialog", fill 0x05e4 through 0x05ef, twelve consecutive IDs.
   */
  public static final int module_lightlesson_dialog_bottom_speak_practice = 0x7f0c05e4;

  public static final int module_lightlesson_dialog_buy_lesson_choose = 0x7f0c05e5;

  public static final int module_lightlesson_dialog_candy_hint = 0x7f0c05e6;

  public static final int module_lightlesson_dialog_change_term = 0x7f0c05e7;

  public static final int module_lightlesson_dialog_course_complete = 0x7f0c05e8;

  public static final int module_lightlesson_dialog_grade_filter = 0x7f0c05e9;

  public static final int module_lightlesson_dialog_group_booking = 0x7f0c05ea;

  public static final int module_lightlesson_dialog_level_package = 0x7f0c05eb;

  public static final int module_lightlesson_dialog_package = 0x7f0c05ec;

  public static final int module_lightlesson_dialog_renew = 0x7f0c05ed;

  public static final int module_lightlesson_dialog_study_progress_class_hint = 0x7f0c05ee;

  public static final int module_lightlesson_diglog_tip = 0x7f0c05ef;

  /**
   * The exercise_ fields take 0x05f0 through 0x0606: 0x16 + 1 = 23 consecutive values for 23
   * fields, ending at module_lightlesson_exercise_video_sentence.
   */
  public static final int module_lightlesson_exercise_common_explain = 0x7f0c05f0;

  public static final int module_lightlesson_exercise_common_next = 0x7f0c05f1;

  public static final int module_lightlesson_exercise_fill_blank = 0x7f0c05f2;

  public static final int module_lightlesson_exercise_find_pic = 0x7f0c05f3;

  public static final int module_lightlesson_exercise_find_voice = 0x7f0c05f4;

  public static final int module_lightlesson_exercise_flash_card = 0x7f0c05f5;

  public static final int module_lightlesson_exercise_follow_up_knowledge_sentence = 0x7f0c05f6;

  public static final int module_lightlesson_exercise_follow_up_knowledge_word = 0x7f0c05f7;

  public static final int module_lightlesson_exercise_follow_up_main_picture_say_word = 0x7f0c05f8;

  public static final int module_lightlesson_exercise_follow_up_sentence = 0x7f0c05f9;

  public static final int module_lightlesson_exercise_follow_up_word = 0x7f0c05fa;

  public static final int module_lightlesson_exercise_letter_puzzle = 0x7f0c05fb;

  public static final int module_lightlesson_exercise_look_pic_say_sentence = 0x7f0c05fc;

  public static final int module_lightlesson_exercise_make_sentence = 0x7f0c05fd;

  public static final int module_lightlesson_exercise_pick_option_audio = 0x7f0c05fe;

  public static final int module_lightlesson_exercise_pick_option_picture = 0x7f0c05ff;

  public static final int module_lightlesson_exercise_pick_option_text = 0x7f0c0600;

  public static final int module_lightlesson_exercise_picture_audio = 0x7f0c0601;

  public static final int module_lightlesson_exercise_puzzle = 0x7f0c0602;

  public static final int module_lightlesson_exercise_question_answer = 0x7f0c0603;

  public static final int module_lightlesson_exercise_repeat = 0x7f0c0604;

  public static final int module_lightlesson_exercise_sort = 0x7f0c0605;

  public static final int module_lightlesson_exercise_video_sentence = 0x7f0c0606;

  /**
   * The fragment_ fields continue straight on from 0x0607 to 0x0612, twelve values, because the
   * block is numbered in name order and not by kind of screen.
   */
  public static final int module_lightlesson_fragment_course_detail = 0x7f0c0607;

  public static final int module_lightlesson_fragment_course_introduce = 0x7f0c0608;

  public static final int module_lightlesson_fragment_course_review = 0x7f0c0609;

  public static final int module_lightlesson_fragment_learn_result_new = 0x7f0c060a;

  public static final int module_lightlesson_fragment_lesson_exercise = 0x7f0c060b;

  public static final int module_lightlesson_fragment_lesson_home = 0x7f0c060c;

  public static final int module_lightlesson_fragment_main_course_introduce = 0x7f0c060d;

  public static final int module_lightlesson_fragment_main_try_look = 0x7f0c060e;

  public static final int module_lightlesson_fragment_more_light_lesson = 0x7f0c060f;

  public static final int module_lightlesson_fragment_study_progress = 0x7f0c0610;

  public static final int module_lightlesson_fragment_video_study = 0x7f0c0611;

  public static final int module_lightlesson_fragment_warm_up_new = 0x7f0c0612;

  /**
   * The include_ fields fill 0x0613 through 0x0620, fourteen consecutive IDs, before the item_
   * fields start at 0x0621.
   */
  public static final int module_lightlesson_include_bottom_card_view = 0x7f0c0613;

  public static final int module_lightlesson_include_layout_learning_progress_day = 0x7f0c0614;

  public static final int module_lightlesson_include_layout_learning_progress_demo = 0x7f0c0615;

  public static final int module_lightlesson_include_layout_learning_progress_info = 0x7f0c0616;

  public static final int module_lightlesson_include_result_show_oral = 0x7f0c0617;

  public static final int module_lightlesson_include_result_show_oral_detail = 0x7f0c0618;

  public static final int module_lightlesson_include_review_audio = 0x7f0c0619;

  public static final int module_lightlesson_include_review_bottom_audio = 0x7f0c061a;

  public static final int module_lightlesson_include_review_sentence = 0x7f0c061b;

  public static final int module_lightlesson_include_review_video = 0x7f0c061c;

  public static final int module_lightlesson_include_review_word = 0x7f0c061d;

  public static final int module_lightlesson_include_teach_common = 0x7f0c061e;

  public static final int module_lightlesson_include_teach_radio_left = 0x7f0c061f;

  public static final int module_lightlesson_include_teach_radio_right = 0x7f0c0620;

  /**
   * The item_ fields are the largest run in this block, 0x0621 to 0x0652, which is 0x31 + 1 = 50
   * values for 50 fields.
   */
  public static final int module_lightlesson_item_buy_question = 0x7f0c0621;

  public static final int module_lightlesson_item_change_term = 0x7f0c0622;

  public static final int module_lightlesson_item_choose_level = 0x7f0c0623;

  public static final int module_lightlesson_item_choose_package = 0x7f0c0624;

  public static final int module_lightlesson_item_coures_detail = 0x7f0c0625;

  public static final int module_lightlesson_item_coures_detail_qqm = 0x7f0c0626;

  public static final int module_lightlesson_item_course_introduce = 0x7f0c0627;

  public static final int module_lightlesson_item_course_video = 0x7f0c0628;

  public static final int module_lightlesson_item_error = 0x7f0c0629;

  public static final int module_lightlesson_item_explain_pick_option_text = 0x7f0c062a;

  public static final int module_lightlesson_item_fill_blank_option = 0x7f0c062b;

  public static final int module_lightlesson_item_group_booking_vh = 0x7f0c062c;

  public static final int module_lightlesson_item_learn_result_audio = 0x7f0c062d;

  public static final int module_lightlesson_item_lesson_format = 0x7f0c062e;

  public static final int module_lightlesson_item_lesson_home = 0x7f0c062f;

  public static final int module_lightlesson_item_lesson_home_finish = 0x7f0c0630;

  public static final int module_lightlesson_item_level_lesson = 0x7f0c0631;

  public static final int module_lightlesson_item_level_package = 0x7f0c0632;

  public static final int module_lightlesson_item_level_unit = 0x7f0c0633;

  public static final int module_lightlesson_item_level_unit_cover = 0x7f0c0634;

  public static final int module_lightlesson_item_main_day = 0x7f0c0635;

  public static final int module_lightlesson_item_main_day_try_look = 0x7f0c0636;

  public static final int module_lightlesson_item_main_unit = 0x7f0c0637;

  public static final int module_lightlesson_item_make_sentence_teacher = 0x7f0c0638;

  public static final int module_lightlesson_item_make_sentence_user = 0x7f0c0639;

  public static final int module_lightlesson_item_month_layout = 0x7f0c063a;

  public static final int module_lightlesson_item_my_creation = 0x7f0c063b;

  public static final int module_lightlesson_item_no_more = 0x7f0c063c;

  public static final int module_lightlesson_item_oral_show_user_hint = 0x7f0c063d;

  public static final int module_lightlesson_item_package = 0x7f0c063e;

  public static final int module_lightlesson_item_pick_option_picture = 0x7f0c063f;

  public static final int module_lightlesson_item_pick_option_text = 0x7f0c0640;

  public static final int module_lightlesson_item_purchased_main_course = 0x7f0c0641;

  public static final int module_lightlesson_item_question_answer_left = 0x7f0c0642;

  public static final int module_lightlesson_item_question_answer_right = 0x7f0c0643;

  public static final int module_lightlesson_item_repeat_sentence = 0x7f0c0644;

  public static final int module_lightlesson_item_review_sentence = 0x7f0c0645;

  public static final int module_lightlesson_item_review_word = 0x7f0c0646;

  public static final int module_lightlesson_item_see_express = 0x7f0c0647;

  public static final int module_lightlesson_item_show_student_audio = 0x7f0c0648;

  public static final int module_lightlesson_item_show_teach_audio = 0x7f0c0649;

  public static final int module_lightlesson_item_single_card = 0x7f0c064a;

  public static final int module_lightlesson_item_single_level = 0x7f0c064b;

  public static final int module_lightlesson_item_single_wall = 0x7f0c064c;

  public static final int module_lightlesson_item_sort_sentence = 0x7f0c064d;

  public static final int module_lightlesson_item_unit_single = 0x7f0c064e;

  public static final int module_lightlesson_item_video_pick_option_text = 0x7f0c064f;

  public static final int module_lightlesson_item_warm_up_paragraph = 0x7f0c0650;

  public static final int module_lightlesson_item_warm_up_sentence = 0x7f0c0651;

  public static final int module_lightlesson_item_warm_up_word = 0x7f0c0652;

  /**
   * Sorts after every item_ field because the order follows the full name, so a fragment layout
   * sits here between item_ and popup_ fields and not with the fragment_ group at 0x0607.
   */
  public static final int module_lightlesson_my_creation_fragment = 0x7f0c0653;

  public static final int module_lightlesson_popup_look_say_hint = 0x7f0c0654;

  public static final int module_lightlesson_popup_oral_show_hint = 0x7f0c0655;

  public static final int module_lightlesson_popup_practice_follow_up_hint = 0x7f0c0656;

  public static final int module_lightlesson_popup_speed = 0x7f0c0657;

  public static final int module_lightlesson_popup_subtitle = 0x7f0c0658;

  public static final int module_lightlesson_progress_star_info = 0x7f0c0659;

  public static final int module_lightlesson_show_oral = 0x7f0c065a;

  public static final int module_lightlesson_single_pick_pic = 0x7f0c065b;

  /**
   * The four vh_ fields take 0x065c through 0x065f, two header layouts followed by two navibar
   * layouts, as the names sort.
   */
  public static final int module_lightlesson_vh_course_detail_header_normal = 0x7f0c065c;

  public static final int module_lightlesson_vh_course_detail_header_qqm = 0x7f0c065d;

  public static final int module_lightlesson_vh_course_detail_navibar_normal = 0x7f0c065e;

  public static final int module_lightlesson_vh_course_detail_navibar_qqm = 0x7f0c065f;

  public static final int module_lightlesson_video_exercise_choose = 0x7f0c0660;

  public static final int module_lightlesson_video_exercise_follow = 0x7f0c0661;

  public static final int module_lightlesson_video_pic_exercise_choose = 0x7f0c0662;

  public static final int module_lightlesson_videostudy_single_video_pic = 0x7f0c0663;

  public static final int module_lightlesson_videostudy_single_videoview_pic = 0x7f0c0664;

  public static final int module_lightlesson_view_lesson_transition_horizontal = 0x7f0c0665;

  public static final int module_lightlesson_view_lesson_transition_vertical = 0x7f0c0666;

  public static final int module_lightlesson_view_star_candy_result = 0x7f0c0667;

  public static final int module_lightlesson_view_star_collect_view = 0x7f0c0668;

  public static final int module_lightlesson_view_video_control = 0x7f0c0669;

  /**
   * Highest light-lesson value, 0x066a. The next field, mtrl_alert_dialog, jumps to 0x07a5, a step
   * of 0x13b = 315 entries.
   */
  public static final int module_lightlesson_view_warm_up_video_control = 0x7f0c066a;

  /**
   * The mtrl_ fields fill 0x07a5 through 0x07c0, that is 0x1b + 1 = 28 consecutive IDs for 28
   * fields.
   */
  public static final int mtrl_alert_dialog = 0x7f0c07a5;

  public static final int mtrl_alert_dialog_actions = 0x7f0c07a6;

  public static final int mtrl_alert_dialog_title = 0x7f0c07a7;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c07a8;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c07a9;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c07aa;

  public static final int mtrl_calendar_day = 0x7f0c07ab;

  public static final int mtrl_calendar_day_of_week = 0x7f0c07ac;

  public static final int mtrl_calendar_days_of_week = 0x7f0c07ad;

  public static final int mtrl_calendar_horizontal = 0x7f0c07ae;

  public static final int mtrl_calendar_month = 0x7f0c07af;

  public static final int mtrl_calendar_month_labeled = 0x7f0c07b0;

  public static final int mtrl_calendar_month_navigation = 0x7f0c07b1;

  public static final int mtrl_calendar_months = 0x7f0c07b2;

  public static final int mtrl_calendar_vertical = 0x7f0c07b3;

  public static final int mtrl_calendar_year = 0x7f0c07b4;

  public static final int mtrl_layout_snackbar = 0x7f0c07b5;

  public static final int mtrl_layout_snackbar_include = 0x7f0c07b6;

  public static final int mtrl_picker_actions = 0x7f0c07b7;

  public static final int mtrl_picker_dialog = 0x7f0c07b8;

  public static final int mtrl_picker_fullscreen = 0x7f0c07b9;

  public static final int mtrl_picker_header_dialog = 0x7f0c07ba;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c07bb;

  public static final int mtrl_picker_header_selection_text = 0x7f0c07bc;

  public static final int mtrl_picker_header_title_text = 0x7f0c07bd;

  public static final int mtrl_picker_header_toggle = 0x7f0c07be;

  public static final int mtrl_picker_text_input_date = 0x7f0c07bf;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c07c0;

  /**
   * Starts at 0x07c4, three entries past the last mtrl_ value, 0x07c0. The notification_ fields
   * then run consecutively to 0x07d2, fifteen values in all.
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
   * The three select_dialog_ fields take 0x07ed, 0x07ee and 0x07ef in turn.
   */
  public static final int select_dialog_item_material = 0x7f0c07ed;

  public static final int select_dialog_multichoice_material = 0x7f0c07ee;

  public static final int select_dialog_singlechoice_material = 0x7f0c07ef;

  /**
   * A group of one at 0x07f9, six entries past 0x07ef above.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c07f9;

  /**
   * The test_ fields fill 0x07fd through 0x0805, nine consecutive values. The text_view_ fields
   * continue at 0x0806 with no break, since "test" sorts before "text".
   */
  public static final int test_action_chip = 0x7f0c07fd;

  public static final int test_chip_zero_corner_radius = 0x7f0c07fe;

  public static final int test_design_checkbox = 0x7f0c07ff;

  public static final int test_design_radiobutton = 0x7f0c0800;

  public static final int test_reflow_chipgroup = 0x7f0c0801;

  public static final int test_toolbar = 0x7f0c0802;

  public static final int test_toolbar_custom_background = 0x7f0c0803;

  public static final int test_toolbar_elevation = 0x7f0c0804;

  public static final int test_toolbar_surface = 0x7f0c0805;

  /**
   * The five text_view_ fields take 0x0806 through 0x080a and close the list.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c0806;

  public static final int text_view_with_line_height_from_layout = 0x7f0c0807;

  public static final int text_view_with_line_height_from_style = 0x7f0c0808;

  public static final int text_view_with_theme_line_height = 0x7f0c0809;

  /**
   * Last and largest ID in the class. Its entry index, 0x080a, is 2048 + 10 = 2058, the highest
   * used by any field here.
   */
  public static final int text_view_without_line_height = 0x7f0c080a;

  /**
   * Private and empty, so no code outside the class can create an instance. Since every other
   * member is static, an instance would hold nothing anyway.
   */
  private R$layout() {}
}
