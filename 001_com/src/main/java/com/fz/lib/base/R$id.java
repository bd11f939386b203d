/*
 * Holds int identifiers that name views, tags and named options as resources, one public static
 * final field per name. Values of this kind are what the platform's View.findViewById and
 * View.setTag(int, Object) take as keys. Each initializer is a constant expression, so the number
 * is copied into every class that reads the field when that class is compiled, and a change here
 * reaches those callers only after they are rebuilt. All values share the high half 0x7f09 and
 * rise in the same order as the names sorted by character code. The class has no state and no
 * methods.
 */
package com.fz.lib.base;

public final class R$id {
  /**
   * action0 comes before action_bar because names sort by character code, and '0' (0x30) is lower
   * than '_' (0x5f); the values follow that same order, 0x7f090051 and then 0x7f090054.
   */
  public static final int action0 = 0x7f090051;

  /**
   * Like every field here this is a bare int, so an identifier from R$drawable passed where a view
   * identifier is expected still compiles and just names something else.
   */
  public static final int action_bar = 0x7f090054;

  public static final int action_bar_activity_content = 0x7f090055;

  public static final int action_bar_container = 0x7f090056;

  public static final int action_bar_root = 0x7f090058;

  public static final int action_bar_spinner = 0x7f090059;

  public static final int action_bar_subtitle = 0x7f09005a;

  public static final int action_bar_title = 0x7f09005b;

  public static final int action_container = 0x7f09005c;

  public static final int action_context_bar = 0x7f09005d;

  public static final int action_divider = 0x7f09005e;

  public static final int action_image = 0x7f09005f;

  /**
   * action_image is 0x7f09005f and action_menu_divider is 0x7f090061, so 0x7f090060 lies between
   * them with no field of this class on it; values cannot be stepped through by adding one.
   */
  public static final int action_menu_divider = 0x7f090061;

  public static final int action_menu_presenter = 0x7f090062;

  public static final int action_mode_bar = 0x7f090063;

  public static final int action_mode_bar_stub = 0x7f090064;

  public static final int action_mode_close_button = 0x7f090065;

  public static final int action_text = 0x7f090066;

  public static final int actions = 0x7f09006a;

  public static final int activity_chooser_view_content = 0x7f09006d;

  public static final int add = 0x7f090073;

  public static final int alertTitle = 0x7f090083;

  /**
   * Several fields here have names that are plain words, such as always, never, auto, ifRoom and
   * withText; in Java each is still only a distinct int and carries no boolean or enum meaning.
   */
  public static final int always = 0x7f09008b;

  public static final int async = 0x7f0900a0;

  public static final int auto = 0x7f0900ad;

  public static final int beginning = 0x7f0900c9;

  public static final int blocking = 0x7f0900d9;

  public static final int bottom = 0x7f0900db;

  public static final int buttonPanel = 0x7f090158;

  public static final int cancel_action = 0x7f090167;

  public static final int center = 0x7f090197;

  public static final int checkbox = 0x7f0901a7;

  public static final int chronometer = 0x7f0901b6;

  public static final int collapseActionView = 0x7f0901d2;

  public static final int container = 0x7f0901e9;

  public static final int content = 0x7f0901eb;

  public static final int contentPanel = 0x7f0901ec;

  public static final int coordinator = 0x7f0901fb;

  public static final int custom = 0x7f090212;

  public static final int customPanel = 0x7f090214;

  public static final int decor_content_parent = 0x7f090226;

  public static final int default_activity_button = 0x7f090227;

  public static final int design_bottom_sheet = 0x7f09023a;

  public static final int design_menu_item_action_area = 0x7f09023b;

  public static final int design_menu_item_action_area_stub = 0x7f09023c;

  public static final int design_menu_item_text = 0x7f09023d;

  public static final int design_navigation_view = 0x7f09023e;

  public static final int disableHome = 0x7f090253;

  public static final int edit_query = 0x7f090286;

  public static final int end = 0x7f09029b;

