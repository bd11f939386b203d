/*
 * Generated implementation of the learn-plan binding. It maps 55 views, keeps a dirty mask with
 * one bit per input, and in executeBindings pushes the view model's LiveData values, two
 * image-option objects and a shared click listener into the views. Setters and LiveData callbacks
 * only set bits and request a rebind. executeBindings takes the mask under the object lock,
 * re-reads an input only when a mask covering it is set, and registers observers on the three
 * LiveData fields it reads. The bits are 0x1 grade, 0x2 identity, 0x4 learnPlanData, 0x8
 * coverOptions, 0x10 avatarOptions, 0x20 clickListener, 0x40 viewModel and 0x80 invalidateAll.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnplan.LearnPlanViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentLearnPlanBindingImpl extends ModuleCustomlearnFragmentLearnPlanBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by resource ID rather than by binding tag, each keyed to its slot in the
        // bindings array; these fill slots 22 to 41.
        sViewsWithIds.put(R.id.gl_cover, 22);
        sViewsWithIds.put(R.id.view_mask_cover, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.layout_content, 25);
        sViewsWithIds.put(R.id.layout_choose, 26);
        sViewsWithIds.put(R.id.tv_choose_identity, 27);
        sViewsWithIds.put(R.id.view_line_grade, 28);
        sViewsWithIds.put(R.id.tv_choose_grade, 29);
        sViewsWithIds.put(R.id.view_line_volume, 30);
        sViewsWithIds.put(R.id.tv_choose_volume, 31);
        sViewsWithIds.put(R.id.tv_volume, 32);
        sViewsWithIds.put(R.id.view_line_unit, 33);
        sViewsWithIds.put(R.id.tv_choose_unit, 34);
        sViewsWithIds.put(R.id.tv_unit, 35);
        sViewsWithIds.put(R.id.layout_learn_duration, 36);
        sViewsWithIds.put(R.id.tv_learn_duration, 37);
        sViewsWithIds.put(R.id.layout_learn_effect, 38);
        sViewsWithIds.put(R.id.gl_center, 39);
        sViewsWithIds.put(R.id.tv_vocabulary_count, 40);
        sViewsWithIds.put(R.id.tv_daily_vocabulary, 41);
    }
    public ModuleCustomlearnFragmentLearnPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 55-slot array matches the 55 views the base constructor takes, and the private
        // constructor reads slot 0 as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentLearnPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves slots 0, 1 and 2 for the grade, identity and
        // learnPlanData LiveData registrations that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.fz.lib.ui.shadow.ShadowLinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[36]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            );
        // Clears the tags that mapBindings used to find these views once the array is filled.
        this.ivAvatar.setTag(null);
        this.ivCoverFirst.setTag(null);
        this.ivCoverSecond.setTag(null);
        this.ivIcon.setTag(null);
        this.ivArrow.setTag(null);
        this.layoutGrade.setTag(null);
        this.layoutVolume.setTag(null);
        this.layoutUnit.setTag(null);
        this.layoutLearnDuration.setTag(null);
        this.rootLayout.setTag(null);
        this.tvLearnDurationValue.setTag(null);
        this.tvChooseGradeHint.setTag(null);
        this.tvChooseVolumeHint.setTag(null);
        this.tvChooseUnitHint.setTag(null);
        this.tvGradeValue.setTag(null);
        this.tvIdentityValue.setTag(null);
        this.tvDailyVocabulary.setTag(null);
        this.tvVocabularyCountHint.setTag(null);
        this.tvVolumeHint.setTag(null);
        this.tvEffectHint.setTag(null);
        this.tvCoverValue.setTag(null);
        this.tvVocabularyHint.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after every field is set: it marks the whole binding dirty and requests the first
        // bind pass.
        invalidateAll();
    }
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x80;
     * executeBindings copies it and resets it to 0 on each pass.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.coverOptions == variableId) {
            setCoverOptions((LoaderOptions) variable);
        } else if (BR.avatarOptions == variableId) {
            setAvatarOptions((LoaderOptions) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LearnPlanViewModel) variable);
        } else {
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
        }
        return false;
    }
    /**
     * Replaces the mask with 0x80 rather than ORing into it. Every block in executeBindings tests
     * a mask that contains 0x80, so the next pass re-reads every input and rebinds every bound
     * view.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // When a patch handles the call, its Boolean result decides whether a rebind follows.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2974, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Dispatches a LiveData callback by the slot it was registered under, and the cast matches
        // the type executeBindings registered there. Returning true makes ViewDataBinding schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGrade((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIdentity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLearnPlanData((androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.learnplan.LearnPlanData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id is
     * ignored.
     */
    private boolean onChangeGrade(androidx.lifecycle.MutableLiveData<java.lang.String> Grade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        ;
        return true;
        }
        return false;
    }
    /**
     * Same rule for identity: BR._all sets bit 0x2, and any other field id returns false.
     */
    private boolean onChangeIdentity(androidx.lifecycle.MutableLiveData<java.lang.String> Identity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        ;
        return true;
        }
        return false;
    }
    /**
     * Same rule for learnPlanData: BR._all sets bit 0x4. That bit reaches the text block, both
     * image loads and the learnPlanData read in executeBindings.
     */
    private boolean onChangeLearnPlanData(androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.learnplan.LearnPlanData> LearnPlanData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        ;
        return true;
        }
        return false;
    }

    @Override
    public void setCoverOptions(@Nullable LoaderOptions CoverOptions) {
        if (PatchProxy.proxy(new Object[]{CoverOptions}, this, changeQuickRedirect, false, 2970, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coverOptions = CoverOptions;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.coverOptions);
        super.requestRebind();
    }

    @Override
    public void setAvatarOptions(@Nullable LoaderOptions AvatarOptions) {
        if (PatchProxy.proxy(new Object[]{AvatarOptions}, this, changeQuickRedirect, false, 2971, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.avatarOptions = AvatarOptions;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.avatarOptions);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2972, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LearnPlanViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 2973, new Class[]{LearnPlanViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and clear the mask inside the lock so that a change made during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLearnPlanDataGetVolumeName = null;
        java.lang.String viewModelGradeGetValue = null;
        com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnPlanBindingImpl.OnClickListenerImpl clickListener3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIdentity = null;
        // The inputs are read once into locals, so every view in this pass is bound from the same
        // values.
        LoaderOptions coverOptions = this.coverOptions;
        java.lang.String viewModelLearnPlanDataTargetCountDesc = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGrade = null;
        java.lang.String viewModelLearnPlanDataGetGoalLabel = null;
        java.lang.String viewModelIdentityGetValue = null;
        java.lang.String viewModelLearnPlanDataImage = null;
        LoaderOptions avatarOptions = this.avatarOptions;
        java.lang.String viewModelLearnPlanDataBookName = null;
        com.fz.module.customlearn.learnplan.LearnPlanViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.learnplan.LearnPlanData> viewModelLearnPlanData = null;
        com.fz.module.customlearn.learnplan.LearnPlanData viewModelLearnPlanDataGetValue = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickListener = null;

        // Mask 0xc1 covers a grade change (0x1), a new view model (0x40) or a full invalidate
        // (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                }
            // This call runs even with null, which drops any observer left from a previous view
            // model. LiveData changes only reach onFieldChange if a lifecycle owner has been set
            // on the binding.
            updateLiveDataRegistration(0, viewModelGrade);


                if (viewModelGrade != null) {
                    // read viewModel.grade.getValue()
                    viewModelGradeGetValue = viewModelGrade.getValue();
                }
        }
        // Mask 0xc2 works the same way for identity: bit 0x2, 0x40 or 0x80.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.identity
                    viewModelIdentity = viewModel.identity;
                }
            updateLiveDataRegistration(1, viewModelIdentity);


                if (viewModelIdentity != null) {
                    // read viewModel.identity.getValue()
                    viewModelIdentityGetValue = viewModelIdentity.getValue();
                }
        }
        // Mask 0xdc adds both option bits (0x8 and 0x10) to 0x4, 0x40 and 0x80, because the cover
        // image loads need the getTitle() value even when only their options changed.
        if ((dirtyFlags & 0xdcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.learnPlanData
                    viewModelLearnPlanData = viewModel.learnPlanData;
                }
            updateLiveDataRegistration(2, viewModelLearnPlanData);


                if (viewModelLearnPlanData != null) {
                    // read viewModel.learnPlanData.getValue()
                    viewModelLearnPlanDataGetValue = viewModelLearnPlanData.getValue();
                }


                // the texts are only read when the learn plan data itself changed
                if ((dirtyFlags & 0xc4L) != 0 && viewModelLearnPlanDataGetValue != null) {
                    // read viewModel.learnPlanData.getValue().getGoalLabel()
                    viewModelLearnPlanDataGetGoalLabel = viewModelLearnPlanDataGetValue.getGoalLabel();
                    // read viewModel.learnPlanData.getValue().getVolumeName()
                    viewModelLearnPlanDataGetVolumeName = viewModelLearnPlanDataGetValue.getSummary();
                    // read viewModel.learnPlanData.getValue().getBookName()
                    viewModelLearnPlanDataBookName = viewModelLearnPlanDataGetValue.getSubtitle();
                    // read viewModel.learnPlanData.getValue().getTargetCountDesc()
                    viewModelLearnPlanDataTargetCountDesc = viewModelLearnPlanDataGetValue.getMasteryText();
                }
                // Example: after setAvatarOptions alone the mask is 0x10. 0x10 & 0xdc is non-zero,
                // so getTitle() is read here. 0x10 & 0xc4 is 0, so the text getters above are
                // skipped.
                if (viewModelLearnPlanDataGetValue != null) {
                    // read viewModel.learnPlanData.getValue().getImage()
                    viewModelLearnPlanDataImage = viewModelLearnPlanDataGetValue.getTitle();
                }
        }
        // Mask 0xa0 covers a clickListener change (0x20) or a full invalidate (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {



                if (clickListener != null) {
                    // read clickListener
                    androidViewViewOnClickListenerClickListener = clickListener;
                }


                // A null listener leaves clickListener3 null, which removes the listener from
                // every view below. Otherwise the one cached wrapper is retargeted instead of
                // being reallocated.
                if (androidViewViewOnClickListenerClickListener != null) {
                    // read clickListener::null
                    clickListener3 = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(androidViewViewOnClickListenerClickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // These 22 views share one wrapper, so the listener has to tell them apart by the View
            // it receives.
            this.ivAvatar.setOnClickListener(clickListener3);
            this.ivIcon.setOnClickListener(clickListener3);
            this.ivArrow.setOnClickListener(clickListener3);
            this.layoutGrade.setOnClickListener(clickListener3);
            this.layoutVolume.setOnClickListener(clickListener3);
            this.layoutUnit.setOnClickListener(clickListener3);
            this.layoutLearnDuration.setOnClickListener(clickListener3);
            this.tvChooseGradeHint.setOnClickListener(clickListener3);
            this.tvChooseVolumeHint.setOnClickListener(clickListener3);
            this.tvChooseUnitHint.setOnClickListener(clickListener3);
            this.tvVocabularyCountHint.setOnClickListener(clickListener3);
            this.tvVolumeHint.setOnClickListener(clickListener3);
            this.tvEffectHint.setOnClickListener(clickListener3);
            this.imgBack.setOnClickListener(clickListener3);
            this.imgReviewTip.setOnClickListener(clickListener3);
            this.layoutIdentity.setOnClickListener(clickListener3);
            this.tvChangePath.setOnClickListener(clickListener3);
            this.tvDetermine.setOnClickListener(clickListener3);
            this.tvPlanOne.setOnClickListener(clickListener3);
            this.tvPlanThree.setOnClickListener(clickListener3);
            this.tvPlanTwo.setOnClickListener(clickListener3);
            this.tvReviewRatio.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // Mask 0xcc excludes 0x10, so changing only avatarOptions does not reload
            // ivCoverFirst.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivCoverFirst, viewModelLearnPlanDataImage, coverOptions);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            // Mask 0xd4 excludes 0x8, so changing only coverOptions leaves ivCoverSecond alone.
            // Both cover views load the same getTitle() string, each with its own options.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivCoverSecond, viewModelLearnPlanDataImage, avatarOptions);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The four values come from getGoalLabel, getMasteryText, getSubtitle and getSummary.
            // When learnPlanData holds null, each one stays null and its view shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnDurationValue, viewModelLearnPlanDataGetGoalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyVocabulary, viewModelLearnPlanDataTargetCountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoverValue, viewModelLearnPlanDataBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVocabularyHint, viewModelLearnPlanDataGetVolumeName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null view model, a null grade LiveData or a null value passes null here, which
            // empties tvGradeValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeValue, viewModelGradeGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvIdentityValue follows the same rule, so a missing identity value empties it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentityValue, viewModelIdentityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener listener;
        /**
         * Returns this for a non-null listener and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, the click is still reported to the Sensors Data
            // tracker, but the wrapped listener is skipped.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2976, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                return;
            }
            // Calls the shared listener first and then tracks the click, so the tracking step runs
            // only if the listener returns normally.
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
