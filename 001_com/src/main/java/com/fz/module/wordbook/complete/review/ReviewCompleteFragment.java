package com.fz.module.wordbook.complete.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.complete.CompleteVocabulary;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewCompleteBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Shows the review-complete screen: a banner, the number of words learned and a list of the
 * reviewed words. The fragment shares the activity's ReviewCompleteViewModel and observes its
 * loading state, word list and statistics. It calls fetchData once its view exists, and the
 * placeholder's callback calls it again. Tapping start-learning routes to new-word learning with
 * the book data from the view model and the counts from the latest statistics, then closes the
 * activity.
 */
public class ReviewCompleteFragment extends BaseFragment implements View.OnClickListener{

    private ModuleWordbookFragmentReviewCompleteBinding binding;
    private ReviewCompleteViewModel viewModel;
    /**
     * Loading/error overlay added on top of layoutContainer; its callback re-fetches the report.
     */
    private PlaceHolderView placeHolderView;
    private CommonRecyclerAdapter<CompleteVocabulary> adapter;
    /**
     * Latest statistics from reviewCompleteData; null until the first successful fetch, and
     * onClick reads it for the start-learning counts.
     */
    private ReviewCompleteData reviewData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleWordbookFragmentReviewCompleteBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        ViewGroup.LayoutParams lp = binding.viewStatusBar.getLayoutParams();
        // Sizes the spacer to the status bar height so content starts below the bar the activity
        // made immersive.
        lp.height = SystemBarHelper.getStatusBarHeight(mActivity);
        binding.viewStatusBar.setLayoutParams(lp);

        ViewGroup.LayoutParams lpBanner = binding.imgBanner.getLayoutParams();
        // Keeps the banner at a 375:234 width-to-height ratio; a 1080 px wide screen gives 1080 *
        // 234 / 375 = 673 px after integer division.
        lpBanner.height = FZUtils.getScreenWidth(mActivity) * 234 / 375;
        binding.imgBanner.setLayoutParams(lpBanner);

        initRecyclerView();

        // viewModel is assigned only in onViewCreated, but this lambda runs only when the
        // placeholder invokes it, after the view exists.
        placeHolderView = Injection.createPlaceHolderView(mActivity, view-> {
            viewModel.fetchData();
        });

        binding.layoutContainer.addView(placeHolderView.getView());
        // The placeholder was added last and sits above the layout, so the back button is brought
        // forward to stay tappable during loading or error.
        binding.imgBack.bringToFront();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        // Every row uses ReviewCompleteVH whatever the viewType.
        adapter = new CommonRecyclerAdapter<CompleteVocabulary>() {
            @Override
            public BaseViewHolder<CompleteVocabulary> createItemViewHolder(int viewType) {
                return new ReviewCompleteVH();
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same instance the activity filled with book id, title and group count, because both use
        // the activity's ViewModelStore.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewCompleteViewModel.class);
        binding.setViewModel(viewModel);
        // Lets the data-binding layout observe the view model's LiveData.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case SHOW_CONTENT:
                    // Only SHOW_CONTENT reveals layoutContent; LOADING and ERROR change just the
                    // placeholder.
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    placeHolderView.hide();
                    break;
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
            }
        });
        viewModel.dataList.observe(getViewLifecycleOwner(), data-> {
            adapter.setItems(data);
        });
        viewModel.reviewCompleteData.observe(getViewLifecycleOwner(), data-> {
            reviewData = data;
            SpannableString spannableString = new SpannableString(
                    getString(R.string.module_wordbook_learn_count_complete_task, data.getLearnCount()));
            // Colours characters starting at index 3 for as many characters as the count has
            // digits; a count of 25 gives a span over indices 3 and 4 (end 5, exclusive).
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9A429")), 3, String.valueOf(data.getLearnCount()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCompleteTask.setText(spannableString);
        });
        // Runs after all observers are registered, so the states and results it posts reach them.
        viewModel.fetchData();
        TrackHelper.getInstance().trackPageBrowse("词书复习完成页", null , null, null);
    }

    @Override
    public void onClick(View v) {
        if (binding.imgBack == v) {
            // 返回
            mActivity.finish();
            TrackHelper.getInstance().trackPageClick("词书复习完成页"
                    , null, "按钮", "返回", null);
        } else if (binding.tvStartLearn == v) {
            // 立即学习
            final String bookId = viewModel.getBookId();
            final String bookTitle = viewModel.getBookTitle();
            // continueCount is the review count plus the learn count from the last statistics,
            // e.g. 20 + 10 = 30; both go to openNewWordLearn along with the group count.
            final int reviewCount = reviewData.getReviewCount();
            final int continueCount = reviewCount + reviewData.getLearnCount();
            WordBookRouter.openNewWordLearn(bookId, bookTitle, reviewCount, continueCount, false, viewModel.getLearnGroupCount());
            // Finishing here removes this screen, so going back from the learning screen does not
            // return to it.
            mActivity.finish();
            TrackHelper.getInstance().trackPageClick("词书复习完成页"
                    , null, "按钮", "立即学习", null);
        }
    }
}
