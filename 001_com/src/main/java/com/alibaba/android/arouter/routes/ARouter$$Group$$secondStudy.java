/*
 * Adds four activity routes of the "secondStudy" key prefix to the router's path map, each with a
 * lower-case stored path and group, priority -1, extra Integer.MIN_VALUE and the extras its screen
 * reads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.secondstudy.guide.GuideActivity;
import com.fz.module.secondstudy.homeRoll.SecondStudyRollActivity;
import com.fz.module.secondstudy.share.SecondStudyShareActivity;
import com.fz.module.secondstudy.show.SecondStudyShowActivity;

import java.util.Map;

/**
 * 路由组：secondStudy
 */
public class ARouter$$Group$$secondStudy implements IRouteGroup {
    /**
     * Map keys keep mixed case, as "/secondStudy/homeRoll", while the stored path is
     * "/secondstudy/homeroll"; each put replaces any value already under the same key.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The guide route declares seven extras, all with type code 8.
        atlas.put("/secondStudy/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/secondstudy/guide", "secondstudy", new java.util.HashMap<String, Integer>(){{put("coverFileName", 8); put("smallCoverFileName", 8); put("audioFileName", 8); put("title", 8); put("courseId", 8); put("videoFileName", 8); put("srtFileName", 8); }}, -1, Integer.MIN_VALUE));
        // Two of these extras, "coverList" and "courseIdList", use code 10, the same code the
        // share and show routes give to "shareExtra" and "showExtra".
        atlas.put("/secondStudy/homeRoll", RouteMeta.build(RouteType.ACTIVITY, SecondStudyRollActivity.class, "/secondstudy/homeroll", "secondstudy", new java.util.HashMap<String, Integer>(){{put("coverList", 10); put("index", 3); put("courseIdList", 10); put("categoryId", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/secondStudy/share", RouteMeta.build(RouteType.ACTIVITY, SecondStudyShareActivity.class, "/secondstudy/share", "secondstudy", new java.util.HashMap<String, Integer>(){{put("shareExtra", 10); }}, -1, Integer.MIN_VALUE));
        // This entry mixes three type codes: 10 for "showExtra", 8 for "showId" and 0 for
        // "isGuide".
        atlas.put("/secondStudy/show", RouteMeta.build(RouteType.ACTIVITY, SecondStudyShowActivity.class, "/secondstudy/show", "secondstudy", new java.util.HashMap<String, Integer>(){{put("showExtra", 10); put("showId", 8); put("isGuide", 0); }}, -1, Integer.MIN_VALUE));
    }
}
