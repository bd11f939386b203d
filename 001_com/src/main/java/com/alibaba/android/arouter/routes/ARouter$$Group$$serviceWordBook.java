/*
 * Adds one PROVIDER route for WordBookServiceImpl to the route table passed in by the router.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.wordbook.WordBookServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serviceWordBook implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key segment WordBook is capitalised, so callers must match that exact case.
    atlas.put("/serviceWordBook/WordBook", RouteMeta.build(RouteType.PROVIDER, WordBookServiceImpl.class, "/servicewordbook/wordbook", "servicewordbook", null, -1, -2147483648));
  }
}
