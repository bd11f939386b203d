/*
 * Adds one PROVIDER route, "/serviceDub/dub", bound to DubServiceImpl, so that key resolves to a
 * service object instead of a screen; it takes no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.dub.DubServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceDub
 */
public class ARouter$$Group$$serviceDub implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceDub/dub", RouteMeta.build(RouteType.PROVIDER, DubServiceImpl.class, "/servicedub/dub", "servicedub", null, -1, Integer.MIN_VALUE));
    }
}
