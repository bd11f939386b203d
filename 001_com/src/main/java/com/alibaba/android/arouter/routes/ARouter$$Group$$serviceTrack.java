/*
 * Adds the TrackServiceImpl provider to the route table under one path; nothing else is read or
 * changed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.thirdParty.sensors.TrackServiceImpl;

public class ARouter$$Group$$serviceTrack implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The meta path is the lowercased key, and the group is its first segment.
    atlas.put("/serviceTrack/track", RouteMeta.build(RouteType.PROVIDER, TrackServiceImpl.class, "/servicetrack/track", "servicetrack", null, -1, -2147483648));
  }
}
