/*
 * Sets one click listener on both text views of the choose-school item. setClickListener stores
 * the listener and sets dirty bit 0x1. executeBindings then wraps the listener in a reusable
 * OnClickListenerImpl and gives that wrapper to firstText and secondText. The wrapper forwards
 * each click to the stored listener and also reports it to SensorsDataAutoTrackHelper. mDirtyFlags
 * links the setter, invalidateAll and executeBindings, with 0x2 as the full-refresh bit.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.widget.FZAdjustSizeTextView;

public class ItemHomeChooseSchoolBindingImpl extends ItemHomeChooseSchoolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 hold views found by id, while slots 0 to 2 hold the root, firstText and
     * secondText, whose tags the constructor clears. That is why mapBindings needs an array of 6.
     * The indexes the constructor reads must match these numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.ivMentor, 4);
        sViewsWithIds.put(R.id.schoolName, 5);
    }
    private final ConstraintLayout mboundView0;
    /**
     * There is one wrapper per binding and it is reused: each rebind calls wrapListener to swap
     * its target rather than allocating a new wrapper.
     */
    private OnClickListenerImpl mOnClickListener;

    public ItemHomeChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (FZAdjustSizeTextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23115, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Setting 0x2 makes the 0x3 mask match on the next pass, so both listeners are set
                // again.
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
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 23117, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = mClickListener;

        // A null listener skips wrapping, so clickListenerImpl stays null. For example,
        // setClickListener(null) sets 0x1, 0x1 & 0x3 is nonzero, and both text views get
        // setOnClickListener(null), which removes any earlier handling.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                clickListenerImpl = mOnClickListener.wrapListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstText.setOnClickListener(clickListenerImpl);
            this.secondText.setOnClickListener(clickListenerImpl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards each click to whatever listener wrapListener last stored and records the click for
     * analytics.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The tracker is called before returning even on the patched path, so every click is
            // recorded whichever path handles it.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23119, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public OnClickListenerImpl wrapListener(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller set no listener at all, rather than
            // a wrapper that would forward to null.
            return (value == null) ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    
public static ChangeQuickRedirect changeQuickRedirect;
}
