/*
 * Subscriber that turns server replies and stream errors into onSuccess and onFailure callbacks,
 * showing and hiding the view's loading state when asked. A reply that is a BaseResponse with
 * isSuccess false goes to onFailure instead of onSuccess. onError wraps any other throwable in an
 * ApiException carrying Options.errorCode. Subclasses override onSuccess, and optionally
 * onFailure, whose default shows the message on the view.
 */
package com.sylanix.lib_common.net.rx;

import com.sylanix.lib_common.base.BaseView;
import com.sylanix.lib_common.data.net.BaseResponse;
import com.sylanix.lib_common.net.rx.exception.ApiException;

import io.reactivex.subscribers.DisposableSubscriber;

public class ApiSubscriber<T> extends DisposableSubscriber<T> {

    public static class Options {
        public final boolean showLoading;
        /**
         * Code given to ApiExceptions built in onError from a throwable that is not already an
         * ApiException.
         */
        public final int errorCode;

        public Options(boolean showLoading, int errorCode) {
            this.showLoading = showLoading;
            this.errorCode = errorCode;
        }
    }

    private final BaseView baseView;
    private final Options options;

    public ApiSubscriber(BaseView view) {
        this(view, false);
    }

    public ApiSubscriber(BaseView view, boolean showLoading) {
        // Error code defaults to 0.
        this(view, new Options(showLoading, 0));
    }

    public ApiSubscriber(BaseView view, Options options) {
        this.baseView = view;
        this.options = options;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view may be null, in which case no loading state is shown.
        if (options.showLoading && baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && !((BaseResponse) t).isSuccess()) {
            BaseResponse response = (BaseResponse) t;
            // Such an ApiException has no cause; the loading state stays until onComplete.
            onFailure(new ApiException(null, response.getResponseCode(), response.getErrorMsg()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // An existing ApiException passes through unchanged; any other throwable gets
        // options.errorCode and its own message.
        onFailure(e instanceof ApiException ? (ApiException) e : new ApiException(e, options.errorCode, e.getMessage()));
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    public void onSuccess(T t) {
    }

    public void onFailure(ApiException e) {
        // A null message shows nothing.
        if (baseView != null && e.getMessage() != null) {
            baseView.showError(e.getMessage());
        }
    }

    private void hideLoading() {
        if (options.showLoading && baseView != null) {
            baseView.hideLoading();
        }
    }
}
