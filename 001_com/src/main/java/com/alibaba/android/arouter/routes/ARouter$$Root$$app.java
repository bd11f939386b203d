/*
 * Tells ARouter which class holds each route group of the app module, keyed by group name. Each
 * key is the first path segment, such as "user" in a path "/user/...", and its value is a group
 * class whose own loadInto fills in that group's routes. The router can then load a group only
 * when a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are case-sensitive strings, and a key put twice, whether here or by another module's
    // root, keeps only the last class written.
    routes.put("AppRouter", ARouter$$Group$$AppRouter.class);
    routes.put("album", ARouter$$Group$$album.class);
    routes.put("commonService", ARouter$$Group$$commonService.class);
    routes.put("dependenceCustomLearn", ARouter$$Group$$dependenceCustomLearn.class);
    routes.put("dependenceDub", ARouter$$Group$$dependenceDub.class);
    routes.put("dependenceEvaluation", ARouter$$Group$$dependenceEvaluation.class);
    routes.put("dependenceLightLesson", ARouter$$Group$$dependenceLightLesson.class);
    routes.put("dependenceMainCourse", ARouter$$Group$$dependenceMainCourse.class);
    routes.put("dependenceMiniVideo", ARouter$$Group$$dependenceMiniVideo.class);
    routes.put("dependenceSyncPractice", ARouter$$Group$$dependenceSyncPractice.class);
    routes.put("dependenceUgc", ARouter$$Group$$dependenceUgc.class);
    routes.put("dependenceVipArea", ARouter$$Group$$dependenceVipArea.class);
    routes.put("dependenceWordBook", ARouter$$Group$$dependenceWordBook.class);
    routes.put("learnCompat", ARouter$$Group$$learnCompat.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("master", ARouter$$Group$$master.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("serviceAdJump", ARouter$$Group$$serviceAdJump.class);
    routes.put("serviceApp", ARouter$$Group$$serviceApp.class);
    routes.put("serviceCommonPay", ARouter$$Group$$serviceCommonPay.class);
    routes.put("serviceCompat", ARouter$$Group$$serviceCompat.class);
    routes.put("serviceConstants", ARouter$$Group$$serviceConstants.class);
    routes.put("serviceHttpCache", ARouter$$Group$$serviceHttpCache.class);
    routes.put("serviceLocation", ARouter$$Group$$serviceLocation.class);
    routes.put("serviceMiniProgram", ARouter$$Group$$serviceMiniProgram.class);
    routes.put("serviceNet", ARouter$$Group$$serviceNet.class);
    routes.put("serviceTrack", ARouter$$Group$$serviceTrack.class);
    routes.put("serviceUser", ARouter$$Group$$serviceUser.class);
    // The group classes are referenced as class literals, so each listed group class must exist at
    // compile time or this root will not build.
    routes.put("user", ARouter$$Group$$user.class);
  }
}
