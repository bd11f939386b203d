/*
 * Puts a single PROVIDER entry for NetServiceImpl into the given route table, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.service.net.NetServiceImpl;

public class ARouter$$Group$$serviceNet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and the Integer.MIN_VALUE extra match the other service routes in this package.
    atlas.put("/serviceNet/net", RouteMeta.build(RouteType.PROVIDER, NetServiceImpl.class, "/servicenet/net", "servicenet", null, -1, -2147483648));
  }
}
