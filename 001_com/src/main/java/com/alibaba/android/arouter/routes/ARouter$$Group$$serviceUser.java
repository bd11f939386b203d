/*
 * Registers UserServiceImpl as the single PROVIDER route in this group's table, keyed by the
 * camel-case path callers look up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.UserServiceImpl;

public class ARouter$$Group$$serviceUser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Any existing entry with this key is replaced by put.
    atlas.put("/serviceUser/user", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/serviceuser/user", "serviceuser", null, -1, -2147483648));
  }
}
