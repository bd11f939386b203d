/*
 * Receives an asynchronous result as onSuccess with a value, or onError with an integer code.
 */
package com.prilavex.peiyin.im;

public abstract class ResultCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(int errorCode);
}
