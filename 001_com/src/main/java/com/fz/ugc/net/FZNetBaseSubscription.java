/*
 * Null-checks both arguments, runs the upstream work on the Rx io scheduler, delivers every
 * callback on the Android main thread, and returns the Subscription for unsubscribing.
 */
package com.fz.ugc.net;

import com.fz.ugc.util.FZUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FZNetBaseSubscription {

    public static Subscription subscribe(Observable observable, Subscriber subscriber) {
        FZUtils.checkNotNull(observable);
        FZUtils.checkNotNull(subscriber);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
