/*
 * Adapts an RxJava Observer to a success/failure pair for BaseEntity items: status 1000 passes
 * data to onSuccess, and any other status passes status and msg to onFailure with networkError
 * false.
 */
package com.ixnevel.corelib.core.network.observer;

import android.content.Context;

import com.ixnevel.corelib.entity.BaseEntity;
import com.ixnevel.corelib.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description 基础的RxJava订阅者
 */

public abstract class BaseCurrencyObserver<T extends BaseEntity<R>, R> implements Observer<T> {

	private static final String TAG = "CaiDouObserver";
	private Context mContext;

	@Override
	public void onSubscribe(Disposable d) { }

	@Override
	public void onError(Throwable e) {
		LogUtils.debug(TAG, "onError: " + e);
		// Every throwable is reported as code 4000 with networkError true; getMessage may be null,
		// which reaches onFailure as a null msg.
		onFailure("4000", e.getMessage(), true);
	}

	@Override
	public void onNext(T t) {
		LogUtils.debug(TAG, "onNext: " + t);
		if ("1000".equals(t.status)) {
			onSuccess(t.data);
		} else {
			onFailure(t.status, t.msg, false);
		}
	}

	@Override
	public void onComplete() { }

	/**
	 * 成功后的回调
	 *
	 * @param data 返回的数据
	 */
	public abstract void onSuccess(R data);

	/**
	 * 失败或者错误方法.
	 *
	 * @param codeOrMsg    code码
	 * @param msg          错误信息
	 * @param onNetWorkerr 是否为网络错误
	 */
	public abstract void onFailure(String codeOrMsg, String msg, boolean onNetWorkerr);

}
