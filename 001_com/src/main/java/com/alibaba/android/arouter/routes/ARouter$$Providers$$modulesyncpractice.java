/*
 * Adds one provider service's route record to the map ARouter passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.syncpractice.SyncPracticeServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulesyncpractice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the interface's full name; the group equals the path's first segment,
    // "serviceSyncPractice", and a later put with this same key replaces the entry.
    providers.put("com.fz.module.syncpractice.service.SyncPracticeService", RouteMeta.build(RouteType.PROVIDER, SyncPracticeServiceImpl.class, "/serviceSyncPractice/syncPractice", "serviceSyncPractice", null, -1, -2147483648));
  }
}
