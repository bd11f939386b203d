/*
 * Maps each view-id name used by the com.fz.ugc package to a fixed int, so code can refer to an id
 * by name instead of by its raw number. Nothing is computed at runtime: every field is a static
 * final int set to a literal, and the class has no methods and cannot be instantiated. Names run
 * in ASCII order, with uppercase before lowercase and digits and uppercase before underscore, and
 * the values rise in that same order. A value can only be read off its own line, not worked out
 * from its position, because the sequence has gaps.
 */
package com.fz.ugc;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for the constants below.
 */
public final class R$id {
  /**
   * Each field is a static final int set from a literal, so Java treats it as a compile-time
   * constant. A class that reads it gets the number copied in when that class is compiled, so
   * changing a value here has no effect on already-compiled callers until they are rebuilt. Being
   * constant expressions, these fields may also be used as case labels in a switch.
   */
  public static final int BLOCK = 2131296257;

  /**
   * The fourteen all-uppercase names, BLOCK through TRIANGLE, sort ahead of every lowercase name
   * because uppercase letters come first in ASCII, which is why they hold the lowest values in the
   * table.
   */
  public static final int BOTH = 2131296258;

  /**
   * Names that differ only in letter case are separate constants with separate values. BOTTOM is
   * 2131296259, while lowercase bottom further down is 2131296475. The same holds for LEFT/left,
   * NONE/none, NORMAL/normal, RIGHT/right and TOP/top, so picking the wrong case compiles fine but
   * yields a different id.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * The values are not contiguous. BOTTOM_START is 2131296261 and LEFT is 2131296270, a step of 9
   * rather than 1, so an id cannot be found by adding an offset to a neighbour.
   */
  public static final int LEFT = 2131296270;

  public static final int NONE = 2131296276;

  public static final int NORMAL = 2131296277;

  public static final int RIGHT = 2131296279;

  public static final int SELECT = 2131296281;

  public static final int TOP = 2131296289;

  public static final int TOP_END = 2131296290;

  public static final int TOP_START = 2131296291;

  public static final int TRIANGLE = 2131296292;

  public static final int accessibility_action_clickable_span = 2131296299;

  /**
   * The 32 custom-action constants, suffixes 0 through 31, hold the consecutive values 2131296300
   * to 2131296331. They are ordered by the suffix as text, not as a number: _0, _1, _10, _11 …
   * _19, _2, _20 … _29, _3, _30, _31, _4 … _9.
   */
  public static final int accessibility_custom_action_0 = 2131296300;

  public static final int accessibility_custom_action_1 = 2131296301;

  public static final int accessibility_custom_action_10 = 2131296302;

  public static final int accessibility_custom_action_11 = 2131296303;

  public static final int accessibility_custom_action_12 = 2131296304;

  public static final int accessibility_custom_action_13 = 2131296305;

  public static final int accessibility_custom_action_14 = 2131296306;

  public static final int accessibility_custom_action_15 = 2131296307;

  public static final int accessibility_custom_action_16 = 2131296308;

  public static final int accessibility_custom_action_17 = 2131296309;

  public static final int accessibility_custom_action_18 = 2131296310;

  public static final int accessibility_custom_action_19 = 2131296311;

  /**
   * The suffix and the value diverge here. Adding 2 to _0 (2131296300) gives 2131296302, which is
   * _10, while _2 is 2131296312, right after _19 at 2131296311. Code that builds one of these ids
   * by arithmetic on the suffix would therefore pick the wrong constant.
   */
  public static final int accessibility_custom_action_2 = 2131296312;

  public static final int accessibility_custom_action_20 = 2131296313;

  public static final int accessibility_custom_action_21 = 2131296314;

  public static final int accessibility_custom_action_22 = 2131296315;

  public static final int accessibility_custom_action_23 = 2131296316;

  public static final int accessibility_custom_action_24 = 2131296317;

  public static final int accessibility_custom_action_25 = 2131296318;

  public static final int accessibility_custom_action_26 = 2131296319;

  public static final int accessibility_custom_action_27 = 2131296320;

  public static final int accessibility_custom_action_28 = 2131296321;

  public static final int accessibility_custom_action_29 = 2131296322;

  public static final int accessibility_custom_action_3 = 2131296323;

  public static final int accessibility_custom_action_30 = 2131296324;

  public static final int accessibility_custom_action_31 = 2131296325;

  public static final int accessibility_custom_action_4 = 2131296326;

  public static final int accessibility_custom_action_5 = 2131296327;

  public static final int accessibility_custom_action_6 = 2131296328;

  public static final int accessibility_custom_action_7 = 2131296329;

  public static final int accessibility_custom_action_8 = 2131296330;

