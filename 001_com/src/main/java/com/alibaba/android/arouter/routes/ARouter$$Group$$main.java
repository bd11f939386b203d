/*
 * Registers five routes in the main group, each a web view or main activity, by putting RouteMeta
 * entries into the atlas map the router passes to loadInto. Only fzqpywebview declares parameters;
 * the other four pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.qpywebview.QpyWebViewActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewNotHeadActivity;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // mUrl and mTitle share code 8. Their m prefix is part of the names callers must pass.
    atlas.put("/main/fzqpywebview", RouteMeta.build(RouteType.ACTIVITY, QpyWebViewActivity.class, "/main/fzqpywebview", "main", new HashMap<String, Integer>() {{put("mUrl", 8); put("mTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/fzwebview", RouteMeta.build(RouteType.ACTIVITY, FZWebViewActivity.class, "/main/fzwebview", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, FZMainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/noheadfzwebview", RouteMeta.build(RouteType.ACTIVITY, FZWebViewNotHeadActivity.class, "/main/noheadfzwebview", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webview", "main", null, -1, Integer.MIN_VALUE));
  }
}
