/*
 * Keeps one lazily created instance, whose openPreferences opens the private preferences file
 * named module_vip_area.
 */
package com.fz.module.viparea;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipAreaSp {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  
  private static VipAreaSp instance;

  /**
   * The constructor is private, so getInstance is the only way to obtain an instance.
   */
  private VipAreaSp(){}

  public static VipAreaSp getInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15083, new Class[]{}, VipAreaSp.class);
    if (proxyResult.isSupported) {
      return (VipAreaSp) proxyResult.result;
    }
    // The instance is created on the first call and returned on every later call.
    if (instance == null) {
      instance = new VipAreaSp();
    }
    return instance;
  }

  public void openPreferences(Context context) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15084, new Class[]{Context.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // MODE_PRIVATE keeps the module_vip_area file accessible only to this app.
    context.getSharedPreferences("module_vip_area", Context.MODE_PRIVATE);
  }
}
