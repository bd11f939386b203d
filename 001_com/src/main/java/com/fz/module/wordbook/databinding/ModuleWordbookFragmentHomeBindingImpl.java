/*
 * Binds the home fragment's views to a HomeViewModel, a LoaderOptions and a click listener, and
 * records pending work as bits in mDirtyFlags. The setters and the two LiveData callbacks only set
 * bits and ask for a rebind. executeBindings later takes and clears the bits, reads isNoBook and
 * homeData from the view model, and derives counts, texts and visibilities. It then writes only
 * the groups of views whose mask meets a set bit. Bit 0x1 is isNoBook, 0x2 homeData, 0x4 the
 * listener, 0x8 the loader options, 0x10 the view model and 0x20 invalidateAll, which masks 0x24,
 * 0x31, 0x32 and 0x3a all include.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.CommonBindingAdapter;
import com.fz.module.wordbook.home.HomeData;
import com.fz.module.wordbook.home.HomeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentHomeBindingImpl extends ModuleWordbookFragmentHomeBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 36–64 of the bindings array passed to mapBindings. A view listed
        // here gets its slot through its id, while slots 0–35 and 65–80 are views tagged by the
        // layout, so each index has to stay in step with the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTodayLearn, 36);
        sViewsWithIds.put(R.id.tvNewWord, 37);
        sViewsWithIds.put(R.id.tvReviewWord, 38);
        sViewsWithIds.put(R.id.spaceTodayShape, 39);
        sViewsWithIds.put(R.id.tvGreat, 40);
        sViewsWithIds.put(R.id.tvTodayTaskTodayComplete, 41);
        sViewsWithIds.put(R.id.tvMasterVocabulary, 42);
        sViewsWithIds.put(R.id.tvTotalLearnTime, 43);
        sViewsWithIds.put(R.id.tvTotalLearnDay, 44);
        sViewsWithIds.put(R.id.spaceShape, 45);
        sViewsWithIds.put(R.id.tvGoodJob, 46);
        sViewsWithIds.put(R.id.tvTodayTaskComplete, 47);
        sViewsWithIds.put(R.id.tvNewWordComplete, 48);
        sViewsWithIds.put(R.id.tvReviewWordComplete, 49);
        sViewsWithIds.put(R.id.layoutTools, 50);
        sViewsWithIds.put(R.id.tvTools, 51);
        sViewsWithIds.put(R.id.tvWordTest, 52);
        sViewsWithIds.put(R.id.imgWordTestShape, 53);
        sViewsWithIds.put(R.id.tvWordBook, 54);
        sViewsWithIds.put(R.id.imgWordBookShape, 55);
        sViewsWithIds.put(R.id.banner, 56);
        sViewsWithIds.put(R.id.imgTop, 57);
        sViewsWithIds.put(R.id.spaceTop, 58);
        sViewsWithIds.put(R.id.layoutMsg, 59);
        sViewsWithIds.put(R.id.tvNoBookTitle, 60);
        sViewsWithIds.put(R.id.tvNoBookMsg, 61);
        sViewsWithIds.put(R.id.layoutDesc, 62);
        sViewsWithIds.put(R.id.tvNoBookDesc, 63);
        sViewsWithIds.put(R.id.tvAddBookWatchVideo, 64);
    }

    /**
     * Static redirect handed to PatchProxy by the methods that check it; when PatchProxy reports a
     * call as supported, that method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // listeners
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; every
     * later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ModuleWordbookFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 81 is the size of the bindings array and must be one more than the highest slot used,
        // which is 80.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches ids 0 (isNoBook) and 1
        // (homeData) used by updateLiveDataRegistration and onFieldChange. Of the id-mapped slots
        // 36–64, only 36 and 56 are handed to the base class.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.fz.lib.ui.widget.GradientTextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.fz.module.wordbook.common.ui.RoundConvenientBanner) bindings[56]
            , (android.widget.FrameLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            );
        // Clears the layout tags on the tagged views once mapBindings has used them to place the
        // views in the bindings array.
        this.groupLearn.setTag(null);
        this.imgBook.setTag(null);
        this.layoutComplete.setTag(null);
        this.layoutPlan.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutTodayLearnComplete.setTag(null);
        this.layoutTodayTask.setTag(null);
        this.scrollViewHome.setTag(null);
        this.scrollViewNoBook.setTag(null);
        this.progressBar.setTag(null);
        this.tvAddBook.setTag(null);
        this.tvChangeBook.setTag(null);
        this.tvContinueLearn.setTag(null);
        this.tvEditPlan.setTag(null);
        this.tvGoReview.setTag(null);
        this.tvDailyPlan.setTag(null);
        this.tvLearnLabel.setTag(null);
        this.tvLearnProgress.setTag(null);
        this.tvMasterVocabularyNum.setTag(null);
        this.tvMasterDone.setTag(null);
        this.tvNewWordNum.setTag(null);
        this.tvNewWordProgress.setTag(null);
        this.tvNoBookOptionFirst.setTag(null);
        this.tvNoBookOptionSecond.setTag(null);
        this.tvNoBookOptionThird.setTag(null);
        this.tvNoBookOptionFourth.setTag(null);
        this.tvPlanSetting.setTag(null);
        this.tvReviewWordNum.setTag(null);
        this.tvReviewWordProgress.setTag(null);
        this.tvStartLearn.setTag(null);
        this.tvStartReview.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalLearnDayNum.setTag(null);
        this.tvTotalLearnTimeNum.setTag(null);
        this.viewWordBook.setTag(null);
        this.viewWordTest.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings pass writes every group of views.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts without a type check, so a value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.wordbook.home.HomeViewModel) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        } else if (BR.onClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            // An unknown id is left alone and reported as false, so the caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17472, new Class[0], Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x20, which every group
            // mask tests.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including one set by a setter since the last pass, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.fz.module.wordbook.home.HomeViewModel ViewModel) {
        if(PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17476, new Class[]{com.fz.module.wordbook.home.HomeViewModel.class}, Void.TYPE).isSupported){
            return;
        }
        // The field is written before the bit is set, so the pass that sees bit 0x10 also sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings rather than binding now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if(PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 17475, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported){
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener OnClickListener) {
        if(PatchProxy.proxy(new Object[]{OnClickListener}, this, changeQuickRedirect, false, 17474, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported){
            return;
        }
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Arguments are boxed into an array so PatchProxy can receive them; a supported result
        // supplies the boolean return value.
        Object[] parameters = new Object[3];
        parameters[0] = localFieldId;
        parameters[1] = object;
        parameters[2] = fieldId;
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(parameters, this, quickRedirect, false, 17477,
                new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
            // The cases follow the local field ids registered in executeBindings: 0 for isNoBook
            // and 1 for homeData; any other id returns false.
            switch (localFieldId) {
        case 0 :
            return onChangeIsNoBook((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeHomeData((androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.home.HomeData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsNoBook(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsNoBook, int fieldId) {
            // Only a BR._all notification marks isNoBook dirty (bit 0x1); any other field id
            // returns false and leaves the flags alone.
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeHomeData(androidx.lifecycle.MutableLiveData<com.fz.module.wordbook.home.HomeData> ViewModelHomeData, int fieldId) {
            // Same rule as onChangeIsNoBook, marking bit 0x2 for homeData.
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
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17478, new Class[0], Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter that runs during this pass sets
        // its bit again and queues another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one consistent set
        // of values.
        View.OnClickListener onClickListener = mOnClickListener;
        LoaderOptions loaderOptions = mLoaderOptions;
        HomeViewModel viewModel = mViewModel;
        OnClickListenerImpl onClickListenerImpl = null;
        HomeData homeData = null;
        int totalWordCount = 0;
        int newWordNum = 0;
        int newWordTotal = 0;
        int reviewWordNum = 0;
        int reviewWordTotal = 0;
        int totalLearnDays = 0;
        int totalLearnMinutes = 0;
        int masterCount = 0;
        boolean todayTaskComplete = false;
        boolean allLearned = false;
        boolean todayLearnComplete = false;
        String bookName = null;
        String coverUrl = null;
        String newWordNumText = null;
        String reviewWordNumText = null;
        String learnLabel = null;
        int completeVisibility = 0;
        int learningVisibility = 0;
        int masterVisibility = 0;
        int contentVisibility = 0;
        int noBookVisibility = 0;

        // Runs when the listener changed (0x4) or on a full invalidate (0x20); with a null
        // listener onClickListenerImpl stays null and the views below lose their listener.
        if ((dirtyFlags & 0x24L) != 0 && onClickListener != null) {
            OnClickListenerImpl listenerImpl = mOnClickListenerImpl;
            // One wrapper is created lazily and reused across passes, and setValue swaps in the
            // current listener.
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mOnClickListenerImpl = listenerImpl;
            }
            onClickListenerImpl = listenerImpl.setValue(onClickListener);
        }

        // 0x3b covers every bit except the listener's (0x4), since both the no-book visibility and
        // the home data depend on the view model.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Registering under id 0 on each pass moves observation to the new view model's
                // LiveData; with a null view model the slot is registered to null.
                LiveData isNoBook = viewModel != null ? viewModel.isNoBook : null;
                updateLiveDataRegistration(0, isNoBook);
                // safeUnbox turns a null value into false, so with no view model or no value yet
                // the no-book view is set to GONE.
                boolean noBook = ViewDataBinding.safeUnbox(isNoBook != null ? (Boolean) isNoBook.getValue() : null);
                dirtyFlags |= noBook ? 0x20000L : 0x10000L;
                noBookVisibility = noBook ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                LiveData homeDataLive = viewModel != null ? viewModel.homeData : null;
                updateLiveDataRegistration(1, homeDataLive);
                // With no view model or no value yet, homeData is null and every count below stays
                // 0 and every flag false.
                homeData = homeDataLive != null ? (HomeData) homeDataLive.getValue() : null;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (homeData != null) {
                        totalWordCount = homeData.getTotalWordsNum();
                        newWordNum = homeData.getLearnNewNum();
                        reviewWordNum = homeData.getLearnReviewNum();
                        todayTaskComplete = homeData.isPlanDone();
                        newWordTotal = homeData.getDayPlanNum();
                        reviewWordTotal = homeData.getTotalReviewNum();
                        totalLearnDays = homeData.getStudyDays();
                        allLearned = homeData.isAllLearned();
                        masterCount = homeData.getAllHasGrasp();
                        todayLearnComplete = homeData.isTodayLearnComplete();
                        bookName = homeData.getTitle();
                        totalLearnMinutes = homeData.getStudyMinutes();
                    }
                    dirtyFlags |= todayTaskComplete ? 0x2000L : 0x1000L;
                    // mark which of the dependent values below have to be evaluated
                    if (allLearned) {
                        // For example allLearned sets 0x8000, so needReviewText is built below,
                        // while the else branch sets 0x4000 for dailyPlanText; these higher bits
                        // exist only in the local copy and are dropped after this pass.
                        dirtyFlags |= 0x80L | 0x800L | 0x8000L | 0x800000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x400L | 0x4000L | 0x400000L | 0x10000000L;
                    }
                    if (todayLearnComplete) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                    // A null homeData hides scrollViewHome (contentVisibility GONE), but the
                    // counts still format as "0".
                    boolean noData = homeData == null;
                    dirtyFlags |= noData ? 0x200L : 0x100L;
                    newWordNumText = String.valueOf(newWordNum);
                    reviewWordNumText = String.valueOf(reviewWordNum);
                    completeVisibility = todayTaskComplete ? View.VISIBLE : View.GONE;
                    learningVisibility = allLearned ? View.GONE : View.VISIBLE;
                    // The label string comes from the view's own resources and depends only on
                    // allLearned.
                    learnLabel = tvLearnLabel.getResources()
                            .getString(allLearned ? R.string.module_wordbook_master : R.string.module_wordbook_learn_word);
                    masterVisibility = allLearned ? View.VISIBLE : View.GONE;
                    contentVisibility = noData ? View.GONE : View.VISIBLE;
                }
                // Read under 0x3a rather than 0x32, so a LoaderOptions change (0x8) reloads the
                // cover with the same URL.
                coverUrl = homeData != null ? homeData.getImage() : null;
            }
        }

        int learnedCount = 0;
        String needReviewText = null;
        // Either 0x40 or 0x8000 is set whenever the 0x32 block ran, so learnedCount is read on
        // every pass that updates the home views.
        if ((dirtyFlags & 0x8040L) != 0) {
            learnedCount = homeData != null ? homeData.getLearnNum() : 0;
            if ((dirtyFlags & 0x8000L) != 0) {
                // Example: learnNum 500 and 420 words mastered format the string with 80.
                needReviewText = tvDailyPlan.getResources()
                        .getString(R.string.module_wordbook_need_review, Integer.valueOf(learnedCount - masterCount));
            }
        }
        String dailyPlanText = null;
        // Only when not all words are learned; a null homeData formats the daily plan with 0 and
        // 0.
        if ((dirtyFlags & 0x4000L) != 0) {
            int dailyNum = 0;
            int remainingDays = 0;
            if (homeData != null) {
                remainingDays = homeData.getSurplusDays();
                dailyNum = homeData.getDayPlanNum();
            }
            dailyPlanText = tvDailyPlan.getResources()
                    .getString(R.string.module_wordbook_daily_learn, Integer.valueOf(dailyNum), Integer.valueOf(remainingDays));
        }
        // Together with the check at 418, the learn-complete layout shows only when today's
        // learning is complete and today's task is not; for example, learning complete with the
        // task also complete leaves it GONE.
        boolean showLearnComplete = (dirtyFlags & 0x80000L) != 0 && !todayTaskComplete;
        int todayTaskVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // Today's task panel hides once either today's learning or the whole task is complete.
            boolean hideTodayTask = todayLearnComplete || todayTaskComplete;
            dirtyFlags |= hideTodayTask ? 0x8000000L : 0x4000000L;
            todayTaskVisibility = hideTodayTask ? View.GONE : View.VISIBLE;
        }
        int progress = 0;
        String planText = null;
        String vocabularyProgressText = null;
        int learnCompleteVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // When all words are learned, progress counts mastered words and the plan line shows
            // the review text; otherwise it counts learned words and shows the daily plan.
            progress = allLearned ? masterCount : learnedCount;
            planText = allLearned ? needReviewText : dailyPlanText;
            if (!todayLearnComplete) {
                showLearnComplete = false;
            }
            dirtyFlags |= showLearnComplete ? 0x200000L : 0x100000L;
            // Example: 420 words of a 3000-word book fill the string with 420 and 3000.
            vocabularyProgressText = tvLearnProgress.getResources()
                    .getString(R.string.module_wordbook_vocabulary_progress, Integer.valueOf(progress), Integer.valueOf(totalWordCount));
            learnCompleteVisibility = showLearnComplete ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            this.groupLearn.setVisibility(learningVisibility);
            this.layoutComplete.setVisibility(completeVisibility);
            this.layoutTodayLearnComplete.setVisibility(learnCompleteVisibility);
            this.layoutTodayTask.setVisibility(todayTaskVisibility);
            this.scrollViewHome.setVisibility(contentVisibility);
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max; the other order would cut the value off at the old max.
            this.progressBar.setMax(totalWordCount);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.tvDailyPlan, planText);
            TextViewBindingAdapter.setText(this.tvLearnLabel, learnLabel);
            TextViewBindingAdapter.setText(this.tvLearnProgress, vocabularyProgressText);
            // CommonBindingAdapter.setCountText gets the count and the suffix given as its third
            // argument; the same call formats days and minutes below.
            CommonBindingAdapter.setCountText(this.tvMasterVocabularyNum, masterCount, "\u8bcd");
            this.tvMasterDone.setVisibility(masterVisibility);
            TextViewBindingAdapter.setText(this.tvNewWordNum, newWordNumText);
            // Takes the words done today and the day's total as separate numbers.
            CommonBindingAdapter.setWordCountText(this.tvNewWordProgress, newWordNum, newWordTotal);
            TextViewBindingAdapter.setText(this.tvReviewWordNum, reviewWordNumText);
            CommonBindingAdapter.setWordCountText(this.tvReviewWordProgress, reviewWordNum, reviewWordTotal);
            TextViewBindingAdapter.setText(this.tvTitle, bookName);
            CommonBindingAdapter.setCountText(this.tvTotalLearnDayNum, totalLearnDays, "\u5929");
            CommonBindingAdapter.setCountText(this.tvTotalLearnTimeNum, totalLearnMinutes, "min");
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Receives a null URL when there is no home data.
            ImageViewBindingAdapter.loadImage(this.imgBook, coverUrl, loaderOptions);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The single wrapper is shared by every clickable view, so the one listener tells
            // views apart by the view passed to it.
            this.layoutPlan.setOnClickListener(onClickListenerImpl);
            this.tvAddBook.setOnClickListener(onClickListenerImpl);
            this.tvChangeBook.setOnClickListener(onClickListenerImpl);
            this.tvContinueLearn.setOnClickListener(onClickListenerImpl);
            this.tvEditPlan.setOnClickListener(onClickListenerImpl);
            this.tvGoReview.setOnClickListener(onClickListenerImpl);
            this.tvNoBookOptionFirst.setOnClickListener(onClickListenerImpl);
            this.tvNoBookOptionSecond.setOnClickListener(onClickListenerImpl);
            this.tvNoBookOptionThird.setOnClickListener(onClickListenerImpl);
            this.tvNoBookOptionFourth.setOnClickListener(onClickListenerImpl);
            this.tvPlanSetting.setOnClickListener(onClickListenerImpl);
            this.tvStartLearn.setOnClickListener(onClickListenerImpl);
            this.tvStartReview.setOnClickListener(onClickListenerImpl);
            this.viewWordBook.setOnClickListener(onClickListenerImpl);
            this.viewWordTest.setOnClickListener(onClickListenerImpl);
            this.tvAdjustPlan.setOnClickListener(onClickListenerImpl);
            this.tvWordDetail.setOnClickListener(onClickListenerImpl);
            this.tvLearn.setOnClickListener(onClickListenerImpl);
            this.tvShareComplete.setOnClickListener(onClickListenerImpl);
            this.tvClockInShare.setOnClickListener(onClickListenerImpl);
            this.tvAgainGroup.setOnClickListener(onClickListenerImpl);
            this.layoutWordTest.setOnClickListener(onClickListenerImpl);
            this.layoutSmartWordBook.setOnClickListener(onClickListenerImpl);
            this.tvReviewSetting.setOnClickListener(onClickListenerImpl);
            this.layoutPrimary.setOnClickListener(onClickListenerImpl);
            this.layoutJunior.setOnClickListener(onClickListenerImpl);
            this.layoutHigh.setOnClickListener(onClickListenerImpl);
            this.layoutUniversity.setOnClickListener(onClickListenerImpl);
        }
        // Only the no-book screen depends on isNoBook, so only it is written under 0x31.
        if ((dirtyFlags & 0x31L) != 0) {
            this.scrollViewNoBook.setVisibility(noBookVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static redirect checked by onClick before it forwards the click.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;

        /**
         * Returns null for a null listener, so a view never gets a wrapper around nothing.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {

        this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The click is still recorded by SensorsDataAutoTrackHelper when PatchProxy takes over
            // the call.
            if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17479, new Class[]{android.view.View.class}, Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // Forwards first and records the click afterwards; value is set whenever this wrapper
            // was handed to a view, because setValue returned it.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
