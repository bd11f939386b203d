/*
 * Binds the learn-home fragment's views to three LiveData values of a LearnHomeViewModel
 * (showPlan, homeData and planData), to image loader options, and to one click listener. Each
 * setter, each LiveData change callback and invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, recomputes only the values whose mask
 * overlaps them, and writes them into the views. Bits 0x1, 0x2 and 0x4 follow LiveData slots 0 to
 * 2; bits 0x8, 0x10 and 0x20 follow the three setters; and 0x40 means full invalidation. Each
 * LiveData is registered while being read, so its later changes come back through onFieldChange.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnhome.LearnHomeData;
import com.fz.module.customlearn.learnhome.LearnHomePlanData;
import com.fz.module.customlearn.learnhome.LearnHomeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressWarnings("unchecked")
public class ModuleCustomlearnFragmentLearnHomeBindingImpl extends ModuleCustomlearnFragmentLearnHomeBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 49 of the 50-slot bindings array. Slots 0 to 16 are the
        // bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.layoutTop, 18);
        sViewsWithIds.put(R.id.imgBgLogo, 19);
        sViewsWithIds.put(R.id.tvCustomLearnPathForYou, 20);
        sViewsWithIds.put(R.id.imgLogo, 21);
        sViewsWithIds.put(R.id.spaceLogo, 22);
        sViewsWithIds.put(R.id.tvWhatIsCustomLearn, 23);
        sViewsWithIds.put(R.id.imgIntroduce1, 24);
        sViewsWithIds.put(R.id.imgIntroduce2, 25);
        sViewsWithIds.put(R.id.imgIntroduce3, 26);
        sViewsWithIds.put(R.id.rvLearnPath, 27);
        sViewsWithIds.put(R.id.layoutHavePlan, 28);
        sViewsWithIds.put(R.id.tvLearnStage, 29);
        sViewsWithIds.put(R.id.tvLearnDayDuration, 30);
        sViewsWithIds.put(R.id.viewPlanLine, 31);
        sViewsWithIds.put(R.id.tvTargetVocabulary, 32);
        sViewsWithIds.put(R.id.tvTodayLearn, 33);
        sViewsWithIds.put(R.id.tvLearnDuration, 34);
        sViewsWithIds.put(R.id.tvLearnDurationTitle, 35);
        sViewsWithIds.put(R.id.tvLearnCount, 36);
        sViewsWithIds.put(R.id.tvLearnVocabulary, 37);
        sViewsWithIds.put(R.id.tvReviewCount, 38);
        sViewsWithIds.put(R.id.tvLearnReview, 39);
        sViewsWithIds.put(R.id.layoutLearning, 40);
        sViewsWithIds.put(R.id.tvLearning, 41);
        sViewsWithIds.put(R.id.rvLearning, 42);
        sViewsWithIds.put(R.id.tvTools, 43);
        sViewsWithIds.put(R.id.tvThesaurus, 44);
        sViewsWithIds.put(R.id.imgThesaurus, 45);
        sViewsWithIds.put(R.id.imgArrowThesaurus, 46);
        sViewsWithIds.put(R.id.tvEvaluation, 47);
        sViewsWithIds.put(R.id.imgEvaluation, 48);
        sViewsWithIds.put(R.id.imgArrowEvaluation, 49);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void setLoaderOptions(@Nullable LoaderOptions loaderOptions) {
        // When PatchProxy reports the call as supported, the method returns before the value is
        // stored or any bit is set.
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 2951, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;

        }

        this.mLoaderOptions = loaderOptions;
        synchronized(this) {
            // Bit 0x8 appears only in the mask 0x6c. This change therefore reloads the plan cover
            // but leaves the plan text and progress unchanged.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 2952, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;

        }

        this.mClickListener = listener;
        synchronized(this) {
            // Bit 0x10 pairs with the invalidate bit in mask 0x50, which controls only the click
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LearnHomeViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 2953, new Class[]{LearnHomeViewModel.class}, Void.TYPE).isSupported) {
            return;

        }

        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every data mask (0x61, 0x62, 0x6c and 0x64). A new view model
            // therefore re-reads and re-registers all three LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    // Constructor
    public ModuleCustomlearnFragmentLearnHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 50 slots, and the private constructor then casts each one to the view
        // type expected at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots. It matches the LiveData ids 0, 1
        // and 2 used with updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.Space) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[31]
            );
        // Clears the tags on the 17 bound views after mapBindings has used them to locate those
        // views.
        this.imgAction.setTag(null);
        this.imgPlanCover.setTag(null);
        this.layoutRoot.setTag(null);
        this.scrollHavePlan.setTag(null);
        this.scrollNoPlan.setTag(null);
        this.progressPlan.setTag(null);
        this.tvPlanAction.setTag(null);
        this.tvOptionA.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvOptionB.setTag(null);
        this.tvHomeText.setTag(null);
        this.tvPlanDesc.setTag(null);
        this.tvOptionC.setTag(null);
        this.tvPlanStatus.setTag(null);
        this.tvPlanProgress.setTag(null);
        this.viewOptionA.setTag(null);
        this.viewOptionB.setTag(null);
        setRootTag(root);

        // Sets the full-invalidate bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2949, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
            // Assigned rather than OR-ed: 0x40 is in every mask that executeBindings tests, so
            // this bit alone re-runs every section.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than the three handled below, and leaves the
        // value unapplied.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LearnHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so bindings stay pending until the first executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objects = {localFieldId, object, fieldId};
        // The arguments are boxed into an Object array for PatchProxy. If the call is supported,
        // its result is returned as the answer.
        PatchProxyResult proxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 2954, new Class[]{Integer.TYPE, Object.class, Integer.TYPE},Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // localFieldId is the slot given to updateLiveDataRegistration: 0 is showPlan, 1 is
        // homeData and 2 is planData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPlan((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHomeData((MutableLiveData<LearnHomeData>) object, fieldId);
            case 2 :
                return onChangePlanData((MutableLiveData<LearnHomePlanData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPlan(MutableLiveData<Boolean> ShowPlan, int fieldId) {
        // Only BR._all marks the slot dirty, and returning true tells ViewDataBinding that a
        // rebind is needed. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as onChangeShowPlan, setting bit 0x2 for homeData.
     */
    private boolean onChangeHomeData(MutableLiveData<LearnHomeData> HomeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern, setting bit 0x4 for planData. That bit reaches both the plan texts
     * (mask 0x64) and the cover image (mask 0x6c).
     */
    private boolean onChangePlanData(MutableLiveData<LearnHomePlanData> PlanData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int showPlanIsTrueHavePlanVISIBLENoPlanGONE = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock. A change that arrives during this pass
            // therefore sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoaderOptions loaderOptions = mLoaderOptions;
        android.view.View.OnClickListener clickListener = mClickListener;
        LearnHomeViewModel viewModel = mViewModel;
        OnClickListenerImpl boundClickListener;
        // Mask 0x50 is the listener bit plus the invalidate bit. With a null listener,
        // boundClickListener stays null and the listeners are removed below.
        if ((dirtyFlags & 0x50L) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = this.mClickListenerImpl;
            // The wrapper is created once and rebound on later passes, so all eight views share
            // one instance.
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mClickListenerImpl = listenerImpl;
            }
            boundClickListener = listenerImpl.bindListener(clickListener);
        } else {
            boundClickListener = null;
        }
        // These locals keep their defaults of null or 0 when their section is skipped or planData
        // is null. Those defaults are then what gets written to the views.
        int showPlanIsTrueHavePlanGONENoPlanVISIBLE = 0;
        java.lang.String homeDataTitle = null;
        java.lang.String planDataBanner = null;
        java.lang.String planDataTitle = null;
        java.lang.String learnPlanLearnDescribeValue = null;
        java.lang.String planDataButtonTextValue = null;
        java.lang.String learnPlanProgressTextValue = null;
        int planDataLearnNum = 0;
        int planDataPurposePlanTotal = 0;

        // 0x6f is the union of every data bit (0x1, 0x2, 0x4, 0x8, 0x20 and 0x40). A pass whose
        // only bit is the listener bit 0x10 skips this block.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> viewModelShowPlan = null;
                if (viewModel != null) {
                    viewModelShowPlan = viewModel.showPlan;
                }
                // Registers viewModelShowPlan under slot 0, or drops the slot when it is null. Its
                // later changes then arrive in onChangeShowPlan.
                updateLiveDataRegistration(0, viewModelShowPlan);
                // safeUnbox turns a null value, or a missing LiveData, into false. An unset
                // showPlan therefore shows the no-plan layout.
                boolean showPlanIsTrue = ViewDataBinding.safeUnbox(viewModelShowPlan != null ? viewModelShowPlan.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    // These branch bits are set only on the local copy and are not tested later in
                    // this method.
                    if(showPlanIsTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: when showPlan is true, scrollHavePlan and tvPlanAction become VISIBLE
                // and scrollNoPlan becomes GONE. When it is false or null, the visibilities are
                // reversed.
                showPlanIsTrueHavePlanGONENoPlanVISIBLE = showPlanIsTrue ? android.view.View.GONE : android.view.View.VISIBLE;
                showPlanIsTrueHavePlanVISIBLENoPlanGONE = showPlanIsTrue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<LearnHomeData> viewModelHomeData = null;
                if (viewModel != null) {
                    viewModelHomeData = viewModel.homeData;
                }
                // Uses slot 1. A null homeData leaves homeDataTitle null, which clears tvHomeText
                // below.
                updateLiveDataRegistration(1, viewModelHomeData);

                LearnHomeData homeData = null;
                if (viewModelHomeData != null) {
                    homeData = viewModelHomeData.getValue();
                }
                if (homeData != null) {
                    homeDataTitle = homeData.getTitle();
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                MutableLiveData<LearnHomePlanData> viewModelPlanData = null;
                if (viewModel != null) {
                    viewModelPlanData = viewModel.planData;
                }
                // Slot 2 is also registered when bit 0x8 alone is dirty, because the cover image
                // needs planData's banner along with loaderOptions.
                updateLiveDataRegistration(2, viewModelPlanData);

                LearnHomePlanData planData = null;
                if (viewModelPlanData != null) {
                    planData = viewModelPlanData.getValue();
                }

                // The mask 0x64 leaves out the loader-options bit 0x8, so a change to loader
                // options alone skips the plan text and progress.
                if ((dirtyFlags & 0x64L) != 0) {
                    // A null planData leaves all five values at null or 0.
                    if (planData != null) {
                        planDataTitle = planData.getTitle();
                        planDataLearnNum = planData.getLearnNum();
                        planDataButtonTextValue = planData.getButtonText();
                        planDataPurposePlanTotal = planData.getPurposePlanTotal();
                        learnPlanLearnDescribeValue = planData.getIntroduce();
                    }
                    // Formatted even when planData is null; both numbers then stay 0. Example:
                    // with 12 learned out of 30, module_customlearn_plan_progress is filled with
                    // 12 and 30, and the progress bar below gets max 30 and progress 12.
                    learnPlanProgressTextValue = tvPlanProgress.getResources().getString(R.string.module_customlearn_plan_progress, Integer.valueOf(planDataLearnNum), Integer.valueOf(planDataPurposePlanTotal));
                }
                // Read whenever 0x6c is dirty, because the image below is reloaded when either
                // planData or loaderOptions changes.
                if (planData != null) {
                    planDataBanner = planData.getBanner();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The same bound listener, or null, goes to all eight clickable views. One listener
            // must therefore tell them apart by the view it receives.
            this.imgAction.setOnClickListener(boundClickListener);
            this.tvPlanAction.setOnClickListener(boundClickListener);
            this.tvOptionA.setOnClickListener(boundClickListener);
            this.tvOptionB.setOnClickListener(boundClickListener);
            this.tvOptionC.setOnClickListener(boundClickListener);
            this.tvPlanStatus.setOnClickListener(boundClickListener);
            this.viewOptionA.setOnClickListener(boundClickListener);
            this.viewOptionB.setOnClickListener(boundClickListener);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Passes a null banner when planData or its value is null.
            ImageViewBindingAdapter.loadImage(this.imgPlanCover, planDataBanner, loaderOptions);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.scrollHavePlan.setVisibility(showPlanIsTrueHavePlanVISIBLENoPlanGONE);
            this.scrollNoPlan.setVisibility(showPlanIsTrueHavePlanGONENoPlanVISIBLE);
            this.tvPlanAction.setVisibility(showPlanIsTrueHavePlanVISIBLENoPlanGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // setMax runs before setProgress, so a progress value above the old maximum is not
            // clamped to that old maximum.
            this.progressPlan.setMax(planDataPurposePlanTotal);
            this.progressPlan.setProgress(planDataLearnNum);
            TextViewBindingAdapter.setText(this.tvPlanName, planDataTitle);
            TextViewBindingAdapter.setText(this.tvPlanDesc, learnPlanLearnDescribeValue);
            TextViewBindingAdapter.setText(this.tvPlanStatus, planDataButtonTextValue);
            TextViewBindingAdapter.setText(this.tvPlanProgress, learnPlanProgressTextValue);
        }
        // Only a change to homeData, the view model, or a full invalidate updates this title.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomeText, homeDataTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null listener and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl bindListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            // Even when PatchProxy takes the call, the click is still reported to
            // SensorsDataAutoTrackHelper before returning.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 2956, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;

            }

            // The wrapped listener runs before the click is tracked. Within this binding, value is
            // non-null here, because executeBindings only binds a non-null listener.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