  /**
   * _9 closes the run at 2131296331 because "9" is the last suffix in text order, even though 31
   * is the largest number.
   */
  public static final int accessibility_custom_action_9 = 2131296331;

  /**
   * action0, actionView and action_bar appear in that order because the character after "action"
   * sorts as digit, then uppercase letter, then underscore.
   */
  public static final int action0 = 2131296337;

  public static final int actionView = 2131296339;

  public static final int action_bar = 2131296340;

  public static final int action_bar_activity_content = 2131296341;

  public static final int action_bar_container = 2131296342;

  public static final int action_bar_root = 2131296344;

  public static final int action_bar_spinner = 2131296345;

  public static final int action_bar_subtitle = 2131296346;

  public static final int action_bar_title = 2131296347;

  public static final int action_container = 2131296348;

  public static final int action_context_bar = 2131296349;

  public static final int action_divider = 2131296350;

  public static final int action_image = 2131296351;

  public static final int action_menu_divider = 2131296353;

  public static final int action_menu_presenter = 2131296354;

  public static final int action_mode_bar = 2131296355;

  public static final int action_mode_bar_stub = 2131296356;

  public static final int action_mode_close_button = 2131296357;

  public static final int action_text = 2131296358;

  public static final int actions = 2131296362;

  public static final int activity_chooser_view_content = 2131296365;

  public static final int add = 2131296371;

  public static final int al_text_location = 2131296382;

  public static final int al_text_time = 2131296383;

  public static final int alertTitle = 2131296387;

  public static final int always = 2131296395;

  public static final int async = 2131296416;

  public static final int auto = 2131296429;

  public static final int automatic = 2131296435;

  public static final int bar_difficulty = 2131296450;

  public static final int beginning = 2131296457;

  public static final int below_section_mark = 2131296458;

  public static final int blocking = 2131296473;

  /**
   * Lowercase bottom is distinct from BOTTOM near the top of the table. The two share no value, so
   * a lookup by one never finds a view tagged with the other.
   */
  public static final int bottom = 2131296475;

  public static final int bottom_sides = 2131296491;

  public static final int btnBack = 2131296499;

  public static final int btnCancel = 2131296502;

  public static final int btnOpen = 2131296515;

  public static final int btnSubmit = 2131296526;

  public static final int btn_input_ok = 2131296556;

  public static final int btn_send = 2131296583;

  public static final int buttonPanel = 2131296600;

  public static final int cancel_action = 2131296615;

  public static final int cancel_button = 2131296617;

  public static final int cbLoopViewPager = 2131296642;

  public static final int cb_banner = 2131296645;

  public static final int cb_item_tag = 2131296650;

  public static final int center = 2131296663;

  public static final int check_view = 2131296678;

  public static final int checkbox = 2131296679;

  public static final int checked = 2131296683;

  public static final int chip = 2131296688;

  public static final int chip_group = 2131296692;

  public static final int chronometer = 2131296694;

  public static final int clear_text = 2131296710;

  public static final int collapseActionView = 2131296722;

  public static final int collapsing_toolbar_layout = 2131296726;

  public static final int confirm_button = 2131296740;

  public static final int container = 2131296745;

  public static final int content = 2131296747;

  public static final int contentPanel = 2131296748;

  public static final int content_container = 2131296750;

  public static final int coordinator = 2131296763;

  public static final int custom = 2131296786;

  public static final int customPanel = 2131296788;

  public static final int cut = 2131296791;

  public static final int cv_time = 2131296794;

  public static final int dataBinding = 2131296795;

  public static final int date_picker_actions = 2131296796;

  public static final int day = 2131296797;

  public static final int decor_content_parent = 2131296806;

  public static final int default_activity_button = 2131296807;

  public static final int design_bottom_sheet = 2131296826;

  public static final int design_menu_item_action_area = 2131296827;

  public static final int design_menu_item_action_area_stub = 2131296828;

  public static final int design_menu_item_text = 2131296829;

  public static final int design_navigation_view = 2131296830;

  public static final int dialog = 2131296835;

  public static final int dialog_button = 2131296837;

  public static final int difficulty_description = 2131296847;

  public static final int difficulty_title = 2131296848;

  public static final int disableHome = 2131296851;

  public static final int dropdown_menu = 2131296874;

  public static final int edit_query = 2131296902;

  public static final int end = 2131296923;

  public static final int end_padder = 2131296924;

  public static final int et_input = 2131296950;

  public static final int et_input_tag = 2131296951;

  public static final int et_subtitle_edit = 2131296967;

  public static final int et_title = 2131296971;

  public static final int et_video_brief = 2131296974;

  public static final int et_video_sub_title = 2131296975;

