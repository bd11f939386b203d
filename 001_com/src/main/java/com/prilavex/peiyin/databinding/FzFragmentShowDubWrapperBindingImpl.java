/*
 * Binds a screen layout rooted in a ConstraintLayout: it fills seventeen view slots from the
 * inflated tree, passes them to the superclass, and wires one shared click listener to five of
 * them. setClickListener stores the listener, raises dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the object lock. If bit 0x1 or the
 * invalidateAll bit 0x2 is set, it wraps the listener in the reusable OnClickListenerImpl and
 * assigns it. The wrapper forwards each click and then reports it to SensorsDataAutoTrackHelper,
 * and several methods first offer the call to the Robust PatchProxy, returning early when a patch
 * handles it.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FzFragmentShowDubWrapperBindingImpl extends FzFragmentShowDubWrapperBinding {

    /** Robust hot-fix redirect. */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 16 of the bindings array; slots 0 to 5 are not listed, so
     * mapBindings finds those views by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single wrapper created lazily in executeBindings and reused on later passes; only its
     * delegate is swapped, so the click targets are given the same listener object each time.
     */
    private FzFragmentShowDubWrapperBindingImpl.OnClickListenerImpl mOldClickListener;
    /**
     * Starts as -1, with every bit set, and is replaced by 0x2 through the invalidateAll call at
     * the end of the constructor; bit 0x1 marks a new click listener, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131302607, 6);
        sViewsWithIds.put(2131296451, 7);
        sViewsWithIds.put(2131302812, 8);
        sViewsWithIds.put(2131302807, 9);
        sViewsWithIds.put(2131302801, 10);
        sViewsWithIds.put(2131302802, 11);
        sViewsWithIds.put(2131297934, 12);
        sViewsWithIds.put(2131298376, 13);
        sViewsWithIds.put(2131300680, 14);
        sViewsWithIds.put(2131296444, 15);
        sViewsWithIds.put(2131296929, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FzFragmentShowDubWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: index 0 is the root ConstraintLayout, and the rest are the views handed
        // to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FzFragmentShowDubWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (refactor.common.baseUi.widget.DanMuView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (refactor.business.main.home.view.FZHomeViewPager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the tags of the tag-found views now that mapBindings has used them; setRootTag
        // below then ties root to this binding.
        this.imgCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings with the invalidateAll bit, so the five click targets are
        // assigned even if setClickListener is never called; in that case they get a null
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.clickListener; any other variable id returns false and changes
        // nothing.
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {

        // When a Robust patch handles the call, the listener is not stored and no rebind is
        // requested.
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 20818, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost to a concurrent executeBindings
            // that is copying and clearing mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Views change only when executeBindings runs; this call just requests that pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Plain assignment rather than OR: bit 0x2 alone already falls inside executeBindings'
            // 0x3 mask, so earlier bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so there are no observable fields to
        // react to and this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy, then zero, under the lock: a setter that runs after this point raises its bit in
        // the fresh mDirtyFlags and gets its own pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilavex.peiyin.databinding.FzFragmentShowDubWrapperBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Worked case: after construction mDirtyFlags is 0x2, and setClickListener makes it 0x3;
        // here 0x3 & 0x3 is nonzero and the listener is non-null, so the wrapper is built or
        // reused and bound. With a null listener the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (mOldClickListener == null) {
                mOldClickListener = new com.prilavex.peiyin.databinding.FzFragmentShowDubWrapperBindingImpl.OnClickListenerImpl();
            }
            clickListenerOnClickAndroidViewViewOnClickListener = mOldClickListener.bindListener(clickListener);
        }
        // Runs even when the listener is null, so clearing the listener removes click handling
        // from all five views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgCover.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvCount.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvSubtitle.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvHint.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTitle.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        /** Robust hot-fix redirect. */
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 20820, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // Forwards to the bound delegate first and then reports the click; on the patched path
            // only the report runs.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        public OnClickListenerImpl bindListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so no view is handed a wrapper that forwards to
            // nothing; otherwise it returns this same instance.
            return value == null ? null : this;
        }
    }

}
