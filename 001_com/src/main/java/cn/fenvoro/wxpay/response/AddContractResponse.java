package cn.fenvoro.wxpay.response;

/**
 * Reply of the add-contract endpoint.
 */
public class AddContractResponse extends ApiResponse {
}