  public static final int et_video_title = 2131296976;

  public static final int exo_ad_overlay = 2131296980;

  public static final int exo_artwork = 2131296981;

  public static final int exo_buffering = 2131296982;

  public static final int exo_content_frame = 2131296983;

  public static final int exo_controller = 2131296984;

  public static final int exo_controller_placeholder = 2131296985;

  public static final int exo_duration = 2131296986;

  public static final int exo_error_message = 2131296987;

  public static final int exo_ffwd = 2131296988;

  public static final int exo_next = 2131296989;

  public static final int exo_overlay = 2131296990;

  public static final int exo_pause = 2131296991;

  public static final int exo_play = 2131296992;

  public static final int exo_position = 2131296993;

  public static final int exo_prev = 2131296994;

  public static final int exo_progress = 2131296995;

  public static final int exo_progress_placeholder = 2131296996;

  public static final int exo_repeat_toggle = 2131296997;

  public static final int exo_rew = 2131296998;

  public static final int exo_shuffle = 2131296999;

  public static final int exo_shutter = 2131297000;

  public static final int exo_subtitles = 2131297001;

  public static final int exo_track_selection_view = 2131297002;

  public static final int exo_vr = 2131297004;

  public static final int expand_activities_button = 2131297005;

  public static final int expanded_menu = 2131297006;

  public static final int fade = 2131297011;

  public static final int fill = 2131297019;

  public static final int filled = 2131297022;

  public static final int fit = 2131297028;

  public static final int fixed = 2131297030;

  public static final int fixed_height = 2131297031;

  public static final int fixed_width = 2131297032;

  public static final int fl_tags = 2131297042;

  public static final int fl_video_list = 2131297045;

  public static final int forever = 2131297067;

  public static final int fragment_container_view_tag = 2131297069;

  public static final int ghost_view = 2131297088;

  public static final int ghost_view_holder = 2131297089;

  public static final int gone = 2131297097;

  public static final int group_divider = 2131297161;

  public static final int group_year = 2131297216;

  public static final int gv_share = 2131297246;

  public static final int hardware = 2131297249;

  public static final int home = 2131297282;

  public static final int homeAsUp = 2131297283;

  public static final int hour = 2131297310;

  public static final int hsv_video_thumbnail_list = 2131297312;

  public static final int icon = 2131297316;

  public static final int icon_group = 2131297322;

  public static final int ifRoom = 2131297332;

  public static final int image = 2131297341;

  public static final int image_preview = 2131297348;

  public static final int image_view_crop = 2131297351;

  public static final int image_view_logo = 2131297352;

  public static final int image_view_state_aspect_ratio = 2131297353;

  public static final int image_view_state_rotate = 2131297354;

  public static final int image_view_state_scale = 2131297355;

  public static final int img = 2131297356;

  public static final int imgArrow = 2131297364;

  public static final int imgBack = 2131297373;

  /**
   * imgCover, img_cover, iv_cover and img_video_cover are four separate constants with four
   * different values. Code must use the exact name that belongs to the view it wants, because a
   * near-miss spelling still compiles.
   */
  public static final int imgCover = 2131297397;

  public static final int imgDraftBox = 2131297402;

  public static final int imgPlay = 2131297450;

  public static final int imgPlayBig = 2131297454;

  public static final int imgPlaySmall = 2131297461;

  public static final int imgProgress = 2131297466;

  public static final int imgRightCenter = 2131297476;

  public static final int imgSwithDefinition = 2131297504;

  public static final int imgWaterMarkAvatar = 2131297515;

  public static final int imgWaterMarkTitle = 2131297516;

  public static final int img_avatar = 2131297547;

  public static final int img_avatar_icon = 2131297548;

  public static final int img_cover = 2131297614;

  public static final int img_emoji = 2131297630;

  public static final int img_icon = 2131297671;

  public static final int img_keyboard = 2131297682;

  public static final int img_more = 2131297720;

  public static final int img_open_vip_top = 2131297737;

  public static final int img_point = 2131297769;

  public static final int img_rank = 2131297792;

  public static final int img_selected = 2131297818;

  public static final int img_title_left = 2131297885;

  public static final int img_title_right = 2131297889;

  public static final int img_video_cover = 2131297903;

  public static final int img_voice = 2131297910;

  public static final int indicator_container = 2131297928;

  public static final int info = 2131297932;

  public static final int invisible = 2131297937;

  public static final int italic = 2131297954;

  public static final int item_text = 2131297958;

  public static final int item_touch_helper_previous_elevation = 2131297959;

  public static final int iv_activity_delete = 2131297967;

  public static final int iv_back = 2131297978;

  public static final int iv_bg = 2131297981;

