/*
 * Holds one eagerly created instance whose host settings, access token, two native urls and the
 * token-invalid and time-out callbacks are read through getters.
 */
package com.galnerex.mrouter.core;

import com.galnerex.mrouter.callback.TimeOutCallBack;
import com.galnerex.mrouter.callback.TokenInvalidCallback;

/**
 * The host app's settings for the mock exam and browser modules.
 */
public class BuildConfigs {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this same
     * object.
     */
    private static final BuildConfigs INSTANCE = new BuildConfigs();

    private String appId;
    private boolean appDebug;
    private String accessToken;
    private String nativeUrl;
    private String nativeUrl2;
    private TokenInvalidCallback tokenInvalidCallback;
    private TimeOutCallBack timeOutCallBack;

    public static BuildConfigs getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isAppDebug() {
        return appDebug;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getNativeUrl2() {
        return nativeUrl2;
    }

    /**
     * The callback getters return null while no callback is held, so a caller must check before
     * invoking one.
     */
    public TokenInvalidCallback getTokenInvalidCallback() {
        return tokenInvalidCallback;
    }

    public TimeOutCallBack getTimeOutCallBack() {
        return timeOutCallBack;
    }
}
