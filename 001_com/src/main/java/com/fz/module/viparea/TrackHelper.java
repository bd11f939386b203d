/*
 * Sends analytics events through a tracking service fetched by router path. Each method builds a
 * fresh parameter map and passes it on with a fixed event name: app_page_click,
 * app_video_impression or app_video_click. When the router returns no service, the event is
 * dropped without any error.
 */
package com.fz.module.viparea;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class TrackHelper {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  
  public static void trackPageClick(String page, String eventType, String elementsType, String elementsContent, String extra) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, eventType, elementsType, elementsContent, extra}, null, changeQuickRedirect, true, 15057, new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // The service is looked up again on every call, and a null result skips the event entirely.
    TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    if (trackService != null) {
      Map<String, Object> params = new HashMap<>();
      params.put("page", page);
      params.put("event_type", eventType);
      params.put("elements_type", elementsType);
      params.put("elements_content", elementsContent);
      // The optional extra goes under elements_relational_content. A null extra leaves that key
      // out instead of storing a null value.
      if (extra != null) {
        params.put("elements_relational_content", extra);
      }

      trackService.track("app_page_click", params);
    }
  }

  public static void trackVideoImpression(String pageModule, String commentType, String title, String diff, String extra) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageModule, commentType, title, diff, extra}, null, changeQuickRedirect, true, 15058, new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    if (trackService != null) {
      Map<String, Object> params = new HashMap<>();
      // page and event_type are fixed labels here, unlike trackPageClick, where the caller
      // supplies both.
      params.put("page", "会员专区");
      params.put("event_type", "曝光");
      params.put("page_module", pageModule);
      params.put("comment_type", commentType);
      params.put("title", title);

      // diff serves as the key and extra as its value, so diff "album_id" with extra "12" adds
      // album_id=12. A null diff adds nothing, while a non-null diff with a null extra stores a
      // null value.
      if (diff != null) {
        params.put(diff, extra);
      }

      trackService.track("app_video_impression", params);
    }
  }

  public static void trackVideoClick(String pageModule, String commentType, String title, String diff, String extra) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageModule, commentType, title, diff, extra}, null, changeQuickRedirect, true, 15059, new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    if (trackService != null) {
      Map<String, Object> params = new HashMap<>();
      params.put("page", "会员专区");
      // This map matches the one in trackVideoImpression except for the event_type label, and it
      // is sent as app_video_click.
      params.put("event_type", "点击");
      params.put("page_module", pageModule);
      params.put("comment_type", commentType);
      params.put("title", title);

      if (diff != null) {
        params.put(diff, extra);
      }

      trackService.track("app_video_click", params);
    }
  }
}
