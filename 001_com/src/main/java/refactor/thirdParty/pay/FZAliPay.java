/*
 * Starts PayTask payments and maps the returned status to numeric callback codes. pay2 builds a
 * quoted key=value order string, signs it with SHA1WithRSA using a Base64 PKCS#8 key, URL-encodes
 * the signature and appends the sign fields; payWithOrderInfo takes a ready-made string instead.
 * Both run PayTask.pay on a new thread and handle the result on the main thread. There,
 * FZAliPayResult extracts resultStatus, and 9000, 8000, 6001 and any other value map to codes 1,
 * 2, 5 and 3. pay2 keeps its callback in a field, so a later pay2 call replaces the callback of an
 * earlier pending one.
 */
package refactor.thirdParty.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FZAliPay{

    /**
     * Written only by pay2; payWithOrderInfo uses its own parameter instead.
     */
    private FZAliPayCallBack callBack;


    public void pay2(final Activity activity, FZAliPayCallBack callBack, String priKey, String partner,
                     String seller, String out_trade_no, String subject, String body, String price, String notify_url) {
        this.callBack = callBack;
        String orderInfo = buildOrderInfo(partner, seller, out_trade_no, subject, body, price, notify_url);
        String orderSign = sign(orderInfo, priKey);
        // If URL-encoding throws, the raw signature is used as is.
        String encoded = orderSign;
        try {
            encoded = URLEncoder.encode(orderSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Produces orderInfo&sign="<encoded>"&sign_type="RSA", with the signature computed over
        // orderInfo alone.
        final String Payment = orderInfo + "&sign=\"" + encoded + "\"&sign_type=\"RSA\"";
        // Emits a single value and completes. An exception inside call reaches the empty onError,
        // so no callback is invoked in that case.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                PayTask alipay = new PayTask(activity);
                subscriber.onNext(alipay.pay(Payment, true));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object orderInfo) {
                        // A null result leaves resultStatus null, which falls through to code 3.
                        FZAliPayResult payResult = new FZAliPayResult(orderInfo != null ? orderInfo.toString() : null);
                        /**
                         * 获取交易状态码
                         */
                        String resultStatus = payResult.resultStatus;
                        /**
                         * resultStatus 为“9000”表示支付成功
                         */
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (null != FZAliPay.this.callBack) {
                                FZAliPay.this.callBack.onAliPayResult(1, "支付成功");
                            }

                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            if (null != FZAliPay.this.callBack) {
                                FZAliPay.this.callBack.onAliPayResult(2, "支付结果确认中");
                            }
                            /**
                             * "8000"表示支付结果确认中
                             */
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            if (null != FZAliPay.this.callBack) {
                                FZAliPay.this.callBack.onAliPayResult(5, "支付被取消");
                            }

                        } else {
                            if (null != FZAliPay.this.callBack) {
                                FZAliPay.this.callBack.onAliPayResult(3, "支付失败");
                            }

                        }
                    }
                });

    }

    /**
     * @param payInfo 交给 PayTask 的支付信息
     */
    public void payWithOrderInfo(final Activity activity, final FZAliPayCallBack callBack, String payInfo) {

        // Same flow as pay2, but without building or signing anything, and it reports to the
        // callBack argument instead of the field.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                PayTask alipay = new PayTask(activity);
                subscriber.onNext(alipay.pay(payInfo, true));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object orderInfo) {
                        FZAliPayResult payResult = new FZAliPayResult(orderInfo != null ? orderInfo.toString() : null);
                        /**
                         * 获取交易状态码
                         */
                        String resultStatus = payResult.resultStatus;
                        /**
                         * resultStatus 为“9000”表示支付成功
                         */

                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (null != callBack) {
                                callBack.onAliPayResult(1, "支付成功");
                            }

                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            if (null != callBack) {
                                callBack.onAliPayResult(2, "支付结果确认中");
                            }
                            /**
                             * "8000"表示支付结果确认中
                             */
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            if (null != callBack) {
                                callBack.onAliPayResult(5, "支付被取消");
                            }

                        } else {
                            if (null != callBack) {
                                callBack.onAliPayResult(3, "支付失败");
                            }

                        }
                    }
                });

    }


    /**
     * create the order info. 构建订单参数信息
     */
    public String buildOrderInfo(String partner, String seller, String out_trade_no, String subject, String body, String price, String notify_url) {
        // Each value is wrapped in double quotes and pairs are joined with '&', e.g.
        // partner="p"&seller_id="s"&out_trade_no="o"…; the fixed fields follow the caller's
        // values.
        String orderInfo = "";

        // 签约合作者身份ID
        orderInfo += "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        System.out.print(orderInfo);
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content, String key) {
        try {
            // The key must be a Base64 PKCS#8 RSA private key. Any failure, such as bad Base64, a
            // bad key or a missing algorithm, is caught and printed, and the method returns null.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature
                    .getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            // NO_WRAP keeps the Base64 output on one line, so it can be embedded in the order
            // string.
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 支付结果回调接口
     */
    public interface FZAliPayCallBack {
        /**
         * @param result 1：成功，2：结果确认中，3：失败，5：取消
         */
        public void onAliPayResult(int result, String message);
    }

    /**
     * 用于封装支付结果
     */
    public class FZAliPayResult {

        /**
         * Stays null when the raw result is empty or when no segment starts with "resultStatus".
         */
        public String resultStatus;

        public FZAliPayResult(String rawResult) {

            if (TextUtils.isEmpty(rawResult))
                return;

            // Segments look like resultStatus={9000};result={...};memo={...}. For
            // "resultStatus={9000}", the prefix ends at index 14 and the last '}' is at 18, so
            // gatValue returns "9000".
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = gatValue(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    gatValue(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    gatValue(resultParam, "memo");
                }
            }
        }

        private String gatValue(String content, String key) {
            // Takes the text between the first "key={" and the last '}' of the segment.
            String prefix = key + "={";
            return content.substring(content.indexOf(prefix) + prefix.length(),
                    content.lastIndexOf("}"));
        }
    }
}
