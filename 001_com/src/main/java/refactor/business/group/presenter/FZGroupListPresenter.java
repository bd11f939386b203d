/*
 * Pages through a group list and feeds the rows to the view. For signed-in users, subscribe first
 * fetches the task status to learn groupAdd, which rows read through getGroupVHParam, and then
 * starts page one when autoLoad is set. loadGroups with refresh resets the offset, empties the
 * items list and bumps loadId; loadMore and loadData both go through load, which asks for ROWS
 * rows from start. Each reply checks the loadId it was started under, so replies to an older query
 * are dropped.
 */
package refactor.business.group.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.contract.FZGroupListContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Pages through the groups of one category and tag. With autoLoad the first page is loaded on
 * subscribe; otherwise the view starts it through loadGroups. The rows' role is the user's group
 * quota (group_add of the task status), 0 for guests.
 */
public class FZGroupListPresenter extends FZBasePresenter implements FZGroupListContract.Presenter {

    /**
     * Page size. A full page of 20 rows means more may follow, and start advances by this amount
     * after each non-empty page.
     */
    private static final int ROWS = 20;

    private FZGroupListContract.View view;
    private FZGroupModel model;
    private List<FZPersonGroup.FZPersonGroupItem> items = new ArrayList<>();
    private String module;
    private boolean showLoading;
    private boolean autoLoad;
    private int categoryId;
    private int tagId;
    private boolean isSameCity;
    /**
     * Offset of the next page: 0 after a refresh, 20 after one page, 40 after two.
     */
    private int start;
    private int groupAdd;
    /**
     * Generation counter of queries. Each refresh increments it, so replies still in flight from
     * the previous query can be told apart.
     */
    private int loadId;

    public FZGroupListPresenter(FZGroupListContract.View view, String module, boolean showLoading, boolean autoLoad,
                                int categoryId, int tagId, boolean isSameCity) {
        this.view = view;
        this.module = module;
        this.showLoading = showLoading;
        this.autoLoad = autoLoad;
        this.categoryId = categoryId;
        this.tagId = tagId;
        this.isSameCity = isSameCity;
        model = new FZGroupModel();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Guests skip the status request, so groupAdd stays 0 for them.
        if (!FZLoginManager.getInstance().isGuest()) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
                @Override
                public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
                    super.showMiniToastDialog(response);
                    if (response.data != null) {
                        groupAdd = response.data.getGroup_add();
                    }
                }
            }));
        }
        if (autoLoad) {
            loadGroups(true, categoryId, tagId);
        }
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the first page of the groups is asked again.
     */
    @Override
    public void loadData() {
        loadGroups(true, categoryId, tagId);
    }

    @Override
    public List<FZPersonGroup.FZPersonGroupItem> getDataList() {
        // Returns the live list rather than a copy; a refresh clears it in place.
        return items;
    }

    @Override
    public int getGroupVHParam() {
        return groupAdd;
    }

    @Override
    public void loadGroups(boolean refresh, int categoryId, int tagId) {
        this.categoryId = categoryId;
        this.tagId = tagId;
        if (refresh) {
            // Bumping the counter first makes replies still on the way for the old category or tag
            // fail their id check.
            loadId++;
            start = 0;
            items.clear();
            if (showLoading) {
                view.showLoading();
            }
        }
        load();
    }

    @Override
    public void loadMore() {
        load();
    }

    private void load() {
        // Captures the generation at request time. If a refresh happens in the meantime, the
        // reply's id differs and the reply is ignored.
        final int id = loadId;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.searchPersonGroupItems(start, ROWS, categoryId, tagId, null),
                new FZNetBaseSubscriber<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZPersonGroup.FZPersonGroupItem>> response) {
                        super.showMiniToastDialog(response);
                        if (id != loadId) {
                            return;
                        }
                        if (response.data != null && !response.data.isEmpty()) {
                            items.addAll(response.data);
                            // start moves on only when rows came back, so an empty reply leaves
                            // the offset where it was for another try.
                            start += ROWS;
                            // hasMore means a full page: 20 rows give true, 13 rows give false.
                            view.showList(response.data.size() >= ROWS);
                        } else if (items.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showList(false);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (id != loadId) {
                            return;
                        }
                        if (items.isEmpty()) {
                            view.showError();
                        } else {
                            // When a later page fails, the rows already loaded stay, and true is
                            // passed as for a full page so another loadMore can try the same
                            // offset again.
                            view.showList(true);
                        }
                    }
                }));
    }
}
