/*
 * Adds one PROVIDER route, "/serviceCommonPay/dependent", bound to CommonPayDependenceImpl; it has
 * no extras, priority -1 and extra Integer.MIN_VALUE, and its stored path and group are lower
 * case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.dependence.CommonPayDependenceImpl;

/**
 * 路由组：serviceCommonPay
 */
public class ARouter$$Group$$serviceCommonPay implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceCommonPay/dependent", RouteMeta.build(RouteType.PROVIDER, CommonPayDependenceImpl.class, "/servicecommonpay/dependent", "servicecommonpay", null, -1, Integer.MIN_VALUE));
    }
}
