/*
 * Adds one PROVIDER route mapping a path to MiniVideoServiceImpl into the table passed to
 * loadInto; a repeated call just overwrites the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.minivideo.MiniVideoServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serviceMiniVideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use this exact camel-case key.
    atlas.put("/serviceMiniVideo/minivideo", RouteMeta.build(RouteType.PROVIDER, MiniVideoServiceImpl.class, "/serviceminivideo/minivideo", "serviceminivideo", null, -1, -2147483648));
  }
}
