/*
 * Adds one PROVIDER route, "/serviceAdJump/adJump", to the router's map, so a lookup by that key
 * yields an AdJumpServiceImpl service object rather than an activity to start; it declares no
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilavex.peiyin.util.AdJumpServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceAdJump
 */
public class ARouter$$Group$$serviceAdJump implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceAdJump/adJump", RouteMeta.build(RouteType.PROVIDER, AdJumpServiceImpl.class, "/serviceadjump/adjump", "serviceadjump", null, -1, Integer.MIN_VALUE));
    }
}
