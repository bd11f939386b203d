/*
 * Registers the custom-learn module's two route groups with ARouter. Each group name is mapped to
 * the class that loads that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulecustomlearn implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("customLearn", ARouter$$Group$$customLearn.class);
    routes.put("serviceCustomLearn", ARouter$$Group$$serviceCustomLearn.class);
  }
}