  public static final int iv_close = 2131297996;

  public static final int iv_cover = 2131298000;

  public static final int iv_delete = 2131298005;

  public static final int iv_edit = 2131298013;

  public static final int iv_option_back = 2131298059;

  public static final int iv_play = 2131298063;

  public static final int iv_slide_left = 2131298101;

  public static final int iv_slide_right = 2131298102;

  public static final int iv_tab_icon = 2131298117;

  public static final int iv_text_back = 2131298123;

  public static final int iv_thumbnail = 2131298126;

  public static final int labeled = 2131298148;

  public static final int largeLabel = 2131298149;

  public static final int layoutBottomControl = 2131298205;

  public static final int layoutDialog = 2131298224;

  /**
   * layoutRoot, layout_root, root_layout, root, root_view and mLayoutRoot each carry a different
   * value. They are not aliases of one another, so swapping one for another changes which id is
   * used.
   */
  public static final int layoutRoot = 2131298294;

  public static final int layoutRootControl = 2131298295;

  public static final int layoutWaterMarkInfo = 2131298334;

  public static final int layout_aspect_ratio = 2131298363;

  public static final int layout_content = 2131298424;

  public static final int layout_nickname = 2131298579;

  public static final int layout_notice = 2131298585;

  public static final int layout_root = 2131298647;

  public static final int layout_rotate_wheel = 2131298652;

  public static final int layout_scale_wheel = 2131298654;

  public static final int layout_two_button = 2131298742;

  public static final int left = 2131298788;

  public static final int lib_ui_statusbar_view = 2131298799;

  public static final int lib_ui_translucent_view = 2131298800;

  public static final int line = 2131298803;

  public static final int line1 = 2131298804;

  public static final int line2 = 2131298805;

  public static final int line3 = 2131298806;

  public static final int linear = 2131298829;

  public static final int listMode = 2131298838;

  public static final int list_item = 2131298840;

  public static final int list_view = 2131298842;

  public static final int ll_activity = 2131298847;

  public static final int ll_banner = 2131298849;

  public static final int ll_cn = 2131298851;

  public static final int ll_en = 2131298859;

  public static final int ll_func = 2131298861;

  public static final int ll_func0 = 2131298862;

  public static final int ll_func1 = 2131298863;

  public static final int ll_input = 2131298866;

  public static final int ll_nature_tag = 2131298876;

  public static final int ll_select_type = 2131298888;

  public static final int ll_tap = 2131298889;

  public static final int ll_title = 2131298893;

  public static final int ll_video_attribute = 2131298897;

  public static final int ll_video_tag = 2131298898;

  public static final int ll_video_tags = 2131298899;

  public static final int ll_video_thumbnail_list = 2131298900;

  public static final int loPageTurningPoint = 2131298902;

  public static final int lottie_layer_name = 2131298911;

  public static final int mBtnCancel = 2131298948;

  public static final int mBtnConfirm = 2131298951;

  public static final int mBtnEmpty = 2131298952;

  public static final int mDivider = 2131298958;

  public static final int mFragmentContainer = 2131298973;

  public static final int mImageLeft = 2131298983;

  public static final int mImageLeftTwo = 2131298984;

  public static final int mImageMail = 2131298985;

  public static final int mImageMailPoint = 2131298986;

  public static final int mImageRadiuBL = 2131298995;

  public static final int mImageRadiuBR = 2131298996;

  public static final int mImageRadiuTL = 2131298997;

  public static final int mImageRadiuTR = 2131298998;

  public static final int mImageRedPoint = 2131299000;

  public static final int mImageRight = 2131299001;

  public static final int mImageVolume = 2131299008;

  public static final int mLayoutBar = 2131299022;

  public static final int mLayoutContent = 2131299026;

  public static final int mLayoutHeight = 2131299034;

  public static final int mLayoutPercent = 2131299043;

  public static final int mLayoutRoot = 2131299046;

  public static final int mLayoutStandard = 2131299053;

  public static final int mLayoutSuper = 2131299054;

  public static final int mLayoutTransSV = 2131299056;

  public static final int mMailLayout = 2131299062;

  public static final int mSimpleToolbar = 2131299069;

  public static final int mStatsBar = 2131299072;

  public static final int mTvHeight = 2131299105;

  public static final int mTvHeightSize = 2131299106;

  public static final int mTvLeft = 2131299113;

  public static final int mTvMailCount = 2131299114;

  public static final int mTvMessage = 2131299115;

  public static final int mTvRight = 2131299135;

  public static final int mTvSrt = 2131299152;

  public static final int mTvStandard = 2131299153;

  public static final int mTvStandardSize = 2131299154;

