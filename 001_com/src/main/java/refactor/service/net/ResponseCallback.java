package refactor.service.net;

import android.util.Log;

import com.fz.lib.logger.FZLogger;

/**
 * FZNetBaseSubscriber with callbacks: onSuccess for a response of status 1, onFail for a refused
 * response (its message is toasted unless overridden), onError for a request that failed.
 */
public class ResponseCallback<T extends FZResponse> extends FZNetBaseSubscriber<T> {

    @Override
    public void showMiniToastDialog(T data) {
        super.showMiniToastDialog(data);
        onSuccess(data);
    }

    @Override
    public void showToast(String msg) {
        onFail(msg);
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            FZLogger.error(FZLogger.createTag(logTag), Log.getStackTraceString(e));
        }
        onError(defaultErrorMessage);
    }

    public void onSuccess(T response) {
    }

    public void onFail(String msg) {
        super.showToast(msg);
    }

    public void onError(String msg) {
        onFail(msg);
    }
}
