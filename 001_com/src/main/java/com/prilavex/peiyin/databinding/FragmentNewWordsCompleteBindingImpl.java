/*
 * Connects one caller-supplied click listener to the back image, the time text and the action text
 * of an inflated layout, and holds typed references to the layout's views. The constructor maps
 * the inflated tree into a bindings array, hands the views to the superclass, and then calls
 * invalidateAll so that a first executeBindings pass runs. setClickListener, called directly or
 * through setVariable, stores the listener, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock and applies the
 * listener. Clicks pass through a reused OnClickListenerImpl, which also reports each click to the
 * analytics helper.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentNewWordsCompleteBindingImpl extends FragmentNewWordsCompleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 of the bindings array come from this table. Slots 0 to 3 are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297380, 4);
        sViewsWithIds.put(2131300734, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(2131298421, 7);
        sViewsWithIds.put(2131301864, 8);
        sViewsWithIds.put(2131301071, 9);
        sViewsWithIds.put(2131299925, 10);
    }
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * Starts with every bit set. Bit 0x1 marks a new click listener, bit 0x2 marks a full
     * invalidation, and executeBindings acts when either bit is set.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, which covers slots 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the tags on the views in slots 0 to 3 after mapBindings has used them to find
        // those views.
        this.backImage.setTag(null);
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings applies the current listener,
        // even while that listener is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Robust hotfix hook: a loaded patch may take over this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19847, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because the 0x3 mask in
                // executeBindings treats it the same as a new listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    // False tells the caller that this binding has no variable with that id.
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
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19849,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps an invalidation bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here because the superclass was given a local field count of
        // 0, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19850, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock. A setter that runs during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = this.clickListener;

        // With a null listener, clickListenerImpl stays null, so the three views below have their
        // listeners cleared.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                // One wrapper instance is reused across passes. It is returned only when the new
                // listener is non-null.
                clickListenerImpl = mClickListenerImpl.setClickListener(clickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(clickListenerImpl);
            this.timeText.setOnClickListener(clickListenerImpl);
            this.actionText.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        public OnClickListenerImpl setClickListener(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings clear the views' listeners
            // instead of attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view0){
            if (PatchProxy.proxy(new Object[]{view0}, this, changeQuickRedirect, false, 19851, new Class[]{View.class},
                    void.class).isSupported) {
                // The click is tracked on this path as well, so analytics see it whether or not a
                // patch handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view0);
                return;
            }
            // value is set here because the wrapper is attached only when setClickListener
            // returned this, which requires a non-null listener.
            this.value.onClick(view0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view0);
        }
    }
}
