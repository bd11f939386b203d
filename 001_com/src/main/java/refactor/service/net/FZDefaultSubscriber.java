/*
 * Rx subscriber that ignores values and completion and only logs errors, giving a base whose
 * callbacks can be overridden one by one.
 */
package refactor.service.net;

import com.fz.lib.logger.FZLogger;

import rx.Subscriber;

public class FZDefaultSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        FZLogger.error(FZLogger.createTag(""), e.toString());
    }

    @Override
    public void onNext(T t) {

    }
}
