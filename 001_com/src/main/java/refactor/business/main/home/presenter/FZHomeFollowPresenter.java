/*
 * Presents the home follow feed as a paged list and mixes in friend recommendations, adverts and
 * exposure tracking. loadDataFrist and refresh reset start to 0 and call loadData. On the first
 * page, loadData zips the friend recommendation request with the follow page, pushes the friends
 * to the view on the UI thread and passes the follow page on. Each page's feeds become list items,
 * go through success, and then either start an ad request or look up a cached ad, with requestAds
 * storing adList and calling back into insertAds and bindAdToList. like and seeAdvertInfo each
 * send a single network call apart from paging.
 */
package refactor.business.main.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertManager;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.advert.model.FZAdvertRequest;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.main.home.contract.FZHomeFollowContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.business.main.home.view.FZHomeFragment;
import refactor.business.main.home.view.viewholder.FZHomeFollowDubExplainVH;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

public class FZHomeFollowPresenter extends FZListDataPresenter<FZHomeFollowContract.IView, FZHomeModel, Object> implements FZHomeFollowContract.IPresenter {
    /**
     * Holds the adverts from the last onAdvertsLoaded callback; bindAdToList reads one entry per
     * page, and it stays null until the first ad load returns.
     */
    private List<FZAdvertBean> adList;// 关注页面使用
    /**
     * True from the start of requestAds until onAdvertsLoaded runs; while it is true, a first-page
     * load does not start a second request and takes the insertAds path instead.
     */
    private boolean adLoading;//关注页面使用

    /**
     * Each presenter gets its own FZHomeModel, which loadData and like use for their network
     * calls.
     */
    public FZHomeFollowPresenter(FZHomeFollowContract.IView iView) {
        super(iView, new FZHomeModel());
    }
    /**
     * Robust patch redirect checked at the top of each method; when PatchProxy reports a call as
     * supported, the method returns at once, or returns the patched result, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback that bindAdToList invokes on each normal exit, whether or not it found an ad for
     * the page.
     */
    public interface AdListener {
        void onAdComplete();
    }

