/*
 * Shows an EvaluationFeedback in a single TextView that is also the layout root. The feedback
 * content becomes the text and its selected flag becomes the view's selected state. setFeedback
 * registers the object for change notifications in slot 0 and sets bit 0x1. Later notifications
 * arrive through onFieldChange and onChangeFeedback, which set 0x1 for a whole-object change or
 * 0x2 for a change to selected. executeBindings, scheduled by requestRebind, updates only what the
 * set bits cover, and bit 0x4 stands for a full refresh.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fz.module.evaluation.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleEvaluationItemEvaluationFeedbackBindingImpl extends ModuleEvaluationItemEvaluationFeedbackBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView contentView;

    public ModuleEvaluationItemEvaluationFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no id-only views, so mapBindings fills a single slot, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }
    private ModuleEvaluationItemEvaluationFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which setFeedback uses to observe
        // the feedback object.
        super(bindingComponent, root, 1
            );
        this.contentView = (android.widget.TextView) bindings[0];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x5 and 0x7 masks, so a full refresh rewrites both
                // the text and the selected state.
                mDirtyFlags = 4;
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
    public void setFeedback(com.fz.module.evaluation.evaluationTime.EvaluationFeedback Feedback) {
        if (PatchProxy.proxy(new Object[]{Feedback}, this, changeQuickRedirect, false, 6258, new Class[]{com.fz.module.evaluation.evaluationTime.EvaluationFeedback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Whatever object slot 0 observed before is replaced with Feedback, so later property
        // changes on this object reach onFieldChange with localFieldId 0.
        updateRegistration(0, Feedback);
        this.mFeedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6259, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; every other id returns false.
                return onChangeFeedback((com.fz.module.evaluation.evaluationTime.EvaluationFeedback) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedback(com.fz.module.evaluation.evaluationTime.EvaluationFeedback Feedback, int fieldId) {
        // BR._all sets bit 0x1, so both content and selected are read again. BR.selected sets only
        // 0x2, which refreshes the selected state alone. Other property ids return false and set
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.module.evaluation.evaluationTime.EvaluationFeedback feedback = mFeedback;
        java.lang.String feedbackContent = null;
        boolean feedbackSelected = false;

        // For example, toggling selected sends BR.selected and mDirtyFlags becomes 0x2. Because
        // 0x2 & 0x5 is 0 the text stays as it is, while 0x2 & 0x7 is non-zero, so setSelected
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {


            // Content is read only for a new feedback object (0x1) or a full refresh (0x4). For a
            // selected-only pass feedbackContent stays null, and the 0x5 check below keeps that
            // null from reaching the view.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (feedback != null) {
                        // read feedback.content
                        feedbackContent = feedback.getContent();
                    }
            }
            // selected is read whenever any of the three bits is set. With a null feedback it
            // stays false, so the view becomes unselected.
            if (feedback != null) {
                // read feedback.selected
                feedbackSelected = feedback.isSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, feedbackContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentView.setSelected(feedbackSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.feedback is accepted; other ids return false. A non-EvaluationFeedback value
        // throws ClassCastException.
        if (BR.feedback == variableId) {
            setFeedback((com.fz.module.evaluation.evaluationTime.EvaluationFeedback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
