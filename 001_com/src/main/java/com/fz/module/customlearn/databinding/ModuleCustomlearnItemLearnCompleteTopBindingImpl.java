/*
 * Binds the learn-complete top item to a LearnCompleteData and one click listener. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings clears the bits and,
 * on a data change, sets the progress bar range and position from the planned total and the
 * learned count and writes a formatted progress text. On a listener change it attaches one shared
 * click wrapper to all five share icons, and the wrapper forwards each click and then reports it
 * to the Sensors Data click tracker.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learncomplete.LearnCompleteData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnItemLearnCompleteTopBindingImpl extends ModuleCustomlearnItemLearnCompleteTopBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Fourteen views are found by id into slots 8 to 21. Slots 1 to 7 (progress text, progress bar
     * and share icons) are tagged and slot 0 is the root, which gives the 22 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_learn_report, 8);
        sViewsWithIds.put(R.id.tv_vocabulary_count_value, 9);
        sViewsWithIds.put(R.id.tv_vocabulary_count, 10);
        sViewsWithIds.put(R.id.tv_learn_time_value, 11);
        sViewsWithIds.put(R.id.tv_learn_time, 12);
        sViewsWithIds.put(R.id.tv_learn_day_value, 13);
        sViewsWithIds.put(R.id.tv_learn_day, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.tv_target_vocabulary, 16);
        sViewsWithIds.put(R.id.tv_share_wechat, 17);
        sViewsWithIds.put(R.id.tv_share_mini_program, 18);
        sViewsWithIds.put(R.id.tv_share_friends, 19);
        sViewsWithIds.put(R.id.tv_share_qq, 20);
        sViewsWithIds.put(R.id.tv_share_qzone, 21);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: data changed, 0x2: click listener changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * One wrapper per binding, created lazily and then reused; only the listener it forwards to
     * changes.
     */
    private OnClickListenerImpl clickListenerImpl;

    public ModuleCustomlearnItemLearnCompleteTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnItemLearnCompleteTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon fields do not follow slot order: shareIconOne is slot 5, shareIconTwo slot 4
        // and shareIconFive slot 3. A change on either side must keep this pairing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            );
        // Only views found through binding tags have their tags cleared; the views in slots 8 to
        // 21 were located by id.
        this.shareIconOne.setTag(null);
        this.shareIconTwo.setTag(null);
        this.shareIconThree.setTag(null);
        this.shareIconFour.setTag(null);
        this.shareIconFive.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.planProgressText.setTag(null);
        // Links this binding to its root view, then schedules the first full bind through flag
        // 0x4.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the data and clickListener ids and returns false for any other.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fz.module.customlearn.learncomplete.LearnCompleteData) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Pending while any dirty bit remains; executeBindings clears them all in one step.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3087, new Class[0], Void.TYPE).isSupported) return ;
        synchronized(this) {
            // 0x4 alone is enough: it passes both the data mask 0x5 and the listener mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(com.fz.module.customlearn.learncomplete.LearnCompleteData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 3089, new Class[]{LearnCompleteData.class}, Void.TYPE).isSupported) return;
        this.mData = Data;
        synchronized(this) {
            // OR keeps a listener bit that is still pending, so both changes land in the same
            // bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 3090, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) return;
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Same pattern as setData, with bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter running during the bind sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearnCompleteData data = mData;
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x5 covers the data bit and the full-rebind bit; a listener-only change (0x2) skips
        // the progress views.
        long dataDirty = 0x5L & dirtyFlags;
        // Starts null, so a listener change with a null listener clears the click handlers on all
        // five icons.
        OnClickListenerImpl listenerImpl = null;
        int purposePlanTotal;
        int numLearningTotal;
        String planProgress;
        if (dataDirty != 0) {
            if (data != null) {
                purposePlanTotal = data.getPurposePlanTotal();
                numLearningTotal = data.getNumLearningTotal();
            } else {
                // With no data, both counts are 0, so the bar shows 0 of 0 and the text is
                // formatted with two zeros.
                numLearningTotal = 0;
                purposePlanTotal = 0;
            }
            // The learned count is the first format argument and the planned total the second, for
            // example 150 and then 200.
            planProgress = planProgressText.getResources()
                    .getString(R.string.module_customlearn_plan_progress, Integer.valueOf(numLearningTotal), Integer.valueOf(purposePlanTotal));
        } else {
            // These defaults are never applied, because the views below are written only when
            // dataDirty is non-zero.
            planProgress = null;
            numLearningTotal = 0;
            purposePlanTotal = 0;
        }
        // Mask 0x6 covers the listener bit and the full-rebind bit; a data-only change (0x1)
        // leaves the icon handlers in place.
        long listenerDirty = dirtyFlags & 0x6L;
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = clickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                clickListenerImpl = impl;
            }
            listenerImpl = impl.wrap(clickListener);
        }
        if (listenerDirty != 0) {
            // All five share icons get the same wrapper, so the listener must tell the icons apart
            // by the clicked view.
            this.shareIconOne.setOnClickListener(listenerImpl);
            this.shareIconTwo.setOnClickListener(listenerImpl);
            this.shareIconThree.setOnClickListener(listenerImpl);
            this.shareIconFour.setOnClickListener(listenerImpl);
            this.shareIconFive.setOnClickListener(listenerImpl);
        }
        if (dataDirty != 0) {
            // setMax runs before setProgress because ProgressBar clamps progress to the current
            // max. With an earlier max of 100, setting progress 150 first would store 100, and the
            // bar would stay at 100 of 200 after setMax(200).
            this.progressBar.setMax(purposePlanTotal);
            this.progressBar.setProgress(numLearningTotal);
            TextViewBindingAdapter.setText(this.planProgressText, planProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            // Returns null for a null target, so that setOnClickListener would clear the handler
            // rather than install an empty wrapper.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented public void onClick(android.view.View argp1) { if (PatchProxy.proxy(new Object[]{argp1}, this, changeQuickRedirect, false, 3092, new Class[]{View.class}, Void.TYPE).isSupported) {SensorsDataAutoTrackHelper.trackViewOnClick(argp1);return;} 
            value.onClick(argp1); 
            SensorsDataAutoTrackHelper.trackViewOnClick(argp1);
        }
    }
}
