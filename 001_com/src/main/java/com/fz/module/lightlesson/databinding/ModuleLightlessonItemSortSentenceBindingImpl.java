/*
 * Binds one SortSentence to a list-item text view: the sentence text becomes the label, and its
 * selected state picks the text color. setSentence (called directly or through setVariable) stores
 * the value, sets bit 1 of mDirtyFlags and requests a rebind; invalidateAll sets bit 2 and also
 * requests one. executeBindings later takes and clears those bits under the object lock and
 * touches the view only when one of them is set.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.sort.SortSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleLightlessonItemSortSentenceBindingImpl extends ModuleLightlessonItemSortSentenceBinding {
    /**
     * Patch hook: when PatchProxy reports a call as supported, the method returns before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings fills its two slots only from tagged views: slot 0 is the root layout
     * and slot 1 the text view, as the private constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public ModuleLightlessonItemSortSentenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonItemSortSentenceBinding
    public void setSentence(SortSentence sentence) {
        if (PatchProxy.proxy(new Object[]{sentence}, this, changeQuickRedirect, false, 8439, new Class[]{SortSentence.class}, Void.TYPE).isSupported) {
            return;
        }
        this.sentence = sentence;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sentence);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them: bit 2 alone matches mask 3 in
            // executeBindings, so the whole item is refreshed.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ModuleLightlessonItemSortSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // All bits stay set until invalidateAll below narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int textViewTextColor;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long j;
        // Taking and clearing the flags in one locked step means a setter that runs afterwards
        // marks a fresh rebind instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SortSentence sortSentence = this.sentence;
        String textViewAndroidTextAttrSentence = null;
        // dirty flags: 1 = sentence, 2 = invalidate all
        long j2 = j & 3;
        // Mask 3 covers both bits: flags of 1 after setSentence give 1 & 3 = 1 and update the
        // view, while flags of 0 skip all work.
        if (j2 != 0) {
            // A null sentence counts as unselected with null text, so the view then shows no text
            // in color c3.
            boolean isSelect = sortSentence != null ? sortSentence.isSelected() : false;
            textViewAndroidTextAttrSentence = sortSentence != null ? sortSentence.getText() : null;
            if ((j & 3) != 0) {
                j = isSelect ? j | 8 : j | 4;
            }
            if (isSelect) {
                textViewTextColor = ViewDataBinding.getColorFromResource(this.textView, R.color.white);
            } else {
                TextView textView = this.textView;
                textViewTextColor = ViewDataBinding.getColorFromResource(textView, R.color.c3);
            }
        } else {
            textViewTextColor = 0;
        }
        if ((j & 3) != 0) {
            this.textView.setTextColor(textViewTextColor);
            TextViewBindingAdapter.setText(this.textView, textViewAndroidTextAttrSentence);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.sentence == variableId) {
            setSentence((SortSentence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
