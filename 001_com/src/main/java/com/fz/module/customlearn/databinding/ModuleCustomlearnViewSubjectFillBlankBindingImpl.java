/*
 * Concrete fill-blank binding that puts the click listener on both image views and the subject's
 * text into tvText. Each setter records a dirty bit (0x1 for the listener, 0x2 for the subject)
 * and requests a rebind; invalidateAll writes 0x4 to force everything. executeBindings later takes
 * and clears the bits under the object's lock and updates only the views whose inputs changed.
 * Clicks go through one reused OnClickListenerImpl, which forwards to the current listener and
 * then reports the click to SensorsDataAutoTrackHelper.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.fillBlank.FillBlankSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnViewSubjectFillBlankBindingImpl extends ModuleCustomlearnViewSubjectFillBlankBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the view whose id is tvEn in slot 4 of the bindings array. Slot 0 is the root, and
        // the other slots come from views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEn, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    /**
     * Bit 0x1 marks the click listener, 0x2 the subject and 0x4 a full refresh. Starting at -1
     * sets every bit, and the constructor then replaces it with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ModuleCustomlearnViewSubjectFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnViewSubjectFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags once the views are mapped; setRootTag then ties this binding to
        // the root view.
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 3184, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported){
            return;
        }
        // The bit is ORed in under the lock that executeBindings uses to read and clear the flags,
        // so a change made during a running pass stays set for the next one.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSubject(FillBlankSubject Subject) {
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 3185, new Class[]{FillBlankSubject.class}, Void.TYPE).isSupported){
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
            setSubject((FillBlankSubject) variable);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3182, new Class[0], Void.TYPE).isSupported){
            return;
        }
        synchronized(this){
            // Assigns rather than ORs: 0x4 alone matches both masks in executeBindings, so
            // dropping pending 0x1 or 0x2 bits loses nothing.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3186, new Class[0], Void.TYPE).isSupported){
            return;
        }
                long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so setters called after this point
        // schedule a fresh pass rather than being lost.
        synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        String subjectText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        FillBlankSubject subject = this.subject;

        // Mask 0x5 matches a listener change or a full refresh. After only setSubject the flags
        // are 0x2: 0x2 & 0x5 is 0, so the click listeners are left alone, while 0x2 & 0x6 is 2, so
        // tvText is updated.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener, clickListenerImpl stays null and both images get a null
                // click listener. The wrapper is created once and rebound on later passes.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImpl = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;

                    clickListenerImpl = clickListenerImpl.bindListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null subject leaves subjectText null, and that null is what is passed to
                // tvText.
                if (subject != null) {
                    // read Subject.text
                    subjectText = subject.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgFirst.setOnClickListener(clickListenerImpl);
            this.imgSecond.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, subjectText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the views get no wrapper.
         */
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
            // When PatchProxy handles the call, the click is still tracked but not forwarded to
            // the listener.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3187, new Class[]{android.view.View.class}, Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
}
