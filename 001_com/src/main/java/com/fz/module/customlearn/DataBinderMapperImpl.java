/*
 * Maps this module's Android layout resources to their data binding classes and back.
 * getDataBinder turns a layout resource id into a local id from 1 to 37 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout with
 * the "_0" suffix and builds the matching BindingImpl. getLayoutId runs the reverse path, from
 * that tag string to the resource id, through InnerLayoutIdLookup. Each public method first offers
 * the call to PatchProxy.proxy with the shared static changeQuickRedirect, and returns the proxy's
 * result instead whenever it reports isSupported.
 */
package com.fz.module.customlearn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because all lookups sit in static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 37 constants are local ids, numbered 1 to 37 in the order the layouts are registered
   * below. They serve only as switch labels in getDataBinder. Each must equal the literal paired
   * with its layout in the static block, or that layout would reach the wrong case or none.
   */
  private static final int LAYOUT_MODULECUSTOMLEARNACTIVITYLEARN = 1;

  private static final int LAYOUT_MODULECUSTOMLEARNACTIVITYPRACITCE = 2;

  private static final int LAYOUT_MODULECUSTOMLEARNDIALOGBOTTOMCHOOSE = 3;

  private static final int LAYOUT_MODULECUSTOMLEARNDIALOGNEEDPRACTICE = 4;

  private static final int LAYOUT_MODULECUSTOMLEARNDIALOGRECORD = 5;

  private static final int LAYOUT_MODULECUSTOMLEARNDIALOGWORDCAPSULE = 6;

  private static final int LAYOUT_MODULECUSTOMLEARNDIALOGWRONG = 7;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTINTENSIFYREVIEW = 8;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNCOMPLETE = 9;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNHOME = 10;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNNEWCOMPLETE = 11;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNPLAN = 12;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNROUTE = 13;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTPRACTICECOMPLETE = 14;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTPREVIEW = 15;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTQUESTIONSPELL = 16;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTREVIEWCOMPLETE = 17;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTTARGETVOCABULARY = 18;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTVIDEO = 19;

  private static final int LAYOUT_MODULECUSTOMLEARNFRAGMENTVIDEOHOST = 20;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMBOTTOMCHOOSE = 21;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMINTENSIFYREVIEW = 22;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMKEYVOCABULARY = 23;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMLEARNCOMPLETETOP = 24;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMLEARNCOMPLETEWORD = 25;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMLEARNIDENTITY = 26;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMLEARNROUTE = 27;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMLEARNINGVIDEO = 28;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMPRACTICEVOCABULARY = 29;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMREVIEWCOMPLETE = 30;

  private static final int LAYOUT_MODULECUSTOMLEARNITEMVOCABULARY = 31;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWQUESTIONFOLLOWUP = 32;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTFILLBLANK = 33;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTSENTENCE = 34;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTSPELLING = 35;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTTRANSLATE = 36;

  private static final int LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTWORD = 37;

  /**
   * Keys are R.layout resource ids and values are the local ids above. SparseIntArray.get returns
   * 0 for a key it lacks, which is why no local id is 0. The initial capacity 37 equals the number
   * of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // These puts repeat the constant values as plain literals instead of naming the constants.
    // Adding or reordering a layout therefore means changing the constant, this put, the switch
    // case and the InnerLayoutIdLookup entry together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_activity_learn, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_activity_pracitce, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_dialog_bottom_choose, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_dialog_need_practice, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_dialog_record, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_dialog_word_capsule, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_dialog_wrong, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_intensify_review, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_learn_complete, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_learn_home, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_learn_new_complete, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_learn_plan, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_learn_route, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_practice_complete, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_preview, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_question_spell, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_review_complete, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_target_vocabulary, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_video, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_fragment_video_host, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_bottom_choose, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_intensify_review, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_key_vocabulary, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_learn_complete_top, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_learn_complete_word, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_learn_identity, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_learn_route, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_learning_video, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_practice_vocabulary, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_review_complete, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_item_vocabulary, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_question_follow_up, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_subject_fill_blank, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_subject_sentence, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_subject_spelling, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_subject_translate, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_customlearn_view_subject_word, 37);
  }

  /**
   * Being public and static, it is one value for all instances of this class and can be assigned
   * from outside it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns the binding for a single-root layout, or null for a layout id not registered here. It
   * throws when the view's tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // layoutId is boxed into the Object array because it is a primitive, and the Class array lists
    // the declared parameter types in the same order, with int.class for it. The cast below throws
    // ClassCastException if a supported result is not a ViewDataBinding.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 2694, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    // When isSupported is false the proxy result is ignored and the table lookup below runs.
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Example: an id missing from the table, such as a layout of another module, yields 0, skips
    // the whole block and ends in null, while R.layout.module_customlearn_fragment_learn_home
    // yields 10.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper knows, so an unknown layout returns null even
      // when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: "layout/", then the layout name, then "_0". With
      // local id 10 from the example above, the view's tag must be
      // "layout/module_customlearn_fragment_learn_home_0" for a
      // ModuleCustomlearnFragmentLearnHomeBindingImpl to be built.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULECUSTOMLEARNACTIVITYLEARN: {
          // equals is called on the literal, so a tag of any type is compared without a cast. A
          // tag that is not a String never matches and falls through to the throw.
          if("layout/module_customlearn_activity_learn_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnActivityLearnBindingImpl(component, view);
          }
          // A tag that is present but names another layout or another suffix raises an error
          // instead of returning null. A caller therefore never gets a binding built over the
          // wrong view tree.
          throw new IllegalArgumentException("The tag for module_customlearn_activity_learn is invalid. Received: " + tag);
        }
        // The spelling pracitce must match exactly in this literal, in R.layout and in the
        // InnerLayoutIdLookup key, or the tag check fails for this layout.
        case  LAYOUT_MODULECUSTOMLEARNACTIVITYPRACITCE: {
          if("layout/module_customlearn_activity_pracitce_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnActivityPracitceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_activity_pracitce is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNDIALOGBOTTOMCHOOSE: {
          if("layout/module_customlearn_dialog_bottom_choose_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnDialogBottomChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_dialog_bottom_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNDIALOGNEEDPRACTICE: {
          if("layout/module_customlearn_dialog_need_practice_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnDialogNeedPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_dialog_need_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNDIALOGRECORD: {
          if("layout/module_customlearn_dialog_record_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnDialogRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_dialog_record is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNDIALOGWORDCAPSULE: {
          if("layout/module_customlearn_dialog_word_capsule_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnDialogWordCapsuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_dialog_word_capsule is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNDIALOGWRONG: {
          if("layout/module_customlearn_dialog_wrong_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnDialogWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_dialog_wrong is invalid. Received: " + tag);
        }
        // Local ids 8 to 20 are the fragment layouts. Their checks are the same as above; only the
        // tag literal and the BindingImpl class differ from case to case.
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTINTENSIFYREVIEW: {
          if("layout/module_customlearn_fragment_intensify_review_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentIntensifyReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_intensify_review is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNCOMPLETE: {
          if("layout/module_customlearn_fragment_learn_complete_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_learn_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNHOME: {
          if("layout/module_customlearn_fragment_learn_home_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_learn_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNNEWCOMPLETE: {
          if("layout/module_customlearn_fragment_learn_new_complete_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnNewCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_learn_new_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNPLAN: {
          if("layout/module_customlearn_fragment_learn_plan_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_learn_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTLEARNROUTE: {
          if("layout/module_customlearn_fragment_learn_route_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_learn_route is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTPRACTICECOMPLETE: {
          if("layout/module_customlearn_fragment_practice_complete_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentPracticeCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_practice_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTPREVIEW: {
          if("layout/module_customlearn_fragment_preview_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTQUESTIONSPELL: {
          if("layout/module_customlearn_fragment_question_spell_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionSpellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_question_spell is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTREVIEWCOMPLETE: {
          if("layout/module_customlearn_fragment_review_complete_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentReviewCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_review_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTTARGETVOCABULARY: {
          if("layout/module_customlearn_fragment_target_vocabulary_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentTargetVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_target_vocabulary is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTVIDEO: {
          if("layout/module_customlearn_fragment_video_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNFRAGMENTVIDEOHOST: {
          if("layout/module_customlearn_fragment_video_host_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_fragment_video_host is invalid. Received: " + tag);
        }
        // Local ids 21 to 31 are the item layouts. Each case calls new for its BindingImpl, so
        // every call yields a separate binding for the given component and view.
        case  LAYOUT_MODULECUSTOMLEARNITEMBOTTOMCHOOSE: {
          if("layout/module_customlearn_item_bottom_choose_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemBottomChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_bottom_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMINTENSIFYREVIEW: {
          if("layout/module_customlearn_item_intensify_review_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemIntensifyReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_intensify_review is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMKEYVOCABULARY: {
          if("layout/module_customlearn_item_key_vocabulary_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemKeyVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_key_vocabulary is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMLEARNCOMPLETETOP: {
          if("layout/module_customlearn_item_learn_complete_top_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnCompleteTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_learn_complete_top is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMLEARNCOMPLETEWORD: {
          if("layout/module_customlearn_item_learn_complete_word_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnCompleteWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_learn_complete_word is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMLEARNIDENTITY: {
          if("layout/module_customlearn_item_learn_identity_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_learn_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMLEARNROUTE: {
          if("layout/module_customlearn_item_learn_route_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_learn_route is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMLEARNINGVIDEO: {
          if("layout/module_customlearn_item_learning_video_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearningVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_learning_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMPRACTICEVOCABULARY: {
          if("layout/module_customlearn_item_practice_vocabulary_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemPracticeVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_practice_vocabulary is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMREVIEWCOMPLETE: {
          if("layout/module_customlearn_item_review_complete_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemReviewCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_review_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNITEMVOCABULARY: {
          if("layout/module_customlearn_item_vocabulary_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnItemVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_item_vocabulary is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNVIEWQUESTIONFOLLOWUP: {
          if("layout/module_customlearn_view_question_follow_up_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewQuestionFollowUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_question_follow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTFILLBLANK: {
          if("layout/module_customlearn_view_subject_fill_blank_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectFillBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_subject_fill_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTSENTENCE: {
          if("layout/module_customlearn_view_subject_sentence_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_subject_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTSPELLING: {
          if("layout/module_customlearn_view_subject_spelling_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectSpellingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_subject_spelling is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTTRANSLATE: {
          if("layout/module_customlearn_view_subject_translate_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_subject_translate is invalid. Received: " + tag);
        }
        // Local id 37 is the highest value. The switch has no default, so a local id without a
        // case would leave the switch and return null.
        case  LAYOUT_MODULECUSTOMLEARNVIEWSUBJECTWORD: {
          if("layout/module_customlearn_view_subject_word_0".equals(tag)) {
            return new com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_customlearn_view_subject_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views. No layout of this module has a case
   * here, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 2695, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout only the first root view's tag is checked. A missing tag still
    // throws, as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so the result is always null.
    return null;
  }

  /**
   * Reverses getDataBinder's tag check. For example, the tag
   * "layout/module_customlearn_dialog_wrong_0" returns R.layout.module_customlearn_dialog_wrong,
   * which INTERNAL_LAYOUT_ID_LOOKUP maps to local id 7.
   */
  @Override
  public int getLayoutId(String tag) {
    // Integer.TYPE marks a primitive int return, and the proxied result is unboxed with intValue,
    // so a supported result must be an Integer.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 2696, new Class[]{String.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    // A null tag returns 0 before the HashMap is touched. 0 is also the answer for an unknown tag
    // below.
    if(tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and runs its static block, so the string table is
    // built only when a tag is first resolved. The ternary unboxes only a non-null value, so a tag
    // from another module returns 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. Only id 0 is known, so 0 gives "_all" while 1 or
   * -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 2697, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
        // The bounds check covers negative ids as well as ids past the end, so an unknown id
        // yields null instead of an ArrayIndexOutOfBoundsException.
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[localId];
    }

  /**
   * Returns the other mappers that this module's bindings rely on. Every call builds a new list
   * holding four new mapper instances, so a caller may change the list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The proxy result is cast unchecked to List<DataBinderMapper>, so its element type is not
    // verified here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2698, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // Capacity 4 matches the four adds below, and the order of the adds is the order of the
    // returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fz.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.fz.lib.ui.DataBinderMapperImpl());
    result.add(new com.fz.module.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names indexed by id. As a nested class it is initialized on the
   * first read of sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all"    };
  }

  /**
   * A separate nested class keeps the 37-entry string map unbuilt until getLayoutId first reads
   * it, since Java initializes a nested class on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 38, one above the 37 entries put below.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
            // Each key is the exact tag string that a getDataBinder case compares against, so a
            // key and its case literal must change together. The value is the R.layout id that
            // INTERNAL_LAYOUT_ID_LOOKUP then maps to a local id.
            sKeys.put("layout/module_customlearn_activity_learn_0", R.layout.module_customlearn_activity_learn);
            sKeys.put("layout/module_customlearn_activity_pracitce_0", R.layout.module_customlearn_activity_pracitce);
            sKeys.put("layout/module_customlearn_dialog_bottom_choose_0", R.layout.module_customlearn_dialog_bottom_choose);
            sKeys.put("layout/module_customlearn_dialog_need_practice_0", R.layout.module_customlearn_dialog_need_practice);
            sKeys.put("layout/module_customlearn_dialog_record_0", R.layout.module_customlearn_dialog_record);
            sKeys.put("layout/module_customlearn_dialog_word_capsule_0", R.layout.module_customlearn_dialog_word_capsule);
            sKeys.put("layout/module_customlearn_dialog_wrong_0", R.layout.module_customlearn_dialog_wrong);
            sKeys.put("layout/module_customlearn_fragment_intensify_review_0", R.layout.module_customlearn_fragment_intensify_review);
            sKeys.put("layout/module_customlearn_fragment_learn_complete_0", R.layout.module_customlearn_fragment_learn_complete);
            sKeys.put("layout/module_customlearn_fragment_learn_home_0", R.layout.module_customlearn_fragment_learn_home);
            sKeys.put("layout/module_customlearn_fragment_learn_new_complete_0", R.layout.module_customlearn_fragment_learn_new_complete);
            sKeys.put("layout/module_customlearn_fragment_learn_plan_0", R.layout.module_customlearn_fragment_learn_plan);
            sKeys.put("layout/module_customlearn_fragment_learn_route_0", R.layout.module_customlearn_fragment_learn_route);
            sKeys.put("layout/module_customlearn_fragment_practice_complete_0", R.layout.module_customlearn_fragment_practice_complete);
            sKeys.put("layout/module_customlearn_fragment_preview_0", R.layout.module_customlearn_fragment_preview);
            sKeys.put("layout/module_customlearn_fragment_question_spell_0", R.layout.module_customlearn_fragment_question_spell);
            sKeys.put("layout/module_customlearn_fragment_review_complete_0", R.layout.module_customlearn_fragment_review_complete);
            sKeys.put("layout/module_customlearn_fragment_target_vocabulary_0", R.layout.module_customlearn_fragment_target_vocabulary);
            sKeys.put("layout/module_customlearn_fragment_video_0", R.layout.module_customlearn_fragment_video);
            sKeys.put("layout/module_customlearn_fragment_video_host_0", R.layout.module_customlearn_fragment_video_host);
            sKeys.put("layout/module_customlearn_item_bottom_choose_0", R.layout.module_customlearn_item_bottom_choose);
            sKeys.put("layout/module_customlearn_item_intensify_review_0", R.layout.module_customlearn_item_intensify_review);
            sKeys.put("layout/module_customlearn_item_key_vocabulary_0", R.layout.module_customlearn_item_key_vocabulary);
            sKeys.put("layout/module_customlearn_item_learn_complete_top_0", R.layout.module_customlearn_item_learn_complete_top);
            sKeys.put("layout/module_customlearn_item_learn_complete_word_0", R.layout.module_customlearn_item_learn_complete_word);
            sKeys.put("layout/module_customlearn_item_learn_identity_0", R.layout.module_customlearn_item_learn_identity);
            sKeys.put("layout/module_customlearn_item_learn_route_0", R.layout.module_customlearn_item_learn_route);
            sKeys.put("layout/module_customlearn_item_learning_video_0", R.layout.module_customlearn_item_learning_video);
            sKeys.put("layout/module_customlearn_item_practice_vocabulary_0", R.layout.module_customlearn_item_practice_vocabulary);
            sKeys.put("layout/module_customlearn_item_review_complete_0", R.layout.module_customlearn_item_review_complete);
            sKeys.put("layout/module_customlearn_item_vocabulary_0", R.layout.module_customlearn_item_vocabulary);
            sKeys.put("layout/module_customlearn_view_question_follow_up_0", R.layout.module_customlearn_view_question_follow_up);
            sKeys.put("layout/module_customlearn_view_subject_fill_blank_0", R.layout.module_customlearn_view_subject_fill_blank);
            sKeys.put("layout/module_customlearn_view_subject_sentence_0", R.layout.module_customlearn_view_subject_sentence);
            sKeys.put("layout/module_customlearn_view_subject_spelling_0", R.layout.module_customlearn_view_subject_spelling);
            sKeys.put("layout/module_customlearn_view_subject_translate_0", R.layout.module_customlearn_view_subject_translate);
            sKeys.put("layout/module_customlearn_view_subject_word_0", R.layout.module_customlearn_view_subject_word);
    }
}
}
