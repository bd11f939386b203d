/*
 * Singleton that drives the payment flow and owns its shared state. init must run first: it sets
 * up crash handling and logging, builds the device request once and hands it to WxPayApi. pay,
 * only on the main thread and only when initialized and idle, shows the loading dialog, marks
 * paying and sends a contract request whose PayCallback stores papOrderId. queryPayStatus then
 * polls through PayStatusCallback until the retry limit. notifyResult ends a payment by hiding the
 * dialog, clearing paying and retryCount and reporting to the saved listener. checkSubscription
 * and refund leave this state alone and answer their own listener.
 */
package cn.fenvoro.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.fenvoro.cache.LogCrashHandler;
import cn.fenvoro.commons.log.DebugLogPrinter;
import cn.fenvoro.commons.log.DefaultLogPrinter;
import cn.fenvoro.commons.log.LogConfig;
import cn.fenvoro.commons.log.LogSettings;
import cn.fenvoro.commons.log.Logger2;
import cn.fenvoro.device.DeviceInfo;
import cn.fenvoro.pay.IPayListener;
import cn.fenvoro.pay.ResultCode;
import cn.fenvoro.wxpay.WxPayApi;

public final class PayManager {

    /**
     * Created eagerly, so getInstance never returns null and all callers share the same fields.
     */
    private static PayManager instance = new PayManager();
    private DeviceInfo request;
    private String merchantId;
    private String appId;

    /**
     * 标记初始化状态
     */
    private boolean initialized = false;
    /**
     * True from a started pay until notifyResult runs; while true, pay answers BUSY.
     */
    private boolean paying = false;

    /**
     * Listener of the current pay; checkSubscription and refund use their own listener instead.
     */
    private IPayListener payListener;
    public static PayManager getInstance() {
        return instance;
    }

    /**
     * 处理支付结果
     */
    public final void notifyResult(int code, String message) {
    	LoadingDialog.dismissLoading();
        paying = false;
        retryCount = 0;
        // paying and retryCount are already reset here, so a listener may start a new pay from
        // inside onPayResult.
        IPayListener temp = payListener;
        if (null != temp)
            temp.onPayResult(code, message);
    }

    /**
     * 初始化操作
     */
    public final void init(Context context, String merchantId, String appId) {
        // Set before the steps below, so pay treats the manager as initialized even if a later
        // step throws.
        initialized = true;
        this.merchantId = merchantId;
        this.appId = appId;

        // Read only here, so loggingEnabled must be set before init to add the debug printer.
        boolean isDebug = loggingEnabled;
        //初始化崩溃处理程序
        LogCrashHandler.getInstance(context).init(context);
        //初始化日志
        Logger2.init();
        //添加默认日志打印
        Logger2.addConfig(LogConfig.newBuilder()
                .add(new DefaultLogPrinter())
                .add(LogSettings.getInstance().getPrinter())
                .build());
        //调试模式下追加日志打印
        if (isDebug) {
            Logger2.addConfig(LogConfig.newBuilder().debug()
                    .add(new DebugLogPrinter(context))
                    .build());
        }
        //在WxPayApi初始化的时候，传递上述参数
        request = RequestBuilder.buildRequest(context, merchantId);
        // The request built above is reused by every later WxPayApi call in this class.
        WxPayApi.init(request, new InitCallback(this));
    }

    /**
     * 查询支付状态，订单号为空或重试次数已达上限时返回失败
     */
    public final void queryPayStatus() {
        // A null, empty or whitespace-only id fails at once without a network call.
        boolean isError = (null == papOrderId || papOrderId.trim().equals(""));
        // Trace from PayCallback: query at retryCount 0, a non-SUCCESS reply makes it 1, query
        // again, a second non-SUCCESS makes it 2 and this branch reports FAIL, so at most two
        // queries run.
        if (isError || retryCount >= 2) {
            notifyResult(ResultCode.FAIL, "支付未成功");
        } else {
            WxPayApi.queryPap(request, papOrderId, new PayStatusCallback(this));
        }
    }

    /**
     * 查询包月订阅状态
     */
    public final void checkSubscription(String accountNo, String accountName, IPayListener listener) {
        // Needs init first for request; it leaves paying and payListener alone, so it can run
        // during a pay.
        WxPayApi.queryContract(request, accountNo, accountName,
                new SubscriptionCallback(this, listener));
    }

    /**
     * 开始支付，注意应在UI线程中操作
     */
    public final void pay(Activity activity, String accountNo, String accountName, String beginDate, String command, String papOrderId, IPayListener listener) {
        // The lock makes the paying check and its set one step; the main-thread rule also means
        // only the UI thread gets past it.
        synchronized (this) {
            // Each rejection reports straight to the given listener and leaves paying, payListener
            // and the dialog unchanged.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                listener.onPayResult(ResultCode.NOT_MAINTHREAD, "支付不在主线程中");
            } else if (!initialized) {
                listener.onPayResult(ResultCode.NO_INIT, "未初始化或初始化失败");
            } else if (paying) {
                listener.onPayResult(ResultCode.BUSY, "支付忙");
            } else {
                LoadingDialog.showLoading(activity);
                paying = true;
                payListener = listener;
                // The papOrderId argument is sent with the request; the field of the same name is
                // set only from the reply in PayCallback.
                WxPayApi.addContract(request, accountNo, accountName, beginDate, command, papOrderId,
                        new PayCallback(this, activity));
            }
        }
    }

    /**
     * 解除签约关系
     */
    public final void refund(String accountNo, String accountName, IPayListener listener) {
        // Like checkSubscription, uses its own listener and leaves payment state alone.
        WxPayApi.deleteContract(request, accountNo, accountName,
                new RefundCallback(this, listener));
    }

    /**
     * Package-private so the callbacks can set it; notifyResult does not clear it.
     */
    String papOrderId;
    public boolean loggingEnabled = false;
    /**
     * Count of failed status polls; PayCallback success and notifyResult reset it to 0.
     */
    int retryCount = 0;
}
