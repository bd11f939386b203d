/*
 * Drives the main page's background checks: unread counts for the red points, invite info, a home
 * activity advert, a contest code and advert event reports. Each method starts one request through
 * FZNetBaseSubscription and keeps it in the base class's subscriptions. The result is handled in
 * showMiniToastDialog, and showToast is overridden with an empty body, so a failed request changes
 * nothing on screen. refreshOnResume chains the unread count and invite checks for logged-in
 * users.
 */
package refactor.business.main.presenter;

import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertManager;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.group.model.FZGroupModel;
import refactor.business.main.contract.FZMainContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZInviteInfo;
import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 主页面 Presenter
 */
public class FZMainPresenter extends FZBasePresenter implements FZMainContract.Presenter {
    private FZMainContract.View mView;
    private FZMainModel mModel;
    private FZGroupModel mGroupModel;

    public FZMainPresenter(FZMainContract.View view, FZMainModel model, FZGroupModel groupModel) {
        mView = view;
        mModel = model;
        mGroupModel = groupModel;
        mView.setPresenter(this);
    }

    @Override
    public void getUnReadCount() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mGroupModel.getUnReadMsgCount(), new FZNetBaseSubscriber<FZResponse<FZUnReadMsgCount>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUnReadMsgCount> response) {
                super.showMiniToastDialog(response);
                // Both counts go into the shared red point manager under the keys fans and
                // comment. The home dot follows getTotalCount: fans 0 and comments 2 give a total
                // of 2 if nothing else is counted, so the dot shows.
                FZRedPointManager.getInstance().setCount("fans", response.data.fans);
                FZRedPointManager.getInstance().setCount("comment", response.data.comments);
                mView.refreshMeRedPoint();
                mView.refreshHomeRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
            }

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public void refreshOnResume() {
        // Guests get neither the unread count nor the invite check.
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        getUnReadCount();
        // The uid is made a string to compare it with the stored last uid. When they match, the
        // invite request is skipped, so it runs only for a user other than the last one recorded.
        final String uid = FZLoginManager.getInstance().getUser().uid + "";
        if (uid.equals(FZPreferenceHelper.getInstance().getLastUid())) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.fetchInviteInfo(uid), new FZNetBaseSubscriber<FZResponse<FZInviteInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZInviteInfo> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    mView.showInviteInfo(response.data);
                }
            }

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public void checkTenMinuteDub() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.fetchAdverts(FZAdvertBean.TYPE_HOME_ACTIVITY), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                super.showMiniToastDialog(response);
                if (response.data == null) {
                    return;
                }
                // The adverts are filtered by FZAdvertManager.filterAdvertsByVip, and only the
                // first one left is shown. No data, or an empty result after filtering, shows no
                // dialog.
                List<FZAdvertBean> adverts = FZAdvertManager.filterAdvertsByVip(response.data);
                if (!adverts.isEmpty()) {
                    mView.showAdvertDialog(adverts.get(0));
                }
            }

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public void checkClipboardCode(final String code) {
        // The code is recorded as ignored before the request is sent, so it is kept even when the
        // query fails or finds no contest.
        FZApplicationGlobalData.getInstance().addIgnoredId(code);
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.fetchContestQuery(code), new FZNetBaseSubscriber<FZResponse<FZContestQueryResult>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZContestQueryResult> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    mView.showContestDialog(response.data);
                }
            }

            @Override
            public void showToast(String msg) {
            }
        }));
    }

    @Override
    public void reportAdvert(String id, String type) {
        // A new advert model is made for each report. The response is not used.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(id, type), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
            }
        }));
    }
}
