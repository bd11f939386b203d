package com.fz.module.wordbook;

/**
 * Resource ids of the wordbook module.
 */
public final class R {

  public static final class layout{

    public static final int base_activity_fragment=
            2131493048;
    public static final int base_activity_single_fragment=
            2131493049;
    public static final int base_fragment_base_gridview=
            2131493050;
    public static final int base_fragment_base_listview=
            2131493051;
    public static final int base_fragment_base_recyclerview=
            2131493052;
    public static final int base_fragment_has_toolbar=
            2131493053;
    public static final int base_toolbar=
            2131493054;
    public static final int base_view_line_vertical=
            2131493055;
    /**===========================fz_lib_media==========start======*/
    public static final int fz_lib_media_base_video_view=
            2131493673;
    public static final int fz_lib_media_popup_definition=
            2131493674;
    public static final int fz_lib_media_popup_speed=
            2131493675;
    public static final int fz_lib_media_popup_time=
            2131493676;
    public static final int fz_lib_media_simple_exo_video_view=
            2131493677;

    public static final int fz_lib_media_vh_simple_bottom_bar=
            2131493678;

    public static final int fz_lib_media_vh_simple_loadingview=
            2131493679;

    public static final int fz_lib_media_vh_simple_playicon=
            2131493680;
    public static final int fz_lib_media_vh_simple_top_bar=
            2131493681;
    public static final int fz_lib_media_video_action_bottom_view=
            2131493682;
    public static final int fz_lib_media_video_action_top_view=
            2131493683;
    public static final int fz_lib_media_video_action_view=
            2131493684;
    public static final int fz_lib_media_video_view=
            2131493685;
    public static final int fz_lib_media_video_water_mark_view=
            2131493686;
    public static final int fz_lib_media_volume_percent=
            2131493687;

    /**===========================fz_lib_media==========end======*/

    /**===========================fz_lib_ui==========start======*/
    public static final int lib_ui_item_topbar=
            2131494104;


    public static final int include_viewpager=
            2131493991;
    public static final int layout_tab=
            2131494081;
    public static final int layout_tab_bottom=
            2131494082;
    public static final int layout_tab_left=
            2131494083;
    public static final int layout_tab_right=
            2131494084;
    public static final int layout_tab_segment=
            2131494085;
    public static final int layout_tab_top=
            2131494086;

    public static final int lib_ui_dialog_hor_share=
            2131494094;
    public static final int lib_ui_dialog_main=
            2131494095;
    public static final int lib_ui_dialog_open_vip_common=
            2131494096;
    public static final int lib_ui_dialog_share=
            2131494097;
    public static final int lib_ui_dialog_simple=
            2131494098;
    public static final int lib_ui_fz_pop_feedback_level=
            2131494099;
    public static final int lib_ui_fz_pop_feedback_level_item=
            2131494100;
    public static final int lib_ui_input_view=
            2131494101;
    public static final int lib_ui_item_dialog_share=
            2131494102;

    public static final int lib_ui_item_dialog_share_hor=
            2131494103;

    public static final int lib_ui_place_holder_view=
            2131494105;
    public static final int lib_ui_toolbar_simple=
            2131494106;
    public static final int lib_ui_view_cusotm_diffculty_level=
            2131494107;
    public static final int lib_ui_view_more_horizontal=
            2131494108;
    public static final int lib_ui_view_more_vertical=
            2131494109;
    public static final int lib_ui_view_progress_text=
            2131494110;
    public static final int lib_ui_wait_dialog=
            2131494111;
    public static final int lib_ui_zoomview=
            2131494112;
    /**===========================fz_lib_ui==========end======*/


    public static final int module_common_dialog_option=
            2131494122;
    public static final int module_common_dialog_share=
            2131494123;
    public static final int module_common_fragment_placeholder=
            2131494125;
    public static final int module_common_input_view=
            2131494126;
    public static final int module_common_item_option=
            2131494127;
    public static final int module_common_item_share_icon=
            2131494128;

    public static final int module_wordbook_activity_new_word_question;
    public static final int module_wordbook_activity_review;
    public static final int module_wordbook_activity_share;
    public static final int module_wordbook_dialog_vocabulary;
    public static final int module_wordbook_fragment_base_subject_question;
    public static final int module_wordbook_fragment_book_list;
    public static final int module_wordbook_fragment_book_list_item;
    public static final int module_wordbook_fragment_book_vocabulary;
    public static final int module_wordbook_fragment_first_choose_book;
    public static final int module_wordbook_fragment_home;
    public static final int module_wordbook_fragment_learn_complete;
    public static final int module_wordbook_fragment_learn_plan;
    public static final int module_wordbook_fragment_new_word_learning;
    public static final int module_wordbook_fragment_question_spell;
    public static final int module_wordbook_fragment_review_complete;
    public static final int module_wordbook_fragment_review_setting;
    public static final int module_wordbook_fragment_test;
    public static final int module_wordbook_fragment_test_question=
            2131494788;

