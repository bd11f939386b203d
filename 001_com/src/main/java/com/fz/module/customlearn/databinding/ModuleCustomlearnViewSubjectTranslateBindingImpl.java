/*
 * Implements the translate-subject binding, where the layout root is itself the TextView that
 * shows the subject's text. setSubject, also reached through setVariable, stores the subject, sets
 * a dirty bit, notifies BR.subject and requests a rebind. executeBindings then clears the bits
 * under the lock and writes getText() into the view. Methods that consult PatchProxy return early
 * when the redirect reports the call as supported.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.practice.subject.translate.TranslateSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnViewSubjectTranslateBindingImpl extends ModuleCustomlearnViewSubjectTranslateBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because the only bound view is the tagged root.
        sViewsWithIds = null;
    }

    public ModuleCustomlearnViewSubjectTranslateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot is enough: index 0 is the root, which is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnViewSubjectTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.translateText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags with 0x2, so the first pass sets the text.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routing through setSubject means a generic variable assignment also notifies observers.
        // Any other id returns false and leaves the flags unchanged.
        if (BR.subject == variableId) {
            setSubject((TranslateSubject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubject(TranslateSubject Subject) {
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 3215, new Class[]{TranslateSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubject = Subject;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding see BR.subject change now, but the view itself is updated only
        // in the next executeBindings.
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setSubject made during this pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subjectText = null;
        TranslateSubject subject = this.mSubject;

        // Mask 0x3 covers both the subject bit and the invalidate-all bit, so either one rewrites
        // the text. A null subject sets null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (subject != null) {
                    // read subject.text
                    subjectText = subject.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.translateText, subjectText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
