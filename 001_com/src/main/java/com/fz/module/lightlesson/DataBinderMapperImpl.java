/*
 * Resolves data-binding classes for this module's eight layouts. A static SparseIntArray turns
 * each R.layout id into a local case number from 1 to 8. getDataBinder switches on that number and
 * builds the matching binding, but only after checking that the root view's tag names the same
 * layout. getLayoutId works the other way, from a tag string to a layout id, through a lazily
 * loaded HashMap. collectDependencies returns the mappers of five other libraries so the
 * data-binding runtime can consult them as well. Every overridden method first offers its
 * arguments to PatchProxy and returns the patch's result when it is supported.
 */
package com.fz.module.lightlesson;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseMakeSentenceBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseVideoSentenceBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemLevelUnitBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemMakeSentenceTeacherBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemMakeSentenceUserBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemRepeatSentenceBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemSortSentenceBindingImpl;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemWarmUpParagraphBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed to PatchProxy.proxy at the top of every method; when the returned result reports
   * isSupported, the method returns that result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * callers treat 0 as "not one of our layouts".
   */
  private static final int LAYOUT_MODULELIGHTLESSONEXERCISEMAKESENTENCE = 1;

  private static final int LAYOUT_MODULELIGHTLESSONEXERCISEVIDEOSENTENCE = 2;

  private static final int LAYOUT_MODULELIGHTLESSONITEMLEVELUNIT = 3;

  private static final int LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCETEACHER = 4;

  private static final int LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCEUSER = 5;

  private static final int LAYOUT_MODULELIGHTLESSONITEMREPEATSENTENCE = 6;

  private static final int LAYOUT_MODULELIGHTLESSONITEMSORTSENTENCE = 7;

  private static final int LAYOUT_MODULELIGHTLESSONITEMWARMUPPARAGRAPH = 8;

  /**
   * Keyed by R.layout id, valued by the local case numbers above; sized for the eight entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each layout must be registered here and also given a switch case in getDataBinder, or its id
    // falls through to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_exercise_make_sentence, LAYOUT_MODULELIGHTLESSONEXERCISEMAKESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_exercise_video_sentence, LAYOUT_MODULELIGHTLESSONEXERCISEVIDEOSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_level_unit, LAYOUT_MODULELIGHTLESSONITEMLEVELUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_make_sentence_teacher, LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_make_sentence_user, LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_repeat_sentence, LAYOUT_MODULELIGHTLESSONITEMREPEATSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_sort_sentence, LAYOUT_MODULELIGHTLESSONITEMSORTSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_lightlesson_item_warm_up_paragraph, LAYOUT_MODULELIGHTLESSONITEMWARMUPPARAGRAPH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The last argument is ViewDataBinding.class so a patch can supply the binding directly.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 7438, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A layout id not put in the table yields 0, so the method skips the switch and returns null,
    // leaving other mappers to handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any registered layout whose root view carries no
      // tag fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULELIGHTLESSONEXERCISEMAKESENTENCE: {
          // The tag must equal "layout/" plus the layout name plus "_0". For example, a view
          // inflated from module_lightlesson_exercise_make_sentence with the tag
          // "layout/module_lightlesson_exercise_make_sentence_0" gets a
          // ModuleLightlessonExerciseMakeSentenceBindingImpl, while any other tag throws
          // IllegalArgumentException and reports the tag it received.
          if("layout/module_lightlesson_exercise_make_sentence_0".equals(tag)) {
            return new ModuleLightlessonExerciseMakeSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_exercise_make_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONEXERCISEVIDEOSENTENCE: {
          if("layout/module_lightlesson_exercise_video_sentence_0".equals(tag)) {
            return new ModuleLightlessonExerciseVideoSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_exercise_video_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMLEVELUNIT: {
          if("layout/module_lightlesson_item_level_unit_0".equals(tag)) {
            return new ModuleLightlessonItemLevelUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_level_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCETEACHER: {
          if("layout/module_lightlesson_item_make_sentence_teacher_0".equals(tag)) {
            return new ModuleLightlessonItemMakeSentenceTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_make_sentence_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMMAKESENTENCEUSER: {
          if("layout/module_lightlesson_item_make_sentence_user_0".equals(tag)) {
            return new ModuleLightlessonItemMakeSentenceUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_make_sentence_user is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMREPEATSENTENCE: {
          if("layout/module_lightlesson_item_repeat_sentence_0".equals(tag)) {
            return new ModuleLightlessonItemRepeatSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_repeat_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMSORTSENTENCE: {
          if("layout/module_lightlesson_item_sort_sentence_0".equals(tag)) {
            return new ModuleLightlessonItemSortSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_sort_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELIGHTLESSONITEMWARMUPPARAGRAPH: {
          if("layout/module_lightlesson_item_warm_up_paragraph_0".equals(tag)) {
            return new ModuleLightlessonItemWarmUpParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_lightlesson_item_warm_up_paragraph is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 7439, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 7440, new Class[]{String.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    if (tag == null) {
      return 0;
    }
    // For example, "layout/module_lightlesson_item_level_unit_0" gives
    // R.layout.module_lightlesson_item_level_unit; the HashMap returns null for any other string,
    // which is unboxed to 0 here rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 7441, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7442, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose SparseArray starts empty with capacity 0; Java initializes it only on its
   * first use in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(0);

    private InnerBrLookup() {
    }
  }

  /**
   * Holder class loaded on first use by getLayoutId; its keys match the tag strings that
   * getDataBinder compares against, so the two lists must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/module_lightlesson_exercise_make_sentence_0", R.layout.module_lightlesson_exercise_make_sentence);
      sKeys.put("layout/module_lightlesson_exercise_video_sentence_0", R.layout.module_lightlesson_exercise_video_sentence);
      sKeys.put("layout/module_lightlesson_item_level_unit_0", R.layout.module_lightlesson_item_level_unit);
      sKeys.put("layout/module_lightlesson_item_make_sentence_teacher_0", R.layout.module_lightlesson_item_make_sentence_teacher);
      sKeys.put("layout/module_lightlesson_item_make_sentence_user_0", R.layout.module_lightlesson_item_make_sentence_user);
      sKeys.put("layout/module_lightlesson_item_repeat_sentence_0", R.layout.module_lightlesson_item_repeat_sentence);
      sKeys.put("layout/module_lightlesson_item_sort_sentence_0", R.layout.module_lightlesson_item_sort_sentence);
      sKeys.put("layout/module_lightlesson_item_warm_up_paragraph_0", R.layout.module_lightlesson_item_warm_up_paragraph);
    }
  }
}
