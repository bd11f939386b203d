/*
 * Builds the personal-center screen for FZMyCenterContract.View: a flat row list of group headers
 * and module items, an advert, person space, UGC info, live VIP info and the shop entry. subscribe
 * starts getUserModule, which fills mDataList and then calls the view's refreshList. The view
 * reads that same list object through getDataList. getMeData fetches live VIP info before person
 * space and caches both, along with UGC info. Until those responses arrive, getLiveVipInfo,
 * getPersonSpace and getUgcInfo return null and isDaV returns false. All requests are added to the
 * base class's subscriptions.
 */
package refactor.business.me.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learn.model.bean.FZGalneRexInfo;
import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZMyCenterContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZActionHide;
import refactor.business.me.model.bean.FZMycenterModuleItem;
import refactor.business.me.model.bean.FZMycenterTextTitle;
import refactor.business.me.model.bean.FZMycenterWrapper;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZUgcInfo;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class FZMyCenterPresenter extends FZBasePresenter implements FZMyCenterContract.Presenter {

    private FZMyCenterContract.View mView;
    private FZMeModel mMeModel;
    /**
     * Mixed rows, each a FZMycenterTextTitle or a FZMycenterModuleItem in display order. The view
     * holds this same instance, so it must only be changed before a refreshList call.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Every module bean kept by getUserModule is appended here, alongside its row in mDataList.
     */
    private List<FZMycenterWrapper.MyCenterModuleBean> myCenterItems = new ArrayList<>();
    private FZUgcInfo mUgcInfo;
    private FZUser mUser;
    /**
     * Set only by a non-null person-space response in getMeData; isDaV reads it.
     */
    private FZPersonSpace mPersonSpace;
    /**
     * Set by the function chained in getMeData, even to a null data value.
     */
    private LiveVipInfo mLiveVipInfo;

    public FZMyCenterPresenter(FZMyCenterContract.View view, FZMeModel mMeModel) {
        this.mView = FZUtils.checkNotNull(view);
        this.mMeModel = FZUtils.checkNotNull(mMeModel);
        this.mView.setPresenter(this);
        mUser = FZLoginManager.getInstance().getUser();
    }


    @Override
    public void mockExamLogin() {
        mView.showProgress();
        getGalneRexInfo();
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        getUserModule();

    }


    @Override
    public void getUserModule() {
        // Clearing before the request leaves the view with an empty list until the response
        // arrives.
        mDataList.clear();
        subscriptions.add(FZNetBaseSubscription.subscribe(mMeModel.getMyCenterModules(), new FZNetBaseSubscriber<FZResponse<List<FZMycenterWrapper>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZMycenterWrapper>> listFZResponse) {
                super.onSuccess(listFZResponse);
                // Clearing again inside the callback means the rows always reflect only the latest
                // response.
                mDataList.clear();
                for (FZMycenterWrapper wrapper : listFZResponse.data) {
                    // Each group adds a header row first, even when none of its modules is kept.
                    FZMycenterTextTitle textTitle = new FZMycenterTextTitle(wrapper.title, wrapper.module);
                    mDataList.add(textTitle);
                    // The index restarts for each group and counts only kept beans. For example,
                    // types message, foo, wallet give message at 0 and wallet at 1, and foo is
                    // dropped.
                    int index = 0;
                    // 只保留已支持的模块类型
                    for (FZMycenterWrapper.MyCenterModuleBean bean : wrapper.data) {
                        // Only the listed type strings become rows; any other type falls to
                        // default and is skipped without consuming an index.
                        switch (bean.type){
                            case "message" :  //消息
                            case "my_coupon" : //优惠券
                            case "wallet" : //钱包
                            case "model" :
                            case "match" :
                            case "h5entrance" :
                            case "collage" :
                            case "plan" :
                            case "study_report" :  //学习报告
                            case "leap" :
                            case "custom" :
                            case "click" :
                            case "subtitle" : //副标题
                            case "my_album" :  //我的相册
                            case "scheme" :
                            case "invite" : //邀请
                            case "buy" :
                            case "sylanix_book" :
                            case "redeem" : //兑换码兑换
                            case "words" :
                            case "set"  :
                                mDataList.add(new FZMycenterModuleItem(bean,index));
                                myCenterItems.add(bean);
                                index++;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // One refresh after all groups are added, so the view never draws a half-built
                // list.
                mView.refreshList();
            }

            @Override
            public void showToast(String msg) {
                super.onFail(msg);

            }
        }));

    }

    @Override
    public void getUserAd() {

        // Requests the vip_center adverts; only the first one is ever shown.
        subscriptions.add(FZNetBaseSubscription.subscribe(mMeModel.getAdverts("vip_center"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> listFZResponse) {
                super.onSuccess(listFZResponse);
                // An empty list hides the advert, as the showToast path does too.
                if (listFZResponse.data.size() > 0) {
                    mView.showAdvert(listFZResponse.data.get(0));
                } else {
                    mView.hideAdvert();
                }
            }

            @Override
            public void showToast(String msg) {
                super.onFail(msg);
                mView.hideAdvert();
            }
        }));
    }

    @Override
    public LiveVipInfo getLiveVipInfo() {
        return mLiveVipInfo;
    }

    @Override
    public FZPersonSpace getPersonSpace() {
        return mPersonSpace;
    }

    @Override
    public boolean isDaV() {
        return !FZLoginManager.getInstance().isGuest() && mPersonSpace != null && !TextUtils.isEmpty(mPersonSpace.dav);
    }

    private void initMockExam(FZGalneRexInfo galneRexInfo) {
    }


    @Override
    public String getCover() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public FZUser getUser() {
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setMockExamVip() {
    }

    private void getGalneRexInfo() {
        // The response data is passed on as is, even when it is null.
        subscriptions.add(FZNetBaseSubscription.subscribe(mMeModel.getGalneRexInfo(), new FZNetBaseSubscriber<FZResponse<FZGalneRexInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZGalneRexInfo> requestResponse) {
                super.onSuccess(requestResponse);
                FZGalneRexInfo galneRexInfo = requestResponse.data;
                initMockExam(galneRexInfo);
            }

            @Override
            public void showToast(String msg) {
                super.onFail(msg);
                mView.onMockExamInfoError();
            }
        }));
    }

    @Override
    public String getInviteUrl() {
        return FZPreferenceHelper.getInstance().getInviteUrl();
    }

    @Override
    public FZUgcInfo getUgcInfo() {
        return mUgcInfo;
    }

    @Override
    public void getMeData() {
        // The user is final because the chained function below reads its uid after this method
        // returns.
        final FZUser u = FZLoginManager.getInstance().getUser();
        if(u == null || u.uid == -1) {
            return;
        }

        // 先取直播会员信息，再取个人空间
        subscriptions.add(
                FZNetBaseSubscription.subscribe(mMeModel.getLiveVipInfo().b(new Func1<FZResponse<LiveVipInfo>, Observable<FZResponse<FZPersonSpace>>>() {
                            @Override
                            public Observable<FZResponse<FZPersonSpace>> call(FZResponse<LiveVipInfo> fzLiveVipInfoFZResponse) {
                                // This runs when the live VIP response arrives. It stores the VIP
                                // data, even null, and only then returns the person-space request,
                                // so the subscriber below sees person space only.
                                mLiveVipInfo = fzLiveVipInfoFZResponse.data;
                                return   mMeModel.getPersonSpace(u.uid + "");
                            }
                        }),
                        new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZPersonSpace> fzUserInfoFZResponse) {
                        super.onSuccess(fzUserInfoFZResponse);
                        if (fzUserInfoFZResponse.data != null) {
                            mView.showPersonSpace(fzUserInfoFZResponse.data);
                            // The view is shown the data before the cache is set; both happen only
                            // for non-null data.
                            mPersonSpace = fzUserInfoFZResponse.data;
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                    }
                }));
        subscriptions.add(
                FZNetBaseSubscription.subscribe(mMeModel.getUgcInfo(), new FZNetBaseSubscriber<FZResponse<FZUgcInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZUgcInfo> fzUgcInfoFZResponse) {
                        super.onSuccess(fzUgcInfoFZResponse);
                        // As in the list request, the empty showToast override below keeps a
                        // failure silent and leaves mUgcInfo unchanged.
                        if (fzUgcInfoFZResponse.data != null){
                            mUgcInfo = fzUgcInfoFZResponse.data;
                        }
                    }

                    @Override
                    public void showToast(String msg) {

                    }
                }));
        //商城入口开关
        subscriptions.add(FZNetBaseSubscription.subscribe(mMeModel.getActionHide(FZActionHide.KEY_SHOP), new FZNetBaseSubscriber<FZResponse<FZActionHide>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZActionHide> response) {
                super.onSuccess(response);
                // The shop entry gets the URL only when the switch is open; a closed switch, null
                // data or the showToast path all pass null.
                if (response.data != null && response.data.isopen){
                    mView.showShop(response.data.data.url);
                }else {
                    mView.showShop(null);
                }
            }

            @Override
            public void showToast(String msg) {
                mView.showShop(null);
            }
        }));

    }
}
