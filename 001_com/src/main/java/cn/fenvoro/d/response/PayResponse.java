/*
 * Reply to a contract request; PayCallback opens its payUrl in PayActivity and keeps papOrderId
 * for status queries.
 */
package cn.fenvoro.d.response;

import cn.fenvoro.commons.annotation.JsonProperty;

public final class PayResponse extends BaseResponse {
	@JsonProperty("payUrl")
	String payUrl;
	@JsonProperty("papOrderId")
	String papOrderId;

	public final String getPayUrl() {
		return payUrl;
	}

	public final String getPapOrderId() {
		return papOrderId;
	}
}