  public static final int end_padder = 0x7f09029c;

  public static final int expand_activities_button = 0x7f0902ed;

  public static final int expanded_menu = 0x7f0902ee;

  public static final int fill = 0x7f0902fb;

  public static final int filled = 0x7f0902fe;

  public static final int fixed = 0x7f090306;

  public static final int forever = 0x7f09032b;

  public static final int ghost_view = 0x7f090340;

  public static final int group_divider = 0x7f090389;

  /**
   * gv_share at 0x7f0903de sits far from the other share-related names because placement follows
   * name order alone.
   */
  public static final int gv_share = 0x7f0903de;

  public static final int home = 0x7f090402;

  public static final int homeAsUp = 0x7f090403;

  public static final int icon = 0x7f090424;

  public static final int icon_group = 0x7f09042a;

  public static final int ifRoom = 0x7f090434;

  public static final int image = 0x7f09043d;

  public static final int img = 0x7f09044c;

  /**
   * The img_ fields are spaced widely, 0x7f090587, 0x7f0905e9, 0x7f09065d and 0x7f090661, so no
   * two of them can be reached from each other by a fixed offset.
   */
  public static final int img_icon = 0x7f090587;

  public static final int img_point = 0x7f0905e9;

  public static final int img_title_left = 0x7f09065d;

  public static final int img_title_right = 0x7f090661;

  public static final int info = 0x7f09068c;

  public static final int italic = 0x7f0906a2;

  public static final int item_touch_helper_previous_elevation = 0x7f0906a7;

  public static final int labeled = 0x7f090764;

  public static final int largeLabel = 0x7f090765;

  public static final int layout_content = 0x7f090878;

  public static final int layout_root = 0x7f090957;

  public static final int left = 0x7f0909e4;

  /**
   * lib_ui_statusbar_view (0x7f0909ef) and statusbar_view (0x7f091016) are different numbers, so a
   * lookup by one never matches a view identified by the other; the same holds for
   * lib_ui_translucent_view and translucent_view.
   */
  public static final int lib_ui_statusbar_view = 0x7f0909ef;

  public static final int lib_ui_translucent_view = 0x7f0909f0;

  /**
   * line1, line2 and line3 are consecutive, 0x7f0909f4 to 0x7f0909f6, because their names differ
   * only in the last digit.
   */
  public static final int line1 = 0x7f0909f4;

  public static final int line2 = 0x7f0909f5;

  public static final int line3 = 0x7f0909f6;

  public static final int listMode = 0x7f090a16;

  public static final int list_item = 0x7f090a18;

  /**
   * The m-prefixed fields from mBtnCancel (0x7f090a84) to mTvTitle (0x7f090b5e) all sort before
   * masked (0x7f090b7f) because uppercase letters have lower character codes than lowercase ones.
   */
  public static final int mBtnCancel = 0x7f090a84;

  public static final int mBtnConfirm = 0x7f090a87;

  public static final int mBtnEmpty = 0x7f090a88;

  public static final int mDivider = 0x7f090a8e;

  public static final int mFragmentContainer = 0x7f090a9d;

  public static final int mImageLeft = 0x7f090aa7;

  public static final int mImageLeftTwo = 0x7f090aa8;

  /**
   * mImageMail and mImageMailPoint are adjacent at 0x7f090aa9 and 0x7f090aaa, while mImageRedPoint
   * jumps to 0x7f090ab8 because other names sort between them.
   */
  public static final int mImageMail = 0x7f090aa9;

  public static final int mImageMailPoint = 0x7f090aaa;

  public static final int mImageRedPoint = 0x7f090ab8;

  public static final int mImageRight = 0x7f090ab9;

  public static final int mLayoutBar = 0x7f090ace;

  public static final int mLayoutRoot = 0x7f090ae6;

  public static final int mMailLayout = 0x7f090af6;

  public static final int mSimpleToolbar = 0x7f090afd;

  public static final int mStatsBar = 0x7f090b00;

