/*
 * Implements the review-complete binding. It records which inputs changed in a dirtyFlags bitmask
 * and applies them in executeBindings. setClickListener and invalidateAll set bits under the
 * instance lock and request a rebind. executeBindings takes and clears the bits in one locked
 * step, then rewires the back, title, subtitle and action views only if a relevant bit was set.
 * Each click goes through a reused OnClickListenerImpl, which forwards to the current listener and
 * then reports the click to the tracking helper.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentReviewCompleteBindingImpl extends ModuleCustomlearnFragmentReviewCompleteBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 5 to 10 of the mapBindings array. Slots 0 to 4 hold the tagged views
     * (root, back, subtitle, title, action), whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.imgBgRibbon, 5);
        viewsWithIds.put(R.id.tv, 6);
        viewsWithIds.put(R.id.tv1, 7);
        viewsWithIds.put(R.id.tvTodayPracticeVocabulary, 8);
        viewsWithIds.put(R.id.rvReviewComplete, 9);
        viewsWithIds.put(R.id.layoutBottom, 10);
    }
    /**
     * Kept across rebinds so that a new listener only swaps the delegate instead of allocating a
     * new wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;

    // bit 0: clickListener, bit 1: invalidate all
    private  long dirtyFlags = -1L;
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 3021, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.onClickListener = clickListener;
        // The lock pairs with the one in executeBindings, so a bit set here is either seen by the
        // pass that is running or kept for the next pass.
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }


    public ModuleCustomlearnFragmentReviewCompleteBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 11 is the total slot count: five tagged views plus six id-mapped ones.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, includes, viewsWithIds));
    }
    private ModuleCustomlearnFragmentReviewCompleteBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (android.widget.ImageView) _bindings[1], (android.widget.ImageView) _bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0], (androidx.recyclerview.widget.RecyclerView) _bindings[9], (android.widget.TextView) _bindings[6], (android.widget.TextView) _bindings[7], (android.widget.TextView) _bindings[4], (android.widget.TextView) _bindings[2], (android.widget.TextView) _bindings[3], (android.widget.TextView) _bindings[8]
        );
        ivBack.setTag(null);
        layoutRoot.setTag(null);
        tvReviewSubtitle.setTag(null);
        tvReviewTitle.setTag(null);
        tvAction.setTag(null);
        setRootTag(_root);
        // Makes the first executeBindings apply the listener even if setClickListener is never
        // called, in which case the listener is null.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only clickListener is known here. Any other id returns false, so the caller can tell
        // that the variable is not part of this layout.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // A plain assignment is enough because bit 1 alone passes the 0x3 mask that
                // executeBindings checks.
                dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change made during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = onClickListener;
        OnClickListenerImpl clickListenerImpl1 = null;

        // Example: after only setClickListener, flags are 1, and 1 & 0x3 is nonzero, so the
        // listener is rewired. Bit 0 and bit 1 each trigger this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null listener, clickListenerImpl1 stays null, and the four
                // setOnClickListener calls below remove the forwarding.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImpl1 = clickListenerImpl;
                if (clickListenerImpl1 == null) {
                    clickListenerImpl1 = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl1;
                }
                // setListener returns the wrapper itself here, because the value is known to be
                // non-null.
                clickListenerImpl1 = clickListenerImpl1.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(clickListenerImpl1);
            this.tvReviewSubtitle.setOnClickListener(clickListenerImpl1);
            this.tvReviewTitle.setOnClickListener(clickListenerImpl1);
            this.tvAction.setOnClickListener(clickListenerImpl1);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        public static ChangeQuickRedirect changeQuickRedirect;

        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // The tracking call runs on both paths. On the normal path it runs after the delegate
            // listener returns.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3023, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
