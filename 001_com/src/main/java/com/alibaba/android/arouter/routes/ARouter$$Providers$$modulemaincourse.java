/*
 * Registers MainCourseServiceImpl with ARouter as the provider for the MainCourseService
 * interface. It is keyed by that interface's full name, at path /serviceMainCourse/mainCourse in
 * group serviceMainCourse, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.maincourse.MainCourseServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulemaincourse implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.maincourse.service.MainCourseService", RouteMeta.build(RouteType.PROVIDER, MainCourseServiceImpl.class, "/serviceMainCourse/mainCourse", "serviceMainCourse", null, -1, -2147483648));
  }
}
