/*
 * Binds the learn-plan fragment layout by finding 18 views once, then filling them from a click
 * handler, image loader options and two LiveData values of LearnPlanViewModel. learnPlan supplies
 * the cover, title and vocabulary progress, and currentDailyTask supplies the finish date and the
 * daily learn text. The setters and the LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits and uses masks that map each input
 * to the views it feeds, so a change updates only those views. Clicks go through one reused
 * OnClickListenerImpl, which forwards each click and records it through
 * SensorsDataAutoTrackHelper.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentLearnPlanBindingImpl extends ModuleWordbookFragmentLearnPlanBinding  {

    /**
     * Static hook read by the PatchProxy.proxy checks below; a result with isSupported set makes
     * that method return without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 9–17; slots 0–8 are filled from
     * the binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 9);
        sViewsWithIds.put(R.id.layoutPlan, 10);
        sViewsWithIds.put(R.id.tvLearnWord, 11);
        sViewsWithIds.put(R.id.tvCompleteTime, 12);
        sViewsWithIds.put(R.id.layoutWordCount, 13);
        sViewsWithIds.put(R.id.tvDailyTask, 14);
        sViewsWithIds.put(R.id.tvCompleteDay, 15);
        sViewsWithIds.put(R.id.viewChooseBg, 16);
        sViewsWithIds.put(R.id.rvDailyTask, 17);
    }
    /**
     * Created on the first bind that has a non-null handler and reused after that.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bits: 0x1 learnPlan value, 0x2 currentDailyTask value, 0x4 loaderOptions, 0x8 clickHandler,
     * 0x10 viewModel, 0x20 full invalidation. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public ModuleWordbookFragmentLearnPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: nine tagged views at 0–8 and the nine ids listed in sViewsWithIds at 9–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookFragmentLearnPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is learnPlan and 1 is currentDailyTask.
        // Slot numbers in the casts must match the layout tags and sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // These nine views are exactly slots 0–8. Their binding tags are removed now that
        // mapBindings has found them.
        this.imgCover.setTag(null);
        this.layoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.btnPlan.setTag(null);
        this.tvFinishDate.setTag(null);
        this.btnChoose.setTag(null);
        this.tvDailyLearn.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first bind fills every view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.wordbook.plan.LearnPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x28, 0x32, 0x35, 0x31), so a
                // full invalidation refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        if (PatchProxy.proxy(new Object[]{ClickHandler}, this, changeQuickRedirect, false, 17496, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x8 only appears in mask 0x28, so a new handler rewires the two buttons and leaves
            // all text and images alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 17495, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = LoaderOptions;
        synchronized(this) {
            // 0x4 only appears in 0x35. New loader options reload the cover but leave the progress
            // bar, progress text and title untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.fz.module.wordbook.plan.LearnPlanViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17497, new Class[]{com.fz.module.wordbook.plan.LearnPlanViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in 0x32, 0x35 and 0x31. A new view model therefore re-reads and re-registers
            // both LiveData values, but the click block does not run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 17498, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The ids match the slots passed to updateLiveDataRegistration: 0 for learnPlan and 1 for
        // currentDailyTask. Any other id gives false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLearnPlan((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlan>) object, fieldId);
            case 1 :
                return onChangeDailyTask((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlanDailyTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLearnPlan(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlan> LearnPlan, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes the base class request a
        // rebind, and that pass sees bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDailyTask(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlanDailyTask> DailyTask, int fieldId) {
        // The same rule as onChangeLearnPlan, but it marks bit 0x2, which only the daily task mask
        // 0x32 contains.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17499, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags are copied and cleared under the lock, so bits set during this pass start a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, a LiveData or its value is null. The ints then
        // stay 0, and the strings and cover stay null.
        int viewModelCurrentDailyTaskFinishDay = 0;
        int viewModelLearnPlanProgress = 0;
        java.lang.String viewModelLearnPlanTitle = null;
        androidx.lifecycle.LiveData<com.fz.module.wordbook.plan.LearnPlanDailyTask> viewModelCurrentDailyTask = null;
        int viewModelLearnPlanMax = 0;
        java.lang.String viewModelCurrentDailyTaskDailyCountViewModuleWordbookDailyLearnViewCurrentDailyTaskFinishDay = null;
        java.lang.String viewModelLearnPlanProgressViewModuleWordbookVocabularyProgressViewLearnPlanProgressViewLearnPlanMax = null;
        int viewModelCurrentDailyTaskDailyCount = 0;
        java.lang.String viewModelCurrentDailyTaskFinishDate = null;
        com.fz.module.wordbook.plan.LearnPlan viewModelLearnPlanValue = null;
        androidx.lifecycle.LiveData<com.fz.module.wordbook.plan.LearnPlan> viewModelLearnPlan = null;
        java.lang.String viewModelLearnPlanCover = null;
        OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.loaderOptions;
        com.fz.module.wordbook.plan.LearnPlanViewModel viewModel = this.viewModel;
        com.fz.module.wordbook.plan.LearnPlanDailyTask viewModelCurrentDailyTaskValue = null;

        // 0x28 is 0x8 | 0x20: the handler bit plus full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {
            if (clickHandler != null) {
                // reuse the cached listener wrapper
                if (this.clickListenerImpl == null) {
                    this.clickListenerImpl = new OnClickListenerImpl();
                }
                // A null handler leaves clickListenerImpl null, so the buttons get a null listener
                // below.
                clickListenerImpl = this.clickListenerImpl.setListener(clickHandler);
            }
        }
        // 0x32 is 0x2 | 0x10 | 0x20. Example: flags 0x2 from a daily task change give 0x2 & 0x32 =
        // 2, so this block runs, while 0x2 & 0x35 = 0 skips the learnPlan block.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentDailyTask
                    viewModelCurrentDailyTask = viewModel.currentDailyTask;
                }
                // Registering on every daily task pass moves the observer when the view model
                // changes; null drops the old registration.
                updateLiveDataRegistration(1, viewModelCurrentDailyTask);


                if (viewModelCurrentDailyTask != null) {
                    // read viewModel.currentDailyTask.getValue()
                    viewModelCurrentDailyTaskValue = viewModelCurrentDailyTask.getValue();
                }


                if (viewModelCurrentDailyTaskValue != null) {
                    // read viewModel.currentDailyTask.getValue().finishDay
                    viewModelCurrentDailyTaskFinishDay = viewModelCurrentDailyTaskValue.getFinishDay();
                    // read viewModel.currentDailyTask.getValue().dailyCount
                    viewModelCurrentDailyTaskDailyCount = viewModelCurrentDailyTaskValue.getDailyCount();
                    // read viewModel.currentDailyTask.getValue().finishDate
                    viewModelCurrentDailyTaskFinishDate = viewModelCurrentDailyTaskValue.getFinishDate();
                }

                // format the daily learn text
                viewModelCurrentDailyTaskDailyCountViewModuleWordbookDailyLearnViewCurrentDailyTaskFinishDay = tvDailyLearn.getResources().getString(R.string.module_wordbook_daily_learn, viewModelCurrentDailyTaskDailyCount, viewModelCurrentDailyTaskFinishDay);
        }
        // 0x35 is 0x1 | 0x4 | 0x10 | 0x20. The LiveData is read at this level, not inside 0x31, so
        // a pass caused only by loaderOptions still has the current plan value for the cover.
        if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.learnPlan
                        viewModelLearnPlan = viewModel.learnPlan;
                    }
                    updateLiveDataRegistration(0, viewModelLearnPlan);


                    if (viewModelLearnPlan != null) {
                        // read viewModel.learnPlan.getValue()
                        viewModelLearnPlanValue = viewModelLearnPlan.getValue();
                    }


            // 0x31 leaves out 0x4. Example: flags 0x4 give 0x4 & 0x35 = 4, so the plan is read and
            // the cover reloaded, but 0x4 & 0x31 = 0, so the count, title and progress string are
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelLearnPlanValue != null) {
                        // read viewModel.learnPlan.getValue().learnCount
                        viewModelLearnPlanProgress = viewModelLearnPlanValue.getLearnCount();
                        // read viewModel.learnPlan.getValue().title
                        viewModelLearnPlanTitle = viewModelLearnPlanValue.getTitle();
                        // read viewModel.learnPlan.getValue().learnTotal
                        viewModelLearnPlanMax = viewModelLearnPlanValue.getLearnTotal();
                    }

                    // format the vocabulary progress text
                    viewModelLearnPlanProgressViewModuleWordbookVocabularyProgressViewLearnPlanProgressViewLearnPlanMax = tvProgress.getResources().getString(R.string.module_wordbook_vocabulary_progress, viewModelLearnPlanProgress, viewModelLearnPlanMax);
            }

                // Read for any 0x35 pass, so the cover follows both plan changes and loader option
                // changes.
                if (viewModelLearnPlanValue != null) {
                    // read viewModel.learnPlan.getValue().cover
                    viewModelLearnPlanCover = viewModelLearnPlanValue.getCover();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The cover and the current loaderOptions go to ImageViewBindingAdapter.loadImage
            // together. A null plan value passes a null cover.
            ImageViewBindingAdapter.loadImage(this.imgCover, viewModelLearnPlanCover, loaderOptions);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setMax runs before setProgress because ProgressBar clamps progress to 0..max.
            // Raising max from 100 to 500 with progress 300 would otherwise leave progress at 100.
            this.progressBar.setMax(viewModelLearnPlanMax);
            this.progressBar.setProgress(viewModelLearnPlanProgress);
            TextViewBindingAdapter.setText(this.tvProgress, viewModelLearnPlanProgressViewModuleWordbookVocabularyProgressViewLearnPlanProgressViewLearnPlanMax);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelLearnPlanTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Both buttons share one wrapper, so a single handler receives clicks from both.
            this.btnPlan.setOnClickListener(clickListenerImpl);
            this.btnChoose.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the values read in the 0x32 block above, so the finish date and daily text
            // always come from the same task value.
            TextViewBindingAdapter.setText(this.tvFinishDate, viewModelCurrentDailyTaskFinishDate);
            TextViewBindingAdapter.setText(this.tvDailyLearn, viewModelCurrentDailyTaskDailyCountViewModuleWordbookDailyLearnViewCurrentDailyTaskFinishDay);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            // Returning null for a null listener means the binding installs no wrapper when there
            // is nothing to forward to.
            this.listener = listener;
            return listener == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // When the patch hook handles the click, the click is still recorded but the stored
            // listener is not called.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17500, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            // Recording happens after the listener returns, so a listener that throws leaves the
            // click unrecorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
