/*
 * Reply with only the base code and error text, for status checks.
 */
package cn.fenvoro.d.response;

public final class StatusResponse extends BaseResponse {
	
}
