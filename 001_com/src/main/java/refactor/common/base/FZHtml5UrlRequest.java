/*
 * Process-wide singleton that fetches the web page URL bean and caches it. requestUrls stores the
 * listener and answers at once when the cache is filled. Otherwise it calls onStart and subscribes
 * to a new model request; success fills the cache and reports it, and failure reports only the
 * message. Only the listener from the latest call receives a result, and cancel drops that
 * listener and stops requests in flight. Exceptions thrown by the listener inside these callbacks
 * are swallowed.
 */
package refactor.common.base;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FZHtml5UrlRequest {

    private static FZHtml5UrlRequest instance;
    /**
     * Null until a request succeeds; only a success whose data is null sets it back to null.
     */
    private FZHtml5UrlBean cachedUrls;
    /**
     * Replaced on every requestUrls call, so an earlier caller whose request is still pending gets
     * no result once a later caller arrives.
     */
    private Html5UrlRequestListener listener;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public interface Html5UrlRequestListener {
        void onResult(FZHtml5UrlBean urls, String errorMsg);

        void onStart();
    }

    private FZHtml5UrlRequest() {

    }

    public static FZHtml5UrlRequest getInstance() {
        if (instance == null) {
            instance = new FZHtml5UrlRequest();
        }
        return instance;
    }

    public void requestUrls(Html5UrlRequestListener listener) {
        this.listener = listener;
        if (cachedUrls != null) {
            if (listener != null) {
                listener.onResult(cachedUrls, null);
            }
        } else {
            if (listener != null) {
                listener.onStart();
            }
            // Each cache miss builds a new FZBaseModel, which also refreshes the shared static
            // api.
            Observable<FZResponse<FZHtml5UrlBean>> observable = new FZBaseModel().getHtml5Urls();
            subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZHtml5UrlBean>>() {
                @Override
                public void showToast(String message) {
                    // Reads the listener field at callback time, not the argument, so cancel or a
                    // newer caller changes who is told.
                    if (FZHtml5UrlRequest.this.listener != null) {
                        try {
                            FZHtml5UrlRequest.this.listener.onResult(null, message);
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<FZHtml5UrlBean> data) {
                    // data.data may itself be null, and then the next requestUrls call fetches
                    // again.
                    cachedUrls = data.data;
                    if (FZHtml5UrlRequest.this.listener != null) {
                        try {
                            FZHtml5UrlRequest.this.listener.onResult(cachedUrls, null);
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }
            }));
        }
    }

    public void cancel() {
        try {
            this.listener = null;
            // clear() stops the requests in flight and leaves the composite usable for later ones.
            subscriptions.clear();
        } catch (Exception e) {
            // do nothing
        }
    }
}
