/*
 * Binds a CompleteVocabulary to a list row made of a progress bar, two text views whose visibility
 * flips on the grasp flag, and a text view that shows the word. setVocabulary, or setVariable with
 * BR.vocabulary, stores the object, sets bit 0 of mDirtyFlags and requests a rebind; invalidateAll
 * sets bit 1 instead. executeBindings later takes and clears the flags under the object lock and,
 * when either bit is set, reads the vocabulary once and pushes its values onto the views.
 * invalidateAll, setVocabulary and executeBindings first offer the call to PatchProxy, which can
 * replace the method body when a patch is installed through changeQuickRedirect.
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

public class ModuleWordbookItemLearnCompleteVocabularyBindingImpl extends ModuleWordbookItemLearnCompleteVocabularyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // viewLine has no binding expression, so its slot is fixed here by id at index 5 of the
        // bindings array; the other views reach their slots through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ModuleWordbookItemLearnCompleteVocabularyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices map to views as follows: 2 progress, 4 textCount, 3 textTitle, 1
     * textSubtitle, 5 viewLine.
     */
    private ModuleWordbookItemLearnCompleteVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used frees each view's tag for other code once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.textCount.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even when no
        // vocabulary is ever set.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vocabulary is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.vocabulary == variableId) {
            setVocabulary((CompleteVocabulary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 1 means "rebind everything". Assigning rather than OR-ing drops bit 0, but
                // both bits pass the same 0x3 test in executeBindings, so the outcome is the same.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void setVocabulary(@Nullable CompleteVocabulary vocabulary) {
        if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 17611, new Class[]{CompleteVocabulary.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reference is stored before the flag is raised, so a rebind that sees bit 0 also
        // reads the new object.
        this.vocabulary = vocabulary;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Tells listeners registered on this binding that the vocabulary variable changed.
        notifyPropertyChanged(BR.vocabulary);
        super.requestRebind();
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so a setter that runs during the rebind raises a
        // fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vocabularyScore = 0;
        int vocabularyFullScore = 0;
        java.lang.String vocabularyWord = null;
        int vocabularyGraspCountTextViewAndroidVisibilityInt8View = 0;
        int vocabularyGraspTextViewAndroidVisibilityInt32Int16 = 0;
        boolean vocabularyGrasp = false;
        com.fz.module.wordbook.complete.CompleteVocabulary vocabulary = this.vocabulary;

        // 0x3 covers bit 0 (vocabulary set) and bit 1 (full invalidation); with neither set, the
        // views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vocabulary leaves the defaults: 0 for both scores, a null word and grasp
                // false. That gives an empty progress bar, textCount visible, textTitle hidden and
                // no subtitle text.
                if (vocabulary != null) {
                    // read vocabulary.score
                    vocabularyScore = vocabulary.getScore();
                    // read vocabulary.fullScore
                    vocabularyFullScore = vocabulary.getFullScore();
                    // read vocabulary.word
                    vocabularyWord = vocabulary.getWord();
                    // read vocabulary.grasp
                    vocabularyGrasp = vocabulary.isGrasp();
                }
            // The two visibilities are opposites. For example, score 3, full score 5 and grasp
            // true give progress 3 of 5, textCount GONE and textTitle VISIBLE; with grasp false,
            // textCount is VISIBLE and textTitle is GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(vocabularyGrasp) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read vocabulary.grasp ? View.GONE : View.VISIBLE
            vocabularyGraspCountTextViewAndroidVisibilityInt8View = ((vocabularyGrasp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vocabulary.grasp ? View.VISIBLE : View.GONE
            vocabularyGraspTextViewAndroidVisibilityInt32Int16 = ((vocabularyGrasp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setMax runs before setProgress so that the bar clamps the score against the new full
            // score rather than the old one.
            this.progress.setMax(vocabularyFullScore);
            this.progress.setProgress(vocabularyScore);
            this.textCount.setVisibility(vocabularyGraspCountTextViewAndroidVisibilityInt8View);
            this.textTitle.setVisibility(vocabularyGraspTextViewAndroidVisibilityInt32Int16);
            TextViewBindingAdapter.setText(this.textSubtitle, vocabularyWord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vocabulary
        flag 1 (0x2L): null
        flag 2 (0x4L): vocabulary.grasp ? View.GONE : View.VISIBLE
        flag 3 (0x8L): vocabulary.grasp ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vocabulary.grasp ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vocabulary.grasp ? View.VISIBLE : View.GONE
    flag mapping end*/
}
