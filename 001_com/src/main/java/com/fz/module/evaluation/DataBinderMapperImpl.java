/*
 * Maps the evaluation module's layout resource ids and tag strings to their data-binding classes
 * for the androidx data-binding runtime. A lookup from R.layout id to a local code from 1 to 15
 * drives a switch in getDataBinder. That switch checks the root view's tag before it builds the
 * matching BindingImpl. getLayoutId goes the other way, from tag to R.layout id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies names three other
 * mappers, and most public methods first offer the call to Robust's PatchProxy, returning its
 * result instead when it reports isSupported.
 */
package com.fz.module.evaluation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.databinding.ModuleEvaluationActivityEvaluationTimeBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationActivitySingleQuestionBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationDialogBreakEvaluationBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentBaseOptionBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentCommonQuestionBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationFillBlankBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationPartFinishBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationWarmUpBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentQuestionBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentWarmUpFinishBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationItemEvaluationFeedbackBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionFollowUpBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionTestBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectCommonBindingImpl;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectWordBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Patch hook passed to each PatchProxy.proxy call in this class; the class body itself never
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not a layout of this module"; the codes must stay distinct and positive.
   */
  private static final int LAYOUT_MODULEEVALUATIONACTIVITYEVALUATIONTIME = 1;

  private static final int LAYOUT_MODULEEVALUATIONACTIVITYSINGLEQUESTION = 2;

  private static final int LAYOUT_MODULEEVALUATIONDIALOGBREAKEVALUATION = 3;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTBASEOPTION = 4;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTCOMMONQUESTION = 5;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONFILLBLANK = 6;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONPARTFINISH = 7;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONWARMUP = 8;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTQUESTION = 9;

  private static final int LAYOUT_MODULEEVALUATIONFRAGMENTWARMUPFINISH = 10;

  private static final int LAYOUT_MODULEEVALUATIONITEMEVALUATIONFEEDBACK = 11;

  private static final int LAYOUT_MODULEEVALUATIONVIEWQUESTIONFOLLOWUP = 12;

  private static final int LAYOUT_MODULEEVALUATIONVIEWQUESTIONTEST = 13;

  private static final int LAYOUT_MODULEEVALUATIONVIEWSUBJECTCOMMON = 14;

  /**
   * The highest code, 15, equals the number of layouts and the initial capacity of both lookup
   * maps.
   */
  private static final int LAYOUT_MODULEEVALUATIONVIEWSUBJECTWORD = 15;

  /**
   * Maps each R.layout id to its local code and is filled once in the static block below; both
   * getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // A layout with a switch case in getDataBinder also needs an entry here, or its id looks up as
    // 0 and the method returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_activity_evaluation_time, LAYOUT_MODULEEVALUATIONACTIVITYEVALUATIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_activity_single_question, LAYOUT_MODULEEVALUATIONACTIVITYSINGLEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_dialog_break_evaluation, LAYOUT_MODULEEVALUATIONDIALOGBREAKEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_base_option, LAYOUT_MODULEEVALUATIONFRAGMENTBASEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_common_question, LAYOUT_MODULEEVALUATIONFRAGMENTCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_evaluation_fill_blank, LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_evaluation_part_finish, LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONPARTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_evaluation_warm_up, LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONWARMUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_question, LAYOUT_MODULEEVALUATIONFRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_fragment_warm_up_finish, LAYOUT_MODULEEVALUATIONFRAGMENTWARMUPFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_item_evaluation_feedback, LAYOUT_MODULEEVALUATIONITEMEVALUATIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_view_question_follow_up, LAYOUT_MODULEEVALUATIONVIEWQUESTIONFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_view_question_test, LAYOUT_MODULEEVALUATIONVIEWQUESTIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_view_subject_common, LAYOUT_MODULEEVALUATIONVIEWSUBJECTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_evaluation_view_subject_word, LAYOUT_MODULEEVALUATIONVIEWSUBJECTWORD);
  }

  /**
   * Builds the binding for a single-root layout. Example:
   * R.layout.module_evaluation_fragment_question looks up as 9, so case 9 runs. It returns a new
   * ModuleEvaluationFragmentQuestionBindingImpl when the tag equals
   * "layout/module_evaluation_fragment_question_0", and any other tag throws
   * IllegalArgumentException naming that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The int argument is boxed into an Integer to fit the Object[] of arguments, while the
    // Class[] lists the declared parameter types with int.class for the id. If the result reports
    // isSupported, its value is returned as is and nothing below runs.
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 6064, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if(patchResult.isSupported){
      return (ViewDataBinding) patchResult.result;
    }
    // A layout id not put in the static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip everything and reach return null, which tells the caller this mapper
    // has no binding for the id, rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag check runs only for layouts of this module; a null tag on such a root view ends in
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name in the form "layout/<name>_0". The same
      // strings are the keys of InnerLayoutIdLookup, so renaming a layout means changing both
      // places.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEEVALUATIONACTIVITYEVALUATIONTIME: {
          if ("layout/module_evaluation_activity_evaluation_time_0".equals(tag)) {
            return new ModuleEvaluationActivityEvaluationTimeBindingImpl(component, view);
          }
          // equals is called on the string literal, so a non-String tag just fails the match and
          // lands here instead of causing a cast error.
          throw new IllegalArgumentException("The tag for module_evaluation_activity_evaluation_time is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONACTIVITYSINGLEQUESTION: {
          if ("layout/module_evaluation_activity_single_question_0".equals(tag)) {
            return new ModuleEvaluationActivitySingleQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_activity_single_question is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONDIALOGBREAKEVALUATION: {
          if ("layout/module_evaluation_dialog_break_evaluation_0".equals(tag)) {
            return new ModuleEvaluationDialogBreakEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_dialog_break_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTBASEOPTION: {
          if ("layout/module_evaluation_fragment_base_option_0".equals(tag)) {
            return new ModuleEvaluationFragmentBaseOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_base_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTCOMMONQUESTION: {
          if ("layout/module_evaluation_fragment_common_question_0".equals(tag)) {
            return new ModuleEvaluationFragmentCommonQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONFILLBLANK: {
          if ("layout/module_evaluation_fragment_evaluation_fill_blank_0".equals(tag)) {
            return new ModuleEvaluationFragmentEvaluationFillBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_evaluation_fill_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONPARTFINISH: {
          if ("layout/module_evaluation_fragment_evaluation_part_finish_0".equals(tag)) {
            return new ModuleEvaluationFragmentEvaluationPartFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_evaluation_part_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTEVALUATIONWARMUP: {
          if ("layout/module_evaluation_fragment_evaluation_warm_up_0".equals(tag)) {
            return new ModuleEvaluationFragmentEvaluationWarmUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_evaluation_warm_up is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTQUESTION: {
          if ("layout/module_evaluation_fragment_question_0".equals(tag)) {
            return new ModuleEvaluationFragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONFRAGMENTWARMUPFINISH: {
          if ("layout/module_evaluation_fragment_warm_up_finish_0".equals(tag)) {
            return new ModuleEvaluationFragmentWarmUpFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_fragment_warm_up_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONITEMEVALUATIONFEEDBACK: {
          if ("layout/module_evaluation_item_evaluation_feedback_0".equals(tag)) {
            return new ModuleEvaluationItemEvaluationFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_item_evaluation_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONVIEWQUESTIONFOLLOWUP: {
          if ("layout/module_evaluation_view_question_follow_up_0".equals(tag)) {
            return new ModuleEvaluationViewQuestionFollowUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_view_question_follow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONVIEWQUESTIONTEST: {
          if ("layout/module_evaluation_view_question_test_0".equals(tag)) {
            return new ModuleEvaluationViewQuestionTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_view_question_test is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONVIEWSUBJECTCOMMON: {
          if ("layout/module_evaluation_view_subject_common_0".equals(tag)) {
            return new ModuleEvaluationViewSubjectCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_view_subject_common is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEEVALUATIONVIEWSUBJECTWORD: {
          if ("layout/module_evaluation_view_subject_word_0".equals(tag)) {
            return new ModuleEvaluationViewSubjectWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_evaluation_view_subject_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the lookup.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views; the tag is read from views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Same patch check as the single-view overload.
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 6065, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if(patchResult.isSupported){
      return (ViewDataBinding) patchResult.result;
    }
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag on a known layout still throws even
      // though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that gets past the tag check returns null; a
      // multi-root layout would need its own case here as well as a lookup entry.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/module_evaluation_view_subject_word_0" gives
   * R.layout.module_evaluation_view_subject_word, and a null or unknown tag gives 0. Unlike the
   * other overrides, it makes no PatchProxy call.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first initializes InnerLayoutIdLookup and fills its map; a null result
    // means the tag is unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, e.g. 4 gives "question" and 0 gives "_all". An id
   * without an entry gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 6066, new Class[]{int.class}, String.class);
    if(patchResult.isSupported){
      return (String) patchResult.result;
    }
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three other mappers: the androidx base adapters one and those of
   * com.fz.lib.imageloader and com.fz.lib.ui. A new list holding new instances is built on each
   * call the patch does not take over.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6068, new Class[0], List.class);
    if(patchResult.isSupported){
      return (List<DataBinderMapper>) patchResult.result;
    }
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids paired with their names; the nested class is initialized, and the array
   * filled, when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids run without gaps from 0 to 7, matching the initial capacity of 8.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "feedback");
      sKeys.put(3, "part");
      sKeys.put(4, "question");
      sKeys.put(5, "selected");
      sKeys.put(6, "subject");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, the inverse pairing of the tag checks in getDataBinder, sized for
   * its 15 entries and filled on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key must equal the tag accepted by the matching switch case in getDataBinder, or
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/module_evaluation_activity_evaluation_time_0", R.layout.module_evaluation_activity_evaluation_time);
      sKeys.put("layout/module_evaluation_activity_single_question_0", R.layout.module_evaluation_activity_single_question);
      sKeys.put("layout/module_evaluation_dialog_break_evaluation_0", R.layout.module_evaluation_dialog_break_evaluation);
      sKeys.put("layout/module_evaluation_fragment_base_option_0", R.layout.module_evaluation_fragment_base_option);
      sKeys.put("layout/module_evaluation_fragment_common_question_0", R.layout.module_evaluation_fragment_common_question);
      sKeys.put("layout/module_evaluation_fragment_evaluation_fill_blank_0", R.layout.module_evaluation_fragment_evaluation_fill_blank);
      sKeys.put("layout/module_evaluation_fragment_evaluation_part_finish_0", R.layout.module_evaluation_fragment_evaluation_part_finish);
      sKeys.put("layout/module_evaluation_fragment_evaluation_warm_up_0", R.layout.module_evaluation_fragment_evaluation_warm_up);
      sKeys.put("layout/module_evaluation_fragment_question_0", R.layout.module_evaluation_fragment_question);
      sKeys.put("layout/module_evaluation_fragment_warm_up_finish_0", R.layout.module_evaluation_fragment_warm_up_finish);
      sKeys.put("layout/module_evaluation_item_evaluation_feedback_0", R.layout.module_evaluation_item_evaluation_feedback);
      sKeys.put("layout/module_evaluation_view_question_follow_up_0", R.layout.module_evaluation_view_question_follow_up);
      sKeys.put("layout/module_evaluation_view_question_test_0", R.layout.module_evaluation_view_question_test);
      sKeys.put("layout/module_evaluation_view_subject_common_0", R.layout.module_evaluation_view_subject_common);
      sKeys.put("layout/module_evaluation_view_subject_word_0", R.layout.module_evaluation_view_subject_word);
    }
  }
}