    public static final int module_wordbook_fragment_test_record;
    public static final int module_wordbook_fragment_vocabulary_learn;
    public static final int module_wordbook_fragment_word_feedback;
    public static final int module_wordbook_fragment_word_test_complete;

    public static final int module_wordbook_item_book_list;
    public static final int module_wordbook_item_book_list_my;
    public static final int module_wordbook_item_learn_complete_vocabulary;
    public static final int module_wordbook_item_learn_plan;
    public static final int module_wordbook_item_master_footer;
    public static final int module_wordbook_item_option_picture;
    public static final int module_wordbook_item_option_text;
    public static final int module_wordbook_item_review_complete_vocabluary;

    public static final int module_wordbook_item_spell_word;
    public static final int module_wordbook_item_test_complete_vocabluary;
    public static final int module_wordbook_item_test_record;
    public static final int module_wordbook_item_test_time;
    public static final int module_wordbook_item_vocabulary;
    public static final int module_wordbook_item_vocabulary_learn_head;
    public static final int module_wordbook_item_vocabulary_learn_video;
    public static final int module_wordbook_item_word_test_type;
    public static final int module_wordbook_item_wrong_part;
    public static final int module_wordbook_view_book_list_tab_text;
    public static final int module_wordbook_view_plan_complete_share;
    public static final int module_wordbook_view_question_fill_blank;
    public static final int module_wordbook_view_question_pick_option;

    public static final int module_wordbook_view_result_effect;
    public static final int module_wordbook_view_share;
    public static final int module_wordbook_view_share_test_complete;
    public static final int module_wordbook_view_subject_audio;
    public static final int module_wordbook_view_subject_fill_blank;
    public static final int module_wordbook_view_subject_translate;
    public static final int module_wordbook_view_subject_word;

    static {
        module_wordbook_activity_new_word_question = 2131494771;
        module_wordbook_activity_review = 2131494772;
        module_wordbook_activity_share = 2131494773;
        module_wordbook_dialog_vocabulary = 2131494774;
        module_wordbook_fragment_base_subject_question = 2131494775;
        module_wordbook_fragment_book_list = 2131494776;
        module_wordbook_fragment_book_list_item = 2131494777;
        module_wordbook_fragment_book_vocabulary = 2131494778;
        module_wordbook_fragment_first_choose_book = 2131494779;
        module_wordbook_fragment_home = 2131494780;
        module_wordbook_fragment_learn_complete = 2131494781;
        module_wordbook_fragment_learn_plan = 2131494782;
        module_wordbook_fragment_new_word_learning = 2131494783;
        module_wordbook_fragment_question_spell = 2131494784;
        module_wordbook_fragment_review_complete = 2131494785;
        module_wordbook_fragment_review_setting = 2131494786;
        module_wordbook_fragment_test = 2131494787;
        module_wordbook_fragment_test_record = 2131494789;
        module_wordbook_fragment_vocabulary_learn = 2131494790;
        module_wordbook_fragment_word_feedback = 2131494791;
        module_wordbook_fragment_word_test_complete = 2131494792;
        module_wordbook_item_book_list = 2131494793;
        module_wordbook_item_book_list_my = 2131494794;
        module_wordbook_item_learn_complete_vocabulary = 2131494795;
        module_wordbook_item_learn_plan = 2131494796;
        module_wordbook_item_master_footer = 2131494797;
        module_wordbook_item_option_picture = 2131494798;
        module_wordbook_item_option_text = 2131494799;
        module_wordbook_item_review_complete_vocabluary = 2131494800;
        module_wordbook_item_spell_word = 2131494801;
        module_wordbook_item_test_complete_vocabluary = 2131494802;
        module_wordbook_item_test_record = 2131494803;
        module_wordbook_item_test_time = 2131494804;
        module_wordbook_item_vocabulary = 2131494805;
        module_wordbook_item_vocabulary_learn_head = 2131494806;
        module_wordbook_item_vocabulary_learn_video = 2131494807;
        module_wordbook_item_word_test_type = 2131494808;
        module_wordbook_item_wrong_part = 2131494809;
        module_wordbook_view_book_list_tab_text = 2131494810;
        module_wordbook_view_plan_complete_share = 2131494811;
        module_wordbook_view_question_fill_blank = 2131494812;
        module_wordbook_view_question_pick_option = 2131494813;
        module_wordbook_view_result_effect = 2131494814;
        module_wordbook_view_share = 2131494815;
        module_wordbook_view_share_test_complete = 2131494816;
        module_wordbook_view_subject_audio = 2131494817;
        module_wordbook_view_subject_fill_blank = 2131494818;
        module_wordbook_view_subject_translate = 2131494819;
        module_wordbook_view_subject_word = 2131494820;
    }




