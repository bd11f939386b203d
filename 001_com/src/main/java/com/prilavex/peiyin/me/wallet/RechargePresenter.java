/*
 * Drives the recharge screen. getData starts background tasks for prices and adverts and requests
 * the explanation page URL; task results arrive in OnLoadFinished, which routes them to the
 * IRechargeView by task name. alipay and wechatPay start an order task with pay type 1 or 3. The
 * finished order is then sent, by its type, to the Alipay tool or to WeChat pay, whose results
 * come back through onResult and onWXPayResult. Both result paths show the outcome and log a
 * tracking event using the amount saved when the order was requested.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.wxapi.WXPayEntryActivity;
import com.prilavex.peiyin.wxapi.WxChatPay;

import java.util.List;

import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.thirdParty.pay.FZWxPay;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class RechargePresenter extends BasePresenter implements AlipayTool.PayResultListner, OnLoadFinishListener, FZWxPay.FZWXPayCallBack {
    private Activity activity;
    private IRechargeView rechargeView;
    private GetRechargePriceTask getRechargePriceTask;
    private GetRechargeAdvertTask getRechargeAdvertTask;
    private GetRechargeOrderTask getRechargeOrderTask;
    /**
     * Stays null until the HTML5 URL request returns a non-null result.
     */
    private String explainUrl;

    public RechargePresenter(Activity activity, IRechargeView rechargeView) {
        this.activity = activity;
        this.rechargeView = rechargeView;
    }

    public void getData() {
        getRechargePriceTask = new GetRechargePriceTask(activity, this);
        getRechargePriceTask.execute();
        getRechargeAdvertTask = new GetRechargeAdvertTask(activity, 1, this);
        getRechargeAdvertTask.execute();
        FZHtml5UrlRequest.a().a(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            @Override
            public void av_() {
            }

            @Override
            public void a(FZHtml5UrlBean result, String error) {
                if (result != null) {
                    // A null result leaves the previous value, so getExplainUrl can return null.
                    explainUrl = result.deposit_url;
                }
            }
        });
    }

    /**
     * Amount of the latest order request, read by tract when the payment result arrives; each new
     * request overwrites it.
     */
    private String tract_money;

    public void alipay(RechargeAdvert advert, String money) {
        if (advert != null) {
            // With an advert, the amount is its condition and its id is sent along; without one,
            // the typed money is sent with an empty id.
            tract_money = advert.condition;
            new GetRechargeOrderTask(activity, "" + advert.condition, String.valueOf(advert.id), 1, this).execute();
        } else {
            tract_money = money;
            new GetRechargeOrderTask(activity, money, "", 1, this).execute();
        }
    }

    public void wechatPay(RechargeAdvert advert ,String money){
        if(advert != null){
            tract_money = advert.condition;
            // Pay type 3 is the value OnLoadFinished later matches to start WeChat pay.
            getRechargeOrderTask = new GetRechargeOrderTask(activity, "" + advert.condition, String.valueOf(advert.id), 3, this);
            getRechargeOrderTask.execute();
        } else {
            tract_money = money;
            getRechargeOrderTask = new GetRechargeOrderTask(activity, money, "", 3, this);
            getRechargeOrderTask.execute();
        }
    }

    public String getExplainUrl(){
        return explainUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getRechargePriceTask != null) {
            getRechargePriceTask.cancel(true);
        }
        if (getRechargeAdvertTask != null) {
            getRechargeAdvertTask.cancel(true);
        }
        if(getRechargeOrderTask != null){
           getRechargeOrderTask.cancel(true);
        }
    }

    @Override
    public void onResult(int errCode, String message) {
        rechargeView.showResult(errCode, message);
        // errCode 1 counts as success for tracking, and payMethod 0 labels the event as Alipay.
        tract(errCode == 1, message, 0);
    }

    @Override
    public void onWXPayResult(int errCode, String errStr) {
        rechargeView.showResult(errCode, errStr);
        tract(errCode == 1, errStr, 1);
    }

    @Override
    public void OnLoadFinished(String className, Object finishObject) {
        // A null result is dropped, so the view is not told when a task returns nothing.
        if (null == finishObject) {
            return;
        }
        if ("GetRechargeOrderTask".equals(className)) {//充值
            RechargeOrder order = (RechargeOrder) finishObject;
            // Type 1 goes to Alipay and type 3 to WeChat; any other type does nothing.
            switch (order.type) {
                case 1:
                    AlipayTool.getInstance().pay(RechargeOrder.getRechargeInfo(order), activity, this);
                    break;
                case 3:
                    WXPayEntryActivity.b = this;
                    new WxChatPay().a(order);
                    break;
            }
        } else if ("GetRechargePriceTask".equals(className)) {//充值金额列表
            @SuppressWarnings("unchecked")
            List<RechargePrice> list = (List<RechargePrice>) OtherUtils.cast(finishObject);
            rechargeView.showPrices(list);
        } else if ("GetRechargeAdvertTask".equals(className)) {//充值优惠活动
            @SuppressWarnings("unchecked")
            List<RechargeAdvert> list = (List<RechargeAdvert>) OtherUtils.cast(finishObject);
            rechargeView.showAdverts(list);
        }

    }

    void tract(boolean success, String cause, int payMethod) {
        //神策埋点
        try {
            // Float.valueOf throws on a null or non-numeric amount, and the empty catch stops that
            // from breaking result handling. For example, "30" becomes 30.0, and any payMethod
            // other than 0 is labelled WeChat.
            FZSensorsTrack.a("charge_result", "charge_amount", Float.valueOf(tract_money), "is_success", "" + success, "cause_of_failure", "" + cause, "payment_method", payMethod == 0 ? "支付宝" : "微信");
        } catch (Exception e) {
        }
    }

}
