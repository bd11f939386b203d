package com.ixnevel.corelib.core.network.observer;

/**
 * Result of a request made through RetrofitRequestManager.
 */
public interface ObserverCallback<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg, boolean networkError);
}
