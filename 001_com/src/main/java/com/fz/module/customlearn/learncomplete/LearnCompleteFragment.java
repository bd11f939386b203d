/*
 * Completion-page body: a list with a header row (LearnCompleteData), a title row and word rows,
 * plus next and finish buttons at the bottom. LearnCompleteViewModel comes from the activity's
 * ViewModelStore. onViewCreated observes its loadingState to switch the placeholder, bottom bar
 * and load-more footer, observes dataList to feed the adapter, then calls fetchData. Extra pages
 * come from the refresh view calling fetchMore, and pull-to-refresh is turned off. binding,
 * adapter and placeholderView are assigned only in initView, and onViewCreated uses them at once,
 * so initView must already have run.
 */
package com.fz.module.customlearn.learncomplete;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnCompleteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LearnCompleteFragment extends ToolbarFragment implements View.OnClickListener {
    private ModuleCustomlearnFragmentLearnCompleteBinding binding;
    private CommonRecyclerAdapter<Object> adapter;
    private LearnCompleteViewModel viewModel;
    private PlaceHolderView placeHolderView;

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_fragment_learn_complete;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.module_customlearn_learn_complete);
        binding =
                ModuleCustomlearnFragmentLearnCompleteBinding.bind(rootView.findViewById(R.id.layoutRoot));
        // Gives the next button a gradient outline with a 2 dp stroke and 43 dp padding, both
        // converted to pixels for this device.
        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setTextView(binding.tvNext);
        builder.setStartColor(Color.parseColor("#2CD3D7"));
        builder.setEndColor(Color.parseColor("#2ACF6F"));
        builder.setStrokeWidth(FZUtils.dpToPx(activity, 2));
        builder.setPadding(FZUtils.dpToPx(activity, 43));
        builder.build().apply();
        // Tapping the placeholder runs fetchData again. viewModel is only assigned in
        // onViewCreated, so the retry depends on that having run.
        placeHolderView = Injection.createPlaceHolderView(activity, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3271, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            viewModel.fetchData();
            // The analytics hook runs on both the patched and the normal path, so each tap is
            // recorded once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.layoutPlaceHolder.addView(placeHolderView.getView());
        // View types are 1 for LearnCompleteData, 2 for the LearnCompleteMasterTitle marker and 3
        // for LearnCompleteWord. getItemViewType and createItemViewHolder must keep these numbers
        // in step. An item of any other class falls back to the base type.
        adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 3273, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                switch (viewType) {
                    case 1:
                        return new LearnCompleteTopVH();
                    case 2:
                        return new LearnCompleteMasterTitleVH<>();
                    case 3:
                        return new LearnCompleteWordVH();
                    default:
                        return null;
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3272, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                Object item = getItem(position);
                if (item instanceof LearnCompleteData) {
                    return 1;
                }
                // The title row carries no data; an instance of the empty marker class is enough
                // to choose this row.
                if (item instanceof LearnCompleteMasterTitleVH.LearnCompleteMasterTitle) {
                    return 2;
                }
                if (item instanceof LearnCompleteWord) {
                    return 3;
                }
                return super.getItemViewType(position);
            }
        };
        // Only load-more is handled; pull-to-refresh is switched off a few lines below with
        // setRefreshEnable(false).
        binding.refreshView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3274, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.fetchMore();
            }
        });
        // Footer shown while more items load; LearnCompleteMoreVH restyles it as a rounded white
        // card with margins.
        binding.refreshView.setMoreViewHolder(new LearnCompleteMoreVH());
        binding.refreshView.setRefreshEnable(false);
        binding.refreshView.setLayoutManager(new LinearLayoutManager(activity));
        binding.refreshView.setAdapter(adapter);
        // The width here is the screen width. The layout sizes scale against a 375-unit design
        // width. For example, a 750 px wide screen gives a top background 366 px tall and gaps of
        // 25 px and 24 px.
        int phoneWidth = FZUtils.getScreenWidth(activity);
        // Integer division truncates: a 1080 px screen gives 1080 * 183 / 375 = 197640 / 375 = 527
        // px (527.04 cut down).
        ViewGroup.LayoutParams layoutParams = binding.viewTopBg.getLayoutParams();
        layoutParams.width = phoneWidth;
        layoutParams.height = phoneWidth * 183 / 375;
        binding.viewTopBg.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = binding.viewGapLeft.getLayoutParams();
        // The left gap is one pixel under its scaled width. On a 1080 px screen that is 14040 /
        // 375 = 37, then 36.
        layoutParams1.width = (phoneWidth * 13 / 375) - 1;
        binding.viewGapLeft.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = binding.viewGapRight.getLayoutParams();
        // On a 1080 px screen this gives 12960 / 375 = 34 px, so the gaps come out at 36 px left
        // and 34 px right.
        layoutParams2.width = phoneWidth * 12 / 375;
        binding.viewGapRight.setLayoutParams(layoutParams2);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3266, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The activity's ViewModelStore is used, not the fragment's, so this is the instance on
        // which LearnCompleteActivity already set the routeId.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance()).get(LearnCompleteViewModel.class);
        // Makes this fragment the layout's click listener; onClick then tells tvNext and tvFinish
        // apart.
        binding.setClickListener(this);
        // Both observers are tied to getViewLifecycleOwner, so they stop when the fragment's view
        // is destroyed and do not pile up if the view is recreated.
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 3270, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // LOADING and ERROR hide the bottom buttons and show the placeholder. SHOW_CONTENT
            // shows the buttons, hides the placeholder and assumes more items may follow. NO_MORE
            // and HAVE_MORE only set the footer's has-more flag and leave the rest as it was.
            switch (loadingState) {
                case LOADING:
                    binding.layoutBottom.setVisibility(View.GONE);
                    placeHolderView.showLoading();
                    break;
                case SHOW_CONTENT:
                    binding.layoutBottom.setVisibility(View.VISIBLE);
                    placeHolderView.hide();
                    binding.refreshView.setHasMore(true);
                    break;
                case ERROR:
                    binding.layoutBottom.setVisibility(View.GONE);
                    placeHolderView.showError();
                    break;
                case NO_MORE:
                    binding.refreshView.setHasMore(false);
                    break;
                case HAVE_MORE:
                    binding.refreshView.setHasMore(true);
                    break;
            }
        });
        viewModel.dataList.observe(getViewLifecycleOwner(), datas -> {
            if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 3269, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            adapter.setItems(datas);
        });
        // The first load starts only after both observers are attached.
        viewModel.fetchData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3267, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With a non-empty next list, the route id and that list go to the video screen and this
        // screen closes. Otherwise the user is asked to confirm finishing.
        if (binding.tvNext == v) {
            if (FZUtils.isNotEmpty(viewModel.getNextList())) {
                CustomLearnRouter.openVideo(viewModel.getRouteId(), viewModel.getNextList());
                activity.finish();
            } else {
                showCompleteConfirmDialog();
            }

        } else if (binding.tvFinish == v) {
            // Finish closes the activity at once, without the confirmation that an empty next list
            // triggers.
            activity.finish();
        }
        // Tracking runs for every click this listener receives, including views that match neither
        // button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The confirm button closes this screen, as the finish button does; cancel only closes the
     * dialog.
     */
    private void showCompleteConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainDialog.Builder builder = new MainDialog.Builder(activity);
        builder.setShowButtons(true);
        builder.setTitleResId(R.string.module_customlearn_reminder);
        builder.setContentResId(R.string.module_customlearn_confirm_learn_complete_tip);
        builder.setLeftButton(R.string.lib_ui_cancel, null);
        builder.setRightButton(R.string.module_customlearn_confirm_learn_complete_sure_tip, v -> {
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.build().show();
    }
}
