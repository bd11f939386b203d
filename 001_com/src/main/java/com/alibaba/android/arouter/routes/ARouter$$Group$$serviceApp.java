/*
 * Adds one PROVIDER route, "/serviceApp/app", bound to AppServiceImpl, so that path resolves to a
 * service object; the extras map is null and the stored path is "/serviceapp/app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.AppServiceImpl;

/**
 * 路由组：serviceApp
 */
public class ARouter$$Group$$serviceApp implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceApp/app", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/serviceapp/app", "serviceapp", null, -1, Integer.MIN_VALUE));
    }
}
