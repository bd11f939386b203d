/*
 * Runs one Rx request whose items are BaseEntity wrappers and hands the outcome to an
 * ObserverCallback. The caller sets the source observable and the callback, then calls subscribe.
 * The inner observer relies on BaseCurrencyObserver to split each item into success or failure. On
 * failure it first shows a toast through the stored Context, and a 401 code also fires the
 * token-invalid callback from BuildConfigs; then it forwards the code and message to the callback.
 */
package com.ixnevel.corelib.core.network;

import android.content.Context;

import com.ixnevel.corelib.core.network.observer.BaseCurrencyObserver;
import com.ixnevel.corelib.core.network.observer.ObserverCallback;
import com.ixnevel.corelib.entity.BaseEntity;
import com.ixnevel.corelib.utils.ToastUtils;
import com.galnerex.mrouter.callback.TokenInvalidCallback;
import com.galnerex.mrouter.core.BuildConfigs;

import io.reactivex.Observable;

public class RetrofitRequestManager<BASE_ENTITY> {
    private static final int NUMBER_OF_REGISTER = 1;

    private Observable<BaseEntity<BASE_ENTITY>> mSourceObservable;
    private RetrofitRequestObserver mJukuObserver;
    private ObserverCallback mObserverCallback;
    public static final String TAG = "RetrofitRequestNew";
    private Context mContext;

    public RetrofitRequestManager(Context context) {
        this.mContext = context;
    }

    public void setSourceObservable(Observable<BaseEntity<BASE_ENTITY>> observable) {
        this.mSourceObservable = observable;
    }

    public Observable<BaseEntity<BASE_ENTITY>> getSourceObservable() {
        return mSourceObservable;
    }

    public void setObserverCallback(ObserverCallback<BASE_ENTITY> callback) {
        this.mObserverCallback = callback;
    }

    public void subscribe() {
        // Without a source observable, subscribe does nothing and no callback fires.
        if (mSourceObservable != null) {
            // The observer is created lazily and reused, so repeated subscribe calls attach the
            // same instance to the source.
            if (mJukuObserver == null) {
                mJukuObserver = new RetrofitRequestObserver();
            }
            mSourceObservable.subscribe(mJukuObserver);
        }
    }


    private class RetrofitRequestObserver extends BaseCurrencyObserver<BaseEntity<BASE_ENTITY>, BASE_ENTITY> {

        @Override
        public void onSuccess(BASE_ENTITY baseEntity) {
            if (mObserverCallback != null) {
                mObserverCallback.onSuccess(baseEntity);
            }
        }

        @Override
        public void onFailure(String code, String msg, boolean networkError) {
            if (mObserverCallback != null) {
                if (mContext != null) {
                    boolean isDebug = BuildConfigs.getInstance().isAppDebug();
                    String localMsg = msg;
                    // Example: code 4000 with message timeout gives timeout[4000] in debug builds,
                    // while release builds replace the message with a fixed network-error text
                    // that still ends in [4000].
                    if (networkError) {
                        if (isDebug) {
                            localMsg += "[" + code + "]";
                        } else {
                            localMsg = "网络异常，请检查网络[" + code + "]";
                        }
                    } else {
                        localMsg += "[" + code + "]";
                    }
                    //登陆失效
                    if ("401".equals(code)) {
                        ToastUtils.showShort(mContext, "登录失效，请尝试重新登录");
                        TokenInvalidCallback callback = BuildConfigs.getInstance().getTokenInvalidCallback();
                        if (callback != null) {
                            callback.onTokenInvalid();
                        }
                    } else {
                        ToastUtils.showShort(mContext, localMsg);
                    }
                }
                // The callback gets the raw msg, not the decorated toast text, and is still called
                // when mContext is null.
                mObserverCallback.onFailure(code, msg, networkError);
            }
        }
    }
}
