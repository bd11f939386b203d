/*
 * Loads recommended users into the view's adapter and follows the ones marked as selected, sending
 * each follow outcome to the analytics tracker. The constructor registers itself with the view
 * through setPresenter. Both start and loadData go through loadRecommendList, which refills
 * friendList. The same list is given to the adapter, returned by getFriendList and read by
 * followSelected for its select flags. Each request is added to the inherited subscriptions
 * collection.
 */
package refactor.business.login.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.login.contract.FZRecommendFollowContract;
import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZRecommendFollowPresenter extends FZBasePresenter implements FZRecommendFollowContract.Presenter {

    private FZRecommendFollowContract.View view;
    private FZLoginModel model;
    /**
     * The same list object goes to the adapter and to callers of getFriendList; it is only cleared
     * and refilled, never reassigned.
     */
    private List<FZFriendInfo> friendList;

    public FZRecommendFollowPresenter(FZRecommendFollowContract.View view, FZLoginModel model) {
        friendList = new ArrayList<>();
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        // Registration comes after both fields are set, so any call the view makes back reaches a
        // fully initialised presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        loadRecommendList();
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the recommended users are asked again.
     */
    @Override
    public void loadData() {
        loadRecommendList();
    }

    @Override
    public void loadRecommendList() {
        // The arguments 5 and 4 are passed to the model as they are; the response handler replaces
        // the list contents rather than appending to them.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getFriendInfos(5, 4),
                new FZNetBaseSubscriber<FZResponse<List<FZFriendInfo>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZFriendInfo>> response) {
                        super.showMiniToastDialog(response);
                        // The list is cleared before each refill so a reload never stacks a second
                        // copy of the users. A null or empty data field leaves it empty and shows
                        // the empty state instead.
                        friendList.clear();
                        if (response.data == null || response.data.isEmpty()) {
                            view.showEmpty();
                        } else {
                            friendList.addAll(response.data);
                            view.getAdapter().setItems(friendList);
                        }
                        FZLog.logError("mRecommFollow", friendList.size() + "");
                        // showList(false) runs on both branches, after either the adapter items or
                        // the empty state has been set.
                        view.showList(false);
                    }

                    @Override
                    public void showToast(String errorMsg) {
                        super.showToast(errorMsg);
                        // showError is called only when nothing has been loaded yet; if a reload
                        // fails after an earlier success, friendList keeps its earlier entries.
                        if (friendList.isEmpty()) {
                            view.showError();
                        }
                    }
                }
        ));
    }

    @Override
    public List<FZFriendInfo> getFriendList() {
        return friendList;
    }

    @Override
    public void updateFollowCount(int count) {
        view.showFollowCount(count);
    }

    @Override
    public void followSelected() {
        //去重关注
        List<String> uids = new ArrayList<>();
        // The request takes a comma-joined uid string with a trailing comma: selected uids 10, 10
        // and 12 plus an unselected 11 give "10,12,".
        String result = "";
        for (FZFriendInfo info : friendList) {
            // uids is checked first, so a uid listed twice is sent once; the uid is turned into a
            // String to match the entries already in uids.
            if (!uids.contains(info.uid + "") && info.select) {
                uids.add(info.uid + "");
                result += (info.uid + ",");
            }
        }
        // An empty result means no entry was selected or the list was empty, so no request is made
        // and the view gets onFollowResult(false).
        if (!"".equals(result)) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.removeFan(result),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showMiniToastDialog(FZResponse response) {
                            super.showMiniToastDialog(response);
                            for (FZFriendInfo info : friendList) {
                                info.setIsFollowing(true);
                            }
                            view.onFollowResult(true);
                            trackFocusResult(true);
                        }

                        @Override
                        public void showToast(String errorMsg) {
                            super.showToast(errorMsg);
                            view.onFollowFailed();
                            trackFocusResult(false);
                        }
                    }
            ));
        } else {
            view.onFollowResult(false);
        }
    }

    /**
     * 编辑好友关注 神策 成功/failed 计数
     */
    private void trackFocusResult(boolean isSuccess) {
        // Each event carries one boolean property, true on the follow success path and false on
        // the error path.
        Map<String, Object> map = new HashMap<>();
        map.put("focus_on_friends\'results", isSuccess);
        FZSensorsTrack.trackEventMap("focus_on_guidance_focus_on _friends\'results", map);
    }
}
