/*
 * Builds the request Flowables that CommonApi subscribes to. Each method creates an ApiService
 * from the inherited client, calls one endpoint method and composes RxSchedulers.applySchedulers()
 * onto the result before returning it.
 */
package com.sylanix.api.commonapi;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.ApiService;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;

import io.reactivex.Flowable;

public class CommonRequest extends HttpClientHolder {

  /**
   * The constructor is package-private, so only classes in this package, such as CommonApi, can
   * create requests.
   */
  CommonRequest() {

  }

  Flowable<ApiResponse<Object>> exchangeCodeRequest(String code, String groupId) {
    Flowable<ApiResponse<Object>> exchangeFlowable =
        client.create(ApiService.class).useCard(code, groupId, "2").compose(RxSchedulers.applySchedulers());
    return exchangeFlowable;
  }
  Flowable<ApiResponse<Object>> createOrderRequest(String productId, String productName, String price, String orderType,
                                                   String goodsType, String uaId) {
    Flowable<ApiResponse<Object>> orderFlowable =
        client.create(ApiService.class).addOrder(productId, productName, price, orderType, goodsType, uaId).compose(RxSchedulers.applySchedulers());
    return orderFlowable;
  }

  Flowable<ApiResponse<Object>> cancelOrderRequest(String orderId) {
    Flowable<ApiResponse<Object>> orderFlowable =
        client.create(ApiService.class).cancelOrder(orderId).compose(RxSchedulers.applySchedulers());
    return orderFlowable;
  }
}
