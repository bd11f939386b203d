/*
 * Maps one path to VipAreaServiceImpl as a PROVIDER route in the supplied table; screens of the
 * same module sit in group viparea instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.viparea.VipAreaServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serviceVipArea implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/serviceVipArea/vipArea", RouteMeta.build(RouteType.PROVIDER, VipAreaServiceImpl.class, "/serviceviparea/viparea", "serviceviparea", null, -1, -2147483648));
  }
}
