/*
 * Binds the rank-show layout to a RankViewModel and a click listener, and updates only the views
 * whose inputs changed. Setters and LiveData callbacks each OR a bit into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later snapshots and clears the bits,
 * re-reads the time and rankTimeList LiveData when relevant, and re-registers them under local
 * slots 0 and 1. It then pushes the values into tvTime, rvRankTimes and the three clickable views.
 * Several methods first ask PatchProxy whether a patch replaces them.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.rank.RankBindingAdapter;
import com.fz.module.dub.rank.RankTime;
import com.fz.module.dub.rank.RankViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ModuleDubActivityRankShowBindingImpl extends ModuleDubActivityRankShowBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included layouts, so mapBindings relies on viewIdMap alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ids of views that have no expressions to slots 6 through 13 of the bindings array;
     * slots 0 to 5 are the six views whose tags are cleared in the constructor.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.line_top, 6);
        viewIdMap.put(R.id.tv_title, 7);
        viewIdMap.put(R.id.tabs, 8);
        viewIdMap.put(R.id.view_line, 9);
        viewIdMap.put(R.id.img_arrow, 10);
        viewIdMap.put(R.id.vp_show, 11);
        viewIdMap.put(R.id.cv_time, 12);
        viewIdMap.put(R.id.group_content, 13);
    }

    /**
     * Created lazily in executeBindings; its delegate is overwritten whenever the listener
     * changes.
     */
    private OnClickListenerImpl oClickListenerImpl;

    /**
     * Pending-work bits: 0x1 time changed, 0x2 rankTimeList changed, 0x4 clickListener set, 0x8
     * viewModel set, 0x10 full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ModuleDubActivityRankShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of binding slots, indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private ModuleDubActivityRankShowBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Passes 2 as the local field count for the two LiveData slots. The cast indexes must line
        // up with the base constructor's parameter order: a wrong index fails with
        // ClassCastException, or silently swaps same-typed views such as viewTime and viewLine.
        super(bindingComponent, root, 2,
                (ShadowRelativeLayout) bindings[12], (Group) bindings[13], (ImageView) bindings[10],
                (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (Guideline) bindings[6], (RecyclerView) bindings[5], (SlidingTabLayout) bindings[8],
                (TextView) bindings[4], (TextView) bindings[7], (View) bindings[3],
                (View) bindings[9], (ViewPager) bindings[11]);
        // Clears the tags that mapBindings used to locate these six views.
        this.imgNext.setTag(null);
        this.imgPrev.setTag(null);
        this.layoutRoot.setTag(null);
        this.rvRankTimes.setTag(null);
        this.tvTime.setTag(null);
        this.viewTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views stay unset until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs. That is enough because 0x10 is part of every mask
            // executeBindings tests (0x14, 0x1b, 0x19, 0x1a), so everything rebinds.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(localFieldId);
        objArr[1] = variable;
        objArr[2] = Integer.valueOf(fieldId);
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 4264, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for time, 1 for
        // rankTimeList. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onTimeChanged((MutableLiveData<String>)variable, fieldId);
            case 1:
                return onRankTimeListChanged((MutableLiveData<List<RankTime>>)variable, fieldId);
        }
        return false;
    }
    private boolean onTimeChanged(MutableLiveData<String> Time, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRankTimeListChanged(MutableLiveData<List<RankTime>> RankTimeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4262, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 falls only inside the listener mask 0x14, so a listener change does not
            // re-read either LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RankViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 4263, new Class[]{RankViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x1b, 0x19 and 0x1a, so a new view model re-reads and
            // re-registers both LiveData fields without touching the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. Bits set by a change that arrives
            // during this pass survive and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.module.dub.rank.RankViewModel viewModel = this.viewModel;
        // 0x14 selects the listener bit 0x4 and the invalidate bit 0x10.
        long clickListenerDirty = dirtyFlags & 0x14L;
        java.util.List<com.fz.module.dub.rank.RankTime> viewModelRankTimeListGetValue = null;
        OnClickListenerImpl clickListenerImpl;

        // With a null listener the wrapper is skipped and clickListenerImpl stays null. For
        // example, setClickListener(null) sets 0x4 and ends with setOnClickListener(null) on
        // imgNext, imgPrev and viewTime.
        if (clickListenerDirty != 0 && clickListener != null) {
            // reuse the wrapper listener between rebinds
            OnClickListenerImpl listenerImpl = oClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                oClickListenerImpl = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        } else {
            clickListenerImpl = null;
        }

        java.lang.String viewModelTimeGetValue;
        // Example: a new time value calls onTimeChanged, which sets 0x1. 0x1 passes 0x1b and 0x19
        // but not 0x1a, so only time is read and only tvTime is updated.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.time
                androidx.lifecycle.LiveData<java.lang.String> viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                } else {
                    viewModelTime = null;
                }
                // Replaces the observation in slot 0 with the current LiveData, or drops it when
                // that is null, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeGetValue = viewModelTime.getValue();
                } else {
                    viewModelTimeGetValue = null;
                }
            } else {
                viewModelTimeGetValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.rankTimeList
                androidx.lifecycle.LiveData<java.util.List<com.fz.module.dub.rank.RankTime>> viewModelRankTimeList;
                if (viewModel != null) {
                    viewModelRankTimeList = viewModel.getRankTimeList();
                } else {
                    viewModelRankTimeList = null;
                }
                // Slot 1 works the same way. The value stays null when the view model or its
                // LiveData is null, and that null is still passed to setRankTimes.
                updateLiveDataRegistration(1, viewModelRankTimeList);
                if (viewModelRankTimeList != null) {
                    viewModelRankTimeListGetValue = viewModelRankTimeList.getValue();
                }
            }
        } else {
            viewModelTimeGetValue = null;
        }

        if (clickListenerDirty != 0) {
            this.imgNext.setOnClickListener(clickListenerImpl);
            this.imgPrev.setOnClickListener(clickListenerImpl);
            this.viewTime.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RankBindingAdapter.setRankTimes(this.rvRankTimes, viewModelRankTimeListGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the time string, which is null when there is no view model or no time
            // LiveData.
            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGetValue);
        }
    }

    /**
     * Forwards clicks to the listener held in value and records each click with the analytics
     * helper. setValue returns null for a null value, which lets executeBindings treat a missing
     * listener as no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, the delegate is skipped but the click is still
            // tracked; otherwise the delegate runs first and tracking follows.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4266, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
