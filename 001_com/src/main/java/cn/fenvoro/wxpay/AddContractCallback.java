/*
 * Adapts the request callback to ResultCallback2 for the add-contract call. Its generic argument
 * tells HttpRequestTask to parse AddContractResponse; a failure is logged and reported without its
 * exception.
 */
package cn.fenvoro.wxpay;

import cn.fenvoro.commons.RequestCallback;
import cn.fenvoro.commons.log.Logger2;
import cn.fenvoro.wxpay.response.AddContractResponse;

public final class AddContractCallback implements RequestCallback<AddContractResponse> {
	final ResultCallback2 callback;
	AddContractCallback(ResultCallback2 cb) {
		callback = cb;
	}
	
	@Override
	public final void onSuccess(AddContractResponse response) {
		callback.onSuccess(response);
	}

	@Override
	public final void onFailure(Throwable e) {
		Logger2.error(e, "payMonth request exception");
		callback.onFailure();
	}
}