    /**===============com.google.android.material===================start========*/
    public static final int design_bottom_navigation_item=
            2131493079;
    public static final int design_bottom_sheet_dialog=
            2131493080;

    public static final int design_layout_snackbar=
            2131493081;
    public static final int design_layout_snackbar_include=
            2131493082;
    public static final int design_layout_tab_icon=
            2131493083;
    public static final int design_layout_tab_text=
            2131493084;
    public static final int design_menu_item_action_area=
            2131493085;
    public static final int design_navigation_item=
            2131493086;
    public static final int design_navigation_item_header=
            2131493087;
    public static final int design_navigation_item_separator=
            2131493088;
    public static final int design_navigation_item_subheader=
            2131493089;
    public static final int design_navigation_menu=
            2131493090;
    public static final int design_navigation_menu_item=
            2131493091;
    public static final int design_text_input_end_icon=
            2131493092;
    public static final int design_text_input_start_icon=
            2131493093;

    /**===============com.google.android.material===================end========*/

    public static final int abc_action_bar_title_item=
            2131492864;
    public static final int abc_action_bar_up_container=
            2131492865;
    public static final int abc_action_menu_item_layout=
            2131492866;
    public static final int abc_action_menu_layout=
            2131492867;
    public static final int abc_action_mode_bar=
            2131492868;
    public static final int abc_action_mode_close_item_material=
            2131492869;
    public static final int abc_activity_chooser_view=
            2131492870;
    public static final int abc_activity_chooser_view_list_item=
            2131492871;
    public static final int abc_alert_dialog_button_bar_material=
            2131492872;
    public static final int abc_alert_dialog_material=
            2131492873;
    public static final int abc_alert_dialog_title_material=
            2131492874;
    public static final int abc_cascading_menu_item_layout=
            2131492875;
    public static final int abc_dialog_title_material=
            2131492876;
    public static final int abc_expanded_menu_layout=
            2131492877;
    public static final int abc_list_menu_item_checkbox=
            2131492878;
    public static final int abc_list_menu_item_icon=
            2131492879;

    public static final int abc_list_menu_item_layout=
            2131492880;
    public static final int abc_list_menu_item_radio=
            2131492881;
    public static final int abc_popup_menu_header_item_layout=
            2131492882;
    public static final int abc_popup_menu_item_layout=
            2131492883;
    public static final int abc_screen_content_include=
            2131492931;
    public static final int abc_screen_simple=
            2131492932;
    public static final int abc_screen_simple_overlay_action_mode=
            2131492933;
    public static final int abc_screen_toolbar=
            2131492934;
    public static final int abc_search_dropdown_item_icons_2line=
            2131492935;
    public static final int abc_search_view=
            2131492936;
    public static final int abc_select_dialog_material=
            2131492937;
    public static final int abc_tooltip=
            2131492938;

    public static final int exo_list_divider=2131493145;
    public static final int exo_playback_control_view=2131493146;
    public static final int exo_player_control_view=2131493147;
    public static final int exo_player_view=2131493148;
    public static final int exo_simple_player_view=2131493149;
    public static final int exo_track_selection_dialog=2131493150;


    public static final int custom_dialog=2131493077;

    public static final int fz_lib_permission_activity =2131493688;