  public static final int mTvSuper = 2131299157;

  public static final int mTvSuperSize = 2131299158;

  public static final int mTvTime2 = 2131299162;

  public static final int mTvTime3 = 2131299163;

  public static final int mTvTime4 = 2131299164;

  public static final int mTvTitle = 2131299166;

  public static final int masked = 2131299199;

  public static final int match_parent = 2131299203;

  public static final int media_actions = 2131299221;

  public static final int media_thumbnail = 2131299222;

  public static final int menu_crop = 2131299228;

  public static final int menu_loader = 2131299229;

  public static final int message = 2131299230;

  public static final int message_tv = 2131299257;

  public static final int middle = 2131299265;

  public static final int min = 2131299268;

  public static final int mini = 2131299269;

  public static final int mode_forever = 2131299272;

  public static final int mode_once = 2131299273;

  public static final int month = 2131299317;

  public static final int month_grid = 2131299318;

  public static final int month_navigation_bar = 2131299319;

  public static final int month_navigation_fragment_toggle = 2131299320;

  public static final int month_navigation_next = 2131299321;

  public static final int month_navigation_previous = 2131299322;

  public static final int month_title = 2131299323;

  public static final int mtrl_calendar_day_selector_frame = 2131299342;

  public static final int mtrl_calendar_days_of_week = 2131299343;

  public static final int mtrl_calendar_frame = 2131299344;

  public static final int mtrl_calendar_main_pane = 2131299345;

  public static final int mtrl_calendar_months = 2131299346;

  public static final int mtrl_calendar_selection_frame = 2131299347;

  public static final int mtrl_calendar_text_input_frame = 2131299348;

  public static final int mtrl_calendar_year_selector_frame = 2131299349;

  public static final int mtrl_card_checked_layer_id = 2131299350;

  public static final int mtrl_child_content_container = 2131299351;

  public static final int mtrl_internal_children_alpha_tag = 2131299352;

  public static final int mtrl_picker_fullscreen = 2131299354;

  public static final int mtrl_picker_header = 2131299355;

  public static final int mtrl_picker_header_selection_text = 2131299356;

  public static final int mtrl_picker_header_title_and_selection = 2131299357;

  public static final int mtrl_picker_header_toggle = 2131299358;

  public static final int mtrl_picker_text_input_date = 2131299359;

  public static final int mtrl_picker_text_input_range_end = 2131299360;

  public static final int mtrl_picker_text_input_range_start = 2131299361;

  public static final int mtrl_picker_title_text = 2131299362;

  public static final int multiply = 2131299365;

  public static final int navigation_header_container = 2131299379;

  public static final int never = 2131299386;

  public static final int none = 2131299407;

  public static final int normal = 2131299408;

  public static final int notification_background = 2131299414;

  public static final int notification_main_column = 2131299415;

  public static final int notification_main_column_container = 2131299416;

  public static final int off = 2131299434;

  public static final int on = 2131299439;

  public static final int onAttachStateChangeListener = 2131299440;

  public static final int onDateChanged = 2131299441;

  public static final int options1 = 2131299454;

  public static final int options2 = 2131299455;

  public static final int options3 = 2131299456;

  public static final int optionspicker = 2131299457;

  public static final int outline = 2131299472;

  public static final int outmost_container = 2131299473;

  /**
   * oval, rectangle and ring sit far apart in the table only because of alphabetical order. Their
   * values say nothing about any grouping between them.
   */
  public static final int oval = 2131299474;

  public static final int packed = 2131299476;

  public static final int parallax = 2131299480;

  public static final int parent = 2131299481;

  public static final int parentPanel = 2131299482;

  public static final int parent_matrix = 2131299484;

  public static final int password_toggle = 2131299488;

  public static final int pb_loading = 2131299529;

  public static final int percent = 2131299543;

  public static final int pin = 2131299576;

  public static final int progressWait = 2131299629;

  public static final int progress_bar = 2131299631;

  public static final int progress_circular = 2131299633;

  public static final int progress_horizontal = 2131299636;

  public static final int radial = 2131299704;

  public static final int radio = 2131299705;

  /**
   * rb_18 sorts before rb_all because digits come before lowercase letters in ASCII, which is why
   * it gets the smaller value.
   */
  public static final int rb_18 = 2131299719;

  public static final int rb_all = 2131299721;

  public static final int rb_dubbing_video = 2131299724;

  public static final int rb_fail = 2131299725;

  public static final int rb_made = 2131299727;

  public static final int rb_pass = 2131299732;

  public static final int rb_preschool_children = 2131299733;

  public static final int rb_reprint = 2131299738;

  public static final int rb_review = 2131299739;

  public static final int rb_small_video = 2131299741;

