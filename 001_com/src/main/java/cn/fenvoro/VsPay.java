/*
 * Static entry points: init forwards app credentials to the PayManager singleton, and pay reads
 * the request fields from a map and dispatches on its "command" value to pay, refund or
 * subscription query.
 */
package cn.fenvoro;

import android.app.Activity;
import android.content.Context;

import cn.fenvoro.payment.PayManager;
import cn.fenvoro.pay.IPayListener;

import java.util.Map;

public class VsPay {
    public static void init(final Context context, final String appId, final String appKey) {
        PayManager.getInstance().init(context, appId, appKey);
    }

    /**
     * Missing keys come back as null and are passed on unchanged; only payMonth uses the activity,
     * order number and start time.
     */
    public static void pay(final Activity activity, final Map<String, String> map, final IPayListener payListener) {
        final String command = map.get("command");
        final String userId = map.get("accountNo");
        final String mobile = map.get("accountName");
        final String productId = map.get("payId");
        final String orderNumber = map.get("outTradeNo");
        final String startTime = map.get("beginDate");
        if ("payMonth".equals(command)) {
            PayManager.getInstance().pay(activity, userId, mobile, productId, orderNumber, startTime, payListener);
        } else if ("refundMonth".equals(command)) {
            PayManager.getInstance().refund(userId, productId, payListener);
        } else if ("queryMonth".equals(command)) {
            PayManager.getInstance().checkSubscription(userId, productId, payListener);
        } else {
            // A missing or unknown command fails at once on the caller's listener with code 4.
            payListener.onPayResult(4, "指令不支持");
        }
    }
}
