/*
 * Binds the learn-complete fragment layout by finding 31 views once, then copying a click listener
 * and the view model's learnCompleteData onto them. The setters and the LiveData callback set bits
 * in mDirtyFlags and request a rebind instead of touching views themselves. executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose inputs changed. The
 * click listener is wrapped in one reused OnClickListenerImpl, which forwards each click and then
 * records it through SensorsDataAutoTrackHelper. learnCompleteData is observed as local field 0,
 * so its changes come back through onFieldChange.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentLearnCompleteBindingImpl extends ModuleWordbookFragmentLearnCompleteBinding  {

    /**
     * Static hook read by the PatchProxy.proxy checks below; when a check's result reports
     * isSupported, that method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 5–30 of the array that
     * mapBindings fills; slots 0–4 hold the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 5);
        sViewsWithIds.put(R.id.nsvContent, 6);
        sViewsWithIds.put(R.id.imgReportBg, 7);
        sViewsWithIds.put(R.id.spaceTag, 8);
        sViewsWithIds.put(R.id.tvReportTag, 9);
        sViewsWithIds.put(R.id.tvNewWordCount, 10);
        sViewsWithIds.put(R.id.tvNewWord, 11);
        sViewsWithIds.put(R.id.tvReviewWordCount, 12);
        sViewsWithIds.put(R.id.tvReviewWord, 13);
        sViewsWithIds.put(R.id.tvCumulativeClockInCount, 14);
        sViewsWithIds.put(R.id.tvCumulativeClockIn, 15);
        sViewsWithIds.put(R.id.viewLineReport, 16);
        sViewsWithIds.put(R.id.tvLearnVocabularyCount, 17);
        sViewsWithIds.put(R.id.viewBgVocabulary, 18);
        sViewsWithIds.put(R.id.viewBgList, 19);
        sViewsWithIds.put(R.id.tvMasterDegree, 20);
        sViewsWithIds.put(R.id.tvMasterDegreeTip, 21);
        sViewsWithIds.put(R.id.viewLineVocabulary, 22);
        sViewsWithIds.put(R.id.rvVocabulary, 23);
        sViewsWithIds.put(R.id.imgCover, 24);
        sViewsWithIds.put(R.id.tvGoodJob, 25);
        sViewsWithIds.put(R.id.tvTodayReviewComplete, 26);
        sViewsWithIds.put(R.id.spaceTop, 27);
        sViewsWithIds.put(R.id.viewBgBottom, 28);
        sViewsWithIds.put(R.id.viewLine, 29);
        sViewsWithIds.put(R.id.spaceToolbar, 30);
    }
    /**
     * Created on the first bind that has a non-null listener and kept afterwards, so later rebinds
     * reuse it instead of allocating a new wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bits: 0x1 learnCompleteData value changed, 0x2 click listener set, 0x4 view model set, 0x8
     * full invalidation. Starting at -1 sets every bit, so hasPendingBindings is already true
     * before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ModuleWordbookFragmentLearnCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root's view hierarchy once and fills a 31-slot array with views found by tag
        // or by the ids in sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookFragmentLearnCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (only learnCompleteData). Each cast reads a
        // fixed slot, so these slot numbers must stay in step with sViewsWithIds and with the tags
        // in the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[30]
            , (android.widget.Space) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Removes the binding tags that mapBindings used to find these five views, so the tag is
        // free again on each view.
        this.imageFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.progressBar.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        // Stores this binding on the root view, where the data binding library can look it up
        // again for that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every bound view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than clickListener or viewModel, which tells the caller
        // the variable does not belong to this layout. A value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.wordbook.complete.learn.LearnCompleteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns instead of ORing. 0x8 is part of both masks that executeBindings checks
                // (0xa and 0xd), so this one bit makes both the listener block and the progress
                // block run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17485, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the flag, so the bind that requestRebind schedules reads the
        // new listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next bind are handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.fz.module.wordbook.complete.learn.LearnCompleteViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17486, new Class[]{com.fz.module.wordbook.complete.learn.LearnCompleteViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd but not in 0xa. A view model change therefore re-reads
            // learnCompleteData and re-registers its observer while leaving the click listeners
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 17487, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field 0 is the slot that executeBindings passes to updateLiveDataRegistration. No
        // other slot is observed, so any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLearnCompleteData((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.complete.learn.LearnCompleteData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLearnCompleteData(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.complete.learn.LearnCompleteData> LearnCompleteData, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true makes the base class request a
        // rebind, and that pass finds bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 when the view model, its LiveData or the LiveData's value is null, which
        // leaves the progress bar at max 0 and progress 0.
        int viewModelLearnCompleteDataProgress = 0;
        int viewModelLearnCompleteDataMax = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        androidx.lifecycle.LiveData<com.fz.module.wordbook.complete.learn.LearnCompleteData> viewModelLearnCompleteData = null;
        com.fz.module.wordbook.complete.learn.LearnCompleteData viewModelLearnCompleteDataValue = null;
        OnClickListenerImpl clickListenerImpl = null;
        com.fz.module.wordbook.complete.learn.LearnCompleteViewModel viewModel = this.viewModel;

        // 0xa is the listener bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (clickListener != null) {
                // reuse the cached listener wrapper
                if (this.clickListenerImpl == null) {
                    this.clickListenerImpl = new OnClickListenerImpl();
                }
                // setListener returns the wrapper only when clickListener is non-null. With a null
                // listener, clickListenerImpl stays null and the three views receive null below.
                clickListenerImpl = this.clickListenerImpl.setListener(clickListener);
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8. Example: a LiveData change alone gives flags 0x1, so 0x1 & 0xd =
        // 1 runs this block while 0x1 & 0xa = 0 skips the listener block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.learnCompleteData
                    viewModelLearnCompleteData = viewModel.learnCompleteData;
                }
                // Registration is redone on every such pass, so a new view model moves the
                // observer to its LiveData. Passing null drops the previous registration.
                updateLiveDataRegistration(0, viewModelLearnCompleteData);


                if (viewModelLearnCompleteData != null) {
                    // read viewModel.learnCompleteData.getValue()
                    viewModelLearnCompleteDataValue = viewModelLearnCompleteData.getValue();
                }


                if (viewModelLearnCompleteDataValue != null) {
                    // read viewModel.learnCompleteData.getValue().max
                    viewModelLearnCompleteDataMax = viewModelLearnCompleteDataValue.getTotalVocabularyCount();
                    // read viewModel.learnCompleteData.getValue().progress
                    viewModelLearnCompleteDataProgress = viewModelLearnCompleteDataValue.getLearnedVocabularyCount();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All three views share the same wrapper, so one listener receives clicks from each of
            // them.
            this.imageFirst.setOnClickListener(clickListenerImpl);
            this.textFirst.setOnClickListener(clickListenerImpl);
            this.textSecond.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setMax runs before setProgress because ProgressBar clamps progress to 0..max. With
            // an old max of 100, a new max of 500 and progress 300, setting progress first would
            // clamp it to 100.
            this.progressBar.setMax(viewModelLearnCompleteDataMax);
            this.progressBar.setProgress(viewModelLearnCompleteDataProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the binding never installs a wrapper that has
         * nothing to forward to.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // When the patch hook handles the click, the click is still recorded, but the stored
            // listener is not called.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17489, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            // Recording happens after the listener returns, so a listener that throws leaves the
            // click unrecorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
