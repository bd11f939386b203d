/*
 * Shows the view model's word list in a refresh view and maps its loading states onto that view
 * and a wait dialog. initView creates the binding, dialog, shared view model, dependence and
 * adapter. onViewCreated uses those fields, so they must already be set when it binds the layout,
 * attaches the LiveData observers and starts the first load. Each non-empty list replaces both the
 * adapter items and the local words copy. A row tap passes that copy to the dependence.
 * Pull-to-refresh and the placeholder's click both reload through refreshAllData.
 */
package com.fz.module.customlearn.intensifyreview;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.CustomLearnDependence;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentIntensifyReviewBinding;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntensifyReviewFragment extends ToolbarFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IntensifyReviewViewModel viewModel;
    private CustomLearnDependence dependence;
    private ModuleCustomlearnFragmentIntensifyReviewBinding binding;
    private CommonRecyclerAdapter<IntensifyWordItem> adapter;
    private WaitDialog waitDialog;

    /**
     * Holds the last non-empty list so that a row tap can hand every word to the review call. It
     * is cleared and refilled in place on each new list.
     */
    private ArrayList<IntensifyWordItem> words = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_fragment_intensify_review;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The binding is attached to the R.id.layout_root view inside rootView, not to rootView
        // itself.
        binding = ModuleCustomlearnFragmentIntensifyReviewBinding.bind(rootView.findViewById(R.id.layout_root));

        titleView.setText(R.string.module_customlearn_strong_thesaurus);
        waitDialog = new WaitDialog(context);
        // Taken from the activity's ViewModelStore, so this is the instance the activity gave
        // routeId to. requireNonNull throws if the fragment has no activity yet.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()).getViewModelStore(), ViewModelFactory.getInstance())
                .get(IntensifyReviewViewModel.class);

        // The cast requires the object registered at this path to implement CustomLearnDependence.
        dependence = (CustomLearnDependence) Router.getInstance().navigateByPath("/dependenceCustomLearn/customLearn");


        // Tapping the placeholder view reloads the whole list. The click is tracked in both
        // branches, including when PatchProxy takes over.
        PlaceHolderView placeHolderView = Injection.createPlaceHolderView(context, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3236, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.refreshAllData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.refreshView.setPlaceHolderView(placeHolderView);
        binding.refreshView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.refreshView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3237, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.refreshAllData();
            }


            @Override
            public void onLoadMore() {

            }
        });
        binding.refreshView.setLayoutManager(new LinearLayoutManager(context));
        // Each row holder gets the view model so that its button can call masterWord directly.
        adapter = new CommonRecyclerAdapter<IntensifyWordItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<IntensifyWordItem> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 3238, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new IntensifyReviewItemVH(viewModel);
            }
        };
        binding.refreshView.setAdapter(adapter);
        // The tapped position is not used. Whichever row is tapped, the whole words list is passed
        // along with the value 3 and the title string.
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3235, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dependence.startIntensifyReview(activity, 3, "强化复习", words);
        });
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Dismisses the wait dialog in case MODAL_LOADING left it showing when the view is torn
        // down.
        waitDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3231, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Makes this fragment the click listener for the layout's bindings and exposes the view
        // model to its expressions.
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed. A later onViewCreated therefore adds them again without duplicates.
        viewModel.loadingState.observe(getViewLifecycleOwner(), this::renderLoadingState);
        viewModel.list.observe(getViewLifecycleOwner(), list -> {
            // Null or empty lists are ignored here; the empty case reaches the screen through the
            // EMPTY state instead.
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3234, new Class[]{List.class}, Void.TYPE).isSupported || !FZUtils.isNotEmpty(list)) {
                return;
            }
            // Example: a reload that returns 12 words sets those 12 as adapter items, and words is
            // emptied and refilled with the same 12.
            adapter.setItems(list);
            if (FZUtils.isNotEmpty(words)) {
                words.clear();
            }
            words.addAll(list);
        });

        // Starts the first load as soon as the view and its observers exist.
        viewModel.refreshAllData();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Maps each LoadingState onto the refresh view or the wait dialog. Any state not listed falls
     * to default and changes nothing.
     */
    private void renderLoadingState(LoadingState loadingState) {
        if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 3233, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (loadingState) {
            case LOADING: {
                binding.refreshView.showLoading();
                break;
            }
            case SHOW_CONTENT: {
                binding.refreshView.showList(false);
                break;
            }
            case ERROR: {
                binding.refreshView.showError();
                break;
            }
            case EMPTY: {
               binding.refreshView.showEmpty();
                break;
            }
            // MODAL_LOADING and MODAL_DISMISS come from masterWord and drive the wait dialog.
            case MODAL_LOADING: {
                waitDialog.show();
                break;
            }
            case MODAL_DISMISS: {
                waitDialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
