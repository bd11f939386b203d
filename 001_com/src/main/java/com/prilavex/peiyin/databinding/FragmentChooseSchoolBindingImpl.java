/*
 * Implements the choose-school binding with one variable, a click listener, wired to four text
 * views. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 for a full pass. executeBindings takes and clears the bits under the
 * lock, then sets one shared wrapper, or null, as the click listener of every wired view. Most
 * methods ask PatchProxy first and end early on a supported result.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Sends clicks on the school, grade and submit texts and the fifth item text to one listener.
 */
public class FragmentChooseSchoolBindingImpl extends FragmentChooseSchoolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions fill slots 5 to 9 of the bindings array. Slots
        // 0 to 4 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297481, 5);
        sViewsWithIds.put(2131300776, 6);
        sViewsWithIds.put(2131302634, 7);
        sViewsWithIds.put(2131300775, 8);
        sViewsWithIds.put(2131302671, 9);
    }
    // listeners
    private OnClickListenerImpl mListenerImpl;

    // General
    // dirty bits: 0x1 clickListener, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses ten slots: the root in 0, the four clickable text views in 1 to 4, and the five
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor's argument order differs from the slot order: tvSchool is slot 1,
        // tvGrade 2, btnSubmit 3 and fifthItemText 4. A layout change must keep these casts in
        // line.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (View) bindings[9]
            );
        // Only the tagged views, in slots 0 to 4, have their binding tags cleared.
        this.rootLayout.setTag(null);
        this.fifthItemText.setTag(null);
        this.tvGrade.setTag(null);
        this.tvSchool.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the four views are wired even if no listener is ever set.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        // Any other variable id is ignored and reported as not set.
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19663, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // 0x2 alone marks a full rebind. The listener mask 0x3 includes it, so the views are
            // rewired even when no listener was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19665, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter that races with this pass sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl listenerImpl = null;
        View.OnClickListener clickListener = mClickListener;
        // Example: a full rebind gives 0x2 & 0x3 = 0x2, and a listener change gives 0x1. Any
        // pending change therefore reaches the listener block.
        long listenerFlags = dirtyFlags & 0x3L;

        // The wrapper is built once and reused. A null listener leaves listenerImpl null.
        if (listenerFlags != 0 && clickListener != null) {
            OnClickListenerImpl cachedImpl = this.mListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.mListenerImpl = cachedImpl;
            }
            listenerImpl = cachedImpl.setListener(clickListener);
        }
        // When listenerImpl is null, this clears click handling on all four views at once.
        if (listenerFlags != 0) {
            this.fifthItemText.setOnClickListener(listenerImpl);
            this.tvGrade.setOnClickListener(listenerImpl);
            this.tvSchool.setOnClickListener(listenerImpl);
            this.btnSubmit.setOnClickListener(listenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the views get no listener rather than a wrapper
            // around null.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The click is recorded on both paths, whether PatchProxy handles it or the delegate
            // does.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19667, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
