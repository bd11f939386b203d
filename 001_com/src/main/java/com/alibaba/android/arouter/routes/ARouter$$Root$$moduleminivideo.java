/*
 * Registers "miniVideo" and "serviceMiniVideo" with ARouter. A path whose first segment is neither
 * name is not routed by these groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleminivideo implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("miniVideo", ARouter$$Group$$miniVideo.class);
    routes.put("serviceMiniVideo", ARouter$$Group$$serviceMiniVideo.class);
  }
}
