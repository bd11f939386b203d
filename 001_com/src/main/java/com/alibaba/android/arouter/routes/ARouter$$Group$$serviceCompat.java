/*
 * Adds one PROVIDER route, "/serviceCompat/compat", bound to CompatServiceImpl, so that key
 * resolves to a service object; it passes null for extras and stores the path
 * "/servicecompat/compat".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.CompatServiceImpl;

/**
 * 路由组：serviceCompat
 */
public class ARouter$$Group$$serviceCompat implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceCompat/compat", RouteMeta.build(RouteType.PROVIDER, CompatServiceImpl.class, "/servicecompat/compat", "servicecompat", null, -1, Integer.MIN_VALUE));
    }
}
