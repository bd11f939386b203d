/*
 * Base Rx subscriber for FZResponse streams that gives each outcome a default reaction and passes
 * only successful responses to onSuccess. onNext switches on the status: fail shows the server
 * message, 403 asks the router to log in again, and other codes go to onStatusError. Stream errors
 * and null responses fall back to the default message through showMessage.
 */
package com.fz.ugc.net;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;

import rx.Subscriber;

/**
 * 弹框请求统一默认实现，只有成功之后才回调onSuccess,其余均给出默认操作。
 */
public class FZNetBaseSubscriber<T extends FZResponse> extends Subscriber<T> {

    private static final String logTag = "FZNetBaseSubscriber";

    /**
     * Public and not final, so any code can replace the fallback text that every instance shows.
     */
    public static String defaultErrorMessage = "网络异常,请重新尝试";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if(e != null) {
            FZLogger.logError(FZLogger.tag(logTag), Log.getStackTraceString(e));
        }
        showMessage(defaultErrorMessage);
    }

    @Override
    public void onNext(T response) {
        if (response == null) {
            showMessage(defaultErrorMessage);
            return;
        }
        switch (response.status) {
            case FZResponse.STATUS_SUCCESS:
                // An exception thrown by a subclass's onSuccess is sent to onError, so it is
                // logged and shown as the default message instead of leaving the subscriber.
                try {
                    onSuccess(response);
                } catch (Exception e) {
                    onError(e);
                }
                break;
            case FZResponse.STATUS_FAIL:
                showMessage(response.msg);
                break;
            case FZResponse.STATUS_403:
                Router.getInstance().reLogin();
                break;
            default:
                onStatusError(response.status, response.msg);
        }
    }

    public void onSuccess(T response){

    }

    public void onStatusError(int status, String errorMsg){
        showMessage(errorMsg);
    }

    /**
     * A null message, such as a response with no msg, is replaced by the default text; a non-null
     * one is logged and then toasted.
     */
    public void showMessage(String message) {
        if(message != null) {
            FZLogger.logMessage(FZLogger.tag(logTag), message);
            ToastUtils.show(message);
        }else{
            ToastUtils.show(defaultErrorMessage);
        }
    }
}
