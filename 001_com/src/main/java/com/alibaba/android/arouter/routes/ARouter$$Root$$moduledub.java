/*
 * Adds the dub module's route groups to ARouter's root map. A path like "/dubRoot/x" resolves
 * through the first class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduledub implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dubRoot", ARouter$$Group$$dubRoot.class);
    routes.put("serviceDub", ARouter$$Group$$serviceDub.class);
  }
}
