/*
 * Adds three payment activity routes to the router's path map. Each entry lists the named extras
 * its screen reads, with integer type codes, so the router knows how to fill them in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.commonPay.payCollage.PayCollageActivity;
import refactor.business.payDetail.lightLesson.LightLessonPayActivity;
import refactor.business.payDetail.mainCourse.MainCoursePayActivity;

/**
 * 路由组：pay
 */
public class ARouter$$Group$$pay implements IRouteGroup {
    /**
     * Keys keep mixed case, as "/pay/groupBuy", while the stored path is lower case,
     * "/pay/groupbuy"; every entry uses group "pay", priority -1 and extra Integer.MIN_VALUE.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Twelve extras are declared; "amount" is the only key in this file with type code 6, and
        // all the others use 8.
        atlas.put("/pay/groupBuy", RouteMeta.build(RouteType.ACTIVITY, PayCollageActivity.class, "/pay/groupbuy", "pay", new java.util.HashMap<String, Integer>(){{put("cluster_number", 8); put("amount", 6); put("cluster_time", 8); put("levelId", 8); put("days", 8); put("pid", 8); put("levelName", 8); put("cluster_type", 8); put("title", 8); put("type", 8); put("initiate_id", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/pay/lightLesson", RouteMeta.build(RouteType.ACTIVITY, LightLessonPayActivity.class, "/pay/lightlesson", "pay", new java.util.HashMap<String, Integer>(){{put("activityId", 8); put("levelId", 8); put("packageId", 8); put("levelName", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
        // This route shares the "cluster_number", "cluster_time", "packageId" and "cluster_type"
        // keys with the other two pay routes, each with code 8.
        atlas.put("/pay/mainCourse", RouteMeta.build(RouteType.ACTIVITY, MainCoursePayActivity.class, "/pay/maincourse", "pay", new java.util.HashMap<String, Integer>(){{put("cluster_number", 8); put("cluster_time", 8); put("mainCourseId", 8); put("packageId", 8); put("cluster_type", 8); }}, -1, Integer.MIN_VALUE));
    }
}
