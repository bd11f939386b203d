package com.garrora.abctimesdk.http;

/**
 * Result of an OkHttpUtils request, delivered on the main thread. Callers override what they
 * need; the defaults only log.
 */
public class HttpCallback {

    public void onSuccess(String data) {
        com.garrora.abctimesdk.utils.LogUtils.d("http success: " + data);
    }

    public void onFailure(int errorCode, String msg) {
        com.garrora.abctimesdk.utils.LogUtils.d("http failure: " + errorCode + " " + msg);
    }
}