    /**
     * 广告集合处理-关注页面 单独
     */
    private void insertAds() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37038, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Runs the ad lookup over the presenter's whole dataList; the callback given here takes no
        // further action.
        bindAdToList(dataList, new AdListener() {
            @Override
            public void onAdComplete() {

            }
        });
    }

    /**
     * 请求广告数据-关注页面使用
     */
    private void requestAds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37037, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Set before the request is built so that a first-page load finishing while ads are still
        // pending does not request them again.
        adLoading = true;

        FZAdvertRequest.Builder builder = new FZAdvertRequest.Builder();
        builder.setCacheable(true);
        builder.setEnabled(false);
        builder.setPageTag("follow_list");
        builder.setListener(new FZAdvertManager.AdvertListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onAdvertsLoaded(List<FZAdvertBean> adList, String pageTag) {
                if (PatchProxy.proxy(new Object[]{adList, pageTag}, this, changeQuickRedirect, false, 37049, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                adLoading = false;
                // Replaces any earlier ad list outright, after clearing adLoading so the next
                // refresh can request again, then places the ad for the page already loaded.
                FZHomeFollowPresenter.this.adList = adList;
                insertAds();
            }
        });

        FZAdvertRequest request = builder.build();

        // The current activity is cast to RxAppCompatActivity, so any other activity type in the
        // foreground makes this cast throw.
        FZAdvertManager.getInstance().loadAdvert(request, (RxAppCompatActivity) IShowDubbingApplication.getInstance().getCurrentActivity());//关注pager
    }

    @Override
    public void getContext(Context context) {
    }

    @Override
    public void loadDataFrist() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37035, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The loading state is shown only for the initial load; refresh goes straight to loadData.
        view.showLoading();
        refresh();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37036, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Resetting start to 0 makes loadData take the first-page path,
        // which also refreshes the friend recommendations and the ads.
        start = 0;
        loadData();
    }

    //加载关注列表，首页同时加载推荐关注
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37039, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Observable observable;

        if (isRefresh()) {
            // Zip emits once both requests have succeeded, and the combined result is the follow
            // response, so the subscriber below sees the same type on both paths; the
            // recommendations use a separate FZHomeModel instance.
            observable = Observable.zip(new FZHomeModel().getFriendRecommends(9, 2), model.getHomeFollows(start, rows), new Func2<FZResponse<List<FZFriendInfo>>, FZResponse<List<FZHomeFollow>>, FZResponse<List<FZHomeFollow>>>() {
                @Override
                public FZResponse<List<FZHomeFollow>> call(final FZResponse<List<FZFriendInfo>> friends, final FZResponse<List<FZHomeFollow>> response) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{friends, response}, this, changeQuickRedirect, false, 37052, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                    if (result.isSupported) {
                        return (FZResponse) result.result;
                    }

                    // A non-empty recommendation list gets one blank FZFriendInfo appended, so
                    // three friends reach the view as four entries; a null or empty list is passed
                    // on unchanged.
                    if (friends.data != null && friends.data.size() > 0) {
                        friends.data.add(new FZFriendInfo());
                    }

                    // The zip function is not tied to the main thread, so the view update is
                    // posted to the current activity's UI thread rather than made directly.
                    IShowDubbingApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37054, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            view.showFriends(friends.data);//推荐关注
                        }
                    });
                    // The friends reach the view only as a side effect; the follow page alone
                    // flows on to the subscriber.
                    return response;
                }
            });
        } else {
           // Later pages request only the follow list for the current start and rows.
           observable = model.getHomeFollows(start, rows);
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZHomeFollow>>>() {
            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 37055, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Error messages are handed to the list base class through fail.
                fail(s);
            }
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeFollow>> t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 37056, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Builds the display list: audio feeds become dub explanation items and are
                // dropped when fromDynamicBean returns null, while every other feed is added as
                // the raw FZHomeFollow.
                List<Object> list = new ArrayList<Object>();
                for (FZHomeFollow homeFollow : t.data) {
                    if ("audio".equals(homeFollow.feeds.type)) {
                        FZHomeFollowDubExplainVH.HomeFollowDubExplain explain
                                = FZHomeFollowDubExplainVH.HomeFollowDubExplain.fromDynamicBean(homeFollow.feeds);
                        if (explain != null) {
                            list.add(explain);
                        }
                    } else {
                        list.add(homeFollow);
                    }

                    // Exposure is tracked for each show feed at load time, once per item in the
                    // page just received.
                    if ("show".equals(homeFollow.feeds.type)) {// 统计神单曝光
                        trackShowExposure(homeFollow);
                    }
                }

                // success moves start past this page, so whether it is the first page is read before.
                boolean firstPage = isRefresh();
                success(list);

                // The first page requests ads only when none are in flight. Later pages, or a
                // first page while a request is pending, place an ad from the cached adList, and
                // only if the page returned items.
                if (firstPage && !adLoading) {
                    requestAds();
                } else {
                    if (t.data != null && t.data.size() > 0) {
                        insertAds();
                    }
                }
            }
        }));
    }

    /**
     * 神单曝光
     */
    private void trackShowExposure(FZHomeFollow homeFollow) {
        if (PatchProxy.proxy(new Object[]{homeFollow}, this, changeQuickRedirect, false, 37043, new Class[]{FZHomeFollow.class}, Void.TYPE).isSupported) {
            return;
        }

        // Feeds without info lack show_id and title, so they are skipped rather than sending a
        // partial event.
        if (homeFollow == null || homeFollow.feeds == null || homeFollow.feeds.info == null) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();
        // Falls back to the follow tab label when FZHomeFragment's static pageFrom is null or
        // empty.
        if (FZUtils.isNullOrEmpty(FZHomeFragment.pageFrom)) {
            properties.put("page_from", "关注tab点击");
        } else {
            properties.put("page_from", FZHomeFragment.pageFrom);
        }

        properties.put("nterbehavior", "曝光");
        properties.put("qpy_user_id", homeFollow.feeds.uid);
        properties.put("show_id", homeFollow.feeds.info.show_id);
        properties.put("show_title", homeFollow.feeds.info.title);
        FZSensorsTrack.trackEventMap("home_page_follow_show", properties);
    }

    /**
     * 取当前页对应的广告，未设置类型时默认为 app
     *
     * @param list 列表数据
     */
    private void bindAdToList(List<Object> list, AdListener listener) {
        if (PatchProxy.proxy(new Object[]{list, listener}, this, changeQuickRedirect, false, 37040, new Class[]{List.class, AdListener.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // A null or empty list has nothing to attach an ad to, so the listener completes at
            // once.
            if (list == null || list.size() <= 0) {
                listener.onAdComplete();
                return;
            }

            // Ads are picked one per page by integer division of start, which success() has
            // already moved past this page, e.g. start 40 with rows 20 gives page index 1, the
            // second ad; a page past the end of adList gets no ad.
            int pageIndex = start / rows - 1;
            // No ads yet, or fewer ads than the page index needs, also completes without an ad.
            if (adList == null || adList.size() <= pageIndex) {
                listener.onAdComplete();
                return;
            }

            FZAdvertBean adBean = adList.get(pageIndex);

            // A missing son_type is filled in on the bean held in adList, so later reads of this
            // ad see app.
            if (TextUtils.isEmpty(adBean.son_type)) {
                adBean.son_type = "app";
            }

            listener.onAdComplete();
        } catch (Exception e) {
            // Any exception raised above is logged here, and the listener is not called on this
            // path.
            FZLog.logError(FZHomeFollowPresenter.class.getSimpleName(), "getAD-error: " + e.getMessage());
        }
    }

    @Override
    public void seeAdvertInfo(FZAdvertBean bean, String eventType) {
        if (PatchProxy.proxy(new Object[]{bean, eventType}, this, changeQuickRedirect, false, 37041, new Class[]{FZAdvertBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // Reports the ad event by id as a string. Error messages are swallowed by the empty
            // showToast, and any exception thrown while building the request is dropped.
            subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(bean.id + "", eventType), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void showToast(String s) {
                }
            }));
        } catch (Exception e) {
        }
    }

    public void onStop() {

    }

    @Override
    public void like(final FZHomeFollow recommend) {
        if (PatchProxy.proxy(new Object[]{recommend}, this, changeQuickRedirect, false, 37042, new Class[]{FZHomeFollow.class}, Void.TYPE).isSupported) {
            return;
        }

        // Progress stays up until one of the two callbacks below hides it.
        view.showProgress();

        subscriptions
                .add(FZNetBaseSubscription.subscribe(model.getShowDetail(recommend.feeds.info.show_id + "", recommend.feeds.uid), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 37058, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // On failure the base toast is shown, progress is hidden and the view is
                        // told of the error, while the item is left unchanged.
                        super.showToast(s);
                        view.hideProgress();
                        view.onDataError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 37057, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.showMiniToastDialog(fzResponse);
                        view.hideProgress();
                        // Only after the server succeeds is the local item marked supported and
                        // its count raised by one, so 12 becomes 13 before the view is told.
                        recommend.feeds.info.setSupport(true);
                        recommend.feeds.info.supports++;
                        view.onSupportSuccess();
                    }
                }));

    }
}
