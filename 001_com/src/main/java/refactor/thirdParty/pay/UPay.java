/*
 * Launches MainActivity for a payment and reads back its result. startPayActivity passes the
 * transaction number and mode "00". handleResult then reads the stored ResultInfo, maps its
 * response code onto UpayCallback, and always calls CPGlobalInfo.init afterwards. querySePay wraps
 * the asynchronous SE pay query in an Observable that emits a single AndroidPay or null and then
 * completes.
 */
package refactor.thirdParty.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;
import com.unionpay.UPQuerySEPayInfoCallback;

import refactor.common.base.FZBean;
import refactor.common.utils.FZAndroidUtils;

import rx.Observable;
import rx.Subscriber;

public class UPay {

    public static void startPayActivity(Activity activity, String tn) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("orderInfo", tn);
        intent.putExtra("mode", "00");
        activity.startActivity(intent);
    }

    /**
     * 获取支付结果。
     * @param upay 结果回调
     */
    public static void handleResult(UpayCallback upay) {
        // When no result is stored, no callback method fires, but CPGlobalInfo.init still runs.
        if (Utils.getResultInfo() != null) {
            ResultInfo info = Utils.getResultInfo();
            // A null or empty response code is reported through onError with a fixed message.
            if (info.getRespCode() == null || info.getRespCode().equals("")) {
                upay.onError("未知错误");
            } else {
                // "0000" means success, "9802" means cancel, and any other code goes to onError
                // with the response description.
                switch (info.getRespCode()) {
                    case "0000":
                        upay.onSuccess();
                        break;
                    case "9802":
                        upay.onCancel();
                        break;
                    default:
                        upay.onError(info.getRespDesc());
                }
            }
        }
        // Runs on every call, whether or not a result was present.
        CPGlobalInfo.init();
    }

    public interface UpayCallback {
        void onSuccess();
        void onCancel();
        void onError(String desc);
    }

    public static class AndroidPay implements FZBean {
        public String type;
        public String name;
    }

    /**
     * Only "04" and "25" map to an AndroidPay; every other code returns null.
     */
    private static AndroidPay resolvePay(String payType) {
        AndroidPay pay = new AndroidPay();
        switch (payType) {
            case "04":
                pay.type = "HWP";
                pay.name = "Huawei Pay";
                break;
            case "25":
                pay.type = "XMP";
                pay.name = "Mi Pay";
                break;
            default:
                pay = null;
                break;
        }
        return pay;
    }


    /**
     * 查询手机上所安装的手机支付服务信息
     * @param context 上下文
     */
    public static Observable<AndroidPay> querySePay(final Context context) {
        return Observable.create(new Observable.OnSubscribe<AndroidPay>() {
            @Override
            public void call(final Subscriber<? super AndroidPay> subscriber) {
                // On unsupported devices, emits null immediately without querying.
                if (FZAndroidUtils.isSePayUnsupported()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    Utils.getSEPayinfo(context, new UPQuerySEPayInfoCallback() {

                        @Override
                        public void onResult(String mode, String SEName, int PayType_flag, Bundle SEInfoBundle) {
                            // Emits the resolved pay type, which is null for an unrecognised
                            // SEName.
                            subscriber.onNext(resolvePay(SEName));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(String mode, String SEName, String errorCode, String errorDesc) {
                            // Error code "02" still resolves the SE name, while other errors emit
                            // null. Every path emits one item and then completes.
                            if ("02".equals(errorCode)) {
                                subscriber.onNext(resolvePay(SEName));
                            } else {
                                subscriber.onNext(null);
                            }
                            subscriber.onCompleted();
                        }

                    });

                }
            }
        });
    }
}
