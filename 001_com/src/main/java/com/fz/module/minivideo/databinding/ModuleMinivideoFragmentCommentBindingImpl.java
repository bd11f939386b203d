/*
 * Implements the comment-list binding, keeping three variables (a detail host view model, a click
 * listener and a comment view model) and two observed LiveData slots, and turning them into view
 * state. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags under the
 * object's lock and request a rebind; executeBindings then takes and clears the bits and redoes
 * only the groups they touch. Those groups are the comment count text from
 * detailHostViewModel.commentCount, one shared click listener on seven views, and the recycler
 * refresh state from commentViewModel.loadingState. Clicks pass through a reused
 * OnClickListenerImpl that forwards to the supplied listener and reports each click to
 * SensorsDataAutoTrackHelper.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.fz.module.minivideo.detail.comment.CommentViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Static handle passed to each PatchProxy.proxy call in this class.
 */
public class ModuleMinivideoFragmentCommentBindingImpl extends ModuleMinivideoFragmentCommentBinding{public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that have an id but no binding expression into fixed slots 10 to 15 of the array
     * mapBindings returns; slots 0 to 9 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.layout_comment, 11);
        sViewsWithIds.put(R.id.recorder_view, 12);
        sViewsWithIds.put(R.id.et_comment, 13);
        sViewsWithIds.put(R.id.vp_emoji, 14);
        sViewsWithIds.put(R.id.indicator_view, 15);
    }
    // variables
    private ModuleMinivideoFragmentCommentBindingImpl.OnClickListenerImpl mClickListenerImpl;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-slot array, and the private constructor casts each slot to its view
     * type.
     */
    public ModuleMinivideoFragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleMinivideoFragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] associatedBinding) {
        // 2 observable slots: slot 0 for commentViewModel.loadingState and slot 1 for
        // detailHostViewModel.commentCount. Arguments follow the base constructor's order, not
        // slot order, so firstButton is slot 8 and fourthButton slot 6.
        super(bindingComponent, root, 2
            
            , (android.widget.Button) associatedBinding[8]
            , (android.widget.Button) associatedBinding[7]
            , (android.widget.Button) associatedBinding[9]
            , (android.widget.Button) associatedBinding[6]
            , (com.fz.module.minivideo.common.ui.EmojiEditText) associatedBinding[13]
            , (android.widget.ImageView) associatedBinding[2]
            , (com.fz.lib.ui.view.IndicatorView) associatedBinding[15]
            , (android.widget.LinearLayout) associatedBinding[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) associatedBinding[0]
            , (com.fz.module.minivideo.common.ui.AudioRecorderView) associatedBinding[12]
            , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) associatedBinding[3]
            , (android.widget.TextView) associatedBinding[4]
            , (android.widget.TextView) associatedBinding[1]
            , (android.view.View) associatedBinding[10]
            , (android.view.View) associatedBinding[5]
            , (androidx.viewpager.widget.ViewPager) associatedBinding[14]
            );
        // Clears the binding tags on the ten tagged views now that they have been mapped.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.imageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionTextView.setTag(null);
        this.commentCountView.setTag(null);
        this.clickableView.setTag(null);
        setRootTag(root);
        // Runs every group once with whatever variables are set, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12999, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // 0x20 is the full-rebind bit and lies in all three masks of executeBindings; the
                // other bits are 0x1 loadingState changed, 0x2 commentCount changed, 0x4
                // detailHostViewModel set, 0x8 clickListener set, 0x10 commentViewModel set.
                this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetailHostViewModel(com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel detailHostViewModel) {
        // A supported proxy result skips storing the view model and the rebind.
        if (PatchProxy.proxy(new Object[]{detailHostViewModel}, this, changeQuickRedirect, false, 13001, new Class[]{MiniVideoDetailHostViewModel.class}, Void.TYPE).isSupported) {
            return;
        }

        this.detailHostViewModel = detailHostViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x26, so just the comment count group is redone, including
            // moving slot 1 to the new view model's commentCount.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.detailHostViewModel);
        super.requestRebind();
    }


    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 13002, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x28, so the next pass rewires the listeners on the seven
            // views and touches nothing else.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setCommentViewModel(com.fz.module.minivideo.detail.comment.CommentViewModel commentViewModel) {
        if (PatchProxy.proxy(new Object[]{commentViewModel}, this, changeQuickRedirect, false, 13003, new Class[]{CommentViewModel.class}, Void.TYPE).isSupported) {
            return;
        }

        this.commentViewModel = commentViewModel;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x31, so slot 0 is re-registered and the loading state
            // reapplied.
            this.mDirtyFlags |= 0x10L;
        }
        // This notifies the commentViewModel id.
        this.notifyPropertyChanged(BR.commentViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Arguments are boxed for PatchProxy; when supported, its boolean result is returned
        // instead of the switch.
        Object[] args = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = ModuleMinivideoFragmentCommentBindingImpl.changeQuickRedirect;
        Class[] argsClass = new Class[]{int.class, Object.class, int.class};

        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 13004, argsClass, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Slot ids match the updateLiveDataRegistration calls in executeBindings; unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentViewModelLoadingState((MutableLiveData<LoadingState>) object, fieldId);
            case 1 :
                return onChangeDetailHostViewModelCommentCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentViewModelLoadingState(MutableLiveData<LoadingState> CommentViewModelLoadingState, int fieldId) {
        // Only BR._all, the id LiveData changes arrive with, sets bit 0x1 and returns true so the
        // base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHostViewModelCommentCount(MutableLiveData<Integer> DetailHostViewModelCommentCount, int fieldId) {
        // Same rule for slot 1, setting bit 0x2, which lies in the comment count mask 0x26.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13005, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Flags are read and zeroed together under the lock, so bits set during this pass survive
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every group in this pass sees the same values.
        com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel detailHostViewModel = this.detailHostViewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.module.minivideo.detail.comment.CommentViewModel commentViewModel = this.commentViewModel;
        // Defaults for skipped groups or null sources; each only reaches views inside its own
        // group.
        int viewModelGetCount = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> detailHostViewModelCommentCount = null;
        android.view.View.OnClickListener clickListenerImplSetDelegateCommentDialogActClickListenerOnClick = null;
        java.lang.Integer detailHostViewModelCommentCountGetValue = null;
        com.fz.lib.ui.refreshview.LoadingState commentViewModelLoadingStateGetValue = null;
        androidx.lifecycle.LiveData<com.fz.lib.ui.refreshview.LoadingState> commentViewModelLoadingState = null;

        // Comment count group, mask 0x26 = 0x20 | 0x4 | 0x2. Example: a new commentCount value
        // sets 0x2; 0x2 & 0x26 is non-zero while 0x2 & 0x28 and 0x2 & 0x31 are zero, so only the
        // count text changes.
        if ((dirtyFlags & 0x26L) != 0) {


            if (detailHostViewModel != null) {
                // read detailHostViewModel.commentCount
                detailHostViewModelCommentCount = detailHostViewModel.commentCount;
            }
            // Points slot 1 at the current commentCount LiveData, or clears it when there is none,
            // so an old view model stops triggering rebinds.
            updateLiveDataRegistration(1, detailHostViewModelCommentCount);


            // With no LiveData or no value, the Integer stays null and safeUnbox below turns it
            // into 0.
            if (detailHostViewModelCommentCount != null) {
                // read detailHostViewModel.commentCount.getValue()
                detailHostViewModelCommentCountGetValue = detailHostViewModelCommentCount.getValue();
            }


            // read ViewDataBinding.safeUnbox(detailHostViewModel.commentCount.getValue())
            viewModelGetCount = androidx.databinding.ViewDataBinding.safeUnbox(detailHostViewModelCommentCountGetValue);
        }
        // Listener group, mask 0x28 = 0x20 | 0x8; one OnClickListenerImpl is created on first need
        // and reused, and only its delegate changes, while a null clickListener leaves the local
        // null and clears the views' listeners.
        if ((dirtyFlags & 0x28L) != 0) {



                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImplSetDelegateCommentDialogActClickListenerOnClick = (((mClickListenerImpl == null) ? (mClickListenerImpl = new ModuleMinivideoFragmentCommentBindingImpl.OnClickListenerImpl()) : mClickListenerImpl).setDelegate(clickListener));
                }
        }
        // Loading state group, mask 0x31 = 0x20 | 0x10 | 0x1; slot 0 follows the current
        // commentViewModel's loadingState.
        if ((dirtyFlags & 0x31L) != 0) {


            if (commentViewModel != null) {
                // read commentViewModel.loadingState
                commentViewModelLoadingState = commentViewModel.loadingState;
            }
            updateLiveDataRegistration(0, commentViewModelLoadingState);


            if (commentViewModelLoadingState != null) {
                // read commentViewModel.loadingState.getValue()
                commentViewModelLoadingStateGetValue = commentViewModelLoadingState.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // All seven views share one listener instance, so the clicked View passed to onClick
            // is the only thing telling the delegate which one fired.
            this.firstButton.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.secondButton.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.thirdButton.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.fourthButton.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.imageView.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.actionTextView.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
            this.clickableView.setOnClickListener(clickListenerImplSetDelegateCommentDialogActClickListenerOnClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null state is still passed on when there is no view model or no value.
            com.fz.lib.ui.refreshview.RefreshBindingAdapter.applyState(this.recyclerView, commentViewModelLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Gets the unboxed count, 0 when the value was null.
            com.fz.module.minivideo.detail.comment.CommentBindingAdapter.setCommentCount(this.commentCountView, viewModelGetCount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static handle for the PatchProxy call in onClick.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Target of forwarded clicks, replaced each time the listener group is rebound.
         */
        private android.view.View.OnClickListener delegate;

        /**
         * Returns this when a delegate is set and null otherwise, so executeBindings can hand the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When the proxy reports the call as supported, the click is still tracked but not
            // forwarded.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 13006, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }

            // Forwards first and tracks second; if the delegate throws, the tracking call does not
            // run.
            this.delegate.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each known variable id to its setter and returns true; an unknown id returns
        // false, and a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.detailHostViewModel == variableId) {
            setDetailHostViewModel((com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.commentViewModel == variableId) {
            setCommentViewModel((com.fz.module.minivideo.detail.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
