/*
 * Registers three VIP-area groups with ARouter. "moduleVipArea" and "viparea" stay separate keys,
 * and "serviceVipArea" matches the group of the VIP-area provider record.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleviparea implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleVipArea", ARouter$$Group$$moduleVipArea.class);
    routes.put("serviceVipArea", ARouter$$Group$$serviceVipArea.class);
    routes.put("viparea", ARouter$$Group$$viparea.class);
  }
}
