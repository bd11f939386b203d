/*
 * Shows the user's CourseInfo items in a RecyclerView with a loading footer, pull-to-refresh and
 * scroll-to-end paging. onCreateView inflates the layout and binds the views with ButterKnife
 * before building the presenter and adapter, because initViews uses the bound fields. The adapter
 * shares the presenter's course list, so the presenter fills that list and then calls
 * showLoadState. showLoadState refreshes the adapter and sets the empty view and footer from
 * presenter.hasMore and presenter.page. The isLoading and hasMore flags are read straight from the
 * presenter to decide when to page.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.callTeacher.foreigner.ForeignerTeacherDetailActivity;
import com.prilavex.peiyin.callTeacher.foreigner.course.CourseDetialActivity;
import com.prilavex.peiyin.me.course.CourseInfo;
import com.prilavex.peiyin.me.course.MyCourseAdapter;
import com.prilavex.peiyin.me.course.MyCoursePresenter;
import com.prilavex.peiyin.me.course.MyCourseView;

import refactor.common.base.FZBaseFragment;

public class FZMyCourseFragment extends FZBaseFragment implements MyCourseView {
    private MyCoursePresenter presenter;
    private MyCourseAdapter adapter;

    private ProgressBar progressBar;
    private TextView tvContent;
    private View footerView;

    @Bind(R.id.recycler_mycourse)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_mycourse)
    SwipeRefreshLayout swipeRefreshView;
    @Bind(R.id.no_content)
    FrameLayout layNoContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mycourse, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // The presenter is created before the adapter because the adapter is built on
        // presenter.getCourseList().
        presenter = new MyCoursePresenter(this.mContext, this);

        // 上拉加载
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer, null);
        // The footer stays visible, but its spinner and text start hidden, so nothing shows until
        // showLoadState sets them.
        footerView.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
        tvContent = (TextView) footerView.findViewById(R.id.tv_content);
        progressBar.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        adapter = new MyCourseAdapter(mContext, presenter.getCourseList());
        adapter.addFooterView(footerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages only when scrolling is idle, no load is running, more data exists, and the
                // last visible position is the final adapter item; for example, 11 items with
                // position 10 visible gives 10 + 1 == 11.
                if (!presenter.isLoading && presenter.hasMore &&
                        adapter.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter.loadMore();
                }
            }
        });

        //课程详情和老师详情点击事件
        adapter.setOnItemViewClickListener(new com.prilavex.peiyin.baseclass.BaseClassAdapter.OnItemClickListener2() {
            public void onItemViewClick(View itemView, Object data) {
                // Anything that is not a CourseInfo, null included, is ignored.
                if (data == null || !(data instanceof CourseInfo)) {
                    return;
                }

                // The iv_adapter_mycourse view opens the teacher page by tch_id; the state button
                // opens course detail with lesson_id and Id, the same call a row tap makes.
                if (itemView.getId() == R.id.iv_adapter_mycourse) {  //老师详情
                    startActivity(ForeignerTeacherDetailActivity.createIntent(mContext, ((CourseInfo) data).tch_id));
                } else if (itemView.getId() == R.id.btn_adapter_mycourse_state) {
                    startActivity(CourseDetialActivity.createIntent(mContext, ((CourseInfo) data).lesson_id, "", true, ((CourseInfo) data).Id));
                }
            }
        });

        adapter.setOnItemClickListener(new com.prilavex.peiyin.baseclass.BaseClassAdapter.OnItemClickListener() {
            public void onItemClick(View view, Object data) {
                if (data == null || !(data instanceof CourseInfo)) {
                    return;
                }
                // Logs the detail-open event before starting the course detail screen.
                StatisticsAgent.onEvent("me_mycourse_coursedetail");
                startActivity(CourseDetialActivity.createIntent(mContext, ((CourseInfo) data).lesson_id, "", true, ((CourseInfo) data).Id));
            }
        });

        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once rather than left running until the reload
                // finishes, and the first page is requested again.
                swipeRefreshView.setRefreshing(false);
                presenter.getFirstDataList();
            }
        });

        // Starts the first load as part of view creation.
        presenter.getFirstDataList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Notifies the presenter once the fragment's views are torn down.
        presenter.onDestroy();
    }

    @Override
    public void showLoadState(boolean isEmpty) {
        adapter.notifyDataSetChanged();
        layNoContent.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // With more data, the footer shows the spinner and loading text. With no more data, it
        // shows the end text only when page > 0, so a first page with nothing more leaves the
        // footer as it was.
        if (presenter.hasMore) {
            footerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(R.string.text_loading);
        } else {
            if (presenter.page > 0) {
                progressBar.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(R.string.text_footer_end);
            }
        }
    }
}
