/*
 * Maps the ModuleSecondStudyService interface name to SecondStudyServiceImpl, at path
 * /serviceSecondStudy/secondStudy in group serviceSecondStudy, priority -1. The key is the
 * interface's name, not the class's.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.secondstudy.SecondStudyServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulesecondstudy implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.secondstudy.service.ModuleSecondStudyService", RouteMeta.build(RouteType.PROVIDER, SecondStudyServiceImpl.class, "/serviceSecondStudy/secondStudy", "serviceSecondStudy", null, -1, -2147483648));
  }
}
