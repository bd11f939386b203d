/*
 * Shows a word book's learning plan and lets the user pick a daily word count from a vertical
 * snapping list, then confirm it. All data comes from the activity-scoped LearnPlanViewModel: its
 * loading state toggles the content, the placeholder and a wait dialog, learnPlan fills the
 * progress bar, and dailyTaskList rebuilds the list padded with two blank rows at each end. When
 * scrolling comes to rest, the snapped row is selected and its padded index is stored as the view
 * model's current index, which both the row styling and the confirm button read. A successful
 * change, or a BookChangeEvent that reports a change, closes the activity.
 */
package com.fz.module.wordbook.plan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.event.BookChangeEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentLearnPlanBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearnPlanFragment extends ToolbarFragment implements View.OnClickListener {
    private ModuleWordbookFragmentLearnPlanBinding binding;
    private PlaceHolderView placeHolderView;
    private LearnPlanViewModel viewModel;
    private WaitDialog waitDialog;
    private CommonRecyclerAdapter<LearnPlanDailyTask> adapter;
    private final List<LearnPlanDailyTask> dailyTasks = new ArrayList<>();
    private LinearSnapHelper snapHelper;


    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_learn_plan;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_wordbook_learn_plan);
        binding = ModuleWordbookFragmentLearnPlanBinding.bind(rootView.findViewById(R.id.layoutRoot));

        binding.setClickHandler(LearnPlanFragment.this);
        // The placeholder's retry action reloads the plan from the view model.
        placeHolderView = Injection.createPlaceHolderView(activity, v -> {
            viewModel.fetchLearnPlan();
        });
        binding.layoutRoot.addView(placeHolderView.getView());

        // The snap helper settles a row at the centre of the list; when scrolling stops, the
        // snapped view's adapter position becomes the selection.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvDailyTask);
        binding.rvDailyTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(binding.rvDailyTask.getLayoutManager());
                    // findSnapView returns null when no rows are laid out, so no selection happens
                    // in that case.
                    if (view != null) {
                        int position = binding.rvDailyTask.getChildAdapterPosition(view);
                        selectDailyTask(position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        waitDialog = new WaitDialog(activity);
    }

    @Override
    public void onClick(View v) {
        if (binding.btnPlan == v) {
            WordBookRouter.openBookList(true);
            TrackHelper.getInstance().trackPageClick("词书计划调整", null, "按钮", "更换词书", null);
        } else if (binding.btnChoose == v) {
            // getCurrent is an index into the padded list, so it picks the same entry the user
            // snapped to.
            viewModel.changeDailyCount(dailyTasks.get(viewModel.getCurrent()).getDailyCount());
            TrackHelper.getInstance().trackPageClick("词书计划调整", null, "按钮", "确认学习计划", null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so a recreated view keeps the
        // one registration from onCreate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A changed book ends this screen; otherwise the plan is reloaded for the event's book id.
     */
    @Subscribe
    public void onEvent(BookChangeEvent event) {
        if (event.isChanged()) {
            activity.finish();
        } else {
            viewModel.setBookId(event.getBookId());
            viewModel.fetchLearnPlan();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the activity's store, so this is the instance the activity gave the book id
        // to.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),ViewModelFactory.getInstance()).get(LearnPlanViewModel.class);
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case LOADING:
                    binding.scrollContent.setVisibility(View.GONE);
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    binding.scrollContent.setVisibility(View.GONE);
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    binding.scrollContent.setVisibility(View.VISIBLE);
                    placeHolderView.hide();
                    break;
                // The modal states only show or hide the wait dialog and leave the content's
                // visibility as it is.
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
            }
        });

        // One 8dp rounded rectangle in c7 serves as both the loading and the error placeholder for
        // images loaded through the binding.
        Drawable drawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(activity, R.color.c7))
                .setCornersRadius(FZUtils.dpToPx(activity, 8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(drawable);
        options.setErrorPlaceholder(drawable);
        options.setRoundRadius(FZUtils.dpToPx(activity, 8));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        binding.setLoaderOptions(options);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Progress is learned words over total words, e.g. 120 of 3000 fills 4% of the bar.
        viewModel.learnPlan.observe(getViewLifecycleOwner(), plan -> {
            binding.progressBar.setMax(plan.getLearnTotal());
            binding.progressBar.setProgress(plan.getLearnCount());
            TrackHelper.getInstance().trackPageBrowse("词书计划调整", null, plan.getTitle(), null);
        });
        viewModel.isChangeSuccess.observe(getViewLifecycleOwner(), isChangeSuccess -> {
            // A confirmed change closes the screen.
            if (isChangeSuccess) {
                activity.finish();
            }
        });
        viewModel.dailyTaskList.observe(getViewLifecycleOwner(), this::showDailyTasks);
        // Runs on each view creation, so a recreated view reloads the plan.
        viewModel.fetchLearnPlan();
    }

    /**
     * Updates the date label and the view model's current entry and index, then rebinds every row,
     * since each row's size and colour depend on its distance from the current index.
     */
    private void selectDailyTask(int current) {
        binding.tvDailyTask.setText(dailyTasks.get(current).getFinishDate());
        viewModel.currentDailyTask.setValue(dailyTasks.get(current));
        viewModel.setCurrent(current);
        adapter.notifyDataSetChanged();
    }

    private void showDailyTasks(List<LearnPlanDailyTask> dailyTasks) {
        // Two empty items at each end let the first and last tasks reach the middle slot
        this.dailyTasks.clear();
        this.dailyTasks.add(new LearnPlanDailyTask());
        this.dailyTasks.add(new LearnPlanDailyTask());
        this.dailyTasks.addAll(dailyTasks);
        this.dailyTasks.add(new LearnPlanDailyTask());
        this.dailyTasks.add(new LearnPlanDailyTask());
        // A fresh adapter is built for each list, and each row holder reads the current index from
        // the view model.
        adapter = new CommonRecyclerAdapter<LearnPlanDailyTask>(this.dailyTasks) {

            @Override
            public BaseViewHolder<LearnPlanDailyTask> createItemViewHolder(int viewType) {
                return new LearnPlanVH(viewModel);
            }
        };
        binding.rvDailyTask.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvDailyTask.setAdapter(adapter);
        // getCurrent indexes the padded list, so index 2 is the first real task.
        LearnPlanDailyTask current = this.dailyTasks.get(viewModel.getCurrent());
        viewModel.currentDailyTask.setValue(current);
        // With 50dp rows, scrolling by (current - 2) rows moves the current row to where index 2
        // sits at scroll 0; e.g. a current index of 5 scrolls 150dp. The scroll runs 500 ms later,
        // after the new adapter has been set.
        binding.rvDailyTask.postDelayed(() -> {
            binding.rvDailyTask.smoothScrollBy(0, FZUtils.dpToPx(activity, 50) * (viewModel.getCurrent() - 2));
        }, 500);
    }
}
