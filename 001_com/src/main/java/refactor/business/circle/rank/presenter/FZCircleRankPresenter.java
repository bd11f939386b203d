/*
 * Drives a paged list of liveness-ranking entries for one date type, loading pages through
 * RankModel and passing results to the list base class through success or fail. A refresh resets
 * start to zero, and when isRefresh() reports a refresh, the page is reshaped so its first element
 * is a header item holding the top three entries, followed by the rest. On subscribe it also
 * fetches the task status and keeps its group_add value for the view to read.
 */
package refactor.business.circle.rank.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.circle.rank.FZCircleRankFragment;
import refactor.business.circle.rank.FZRankContract;
import refactor.business.circle.rank.bean.FZRankDateType;
import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.business.circle.rank.model.RankModel;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCircleRankPresenter extends FZListDataPresenter<FZRankContract.IView, RankModel, LivenessItemInfo> implements FZRankContract.IPresenter {

    /**
     * Current time range; onDateTypeSelected replaces it and then reloads from the start.
     */
    private FZRankDateType dateType;

    /**
     * Stays zero until a task-status response with data arrives; read through getGroupAdd.
     */
    private int groupAdd;

    public FZCircleRankPresenter(FZCircleRankFragment view, FZRankDateType dateType) {
        super(view, new RankModel());
        this.dateType = dateType;
    }

    @Override
    public void subscribe() {
        refresh();
        // Issued right after the list load is started; the two requests do not depend on each
        // other.
        loadTaskStatus();
    }

    @Override
    public void refresh() {
        view.showLoading();
        start = 0;
        loadData();
    }

    private void loadTaskStatus() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showToast(String message) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    groupAdd = response.data.getGroup_add();
                }
            }
        }));
    }

    @Override
    public int getGroupAdd() {
        return groupAdd;
    }

    @Override
    public void loadData() {
        Observable<FZResponse<List<LivenessItemInfo>>> observable = model.fetchRankList(dateType, start, rows);

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<LivenessItemInfo>>>() {
            @Override
            public void showToast(String message) {
                fail(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<LivenessItemInfo>> response) {
                // Ignores the response when no view is held.
                if (view == null) return;
                // A refresh gets the header-shaped list; later pages are passed through unchanged.
                if (isRefresh()) {
                    success(buildTopList(response.data));
                } else {
                    success(response.data);
                }
            }
        }));

    }

    // 第一项用于展示前三名，其余作为普通列表项
    private List<LivenessItemInfo> buildTopList(List<LivenessItemInfo> data) {
        LivenessItemInfo topItem = new LivenessItemInfo();
        List<LivenessItemInfo> list;

        // An empty or missing page still yields one header item with all top fields null, which
        // the header view shows as its empty state.
        if (FZListUtils.isEmpty(data)) {
            list = new ArrayList<>();
            list.add(topItem);
            return list;
        }

        // Copies at most the first three entries; with two entries, top3 stays null.
        for (int i = 0; i < data.size() && i < 3; i++) {
            if (i == 0) {
                topItem.top1 = data.get(0);
            } else if (i == 1) {
                topItem.top2 = data.get(1);
            } else if (i == 2) {
                topItem.top3 = data.get(2);
            }
        }

        // Three or fewer entries all fit in the header, so the list is that one item.
        if (data.size() <= 3) {
            list = new ArrayList<>();
            list.add(topItem);
            return list;
        } else {
            // The sublist is a view backed by data, so inserting the header at index 0 also
            // inserts it into data; with 5 entries the result is [header, 4th, 5th].
            list = data.subList(3, data.size());
            list.add(0, topItem);
            return list;
        }
    }

    @Override
    public void onDateTypeSelected(FZRankDateType type) {
        this.dateType = type;
        // Reloads from the start so the header is rebuilt for the new range.
        refresh();
    }
}
