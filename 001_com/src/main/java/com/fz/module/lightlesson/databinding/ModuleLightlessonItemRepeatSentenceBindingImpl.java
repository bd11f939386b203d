/*
 * Binds a RepeatSentence to one row. setSentence stores it, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then writes the score, the text, the highlight and the icon
 * visibility in one step. The sentence is not watched as an observable field: the local field
 * count is 0 and onFieldChange always returns false. Changes made inside an already bound
 * RepeatSentence therefore reach the views only when setSentence is called again or the binding is
 * invalidated. Bit 0x2 marks full invalidation, and mask 0x3 covers both bits, so every pass that
 * runs updates all four view properties.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.repeat.RepeatSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleLightlessonItemRepeatSentenceBindingImpl extends ModuleLightlessonItemRepeatSentenceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; the constructor uses slots 0 to 3: 0 root, 1 contentText, 2
     * scoreText, 3 icon.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout mboundView0;

    public ModuleLightlessonItemRepeatSentenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleLightlessonItemRepeatSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.sentence is accepted; any other id returns false.
        if (BR.sentence == variableId) {
            setSentence((RepeatSentence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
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
    public void setSentence(RepeatSentence Sentence) {
        if (PatchProxy.proxy(new Object[]{Sentence}, this, changeQuickRedirect, false, 8400, new Class[]{RepeatSentence.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no updateRegistration call here, so the sentence is held but its own changes
        // are not observed.
        this.sentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sentence);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sentenceText = null;
        boolean bindingSentenceShowVisible = false;
        String stringFormatModuleLightlessonDScoreSentenceScore = null;
        int sentenceShowVisibleVISIBLEINVISIBLE = 0;
        int bindingSentenceScore = 0;
        // Read once, so the pass uses one sentence even if setSentence runs meanwhile.
        RepeatSentence sentence = this.sentence;
        boolean sentenceHighlight = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null sentence leaves the defaults: score 0, null text, no highlight and score
            // visibility false.
            if (sentence != null) {
                // read sentence.score
                bindingSentenceScore = sentence.getScore();
                // read sentence.text
                sentenceText = sentence.getText();
                // read sentence.highlight
                sentenceHighlight = sentence.isHighlighted();
                // read sentence.showVisible
                bindingSentenceShowVisible = sentence.isScoreVisible();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(bindingSentenceShowVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read context.getString(R.string.module_lightlesson_d_score, sentence.score)
            stringFormatModuleLightlessonDScoreSentenceScore = this.scoreText.getResources().getString(R.string.module_lightlesson_d_score, Integer.valueOf(bindingSentenceScore));
            // read sentence.showVisible ? View.VISIBLE : View.INVISIBLE
            sentenceShowVisibleVISIBLEINVISIBLE = bindingSentenceShowVisible ? View.VISIBLE : View.INVISIBLE;
        }
        // Worked case: score 85 with isScoreVisible true formats
        // R.string.module_lightlesson_d_score with 85 and shows the icon. With it false, the icon
        // becomes INVISIBLE and keeps its layout space, while scoreText is still set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(sentenceShowVisibleVISIBLEINVISIBLE);
            TextViewBindingAdapter.setText(this.scoreText, stringFormatModuleLightlessonDScoreSentenceScore);
            TextViewBindingAdapter.setText(this.contentText, sentenceText);
            // The highlight flag becomes the selected state of contentText.
            this.contentText.setSelected(sentenceHighlight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
