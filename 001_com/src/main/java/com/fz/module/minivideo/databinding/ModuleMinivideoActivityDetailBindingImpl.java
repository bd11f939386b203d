/*
 * Binds the detail layout's views to a MiniVideoDetailHostViewModel, showing or hiding rootLayout
 * from the view model's isShowGuide LiveData. State lives as a bit set in pendingFlags.
 * setViewModel, LiveData change callbacks arriving through onFieldChange, and invalidateAll each
 * OR in a bit and request a rebind. executeBindings later takes the bits under the lock and
 * refreshes the view when any of them is set. Bit 0x1 marks an isShowGuide change, 0x2 a new view
 * model and 0x4 a full invalidation.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleMinivideoActivityDetailBindingImpl extends ModuleMinivideoActivityDetailBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 and 1 (the root
     * and rootLayout) are absent because they are found through their binding tags instead.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the first executeBindings refreshes everything. It is
     * read and written only inside synchronized(this).
     */
    private long pendingFlags = -1;

    private final ConstraintLayout rootGroup;


    static {
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.imgGuideLineUpDown1, 3);
        viewIdMap.put(R.id.imgGuideLineUpDown2, 4);
        viewIdMap.put(R.id.imgGuideUpDownHand, 5);
        viewIdMap.put(R.id.tvGuideSlideUpDown, 6);
        viewIdMap.put(R.id.imgGuideLeftLine, 7);
        viewIdMap.put(R.id.tvGuideSlideOut, 8);
        viewIdMap.put(R.id.imgGuideRightLine, 9);
        viewIdMap.put(R.id.tvGuideSlideAuthor, 10);
    }

    public ModuleMinivideoActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 11 slots, one for each index 0 to 10 used below, and fills them from the
        // inflated view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ModuleMinivideoActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the isShowGuide LiveData
        // registration.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.fz.module.minivideo.common.ui.VerticalViewPager) bindings[2]
        );
        // Tags on the tag-located views are cleared once mapping is done, and setRootTag ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.rootGroup = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootGroup.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the current state is bound on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12964,
                new Class[0],
                Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs: 0x4 alone already falls in the 0x7 mask that
                // executeBindings tests, so earlier bits add nothing.
                pendingFlags = 0x4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        Object[] objArr = new Object[]{new Integer(localFieldId), observable,
                new Integer(fieldId)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr,
                this, changeQuickRedirect, false, 12967,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE},
                Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // localFieldId is the slot given to updateLiveDataRegistration; only slot 0 exists here,
        // and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsShowGuide((MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeIsShowGuide(MutableLiveData<Boolean> isShowGuide, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the binding; returning true tells the
        // caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }


    @Override
    public void executeBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12968,
                new Class[0],
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        MiniVideoDetailHostViewModel viewModel = this.viewModel;
        Boolean isShowGuideBoolean = null;
        int viewModelIsShowGuideViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsShowGuide = null;

        // 0x7 covers all three inputs, so any dirty bit recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isShowGuide
                viewModelIsShowGuide = viewModel.isShowGuide;
            }
            // Points observer slot 0 at the current view model's LiveData; with a null view model
            // the slot holds null and nothing is observed.
            updateLiveDataRegistration(0, viewModelIsShowGuide);


            if (viewModelIsShowGuide != null) {
                // read viewModel.isShowGuide.getValue()
                isShowGuideBoolean = viewModelIsShowGuide.getValue();
            }


            // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
            // layout ends up GONE.
            boolean viewModelIsShowGuideInt = ViewDataBinding.safeUnbox(isShowGuideBoolean);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsShowGuideInt) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            //         is viewModel.isShowGuide.getValue() ? View.VISIBLE : View.GONE
            viewModelIsShowGuideViewVISIBLEViewGONE = viewModelIsShowGuideInt ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isShowGuide takes the value true, onChangeIsShowGuide sets 0x1, and this
            // pass makes rootLayout VISIBLE. A later false sets it GONE, which also removes it
            // from layout.
            this.rootLayout.setVisibility(viewModelIsShowGuideViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setViewModel(MiniVideoDetailHostViewModel viewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewModel},
                this, changeQuickRedirect, false, 12966,
                new Class[]{MiniVideoDetailHostViewModel.class},
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 makes executeBindings re-read isShowGuide from the new view model and move the
            // observer to it.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fz.module.minivideo.BR.viewModel);
        // Schedules executeBindings rather than running it, so several setter calls in a row are
        // merged into one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Generic setter keyed by BR id. It returns true only for BR.viewModel, and a value of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MiniVideoDetailHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
