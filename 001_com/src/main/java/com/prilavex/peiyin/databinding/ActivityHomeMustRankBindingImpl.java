/*
 * Keeps the must-rank screen's views in step with five bound variables and one observed LiveData,
 * using a bit mask of dirty flags. Each setter stores its value, ORs its own bit into mDirtyFlags
 * and asks for a rebind. A change to the view model's loadingState arrives through onFieldChange
 * and sets bit 0x1. executeBindings takes a snapshot of the mask, clears it, and updates only the
 * views whose masks meet that snapshot; bit 0x40 from invalidateAll is in every mask, so it
 * refreshes all views. Every read and write of the mask happens under the instance lock, so a
 * setter called during a bind leaves its bit for the next pass.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.home.mustRank.MustRankViewModel;
import refactor.common.LoadingState;
import refactor.common.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public class ActivityHomeMustRankBindingImpl extends ActivityHomeMustRankBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ConstraintLayout mRoot;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps views that have no binding expression to their slot in the array that mapBindings
     * fills; slot 6 holds the guide bar so the constructor can pass it to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidebar, 6);
    }

    /**
     * One wrapper, reused across binds for the back button's click listener and created on the
     * first bind that sees a non-null listener.
     */
    private OnClickListenerImpl mClickListenerImpl;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeMustRankBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root layout and indices 1 to 6 are the child views handed to
        // the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private ActivityHomeMustRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the count of observed local fields; the view model's loadingState occupies
        // local slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (Guideline) bindings[6]
                , (MySwipeRefreshRecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values.
        invalidateAll();

    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // When the patch proxy reports the call as supported, its result stands in for the call
        // and the body is skipped; the same guard opens most methods here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigned rather than ORed: 0x40 is part of every mask in executeBindings, so this
            // one bit makes the next pass refresh all views.
            mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    // Reacts to a change of an observed field.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 19111, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local id 0 is the only observed field, registered by updateLiveDataRegistration(0, ...)
        // in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData<LoadingState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(MutableLiveData<LoadingState> ViewModelLoadingState, int fieldId) {
        // Only field id 0 dirties the loading state; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.prilavex.peiyin.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (com.prilavex.peiyin.BR.description == variableId) {
            setDescription((String) variable);
        } else if (com.prilavex.peiyin.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (com.prilavex.peiyin.BR.viewModel == variableId) {
            setViewModel((MustRankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        if (PatchProxy.proxy(new Object[]{Title}, this, changeQuickRedirect, false, 19106, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 feeds the title mask 0x42, which refreshes both the text and the visibility
            // of titleText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        if (PatchProxy.proxy(new Object[]{Subtitle}, this, changeQuickRedirect, false, 19110, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubtitle = Subtitle;
        synchronized (this) {
            // Bit 0x20 feeds mask 0x60, which drives emptyText only.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        if (PatchProxy.proxy(new Object[]{Description}, this, changeQuickRedirect, false, 19107, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mDescription = Description;
        synchronized (this) {
            // Bit 0x4 feeds mask 0x44, which drives countText only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19108, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x8 feeds mask 0x48, which rewires the back button's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MustRankViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19109, new Class[]{MustRankViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 feeds mask 0x51, so a new view model re-registers its loadingState and
            // pushes the current value to the list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    // Applies the dirty values to the views.
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setter that runs after this point
        // sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String Subtitle = mSubtitle;
        android.view.View.OnClickListener ClickListener = mClickListener;
        int titleTextViewandroidVisibleInt = 0;
        LoadingState ViewModelLoadingState = null;
        com.prilavex.peiyin.databinding.ActivityHomeMustRankBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        MustRankViewModel viewModel = mViewModel;
        java.lang.String Description = mDescription;

        // Example: setTitle("") sets 0x2, so this block runs. If FZUtils.isEmpty treats "" as
        // empty, titleText gets "" and View.GONE; a non-empty title makes it VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {
            // read FZUtils.isEmpty(Title)
            boolean isTitleEmpty = FZUtils.isEmpty(Title);
            dirtyFlags |= isTitleEmpty ? 0x100L : 0x80L;
            // read FZUtils.isEmpty(Title) ? View.GONE : View.VISIBLE
            titleTextViewandroidVisibleInt = ((isTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null listener skips the wrapper and leaves the local null, so the back button's
            // listener is cleared below.
            if (ClickListener != null) {
                clickListenerAndroidViewViewOnClickListener = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.wrapListener(ClickListener);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            LiveData<LoadingState> ViewModelLoadingState1 = null;


            // With a null view model, a null LiveData is registered in slot 0 and a null state is
            // passed to the list below.
            if (viewModel != null) {
                // read viewModel.loadingState
                ViewModelLoadingState1 = viewModel.loadingState;
            }
            // Registering here swaps the observed LiveData when the view model changes, so later
            // value changes reach onFieldChange with local id 0.
            updateLiveDataRegistration(0, ViewModelLoadingState1);


            if (ViewModelLoadingState1 != null) {
                // read the current value of viewModel.loadingState
                ViewModelLoadingState = ViewModelLoadingState1.getValue();
            }
        }

        // Views are written only after every value is computed, and each write is guarded by the
        // same mask used to compute its value.
        if ((dirtyFlags & 0x48L) != 0) {
            this.backButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            LoadingStateBindingAdapter.bindLoadingState(this.recyclerView, ViewModelLoadingState);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Title);
            this.titleText.setVisibility(titleTextViewandroidVisibleInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, Subtitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.countText, Description);
        }
    }

    /**
     * Lets one listener object forward clicks to whichever listener was last wrapped, and reports
     * each click to the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;

        public OnClickListenerImpl wrapListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener leaves the view with no listener rather than a
            // wrapper around nothing.
            return (value == null) ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19113, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                // The click is reported to the analytics helper on both the patched path and the
                // normal path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