  public static final int rectangle = 2131299769;

  public static final int recyclerview = 2131299794;

  public static final int restart = 2131299816;

  public static final int reverse = 2131299821;

  public static final int rg_copyright = 2131299827;

  public static final int rg_crowd = 2131299828;

  public static final int rg_video_preparation = 2131299831;

  public static final int rg_video_type = 2131299832;

  public static final int right = 2131299833;

  public static final int right_icon = 2131299836;

  public static final int right_side = 2131299837;

  public static final int ring = 2131299839;

  /**
   * root, root_layout and root_view are consecutive by name, but their values are not consecutive
   * (2131299898, 2131299902, 2131299903), again showing the gaps in the sequence.
   */
  public static final int root = 2131299898;

  public static final int root_layout = 2131299902;

  public static final int root_view = 2131299903;

  public static final int rotate_scroll_wheel = 2131299906;

  public static final int rounded = 2131299908;

  public static final int rtv_msg_tip = 2131299913;

  public static final int rvCreation = 2131299919;

  public static final int rvDate = 2131299921;

  public static final int rvNotice = 2131299926;

  public static final int rv_range_time = 2131300031;

  public static final int rv_subtitle_list = 2131300050;

  public static final int rv_topbar = 2131300059;

  public static final int rv_video_thumbnail_list = 2131300064;

  public static final int save_non_transition_alpha = 2131300070;

  public static final int save_overlay_view = 2131300071;

  public static final int scale = 2131300090;

  public static final int scale_scroll_wheel = 2131300091;

  public static final int screen = 2131300100;

  public static final int scrollIndicatorDown = 2131300104;

  public static final int scrollIndicatorUp = 2131300105;

  /**
   * scrollView (2131300106) and scroll_view (2131300109) differ only by camel case versus
   * underscore, yet they are distinct constants.
   */
  public static final int scrollView = 2131300106;

  public static final int scroll_view = 2131300109;

  public static final int scrollable = 2131300110;

  public static final int search_badge = 2131300113;

  public static final int search_bar = 2131300114;

  public static final int search_button = 2131300118;

  public static final int search_close_btn = 2131300120;

  public static final int search_edit_frame = 2131300123;

  public static final int search_go_btn = 2131300125;

  public static final int search_mag_icon = 2131300131;

  public static final int search_plate = 2131300135;

  public static final int search_src_text = 2131300136;

  public static final int search_voice_btn = 2131300139;

  public static final int second = 2131300141;

  public static final int seekBar = 2131300145;

  public static final int select_dialog_listview = 2131300149;

  public static final int selected = 2131300151;

  public static final int shortcut = 2131300211;

  public static final int showCustom = 2131300214;

  public static final int showHome = 2131300215;

  public static final int showTitle = 2131300217;

  public static final int sides = 2131300226;

  public static final int simple = 2131300233;

  public static final int slide = 2131300243;

  public static final int smallLabel = 2131300248;

  public static final int snackbar_action = 2131300249;

  public static final int snackbar_text = 2131300250;

  public static final int software = 2131300253;

  public static final int spacer = 2131300290;

  public static final int spherical_gl_surface_view = 2131300293;

  public static final int split_action_bar = 2131300300;

  public static final int spread = 2131300301;

  public static final int spread_inside = 2131300302;

  public static final int sr_grid_view = 2131300304;

  public static final int sr_list_view = 2131300305;

  public static final int sr_recycler_view = 2131300306;

  /**
   * src_atop sorts after sr_recycler_view because underscore (0x5F) comes before lowercase c
   * (0x63) in ASCII, so "sr_" precedes "src" and gets the lower values.
   */
  public static final int src_atop = 2131300307;

  public static final int src_in = 2131300308;

  public static final int src_over = 2131300309;

  public static final int srv_video_list = 2131300345;

  public static final int start = 2131300357;

  public static final int state_aspect_ratio = 2131300363;

  public static final int state_rotate = 2131300366;

  public static final int state_scale = 2131300367;

  public static final int status_bar_latest_event_content = 2131300373;

  public static final int statusbar_view = 2131300374;

  public static final int stretch = 2131300380;

  public static final int submenuarrow = 2131300385;

  public static final int submit_area = 2131300387;

  public static final int surface_view = 2131300395;

  public static final int sweep = 2131300407;

  public static final int tabMode = 2131300426;

  public static final int tag_accessibility_actions = 2131300434;

  public static final int tag_accessibility_clickable_spans = 2131300435;

  public static final int tag_accessibility_heading = 2131300436;

  public static final int tag_accessibility_pane_title = 2131300437;

  public static final int tag_screen_reader_focusable = 2131300440;

