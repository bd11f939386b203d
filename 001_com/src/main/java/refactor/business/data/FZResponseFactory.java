/*
 * Builds FZResponse objects locally. A success response carries status 1 and the data, and a
 * failure carries status 0 and a message. Other fields keep whatever FZResponse gives them. Both
 * methods are static, so PatchProxy is offered the call with a null instance first.
 */
package refactor.business.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.service.net.FZResponse;

/**
 * 工厂生产
 */

public class FZResponseFactory {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static <T> FZResponse<T> createSucResponse(T data) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 30151, new Class[]{Object.class}, FZResponse.class);
    if (proxyResult.isSupported) {
      return (FZResponse<T>) proxyResult.result;
    }
    FZResponse<T> response = new FZResponse<>();
    // msg is not set here. For example, createSucResponse("ok") yields status 1 and data "ok".
    response.status = 1;
    response.data = data;
    return response;
  }


  public static <T> FZResponse<T> createFailResponse(String msg) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 30152, new Class[]{String.class}, FZResponse.class);
    if (proxyResult.isSupported) {
      return (FZResponse<T>) proxyResult.result;
    }
    FZResponse<T> response = new FZResponse<>();
    // data is not set, so T only fixes the response type for the caller.
    response.status = 0;
    response.msg = msg;
    return response;
  }

}
