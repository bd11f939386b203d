/*
 * Maps the ModuleLearnService interface name to LearnServiceImpl, at path /serviceLearn/learn in
 * group serviceLearn. The key is the interface's name, not the implementing class's.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.learn.LearnServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulelearn implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.learn.service.ModuleLearnService", RouteMeta.build(RouteType.PROVIDER, LearnServiceImpl.class, "/serviceLearn/learn", "serviceLearn", null, -1, -2147483648));
  }
}
