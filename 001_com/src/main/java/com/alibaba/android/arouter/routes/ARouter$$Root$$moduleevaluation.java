/*
 * Maps the evaluation module's group names to their group classes. Because put replaces an
 * existing key, these names must not be reused by another module's root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleevaluation implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("evaluation", ARouter$$Group$$evaluation.class);
    routes.put("serviceEvaluation", ARouter$$Group$$serviceEvaluation.class);
  }
}
