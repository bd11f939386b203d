/*
 * Drives the circle tab screen. It loads the tab sections, flattens them into display rows for the
 * view, and separately checks for a recommended official group. On a load by a logged-in user with
 * no cached status, the tab request is zipped with a task status request so that the community
 * level is cached in taskStatus. resetData clears that cache, so the next load fetches the status
 * again. Notification-ad sections are replaced by banner wrappers and reported as shown, and the
 * subscriptions from loadData and loadRecommendGroup are added to the inherited subscriptions.
 */
package refactor.business.circle.main.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdInterface;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.main.bean.FZCircleTabItemInfo;
import refactor.business.circle.main.contract.FZCommunityRecyclerContract;
import refactor.business.circle.main.model.FZCircleTabModel;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class FZTabCirclePresenter extends FZBasePresenter implements FZCommunityRecyclerContract.IPresenter {
    private FZCircleTabModel model;
    private FZCommunityRecyclerContract.IView view;

    /**
     * Null until a zipped load completes, and null again after resetData. While it is null, a
     * logged-in load fetches it again.
     */
    private TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus;

    @Override
    public void subscribe() {
        super.subscribe();
        // Subscribing to the presenter starts the first tab load right away.
        loadData();
    }

    @Override
    public void resetData() {
        taskStatus = null;
    }

    @Override
    public int getCommunityLevel() {
        // Reports level 0 while no status is cached, which always holds for guests because their
        // loads never fetch it.
        if (taskStatus == null) {
            return 0;
        }
        return taskStatus.getCommunity_level();
    }

    public FZTabCirclePresenter(FZCommunityRecyclerContract.IView view) {
        this.view = view;
        model = new FZCircleTabModel();
        // The model is created before the presenter registers with the view, so the view can call
        // back into it at once.
        view.setPresenter(this);
    }


    @Override
    public void loadRecommendGroup() {
        // Runs only when the noob-camp flag is set and the user is logged in.
        if (!FZPreferenceHelper.getInstance().isNoobCampRequested() || FZLoginManager.getInstance().isGuest()) {
            return;
        }
        Observable<FZResponse<FZCircleRecommendGroup>> observable = model.getRecommendGroup();
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZCircleRecommendGroup>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZCircleRecommendGroup> callback) {
                super.showMiniToastDialog(callback);

                // Flag 0 means no official group exists, and clearing the preference makes later
                // calls skip the request. Flag 1 shows the recommendation. Flag 2 means the user
                // has left the group, so the tabs are reloaded, the flag is cleared and the tips
                // are shown. Any other value does nothing.
                switch (callback.data.flag) {
                    case 0:
                        FZLog.logText(logTag, "data.flag == 0，没有查询到官方小组");
                        FZPreferenceHelper.getInstance().setNoobCampRequested(false);
                        break;
                    case 1:
                        FZLog.logText(logTag, "data.flag == 1，推荐官方小组");
                        view.showRecommendGroup(callback.data);
                        break;
                    case 2:
                        FZLog.logText(logTag, "data.flag == 2，退出官方小组");
                        loadData();
                        FZPreferenceHelper.getInstance().setNoobCampRequested(false);
                        view.showQuitTip(callback.data.tips);
                        break;
                }
            }
        }));
    }


    /**
     * Builds a local section that carries a group list in place of server items; isGroupList marks
     * it for the view.
     */
    private FZCircleTabInfo createGroupTab(String name, String module, boolean isReverse, List<FZPersonGroup.FZPersonGroupItem> list) {
        FZCircleTabInfo tabInfo = new FZCircleTabInfo();
        tabInfo.title = name;
        tabInfo.module = module;
        tabInfo.groupList = list;
        tabInfo.isGroupList = true;
        tabInfo.isReverse = isReverse;
        return tabInfo;
    }

    @Override
    public void loadData() {
        // Only one of the two tab observables below gets subscribed, depending on the branch
        // taken.
        Observable<FZResponse<List<FZCircleTabInfo>>> tabList = model.getTabList();
        Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> taskStatus = this.model.getTaskStatus();
        Observable<FZResponse<List<FZCircleTabInfo>>> defaultTabList = model.getTabList();
        Observable<FZResponse<List<FZCircleTabInfo>>> observable;
        // Task status is fetched only while it is unknown and the user is logged in; once
        // stored, later reloads fetch just the tabs.
        if (this.taskStatus == null && !FZLoginManager.getInstance().isGuest()) {
            // Also fetch the task status once and keep it alongside the tab list
            observable = Observable.zip(tabList, taskStatus, new Func2<FZResponse<List<FZCircleTabInfo>>, FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>, FZResponse<List<FZCircleTabInfo>>>() {
                @Override
                public FZResponse<List<FZCircleTabInfo>> call(FZResponse<List<FZCircleTabInfo>> tabsResponse, FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> taskResponse) {
                    // Caches the status as a side effect of the zip. Zip emits only after both
                    // responses arrive, so if the task request fails, the tab load fails as well.
                    FZTabCirclePresenter.this.taskStatus = taskResponse.data;
                    return tabsResponse;
                }
            });
        } else {
            observable = defaultTabList;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZCircleTabInfo>>>() {
            @Override
            public void showToast(String msg) {
                // Errors go to the view's error display rather than to a toast.
                view.showError(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZCircleTabInfo>> callback) {
                super.showMiniToastDialog(callback);

                // buildTabList returns null for a null or empty response list, and that null is
                // passed straight to showTabs.
                view.showTabs(buildTabList(callback.data));
            }
        }));
    }

    /**
     * Appends one group-list section per item of every group_square section after the server
     * sections, extending the caller's list itself. It then replaces each notify_ad section that
     * has items with a banner wrapper. For example, [notify_ad with ads, group_square with items A
     * and B] becomes [wrapper, group_square, A, B].
     */
    private List<Object> buildTabList(List<FZCircleTabInfo> list) {
        if (!FZListUtils.isEmpty(list)) {
            List<FZCircleTabInfo> groupTabs = new ArrayList<>();
            for (FZCircleTabInfo tabInfo : list) {
                // Every section needs a non-null module, and every group_square section a non-null
                // item list, or this loop throws.
                if (tabInfo.module.equals("group_square")) {
                    for (FZCircleTabItemInfo subItem : tabInfo.list) {
                        groupTabs.add(createGroupTab(subItem.name, subItem.module, subItem.isReverse, subItem.lists));
                    }
                }
            }
            // Added only after the loop, so the loop above never visits the new sections; they
            // land at the end of the list.
            list.addAll(groupTabs);

            List<Object> tmpList = new ArrayList<>();
            for (FZCircleTabInfo subItem : list) {
                // A notify_ad section with no items falls through and is added as an ordinary row.
                if (subItem.module.equals("notify_ad") && subItem.getNotifyADList() != null) {
                    FZHomeNotifyADWrapper fzHomeNotifyADWrapper = new FZHomeNotifyADWrapper();
                    fzHomeNotifyADWrapper.datas = subItem.getNotifyADList();
                    tmpList.add(fzHomeNotifyADWrapper);

                    StringBuilder ids = new StringBuilder();
                    for (FZAdInterface data : fzHomeNotifyADWrapper.datas) {
                        // Ids are joined with a trailing comma, so items 5 and 7 give "5,7,".
                        ids.append(data.getId() + ",");
                        // The position sent is the ad's index within the banner list.
                        AdTrack.trackAdImpression("圈子通知栏", data.getTitle(), data.getId(), fzHomeNotifyADWrapper.datas.indexOf(data));
                    }
                    // Sends one shows report per banner section, carrying all of that section's
                    // ids.
                    trackAdShows(ids.toString());
                    continue;
                }
                tmpList.add(subItem);
            }


            return tmpList;
        }
        return null;
    }

    private void trackAdShows(String ids) {
        // Runs on the io scheduler and is handed to a default subscriber; it is not added to
        // subscriptions.
        new FZAdvertModel().reportAdEvent(ids, "shows").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FZDefaultSubscriber());
    }

}
