/*
 * Loads ad lists for each page tag from the server and caches non-empty results in memory.
 * Concurrent requests for the same tag are merged, so only one network call per tag is in flight.
 * It is a lazily created singleton that registers itself with EventBus. It records when the app
 * goes to the background, and when the app returns after a long enough gap it relaunches the
 * splash screen. filterAdvertsByVip is a separate static helper that narrows a list to the current
 * user's audience. Robust PatchProxy checks can replace any method body when a patch is loaded.
 */
package refactor.business.advert.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventAppBackgrounded;
import refactor.business.event.FZEventAppForegrounded;
import refactor.business.splash.FZSplashActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.subscriptions.CompositeSubscription;

/**
 * 广告管理
 */
public class FZAdvertManager {
    /**
     * onLoadStart fires only when a new network request starts. It does not fire on a cache hit or
     * when a caller joins a pending request. On a cache hit, errorMsg is null.
     */
    public interface AdvertListener {
        public void onLoadStart();

        public void onAdvertsLoaded(List<FZAdvertBean> advertBeanList, String errorMsg);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private static FZAdvertManager instance;
    /**
     * Holds the last non-empty list received for each page tag. Entries are replaced but never
     * removed while the singleton lives.
     */
    private Map<String, List<FZAdvertBean>> advertCache = new HashMap<>();
    /**
     * Holds the in-flight subscriber for each page tag. An entry is removed when the request
     * succeeds, when the subscriber shows a toast, or when it is found already unsubscribed.
     */
    private Map<String, FZAdvertNetSubscriber> pendingSubscribers = new HashMap<>();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private final String TAG = FZAdvertManager.class.getSimpleName();
    /**
     * Private preferences file named after the class. It holds the backgrounding timestamp under
     * splash_ad_last_show.
     */
    private SharedPreferences preferences;

    private FZAdvertManager() {
        EventBus.getDefault().register(this);
        preferences = IShowDubbingApplication.getInstance().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(FZEventAppBackgrounded eventAppBackgrounded) {
        if (PatchProxy.proxy(new Object[]{eventAppBackgrounded}, this, changeQuickRedirect, false, 27981, new Class[]{FZEventAppBackgrounded.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            preferences.edit().putLong("splash_ad_last_show", System.currentTimeMillis()).apply();
        } catch (Exception e) {
        }
    }

    /**
     * The instance is created on first call. The constructor's EventBus registration keeps it
     * subscribed from then on.
     */
    public static FZAdvertManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 27976, new Class[0], FZAdvertManager.class);
        if (result.isSupported) {
            return (FZAdvertManager) result.result;
        }
        if (instance == null) {
            instance = new FZAdvertManager();
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(FZEventAppForegrounded foregrounded) {
        if (PatchProxy.proxy(new Object[]{foregrounded}, this, changeQuickRedirect, false, 27982, new Class[]{FZEventAppForegrounded.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            long lastShowTime = preferences.getLong("splash_ad_last_show", 0);
            FZLog.logError(getClass().getSimpleName(), "准备启动广告....");
            // 切回前台时距上次退到后台满 3 分钟则重新展示启动广告
            if (lastShowTime > 0 && System.currentTimeMillis() - lastShowTime >= 180000) {
                Activity activity=IShowDubbingApplication.getInstance().getCurrentActivity();
                if(activity instanceof FZSplashActivity){
                    return;
                }
                activity.startActivity(FZSplashActivity.createIntent(activity,true));
            }
        } catch (Exception e) {
        }
    }

    public void loadAdvert(final FZAdvertRequest request, RxAppCompatActivity activity) {
        if (PatchProxy.proxy(new Object[]{request, activity}, this, changeQuickRedirect, false, 27977, new Class[]{FZAdvertRequest.class, RxAppCompatActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the tag is already cached and the request is not cacheable, the cached list is
        // delivered at once and no network call is made.
        if (advertCache.containsKey(request.getPageTag()) && !request.isCacheable()) {
            if (request.getListener() != null) request.getListener().onAdvertsLoaded(advertCache.get(request.getPageTag()), null);
        } else {
            // A pending subscriber that is already unsubscribed is dropped, so a fresh request can
            // start for its tag.
            FZAdvertNetSubscriber pending = pendingSubscribers.get(request.getPageTag());
            if (pending != null && pending.isUnsubscribed()) {
                pendingSubscribers.remove(request.getPageTag());
            }
            // A caller joining an in-flight request hands its listener to the existing subscriber,
            // and no second network call is made.
            if (pendingSubscribers.containsKey(request.getPageTag())) {
                pendingSubscribers.get(request.getPageTag()).setListener(request.getListener());
            } else {
                if (request.getListener() != null) request.getListener().onLoadStart();
                FZAdvertNetSubscriber netSubscriber = new FZAdvertNetSubscriber(request.getListener()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 27985, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing the pending entry here lets the next loadAdvert call for this
                        // tag start a new request.
                        pendingSubscribers.remove(request.getPageTag());
                        super.showToast(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27984, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The listener is notified through super.onSuccess before the list is
                        // cached. Null or empty data leaves any earlier cached list for the tag in
                        // place.
                        pendingSubscribers.remove(request.getPageTag());
                        super.onSuccess(response);
                        if (response.data != null && response.data.size() > 0) {
                            advertCache.put(request.getPageTag(), response.data);
                        }
                    }
                };
                // The subscriber is registered before subscribing, so a request made while this
                // one runs joins it instead of starting another.
                pendingSubscribers.put(request.getPageTag(), netSubscriber);
                // Enabled requests subscribe with retry. Otherwise, a positive position is passed
                // as the delay argument of a subscription tied to the activity's lifetime.
                // Position 0 or below subscribes at once, also tied to the activity.
                if (request.isEnabled()) {
                    subscriptions.add(FZNetBaseSubscription.subscribeWithRetry(new FZAdvertModel().getAdverts(request.getPageTag()), netSubscriber, activity));
                } else {
                    if (request.getPosition() > 0) {
                        subscriptions.add(FZNetBaseSubscription.subscribeDelayUntilDestroy(new FZAdvertModel().getAdverts(request.getPageTag()), netSubscriber, activity, request.getPosition()));
                    } else {
                        subscriptions.add(FZNetBaseSubscription.subscribeUntilDestroy(new FZAdvertModel().getAdverts(request.getPageTag()), netSubscriber, activity));
                    }
                }
            }
        }
    }

    /**
     * VIP users keep show_type values of 1 or less, and non-VIP users keep 0 and anything above 1.
     * For example, for the list [0, 1, 2, 3], a VIP keeps [0, 1] and a non-VIP keeps [0, 2, 3]. A
     * new list is returned in the original order.
     */
    public static List<FZAdvertBean> filterAdvertsByVip(List<FZAdvertBean> advertBeanList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{advertBeanList}, (Object) null, changeQuickRedirect, true, 27983, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            List<FZAdvertBean> adverts = new ArrayList<>();
            boolean isVip = FZLoginManager.getInstance().getUser().isVip();
            for (FZAdvertBean advert: advertBeanList) {
                if (isVip && advert.show_type <= 1) {
                    adverts.add(advert);
                } else if (!isVip) {
                    if (advert.show_type == 0 || advert.show_type > 1) {
                        adverts.add(advert);
                    }
                }
            }
            return adverts;
        }
    }
}
