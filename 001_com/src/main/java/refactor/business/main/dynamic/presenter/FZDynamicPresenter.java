/*
 * Loads a paged feed of FZDynamicBean rows for one of two feed types and pushes the results into
 * the adapter, the shared beans list and the list view's load-more and empty states. A type 1
 * refresh first waits for a location fix. That fix is stored in latitude and longitude and sent
 * with every later page request. Taps on an item's avatar open that user's home page. Taps on
 * follow send a follow request and, on success, flip the follow flag on every loaded row of that
 * user. setType must be called before loadData, because type picks both the request and the
 * empty-state handling.
 */
package refactor.business.main.dynamic.presenter;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.dynamic.contract.FZDynamicContract;
import refactor.business.main.dynamic.model.FZDynamicModel;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.business.main.dynamic.view.viewholder.FZDynamicVH;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZIListDataView;
import refactor.common.login.FZLoginManager;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZDynamicPresenter extends FZBasePresenter implements FZDynamicContract.IPresenter, FZOnLocationListener, FZDynamicVH.FZDynamicVHListener {
    /**
     * Hot-patch hook read by each PatchProxy.proxy check below. When a patch claims the call,
     * isSupported is true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDynamicContract.IView view;
    private FZDynamicModel model;

    /**
     * Both stay 0 until the first location callback. The type-1 refresh branch treats both still
     * being 0 as "not located yet".
     */
    private double latitude, longitude;
    private FZBDLocation locator;
    private boolean refreshing;

    /**
     * Rows currently shown. A first page replaces the list and a load-more page appends to it, so
     * it stays null until the first non-empty page arrives.
     */
    private List<FZDynamicBean> beans;
    private int pageSize = 10;
    /**
     * Start index of the next request: it grows by each received page's size and is reset to 0 on
     * every call that is not a load-more.
     */
    private int offset;
    private FZIListDataView listView;

    private int type;//type:1-同城（需定位），2-我的关注

    public FZDynamicPresenter(FZDynamicContract.IView view, FZIListDataView listView) {
        this.view = view;
        this.listView = listView;
        model = new FZDynamicModel();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void unsubscribe() {
        // Cancels every pending request through the base class, then stops the locator if a
        // location request was started, so a late fix cannot reload the list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        if (locator != null) {
            locator.stopLocation();
        }
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void loadData(boolean loadMore, boolean refreshing) {
        // loadMore picks append versus replace. refreshing marks a reload, which first cancels
        // pending requests and treats an empty result as an empty page rather than the end of the
        // list.
        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0), new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36116, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.refreshing = refreshing;

        // A type-1 refresh with no position yet only starts locating and returns.
        // onLocationChanged then calls back into this method with refreshing set. Only both
        // coordinates still being 0 counts as no position here.
        if (refreshing && type == 1 && latitude == 0 && longitude == 0) {//刷新前先定位
            locator = new FZBDLocation(this);
            locator.requestLocation(false);
            listView.hideLoading();
            return;
        }

        if (this.refreshing) {//重新加载，取消所有请求
            // This also cancels a pending follow request, so a stale page or follow result cannot
            // arrive after the reload starts.
            unsubscribe();
            listView.hideLoading();
        }

        if (!loadMore) {
            offset = 0;
        }

        // Coordinates are sent for both types; for type 2 they are whatever was last stored, 0 if
        // no fix ever arrived.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDynamicList(type, offset, pageSize, latitude, longitude), new FZNetBaseSubscriber<FZResponse<List<FZDynamicBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36120, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed refresh puts the list back into its loading state and shows no toast.
                // Any other failure shows the message. Load-more stays on only if the failure came
                // from a load-more call, so it can be retried.
                if (FZDynamicPresenter.this.refreshing) {
                    listView.showLoading();
                } else {
                    super.showToast(msg);
                    if (loadMore) {//加载更多失败,刷新状态
                        listView.setLoadMoreEnabled(true);
                    } else {//刷新失败，不能再加载更多
                        listView.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZDynamicBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36121, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<FZDynamicBean> beanList = response.data;
                if (beanList != null && beanList.size() > 0) {
                    // Example with pageSize 10: a full page of 10 moves offset from 0 to 10 and
                    // keeps load-more on; a following page of 7 moves it to 17 and turns load-more
                    // off.
                    offset += beanList.size();
                    listView.setLoadMoreEnabled(beanList.size() >= pageSize);

                    if (loadMore) {
                        beans.addAll(beanList);
                        view.getAdapter().notifyDataSetChanged();
                    } else {
                        // The response list itself becomes the backing list, so later appends and
                        // follow flips write into this same list.
                        beans = beanList;
                        view.getAdapter().setItems(beans);
                    }
                } else {
                    // An empty page during a refresh shows the empty state: a tap-to-refresh
                    // message for type 2, the list view's own empty view otherwise. An empty page
                    // at any other time means there are no more rows.
                    if (FZDynamicPresenter.this.refreshing) {
                        if (type == 2) {
                            view.showEmptyMessage("没有数据,点击刷新");
                        } else {
                            listView.showEmpty();
                        }
                    } else {//没有更多数据
                        listView.setLoadMoreEnabled(false);
                    }
                }
                // Cleared only here, on a response; the error path above leaves it unchanged.
                FZDynamicPresenter.this.refreshing = false;
            }

        }));
    }

    @Override
    public void onLocation(String provider, FZLocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{provider, locationInfo}, this, changeQuickRedirect, false, 36117, new Class[]{String.class, FZLocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the fix and forces a first-page refresh. The coordinates are now not both 0, so
        // loadData fetches instead of locating again. Each further fix the locator delivers
        // triggers another refresh.
        latitude = locationInfo.getLatitude();
        longitude = locationInfo.getLongitude();
        loadData(false, true);
    }


    @Override
    public void onAvatarClick(FZDynamicBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 36118, new Class[]{FZDynamicBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            return;
        }
        // Opens the tapped user's home page from the app's current activity, then logs an
        // analytics event whose name depends on the feed type.
        IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(IShowDubbingApplication.getInstance().getCurrentActivity(), bean.uid));

        if (type == 2) {
            YouMengEvent.trackSimpleEvent("home_my_follow_avatar");
        } else {
            YouMengEvent.trackEventWithParam("home_new_dubbing_more", "Tap", "userprofile");
        }
    }

    @Override
    public void onFollowClick(FZDynamicBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 36119, new Class[]{FZDynamicBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            return;
        }
        final String uid = bean.uid;
        // A request is sent only for a row not yet followed and a logged-in user; otherwise the
        // method returns with nothing sent or logged.
        final boolean following = bean.is_following == 1;
        if (following) {
            return;
        }
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        // Followed rows returned above, so this is true whenever it is reached; it is passed to
        // the model as the follow direction.
        boolean isFollow = bean.is_following != 1;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFansList(isFollow, bean.uid), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36122, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36123, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Matches by the uid captured before the request, because one user can own several
                // rows. Each match toggles between 0 and 1, then the whole list is redrawn.
                for (int i = 0; i < beans.size(); i++) {
                    FZDynamicBean b = beans.get(i);
                    if (uid.equals(b.uid)) {
                        b.is_following = 1 - b.is_following;
                    }
                }
                if (view != null) {
                    view.getAdapter().notifyDataSetChanged();
                }
            }

        }));
        // Logged when the request is sent, not when it succeeds.
        YouMengEvent.trackEventWithParam("home_new_dubbing_more", "Tap", "follow");
    }
}
