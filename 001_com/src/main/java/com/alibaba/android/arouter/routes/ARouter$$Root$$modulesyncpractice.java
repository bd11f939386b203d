/*
 * Adds the sync-practice groups to the root map. "serviceSyncPractice" is the same group named in
 * the path of the sync-practice provider record.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulesyncpractice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("serviceSyncPractice", ARouter$$Group$$serviceSyncPractice.class);
    routes.put("syncPractice", ARouter$$Group$$syncPractice.class);
  }
}
