/*
 * Connects an FZNetManager upload to an Rx subscriber. A success emits the server JSON and then
 * completes, a failure becomes an error carrying the message, and progress updates are ignored.
 */
package refactor.business.dub.model;

import org.json.JSONObject;

import refactor.service.net.FZNetManager;

import rx.Subscriber;

public class FZDubUploadCallback implements FZNetManager.UploadCallback {
    final Subscriber subscriber;

    FZDubUploadCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onProgress(double percent) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.subscriber.onNext(response);
        this.subscriber.onCompleted();
    }

    @Override
    public void onError(String errorInfo) {
        this.subscriber.onError(new Throwable(errorInfo));
    }
}
