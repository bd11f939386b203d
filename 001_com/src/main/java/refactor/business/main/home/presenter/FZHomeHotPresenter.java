/*
 * Loads the home hot list page by page from FZHomeModel and passes it to the view. On a refresh,
 * the first page is requested together with the top friends, and the friends are shown before the
 * page is delivered. After that, one advert list for position "hot_show" is fetched. Each page
 * then picks the advert at index start / rows. getAd builds an AdDelegate from the advert's
 * son_type, loads a native ad and inserts an ad-only row into dataList, after which the view
 * redraws. mAdvertBeanList and mIsLoadingAd are shared between the paging callbacks and the ad
 * callbacks. Follow clicks and advert views are sent as requests whose responses are not handled.
 */
package refactor.business.main.home.presenter;

import android.text.TextUtils;

import com.fz.lib.adwarpper.bean.NativeAd;
import com.fz.lib.adwarpper.delegate.AdDelegate;
import com.fz.lib.adwarpper.listener.NativeAdListener;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertLoader;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.advert.model.FZAdvertRequest;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.contract.FZHomeHotContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.FZHomeHotBean;
import refactor.common.utils.ScreenUtils;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.LoginManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.Logger;
import refactor.thirdParty.ad.AdVideoManager;

import rx.b.h;
import rx.c_2;

