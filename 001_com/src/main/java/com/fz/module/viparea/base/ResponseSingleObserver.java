/*
 * Adapts an Rx SingleObserver to the Response wrapper: status 1 passes the data to onSuccessData,
 * and any other status becomes a Throwable carrying the code and message. That Throwable and
 * stream errors both reach onFailure through onError.
 */
package com.fz.module.viparea.base;

import com.fz.module.viparea.net.Response;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ResponseSingleObserver<T> implements SingleObserver {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        onResponse((Response<T>)o);
    }

    public void onResponse(Response<T> response){
        if(response.status == 1){
            onSuccessData(response.data);
        }else {
            onError(new Throwable("code:"+ response.status + ", msg:" + response.msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public abstract void onSuccessData(T response);
    public abstract void onFailure(Throwable throwable);
}
