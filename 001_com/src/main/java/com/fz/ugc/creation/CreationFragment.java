/*
 * Shows the creation ranking for one period and lets the user switch periods from a drop-down
 * list. initView wires the bindings and the activity-scoped CreationViewModel, and onViewCreated
 * then registers observers and asks for the period list. When the first period arrives as the
 * current date, its id goes into selectedYearId and a rank request follows; the results fill the
 * rank adapter while loading states drive the placeholder on refreshList. Picking another period
 * in the date list repeats that path through setSelectedRankDate.
 */
package com.fz.ugc.creation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcFragmentCreationBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ugc/Creation")
public class CreationFragment extends ToolbarFragment implements View.OnClickListener {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    private ModuleUgcFragmentCreationBinding binding;

    /**
     * Needs mTrackService injected first; sends an app_page_click event whose click_location is
     * the given label.
     */
    private void trackClick(String click) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", click);
        mTrackService.track("app_page_click", map);
    }

    private CreationViewModel viewModel;

    private CommonRecyclerAdapter<CreationRank> rankAdapter;
    private CommonRecyclerAdapter<CreationRankDate> dateAdapter;

    /**
     * Id of the period whose ranking is shown; it stays 0 until the first period arrives, and
     * refresh(0) falls back to the request without an id.
     */
    private int selectedYearId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_fragment_creation;
    }

    private void initRankList() {
        rankAdapter = new CommonRecyclerAdapter<CreationRank>() {
            @Override
            public BaseViewHolder<CreationRank> createItemViewHolder(int viewType) {
                return new CreationRankItemVH();
            }
        };
        binding.refreshList.setLayoutManager(new LinearLayoutManager(context));
        binding.refreshList.setAdapter(rankAdapter);
        // Tapping a rank row opens dubbing for that entry's online id; a null item at the position
        // is ignored.
        rankAdapter.setOnItemClickListener((view, position) -> {
            CreationRank creationRank = rankAdapter.getItem(position);
            if (creationRank != null) {
                mDubService.openDubbing(creationRank.getOnlineId());
            }
        });
    }

    private void initDateList() {
        dateAdapter = new CommonRecyclerAdapter<CreationRankDate>() {
            @Override
            public BaseViewHolder<CreationRankDate> createItemViewHolder(int viewType) {
                return new CreationRankDateVH();
            }
        };
        // Marks only the tapped period as selected, redraws the whole list, closes the drop-down
        // and publishes the choice, which the mCurrentRankDate observer turns into a new rank
        // request.
        dateAdapter.setOnItemClickListener((view, position) -> {
            CreationRankDate creationRankDate = dateAdapter.getItem(position);
            for (int index = 0; index < dateAdapter.getItemCount(); index++) {
                CreationRankDate rankDate = dateAdapter.getItem(index);
                if (rankDate != null) {
                    rankDate.setSelected(index == position);
                }
            }
            dateAdapter.notifyDataSetChanged();
            binding.shadowLayout.setVisibility(View.GONE);
            viewModel.setSelectedRankDate(creationRankDate);
        });
        binding.rankList.setLayoutManager(new LinearLayoutManager(context));
        binding.rankList.setAdapter(dateAdapter);
    }

    @Override
    public void initView() {
        // Injection comes first because trackClick and the rank click listener use the injected
        // services.
        Router.getInstance().inject(this);
        binding = ModuleUgcFragmentCreationBinding.bind(rootView.findViewById(R.id.layoutRoot));
        titleView.setText("创作榜");
        // Scoped to the activity, so the same CreationViewModel instance outlives re-creation of
        // this fragment's view and is shared with anything else requesting it from the same
        // activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CreationViewModel.class);
        PlaceHolderView emptyView = new PlaceHolderView(context);
        emptyView.setEmptyImage(R.mipmap.img_empty);
        emptyView.setErrorImage(R.mipmap.img_empty);
        emptyView.setEmptyText("本周排行榜统计中");
        // Retry reloads the ranking for the period currently held in selectedYearId.
        emptyView.setOnRetryListener(view -> {
            viewModel.refresh(selectedYearId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.refreshList.setPlaceHolderView(emptyView);
        binding.refreshList.setMoreViewHolder(new VerticalMoreViewHolder());
        // Pull-to-refresh is off; reloads come from period changes and retry.
        binding.refreshList.setRefreshEnable(false);
        binding.setViewModel(viewModel);
        initRankList();
        initDateList();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The time card toggles the drop-down; the click is tracked only when it is opening, that
        // is, when the layout was not already visible.
        if (v == binding.timeCard) {
            if (binding.shadowLayout.getVisibility() != View.VISIBLE) {
                trackClick("选择期数");
            }
            binding.shadowLayout
                    .setVisibility(binding.shadowLayout.getVisibility() == View.VISIBLE
                            ? View.GONE : View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        binding.setLifecycleOwner(this);
        // Observers use the view lifecycle, so they detach when the view is destroyed while the
        // view model lives on.
        viewModel.mLoadingState.observe(getViewLifecycleOwner(), this::renderLoadingState);
        viewModel.mCurrentRankDate.observe(getViewLifecycleOwner(), rankDate -> {
            if (rankDate != null) {
                selectedYearId = rankDate.getId();
                viewModel.refresh(selectedYearId);
            }
        });
        // An empty or null list is skipped here, leaving the previous rows in the adapter, while
        // the EMPTY state set alongside it shows the placeholder.
        viewModel.mCreationRankList.observe(getViewLifecycleOwner(), list -> {
            if (FZUtils.isNotEmpty(list)) {
                rankAdapter.setItems(list);
                rankAdapter.notifyDataSetChanged();
            }
        });
        // Started after the observers are registered so the first period and its ranking flow
        // straight into them.
        viewModel.fetchCreationDate();
    }


    private void renderLoadingState(LoadingState state) {
        switch (state) {
            case LOADING:
                binding.refreshList.showLoading();
                break;
            case SHOW_CONTENT:
                // SHOW_CONTENT only clears the more flag and HAVE_MORE sets it; LOADING, EMPTY and
                // ERROR switch the placeholder view.
                binding.refreshList.setHasMore(false);
                break;
            case EMPTY:
                binding.refreshList.showEmpty();
                break;
            case ERROR:
                binding.refreshList.showError();
                break;
            case HAVE_MORE:
                binding.refreshList.setHasMore(true);
                break;
            default:
                break;
        }
    }
}
