/*
 * Runs a paged keyword search for groups and keeps the accumulated results in items, which the
 * view reads through getItems. searchNew, refresh and reload each start a new search: they bump
 * searchId, reset start to 0 and clear items. loadMore only moves start forward a page, so its
 * rows are appended. Each request captures searchId, and answers to a search that has since been
 * replaced leave the list alone. For a signed-in non-guest, the first search also fetches the task
 * status, which is cached for getCommunityLevel and getGroupAdd. Each answer sends an analytics
 * event recording whether it brought results.
 */
package refactor.business.group.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.group.contract.FZGroupSearchContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

public class FZGroupResultPresenter extends FZBasePresenter implements FZGroupSearchContract.GroupResultPresenter {

    /**
     * Rows from every page of the current search, in arrival order; getItems hands out this same
     * list.
     */
    private List<FZPersonGroup.FZPersonGroupItem> items;
    private FZGroupSearchContract.GroupResultView view;
    private FZGroupModel model;
    private String keyword;
    private int start;
    /**
     * Counter for search generations, compared with the id each request captured.
     */
    private int searchId;
    /**
     * When false, refresh() does no searching and only runs the base loadData.
     */
    private boolean autoRefresh = true;
    /**
     * Stays null until the first zipped answer arrives; once it is set, later searches send the
     * search request alone.
     */
    private TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus;
    private Map<String,Object>trackParams;

    public FZGroupResultPresenter(FZGroupSearchContract.GroupResultView view, boolean autoRefresh) {
        items = new ArrayList<>();
        trackParams = new HashMap<>();
        FZUtils.requireNonNull(view);
        this.view = view;
        model = new FZGroupModel();
        this.view.setPresenter(this);
        this.autoRefresh = autoRefresh;
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // For example, searchNew("a") makes searchId 1 and searchNew("b") makes it 2, so the late
        // answer for "a" carries id 1 and does not touch the list.
        final int id = searchId;
        // Pages hold 20 rows, and start is the row offset of the page.
        Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> task = model.searchPersonGroups(start, 20, key);
        // the task status is requested along with the search until it is known
        if (!FZLoginManager.getInstance().isGuest() && taskStatus == null) {
            // zip emits only once both answers are in; the combiner stores the status and passes
            // the search response through, so the subscriber handles one type either way.
            task = Observable.zip(model.searchPersonGroups(start, 20, key), model.getTaskStatus(), new Func2<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>, FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>, FZResponse<List<FZPersonGroup.FZPersonGroupItem>>>() {
                @Override
                public FZResponse<List<FZPersonGroup.FZPersonGroupItem>> call(FZResponse<List<FZPersonGroup.FZPersonGroupItem>> response1, FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response2) {
                    taskStatus=response2.data;
                    return  response1;
                }
            });
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(task, new FZNetBaseSubscriber<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>>() {

            @Override
            public void showToast(String message) {
                super.showToast(message);
                // A failure from a replaced search shows no error view.
                if (id != searchId) {
                    return;
                }
                view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZPersonGroup.FZPersonGroupItem>> response) {
                super.showMiniToastDialog(response);
                // Null data and an empty list both count as no results.
                boolean isSuccess = null != response.data && !response.data.isEmpty();
                // The answer to a search started over since leaves the list alone but is still
                // tracked below.
                if (id == searchId) {
                    if (!isSuccess) {
                        // No new rows: the empty view shows only if nothing was loaded before;
                        // otherwise the list stays and is marked as having no more pages.
                        if (items.isEmpty()) {
                            view.showEmpty();
                        }else {
                            view.showList(false);
                        }
                    } else {
                        // A full page may have more after it: 20 rows give hasMore true, 13 rows
                        // give false.
                        boolean hasMore = response.data.size() >= 20;
                        items.addAll(response.data);
                        view.showList(hasMore);
                    }
                }
                // This writes into whichever map setTrackParams last set.
                trackParams.put("is_result",isSuccess);
                FZSensorsTrack.trackEventMap("search",trackParams);
            }
        }));
    }

    @Override
    public void refresh() {
        super.loadData();
        if (autoRefresh) {
            view.showLoading();
            searchId++;
            start = 0;
            items.clear();
            // With no keyword set, search sends nothing.
            search(keyword);
        }
    }

    public void searchNew(String keyword) {
        searchId++;
        start = 0;
        view.showLoading();
        items.clear();
        // The keyword is stored so that loadMore and reload can reuse it.
        this.keyword = keyword;
        search(keyword);

        Map<String,Object> map=new HashMap<>();
        map.put("search_type","小组");
        FZSensorsTrack.trackEventMap("search_circle",map);
    }

    @Override
    public void loadMore() {
        // searchId is unchanged, so this page is appended; the offset goes 0, 20, 40.
        start += 20;
        search(keyword);
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the word is searched again.
     */
    @Override
    public void loadData() {
        reload();
    }

    @Override
    public void reload() {
        // Unlike searchNew, this shows no loading view, and it does nothing when there is no
        // keyword.
        if (!TextUtils.isEmpty(keyword)) {
            searchId++;
            start = 0;
            items.clear();
            search(keyword);
        }
    }

    @Override
    public int getCommunityLevel() {
        // Returns 0 while the status is unknown, as for guests or before the first answer.
        if(taskStatus==null){
            return 0;
        }
        return taskStatus.getCommunity_level();
    }

    @Override
    public int getGroupAdd() {
        if(taskStatus==null){
            return 0;
        }
        return taskStatus.getGroup_add();
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public List<FZPersonGroup.FZPersonGroupItem> getItems() {
        return items;
    }

    /**
     * Stores the keyword without searching.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTrackParams(Map<String, Object> trackParams) {
        this.trackParams = trackParams;
    }
}
