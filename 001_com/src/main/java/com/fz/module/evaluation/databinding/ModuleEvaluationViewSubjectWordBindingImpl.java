/*
 * Shows a WordSubject's word and phonetic in two text views. setSubject and invalidateAll each set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits. When bit 0
 * or bit 2 is set, it reads the subject, writes the word to tvSymbol and the phonetic to tvSound,
 * and hides tvSound when the phonetic is empty.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleEvaluationViewSubjectWordBindingImpl extends ModuleEvaluationViewSubjectWordBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: subject changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    public ModuleEvaluationViewSubjectWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 tagged views; no included layouts or id-only views are
        // registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubject(com.fz.module.evaluation.question.subject.WordSubject Subject) {
        // When PatchProxy reports the call as supported, the subject is not stored and no rebind
        // is requested.
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 6311, new Class[]{com.fz.module.evaluation.question.subject.WordSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubject = Subject;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 alone falls inside the 0x5 mask, so the next pass rebinds both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private ModuleEvaluationViewSubjectWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes tvSound, index 1 becomes tvSymbol and index 0 is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tvSound.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSymbol.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the views are filled even before any subject is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a setSubject during the pass keeps its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.module.evaluation.question.subject.WordSubject Subject = mSubject;
        java.lang.String subjectGetPhonetic = null;
        java.lang.String subjectGetWord = null;
        int tvSoundVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null subject leaves the word and phonetic null, and both are passed to the text
            // views as they are.
            if (Subject != null) {
                subjectGetWord = Subject.getWord();
                subjectGetPhonetic = Subject.getPhonetic();
            }

            boolean FZUtilsIsEmptySubjectPhonetic = FZUtils.isEmpty(subjectGetPhonetic);
            if((dirtyFlags & 0x5L) != 0) {
                if(FZUtilsIsEmptySubjectPhonetic) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Example: a phonetic of "/kæt/" is not empty,
            // so tvSound shows it, while an empty phonetic hides the view.
            tvSoundVisibility = ((FZUtilsIsEmptySubjectPhonetic) ? (8) : (0));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvSound, subjectGetPhonetic);
            this.tvSound.setVisibility(tvSoundVisibility);
            TextViewBindingAdapter.setText(this.tvSymbol, subjectGetWord);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.subject is handled. A value that is not a WordSubject throws ClassCastException
        // at the cast, and any other id returns false.
        if (BR.subject == variableId) {
            setSubject((com.fz.module.evaluation.question.subject.WordSubject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
