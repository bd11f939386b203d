/*
 * Binds a preview screen's ConstraintLayout to a ReviewViewModel and a click listener. It shows or
 * hides four text views from the view model's isSelectedSeeVideo and isSelectedPractice LiveData,
 * and enables hintText when either of them is true. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and ask for a rebind; executeBindings later takes those bits, clears them, and
 * touches only the views whose inputs changed. Bit 0x1 stands for the see-video LiveData, 0x2 for
 * the practice LiveData, 0x4 for the listener, 0x8 for the view model and 0x10 for a full
 * invalidation. invalidateAll, the two setters, onFieldChange and executeBindings first offer the
 * call to PatchProxy, which can take over the body.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.review.ReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentPreviewBindingImpl extends ModuleCustomlearnFragmentPreviewBinding {

    /**
     * Read by the PatchProxy.proxy calls in invalidateAll, both setters, onFieldChange and
     * executeBindings; when it supplies a patch for one of them, that method returns right after
     * the proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // Robust

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the IDs of views that no expression writes to onto slots 7 to 20 of the bindings
        // array; mapBindings puts the root in slot 0 and the views the bindings update in slots 1
        // to 6, which is why the array has 21 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.imgBgInfo, 8);
        sViewsWithIds.put(R.id.tvInfo, 9);
        sViewsWithIds.put(R.id.tvChooseReviewRoute, 10);
        sViewsWithIds.put(R.id.layoutSeeVideoFirst, 11);
        sViewsWithIds.put(R.id.imgSeeVideoFirst, 12);
        sViewsWithIds.put(R.id.tvSeeVideoFirst, 13);
        sViewsWithIds.put(R.id.tvSeeVideoFirstDesc, 14);
        sViewsWithIds.put(R.id.imgEffect, 15);
        sViewsWithIds.put(R.id.layoutPractice, 16);
        sViewsWithIds.put(R.id.imgPractice, 17);
        sViewsWithIds.put(R.id.tvPractice, 18);
        sViewsWithIds.put(R.id.tvPracticeDesc, 19);
        sViewsWithIds.put(R.id.imgEfficiency, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One wrapper is kept across passes, so a new listener only swaps the wrapper's target instead
     * of creating another object.
     */
    private OnClickListenerImpl mClickListener1;

    public ModuleCustomlearnFragmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 21-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 that onFieldChange
        // and updateLiveDataRegistration use for the two LiveData values.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[16]
                , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        this.hintText.setTag(null);
        // Ties this binding to the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Runs the first pass with every input bit set, so the listener and both LiveData states
        // reach all views at once.
        invalidateAll();
    }

    /**
     * Forwards clicks to the listener last given to setListener and reports each click to the
     * Sensors Data tracker, so one instance can serve all four clickable views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect; // Robust

        private android.view.View.OnClickListener mListener;

        /**
         * Returns null for a null listener, so views get no listener at all rather than a wrapper
         * with nothing to forward to; this is why onClick can call mListener without a null check.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.mListener = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch takes over, the click is still tracked but is not forwarded to
            // mListener.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3002, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }else {
                this.mListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }

    /**
     * Replaces the flags with 0x10 instead of OR-ing them in; every mask in executeBindings
     * includes 0x10, so the next pass recomputes everything.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Routes a variable by its BR id to the matching setter and returns false for any other id, so
     * the caller learns this layout has no such variable; a wrong object type for a known id fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.customlearn.review.ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * True while any dirty bit is set, including right after construction, because invalidateAll
     * leaves 0x10 behind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The views receive the listener only in the pass that requestRebind schedules, so several
     * setter calls in a row share one executeBindings run.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Clickistener) {
        if (PatchProxy.proxy(new Object[]{Clickistener}, this, changeQuickRedirect, false, 2998, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = Clickistener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in the see-video, practice and enabled masks, so a new view model re-registers
     * both LiveData fields and refreshes all four text views and hintText; a null view model makes
     * both states read as false.
     */
    @Override
    public void setViewModel(@Nullable com.fz.module.customlearn.review.ReviewViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 2999, new Class[]{ReviewViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is isSelectedSeeVideo and 1 is isSelectedPractice, matching the ids passed to
     * updateLiveDataRegistration; a true result asks for a rebind, and unknown ids report no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 3000, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectedSeeVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelectedPractice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the see-video bit 0x1; any other field id is ignored and reports no
     * change.
     */
    private boolean onChangeViewModelIsSelectedSeeVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelectedSeeVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the see-video handler, but it marks the practice bit 0x2.
     */
    private boolean onChangeViewModelIsSelectedPractice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelectedPractice, int fieldId) {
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
        boolean hintTextEnabled = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.fz.module.customlearn.review.ReviewViewModel viewModel = mViewModel;
        OnClickListenerImpl clickListenerImpl;
        // Mask 0x14 is the listener bit or a full invalidation; a null listener yields a null
        // wrapper, so the views lose their listener.
        if ((dirtyFlags & 0x14L) != 0 && clickListener != null) {
            if (mClickListener1 == null) {
                mClickListener1 = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListener1.setListener(clickListener);
        } else {
            clickListenerImpl = null;
        }
        LiveData viewModelIsSelectedSeeVideo;
        java.lang.Boolean viewModelIsSelectedSeeVideoGetValue;
        boolean seeVideoSelected;
        int seeVideoSelectedVisibility;
        int seeVideoUnselectedVisibility;
        boolean practiceSelected;
        int practiceSelectedVisibility;
        int practiceUnselectedVisibility;
        // Mask 0x1b covers both LiveData bits, the view model bit and full invalidation; when none
        // is set only the listener changed, and the zeroed locals below are skipped by the later
        // masked blocks.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19 is the see-video bit, the view model bit or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsSelectedSeeVideo = viewModel.isSelectedSeeVideo;
                } else {
                    viewModelIsSelectedSeeVideo = null;
                }
                // Re-registers field 0 on the current LiveData (none when the view model is null),
                // so later value changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelIsSelectedSeeVideo);
                if (viewModelIsSelectedSeeVideo != null) {
                    viewModelIsSelectedSeeVideoGetValue = (java.lang.Boolean) viewModelIsSelectedSeeVideo.getValue();
                } else {
                    viewModelIsSelectedSeeVideoGetValue = null;
                }
                // safeUnbox turns a missing value into false; for example, a LiveData with no
                // value yet leaves actionText GONE and countText VISIBLE.
                seeVideoSelected = ViewDataBinding.safeUnbox(viewModelIsSelectedSeeVideoGetValue);
                if (seeVideoSelected) {
                    // These higher bits record which branch was taken and exist only in the local
                    // copy; of them, only 0x200 is tested later.
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
                seeVideoSelectedVisibility = seeVideoSelected ? View.VISIBLE : View.GONE;
                seeVideoUnselectedVisibility = seeVideoSelected ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsSelectedSeeVideo = null;
                viewModelIsSelectedSeeVideoGetValue = null;
                seeVideoSelectedVisibility = 0;
                seeVideoUnselectedVisibility = 0;
                seeVideoSelected = false;
            }
            LiveData viewModelIsSelectedPractice;
            if (viewModel != null) {
                viewModelIsSelectedPractice = viewModel.isSelectedPractice;
            } else {
                viewModelIsSelectedPractice = null;
            }
            // The practice field is registered and read whenever 0x1b is set, even when only the
            // see-video bit changed, because hintText's enabled state needs both values.
            updateLiveDataRegistration(1, viewModelIsSelectedPractice);
            practiceSelected = ViewDataBinding.safeUnbox(viewModelIsSelectedPractice != null ? (java.lang.Boolean) viewModelIsSelectedPractice.getValue() : null);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (practiceSelected) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // Bit 0x200 means practice is not selected, which sends the pass into the block below
            // that rereads the see-video value.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (practiceSelected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                practiceSelectedVisibility = practiceSelected ? View.VISIBLE : View.GONE;
                practiceUnselectedVisibility = practiceSelected ? View.GONE : View.VISIBLE;
            } else {
                practiceSelectedVisibility = 0;
                practiceUnselectedVisibility = 0;
            }
        } else {
            practiceSelectedVisibility = 0;
            viewModelIsSelectedSeeVideo = null;
            viewModelIsSelectedSeeVideoGetValue = null;
            seeVideoSelectedVisibility = 0;
            seeVideoUnselectedVisibility = 0;
            practiceSelected = false;
            seeVideoSelected = false;
            practiceUnselectedVisibility = 0;
        }
        // the see-video state decides the enabled state only when practice is not selected
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelIsSelectedSeeVideo = viewModel.isSelectedSeeVideo;
            }
            updateLiveDataRegistration(0, viewModelIsSelectedSeeVideo);
            // Example: if only the practice LiveData changed (dirty 0x2) to false, the see-video
            // block above was skipped and seeVideoSelected is still false, so the value is read
            // again here; with see-video true, hintText ends up enabled.
            seeVideoSelected = ViewDataBinding.safeUnbox(viewModelIsSelectedSeeVideo != null ? (java.lang.Boolean) viewModelIsSelectedSeeVideo.getValue() : viewModelIsSelectedSeeVideoGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (seeVideoSelected) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            }
        }
        long enabledDirtyFlags = dirtyFlags & 0x1bL;
        if (enabledDirtyFlags != 0) {
            // Practice being true enables hintText without looking at see-video; otherwise the
            // see-video value decides.
            hintTextEnabled = practiceSelected ? true : seeVideoSelected;
        }
        // The same wrapper goes to all four views, so the listener has to tell them apart by the
        // view it receives.
        if ((dirtyFlags & 0x14L) != 0) {
            this.backIcon.setOnClickListener(clickListenerImpl);
            this.subtitleText.setOnClickListener(clickListenerImpl);
            this.countText.setOnClickListener(clickListenerImpl);
            this.hintText.setOnClickListener(clickListenerImpl);
        }
        // subtitleText shows while practice is not selected and descriptionText while it is; the 0
        // defaults from the else branches never get here, because this mask is clear whenever they
        // were used.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.subtitleText.setVisibility(practiceUnselectedVisibility);
            this.descriptionText.setVisibility(practiceSelectedVisibility);
        }
        // countText shows while see-video is not selected and actionText while it is.
        if ((dirtyFlags & 0x19L) != 0) {
            this.countText.setVisibility(seeVideoUnselectedVisibility);
            this.actionText.setVisibility(seeVideoSelectedVisibility);
        }
        if (enabledDirtyFlags != 0) {
            this.hintText.setEnabled(hintTextEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
