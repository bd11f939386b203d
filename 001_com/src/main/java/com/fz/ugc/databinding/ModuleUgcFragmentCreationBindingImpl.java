/*
 * Binds the creation-ranking fragment by observing two LiveData fields of the view model. The date
 * string is shown in timeText, the ranking list goes to CreationRankBindingAdapter for rankList,
 * and the click listener goes onto timeCard. Setters and LiveData change callbacks each set a
 * dirty bit. executeBindings takes a snapshot of the bits and clears them under the object lock.
 * It then reads the LiveData objects from the view model again, registers them with the binding
 * again, and updates only the views whose bits were set. Clicks go through a reused wrapper that
 * calls the listener and then the analytics helper.
 */
package com.fz.ugc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.ugc.BR;
import com.fz.ugc.R;
import com.fz.ugc.creation.CreationViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleUgcFragmentCreationBindingImpl extends ModuleUgcFragmentCreationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgArrow, 4);
        sViewsWithIds.put(R.id.rvCreation, 5);
        // Holds ids for slots 4 to 6; the root and slots 1 to 3 are found by tag, and the
        // constructor clears those tags.
        sViewsWithIds.put(R.id.cv_time, 6);
    }

    /**
     * Bits: 0x1 date LiveData changed, 0x2 date-list LiveData changed, 0x4 click listener, 0x8
     * view model, 0x10 full refresh; -1 marks all dirty at first.
     */
    private long pendingFlags = -1;

    public ModuleUgcFragmentCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable CreationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(com.fz.ugc.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(com.fz.ugc.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x10 is set. Every mask in executeBindings (0x14, 0x19,
            // 0x1a, 0x1b) includes it, so all views are rebound.
            pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is the
        // date and 1 is the creation date list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCreationDateList((androidx.lifecycle.MutableLiveData<java.util.List<com.fz.ugc.creation.CreationRankDate>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Only a whole-object change marks the date dirty. Returning true tells the library that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreationDateList(androidx.lifecycle.MutableLiveData<java.util.List<com.fz.ugc.creation.CreationRankDate>> ViewModelCreationDateList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private ModuleUgcFragmentCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (ShadowRelativeLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (SwipeRefreshRecyclerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.rankList.setTag(null);
        this.timeText.setTag(null);
        this.timeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String viewModelDateGetValue = null;
        com.fz.ugc.creation.CreationViewModel viewModel = this.viewModel;
        java.util.List<com.fz.ugc.creation.CreationRankDate> viewModelCreationDateListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fz.ugc.creation.CreationRankDate>> viewModelCreationDateList = null;
        com.fz.ugc.databinding.ModuleUgcFragmentCreationBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // 0x14 is the listener bit or the full-refresh bit. A null listener leaves the wrapper
        // null and clears timeCard's handler.
        if ((pendingFlags & 0x14L) != 0 && clickListener != null) {
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            if (clickListenerAndroidViewViewOnClickListener == null) {
                clickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListenerImpl = clickListenerAndroidViewViewOnClickListener;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setListener(clickListener);
        }
        // 0x1b joins every bit that requires reading the view model: date, date list, view model
        // and full refresh. A listener-only change skips it.
        if ((pendingFlags & 0x1bL) != 0) {


            // Example: when the date LiveData changes, the flags are 0x1. 0x1 & 0x19 is nonzero,
            // so the date is read again, while 0x1 & 0x1a is zero, so the list is skipped.
            if ((pendingFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Registering in slot 0 replaces whatever LiveData that slot held, so a new
                    // view model stops observation of the old date. A null view model registers
                    // null, and the text then receives null.
                    updateLiveDataRegistration(0, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = viewModelDate.getValue();
                }
            }
            if ((pendingFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creationDateList
                        viewModelCreationDateList = viewModel.getCreationDateList();
                    }
                    // Slot 1 gets the same treatment for the ranking list.
                    updateLiveDataRegistration(1, viewModelCreationDateList);


                if (viewModelCreationDateList != null) {
                    // read viewModel.creationDateList.getValue()
                    viewModelCreationDateListGetValue = viewModelCreationDateList.getValue();
                }
            }
        }
        if ((pendingFlags & 0x1aL) != 0) {

            // Receives null when the view model or its list value is null.
            com.fz.ugc.creation.CreationRankBindingAdapter.setItems(this.rankList, viewModelCreationDateListGetValue);
        }
        if ((pendingFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDateGetValue);
        }
        if ((pendingFlags & 0x14L) != 0) {

            this.timeCard.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        /**
         * A null target returns null, so timeCard's handler is removed instead of pointing at a
         * wrapper with nothing to call.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    private ModuleUgcFragmentCreationBindingImpl.OnClickListenerImpl clickListenerImpl;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the casts throw on a value of the wrong type.
        if (BR.viewModel == variableId) {
            setViewModel((CreationViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
