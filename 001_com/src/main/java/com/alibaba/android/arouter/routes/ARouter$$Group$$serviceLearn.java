/*
 * Adds one PROVIDER route, "/serviceLearn/learn", bound to LearnServiceImpl, with null extras; the
 * group passed in is "servicelearn", the lower-case form of the key prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.learn.LearnServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceLearn
 */
public class ARouter$$Group$$serviceLearn implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceLearn/learn", RouteMeta.build(RouteType.PROVIDER, LearnServiceImpl.class, "/servicelearn/learn", "servicelearn", null, -1, Integer.MIN_VALUE));
    }
}
