/*
 * Subscriber that ignores every item and completion, and only logs the failure's string form under
 * the logger's empty tag.
 */
package com.fz.ugc.net;

import com.fz.lib.logger.FZLogger;

import rx.Subscriber;

/**
 * 默认订阅者，仅在出错时打印日志
 */
public class FZDefaultSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        FZLogger.logError(FZLogger.tag(""), e.toString());
    }

    @Override
    public void onNext(T t) {

    }
}
