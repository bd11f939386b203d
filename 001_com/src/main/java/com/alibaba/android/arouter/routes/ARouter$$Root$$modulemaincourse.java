/*
 * Adds two main-course group entries to the root map. The values are classes, not instances, so
 * this call builds no group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulemaincourse implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("mainCourse", ARouter$$Group$$mainCourse.class);
    routes.put("serviceMainCourse", ARouter$$Group$$serviceMainCourse.class);
  }
}