public class FZHomeHotPresenter extends FZListDataPresenter<FZHomeHotContract.IView, FZHomeModel, FZHomeHotBean> implements
        FZHomeHotContract.IPresenter {
    /**
     * Adverts indexed by page number, so the entry at index n goes with the page whose start /
     * rows equals n; replaced whenever loadAd succeeds.
     */
    private List<FZAdvertBean> mAdvertBeanList;
    /**
     * True while an advert request is in flight, so a refresh during that time does not start a
     * second one.
     */
    private boolean mIsLoadingAd;

    public FZHomeHotPresenter(FZHomeHotContract.IView view) {
        super(view, new FZHomeModel());
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadDataFrist() {
        // Shows the loading state before handing over to refresh.
        view.showLoading();
        refresh();
    }

    @Override
    public void refresh() {
        // Rewinds paging to the first page and allows more pages before loading.
        start = 0;
        mHasMore = true;
        loadData();
    }

    private void loadAd() {
        mIsLoadingAd = true;
        // Asks for cached adverts of position "hot_show" without a progress dialog.
        FZAdvertRequest request = new FZAdvertRequest.Builder().setUseCache(true).setShowDialog(false).setPosition("hot_show").setListener(new FZAdvertLoader.OnAdvertListener() {
            @Override
            public void onError() {
                mIsLoadingAd = false;
            }

            @Override
            public void onSuccess(List<FZAdvertBean> list, String errMsg) {
                // Cleared on success and on error, so later refreshes can call loadAd again.
                mIsLoadingAd = false;
                mAdvertBeanList = list;
                getAD();
            }
        }).build();
        // The current activity must be an RxAppCompatActivity for this cast to succeed.
        FZAdvertLoader.getInstance().load(request, (RxAppCompatActivity) IShowDubbingApplication.getInstance().getCurActivity());
    }

    /**
     * Tries to place one advert into the current dataList and redraws the list only if an ad row
     * was actually inserted.
     */
    private void getAD() {
        getAd(dataList, new AdListener() {
            @Override
            public void onAdLoaded(FZResponse<List<FZHomeHotBean>> data) {
                // The ad callback may not arrive on the main thread, so the view update is posted
                // to the current activity's UI thread.
                IShowDubbingApplication.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(FZHomeHotPresenter.this.getClass().getSimpleName(), "getAD-success..........................");
                        view.showList(mHasMore);
                    }
                });
            }

            @Override
            public void onNoAd() {

            }
        });
    }

    @Override
    public void loadData() {
        c_2 observable = null;
        if (isRefresh()) {
            // Sends the top friends request (arguments 9 and 1) together with the hot shows page;
            // the callback below gets both responses and passes on only the shows one.
            observable = c_2.a(
                    //load friends
                    new FZHomeModel().getTopFriends(9, 1),
                    ((FZHomeModel) model).getHotShows(start, rows),
                    new h<FZResponse<List<FZFriendInfo>>,
                            FZResponse<List<FZHomeHotBean>>,
                            FZResponse<List<FZHomeHotBean>>>() {
                        @Override
                        public FZResponse<List<FZHomeHotBean>> a(FZResponse<List<FZFriendInfo>> friends,
                                                                 FZResponse<List<FZHomeHotBean>> fzHomeHotBeanFZResponse) {
                            //add bottom
                            if (friends.data != null && friends.data.size() > 0) {
                                // Appends an empty FZFriendInfo as a trailing item, but only when
                                // at least one friend came back, so an empty list stays empty.
                                friends.data.add(new FZFriendInfo());
                            }

                            //show friends
                            IShowDubbingApplication.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.showFriends(friends.data);
                                }
                            });
                            return fzHomeHotBeanFZResponse;
                        }
                    });
        } else {
            // Later pages skip the friends request and fetch shows only.
            observable = ((FZHomeModel) model).getHotShows(start, rows);
        }
        subscriptions.add(RequestHelper.subscribe(observable, new ResponseCallback<FZResponse<List<FZHomeHotBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                fail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<List<FZHomeHotBean>> response) {
                // Read before success runs, so the branch below follows the kind of request that
                // was made even if success changes the paging state.
                boolean isRefresh = isRefresh();
                success(response);
                if (isRefresh) {
                    if (getDataList().size() > 0) {
                        // Hands the first row to the view after the refreshed list is in place.
                        view.showFirstItem(getDataList().get(0));
                    }
                    // On a refresh, adverts are fetched anew; loadAd's onSuccess then places the
                    // advert for the current page.
                    if (!mIsLoadingAd) loadAd();
                } else if (response.data != null && response.data.size() > 0) {
                    // Later pages try to add their advert only when the page returned at least one
                    // item.
                    getAD();
                }
            }
        }));
    }

    private void getAd(List<FZHomeHotBean> dataList, AdListener listener) {
        // Page index of the current request; for example, start 20 with rows 10 gives index 2, the
        // third advert, and a list of two or fewer adverts yields onNoAd.
        final int curRequestIndex = start / rows;
        if (mAdvertBeanList == null || mAdvertBeanList.size() <= curRequestIndex) {
            listener.onNoAd();
        } else {
            final FZAdvertBean advert = mAdvertBeanList.get(curRequestIndex);
            final FZAdvertBean newAdvert = new FZAdvertBean();
            //初始化聚合广告
            AdDelegate delegate = null;
            String ptId = "";
            // A missing son_type is treated as an app advert served from the advert bean itself.
            if (TextUtils.isEmpty(advert.son_type)) advert.son_type = "app";
            // Each known son_type picks a delegate type and placement id; any other value leaves
            // delegate null, and that becomes onNoAd below.
            switch (advert.son_type) {
                case "Baidu":
                    delegate = AdDelegate.create(1);
                    ptId = "YOUR_BAIDU_PLACEMENT_ID";
                    break;
                case "Tencent":
                    delegate = AdDelegate.create(2);
                    ptId = "YOUR_TENCENT_PLACEMENT_ID";
                    break;
                case "Harmight":
                    delegate = AdDelegate.create(3);
                    ptId = "YOUR_HARMIGHT_PLACEMENT_ID";
                    break;
                case "Inmobi":
                    delegate = AdDelegate.create(4);
                    // Display size is the screen width with the video player's scale.
                    delegate.setDisplaySize(ScreenUtils.getScreenWidth(IShowDubbingApplication.getInstance().getContext()), FZVideoView.VIDEO_SCALE);
                    FZUser fzUser = LoginManager.getInstance().getUser();
                    // A sex value of 1 or lower is sent as "m", any higher value as "f".
                    delegate.setGender(fzUser.sex <= 1 ? "m" : "f");
                    delegate.setAge(fzUser.getAge());
                    // The Inmobi ad is marked as video on the new bean that will carry its
                    // content, not on the server advert.
                    newAdvert.media_type = 1;//video
                    ptId = "YOUR_INMOBI_PLACEMENT_ID";
                    break;
                case "Iflytek":
                    delegate = AdDelegate.create(5);
                    ptId = "YOUR_IFLYTEK_PLACEMENT_ID";
                    break;
                case "app":
                    delegate = AdDelegate.create(0);
                    // App adverts become video only when a video_url is present.
                    if (!TextUtils.isEmpty(advert.video_url)) {
                        advert.media_type = 1;//video
                    }
                    break;
                default:
                    break;
            }
            if (delegate == null) {
                listener.onNoAd();
            } else {
                final AdDelegate finalDelegate = delegate;
                delegate.loadAd(IShowDubbingApplication.getInstance().getCurActivity(),
                        ptId, new NativeAdListener() {
                            @Override
                            public void onAdLoaded(NativeAd nativeAd) {
                                try {
                                    FZHomeHotBean bean = new FZHomeHotBean();
                                    // The advert's place is 1-based within the page; for example,
                                    // start 10 with place 3 gives pos 12. A row is inserted there
                                    // only if pos is above 0 and inside the list, otherwise it is
                                    // appended, so place 1 on the first page (pos 0) goes to the
                                    // end.
                                    final int pos = start + advert.place - 1;
                                    if (pos > 0 && dataList.size() > pos) {
                                        dataList.add(pos, bean);
                                    } else {
                                        dataList.add(bean);
                                    }
                                    // Delegate type 0, the app branch, reuses the server advert as
                                    // is; other types copy image, title and description from the
                                    // native ad into the new bean.
                                    if (finalDelegate.getType() == 0) {
                                        bean.adv = advert;
                                    } else {
                                        newAdvert.pic = nativeAd.imgUrl;
                                        newAdvert.title = nativeAd.title;
                                        newAdvert.sub_title = nativeAd.desc;
                                        // Type 4, the value the Inmobi branch passes to create,
                                        // also carries an mp4 url, and the video manager is given
                                        // the 1-based row of the ad.
                                        if (finalDelegate.getType() == 4) {
                                            newAdvert.video_url = nativeAd.mp4Url;
                                            //inmobi have video change the ui
                                            AdVideoManager.getInstance().setVideoPosition(pos + 1);
                                        }
                                        bean.adv = newAdvert;
                                    }
                                    bean.adDelegate = finalDelegate;
                                    // The listener in getAD ignores this argument and only redraws
                                    // the list.
                                    listener.onAdLoaded(null);
                                } catch (Exception e) {
                                    // Any failure while building or inserting the ad row is logged
                                    // and reported as no ad.
                                    Logger.log(FZHomeHotPresenter.this.getClass().getSimpleName(), "getAD-error: " + e.getMessage());
                                    listener.onNoAd();
                                }
                            }

                            @Override
                            public void onAdFailed(int errorCode, String errorMsg) {
                                Logger.log(errorCode + "" + errorMsg);
                                listener.onNoAd();
                            }
                        });
            }
        }
    }

    @Override
    public void onFollowClick(final FZHomeHotBean bean) {
        // Null beans are ignored. For any other bean, shows must be set, since its uid is read.
        if (bean == null) return;
        String uid = bean.shows.uid + "";
        // Follows the show's author; the response callback overrides nothing, so the result is not
        // shown to the user.
        subscriptions.add(RequestHelper.subscribe(((FZHomeModel) model).follow(true, uid), new ResponseCallback() {
        }));
    }

    @Override
    public void seeAdvertInfo(FZHomeHotBean advert) {
        // Any exception while sending the view report, for example when advert or its adv is null,
        // is dropped without notice.
        try {
            subscriptions.add(RequestHelper.subscribe(new FZAdvertModel()
                    .seeAdvert(advert.adv.id + ""), new ResponseCallback() {
            }));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Outcome of one getAd attempt: onAdLoaded after an ad row has been inserted into dataList,
     * onNoAd in every other case.
     */
    private interface AdListener {
        void onAdLoaded(FZResponse<List<FZHomeHotBean>> data);

        void onNoAd();
    }
}
