/*
 * Maps this module's data-bound layout resource ids to their binding classes, and maps them back
 * again. A layout id from R.layout is first turned into a small local number through a static
 * lookup table. getDataBinder then checks the root view's tag and builds the matching binding
 * object, sending the local numbers to one of two helper switches. getLayoutId walks the same tag
 * strings in the other direction, convertBrIdToString turns a BR field id into its name, and
 * collectDependencies returns the mappers of other libraries. Both getDataBinder overloads,
 * collectDependencies and the two helpers first ask PatchProxy for a replacement result and return
 * it when one is supported.
 */
package com.prilavex.peiyin;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.databinding.ActivityDubBindingImpl;
import com.prilavex.peiyin.databinding.ActivityDubGuideBindingImpl;
import com.prilavex.peiyin.databinding.ActivityHomeHotRankBindingImpl;
import com.prilavex.peiyin.databinding.ActivityHomeMustRankBindingImpl;
import com.prilavex.peiyin.databinding.ActivityLearingAblumListBindingImpl;
import com.prilavex.peiyin.databinding.ActivityPrivateMsgControlBindingImpl;
import com.prilavex.peiyin.databinding.ActivitySignAlbumCompleteShareBindingImpl;
import com.prilavex.peiyin.databinding.DialogBottomChooseGradeBindingImpl;
import com.prilavex.peiyin.databinding.DialogDownloadConsumeBindingImpl;
import com.prilavex.peiyin.databinding.DialogDubModeSettingBindingImpl;
import com.prilavex.peiyin.databinding.DialogDubModeSettingNewBindingImpl;
import com.prilavex.peiyin.databinding.DialogDubbingScoreTipBindingImpl;
import com.prilavex.peiyin.databinding.DialogForbiddenTimeBindingImpl;
import com.prilavex.peiyin.databinding.DialogNewChooseRoleBindingImpl;
import com.prilavex.peiyin.databinding.DialogQuitDubBindingImpl;
import com.prilavex.peiyin.databinding.DialogSignAlbumCompleteBindingImpl;
import com.prilavex.peiyin.databinding.FragmentChooseSchoolBindingImpl;
import com.prilavex.peiyin.databinding.FragmentCommonPlanBottomSheetBindingImpl;
import com.prilavex.peiyin.databinding.FragmentDubCompleteBindingImpl;
import com.prilavex.peiyin.databinding.FragmentHomeHotBindingImpl;
import com.prilavex.peiyin.databinding.FragmentLearingAlbumListBindingImpl;
import com.prilavex.peiyin.databinding.FragmentMyCenterBindingImpl;
import com.prilavex.peiyin.databinding.FragmentNewFmCourseBindingImpl;
import com.prilavex.peiyin.databinding.FragmentNewWordsCompleteBindingImpl;
import com.prilavex.peiyin.databinding.FragmentRecycleDubBindingImpl;
import com.prilavex.peiyin.databinding.FragmentSquareBindingImpl;
import com.prilavex.peiyin.databinding.FragmentWordPlanBottomSheetBindingImpl;
import com.prilavex.peiyin.databinding.FzFragmentDubbingBindingImpl;
import com.prilavex.peiyin.databinding.FzFragmentShowDubWrapperBindingImpl;
import com.prilavex.peiyin.databinding.FzHasbeenMedalVhBindingImpl;
import com.prilavex.peiyin.databinding.FzItemDubSrtBindingImpl;
import com.prilavex.peiyin.databinding.FzItemDubbingBindingImpl;
import com.prilavex.peiyin.databinding.FzItemNewMultiFmAudioBindingImpl;
import com.prilavex.peiyin.databinding.FzItemNewSingelFmAudioBindingImpl;
import com.prilavex.peiyin.databinding.FzItemNewSingelMoreFmBindingImpl;
import com.prilavex.peiyin.databinding.ItemBottomChooseGradeBindingImpl;
import com.prilavex.peiyin.databinding.ItemDubCompleteGuessYouLikeCourseBindingImpl;
import com.prilavex.peiyin.databinding.ItemDubGuideBindingImpl;
import com.prilavex.peiyin.databinding.ItemDubShowReportBindingImpl;
import com.prilavex.peiyin.databinding.ItemDubShowReportWordBindingImpl;
import com.prilavex.peiyin.databinding.ItemFmAudioSrtBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeCategoryBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeChooseSchoolBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeHotCourseBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeHotListItemBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeHotRankCourseBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeHotRankTimeBindingImpl;
import com.prilavex.peiyin.databinding.ItemHomeMustRankCourseBindingImpl;
import com.prilavex.peiyin.databinding.ItemLeanringAlbumListBindingImpl;
import com.prilavex.peiyin.databinding.ItemMoreShowBindingImpl;
import com.prilavex.peiyin.databinding.ItemMyCenterHeadBindingImpl;
import com.prilavex.peiyin.databinding.ItemMyCenterModuleBindingImpl;
import com.prilavex.peiyin.databinding.ItemMyCenterModuleItemBindingImpl;
import com.prilavex.peiyin.databinding.ItemNewWordsCompleteBindingImpl;
import com.prilavex.peiyin.databinding.ItemNotifyMessageBindingImpl;
import com.prilavex.peiyin.databinding.ItemRecycleDubBindingImpl;
import com.prilavex.peiyin.databinding.ItemShowAdBindingImpl;
import com.prilavex.peiyin.databinding.ItemShowCooperationBindingImpl;
import com.prilavex.peiyin.databinding.ItemShowIntroduceBindingImpl;
import com.prilavex.peiyin.databinding.ItemVideoCompleteRecommendBindingImpl;
import com.prilavex.peiyin.databinding.VhCommonGradientTextviewBindingImpl;
import com.prilavex.peiyin.databinding.VhPlanTitleBindingImpl;
import com.prilavex.peiyin.databinding.VhPlanWordListItemBindingImpl;
import com.prilavex.peiyin.databinding.VhPlanWordListMoreBindingImpl;
import com.prilavex.peiyin.databinding.VhVipPlusVipPowerItemBindingImpl;
import com.prilavex.peiyin.databinding.ViewDubVideoControlBindingImpl;
import com.prilavex.peiyin.databinding.ViewSignAlbumCompleteShareBindingImpl;
import com.prilavex.peiyin.databinding.ViewVideoControlBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression turns off the RestrictedApi check for this class, which extends and
 * overrides a base type from the data binding library. The class has no instance fields, and all
 * of its tables are static, so every instance behaves the same.
 */