  public static final int tag_transition_group = 2131300442;

  public static final int tag_unhandled_key_event_manager = 2131300443;

  public static final int tag_unhandled_key_listeners = 2131300444;

  public static final int test_checkbox_android_button_tint = 2131300465;

  public static final int test_checkbox_app_button_tint = 2131300466;

  public static final int text = 2131300470;

  public static final int text2 = 2131300471;

  /**
   * textMsg follows text2 because the digit 2 sorts before uppercase M. The text_input_… names
   * come after textWaterMarkNameTip because uppercase W sorts before underscore.
   */
  public static final int textMsg = 2131300542;

  public static final int textPlayedTime = 2131300558;

  public static final int textSpacerNoButtons = 2131300586;

  public static final int textSpacerNoTitle = 2131300587;

  public static final int textTotalTime = 2131300607;

  public static final int textWatcher = 2131300624;

  public static final int textWaterMarkDefaultName = 2131300625;

  public static final int textWaterMarkName = 2131300626;

  public static final int textWaterMarkNameTip = 2131300627;

  public static final int text_input_end_icon = 2131300634;

  public static final int text_input_start_icon = 2131300635;

  public static final int text_view_rotate = 2131300645;

  public static final int text_view_scale = 2131300646;

  public static final int textinput_counter = 2131300647;

  public static final int textinput_error = 2131300648;

  public static final int textinput_helper_text = 2131300649;

  public static final int texture_view = 2131300653;

  public static final int time = 2131300662;

  public static final int timepicker = 2131300665;

  public static final int title = 2131300670;

  public static final int titleDividerNoCustom = 2131300673;

  public static final int title_container = 2131300677;

  public static final int title_template = 2131300687;

  public static final int title_tv = 2131300691;

  public static final int toolbar = 2131300700;

  public static final int toolbar_title = 2131300701;

  public static final int top = 2131300702;

  public static final int topPanel = 2131300704;

  public static final int touch_outside = 2131300723;

  public static final int transition_current_scene = 2131300727;

  public static final int transition_layout_save = 2131300728;

  public static final int transition_position = 2131300729;

  public static final int transition_scene_layoutid_cache = 2131300730;

  public static final int transition_transform = 2131300731;

  public static final int translucent_view = 2131300732;

  public static final int tv = 2131300734;

  public static final int tvCreation = 2131300818;

  public static final int tvCreationMore = 2131300819;

  public static final int tvMore = 2131300909;

  public static final int tvNoCreation = 2131300934;

  public static final int tvNotice = 2131300936;

  public static final int tvNoticeDate = 2131300937;

  public static final int tvNoticeDetail = 2131300938;

  public static final int tvNoticeTitle = 2131300939;

  public static final int tvQuestion = 2131300966;

  public static final int tvTime = 2131301064;

  /**
   * tvTitle, tv_title, title, title_tv, mTvTitle, toolbar_title and video_title are seven separate
   * ids. Each resolves only its own value, so they cannot stand in for one another.
   */
  public static final int tvTitle = 2131301068;

  public static final int tv_activity = 2131301125;

  /**
   * The tv_ names follow all the tvX camel-case names because uppercase letters sort before
   * underscore. tvTitle (2131301068) is therefore smaller than tv_activity (2131301125).
   */
  public static final int tv_activity_more = 2131301126;

  public static final int tv_activity_name = 2131301127;

  public static final int tv_add_subtitle = 2131301144;

  public static final int tv_add_tag = 2131301145;

  public static final int tv_add_text = 2131301148;

  public static final int tv_agreement = 2131301158;

  public static final int tv_album_select = 2131301171;

  public static final int tv_cancel = 2131301253;

  public static final int tv_clip = 2131301305;

  public static final int tv_cn = 2131301309;

  public static final int tv_cn_subtitle = 2131301310;

  public static final int tv_content = 2131301342;

  public static final int tv_copy_url = 2131301362;

  public static final int tv_count = 2131301368;

  public static final int tv_cut = 2131301412;

  public static final int tv_delete = 2131301423;

  public static final int tv_delete_subtitle = 2131301426;

  public static final int tv_dubbing_video = 2131301478;

  public static final int tv_duration = 2131301479;

  public static final int tv_edit = 2131301481;

  public static final int tv_en = 2131301488;

  public static final int tv_en_subtitle = 2131301490;

  public static final int tv_info = 2131301657;

  public static final int tv_left = 2131301728;

  public static final int tv_loaction_text = 2131301757;

  public static final int tv_name = 2131301851;

  public static final int tv_nature_tags = 2131301855;

  public static final int tv_next = 2131301867;

  public static final int tv_nickname = 2131301878;

  public static final int tv_no_more = 2131301889;

