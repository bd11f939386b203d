/*
 * Binds the practice activity's tabs to a PracticeViewModel. When the view model, its practiceMode
 * LiveData or the click listener changes, a dirty bit is set and a rebind is requested;
 * executeBindings later repaints only the affected views. The bits are 1 for a practiceMode value
 * change, 2 for the listener, 4 for the view model and 8 for a full invalidate. practiceMode is
 * observed through local field slot 0, so a new mode arrives through onFieldChange rather than
 * through a setter. Clicks pass through a reusable OnClickListenerImpl that forwards them to the
 * caller's listener and reports them to SensorsData tracking.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.PracticeMode;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnActivityPracitceBindingImpl extends ModuleCustomlearnActivityPracitceBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Untagged ids are mapped to fixed slots 10 to 13 of the 14-slot bound-views array; the lower
     * slots are filled from tagged views in the layout, which the constructor then untags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind pass that has a listener and reused after that; only its delegate
     * changes.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Begins with every bit set; the constructor's invalidateAll overwrites it with 8 before the
     * first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvTitle, 10);
        viewsWithIds.put(R.id.tvTab, 11);
        viewsWithIds.put(R.id.imgMasterTip, 12);
        viewsWithIds.put(R.id.layoutPractice, 13);
    }

    public ModuleCustomlearnActivityPracitceBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, includes, viewsWithIds));
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnActivityPracitceBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2876, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = onClickListener;
            synchronized (this) {
                // Bit 2 falls inside mask 10 but not mask 13, so the next pass reattaches click
                // listeners without recomputing tab colors or visibility.
                this.dirtyFlags |= 2;
            }
            // notifyPropertyChanged informs observers of this binding about the variable change;
            // requestRebind schedules executeBindings instead of running it now.
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2874, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // 8 lies inside both mask 10 and mask 13, so plain assignment is enough: the next
                // pass rewrites the listeners and the whole tab state.
                this.dirtyFlags = 8;
            }
            requestRebind();
        }
    }

    private ModuleCustomlearnActivityPracitceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slot order here must match the superclass constructor's parameter order; slot 0, the
        // root, becomes layoutTitle. localFieldCount 1 reserves the single LiveData slot used for
        // practiceMode.
        super(dataBindingComponent, view, 1, (ImageView) boundViews[1], (ImageView) boundViews[12], (ConstraintLayout) boundViews[0], (ConstraintLayout) boundViews[13], (TextView) boundViews[8], (ConstraintLayout) boundViews[11], (TextView) boundViews[4], (TextView) boundViews[6], (TextView) boundViews[2], (TextView) boundViews[10], (View) boundViews[5], (View) boundViews[7], (View) boundViews[3], (View) boundViews[9]);
        // Binding tags are cleared once the views are resolved, so they no longer mark views for
        // the library.
        this.imgBack.setTag(null);
        this.layoutTitle.setTag(null);
        this.tvTabFirst.setTag(null);
        this.tvTabAdvanced.setTag(null);
        this.tvTabNormal.setTag(null);
        this.tvTabChallenge.setTag(null);
        this.indicatorAdvanced.setTag(null);
        this.indicatorChallenge.setTag(null);
        this.indicatorNormal.setTag(null);
        this.tabDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnActivityPracitceBinding
    public void setViewModel(PracticeViewModel practiceViewModel) {
        if (!PatchProxy.proxy(new Object[]{practiceViewModel}, this, changeQuickRedirect, false, 2877, new Class[]{PracticeViewModel.class}, Void.TYPE).isSupported) {
            this.viewModel = practiceViewModel;
            synchronized (this) {
                // Bit 4 lies in mask 13 only, so a new view model re-registers the practiceMode
                // observer and repaints the tabs but leaves click listeners as they are.
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2878, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Slot 0 is the only observed field, registered in executeBindings for
        // viewModel.practiceMode; any other slot id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelPracticeMode((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelPracticeMode(MutableLiveData<PracticeMode> mutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true tells the library a rebind is
        // needed, and bit 1 makes the next pass take the tab branch through mask 13.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        OnClickListenerImpl onClickListenerImpl;
        int tvTabNormalColor;
        int indicatorChallengeVisibility;
        int tvTabChallengeColor;
        int indicatorNormalVisibility;
        int tvTabAdvancedColor;
        int indicatorAdvancedVisibility;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2879, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Flags are read and cleared together under the lock, so a setter that runs during
                // this pass sets fresh bits and triggers another pass instead of being lost.
                flags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            View.OnClickListener onClickListener = this.clickListener;
            PracticeViewModel practiceViewModel = this.viewModel;
            // Mask 10 is bit 2 (listener) or bit 8 (full invalidate). A null caller listener
            // yields a null impl, which clears click handling on the views below.
            if ((flags & 10) == 0 || onClickListener == null) {
                onClickListenerImpl = null;
            } else {
                OnClickListenerImpl listenerImpl = this.clickListenerImpl;
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = listenerImpl;
                }
                // setDelegate returns the same instance for a non-null listener, so the views keep
                // one listener object across rebinds.
                onClickListenerImpl = listenerImpl.setDelegate(onClickListener);
            }
            // Mask 13 covers bits 1, 4 and 8: the mode value changed, the view model was replaced,
            // or everything was invalidated. Example: after setViewModel alone flags is 4, so 4 &
            // 13 = 4 runs this branch and 4 & 10 = 0 skips the listener writes.
            if ((flags & 13) != 0) {
                // A null view model gives a null LiveData, and registering null in slot 0 drops
                // any observer left over from a previous view model.
                LiveData<PracticeMode> liveData = practiceViewModel != null ? practiceViewModel.practiceMode : null;
                updateLiveDataRegistration(0, liveData);
                // A null view model, or a LiveData with no value yet, makes all three comparisons
                // below false.
                PracticeMode practiceMode = liveData != null ? liveData.getValue() : null;
                boolean isChallenge = practiceMode == PracticeMode.CHALLENGE;
                boolean isNormal = practiceMode == PracticeMode.NORMAL;
                boolean isAdvanced = practiceMode == PracticeMode.ADVANCED;
                if ((flags & 13) != 0) {
                    if (isChallenge) {
                        flags = flags | 128 | 32768;
                    } else {
                        flags = flags | 64 | 16384;
                    }
                }
                if ((flags & 13) != 0) {
                    if (isNormal) {
                        flags = flags | 32 | 512;
                    } else {
                        flags = flags | 16 | 256;
                    }
                }
                if ((flags & 13) != 0) {
                    if (isAdvanced) {
                        flags = flags | 2048 | 8192;
                    } else {
                        flags = flags | 1024 | 4096;
                    }
                }
                // Each text color is either black or module_customlearn_tab_normal, chosen by one
                // of the three mode booleans.
                if (isChallenge) {
                    tvTabNormalColor = ViewDataBinding.getColorFromResource(this.tvTabNormal, R.color.black);
                } else {
                    tvTabNormalColor = ViewDataBinding.getColorFromResource(this.tvTabNormal, R.color.module_customlearn_tab_normal);
                }
                if (isChallenge) {
                    // 0 and 8 are View.VISIBLE and View.GONE. Only the indicator that matches the
                    // current mode is shown, and with no mode all three are gone.
                    indicatorChallengeVisibility = 0;
                } else {
                    indicatorChallengeVisibility = 8;
                }
                if (isNormal) {
                    tvTabChallengeColor = ViewDataBinding.getColorFromResource(this.tvTabChallenge, R.color.black);
                } else {
                    tvTabChallengeColor = ViewDataBinding.getColorFromResource(this.tvTabChallenge, R.color.module_customlearn_tab_normal);
                }
                if (isNormal) {
                    indicatorNormalVisibility = 0;
                } else {
                    indicatorNormalVisibility = 8;
                }
                if (isAdvanced) {
                    tvTabAdvancedColor = ViewDataBinding.getColorFromResource(this.tvTabAdvanced, R.color.black);
                } else {
                    tvTabAdvancedColor = ViewDataBinding.getColorFromResource(this.tvTabAdvanced, R.color.module_customlearn_tab_normal);
                }
                if (isAdvanced) {
                    indicatorAdvancedVisibility = 0;
                } else {
                    indicatorAdvancedVisibility = 8;
                }
            } else {
                // These placeholders are never applied, because the writes that use them are
                // guarded by the same mask-13 test that skipped this branch.
                tvTabAdvancedColor = 0;
                indicatorAdvancedVisibility = 0;
                indicatorNormalVisibility = 0;
                indicatorChallengeVisibility = 0;
                tvTabNormalColor = 0;
                tvTabChallengeColor = 0;
            }
            // tvTabFirst and tabDivider get the same listener as the mode tabs, so the caller's
            // listener must tell the clicked views apart.
            if ((flags & 10) != 0) {
                this.imgBack.setOnClickListener(onClickListenerImpl);
                this.tvTabFirst.setOnClickListener(onClickListenerImpl);
                this.tvTabAdvanced.setOnClickListener(onClickListenerImpl);
                this.tvTabNormal.setOnClickListener(onClickListenerImpl);
                this.tvTabChallenge.setOnClickListener(onClickListenerImpl);
                this.tabDivider.setOnClickListener(onClickListenerImpl);
            }
            if ((flags & 13) != 0) {
                this.tvTabAdvanced.setTextColor(tvTabAdvancedColor);
                this.tvTabNormal.setTextColor(tvTabNormalColor);
                this.tvTabChallenge.setTextColor(tvTabChallengeColor);
                this.indicatorAdvanced.setVisibility(indicatorAdvancedVisibility);
                this.indicatorChallenge.setVisibility(indicatorChallengeVisibility);
                this.indicatorNormal.setVisibility(indicatorNormalVisibility);
            }
        }
    }

    /**
     * Wraps the caller's listener so one stable object stays on the views while its delegate is
     * swapped on rebinds, and reports each click to SensorsData.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate, so the binding clears view listeners instead of
         * attaching a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setDelegate(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            // If PatchProxy handles the call, the delegate is skipped and only the click is
            // tracked; otherwise the delegate runs first, then the tracking call.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2880, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.delegate.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches library variable ids to their setters; any other id returns false, which
        // tells the caller the variable was not taken.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PracticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
