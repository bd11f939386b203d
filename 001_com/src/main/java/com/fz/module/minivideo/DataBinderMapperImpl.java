/*
 * Maps this module's layout resource ids to their generated data-binding classes for the androidx
 * data-binding runtime. getDataBinder turns a layout id into a local index from 1 to 18 through
 * layoutIds. It then checks the root view's tag against the exact tag string for that layout and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string back to
 * a layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the mappers of the libraries this module builds on. layoutIds, the
 * switch cases and InnerLayoutIdLookup must list the same 18 layouts with matching tags, or
 * lookups and binding creation disagree.
 */
package com.fz.module.minivideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.databinding.ModuleMinivideoActivityDetailBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentAlbumBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCollectListBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentDetailBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentDetailBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoListBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMyListBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentDetailReplyBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentReplayBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentTitleBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemLoadLastCommentBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemMiniVideoCategoryBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemMiniVideoListBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBindingImpl;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopDetailBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Public static and not assigned in this class. getDataBinder and collectDependencies pass it to
   * PatchProxy.proxy, and a result marked supported replaces the rest of those methods' bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Maps an R.layout id to a local index from 1 to 18 that selects a case in getDataBinder; the
   * initial capacity of 18 equals the number of entries. The indexes start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and the code reads 0 as "not one of this
   * module's layouts".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each index here must equal the switch case whose tag and binding class belong to the same
    // layout. For example, album is put at 2, and case 2 checks
    // "layout/module_minivideo_fragment_album_0" and builds
    // ModuleMinivideoFragmentAlbumBindingImpl.
    layoutIds.put(R.layout.module_minivideo_activity_detail, 1);
    layoutIds.put(R.layout.module_minivideo_fragment_album, 2);
    layoutIds.put(R.layout.module_minivideo_fragment_collect_list, 3);
    layoutIds.put(R.layout.module_minivideo_fragment_comment, 4);
    layoutIds.put(R.layout.module_minivideo_fragment_comment_detail, 5);
    layoutIds.put(R.layout.module_minivideo_fragment_detail, 6);
    layoutIds.put(R.layout.module_minivideo_fragment_mini_video, 7);
    layoutIds.put(R.layout.module_minivideo_fragment_mini_video_list, 8);
    layoutIds.put(R.layout.module_minivideo_fragment_my_list, 9);
    layoutIds.put(R.layout.module_minivideo_item_comment, 10);
    layoutIds.put(R.layout.module_minivideo_item_comment_detail_reply, 11);
    layoutIds.put(R.layout.module_minivideo_item_comment_replay, 12);
    layoutIds.put(R.layout.module_minivideo_item_comment_title, 13);
    layoutIds.put(R.layout.module_minivideo_item_load_last_comment, 14);
    layoutIds.put(R.layout.module_minivideo_item_mini_video_category, 15);
    layoutIds.put(R.layout.module_minivideo_item_mini_video_list, 16);
    layoutIds.put(R.layout.module_minivideo_pop_comment, 17);
    layoutIds.put(R.layout.module_minivideo_pop_detail, 18);
  }

  /**
   * Builds the binding for a single root view. PatchProxy.proxy is asked first, and a supported
   * result is returned as is. Otherwise an id missing from layoutIds gives null. A known id
   * requires the view's tag to be that layout's exact string: module_minivideo_pop_detail maps to
   * index 18, which requires "layout/module_minivideo_pop_detail_0" and returns a new
   * ModuleMinivideoPopDetailBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

    // layoutId is boxed to Integer to fit the Object[] argument list. The Class[] names the
    // parameter types in the same order, with int.class for the primitive.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 12587, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }      int localizedLayoutId = layoutIds.get(layoutId);
    // A value of 0 means layoutId is not in layoutIds, so control skips straight to return null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals, so a tag that is not a String never matches and
      // ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so this throws an unchecked
        // RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }      switch(localizedLayoutId) {
        // Each case accepts only its own tag and otherwise throws with the received tag in the
        // message. No case falls through, since every branch either returns or throws.
        case  1: {
          if("layout/module_minivideo_activity_detail_0".equals(tag)) {
            return new ModuleMinivideoActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_activity_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/module_minivideo_fragment_album_0".equals(tag)) {
            return new ModuleMinivideoFragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_album is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/module_minivideo_fragment_collect_list_0".equals(tag)) {
            return new ModuleMinivideoFragmentCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_collect_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/module_minivideo_fragment_comment_0".equals(tag)) {
            return new ModuleMinivideoFragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_comment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/module_minivideo_fragment_comment_detail_0".equals(tag)) {
            return new ModuleMinivideoFragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_comment_detail is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/module_minivideo_fragment_detail_0".equals(tag)) {
            return new ModuleMinivideoFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_detail is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/module_minivideo_fragment_mini_video_0".equals(tag)) {
            return new ModuleMinivideoFragmentMiniVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_mini_video is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/module_minivideo_fragment_mini_video_list_0".equals(tag)) {
            return new ModuleMinivideoFragmentMiniVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_mini_video_list is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/module_minivideo_fragment_my_list_0".equals(tag)) {
            return new ModuleMinivideoFragmentMyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_fragment_my_list is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/module_minivideo_item_comment_0".equals(tag)) {
            return new ModuleMinivideoItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_comment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/module_minivideo_item_comment_detail_reply_0".equals(tag)) {
            return new ModuleMinivideoItemCommentDetailReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_comment_detail_reply is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/module_minivideo_item_comment_replay_0".equals(tag)) {
            return new ModuleMinivideoItemCommentReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_comment_replay is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/module_minivideo_item_comment_title_0".equals(tag)) {
            return new ModuleMinivideoItemCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_comment_title is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/module_minivideo_item_load_last_comment_0".equals(tag)) {
            return new ModuleMinivideoItemLoadLastCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_load_last_comment is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/module_minivideo_item_mini_video_category_0".equals(tag)) {
            return new ModuleMinivideoItemMiniVideoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_mini_video_category is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/module_minivideo_item_mini_video_list_0".equals(tag)) {
            return new ModuleMinivideoItemMiniVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_item_mini_video_list is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/module_minivideo_pop_comment_0".equals(tag)) {
            return new ModuleMinivideoPopCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_pop_comment is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/module_minivideo_pop_detail_0".equals(tag)) {
            return new ModuleMinivideoPopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_minivideo_pop_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, because every index 1 to 18 has a case
    // that returns or throws.
    return null;
  }

  /**
   * Array form of getDataBinder, for a layout given as several root views. For a known layout the
   * first view must carry a tag, or a RuntimeException is thrown. In every other case the method
   * returns null, since no binding is constructed after the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 12588, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }    if(views == null || views.length == 0) {
      // Null or empty input returns before layoutIds is consulted, so no tag is read.
      return null;
    }    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a tag string to a layout id through InnerLayoutIdLookup. A null or unlisted tag gives
   * 0, while "layout/module_minivideo_fragment_comment_0" gives
   * R.layout.module_minivideo_fragment_comment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first returns 0 before the nested lookup class is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup. For example, 18 gives "item" and 0 gives
   * "_all", and any id outside 0 to 29 gives null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding five mappers, the base adapters one and four from
   * library and common modules; the capacity of 5 matches the number of add calls.
   * PatchProxy.proxy is consulted first, as in getDataBinder.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12591, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    result.add(new com.fz.ugc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table of 30 binding variable names keyed by the contiguous ids 0 to 29. As a nested
   * static class it is initialized on first use, that is, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is "_all", the data-binding id that stands for every variable at once, so real
      // variable names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarOptions");
      sKeys.put(2, "category");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "collected");
      sKeys.put(5, "comment");
      sKeys.put(6, "commentClickListener");
      sKeys.put(7, "commentCount");
      sKeys.put(8, "commentTitle");
      sKeys.put(9, "commentViewModel");
      sKeys.put(10, "coverOptions");
      sKeys.put(11, "detail");
      sKeys.put(12, "detailFragment");
      sKeys.put(13, "detailHostViewModel");
      sKeys.put(14, "followed");
      sKeys.put(15, "hidden");
      sKeys.put(16, "highlighted");
      sKeys.put(17, "hostViewModel");
      sKeys.put(18, "item");
      sKeys.put(19, "lastComment");
      sKeys.put(20, "likeCount");
      sKeys.put(21, "loadLast");
      sKeys.put(22, "loaderOptions");
      sKeys.put(23, "praiseCount");
      sKeys.put(24, "praised");
      sKeys.put(25, "reply");
      sKeys.put(26, "round");
      sKeys.put(27, "selected");
      sKeys.put(28, "shareCount");
      sKeys.put(29, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact tag a switch case accepts,
   * mapped to that layout's R.layout id. It is initialized on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Its 18 entries must stay in step with layoutIds. A tag listed here but missing there would
      // give getLayoutId a valid id for which getDataBinder returns null.
      sKeys.put("layout/module_minivideo_activity_detail_0", R.layout.module_minivideo_activity_detail);
      sKeys.put("layout/module_minivideo_fragment_album_0", R.layout.module_minivideo_fragment_album);
      sKeys.put("layout/module_minivideo_fragment_collect_list_0", R.layout.module_minivideo_fragment_collect_list);
      sKeys.put("layout/module_minivideo_fragment_comment_0", R.layout.module_minivideo_fragment_comment);
      sKeys.put("layout/module_minivideo_fragment_comment_detail_0", R.layout.module_minivideo_fragment_comment_detail);
      sKeys.put("layout/module_minivideo_fragment_detail_0", R.layout.module_minivideo_fragment_detail);
      sKeys.put("layout/module_minivideo_fragment_mini_video_0", R.layout.module_minivideo_fragment_mini_video);
      sKeys.put("layout/module_minivideo_fragment_mini_video_list_0", R.layout.module_minivideo_fragment_mini_video_list);
      sKeys.put("layout/module_minivideo_fragment_my_list_0", R.layout.module_minivideo_fragment_my_list);
      sKeys.put("layout/module_minivideo_item_comment_0", R.layout.module_minivideo_item_comment);
      sKeys.put("layout/module_minivideo_item_comment_detail_reply_0", R.layout.module_minivideo_item_comment_detail_reply);
      sKeys.put("layout/module_minivideo_item_comment_replay_0", R.layout.module_minivideo_item_comment_replay);
      sKeys.put("layout/module_minivideo_item_comment_title_0", R.layout.module_minivideo_item_comment_title);
      sKeys.put("layout/module_minivideo_item_load_last_comment_0", R.layout.module_minivideo_item_load_last_comment);
      sKeys.put("layout/module_minivideo_item_mini_video_category_0", R.layout.module_minivideo_item_mini_video_category);
      sKeys.put("layout/module_minivideo_item_mini_video_list_0", R.layout.module_minivideo_item_mini_video_list);
      sKeys.put("layout/module_minivideo_pop_comment_0", R.layout.module_minivideo_pop_comment);
      sKeys.put("layout/module_minivideo_pop_detail_0", R.layout.module_minivideo_pop_detail);
    }
  }
}
