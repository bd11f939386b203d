/*
 * Common fields of JSON-mapped server replies: the return code that the payment callbacks compare
 * with "SUCCESS", and its error text.
 */
package cn.fenvoro.d.response;

import cn.fenvoro.commons.annotation.JsonProperty;

public abstract class BaseResponse {
	@JsonProperty("retCode")
	String returnCode;
	
	@JsonProperty("errCodeDes")
	String errorDescription;

	public final String getReturnCode() {
		return returnCode;
	}

	public final String getErrorDescription() {
		return errorDescription;
	}
}
