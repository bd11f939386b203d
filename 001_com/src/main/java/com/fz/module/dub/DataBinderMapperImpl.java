/*
 * Resolves data binding classes for this module's layouts. A layout resource ID is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, then the root view's tag
 * is checked against the expected "layout/<name>_0" string, and only then is the matching
 * BindingImpl constructed. getLayoutId runs the reverse direction, from tag string back to
 * resource ID, while convertBrIdToString maps BR field IDs to their names through the lazily built
 * InnerBrLookup table. collectDependencies lists the mappers of other libraries. Both
 * getDataBinder overloads and collectDependencies first offer the call to PatchProxy and return
 * its result when it reports the call as supported.
 */
package com.fz.module.dub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.databinding.ModuleDubActivityRankShowBindingImpl;
import com.fz.module.dub.databinding.ModuleDubActivityShowDetailBindingImpl;
import com.fz.module.dub.databinding.ModuleDubActivityTopicBindingImpl;
import com.fz.module.dub.databinding.ModuleDubFragmentRankShowBindingImpl;
import com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemCommentReplayBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemCommentTitleBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemMoreShowBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemRankShowBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemRankTimeBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowAdBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowCommentBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowHeadBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowReportBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowReportWordBindingImpl;
import com.fz.module.dub.databinding.ModuleDubItemShowVideoBindingImpl;
import com.fz.module.dub.databinding.ModuleDubViewShowVideoControlBindingImpl;
import com.fz.module.dub.databinding.ModuleDubViewTeachVideoControlBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout known here appears in three places that must stay in step: a LAYOUT_ constant with
 * its lookup entry, a case in getDataBinder, and a branch in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed to every PatchProxy.proxy call in this class, together with a number that differs per
   * method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Local layout numbers run from 1 to 21 with no gaps. All are positive because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
   * mapper does not know. A new layout takes the next free number.
   */
  private static final int LAYOUT_MODULEDUBACTIVITYRANKSHOW = 1;

  private static final int LAYOUT_MODULEDUBACTIVITYSHOWDETAIL = 2;

  private static final int LAYOUT_MODULEDUBACTIVITYTOPIC = 3;

  private static final int LAYOUT_MODULEDUBFRAGMENTRANKSHOW = 4;

  private static final int LAYOUT_MODULEDUBFRAGMENTSHOWCOMMENT = 5;

  private static final int LAYOUT_MODULEDUBITEMCOMMENTREPLAY = 6;

  private static final int LAYOUT_MODULEDUBITEMCOMMENTTITLE = 7;

  private static final int LAYOUT_MODULEDUBITEMMORESHOW = 8;

  private static final int LAYOUT_MODULEDUBITEMORIGINALVIDEOCOURSEINFO = 9;

  private static final int LAYOUT_MODULEDUBITEMORIGINALVIDEOGUESSYOULIKECOURSE = 10;

  private static final int LAYOUT_MODULEDUBITEMORIGINALVIDEORANKAVATAR = 11;

  private static final int LAYOUT_MODULEDUBITEMRANKSHOW = 12;

  private static final int LAYOUT_MODULEDUBITEMRANKTIME = 13;

  private static final int LAYOUT_MODULEDUBITEMSHOWAD = 14;

  private static final int LAYOUT_MODULEDUBITEMSHOWCOMMENT = 15;

  private static final int LAYOUT_MODULEDUBITEMSHOWHEAD = 16;

  private static final int LAYOUT_MODULEDUBITEMSHOWREPORT = 17;

  private static final int LAYOUT_MODULEDUBITEMSHOWREPORTWORD = 18;

  private static final int LAYOUT_MODULEDUBITEMSHOWVIDEO = 19;

  private static final int LAYOUT_MODULEDUBVIEWSHOWVIDEOCONTROL = 20;

  /**
   * The highest local number, 21, matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * below.
   */
  private static final int LAYOUT_MODULEDUBVIEWTEACHVIDEOCONTROL = 21;

  /**
   * Maps R.layout resource IDs, which are large values, to the compact local numbers above so that
   * getDataBinder can switch on them. The capacity of 21 equals the number of entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class is initialized. Each layout resource is registered exactly once,
    // and a second put for the same resource would silently replace its local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_activity_rank_show, LAYOUT_MODULEDUBACTIVITYRANKSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_activity_show_detail, LAYOUT_MODULEDUBACTIVITYSHOWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_activity_topic, LAYOUT_MODULEDUBACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_fragment_rank_show, LAYOUT_MODULEDUBFRAGMENTRANKSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_fragment_show_comment, LAYOUT_MODULEDUBFRAGMENTSHOWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_comment_replay, LAYOUT_MODULEDUBITEMCOMMENTREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_comment_title, LAYOUT_MODULEDUBITEMCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_more_show, LAYOUT_MODULEDUBITEMMORESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_original_video_course_info, LAYOUT_MODULEDUBITEMORIGINALVIDEOCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_original_video_guess_you_like_course, LAYOUT_MODULEDUBITEMORIGINALVIDEOGUESSYOULIKECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_original_video_rank_avatar, LAYOUT_MODULEDUBITEMORIGINALVIDEORANKAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_rank_show, LAYOUT_MODULEDUBITEMRANKSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_rank_time, LAYOUT_MODULEDUBITEMRANKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_ad, LAYOUT_MODULEDUBITEMSHOWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_comment, LAYOUT_MODULEDUBITEMSHOWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_head, LAYOUT_MODULEDUBITEMSHOWHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_report, LAYOUT_MODULEDUBITEMSHOWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_report_word, LAYOUT_MODULEDUBITEMSHOWREPORTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_item_show_video, LAYOUT_MODULEDUBITEMSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_view_show_video_control, LAYOUT_MODULEDUBVIEWSHOWVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_dub_view_teach_video_control, LAYOUT_MODULEDUBVIEWTEACHVIDEOCONTROL);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.module_dub_item_rank_time
   * the lookup yields 13, the tag must equal "layout/module_dub_item_rank_time_0", and a
   * ModuleDubItemRankTimeBindingImpl is returned. A resource ID not registered here yields 0, and
   * the method returns null to signal that this mapper does not know the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The arguments are boxed into an Object array alongside their parameter types; when
    // PatchProxy reports isSupported, its result is returned in place of the whole method body.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 3950, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding) patchProxyResult.result;
    }
    // An unregistered layout ID gives 0, which the next check treats as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout, a null tag is an error rather than a miss, so it throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEDUBACTIVITYRANKSHOW: {
          if("layout/module_dub_activity_rank_show_0".equals(tag)) {
            return new ModuleDubActivityRankShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_activity_rank_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBACTIVITYSHOWDETAIL: {
          if("layout/module_dub_activity_show_detail_0".equals(tag)) {
            return new ModuleDubActivityShowDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_activity_show_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBACTIVITYTOPIC: {
          if("layout/module_dub_activity_topic_0".equals(tag)) {
            return new ModuleDubActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBFRAGMENTRANKSHOW: {
          if("layout/module_dub_fragment_rank_show_0".equals(tag)) {
            return new ModuleDubFragmentRankShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_fragment_rank_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBFRAGMENTSHOWCOMMENT: {
          if("layout/module_dub_fragment_show_comment_0".equals(tag)) {
            return new ModuleDubFragmentShowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_fragment_show_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMCOMMENTREPLAY: {
          if("layout/module_dub_item_comment_replay_0".equals(tag)) {
            return new ModuleDubItemCommentReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_comment_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMCOMMENTTITLE: {
          if("layout/module_dub_item_comment_title_0".equals(tag)) {
            return new ModuleDubItemCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMMORESHOW: {
          if("layout/module_dub_item_more_show_0".equals(tag)) {
            return new ModuleDubItemMoreShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_more_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMORIGINALVIDEOCOURSEINFO: {
          if("layout/module_dub_item_original_video_course_info_0".equals(tag)) {
            return new ModuleDubItemOriginalVideoCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_original_video_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMORIGINALVIDEOGUESSYOULIKECOURSE: {
          if("layout/module_dub_item_original_video_guess_you_like_course_0".equals(tag)) {
            return new ModuleDubItemOriginalVideoGuessYouLikeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_original_video_guess_you_like_course is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMORIGINALVIDEORANKAVATAR: {
          if("layout/module_dub_item_original_video_rank_avatar_0".equals(tag)) {
            return new ModuleDubItemOriginalVideoRankAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_original_video_rank_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMRANKSHOW: {
          if("layout/module_dub_item_rank_show_0".equals(tag)) {
            return new ModuleDubItemRankShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_rank_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMRANKTIME: {
          if("layout/module_dub_item_rank_time_0".equals(tag)) {
            return new ModuleDubItemRankTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_rank_time is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWAD: {
          if("layout/module_dub_item_show_ad_0".equals(tag)) {
            return new ModuleDubItemShowAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWCOMMENT: {
          if("layout/module_dub_item_show_comment_0".equals(tag)) {
            return new ModuleDubItemShowCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWHEAD: {
          if("layout/module_dub_item_show_head_0".equals(tag)) {
            return new ModuleDubItemShowHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWREPORT: {
          if("layout/module_dub_item_show_report_0".equals(tag)) {
            return new ModuleDubItemShowReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWREPORTWORD: {
          if("layout/module_dub_item_show_report_word_0".equals(tag)) {
            return new ModuleDubItemShowReportWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_report_word is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBITEMSHOWVIDEO: {
          if("layout/module_dub_item_show_video_0".equals(tag)) {
            return new ModuleDubItemShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_item_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBVIEWSHOWVIDEOCONTROL: {
          if("layout/module_dub_view_show_video_control_0".equals(tag)) {
            return new ModuleDubViewShowVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_view_show_video_control is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDUBVIEWTEACHVIDEOCONTROL: {
          if("layout/module_dub_view_teach_video_control_0".equals(tag)) {
            return new ModuleDubViewTeachVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_dub_view_teach_video_control is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // local number either returns or throws inside its case.
    return null;
  }

  /**
   * Overload for bindings that span several root views. The switch below has no cases, so after
   * the patch check this method returns null for every input, except that a registered layout
   * whose first view has a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 3951, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (patchProxyResult.isSupported) {
      return (ViewDataBinding) patchProxyResult.result;
    }
    // A null or empty array returns early, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: tests each "_0" tag in turn and returns the
   * R.layout ID of the first match. Example: "layout/module_dub_item_show_ad_0" returns
   * R.layout.module_dub_item_show_ad. A null tag or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that tag.equals below cannot throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    if(tag.equals("layout/module_dub_activity_rank_show_0")) {
      return R.layout.module_dub_activity_rank_show;
    }
    if(tag.equals("layout/module_dub_activity_show_detail_0")) {
      return R.layout.module_dub_activity_show_detail;
    }
    if(tag.equals("layout/module_dub_activity_topic_0")) {
      return R.layout.module_dub_activity_topic;
    }
    if(tag.equals("layout/module_dub_fragment_rank_show_0")) {
      return R.layout.module_dub_fragment_rank_show;
    }
    if(tag.equals("layout/module_dub_fragment_show_comment_0")) {
      return R.layout.module_dub_fragment_show_comment;
    }
    if(tag.equals("layout/module_dub_item_comment_replay_0")) {
      return R.layout.module_dub_item_comment_replay;
    }
    if(tag.equals("layout/module_dub_item_comment_title_0")) {
      return R.layout.module_dub_item_comment_title;
    }
    if(tag.equals("layout/module_dub_item_more_show_0")) {
      return R.layout.module_dub_item_more_show;
    }
    if(tag.equals("layout/module_dub_item_original_video_course_info_0")) {
      return R.layout.module_dub_item_original_video_course_info;
    }
    if(tag.equals("layout/module_dub_item_original_video_guess_you_like_course_0")) {
      return R.layout.module_dub_item_original_video_guess_you_like_course;
    }
    if(tag.equals("layout/module_dub_item_original_video_rank_avatar_0")) {
      return R.layout.module_dub_item_original_video_rank_avatar;
    }
    if(tag.equals("layout/module_dub_item_rank_show_0")) {
      return R.layout.module_dub_item_rank_show;
    }
    if(tag.equals("layout/module_dub_item_rank_time_0")) {
      return R.layout.module_dub_item_rank_time;
    }
    if(tag.equals("layout/module_dub_item_show_ad_0")) {
      return R.layout.module_dub_item_show_ad;
    }
    if(tag.equals("layout/module_dub_item_show_comment_0")) {
      return R.layout.module_dub_item_show_comment;
    }
    if(tag.equals("layout/module_dub_item_show_head_0")) {
      return R.layout.module_dub_item_show_head;
    }
    if(tag.equals("layout/module_dub_item_show_report_0")) {
      return R.layout.module_dub_item_show_report;
    }
    if(tag.equals("layout/module_dub_item_show_report_word_0")) {
      return R.layout.module_dub_item_show_report_word;
    }
    if(tag.equals("layout/module_dub_item_show_video_0")) {
      return R.layout.module_dub_item_show_video;
    }
    if(tag.equals("layout/module_dub_view_show_video_control_0")) {
      return R.layout.module_dub_view_show_video_control;
    }
    if(tag.equals("layout/module_dub_view_teach_video_control_0")) {
      return R.layout.module_dub_view_teach_video_control;
    }
    // 0 is never a valid Android resource ID, so callers can read it as "not found".
    return 0;
  }

  /**
   * Returns the name of a BR field ID, for example "word" for BR.word. SparseArray.get returns
   * null for an ID not listed in InnerBrLookup. Unlike the other overrides here, this one has no
   * PatchProxy check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the mappers of the libraries this module depends on,
   * because this mapper resolves only the layouts registered above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3954, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List<DataBinderMapper>) patchProxyResult.result;
    }
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fully qualified names are required because each of these classes shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means the JVM builds it on the first access to sKeys, that
   * is on the first convertBrIdToString call, rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 32 equals the number of entries in the static block. The keys are read from
     * BR constants rather than written as literals, so the names stay correct if those IDs are
     * renumbered.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // BR._all is the data binding ID used when all bindable properties change together.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.avatarOptions, "avatarOptions");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.commentClickListener, "commentClickListener");
      sKeys.put(BR.commentCount, "commentCount");
      sKeys.put(BR.commentTitle, "commentTitle");
      sKeys.put(BR.course, "course");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.followed, "followed");
      sKeys.put(BR.imageOptions, "imageOptions");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.loaderOptions, "loaderOptions");
      sKeys.put(BR.moreShow, "moreShow");
      sKeys.put(BR.observableFlag, "observableFlag");
      sKeys.put(BR.options, "options");
      sKeys.put(BR.playing, "playing");
      sKeys.put(BR.praised, "praised");
      sKeys.put(BR.praisedCount, "praisedCount");
      sKeys.put(BR.rank, "rank");
      sKeys.put(BR.rankShow, "rankShow");
      sKeys.put(BR.rankShowData, "rankShowData");
      sKeys.put(BR.rankTime, "rankTime");
      sKeys.put(BR.replay, "replay");
      sKeys.put(BR.report, "report");
      sKeys.put(BR.showAd, "showAd");
      sKeys.put(BR.showComment, "showComment");
      sKeys.put(BR.showDetail, "showDetail");
      sKeys.put(BR.showDim, "showDim");
      sKeys.put(BR.showNotWifi, "showNotWifi");
      sKeys.put(BR.videoData, "videoData");
      sKeys.put(BR.viewModel, "viewModel");
      // The entries run in alphabetical order of name. A bindable variable without a put here
      // makes convertBrIdToString return null for its ID.
      sKeys.put(BR.word, "word");
    }
  }
}
