/*
 * Registers the three ugc screens in the route table; both notice routes declare the same single
 * noticeId parameter with type code 8, while Creation declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.ugc.creation.CreationActivity;
import com.fz.ugc.notice.NoticeActivity;
import com.fz.ugc.notice.NoticeDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ugc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three routes use priority -1 and the Integer.MIN_VALUE extra.
    atlas.put("/ugc/Creation", RouteMeta.build(RouteType.ACTIVITY, CreationActivity.class, "/ugc/creation", "ugc", null, -1, -2147483648));
    // The path key Notice is capitalised, and lookup is case-sensitive.
    atlas.put("/ugc/Notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/ugc/notice", "ugc", new HashMap<String, Integer>() {{put("noticeId", 8); }}, -1, -2147483648));
    atlas.put("/ugc/NoticeDetail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/ugc/noticedetail", "ugc", new HashMap<String, Integer>() {{put("noticeId", 8); }}, -1, -2147483648));
  }
}
