/*
 * Implements the spelling-question binding. setSubject and setClickListener store a value, set a
 * dirty bit and schedule a rebind. executeBindings then writes the subject's text and answer into
 * tvMeaning and tvWord, and puts one wrapped listener on imgLeft, imgRight and tvNext. Bit 0x1
 * stands for the subject, 0x2 for the listener and 0x4 for a full invalidation. With a local field
 * count of 0 nothing is observed, so the texts refresh only when setSubject or invalidateAll marks
 * them dirty, not when the subject changes internally.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.spelling.SpellingSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentQuestionSpellBindingImpl extends ModuleCustomlearnFragmentQuestionSpellBinding {

    /**
     * Read by the PatchProxy.proxy calls in invalidateAll, both setters and executeBindings; a
     * supported patch makes the method return right after the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // Robust

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 15 hold views reachable only by ID; mapBindings puts the root in slot 0 and
        // tvWord, imgLeft, imgRight, tvMeaning and tvNext in slots 1 to 5, giving the 16-slot
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSubject, 6);
        sViewsWithIds.put(R.id.viewWordLine, 7);
        sViewsWithIds.put(R.id.groupWord, 8);
        sViewsWithIds.put(R.id.rvSpell, 9);
        sViewsWithIds.put(R.id.layoutTip, 10);
        sViewsWithIds.put(R.id.tvQuestionTip, 11);
        sViewsWithIds.put(R.id.layoutKeyboard, 12);
        sViewsWithIds.put(R.id.layoutLine1, 13);
        sViewsWithIds.put(R.id.layoutLine2, 14);
        sViewsWithIds.put(R.id.layoutLine3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One wrapper is reused across passes; a new listener only replaces its target.
     */
    private OnClickListenerImpl mClickListener1;

    public ModuleCustomlearnFragmentQuestionSpellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentQuestionSpellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this layout observes no LiveData or observable fields, which is why
        // onFieldChange always reports false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[7]
        );
        this.imgLeft.setTag(null);
        this.imgRight.setTag(null);
        {
            androidx.constraintlayout.widget.ConstraintLayout objectView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0 = objectView0;
            objectView0.setTag(null);
        }
        this.tvNext.setTag(null);
        this.tvMeaning.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // Runs the first pass with all input bits set, so both texts and all three listeners are
        // applied.
        invalidateAll();
    }
    /**
     * Forwards clicks to the stored listener and reports each one to the Sensors Data tracker.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect; // Robust

        private android.view.View.OnClickListener mListener;

        /**
         * Returns null for a null listener, so onClick never runs with a null target.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.mListener = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Under a patch the click is tracked but not forwarded.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3015, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }else {
                this.mListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
    /**
     * Replaces the flags with 0x4, which both masks in executeBindings include.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subject == variableId) {
            setSubject((com.fz.module.customlearn.practice.subject.spelling.SpellingSubject) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
        }
        return false;
    }

    @Override
    public void setSubject(@Nullable com.fz.module.customlearn.practice.subject.spelling.SpellingSubject Subject) {
        if (PatchProxy.proxy(new Object[]{Subject}, this, changeQuickRedirect, false, 3012, new Class[]{SpellingSubject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Clickistener) {
        if (PatchProxy.proxy(new Object[]{Clickistener}, this, changeQuickRedirect, false, 3013, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = Clickistener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpellingSubject subject = this.subject;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 is the subject bit or full invalidation, and 0x6 below is the listener bit or
        // full invalidation; for example, after setSubject alone the flags are 0x1, so only the
        // texts are rewritten and the listeners stay as they were.
        long subjectDirtyFlags = dirtyFlags & 0x5L;
        OnClickListenerImpl clickListenerImpl = null;
        java.lang.String subjectGetAnswer;
        java.lang.String subjectGetText;

        // getAnswer fills tvWord and getText fills tvMeaning; each is read once per pass.
        if (subjectDirtyFlags != 0 && subject != null) {
            subjectGetAnswer = subject.getAnswer();
            subjectGetText = subject.getText();
        } else {
            subjectGetText = null;
            subjectGetAnswer = null;
        }
        long clickDirtyFlags = dirtyFlags & 0x6L;
        // The wrapper is created lazily on the first non-null listener; a null listener leaves
        // clickListenerImpl null.
        if (clickDirtyFlags != 0 && clickListener != null) {
            if (mClickListener1 == null) {
                mClickListener1 = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListener1.setListener(clickListener);
        }
        // Runs even when the listener is null, which clears the listeners on all three views.
        if (clickDirtyFlags != 0) {
            this.imgLeft.setOnClickListener(clickListenerImpl);
            this.imgRight.setOnClickListener(clickListenerImpl);
            this.tvNext.setOnClickListener(clickListenerImpl);
        }
        if (subjectDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvMeaning, subjectGetText);
            TextViewBindingAdapter.setText(this.tvWord, subjectGetAnswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
