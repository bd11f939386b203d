/*
 * Shows the target vocabulary screen as three swipeable pages, one per VocabularyStatus other than
 * ALL, with a tab row and a sliding indicator above them. It reads the TargetVocabularyViewModel
 * stored in the activity. The view model's LiveData drives the whole-screen placeholder, the
 * per-page list states, the items on each page and the word-capsule dialog. Scrolling to a page's
 * end asks the view model for more of that status. Tapping an item with a mixture id fetches a
 * word capsule, which comes back through wordCapsule and opens a WordCapsuleDialog. Two ExoPlayer
 * instances are made per view, shared by every dialog, paused in onPause and released in
 * onDestroyView.
 */
package com.fz.module.customlearn.targetvocabulary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentTargetVocabularyBinding;
import com.fz.module.customlearn.video.WordCapsuleDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TargetVocabularyFragment extends ToolbarFragment implements View.OnClickListener {
    private ModuleCustomlearnFragmentTargetVocabularyBinding binding;
    private TargetVocabularyViewModel viewModel;
    /**
     * The tab, page and adapter lists are parallel: index 0 is unlearn, 1 is learning and 2 is
     * master, in the order the pages are built.
     */
    private List<TextView> tabTextViews = new ArrayList<>();
    private List<SwipeRefreshRecyclerView> pageRecyclerViews = new ArrayList<>();
    private List<CommonRecyclerAdapter<VocabularyItem>> pageAdapters = new ArrayList<>();
    private WaitDialog waitDialog;
    private PlaceHolderView placeHolderView;
    /**
     * previewPlayer and capsulePlayer are passed into every WordCapsuleDialog rather than made per
     * dialog.
     */
    private SimpleExoPlayer previewPlayer;
    private SimpleExoPlayer capsulePlayer;
    private TrackService trackService;

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_fragment_target_vocabulary;
    }

    @Override
    public void initView() {
        binding = ModuleCustomlearnFragmentTargetVocabularyBinding.bind(rootView.findViewById(R.id.layout_root));
        titleView.setText(R.string.module_customlearn_target_vocabulary_title);
        waitDialog = new WaitDialog(mContext);
        trackService = (TrackService) Router.getInstance().navigation("/serviceTrack/track");

        previewPlayer = new SimpleExoPlayer.Builder(mContext).build();
        capsulePlayer = new SimpleExoPlayer.Builder(mContext).build();

        //view model
        ViewModelProvider provider = new ViewModelProvider(Objects.requireNonNull(getActivity()).getViewModelStore(), ViewModelFactory.getInstance());
        viewModel = provider.get(TargetVocabularyViewModel.class);

        // These lists are fields that outlive the view, so they are emptied before refilling;
        // otherwise a second initView would add duplicate pages.
        tabTextViews.clear();
        pageRecyclerViews.clear();
        pageAdapters.clear();

        //tab
        tabTextViews.add(binding.tvUnlearnCount);
        tabTextViews.add(binding.tvLearningCount);
        tabTextViews.add(binding.tvMasterCount);

        // Each tag is the page index that onClick reads back to switch pages.
        binding.tvUnlearnCount.setTag(0);
        binding.tvLearningCount.setTag(1);
        binding.tvMasterCount.setTag(2);

        //指示器
        binding.viewIndicator.setPivotX(0.5f);
        // The three tabs split the screen width into thirds, each third two sixths wide, so
        // width/6 puts the indicator at the first tab, e.g. 180 on a 1080-pixel screen.
        binding.viewIndicator.setX(FZUtils.getScreenWidth(mContext) / 6f);


        //page
        for (VocabularyStatus status : VocabularyStatus.values()) {
            if (status == VocabularyStatus.ALL) {
                continue;
            }
            SwipeRefreshRecyclerView recyclerView = new SwipeRefreshRecyclerView(mContext);
            // Pull-to-refresh is turned off, so only load-more reaches the listener.
            recyclerView.setRefreshEnable(false);
            recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
            recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(mContext, (View v) -> {
                //就是占位图
            }));
            recyclerView.setRefreshListener(new RefreshListener() {
                @Override
                public void onRefresh() {
                    //没有下拉刷新
                }

                @Override
                public void onLoadMore() {
                    // Each listener captures its own status, so loading more on a page fetches
                    // only that status.
                    viewModel.fetchMoreVocabulary(status);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            CommonRecyclerAdapter<VocabularyItem> adapter = new CommonRecyclerAdapter<VocabularyItem>() {

                @Override
                public BaseViewHolder<VocabularyItem> createItemViewHolder(int viewType) {
                    return new VocabularyItemVH(viewModel);
                }
            };
            recyclerView.setAdapter(adapter);

            pageRecyclerViews.add(recyclerView);
            pageAdapters.add(adapter);

            //词汇点击
            adapter.setOnItemClickListener((v, position) -> {
                VocabularyItem item = adapter.getItem(position);
                // Items without a mixture id do nothing when tapped.
                if (item != null && item.hasMixtureId()) {
                    viewModel.fetchWordCapsule(item.getMixtureId());
                }
            });
        }

        PagerAdapter pagerAdapter = new VocabularyAdapter();
        binding.vpVocabulary.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int tabWidth = FZUtils.getScreenWidth(mContext) / 6;
                // The tab width is an integer division, so on a 1080-pixel screen it is 180. Page
                // 0 gives x = 180, page 1 gives 180 + 1 * 360 = 540 and page 2 gives 900. Halfway
                // between pages 0 and 1, the offset of 0.5 gives 360, so the indicator slides
                // smoothly.
                binding.viewIndicator.setX(tabWidth + ((positionOffset + position) * tabWidth * 2f));
            }

            @Override
            public void onPageSelected(int position) {
                // Tab styling changes only here, so before any page change the tabs keep their
                // layout styling.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is attached before the adapter is set.
        binding.vpVocabulary.setAdapter(pagerAdapter);

        // This full-screen placeholder is separate from each page's own placeholder; its retry
        // callback reloads everything through fetchData.
        placeHolderView = Injection.createPlaceHolderView(mContext, (View v) -> {
            viewModel.fetchData();
        });
        binding.layoutRoot.addView(placeHolderView.getView());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.tvUnlearnCount
                || v == binding.tvLearningCount
                || v == binding.tvMasterCount) {

            // The tag is unboxed from the Integer set in initView.
            int position = (int) v.getTag();
            binding.vpVocabulary.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissing here keeps a dialog opened by MODAL_LOADING from staying up after the view is
        // gone. The players are released because initView builds new ones for each view.
        waitDialog.dismiss();
        capsulePlayer.release();
        previewPlayer.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            // LOADING and ERROR hide the content group and SHOW_CONTENT shows it again. The MODAL
            // states only toggle the wait dialog and leave the content as it is.
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    binding.groupContent.setVisibility(View.GONE);
                    break;
                case ERROR:
                    placeHolderView.showError();
                    binding.groupContent.setVisibility(View.GONE);
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.groupContent.setVisibility(View.VISIBLE);
                    break;
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
            }
        });

        viewModel.unlearnLoadingState.observe(getViewLifecycleOwner(), state -> handleListState(state, VocabularyStatus.UNLEARN));
        viewModel.learningLoadingState.observe(getViewLifecycleOwner(), state -> handleListState(state, VocabularyStatus.LEARNING));
        viewModel.masterLoadingState.observe(getViewLifecycleOwner(), state -> handleListState(state, VocabularyStatus.MASTER));
        viewModel.unlearnList.observe(getViewLifecycleOwner(), list -> {
            // Adapters are chosen by fixed index, matching the page order built in initView.
            pageAdapters.get(0).setItems(list);
        });
        viewModel.learningList.observe(getViewLifecycleOwner(), list -> {
            pageAdapters.get(1).setItems(list);
        });
        viewModel.masterList.observe(getViewLifecycleOwner(), list -> {
            pageAdapters.get(2).setItems(list);
        });

        // The observers are registered first, so the states and lists this call posts reach this
        // view.
        viewModel.refreshAllData();

        viewModel.wordCapsule.observe(getViewLifecycleOwner(), vocabulary -> {
            new WordCapsuleDialog(mContext, vocabulary, previewPlayer, capsulePlayer).show();
        });

        // Sends one page-browse event each time the view is created.
        trackPageBrowse();
    }

    private void handleListState(LoadingState state, VocabularyStatus status) {
        // Maps a status to its page by subtracting one from its ordinal, e.g. the second declared
        // constant goes to page 0.
        SwipeRefreshRecyclerView recyclerView = pageRecyclerViews.get(status.ordinal() - 1);

        switch (state) {
            case LOADING:
                recyclerView.showLoading();
                break;
            case NO_MORE:
                // NO_MORE shows the list with load-more off, and HAVE_MORE shows it with load-more
                // on.
                recyclerView.showList(false);
                break;
            case EMPTY:
                recyclerView.showEmpty();
                break;
            case ERROR:
                recyclerView.showError();
                break;
            case HAVE_MORE:
                recyclerView.showList(true);
                break;
        }
    }


    private void updateTabStyle(int clickIndex) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            TextView textView = tabTextViews.get(i);
            if (i == clickIndex) {
                // The selected tab becomes 16sp bold and the others 14sp normal.
                textView.setTextSize(16);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            } else {
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(14);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both players stop playing when the fragment pauses, but they keep their media until
        // onDestroyView releases them.
        capsulePlayer.setPlayWhenReady(false);
        previewPlayer.setPlayWhenReady(false);
    }

    private void trackPageBrowse() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "浏览");
        properties.put("page", "目标词汇页");
        // page_status is always sent as an empty string.
        properties.put("page_status", "");
        properties.put("page_title", "目标词汇");

        trackService.track("app_page_browse", properties);
    }

    /**
     * Serves the prebuilt recycler views as the pager's pages instead of inflating new ones.
     * instantiateItem adds the stored view to the container and returns that view as the page key,
     * so isViewFromObject is a plain identity check. destroyItem only detaches the view, which
     * stays in pageRecyclerViews for later reuse. The constructor is private, so only this
     * fragment can create one.
     */
    public class VocabularyAdapter extends PagerAdapter {
        private VocabularyAdapter() {
        }

        @Override
        public int getCount() {
            return pageRecyclerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SwipeRefreshRecyclerView recyclerView = pageRecyclerViews.get(position);
            container.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
