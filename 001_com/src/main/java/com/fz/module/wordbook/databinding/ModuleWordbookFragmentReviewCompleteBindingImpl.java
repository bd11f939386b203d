/*
 * Implements the review-complete binding by recording which inputs changed in a bit set and
 * applying only the matching view updates on the next executeBindings pass. setClickListener,
 * setViewModel and changes to the view model's reviewCompleteData LiveData each set one bit and
 * request a rebind, while invalidateAll sets the bit that forces everything. executeBindings takes
 * and clears the bits under the object lock, then wraps the click listener for three views and
 * formats the review count into tvReviewCount. The bits are 0x1 data, 0x2 listener, 0x4 view model
 * and 0x8 all, and every later read or write of dirtyFlags happens inside synchronized(this).
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.review.ReviewCompleteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentReviewCompleteBindingImpl extends ModuleWordbookFragmentReviewCompleteBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots for views located by id; slots 0 to 3 are located through
     * binding tags instead, and the private constructor casts each slot to its view type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.viewBgVocabulary, 5);
        sViewsWithIds.put(R.id.imgCover, 6);
        sViewsWithIds.put(R.id.tvGoodJob, 7);
        sViewsWithIds.put(R.id.tvTodayReviewComplete, 8);
        sViewsWithIds.put(R.id.spaceTop, 9);
        sViewsWithIds.put(R.id.viewBgList, 10);
        sViewsWithIds.put(R.id.tvTodayReviewVocabulary, 11);
        sViewsWithIds.put(R.id.viewLineVocabulary, 12);
        sViewsWithIds.put(R.id.rvVocabulary, 13);
        sViewsWithIds.put(R.id.viewBgBottom, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.tvLearnCountCompleteTask, 16);
        sViewsWithIds.put(R.id.spaceToolbar, 17);
    }

    /**
     * Reused wrapper, so repeated rebinds do not allocate a new listener each time; it is created
     * lazily for the first non-null listener.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before the
     * first bind.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 24-slot array by tag and by sViewsWithIds, and the
     * private constructor unpacks that array.
     */
    public ModuleWordbookFragmentReviewCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }

    private ModuleWordbookFragmentReviewCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                            View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 holds the reviewCompleteData
        // LiveData registration used in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.Space) bindings[17]
                , (android.widget.Space) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            );
        // These four views were located through binding tags; clearing the tags once mapping is
        // done leaves each view's tag free.
        this.imgBack.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvReviewComplete.setTag(null);
        this.tvReviewCount.setTag(null);
        // Links the root view back to this binding so binding lookups on that view return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the bit because 0x8 is inside every mask in executeBindings, so
     * earlier bits add nothing; the next pass refreshes listeners and text together.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReviewCompleteViewModel) variable);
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

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17524, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReviewCompleteViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17525, new Class[]{ReviewCompleteViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] proxyParams = new Object[]{localFieldId, object, new Integer(fieldId)};
        PatchProxyResult proxyResult = PatchProxy.proxy(proxyParams, this, changeQuickRedirect, false, 17526, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeReviewCompleteData((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.complete.review.ReviewCompleteData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id a LiveData update reports) sets the data bit;
     * returning true tells the base class a rebind is needed.
     */
    private boolean onChangeReviewCompleteData(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.complete.review.ReviewCompleteData> ReviewCompleteData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The snapshot is taken and the field zeroed under the lock, so a change that arrives
        // mid-pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.module.wordbook.complete.review.ReviewCompleteViewModel viewModel = this.viewModel;
        java.lang.String reviewCountText = null;
        androidx.lifecycle.LiveData<com.fz.module.wordbook.complete.review.ReviewCompleteData> viewModelReviewCompleteData = null;
        com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewCompleteBindingImpl.OnClickListenerImpl androidViewViewOnClickCopyandroidViewViewOnClickListener = null;
        int viewModelReviewCompleteDataCount = 0;
        com.fz.module.wordbook.complete.review.ReviewCompleteData viewModelReviewCompleteDataValue = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null listener the wrapper is not touched and the local stays null, so the
            // three views below have their click listeners removed.
            if (clickListener != null) {
                androidViewViewOnClickCopyandroidViewViewOnClickListener = (clickListenerImpl == null ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelReviewCompleteData = viewModel.reviewCompleteData;
            }
            // Re-registered even with null, so observation moves off a previous view model's
            // LiveData when the view model is replaced or cleared.
            updateLiveDataRegistration(0, viewModelReviewCompleteData);
            if (viewModelReviewCompleteData != null) {
                viewModelReviewCompleteDataValue = viewModelReviewCompleteData.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A missing view model, missing LiveData or null value gives a count of 0; a
                // review count of 12, for example, is passed as the format argument of the string
                // resource.
                viewModelReviewCompleteDataCount = viewModelReviewCompleteDataValue != null ?
            viewModelReviewCompleteDataValue.getReviewCount() : 0;

                reviewCountText = this.tvReviewCount.getResources().getString(R.string.module_wordbook_today_review_count, viewModelReviewCompleteDataCount);
        }
        // The same wrapper instance serves all three views, so they share one delegate and one
        // tracking call per click.
        if ((dirtyFlags & 0xaL) != 0) {
            this.imgBack.setOnClickListener(androidViewViewOnClickCopyandroidViewViewOnClickListener);
            this.tvReviewComplete.setOnClickListener(androidViewViewOnClickCopyandroidViewViewOnClickListener);
            this.tvStartLearn.setOnClickListener(androidViewViewOnClickCopyandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewCount, reviewCountText);
        }
    }

    /**
     * Wraps the bound listener so each click is also reported to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setListener(View.OnClickListener lister) {
            this.listener = lister;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if(!PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17528, new Class[]{View.class}, Void.TYPE).isSupported){
                listener.onClick(arg0);
               SensorsDataAutoTrackHelper.trackViewOnClick(arg0); 
               return; 
            }
            
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
