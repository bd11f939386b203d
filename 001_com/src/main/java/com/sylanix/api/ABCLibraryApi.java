/*
 * Static entry points that a host app uses to set up and launch the library module. init stores
 * the application, the cached library version and the campus in AppContext and prepares the shared
 * SoundPlayer; onTerminate releases that player and shuts down the shared ExecutorHolder. The
 * setup methods put host-supplied pieces into process-wide holders: the image strategy, resource
 * config values, the voice evaluation engine, and the payment and exchange activity class names
 * that PaymentJump reads. startLibrary calls ensureStrategy on the image loader and then opens
 * LibraryEntranceActivity with the user data.
 */
package com.sylanix.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.sylanix.api.commonapi.CommonApi;
import com.sylanix.businesslib.counter.ResConfigManager;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.lib.imageloader.BaseImageLoaderStrategy;
import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.lib_common.LibCommonDebug;
import com.sylanix.lib_common.log.RecordLog;
import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.lib_common.utils.ExecutorHolder;
import com.sylanix.lib_common.utils.SoundPlayer;
import com.sylanix.library.mvp.libraryentrance.view.LibraryEntranceActivity;

public class ABCLibraryApi {

    /**
     * 开启 library 的请求码
     */
    public static final int REQ_LIBRARY_CODE = 19121;


    /**
     * A new CommonApi is built on every call, and nothing is cached here.
     */
    public static CommonApi getApiService() {
        return new CommonApi();
    }

    /**
     * 初始化application
     *
     * @param libraryVersion 上次缓存的 library version
     */
    public static void init(Application application,
                            String libraryVersion,
                            String campus) {
        AppContext.init(application,
                libraryVersion, campus);
        SoundPlayer.getInstance().init(application);
    }

    public static void onTerminate() {
        SoundPlayer.getInstance().release();
        // Releases the SoundPlayer that init prepared, then shuts down the shared executor.
        ExecutorHolder.getInstance().shutdown();
    }

    /**
     * 调试环境的设置
     */
    public static void debug(boolean isDebug) {
        LibCommonDebug.setDebug(isDebug);
    }

    /**
     * 配置图片请求处理策略.
     */
    public static void setImageStrategy(BaseImageLoaderStrategy strategy) {
        ImageLoader2.getInstance().setStrategy(strategy);
    }

    /**
     * 修改一些配置
     *
     * @param key    配置key
     * @param status 配置值
     */
    public static void setResConfig(String key, int status) {
        ResConfigManager.getInstance().put(key, status);
    }

    /**
     * 开启library
     *
     * @param context  context
     * @param userData 用户数据
     */
    public static void startLibrary(Context context,
                                    UserData userData) {
        ImageLoader2.getInstance().ensureStrategy();
        // The user data is passed as a Parcelable extra under the key "userData".
        ActivityRouter.newBuilder(LibraryEntranceActivity.class)
                .putParcelable("userData", userData)
                .start(context);

    }

    /**
     * 开启library
     *
     * @param activity    context
     * @param userData    用户数据
     */
    public static void startLibrary(Activity activity,
                                    UserData userData) {
        ImageLoader2.getInstance().ensureStrategy();
        // Unlike the Context overload, this starts for result, so the host can match the returned
        // result by REQ_LIBRARY_CODE (19121).
        ActivityRouter.newBuilder(LibraryEntranceActivity.class)
                .putParcelable("userData", userData)
                .startForResult(activity, REQ_LIBRARY_CODE);

    }

    /**
     * 将 library version 重置为 "0"
     */
    public static void resetlibraryVersion() {
        // The reset value is the string "0", not an empty value, and the reset is logged through
        // RecordLog.
        AppPrefs.saveLibraryVersion("0");
        new RecordLog("ABCLibraryApi resetLibraryVersion").submit();
    }

    /**
     * 配置语音评测器
     * @param engine 语音评测器
     */
    public static void setupSpeechEngine(VoiceEvalEngine engine) {
        // The engine is stored in the VoiceEvalEngineManager singleton and replaces any earlier
        // one; null is stored as given.
        VoiceEvalEngineManager.getInstance().setupVoiceEvalEngine(engine);
    }

    /**
     * 配置支付界面
     * @param paymentActivity 支付界面，为 null 时忽略
     */
    public static void setupPaymentView(Class<? extends Activity> paymentActivity) {
        if (paymentActivity == null) {
            return;
        }
        // Only the class name is kept, and PaymentJump builds its Intent from it; a later call
        // replaces an earlier name.
        PaymentJump.PAYMENT_URI = paymentActivity.getName();
    }

    /**
     * 配置兑换码界面
     * @param exchangeActivity 兑换码界面，为 null 时忽略
     */
    public static void setupExchangeCodeView(Class<? extends Activity> exchangeActivity) {
        if (exchangeActivity == null) {
            return;
        }
        // Same as the payment case: the stored name is what startExchange later launches.
        PaymentJump.EXCHANGE_URI = exchangeActivity.getName();
    }
}
