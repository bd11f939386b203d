/*
 * Adds one PROVIDER route keyed "/serviceCustomLearn/CustomLearn" and bound to
 * CustomLearnServiceImpl; the stored path is lower case throughout,
 * "/servicecustomlearn/customlearn", and the route declares no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.customlearn.CustomLearnServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceCustomLearn
 */
public class ARouter$$Group$$serviceCustomLearn implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceCustomLearn/CustomLearn", RouteMeta.build(RouteType.PROVIDER, CustomLearnServiceImpl.class, "/servicecustomlearn/customlearn", "servicecustomlearn", null, -1, Integer.MIN_VALUE));
    }
}
