/*
 * Implements the translation subject binding with a two-bit dirty mask: bit 1 is set when the
 * subject changes and bit 2 requests a full refresh. setSubject stores the subject, marks bit 1
 * and requests a rebind. executeBindings then takes a snapshot of the mask, clears it, and
 * rewrites the translation text when either bit is set. The PatchProxy hook may replace
 * invalidateAll, setSubject or executeBindings.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.common.subject.translate.TranslateSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleWordbookViewSubjectTranslateBindingImpl extends ModuleWordbookViewSubjectTranslateBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are found by id; the only view comes from its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Changed only inside synchronized (this), so a snapshot and clear in executeBindings cannot
     * lose a concurrent update.
     */
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17747, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The value 2 passes the mask 3 checked in executeBindings, so the next pass
                // writes the text even if no subject was ever set.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    public ModuleWordbookViewSubjectTranslateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the layout's root view is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ModuleWordbookViewSubjectTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is where mapBindings places the root view, so the translation TextView is the
        // layout root itself.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Set to all bits first, then replaced by the full-refresh value in invalidateAll, which
        // guarantees an initial binding pass.
        this.dirtyFlags = -1;
        this.translateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectTranslateBinding
    public void setSubject(TranslateSubject subject) {
        if (!PatchProxy.proxy(new Object[]{subject}, this, changeQuickRedirect, false, 17749, new Class[]{TranslateSubject.class}, Void.TYPE).isSupported) {
            this.subject = subject;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.subject);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17750, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                j = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            TranslateSubject translateSubject = this.subject;
            // A null subject gives null text, which clears the TextView on a dirty pass.
            if ((j & 3) == 0 || translateSubject == null) {
                str = null;
            } else {
                str = translateSubject.getTranslate();
            }
            if ((j & 3) != 0) {
                TextViewBindingAdapter.setText(this.translateText, str);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subject == variableId) {
            setSubject((TranslateSubject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
