/*
 * Gives ARouter the group classes for "learn" and "serviceLearn". Each class loads its own routes
 * when its group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulelearn implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("learn", ARouter$$Group$$learn.class);
    routes.put("serviceLearn", ARouter$$Group$$serviceLearn.class);
  }
}
