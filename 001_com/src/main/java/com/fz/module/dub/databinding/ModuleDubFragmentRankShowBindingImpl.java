/*
 * Keeps the list's loading state in step with the LiveData exposed by RankShowData.
 * setRankShowData sets bit 2, a change to that LiveData sets bit 1 through onFieldChange and
 * onChangeState, and invalidateAll sets bit 4. executeBindings reads and clears the flags,
 * re-registers the current LiveData as observed local field 0, and hands its value to
 * LoadingStateBindingAdapter.setLoadingState. The constructor ends with invalidateAll, so the
 * first pass always runs.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.dub.BR;
import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.dub.common.bindingAdapter.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.fz.module.dub.rank.RankShowData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleDubFragmentRankShowBindingImpl extends ModuleDubFragmentRankShowBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so a pass is pending before the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ModuleDubFragmentRankShowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // com.fz.module.dub.databinding.ModuleDubFragmentRankShowBinding
    public void setRankShowData(RankShowData rankShowData) {
        if (PatchProxy.proxy(new Object[]{rankShowData}, this, changeQuickRedirect, false, 4383, new Class[]{RankShowData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rankShowData = rankShowData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.rankShowData);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so RankShowData can only be set through setRankShowData.
        boolean variableSet = false;
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleDubFragmentRankShowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares one observed local field, the loading-state LiveData that executeBindings
        // registers at index 0.
        super(dataBindingComponent, view, 1, (MySwipeRefreshRecyclerView) objArr[0]);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj, new Integer(i2)}, this, changeQuickRedirect, false, 4384, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Index 0 is the only local field, so any other index reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeState((MutableLiveData) obj, i2);
    }

    private boolean onChangeState(MutableLiveData<LoadingState> mutableLiveData, int i) {
        // Only a BR._all notification marks the state dirty; other property ids return false and
        // cause no rebind.
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RankShowData rankShowData = this.rankShowData;
        // Mask 7 covers all three bits. For example, a LiveData change alone gives dirty 1, and 1
        // & 7 = 1 runs the pass.
        long changed = dirty & 7L;
        LoadingState state = null;
        if (changed != 0L) {
            LiveData loadingStateData;
            if (rankShowData != null) {
                loadingStateData = rankShowData.getLoadingState();
            } else {
                loadingStateData = null;
            }
            // Runs on every change, so a new rankShowData moves observation to its LiveData, and a
            // null one clears the registration.
            updateLiveDataRegistration(0, loadingStateData);
            if (loadingStateData != null) {
                state = (LoadingState) loadingStateData.getValue();
            }
        }
        if (changed != 0L) {
            // state is null when rankShowData, its LiveData or the held value is null, and the
            // adapter receives that null.
            LoadingStateBindingAdapter.setLoadingState(this.recyclerView, state);
        }
    }
}
