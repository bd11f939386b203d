/*
 * Shows the learning-route picker: a four-column grid of identities above a list of routes, both
 * fed by an activity-scoped LearnRouteViewModel. onCreateView builds the binding, placeholder,
 * tracking service and adapters; onViewCreated then gets the view model, wires the observers and
 * starts the first fetch, so viewModel is null until then. Tapping an identity marks it selected
 * and stores it in selectedIdentity, whose observer refetches the routes. Tapping a route opens
 * its learn plan for a result with the chosen identity id. The loading state switches between the
 * list and the placeholder.
 */
package com.fz.module.customlearn.learnroute;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnRouteBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LearnRouteFragment extends BaseFragment implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up by route path in onCreateView; trackPageBrowse needs it set.
     */
    private TrackService trackService;

    private ModuleCustomlearnFragmentLearnRouteBinding binding;
    private LearnRouteViewModel viewModel;
    private PlaceHolderView placeHolder;
    private CommonRecyclerAdapter<LearnRouteItem> routeAdapter;
    private CommonRecyclerAdapter<LearnIdentity> identityAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3421, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false; the fragment framework attaches the returned root.
        binding = ModuleCustomlearnFragmentLearnRouteBinding.inflate(inflater, container, false);

        // The retry callback reads viewModel, which is only assigned in onViewCreated; it can only
        // be reached once a loading-state change has shown the placeholder.
        placeHolder = Injection.createPlaceHolderView(mActivity, v ->
        {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3432, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to Sensors tracking on both the patched and the normal
                // path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutPlaceholder.addView(placeHolder.getView());

        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        setupRecyclerViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3422, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Scoping to the activity's ViewModelStore keeps the same view model across fragment view
        // recreation for the life of the host activity.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()).getViewModelStore(), ViewModelFactory.getInstance()).get(LearnRouteViewModel.class);
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        // Needed so LiveData values used in the layout refresh.
        binding.setLifecycleOwner(this);

        // Observers use the view lifecycle, so they detach when the view is destroyed and do not
        // pile up when it is rebuilt.
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState ->
        {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 3431, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Any state not listed here changes nothing.
            switch (loadingState) {
                case LOADING:
                    // The list is hidden while loading or on error, so only the placeholder shows.
                    binding.rvLearnRoute.setVisibility(View.GONE);
                    placeHolder.showLoading();
                    break;
                case SHOW_CONTENT:
                    binding.rvLearnRoute.setVisibility(View.VISIBLE);
                    placeHolder.hide();
                    break;
                case ERROR:
                    binding.rvLearnRoute.setVisibility(View.GONE);
                    placeHolder.showError();
                    break;
            }
        });

        viewModel.dataList.observe(getViewLifecycleOwner(), routeItemList ->
        {
            if (PatchProxy.proxy(new Object[]{routeItemList}, this, changeQuickRedirect, false, 3430, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            routeAdapter.setItems(routeItemList);
        });

        viewModel.selectedIdentity.observe(getViewLifecycleOwner(), identity ->
        {
            if (PatchProxy.proxy(new Object[]{identity}, this, changeQuickRedirect, false, 3429, new Class[]{LearnIdentity.class}, Void.TYPE).isSupported) {
                return;
            }
            // 重新获取学习路线
            viewModel.fetchData();
        });

        viewModel.learnIdentityList.observe(getViewLifecycleOwner(), identityItemList ->
        {
            if (PatchProxy.proxy(new Object[]{identityItemList}, this, changeQuickRedirect, false, 3428, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            identityAdapter.setItems(identityItemList);
        });

        // Initial load; the retry button and identity changes call the same method.
        viewModel.fetchData();

        // Reports the page view once per view creation.
        trackPageBrowse();

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v)
    {
        // Robust hot-patch hook; the patched path still reports the click to tracking before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3424, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the back image is handled; other views bound to this listener are just tracked.
        if (v == binding.imgBack) {
            mActivity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupRecyclerViews()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both adapters are created here, before onViewCreated fills them, so the observers never
        // meet a null adapter.
        routeAdapter = new CommonRecyclerAdapter<LearnRouteItem>()
        {
            @Override
            public BaseViewHolder<LearnRouteItem> createItemViewHolder(int i)
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3433, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new LearnRouteItemVH();
            }
        };

        routeAdapter.setOnItemClickListener((view, position) ->
        {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3427, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            LearnRouteItem item = routeAdapter.getItem(position);
            // A null item from getItem is ignored, so nothing opens.
            if (item != null) {
                LearnIdentity identity = viewModel.selectedIdentity.getValue();
                // Passes a null identity id when none has been chosen yet. Request code 1 goes to
                // the host activity, whose onActivityResult finishes on RESULT_OK.
                CustomLearnRouter.openLearnPlanForResult(mActivity, item.getId(), identity != null ? identity.getId() : null, 1);
            }
        });

        binding.rvLearnRoute.setNestedScrollingEnabled(false);
        binding.rvLearnRoute.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvLearnRoute.setAdapter(routeAdapter);

        identityAdapter = new CommonRecyclerAdapter<LearnIdentity>()
        {
            @Override
            public BaseViewHolder<LearnIdentity> createItemViewHolder(int i)
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3434, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new LearnIdentityVH();
            }
        };

        identityAdapter.setOnItemClickListener((view, position) ->
        {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3426, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // requireNonNull throws if the identity list has not been loaded yet.
            List<LearnIdentity> list = viewModel.learnIdentityList.getValue();
            // Exactly one item ends up selected: with four identities and a tap on position 2,
            // items 0, 1 and 3 are cleared and item 2 is set and published.
            for (int i = 0; i < Objects.requireNonNull(list).size(); i++) {
                LearnIdentity identity = list.get(i);
                if (i == position) {
                    identity.setSelected(true);
                    // Publishing the choice makes the selectedIdentity observer refetch the
                    // routes.
                    viewModel.selectedIdentity.setValue(identity);
                } else {
                    identity.setSelected(false);
                }
            }
            // A full refresh is used because the previously selected item, wherever it sits, also
            // changed.
            identityAdapter.notifyDataSetChanged();
        });

        binding.rvIdentity.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3435, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 5 dp on each side gives 10 dp between neighbouring cells and 5 dp at the outer
                // edges.
                outRect.set(FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5), 0);
            }
        });

        // Four columns, matching the divide-by-four LearnIdentityVH uses to size each cell's
        // height.
        binding.rvIdentity.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rvIdentity.setAdapter(identityAdapter);
    }

    /**
     * 进入页面埋点事件
     */
    private void trackPageBrowse()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on trackService from onCreateView; each call sends one event with fixed page
        // fields and an empty page_status.
        Map<String, Object> pageBrowseMap = new HashMap<>();
        pageBrowseMap.put("event_type", "浏览");
        pageBrowseMap.put("page", "学习路线选择页");
        pageBrowseMap.put("page_status", "");
        pageBrowseMap.put("page_title", "学习路线");
        trackService.track("app_page_browse", pageBrowseMap);
    }
}
