package refactor.business.me.myCenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.FZRedPointManager;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.data.FZResponseFactory;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.me.model.bean.FZMycenterWrapper;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZUgcInfo;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Backs the personal center screen. Every request is added to mSubscriptions, and results reach
 * the screen only through the LiveData fields and getters.
 */
public class MyCenterViewModel extends ViewModel {
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private MutableLiveData<List<Object>> mDataList = new MutableLiveData<>();
    private MutableLiveData<FZPersonSpace> mPersonSpace = new MutableLiveData<>();
    private MutableLiveData<Integer> mMsgCount = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsShowMsgCount = new MutableLiveData<>();
    private MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    public MutableLiveData<TaskNetEntity.TaskEntity.TaskStatusEntity> mLevelData = new MutableLiveData<>();
    public MutableLiveData<List<NotifyMessageBean>> mNotifyMessage = new MutableLiveData<>();
    private FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();
    private String mAdUrl;
    private int integral;
    private String shopUrl;

    private FZUgcInfo mUgcInfo;
    private String mVipAdMsg;
    private FZPersonSpace mFZPersonSpace;

    @Override
    protected void onCleared() {
        super.onCleared();
        mSubscriptions.unsubscribe();
    }

    private void fetchUgcInfo() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.memberUgcInfo(), new FZNetBaseSubscriber<FZResponse<FZUgcInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUgcInfo> rsp) {
                super.showMiniToastDialog(rsp);
                if (rsp.data != null) {
                    mUgcInfo = rsp.data;
                }
            }

            @Override
            public void showToast(String msg) {

            }
        }));
    }

    public void fetchMyCenterData() {
        updateMsgPoint();
        // With no list shown yet the state is RELOADING, otherwise LOADING. This lets the screen
        // tell a first load from a refresh over existing content.
        if (FZUtils.isEmpty(mDataList.getValue())) {
            mLoadingState.setValue(LoadingState.RELOADING);
        } else {
            mLoadingState.setValue(LoadingState.LOADING);
        }
        Observable centerObservable;
        if (FZLoginManager.getInstance().isGuest()) { //未登录
            centerObservable = mApi.memberUserModule();
        } else {
            centerObservable = mApi.memberIndex(FZLoginManager.getInstance().getUser().getStringUid())
                    .flatMap(rsp -> {
                        mFZPersonSpace = rsp.data;
                        // Runs only after the person space arrives, so mFZPersonSpace is set
                        // before the list is built. Advert errors become a response with no
                        // adverts, so a failed advert still lets the center data load.
                        return mApi.advertLists("vip_center", String.valueOf(FZApplicationGlobalData.getInstance().getDayIndex()))
                                .onErrorReturn(throwable -> FZResponseFactory.createSucResponse(new ArrayList<>()));
                    })

                    //获取vip文案
                    .flatMap(rsp -> {
                        // Only the first advert supplies the VIP text and link. With no advert,
                        // the values from the previous load stay in place.
                        if (rsp.data.size() > 0) {
                            mVipAdMsg = rsp.data.get(0).title;
                            mAdUrl = rsp.data.get(0).url;
                        }
                        // The center list is the last step of the chain, so its response reaches
                        // the same subscriber whether the user is a guest or logged in.
                        return mApi.memberUserModule();
                    });
        }
        {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(centerObservable, new FZNetBaseSubscriber<FZResponse<List<FZMycenterWrapper>>>() {

                @Override
                public void showToast(String msg) {
                    super.showToast(msg);
                    // Only the center request moves the screen to ERROR. The UGC and integral
                    // requests override showToast with an empty body, so their failures stay
                    // silent.
                    mLoadingState.setValue(LoadingState.ERROR);
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZMycenterWrapper>> rsp) {
                    super.showMiniToastDialog(rsp);
                    List<Object> itemDatas = new ArrayList<>();
                    // A guest, or a user whose person space is still null, gets the placeholder
                    // header built with 0. Otherwise the header takes the profile, the VIP text
                    // and the advert URL.
                    if (FZLoginManager.getInstance().isGuest() || null == mFZPersonSpace) {
                        itemDatas.add(new MyCenterHead(0));
                    } else {
                        itemDatas.add(MyCenterHead.create(mFZPersonSpace, mVipAdMsg, mAdUrl));
                    }
                    for (FZMycenterWrapper wrapper : rsp.data) {
                        List<MyCenterModuleItem> moduleItems = new ArrayList<>();
                        for (FZMycenterWrapper.MyCenterModuleBean bean : wrapper.data) {
                            // This is a whitelist. A bean whose type is not listed is dropped from
                            // its module, but the module is still added, possibly with no items.
                            switch (bean.type) {
                                case "message":
                                case "leap":
                                case "redeem":
                                case "words":
                                case "scheme":
                                case "plan":
                                case "study_report":
                                case "wallet":
                                case "my_album":
                                case "invite":
                                case "subtitle":
                                case "collage":
                                case "activity":
                                case "sylanix_book":
                                case "evaluate":
                                case "match":
                                case "h5entrance":
                                case "my_coupon":
                                case "buy":
                                case "custom":
                                case "recommend_preference":
                                case "fun_reading":
                                case "model":
                                case "birthday_gift":
                                case "set":
                                case "click":
                                case "support": {
                                    moduleItems.add(MyCenterModuleItem.fromBean(bean));
                                }
                            }
                        }
                        itemDatas.add(MyCenterModule.fromWrapper(wrapper, moduleItems));
                    }
                    // The person space is published only when the chain fetched one. A guest
                    // refresh leaves the previous value in mPersonSpace.
                    if (mFZPersonSpace != null) {
                        mPersonSpace.setValue(mFZPersonSpace);
                    }
                    mDataList.setValue(itemDatas);
                    // SHOW_CONTENT is set after the list, so observers of the state already have
                    // the new items.
                    mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                }
            }));
        }

        // These two requests start alongside the center load and do not wait for it. Their results
        // arrive in any order.
        fetchUgcInfo();
        getUserIntegral();
    }

    public MutableLiveData<List<Object>> getDataList() {
        return mDataList;
    }

    public int getIntegral() {
        return integral;
    }

    public MutableLiveData<Boolean> getIsShowMsgCount() {
        return mIsShowMsgCount;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    public MutableLiveData<Integer> getMsgCount() {
        return mMsgCount;
    }

    /**
     * 加载公告消息
     */
    public void getNotifyMessage() {
        // Asks for the first page of up to 20 announcements with show_type 2.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(0));
        params.put("rows", String.valueOf(20));
        params.put("show_type", String.valueOf(2));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.messagesMsgSystemNotify(params),
                new FZNetBaseSubscriber<FZResponse<List<NotifyMessageBean>>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<NotifyMessageBean>> response) {
                        super.showMiniToastDialog(response);
                        List<NotifyMessageBean> data = response.data;
                        if (!FZUtils.isEmpty(data)) {
                            // The list is reversed in place, so tracking and observers see it in
                            // the reversed order.
                            Collections.reverse(data);
                            for (NotifyMessageBean bean : data) {
                                TrackHelper.trackNotifyClick(bean);
                            }
                            mNotifyMessage.setValue(data);
                        }
                    }
                }));
    }

    public MutableLiveData<FZPersonSpace> getPersonSpace() {
        return mPersonSpace;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public FZUgcInfo getUgcInfo() {
        return mUgcInfo;
    }

    private void getUserIntegral() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.integralGetUserIntegral(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> rsp) {
                super.showMiniToastDialog(rsp);
                if (rsp.data != null) {
                    // integral and shopUrl are plain fields, not LiveData. They read as 0 and null
                    // until this response arrives, and mLevelData is the signal that they are
                    // ready.
                    integral = rsp.data.getTotal();
                    shopUrl = rsp.data.getShopUrl();
                    mLevelData.setValue(rsp.data); //用户积分跟商店Url
                }
            }

            @Override
            public void showToast(String msg) {

            }
        }));
    }

    public void updateMsgPoint() {
        //消息未读总数
        mMsgCount.setValue(FZRedPointManager.getInstance().getTotalCount());
        // The badge shows only when there is at least one group count and the total is above zero.
        // Either being zero hides it, while mMsgCount still gets the raw total.
        if (FZRedPointManager.getInstance().getGroupCount() > 0) {
            mIsShowMsgCount.setValue(FZRedPointManager.getInstance().getTotalCount() > 0);
        } else {
            mIsShowMsgCount.setValue(false);
        }
    }

}
