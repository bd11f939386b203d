/*
 * Bottom sheet for adjusting a word book plan's daily learning count, built from the book_id,
 * plan_id and show_one_more arguments that newInstance sets. It gets a view model keyed by book
 * and plan and observes its LiveData to drive the progress bar, the daily-task picker, the wait
 * dialog and the result of deleting the plan. The picker is a RecyclerView with a
 * LinearSnapHelper. When scrolling stops, the snapped item becomes the view model's current index.
 * When the view is destroyed, a pending change is submitted through changeDailyCount. The fragment
 * registers on EventBus in onCreate and unregisters in onDestroyView, and a BookChangeEvent either
 * closes the sheet or reloads the plan for another book.
 */
package refactor.business.plan;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.event.BookChangeEvent;
import com.fz.module.wordbook.home.HomeData;
import com.fz.module.wordbook.plan.LearnPlanDailyTask;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentWordPlanBottomSheetBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.plan.vh.LearnPlanVH;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class WordPlanBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view access in this class goes through it, so it must not be used
     * before that call.
     */
    private FragmentWordPlanBottomSheetBinding binding;

    private String bookId;

    private String planId;

    private WordPlanBottomSheetViewModel viewModel;

    private CommonRecyclerAdapter<LearnPlanDailyTask> taskAdapter;

    private WaitDialog waitDialog;

    /**
     * Adapter backing list: two padding tasks, then the server tasks, then two more padding tasks.
     * The view model's current index refers to positions in this padded list.
     */
    private final List<LearnPlanDailyTask> dailyTasks = new ArrayList<>();

    /**
     * Comes from the arguments and decides whether startButton is shown in setupViews.
     */
    private boolean showOneMore;

    /**
     * Used by the scroll listener to find the child that the snap settled on.
     */
    private LinearSnapHelper snapHelper;

    /**
     * Dispatches by comparing v with the binding's buttons by identity; a click from any other
     * view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (binding.learnButton == v) {
            WordBookRouter.openBookList(true);
            trackElementClick("更换词书");
        } else if (binding.closeButton == v) {
            // homeData may still be unset while loading; in that case the click is ignored.
            HomeData data = viewModel.homeData.getValue();
            if (data != null) {
                WordBookRouter.openWordSetting(bookId, data.getWordTestTypes());
            }
        } else if (binding.reviewButton == v) {
            viewModel.deletePlan();
            trackElementClick("删除计划");
        } else if (binding.startButton == v) {
            trackElementClick("再来一组");
            MainDialog.Builder builder = new MainDialog.Builder(requireContext());
            builder.setContentResId(R.string.word_home_one_more_warn);
            builder.setShowButtons(true);
            builder.setLeftButton(R.string.word_timer_cancel, null);
            // The confirm action passes dayNum + dayPlanNum as a count, e.g. 20 + 10 = 30. The
            // sheet is dismissed even when homeData is unset and nothing was opened.
            builder.setRightButton(R.string.word_timer_start, v1 -> {
                HomeData data = viewModel.homeData.getValue();
                if (data != null) {
                    WordBookRouter.openNewWordLearn(bookId, data.getTitle(), data.getLearnNewNum(),
                            data.getDayNum() + data.getDayPlanNum(), true, data.getGroupNum());
                }
                dismiss();
            });
            MainDialog mainDialog = builder.build();
            mainDialog.show();
        }
    }

    /**
     * Sends one sensor click event; only elements_content varies between the callers, and planId
     * may be null.
     */
    private void trackElementClick(String element) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "计划");
        map.put("page_module", "今日计划");
        map.put("elements_type", "单词学习量编辑");
        map.put("elements_content", element);
        map.put("elements_relational_content", planId);
        FZSensorsTrack.track("app_page_click", map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZLogger.log("WordPlanBottomSheetFragment", "onCreate");
        EventBus.getDefault().register(this);
        // Arguments are expected to come from newInstance; without them getArguments returns null
        // and these reads throw.
        bookId = getArguments().getString("book_id");
        planId = getArguments().getString("plan_id");
        showOneMore = getArguments().getBoolean("show_one_more");
        // dismiss only requests the close, so the method still goes on and the browse event below
        // is tracked.
        if (TextUtils.isEmpty(bookId)) {
            FZToast.show(requireContext(), "bookId为空");
            dismiss();
        }
        trackPlanBrowse();
    }

    @Override
    public int getTheme() {
        return R.style.WordBottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordPlanBottomSheetBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Runs here so that waitDialog and the snap helper exist before onViewCreated attaches
        // observers that use them.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key is bookId and planId concatenated, so each book and plan pair gets its own view
        // model instance in this fragment's store.
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).
                get(bookId+planId, WordPlanBottomSheetViewModel.class);
        viewModel.setBookId(bookId);
        viewModel.setPlanId(planId);
        viewModel.planDelLiveData.observe(getViewLifecycleOwner(),response -> {
            // Any status other than 1 counts as failure and keeps the sheet open; on success the
            // plan tab is asked to refresh, then the sheet closes.
            if(response.status != 1){
                ToastUtils.show("计划删除失败:"+ response.msg);
            } else {
                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                ToastUtils.show("计划删除成功");
                WordPlanBottomSheetFragment.this.dismiss();
            }
        });
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            // Only the two modal states touch the wait dialog; every other state is ignored.
            switch (loadingState) {
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        Drawable drawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(requireContext(), R.color.color_EEEEEE))
                .setCornersRadius(FZUtils.dpToPx(requireContext(), 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(drawable);
        options.setErrorPlaceholder(drawable);
        options.setRoundRadius(FZUtils.dpToPx(requireContext(), 8));
        options.setTransformations(
                LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND
        );
        binding.setOptions(options);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.learnPlan.observe(getViewLifecycleOwner(), plan -> {
            // The max is set before the progress so that the progress is not clamped against the
            // previous max.
            binding.progressBar.setMax(plan.getLearnTotal());
            binding.progressBar.setProgress(plan.getLearnCount());
            TrackHelper.getInstance().trackPageBrowse("词书计划调整", null, plan.getTitle(), null);
        });
        viewModel.isChangeSuccess.observe(getViewLifecycleOwner(), success -> {
            if(success){
                WordPlanBottomSheetFragment.this.dismiss();
            }
        });
        // Every emitted list rebuilds the padded list and the adapter through setDailyTasks.
        viewModel.dailyTaskList.observe(getViewLifecycleOwner(), this::setDailyTasks);
        // Both fetches start after all observers are attached, so their results reach the progress
        // bar, the picker and the bound layout.
        viewModel.fetchLearnPlan();
        viewModel.fetchHomeData();
    }

    private void setupViews() {
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A task is selected only once the scroll has settled; intermediate scroll frames
                // change nothing.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(binding.recyclerView.getLayoutManager());
                    if(snapView != null) {
                        int pos = binding.recyclerView.getChildAdapterPosition(snapView);
                        selectTask(pos);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        waitDialog = new WaitDialog(requireContext());
        binding.startButton.setVisibility(showOneMore ? View.VISIBLE : View.GONE);
    }

    private void trackPlanBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "计划");
        map.put("page_module", "今日计划");
        map.put("elements_content", "每日学习量编辑");
        map.put("elements_relational_content", planId);
        FZSensorsTrack.track("app_page_browse", map);
    }

    /**
     * Called for every dailyTaskList emission; it replaces the adapter rather than updating the
     * old one.
     */
    private void setDailyTasks(List<LearnPlanDailyTask> list) {
        // two empty items on each side so that the first and last real items can be snapped to the center
        dailyTasks.clear();
        dailyTasks.add(new LearnPlanDailyTask());
        dailyTasks.add(new LearnPlanDailyTask());
        dailyTasks.addAll(list);
        dailyTasks.add(new LearnPlanDailyTask());
        dailyTasks.add(new LearnPlanDailyTask());

        taskAdapter = new CommonRecyclerAdapter<LearnPlanDailyTask>(dailyTasks) {
            @Override
            public BaseViewHolder<LearnPlanDailyTask> createItemViewHolder(int viewType) {
                return new LearnPlanVH(viewModel);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(taskAdapter);
        // getCurrent indexes the padded list, so index 2 is the first real task.
        viewModel.currentDailyTask.setValue(dailyTasks.get(viewModel.getCurrent()));
        // Waits 500 ms for the new adapter to lay out, then scrolls by 50dp in pixels × (current −
        // 1), e.g. current 4 gives 150dp. requireContext throws IllegalStateException once the
        // fragment has detached, which the catch absorbs.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.recyclerView.smoothScrollBy(0, FZUtils.dpToPx(requireContext(), 50)*(viewModel.getCurrent() -1));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * position is an adapter position in the padded list. The chosen task and its index both go to
     * the view model, then every row is rebound.
     */
    private void selectTask(int position) {
        viewModel.currentDailyTask.setValue(dailyTasks.get(position));
        viewModel.setCurrent(position);
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZLogger.log("WordPlanBottomSheetFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        // The count of the task at the current padded index is submitted whenever needSubmit is
        // true, on every destruction of the view.
        if (viewModel.needSubmit()) {
            viewModel.changeDailyCount(dailyTasks.get(viewModel.getCurrent()).getDailyCount());
            trackElementClick("齿轮设置");
        }
        super.onDestroyView();
        // Pairs with the register call in onCreate, so events stop once the view is gone even
        // though the fragment itself may live on.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FZLogger.log("WordPlanBottomSheetFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        FZLogger.log("WordPlanBottomSheetFragment", "onResume");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FZLogger.log("WordPlanBottomSheetFragment", "onDismiss");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A changed event closes the sheet with dismissAllowingStateLoss, which tolerates an event
     * arriving after the state was saved. Otherwise the sheet stays open and reloads the learn
     * plan for the event's book id; bookId in this fragment keeps its old value.
     */
    @Subscribe
    public void onEvent(BookChangeEvent event) {
        if (event.isChanged()) {
            dismissAllowingStateLoss();
        } else {
            viewModel.setBookId(event.getBookId());
            viewModel.fetchLearnPlan();
        }
    }

    /**
     * The only shown way to supply the arguments that onCreate reads.
     */
    public static WordPlanBottomSheetFragment newInstance(String bookId, String planId, boolean showOneMore) {
        Bundle arguments = new Bundle();
        arguments.putString("book_id", bookId);
        arguments.putString("plan_id", planId);
        arguments.putBoolean("show_one_more", showOneMore);
        WordPlanBottomSheetFragment fragment = new WordPlanBottomSheetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
