/*
 * Maps each listed name to a fixed int ID, so code can refer to an ID by name instead of by a raw
 * number. Every member is a public static final int, and nothing is computed at run time. The
 * names run in character-code order (digits, then capitals, then the underscore, then lowercase
 * letters), and the values rise in that same order, so the file reads as a sorted table from name
 * to number. These fields are compile-time constants, so any class that reads one keeps its own
 * copy of the number from when that class was compiled. The class cannot be instantiated or
 * subclassed.
 */
package com.fz.module.customlearn;

/**
 * Declared final and holding only static members, so there is nothing to override and no instance
 * is needed; callers read the fields directly, as in R$id.BLOCK.
 */
public final class R$id {
    /**
     * Capitalised names open the list because capital letters have lower character codes than
     * lowercase ones, and the values rise in the same order, starting at 2131296257. Each field is
     * a constant expression, so it can serve as a case label in a switch over an int. The compiler
     * also folds its value into each caller, so a number changed here does not reach a caller that
     * is not recompiled.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * Values are not contiguous: BOTTOM_START is 2131296261 and LEFT is 2131296270, a jump of 9.
     * No ID can be found by adding an offset to a neighbouring constant; each one has to be
     * referred to by its own name.
     */
    public static final int LEFT = 2131296270;
    /**
     * NONE and NORMAL are distinct from the lowercase none (2131299407) and normal (2131299408)
     * further down. Java names are case-sensitive, so using the wrong case gives a different
     * number.
     */
    public static final int NONE = 2131296276;
    public static final int NORMAL = 2131296277;
    public static final int NO_DEBUG = 2131296278;
    public static final int RIGHT = 2131296279;
    public static final int SELECT = 2131296281;
    public static final int SHOW_ALL = 2131296283;
    public static final int SHOW_PATH = 2131296284;
    public static final int SHOW_PROGRESS = 2131296285;
    /**
     * A name sorts just before any longer name that starts with it, so TOP takes 2131296289,
     * TOP_END takes 2131296290 and TOP_START takes 2131296291, with E ahead of S.
     */
    public static final int TOP = 2131296289;
    public static final int TOP_END = 2131296290;
    public static final int TOP_START = 2131296291;
    /**
     * TRIANGLE closes the run of capitalised names; the lowercase triangle at 2131300733 is a
     * separate field with a separate value.
     */
    public static final int TRIANGLE = 2131296292;
    /**
     * accelerate, at 2131296298, is the first lowercase name, which is why it comes after every
     * capitalised constant even though a is early in the alphabet.
     */
    public static final int accelerate = 2131296298;
    /**
     * accessibility_action_clickable_span (2131296299) precedes the custom actions because the a
     * of action sorts before the c of custom at the first point where the names differ.
     */
    public static final int accessibility_action_clickable_span = 2131296299;
    /**
     * The 32 numbered actions, _0 to _31, fill the unbroken range 2131296300 to 2131296331, but
     * they are ordered as text, not as numbers: after _1 come _10 through _19, and only then _2.
     * So the ID for action n is not 2131296300 + n; for n = 2 that sum gives 2131296302, which is
     * the value of _10.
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
     * _2 is 2131296312, twelve steps past _0, because the ten names _10 to _19 sort between _1 and
     * _2. Mapping an index to one of these actions needs an explicit table of the named fields,
     * not arithmetic on the values.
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
    /**
     * _3 (2131296323) follows _29 for the same reason, and _30 and _31 follow _3 directly. Only
     * from _4 to _9 (2131296326 to 2131296331) do text order and numeric order agree again.
     */
    public static final int accessibility_custom_action_3 = 2131296323;
    public static final int accessibility_custom_action_30 = 2131296324;
    public static final int accessibility_custom_action_31 = 2131296325;
    public static final int accessibility_custom_action_4 = 2131296326;
    public static final int accessibility_custom_action_5 = 2131296327;
    public static final int accessibility_custom_action_6 = 2131296328;
    public static final int accessibility_custom_action_7 = 2131296329;
    public static final int accessibility_custom_action_8 = 2131296330;
    public static final int accessibility_custom_action_9 = 2131296331;
    /**
     * action0, actionView and action_bar show the character order at work. The digit 0 sorts
     * before the capital V, which sorts before the underscore, so their values rise as 2131296337,
     * 2131296339 and 2131296340.
     */
    public static final int action0 = 2131296337;
    public static final int actionView = 2131296339;
    /**
     * The action_ names from here through action_text hold IDs with small holes between some of
     * them. For example, action_bar_container is 2131296342 and action_bar_root is 2131296344, and
     * no field in this class holds 2131296343.
     */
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
    /**
     * actions (2131296362) comes after every action_ name because s sorts after the underscore.
     */
    public static final int actions = 2131296362;
    public static final int activity_chooser_view_content = 2131296365;
    public static final int add = 2131296371;
    public static final int alertTitle = 2131296387;
    public static final int aligned = 2131296388;
    public static final int all = 2131296391;
    public static final int always = 2131296395;
    public static final int animateToEnd = 2131296397;
    public static final int animateToStart = 2131296398;
    public static final int asConfigured = 2131296413;
    public static final int async = 2131296416;
    public static final int auto = 2131296429;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take the consecutive values
     * 2131296429 to 2131296432. Each name extends the one before it, and no other name falls
     * between them.
     */
    public static final int autoComplete = 2131296430;
    public static final int autoCompleteToEnd = 2131296431;
    public static final int autoCompleteToStart = 2131296432;
    public static final int bar_difficulty = 2131296450;
    public static final int baseline = 2131296455;
    public static final int beginning = 2131296457;
    public static final int below_section_mark = 2131296458;
    public static final int blocking = 2131296473;
    /**
     * bottom (2131296475) and BOTTOM (2131296259) are two fields with different values; an ID
     * compared against one will not match the other.
     */
    public static final int bottom = 2131296475;
    public static final int bottom_sides = 2131296491;
    public static final int bounce = 2131296495;
    /**
     * btnBack (2131296499) and btnOpen (2131296515) come before btn_send (2131296583) because
     * capital letters precede the underscore in character order.
     */
    public static final int btnBack = 2131296499;
    public static final int btnOpen = 2131296515;
    public static final int btn_send = 2131296583;
    public static final int buttonPanel = 2131296600;
    public static final int cancel_action = 2131296615;
    public static final int cancel_button = 2131296617;
    public static final int center = 2131296663;
    public static final int chain = 2131296668;
    public static final int chains = 2131296669;
    public static final int checkbox = 2131296679;
    public static final int checked = 2131296683;
    public static final int chip = 2131296688;
    /**
     * chip sits first at 2131296688 as a prefix of the names after it. chip1 to chip3 follow as
     * 2131296689 to 2131296691, and chip_group follows as 2131296692, because digits precede the
     * underscore.
     */
    public static final int chip1 = 2131296689;
    public static final int chip2 = 2131296690;
    public static final int chip3 = 2131296691;
    public static final int chip_group = 2131296692;
    public static final int chronometer = 2131296694;
    public static final int clear_text = 2131296710;
    public static final int collapseActionView = 2131296722;
    /**
     * confirm_button (2131296740) and mBtnConfirm (2131298951) are unrelated IDs despite the
     * shared word; each must be used under its own name.
     */
    public static final int confirm_button = 2131296740;
    public static final int container = 2131296745;
    public static final int content = 2131296747;
    public static final int contentPanel = 2131296748;
    public static final int coordinator = 2131296763;
    public static final int cos = 2131296765;
    public static final int custom = 2131296786;
    public static final int customPanel = 2131296788;
    public static final int cut = 2131296791;
    public static final int dataBinding = 2131296795;
    public static final int date_picker_actions = 2131296796;
    public static final int decelerate = 2131296801;
    public static final int decelerateAndComplete = 2131296802;
    public static final int decor_content_parent = 2131296806;
    public static final int default_activity_button = 2131296807;
    public static final int deltaRelative = 2131296816;
    public static final int design_bottom_sheet = 2131296826;
    public static final int design_menu_item_action_area = 2131296827;
    public static final int design_menu_item_action_area_stub = 2131296828;
    public static final int design_menu_item_text = 2131296829;
    public static final int design_navigation_view = 2131296830;
    public static final int dialog_button = 2131296837;
    /**
     * difficulty_description and difficulty_title are consecutive, at 2131296847 and 2131296848,
     * because no other name sorts between them.
     */
    public static final int difficulty_description = 2131296847;
    public static final int difficulty_title = 2131296848;
    public static final int disableHome = 2131296851;
    /**
     * The six drag names run from 2131296868 to 2131296873 in the alphabetical order of their
     * suffixes: Down, End, Left, Right, Start, Up.
     */
    public static final int dragDown = 2131296868;
    public static final int dragEnd = 2131296869;
    public static final int dragLeft = 2131296870;
    public static final int dragRight = 2131296871;
    public static final int dragStart = 2131296872;
    public static final int dragUp = 2131296873;
    public static final int dropdown_menu = 2131296874;
    public static final int easeIn = 2131296886;
    public static final int easeInOut = 2131296887;
    public static final int easeOut = 2131296888;
    public static final int edit_query = 2131296902;
    public static final int end = 2131296923;
    public static final int end_padder = 2131296924;
    /**
     * etFocus and et_input are separate IDs, 2131296931 and 2131296950; the capital F sorts before
     * the underscore.
     */
    public static final int etFocus = 2131296931;
    public static final int et_input = 2131296950;
    /**
     * The exo_ names occupy 2131296980 to 2131297004 with one hole: exo_track_selection_view is
     * 2131297002 and exo_vr is 2131297004. No field holds 2131297003, so a range test between the
     * first and last exo_ values also accepts a number that is none of them.
     */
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
    /**
     * fixed, fixed_height and fixed_width rise by one each, from 2131297030 to 2131297032, because
     * the bare prefix comes first and the two extensions sort by their next letters.
     */
    public static final int fixed_height = 2131297031;
    public static final int fixed_width = 2131297032;
    public static final int flip = 2131297049;
    public static final int floating = 2131297055;
    public static final int forever = 2131297067;
    /**
     * fragment_container_view_tag (2131297069) and mFragmentContainer (2131298973) are separate
     * IDs with no link between their values.
     */
    public static final int fragment_container_view_tag = 2131297069;
    public static final int ghost_view = 2131297088;
    public static final int ghost_view_holder = 2131297089;
    /**
     * glCenter (2131297091) and gl_center (2131297092) differ by only one, yet they are two
     * separate IDs; the capital C puts glCenter first. The same camel-case versus underscore split
     * recurs through the file, and in each pair here the two values differ.
     */
    public static final int glCenter = 2131297091;
    public static final int gl_center = 2131297092;
    public static final int gl_cover = 2131297093;
    public static final int gone = 2131297097;
    /**
     * The group names with a capital after group rise from 2131297112 to 2131297138, with gaps.
     * group_content and group_divider come after all of them because the underscore sorts after
     * every capital.
     */
    public static final int groupBottom = 2131297112;
    public static final int groupMyVoice = 2131297119;
    public static final int groupRecord = 2131297122;
    public static final int groupRecording = 2131297123;
    public static final int groupTag = 2131297130;
    public static final int groupWave = 2131297137;
    public static final int groupWord = 2131297138;
    public static final int group_content = 2131297155;
    public static final int group_divider = 2131297161;
    public static final int gv_share = 2131297246;
    /**
     * home (2131297282) and homeAsUp (2131297283) are adjacent because the first name is a prefix
     * of the second and nothing sorts between them.
     */
    public static final int home = 2131297282;
    public static final int homeAsUp = 2131297283;
    public static final int honorRequest = 2131297284;
    public static final int icon = 2131297316;
    public static final int icon_group = 2131297322;
    public static final int ifRoom = 2131297332;
    public static final int ignore = 2131297333;
    public static final int ignoreRequest = 2131297334;
    /**
     * image (2131297341) and image_preview (2131297348) come before img (2131297356) because the a
     * in image sorts before the g in img.
     */
    public static final int image = 2131297341;
    public static final int image_preview = 2131297348;
    public static final int img = 2131297356;
    /**
     * From imgArrow to imgWrong, the camel-case img names take 2131297364 to 2131297521. The img_
     * names that follow all sort later, because the underscore has a higher code than any capital.
     */
    public static final int imgArrow = 2131297364;
    public static final int imgArrowEvaluation = 2131297365;
    public static final int imgArrowThesaurus = 2131297366;
    public static final int imgAudio = 2131297367;
    /**
     * imgBack is 2131297373, while img_back further down is 2131297550. They are not aliases, so
     * using one name in place of the other points code at a different ID.
     */
    public static final int imgBack = 2131297373;
    public static final int imgBgInfo = 2131297378;
    public static final int imgBgLogo = 2131297379;
    public static final int imgBgRibbon = 2131297380;
    public static final int imgChange = 2131297385;
    public static final int imgClose = 2131297389;
    public static final int imgCover = 2131297397;
    public static final int imgEffect = 2131297406;
    public static final int imgEfficiency = 2131297407;
    public static final int imgEvaluation = 2131297410;
    public static final int imgGreat = 2131297415;
    /**
     * imgIntroduce1 to imgIntroduce3 are consecutive, at 2131297426 to 2131297428, and
     * imgLearnComplete follows at 2131297431.
     */
    public static final int imgIntroduce1 = 2131297426;
    public static final int imgIntroduce2 = 2131297427;
    public static final int imgIntroduce3 = 2131297428;
    public static final int imgLearnComplete = 2131297431;
    public static final int imgLogo = 2131297433;
    public static final int imgMasterTip = 2131297436;
    public static final int imgPlanCover = 2131297449;
    public static final int imgPlay = 2131297450;
    public static final int imgPlayAudio = 2131297452;
    public static final int imgPlayBig = 2131297454;
    public static final int imgPlayMyVoice = 2131297457;
    public static final int imgPlaySmall = 2131297461;
    public static final int imgPoint = 2131297463;
    public static final int imgPractice = 2131297464;
    public static final int imgProgress = 2131297466;
    public static final int imgRecord = 2131297470;
    public static final int imgRightCenter = 2131297476;
    public static final int imgSeeVideoFirst = 2131297484;
    public static final int imgSentenceAudio = 2131297486;
    public static final int imgSwithDefinition = 2131297504;
    public static final int imgTagMask = 2131297507;
    public static final int imgThesaurus = 2131297510;
    public static final int imgWaterMarkAvatar = 2131297515;
    public static final int imgWaterMarkTitle = 2131297516;
    public static final int imgWordAudio = 2131297517;
    public static final int imgWrong = 2131297521;
    /**
     * img_audio opens the underscore run at 2131297542, directly after imgWrong at 2131297521; no
     * field in this class holds a value in the 21-step gap between them.
     */
    public static final int img_audio = 2131297542;
    public static final int img_avatar = 2131297547;
    public static final int img_back = 2131297550;
    public static final int img_bg_logo = 2131297562;
    public static final int img_change = 2131297577;
    public static final int img_close = 2131297597;
    public static final int img_cover = 2131297614;
    public static final int img_cover_small = 2131297616;
    public static final int img_emoji = 2131297630;
    public static final int img_great = 2131297659;
    public static final int img_icon = 2131297671;
    public static final int img_keyboard = 2131297682;
    public static final int img_logo = 2131297693;
    public static final int img_more = 2131297720;
    public static final int img_open_vip_top = 2131297737;
    public static final int img_option = 2131297738;
    public static final int img_play = 2131297755;
    public static final int img_point = 2131297769;
    public static final int img_recommend = 2131297795;
    /**
     * The img_share_ names and the tv_share_ names further down are separate fields. For the same
     * suffix the values differ; for qq they are 2131297830 and 2131302186.
     */
    public static final int img_share_friends = 2131297826;
    public static final int img_share_mini_program = 2131297827;
    public static final int img_share_qq = 2131297830;
    public static final int img_share_qzone = 2131297831;
    public static final int img_share_wechat = 2131297833;
    public static final int img_title_left = 2131297885;
    public static final int img_title_right = 2131297889;
    public static final int img_voice = 2131297910;
    public static final int img_wrong = 2131297918;
    public static final int info = 2131297932;
    public static final int invisible = 2131297937;
    public static final int italic = 2131297954;
    public static final int item_text = 2131297958;
    public static final int item_touch_helper_previous_elevation = 2131297959;
    /**
     * The iv_ names sort after every img, info, invisible, italic and item name because v follows
     * the second letter of each of those.
     */
    public static final int iv_daily_vocabulary_tip = 2131298001;
    public static final int iv_review_dialog_tip = 2131298087;
    public static final int iv_tab_icon = 2131298117;
    public static final int jumpToEnd = 2131298143;
    public static final int jumpToStart = 2131298144;
    public static final int labeled = 2131298148;
    public static final int largeLabel = 2131298149;
    /**
     * layout (2131298185) comes first as a prefix of every name after it. The camel-case layout
     * names run to layoutWaterMarkInfo (2131298334), and the layout_ names begin at 2131298394.
     */
    public static final int layout = 2131298185;
    public static final int layoutBottom = 2131298204;
    public static final int layoutBottomControl = 2131298205;
    public static final int layoutContent = 2131298216;
    public static final int layoutDialog = 2131298224;
    public static final int layoutHavePlan = 2131298248;
    public static final int layoutKeyboard = 2131298257;
    public static final int layoutLearning = 2131298259;
    /**
     * layoutLine1 to layoutLine3 are consecutive, at 2131298260 to 2131298262, while line1 to
     * line3 further down are 2131298804 to 2131298806. The two triples are unrelated values.
     */
    public static final int layoutLine1 = 2131298260;
    public static final int layoutLine2 = 2131298261;
    public static final int layoutLine3 = 2131298262;
    public static final int layoutPractice = 2131298284;
    public static final int layoutQuestionRoot = 2131298289;
    /**
     * layoutRoot (2131298294), layoutRootControl (2131298295), layout_root (2131298647),
     * mLayoutRoot (2131299046), root_layout (2131299902) and root_view (2131299903) are six
     * distinct IDs; no two of them share a value.
     */
    public static final int layoutRoot = 2131298294;
    public static final int layoutRootControl = 2131298295;
    public static final int layoutSeeVideoFirst = 2131298300;
    public static final int layoutSubject = 2131298318;
    public static final int layoutTip = 2131298322;
    public static final int layoutTop = 2131298327;
    public static final int layoutWaterMarkInfo = 2131298334;
    public static final int layout_choose = 2131298394;
    public static final int layout_choose_grade = 2131298395;
    public static final int layout_choose_identity = 2131298396;
    public static final int layout_choose_unit = 2131298397;
    public static final int layout_choose_volume = 2131298398;
    public static final int layout_content = 2131298424;
    public static final int layout_identity = 2131298514;
    public static final int layout_learn_duration = 2131298531;
    public static final int layout_learn_effect = 2131298532;
    public static final int layout_path = 2131298600;
    public static final int layout_root = 2131298647;
    public static final int layout_tab = 2131298714;
    public static final int layout_tip = 2131298729;
    public static final int layout_top = 2131298738;
    public static final int layout_two_button = 2131298742;
    /**
     * left (2131298788) and LEFT (2131296270) are separate fields. The same holds for right and
     * RIGHT and for top and TOP.
     */
    public static final int left = 2131298788;
    public static final int lib_ui_statusbar_view = 2131298799;
    public static final int lib_ui_translucent_view = 2131298800;
    public static final int line = 2131298803;
    public static final int line1 = 2131298804;
    public static final int line2 = 2131298805;
    public static final int line3 = 2131298806;
    public static final int linear = 2131298829;
    public static final int listMode = 2131298838;
    /**
     * listMode (2131298838) precedes list_item and list_view because the capital M sorts before
     * the underscore.
     */
    public static final int list_item = 2131298840;
    public static final int list_view = 2131298842;
    public static final int ll_tap = 2131298889;
    /**
     * The m-prefixed names run from mBtnCancel (2131298948) to mTvTitle (2131299166). mBtnCancel,
     * cancel_button, tvCancel and tv_cancel are four different values, and so are mTvTitle,
     * tvTitle, tv_title and title.
     */
    public static final int mBtnCancel = 2131298948;
    public static final int mBtnConfirm = 2131298951;
    public static final int mBtnEmpty = 2131298952;
    public static final int mDivider = 2131298958;
    public static final int mFragmentContainer = 2131298973;
    public static final int mImageLeft = 2131298983;
    public static final int mImageLeftTwo = 2131298984;
    public static final int mImageMail = 2131298985;
    public static final int mImageMailPoint = 2131298986;
    /**
     * The four mImageRadiu names sort by their suffix letters, BL, BR, TL and TR, which gives
     * 2131298995 to 2131298998 in that order.
     */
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
    /**
     * Each of mTvHeight, mTvStandard and mTvSuper is followed at the next value by its Size form,
     * for example 2131299105 and 2131299106, because a name sorts just before its own extensions.
     */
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
    /**
     * mTvTime2 to mTvTime4 are consecutive, from 2131299162 to 2131299164.
     */
    public static final int mTvTime2 = 2131299162;
    public static final int mTvTime3 = 2131299163;
    public static final int mTvTime4 = 2131299164;
    public static final int mTvTitle = 2131299166;
    public static final int masked = 2131299199;
    public static final int match_parent = 2131299203;
    public static final int media_actions = 2131299221;
    /**
     * message (2131299230) sorts after mTvMessage (2131299115) because the capital T in mTv
     * precedes the lowercase e in message.
     */
    public static final int message = 2131299230;
    public static final int message_tv = 2131299257;
    public static final int middle = 2131299265;
    public static final int mini = 2131299269;
    /**
     * mode_forever and mode_once (2131299272 and 2131299273) are separate from forever
     * (2131297067); code that compares IDs must use whichever exact name it expects.
     */
    public static final int mode_forever = 2131299272;
    public static final int mode_once = 2131299273;
    /**
     * module_customlearnTextview sorts after mode_once because u follows e at the fourth
     * character, and before month_grid because d precedes n at the third.
     */
    public static final int module_customlearnTextview = 2131299274;
    public static final int month_grid = 2131299318;
    public static final int month_navigation_bar = 2131299319;
    public static final int month_navigation_fragment_toggle = 2131299320;
    public static final int month_navigation_next = 2131299321;
    public static final int month_navigation_previous = 2131299322;
    public static final int month_title = 2131299323;
    public static final int motion_base = 2131299327;
    /**
     * The mtrl_ names fill 2131299342 to 2131299362 with no gap, 21 consecutive values. Inside
     * that run the calendar names come before the card, child, internal, motion and picker names
     * in plain alphabetical order.
     */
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
    public static final int mtrl_motion_snapshot_view = 2131299353;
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
    /**
     * none and normal (2131299407 and 2131299408) are adjacent to each other, and both are far
     * from NONE (2131296276) and NORMAL (2131296277).
     */
    public static final int none = 2131299407;
    public static final int normal = 2131299408;
    public static final int notification_background = 2131299414;
    public static final int notification_main_column = 2131299415;
    public static final int notification_main_column_container = 2131299416;
    public static final int nsvHavePlan = 2131299425;
    public static final int nsvNoPlan = 2131299427;
    public static final int nsvRoot = 2131299428;
    /**
     * off (2131299434) precedes on (2131299439), and on precedes onAttachStateChangeListener and
     * onDateChanged, which extend it.
     */
    public static final int off = 2131299434;
    public static final int on = 2131299439;
    public static final int onAttachStateChangeListener = 2131299440;
    public static final int onDateChanged = 2131299441;
    public static final int outline = 2131299472;
    public static final int oval = 2131299474;
    public static final int packed = 2131299476;
    public static final int parallax = 2131299480;
    /**
     * parent, parentPanel, parentRelative and parent_matrix take four consecutive values,
     * 2131299481 to 2131299484; the camel-case forms come before parent_matrix because capitals
     * precede the underscore.
     */
    public static final int parent = 2131299481;
    public static final int parentPanel = 2131299482;
    public static final int parentRelative = 2131299483;
    public static final int parent_matrix = 2131299484;
    public static final int password_toggle = 2131299488;
    public static final int path = 2131299489;
    public static final int pathRelative = 2131299490;
    /**
     * pbTargetVocabulary (2131299518) and pb_target_vocabulary (2131299536) are different IDs, and
     * so are pbWord (2131299520) and pb_word (2131299540); the camel-case forms sort first.
     */
    public static final int pbTargetVocabulary = 2131299518;
    public static final int pbWord = 2131299520;
    public static final int pb_loading = 2131299529;
    public static final int pb_target_vocabulary = 2131299536;
    public static final int pb_word = 2131299540;
    public static final int percent = 2131299543;
    public static final int pin = 2131299576;
    /**
     * playView (2131299578) and play_view (2131299591) are two distinct IDs, not one name in two
     * spellings.
     */
    public static final int playView = 2131299578;
    public static final int play_view = 2131299591;
    public static final int position = 2131299606;
    public static final int postLayout = 2131299609;
    /**
     * progressWait (2131299629) sorts ahead of progress_bar (2131299631) because W precedes the
     * underscore.
     */
    public static final int progressWait = 2131299629;
    public static final int progress_bar = 2131299631;
    public static final int progress_circular = 2131299633;
    public static final int progress_horizontal = 2131299636;
    public static final int radial = 2131299704;
    public static final int radio = 2131299705;
    public static final int rectangle = 2131299769;
    public static final int rectangles = 2131299770;
    public static final int reverseSawtooth = 2131299822;
    /**
     * right, right_icon and right_side take 2131299833, 2131299836 and 2131299837. ring follows at
     * 2131299839 because g precedes n at the third character.
     */
    public static final int right = 2131299833;
    public static final int right_icon = 2131299836;
    public static final int right_side = 2131299837;
    public static final int ring = 2131299839;
    public static final int root_layout = 2131299902;
    public static final int root_view = 2131299903;
    public static final int rounded = 2131299908;
    public static final int row_index_key = 2131299910;
    public static final int rtv_msg_tip = 2131299913;
    /**
     * The camel-case rv names run from rvContent (2131299918) to rvVocabulary (2131299937), and
     * the rv_ names start at 2131299950. rvLearnPath (2131299923) and rv_learn_path (2131299997)
     * are separate IDs.
     */
    public static final int rvContent = 2131299918;
    public static final int rvIdentityReview = 2131299922;
    public static final int rvLearnPath = 2131299923;
    public static final int rvLearning = 2131299924;
    public static final int rvReviewComplete = 2131299928;
    public static final int rvSpell = 2131299931;
    public static final int rvVocabulary = 2131299937;
    public static final int rv_choose = 2131299950;
    public static final int rv_identity = 2131299990;
    public static final int rv_learn_path = 2131299997;
    public static final int rv_option = 2131300012;
    public static final int rv_share = 2131300045;
    public static final int save_non_transition_alpha = 2131300070;
    public static final int save_overlay_view = 2131300071;
    public static final int sawtooth = 2131300073;
    public static final int scale = 2131300090;
    public static final int screen = 2131300100;
    public static final int scrollIndicatorDown = 2131300104;
    public static final int scrollIndicatorUp = 2131300105;
    public static final int scrollView = 2131300106;
    public static final int scrollable = 2131300110;
    /**
     * The ten search_ names hold values from 2131300113 to 2131300139, with gaps. search_badge
     * precedes search_bar because d precedes r at the third letter after the underscore.
     */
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
    public static final int seekBar = 2131300145;
    public static final int select_dialog_listview = 2131300149;
    public static final int selected = 2131300151;
    public static final int shortcut = 2131300211;
    public static final int showCustom = 2131300214;
    public static final int showHome = 2131300215;
    public static final int showTitle = 2131300217;
    public static final int sides = 2131300226;
    public static final int simple = 2131300233;
    public static final int sin = 2131300236;
    public static final int slide = 2131300243;
    public static final int smallLabel = 2131300248;
    public static final int snackbar_action = 2131300249;
    public static final int snackbar_text = 2131300250;
    /**
     * spaceEmpty to spaceTop (2131300266 to 2131300279) come before space_logo (2131300285).
     * spaceLogo, at 2131300269, is a different ID from space_logo.
     */
    public static final int spaceEmpty = 2131300266;
    public static final int spaceLogo = 2131300269;
    public static final int spaceRecord = 2131300271;
    public static final int spaceToolbar = 2131300278;
    public static final int spaceTop = 2131300279;
    public static final int space_logo = 2131300285;
    public static final int spacer = 2131300290;
    public static final int spherical_gl_surface_view = 2131300293;
    public static final int spline = 2131300299;
    public static final int split_action_bar = 2131300300;
    public static final int spread = 2131300301;
    public static final int spread_inside = 2131300302;
    public static final int square = 2131300303;
    /**
     * sr_grid_view, sr_list_view and sr_recycler_view (2131300304 to 2131300306) come before
     * src_atop because the underscore sorts before c. srvContent (2131300320) follows src_over
     * because c precedes v.
     */
    public static final int sr_grid_view = 2131300304;
    public static final int sr_list_view = 2131300305;
    public static final int sr_recycler_view = 2131300306;
    public static final int src_atop = 2131300307;
    public static final int src_in = 2131300308;
    public static final int src_over = 2131300309;
    public static final int srvContent = 2131300320;
    public static final int standard = 2131300347;
    public static final int start = 2131300357;
    public static final int startHorizontal = 2131300358;
    public static final int startVertical = 2131300359;
    public static final int staticLayout = 2131300371;
    public static final int staticPostLayout = 2131300372;
    public static final int status_bar_latest_event_content = 2131300373;
    public static final int statusbar_view = 2131300374;
    public static final int stop = 2131300378;
    public static final int stretch = 2131300380;
    public static final int submenuarrow = 2131300385;
    public static final int submit_area = 2131300387;
    public static final int surface_view = 2131300395;
    public static final int sweep = 2131300407;
    public static final int tabMode = 2131300426;
    /**
     * The tag_ names run from 2131300434 to 2131300444 with holes at 2131300438, 2131300439 and
     * 2131300441, so only eight of those eleven numbers belong to fields here.
     */
    public static final int tag_accessibility_actions = 2131300434;
    public static final int tag_accessibility_clickable_spans = 2131300435;
    public static final int tag_accessibility_heading = 2131300436;
    public static final int tag_accessibility_pane_title = 2131300437;
    public static final int tag_screen_reader_focusable = 2131300440;
    public static final int tag_transition_group = 2131300442;
    public static final int tag_unhandled_key_event_manager = 2131300443;
    public static final int tag_unhandled_key_listeners = 2131300444;
    /**
     * The four test_ names are consecutive, from 2131300465 to 2131300468, with the checkbox pair
     * ahead of the radiobutton pair in alphabetical order.
     */
    public static final int test_checkbox_android_button_tint = 2131300465;
    public static final int test_checkbox_app_button_tint = 2131300466;
    public static final int test_radiobutton_android_button_tint = 2131300467;
    public static final int test_radiobutton_app_button_tint = 2131300468;
    /**
     * text (2131300470) and text2 (2131300471) come first, then textMsg to textWaterMarkNameTip,
     * then the underscore names. text_input_end_icon (2131300634) precedes textinput_counter
     * (2131300647) because the underscore sorts before i.
     */
    public static final int text = 2131300470;
    public static final int text2 = 2131300471;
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
    /**
     * The six textinput_ names are consecutive, from 2131300647 to 2131300652.
     */
    public static final int textinput_counter = 2131300647;
    public static final int textinput_error = 2131300648;
    public static final int textinput_helper_text = 2131300649;
    public static final int textinput_placeholder = 2131300650;
    public static final int textinput_prefix_text = 2131300651;
    public static final int textinput_suffix_text = 2131300652;
    public static final int texture_view = 2131300653;
    public static final int time = 2131300662;
    /**
     * title (2131300670), titleDividerNoCustom, title_template and title_tv follow the prefix,
     * capital, underscore order. title is a separate ID from tvTitle, tv_title, mTvTitle and
     * view_title.
     */
    public static final int title = 2131300670;
    public static final int titleDividerNoCustom = 2131300673;
    public static final int title_template = 2131300687;
    public static final int title_tv = 2131300691;
    public static final int toolbar = 2131300700;
    /**
     * top (2131300702) is unrelated to TOP (2131296289). topPanel follows top, and touch_outside
     * comes after both because u follows p.
     */
    public static final int top = 2131300702;
    public static final int topPanel = 2131300704;
    public static final int touch_outside = 2131300723;
    /**
     * The five transition_ names are consecutive, from 2131300727 to 2131300731. translucent_view
     * follows at 2131300732 because i precedes l at the sixth character, and triangle follows at
     * 2131300733 because a precedes i at the third.
     */
    public static final int transition_current_scene = 2131300727;
    public static final int transition_layout_save = 2131300728;
    public static final int transition_position = 2131300729;
    public static final int transition_scene_layoutid_cache = 2131300730;
    public static final int transition_transform = 2131300731;
    public static final int translucent_view = 2131300732;
    public static final int triangle = 2131300733;
    /**
     * tv, tv1 and tvCancel take 2131300734, 2131300735 and 2131300759: the bare prefix comes
     * first, then the digit, then the capitals. The tv_ names start only after tvZh.
     */
    public static final int tv = 2131300734;
    public static final int tv1 = 2131300735;
    public static final int tvCancel = 2131300759;
    public static final int tvChangeLearnPlan = 2131300765;
    public static final int tvChangeMode = 2131300766;
    public static final int tvChooseLearnPlan = 2131300771;
    public static final int tvChooseReviewRoute = 2131300773;
    public static final int tvClickTip = 2131300781;
    /**
     * tvCompleteLearn, tvCompletePractice and tvCompleteReview are consecutive, from 2131300788 to
     * 2131300790, and tvCompleteToday follows at 2131300794.
     */
    public static final int tvCompleteLearn = 2131300788;
    public static final int tvCompletePractice = 2131300789;
    public static final int tvCompleteReview = 2131300790;
    public static final int tvCompleteToday = 2131300794;
    public static final int tvContent = 2131300796;
    public static final int tvContinueLearn = 2131300798;
    public static final int tvCustomLearnPathForYou = 2131300822;
    public static final int tvEn = 2131300840;
    public static final int tvEvaluation = 2131300841;
    public static final int tvExample = 2131300842;
    public static final int tvFollowUp = 2131300850;
    public static final int tvFollowUpGrade = 2131300851;
    public static final int tvGoPractice = 2131300857;
    public static final int tvInfo = 2131300870;
    public static final int tvKeyVocabulary = 2131300875;
    public static final int tvLastSentence = 2131300876;
    /**
     * tvLearnCount through tvLearnVocabulary rise from 2131300877 to 2131300890. tvLearning
     * follows at 2131300894 because the lowercase i after Learn sorts after every capital that
     * follows Learn in the other names.
     */
    public static final int tvLearnCount = 2131300877;
    public static final int tvLearnDayDuration = 2131300879;
    public static final int tvLearnDuration = 2131300880;
    public static final int tvLearnDurationTitle = 2131300881;
    public static final int tvLearnIntroduce = 2131300882;
    public static final int tvLearnReview = 2131300885;
    public static final int tvLearnSpeak = 2131300887;
    public static final int tvLearnSpell = 2131300888;
    public static final int tvLearnStage = 2131300889;
    public static final int tvLearnVocabulary = 2131300890;
    public static final int tvLearning = 2131300894;
    /**
     * tvMaster, tvMasterCount and tvMastery come in that order, at 2131300899, 2131300900 and
     * 2131300905, because the capital C sorts before the lowercase y.
     */
    public static final int tvMaster = 2131300899;
    public static final int tvMasterCount = 2131300900;
    public static final int tvMastery = 2131300905;
    public static final int tvMine = 2131300907;
    public static final int tvMore = 2131300909;
    public static final int tvName = 2131300912;
    public static final int tvNext = 2131300920;
    public static final int tvNextSentence = 2131300921;
    public static final int tvOriginalAudio = 2131300944;
    public static final int tvPathTitle = 2131300947;
    public static final int tvPhonetic = 2131300949;
    public static final int tvPlanTitle = 2131300950;
    public static final int tvPractice = 2131300955;
    /**
     * The Choose and ChooseSelected pairs are consecutive: 2131300956 and 2131300957 for
     * tvPractice, and 2131301001 and 2131301002 for tvSeeVideoFirst.
     */
    public static final int tvPracticeChoose = 2131300956;
    public static final int tvPracticeChooseSelected = 2131300957;
    public static final int tvPracticeDesc = 2131300959;
    public static final int tvProgress = 2131300963;
    public static final int tvQuestionTip = 2131300967;
    public static final int tvRecord = 2131300968;
    public static final int tvRecording = 2131300971;
    public static final int tvRememberNext = 2131300975;
    public static final int tvReminder = 2131300976;
    public static final int tvReplay = 2131300978;
    public static final int tvReview = 2131300981;
    public static final int tvReviewCount = 2131300982;
    public static final int tvReviewError = 2131300983;
    public static final int tvReviewMode = 2131300984;
    public static final int tvScore = 2131300998;
    public static final int tvSeeVideoFirst = 2131301000;
    public static final int tvSeeVideoFirstChoose = 2131301001;
    public static final int tvSeeVideoFirstChooseSelected = 2131301002;
    public static final int tvSeeVideoFirstDesc = 2131301003;
    public static final int tvSeeWordCapsule = 2131301004;
    public static final int tvSentenceCount = 2131301006;
    public static final int tvSrtEn = 2131301024;
    public static final int tvSrtMode = 2131301026;
    public static final int tvSrtZh = 2131301028;
    public static final int tvStartLearn = 2131301031;
    public static final int tvStartReview = 2131301032;
    public static final int tvTab = 2131301037;
    /**
     * tvTabAdvancedMode, tvTabChallengeMode and tvTabNormalMode (2131301038, 2131301039 and
     * 2131301042) are far from the three viewIndicator names with the same endings (2131302668 to
     * 2131302670). The differences are 1630, 1630 and 1628, so no fixed offset links a tab name to
     * its indicator name; code that pairs them has to name both fields.
     */
    public static final int tvTabAdvancedMode = 2131301038;
    public static final int tvTabChallengeMode = 2131301039;
    public static final int tvTabNormalMode = 2131301042;
    public static final int tvTag = 2131301044;
    public static final int tvTargetVocabulary = 2131301045;
    public static final int tvTargetVocabularyValue = 2131301046;
    public static final int tvTaskCount = 2131301047;
    public static final int tvText = 2131301062;
    public static final int tvThesaurus = 2131301063;
    public static final int tvTimeLimit = 2131301065;
    public static final int tvTitle = 2131301068;
    public static final int tvTodayLearn = 2131301072;
    public static final int tvTodayPracticeVocabulary = 2131301073;
    public static final int tvTools = 2131301079;
    public static final int tvTranslate = 2131301086;
    public static final int tvVideoCount = 2131301095;
    public static final int tvVideoPlayMode = 2131301096;
    public static final int tvVideoTitle = 2131301097;
    public static final int tvWhatIsCustomLearn = 2131301099;
    public static final int tvWord = 2131301100;
    public static final int tvWordCount = 2131301102;
    public static final int tvZh = 2131301108;
    /**
     * The tv_ names begin here at 2131301252 and run to tv_zh at 2131302548. tvEn (2131300840) and
     * tv_en (2131301488) are different IDs, and so are tvZh (2131301108) and tv_zh.
     */
    public static final int tv_can_master_vocabulary = 2131301252;
    public static final int tv_cancel = 2131301253;
    public static final int tv_change_learn_path = 2131301272;
    public static final int tv_choose = 2131301280;
    /**
     * tv_choose_grade, tv_choose_unit and tv_choose_volume each have namesakes with the
     * layout_choose_ and view_line_ prefixes, but the values are unrelated; for grade they are
     * 2131301282, 2131298395 and 2131302803.
     */
    public static final int tv_choose_grade = 2131301282;
    public static final int tv_choose_identity = 2131301283;
    public static final int tv_choose_real_identity = 2131301286;
    public static final int tv_choose_unit = 2131301288;
    public static final int tv_choose_volume = 2131301289;
    public static final int tv_content = 2131301342;
    public static final int tv_daily_vocabulary = 2131301413;
    public static final int tv_daily_vocabulary_count = 2131301414;
    public static final int tv_determine_learn_plan = 2131301432;
    public static final int tv_en = 2131301488;
    public static final int tv_grade = 2131301595;
    public static final int tv_identity = 2131301652;
    public static final int tv_item = 2131301672;
    public static final int tv_join_count = 2131301678;
    public static final int tv_learn_day = 2131301703;
    public static final int tv_learn_day_value = 2131301704;
    public static final int tv_learn_duration = 2131301705;
    public static final int tv_learn_path_choose = 2131301713;
    public static final int tv_learn_report = 2131301714;
    public static final int tv_learn_time = 2131301716;
    public static final int tv_learn_time_value = 2131301717;
    public static final int tv_learn_vocabulary_count = 2131301718;
    public static final int tv_left = 2131301728;
    public static final int tv_master = 2131301776;
    public static final int tv_master_degree = 2131301778;
    public static final int tv_master_degree_tip = 2131301779;
    /**
     * tv_minute_one, tv_minute_three and tv_minute_two take 2131301815, 2131301816 and 2131301817.
     * The words sort as text, so three falls between one and two, and the order of the values does
     * not follow the numbers the words name.
     */
    public static final int tv_minute_one = 2131301815;
    public static final int tv_minute_three = 2131301816;
    public static final int tv_minute_two = 2131301817;
    public static final int tv_my_identity = 2131301842;
    public static final int tv_no_more = 2131301889;
    public static final int tv_not_open_yet = 2131301899;
    public static final int tv_open_right_now = 2131301928;
    public static final int tv_open_vip_tip = 2131301934;
    public static final int tv_option = 2131301936;
    public static final int tv_path_title = 2131301962;
    public static final int tv_phonetic = 2131301980;
    public static final int tv_plan_introduce = 2131301987;
    public static final int tv_plan_title = 2131301990;
    public static final int tv_pupil = 2131302041;
    public static final int tv_record_touch = 2131302083;
    public static final int tv_remember = 2131302092;
    public static final int tv_review_day = 2131302109;
    public static final int tv_right = 2131302114;
    public static final int tv_secondary = 2131302143;
    public static final int tv_senior = 2131302163;
    /**
     * tv_share_to (2131302189) sorts between tv_share_qzone and tv_share_wechat because t falls
     * between q and w.
     */
    public static final int tv_share_friends = 2131302182;
    public static final int tv_share_mini_program = 2131302183;
    public static final int tv_share_qq = 2131302186;
    public static final int tv_share_qzone = 2131302187;
    public static final int tv_share_to = 2131302189;
    public static final int tv_share_wechat = 2131302191;
    public static final int tv_simple = 2131302207;
    public static final int tv_single = 2131302208;
    public static final int tv_tab_learning = 2131302302;
    public static final int tv_tab_master = 2131302303;
    public static final int tv_tab_title = 2131302305;
    public static final int tv_tab_unlearn = 2131302306;
    /**
     * tv_tag_1 and tv_tag_2 are consecutive, at 2131302308 and 2131302309. tv_target_vocabulary
     * follows later because g precedes r at the third letter after tv_.
     */
    public static final int tv_tag_1 = 2131302308;
    public static final int tv_tag_2 = 2131302309;
    /**
     * tv_target_vocabulary (2131302319) and tv_target_vocabulary_value (2131302320) have
     * camel-case namesakes, tvTargetVocabulary and tvTargetVocabularyValue (2131301045 and
     * 2131301046); all four values are distinct.
     */
    public static final int tv_target_vocabulary = 2131302319;
    public static final int tv_target_vocabulary_value = 2131302320;
    public static final int tv_text = 2131302352;
    public static final int tv_tip = 2131302367;
    public static final int tv_title = 2131302369;
    public static final int tv_title_left = 2131302378;
    public static final int tv_title_right = 2131302383;
    public static final int tv_translate = 2131302416;
    public static final int tv_unit = 2131302424;
    public static final int tv_video_title = 2131302465;
    public static final int tv_vocabulary_count = 2131302484;
    public static final int tv_vocabulary_count_value = 2131302485;
    public static final int tv_volume = 2131302488;
    public static final int tv_word = 2131302509;
    public static final int tv_word_video = 2131302527;
    public static final int tv_zh = 2131302548;
    public static final int unchecked = 2131302567;
    public static final int uniform = 2131302569;
    public static final int unlabeled = 2131302572;
    public static final int up = 2131302574;
    public static final int useLogo = 2131302582;
    /**
     * The video_ names hold values from 2131302608 to 2131302628, with gaps; video_right_action1
     * and video_right_action2 are consecutive, at 2131302621 and 2131302622.
     */
    public static final int video_back = 2131302608;
    public static final int video_decoder_gl_surface_view = 2131302610;
    public static final int video_definition = 2131302611;
    public static final int video_hSeekBar = 2131302613;
    public static final int video_lock_back = 2131302615;
    public static final int video_play_control = 2131302616;
    public static final int video_played_time = 2131302617;
    public static final int video_right_action1 = 2131302621;
    public static final int video_right_action2 = 2131302622;
    public static final int video_title = 2131302625;
    public static final int video_total_time = 2131302626;
    public static final int video_whole_screen = 2131302628;
    /**
     * The camel-case view names run from viewBgBottom (2131302636) to viewWordLine (2131302712),
     * and the view_ names start at view_bg (2131302719).
     */
    public static final int viewBgBottom = 2131302636;
    public static final int viewBgContent = 2131302637;
    public static final int viewBgEvaluation = 2131302639;
    public static final int viewBgLeft = 2131302642;
    public static final int viewBgRight = 2131302645;
    public static final int viewBgThesaurus = 2131302649;
    public static final int viewBottomBar = 2131302653;
    public static final int viewBottomBg = 2131302654;
    public static final int viewCenterLine = 2131302656;
    public static final int viewGesture = 2131302665;
    public static final int viewIndicatorAdvancedMode = 2131302668;
    public static final int viewIndicatorChallengeMode = 2131302669;
    public static final int viewIndicatorNormalMode = 2131302670;
    /**
     * viewLine, viewLineLeft and viewLineRight differ from view_line, view_line_left and
     * view_line_right; for the plain pair the values are 2131302671 and 2131302794.
     */
    public static final int viewLine = 2131302671;
    public static final int viewLineLeft = 2131302679;
    public static final int viewLineRight = 2131302681;
    /**
     * viewMaskCover (2131302687) and view_mask_cover (2131302823) are two distinct IDs.
     */
    public static final int viewMaskCover = 2131302687;
    public static final int viewMasterTipClick = 2131302689;
    public static final int viewPlanLine = 2131302692;
    public static final int viewPoint = 2131302693;
    public static final int viewProgress = 2131302694;
    public static final int viewSpace = 2131302696;
    public static final int viewTopBar = 2131302699;
    public static final int viewVideo = 2131302700;
    public static final int viewVideoClick = 2131302701;
    public static final int viewVideoExo = 2131302702;
    public static final int viewVideoMask = 2131302703;
    public static final int viewVideoSystem = 2131302704;
    public static final int viewWaterMark = 2131302708;
    public static final int viewWatermarkPoint = 2131302709;
    public static final int viewWordLine = 2131302712;
    public static final int view_bg = 2131302719;
    public static final int view_indicator = 2131302792;
    public static final int view_line = 2131302794;
    public static final int view_line_grade = 2131302803;
    public static final int view_line_left = 2131302808;
    public static final int view_line_right = 2131302810;
    public static final int view_line_unit = 2131302814;
    public static final int view_line_volume = 2131302817;
    public static final int view_mask_cover = 2131302823;
    public static final int view_offset_helper = 2131302833;
    public static final int view_pager = 2131302837;
    public static final int view_space = 2131302868;
    public static final int view_title = 2131302876;
    /**
     * visible (2131302906), invisible (2131297937) and gone (2131297097) are three separate IDs,
     * and nothing in their values ties them to one another.
     */
    public static final int visible = 2131302906;
    public static final int visible_removing_fragment_view_tag = 2131302907;
    /**
     * vpVideo and vpVocabulary (2131302911 and 2131302912) precede vp_vocabulary (2131302930);
     * vpVocabulary and vp_vocabulary are two IDs, 18 apart.
     */
    public static final int vpVideo = 2131302911;
    public static final int vpVocabulary = 2131302912;
    public static final int vp_vocabulary = 2131302930;
    public static final int wait_bar = 2131302932;
    /**
     * waveView (2131302937) sorts before waveformView (2131302939) because the capital V precedes
     * the lowercase f.
     */
    public static final int waveView = 2131302937;
    public static final int waveformView = 2131302939;
    public static final int when_playing = 2131302950;
    public static final int withText = 2131302953;
    public static final int withinBounds = 2131302954;
    /**
     * wrap (2131302962) and wrap_content (2131302963) are adjacent, with the bare prefix first.
     */
    public static final int wrap = 2131302962;
    public static final int wrap_content = 2131302963;
    /**
     * zero_corner_chip jumps to 2131303399, 436 past wrap_content at 2131302963, and no field here
     * holds a value between the two.
     */
    public static final int zero_corner_chip = 2131303399;
    /**
     * zoom holds the highest value here, 2131303400, which is still 16180247 below
     * Integer.MAX_VALUE (2147483647), so every ID fits in a positive int.
     */
    public static final int zoom = 2131303400;

    /**
     * With this private constructor and final on the class, no code outside R$id can create or
     * extend it; its fields are read statically, without any object.
     */
    private R$id() {
    }
}
