/*
 * Shows the review exercise types as a checkable list, submits the checked ones on save, and
 * reports page views and button clicks to a tracking service. initView builds the binding, adapter
 * and wait dialog. onViewCreated then takes the activity-scoped view model, fills the adapter from
 * it, and observes its loading and success LiveData. A save goes through onClick into
 * submitSetting, and the resulting states show or hide the dialog and, on success, close the
 * activity.
 */
package com.fz.module.wordbook.review.setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewSettingBinding;
import com.fz.module.wordbook.test.WordTestType;
import com.fz.module.wordbook.test.WordTestTypeVH;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class ReviewSettingFragment extends ToolbarFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleWordbookFragmentReviewSettingBinding binding;
    private ReviewSettingViewModel viewModel;
    private CommonRecyclerAdapter<WordTestType> adapter;
    private WaitDialog waitDialog;
    /**
     * Filled in onCreate by router injection; trackClick and trackBrowse both use it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Sends an app_page_click event with fixed event, page and element type labels plus the given
     * element content.
     */
    private void trackClick(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 17962, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "点击");
        params.put("page", "词书复习设置");
        params.put("elements_type", "按钮");
        params.put("elements_content", content);
        mTrackService.track("app_page_click", params);
    }

    /**
     * Sends an app_page_browse event carrying only the event type and page labels; it is called
     * from onViewCreated.
     */
    private void trackBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "浏览");
        params.put("page", "词书复习设置");
        mTrackService.track("app_page_browse", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_review_setting;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.module_wordbook_review_setting);
        leftIconView.setOnClickListener(this);
        // The binding is attached to the layoutRoot view, and the fragment is set as its click
        // listener so that btnSave clicks reach onClick.
        binding = ModuleWordbookFragmentReviewSettingBinding.bind(rootView.findViewById(R.id.layoutRoot));
        binding.setClickListener(this);
        // Every row uses a WordTestTypeVH, whatever the view type.
        adapter = new CommonRecyclerAdapter<WordTestType>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<WordTestType> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17966, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new WordTestTypeVH();
            }
        };
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSetting.setAdapter(adapter);
        // The adapter and waitDialog must already exist when onViewCreated calls adapter.setItems
        // and when the loading observer fires.
        waitDialog = new WaitDialog(activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch replaces this handler, the click is still reported to the analytics
        // helper before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17960, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (binding.btnSave == view) {
            // Join the checked exercise types with commas
            StringBuilder builder = new StringBuilder();
            for (WordTestType type : viewModel.getTypeList()) {
                if (type.isChecked()) {
                    builder.append(type.getExerciseType()).append(",");
                }
            }
            // Example: if the checked types have exercise types 1 and 3, the builder holds "1,3,",
            // and deleting the last character gives "1,3". If nothing is checked, nothing is
            // submitted and a toast asks for a choice. The save click is tracked in both cases.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                viewModel.submitSetting(builder.toString());
            } else {
                ToastUtils.show(R.string.module_wordbook_review_setting_no_choose);
            }
            trackClick("确定");
        }
        else if (leftIconView == view) {
            activity.finish();
            trackClick("返回");
        }
        // Every click, handled or not, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17957, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injects mTrackService, which the tracking methods need.
        Router.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17959, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        trackBrowse();
        // Uses the activity's ViewModelStore and the same factory as ReviewSettingActivity, so
        // this instance already holds the injected type list and book id.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewSettingViewModel.class);
        adapter.setItems(viewModel.getTypeList());
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17964, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only the two modal states drive the wait dialog; any other state, ERROR included, is
            // ignored here.
            switch (loadingState) {
                case MODAL_LOADING: waitDialog.show(); break;
                case MODAL_DISMISS: waitDialog.dismiss(); break;
            }
        });
        viewModel.settingSuccess.observe(getViewLifecycleOwner(), aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 17963, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only true closes the screen, after a success toast. The observer is bound to the
            // view lifecycle, so it stops once the view is destroyed.
            if (aBoolean) {
                ToastUtils.show(R.string.module_wordbook_setting_success);
                activity.finish();
            }
        });
    }

}
