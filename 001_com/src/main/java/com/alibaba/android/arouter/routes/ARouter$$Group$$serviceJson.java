/*
 * Adds one PROVIDER route, "/serviceJson/json", bound to JsonServiceImpl, so that key resolves to
 * a service object; no extras are declared and the stored path is lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.service.service.JsonServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceJson
 */
public class ARouter$$Group$$serviceJson implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceJson/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/servicejson/json", "servicejson", null, -1, Integer.MIN_VALUE));
    }
}
