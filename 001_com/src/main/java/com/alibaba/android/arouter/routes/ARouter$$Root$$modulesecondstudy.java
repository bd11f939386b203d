/*
 * Tells ARouter which classes hold the second-study module's two route groups. This method only
 * writes to the map and reads nothing from it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulesecondstudy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("secondStudy", ARouter$$Group$$secondStudy.class);
    routes.put("serviceSecondStudy", ARouter$$Group$$serviceSecondStudy.class);
  }
}
