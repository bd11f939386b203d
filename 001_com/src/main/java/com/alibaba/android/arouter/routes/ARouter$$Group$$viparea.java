/*
 * Registers the two viparea screens in the route table passed to loadInto, together with the
 * parameters each one accepts as name-to-type-code maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipModuleMoreActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$viparea implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here use codes 0, 3 and 8; the key type has code 3 on this route but code 8 on the more
    // route, because codes are set per route.
    atlas.put("/viparea/center", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/viparea/center", "viparea", new HashMap<String, Integer>() {{put("bool", 0); put("user_coupon_id", 8); put("type", 3); put("key_package_id", 8); }}, -1, -2147483648));
    // index is the only code-3 parameter here.
    atlas.put("/viparea/more", RouteMeta.build(RouteType.ACTIVITY, VipModuleMoreActivity.class, "/viparea/more", "viparea", new HashMap<String, Integer>() {{put("class_id", 8); put("index", 3); put("category_type", 8); put("nature_id", 8); put("jump_from", 8); put("title", 8); put("type", 8); }}, -1, -2147483648));
  }
}
