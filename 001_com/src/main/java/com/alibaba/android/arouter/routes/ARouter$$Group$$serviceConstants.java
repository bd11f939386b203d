/*
 * Adds one PROVIDER route, "/serviceConstants/constants", bound to AppConstantsServiceImpl; no
 * extras are declared, and the group passed to RouteMeta.build is "serviceconstants", the
 * lower-case form of the key prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.AppConstantsServiceImpl;

/**
 * 路由组：serviceConstants
 */
public class ARouter$$Group$$serviceConstants implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceConstants/constants", RouteMeta.build(RouteType.PROVIDER, AppConstantsServiceImpl.class, "/serviceconstants/constants", "serviceconstants", null, -1, Integer.MIN_VALUE));
    }
}
