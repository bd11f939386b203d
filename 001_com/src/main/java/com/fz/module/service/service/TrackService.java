package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Analytics bridge; args map carries event properties.
 */
public interface TrackService extends IProvider {

    void track(String event);

    void trackEvent(String event, Map<String,Object> args);

    void trackError(Throwable throwable);
}
