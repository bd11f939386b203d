/*
 * Shows the user's unfinished mock-exam records as a paged list with pull-to-refresh and
 * load-more. Refresh, load-more and two event-bus messages all lead into loadRecords. loadRecords
 * asks for one page with the access token, then hands the records or the failure to the adapter
 * together with the inherited mRefreshState. pageIndex is the shared page cursor that those paths
 * move before each request.
 */
package com.ixnevel.mockexam.ui.mockexam.records;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevel.corelib.core.EventBusManager;
import com.ixnevel.corelib.core.base.BaseFragment;
import com.ixnevel.corelib.core.network.RetrofitRequestManager;
import com.ixnevel.corelib.core.network.observer.ObserverCallback;
import com.ixnevel.mockexam.R;
import com.ixnevel.mockexam.adapter.MockRecordsUnCompletedAdapter;
import com.ixnevel.mockexam.core.network.MoldTestRSManager;
import com.ixnevel.mockexam.entity.MockExamRecordsEntity;
import com.ixnevel.mockexam.ui.mockexam.AnswerHomeActivity;
import com.galnerex.library.adapter.base.BaseQuickAdapter;
import com.galnerex.mrouter.core.BuildConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class describe      （未完成Fragment）
 */

public class RecordsUnCompletedFragment extends BaseFragment {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    MockRecordsUnCompletedAdapter adapter;
    private List<MockExamRecordsEntity> records = new ArrayList<>();
    /**
     * 1-based page cursor: refresh resets it to 1, load-more advances it before requesting, and a
     * failed load-more steps it back.
     */
    private int pageIndex = 1;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_records_completed;
    }

    @Override
    protected void setupViews() {
        recyclerView = getLinearLayoutRecyclerView(1, true);
        swipeRefreshLayout = getSwipeRefreshLayout(true, false);
        adapter = new MockRecordsUnCompletedAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(true);
        // Tapping a row opens AnswerHomeActivity for that record's pagerId, read from the
        // adapter's current data at the tapped position.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                    //未完成进入考试
                    AnswerHomeActivity.start(getActivity(), adapter.getData().get(i).pagerId);
            }
        });
    }

    @Override
    protected void onRefresh(int state) {
        super.onRefresh(state);
        pageIndex = 1;
        loadRecords(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        pageIndex++;
        loadRecords(pageIndex);
    }

    /**
     * page is final so the failure callback can compare it with pageIndex, which may have moved if
     * another refresh or load-more started before this response arrived.
     */
    private void loadRecords(final int page) {
        String userId = BuildConfigs.getInstance().getAccessToken();

        Map<String, String> params = new HashMap<>();
        params.put("access-token", userId);
        params.put("page", String.valueOf(page));
        RetrofitRequestManager manager = new RetrofitRequestManager<>(getActivity());
        manager.setSourceObservable(MoldTestRSManager.getInstance()
                .getUnCompletedRecords(params));
        manager.setObserverCallback(new ObserverCallback() {
            @Override
            public void onSuccess(Object o) {
                List<MockExamRecordsEntity>  entityList = (List<MockExamRecordsEntity>) o;
                showRecords(entityList);
            }

            @Override
            public void onFailure(String code, String msg, boolean refreshTokenResult) {
                    // On failure the adapter is told which state failed (refresh or load more),
                    // and the refresh spinner is stopped either way.
                    // A failed load-more steps the counter back so the same page is asked for again.
                    if (page > 1 && pageIndex == page) {
                        // Example: page 3 fails while pageIndex is still 3, so it drops to 2 and
                        // the next load-more asks for 3 again; if a refresh had already reset
                        // pageIndex to 1, the failing page no longer matches and the cursor is
                        // left alone.
                        pageIndex--;
                    }
                    adapter.showLoadFailure(mRefreshState);
                    closeSwipeRefreshLayoutRefresh();
            }

            public void showRecords(List<MockExamRecordsEntity> datas) {
                // A null payload is shown as an empty page, so the adapter still receives a list
                // and the spinner still stops.
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                adapter.showLoadedData(mRefreshState, datas, recyclerView);
                closeSwipeRefreshLayoutRefresh();
            }

        });
        manager.subscribe();
    }

    @Override
    public void onEventHandler(EventBusManager.MessageEvent msg) {
        switch (msg.eventType) {
            // Either event forces refresh state 2 and reloads from page 1 through onRefresh.
            case 50102:
            case 50105:
                mRefreshState = 2;
                onRefresh(mRefreshState);
                break;
        }
    }

}
