/*
 * Implements the target-vocabulary binding. It observes the view model's targetData LiveData in
 * local field slot 0. From the current value it fills the name, the learning, mastered and
 * unlearned counts, the plan-progress text and the progress bar. It also routes clicks on the
 * three count views to the bound listener. Setters and LiveData change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * reruns only the sections whose mask overlaps those bits.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.targetvocabulary.TargetVocabularyData;
import com.fz.module.customlearn.targetvocabulary.TargetVocabularyViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentTargetVocabularyBindingImpl extends ModuleCustomlearnFragmentTargetVocabularyBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Fills slots 7 to 13. Slots 0 to 6 are the tagged views: root, name, plan text, progress
        // bar, unlearned, learning and mastered counts.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_top, 7);
        viewsWithIds.put(R.id.view_line, 8);
        viewsWithIds.put(R.id.tv_target_vocabulary, 9);
        viewsWithIds.put(R.id.layout_tab, 10);
        viewsWithIds.put(R.id.view_indicator, 11);
        viewsWithIds.put(R.id.vp_vocabulary, 12);
        viewsWithIds.put(R.id.group_content, 13);
    }
    private OnClickListenerImpl clickListenerImpl;

    // bit 0: targetData, bit 1: clickListener, bit 2: viewModel, bit 3: invalidate all
    private  long dirtyFlags = -1L;
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 3029, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.onClickListener = clickListener;
        synchronized(this) {
            // Bit 1 only passes the 0xa mask, so a new listener rewires clicks without rereading
            // the view model data.
            dirtyFlags |= 2l;
        }

        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }


    public ModuleCustomlearnFragmentTargetVocabularyBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 14 is the slot count: seven tagged views plus seven id-mapped ones.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, includes, viewsWithIds));
    }
    private ModuleCustomlearnFragmentTargetVocabularyBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings uses for targetData.
        super(_bindingComponent, _root, 1, (androidx.constraintlayout.widget.Group) _bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7], (android.widget.ProgressBar) _bindings[3], (android.widget.TextView) _bindings[1], (android.widget.TextView) _bindings[5], (android.widget.TextView) _bindings[6], (android.widget.TextView) _bindings[4], (android.widget.TextView) _bindings[9], (android.widget.TextView) _bindings[2], (android.view.View) _bindings[11], (android.view.View) _bindings[8], (androidx.viewpager.widget.ViewPager) _bindings[12]
        );
        layoutRoot.setTag(null);
        progressBar.setTag(null);
        tvLearningCount.setTag(null);
        tvMasterCount.setTag(null);
        tvPlanProgress.setTag(null);
        tvTargetVocabularyName.setTag(null);
        tvUnlearnCount.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TargetVocabularyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 3 sits in both the 0xa and 0xd masks, so the next pass reruns every section.
                dirtyFlags = 8l;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TargetVocabularyViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 3030, new Class[]{TargetVocabularyViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in 0xd but not in 0xa, so swapping the view model rereads targetData and
            // re-registers it but leaves the click listeners alone.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId,observable,fieldId}, this, changeQuickRedirect,false,3031,new Class[]{Integer.TYPE,Object.class,Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Slot 0 is the only one registered, through updateLiveDataRegistration(0, ...). Changes
        // from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.targetvocabulary.TargetVocabularyData>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.targetvocabulary.TargetVocabularyData> ViewModelData, int fieldId) {
        // LiveData changes arrive as BR._all. Bit 0 lies in the 0xd mask, so the next pass rereads
        // the value. Returning true tells the base class that this binding is dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 1l;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = onClickListener;
        TargetVocabularyViewModel viewModel = this.viewModel;
        OnClickListenerImpl clickListenerImpl1 = null;
        java.lang.String viewModelDataName = null;
        java.lang.String viewModelDataLearn = null;
        java.lang.String viewModelDataMaster = null;
        java.lang.String viewModelDataUnlearn = null;
        java.lang.String viewModelDataPlan = null;
        int viewModelDataValuePlan = 0;
        int viewModelDataValueTotal = 0;
        int viewModelDataValueMaster = 0;
        int viewModelDataValueLearn = 0;
        int viewModelDataValueUnlearn = 0;
        TargetVocabularyData viewModelDataValue = null;
        LiveData viewModelData = null;

        // Mask 0xa covers bit 1 (listener) and bit 3 (invalidate all).
        if ((dirtyFlags & 0xaL) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImpl1 = clickListenerImpl;
                if (clickListenerImpl1 == null) {
                    clickListenerImpl1 = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl1;
                }
                clickListenerImpl1 = clickListenerImpl1.setListener(clickListener);
            }
        }
        // Mask 0xd covers bits 0, 2 and 3. Example: a new LiveData value leaves flags at 1; 1 &
        // 0xd is 1, so the data is reread, and 1 & 0xa is 0, so the listeners are untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.targetData
                viewModelData = viewModel.targetData;
            }
            // This runs even when viewModelData is null, so the LiveData of a replaced or cleared
            // view model stops feeding this slot.
            updateLiveDataRegistration(0, viewModelData);


            if (viewModelData != null) {
                // read viewModel.targetData.getValue()
                viewModelDataValue = ((TargetVocabularyData) viewModelData.getValue());
            }


            // Without a value, every count stays 0 and the name stays null. The texts below are
            // then formatted with zeros and the name view is cleared.
            if (viewModelDataValue != null) {
                viewModelDataValuePlan = viewModelDataValue.getPlan();
                viewModelDataValueMaster = viewModelDataValue.getMaster();
                viewModelDataValueTotal = viewModelDataValue.getTotal();
                viewModelDataValueLearn = viewModelDataValue.getLearn();
                viewModelDataValueUnlearn = viewModelDataValue.getUnlearn();
                viewModelDataName = viewModelDataValue.getName();
            }

            // Each string is looked up through its target view's resources, with the ints boxed as
            // format arguments.
            viewModelDataMaster = tvMasterCount.getResources().getString(R.string.module_customlearn_master_count, Integer.valueOf(viewModelDataValueMaster));
            // Example: plan 30 and total 120 pass 30 and 120 to module_customlearn_plan_progress.
            // The bar below then gets max 120 and progress 30.
            viewModelDataPlan = tvPlanProgress.getResources().getString(R.string.module_customlearn_plan_progress, Integer.valueOf(viewModelDataValuePlan), Integer.valueOf(viewModelDataValueTotal));
            viewModelDataLearn = tvLearningCount.getResources().getString(R.string.module_customlearn_learning_count, Integer.valueOf(viewModelDataValueLearn));
            viewModelDataUnlearn = tvUnlearnCount.getResources().getString(R.string.module_customlearn_unlearn_count, Integer.valueOf(viewModelDataValueUnlearn));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setMax comes before setProgress because ProgressBar clamps progress to the current
            // max. With an old max of 0, setting progress 30 first would clamp it to 0.
            this.progressBar.setMax(viewModelDataValueTotal);
            this.progressBar.setProgress(viewModelDataValuePlan);
            TextViewBindingAdapter.setText(this.tvTargetVocabularyName, viewModelDataName);
            TextViewBindingAdapter.setText(this.tvLearningCount, viewModelDataLearn);
            TextViewBindingAdapter.setText(this.tvMasterCount, viewModelDataMaster);
            TextViewBindingAdapter.setText(this.tvUnlearnCount, viewModelDataUnlearn);
            TextViewBindingAdapter.setText(this.tvPlanProgress, viewModelDataPlan);
        }
        // With no listener, clickListenerImpl1 is null here, and the three count views lose their
        // click handler.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvLearningCount.setOnClickListener(clickListenerImpl1);
            this.tvMasterCount.setOnClickListener(clickListenerImpl1);
            this.tvUnlearnCount.setOnClickListener(clickListenerImpl1);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // A null value yields null, so the caller can hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        public static ChangeQuickRedirect changeQuickRedirect;

        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // The tracking helper is called whether or not the patched path handles the click. On
            // the normal path it runs after the delegate.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3033, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
