/*
 * Fills the route table with one PROVIDER entry pointing at SyncPracticeServiceImpl, under group
 * servicesyncpractice rather than the syncpractice group used by that module's screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.syncpractice.SyncPracticeServiceImpl;

import java.util.Map;

public class ARouter$$Group$$serviceSyncPractice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null means no typed parameters are declared for this route.
    atlas.put("/serviceSyncPractice/syncPractice", RouteMeta.build(RouteType.PROVIDER, SyncPracticeServiceImpl.class, "/servicesyncpractice/syncpractice", "servicesyncpractice", null, -1, -2147483648));
  }
}
