/*
 * Process-wide singleton that tracks whether subscriptions have new content. fetchNews asks the
 * server for the newest subscription at most once a minute. Both that reply and
 * FZEventSubcribeNotify events from EventBus are checked with FZPreferenceHelper, and when it
 * reports a change an FZEventSubcribeNews carrying the subscription is posted. Only the fetchNews
 * path sets hasNews, and nothing here clears it.
 */
package refactor.business.me.subscribe.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventSubcribeNews;
import refactor.business.event.FZEventSubcribeNotify;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FZSubscribeNewsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FZSubscribeNewsManager instance = null;
    long lastRequestTime = 0;
    /**
     * 是否有新内容
     */
    public boolean hasNews;
    /**
     * Last subscription seen, from either the server reply or a notify event; the event path
     * replaces it with a new object.
     */
    FZSubscribe latestSubscribe;
    CompositeSubscription subscriptions;


    public static FZSubscribeNewsManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41467, new Class[0], FZSubscribeNewsManager.class);
        if (result.isSupported) {
            return (FZSubscribeNewsManager) result.result;
        }

        // Built on first call. The constructor registers this one instance with EventBus, so it
        // receives notify events from then on.
        if (instance == null) {
            instance = new FZSubscribeNewsManager();
        }
        return instance;
    }

    private FZSubscribeNewsManager() {
        EventBus.getDefault().register(this);
    }


    public void fetchNews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41468, new Class[0], Void.TYPE).isSupported) return;

        // Example: a last request at 100000 ms and now at 150000 ms gives 50000 < 60000, so
        // nothing is sent. At 160000 ms the gap is exactly 60000 and a request goes out.
        long current = System.currentTimeMillis();
        // at most one request per minute
        if (lastRequestTime <= 0 || (current - lastRequestTime) >= 60 * 1000) {
            // The time is stored before the request, so a failed request still blocks retries for
            // a minute. Cancelling the earlier subscriptions first keeps only this request
            // subscribed.
            lastRequestTime = current;
            cancelSubscriptions();
            Subscription subscription = FZNetBaseSubscription.subscribe(
                    new FZSubscribeModel().getSubscribe(),
                    new FZNetBaseSubscriber<FZResponse<FZSubscribe>>() {

                        @Override
                        public void showToast(String msg) {
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<FZSubscribe> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41473, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;
                            // A null data field leaves the earlier latestSubscribe and hasNews
                            // untouched.
                            if (response.data != null) {
                                latestSubscribe = response.data;
                                if (FZPreferenceHelper.getInstance().isSubscribeNewsChanged(latestSubscribe.latest_id, latestSubscribe.type)) {
                                    hasNews = true;
                                    EventBus.getDefault().post(new FZEventSubcribeNews(latestSubscribe));
                                }
                            }

                        }
                    });
            getSubscriptions().add(subscription);
        }


    }

    CompositeSubscription getSubscriptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41470, new Class[0], CompositeSubscription.class);
        if (result.isSupported) {
            return (CompositeSubscription) result.result;
        }

        // Created on demand because cancelSubscriptions sets the field to null, and an
        // unsubscribed CompositeSubscription would unsubscribe anything added to it afterwards.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }


    void cancelSubscriptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41472, new Class[0], Void.TYPE).isSupported) return;

        try {
            if (subscriptions != null) {
                subscriptions.unsubscribe();
            }
            // Nulling the field makes the next getSubscriptions call build a fresh container.
            subscriptions = null;
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventSubcribeNotify event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 41471, new Class[]{FZEventSubcribeNotify.class}, Void.TYPE).isSupported) return;

        try {
            // Builds a subscription from the event, using event.count as latest_id. Unlike
            // fetchNews, this path posts FZEventSubcribeNews without setting hasNews.
            if (event != null) {
                latestSubscribe = new FZSubscribe();
                latestSubscribe.id = event.notifyId;
                latestSubscribe.latest_id = event.count;
                latestSubscribe.type = event.notifyType;
                if (FZPreferenceHelper.getInstance().isSubscribeNewsChanged(latestSubscribe.latest_id, latestSubscribe.type)) {
                    EventBus.getDefault().post(new FZEventSubcribeNews(latestSubscribe));
                }
            }
        } catch (Exception e) {
        }
    }
}
