/*
 * Binds a spelling-practice layout in which a SpellingSubject supplies the word text and one click
 * listener is shared by two image views. setVariable stores either variable and sets its bit in
 * dirtyFlags, and requestRebind schedules a pass. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose inputs changed. An edit field and a second text
 * view are found by id but receive no bound values. Methods that consult PatchProxy return early
 * when the redirect reports the call as supported.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.spelling.SpellingSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnViewSubjectSpellingBindingImpl extends ModuleCustomlearnViewSubjectSpellingBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id: etFocus goes to slot 4 and tvEn to slot 5 of
        // the bindings array, after the root at 0 and the tagged views at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFocus, 4);
        sViewsWithIds.put(R.id.tvEn, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused on later passes, so a listener change swaps the
     * wrapped target instead of allocating a new wrapper.
     */
    private OnClickListenerImpl listenerImpl;

    public ModuleCustomlearnViewSubjectSpellingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a six-slot array with the root at index 0, the tagged
        // views at their tag index, and the id-mapped views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnViewSubjectSpellingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to react to. The slots are handed to the parent's view fields
        // in its constructor's parameter order.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings read to locate these views.
        this.imgFirst.setTag(null);
        this.imgSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the invalidate-all bit, so the first pass
        // refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assignment rather than OR is enough because 0x4 already covers every bound
                // expression.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The fields are written directly and no property change is notified. An unknown id
        // returns false without scheduling a rebind.
        if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else if (BR.subject == variableId) {
            this.mSubject = (SpellingSubject) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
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
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setVariable that arrives during this pass
        // marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subjectText = null;
        View.OnClickListener clickListener = mClickListener;
        View.OnClickListener clickListenerImpl = null;
        SpellingSubject subject = mSubject;

        // Mask 0x5 is clickListener or invalidate-all. For example, after only the subject changes
        // the flags are 0x2, 0x2 & 0x5 is 0, and the image listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // read clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {
                // read clickListener::onClick
                OnClickListenerImpl clickListenerImpl1 = (listenerImpl == null) ? (listenerImpl = new OnClickListenerImpl()) : listenerImpl;
                // setListener returns null for a null listener, so clickListenerImpl stays null
                // and both images have their click handler removed.
                clickListenerImpl = ((clickListenerImpl1).setListener(clickListener));
            }
        }
        // Mask 0x6 is subject or invalidate-all. A null subject leaves subjectText null, so the
        // word view is given null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (subject != null) {
                    // read subject.text
                    subjectText = subject.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both images get the same wrapper, so a click on either reaches the same listener.
            this.imgFirst.setOnClickListener(clickListenerImpl);
            this.imgSecond.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvWord, subjectText);
        }
    }
    /**
     * Wraps a View.OnClickListener so that each click is also reported to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        public OnClickListenerImpl setListener(View.OnClickListener value){
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and detach the handler.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When the patch redirect handles the call, the click is still tracked but the wrapped
            // listener is not invoked.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3209, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): subject
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
