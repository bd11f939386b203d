/*
 * Registers LightLessonServiceImpl with ARouter as the provider for the LightLessonService
 * interface. It is keyed by that interface's full name, at path /serviceLightLesson/lightLesson in
 * group serviceLightLesson, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.lightlesson.LightLessonServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulelightlesson implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.lightlesson.service.LightLessonService", RouteMeta.build(RouteType.PROVIDER, LightLessonServiceImpl.class, "/serviceLightLesson/lightLesson", "serviceLightLesson", null, -1, -2147483648));
  }
}
