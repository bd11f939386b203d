/*
 * Implements the plan bottom-sheet binding. It loads the plan's media cover into coverImage, shows
 * its media state in mediaStateText and forwards clicks on titleText to the fragment's onClick.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock and touches only the views whose inputs changed. Clicks pass
 * through one cached wrapper that holds the fragment and records each click after delegating. Most
 * methods ask PatchProxy first and return early when it reports the call as supported.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.ProgressBarTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.plan.CommonPlanBottomSheetFragment;
import refactor.business.plan.data.PlanIndexEntity;

public class FragmentCommonPlanBottomSheetBindingImpl extends FragmentCommonPlanBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven id-only views fill slots 4 to 10. tvTitle lands in slot 5 and is passed on as
        // extraText.
        sViewsWithIds.put(2131298282, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(2131299619, 6);
        sViewsWithIds.put(2131298337, 7);
        sViewsWithIds.put(2131300823, 8);
        sViewsWithIds.put(2131299773, 9);
        sViewsWithIds.put(2131302658, 10);
    }
    // listeners
    private OnClickListenerImpl mListenerImpl;

    // General
    // dirty bits: 0x1 loaderOptions, 0x2 planEntity, 0x4 fragment, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentCommonPlanBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses eleven slots: slot 0 is the root LinearLayout, and slots 1 to 3 are the views with
        // binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCommonPlanBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot order: the root goes to the mediaLayout parameter, slot 3
        // to titleText and slot 2 to mediaStateText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (ProgressBarTextView) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[10]
            );
        // Only the tagged views, slots 0 to 3, have their binding tags cleared.
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.mediaStateText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the cover, the state text and the title click are set up
        // even with no variables.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.planEntity == variableId) {
        setPlanEntity((refactor.business.plan.data.PlanIndexEntity) variable);
    }
    else if (BR.fragment == variableId) {
        setFragment((refactor.business.plan.CommonPlanBottomSheetFragment) variable);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // 0x8 is included in each of the masks 0xb, 0xa and 0xc, so a full rebind refreshes
            // every view group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 19693, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPlanEntity(PlanIndexEntity PlanEntity) {
        if (PatchProxy.proxy(new Object[]{PlanEntity}, this, changeQuickRedirect, false, 19694, new Class[]{PlanIndexEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mPlanEntity = PlanEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFragment(CommonPlanBottomSheetFragment Fragment) {
        if (PatchProxy.proxy(new Object[]{Fragment}, this, changeQuickRedirect, false, 19695, new Class[]{CommonPlanBottomSheetFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter that races with this pass
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoaderOptions loaderOptions = mLoaderOptions;
        PlanIndexEntity planEntity = mPlanEntity;
        CommonPlanBottomSheetFragment fragment = mFragment;
        // 0xb covers loaderOptions, planEntity and full rebind. Example: after setLoaderOptions
        // alone, dirtyFlags is 0x1, and the state stays null because 0x1 & 0xa is 0. The cover
        // reloads with the new options, and mediaStateText is not touched.
        long coverFlags = dirtyFlags & 0xbL;
        OnClickListenerImpl listenerImpl = null;
        String planEntityMediaState;
        String planEntityMediaCover;

        if (coverFlags != 0) {
            // The state is read only when the plan or everything changed. Otherwise it is null,
            // and the final block skips it as well.
            planEntityMediaState = (dirtyFlags & 0xaL) != 0 && planEntity != null ? planEntity.getMediaState() : null;
            // A null plan passes a null cover to loadImage.
            planEntityMediaCover = planEntity != null ? planEntity.getMediaCover() : null;
        } else {
            planEntityMediaCover = null;
            planEntityMediaState = null;
        }
        // 0xc covers fragment and full rebind, so only these two cases rewire the title click.
        long listenerFlags = dirtyFlags & 0xcL;
        // With no fragment, listenerImpl stays null and the title loses its click handling below.
        if (listenerFlags != 0 && fragment != null) {
            OnClickListenerImpl cachedImpl = this.mListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.mListenerImpl = cachedImpl;
            }
            listenerImpl = cachedImpl.setFragment(fragment);
        }
        if (coverFlags != 0) {
            ImageViewBindingAdapter.loadImage(this.coverImage, planEntityMediaCover, loaderOptions);
        }
        if (listenerFlags != 0) {
            this.titleText.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null plan passes a null state to the text view.
            TextViewBindingAdapter.setText(this.mediaStateText, planEntityMediaState);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private CommonPlanBottomSheetFragment value;

        public OnClickListenerImpl setFragment(CommonPlanBottomSheetFragment value) {
            this.value = value;
            // Returns null for a null fragment, so titleText never holds a wrapper that would call
            // through null.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The click is recorded on both paths, whether PatchProxy handles it or the fragment
            // does.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19697, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Forwards to the fragment's own onClick(View) before the click is recorded.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
