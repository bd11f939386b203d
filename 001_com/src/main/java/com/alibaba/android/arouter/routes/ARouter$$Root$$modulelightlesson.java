/*
 * Registers the light-lesson groups. Keys are compared as exact strings, so "lightLesson" here is
 * not the app root's "dependenceLightLesson" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulelightlesson implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lightLesson", ARouter$$Group$$lightLesson.class);
    routes.put("serviceLightLesson", ARouter$$Group$$serviceLightLesson.class);
  }
}
