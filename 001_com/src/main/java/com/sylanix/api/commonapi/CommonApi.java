/*
 * Sends three server calls: redeeming a code, creating an order and cancelling an order, and
 * reports each result through an optional IApiCallback. Every public call first stores the uid in
 * AppPrefs. It then gets a Flowable from a new CommonRequest and subscribes an ApiSubscriber that
 * forwards onSuccess or onFailure to the callback. Each subscriber is kept in one shared
 * CompositeDisposable. cancel and destroy dispose every subscription added so far, and a later
 * call lazily creates a new container, so the object stays usable after cancelling.
 */
package com.sylanix.api.commonapi;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommonApi {

  private CompositeDisposable mCompositeDisposable;

  /**
   * The container is created lazily because unSubscribe sets it to null. In RxJava, adding to a
   * disposed CompositeDisposable would dispose the new subscription at once.
   */
  private void addSubscribe(Disposable subscription) {
    if (mCompositeDisposable == null) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mCompositeDisposable.add(subscription);
  }

  private void unSubscribe() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
      mCompositeDisposable = null;
    }
  }

  public void cancel() {
    unSubscribe();
  }

  public void destroy() {
    cancel();
  }

  /**
   * 兑换code
   */
  public void exchangeCode(String uid, String code, String groupId, final IApiCallback apiCallback) {
    AppPrefs.saveUid(uid);
    Flowable<ApiResponse<Object>> exchangeFlowable = new CommonRequest().exchangeCodeRequest(code, groupId);
    // EmptyView gives the subscriber a view whose loading and message callbacks do nothing, so no
    // screen is needed.
    ApiSubscriber<ApiResponse<Object>> subscriber = new ApiSubscriber<ApiResponse<Object>>(new EmptyView()) {
      @Override
      public void onSuccess(ApiResponse<Object> objectApiResponse) {
        if (apiCallback != null) {
          apiCallback.onApiSuccess();
        }
      }

      @Override
      public void onFailure(ApiException e) {
        if (apiCallback != null) {
          // The numeric error code is turned into text, for example code 500 becomes "500", and is
          // passed along with the exception message.
          apiCallback.onApiFail(String.valueOf(e.code), e.getMessage());
        }
      }
    };
    exchangeFlowable.subscribe(subscriber);
    // The subscriber is registered after subscribing so that cancel() can dispose a request still
    // in flight. The cast requires ApiSubscriber to be a Disposable.
    addSubscribe((Disposable) subscriber);
  }

  public void addOrder(String uid, String productId, String productName, String price, String orderType,
                       String goodsType, String uaId, final IApiCallback apiCallback) {
    AppPrefs.saveUid(uid);
    Flowable<ApiResponse<Object>> orderFlowable = new CommonRequest().createOrderRequest(productId, productName, price, orderType, goodsType, uaId);
    ApiSubscriber<ApiResponse<Object>> subscriber = new ApiSubscriber<ApiResponse<Object>>(new EmptyView()) {
      @Override
      public void onSuccess(ApiResponse<Object> objectApiResponse) {
        if (apiCallback != null) {
          apiCallback.onApiSuccess();
        }
      }

      @Override
      public void onFailure(ApiException e) {
        if (apiCallback != null) {
          apiCallback.onApiFail(String.valueOf(e.code), e.getMessage());
        }
      }
    };
    orderFlowable.subscribe(subscriber);
    addSubscribe((Disposable) subscriber);
  }

  public void cancelOrder(String uid, String orderId, final IApiCallback apiCallback) {
    AppPrefs.saveUid(uid);
    Flowable<ApiResponse<Object>> orderFlowable = new CommonRequest().cancelOrderRequest(orderId);
    ApiSubscriber<ApiResponse<Object>> subscriber = new ApiSubscriber<ApiResponse<Object>>(new EmptyView()) {
      @Override
      public void onSuccess(ApiResponse<Object> objectApiResponse) {
        if (apiCallback != null) {
          apiCallback.onApiSuccess();
        }
      }

      @Override
      public void onFailure(ApiException e) {
        if (apiCallback != null) {
          apiCallback.onApiFail(String.valueOf(e.code), e.getMessage());
        }
      }
    };
    orderFlowable.subscribe(subscriber);
    addSubscribe((Disposable) subscriber);
  }

}
