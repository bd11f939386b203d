/*
 * Binds the video host fragment's layout to a VideoHostViewModel and a click handler, keeping
 * views in step with six LiveData fields of the view model. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, then recomputes only the texts, progress values and listeners whose bits
 * are set. Each LiveData is registered under a fixed local id, and onFieldChange relies on those
 * ids to choose the bit to set. Clicks pass through one reused OnClickListenerImpl, which forwards
 * to the handler and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentVideoHostBindingImpl extends ModuleCustomlearnFragmentVideoHostBinding {

    /**
     * Passed to every PatchProxy.proxy call in this class; whenever a call reports isSupported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids of views with no binding expression to their slots in the bindings array,
     * indices 9 to 14; the views at slots 0 to 8 have their tags cleared in the constructor
     * instead.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.vpVideo, 9);
        viewIds.put(R.id.spaceToolbar, 10);
        viewIds.put(R.id.imgBack, 11);
        viewIds.put(R.id.viewGesture, 12);
        viewIds.put(R.id.viewBottomBg, 13);
        viewIds.put(R.id.groupBottom, 14);
    }

    /**
     * Created lazily in executeBindings and then kept, with only its delegate swapped each time
     * the click handler changes.
     */
    private com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoHostBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // state
    private long mDirtyFlags = -1L;
    /**
     * Looks up all 18 views under the inflated root, using viewIds for the untagged ones, and
     * hands the resulting array to the private constructor.
     */
    public ModuleCustomlearnFragmentVideoHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
    }
    private ModuleCustomlearnFragmentVideoHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching LiveData ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange; each cast fixes which array slot holds
        // which view type, so the slots must stay in step with the layout.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[4]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (com.fz.module.customlearn.common.ui.VerticalViewPager) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags removes the markers used during the view lookup, before setRootTag
        // attaches this binding to the root view.
        this.layoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.textModeAll.setTag(null);
        this.textModeShow.setTag(null);
        this.textModeHide.setTag(null);
        this.textSrt.setTag(null);
        this.textModeSwitch.setTag(null);
        this.textVocabularyTitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view gets its values even if no variable is ever
        // set.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown variable id so the caller can tell this layout has no such
        // variable; a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.customlearn.video.VideoHostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as handled, neither the flags nor the rebind request
        // are touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning instead of OR-ing drops any single bits, but 0x100 is part of every
                // mask tested in executeBindings, so all views are refreshed. The field's initial
                // value of -1 sets every bit, which likewise marks everything pending until this
                // line replaces it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // True while any change is waiting for executeBindings, which resets the flags to 0.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        if (PatchProxy.proxy(new Object[]{ClickHandler}, this, changeQuickRedirect, false, 3050, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The handler is stored before its bit is set, so a bind that sees bit 0x40 also reads the
        // new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x40 reaches only the listener assignments (mask 0x140), not the texts or the
            // progress bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.fz.module.customlearn.video.VideoHostViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 3051, new Class[]{com.fz.module.customlearn.video.VideoHostViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the bit is set, so a bind that sees bit 0x80 reads this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask (0x181, 0x18a, 0x184, 0x190, 0x1a0), so a new
            // view model re-reads and re-registers all six LiveData fields; a null view model
            // registers null under each id and leaves every value null.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 3052, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so these
        // cases must match those ids; an unknown id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTargetCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSentenceCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeNowCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePlayMode((androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.video.PlayMode>) object, fieldId);
            case 5 :
                return onChangeWordCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVideoCount, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true; any other
        // field id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as videoCount; bit 0x2 feeds both the progress bar maximum and the progress
     * text.
     */
    private boolean onChangeTargetCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTargetCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSentenceCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSentenceCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the progress bar position and the progress text.
     */
    private boolean onChangeNowCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayMode(androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.video.PlayMode> ViewModelPlayMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWordCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWordCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // bind sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textModeHideAndroidStringModuleCustomlearnPlanProgressViewModelNowCountViewModelTargetCount = null;
        int viewModelTargetCountGetValue1 = 0;
        java.lang.String textTitleAndroidStringModuleCustomlearnVideoWordCountViewModelWordCount = null;
        java.lang.String textModeSwitchAndroidStringModuleCustomlearnVideoVideoCountViewModelVideoCount = null;
        java.lang.String textSrtAndroidStringModuleCustomlearnVideoSentenceCountViewModelSentenceCount = null;
        int viewModelNowCountGetValue1 = 0;
        java.lang.Integer viewModelSentenceCountGetValue = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSentenceCount = null;
        java.lang.Integer viewModelVideoCountGetValue = null;
        java.lang.Integer viewModelTargetCountGetValue = null;
        java.lang.Integer viewModelNowCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWordCount = null;
        com.fz.module.customlearn.video.VideoHostViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.fz.module.customlearn.video.PlayMode> playModeViewModel = null;
        com.fz.module.customlearn.video.PlayMode viewModelPlayModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNowCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTargetCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVideoCount = null;
        java.lang.Integer viewModelWordCountGetValue = null;

        // 0x140 is clickHandler (0x40) or a full invalidate (0x100).
        if ((dirtyFlags & 0x140L) != 0) {

                // With a null handler the listener variable stays null, so the views below have
                // their click listeners cleared.
                if (clickHandler != null) {
                    // reuse one listener wrapper for all clickable views
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickHandlerAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        // 0x1bf is every bit except clickHandler, so any view-model or LiveData change enters this
        // block.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.videoCount
                    viewModelVideoCount = viewModel.videoCount;
                }
                // Registration runs even when the LiveData is null, so id 0 always refers to the
                // current view model's field.
                updateLiveDataRegistration(0, viewModelVideoCount);


                if (viewModelVideoCount != null) {
                    // read viewModel.videoCount.getValue()
                    viewModelVideoCountGetValue = viewModelVideoCount.getValue();
                }


                // The text is rebuilt when bit 0x1, 0x80 or 0x100 is set, for example after
                // setViewModel, and is applied later through setStyledText on textModeSwitch.
                textModeSwitchAndroidStringModuleCustomlearnVideoVideoCountViewModelVideoCount = textModeSwitch.getResources().getString(R.string.module_customlearn_video_video_count, viewModelVideoCountGetValue);
            }
            // Target and now counts share one block because the progress text uses both; a change
            // to either (0x2 or 0x8) rebuilds the text, while the narrower masks below decide
            // which progress bar value is set.
            if ((dirtyFlags & 0x18aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.targetCount
                    viewModelTargetCount = viewModel.targetCount;
                    // read viewModel.nowCount
                    viewModelNowCount = viewModel.nowCount;
                }
                updateLiveDataRegistration(1, viewModelTargetCount);
                updateLiveDataRegistration(3, viewModelNowCount);


                if (viewModelTargetCount != null) {
                    // read viewModel.targetCount.getValue()
                    viewModelTargetCountGetValue = viewModelTargetCount.getValue();
                }
                if (viewModelNowCount != null) {
                    // read viewModel.nowCount.getValue()
                    viewModelNowCountGetValue = viewModelNowCount.getValue();
                }

                // safeUnbox turns a null Integer into 0, so a missing target count sets the
                // maximum to 0; for example targetCount 20 and nowCount 5 give a maximum of 20 and
                // a progress of 5.
                if ((dirtyFlags & 0x182L) != 0) {
                    viewModelTargetCountGetValue1 = safeUnbox(viewModelTargetCountGetValue);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    viewModelNowCountGetValue1 = safeUnbox(viewModelNowCountGetValue);
                }
                // The boxed values, not the unboxed ones, go into the progress string, nowCount
                // first and targetCount second.
                textModeHideAndroidStringModuleCustomlearnPlanProgressViewModelNowCountViewModelTargetCount = textModeHide.getResources().getString(R.string.module_customlearn_plan_progress, viewModelNowCountGetValue, viewModelTargetCountGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sentenceCount
                    viewModelSentenceCount = viewModel.sentenceCount;
                }
                // Id 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelSentenceCount);


                if (viewModelSentenceCount != null) {
                    // read viewModel.sentenceCount.getValue()
                    viewModelSentenceCountGetValue = viewModelSentenceCount.getValue();
                }


                textSrtAndroidStringModuleCustomlearnVideoSentenceCountViewModelSentenceCount = textSrt.getResources().getString(R.string.module_customlearn_video_sentence_count, viewModelSentenceCountGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playMode
                    playModeViewModel = viewModel.playMode;
                }
                // Only the value is read here; turning the PlayMode into text is left to
                // CommonBindingAdapter.setPlayModeText.
                updateLiveDataRegistration(4, playModeViewModel);


                if (playModeViewModel != null) {
                    // read viewModel.playMode.getValue()
                    viewModelPlayModeGetValue = playModeViewModel.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wordCount
                    viewModelWordCount = viewModel.wordCount;
                }
                updateLiveDataRegistration(5, viewModelWordCount);


                if (viewModelWordCount != null) {
                    // read viewModel.wordCount.getValue()
                    viewModelWordCountGetValue = viewModelWordCount.getValue();
                }


                textTitleAndroidStringModuleCustomlearnVideoWordCountViewModelWordCount = textTitle.getResources().getString(R.string.module_customlearn_video_word_count, viewModelWordCountGetValue);
            }
        }
        // View updates run only after every value is computed, and each is guarded by the same
        // mask that computed its value, so a local left at its default is never applied unless its
        // source was dirty.
        if ((dirtyFlags & 0x182L) != 0) {

            this.progressBar.setMax(viewModelTargetCountGetValue1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.progressBar.setProgress(viewModelNowCountGetValue1);
        }
        // All six clickable views get the same wrapper, or null when there is no handler.
        if ((dirtyFlags & 0x140L) != 0) {

            this.textModeAll.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.textModeShow.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.textVocabularyTitle.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.btnFollowUp.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.btnPlayMode.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.btnPractice.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textModeHide, textModeHideAndroidStringModuleCustomlearnPlanProgressViewModelNowCountViewModelTargetCount);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.fz.module.customlearn.common.CommonBindingAdapter.setStyledText(this.textSrt, textSrtAndroidStringModuleCustomlearnVideoSentenceCountViewModelSentenceCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.fz.module.customlearn.common.CommonBindingAdapter.setStyledText(this.textModeSwitch, textModeSwitchAndroidStringModuleCustomlearnVideoVideoCountViewModelVideoCount);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A null view model or play mode passes null to setPlayModeText.
            com.fz.module.customlearn.common.CommonBindingAdapter.setPlayModeText(this.textVocabularyTitle, viewModelPlayModeGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.fz.module.customlearn.common.CommonBindingAdapter.setStyledText(this.textTitle, textTitleAndroidStringModuleCustomlearnVideoWordCountViewModelWordCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.videoCount
        flag 1 (0x2L): viewModel.targetCount
        flag 2 (0x4L): viewModel.sentenceCount
        flag 3 (0x8L): viewModel.nowCount
        flag 4 (0x10L): viewModel.playMode
        flag 5 (0x20L): viewModel.wordCount
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        /**
         * Stores the delegate and returns this wrapper, or null when the delegate is null, so the
         * result can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When PatchProxy handles the click the delegate is skipped, but the click is still
            // reported to SensorsDataAutoTrackHelper, so tracking runs on both paths.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3054, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Tracking runs after the delegate returns; an exception thrown by the delegate skips
            // it.
            value.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
