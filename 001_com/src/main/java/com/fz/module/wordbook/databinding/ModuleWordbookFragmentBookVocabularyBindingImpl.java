/*
 * Concrete vocabulary binding that renders the view model's VocabularyData into count texts, a
 * progress text and a progress bar, and routes clicks on three count texts to a caller-supplied
 * listener. The setters and the LiveData callback only set bits in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then rewires clicks when
 * bit 2 or 8 is set and redraws the data views when bit 1, 4 or 8 is set, re-registering the
 * vocabularyData observation as local field 0. Entry points with a PatchProxy check return early
 * when the proxy reports the call supported.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.VocabularyData;
import com.fz.module.wordbook.vocabulary.VocabularyViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentBookVocabularyBindingImpl extends ModuleWordbookFragmentBookVocabularyBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to binding slots 7 to 13 of the array mapBindings fills; the private
     * constructor reads the views back by these indices.
     */
    private static final SparseIntArray viewsWithIds;

    // Bits: 1 = vocabulary data, 2 = click listener, 4 = view model, 8 = everything
    private long dirtyFlags;
    /**
     * Wrapper around clickListener, created on the first pass that has a listener and reused
     * afterwards so later rebinds do not allocate a new one.
     */
    private ModuleWordbookFragmentBookVocabularyBindingImpl.OnClickListenerImpl clickListenerImpl;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutTop, 7);
        viewsWithIds.put(R.id.viewLine, 8);
        viewsWithIds.put(R.id.tvTargetVocabulary, 9);
        viewsWithIds.put(R.id.layoutTab, 10);
        viewsWithIds.put(R.id.viewIndicator, 11);
        viewsWithIds.put(R.id.vpVocabulary, 12);
        viewsWithIds.put(R.id.groupContent, 13);
    }

    public ModuleWordbookFragmentBookVocabularyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 14 slots, covering every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener2) {
        if (PatchProxy.proxy(new Object[]{clickListener2}, this, changeQuickRedirect, false, 17454, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener2;
        synchronized (this) {
            // Bit 2 only rewires click listeners; data views are left as they are because mask 13
            // excludes it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VocabularyViewModel) variable);
        } else {
            // Unknown variable ids change nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets only bit 8, which both masks 10 and 13 contain, so the next pass refreshes the
            // listeners and every data view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private ModuleWordbookFragmentBookVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Group) bindings[13], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7], (ProgressBar) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[11], (View) bindings[8], (ViewPager) bindings[12]);
        // All bits start set so the binding reads as pending from construction; invalidateAll then
        // narrows the value to bit 8.
        this.dirtyFlags = -1;
        // Clears the tags mapBindings read on the bound views; setRootTag then attaches this
        // binding to the root view.
        this.layoutTop.setTag(null);
        this.progressBar.setTag(null);
        this.tvLearningCount.setTag(null);
        this.tvMasterCount.setTag(null);
        this.tvUnlearnCount.setTag(null);
        this.tvProgress.setTag(null);
        this.tvVocabularyCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(VocabularyViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 17455, new Class[]{VocabularyViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read vocabularyData from the new model and move the
            // observation to it.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 17456, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Local field 0 is the only one registered, in executeBindings, so other ids report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVocabularyData((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelVocabularyData(MutableLiveData<VocabularyData> mutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 1 for a data redraw; other ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int vocabularyCount;
        int masterCount;
        int unlearnCount;
        int learningCount;
        int progress;
        String learningCountString;
        String masterCountString;
        String unlearnCountString;
        String progressText;
        String vocabularyCountText;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener2 = this.clickListener;
        VocabularyViewModel viewModel = this.viewModel;
        // Mask 10 is bits 2 and 8, a new listener or full invalidation; for example flags of 2
        // give 2, while flags of 1 give 0 and skip the listener step.
        long dirtyFlags2 = dirtyFlags & 10;
        OnClickListenerImpl listenerImpl;
        // When the bits are set but the listener is null, listenerImpl stays null and the count
        // texts lose their click listeners below.
        if (dirtyFlags2 != 0 && clickListener2 != null) {
            OnClickListenerImpl cachedImpl = this.clickListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.clickListenerImpl = cachedImpl;
            }
            // Returns the wrapper itself here because the value passed in is non-null.
            listenerImpl = cachedImpl.setListener(clickListener2);
        } else {
            listenerImpl = null;
        }
        // Mask 13 is bits 1, 4 and 8, so changed data, a new model or invalidation redraws the
        // texts and bar; flags of 2 give 0 here.
        long dirtyFlags3 = dirtyFlags & 13;
        if (dirtyFlags3 != 0) {
            MutableLiveData<VocabularyData> mutableLiveData = viewModel != null ? viewModel.vocabularyData : null;
            // Registering null when there is no model stops observing any earlier model's
            // LiveData.
            updateLiveDataRegistration(0, (LiveData) mutableLiveData);
            VocabularyData vocabularyData = mutableLiveData != null ? mutableLiveData.getValue() : null;
            if (vocabularyData != null) {
                vocabularyCount = vocabularyData.getVocabularyCount();
                masterCount = vocabularyData.getMasterCount();
                unlearnCount = vocabularyData.getUnlearnCount();
                progress = vocabularyData.getProgress();
                learningCount = vocabularyData.getLearningCount();
            } else {
                // A missing model or value renders every count as zero instead of keeping the
                // previous text.
                vocabularyCount = 0;
                masterCount = 0;
                unlearnCount = 0;
                progress = 0;
                learningCount = 0;
            }
            vocabularyCountText = this.tvVocabularyCount.getResources().getString(R.string.module_wordbook_vocabulary_count, Integer.valueOf(vocabularyCount));
            masterCountString = this.tvMasterCount.getResources().getString(R.string.module_wordbook_master_count, Integer.valueOf(masterCount));
            unlearnCountString = this.tvUnlearnCount.getResources().getString(R.string.module_wordbook_unlearn_count, Integer.valueOf(unlearnCount));
            // The progress text is formatted from two numbers, progress and vocabularyCount; for
            // example progress 30 of 200 formats 30 and 200, the same pair the bar uses as
            // progress and max.
            progressText = this.tvProgress.getResources().getString(R.string.module_wordbook_vocabulary_progress, Integer.valueOf(progress), Integer.valueOf(vocabularyCount));
            learningCountString = this.tvLearningCount.getResources().getString(R.string.module_wordbook_learning_count, Integer.valueOf(learningCount));
        } else {
            // With no data bits set these defaults are never used, since the view updates below
            // are guarded by the same mask.
            vocabularyCount = 0;
            learningCountString = null;
            masterCountString = null;
            unlearnCountString = null;
            progressText = null;
            vocabularyCountText = null;
            progress = 0;
        }
        if (dirtyFlags3 != 0) {
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // with no data both end up 0.
            this.progressBar.setMax(vocabularyCount);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.tvLearningCount, learningCountString);
            TextViewBindingAdapter.setText(this.tvMasterCount, masterCountString);
            TextViewBindingAdapter.setText(this.tvUnlearnCount, unlearnCountString);
            TextViewBindingAdapter.setText(this.tvProgress, progressText);
            TextViewBindingAdapter.setText(this.tvVocabularyCount, vocabularyCountText);
        }
        if (dirtyFlags2 != 0) {
            // The same wrapper serves all three count texts, so the wrapped listener must tell
            // them apart by the view it receives.
            this.tvLearningCount.setOnClickListener(listenerImpl);
            this.tvMasterCount.setOnClickListener(listenerImpl);
            this.tvUnlearnCount.setOnClickListener(listenerImpl);
        }
    }

    /**
     * Forwards clicks to the stored listener and reports each click to SensorsDataAutoTrackHelper,
     * also when PatchProxy handles the call instead.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17458, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // executeBindings attaches this wrapper only after setListener received a non-null
            // value, so the listener is set by the time a click arrives.
            this.listener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                // Returning null for a null value lets executeBindings detach the click listener
                // instead of attaching a wrapper with nothing to call.
                return null;
            }
            return this;
        }
    }
}
