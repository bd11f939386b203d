/*
 * Adds one PROVIDER route, "/serviceLocation/location", bound to LocationServiceImpl, so that key
 * resolves to a service object; it passes null extras, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.service.LocationServiceImpl;

/**
 * 路由组：serviceLocation
 */
public class ARouter$$Group$$serviceLocation implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceLocation/location", RouteMeta.build(RouteType.PROVIDER, LocationServiceImpl.class, "/servicelocation/location", "servicelocation", null, -1, Integer.MIN_VALUE));
    }
}
