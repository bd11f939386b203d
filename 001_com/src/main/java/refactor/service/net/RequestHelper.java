package refactor.service.net;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Starts a request: the same as FZNetBaseSubscription.subscribe (work on io, results on the main
 * thread). Callers use both names.
 */
public class RequestHelper {

    public static Subscription request(Observable observable, Subscriber subscriber) {
        return FZNetBaseSubscription.subscribe(observable, subscriber);
    }

    public static Subscription subscribe(Observable observable, Subscriber subscriber) {
        return FZNetBaseSubscription.subscribe(observable, subscriber);
    }
}
