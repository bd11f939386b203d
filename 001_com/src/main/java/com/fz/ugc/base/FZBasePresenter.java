package com.fz.ugc.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the UGC presenters: keeps the requests they start, so that unsubscribe() stops them all.
 */
public class FZBasePresenter {

    public String tag = getClass().getSimpleName();

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void subscribe() {
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
