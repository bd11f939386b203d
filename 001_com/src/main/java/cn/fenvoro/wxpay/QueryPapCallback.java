/*
 * Adapts the request callback to ResultCallback2 for the pap order query. The parsed ApiResponse
 * passes straight through, while a failure is logged and reported without details.
 */
package cn.fenvoro.wxpay;

import cn.fenvoro.commons.RequestCallback;
import cn.fenvoro.commons.log.Logger2;
import cn.fenvoro.wxpay.response.ApiResponse;

public final class QueryPapCallback implements RequestCallback<ApiResponse> {
	final ResultCallback2 callback;
	QueryPapCallback(ResultCallback2 cb) {
		callback = cb;
	}
	
	@Override
	public final void onSuccess(ApiResponse response) {
		callback.onSuccess(response);
	}

	@Override
	public final void onFailure(Throwable e) {
		Logger2.error(e, "queryMonth request exception");
		callback.onFailure();
	}
}
