/*
 * ARouter provider contract for sending analytics events, with or without an argument map, and for
 * reporting throwables. The default methods only forward alternate names to track or reportError,
 * so an implementer supplies just three methods.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface TrackService extends IProvider {

    void track(String event);

    void track(String event, Map<String, Object> args);

    void reportError(Throwable throwable);

    // Other names callers use.

    default void trackEvent(String event, Map<String, Object> args) {
        track(event, args);
    }

    default void trackError(Throwable throwable) {
        reportError(throwable);
    }

    default void trackException(Throwable throwable) {
        reportError(throwable);
    }

    default void reportException(Throwable throwable) {
        reportError(throwable);
    }
}
