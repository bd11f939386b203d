/*
 * Connects the UGC module's layout resource ids and root-view tags to their binding classes for
 * the androidx data binding runtime. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, checks the root view's tag and then builds
 * the matching binding implementation. getLayoutId maps a tag back to its resource id, and
 * convertBrIdToString maps a BR id to its name. The three tables must agree with R, BR and the
 * layout tags, and collectDependencies returns the library mappers to use alongside this one.
 */
package com.fz.ugc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.ugc.databinding.ModuleUgcActivityNoticeBindingImpl;
import com.fz.ugc.databinding.ModuleUgcActivityNoticeDetailBindingImpl;
import com.fz.ugc.databinding.ModuleUgcFragmentCreationBindingImpl;
import com.fz.ugc.databinding.ModuleUgcItemCreationBindingImpl;
import com.fz.ugc.databinding.ModuleUgcItemCreationVideoBindingImpl;
import com.fz.ugc.databinding.ModuleUgcItemNoticeBindingImpl;
import com.fz.ugc.databinding.ModuleUgcItemRankDateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the UGC module's layout resource ids to binding classes for the data binding runtime, in
 * the shape of the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not a layout of this module.
   */
  private static final int LAYOUT_MODULEUGCACTIVITYNOTICE = 1;

  private static final int LAYOUT_MODULEUGCACTIVITYNOTICEDETAIL = 2;

  private static final int LAYOUT_MODULEUGCFRAGMENTCREATION = 3;

  private static final int LAYOUT_MODULEUGCITEMCREATION = 4;

  private static final int LAYOUT_MODULEUGCITEMCREATIONVIDEO = 5;

  private static final int LAYOUT_MODULEUGCITEMNOTICE = 6;

  private static final int LAYOUT_MODULEUGCITEMRANKDATE = 7;

  /**
   * The capacity of 7 matches the seven layouts put below. A lookup of any other resource id
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_activity_notice, LAYOUT_MODULEUGCACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_activity_notice_detail, LAYOUT_MODULEUGCACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_fragment_creation, LAYOUT_MODULEUGCFRAGMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_item_creation, LAYOUT_MODULEUGCITEMCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_item_creation_video, LAYOUT_MODULEUGCITEMCREATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_item_notice, LAYOUT_MODULEUGCITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ugc_item_rank_date, LAYOUT_MODULEUGCITEMRANKDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.module_ugc_item_notice gives 6, while an id from another module gives
    // 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws at once rather than returning null, so a view that was not inflated from
      // a binding layout is reported as an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its own layout. Any other tag for the same
      // resource id throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEUGCACTIVITYNOTICE: {
          if ("layout/module_ugc_activity_notice_0".equals(tag)) {
            return new ModuleUgcActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCACTIVITYNOTICEDETAIL: {
          if ("layout/module_ugc_activity_notice_detail_0".equals(tag)) {
            return new ModuleUgcActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCFRAGMENTCREATION: {
          if ("layout/module_ugc_fragment_creation_0".equals(tag)) {
            return new ModuleUgcFragmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_fragment_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCITEMCREATION: {
          if ("layout/module_ugc_item_creation_0".equals(tag)) {
            return new ModuleUgcItemCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_item_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCITEMCREATIONVIDEO: {
          if ("layout/module_ugc_item_creation_video_0".equals(tag)) {
            return new ModuleUgcItemCreationVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_item_creation_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCITEMNOTICE: {
          if ("layout/module_ugc_item_notice_0".equals(tag)) {
            return new ModuleUgcItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUGCITEMRANKDATE: {
          if ("layout/module_ugc_item_rank_date_0".equals(tag)) {
            return new ModuleUgcItemRankDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ugc_item_rank_date is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout of this module is handled for several root views. This returns null for every input,
   * except that a null first-view tag on a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/module_ugc_item_rank_date_0" gives R.layout.module_ugc_item_rank_date.
    // A missing key is turned into 0 before unboxing, so null is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 12, since SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. Each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Must list the same names and numbers as com.fz.ugc.BR, for example 8 is "position" in both.
     * Otherwise the names reported for property ids would be wrong.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarOptions");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "creationRank");
      sKeys.put(4, "imageOptions");
      sKeys.put(5, "item");
      sKeys.put(6, "notice");
      sKeys.put(7, "options");
      sKeys.put(8, "position");
      sKeys.put(9, "rank");
      sKeys.put(10, "rankDate");
      sKeys.put(11, "title");
      sKeys.put(12, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. These tags must match the strings tested
     * in getDataBinder, or getLayoutId and getDataBinder would disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/module_ugc_activity_notice_0", R.layout.module_ugc_activity_notice);
      sKeys.put("layout/module_ugc_activity_notice_detail_0", R.layout.module_ugc_activity_notice_detail);
      sKeys.put("layout/module_ugc_fragment_creation_0", R.layout.module_ugc_fragment_creation);
      sKeys.put("layout/module_ugc_item_creation_0", R.layout.module_ugc_item_creation);
      sKeys.put("layout/module_ugc_item_creation_video_0", R.layout.module_ugc_item_creation_video);
      sKeys.put("layout/module_ugc_item_notice_0", R.layout.module_ugc_item_notice);
      sKeys.put("layout/module_ugc_item_rank_date_0", R.layout.module_ugc_item_rank_date);
    }
  }
}
