/*
 * Shows a paged, refreshable list of notices backed by NoticeViewModel. onCreate injects the
 * routed fields, inflates the binding, configures the refresh list and its placeholder, registers
 * observers and then starts the first refresh. The view model's list LiveData feeds the adapter.
 * Its LoadingState LiveData switches the list between loading, error, empty and has-more.
 * Pull-to-refresh, load-more and the placeholder's retry all call back into the view model.
 * Tapping a row whose url is non-empty opens that url in a web view through the injected
 * UGCDependence.
 */
package com.fz.ugc.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.ugc.R;
import com.fz.ugc.databinding.ModuleUgcActivityNoticeBinding;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * describe 公告页面
 **/
@Route(path = "/ugc/Notice")
public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    @Autowired
    String noticeId;

    private ModuleUgcActivityNoticeBinding binding;
    private NoticeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before setTitle(noticeId) and before any item click; otherwise
        // noticeId and mUGCDependence are still null.
        Router.getInstance().inject(this);

        binding = ModuleUgcActivityNoticeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setLightStatusBar(this);

        // Scoped to this activity, so the same NoticeViewModel and its paging offset survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        binding.setClickListener(this);
        binding.setLifecycleOwner(this);
        // The title is the raw noticeId extra, or null when the Intent did not carry one.
        binding.setTitle(noticeId);

        // initView installs the placeholder and refresh callbacks before setupList attaches the
        // adapter and observers. The refresh at the end therefore finds every listener in place.
        initView();
        setupList();

        viewModel.refresh();
    }

    private void setupList() {

        CommonRecyclerAdapter<UGCNoticeListBean> adapter = new CommonRecyclerAdapter<UGCNoticeListBean>() {
            @Override
            public BaseViewHolder<UGCNoticeListBean> createItemViewHolder(int viewType) {
                return new NoticeItemVH();
            }
        };

        binding.noticeList.setLayoutManager(new LinearLayoutManager(this));
        binding.noticeList.setAdapter(adapter);
        // The position is resolved through the adapter. A null bean or an empty url does nothing.
        adapter.setOnItemClickListener((view, position) -> {
            UGCNoticeListBean bean = adapter.getItem(position);
            if (bean != null) {
                //预览
                String url = bean.getUrl();
                if (!FZUtils.isNullOrEmpty(url)) {
                    mUGCDependence.openWebView(NoticeActivity.this, url, bean.getTitle());
                }
            }
        });

        // The view model reposts the same list object it appends to, so each emission carries
        // every page loaded so far.
        viewModel.UGCNoticeList.observe(this, (list) -> {
            if (list != null) {
                adapter.setItems(list);
            }
        });
        // NO_MORE and SHOW_CONTENT both stop load-more, and HAVE_MORE turns it back on. LOADING,
        // ERROR and EMPTY swap in the placeholder states.
        viewModel.mLoadingState.observe(this, loadingState -> {
            switch (loadingState) {
                case LOADING:
                    binding.noticeList.showLoading();
                    break;
                case ERROR:
                    binding.noticeList.showError();
                    break;
                case EMPTY:
                    binding.noticeList.showEmpty();
                    break;
                case NO_MORE:
                case SHOW_CONTENT:
                    binding.noticeList.setHasMore(false);
                    break;
                case HAVE_MORE:
                    binding.noticeList.setHasMore(true);
                    break;
            }
        });
    }

    private void initView() {
        // Empty and error states share one image. Retry goes through refresh, so it reloads from
        // the first page rather than repeating a failed load-more.
        PlaceHolderView placeholderview = new PlaceHolderView(this);
        placeholderview.setEmptyImage(R.mipmap.img_empty);
        placeholderview.setErrorImage(R.mipmap.img_empty);
        placeholderview.setOnRetryListener(view -> {
            viewModel.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.noticeList.setPlaceHolderView(placeholderview);
        binding.noticeList.setLayoutManager(new LinearLayoutManager(this));
        binding.noticeList.setMoreViewHolder(new VerticalMoreViewHolder());
        // onRefresh resets the offset to 0, while onLoadMore advances it by one page of 20.
        binding.noticeList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }

            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back image finishes the screen, but every click is still reported to analytics
        // afterwards.
        if (v == binding.noticeImage) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
