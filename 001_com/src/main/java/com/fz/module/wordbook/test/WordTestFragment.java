/*
 * Runs a vocabulary test in two phases: first a settings screen, then, after a countdown, the
 * questions. A WordTestViewModel scoped to the hosting activity feeds the setting, loading state,
 * current question and completion signal to observers registered in onViewCreated, and the view
 * writes the user's choices back into the shared WordTestSetting object. Starting the test
 * validates and saves the setting and requests test data as the countdown begins. It then sets
 * testStarted, so the next SHOW_CONTENT state reveals the questions and starts the overall timer.
 * Each question is shown as a child fragment, and finishTest closes the activity and opens the
 * completion screen.
 */
package com.fz.module.wordbook.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.DataInjection;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.BaseQuestionFragment;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestion;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestion;
import com.fz.module.wordbook.common.question.spell.SpellQuestion;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentTestBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WordTestFragment extends ToolbarFragment implements View.OnClickListener {


    /**
     * Set in initView and used at once by onViewCreated and by every later callback, so initView
     * must have run before the observers are registered.
     */
    private ModuleWordbookFragmentTestBinding binding;
    private PlaceHolderView placeHolderView;

    /**
     * Holds the countdown and timer subscriptions; onDestroyView disposes them so no tick touches
     * the binding after the view is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private WordTestViewModel viewModel;
    /**
     * Filled in onCreate through Router.inject; onClick reads its uid to save the setting for this
     * user.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Set in startTest and never cleared here; it decides whether back asks before quitting and
     * which layout SHOW_CONTENT reveals.
     */
    private boolean testStarted;
    /**
     * Wall-clock milliseconds taken in startTest; finishTest turns the difference into whole
     * seconds.
     */
    private long startTime;

    /**
     * Last value delivered by the wordTestSetting observer; updateProgressRange and startTimer
     * read it, so they must not run before the first setting arrives.
     */
    private WordTestSetting testSetting;


    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_test;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_wordbook_vocabulary_test);
        rightTitleView.setTextColor(Color.parseColor("#333333"));
        rightTitleView.setText(R.string.module_wordbook_test_record);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);
        leftIconView.setOnClickListener(this);

        binding = ModuleWordbookFragmentTestBinding.bind(rootView.findViewById(R.id.layoutRoot));
        binding.setClickListener(this);

        // Each box sets the other to the opposite state, so the two act as a pair of opposite
        // options; the choice is stored in the shared setting and the slider range is recomputed.
        binding.randomOrderCheck.setOnCheckedChangeListener((v, checked) -> {
            binding.sequentialOrderCheck.setChecked(!checked);
            Objects.requireNonNull(viewModel.wordTestSetting.getValue()).setRandomOrder(checked);
            updateProgressRange(checked);
        });
        binding.sequentialOrderCheck.setOnCheckedChangeListener((v, checked) -> {
            binding.randomOrderCheck.setChecked(!checked);
            Objects.requireNonNull(viewModel.wordTestSetting.getValue()).setRandomOrder(!checked);
            updateProgressRange(!checked);
        });

        // The placeholder's retry action fetches the setting again.
        placeHolderView = Injection.createPlaceHolderView(mActivity, v -> viewModel.fetchSetting());
        binding.layoutPlaceHolder.addView(placeHolderView.getView());

        // Slider moves write straight into the shared setting, so the count that is saved and used
        // by startTimer is the last slider value.
        binding.questionCountBar.setOnProgressChangedListener(value -> {
            Objects.requireNonNull(viewModel.wordTestSetting.getValue()).setQuestionCount(value);
        });

        // Both countdown texts get a bottom margin equal to toolbar plus status bar height, e.g. a
        // 144 px toolbar and a 72 px status bar give 216 px.
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.height_toolbar);
        int statusBarHeight = SystemBarHelper.getStatusBarHeight((Context) mActivity);
        int systemBarHeight = toolbarHeight + statusBarHeight;

        ConstraintLayout.MarginLayoutParams numLayoutParams = (ConstraintLayout.LayoutParams) binding.tvCountdownNum.getLayoutParams();
        numLayoutParams.bottomMargin = systemBarHeight;
        binding.tvCountdownNum.setLayoutParams(numLayoutParams);

        ConstraintLayout.MarginLayoutParams numDesLayoutParams = (ConstraintLayout.LayoutParams) binding.tvCountdownDes.getLayoutParams();
        numDesLayoutParams.bottomMargin = systemBarHeight;
        binding.tvCountdownDes.setLayoutParams(numDesLayoutParams);
    }

    /**
     * The slider is capped at 60 and at maxCount for random order or minCount for sequential
     * order. With maxCount 100, minCount 20 and a saved count of 30, random gives max 60 and start
     * 30, while sequential gives max 20 and start 20. The clamped start is not written back to the
     * setting here.
     */
    private void updateProgressRange(boolean randomOrder) {
        int questionCountMax = Math.min(randomOrder ? testSetting.getMaxCount() : testSetting.getMinCount(), 60);
        binding.questionCountBar.setMax(questionCountMax);
        int temp = Math.min(testSetting.getQuestionCount(), questionCountMax);
        binding.questionCountBar.setFirstNum(temp);
    }

    /**
     * Once the test has started, back asks for confirmation instead of closing at once.
     */
    public void onBackPressed() {
        if (testStarted) {
            showQuitDialog();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Two-column grid of test types; this adapter sets no click handler of its own.
     */
    private void setupTypeList(List<WordTestType> wordTestTypes) {
        CommonRecyclerAdapter<WordTestType> adapter = new CommonRecyclerAdapter<WordTestType>(wordTestTypes) {
            @Override
            public BaseViewHolder<WordTestType> createItemViewHolder(int viewType) {
                return new WordTestTypeVH();
            }
        };
        binding.rvTestType.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvTestType.setAdapter(adapter);
    }

    private void setupTimeList(List<WordTestTime> times) {
        CommonRecyclerAdapter<WordTestTime> adapter = new CommonRecyclerAdapter<WordTestTime>(times) {
            @Override
            public BaseViewHolder<WordTestTime> createItemViewHolder(int viewType) {
                return new WordTestTimeVH();
            }
        };
        // A tap marks only the tapped item as selected and clears every other flag in the shared
        // list, so after any tap exactly one time is selected; the whole list is redrawn so every
        // background is refreshed.
        adapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < times.size(); i++) {
                times.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        });


        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        binding.rvTestTime.setLayoutManager(flexboxLayoutManager);
        binding.rvTestTime.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        ModuleWordbookFragmentTestBinding binding = this.binding;
        if (binding.tvStartTest == view) {
            // Only when the ViewModel accepts the setting are the settings hidden, the setting
            // saved under the user's uid and the countdown started; otherwise a toast asks the
            // user to pick a test type.
            boolean success = viewModel.checkTest();
            if (success) {
                rightTitleView.setVisibility(View.GONE);
                binding.layoutSetting.setVisibility(View.GONE);
                binding.layoutCountdown.setVisibility(View.VISIBLE);
                WordBookSp.getInstance().setTestSetting(viewModel.wordTestSetting.getValue(), mUserService.getUid());
                startCountdown();
            } else {
                ToastUtils.show(R.string.module_wordbook_please_choose_test_type);
            }
            // The click is tracked whether or not the test started.
            TrackHelper.getInstance().trackPageClick("词汇测试设置页", null, "按钮", "立即测试", null);
        } else if (binding.imgTestBack == view) {
            showQuitDialog();
            TrackHelper.getInstance().trackPageClick("词汇测试页", null, "按钮", "返回", null);
        } else if (rightTitleView == view) {
            WordBookRouter.openTestRecord();
        } else if (leftIconView == view) {
            mActivity.finish();
            TrackHelper.getInstance().trackPageClick("词汇测试设置页", null, "按钮", "返回", null);
        }
    }

    /**
     * Choosing finish ends the test at once and reports the elapsed time; the continue button has
     * no action attached here.
     */
    private void showQuitDialog() {
        MainDialog.Builder builder = new MainDialog.Builder(mActivity);
        builder.setShowButtons(true);
        builder.setContentResId(R.string.module_wordbook_quit_test_tip);
        builder.setLeftButton(R.string.module_wordbook_finish_test, v -> finishTest());
        builder.setRightButton(R.string.module_wordbook_continue_test, null);
        builder.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view exists, so mUserService is ready by the time onClick can
        // fire.
        Router.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the activity's ViewModelStore returns the same WordTestViewModel to any other
        // caller using that store, and it survives recreation of this view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance());
        viewModel = viewModelProvider.get(WordTestViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    // SHOW_CONTENT arrives both for the setting and for test data, and testStarted
                    // tells them apart. In the test phase it reveals the question layouts, starts
                    // the timer, recolours the status bar and hides the toolbar.
                    if (testStarted) {
                        binding.layoutQuestion.setVisibility(View.VISIBLE);
                        binding.layoutTestTop.setVisibility(View.VISIBLE);
                        binding.layoutTestBottom.setVisibility(View.VISIBLE);
                        startTimer();
                        SystemBarHelper.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.module_wordbook_common_bg), 0f);
                        hideToolbar();
                    } else {
                        binding.layoutSetting.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });

        viewModel.wordTestSetting.observe(getViewLifecycleOwner(), testSetting -> {
            // Stored first because setting the boxes below fires their listeners, which call
            // updateProgressRange and read this field.
            this.testSetting = testSetting;
            // With a minCount below 5, sequential order is hidden and random order forced; this
            // runs before the boxes are set, so they reflect the forced value.
            if (testSetting.getMinCount() < 5) {
                binding.sequentialOrderCheck.setVisibility(View.INVISIBLE);
                testSetting.setRandomOrder(true);
            }
            binding.randomOrderCheck.setChecked(testSetting.isRandomOrder());
            binding.sequentialOrderCheck.setChecked(!testSetting.isRandomOrder());
            updateProgressRange(testSetting.isRandomOrder());

            // Both lists get a new adapter each time a setting value arrives.
            setupTypeList(testSetting.getTypes());
            setupTimeList(testSetting.getTimes());
        });

        viewModel.currentQuestion.observe(getViewLifecycleOwner(), this::showQuestion);

        // The emitted value is not inspected; any emission ends the test.
        viewModel.complete.observe(getViewLifecycleOwner(), isComplete -> {
            finishTest();
        });

        // Starts loading the setting; the placeholder and setting layout then follow loadingState.
        viewModel.fetchSetting();

        TrackHelper.getInstance().trackPageBrowse("词汇测试设置页", null, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }

    /**
     * Picks a child fragment by question class; for a null or unrecognised question it asks the
     * ViewModel for the next one, so such questions are skipped. The replace into layoutQuestion
     * uses slide animations and adds no back stack entry.
     */
    private void showQuestion(BaseQuestion question) {
        BaseQuestionFragment fragment = null;
        if (question instanceof PickOptionQuestion) {
            fragment = new TestPickQuestionFragment();
        } else if (question instanceof SpellQuestion) {
            fragment = new TestSpellQuestionFragment();
        } else if (question instanceof FillBlankQuestion) {
            fragment = new TestFillQuestionFragment();
        }
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left, R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left);
            transaction.replace(R.id.layoutQuestion, fragment);
            transaction.commit();
        } else {
            viewModel.nextQuestion();
        }
    }

    private void startCountdown() {
        int countdownDuration = 3;

        // Test data is requested before the countdown so it can load during the ticks.
        viewModel.fetchTestData();

        // Counts down from 3 before the test begins
        Disposable disposable = Flowable.intervalRange(0L, 5L, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    // intervalRange emits 0 to 4, one per second starting at once, so the text
                    // shows 3, 2 and 1. At tick 3 the number is hidden and the description shown.
                    // Tick 4 only writes -1 into the hidden view, and completion after about four
                    // seconds calls startTest.
                    binding.tvCountdownNum.setText(String.valueOf(countdownDuration - aLong));
                    if (aLong >= countdownDuration) {
                        binding.tvCountdownNum.setVisibility(View.GONE);
                        binding.tvCountdownDes.setVisibility(View.VISIBLE);
                    }
                })
                .doOnComplete(() -> startTest())
                .subscribe();
        disposables.add(disposable);
    }

    private void startTest() {
        testStarted = true;
        binding.layoutSetting.setVisibility(View.GONE);
        binding.layoutCountdown.setVisibility(View.GONE);
        // Control passes to the ViewModel, which may still be loading the data requested in
        // startCountdown; the question UI appears when loadingState reaches SHOW_CONTENT.
        viewModel.waitFetchQuestionOrStart();
        startTime = System.currentTimeMillis();

        TrackHelper.getInstance().trackPageBrowse("词汇测试页", null, null, null);
    }

    private void finishTest() {
        // Whole seconds since startTest, truncated; the value is reported to the ViewModel and
        // passed into the completion data.
        int usedTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        viewModel.reportTestTime(usedTime);


        // The activity is finished before the completion screen is opened.
        mActivity.finish();
        WordBookRouter.openWordTestComplete(viewModel.createCompleteData(usedTime));
    }

    @SuppressLint("SetTextI18n")
    private void startTimer() {
        List<WordTestTime> wordTestTimes = Objects.requireNonNull(viewModel.wordTestSetting.getValue()).getTimes();
        // Total time limit is the per-question time multiplied by the question count
        int countdownDuration = 0;
        // Only the first selected time counts; if none is selected or its value is 0, the duration
        // stays 0 and no timer is shown.
        for (WordTestTime wordTestTime : wordTestTimes) {
            if (wordTestTime.isSelected()) {
                countdownDuration = wordTestTime.getValue() * testSetting.getQuestionCount();
                break;
            }
        }
        if (countdownDuration > 0) {
            binding.layoutTimer.setVisibility(View.VISIBLE);
            int finalCountdownDuration = countdownDuration;
            // With 10 s per question and 20 questions the duration is 200, and ticks 0 to 200
            // arrive once per second. The text starts at 3:20 at 0% and ends at 0:00 at 100%,
            // after which completion calls finishTest.
            Disposable disposable = Flowable.intervalRange(0L, countdownDuration + 1, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        int timeSpan = (int) (finalCountdownDuration - aLong);
                        int minutes = timeSpan / 60;
                        int seconds = timeSpan % 60;
                        // Minutes are unpadded and seconds padded to two digits, so 65 s shows as
                        // 1:05.
                        binding.tvRemainTime.setText(minutes + ":" + (seconds >= 10 ? seconds : "0" + seconds));
                        int progress = (int) (aLong * 100 / finalCountdownDuration);
                        binding.pbTestTime.setProgress(progress);
                    })
                    .doOnComplete(() -> {
                        finishTest();
                    })
                    .subscribe();

            disposables.add(disposable);
        }
    }
}
