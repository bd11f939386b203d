/*
 * Fills the common subject view from a CommonSubject and wires a click listener to the play icon.
 * Each setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes the bits and recomputes only what they touch. Mask 0x5 (subject or
 * everything) redoes the texts and visibilities, and mask 0x6 (listener or everything) redoes the
 * play icon's listener. Each visibility follows one test on the subject: the image URL, the text,
 * the play limit or the word list. The countdown view is found by id and passed on as tvTime, and
 * no binding here writes to it.
 */
package com.fz.module.evaluation.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ModuleEvaluationViewSubjectCommonBindingImpl extends ModuleEvaluationViewSubjectCommonBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first pass that has a non-null listener, then reused; later passes only
     * change its delegate.
     */
    private com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectCommonBindingImpl.OnClickListenerImpl mClickListenerImpl;

    static {
        sIncludes = null;
        // tv_countdown is registered by id so that mapBindings places it at index 6 of its result.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_countdown, 6);
    }

    // bit 0: subject changed, bit 1: clickListener changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    public ModuleEvaluationViewSubjectCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 7 slots: indexes 0 to 5 for tagged views and 6 for the countdown
        // view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubject(com.fz.module.evaluation.question.subject.CommonSubject Subject) {
        // When PatchProxy reports the call as supported, storing the subject, setting the dirty
        // bit and requesting the rebind are all skipped.
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 6298, new Class[]{com.fz.module.evaluation.question.subject.CommonSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubject = Subject;
        synchronized (this) {
            // executeBindings reads and clears the flags under this same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including a lone listener change, so a pass is reported as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets bit 2 alone. That bit falls inside both masks 0x5 and 0x6, so the next pass
            // redoes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private ModuleEvaluationViewSubjectCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field: 2 is ivPlay, 1 is ivPlayBeforeAudition, 5 is layoutTag, 3 is
        // tvPlayCount, 6 is tvTime, 4 is tvWord and 0 is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.internal.FlowLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the tagged views. The countdown view at index 6 was found by id
        // and is left as it is.
        this.ivPlay.setTag(null);
        this.ivPlayBeforeAudition.setTag(null);
        this.layoutTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayCount.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // Requests the first binding pass with every section marked dirty.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6299, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so changes made during this pass are left
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.module.evaluation.question.subject.CommonSubject Subject = mSubject;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String subjectGetText = null;
        java.lang.String tvPlayCountText = null;
        int ivPlayBeforeAuditionVisibility = 0;
        int tvPlayCountVisibility = 0;
        int layoutTagVisibility = 0;
        int tvWordVisibility = 0;
        OnClickListenerImpl clickListenerImpl = null;
        // Example: setSubject alone leaves 0x1. Since 0x1 & 0x5 is 1, this section runs, while the
        // listener section, masked by 0x6, is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String subjectGetImageUrl = null;
            int subjectGetPlayLimit = 0;
            List<java.lang.String> subjectGetWords = null;
            // With a null subject the getters are skipped: the URL, text and words stay null and
            // the play limit stays 0.
            if (Subject != null) {
                subjectGetImageUrl = Subject.getImageUrl();
                subjectGetText = Subject.getText();
                subjectGetPlayLimit = Subject.getPlayLimit();
                subjectGetWords = Subject.getWords();
            }
            boolean FZUtilsIsEmptySubjectGetImageUrl = FZUtils.isEmpty(subjectGetImageUrl);
            boolean FZUtilsIsEmptySubjectText = FZUtils.isEmpty(subjectGetText);
            // The count text is formatted from the play limit even when the limit is not positive,
            // in which case the view is then hidden. Example: a limit of 3 fills
            // module_evaluation_play_count with 3 and the view is shown.
            Resources resources = tvPlayCount.getResources();
            tvPlayCountText = resources.getString(R.string.module_evaluation_play_count, Integer.valueOf(subjectGetPlayLimit));
            boolean subjectGetPlayLimitGreaterThanZero = subjectGetPlayLimit > 0;
            boolean FZUtilsIsEmptySubjectGetWords = FZUtils.isEmpty(subjectGetWords);
            if((dirtyFlags & 0x5L) != 0) {
                if(FZUtilsIsEmptySubjectGetImageUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(FZUtilsIsEmptySubjectText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subjectGetPlayLimitGreaterThanZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(FZUtilsIsEmptySubjectGetWords) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. The preview icon hides when the image URL is
            // empty, the word text when the text is empty, and the tag layout when the word list
            // is empty. The count view uses the reverse test: it shows only for a limit above 0.
            ivPlayBeforeAuditionVisibility = ((FZUtilsIsEmptySubjectGetImageUrl) ? (8) : (0));
            tvWordVisibility = ((FZUtilsIsEmptySubjectText) ? (8) : (0));
            tvPlayCountVisibility = ((subjectGetPlayLimitGreaterThanZero) ? (0) : (8));
            layoutTagVisibility = ((FZUtilsIsEmptySubjectGetWords) ? (8) : (0));
        }
        // This section runs on bit 1 or bit 2. A null listener leaves clickListenerImpl null,
        // which clears ivPlay's listener. No other view in this binding gets the listener.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            clickListenerImpl = ((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setDelegate(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlay.setOnClickListener(clickListenerImpl);
        }
        // Writes happen only after every value is computed. With a null subject, tvWord gets null
        // text, and tvPlayCount gets the text formatted with 0 but is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivPlayBeforeAudition.setVisibility(ivPlayBeforeAuditionVisibility);
            this.layoutTag.setVisibility(layoutTagVisibility);
            TextViewBindingAdapter.setText(this.tvPlayCount, tvPlayCountText);
            this.tvPlayCount.setVisibility(tvPlayCountVisibility);
            TextViewBindingAdapter.setText(this.tvWord, subjectGetText);
            this.tvWord.setVisibility(tvWordVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives a local field count of 0, so no observable fields are
        // registered and this never asks for a rebind.
        return false;
    }

    /**
     * Forwards each click to the current delegate, then reports it to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the caller can set the result directly as a
            // listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click is still reported to the tracker when the proxy takes over and the
            // delegate is not called.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 6301, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches BR.subject and BR.clickListener to their setters. A value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        if (BR.subject == variableId) {
            setSubject((com.fz.module.evaluation.question.subject.CommonSubject) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