  public static final int tv_not_open_yet = 2131301899;

  public static final int tv_num = 2131301912;

  public static final int tv_ok = 2131301918;

  public static final int tv_open_right_now = 2131301928;

  public static final int tv_open_vip_tip = 2131301934;

  public static final int tv_pc_ugc = 2131301971;

  public static final int tv_pc_url = 2131301972;

  public static final int tv_play_count = 2131301991;

  public static final int tv_play_time = 2131301995;

  public static final int tv_rank = 2131302054;

  public static final int tv_reason = 2131302068;

  public static final int tv_record_touch = 2131302083;

  public static final int tv_right = 2131302114;

  public static final int tv_save = 2131302125;

  public static final int tv_select_cover = 2131302157;

  public static final int tv_select_video = 2131302158;

  public static final int tv_shows = 2131302199;

  public static final int tv_single = 2131302208;

  public static final int tv_small_video = 2131302211;

  public static final int tv_status = 2131302256;

  public static final int tv_submit = 2131302277;

  public static final int tv_tab_title = 2131302305;

  public static final int tv_text = 2131302352;

  public static final int tv_text_delete = 2131302353;

  public static final int tv_time = 2131302359;

  public static final int tv_time_range = 2131302363;

  public static final int tv_time_text = 2131302364;

  public static final int tv_time_title = 2131302365;

  public static final int tv_title = 2131302369;

  public static final int tv_title_left = 2131302378;

  public static final int tv_title_right = 2131302383;

  public static final int tv_uploads = 2131302435;

  public static final int tv_url_copy = 2131302436;

  public static final int tv_video_attribute = 2131302451;

  public static final int tv_video_frame_select = 2131302453;

  public static final int tv_video_show = 2131302462;

  public static final int tv_video_title = 2131302465;

  public static final int tv_views = 2131302469;

  public static final int tv_vpart_delete = 2131302489;

  public static final int tv_year = 2131302538;

  /**
   * tvp_container comes after tv_year because underscore sorts before lowercase p, so "tv_"
   * precedes "tvp".
   */
  public static final int tvp_container = 2131302550;

  public static final int ucrop = 2131302563;

  public static final int ucrop_frame = 2131302564;

  public static final int ucrop_photobox = 2131302565;

  public static final int unchecked = 2131302567;

  public static final int uniform = 2131302569;

  public static final int unlabeled = 2131302572;

  public static final int up = 2131302574;

  public static final int useLogo = 2131302582;

  public static final int video_back = 2131302608;

  public static final int video_decoder_gl_surface_view = 2131302610;

  public static final int video_definition = 2131302611;

  public static final int video_duration = 2131302612;

  public static final int video_hSeekBar = 2131302613;

  public static final int video_lock_back = 2131302615;

  public static final int video_play_control = 2131302616;

  public static final int video_played_time = 2131302617;

  public static final int video_right_action1 = 2131302621;

  public static final int video_right_action2 = 2131302622;

  public static final int video_title = 2131302625;

  public static final int video_total_time = 2131302626;

  public static final int video_whole_screen = 2131302628;

  public static final int viewBg = 2131302634;

  public static final int viewBottomBar = 2131302653;

  public static final int viewProgress = 2131302694;

  public static final int viewTopBar = 2131302699;

  public static final int viewVideo = 2131302700;

  public static final int viewVideoExo = 2131302702;

  public static final int viewVideoSystem = 2131302704;

  public static final int viewWaterMark = 2131302708;

  public static final int viewWatermarkPoint = 2131302709;

  public static final int view_bg = 2131302719;

  public static final int view_line = 2131302794;

  public static final int view_mask = 2131302821;

  public static final int view_offset_helper = 2131302833;

  public static final int view_overlay = 2131302836;

  public static final int visible = 2131302906;

  public static final int visible_removing_fragment_view_tag = 2131302907;

  public static final int wait_bar = 2131302932;

  public static final int when_playing = 2131302950;

  public static final int withText = 2131302953;

  public static final int wrap = 2131302962;

  public static final int wrap_content = 2131302963;

  public static final int wrapper_controls = 2131302966;

  public static final int wrapper_reset_rotate = 2131302967;

  public static final int wrapper_rotate_by_angle = 2131302968;

  public static final int wrapper_states = 2131302969;

  public static final int year = 2131302981;

  /**
   * zoom has the largest value in the table, 2131303400. It sits 419 above year (2131302981),
   * another sign that neighbouring names need not have neighbouring numbers.
   */
  public static final int zoom = 2131303400;

  /**
   * Private and empty, so no instance can be created from outside and the constants are reachable
   * only as static fields of the class.
   */
  private R$id() {}
}
