/*
 * Adds the record for the VIP-area provider to the providers map ARouter hands in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.viparea.VipAreaServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleviparea implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The implementation class is stored, not an instance; null leaves the parameter-type map
    // empty, and the two trailing ints pass through unchanged.
    providers.put("com.fz.module.viparea.service.VipAreaService", RouteMeta.build(RouteType.PROVIDER, VipAreaServiceImpl.class, "/serviceVipArea/vipArea", "serviceVipArea", null, -1, -2147483648));
  }
}
