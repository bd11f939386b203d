/*
 * Loads the signed-in user's data for FZMeContract.View and caches part of it. The constructor
 * registers the presenter with the view. getMeData then starts three separate requests, each added
 * to the base class's subscriptions. Person space goes straight to the view, UGC info is kept for
 * getUgcInfo, and the shop switch becomes a shop URL or null. The three requests are not chained,
 * so their results can arrive in any order.
 */
package refactor.business.me.presenter;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZMeContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZActionHide;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZUgcInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMePresenter extends FZBasePresenter implements FZMeContract.Presenter{

    private FZMeContract.View    mView;
    private FZMeModel            mMeModel;
    /**
     * Null until the UGC request in getMeData returns non-null data; getUgcInfo returns it as is.
     */
    private FZUgcInfo       mUgcInfo;
    /**
     * Both arguments go through FZUtils.checkNotNull, and the view gets this presenter before any
     * request can start.
     */
    public FZMePresenter(FZMeContract.View view, FZMeModel meModel){
        mView = FZUtils.checkNotNull(view);
        mMeModel = FZUtils.checkNotNull(meModel);
        mView.setPresenter(this);
    }

    @Override
    public FZUgcInfo getUgcInfo() {
        return mUgcInfo;
    }

    @Override
    public void getMeData() {
        FZUser u = FZLoginManager.getInstance().getUser();
        // With no user or a uid of -1, no request is made, and the view and mUgcInfo keep whatever
        // they had before.
        if(u == null || u.uid == -1) {
            return;
        }

        // The person-space request takes the uid as a string, for example 1024 becomes "1024". A
        // response with null data is ignored.
        subscriptions.add(
                FZNetBaseSubscription.subscribe(mMeModel.getPersonSpace(u.uid + ""), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZPersonSpace> fzUserInfoFZResponse) {
                        super.onSuccess(fzUserInfoFZResponse);
                        if(fzUserInfoFZResponse.data != null) {
                            mView.showPersonSpace(fzUserInfoFZResponse.data);
                        }
                    }
                }));
        subscriptions.add(
                FZNetBaseSubscription.subscribe(mMeModel.getUgcInfo(), new FZNetBaseSubscriber<FZResponse<FZUgcInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZUgcInfo> fzUgcInfoFZResponse) {
                        super.onSuccess(fzUgcInfoFZResponse);
                        if (fzUgcInfoFZResponse.data != null){
                            mUgcInfo = fzUgcInfoFZResponse.data;
                        }
                    }

                    // This empty override stops the base showToast from running, so a failed UGC
                    // request shows nothing and leaves mUgcInfo as it was.
                    @Override
                    public void showToast(String msg) {

                    }
                }));
        //商城入口开关
        subscriptions.add(FZNetBaseSubscription.subscribe(mMeModel.getActionHide(FZActionHide.KEY_SHOP), new FZNetBaseSubscriber<FZResponse<FZActionHide>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZActionHide> response) {
                super.onSuccess(response);
                // The view always gets a call. It gets the URL only when data is present and
                // isopen is true, and null otherwise.
                if (response.data != null && response.data.isopen){
                    mView.showShop(response.data.data.url);
                }else {
                    mView.showShop(null);
                }
            }

            // The showToast path also passes null, so the shop entry gets null on this path as
            // well as when the switch is closed.
            @Override
            public void showToast(String msg) {
                mView.showShop(null);
            }
        }));

    }

    @Override
    public String getInviteUrl() {
        return FZPreferenceHelper.getInstance().getInviteUrl();
    }
}
