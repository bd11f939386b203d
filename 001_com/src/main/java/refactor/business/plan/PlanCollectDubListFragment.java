/*
 * Shows the user's created and collected dub folders as two expandable groups in one RecyclerView,
 * backed directly by the presenter's two lists. onCreate builds the presenter, which hands itself
 * back through setPresenter, and registers for EventBus events. onCreateView wraps the presenter's
 * lists in groups and wires the adapter's click handlers to presenter calls. The first onResume
 * runs subscribe, which reloads both lists, and a folder edit event does the same again. The View
 * callbacks only repaint the adapter, apart from showError, which writes the two folder counts
 * into the group subtitles.
 */
package refactor.business.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.me.collection.event.FZDubFolderEditEvent;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.business.me.collection.view.ExpandableAdapter;
import refactor.business.me.collection.view.ExpandableGroupEntity;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 配音单列表（我的创建/我的收藏）
 */
public class PlanCollectDubListFragment extends FZBaseFragment<PlanCollectDubListContract.Presenter> implements PlanCollectDubListContract.View {

    /**
     * Index 0 holds the created group and index 1 the collected group; the header and child click
     * handlers and showError depend on that order.
     */
    ExpandableAdapter adapter;
    ArrayList<ExpandableGroupEntity<FZDubCateBean>> groups = new ArrayList<>();

    /**
     * Set by onResume; subscribe does nothing until it is true, and once subscribed is set, later
     * resumes load nothing more.
     */
    private boolean resumed;
    private boolean subscribed;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * 跟踪页面点击
     */
    private void trackPageClick(String elements_relational_content) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "点赞/收藏");
        properties.put("page_tab", "配音单");
        properties.put("elements_type", "配音单");
        properties.put("elements_content", "配音单");
        properties.put("elements_relational_content", elements_relational_content);
        // mTrackService comes from the Router injection in onCreate, so this must not run before
        // onCreate.
        mTrackService.track("app_page_click", properties);
    }

    public static PlanCollectDubListFragment newInstance() {
        return new PlanCollectDubListFragment();
    }

    @Override
    public void showLoading() {
        adapter.notifyDataChanged();
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        adapter.notifyDataChanged();
    }

    @Override
    public void setLoadingMore(boolean isLoading) {
        adapter.notifyDataChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);

        // The instance is not kept here; the presenter's constructor passes itself to
        // setPresenter, and it reads the logged-in user's id at this point.
        new PlanCollectDubListPresenter(this, new FZDubFolderModel());

        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The groups hold the presenter's own lists, so changes made by the presenter show up
        // after notifyDataChanged with no copying. They are added once, so a rebuilt view reuses
        // them.
        if (groups.isEmpty()) {
            groups.add(new ExpandableGroupEntity<>("我的创建", "", true, mPresenter.getDubList(), true));
            groups.add(new ExpandableGroupEntity<>("我的收藏", "", false, mPresenter.getSelectedList(), false));
        }

        View view = inflater.inflate(R.layout.pl_fragment_plan_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list_pl_fragment_plan_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExpandableAdapter(getContext(), groups);
        adapter.showPlanButton = true;
        adapter.callback = new ExpandableAdapter.Callback() {
            @Override
            public void onAddPlan(FZDubCateBean cate) {
                // The tracking event below is sent as soon as the request starts, whether or not
                // adding the plan later succeeds.
                mPresenter.selectCate(cate);

                Map<String, Object> properties = new HashMap<>();
                properties.put("event_type", "点击");
                properties.put("page", "配音单");
                properties.put("page_tab", "听力");
                properties.put("elements_type", "按钮");
                properties.put("elements_content", "添加学习");
                properties.put("elements_relational_content", cate.id);
                FZSensorsTrack.trackEventMap("app_page_click", properties);
            }

            @Override
            public void onRemovePlan(FZDubCateBean cate) {
                mPresenter.deselectCate(cate);
            }
        };
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter groupedRecyclerViewAdapter, BaseViewHolder baseViewHolder, int groupPosition) {

                ExpandableAdapter groupedAdapter = (ExpandableAdapter) groupedRecyclerViewAdapter;
                // Collapsing the created group scrolls back to the top. Expanding the collected
                // group scrolls to its start, computed as the created list's size plus two, so
                // with three folders plus the status row the target is position 6.
                boolean expand = groupedAdapter.isGroupExpanded(groupPosition);
                if (expand) {
                    groupedAdapter.collapseGroup(groupPosition);
                    if (groupPosition == 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {//打开
                    groupedAdapter.expandGroup(groupPosition);
                    if (groupPosition == 1) {
                        recyclerView.smoothScrollToPosition(groups.get(0).getChildren().size() + 2);
                    }
                }
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter groupedRecyclerViewAdapter, BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
                // The last child of each group is the status row that appendData adds. Clicking it
                // in group 0 calls loadDubList, which loads the next created page, and in group 1
                // it calls refresh, which loads the next collected page. Once hasMore is false, or
                // while a page is loading, the click does nothing.
                int footerPosition = groupedRecyclerViewAdapter.getChildrenCount(groupPosition) - 1;
                if (childPosition == footerPosition) {
                    if (groupPosition == 0) {
                        mPresenter.loadDubList();
                    } else {
                        mPresenter.refresh();
                    }
                } else {
                    ExpandableAdapter adapter = (ExpandableAdapter) groupedRecyclerViewAdapter;
                    FZDubCateBean item = adapter.getChild(groupPosition, childPosition);
                    // The flag tells the folder screen whether the item came from the created
                    // group.
                    Intent intent = FZDubFolderInfoActivity.createIntent(mActivity, item.name, groupPosition == 0, Integer.valueOf(item.id));
                    intent.putExtra("isAddPlanMode", true);
                    mActivity.startActivity(intent);

                    trackPageClick(item.name);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a folder edit both lists restart at the first page: loadMore refreshes the created
     * list and resetSelection refreshes the collected one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZDubFolderEditEvent event) {
        mPresenter.loadMore();
        mPresenter.resetSelection();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        subscribe();
    }

    @Override
    public void showContent() {
        adapter.notifyDataChanged();
    }

    @Override
    public void subscribe() {
        // Runs the two first-page loads once per fragment, and only after the first onResume;
        // later resumes skip it.
        if (!subscribed && resumed) {
            mPresenter.loadMore();
            mPresenter.resetSelection();
            subscribed = true;
        }
    }

    @Override
    public void hideLoading() {
        adapter.notifyDataChanged();
    }

    @Override
    public void showError(String created, String collected) {
        // The presenter's loadCollectCount calls this with the created and collected folder
        // counts, which become the two group subtitles.
        groups.get(0).subtitle = created;
        groups.get(1).subtitle = collected;
        adapter.notifyDataChanged();
    }
}
