/*
 * Adds the five activity routes of the "master" group to the path-to-RouteMeta map that the router
 * passes in. Each entry ties a path string to its activity class, the same path, the group name, a
 * map of extras with their integer type codes or null, a priority of -1 and an extra value of
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.me.activity.FZPrivilegeDetailActivity;
import refactor.business.me.coupon.FZCouponActivity;
import refactor.business.me.coupon.FZCouponGetActivty;
import refactor.business.recordCourse.activity.FZTVDetailActivity;

/**
 * 路由组：master
 */
public class ARouter$$Group$$master implements IRouteGroup {
    /**
     * Each call writes the same five keys; Map.put replaces any value already stored under an
     * equal key, so a repeat call leaves the same key set.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The coupon route declares one extra, "coupon_id"; routes with no extras pass null here
        // rather than an empty map.
        atlas.put("/master/coupon", RouteMeta.build(RouteType.ACTIVITY, FZCouponGetActivty.class, "/master/coupon", "master", new java.util.HashMap<String, Integer>(){{put("coupon_id", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/master/fm_course_detail", RouteMeta.build(RouteType.ACTIVITY, FZFmCourseDetailActivity.class, "/master/fm_course_detail", "master", null, -1, Integer.MIN_VALUE));
        atlas.put("/master/fzcoupon_activity", RouteMeta.build(RouteType.ACTIVITY, FZCouponActivity.class, "/master/fzcoupon_activity", "master", null, -1, Integer.MIN_VALUE));
        // Four extras are declared with three different type codes; HashMap keeps no insertion
        // order, so the order they are listed in carries no meaning.
        atlas.put("/master/privilege_detail", RouteMeta.build(RouteType.ACTIVITY, FZPrivilegeDetailActivity.class, "/master/privilege_detail", "master", new java.util.HashMap<String, Integer>(){{put("is_pay_back", 0); put("privileges", 10); put("index", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/master/tv_detail", RouteMeta.build(RouteType.ACTIVITY, FZTVDetailActivity.class, "/master/tv_detail", "master", null, -1, Integer.MIN_VALUE));
    }
}
