/*
 * Sends error reports to a log endpoint. getInstance lazily builds one shared helper, whose
 * constructor creates the request API for that endpoint. uploadLog collects the current user's
 * ids, the device id, model and OS release, and a server-time timestamp, and sends them with the
 * caller's type and message. The request runs on an IO thread and its results are delivered on the
 * main thread. Failures are logged and also sent to Bugtags.
 */
package refactor.business.log;

import android.os.Build;

import com.bugtags.library.Bugtags;
import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetConfig;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 此类用于往服务器上报错误日志
 */

public class ExceptionLogHelper {
    private FZRequestApi requestApi;
    private static ExceptionLogHelper instance;

    private ExceptionLogHelper(){
        requestApi = FZNetManager.getInstance().createDefaultRequestApi("http://logapi.example");
    }

    /**
     * The first call creates the helper, and later calls return that same instance.
     */
    public static ExceptionLogHelper getInstance(){
        if (instance == null){
            instance = new ExceptionLogHelper();
        }
        return instance;
    }

    /**
     * type and err_msg become the last two request arguments. The user is read when uploadLog is
     * called, not when the request runs.
     */
    public void uploadLog(int type, String err_msg){
        final FZUser user = FZLoginManager.getInstance().getUser();
        // The model and release strings pass through escapeNonAscii before sending. retry(3L)
        // resubscribes up to three more times after an error, so one report can make up to four
        // requests, and onError runs only after the last attempt fails.
        requestApi.applogDot(user.getStringUid(),user.user_number+"",1,1
                ,"7.51.1"
                , SystemUtils.getDeviceId(IShowDubbingApplication.getInstance())
                , FZNetConfig.escapeNonAscii(Build.MODEL)
                , FZNetConfig.escapeNonAscii(Build.VERSION.RELEASE)
                , FZTimeUtils.getServerTimeSeconds() ,err_msg,type)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        FZLogger.info("上报成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each final failure is written to the log and also forwarded to Bugtags
                        // as an exception report.
                        FZLogger.error(e.getMessage());
                        Bugtags.sendException(e);
                    }

                    @Override
                    public void onNext(String s) {
                        reportSuccess(s);
                    }

                    public void reportSuccess(String s){

                    }
                });
    }
}
