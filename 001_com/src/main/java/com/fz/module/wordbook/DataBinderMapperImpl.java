/*
 * Resolves data binding objects for the wordbook module's layouts. A static SparseIntArray turns
 * each R.layout id into a local number from 1 to 33, and getDataBinder switches on that number,
 * checks the root view's tag against the single string expected for that layout and builds the
 * matching BindingImpl, throwing when the tag is absent or different. getLayoutId goes the other
 * way, from tag string to R.layout id, through a HashMap held in a nested class, and
 * convertBrIdToString reads a one-entry name table. collectDependencies returns the mappers of
 * four other modules alongside this one.
 */
package com.fz.module.wordbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.databinding.ModuleWordbookActivityNewWordQuestionBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookActivityReviewBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookActivityShareBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookDialogVocabularyBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBookListItemBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBookVocabularyBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentFirstChooseBookBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentHomeBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentLearnCompleteBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentLearnPlanBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentNewWordLearningBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentQuestionSpellBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewCompleteBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewSettingBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentTestBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentTestRecordBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentVocabularyLearnBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordFeedbackBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordTestCompleteBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemBookListBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemBookListMyBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemLearnCompleteVocabularyBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemMasterFooterBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemReviewCompleteVocabluaryBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemTestCompleteVocabluaryBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyLearnHeadBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyLearnVideoBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookItemWordTestTypeBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookViewResultEffectBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectFillBlankBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectTranslateBindingImpl;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectWordBindingImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Layouts outside this module are not listed, so for them getDataBinder returns null and
 * getLayoutId returns 0, leaving them to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Passed to every PatchProxy.proxy call in the class; getLayoutId and convertBrIdToString make
     * no such call, so they always run their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Keys are R.layout ids, values the local case numbers 1 to 33 used by the switches; capacity 33
   * matches the 33 puts in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Each local number here must match a case label below, and each layout also needs its tag
    // string in InnerLayoutIdLookup, so adding a layout means updating all three places in step.
    layoutIds.put(R.layout.module_wordbook_activity_new_word_question, 1);
    layoutIds.put(R.layout.module_wordbook_activity_review, 2);
    layoutIds.put(R.layout.module_wordbook_activity_share, 3);
    layoutIds.put(R.layout.module_wordbook_dialog_vocabulary, 4);
    layoutIds.put(R.layout.module_wordbook_fragment_book_list_item, 5);
    layoutIds.put(R.layout.module_wordbook_fragment_book_vocabulary, 6);
    layoutIds.put(R.layout.module_wordbook_fragment_first_choose_book, 7);
    layoutIds.put(R.layout.module_wordbook_fragment_home, 8);
    layoutIds.put(R.layout.module_wordbook_fragment_learn_complete, 9);
    layoutIds.put(R.layout.module_wordbook_fragment_learn_plan, 10);
    layoutIds.put(R.layout.module_wordbook_fragment_new_word_learning, 11);
    layoutIds.put(R.layout.module_wordbook_fragment_question_spell, 12);
    layoutIds.put(R.layout.module_wordbook_fragment_review_complete, 13);
    layoutIds.put(R.layout.module_wordbook_fragment_review_setting, 14);
    layoutIds.put(R.layout.module_wordbook_fragment_test, 15);
    layoutIds.put(R.layout.module_wordbook_fragment_test_record, 16);
    layoutIds.put(R.layout.module_wordbook_fragment_vocabulary_learn, 17);
    layoutIds.put(R.layout.module_wordbook_fragment_word_feedback, 18);
    layoutIds.put(R.layout.module_wordbook_fragment_word_test_complete, 19);
    layoutIds.put(R.layout.module_wordbook_item_book_list, 20);
    layoutIds.put(R.layout.module_wordbook_item_book_list_my, 21);
    layoutIds.put(R.layout.module_wordbook_item_learn_complete_vocabulary, 22);
    layoutIds.put(R.layout.module_wordbook_item_master_footer, 23);
    layoutIds.put(R.layout.module_wordbook_item_review_complete_vocabluary, 24);
    layoutIds.put(R.layout.module_wordbook_item_test_complete_vocabluary, 25);
    layoutIds.put(R.layout.module_wordbook_item_vocabulary, 26);
    layoutIds.put(R.layout.module_wordbook_item_vocabulary_learn_head, 27);
    layoutIds.put(R.layout.module_wordbook_item_vocabulary_learn_video, 28);
    layoutIds.put(R.layout.module_wordbook_item_word_test_type, 29);
    layoutIds.put(R.layout.module_wordbook_view_result_effect, 30);
    layoutIds.put(R.layout.module_wordbook_view_subject_fill_blank, 31);
    layoutIds.put(R.layout.module_wordbook_view_subject_translate, 32);
    layoutIds.put(R.layout.module_wordbook_view_subject_word, 33);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // When PatchProxy reports the call as supported, its result is returned and none of the lookup
    // below runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 16952, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
      if (proxy.isSupported) {
          // The cast is unchecked at compile time; a patch result of another type throws
          // ClassCastException here.
          return (ViewDataBinding) proxy.result;
      }
    // SparseIntArray.get yields 0 for a missing key and 0 is never stored, so the > 0 test
    // separates known layouts; for example, a layout from another module gives 0 and goes straight
    // to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of a foreign layout
      // still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a null-safe comparison is kept and any non-String
          // tag just fails the match and reaches the exception below, whose message carries the
          // received tag.
          if ("layout/module_wordbook_activity_new_word_question_0".equals(tag)) {
            return new ModuleWordbookActivityNewWordQuestionBindingImpl(component, view);
          }
          // Throwing instead of returning null stops a view inflated from another layout from
          // being bound with the wrong BindingImpl.
          throw new IllegalArgumentException("The tag for module_wordbook_activity_new_word_question is invalid. Received: " + tag);
        }
        // Cases 2 to 33 repeat the same check-then-construct pattern; only the expected tag and
        // the BindingImpl class change.
        case  2: {
          if ("layout/module_wordbook_activity_review_0".equals(tag)) {
            return new ModuleWordbookActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_activity_review is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/module_wordbook_activity_share_0".equals(tag)) {
            return new ModuleWordbookActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_activity_share is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/module_wordbook_dialog_vocabulary_0".equals(tag)) {
            return new ModuleWordbookDialogVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_dialog_vocabulary is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/module_wordbook_fragment_book_list_item_0".equals(tag)) {
            return new ModuleWordbookFragmentBookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_book_list_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/module_wordbook_fragment_book_vocabulary_0".equals(tag)) {
            return new ModuleWordbookFragmentBookVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_book_vocabulary is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/module_wordbook_fragment_first_choose_book_0".equals(tag)) {
            return new ModuleWordbookFragmentFirstChooseBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_first_choose_book is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/module_wordbook_fragment_home_0".equals(tag)) {
            return new ModuleWordbookFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_home is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/module_wordbook_fragment_learn_complete_0".equals(tag)) {
            return new ModuleWordbookFragmentLearnCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_learn_complete is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/module_wordbook_fragment_learn_plan_0".equals(tag)) {
            return new ModuleWordbookFragmentLearnPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_learn_plan is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/module_wordbook_fragment_new_word_learning_0".equals(tag)) {
            return new ModuleWordbookFragmentNewWordLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_new_word_learning is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/module_wordbook_fragment_question_spell_0".equals(tag)) {
            return new ModuleWordbookFragmentQuestionSpellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_question_spell is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/module_wordbook_fragment_review_complete_0".equals(tag)) {
            return new ModuleWordbookFragmentReviewCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_review_complete is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/module_wordbook_fragment_review_setting_0".equals(tag)) {
            return new ModuleWordbookFragmentReviewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_review_setting is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/module_wordbook_fragment_test_0".equals(tag)) {
            return new ModuleWordbookFragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_test is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/module_wordbook_fragment_test_record_0".equals(tag)) {
            return new ModuleWordbookFragmentTestRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_test_record is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/module_wordbook_fragment_vocabulary_learn_0".equals(tag)) {
            return new ModuleWordbookFragmentVocabularyLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_vocabulary_learn is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/module_wordbook_fragment_word_feedback_0".equals(tag)) {
            return new ModuleWordbookFragmentWordFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_word_feedback is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/module_wordbook_fragment_word_test_complete_0".equals(tag)) {
            return new ModuleWordbookFragmentWordTestCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_fragment_word_test_complete is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/module_wordbook_item_book_list_0".equals(tag)) {
            return new ModuleWordbookItemBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_book_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/module_wordbook_item_book_list_my_0".equals(tag)) {
            return new ModuleWordbookItemBookListMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_book_list_my is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/module_wordbook_item_learn_complete_vocabulary_0".equals(tag)) {
            return new ModuleWordbookItemLearnCompleteVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_learn_complete_vocabulary is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/module_wordbook_item_master_footer_0".equals(tag)) {
            return new ModuleWordbookItemMasterFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_master_footer is invalid. Received: " + tag);
        }
        // The expected tag must match the layout name exactly as spelled here, since equals
        // compares character by character.
        case  24: {
          if ("layout/module_wordbook_item_review_complete_vocabluary_0".equals(tag)) {
            return new ModuleWordbookItemReviewCompleteVocabluaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_review_complete_vocabluary is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/module_wordbook_item_test_complete_vocabluary_0".equals(tag)) {
            return new ModuleWordbookItemTestCompleteVocabluaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_test_complete_vocabluary is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/module_wordbook_item_vocabulary_0".equals(tag)) {
            return new ModuleWordbookItemVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_vocabulary is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/module_wordbook_item_vocabulary_learn_head_0".equals(tag)) {
            return new ModuleWordbookItemVocabularyLearnHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_vocabulary_learn_head is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/module_wordbook_item_vocabulary_learn_video_0".equals(tag)) {
            return new ModuleWordbookItemVocabularyLearnVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_vocabulary_learn_video is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/module_wordbook_item_word_test_type_0".equals(tag)) {
            return new ModuleWordbookItemWordTestTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_item_word_test_type is invalid. Received: " + tag);
        }
        // Unlike every other case, this BindingImpl takes a View array, so the single root view is
        // wrapped in a one-element array; it is also the only layout the View[] overload accepts.
        case  30: {
          if ("layout/module_wordbook_view_result_effect_0".equals(tag)) {
            return new ModuleWordbookViewResultEffectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for module_wordbook_view_result_effect is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/module_wordbook_view_subject_fill_blank_0".equals(tag)) {
            return new ModuleWordbookViewSubjectFillBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_view_subject_fill_blank is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/module_wordbook_view_subject_translate_0".equals(tag)) {
            return new ModuleWordbookViewSubjectTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_view_subject_translate is invalid. Received: " + tag);
        }
        // 33 is the highest value in layoutIds and each value from 1 to 33 has a case, so no known
        // layout falls past the switch.
        case  33: {
          if ("layout/module_wordbook_view_subject_word_0".equals(tag)) {
            return new ModuleWordbookViewSubjectWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_view_subject_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 16953, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
      if (proxy.isSupported) {
          return (ViewDataBinding) proxy.result;
      }
    // Guards the views[0] access below; a null or empty array returns null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is handed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  30: {
          if ("layout/module_wordbook_view_result_effect_0".equals(tag)) {
            // The constructor receives the full array here, whereas the single-view overload wraps
            // one view.
            return new ModuleWordbookViewResultEffectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for module_wordbook_view_result_effect is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is filled on
    // first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16956, new Class[0], List.class);
      if (proxy.isSupported) {
          // Raw List cast; the element type of a patch result is not checked here.
          return (List) proxy.result;
      }
    // Initial capacity 4 equals the number of adds, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    return result;
  }
  /**
   * Name table indexed by local id, read by convertBrIdToString; index 0 holds "_all".
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all"    };
  }
  /**
   * Its keys are the same tag strings the switch cases compare against, and its values are the
   * R.layout ids used as keys in layoutIds.
   */
  private static class InnerLayoutIdLookup {
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must equal the string in the matching getDataBinder case, or getLayoutId and
      // getDataBinder would disagree about the same tag.
      sKeys.put("layout/module_wordbook_activity_new_word_question_0", R.layout.module_wordbook_activity_new_word_question);
      sKeys.put("layout/module_wordbook_activity_review_0", R.layout.module_wordbook_activity_review);
      sKeys.put("layout/module_wordbook_activity_share_0", R.layout.module_wordbook_activity_share);
      sKeys.put("layout/module_wordbook_dialog_vocabulary_0", R.layout.module_wordbook_dialog_vocabulary);
      sKeys.put("layout/module_wordbook_fragment_book_list_item_0", R.layout.module_wordbook_fragment_book_list_item);
      sKeys.put("layout/module_wordbook_fragment_book_vocabulary_0", R.layout.module_wordbook_fragment_book_vocabulary);
      sKeys.put("layout/module_wordbook_fragment_first_choose_book_0", R.layout.module_wordbook_fragment_first_choose_book);
      sKeys.put("layout/module_wordbook_fragment_home_0", R.layout.module_wordbook_fragment_home);
      sKeys.put("layout/module_wordbook_fragment_learn_complete_0", R.layout.module_wordbook_fragment_learn_complete);
      sKeys.put("layout/module_wordbook_fragment_learn_plan_0", R.layout.module_wordbook_fragment_learn_plan);
      sKeys.put("layout/module_wordbook_fragment_new_word_learning_0", R.layout.module_wordbook_fragment_new_word_learning);
      sKeys.put("layout/module_wordbook_fragment_question_spell_0", R.layout.module_wordbook_fragment_question_spell);
      sKeys.put("layout/module_wordbook_fragment_review_complete_0", R.layout.module_wordbook_fragment_review_complete);
      sKeys.put("layout/module_wordbook_fragment_review_setting_0", R.layout.module_wordbook_fragment_review_setting);
      sKeys.put("layout/module_wordbook_fragment_test_0", R.layout.module_wordbook_fragment_test);
      sKeys.put("layout/module_wordbook_fragment_test_record_0", R.layout.module_wordbook_fragment_test_record);
      sKeys.put("layout/module_wordbook_fragment_vocabulary_learn_0", R.layout.module_wordbook_fragment_vocabulary_learn);
      sKeys.put("layout/module_wordbook_fragment_word_feedback_0", R.layout.module_wordbook_fragment_word_feedback);
      sKeys.put("layout/module_wordbook_fragment_word_test_complete_0", R.layout.module_wordbook_fragment_word_test_complete);
      sKeys.put("layout/module_wordbook_item_book_list_0", R.layout.module_wordbook_item_book_list);
      sKeys.put("layout/module_wordbook_item_book_list_my_0", R.layout.module_wordbook_item_book_list_my);
      sKeys.put("layout/module_wordbook_item_learn_complete_vocabulary_0", R.layout.module_wordbook_item_learn_complete_vocabulary);
      sKeys.put("layout/module_wordbook_item_master_footer_0", R.layout.module_wordbook_item_master_footer);
      sKeys.put("layout/module_wordbook_item_review_complete_vocabluary_0", R.layout.module_wordbook_item_review_complete_vocabluary);
      sKeys.put("layout/module_wordbook_item_test_complete_vocabluary_0", R.layout.module_wordbook_item_test_complete_vocabluary);
      sKeys.put("layout/module_wordbook_item_vocabulary_0", R.layout.module_wordbook_item_vocabulary);
      sKeys.put("layout/module_wordbook_item_vocabulary_learn_head_0", R.layout.module_wordbook_item_vocabulary_learn_head);
      sKeys.put("layout/module_wordbook_item_vocabulary_learn_video_0", R.layout.module_wordbook_item_vocabulary_learn_video);
      sKeys.put("layout/module_wordbook_item_word_test_type_0", R.layout.module_wordbook_item_word_test_type);
      sKeys.put("layout/module_wordbook_view_result_effect_0", R.layout.module_wordbook_view_result_effect);
      sKeys.put("layout/module_wordbook_view_subject_fill_blank_0", R.layout.module_wordbook_view_subject_fill_blank);
      sKeys.put("layout/module_wordbook_view_subject_translate_0", R.layout.module_wordbook_view_subject_translate);
      sKeys.put("layout/module_wordbook_view_subject_word_0", R.layout.module_wordbook_view_subject_word);
    }
  }
}
