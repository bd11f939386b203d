/*
 * Adds one PROVIDER route, "/serviceLightLesson/lightLesson", bound to LightLessonServiceImpl; it
 * declares no extras, and the path stored in RouteMeta is "/servicelightlesson/lightlesson".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.lightlesson.LightLessonServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceLightLesson
 */
public class ARouter$$Group$$serviceLightLesson implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceLightLesson/lightLesson", RouteMeta.build(RouteType.PROVIDER, LightLessonServiceImpl.class, "/servicelightlesson/lightlesson", "servicelightlesson", null, -1, Integer.MIN_VALUE));
    }
}
