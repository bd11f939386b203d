/*
 * Concrete binding for the learn route layout that wires a caller's click listener onto the back
 * button. The constructor maps the inflated views into a sixteen-slot array using the static id
 * table, fills the parent fields from it, and calls invalidateAll to schedule a first pass.
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock; if bit 1 or bit 4 was set, it
 * installs a reusable OnClickListenerImpl wrapper on imgBack.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnroute.LearnRouteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentLearnRouteBindingImpl extends ModuleCustomlearnFragmentLearnRouteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps layout view ids to slots of the array that mapBindings fills. Slots 0 and 1 are not
     * listed here, so mapBindings finds them through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The wrapper is created on the first bind that has a non-null listener and is reused
     * afterwards, so a rebind only swaps its delegate.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1 means the click listener changed and bit 4 means everything must be rebound. Every
     * read and write of these flags happens under synchronized(this).
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.layout_root, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.img_bg_logo, 6);
        sViewsWithIds.put(R.id.tv_choose_real_identity, 7);
        sViewsWithIds.put(R.id.img_logo, 8);
        sViewsWithIds.put(R.id.space_logo, 9);
        sViewsWithIds.put(R.id.layout_identity, 10);
        sViewsWithIds.put(R.id.tv_my_identity, 11);
        sViewsWithIds.put(R.id.rv_identity, 12);
        sViewsWithIds.put(R.id.layout_path, 13);
        sViewsWithIds.put(R.id.tv_learn_path_choose, 14);
        sViewsWithIds.put(R.id.rv_learn_path, 15);
    }

    public ModuleCustomlearnFragmentLearnRouteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The sixteen slots cover indices 0 through 15: the root layout, the back button and the
        // fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // If the redirect hook handles the call, nothing is stored and no rebind is requested.
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 2982, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = listener;
        synchronized (this) {
            // OR-ing keeps any other pending bit, such as the 4 set by invalidateAll, so a pending
            // full rebind is not lost.
            this.mDirtyFlags |= 1;
        }
        // Property observers are notified first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two generated variable ids to their setters. Any other id returns false, so
        // callers can tell the value was not consumed.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LearnRouteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns 4 rather than OR-ing it, replacing every pending bit with the full-rebind
            // bit. The mask of 5 in executeBindings still picks it up.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleCustomlearnFragmentLearnRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] extraBindings) {
        super(bindingComponent, root, 0, (ImageView) extraBindings[1], (ImageView) extraBindings[6], (ImageView) extraBindings[8], (ShadowConstraintLayout) extraBindings[10], (ShadowLinearLayout) extraBindings[13], (ConstraintLayout) extraBindings[4], (ShadowConstraintLayout) extraBindings[5], (RecyclerView) extraBindings[12], (RecyclerView) extraBindings[15], (Space) extraBindings[9], (TextView) extraBindings[7], (TextView) extraBindings[14], (TextView) extraBindings[11], (TextView) extraBindings[3], (View) extraBindings[2]);
        // All bits are set so that hasPendingBindings reports true until invalidateAll below
        // narrows the flags to 4.
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings used to locate this view.
        this.imgBack.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) extraBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl OnClickListenerImplSetListener;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear happen in one locked step. A setter called while bindings run
        // therefore sets a fresh bit and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        OnClickListenerImpl clickListenerInt = null;
        // The mask 5 is bit 1 plus bit 4. For example, after construction and one setClickListener
        // call the flags are 4|1 = 5, and 5 & 5 = 5, so the back button is rewired.
        long dirtyFlagHelper = dirtyFlags & 5;
        // With a null listener the wrapper is skipped and clickListenerInt stays null, so the
        // setOnClickListener below clears the back button's listener.
        if (dirtyFlagHelper != 0 && listener != null) {
            OnClickListenerImpl currentListener = this.clickListenerImpl;
            if (currentListener == null) {
                OnClickListenerImplSetListener = new OnClickListenerImpl();
                this.clickListenerImpl = OnClickListenerImplSetListener;
            } else {
                OnClickListenerImplSetListener = currentListener;
            }
            clickListenerInt = OnClickListenerImplSetListener.setListener(listener);
        }
        if (dirtyFlagHelper != 0) {
            // Runs only when one of the two bits was set, so a rebind with no relevant change
            // leaves the view's listener alone.
            this.imgBack.setOnClickListener(clickListenerInt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnRouteBinding
    public void setViewModel(LearnRouteViewModel learnRouteViewModel) {
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returns this for a non-null delegate and null otherwise, so executeBindings can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The analytics helper records the click on both paths. The delegate runs only when
            // the redirect hook does not handle the call, and executeBindings never installs the
            // wrapper without a non-null delegate.
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2984, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                this.listener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
