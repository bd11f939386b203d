/*
 * Registers MiniVideoServiceImpl with ARouter as the provider for the MiniVideoService interface.
 * It is keyed by that interface's full name, at path /serviceMiniVideo/minivideo in group
 * serviceMiniVideo, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.minivideo.MiniVideoServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleminivideo implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.minivideo.service.MiniVideoService", RouteMeta.build(RouteType.PROVIDER, MiniVideoServiceImpl.class, "/serviceMiniVideo/minivideo", "serviceMiniVideo", null, -1, -2147483648));
  }
}