  public static final int mTvLeft = 0x7f090b29;

  public static final int mTvMailCount = 0x7f090b2a;

  public static final int mTvMessage = 0x7f090b2b;

  public static final int mTvRight = 0x7f090b3f;

  public static final int mTvTitle = 0x7f090b5e;

  public static final int masked = 0x7f090b7f;

  public static final int media_actions = 0x7f090b95;

  public static final int message = 0x7f090b9e;

  public static final int message_tv = 0x7f090bb9;

  public static final int middle = 0x7f090bc1;

  public static final int mini = 0x7f090bc5;

  /**
   * mode_forever and mode_once are separate identifiers from forever at 0x7f09032b, so code
   * matching on one of them will not match the others.
   */
  public static final int mode_forever = 0x7f090bc8;

  public static final int mode_once = 0x7f090bc9;

  public static final int mtrl_child_content_container = 0x7f090c17;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090c18;

  public static final int multiply = 0x7f090c25;

  public static final int navigation_header_container = 0x7f090c33;

  public static final int never = 0x7f090c3a;

  public static final int none = 0x7f090c4f;

  public static final int normal = 0x7f090c50;

  public static final int notification_background = 0x7f090c56;

  public static final int notification_main_column = 0x7f090c57;

  public static final int notification_main_column_container = 0x7f090c58;

  public static final int outline = 0x7f090c90;

  public static final int parallax = 0x7f090c98;

  public static final int parentPanel = 0x7f090c9a;

  public static final int parent_matrix = 0x7f090c9c;

  /**
   * pb_loading, progress_bar, progress_circular and progress_horizontal are four distinct values;
   * none is an alias of another.
   */
  public static final int pb_loading = 0x7f090cc9;

  public static final int pin = 0x7f090cf8;

  public static final int progress_bar = 0x7f090d2f;

  public static final int progress_circular = 0x7f090d31;

  public static final int progress_horizontal = 0x7f090d34;

  public static final int radio = 0x7f090d79;

  public static final int right = 0x7f090df9;

  public static final int right_icon = 0x7f090dfc;

  public static final int right_side = 0x7f090dfd;

  public static final int save_non_transition_alpha = 0x7f090ee6;

  public static final int screen = 0x7f090f04;

  /**
   * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable run 0x7f090f08 to 0x7f090f0a
   * and then 0x7f090f0e, ordered by 'I' then 'V' then 'a' in character code.
   */
  public static final int scrollIndicatorDown = 0x7f090f08;

  public static final int scrollIndicatorUp = 0x7f090f09;

  public static final int scrollView = 0x7f090f0a;

  public static final int scrollable = 0x7f090f0e;

  public static final int search_badge = 0x7f090f11;

  public static final int search_bar = 0x7f090f12;

  public static final int search_button = 0x7f090f16;

  public static final int search_close_btn = 0x7f090f18;

  public static final int search_edit_frame = 0x7f090f1b;

  public static final int search_go_btn = 0x7f090f1d;

  public static final int search_mag_icon = 0x7f090f23;

  public static final int search_plate = 0x7f090f27;

  public static final int search_src_text = 0x7f090f28;

  public static final int search_voice_btn = 0x7f090f2b;

  public static final int select_dialog_listview = 0x7f090f35;

  public static final int selected = 0x7f090f37;

  public static final int shortcut = 0x7f090f73;

  public static final int showCustom = 0x7f090f76;

  public static final int showHome = 0x7f090f77;

  public static final int showTitle = 0x7f090f79;

  public static final int simple = 0x7f090f89;

  public static final int smallLabel = 0x7f090f98;

  public static final int snackbar_action = 0x7f090f99;

  public static final int snackbar_text = 0x7f090f9a;

  public static final int spacer = 0x7f090fc2;

  public static final int split_action_bar = 0x7f090fcc;

  /**
   * The three sr_ fields take 0x7f090fd0 to 0x7f090fd2 and the three src_ fields carry the run on
   * to 0x7f090fd5, since "sr_" sorts before "src".
   */
  public static final int sr_grid_view = 0x7f090fd0;

