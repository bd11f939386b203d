/*
 * Adds one PROVIDER route to the route table passed to loadInto, mapping a path to the
 * MiniProgramServiceImpl class so the router can hand out that service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.service.MiniProgramServiceImpl;

public class ARouter$$Group$$serviceMiniProgram implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is camel case, while the stored meta path and group are lowercase.
    atlas.put("/serviceMiniProgram/miniProgram", RouteMeta.build(RouteType.PROVIDER, MiniProgramServiceImpl.class, "/serviceminiprogram/miniprogram", "serviceminiprogram", null, -1, -2147483648));
  }
}
