/*
 * Binds the word plan bottom sheet. It maps seventeen views and observes two LiveData values of
 * the view model. From them it fills the cover image, the title, the learn count text and the
 * daily task text, and it routes clicks on four buttons to the fragment. Setters and LiveData
 * changes each set one bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object's lock, then uses masks to recompute and apply only the views that
 * depend on what changed. LiveData slot 0 holds the learn plan and slot 1 the current daily task.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.plan.LearnPlan;
import com.fz.module.wordbook.plan.LearnPlanDailyTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.plan.WordPlanBottomSheetFragment;
import refactor.business.plan.WordPlanBottomSheetViewModel;

public class FragmentWordPlanBottomSheetBindingImpl extends FragmentWordPlanBottomSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 16 are found by view id through this table, and slots 0 to 8 come from the views'
     * binding tags. mapBindings fills all 17 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298282, 9);
        sViewsWithIds.put(2131299619, 10);
        sViewsWithIds.put(2131300892, 11);
        sViewsWithIds.put(2131298337, 12);
        sViewsWithIds.put(2131300823, 13);
        sViewsWithIds.put(2131300787, 14);
        sViewsWithIds.put(2131302658, 15);
        sViewsWithIds.put(2131299920, 16);
    }
    // listeners
    private OnClickListenerImpl clickListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bit meanings are listed above the masks in executeBindings. The starting value -1L
     * stands until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentWordPlanBottomSheetBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, for indices 0 to 16, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWordPlanBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots that updateLiveDataRegistration
        // uses for the learn plan and the daily task.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.fz.lib.ui.view.ProgressBarTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            );
        // Clears the lookup tags on the views that were found by tag; views found only by id carry
        // no such tag.
        this.coverImage.setTag(null);
        this.closeButton.setTag(null);
        this.layoutContainer.setTag(null);
        this.learnButton.setTag(null);
        this.taskProgressText.setTag(null);
        this.reviewButton.setTag(null);
        this.learnCountText.setTag(null);
        this.startButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x20, so the first pass computes and applies every view and registers both LiveData
        // observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19941, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this value alone forces a full
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false; a value of the wrong type throws ClassCastException in its
    // cast.
    if (BR.viewModel == variableId) {
        setViewModel((refactor.business.plan.WordPlanBottomSheetViewModel) variable);
    }
    else if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.fragment == variableId) {
        setFragment((refactor.business.plan.WordPlanBottomSheetFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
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
    public void setViewModel(refactor.business.plan.WordPlanBottomSheetViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19945,
                new Class[]{WordPlanBottomSheetViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new view model sets 0x10, which is in the cover, title/count and task masks. On the
        // next pass both LiveData registrations therefore move to the new model's fields.
        this.mViewModel = ViewModel;

        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setOptions(com.fz.lib.imageloader.LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 19943,
                new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Options affect only the cover: 0x4 is in the 0x35 cover mask but not in 0x31 or 0x32.
        this.mOptions = Options;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setFragment(refactor.business.plan.WordPlanBottomSheetFragment Fragment) {
        if (PatchProxy.proxy(new Object[]{Fragment}, this, changeQuickRedirect, false, 19944,
                new Class[]{WordPlanBottomSheetFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0x8 appears only in the 0x28 listener mask, so a fragment change rewires the buttons
        // without touching the texts or the image.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object obj = object;
        // Boxes the int arguments for PatchProxy; a supported redirect's Boolean result is
        // returned directly.
        Object[] args = {new Integer(localFieldId), obj, new Integer(fieldId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        Class intType = int.class;
        paramTypes[0] = intType;
        paramTypes[1] = Object.class;
        paramTypes[2] = intType;
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 19946, paramTypes, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        else {
            // Slot numbers match the first argument of updateLiveDataRegistration. A true result
            // lets the data binding runtime request a rebind.
            switch(localFieldId) {
                    case 0 :
                        return onChangeViewModelLearnPlan((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlan>) object, fieldId);
                    case 1 :
                        return onChangeViewModelCurrentDailyTask((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlanDailyTask>) object, fieldId);
            }
            return false;
        }
    }
    private boolean onChangeViewModelLearnPlan(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlan> ViewModelLearnPlan, int fieldId) {
        // LiveData observers report field id 0, so any value change of the learn plan marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDailyTask(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.plan.LearnPlanDailyTask> ViewModelCurrentDailyTask, int fieldId) {
        // Same rule for slot 1, which marks 0x2 when the daily task changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19947, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.lib.imageloader.LoaderOptions andmOptions = mOptions;
        refactor.business.plan.WordPlanBottomSheetFragment andmFragment = mFragment;
        refactor.business.plan.WordPlanBottomSheetViewModel andmViewModel = mViewModel;
        // bits: 0x1 learn plan, 0x2 daily task, 0x4 options, 0x8 fragment, 0x10 view model, 0x20 all
        long coverDirtyFlags = 0x35L & dirtyFlags;
        // 0x28 is 0x20 or 0x8, so the listeners are rewired on a full pass or a fragment change.
        // The 0x35 cover mask above is 0x20, 0x10, 0x4 or 0x1.
        long fragmentDirtyFlags = 0x28L & dirtyFlags;
        OnClickListenerImpl andmClickListener;
        // With a null fragment the listener stays null, so the buttons below are given null
        // instead of keeping a wrapper for an old fragment.
        if (fragmentDirtyFlags != 0 && andmFragment != null) {
            OnClickListenerImpl listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            andmClickListener = listenerImpl.setValue(andmFragment);
        } else {
            andmClickListener = null;
        }
        String title;
        String learnCountString;
        String taskProgressString;
        String cover;
        // 0x37 gathers every bit that affects a text or the cover. On a pass with only 0x8, all
        // four values stay null, and none is applied because the later masks fail as well.
        if ((0x37L & dirtyFlags) != 0) {
            if (coverDirtyFlags != 0) {
                LiveData learnPlanData;
                if (andmViewModel != null) {
                    learnPlanData = andmViewModel.learnPlan;
                } else {
                    learnPlanData = null;
                }
                // Runs on every cover-dirty pass, so slot 0 follows the current view model's
                // field. Passing null removes any earlier observer.
                updateLiveDataRegistration(0, learnPlanData);
                LearnPlan plan;
                if (learnPlanData != null) {
                    plan = (LearnPlan) learnPlanData.getValue();
                } else {
                    plan = null;
                }
                // Title and count need only 0x20, 0x10 or 0x1. An options-only pass (0x4) leaves
                // them null, which has no effect because the same mask guards their setText calls.
                if ((dirtyFlags & 0x31L) != 0) {
                    int learnCount;
                    int learnTotal;
                    // A missing plan shows as 0 and 0 with a null title. For a plan with learn
                    // count 12 and learn total 30, the format string receives 12 and then 30.
                    if (plan != null) {
                        learnCount = plan.getLearnCount();
                        title = plan.getTitle();
                        learnTotal = plan.getLearnTotal();
                    } else {
                        learnCount = 0;
                        title = null;
                        learnTotal = 0;
                    }
                    learnCountString = this.learnCountText.getResources()
                            .getString(2131822920, Integer.valueOf(learnCount), Integer.valueOf(learnTotal));
                } else {
                    learnCountString = null;
                    title = null;
                }
                // The cover is read on every cover-dirty pass, so loadImage always receives the
                // current value even when only the options changed.
                if (plan != null) {
                    cover = plan.getCover();
                } else {
                    cover = null;
                }
            } else {
                learnCountString = null;
                cover = null;
                title = null;
            }
            // 0x32 covers a full pass, a new view model or a change of the daily task.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData dailyTaskData;
                if (andmViewModel != null) {
                    dailyTaskData = andmViewModel.currentDailyTask;
                } else {
                    dailyTaskData = null;
                }
                // Slot 1 follows the current view model's daily task field in the same way that
                // slot 0 follows the plan.
                updateLiveDataRegistration(1, dailyTaskData);
                LearnPlanDailyTask task;
                if (dailyTaskData != null) {
                    task = (LearnPlanDailyTask) dailyTaskData.getValue();
                } else {
                    task = null;
                }
                int taskAmount;
                int taskCompleteAmount;
                // The format string receives getDailyCount first and getFinishDay second. A
                // missing task formats as 0 and 0.
                if (task != null) {
                    taskAmount = task.getFinishDay();
                    taskCompleteAmount = task.getDailyCount();
                } else {
                    taskAmount = 0;
                    taskCompleteAmount = 0;
                }
                taskProgressString = this.taskProgressText.getResources()
                        .getString(2131822783, Integer.valueOf(taskCompleteAmount), Integer.valueOf(taskAmount));
            } else {
                taskProgressString = null;
            }
        } else {
            taskProgressString = null;
            learnCountString = null;
            title = null;
            cover = null;
        }
        if (coverDirtyFlags != 0) {
            // Also called when cover is null, passing whatever mOptions holds, including null.
            ImageViewBindingAdapter.loadImage(this.coverImage, cover, andmOptions);
        }
        if (fragmentDirtyFlags != 0) {
            // All four buttons share one adapter, which passes the clicked view to the fragment's
            // onClick.
            this.closeButton.setOnClickListener(andmClickListener);
            this.learnButton.setOnClickListener(andmClickListener);
            this.reviewButton.setOnClickListener(andmClickListener);
            this.startButton.setOnClickListener(andmClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Uses the same 0x32 mask that computed taskProgressString, so the text is set only
            // when its value was derived on this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskProgressText, taskProgressString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the same 0x31 mask as the computation above, so an options-only or task-only
            // pass leaves the title and count untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnCountText, learnCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * Adapter that lets one reused instance forward clicks to whichever fragment was last passed
     * to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private refactor.business.plan.WordPlanBottomSheetFragment value;
        public OnClickListenerImpl setValue(refactor.business.plan.WordPlanBottomSheetFragment value) {
                this.value = value;
                // Returning null for a null fragment makes executeBindings give the buttons null
                // instead of an adapter with no target.
                return value == null ? null : this;
            }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // SensorsData click tracking runs on both paths; on the normal path it runs after the
            // fragment has handled the click.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19948, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
