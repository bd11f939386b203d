/*
 * Adds one PROVIDER route, "/serviceHttpCache/httpCache", bound to VideoCacheServiceImpl; the key
 * and the class name share no words, so renaming one does not show up in the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.service.net.VideoCacheServiceImpl;

/**
 * 路由组：serviceHttpCache
 */
public class ARouter$$Group$$serviceHttpCache implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceHttpCache/httpCache", RouteMeta.build(RouteType.PROVIDER, VideoCacheServiceImpl.class, "/servicehttpcache/httpcache", "servicehttpcache", null, -1, Integer.MIN_VALUE));
    }
}