    public static final int mtrl_alert_dialog=
            2131494821;
    public static final int mtrl_alert_dialog_actions=
            2131494822;
    public static final int mtrl_alert_dialog_title=
            2131494823;
    public static final int mtrl_alert_select_dialog_item=
            2131494824;
    public static final int mtrl_alert_select_dialog_multichoice=
            2131494825;
    public static final int mtrl_alert_select_dialog_singlechoice=
            2131494826;
    public static final int mtrl_calendar_day=
            2131494827;
    public static final int mtrl_calendar_day_of_week=
            2131494828;
    public static final int mtrl_calendar_days_of_week=
            2131494829;
    public static final int mtrl_calendar_horizontal=
            2131494830;
    public static final int mtrl_calendar_month=
            2131494831;
    public static final int mtrl_calendar_month_labeled=
            2131494832;
    public static final int mtrl_calendar_month_navigation=
            2131494833;
    public static final int mtrl_calendar_months=
            2131494834;
    public static final int mtrl_calendar_vertical=
            2131494835;
    public static final int mtrl_calendar_year=
            2131494836;
    public static final int mtrl_layout_snackbar=
            2131494837;
    public static final int mtrl_layout_snackbar_include=
            2131494838;
    public static final int mtrl_picker_actions=
            2131494839;
    public static final int mtrl_picker_dialog=
            2131494840;
    public static final int mtrl_picker_fullscreen=
            2131494841;
    public static final int mtrl_picker_header_dialog=
            2131494842;
    public static final int mtrl_picker_header_fullscreen=
            2131494843;
    public static final int mtrl_picker_header_selection_text=
            2131494844;
    public static final int mtrl_picker_header_title_text=
            2131494845;
    public static final int mtrl_picker_header_toggle=
            2131494846;
    public static final int mtrl_picker_text_input_date=
            2131494847;
    public static final int mtrl_picker_text_input_date_range=
            2131494848;

    public static final int notification_action=
            2131494852;

    public static final int notification_action_tombstone=
            2131494853;
    public static final int notification_media_action=
            2131494854;
    public static final int notification_media_cancel_action=
            2131494855;
    public static final int notification_template_big_media=
            2131494856;
    public static final int notification_template_big_media_custom=
            2131494857;
    public static final int notification_template_big_media_narrow=
            2131494858;
    public static final int notification_template_big_media_narrow_custom=
            2131494859;
    public static final int notification_template_custom_big=
            2131494860;
    public static final int notification_template_icon_group=
            2131494861;
    public static final int notification_template_lines_media=
            2131494862;
    public static final int notification_template_media=
            2131494863;
    public static final int notification_template_media_custom=
            2131494864;
    public static final int notification_template_part_chronometer=
            2131494865;
    public static final int notification_template_part_time=
            2131494866;

    public static final int select_dialog_item_material=
            2131494893;
    public static final int select_dialog_multichoice_material=
            2131494894;
    public static final int select_dialog_singlechoice_material=
            2131494895;
    public static final int support_simple_spinner_dropdown_item=
            2131494905;
    public static final int test_action_chip=
            2131494909;

    public static final int test_chip_zero_corner_radius=
            2131494910;
    public static final int test_design_checkbox=
            2131494911;
    public static final int test_design_radiobutton=
            2131494912;
    public static final int test_reflow_chipgroup=
            2131494913;
    public static final int test_toolbar=
            2131494914;
    public static final int test_toolbar_custom_background=
            2131494915;
    public static final int test_toolbar_elevation=
            2131494916;
    public static final int test_toolbar_surface=
            2131494917;
    public static final int text_view_with_line_height_from_appearance=
            2131494918;
    public static final int text_view_with_line_height_from_layout=
            2131494919;
    public static final int text_view_with_line_height_from_style=
            2131494920;
    public static final int text_view_with_theme_line_height=
            2131494921;
    public static final int text_view_without_line_height=
            2131494922;

    private layout() {}
  }

  public static final class raw{
    public static final int phonogram = 2131755063;
    public static final int module_common_question_correct;
    public static final int module_common_question_correct_2;
    public static final int module_common_question_correct_3;
    public static final int module_common_question_wrong;

    static {
        module_common_question_correct = 2131755053;
        module_common_question_correct_2 = 2131755054;
        module_common_question_correct_3 = 2131755055;
        module_common_question_wrong = 2131755056;
    }

    private raw() {}
  }

  public static final class xml{
    public static final int standalone_badge=2132017154;
    public static final int standalone_badge_gravity_bottom_end=2132017155;
    public static final int standalone_badge_gravity_bottom_start=2132017156;
    public static final int standalone_badge_gravity_top_start=2132017157;
    public static final int standalone_badge_offset=2132017158;

    private xml() {}
  }

  public static final class plurals{
    public static final int mtrl_badge_content_description=2131689473;

    private plurals() {}
  }

  public static final class mipmap{
    public static final int ic_launcher=2131624143;

    private mipmap() {}
  }
}
