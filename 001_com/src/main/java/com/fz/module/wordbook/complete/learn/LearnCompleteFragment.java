/*
 * Shows the learning-completion report. It sizes the header images from the screen width, observes
 * three LiveData values of the shared LearnCompleteViewModel, and then asks it to fetch. The
 * loading state drives the placeholder and reveals the content. The summary data fills the styled
 * count texts and is kept for sharing, and the word list feeds the recycler adapter. Clicks either
 * finish the activity or open the share screen, and each click is followed by a tracking event.
 */
package com.fz.module.wordbook.complete.learn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentLearnCompleteBinding;
import com.fz.module.wordbook.share.CompleteShareData;
import com.fz.module.wordbook.utils.TrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LearnCompleteFragment extends BaseFragment implements View.OnClickListener {
    private ModuleWordbookFragmentLearnCompleteBinding binding;
    private LearnCompleteViewModel viewModel;
    private PlaceHolderView placeHolderView;
    private CommonRecyclerAdapter<CompleteVocabulary> adapter;
    /**
     * Last summary from the view model, set by the learnCompleteData observer; the share branch of
     * onClick reads it.
     */
    private LearnCompleteData learnData;

    private void initRecyclerView() {
        adapter = new CommonRecyclerAdapter<CompleteVocabulary>() {

            @Override
            public BaseViewHolder<CompleteVocabulary> createItemViewHolder(int viewType) {
                return new LearnCompleteVH();
            }
        };
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity. The back image and the finish button both just close
        // the activity and differ only in the tracked label. The share branch builds
        // CompleteShareData from the view model's book title and from learnData.
        if (binding.imageFirst == v) {
            mActivity.finish();
            TrackHelper.getInstance().trackPageClick("词书学习完成页", null,
                    "按钮", "返回", null);
        } else if (binding.gradientTextView == v) {
            // 完成学习
            mActivity.finish();
            TrackHelper.getInstance().trackPageClick("词书学习完成页", null,
                    "按钮", "完成学习", null);
        } else if (binding.textFirst == v) {
            // 分享
            WordBookRouter.openCompleteShare(new CompleteShareData(
                    viewModel.getBookTitle(),
                    getString(R.string.module_wordbook_share_clock_in),
                    learnData.getShareEn(),
                    learnData.getShareCn(),
                    learnData.getSharePic(),
                    learnData.getNewWordCount(),
                    learnData.getReviewWordCount(),
                    learnData.getLearnDays()
            ));
            TrackHelper.getInstance().trackPageClick("词书学习完成页", null,
                    "按钮", "分享", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleWordbookFragmentLearnCompleteBinding.inflate(inflater, container, false);
        // One listener serves every clickable view in the binding; onClick tells them apart.
        binding.setOnClickListener(this);
        // The spacer takes the status bar height, so the content starts below the immersive status
        // bar the activity sets up.
        ViewGroup.LayoutParams lp = binding.space.getLayoutParams();
        lp.height = SystemBarHelper.getStatusBarHeight((Context) mActivity);
        binding.space.setLayoutParams(lp);
        lp = binding.imageSecond.getLayoutParams();
        // Heights scale from screen width by design ratios; on an 812px wide screen, 812*234/375 =
        // 506px. Integer division floors the result.
        lp.height = FZUtils.getScreenWidth(mActivity) * 234 / 375;
        binding.imageSecond.setLayoutParams(lp);
        lp = binding.imageThird.getLayoutParams();
        // The width used is the screen minus 24dp. For example, 1080px at density 3 gives
        // (1080-72)*248/350 = 714px, floored.
        lp.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 24)) * 248 / 350;
        binding.imageThird.setLayoutParams(lp);
        lp = binding.textFifth.getLayoutParams();
        // The width is 136/375 of the screen and the height is 49/136 of that width. For 1080px
        // this gives 391 wide and 391*49/136 = 140 high, both floored.
        lp.width = FZUtils.getScreenWidth(mActivity) * 136 / 375;
        lp.height = lp.width * 49 / 136;
        binding.textFifth.setLayoutParams(lp);
        placeHolderView = Injection.createPlaceHolderView(mActivity, v -> {
        });
        // The placeholder covers the loading and error states until SHOW_CONTENT hides it.
        binding.layoutSecond.addView(placeHolderView.getView());
        // Keeps the back image drawn above its sibling views.
        binding.imageFirst.bringToFront();
        initRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the activity's ViewModelStore, so this is the same instance the activity already
        // gave the book id and title.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance()).get(LearnCompleteViewModel.class);
        binding.setViewModel(viewModel);
        // Lets the binding expressions follow LiveData for as long as the view lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            // Any state other than these three cases leaves the views unchanged, and layoutFirst
            // stays as it was until SHOW_CONTENT.
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.layoutFirst.setVisibility(View.VISIBLE);
                    break;
            }
        });
        viewModel.learnCompleteData.observe(getViewLifecycleOwner(), learnCompleteData -> {
            this.learnData = learnCompleteData;
            // Each count text styles only its last character: gray, 14dp and normal weight, which
            // sets it apart from the number. Because the spans cover [length-1, length), the
            // formatted string must not be empty.
            SpannableString span = new SpannableString(getString(R.string.module_wordbook_d_ge, learnCompleteData.getNewWordCount()));
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.NORMAL),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textFourth.setText(span);
            span = new SpannableString(getString(R.string.module_wordbook_d_ge, learnCompleteData.getReviewWordCount()));
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.NORMAL),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textSixth.setText(span);
            span = new SpannableString(getString(R.string.module_wordbook_d_day, learnCompleteData.getLearnDays()));
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.NORMAL),
                    span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textSecond.setText(span);
            span = new SpannableString(getString(R.string.module_wordbook_learn_vocabulary,
                    learnCompleteData.getLearnedVocabularyCount(), learnCompleteData.getTotalVocabularyCount()));
            // The bold span runs from index 5 to the end, so the formatted text must have at least
            // 5 characters or setSpan throws.
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textThird.setText(span);
        });
        // Each new list replaces the adapter's items as a whole.
        viewModel.dataList.observe(getViewLifecycleOwner(), completeVocabularies -> adapter.setItems(completeVocabularies));
        // Runs after all observers are registered; every new fragment view starts another fetch.
        viewModel.fetchData();
        TrackHelper.getInstance().trackPageBrowse("词书学习完成页",
                null, null, null);
    }
}
