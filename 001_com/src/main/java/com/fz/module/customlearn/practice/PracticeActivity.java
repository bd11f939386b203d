/*
 * Screen that runs one practice or review session. Its Intent arguments are injected first. It
 * then builds the player, dubbing service, grade engine and sound helper, hands them and the
 * arguments to PracticeViewModel, and starts fetchData. From then on the activity only reacts to
 * view model LiveData: it swaps question or completion fragments into layoutPractice, toggles the
 * placeholder, tabs and wait dialog, and shows the review progress title. All native resources and
 * pending timers are released in onDestroy.
 */
package com.fz.module.customlearn.practice;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnDependence;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.data.source.local.CustomLearnSp;
import com.fz.module.customlearn.databinding.ModuleCustomlearnActivityPracitceBinding;
import com.fz.module.customlearn.practice.complete.PracticeCompleteFragment;
import com.fz.module.customlearn.practice.question.BaseQuestion;
import com.fz.module.customlearn.practice.question.BaseQuestionFragment;
import com.fz.module.customlearn.practice.question.QuestionFragmentProvider;
import com.fz.module.customlearn.reviewComplete.ReviewCompleteFragment;
import com.fz.module.customlearn.utils.SoundHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hjq.toast.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/customLearn/practice")
public class PracticeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PracticeActivity.class.getSimpleName();
    /**
     * Resolved by route path during injection. It supplies the grade engine handed to the view
     * model in onCreate.
     */
    @Autowired(name = "/dependenceCustomLearn/customLearn")
    CustomLearnDependence mCustomLearnDependence;
    @Autowired
    String routeId;
    @Autowired
    String videoId;
    @Autowired
    boolean isReview;
    /**
     * Index as received from the caller. onCreate passes reviewIndex + 1 to the view model. For
     * example, an extra of 2 with reviewCount 5 hands over 3 against a total of 5.
     */
    @Autowired
    int reviewIndex;
    @Autowired
    int reviewCount;
    @Autowired
    boolean isDirectReview;
    PracticeViewModel viewModel;
    private ModuleCustomlearnActivityPracitceBinding binding;
    private PlaceHolderView placeHolderView;
    private SimpleExoPlayer player;
    private DubService dubService;
    private GradeEngine gradeEngine;
    private WaitDialog waitDialog;
    private SoundHelper soundHelper;
    private QuestionFragmentProvider questionFragmentProvider;
    /**
     * Pending one-second delay before the review-complete page appears. It is kept so that a
     * repeated completion event can dispose the old delay before scheduling a new one.
     */
    private Disposable masterWordDisposable;
    private TrackService trackService;

    /**
     * 练习完成
     */
    private void showPracticeComplete() {
        // Replaces the current question fragment with the practice-complete fragment, using the
        // same slide animations as question changes.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left,
                      R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left);
        transaction.replace(R.id.layoutPractice,
                           new PracticeCompleteFragment());
        transaction.commit();
        // INVISIBLE hides the label but keeps its space, so the rest of the tab row does not
        // shift.
        binding.tvTabFirst.setVisibility(View.INVISIBLE);
    }

    /**
     * 复习完成
     */
    private void showReviewComplete() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left,
                      R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left);
        transaction.replace(R.id.layoutPractice,
                           new ReviewCompleteFragment(false));
        transaction.commit();
    }

    @SuppressLint("DefaultLocale")
    private void updateReviewProgressTitle() {
        // Reads the current index from the view model on every call, so the title follows
        // progress. The total stays at the reviewCount from the launch Intent.
        binding.tvTitle.setText(String.format("今日复习%d/%d", viewModel.getReviewIndex(), reviewCount));
    }

    private void trackPageBrowse() {
        // Sent once per onCreate as a page-browse event for the practice page.
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "浏览");
        properties.put("page", "练习模式");
        properties.put("page_status", "");
        properties.put("page_title", "练习模式");
        trackService.track("app_page_browse", properties);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgBack) {
            finish();
        }
        else if (v == binding.tvTabFirst || v == binding.tabDivider) {
            // do nothing
        }
        else if (v == binding.tvTabChallenge) {
            // Mode changes are accepted only while content is shown. Taps during loading, empty or
            // error states are ignored.
            if (viewModel.loadingState.getValue() == LoadingState.SHOW_CONTENT) {
                viewModel.changeMode(PracticeMode.NORMAL);
            }
        }
        else if (v == binding.tvTabAdvanced) {
            if (viewModel.loadingState.getValue() == LoadingState.SHOW_CONTENT) {
                viewModel.changeMode(PracticeMode.ADVANCED);
            }
        }
        else if (v == binding.tvTabNormal) {
            if (viewModel.loadingState.getValue() == LoadingState.SHOW_CONTENT) {
                viewModel.changeMode(PracticeMode.CHALLENGE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnActivityPracitceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Must run before any use of the injected fields: routeId, videoId, the review flags and
        // mCustomLearnDependence are all read further down in this method.
        Router.getInstance().inject(this);
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        SystemBarHelper.immersiveStatusBar(this, 1f);
        SystemBarHelper.tintStatusBar(this, 0, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // With the immersive status bar, content draws underneath it. The title is pushed down by
        // the status bar height so it is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);
            binding.tvTitle.setLayoutParams(layoutParams);
        }

        // The retry action re-runs fetchData. The lambda reads viewModel only when tapped, by
        // which time the view model has been assigned below.
        placeHolderView = Injection.createPlaceHolderView(this,
                v -> viewModel.fetchData());
        binding.layoutTitle.addView(placeHolderView.getView());
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                      ViewGroup.LayoutParams.MATCH_PARENT);
        // The placeholder fills the title layout but starts 150dp from its top edge.
        layoutParams.setMargins(0, FZUtils.dpToPx(this, 150), 0, 0);
        placeHolderView.getView().setLayoutParams(layoutParams);


        player = new SimpleExoPlayer.Builder(this).build();
        questionFragmentProvider = new QuestionFragmentProvider(
                new QuestionFragmentProvider.CommonFactory());
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance())
                .get(PracticeViewModel.class);

        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        gradeEngine = mCustomLearnDependence.getGradeEngine();
        soundHelper = new SoundHelper(this);

        // Every collaborator and launch argument is handed to the view model before fetchData, so
        // the request starts with them already in place.
        viewModel.setDubService(dubService);
        viewModel.setPlayer(player);
        viewModel.setGradeEngine(gradeEngine);
        viewModel.setRouteId(routeId);
        viewModel.setVideoId(videoId);
        viewModel.setSoundHelper(soundHelper);
        viewModel.setReview(isReview);
        viewModel.setIsDirectReview(isDirectReview);
        // The view model receives the caller's index plus one, as the progress title expects.
        viewModel.setReviewIndex(reviewIndex + 1);
        viewModel.setReviewCount(reviewCount);
        viewModel.fetchData();

        waitDialog = new WaitDialog(this);

        FZLogger.debug(FZLogger.tag(TAG), "开始练习>> routeId="+routeId+
                "videoId=" + videoId);

        // Setting the lifecycle owner lets expressions in the bound layout observe the view
        // model's LiveData.
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // tab标签
        if (isDirectReview) {
            updateReviewProgressTitle();
            binding.layoutPractice.setVisibility(View.GONE);
        }
        else {
            viewModel.practiceMode.observe(this, practiceMode -> {
                binding.tvTabChallenge.setTypeface(Typeface.defaultFromStyle(
                        practiceMode == PracticeMode.NORMAL ? Typeface.NORMAL
                                : Typeface.BOLD));
                binding.tvTabAdvanced.setTypeface(Typeface.defaultFromStyle(
                        practiceMode == PracticeMode.ADVANCED ? Typeface.NORMAL
                                : Typeface.BOLD));
                binding.tvTabNormal.setTypeface(Typeface.defaultFromStyle(
                        practiceMode == PracticeMode.CHALLENGE ? Typeface.NORMAL
                                : Typeface.BOLD));
            });
        }

        // The tab row is visible only in SHOW_CONTENT. The two modal states only show or dismiss
        // the wait dialog and leave the placeholder and tabs as they were.
        viewModel.loadingState.observe(this, loadingState -> {
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    binding.layoutTabs.setVisibility(View.GONE);
                    break;
                case EMPTY:
                    placeHolderView.showEmpty();
                    binding.layoutTabs.setVisibility(View.GONE);
                    break;
                case ERROR:
                    placeHolderView.showError();
                    binding.layoutTabs.setVisibility(View.GONE);
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.layoutTabs.setVisibility(View.VISIBLE);
                    break;
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
            }
        });

        // Every new question value replaces the fragment in layoutPractice.
        viewModel.currentQuestion.observe(this, this::showQuestion);
        viewModel.complete.observe(this, complete -> {
            if (complete) {
                showPracticeComplete();
            }
        });
        // Only reacts when the screen was opened for direct review. It hides the practice area,
        // waits one second, then shows the review-complete fragment.
        viewModel.directReviewComplete.observe(this, complete -> {
            if (complete && isDirectReview) {
                binding.layoutPractice.setVisibility(View.GONE);
                // CompositeDisposable.remove also disposes the old timer. This way a repeated
                // completion event cannot open the completion page twice.
                if (masterWordDisposable != null) {
                    disposables.remove(masterWordDisposable);
                }
                // The timer emits once after one second and then completes. The fragment change
                // runs in doOnComplete on the main thread, as a fragment transaction requires.
                masterWordDisposable = Flowable.timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(DataInjection
                                  .provideSchedulerProvider()
                                  .computation())
                        .observeOn(DataInjection
                                  .provideSchedulerProvider()
                                  .mainThread())
                        .doOnComplete(() -> showReviewComplete())
                        .subscribe();
                disposables.add(masterWordDisposable);
            }
        });

        // After a word is marked as mastered, a toast shows that question's answer. The session
        // then moves on after one second.
        viewModel.isMasterWordSuccess.observe(this, succeed -> {
            if (succeed) {
                // Looks up the question at the view model's current index, which is the one whose
                // word was just mastered.
                BaseQuestion question = viewModel.getCurrentQuestionList().get(viewModel.getCurrentIndex());
                ToastUtils.show(getString(R.string.module_customlearn_master_success,
                        question.getAnswer()));
                Single.timer(1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(DataInjection
                                .provideSchedulerProvider()
                                .computation())
                        .observeOn(DataInjection
                                .provideSchedulerProvider()
                                .mainThread())
                        .subscribe(new SingleObserver<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Added to the activity's composite, so destroying the activity
                                // cancels a pending advance.
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                advanceToNextQuestion((Long) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 出错也不能影响练习进行
                                viewModel.nextQuestion();
                            }

                            void advanceToNextQuestion(Long aLong) {
                                viewModel.nextQuestion();
                            }
                        });
            }
        });

        // Seeds the view model with the saved preference for the mastery tip.
        viewModel.isShowMasterTip.setValue(CustomLearnSp.getInstance().isMasterTipShown());

        // This LiveData carries a Boolean signal rather than the index. On true in direct review,
        // the title is rebuilt from the view model's current index.
        viewModel.reviewIndex.observe(this, success -> {
            if (success && isDirectReview) {
                updateReviewProgressTitle();
            }
        });

        trackPageBrowse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dubbing service, grade engine, player and sound helper created or obtained
        // in onCreate.
        dubService.release();
        gradeEngine.destroy();
        player.release();
        waitDialog.dismiss();
        soundHelper.release();
        // Cancels any one-second timer still pending, so no fragment change or nextQuestion runs
        // after destruction.
        disposables.dispose();
    }

    /**
     * Holds the timer subscriptions started from the observers above.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    private void showQuestion(BaseQuestion question) {
        // Stops and resets the shared player before the fragment swap, so audio from the previous
        // question does not carry into the next one.
        viewModel.getPlayer().stop(true);

        // The provider picks the fragment type for the given question, and the result replaces
        // whatever occupies layoutPractice.
        BaseQuestionFragment fragment = questionFragmentProvider.createFragment(question);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left,
                      R.anim.module_customlearn_slide_in_right,
                      R.anim.module_customlearn_slide_out_left);
        transaction.replace(R.id.layoutPractice,
                           fragment);
        transaction.commit();
    }
}
