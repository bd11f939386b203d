/*
 * Adds five user-group screen routes to the route table, each mapping a path to an Activity with
 * no declared parameters, priority -1 and the Integer.MIN_VALUE extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.activity.FZReLoginDialogActivity;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.activity.FZSVipPayActivity;
import refactor.business.me.activity.FZVipPayActivity;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // buySVip and buyVip differ by one letter in key and class; they must stay distinct keys, or
    // the later put overwrites the earlier.
    atlas.put("/user/buySVip", RouteMeta.build(RouteType.ACTIVITY, FZSVipPayActivity.class, "/user/buysvip", "user", null, -1, -2147483648));
    atlas.put("/user/buyVip", RouteMeta.build(RouteType.ACTIVITY, FZVipPayActivity.class, "/user/buyvip", "user", null, -1, -2147483648));
    // The login key resolves to NoPasswordLoginActivity.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, NoPasswordLoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    // reLogin maps to FZReLoginDialogActivity; the lowercase meta path drops the capital L.
    atlas.put("/user/reLogin", RouteMeta.build(RouteType.ACTIVITY, FZReLoginDialogActivity.class, "/user/relogin", "user", null, -1, -2147483648));
    atlas.put("/user/userHome", RouteMeta.build(RouteType.ACTIVITY, FZPersonHomeActivity.class, "/user/userhome", "user", null, -1, -2147483648));
  }
}
