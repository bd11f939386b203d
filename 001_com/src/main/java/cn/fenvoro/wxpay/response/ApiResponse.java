package cn.fenvoro.wxpay.response;

import cn.fenvoro.d.response.BaseResponse;

/**
 * Reply of the contract (papay) endpoints: the shared return code and error text.
 */
public class ApiResponse extends BaseResponse {
}
