/*
 * Connects one click handler to the time and action text views of the dub-report item.
 * setClickHandler stores the handler, raises bit 0 of mDirtyFlags and requests a rebind.
 * executeBindings then wraps the handler in a reused OnClickListenerImpl and installs that wrapper
 * on both views; when the handler is null it installs null, which clears them. The wrapper
 * forwards each click to the stored handler and reports it to SensorsDataAutoTrackHelper. No view
 * content is bound here; the remaining views are only mapped so that the base class can expose
 * them.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemDubShowReportBindingImpl extends ItemDubShowReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view resource ids to slots 3 to 14 of the bindings array. Slots 0 to 2 hold the root
     * and the two clickable views, which are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298639, 3);
        sViewsWithIds.put(2131302103, 4);
        sViewsWithIds.put(2131297645, 5);
        sViewsWithIds.put(2131302128, 6);
        sViewsWithIds.put(2131301593, 7);
        sViewsWithIds.put(2131301591, 8);
        sViewsWithIds.put(2131297197, 9);
        sViewsWithIds.put(2131302794, 10);
        sViewsWithIds.put(2131301859, 11);
        sViewsWithIds.put(2131299991, 12);
        sViewsWithIds.put(2131297169, 13);
        sViewsWithIds.put(2131297736, 14);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null handler and reused after that, so a rebind
     * changes the wrapper's target instead of allocating a new one.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ItemDubShowReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots in all: three found by binding tag and twelve by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDubShowReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[13]
            , (Group) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two views that get listeners carry binding tags, so only those
        // three tags are cleared.
        this.textTime.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23069, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so the first pass installs the
                // listener, or null, on both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
        setClickHandler((android.view.View.OnClickListener) variable);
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
            return false;
        }
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        if (PatchProxy.proxy(new Object[]{clickHandler}, this, changeQuickRedirect, false, 23071,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        this.clickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23072, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the bits together, so a setter that runs meanwhile keeps its bit
            // for the next pass.
            mDirtyFlags = 0L;
        }
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener clickHandler = clickListener;
        long listenerDirty = dirtyFlags & 0x3L;

        // Example: after setClickHandler(h) the flags are 0x1, and 0x1 & 0x3 = 1, so the cached
        // wrapper is pointed at h and returned by setValue. With a null handler this block is
        // skipped and the local listener stays null.
        if (listenerDirty != 0L && clickHandler != null) {
            OnClickListenerImpl listenerImpl = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = listenerImpl;
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(clickHandler);
        }
        // Both views share the one wrapper, and passing null removes any earlier listener.
        if (listenerDirty != 0L) {
            this.textTime.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.textAction.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * Returns itself for a non-null value and null otherwise, so the caller installs no
         * listener when there is no handler.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 23073, new Class[] {View.class},
                    void.class).isSupported) {
                // The click is still tracked when the patched path handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // value is non-null here when the wrapper was installed by executeBindings, because
            // setValue is only called there with a non-null handler.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // bit 0: click handler, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
