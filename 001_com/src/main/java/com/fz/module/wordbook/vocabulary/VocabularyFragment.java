/*
 * Shows a word book's vocabulary as three swipeable lists, one per VocabularyStatus, under three
 * count tabs with a sliding indicator. initView builds two players, the activity-scoped
 * VocabularyViewModel, and one SwipeRefreshRecyclerView with its adapter per status. These are
 * kept in parallel lists indexed by enum ordinal, and onViewCreated needs that state to bind the
 * layout, observe the view model's page and per-list loading states and item lists, and start
 * refreshAllData. A clicked item opens the learning screen and its position is stored, which
 * onEvent advances when a NextWordEvent arrives. The view lifecycle pairs EventBus registration
 * with unregistration, and player creation with release.
 */
package com.fz.module.wordbook.vocabulary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.event.NextWordEvent;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBookVocabularyBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VocabularyFragment extends ToolbarFragment implements View.OnClickListener {
    private VocabularyViewModel viewModel;
    private ModuleWordbookFragmentBookVocabularyBinding binding;

    private WaitDialog waitDialog;
    private SimpleExoPlayer player;
    private SimpleExoPlayer secondaryPlayer;

    /**
     * Tab labels in pager order, so index i is the tab for page i when updateTabStyle restyles
     * them.
     */
    private final List<TextView> tabViews = new ArrayList<>();

    private PlaceHolderView placeHolderView;
    /**
     * One list view and one adapter per VocabularyStatus, both filled in values() order, so an
     * enum ordinal or a pager position picks the matching pair.
     */
    private final List<SwipeRefreshRecyclerView> listViews = new ArrayList<>();
    private final List<CommonRecyclerAdapter<VocabularyItem>> listAdapters = new ArrayList<>();
    /**
     * Pager page and row of the word last opened by a click; onEvent reads both to find the next
     * word in the same list.
     */
    private int currentTabIndex;
    private int currentItemPosition;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_book_vocabulary;
    }

    @Override
    public void initView() {
        binding = ModuleWordbookFragmentBookVocabularyBinding.bind(rootView.findViewById(R.id.layoutRoot));
        waitDialog = new WaitDialog(context);
        player = new SimpleExoPlayer.Builder(context).build();
        secondaryPlayer = new SimpleExoPlayer.Builder(context).build();
        // Scoped to the activity's ViewModelStore, so fragments of the same activity that use this
        // factory share one instance.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance()).get(VocabularyViewModel.class);

        titleView.setText(viewModel.getBookTitle());

        tabViews.add(binding.tvUnlearnCount);
        tabViews.add(binding.tvLearningCount);
        tabViews.add(binding.tvMasterCount);

        // Tags equal the pager positions; onClick casts them back to int to switch pages.
        binding.tvUnlearnCount.setTag(0);
        binding.tvLearningCount.setTag(1);
        binding.tvMasterCount.setTag(2);

        binding.viewIndicator.setPivotX(0.5f);
        // Starts the indicator at one sixth of the screen width, the same x that onPageScrolled
        // gives for page 0 with no offset.
        binding.viewIndicator.setX(FZUtils.getScreenWidth(context) / 6.0f);

        for (VocabularyStatus status : VocabularyStatus.values()) {
            SwipeRefreshRecyclerView listView = new SwipeRefreshRecyclerView(context);
            listView.setRefreshEnable(false);
            listView.setMoreViewHolder(new VerticalMoreViewHolder());
            listView.setPlaceHolderView(Injection.createPlaceHolderView(context, SensorsDataAutoTrackHelper::trackViewOnClick));
            // Pull-to-refresh is disabled, so only load-more does work, asking the view model for
            // the next page of this status.
            listView.setRefreshListener(new RefreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    viewModel.fetchMoreVocabulary(status);
                }
            });
            listView.setLayoutManager(new LinearLayoutManager(context));
            CommonRecyclerAdapter<VocabularyItem> adapter = new CommonRecyclerAdapter<VocabularyItem>() {
                @Override
                public BaseViewHolder<VocabularyItem> createItemViewHolder(int viewType) {
                    return new VocabularyItemVH(viewModel);
                }
            };

            // Remembers the clicked row so that a later NextWordEvent can open the row after it.
            adapter.setOnItemClickListener((view, position) -> {
                VocabularyItem item = adapter.getItem(position);
                if (item != null) {
                    WordBookRouter.openVocabularyLearn(item, viewModel.getBookId());
                    currentItemPosition = position;
                }
            });
            listView.setAdapter(adapter);
            listViews.add(listView);
            listAdapters.add(adapter);
            adapter.setOnItemLongClickListener((view, position) -> {
                Vocabulary item = adapter.getItem(position);
                if (item != null) {
                    WordBookRouter.openVocabularyLearn(item, viewModel.getBookId());

                    //埋点
                    TrackHelper.getInstance().trackPageClick("词书词汇详情", null, "单词", item.getWord(), null);
                }
                return true;
            });
        }

        VocabularyAdapter adapter = new VocabularyAdapter();
        binding.vpVocabulary.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each page moves the indicator by two sixths of the screen width; on a 1080-pixel
                // screen w is 180, so x is 180 on page 0, 360 halfway to page 1, 540 on page 1 and
                // 900 on page 2.
                int w = FZUtils.getScreenWidth(context) / 6;
                binding.viewIndicator.setX(w + (position + positionOffset) * w * 2);
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                updateTabStyle(position);
                TrackHelper.getInstance().trackPageClick("词书词汇详情", null, "tab",position == 0? "未学习": (position == 1? "学习中": "已掌握"), null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vpVocabulary.setAdapter(adapter);

        //placeHolder
        placeHolderView = Injection.createPlaceHolderView(context, v -> {
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutTop.addView(placeHolderView.getView());

        // Logs the tab shown first, because this listener's onPageSelected only logs after a page
        // selection.
        TrackHelper.getInstance().trackPageClick("词书词汇详情", null, "tab","未学习", null);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the three tabs switch pages, but every click is still reported to the analytics
        // helper.
        if (v == binding.tvUnlearnCount || v == binding.tvLearningCount || v == binding.tvMasterCount) {
            int index = (int) v.getTag();
            binding.vpVocabulary.setCurrentItem(index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        // Releases what initView created and undoes the EventBus registration from onViewCreated,
        // so a recreated view can register again.
        super.onDestroyView();

        waitDialog.dismiss();
        secondaryPlayer.release();
        player.release();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NextWordEvent event) {
        // Looks one row past the last opened word in the current tab's adapter; the position moves
        // on only when an item comes back, so at the end of the list nothing opens.
        VocabularyItem item = listAdapters.get(currentTabIndex).getItem(currentItemPosition + 1);

        if(item != null) {
            currentItemPosition++;
            WordBookRouter.openVocabularyLearn(item, viewModel.getBookId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses both players without releasing them; they are released in onDestroyView.
        secondaryPlayer.setPlayWhenReady(false);
        player.setPlayWhenReady(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().register(this);

        // Relies on binding, viewModel and placeHolderView having been set in initView.
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Page-level state: LOADING and ERROR show the placeholder and hide the content group,
        // while the modal states only show or dismiss the wait dialog and leave the content as it
        // is.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            switch (state) {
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
                default:
            }
        });
        // Each status has its own loading state and list; the fixed indices 0, 1 and 2 match the
        // UNLEARN, LEARNING and MASTER ordinals used to build listAdapters.
        viewModel.unlearnLoadingState.observe(getViewLifecycleOwner(), state -> updateListState(state, VocabularyStatus.UNLEARN));
        viewModel.learningLoadingState.observe(getViewLifecycleOwner(), state -> updateListState(state, VocabularyStatus.LEARNING));
        viewModel.masterLoadingState.observe(getViewLifecycleOwner(), state -> updateListState(state, VocabularyStatus.MASTER));

        viewModel.unlearnList.observe(getViewLifecycleOwner(), list -> listAdapters.get(0).setItems(list));
        viewModel.learningList.observe(getViewLifecycleOwner(), list -> listAdapters.get(1).setItems(list));
        viewModel.masterList.observe(getViewLifecycleOwner(), list -> listAdapters.get(2).setItems(list));

        viewModel.refreshAllData();


        TrackHelper.getInstance().trackPageBrowse("词书词汇详情", null, viewModel.getBookTitle(), null);
    }

    private void updateListState(LoadingState state, VocabularyStatus status) {
        // The ordinal picks the list built for this status in initView; NO_MORE and HAVE_MORE only
        // toggle load-more, the other handled states switch the list's placeholder, and any other
        // state changes nothing.
        SwipeRefreshRecyclerView listView = listViews.get(status.ordinal());
        switch (state) {
            case LOADING:
                listView.showLoading();
                break;
            case NO_MORE:
                listView.setHasMore(false);
                break;
            case EMPTY:
                listView.showEmpty();
                break;
            case ERROR:
                listView.showError();
                break;
            case HAVE_MORE:
                listView.setHasMore(true);
                break;
            default:
        }
    }

    /**
     * Serves the prebuilt list views as pages instead of creating new ones, so a page removed by
     * destroyItem keeps its adapter and items when it is added again; each view is also its own
     * key object.
     */
    public class VocabularyAdapter extends PagerAdapter {
        private VocabularyAdapter() {}

        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SwipeRefreshRecyclerView listView = listViews.get(position);
            container.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return listView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void updateTabStyle(int selectedPos) {
        // The selected tab gets 16sp bold and the others 14sp; passing null with NORMAL drops the
        // bold from an earlier selection.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tv = tabViews.get(i);
            if (i == selectedPos) {
                tv.setTextSize(16);
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            } else {
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setTextSize(14);
            }
        }
    }
}
