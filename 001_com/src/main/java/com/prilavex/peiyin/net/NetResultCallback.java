/*
 * Callback pair that receives a code and a message string on success or failure.
 */
package com.prilavex.peiyin.net;

public interface NetResultCallback<T> {
	public void onSuccess(String code, String msg);

	public void onFail(String code, String msg);
}