  public static final int sr_list_view = 0x7f090fd1;

  public static final int sr_recycler_view = 0x7f090fd2;

  public static final int src_atop = 0x7f090fd3;

  public static final int src_in = 0x7f090fd4;

  public static final int src_over = 0x7f090fd5;

  public static final int start = 0x7f091005;

  public static final int status_bar_latest_event_content = 0x7f091015;

  public static final int statusbar_view = 0x7f091016;

  public static final int stretch = 0x7f09101c;

  public static final int submenuarrow = 0x7f091021;

  public static final int submit_area = 0x7f091023;

  public static final int tabMode = 0x7f09104a;

  /**
   * The tag_ values are usable as keys for View.setTag(int, Object), which the platform rejects
   * for keys that are not resource identifiers; each is a different key, so tags stored under one
   * are not visible under another.
   */
  public static final int tag_transition_group = 0x7f09105a;

  public static final int tag_unhandled_key_event_manager = 0x7f09105b;

  public static final int tag_unhandled_key_listeners = 0x7f09105c;

  /**
   * text, text2, textSpacerNoButtons and textinput_counter keep character-code order: '2' comes
   * before 'S', and 'S' before 'i'.
   */
  public static final int text = 0x7f091076;

  public static final int text2 = 0x7f091077;

  public static final int textSpacerNoButtons = 0x7f0910ea;

  public static final int textSpacerNoTitle = 0x7f0910eb;

  public static final int textinput_counter = 0x7f091127;

  public static final int textinput_error = 0x7f091128;

  public static final int textinput_helper_text = 0x7f091129;

  public static final int time = 0x7f091136;

  public static final int title = 0x7f09113e;

  public static final int titleDividerNoCustom = 0x7f091141;

  public static final int title_template = 0x7f09114f;

  /**
   * title_tv (0x7f091153) and tv_title (0x7f0917e1) are unrelated numbers despite the similar
   * words.
   */
  public static final int title_tv = 0x7f091153;

  public static final int toolbar = 0x7f09115c;

  public static final int top = 0x7f09115e;

  public static final int topPanel = 0x7f091160;

  public static final int touch_outside = 0x7f091173;

  /**
   * The five transition_ fields take 0x7f091177 to 0x7f09117b, and translucent_view continues the
   * run at 0x7f09117c.
   */
  public static final int transition_current_scene = 0x7f091177;

  public static final int transition_layout_save = 0x7f091178;

  public static final int transition_position = 0x7f091179;

  public static final int transition_scene_layoutid_cache = 0x7f09117a;

  public static final int transition_transform = 0x7f09117b;

  public static final int translucent_view = 0x7f09117c;

  /**
   * The tv_ fields show large gaps, from 0x7f091385 to 0x7f091601 and then to 0x7f0917d0, with no
   * field of this class on the values between.
   */
  public static final int tv_cancel = 0x7f091385;

  public static final int tv_no_more = 0x7f091601;

  public static final int tv_text = 0x7f0917d0;

  public static final int tv_title = 0x7f0917e1;

  public static final int tv_title_left = 0x7f0917ea;

  public static final int tv_title_right = 0x7f0917ef;

  public static final int uniform = 0x7f0918a9;

  public static final int unlabeled = 0x7f0918ac;

  public static final int up = 0x7f0918ae;

  public static final int useLogo = 0x7f0918b6;

  public static final int view_offset_helper = 0x7f0919b1;

  public static final int visible = 0x7f0919fa;

  public static final int wait_bar = 0x7f091a14;

  public static final int withText = 0x7f091a29;

  /**
   * wrap_content holds 0x7f091a33, the highest value in this class.
   */
  public static final int wrap_content = 0x7f091a33;

  /**
   * This is the only constructor and it is private, so together with the final class no instance
   * or subclass can exist and the fields are only read statically.
   */
  private R$id() {
  }
}
