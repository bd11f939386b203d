/*
 * Fills a practice-vocabulary item from one PracticeVocabulary: a progress bar from its grasp
 * value, the hint text, a line view shown only when the item has an error, and two texts for its
 * translation and word. The hint's own visibility depends on whether the hint is empty.
 * setVocabulary marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings snapshots and
 * clears these bits under the lock and, when either is set, rewrites all six bound views in one
 * go.
 */
package com.fz.module.customlearn.databinding;

import com.fz.module.customlearn.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.practice.complete.PracticeVocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnItemPracticeVocabularyBindingImpl extends ModuleCustomlearnItemPracticeVocabularyBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Views without binding tags are located by id and placed at these fixed array slots,
        // after the root at 0 and the five tagged views at 1 to 5.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.fz.module.customlearn.R.id.viewLine, 6);
        viewIdMap.put(com.fz.module.customlearn.R.id.tvSeeWordCapsule, 7);
        viewIdMap.put(com.fz.module.customlearn.R.id.imgArrow, 8);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so a binding is pending from creation; the constructor's
     * invalidateAll then replaces them with 0x2.
     */
    private long dirtyFlags = -1L;
    public ModuleCustomlearnItemPracticeVocabularyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five tagged views and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void setVocabulary(PracticeVocabulary vocabulary) {
        if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 3137, new Class[]{PracticeVocabulary.class}, Void.TYPE).isSupported) {
            return;
        }
        this.vocabulary = vocabulary;
        synchronized (this) {
            // The bit is ORed in, so an earlier full invalidation (0x2) still holds until the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fz.module.customlearn.BR.vocabulary);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only vocabulary is declared for this layout; any other id returns false.
        if (BR.vocabulary == variableId) {
            setVocabulary((PracticeVocabulary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // 0x2 alone satisfies the 0x3 mask, so the next pass rewrites every view even if
                // vocabulary is null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemPracticeVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to constructor parameters by position: imgArrow 8, progressBar 2,
        // wordText 4, lineView 5, capsuleText 7, subtitleText 3, translationText 1, viewLine 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the root and the five tagged views; the id-mapped views at
        // slots 6 to 8 are left as they are.
        this.progressBar.setTag(null);
        this.wordText.setTag(null);
        this.lineView.setTag(null);
        this.subtitleText.setTag(null);
        this.translationText.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view even if setVocabulary is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy, then zero under the lock, so that setVocabulary calls made during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fz.module.customlearn.practice.complete.PracticeVocabulary vocabulary = this.vocabulary;
        int vocabularyIsHiddenTextInt8 = 0;
        java.lang.String vocabularyHiddenText = null;
        boolean vocabularyIsHiddenTextIsHidden = false;
        java.lang.String vocabularyTranslation = null;
        java.lang.String vocabularyPhonetic = null;
        int vocabularyIsHiddenTextInt800 = 0;
        int vocabularyIsHiddenTextIsHiddenBoolean8Visi8 = 0;

        // Both bits mean the same here: a new vocabulary or a full invalidation recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vocabulary the defaults remain: progress 0, null texts and hasError
                // false, so lineView ends up GONE.
                if (vocabulary != null) {
                    // read vocabulary.progress
                    vocabularyIsHiddenTextInt8 = vocabulary.getGrasp();
                    // read vocabulary.hiddenText
                    vocabularyHiddenText = vocabulary.getHint();
                    // read vocabulary.translation
                    vocabularyTranslation = vocabulary.getTranslation();
                    // read vocabulary.isHiddenText
                    vocabularyIsHiddenTextIsHidden = vocabulary.hasError();
                    // read vocabulary.phonetic
                    vocabularyPhonetic = vocabulary.getWord();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (vocabularyIsHiddenTextIsHidden) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            // read FZUtils.isEmpty(vocabulary.hiddenText)
            boolean vocabularyIsHiddenTextInt8vocabularyHiddenText = FZUtils.isEmpty(vocabularyHiddenText);

                // read vocabulary.isHiddenText ? View.VISIBLE : View.GONE
                vocabularyIsHiddenTextInt800 = (vocabularyIsHiddenTextIsHidden) ? android.view.View.VISIBLE : android.view.View.GONE;

            // Example: a hint that FZUtils.isEmpty treats as non-empty gives wordText VISIBLE with
            // that text, while one it treats as empty gives GONE.
            if ((dirtyFlags & 0x3L) != 0) {
                if (vocabularyIsHiddenTextInt8vocabularyHiddenText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read FZUtils.isEmpty(vocabulary.hiddenText) ? View.GONE : View.VISIBLE
            vocabularyIsHiddenTextIsHiddenBoolean8Visi8 = (vocabularyIsHiddenTextInt8vocabularyHiddenText) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are written together on every pass. Editing a property inside the same
            // vocabulary object shows only after setVocabulary or invalidateAll, because no fields
            // are observed.
            this.progressBar.setProgress(vocabularyIsHiddenTextInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, vocabularyHiddenText);
            this.wordText.setVisibility(vocabularyIsHiddenTextIsHiddenBoolean8Visi8);
            this.lineView.setVisibility(vocabularyIsHiddenTextInt800);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vocabularyTranslation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translationText, vocabularyPhonetic);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the PracticeVocabulary object
        // never trigger a rebind by themselves.
        return false;
    }

}
