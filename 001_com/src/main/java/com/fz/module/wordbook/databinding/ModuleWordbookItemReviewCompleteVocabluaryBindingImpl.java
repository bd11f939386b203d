/*
 * Binds a CompleteVocabulary to a review row. It fills a progress bar from the score, formats a
 * practice-count string from the exercise number, shows the spelling and meaning, and shows a
 * status view only when the vocabulary reports an error. setVocabulary, or setVariable with
 * BR.vocabulary, stores the object, sets bit 0 of mDirtyFlags and requests a rebind; invalidateAll
 * sets bit 1. executeBindings takes and clears the flags under the object lock and, when either
 * bit is set, reads the vocabulary once and updates every bound view. Several methods first offer
 * the call to PatchProxy, which can replace their body when a patch is installed.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleWordbookItemReviewCompleteVocabluaryBindingImpl extends ModuleWordbookItemReviewCompleteVocabluaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // viewLine has no binding expression, so its slot is fixed by id at index 6; the other
        // views reach their slots through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ModuleWordbookItemReviewCompleteVocabluaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root and 1 to 6 for the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices map to views as follows: 4 progressBar, 5 statusView, 3 tvPracticeTime,
     * 2 tvSpelling, 1 tvMeaning, 6 viewLine.
     */
    private ModuleWordbookItemReviewCompleteVocabluaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used frees each view's tag once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        this.tvPracticeTime.setTag(null);
        this.tvSpelling.setTag(null);
        this.tvMeaning.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even with no
        // vocabulary set.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vocabulary is accepted; any other id returns false.
        if (BR.vocabulary == variableId) {
            setVocabulary((CompleteVocabulary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 1 means "rebind everything"; it passes the same 0x3 test as bit 0.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setVocabulary(@Nullable CompleteVocabulary vocabulary) {
        if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 17638, new Class[]{CompleteVocabulary.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the flag is raised, so a rebind that sees bit 0 also reads the new object.
        this.mVocabulary = vocabulary;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vocabulary);
        super.requestRebind();
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a vocabulary set during a rebind marks a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vocabularyExerciseNum = 0;
        int vocabularyFullScore = 0;
        java.lang.String vocabularyMeaning = null;
        java.lang.String vocabularyTvPracticeTimeAndroidStringModuleWordbookPracticeTimeVocabularyExerciseNum = null;
        int vocabularyScore = 0;
        java.lang.String vocabularyWord = null;
        boolean vocabularyError = false;
        int vocabularyStatusViewAndroidVisibilityInt8View = 0;
        com.fz.module.wordbook.complete.CompleteVocabulary vocabulary = mVocabulary;

        // With neither the vocabulary bit nor the invalidation bit set, the views keep their
        // current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vocabulary leaves 0 for the exercise number and both scores, null
                // spelling and meaning, and error false. The practice-count string is still
                // formatted, with 0.
                if (vocabulary != null) {
                    // read vocabulary.exerciseNum
                    vocabularyExerciseNum = vocabulary.getExerciseNum();
                    // read vocabulary.meaning
                    vocabularyMeaning = vocabulary.getMeaning();
                    // read vocabulary.error
                    vocabularyError = vocabulary.isError();
                    // read vocabulary.fullScore
                    vocabularyFullScore = vocabulary.getFullScore();
                    // read vocabulary.word
                    vocabularyWord = vocabulary.getWord();
                    // read vocabulary.score
                    vocabularyScore = vocabulary.getScore();
                }
            // For example, exercise number 4, score 2, full score 5 and error true give the
            // practice string formatted with 4, progress 2 of 5 and statusView VISIBLE; with error
            // false, statusView is GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(vocabularyError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read @string/module_wordbook_practice_time
            vocabularyTvPracticeTimeAndroidStringModuleWordbookPracticeTimeVocabularyExerciseNum = this.tvPracticeTime.getResources().getString(R.string.module_wordbook_practice_time, vocabularyExerciseNum);


            // read vocabulary.error ? View.VISIBLE : View.GONE
            vocabularyStatusViewAndroidVisibilityInt8View = ((vocabularyError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setMax runs before setProgress so that the score is clamped against the new full
            // score rather than the old one.
            this.progressBar.setMax(vocabularyFullScore);
            this.progressBar.setProgress(vocabularyScore);
            this.statusView.setVisibility(vocabularyStatusViewAndroidVisibilityInt8View);
            // The resource string is rebuilt on every rebind, so it follows the current locale's
            // resources.
            TextViewBindingAdapter.setText(this.tvPracticeTime, vocabularyTvPracticeTimeAndroidStringModuleWordbookPracticeTimeVocabularyExerciseNum);
            TextViewBindingAdapter.setText(this.tvSpelling, vocabularyWord);
            TextViewBindingAdapter.setText(this.tvMeaning, vocabularyMeaning);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vocabulary
        flag 1 (0x2L): null
        flag 2 (0x4L): vocabulary.error ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vocabulary.error ? View.VISIBLE : View.GONE
    flag mapping end*/
}
