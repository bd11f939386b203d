/*
 * Concrete binding for the dubbing screen that turns three variables and five LiveData fields of
 * the view model into view state. Setters and LiveData callbacks only OR a bit into dirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads just the values whose masks are hit, re-registers the LiveData observers, and pushes
 * visibility, text, image and click listeners into the views. Bits 0x1 to 0x10 mark the five
 * LiveData fields, 0x20 loaderOptions, 0x40 clickListener, 0x80 viewModel and 0x100 a full
 * invalidation, so a new view model refreshes everything except the listeners.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.dub.DubViewModel;
import refactor.business.dub.dubbing.DubMode;

public class ActivityDubBindingImpl extends ActivityDubBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 45-entry bindings array, covering slots 14 through 44.
     * Slots 0 through 13 hold the fourteen views whose tags the constructor resets.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298216, 14);
        sViewsWithIds.put(2131299593, 15);
        sViewsWithIds.put(2131299519, 16);
        sViewsWithIds.put(2131297514, 17);
        sViewsWithIds.put(2131298210, 18);
        sViewsWithIds.put(2131300942, 19);
        sViewsWithIds.put(2131298303, 20);
        sViewsWithIds.put(2131302655, 21);
        sViewsWithIds.put(2131300971, 22);
        sViewsWithIds.put(2131300969, 23);
        sViewsWithIds.put(2131297471, 24);
        sViewsWithIds.put(2131297123, 25);
        sViewsWithIds.put(2131299934, 26);
        sViewsWithIds.put(2131300270, 27);
        sViewsWithIds.put(2131302688, 28);
        sViewsWithIds.put(2131302686, 29);
        sViewsWithIds.put(2131302705, 30);
        sViewsWithIds.put(2131302706, 31);
        sViewsWithIds.put(2131302707, 32);
        sViewsWithIds.put(2131297136, 33);
        sViewsWithIds.put(2131298807, 34);
        sViewsWithIds.put(2131301100, 35);
        sViewsWithIds.put(2131297417, 36);
        sViewsWithIds.put(2131300780, 37);
        sViewsWithIds.put(2131302710, 38);
        sViewsWithIds.put(2131300916, 39);
        sViewsWithIds.put(2131300949, 40);
        sViewsWithIds.put(2131301086, 41);
        sViewsWithIds.put(2131302671, 42);
        sViewsWithIds.put(2131300740, 43);
        sViewsWithIds.put(2131297115, 44);
    }
    /**
     * One wrapper reused across passes. It is created on the first pass that has a listener change
     * and a non-null listener, and is only re-pointed after that.
     */
    private OnClickListenerImpl clickListenerImpl;

    // 0: showCover
    private static final int LIVE_DATA_SHOW_COVER = 0;
    // 1: dubMode
    private static final int LIVE_DATA_DUB_MODE = 1;
    // 2: showFreeGrade
    private static final int LIVE_DATA_SHOW_FREE_GRADE = 2;
    // 3: modeTip
    private static final int LIVE_DATA_MODE_TIP = 3;
    // 4: freeGradeTip
    private static final int LIVE_DATA_FREE_GRADE_TIP = 4;
    // holder for dirty flags
    private long dirtyFlags = -1;
    /**
     * Static redirect handle consulted by the PatchProxy.proxy calls below before each method's
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mapBindings scans the root once and fills a 45-slot array, which the private constructor
     * casts slot by slot into the base class's view parameters. A slot holding a view of another
     * type fails with ClassCastException.
     */
    public ActivityDubBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityDubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one observer slot for each LIVE_DATA_* id from 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
            , (refactor.business.dub.dubbing.DubRecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.Space) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[38]
            , (refactor.business.schoolClass.view.widget.WaveformViewGreen) bindings[11]
        );
        // Resets the tags of the fourteen views taken from slots 0 through 13 once mapping is
        // done.
        this.playImage.setTag(null);
        this.coverImage.setTag(null);
        this.prevImage.setTag(null);
        this.nextImage.setTag(null);
        this.freeGradeLayout.setTag(null);
        this.modeLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.dubRecyclerView.setTag(null);
        this.modeTipText.setTag(null);
        this.freeGradeTipText.setTag(null);
        this.actionText.setTag(null);
        this.maskView.setTag(null);
        this.touchView.setTag(null);
        this.waveformView.setTag(null);
        setRootTag(root);
        // Sets flag 0x100 and requests a rebind, so the first executeBindings applies every value
        // even before any setter is called.
        invalidateAll();
    }
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assignment, not OR: 0x100 is part of every mask in executeBindings, so it alone
            // forces each block to run.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

  /**
   * Routes a generic variable id to its typed setter. Ids this binding does not declare return
   * false and change nothing; a value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((refactor.business.dub.dub.DubViewModel) variable);
    }
    else {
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
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 19005, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only stores the value and marks bit 0x20; nothing is drawn until the next
        // executeBindings, where 0x20 belongs to the cover mask 0x1a1 and reloads the image.
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19006, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x40 appears only in the 0x140 mask, so a new listener re-wires the click handlers
        // and skips every view model read.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DubViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19007, new Class[]{DubViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x80 is in every LiveData mask, so a new view model re-reads all five values and
        // moves each observer from the old model's LiveData to the new one's.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData changes; localFieldId is the slot used in
     * updateLiveDataRegistration and picks the dirty bit to set. A true result makes the base
     * class schedule a rebind, while a slot outside 0 to 4 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), variable, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        // When PatchProxy reports a supported redirect, its Boolean is returned and no dirty bit
        // is set.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 19008, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (localFieldId) {
        case LIVE_DATA_SHOW_COVER :
            return onShowCoverChanged((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        case LIVE_DATA_DUB_MODE :
            return onDubModeChanged((androidx.lifecycle.MutableLiveData<DubMode>) variable, fieldId);
        case LIVE_DATA_SHOW_FREE_GRADE :
            return onShowFreeGradeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
        case LIVE_DATA_MODE_TIP :
            return onModeTipChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        case LIVE_DATA_FREE_GRADE_TIP :
            return onFreeGradeTipChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }

    /**
     * Runs on the rebind the setters and callbacks requested, and writes to the views only what
     * the pending bits call for.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.loaderOptions;
        View.OnClickListener clickListener = this.clickListener;
        DubViewModel viewModel = this.viewModel;
        // 0x1a1 joins full invalidation (0x100), view model (0x80), loader options (0x20) and a
        // showCover change (0x1), each of which needs the cover reloaded.
        long coverFlags = dirtyFlags & 0x1a1L;
        String viewModelFreeGradeTipGet = null;
        OnClickListenerImpl clickListenerValue;
        // 0x140 is a full invalidation or a listener change. With a null clickListener,
        // clickListenerValue stays null, so the views below lose their listeners instead of
        // keeping the old wrapper.
        if ((dirtyFlags & 0x140L) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            // setListener returns the wrapper itself for a non-null listener, so all eight views
            // share one OnClickListenerImpl forwarding to the current listener.
            clickListenerValue = listenerImpl.setListener(clickListener);
        } else {
            clickListenerValue = null;
        }
        int dubRecyclerViewVisibility;
        String viewModelModeTipGet;
        int modeLayoutVisibility;
        String viewModelShowCoverGet;
        int freeGradeLayoutVisibility;
        // 0x1bf is every bit up to 0x100 except 0x40, so a change of click listener alone skips
        // all view model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if (coverFlags != 0) {
                LiveData showCover = viewModel != null ? viewModel.showCover : null;
                // A null LiveData drops the observer in slot 0; a non-null one takes it, so later
                // value changes come back through onFieldChange as slot 0.
                updateLiveDataRegistration(LIVE_DATA_SHOW_COVER, showCover);
                viewModelShowCoverGet = showCover != null ? (String) showCover.getValue() : null;
            } else {
                viewModelShowCoverGet = null;
            }
            long dubModeFlags = dirtyFlags & 0x182L;
            if (dubModeFlags != 0) {
                LiveData dubMode = viewModel != null ? viewModel.dubMode : null;
                updateLiveDataRegistration(LIVE_DATA_DUB_MODE, dubMode);
                DubMode viewModelDubModeGet = dubMode != null ? (DubMode) dubMode.getValue() : null;
                // Example: with no view model the mode is null, so oneDub is false and notOneDub
                // true, giving modeLayout GONE and dubRecyclerView VISIBLE.
                boolean oneDub = viewModelDubModeGet == DubMode.ONE_DUB;
                boolean notOneDub = viewModelDubModeGet != DubMode.ONE_DUB;
                if (dubModeFlags != 0) {
                    dirtyFlags |= oneDub ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= notOneDub ? 0x400L : 0x200L;
                }
                modeLayoutVisibility = oneDub ? View.VISIBLE : View.GONE;
                dubRecyclerViewVisibility = notOneDub ? View.VISIBLE : View.GONE;
            } else {
                // Without bit 0x2, 0x80 or 0x100 the 0x182 check below fails, so these zeros are
                // never written to the views.
                modeLayoutVisibility = 0;
                dubRecyclerViewVisibility = 0;
            }
            long showFreeGradeFlags = dirtyFlags & 0x184L;
            if (showFreeGradeFlags != 0) {
                LiveData showFreeGrade = viewModel != null ? viewModel.showFreeGrade : null;
                updateLiveDataRegistration(LIVE_DATA_SHOW_FREE_GRADE, showFreeGrade);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value leaves freeGradeLayout GONE.
                boolean viewModelShowFreeGradeBoolean = ViewDataBinding.safeUnbox(showFreeGrade != null ? (Boolean) showFreeGrade.getValue() : null);
                if (showFreeGradeFlags != 0) {
                    dirtyFlags |= viewModelShowFreeGradeBoolean ? 0x4000L : 0x2000L;
                }
                freeGradeLayoutVisibility = viewModelShowFreeGradeBoolean ? View.VISIBLE : View.GONE;
            } else {
                freeGradeLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData modeTip = viewModel != null ? viewModel.modeTip : null;
                updateLiveDataRegistration(LIVE_DATA_MODE_TIP, modeTip);
                viewModelModeTipGet = modeTip != null ? (String) modeTip.getValue() : null;
            } else {
                viewModelModeTipGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData freeGradeTip = viewModel != null ? viewModel.freeGradeTip : null;
                updateLiveDataRegistration(LIVE_DATA_FREE_GRADE_TIP, freeGradeTip);
                // If the LiveData is absent, the value keeps its initial null, which clears the
                // tip text.
                if (freeGradeTip != null) {
                    viewModelFreeGradeTipGet = (String) freeGradeTip.getValue();
                }
            }
        } else {
            // No bit of 0x1bf is set, and every mask used below for these values lies inside
            // 0x1bf, so these defaults are never applied.
            viewModelShowCoverGet = null;
            viewModelModeTipGet = null;
            viewModelFreeGradeTipGet = null;
            freeGradeLayoutVisibility = 0;
            modeLayoutVisibility = 0;
            dubRecyclerViewVisibility = 0;
        }

        // Same 0x140 test as above: only a listener change or full invalidation replaces these
        // eight listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            playImage.setOnClickListener(clickListenerValue);
            prevImage.setOnClickListener(clickListenerValue);
            nextImage.setOnClickListener(clickListenerValue);
            freeGradeLayout.setOnClickListener(clickListenerValue);
            actionText.setOnClickListener(clickListenerValue);
            maskView.setOnClickListener(clickListenerValue);
            touchView.setOnClickListener(clickListenerValue);
            waveformView.setOnClickListener(clickListenerValue);
        }
        // Reloads on any pass that touched the view model, loader options or cover value, even
        // when the cover string itself is unchanged.
        if ((dirtyFlags & 0x1a1L) != 0) {
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(coverImage, viewModelShowCoverGet, loaderOptions);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            freeGradeLayout.setVisibility(freeGradeLayoutVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Both visibilities come from one dubMode read and are written together, so exactly
            // one of the two views is VISIBLE.
            modeLayout.setVisibility(modeLayoutVisibility);
            dubRecyclerView.setVisibility(dubRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(modeTipText, viewModelModeTipGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(freeGradeTipText, viewModelFreeGradeTipGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so executeBindings gives the views null rather than a
         * wrapper whose onClick would dereference a null value.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * SensorsDataAutoTrackHelper tracking runs on both paths, after a supported redirect or
         * after the wrapped listener. If that listener throws, the tracking call is skipped.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 19010, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * LiveData observers report fieldId 0 on a value change; only then is bit 0x1 set and true
     * returned so a rebind follows. Any other fieldId is ignored.
     */
    private boolean onShowCoverChanged(androidx.lifecycle.MutableLiveData<String> ViewModelShowCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which the 0x182 mask turns into the mode layout and list
     * visibilities.
     */
    private boolean onDubModeChanged(androidx.lifecycle.MutableLiveData<DubMode> ViewModelDubMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, read through mask 0x184, controls freeGradeLayout's visibility.
     */
    private boolean onShowFreeGradeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFreeGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, read through mask 0x188, refreshes modeTipText.
     */
    private boolean onModeTipChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModeTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, read through mask 0x190, refreshes freeGradeTipText.
     */
    private boolean onFreeGradeTipChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFreeGradeTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
