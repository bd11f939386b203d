/*
 * Maps symbolic names to fixed int identifiers. The class is a flat table of public static final
 * int fields plus a private constructor, so no instance ever exists and there is no mutable state
 * or required call order. Callers read a field such as tvTitle and pass the number on; nothing
 * here checks, converts or looks up a value. The entries run in name order, with capitals ahead of
 * lowercase and with digits and capitals ahead of the underscore, and the values climb with the
 * names, leaving gaps between runs.
 */
package com.fz.module.wordbook;

/**
 * Declared final so no subclass can add or shadow entries under this name. Each field is static
 * final and initialized with a literal, so Java treats it as a constant expression. Classes that
 * read a field embed the number itself, so a changed value reaches them only when they are
 * rebuilt. The same property lets the fields serve as case labels in a switch.
 */
public final class R$id {
    /**
     * Names written in capitals sort ahead of lowercase ones, which is why BLOCK through TRIANGLE
     * open the table. They are separate fields from their lowercase look-alikes. BOTTOM is
     * 2131296259 while bottom further down is 2131296475, so a case slip in a reference compiles
     * without error and silently names a different id.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * The step from BOTTOM_START at 2131296261 to LEFT at 2131296270 is one of many holes in the
     * numbering. The values are not dense, so no code should derive one id by adding an offset to
     * another. A range between two ids can also contain numbers that belong to no field here.
     */
    public static final int LEFT = 2131296270;
    public static final int NONE = 2131296276;
    public static final int NORMAL = 2131296277;
    public static final int NO_DEBUG = 2131296278;
    public static final int RIGHT = 2131296279;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the adjacent values 2131296283, 2131296284 and
     * 2131296285. Nothing in the class ties them into a set, so a range test from the first to the
     * last would break as soon as any other field took a value between them.
     */
    public static final int SELECT = 2131296281;
    public static final int SHOW_ALL = 2131296283;
    public static final int SHOW_PATH = 2131296284;
    public static final int SHOW_PROGRESS = 2131296285;
    /**
     * TOP, TOP_END and TOP_START sit at 2131296289 to 2131296291, and TRIANGLE follows at
     * 2131296292. TRIANGLE is distinct from the lowercase triangle, which holds 2131300733.
     */
    public static final int TOP = 2131296289;
    public static final int TOP_END = 2131296290;
    public static final int TOP_START = 2131296291;
    public static final int TRIANGLE = 2131296292;
    /**
     * From here on the names start in lowercase. Within this part, digits and capitals sort before
     * the underscore, so names such as action0 and actionView come ahead of action_bar even though
     * a reader might expect the underscore names first.
     */
    public static final int accelerate = 2131296298;
    public static final int accessibility_action_clickable_span = 2131296299;
    /**
     * The 32 accessibility_custom_action fields, suffixed 0 to 31, take the 32 consecutive values
     * 2131296300 to 2131296331, but in string order rather than numeric order. The suffix _1 is
     * 2131296301, _10 is 2131296302, and _2 only comes at 2131296312. Code that turns an action
     * number n into its id must name each field or use a table written out by hand. Computing
     * 2131296300 plus n gives the id of _10 when n is 2.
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
     * The string order can be traced here: _19 holds 2131296311, so _2 follows at 2131296312 and
     * _20 at 2131296313. After _29, _3 takes 2131296323, then _30 and _31 take 2131296324 and
     * 2131296325.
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
    /**
     * The suffixes _4 to _9 close the block at 2131296326 to 2131296331. Here the numeric and
     * string order agree only because no two-digit suffix starts with 4 through 9 within the range
     * 0 to 31.
     */
    public static final int accessibility_custom_action_4 = 2131296326;
    public static final int accessibility_custom_action_5 = 2131296327;
    public static final int accessibility_custom_action_6 = 2131296328;
    public static final int accessibility_custom_action_7 = 2131296329;
    public static final int accessibility_custom_action_8 = 2131296330;
    public static final int accessibility_custom_action_9 = 2131296331;
    /**
     * action0 holds 2131296337 and actionView holds 2131296339. The digit 0 sorts before the
     * capital V, which in turn sorts before the underscore, so both land ahead of action_bar at
     * 2131296340.
     */
    public static final int action0 = 2131296337;
    public static final int actionView = 2131296339;
    /**
     * The action_bar and action_mode names form one run from 2131296340 to 2131296358 with single
     * holes. action_bar_root is 2131296344 after action_bar_container at 2131296342, and
     * action_menu_divider is 2131296353 after action_image at 2131296351. Adjacent-looking names
     * are not always adjacent values.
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
     * actions at 2131296362 is a separate field from action_container and the other action_ names.
     * The plural ends the run because the letter s sorts after the underscore.
     */
    public static final int actions = 2131296362;
    public static final int activity_chooser_view_content = 2131296365;
    /**
     * The short general words such as add, all, always and auto share the table with
     * screen-specific names like bar_difficulty. Nothing marks which field belongs to which
     * screen, so a name alone cannot show where an id is used.
     */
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
    public static final int autoComplete = 2131296430;
    public static final int autoCompleteToEnd = 2131296431;
    public static final int autoCompleteToStart = 2131296432;
    public static final int banner = 2131296449;
    public static final int bar_difficulty = 2131296450;
    public static final int baseline = 2131296455;
    public static final int beginning = 2131296457;
    public static final int below_section_mark = 2131296458;
    public static final int blocking = 2131296473;
    /**
     * Lowercase bottom at 2131296475 is not BOTTOM at 2131296259. A switch over ids can list both
     * as separate case labels without a duplicate-label error, because their values differ.
     */
    public static final int bottom = 2131296475;
    public static final int bottom_sides = 2131296491;
    public static final int bounce = 2131296495;
    /**
     * btnBack, btnOpen and btn_send use two naming styles for similar things. They hold
     * 2131296499, 2131296515 and 2131296583, three unrelated values, so renaming one style to
     * match another would change which field a reference picks up.
     */
    public static final int btnBack = 2131296499;
    public static final int btnOpen = 2131296515;
    public static final int btn_send = 2131296583;
    public static final int buttonPanel = 2131296600;
    public static final int cancel_action = 2131296615;
    public static final int cancel_button = 2131296617;
    /**
     * cbLoopViewPager, cbType and cb_item_tag follow the same pattern. The camel-case pair at
     * 2131296642 and 2131296643 precedes the underscore form at 2131296650.
     */
    public static final int cbLoopViewPager = 2131296642;
    public static final int cbType = 2131296643;
    public static final int cb_item_tag = 2131296650;
    public static final int center = 2131296663;
    public static final int chain = 2131296668;
    public static final int chains = 2131296669;
    public static final int checkbox = 2131296679;
    public static final int checked = 2131296683;
    /**
     * chip at 2131296688 is followed by chip1, chip2 and chip3 at 2131296689 to 2131296691, and
     * then chip_group at 2131296692. The digits sort before the underscore, which is why the
     * numbered names sit between the plain name and chip_group.
     */
    public static final int chip = 2131296688;
    public static final int chip1 = 2131296689;
    public static final int chip2 = 2131296690;
    public static final int chip3 = 2131296691;
    public static final int chip_group = 2131296692;
    public static final int chronometer = 2131296694;
    public static final int clear_text = 2131296710;
    public static final int collapseActionView = 2131296722;
    public static final int column = 2131296727;
    public static final int column_reverse = 2131296728;
    /**
     * confirm_button, container, content and contentPanel are distinct fields despite the shared
     * prefix. content is 2131296747 and contentPanel is 2131296748, so the longer name is not a
     * variant of the shorter one at the level of values.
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
    /**
     * dialog at 2131296835 and dialog_button at 2131296837 are two separate ids.
     * difficulty_description and difficulty_title follow at 2131296847 and 2131296848.
     */
    public static final int dialog = 2131296835;
    public static final int dialog_button = 2131296837;
    public static final int difficulty_description = 2131296847;
    public static final int difficulty_title = 2131296848;
    public static final int disableHome = 2131296851;
    /**
     * The six drag fields run consecutively from dragDown at 2131296868 to dragUp at 2131296873 in
     * alphabetical order: Down, End, Left, Right, Start, Up. That order is not geometric, so the
     * values cannot be read as an ordered list of directions.
     */
    public static final int dragDown = 2131296868;
    public static final int dragEnd = 2131296869;
    public static final int dragLeft = 2131296870;
    public static final int dragRight = 2131296871;
    public static final int dragStart = 2131296872;
    public static final int dragUp = 2131296873;
    public static final int dropdown_menu = 2131296874;
    /**
     * easeIn, easeInOut and easeOut take 2131296886, 2131296887 and 2131296888. easeInOut falls
     * between the other two because it extends the name easeIn.
     */
    public static final int easeIn = 2131296886;
    public static final int easeInOut = 2131296887;
    public static final int easeOut = 2131296888;
    public static final int edit_query = 2131296902;
    public static final int end = 2131296923;
    public static final int end_padder = 2131296924;
    public static final int etNote = 2131296932;
    public static final int et_input = 2131296950;
    /**
     * exo_ad_overlay through exo_track_selection_view take every value from 2131296980 to
     * 2131297002, twenty-three in a row. exo_vr then skips to 2131297004. Even inside a prefix
     * run, code must not assume that the next name holds the next number.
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
    /**
     * fade, fill, filled, fit, fixed and the fixed_height and fixed_width pair are plain words
     * kept as their own fields. fixed is 2131297030, while fixed_height and fixed_width follow at
     * 2131297031 and 2131297032.
     */
    public static final int fade = 2131297011;
    public static final int fill = 2131297019;
    public static final int filled = 2131297022;
    public static final int fit = 2131297028;
    public static final int fixed = 2131297030;
    public static final int fixed_height = 2131297031;
    public static final int fixed_width = 2131297032;
    public static final int flex_end = 2131297047;
    public static final int flex_start = 2131297048;
    public static final int flip = 2131297049;
    public static final int floating = 2131297055;
    /**
     * forever at 2131297067 is separate from mode_forever at 2131299272. A reference must use the
     * exact name it needs, since the two are unrelated numbers.
     */
    public static final int forever = 2131297067;
    public static final int fragment_container_view_tag = 2131297069;
    public static final int ghost_view = 2131297088;
    public static final int ghost_view_holder = 2131297089;
    public static final int gone = 2131297097;
    /**
     * The group names in camel case run from groupContent at 2131297113 to groupWordWave at
     * 2131297140. group_divider comes after them at 2131297161 because the underscore sorts after
     * every capital letter.
     */
    public static final int groupContent = 2131297113;
    public static final int groupKeySentence = 2131297116;
    public static final int groupNetworkTip = 2131297120;
    public static final int groupProgress = 2131297121;
    public static final int groupSentenceRecord = 2131297126;
    public static final int groupSentenceWave = 2131297127;
    public static final int groupTime = 2131297131;
    public static final int groupTitle = 2131297132;
    public static final int groupTodayLearnCount = 2131297133;
    /**
     * groupWord, groupWordRecord and groupWordWave hold 2131297138 to 2131297140.
     * groupSentenceRecord and groupSentenceWave, at 2131297126 and 2131297127, mirror them by name
     * only.
     */
    public static final int groupWord = 2131297138;
    public static final int groupWordRecord = 2131297139;
    public static final int groupWordWave = 2131297140;
    public static final int group_divider = 2131297161;
    public static final int gv_share = 2131297246;
    /**
     * home and homeAsUp take 2131297282 and 2131297283, and honorRequest follows at 2131297284
     * because "hom" sorts before "hon". The sequence is alphabetical, not grouped by meaning.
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
     * Image-like names use three prefixes. They sort as image, then img, then img with a capital
     * letter, then img_ with an underscore. So img at 2131297356 is followed by the imgAudio to
     * imgWrong block, which ends at 2131297521, and only then does img_emoji appear at 2131297630.
     */
    public static final int image = 2131297341;
    public static final int image_preview = 2131297348;
    public static final int img = 2131297356;
    public static final int imgAudio = 2131297367;
    public static final int imgAvatar = 2131297370;
    public static final int imgBack = 2131297373;
    public static final int imgBg = 2131297376;
    public static final int imgChange = 2131297385;
    public static final int imgClose = 2131297389;
    public static final int imgComeOn = 2131297391;
    public static final int imgCorrectEffect = 2131297392;
    public static final int imgCorrectEffectText = 2131297393;
    public static final int imgCover = 2131297397;
    public static final int imgGreat = 2131297415;
    public static final int imgIcon = 2131297424;
    /**
     * The imgPlay family holds imgPlay at 2131297450, imgPlayAudio at 2131297452, imgPlayBig at
     * 2131297454 and so on to imgPlayVideo at 2131297462. The gaps between them mean a loop over
     * these values would hit numbers no field names.
     */
    public static final int imgPlay = 2131297450;
    public static final int imgPlayAudio = 2131297452;
    public static final int imgPlayBig = 2131297454;
    public static final int imgPlayIcon = 2131297456;
    public static final int imgPlayMyVoice = 2131297457;
    public static final int imgPlaySentence = 2131297460;
    public static final int imgPlaySmall = 2131297461;
    public static final int imgPlayVideo = 2131297462;
    public static final int imgProgress = 2131297466;
    public static final int imgQRCode = 2131297468;
    public static final int imgRecord = 2131297470;
    public static final int imgReportBg = 2131297474;
    public static final int imgRightCenter = 2131297476;
    public static final int imgSaveAlbum = 2131297480;
    public static final int imgSentenceAudio = 2131297486;
    public static final int imgSentencePlayMyVoice = 2131297487;
    public static final int imgSentenceRecord = 2131297488;
    public static final int imgShareCircle = 2131297491;
    public static final int imgShareView = 2131297494;
    public static final int imgShareWechat = 2131297495;
    /**
     * imgSwithDefinition is used exactly as spelled. A reference must match it letter for letter,
     * since a Java field reference has no approximate matching.
     */
    public static final int imgSwithDefinition = 2131297504;
    public static final int imgTestBack = 2131297509;
    public static final int imgTip = 2131297511;
    public static final int imgTop = 2131297512;
    public static final int imgWaterMarkAvatar = 2131297515;
    public static final int imgWaterMarkTitle = 2131297516;
    public static final int imgWordBookShape = 2131297518;
    public static final int imgWordDetail = 2131297519;
    public static final int imgWordTestShape = 2131297520;
    public static final int imgWrong = 2131297521;
    /**
     * The img_ names from img_emoji at 2131297630 to img_wrong at 2131297918 are separate from the
     * camel-case ones. img_great at 2131297659 and imgGreat at 2131297415 are two ids, and
     * img_wrong and imgWrong likewise differ.
     */
    public static final int img_emoji = 2131297630;
    public static final int img_great = 2131297659;
    public static final int img_icon = 2131297671;
    public static final int img_keyboard = 2131297682;
    public static final int img_more = 2131297720;
    public static final int img_open_vip_top = 2131297737;
    public static final int img_option = 2131297738;
    public static final int img_point = 2131297769;
    public static final int img_title_left = 2131297885;
    public static final int img_title_right = 2131297889;
    public static final int img_voice = 2131297910;
    public static final int img_wrong = 2131297918;
    public static final int info = 2131297932;
    public static final int invisible = 2131297937;
    public static final int italic = 2131297954;
    public static final int item_text = 2131297958;
    public static final int item_touch_helper_previous_elevation = 2131297959;
    public static final int iv_tab_icon = 2131298117;
    public static final int jumpToEnd = 2131298143;
    public static final int jumpToStart = 2131298144;
    public static final int labeled = 2131298148;
    public static final int largeLabel = 2131298149;
    /**
     * layout at 2131298185 begins the layout names, and the camel-case forms from
     * layoutAllComplete at 2131298197 to layoutWordCount at 2131298337 follow it.
     */
    public static final int layout = 2131298185;
    public static final int layoutAllComplete = 2131298197;
    public static final int layoutBgTestQuestion = 2131298202;
    public static final int layoutBgTestTime = 2131298203;
    public static final int layoutBottom = 2131298204;
    public static final int layoutBottomControl = 2131298205;
    public static final int layoutContent = 2131298216;
    public static final int layoutCorrectEffect = 2131298217;
    public static final int layoutCountDown = 2131298219;
    public static final int layoutDesc = 2131298223;
    public static final int layoutDialog = 2131298224;
    public static final int layoutEdit = 2131298232;
    public static final int layoutKeySentence = 2131298256;
    /**
     * layoutLine1, layoutLine2 and layoutLine3 take 2131298260 to 2131298262 in a row. The digits
     * in the names match this order here, but the class offers no way to index them by number.
     */
    public static final int layoutLine1 = 2131298260;
    public static final int layoutLine2 = 2131298261;
    public static final int layoutLine3 = 2131298262;
    public static final int layoutMsg = 2131298269;
    public static final int layoutPlan = 2131298282;
    public static final int layoutQuestion = 2131298288;
    public static final int layoutRoot = 2131298294;
    public static final int layoutRootControl = 2131298295;
    public static final int layoutSetting = 2131298302;
    public static final int layoutShareView = 2131298305;
    public static final int layoutSplit = 2131298309;
    public static final int layoutSubject = 2131298318;
    public static final int layoutTab = 2131298320;
    public static final int layoutTip = 2131298322;
    public static final int layoutTodayComplete = 2131298324;
    public static final int layoutTodayLearn = 2131298325;
    public static final int layoutTools = 2131298326;
    public static final int layoutTop = 2131298327;
    public static final int layoutVideo = 2131298333;
    public static final int layoutWaterMarkInfo = 2131298334;
    public static final int layoutWord = 2131298336;
    public static final int layoutWordCount = 2131298337;
    /**
     * layout_content, layout_root and layout_two_button come after the whole camel-case block
     * because of the underscore. layout_content at 2131298424 differs from layoutContent at
     * 2131298216, and mLayoutContent at 2131299026 is a third value.
     */
    public static final int layout_content = 2131298424;
    public static final int layout_root = 2131298647;
    public static final int layout_two_button = 2131298742;
    /**
     * left at 2131298788 is not LEFT at 2131296270. lib_ui_statusbar_view follows because "le"
     * sorts before "li", not because the two names are related.
     */
    public static final int left = 2131298788;
    public static final int lib_ui_statusbar_view = 2131298799;
    public static final int lib_ui_translucent_view = 2131298800;
    public static final int line = 2131298803;
    /**
     * line at 2131298803 is followed by line1, line2 and line3 at 2131298804 to 2131298806. linear
     * then comes at 2131298829 because the letter a sorts after the digits.
     */
    public static final int line1 = 2131298804;
    public static final int line2 = 2131298805;
    public static final int line3 = 2131298806;
    public static final int linear = 2131298829;
    public static final int listMode = 2131298838;
    public static final int list_item = 2131298840;
    public static final int list_view = 2131298842;
    public static final int ll_tap = 2131298889;
    public static final int loPageTurningPoint = 2131298902;
    /**
     * The m-prefixed camel-case names run from mBtnCancel at 2131298948 to mTvTitle at 2131299166.
     * mBtnCancel, tvCancel at 2131300759 and tv_cancel at 2131301253 are three distinct ids for
     * similar names, so picking one by its look can pick the wrong screen element.
     */
    public static final int mBtnCancel = 2131298948;
    public static final int mBtnConfirm = 2131298951;
    public static final int mBtnEmpty = 2131298952;
    public static final int mDivider = 2131298958;
    public static final int mDrawTime = 2131298964;
    public static final int mFragmentContainer = 2131298973;
    public static final int mImageLeft = 2131298983;
    public static final int mImageLeftTwo = 2131298984;
    public static final int mImageMail = 2131298985;
    public static final int mImageMailPoint = 2131298986;
    /**
     * mImageRadiuBL, mImageRadiuBR, mImageRadiuTL and mImageRadiuTR hold 2131298995 to 2131298998
     * in alphabetical order of their suffixes, with bottom pair first. The order is not clockwise
     * or any corner sequence.
     */
    public static final int mImageRadiuBL = 2131298995;
    public static final int mImageRadiuBR = 2131298996;
    public static final int mImageRadiuTL = 2131298997;
    public static final int mImageRadiuTR = 2131298998;
    public static final int mImageRedPoint = 2131299000;
    public static final int mImageRight = 2131299001;
    public static final int mImageVolume = 2131299008;
    public static final int mImgBack = 2131299011;
    public static final int mImgMenu = 2131299014;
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
    /**
     * mTvSpeed1 to mTvSpeed4 take 2131299148 to 2131299151 in a row. The suffix digit is only part
     * of the name, so code picking a speed by number must map it explicitly rather than add it to
     * a base value.
     */
    public static final int mTvSpeed1 = 2131299148;
    public static final int mTvSpeed2 = 2131299149;
    public static final int mTvSpeed3 = 2131299150;
    public static final int mTvSpeed4 = 2131299151;
    public static final int mTvSrt = 2131299152;
    public static final int mTvStandard = 2131299153;
    public static final int mTvStandardSize = 2131299154;
    public static final int mTvSuper = 2131299157;
    public static final int mTvSuperSize = 2131299158;
    /**
     * mTvTime2, mTvTime3 and mTvTime4 hold 2131299162 to 2131299164. The suffixes carry no
     * arithmetic link to the values.
     */
    public static final int mTvTime2 = 2131299162;
    public static final int mTvTime3 = 2131299163;
    public static final int mTvTime4 = 2131299164;
    public static final int mTvTitle = 2131299166;
    /**
     * Names beginning with a lowercase m followed by a lowercase letter, such as masked at
     * 2131299199, sort after every mTv name, because the capital T comes before the lowercase a.
     */
    public static final int masked = 2131299199;
    public static final int match_parent = 2131299203;
    public static final int media_actions = 2131299221;
    public static final int message = 2131299230;
    public static final int message_tv = 2131299257;
    public static final int middle = 2131299265;
    public static final int mini = 2131299269;
    public static final int mode_forever = 2131299272;
    public static final int mode_once = 2131299273;
    /**
     * The six month_ names take the consecutive values 2131299318 to 2131299323, from month_grid
     * to month_title. Like the other runs, the adjacency is only a fact of the current values.
     */
    public static final int month_grid = 2131299318;
    public static final int month_navigation_bar = 2131299319;
    public static final int month_navigation_fragment_toggle = 2131299320;
    public static final int month_navigation_next = 2131299321;
    public static final int month_navigation_previous = 2131299322;
    public static final int month_title = 2131299323;
    public static final int motion_base = 2131299327;
    /**
     * The mtrl_ names fill 2131299342 to 2131299362, twenty-one consecutive values, from
     * mtrl_calendar_day_selector_frame to mtrl_picker_title_text. The calendar, card, child,
     * internal, motion and picker names interleave only by spelling.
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
     * none at 2131299407 and normal at 2131299408 are different from NONE at 2131296276 and NORMAL
     * at 2131296277. A value check against one of them never matches the other.
     */
    public static final int none = 2131299407;
    public static final int normal = 2131299408;
    public static final int notification_background = 2131299414;
    public static final int notification_main_column = 2131299415;
    public static final int notification_main_column_container = 2131299416;
    public static final int nowrap = 2131299423;
    /**
     * nsvContent, nsvNoBook and nsvRoot hold 2131299424, 2131299426 and 2131299428. The step of
     * two between them is a gap, not a rule.
     */
    public static final int nsvContent = 2131299424;
    public static final int nsvNoBook = 2131299426;
    public static final int nsvRoot = 2131299428;
    public static final int off = 2131299434;
    public static final int on = 2131299439;
    public static final int onAttachStateChangeListener = 2131299440;
    public static final int onDateChanged = 2131299441;
    public static final int outline = 2131299472;
    public static final int oval = 2131299474;
    public static final int packed = 2131299476;
    public static final int parallax = 2131299480;
    public static final int parent = 2131299481;
    public static final int parentPanel = 2131299482;
    public static final int parentRelative = 2131299483;
    public static final int parent_matrix = 2131299484;
    public static final int password_toggle = 2131299488;
    public static final int path = 2131299489;
    public static final int pathRelative = 2131299490;
    /**
     * pbLoading at 2131299513 and pb_loading at 2131299529 are two fields with two values. Code
     * that finds one cannot reach the other by the same number.
     */
    public static final int pbLoading = 2131299513;
    public static final int pbPlan = 2131299514;
    public static final int pbReport = 2131299517;
    public static final int pbTargetVocabulary = 2131299518;
    public static final int pbWord = 2131299520;
    public static final int pb_loading = 2131299529;
    public static final int percent = 2131299543;
    public static final int pin = 2131299576;
    public static final int playerView = 2131299593;
    public static final int position = 2131299606;
    public static final int postLayout = 2131299609;
    public static final int progressWait = 2131299629;
    public static final int progress_bar = 2131299631;
    public static final int progress_circular = 2131299633;
    public static final int progress_horizontal = 2131299636;
    public static final int progressbar = 2131299643;
    public static final int radial = 2131299704;
    public static final int radio = 2131299705;
    /**
     * rbAllWord and rbMasterWord are an adjacent pair at 2131299717 and 2131299718. A check that
     * compares an id against either one must name the field, since the pair shares no base value.
     */
    public static final int rbAllWord = 2131299717;
    public static final int rbMasterWord = 2131299718;
    public static final int rectangle = 2131299769;
    public static final int rectangles = 2131299770;
    public static final int reverseSawtooth = 2131299822;
    /**
     * right at 2131299833 is not RIGHT at 2131296279, and right_icon and right_side follow at
     * 2131299836 and 2131299837.
     */
    public static final int right = 2131299833;
    public static final int right_icon = 2131299836;
    public static final int right_side = 2131299837;
    public static final int ring = 2131299839;
    public static final int root_layout = 2131299902;
    public static final int root_view = 2131299903;
    public static final int rounded = 2131299908;
    public static final int row = 2131299909;
    public static final int row_index_key = 2131299910;
    public static final int row_reverse = 2131299911;
    public static final int rtv_msg_tip = 2131299913;
    /**
     * The rv camel-case names run from rvContent at 2131299918 to rvWrongPart at 2131299938.
     * rvOption at 2131299927 and rv_option at 2131300012 are separate ids.
     */
    public static final int rvContent = 2131299918;
    public static final int rvDailyTask = 2131299920;
    public static final int rvOption = 2131299927;
    public static final int rvSetting = 2131299929;
    public static final int rvSpell = 2131299931;
    public static final int rvTime = 2131299935;
    public static final int rvType = 2131299936;
    public static final int rvVocabulary = 2131299937;
    public static final int rvWrongPart = 2131299938;
    public static final int rv_option = 2131300012;
    public static final int rv_share = 2131300045;
    public static final int save_non_transition_alpha = 2131300070;
    public static final int save_overlay_view = 2131300071;
    public static final int sawtooth = 2131300073;
    public static final int sbTestNum = 2131300075;
    public static final int scale = 2131300090;
    public static final int screen = 2131300100;
    public static final int scrollIndicatorDown = 2131300104;
    public static final int scrollIndicatorUp = 2131300105;
    public static final int scrollView = 2131300106;
    public static final int scrollable = 2131300110;
    /**
     * The search_ names from search_badge at 2131300113 to search_voice_btn at 2131300139 are
     * spread over a wide span with many holes. Their order follows spelling alone.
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
    public static final int sentenceWaveView = 2131300172;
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
     * The space camel-case names run from spaceBookBottom at 2131300258 to spaceTop at 2131300279.
     * space_around, space_between and space_evenly follow at 2131300282 to 2131300284 because of
     * the underscore.
     */
    public static final int spaceBookBottom = 2131300258;
    public static final int spaceBookTop = 2131300259;
    public static final int spaceBottom = 2131300260;
    public static final int spaceCenter = 2131300261;
    public static final int spaceEmpty = 2131300266;
    public static final int spaceLeft = 2131300268;
    public static final int spaceRight = 2131300272;
    public static final int spaceShape = 2131300273;
    public static final int spaceTag = 2131300276;
    public static final int spaceTodayShape = 2131300277;
    public static final int spaceToolbar = 2131300278;
    public static final int spaceTop = 2131300279;
    public static final int space_around = 2131300282;
    public static final int space_between = 2131300283;
    public static final int space_evenly = 2131300284;
    public static final int spacer = 2131300290;
    public static final int special_effects_controller_view_tag = 2131300291;
    public static final int spherical_gl_surface_view = 2131300293;
    public static final int spline = 2131300299;
    public static final int split_action_bar = 2131300300;
    public static final int spread = 2131300301;
    public static final int spread_inside = 2131300302;
    public static final int square = 2131300303;
    /**
     * sr_grid_view, sr_list_view and sr_recycler_view take 2131300304 to 2131300306, and src_atop,
     * src_in and src_over continue straight on at 2131300307 to 2131300309. Six consecutive values
     * span two different prefixes, so a numeric range test cannot tell the two sets apart.
     */
    public static final int sr_grid_view = 2131300304;
    public static final int sr_list_view = 2131300305;
    public static final int sr_recycler_view = 2131300306;
    public static final int src_atop = 2131300307;
    public static final int src_in = 2131300308;
    public static final int src_over = 2131300309;
    public static final int srvBook = 2131300318;
    public static final int srvTestRecord = 2131300323;
    public static final int srvVideo = 2131300324;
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
    public static final int svContent = 2131300398;
    public static final int sweep = 2131300407;
    public static final int tabLayout = 2131300425;
    public static final int tabMode = 2131300426;
    /**
     * The tag_ names do not form one run. tag_accessibility_actions to
     * tag_accessibility_pane_title take 2131300434 to 2131300437, tag_screen_reader_focusable
     * jumps to 2131300440, and the last three begin at 2131300442.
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
     * The four test_ names hold the consecutive values 2131300465 to 2131300468, checkbox pair
     * first, then the radiobutton pair.
     */
    public static final int test_checkbox_android_button_tint = 2131300465;
    public static final int test_checkbox_app_button_tint = 2131300466;
    public static final int test_radiobutton_android_button_tint = 2131300467;
    public static final int test_radiobutton_app_button_tint = 2131300468;
    /**
     * text and text2 take 2131300470 and 2131300471. The camel-case names such as textMsg at
     * 2131300542 come before text_input_end_icon at 2131300634, since capitals sort before the
     * underscore.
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
    /**
     * text_input_end_icon and text_input_start_icon at 2131300634 and 2131300635 sort before the
     * textinput_ names at 2131300647 to 2131300652, because the underscore sorts before the letter
     * i. texture_view follows at 2131300653 because the letter i sorts before u.
     */
    public static final int text_input_end_icon = 2131300634;
    public static final int text_input_start_icon = 2131300635;
    public static final int textinput_counter = 2131300647;
    public static final int textinput_error = 2131300648;
    public static final int textinput_helper_text = 2131300649;
    public static final int textinput_placeholder = 2131300650;
    public static final int textinput_prefix_text = 2131300651;
    public static final int textinput_suffix_text = 2131300652;
    public static final int texture_view = 2131300653;
    public static final int time = 2131300662;
    /**
     * title at 2131300670 is one of several similar names. title_tv is 2131300691, tvTitle is
     * 2131301068, mTvTitle is 2131299166 and tv_title is 2131302369, five unrelated numbers.
     */
    public static final int title = 2131300670;
    public static final int titleDividerNoCustom = 2131300673;
    public static final int title_template = 2131300687;
    public static final int title_tv = 2131300691;
    public static final int toolbar = 2131300700;
    /**
     * top at 2131300702 differs from TOP at 2131296289. topPanel and touch_outside continue at
     * 2131300704 and 2131300723.
     */
    public static final int top = 2131300702;
    public static final int topPanel = 2131300704;
    public static final int touch_outside = 2131300723;
    public static final int transition_current_scene = 2131300727;
    public static final int transition_layout_save = 2131300728;
    public static final int transition_position = 2131300729;
    public static final int transition_scene_layoutid_cache = 2131300730;
    public static final int transition_transform = 2131300731;
    public static final int translucent_view = 2131300732;
    public static final int triangle = 2131300733;
    /**
     * The tv camel-case names form the largest block, from tvAdd at 2131300737 to tvZh at
     * 2131301108. The tv_ names with underscores come only after tvZh.
     */
    public static final int tvAdd = 2131300737;
    public static final int tvAddBookWatchVideo = 2131300738;
    public static final int tvAddWordBook = 2131300742;
    public static final int tvAddedWordBook = 2131300744;
    public static final int tvAdjustPlan = 2131300745;
    public static final int tvAgain = 2131300746;
    public static final int tvAllCompleteShare = 2131300749;
    public static final int tvAutoStart = 2131300754;
    public static final int tvBeatRate = 2131300756;
    public static final int tvBookTitle = 2131300757;
    public static final int tvCancel = 2131300759;
    public static final int tvCancelMaster = 2131300760;
    public static final int tvChangeBook = 2131300763;
    public static final int tvChangePicture = 2131300767;
    public static final int tvChoosePublisher = 2131300772;
    public static final int tvChooseWrongPart = 2131300778;
    public static final int tvClockIn = 2131300782;
    public static final int tvComplete = 2131300786;
    public static final int tvCompleteDay = 2131300787;
    public static final int tvCompleteLearn = 2131300788;
    public static final int tvCompleteTag = 2131300791;
    public static final int tvCompleteTime = 2131300792;
    public static final int tvCompleteTimeValue = 2131300793;
    public static final int tvConfirmPlan = 2131300795;
    public static final int tvContinuePlay = 2131300799;
    public static final int tvCorrectCount = 2131300804;
    public static final int tvCorrectRate = 2131300805;
    public static final int tvCorrectRateCount = 2131300806;
    public static final int tvCorrectRateValue = 2131300807;
    /**
     * tvCount at 2131300808 is followed by tvCount1 to tvCount3 at 2131300809 to 2131300811, then
     * tvCountDown at 2131300812 and tvCountValue1 to tvCountValue3 at 2131300813 to 2131300815.
     * The digits sort before the capitals D and V, which produces this split.
     */
    public static final int tvCount = 2131300808;
    public static final int tvCount1 = 2131300809;
    public static final int tvCount2 = 2131300810;
    public static final int tvCount3 = 2131300811;
    public static final int tvCountDown = 2131300812;
    public static final int tvCountValue1 = 2131300813;
    public static final int tvCountValue2 = 2131300814;
    public static final int tvCountValue3 = 2131300815;
    public static final int tvCumulativeClockIn = 2131300820;
    public static final int tvCumulativeClockInCount = 2131300821;
    public static final int tvDailyTask = 2131300823;
    public static final int tvDailyWord = 2131300824;
    public static final int tvDay = 2131300825;
    public static final int tvEn = 2131300840;
    public static final int tvExample = 2131300842;
    public static final int tvFamiliar = 2131300848;
    public static final int tvGo = 2131300856;
    public static final int tvGoodJob = 2131300858;
    public static final int tvGreat = 2131300861;
    public static final int tvItemTitle = 2131300871;
    public static final int tvKeySentence = 2131300874;
    public static final int tvLearnCount = 2131300877;
    public static final int tvLearnCountCompleteTask = 2131300878;
    public static final int tvLearnPlanCreated = 2131300883;
    public static final int tvLearnRightNow = 2131300886;
    public static final int tvLearnVocabularyCount = 2131300891;
    public static final int tvLearnWord = 2131300892;
    public static final int tvLearnWordCount = 2131300893;
    public static final int tvLearning = 2131300894;
    public static final int tvLearningTag = 2131300895;
    public static final int tvMaster = 2131300899;
    public static final int tvMasterDegree = 2131300901;
    public static final int tvMasterDegreeTip = 2131300902;
    public static final int tvMasterVocabulary = 2131300903;
    public static final int tvMasterVocabularyCount = 2131300904;
    public static final int tvMastery = 2131300905;
    public static final int tvMessage = 2131300906;
    public static final int tvMyVoice = 2131300911;
    public static final int tvName = 2131300912;
    public static final int tvNeedMasterCount = 2131300913;
    public static final int tvNetworkTip = 2131300914;
    public static final int tvNewWord = 2131300916;
    public static final int tvNewWordComplete = 2131300917;
    public static final int tvNewWordCompleteCount = 2131300918;
    public static final int tvNewWordCount = 2131300919;
    public static final int tvNextWord = 2131300922;
    public static final int tvNickname = 2131300926;
    /**
     * tvNoBookDesc at 2131300927 precedes tvNoBookDesc1 to tvNoBookDesc4 at 2131300928 to
     * 2131300931. tvNoBookMsg and tvNoBookTitle then take 2131300932 and 2131300933, eight values
     * in a row across three name patterns.
     */
    public static final int tvNoBookDesc = 2131300927;
    public static final int tvNoBookDesc1 = 2131300928;
    public static final int tvNoBookDesc2 = 2131300929;
    public static final int tvNoBookDesc3 = 2131300930;
    public static final int tvNoBookDesc4 = 2131300931;
    public static final int tvNoBookMsg = 2131300932;
    public static final int tvNoBookTitle = 2131300933;
    public static final int tvNote = 2131300935;
    public static final int tvNowWrongQuestion = 2131300940;
    public static final int tvOption = 2131300943;
    public static final int tvOriginalVideo = 2131300945;
    public static final int tvPart = 2131300946;
    public static final int tvPhonetic = 2131300949;
    public static final int tvPracticeCount = 2131300958;
    public static final int tvProgress = 2131300963;
    public static final int tvQuestionTip = 2131300967;
    public static final int tvRecording = 2131300971;
    public static final int tvRememberNext = 2131300975;
    public static final int tvRemove = 2131300977;
    public static final int tvReportTag = 2131300980;
    public static final int tvReviewSetting = 2131300985;
    public static final int tvReviewSettingTitle = 2131300986;
    public static final int tvReviewWord = 2131300987;
    public static final int tvReviewWordComplete = 2131300988;
    public static final int tvReviewWordCompleteCount = 2131300989;
    public static final int tvReviewWordCount = 2131300990;
    public static final int tvSaveAlbum = 2131300994;
    public static final int tvScore = 2131300998;
    public static final int tvSeeScore = 2131300999;
    /**
     * The tvSentence names run from tvSentence at 2131301005 to tvSentenceTranslate at 2131301014.
     * There is a gap after the first, and then the suffixed names are consecutive from 2131301008.
     */
    public static final int tvSentence = 2131301005;
    public static final int tvSentenceMyVoice = 2131301008;
    public static final int tvSentenceRecording = 2131301009;
    public static final int tvSentenceScore = 2131301010;
    public static final int tvSentenceSeeScore = 2131301011;
    public static final int tvSentenceStandard = 2131301012;
    public static final int tvSentenceStopRecord = 2131301013;
    public static final int tvSentenceTranslate = 2131301014;
    public static final int tvShare = 2131301015;
    public static final int tvShareCircle = 2131301016;
    public static final int tvShareWechat = 2131301019;
    public static final int tvShowTranslate = 2131301020;
    public static final int tvSrtEn = 2131301024;
    public static final int tvSrtZh = 2131301028;
    public static final int tvStandard = 2131301030;
    public static final int tvStartLearn = 2131301031;
    public static final int tvStartTest = 2131301033;
    public static final int tvSubmit = 2131301035;
    public static final int tvSure = 2131301036;
    /**
     * tvTabLearning and tvTabMaster hold 2131301040 and 2131301041, while tvTabUnlearn skips to
     * 2131301043. A loop over tab ids must list them rather than count upward.
     */
    public static final int tvTabLearning = 2131301040;
    public static final int tvTabMaster = 2131301041;
    public static final int tvTabUnlearn = 2131301043;
    public static final int tvTargetVocabulary = 2131301045;
    public static final int tvTargetVocabularyValue = 2131301046;
    public static final int tvTestComplete = 2131301050;
    public static final int tvTestCount = 2131301051;
    public static final int tvTestCountCount = 2131301052;
    public static final int tvTestCountValue = 2131301053;
    public static final int tvTestDuration = 2131301054;
    public static final int tvTestDurationCount = 2131301055;
    public static final int tvTestDurationValue = 2131301056;
    public static final int tvTestQuestion = 2131301057;
    public static final int tvTestRange = 2131301058;
    public static final int tvTestTime = 2131301059;
    public static final int tvTestTitle = 2131301060;
    public static final int tvTestTypeTip = 2131301061;
    public static final int tvText = 2131301062;
    public static final int tvTime = 2131301064;
    public static final int tvTimeLimit = 2131301065;
    public static final int tvTip = 2131301067;
    public static final int tvTitle = 2131301068;
    public static final int tvTodayLearn = 2131301072;
    public static final int tvTodayReviewComplete = 2131301074;
    public static final int tvTodayReviewCount = 2131301075;
    public static final int tvTodayReviewVocabulary = 2131301076;
    public static final int tvTodayTaskComplete = 2131301077;
    public static final int tvTodayTaskTodayComplete = 2131301078;
    public static final int tvTools = 2131301079;
    public static final int tvTotal = 2131301080;
    public static final int tvTotalLearnDay = 2131301081;
    public static final int tvTotalLearnDayCount = 2131301082;
    public static final int tvTotalLearnTime = 2131301083;
    public static final int tvTotalLearnTimeCount = 2131301084;
    public static final int tvTranslate = 2131301086;
    public static final int tvType = 2131301087;
    public static final int tvUnKnow = 2131301088;
    public static final int tvUnKnowAnswer = 2131301089;
    public static final int tvVague = 2131301094;
    public static final int tvVideoTitle = 2131301097;
    public static final int tvVocabularyCount = 2131301098;
    public static final int tvWord = 2131301100;
    public static final int tvWordBook = 2131301101;
    public static final int tvWordCount = 2131301102;
    public static final int tvWordStopRecord = 2131301104;
    public static final int tvWordTest = 2131301105;
    public static final int tvWordTitle = 2131301106;
    public static final int tvWrongQuestion = 2131301107;
    public static final int tvZh = 2131301108;
    /**
     * The tv_ names start at tv_cancel, 2131301253, and run to tv_title_right at 2131302383.
     * tv_left at 2131301728, mTvLeft at 2131299113 and left at 2131298788 are three separate ids.
     */
    public static final int tv_cancel = 2131301253;
    public static final int tv_content = 2131301342;
    public static final int tv_left = 2131301728;
    public static final int tv_no_more = 2131301889;
    public static final int tv_not_open_yet = 2131301899;
    public static final int tv_open_right_now = 2131301928;
    public static final int tv_open_vip_tip = 2131301934;
    public static final int tv_progress = 2131302023;
    public static final int tv_record_touch = 2131302083;
    public static final int tv_right = 2131302114;
    public static final int tv_share_to = 2131302189;
    public static final int tv_single = 2131302208;
    public static final int tv_tab_title = 2131302305;
    public static final int tv_text = 2131302352;
    public static final int tv_title = 2131302369;
    public static final int tv_title_left = 2131302378;
    public static final int tv_title_right = 2131302383;
    public static final int unchecked = 2131302567;
    public static final int uniform = 2131302569;
    public static final int unlabeled = 2131302572;
    public static final int up = 2131302574;
    public static final int useLogo = 2131302582;
    /**
     * The video_ names from video_back at 2131302608 to video_whole_screen at 2131302628 skip
     * several values. video_right_action1 and video_right_action2 are the only adjacent numbered
     * pair, at 2131302621 and 2131302622.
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
    public static final int video_speed = 2131302623;
    public static final int video_title = 2131302625;
    public static final int video_total_time = 2131302626;
    public static final int video_whole_screen = 2131302628;
    /**
     * The view camel-case names run from viewAddBg at 2131302633 to viewWordTestBg at 2131302713.
     * view_bg at 2131302719 and view_line at 2131302794 follow as separate fields after the
     * underscore.
     */
    public static final int viewAddBg = 2131302633;
    public static final int viewBgBook = 2131302635;
    public static final int viewBgBottom = 2131302636;
    public static final int viewBgCount = 2131302638;
    public static final int viewBgLearn = 2131302641;
    public static final int viewBgList = 2131302643;
    public static final int viewBgNext = 2131302644;
    public static final int viewBgSubmit = 2131302646;
    public static final int viewBgTestCount = 2131302647;
    public static final int viewBgTestRange = 2131302648;
    public static final int viewBgVocabulary = 2131302651;
    public static final int viewBottomBar = 2131302653;
    public static final int viewChooseBg = 2131302658;
    public static final int viewIndicator = 2131302667;
    public static final int viewLine = 2131302671;
    public static final int viewLineLeft = 2131302679;
    public static final int viewLineReport = 2131302680;
    public static final int viewLineRight = 2131302681;
    public static final int viewLineVocabulary = 2131302682;
    public static final int viewMask = 2131302685;
    public static final int viewProgress = 2131302694;
    public static final int viewSpace = 2131302696;
    public static final int viewTime = 2131302697;
    public static final int viewTopBar = 2131302699;
    public static final int viewVideo = 2131302700;
    public static final int viewVideoExo = 2131302702;
    public static final int viewVideoMask = 2131302703;
    public static final int viewVideoSystem = 2131302704;
    public static final int viewWaterMark = 2131302708;
    public static final int viewWatermarkPoint = 2131302709;
    public static final int viewWordBookBg = 2131302711;
    public static final int viewWordLine = 2131302712;
    public static final int viewWordTestBg = 2131302713;
    public static final int view_bg = 2131302719;
    public static final int view_line = 2131302794;
    public static final int view_offset_helper = 2131302833;
    /**
     * The three view_tree_ names take 2131302880 to 2131302882 in a row: lifecycle owner, saved
     * state registry owner and view model store owner, in alphabetical order.
     */
    public static final int view_tree_lifecycle_owner = 2131302880;
    public static final int view_tree_saved_state_registry_owner = 2131302881;
    public static final int view_tree_view_model_store_owner = 2131302882;
    /**
     * visible at 2131302906 and visible_removing_fragment_view_tag at 2131302907 are adjacent only
     * because the longer name extends the shorter one.
     */
    public static final int visible = 2131302906;
    public static final int visible_removing_fragment_view_tag = 2131302907;
    public static final int vpBook = 2131302909;
    public static final int vpVocabulary = 2131302912;
    public static final int wait_bar = 2131302932;
    public static final int when_playing = 2131302950;
    public static final int withText = 2131302953;
    public static final int withinBounds = 2131302954;
    public static final int wordWaveView = 2131302955;
    /**
     * wrap, wrap_content and wrap_reverse hold 2131302962, 2131302963 and 2131302965. The hole at
     * 2131302964 shows once more that a shared prefix does not mean dense values.
     */
    public static final int wrap = 2131302962;
    public static final int wrap_content = 2131302963;
    public static final int wrap_reverse = 2131302965;
    /**
     * zero_corner_chip at 2131303399 and zoom at 2131303400 close the table after a large jump
     * from wrap_reverse. zoom holds the largest value here, and it still fits well inside the
     * positive int range.
     */
    public static final int zero_corner_chip = 2131303399;
    public static final int zoom = 2131303400;

    /**
     * Private and empty so code outside the class cannot create an instance. All access goes
     * through the static fields, and apart from reflection no object of this type is ever made.
     */
    private R$id() {
    }
}
