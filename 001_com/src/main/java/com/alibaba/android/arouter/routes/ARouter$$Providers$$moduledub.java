/*
 * Registers DubServiceImpl as ARouter's provider for com.fz.module.dub.service.DubService. It is
 * keyed by that full interface name, at path /serviceDub/dub in group serviceDub, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.dub.DubServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduledub implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.dub.service.DubService", RouteMeta.build(RouteType.PROVIDER, DubServiceImpl.class, "/serviceDub/dub", "serviceDub", null, -1, -2147483648));
  }
}
