/*
 * Drives the wallet screen by loading the balance, recharge price options and promotion entries
 * together and handing the combined result to the view. It also creates a recharge order, starts
 * the Alipay or WeChat payment, and reports the outcome to the view and to tracking. The
 * constructor registers on the default EventBus, so unsubscribe must be called to undo that
 * registration. createRechargeOrder stores the chosen price in rechargePrice, which the later
 * payment callback or pay event reads when it records the result.
 */
package refactor.business.me.myWallet;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventPayResult;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.RechargePriceEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;

import rx.Observable;

public class MyWalletPresenter extends FZBasePresenter implements MyWalletContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMeModel meModel;
    private MyWalletContract.View view;
    /**
     * Filled asynchronously by loadDepositUrl; stays null until that request returns with data.
     */
    private String depositUrl;

    /**
     * trackRechargeResult dereferences this field, so it must be set before any payment result
     * arrives.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Price of the most recent order request, kept so the asynchronous payment result can be
     * tracked with it; a second order placed before the first result arrives overwrites it.
     */
    private float rechargePrice;
    private String pageFrom;
    /**
     * When above zero, replaces the server's default choice of recharge price; see the zip
     * function in start.
     */
    private float minPrice;

    MyWalletPresenter(FZMeModel meModel, MyWalletContract.View view, String pageFrom, float minPrice) {
        this.meModel = meModel;
        this.view = view;
        view.setPresenter(this);
        this.pageFrom = pageFrom;
        this.minPrice = minPrice;
        // Registering here means pay events reach this presenter from construction until
        // unsubscribe unregisters it.
        EventBus.getDefault().register(this);
        Router.getInstance().inject(this);
    }

    private void loadDepositUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requestUrls delivers its answer through the listener; onStart does nothing, and onResult
        // keeps only the deposit URL and leaves any earlier value in place when data is null.
        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(FZHtml5UrlBean data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, changeQuickRedirect, false, 40897, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (data != null) {
                    depositUrl = data.deposit_url;
                }
            }
        });
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
        // The loading view is hidden before any request starts; the showToast override below shows
        // it again.
        view.hideLoading();
        // The deposit URL request runs independently of the zipped wallet data and does not affect
        // whether showData is called.
        loadDepositUrl();
        // Observable.zip waits for one item from each of the three requests before combining them,
        // and an error from any one of them ends the combined stream without calling the combiner.
        subscriptions.add(FZNetBaseSubscription.subscribe(Observable.zip(meModel.getAccountInfo(),
                meModel.getRechargePrices(), meModel.getRechargeAdverts(),
                (respAccount, respRecharge, respAdverts) -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{respAccount, respRecharge, respAdverts}, this, changeQuickRedirect, false, 40892, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                    if (result.isSupported) {
                        return (FZResponse<MyWalletData>) result.result;
                    }
                    FZResponse<MyWalletData> resp = new FZResponse<>();
                    // Only the account and price responses decide success; the advert response's
                    // status is not checked, and a null advert list just gives an empty promotion
                    // list.
                    if (respAccount.status == 1 && respRecharge.status == 1) {
                        resp.status = 1;
                        List<RechargePriceVH.RechargePrice> prices = new ArrayList<>();
                        boolean selected = false;
                        for (RechargePriceEntity entity : respRecharge.data) {
                            // With minPrice 40 and prices 6, 30, 50, 98, only 50 is preselected: 6
                            // and 30 are below the minimum, and 98 comes after selected is set. If
                            // every price is below minPrice, none is preselected; with minPrice
                            // zero or below, each entry keeps the selection sent by the server.
                            if (minPrice > 0) {
                                // preselect the first price that reaches the minimum
                                boolean defaultSelect = false;
                                if (entity.price >= minPrice && !selected) {
                                    defaultSelect = true;
                                    selected = true;
                                }
                                prices.add(new RechargePriceVH.RechargePrice(entity.price, defaultSelect));
                            } else {
                                prices.add(new RechargePriceVH.RechargePrice(entity.price, entity.isSelected()));
                            }
                        }
                        List<RechargeActivityVH.RechargeActivity> activities = new ArrayList<>();
                        if (respAdverts.data != null) {
                            for (RechargeAdvert rechargeAdvert : respAdverts.data) {
                                // The advert id is turned into a string, its condition becomes the
                                // price argument, and every entry starts unselected.
                                activities.add(new RechargeActivityVH.RechargeActivity(rechargeAdvert.desc, rechargeAdvert.id + "", false, rechargeAdvert.condition));
                            }
                        }
                        // Combines the account's available balance with both lists into the single
                        // object the view renders; on failure resp.data stays null.
                        MyWalletData data = new MyWalletData(respAccount.data.available, prices, activities);
                        resp.data = data;
                    } else {
                        resp.status = 0;
                    }
                    return resp;
                }), new FZNetBaseSubscriber<FZResponse<MyWalletData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String failedMsg) {
                if (PatchProxy.proxy(new Object[]{failedMsg}, this, changeQuickRedirect, false, 40896, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After the base class shows the message, the view's loading state is shown again.
                super.showToast(failedMsg);
                view.showLoading();
            }

            @Override
            public void showMiniToastDialog(FZResponse<MyWalletData> resp) {
                if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 40895, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(resp);
                view.showData(resp.data);
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(final FZEventPayResult event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40890, new Class[]{FZEventPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null event is ignored; otherwise code 1 means success and any other code means
        // failure, for both the view and tracking.
        if (event != null) {
            if (event.code == 1) {
                view.onRechargeSuccess();
            } else {
                view.onRechargeFailed();
            }
            // Tracks the result under a fixed channel label that differs from the one used in the
            // Alipay callback, with the price stored by the latest createRechargeOrder call.
            trackRechargeResult(pageFrom, "\u5fae\u4fe1", rechargePrice, event.code == 1);
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregistering balances the registration in the constructor; without it EventBus keeps a
        // reference to this presenter and keeps delivering pay events to it.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void createRechargeOrder(final int payCode, float price, String activityId) {
        if (PatchProxy.proxy(new Object[]{new Integer(payCode), new Float(price), activityId}, this, changeQuickRedirect, false, 40889, new Class[]{Integer.TYPE, Float.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the request so both result paths can report the price, even though they
        // run later.
        this.rechargePrice = price;
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(meModel.createRechargeOrder(price, payCode, activityId),
                new FZNetBaseSubscriber<FZResponse<RechargeOrder>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String failedMsg) {
                        if (PatchProxy.proxy(new Object[]{failedMsg}, this, changeQuickRedirect, false, 40899, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(failedMsg);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<RechargeOrder> resp) {
                        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 40898, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(resp);
                        view.hideProgress();
                        RechargeOrder data = resp.data;
                        // Only payCode 1 and 3 start a payment; for any other code the order is
                        // created and progress hidden, but nothing else follows.
                        switch (payCode) {
                            // Alipay
                            case 1:
                                new FZAliPay().pay2(view.getHostActivity(), (code, msg) -> {
                                    if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 40900, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The Alipay outcome arrives directly in this callback, so
                                    // success or failure is reported here rather than through
                                    // onPayEvent.
                                    if (code == 1) {
                                        view.onRechargeSuccess();
                                    } else {
                                        view.onRechargeFailed();
                                    }

                                    trackRechargeResult(pageFrom, "\u652f\u4ed8\u5b9d", rechargePrice, code == 1);
                                },
                                        data.alipay_private_key,
                                        data.alipay_pid,
                                        data.alipay_account,
                                        data.order_id,
                                        data.title,
                                        data.desc,
                                        data.amount,
                                        data.return_url);
                                break;
                            // WeChat; the result arrives as FZEventPayResult
                            case 3:
                                new FZWxPay().pay(data.wx_app_id, data.wx_mch_account, data.prepay_id, data.nonce_str, data.sign, data.timestamp);
                                break;
                        }
                    }
                }));
    }

    /**
     * Sends one recharge_result event with the source page, channel label, price and success flag;
     * mTrackService must already be set or this call throws NullPointerException.
     */
    private void trackRechargeResult(String from, String payWay, float rechargePrice, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{from, payWay, new Float(rechargePrice), new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40891, new Class[]{String.class, String.class, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_from", from);
        params.put("pay_channel", payWay);
        params.put("recharge_price", rechargePrice);
        params.put("is_success", isSuccess);
        mTrackService.track("recharge_result", params);
    }
}
