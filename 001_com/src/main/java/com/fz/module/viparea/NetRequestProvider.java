/*
 * Hands out one shared ReleaseNetApi, created lazily on the first getNetApi call and reused on
 * every later call unless a loaded patch supplies its own result.
 */
package com.fz.module.viparea;

import com.fz.module.viparea.net.ReleaseNetApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetRequestProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  
  /**
   * Null until the first getNetApi call; once set, nothing here clears it.
   */
  private static ReleaseNetApi netApi;

  public static ReleaseNetApi getNetApi() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15056, new Class[]{}, ReleaseNetApi.class);

    if (proxyResult.isSupported) {
      return (ReleaseNetApi) proxyResult.result;
    }
    if(netApi == null) {
      netApi = new ReleaseNetApi();
    }
    return netApi;
  }
}