@SuppressLint("RestrictedApi")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Every PatchProxy.proxy call in the class receives this field. It is public and static, and
   * nothing in this class assigns it, so any value it holds comes from outside and applies to all
   * instances at once.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The local ids run from 1 to 68 with no gaps and follow the alphabetical order of the layout
   * names. 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts". The split in getDataBinder also
   * depends on these values: ids 1 to 50 go to the first helper and ids 51 to 68 go to the second.
   */
  private static final int LAYOUT_ACTIVITYDUB = 1;

  private static final int LAYOUT_ACTIVITYDUBGUIDE = 2;

  private static final int LAYOUT_ACTIVITYHOMEHOTRANK = 3;

  private static final int LAYOUT_ACTIVITYHOMEMUSTRANK = 4;

  private static final int LAYOUT_ACTIVITYLEARINGABLUMLIST = 5;

  private static final int LAYOUT_ACTIVITYPRIVATEMSGCONTROL = 6;

  private static final int LAYOUT_ACTIVITYSIGNALBUMCOMPLETESHARE = 7;

  /**
   * The dialog layouts take ids 8 to 16. Each value only has to be unique, positive and covered by
   * a case in the helper for its block of 50.
   */
  private static final int LAYOUT_DIALOGBOTTOMCHOOSEGRADE = 8;

  private static final int LAYOUT_DIALOGDOWNLOADCONSUME = 9;

  private static final int LAYOUT_DIALOGDUBMODESETTING = 10;

  private static final int LAYOUT_DIALOGDUBMODESETTINGNEW = 11;

  private static final int LAYOUT_DIALOGDUBBINGSCORETIP = 12;

  private static final int LAYOUT_DIALOGFORBIDDENTIME = 13;

  private static final int LAYOUT_DIALOGNEWCHOOSEROLE = 14;

  private static final int LAYOUT_DIALOGQUITDUB = 15;

  private static final int LAYOUT_DIALOGSIGNALBUMCOMPLETE = 16;

  private static final int LAYOUT_FRAGMENTCHOOSESCHOOL = 17;

  private static final int LAYOUT_FRAGMENTCOMMONPLANBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTDUBCOMPLETE = 19;

  private static final int LAYOUT_FRAGMENTHOMEHOT = 20;

  private static final int LAYOUT_FRAGMENTLEARINGALBUMLIST = 21;

  private static final int LAYOUT_FRAGMENTMYCENTER = 22;

  private static final int LAYOUT_FRAGMENTNEWFMCOURSE = 23;

  private static final int LAYOUT_FRAGMENTNEWWORDSCOMPLETE = 24;

  private static final int LAYOUT_FRAGMENTRECYCLEDUB = 25;

  private static final int LAYOUT_FRAGMENTSQUARE = 26;

  private static final int LAYOUT_FRAGMENTWORDPLANBOTTOMSHEET = 27;

  /**
   * 28 is still in the first block of 50, because (28 - 1) / 50 is 0 in integer division, so its
   * case sits in createFirstGroupBinding.
   */
  private static final int LAYOUT_FZFRAGMENTDUBBING = 28;

  private static final int LAYOUT_FZFRAGMENTSHOWDUBWRAPPER = 29;

  private static final int LAYOUT_FZHASBEENMEDALVH = 30;

  private static final int LAYOUT_FZITEMDUBSRT = 31;

  private static final int LAYOUT_FZITEMDUBBING = 32;

  private static final int LAYOUT_FZITEMNEWMULTIFMAUDIO = 33;

  private static final int LAYOUT_FZITEMNEWSINGELFMAUDIO = 34;

  private static final int LAYOUT_FZITEMNEWSINGELMOREFM = 35;

  private static final int LAYOUT_ITEMBOTTOMCHOOSEGRADE = 36;

  private static final int LAYOUT_ITEMDUBCOMPLETEGUESSYOULIKECOURSE = 37;

  private static final int LAYOUT_ITEMDUBGUIDE = 38;

  private static final int LAYOUT_ITEMDUBSHOWREPORT = 39;

  private static final int LAYOUT_ITEMDUBSHOWREPORTWORD = 40;

  private static final int LAYOUT_ITEMFMAUDIOSRT = 41;

  private static final int LAYOUT_ITEMHOMECATEGORY = 42;

  private static final int LAYOUT_ITEMHOMECHOOSESCHOOL = 43;

  private static final int LAYOUT_ITEMHOMEHOTCOURSE = 44;

  private static final int LAYOUT_ITEMHOMEHOTLISTITEM = 45;

  private static final int LAYOUT_ITEMHOMEHOTRANKCOURSE = 46;

  private static final int LAYOUT_ITEMHOMEHOTRANKTIME = 47;

  private static final int LAYOUT_ITEMHOMEMUSTRANKCOURSE = 48;

  private static final int LAYOUT_ITEMLEANRINGALBUMLIST = 49;

  /**
   * 50 is the last id the first helper handles, because (50 - 1) / 50 is 0 in integer division.
   */
  private static final int LAYOUT_ITEMMORESHOW = 50;

  /**
   * 51 is the first id of the second group, because (51 - 1) / 50 is 1. Its case therefore lives
   * in createSecondGroupBinding, even though the layout comes straight after item_more_show in
   * name order.
   */
  private static final int LAYOUT_ITEMMYCENTERHEAD = 51;

  private static final int LAYOUT_ITEMMYCENTERMODULE = 52;

  private static final int LAYOUT_ITEMMYCENTERMODULEITEM = 53;

  private static final int LAYOUT_ITEMNEWWORDSCOMPLETE = 54;

  private static final int LAYOUT_ITEMNOTIFYMESSAGE = 55;

  private static final int LAYOUT_ITEMRECYCLEDUB = 56;

  private static final int LAYOUT_ITEMSHOWAD = 57;

  private static final int LAYOUT_ITEMSHOWCOOPERATION = 58;

  private static final int LAYOUT_ITEMSHOWINTRODUCE = 59;

  private static final int LAYOUT_ITEMVIDEOCOMPLETERECOMMEND = 60;

  private static final int LAYOUT_VHCOMMONGRADIENTTEXTVIEW = 61;

  private static final int LAYOUT_VHPLANTITLE = 62;

  private static final int LAYOUT_VHPLANWORDLISTITEM = 63;

  private static final int LAYOUT_VHPLANWORDLISTMORE = 64;

  private static final int LAYOUT_VHVIPPLUSVIPPOWERITEM = 65;

  private static final int LAYOUT_VIEWDUBVIDEOCONTROL = 66;

  private static final int LAYOUT_VIEWSIGNALBUMCOMPLETESHARE = 67;

  /**
   * 68 is the highest local id, equal to the capacity given to the lookup table, and it is the
   * last case in the second helper. A new id of 69 would still give (69 - 1) / 50 = 1 and belong
   * in the second helper.
   */
  private static final int LAYOUT_VIEWVIDEOCONTROL = 68;

  /**
   * The keys are R.layout resource ids and the values are the local ids above. The capacity of 68
   * equals the number of put calls in the static block, so the array does not grow while it is
   * filled. The capacity is only a starting size, and more entries would still fit. Outside the
   * static block the table is only read with get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any instance method reads it. A layout needs an entry here, a case in the right helper and a
    // branch in getLayoutId. Without the entry here, getDataBinder returns null for that layout.
    // Without the case, the helper returns null. Without the branch, getLayoutId returns 0 for its
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_dub, LAYOUT_ACTIVITYDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_dub_guide, LAYOUT_ACTIVITYDUBGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_home_hot_rank, LAYOUT_ACTIVITYHOMEHOTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_home_must_rank, LAYOUT_ACTIVITYHOMEMUSTRANK);
    // This resource name ends in an underscore, so its tag below has a double underscore before
    // the 0. Both names are matched exactly and must be kept as written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_learing_ablum_list_, LAYOUT_ACTIVITYLEARINGABLUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_private_msg_control, LAYOUT_ACTIVITYPRIVATEMSGCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.activity_sign_album_complete_share, LAYOUT_ACTIVITYSIGNALBUMCOMPLETESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_bottom_choose_grade, LAYOUT_DIALOGBOTTOMCHOOSEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_download_consume, LAYOUT_DIALOGDOWNLOADCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_dub_mode_setting, LAYOUT_DIALOGDUBMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_dub_mode_setting_new, LAYOUT_DIALOGDUBMODESETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_dubbing_score_tip, LAYOUT_DIALOGDUBBINGSCORETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_forbidden_time, LAYOUT_DIALOGFORBIDDENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_new_choose_role, LAYOUT_DIALOGNEWCHOOSEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_quit_dub, LAYOUT_DIALOGQUITDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.dialog_sign_album_complete, LAYOUT_DIALOGSIGNALBUMCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_choose_school, LAYOUT_FRAGMENTCHOOSESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_common_plan_bottom_sheet, LAYOUT_FRAGMENTCOMMONPLANBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_dub_complete, LAYOUT_FRAGMENTDUBCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_home_hot, LAYOUT_FRAGMENTHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_learing_album_list, LAYOUT_FRAGMENTLEARINGALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_my_center, LAYOUT_FRAGMENTMYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_new_fm_course, LAYOUT_FRAGMENTNEWFMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_new_words_complete, LAYOUT_FRAGMENTNEWWORDSCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_recycle_dub, LAYOUT_FRAGMENTRECYCLEDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fragment_word_plan_bottom_sheet, LAYOUT_FRAGMENTWORDPLANBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_fragment_dubbing, LAYOUT_FZFRAGMENTDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_fragment_show_dub_wrapper, LAYOUT_FZFRAGMENTSHOWDUBWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_hasbeen_medal_vh, LAYOUT_FZHASBEENMEDALVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_item_dub_srt, LAYOUT_FZITEMDUBSRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_item_dubbing, LAYOUT_FZITEMDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_item_new_multi_fm_audio, LAYOUT_FZITEMNEWMULTIFMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_item_new_singel_fm_audio, LAYOUT_FZITEMNEWSINGELFMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.fz_item_new_singel_more_fm, LAYOUT_FZITEMNEWSINGELMOREFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_bottom_choose_grade, LAYOUT_ITEMBOTTOMCHOOSEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_dub_complete_guess_you_like_course, LAYOUT_ITEMDUBCOMPLETEGUESSYOULIKECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_dub_guide, LAYOUT_ITEMDUBGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_dub_show_report, LAYOUT_ITEMDUBSHOWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_dub_show_report_word, LAYOUT_ITEMDUBSHOWREPORTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_fm_audio_srt, LAYOUT_ITEMFMAUDIOSRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_choose_school, LAYOUT_ITEMHOMECHOOSESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_hot_course, LAYOUT_ITEMHOMEHOTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_hot_list_item, LAYOUT_ITEMHOMEHOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_hot_rank_course, LAYOUT_ITEMHOMEHOTRANKCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_hot_rank_time, LAYOUT_ITEMHOMEHOTRANKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_home_must_rank_course, LAYOUT_ITEMHOMEMUSTRANKCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_leanring_album_list, LAYOUT_ITEMLEANRINGALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_more_show, LAYOUT_ITEMMORESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_my_center_head, LAYOUT_ITEMMYCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_my_center_module, LAYOUT_ITEMMYCENTERMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_my_center_module_item, LAYOUT_ITEMMYCENTERMODULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_new_words_complete, LAYOUT_ITEMNEWWORDSCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_notify_message, LAYOUT_ITEMNOTIFYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_recycle_dub, LAYOUT_ITEMRECYCLEDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_show_ad, LAYOUT_ITEMSHOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_show_cooperation, LAYOUT_ITEMSHOWCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_show_introduce, LAYOUT_ITEMSHOWINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.item_video_complete_recommend, LAYOUT_ITEMVIDEOCOMPLETERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.vh_common_gradient_textview, LAYOUT_VHCOMMONGRADIENTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.vh_plan_title, LAYOUT_VHPLANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.vh_plan_word_list_item, LAYOUT_VHPLANWORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.vh_plan_word_list_more, LAYOUT_VHPLANWORDLISTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.vh_vip_plus_vip_power_item, LAYOUT_VHVIPPLUSVIPPOWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.view_dub_video_control, LAYOUT_VIEWDUBVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.view_sign_album_complete_share, LAYOUT_VIEWSIGNALBUMCOMPLETESHARE);
    // This is the last entry, and it pairs the highest local id, 68, with view_video_control.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilavex.peiyin.R.layout.view_video_control, LAYOUT_VIEWVIDEOCONTROL);
  }

  /**
   * Builds the binding for local ids 1 to 50 and is called only from getDataBinder, after the tag
   * is known to be non-null. Each case compares the tag with the single string for its layout and
   * constructs that layout's binding class around the given component and view. Any other tag,
   * including one that is not a String at all, raises IllegalArgumentException with the received
   * value in the message. A view that does not match the requested layout id therefore fails at
   * once instead of producing null.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // PatchProxy.proxy receives the following, in order: the arguments boxed into an Object array,
    // with the int wrapped by new Integer; this instance; the shared redirect field; a false flag;
    // an integer constant that differs for each method in the class; the parameter types, with
    // Integer.TYPE standing for the primitive int; and the return type.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(localizedLayoutId), tag}, this, changeQuickRedirect, false, 18383, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    // When the proxy result reports isSupported, its result is cast to ViewDataBinding and
    // returned, and none of the switch below runs.
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    switch(localizedLayoutId) {
      // Example: R.layout.activity_dub maps to local id 1, and (1 - 1) / 50 is 0, so this case
      // runs. A view tagged "layout/activity_dub_0" gets an ActivityDubBindingImpl. A view with
      // any other tag reaches the throw two lines down. The literal is on the left of equals, so a
      // tag of any type can be compared.
      case  LAYOUT_ACTIVITYDUB: {
        if ("layout/activity_dub_0".equals(tag)) {
          return new ActivityDubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBGUIDE: {
        if ("layout/activity_dub_guide_0".equals(tag)) {
          return new ActivityDubGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dub_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEHOTRANK: {
        if ("layout/activity_home_hot_rank_0".equals(tag)) {
          return new ActivityHomeHotRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_hot_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEMUSTRANK: {
        if ("layout/activity_home_must_rank_0".equals(tag)) {
          return new ActivityHomeMustRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_must_rank is invalid. Received: " + tag);
      }
      // The tag compared here has two underscores before the 0, because the layout name itself
      // ends in one.
      case  LAYOUT_ACTIVITYLEARINGABLUMLIST: {
        if ("layout/activity_learing_ablum_list__0".equals(tag)) {
          return new ActivityLearingAblumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learing_ablum_list_ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATEMSGCONTROL: {
        if ("layout/activity_private_msg_control_0".equals(tag)) {
          return new ActivityPrivateMsgControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_msg_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNALBUMCOMPLETESHARE: {
        if ("layout/activity_sign_album_complete_share_0".equals(tag)) {
          return new ActivitySignAlbumCompleteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_album_complete_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOOSEGRADE: {
        if ("layout/dialog_bottom_choose_grade_0".equals(tag)) {
          return new DialogBottomChooseGradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choose_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADCONSUME: {
        if ("layout/dialog_download_consume_0".equals(tag)) {
          return new DialogDownloadConsumeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_consume is invalid. Received: " + tag);
      }
      // This layout and the one in the next case differ only by the _new suffix. Each has its own
      // local id, tag string and binding class, and the exact string comparison means a view
      // inflated from one is not accepted as the other.
      case  LAYOUT_DIALOGDUBMODESETTING: {
        if ("layout/dialog_dub_mode_setting_0".equals(tag)) {
          return new DialogDubModeSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dub_mode_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDUBMODESETTINGNEW: {
        if ("layout/dialog_dub_mode_setting_new_0".equals(tag)) {
          return new DialogDubModeSettingNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dub_mode_setting_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDUBBINGSCORETIP: {
        if ("layout/dialog_dubbing_score_tip_0".equals(tag)) {
          return new DialogDubbingScoreTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dubbing_score_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORBIDDENTIME: {
        if ("layout/dialog_forbidden_time_0".equals(tag)) {
          return new DialogForbiddenTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forbidden_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCHOOSEROLE: {
        if ("layout/dialog_new_choose_role_0".equals(tag)) {
          return new DialogNewChooseRoleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_choose_role is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUITDUB: {
        if ("layout/dialog_quit_dub_0".equals(tag)) {
          return new DialogQuitDubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quit_dub is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNALBUMCOMPLETE: {
        if ("layout/dialog_sign_album_complete_0".equals(tag)) {
          return new DialogSignAlbumCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_album_complete is invalid. Received: " + tag);
      }
      // The switch chooses the case by local id alone. The tag comparison then confirms that the
      // view really was inflated from that layout before a binding class is built around it.
      case  LAYOUT_FRAGMENTCHOOSESCHOOL: {
        if ("layout/fragment_choose_school_0".equals(tag)) {
          return new FragmentChooseSchoolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_school is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPLANBOTTOMSHEET: {
        if ("layout/fragment_common_plan_bottom_sheet_0".equals(tag)) {
          return new FragmentCommonPlanBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_plan_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUBCOMPLETE: {
        if ("layout/fragment_dub_complete_0".equals(tag)) {
          return new FragmentDubCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dub_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEHOT: {
        if ("layout/fragment_home_hot_0".equals(tag)) {
          return new FragmentHomeHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARINGALBUMLIST: {
        if ("layout/fragment_learing_album_list_0".equals(tag)) {
          return new FragmentLearingAlbumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learing_album_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCENTER: {
        if ("layout/fragment_my_center_0".equals(tag)) {
          return new FragmentMyCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFMCOURSE: {
        if ("layout/fragment_new_fm_course_0".equals(tag)) {
          return new FragmentNewFmCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_fm_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWWORDSCOMPLETE: {
        if ("layout/fragment_new_words_complete_0".equals(tag)) {
          return new FragmentNewWordsCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_words_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLEDUB: {
        if ("layout/fragment_recycle_dub_0".equals(tag)) {
          return new FragmentRecycleDubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_dub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSQUARE: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORDPLANBOTTOMSHEET: {
        if ("layout/fragment_word_plan_bottom_sheet_0".equals(tag)) {
          return new FragmentWordPlanBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_plan_bottom_sheet is invalid. Received: " + tag);
      }
      // The fz_ layouts follow the same pattern as the rest: one exact tag string, one binding
      // class, and an IllegalArgumentException for anything else.
      case  LAYOUT_FZFRAGMENTDUBBING: {
        if ("layout/fz_fragment_dubbing_0".equals(tag)) {
          return new FzFragmentDubbingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_fragment_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_FZFRAGMENTSHOWDUBWRAPPER: {
        if ("layout/fz_fragment_show_dub_wrapper_0".equals(tag)) {
          return new FzFragmentShowDubWrapperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_fragment_show_dub_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_FZHASBEENMEDALVH: {
        if ("layout/fz_hasbeen_medal_vh_0".equals(tag)) {
          return new FzHasbeenMedalVhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_hasbeen_medal_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_FZITEMDUBSRT: {
        if ("layout/fz_item_dub_srt_0".equals(tag)) {
          return new FzItemDubSrtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_item_dub_srt is invalid. Received: " + tag);
      }
      case  LAYOUT_FZITEMDUBBING: {
        if ("layout/fz_item_dubbing_0".equals(tag)) {
          return new FzItemDubbingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_item_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_FZITEMNEWMULTIFMAUDIO: {
        if ("layout/fz_item_new_multi_fm_audio_0".equals(tag)) {
          return new FzItemNewMultiFmAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_item_new_multi_fm_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FZITEMNEWSINGELFMAUDIO: {
        if ("layout/fz_item_new_singel_fm_audio_0".equals(tag)) {
          return new FzItemNewSingelFmAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_item_new_singel_fm_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FZITEMNEWSINGELMOREFM: {
        if ("layout/fz_item_new_singel_more_fm_0".equals(tag)) {
          return new FzItemNewSingelMoreFmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fz_item_new_singel_more_fm is invalid. Received: " + tag);
      }
      // This item layout and dialog_bottom_choose_grade share most of a name but have separate
      // local ids, 36 and 8, and separate tags, so neither case accepts the other's view.
      case  LAYOUT_ITEMBOTTOMCHOOSEGRADE: {
        if ("layout/item_bottom_choose_grade_0".equals(tag)) {
          return new ItemBottomChooseGradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_choose_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBCOMPLETEGUESSYOULIKECOURSE: {
        if ("layout/item_dub_complete_guess_you_like_course_0".equals(tag)) {
          return new ItemDubCompleteGuessYouLikeCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dub_complete_guess_you_like_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBGUIDE: {
        if ("layout/item_dub_guide_0".equals(tag)) {
          return new ItemDubGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dub_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBSHOWREPORT: {
        if ("layout/item_dub_show_report_0".equals(tag)) {
          return new ItemDubShowReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dub_show_report is invalid. Received: " + tag);
      }
      // This tag starts with the one for item_dub_show_report. equals compares whole strings, not
      // prefixes, so each layout still accepts only its own tag.
      case  LAYOUT_ITEMDUBSHOWREPORTWORD: {
        if ("layout/item_dub_show_report_word_0".equals(tag)) {
          return new ItemDubShowReportWordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dub_show_report_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFMAUDIOSRT: {
        if ("layout/item_fm_audio_srt_0".equals(tag)) {
          return new ItemFmAudioSrtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_audio_srt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATEGORY: {
        if ("layout/item_home_category_0".equals(tag)) {
          return new ItemHomeCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHOOSESCHOOL: {
        if ("layout/item_home_choose_school_0".equals(tag)) {
          return new ItemHomeChooseSchoolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_choose_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOTCOURSE: {
        if ("layout/item_home_hot_course_0".equals(tag)) {
          return new ItemHomeHotCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOTLISTITEM: {
        if ("layout/item_home_hot_list_item_0".equals(tag)) {
          return new ItemHomeHotListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOTRANKCOURSE: {
        if ("layout/item_home_hot_rank_course_0".equals(tag)) {
          return new ItemHomeHotRankCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_rank_course is invalid. Received: " + tag);
      }
      // item_home_hot_rank_time and item_home_hot_rank_course differ only in their last word.
      // Because the comparison is exact, a rank_course view passed with the rank_time layout id is
      // rejected here rather than bound with the wrong class.
      case  LAYOUT_ITEMHOMEHOTRANKTIME: {
        if ("layout/item_home_hot_rank_time_0".equals(tag)) {
          return new ItemHomeHotRankTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_rank_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMUSTRANKCOURSE: {
        if ("layout/item_home_must_rank_course_0".equals(tag)) {
          return new ItemHomeMustRankCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_must_rank_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEANRINGALBUMLIST: {
        if ("layout/item_leanring_album_list_0".equals(tag)) {
          return new ItemLeanringAlbumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_leanring_album_list is invalid. Received: " + tag);
      }
      // This is the last case in this helper, with local id 50. Every id above it is routed to
      // createSecondGroupBinding instead.
      case  LAYOUT_ITEMMORESHOW: {
        if ("layout/item_more_show_0".equals(tag)) {
          return new ItemMoreShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_more_show is invalid. Received: " + tag);
      }
    }
    // This null is reached only when the local id has no case above. getDataBinder sends only ids
    // 1 to 50 here, and each of them has a case, so null comes back only if the table and the
    // cases get out of step.
    return null;
  }

  /**
   * Follows the same contract as createFirstGroupBinding, for local ids 51 to 68. An exact tag
   * match builds the binding, any other tag throws IllegalArgumentException, and an id with no
   * case yields null.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Makes the same redirect check as the first helper, with its own integer constant and the
    // same parameter and return types.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(localizedLayoutId), tag}, this, changeQuickRedirect, false, 18384, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE, Object.class}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    switch(localizedLayoutId) {
      // Example: R.layout.item_my_center_head maps to 51. getDataBinder computes (51 - 1) / 50 = 1
      // and calls this helper, where a view tagged "layout/item_my_center_head_0" gets an
      // ItemMyCenterHeadBindingImpl.
      case  LAYOUT_ITEMMYCENTERHEAD: {
        if ("layout/item_my_center_head_0".equals(tag)) {
          return new ItemMyCenterHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_center_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCENTERMODULE: {
        if ("layout/item_my_center_module_0".equals(tag)) {
          return new ItemMyCenterModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_center_module is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCENTERMODULEITEM: {
        if ("layout/item_my_center_module_item_0".equals(tag)) {
          return new ItemMyCenterModuleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_center_module_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWWORDSCOMPLETE: {
        if ("layout/item_new_words_complete_0".equals(tag)) {
          return new ItemNewWordsCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_words_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFYMESSAGE: {
        if ("layout/item_notify_message_0".equals(tag)) {
          return new ItemNotifyMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notify_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEDUB: {
        if ("layout/item_recycle_dub_0".equals(tag)) {
          return new ItemRecycleDubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_dub is invalid. Received: " + tag);
      }
      // The item_show_ local ids, 57 to 59, are all above 50, so their cases belong here rather
      // than in the first helper.
      case  LAYOUT_ITEMSHOWAD: {
        if ("layout/item_show_ad_0".equals(tag)) {
          return new ItemShowAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_show_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCOOPERATION: {
        if ("layout/item_show_cooperation_0".equals(tag)) {
          return new ItemShowCooperationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_show_cooperation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWINTRODUCE: {
        if ("layout/item_show_introduce_0".equals(tag)) {
          return new ItemShowIntroduceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_show_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOMPLETERECOMMEND: {
        if ("layout/item_video_complete_recommend_0".equals(tag)) {
          return new ItemVideoCompleteRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_complete_recommend is invalid. Received: " + tag);
      }
      // The vh_ layouts take ids 61 to 65. (61 - 1) / 50 and (65 - 1) / 50 both give 1, which
      // keeps them in this helper.
      case  LAYOUT_VHCOMMONGRADIENTTEXTVIEW: {
        if ("layout/vh_common_gradient_textview_0".equals(tag)) {
          return new VhCommonGradientTextviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_common_gradient_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_VHPLANTITLE: {
        if ("layout/vh_plan_title_0".equals(tag)) {
          return new VhPlanTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_plan_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VHPLANWORDLISTITEM: {
        if ("layout/vh_plan_word_list_item_0".equals(tag)) {
          return new VhPlanWordListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_plan_word_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VHPLANWORDLISTMORE: {
        if ("layout/vh_plan_word_list_more_0".equals(tag)) {
          return new VhPlanWordListMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_plan_word_list_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VHVIPPLUSVIPPOWERITEM: {
        if ("layout/vh_vip_plus_vip_power_item_0".equals(tag)) {
          return new VhVipPlusVipPowerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_vip_plus_vip_power_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDUBVIDEOCONTROL: {
        if ("layout/view_dub_video_control_0".equals(tag)) {
          return new ViewDubVideoControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dub_video_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNALBUMCOMPLETESHARE: {
        if ("layout/view_sign_album_complete_share_0".equals(tag)) {
          return new ViewSignAlbumCompleteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_album_complete_share is invalid. Received: " + tag);
      }
      // Local id 68 is the last one in the table and the last case here.
      case  LAYOUT_VIEWVIDEOCONTROL: {
        if ("layout/view_video_control_0".equals(tag)) {
          return new ViewVideoControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_video_control is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only an id with no case here reaches this null. Every id from 51 to
    // 68 has a case, and getDataBinder never passes an id below 51 to this method.
    return null;
  }

  /**
   * Resolves a single root view. It translates the resource id, requires a tag, then picks a
   * helper by group. It returns null when the resource id is not in this module's table. It throws
   * RuntimeException when the view has no tag, and it throws IllegalArgumentException from a
   * helper when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {

    // This check comes before the table lookup, so a supported redirect result is returned even
    // for ids that are not in the table.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 18385, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // SparseIntArray.get returns 0 for a key that was never put, so any resource id outside this
    // module's 68 layouts yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids go further. For 0 the method returns null without reading the view's
    // tag, so a view with no tag causes no error when its layout is unknown.
    if(localizedLayoutId > 0) {
      // This root-view tag is what the helpers compare against the one expected string for the
      // layout.
      final Object tag = view.getTag();
      // A missing tag is rejected here before either helper runs, so both helpers can rely on a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the local ids into blocks of 50: 1 to 50 give 0, and 51 to 100
      // give 1. For example, 37 gives 36 / 50 = 0, and 66 gives 65 / 50 = 1. An id above 100 would
      // match neither case and fall through to null, but the highest id in the table is 68.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local ids 1 to 50.
        case 0:  {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100, of which only 51 to 68 exist.
        case 1:  {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id missing from the table, and for any group number without a case.
    return null;
  }

  /**
   * Handles layouts whose bindings span several root views. It makes the same redirect check and
   * requires a tag on the first view. After those checks it returns null on every path, so this
   * mapper never builds a binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {

    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 18386, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, giving 0 for ids not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the checks above ends here.
    return null;
  }

  /**
   * Lists the mappers of other library modules. Unless the redirect answers first, each call
   * builds a new ArrayList holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18389, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List<DataBinderMapper>) proxy.result;
    }
    // The capacity of 14 equals the number of add calls below, so the list fills without resizing.
    // The capacity is only a starting size, so a different number of entries still works.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first entry is the data binding library's own base-adapters mapper. Every entry is a
    // class named DataBinderMapperImpl in its own package, which is why each one is written with
    // its full package name rather than imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    result.add(new com.fz.module.common.pay.DataBinderMapperImpl());
    result.add(new com.fz.module.customlearn.DataBinderMapperImpl());
    result.add(new com.fz.module.dub.DataBinderMapperImpl());
    result.add(new com.fz.module.evaluation.DataBinderMapperImpl());
    result.add(new com.fz.module.lightlesson.DataBinderMapperImpl());
    result.add(new com.fz.module.minivideo.DataBinderMapperImpl());
    result.add(new com.fz.module.viparea.DataBinderMapperImpl());
    result.add(new com.fz.module.wordbook.DataBinderMapperImpl());
    result.add(new com.fz.ugc.DataBinderMapperImpl());
    // The list is mutable and belongs to this call alone, so a caller can change it without
    // affecting later calls.
    return result;
  }

  /**
   * Works in the reverse direction, turning a root-view tag into its R.layout id. Unlike the other
   * overrides, it makes no redirect check. It returns 0 for a null tag and for any tag not listed,
   * the same "not found" value the lookup table gives in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is checked first so that none of the tag.equals calls below is made on null.
    if (tag == null) {
      return 0;
    }
    // The tests run in sequence, one equals per layout, and stop at the first match. A tag at the
    // end of the list, such as view_video_control's, goes through all 68 comparisons. Each string
    // here must stay identical to the one in the helper switches for the two directions to agree.
    if(tag.equals("layout/activity_dub_0")) {
      return com.prilavex.peiyin.R.layout.activity_dub;
    }
    if(tag.equals("layout/activity_dub_guide_0")) {
      return com.prilavex.peiyin.R.layout.activity_dub_guide;
    }
    if(tag.equals("layout/activity_home_hot_rank_0")) {
      return com.prilavex.peiyin.R.layout.activity_home_hot_rank;
    }
    if(tag.equals("layout/activity_home_must_rank_0")) {
      return com.prilavex.peiyin.R.layout.activity_home_must_rank;
    }
    // This tag has the same double underscore as the one compared in createFirstGroupBinding.
    if(tag.equals("layout/activity_learing_ablum_list__0")) {
      return com.prilavex.peiyin.R.layout.activity_learing_ablum_list_;
    }
    if(tag.equals("layout/activity_private_msg_control_0")) {
      return com.prilavex.peiyin.R.layout.activity_private_msg_control;
    }
    if(tag.equals("layout/activity_sign_album_complete_share_0")) {
      return com.prilavex.peiyin.R.layout.activity_sign_album_complete_share;
    }
    if(tag.equals("layout/dialog_bottom_choose_grade_0")) {
      return com.prilavex.peiyin.R.layout.dialog_bottom_choose_grade;
    }
    if(tag.equals("layout/dialog_download_consume_0")) {
      return com.prilavex.peiyin.R.layout.dialog_download_consume;
    }
    if(tag.equals("layout/dialog_dub_mode_setting_0")) {
      return com.prilavex.peiyin.R.layout.dialog_dub_mode_setting;
    }
    if(tag.equals("layout/dialog_dub_mode_setting_new_0")) {
      return com.prilavex.peiyin.R.layout.dialog_dub_mode_setting_new;
    }
    if(tag.equals("layout/dialog_dubbing_score_tip_0")) {
      return com.prilavex.peiyin.R.layout.dialog_dubbing_score_tip;
    }
    if(tag.equals("layout/dialog_forbidden_time_0")) {
      return com.prilavex.peiyin.R.layout.dialog_forbidden_time;
    }
    if(tag.equals("layout/dialog_new_choose_role_0")) {
      return com.prilavex.peiyin.R.layout.dialog_new_choose_role;
    }
    if(tag.equals("layout/dialog_quit_dub_0")) {
      return com.prilavex.peiyin.R.layout.dialog_quit_dub;
    }
    if(tag.equals("layout/dialog_sign_album_complete_0")) {
      return com.prilavex.peiyin.R.layout.dialog_sign_album_complete;
    }
    if(tag.equals("layout/fragment_choose_school_0")) {
      return com.prilavex.peiyin.R.layout.fragment_choose_school;
    }
    if(tag.equals("layout/fragment_common_plan_bottom_sheet_0")) {
      return com.prilavex.peiyin.R.layout.fragment_common_plan_bottom_sheet;
    }
    if(tag.equals("layout/fragment_dub_complete_0")) {
      return com.prilavex.peiyin.R.layout.fragment_dub_complete;
    }
    if(tag.equals("layout/fragment_home_hot_0")) {
      return com.prilavex.peiyin.R.layout.fragment_home_hot;
    }
    if(tag.equals("layout/fragment_learing_album_list_0")) {
      return com.prilavex.peiyin.R.layout.fragment_learing_album_list;
    }
    if(tag.equals("layout/fragment_my_center_0")) {
      return com.prilavex.peiyin.R.layout.fragment_my_center;
    }
    if(tag.equals("layout/fragment_new_fm_course_0")) {
      return com.prilavex.peiyin.R.layout.fragment_new_fm_course;
    }
    if(tag.equals("layout/fragment_new_words_complete_0")) {
      return com.prilavex.peiyin.R.layout.fragment_new_words_complete;
    }
    if(tag.equals("layout/fragment_recycle_dub_0")) {
      return com.prilavex.peiyin.R.layout.fragment_recycle_dub;
    }
    if(tag.equals("layout/fragment_square_0")) {
      return com.prilavex.peiyin.R.layout.fragment_square;
    }
    if(tag.equals("layout/fragment_word_plan_bottom_sheet_0")) {
      return com.prilavex.peiyin.R.layout.fragment_word_plan_bottom_sheet;
    }
    if(tag.equals("layout/fz_fragment_dubbing_0")) {
      return com.prilavex.peiyin.R.layout.fz_fragment_dubbing;
    }
    if(tag.equals("layout/fz_fragment_show_dub_wrapper_0")) {
      return com.prilavex.peiyin.R.layout.fz_fragment_show_dub_wrapper;
    }
    if(tag.equals("layout/fz_hasbeen_medal_vh_0")) {
      return com.prilavex.peiyin.R.layout.fz_hasbeen_medal_vh;
    }
    if(tag.equals("layout/fz_item_dub_srt_0")) {
      return com.prilavex.peiyin.R.layout.fz_item_dub_srt;
    }
    if(tag.equals("layout/fz_item_dubbing_0")) {
      return com.prilavex.peiyin.R.layout.fz_item_dubbing;
    }
    if(tag.equals("layout/fz_item_new_multi_fm_audio_0")) {
      return com.prilavex.peiyin.R.layout.fz_item_new_multi_fm_audio;
    }
    if(tag.equals("layout/fz_item_new_singel_fm_audio_0")) {
      return com.prilavex.peiyin.R.layout.fz_item_new_singel_fm_audio;
    }
    if(tag.equals("layout/fz_item_new_singel_more_fm_0")) {
      return com.prilavex.peiyin.R.layout.fz_item_new_singel_more_fm;
    }
    if(tag.equals("layout/item_bottom_choose_grade_0")) {
      return com.prilavex.peiyin.R.layout.item_bottom_choose_grade;
    }
    if(tag.equals("layout/item_dub_complete_guess_you_like_course_0")) {
      return com.prilavex.peiyin.R.layout.item_dub_complete_guess_you_like_course;
    }
    if(tag.equals("layout/item_dub_guide_0")) {
      return com.prilavex.peiyin.R.layout.item_dub_guide;
    }
    if(tag.equals("layout/item_dub_show_report_0")) {
      return com.prilavex.peiyin.R.layout.item_dub_show_report;
    }
    if(tag.equals("layout/item_dub_show_report_word_0")) {
      return com.prilavex.peiyin.R.layout.item_dub_show_report_word;
    }
    if(tag.equals("layout/item_fm_audio_srt_0")) {
      return com.prilavex.peiyin.R.layout.item_fm_audio_srt;
    }
    if(tag.equals("layout/item_home_category_0")) {
      return com.prilavex.peiyin.R.layout.item_home_category;
    }
    if(tag.equals("layout/item_home_choose_school_0")) {
      return com.prilavex.peiyin.R.layout.item_home_choose_school;
    }
    if(tag.equals("layout/item_home_hot_course_0")) {
      return com.prilavex.peiyin.R.layout.item_home_hot_course;
    }
    if(tag.equals("layout/item_home_hot_list_item_0")) {
      return com.prilavex.peiyin.R.layout.item_home_hot_list_item;
    }
    if(tag.equals("layout/item_home_hot_rank_course_0")) {
      return com.prilavex.peiyin.R.layout.item_home_hot_rank_course;
    }
    if(tag.equals("layout/item_home_hot_rank_time_0")) {
      return com.prilavex.peiyin.R.layout.item_home_hot_rank_time;
    }
    if(tag.equals("layout/item_home_must_rank_course_0")) {
      return com.prilavex.peiyin.R.layout.item_home_must_rank_course;
    }
    if(tag.equals("layout/item_leanring_album_list_0")) {
      return com.prilavex.peiyin.R.layout.item_leanring_album_list;
    }
    // item_more_show is the layout with local id 50, but this method ignores local ids. It returns
    // the resource id straight from the tag, whichever helper handles the layout.
    if(tag.equals("layout/item_more_show_0")) {
      return com.prilavex.peiyin.R.layout.item_more_show;
    }
    if(tag.equals("layout/item_my_center_head_0")) {
      return com.prilavex.peiyin.R.layout.item_my_center_head;
    }
    if(tag.equals("layout/item_my_center_module_0")) {
      return com.prilavex.peiyin.R.layout.item_my_center_module;
    }
    if(tag.equals("layout/item_my_center_module_item_0")) {
      return com.prilavex.peiyin.R.layout.item_my_center_module_item;
    }
    if(tag.equals("layout/item_new_words_complete_0")) {
      return com.prilavex.peiyin.R.layout.item_new_words_complete;
    }
    if(tag.equals("layout/item_notify_message_0")) {
      return com.prilavex.peiyin.R.layout.item_notify_message;
    }
    if(tag.equals("layout/item_recycle_dub_0")) {
      return com.prilavex.peiyin.R.layout.item_recycle_dub;
    }
    if(tag.equals("layout/item_show_ad_0")) {
      return com.prilavex.peiyin.R.layout.item_show_ad;
    }
    if(tag.equals("layout/item_show_cooperation_0")) {
      return com.prilavex.peiyin.R.layout.item_show_cooperation;
    }
    if(tag.equals("layout/item_show_introduce_0")) {
      return com.prilavex.peiyin.R.layout.item_show_introduce;
    }
    if(tag.equals("layout/item_video_complete_recommend_0")) {
      return com.prilavex.peiyin.R.layout.item_video_complete_recommend;
    }
    if(tag.equals("layout/vh_common_gradient_textview_0")) {
      return com.prilavex.peiyin.R.layout.vh_common_gradient_textview;
    }
    if(tag.equals("layout/vh_plan_title_0")) {
      return com.prilavex.peiyin.R.layout.vh_plan_title;
    }
    if(tag.equals("layout/vh_plan_word_list_item_0")) {
      return com.prilavex.peiyin.R.layout.vh_plan_word_list_item;
    }
    if(tag.equals("layout/vh_plan_word_list_more_0")) {
      return com.prilavex.peiyin.R.layout.vh_plan_word_list_more;
    }
    if(tag.equals("layout/vh_vip_plus_vip_power_item_0")) {
      return com.prilavex.peiyin.R.layout.vh_vip_plus_vip_power_item;
    }
    if(tag.equals("layout/view_dub_video_control_0")) {
      return com.prilavex.peiyin.R.layout.view_dub_video_control;
    }
    if(tag.equals("layout/view_sign_album_complete_share_0")) {
      return com.prilavex.peiyin.R.layout.view_sign_album_complete_share;
    }
    if(tag.equals("layout/view_video_control_0")) {
      return com.prilavex.peiyin.R.layout.view_video_control;
    }
    // Returns 0 for any tag that names none of this module's layouts, including tags in the same
    // "layout/..._0" form for layouts this mapper does not list.
    return 0;
  }

  /**
   * Looks the BR id up in InnerBrLookup and returns its name. When the id is absent, it returns
   * null, which is what SparseArray.get gives for a missing key. Like getLayoutId, it makes no
   * redirect check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys is the first active use of the nested class, so its table is built only when a
    // name is first requested, not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The looked-up value is returned as it is, without a default or any conversion.
    return tmpVal;
  }

  /**
   * Holds the table from BR ids to names. Because the table is a static field of this nested
   * class, it is filled by the class's own static block on its first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 47 equals the number of put calls below. Each key is a BR id, and each value
     * is that BR field's name as text.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Each value is spelled exactly like its BR field, starting with _all, so the returned
      // string is the field name itself.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.advert, "advert");
      sKeys.put(BR.albumData, "albumData");
      sKeys.put(BR.albumEntity, "albumEntity");
      sKeys.put(BR.audioBean, "audioBean");
      sKeys.put(BR.avatarOptions, "avatarOptions");
      sKeys.put(BR.badge, "badge");
      sKeys.put(BR.badgeOptions, "badgeOptions");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.completeData, "completeData");
      sKeys.put(BR.course, "course");
      sKeys.put(BR.coverOptions, "coverOptions");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.dub, "dub");
      sKeys.put(BR.dubbingArt, "dubbingArt");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.groupVisible, "groupVisible");
      sKeys.put(BR.hintVisible, "hintVisible");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loaderOptions, "loaderOptions");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.module, "module");
      sKeys.put(BR.moreShow, "moreShow");
      sKeys.put(BR.myCenterHead, "myCenterHead");
      sKeys.put(BR.onClickListener, "onClickListener");
      sKeys.put(BR.options, "options");
      sKeys.put(BR.planEntity, "planEntity");
      sKeys.put(BR.qrCodeOptions, "qrCodeOptions");
      sKeys.put(BR.rank, "rank");
      sKeys.put(BR.rankTime, "rankTime");
      sKeys.put(BR.shareDesc, "shareDesc");
      sKeys.put(BR.shareTitle, "shareTitle");
      sKeys.put(BR.show, "show");
      sKeys.put(BR.srt, "srt");
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.taskStatus, "taskStatus");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.titleData, "titleData");
      sKeys.put(BR.userMedal, "userMedal");
      sKeys.put(BR.video, "video");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vipInfo, "vipInfo");
      sKeys.put(BR.wordItem, "wordItem");
      // This is the last entry. A new bindable name needs a put here. The capacity above is only a
      // starting size, so more than 47 entries still work, but the two numbers would no longer
      // match.
      sKeys.put(BR.wrapper, "wrapper");
    }
  }
}
