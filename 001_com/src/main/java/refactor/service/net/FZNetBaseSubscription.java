/*
 * Connects an Observable to a Subscriber, with the work scheduled on the io scheduler and delivery
 * on the Android main thread, in five variants. The variants add a retry through FZNetRetryFunc, a
 * delay in milliseconds, or a binding that ends the stream when the given activity reaches
 * DESTROY. Each variant checks its arguments with FZUtils.requireNonNull before building the
 * chain. Each returns the Subscription so the caller can unsubscribe.
 */
package refactor.service.net;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import refactor.common.utils.FZUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FZNetBaseSubscription {

    /**
     * Work runs on the io scheduler, results arrive on the main thread; both
     * arguments must be non-null.
     */
    public static Subscription subscribe(Observable observable, Subscriber subscriber) {
        FZUtils.requireNonNull(observable);
        FZUtils.requireNonNull(subscriber);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription subscribeWithRetry(Observable observable, Subscriber subscriber,
                                                  RxAppCompatActivity rxAppCompatActivity) {
        FZUtils.requireNonNull(observable);
        FZUtils.requireNonNull(subscriber);
        FZUtils.requireNonNull(rxAppCompatActivity);
        // The retry sits upstream of the lifecycle binding, so destroying the activity also ends
        // any retries still pending.
        return observable
                .retryWhen(new FZNetRetryFunc())
                .compose(rxAppCompatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription subscribeWithDelay(Observable observable, Subscriber subscriber,
                                                  int duration) {
        FZUtils.requireNonNull(observable);
        FZUtils.requireNonNull(subscriber);
        // delay runs on RxJava's computation scheduler by default, and observeOn afterwards brings
        // items back to the main thread.
        return observable
                .delay(duration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription subscribeUntilDestroy(Observable observable,
                                                     Subscriber subscriber,
                                                     RxAppCompatActivity compatActivity) {
        FZUtils.requireNonNull(observable);
        FZUtils.requireNonNull(subscriber);
        FZUtils.requireNonNull(compatActivity);
        // bindUntilEvent completes the stream at DESTROY, so the subscriber is not called into a
        // destroyed activity.
        return observable
                .compose(compatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription subscribeDelayUntilDestroy(Observable observable,
                                                          Subscriber subscriber,
                                                          RxAppCompatActivity compatActivity,
                                                          int duration) {
        FZUtils.requireNonNull(observable);
        FZUtils.requireNonNull(subscriber);
        FZUtils.requireNonNull(compatActivity);
        // The delay comes before the binding, so items still waiting out the delay are dropped if
        // the activity is destroyed first.
        return observable
                .delay(duration, TimeUnit.MILLISECONDS)
                .compose(compatActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
