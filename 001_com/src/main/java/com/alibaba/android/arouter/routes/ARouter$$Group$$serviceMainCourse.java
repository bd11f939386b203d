/*
 * Adds one PROVIDER route, "/serviceMainCourse/mainCourse", bound to MainCourseServiceImpl; no
 * extras are declared, and the group is "servicemaincourse", the lower-case form of the key
 * prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.maincourse.MainCourseServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceMainCourse
 */
public class ARouter$$Group$$serviceMainCourse implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceMainCourse/mainCourse", RouteMeta.build(RouteType.PROVIDER, MainCourseServiceImpl.class, "/servicemaincourse/maincourse", "servicemaincourse", null, -1, Integer.MIN_VALUE));
    }
}
