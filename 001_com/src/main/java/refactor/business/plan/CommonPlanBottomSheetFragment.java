/*
 * Shows a bottom sheet where one plan's daily study amount is picked from a snapping list, and
 * where the plan can be deleted. newInstance stores the plan in the arguments. onCreate reads it
 * back, dismissing the sheet if it is missing, and logs a page-browse event. onCreateView inflates
 * the binding and attaches snap scrolling. onViewCreated wires the view model, titles, image
 * options, adapter and a delayed initial scroll. When scrolling stops, the centred row becomes the
 * view model's current item, and a changed selection is submitted when the view is destroyed. A
 * click on the title view starts deletion, and the result comes back through the view model's
 * LiveData.
 */
package refactor.business.plan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.databinding.FragmentCommonPlanBottomSheetBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.plan.data.PlanIndexEntity;
import refactor.business.plan.vh.CommonPlanBottomSheetItemVH;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class CommonPlanBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plan passed in under the "entity" argument and read in onCreate; every tracking call and the
     * view model setup read it.
     */
    private PlanIndexEntity planIndexEntity;
    /**
     * Obtained in onViewCreated, so onDestroyView and the scroll callbacks depend on that step
     * having run first.
     */
    private CommonPlanBottomSheetViewModel viewModel;

    private FragmentCommonPlanBottomSheetBinding binding;
    /**
     * Kept as a field because the scroll listener asks it for the snapped child.
     */
    private LinearSnapHelper snapHelper;
    private CommonRecyclerAdapter<CommonPlanBottomSheetViewModel.PlanItem> adapter;

    @Override
    public int getTheme() {
        // Style resource id for the dialog theme, given as a raw integer.
        return 2131886688;
    }
    /**
     * Reports an app_page_click event for this plan's daily-amount editor, with the given label as
     * element content and the plan id as related content; planIndexEntity must already be set.
     */
    private void trackClick(String string) {
        // Like most methods here, this begins with the patch proxy hook: when it reports the call
        // as supported, the method returns at once and the body below does not run.
        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 43013, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "计划");
        map.put("page_module", "今日计划");
        map.put("elements_type", "每日学习量编辑");
        map.put("elements_content", string);
        map.put("elements_relational_content", planIndexEntity.id);
        FZSensorsTrack.track("app_page_click", map);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the patch handles the click, the click is still passed to the auto-tracking
        // helper before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43008, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a click on the title view does anything: it asks the view model to delete the plan
        // and logs a delete click, and the outcome arrives later through planDelLiveData.
        if (binding.titleText == v) {
            viewModel.deletePlan();
            trackClick("删除计划");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

     /**
      * Moves the selection to an adapter position, then rebinds every row, because both the old
      * and the new selected rows change their flag.
      */
     private void selectPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 43011, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewModel.setCurrentByPosition(position);
        adapter.notifyDataSetChanged();

    }

    private void setupSnapScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // LinearSnapHelper settles the list so that one row sits centred after a drag or fling
        // ends.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 43019, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // The selection changes only once scrolling has fully stopped, so rows passed over
                // during a fling are never selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //找到当前捕捉的View
                    View snapView = snapHelper.findSnapView(binding.recyclerView.getLayoutManager());
                    //找到当前View的Position
                    if (snapView != null) {
                        // The snapped child's adapter position is also its index in
                        // viewModel.listData; e.g. stopping on the 30-minute row of an audio plan
                        // gives 3.
                        int pos = binding.recyclerView.getChildAdapterPosition(snapView);
                        selectPosition(pos);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 43020, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43005, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the sheet is expected to be built through
        // newInstance.
        planIndexEntity = (PlanIndexEntity) getArguments().getSerializable("entity");
        // Without a plan nothing else can work, so a toast is shown and the sheet is dismissed
        // before any tracking runs.
        if (planIndexEntity == null) {
            FZToast.show(requireContext(), "planIndexEntity为空");
            dismiss();
            return;
        }

        trackPageBrowse();
    }

    /**
     * Reports an app_page_browse event for the daily-amount editor with the plan id; it runs once
     * per successful onCreate.
     */
    private void trackPageBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "计划");
        map.put("page_module", "今日计划");
        map.put("elements_content", "每日学习量编辑");
        map.put("elements_relational_content", planIndexEntity.id);
        FZSensorsTrack.track("app_page_browse", map);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 43006, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentCommonPlanBottomSheetBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout's binding variable.
        binding.setFragment(this);
        // Snap scrolling is attached before onViewCreated sets the layout manager and the adapter.
        setupSnapScroll();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A submit happens on leaving the sheet only when the centred row differs from the
        // starting one; e.g. originCurrent 2 and current 4 sends the value at index 4.
        if (viewModel.needSubmit()) {
            viewModel.submit();
            trackClick("齿轮设置");
            // Logs the chosen amount as value followed by unit; e.g. 30 and 分钟 give "30分钟".
            trackClick(viewModel.getCurrentPlanItem().value + viewModel.getCurrentPlanItem().unit);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 43007, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = new ViewModelProvider(this).get(CommonPlanBottomSheetViewModel.class);
        // This must run before the adapter is built and before the delayed scroll, because it
        // fills listData and sets current, which both of them read.
        viewModel.setPlanIndexEntity(planIndexEntity);

        // Album plans show the media title, and every other type shows the normal title.
        if ("album".equals(planIndexEntity.type)) {
            binding.extraText.setText(planIndexEntity.getMediaTitle());
        } else {
            binding.extraText.setText(planIndexEntity.getNormalTitle());
        }
        if ("main_course".equals(planIndexEntity.type)) {
            // INVISIBLE keeps the progress view's space in the layout; main-course plans also skip
            // the max and progress setup further down.
            binding.progressView.setVisibility(View.INVISIBLE);
        }

        // Observed with the view lifecycle owner, so delete results stop arriving once the view is
        // destroyed.
        viewModel.planDelLiveData.observe(getViewLifecycleOwner(), new Observer<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43016, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleDeleteResult(response);
            }

            // Status 1 counts as success: the plan tab is told to refresh through EventBus, a
            // success toast is shown and the sheet closes. Any other status shows the message in a
            // failure toast and leaves the sheet open.
            private void handleDeleteResult(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43015, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.status != 1) {
                    ToastUtils.show("计划删除失败:" + response.msg);
                } else {
                    EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                    ToastUtils.show("计划删除成功");
                    dismiss();
                }
            }
        });


        // One 8dp-rounded shape, filled with a colour resource, serves as the image placeholder
        // both while loading and on a load error.
        Drawable drawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(requireContext(), 2131099740))
                .setCornersRadius(FZUtils.dpToPx(requireContext(),8))
                .build();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholder(drawable);
        options.setErrorPlaceholder(drawable);
        options.setRoundRadius(FZUtils.dpToPx(requireContext(),8));
        // Centre-crop is listed before rounding, so the image fills the frame and then has its
        // corners rounded to 8dp.
        options.setTransformations(new LoaderOptions.Transformation[]{
                LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND
        });
        // The layout reads these options and the plan entity through data binding; the lifecycle
        // owner lets bound LiveData refresh the views.
        binding.setLoaderOptions(options);
        binding.setPlanEntity(planIndexEntity);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        if (!("main_course".equals(planIndexEntity.type))) {
            binding.progressView.setMax(planIndexEntity.getMax());
            binding.progressView.setProgress(planIndexEntity.getProgress());
        }

        // The adapter wraps the view model's list object itself, so flags changed by
        // setCurrentByPosition appear after notifyDataSetChanged. Each row holder also receives
        // the view model.
        adapter = new CommonRecyclerAdapter<CommonPlanBottomSheetViewModel.PlanItem>(viewModel.listData) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<CommonPlanBottomSheetViewModel.PlanItem> createItemViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43017, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new CommonPlanBottomSheetItemVH(viewModel);
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // After 500 ms the list scrolls down 50dp for each step past index 1; e.g. current 3
        // scrolls 100dp and current 1 does not move.
        binding.recyclerView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43018, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    binding.recyclerView.smoothScrollBy(0,FZUtils.dpToPx(requireContext(),50) * (viewModel.current - 1));
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
        },500L);
    }

    /**
     * Builds the sheet with the plan serialized under the "entity" key that onCreate reads.
     */
    public static CommonPlanBottomSheetFragment newInstance(PlanIndexEntity planIndexEntity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{planIndexEntity}, null, changeQuickRedirect, true, 43004, new Class[]{PlanIndexEntity.class}, CommonPlanBottomSheetFragment.class);
        if (proxy.isSupported) {
            return (CommonPlanBottomSheetFragment) proxy.result;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", planIndexEntity);
        CommonPlanBottomSheetFragment fragment = new CommonPlanBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
