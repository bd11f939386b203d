/*
 * Drives a paged list of fan reminder rows. Rows are fetched 20 at a time from the message model
 * with the type "fans" and appended to one shared list, which the view reads through getFans; the
 * view is then told whether to offer more. subscribe and loadData fetch at the current offset,
 * while loadMore first moves the offset to the row count. Follow, unfollow and follow-all requests
 * go through the me model, and on success they flip or set is_following on the shared rows and ask
 * the view to redraw. Each request is added to subscriptions.
 */
package refactor.business.message.presenter;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.business.message.contract.FZFansContract;
import refactor.business.message.model.FZMessageModel;
import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 粉丝
 */
public class FZFansPresenter extends FZBasePresenter implements FZFansContract.Presenter {

    private FZFansContract.View view;
    private FZMessageModel messageModel;
    private FZMeModel meModel;

    /**
     * Shared with the view through getFans. Rows are only ever appended here, and the follow
     * callbacks change their is_following values in place.
     */
    private List<FZMessageRemindInfo> fans = new ArrayList<>();
    /**
     * Offset of the next page; it starts at 0 and loadMore sets it to the number of rows loaded,
     * so reloading through start keeps the last offset.
     */
    private int offset;

    /**
     * The view goes through FZUtils.requireNonNull and is given this presenter before either model
     * is created.
     */
    public FZFansPresenter(FZFansContract.View view) {
        this.view = FZUtils.requireNonNull(view);
        this.view.setPresenter(this);

        meModel = new FZMeModel();
        messageModel = new FZMessageModel();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadFans();
    }


    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the fans are asked again.
     */
    @Override
    public void loadData() {
        loadFans();
    }

    private void loadFans() {
        // Requests one page of up to 20 rows at the current offset. The page size 20 here has to
        // match the hasMoreData threshold below.
        subscriptions.add(FZNetBaseSubscription.subscribe(messageModel.fetchRemindInfos(offset, 20, "fans"), new FZNetBaseSubscriber<FZResponse<List<FZMessageRemindInfo>>>() {
            @Override
            public void showToast(String content) {
                super.showToast(content);
                if (fans.isEmpty()) { // 发生网络问题，如果列表为空，则显示占位界面
                    view.showLoading();
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZMessageRemindInfo>> result) {
                super.showMiniToastDialog(result);

                List<FZMessageRemindInfo> rtnFans = result.data;

                if (rtnFans == null || rtnFans.isEmpty()) { // 无数据
                    if (fans.isEmpty()) { // 数据为空，显示EmptyView
                        view.showEmpty();
                    } else { // 有数据，显示被拿光了
                        view.setLoadMoreEnabled(false);
                    }

                    return;
                }

                // 加载更多，设定是否还有更多
                boolean hasMoreData = rtnFans.size() >= 20;

                // New rows go after the old ones, so the next loadMore offset becomes the new
                // total, for example 20 and then 40.
                fans.addAll(rtnFans);

                // A full page of 20 rows keeps load-more on, since another page may follow. A page
                // of 19 means the server ran out, so load-more is turned off.
                view.setLoadMoreEnabled(hasMoreData); // 设定是否显示加载更多

            }
        }));
    }

    @Override
    public void loadMore() {
        // The offset is taken from the rows loaded so far, so a failed load-more is retried at the
        // same offset.
        offset = fans.size();

        loadFans();
    }

    @Override
    public void follow(String userId) {
        YouMengEvent.trackSimpleEvent("me_visit_following");

        // On success the matching row is toggled locally instead of being reloaded. If the call
        // fails, no row changes.
        subscriptions.add(FZNetBaseSubscription.subscribe(meModel.getFansInfo(userId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse result) {
                super.showMiniToastDialog(result);

                toggleFollowing(userId);
            }
        }));
    }

    @Override
    public void followAll() {
        YouMengEvent.trackSimpleEvent("me_fans_follow_all");

        // With no rows there is nothing to follow, and the view gets neither a toast nor a
        // progress dialog.
        if (fans == null || fans.size() <= 0) return;

        // Builds a comma-separated list of from_uid values for rows not yet followed (is_following
        // 0 or below). For example, rows a(0), b(1) and c(0) give "a,c,".
        StringBuilder stringBuilder = new StringBuilder();
        for (FZMessageRemindInfo info : fans) {
            if (info.is_following <= 0) {
                stringBuilder.append(info.from_uid).append(",");
            }
        }


        if (stringBuilder.length() > 0) {
            view.showProgress();


            // The substring drops the trailing comma, so "a,c," is sent as "a,c". The length check
            // above ensures at least one id is present.
            subscriptions.add(FZNetBaseSubscription.subscribe(meModel.deleteFan(stringBuilder.substring(0, stringBuilder.length() - 1)), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void showToast(String content) {
                    super.showToast(content);
                    // Hides the progress shown above so the dialog does not stay up after this
                    // callback.
                    view.hideProgress();
                }

                @Override
                public void showMiniToastDialog(FZResponse result) {
                    super.showMiniToastDialog(result);

                    if (fans == null || fans.size() <= 0) return;

                    // Every row is marked followed, including rows already followed, and the view
                    // redraws before the progress is hidden.
                    for (FZMessageRemindInfo info : fans) {
                        info.is_following = 1;
                    }

                    view.onDataChanged();
                    view.hideProgress();

                }
            }));
        } else {
            view.showToast(R.string.followall_no_need);
        }
    }

    @Override
    public List<FZMessageRemindInfo> getFans() {
        // Returns the live list rather than a copy, so the view sees later appends and flag
        // changes.
        return fans;
    }

    @Override
    public void unfollow(String userId) {

        YouMengEvent.trackSimpleEvent("me_visit_unfollowing");

        subscriptions.add(FZNetBaseSubscription.subscribe(meModel.removeFans(userId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse result) {
                super.showMiniToastDialog(result);

                toggleFollowing(userId);
            }
        }));
    }

    /**
     * Matches userId against each row's tyid as text, not its from_uid, and flips is_following
     * between 0 and 1. Every matching row flips, so duplicate rows for one user stay in step.
     */
    private void toggleFollowing(String userId) {
        for (FZMessageRemindInfo info : fans) {
            if (userId.equals(String.valueOf(info.tyid))) {
                info.is_following = 1 - info.is_following;
            }
        }

        view.onDataChanged();
    }

}
