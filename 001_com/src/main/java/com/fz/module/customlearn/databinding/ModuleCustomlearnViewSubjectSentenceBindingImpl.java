/*
 * Concrete sentence binding: the click listener goes to imgFirst, imgSecond, tvTip, tvTwo and
 * tvThree, and the subject's text and translation go to tvSentence and tvTranslation. Setters
 * record dirty bits (0x1 for the listener, 0x2 for the subject) and request a rebind;
 * invalidateAll writes 0x4 to refresh every view. executeBindings takes and clears the bits under
 * the object's lock and touches only the view groups whose inputs changed. Clicks pass through one
 * reused OnClickListenerImpl, which forwards to the current listener and then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnViewSubjectSentenceBindingImpl extends ModuleCustomlearnViewSubjectSentenceBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixes the ids layout_tip and tv_tip at slots 8 and 9 of the ten-slot bindings array.
        // Slot 0 is the root, and slots 1 to 7 come from views the layout marks for binding.
        sViewsWithIds.put(R.id.layout_tip, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    /**
     * Uses the same bit layout as the setters and masks below: 0x1 for the listener, 0x2 for the
     * subject, 0x4 for a full refresh. The initial -1 sets all bits until the constructor's
     * invalidateAll reduces it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ModuleCustomlearnViewSubjectSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnViewSubjectSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach constructor parameters by position: 7 to imgFirst, 6 to imgSecond, 8 to
        // layout_tip, 4 to tvSentence, 2 to tv_tip, 3 to tv_two, 1 to tv_three, 9 to tv_four and 5
        // to tvTranslation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags of the mapped views; setRootTag then links this binding to the
        // root view.
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSentence.setTag(null);
        this.tvTip.setTag(null);
        this.tvTwo.setTag(null);
        this.tvThree.setTag(null);
        this.tvTranslation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 3197, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported){
            return;
        }
        // The bit is ORed in under the same lock executeBindings uses to read and clear the flags,
        // so a change made while a pass runs stays set for the next one.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSubject(SentenceSubject Subject) {
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 3198, new Class[]{SentenceSubject.class}, Void.TYPE).isSupported){
            return;
        }
        this.subject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.subject == variableId) {
            setSubject((SentenceSubject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3195, new Class[0], Void.TYPE).isSupported){
            return;
        }
        synchronized(this){
            // Assigning 0x4 drops pending 0x1 or 0x2 bits without loss, since 0x4 alone matches
            // both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3199, new Class[0], Void.TYPE).isSupported){
            return;
        }
                long dirtyFlags = 0;
        // Reads and resets the flags under one lock, so setters called during this pass schedule
        // another one.
        synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        String subjectText = null;
        String subjectTranslation = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        SentenceSubject subject = this.subject;

        // Example: after only setClickListener the flags are 0x1. Then 0x1 & 0x5 is 1, so the five
        // listeners are reset, while 0x1 & 0x6 is 0, so both texts stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves clickListenerImpl null, which removes the listener from
                // all five views. Otherwise the single wrapper is created on first use and rebound
                // on later passes.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImpl = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;

                    clickListenerImpl = clickListenerImpl.bindListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Both texts come from the same subject; with a null subject both stay null and
                // are passed to their views as null text.
                if (subject != null) {
                    // read Subject.text
                    subjectText = subject.getText();
                    // read Subject.translation
                    subjectTranslation = subject.getTranslation();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgFirst.setOnClickListener(clickListenerImpl);
            this.imgSecond.setOnClickListener(clickListenerImpl);
            this.tvTip.setOnClickListener(clickListenerImpl);
            this.tvTwo.setOnClickListener(clickListenerImpl);
            this.tvThree.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSentence, subjectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslation, subjectTranslation);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener listener;

        public OnClickListenerImpl bindListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            if (listener == null) {
                return null;
            }

            return this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // If PatchProxy handles the click, it is still tracked but the stored listener is not
            // called.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3200, new Class[]{android.view.View.class}, Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
}
