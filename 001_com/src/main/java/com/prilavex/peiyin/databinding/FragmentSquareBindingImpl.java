/*
 * Binds the square fragment's layout by mapping thirteen views into the fields of
 * FragmentSquareBinding and attaching one shared click listener to the title text and the three
 * gradient tabs. Setters and invalidateAll record pending work as bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the object's lock and
 * applies only the parts they mark. Clicks pass through OnClickListenerImpl, which forwards to the
 * listener held in mClickListener and then reports the click to SensorsData. Several methods first
 * ask PatchProxy and skip their own body when it reports the call as supported.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.view.View;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentSquareBindingImpl extends FragmentSquareBinding  {

    /**
     * Lookup table given to mapBindings, where each view id maps to the slot of the bindings array
     * that receives that view. Slots 5 to 12 are filled from this table, and slots 0 to 4 are
     * filled from the views' binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.found_user_layout, 7);
        sViewsWithIds.put(R.id.found_user_divider_view, 8);
        sViewsWithIds.put(R.id.official_reward_layout, 9);
        sViewsWithIds.put(R.id.official_reward_divider_view, 10);
        sViewsWithIds.put(R.id.found_dubbing_layout, 11);
        sViewsWithIds.put(R.id.found_dubbing_divider_view, 12);
    }
    // listeners
    private OnClickListenerImpl clickListener7;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit set of pending work: 0x1 marks a new click listener and 0x4 means rebind everything. The
     * starting value -1L marks every bit until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSquareBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[3]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[1]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry binding data in their tags.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.thirdTab.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets the click listeners on the four views
        // even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags are left as they are and no
        // rebind is requested.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19913, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies the 0x5 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown variable ids make this return false. A value of the wrong type for a known id fails
    // with ClassCastException in the cast.
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((refactor.business.circle.main.SquareViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones value.
            if (mDirtyFlags != 0) {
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
    public void setViewModel(refactor.business.circle.main.SquareViewModel ViewModel) {
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19915,
                new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is stored before the dirty bit is set, so a pass that sees the bit also
        // sees the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps bits that are already pending, such as the 0x4 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19916, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the flags under the lock in one step, so a setter running during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener andmClickListener = null;

        andmClickListener = mClickListener;
        // 0x5 is 0x1 (listener set) or 0x4 (full rebind). For example, the first pass after
        // construction has flags 0x4, and 0x4 & 0x5 is nonzero.
        if ((dirtyFlags & 0x5L) != 0 && andmClickListener != null) {
            OnClickListenerImpl listenerImpl = clickListener7;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener7 = listenerImpl;
            }
            // withListener returns the same wrapper, so all four views share one instance that now
            // forwards to the newest listener.
            clickListenerImpl = listenerImpl.withListener(andmClickListener);
        }
        // Runs even when the listener is null, so clearing the listener replaces the views' old
        // listener with null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListenerImpl);
            this.thirdTab.setOnClickListener(clickListenerImpl);
            this.firstTab.setOnClickListener(clickListenerImpl);
            this.secondTab.setOnClickListener(clickListenerImpl);
        }
    }

    /**
     * Adapter that lets one reused instance forward clicks to whichever listener was last passed
     * to withListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        public OnClickListenerImpl withListener(android.view.View.OnClickListener value) {
                this.value = value;
                // Returning null for a null listener makes executeBindings give the views null
                // instead of a wrapper with nothing to call.
                return value == null ? null : this;
            }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // SensorsData click tracking runs on both paths; on the normal path it runs after the
            // click has been delegated.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19917, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
