/*
 * Binds one question string to a TextView inside a LinearLayout root, and hides that TextView when
 * the string is empty. setQuestion and setVariable only store the string in mQuestion, set bit 0x1
 * in mDirtyFlags and call requestRebind. executeBindings later turns the dirty bits into writes of
 * the text and the visibility. mDirtyFlags is changed inside synchronized(this) blocks. The
 * constructor must end with invalidateAll so that the first pass writes both text and visibility.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleEvaluationFragmentQuestionBindingImpl extends ModuleEvaluationFragmentQuestionBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Gives fixed slots in the bindings array to views that have an id but no bound expression:
     * layout_question goes to slot 2 and layout_subject to slot 3. The private constructor casts
     * these slots to a LinearLayout and a ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_question, 2);
        sViewsWithIds.put(R.id.layout_subject, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout2;

    public ModuleEvaluationFragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four slots from root. Slot 0 is the root LinearLayout, slot 1 is
        // the question TextView, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private ModuleEvaluationFragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) returns, so the all-ones starting value of
        // mDirtyFlags is already set by this point. invalidateAll replaces it with 2 before the
        // first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 means a full refresh. It falls inside the 0x3 mask that executeBindings
                // checks, so text and visibility are both rewritten even if setQuestion was never
                // called.
                mDirtyFlags = 2;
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
    public void setQuestion(java.lang.String Question) {
        if (PatchProxy.proxy(new Object[]{Question}, this, changeQuickRedirect, false, 6243, new Class[]{java.lang.String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered with this binding, so no field change is ever handled
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the same lock the setters use. A setter that
            // runs during this pass therefore sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Question = mQuestion;
        boolean textViewVisibilityEmpty = false;
        int textViewVisibility = 0;

        // The 0x3 mask covers a new question (0x1) and a full refresh (0x2). For example, a pass
        // after setQuestion alone sees dirtyFlags 0x1 and enters this block. With neither bit set,
        // the locals keep their defaults and the views below are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Question empty
            textViewVisibilityEmpty = FZUtils.isEmpty(Question);
            if ((dirtyFlags & 0x3L) != 0) {
                if(textViewVisibilityEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // hide the text view when there is no question
            textViewVisibility = textViewVisibilityEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written under the same mask, so the visibility always
            // matches the string just shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, Question);
            this.questionText.setVisibility(textViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.question is accepted, and any other id returns false without touching state. The
        // value is cast to String, so a value of another type throws ClassCastException.
        if (BR.question == variableId) {
            setQuestion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
