/*
 * Builds event property maps and sends them through a TrackService held by a lazily created
 * singleton. setTrackService must be called before any track method, since each one calls
 * trackService directly. The page browse and click methods take caller values, while the
 * share-poster methods send fixed Chinese labels for the share page reached from the plan screen.
 */
package com.fz.module.wordbook.utils;

import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

public class TrackHelper {

    private static TrackHelper instance;

    private TrackHelper() {

    }

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static TrackHelper getInstance() {
        if (instance == null) {
            instance = new TrackHelper();
        }
        return instance;
    }

    private TrackService trackService;

    public void setTrackService(TrackService trackService) {
        this.trackService = trackService;
    }

    /**
     * Null arguments are kept as null values, since HashMap allows them.
     */
    public void trackPageBrowse(String page, String pageTab, String pageTitle, String pageStatus) {
        Map<String, Object> value = new HashMap<>();
        value.put("page", page);
        value.put("page_tab", pageTab);
        value.put("page_title", pageTitle);
        value.put("page_status", pageStatus);
        trackService.track("app_page_browse", value);
    }

    /**
     * The map carries five keys and is sent under the app_page_click event name.
     */
    public void trackPageClick(String page, String pageStatus, String elementsType, String elementsContent, String elementsRelationalContent) {
        Map<String, Object> value = new HashMap<>();
        value.put("page", page);
        value.put("elements_type", elementsType);
        value.put("elements_content", elementsContent);
        value.put("elements_relational_content", elementsRelationalContent);
        value.put("page_status", pageStatus);
        trackService.track("app_page_click", value);
    }

    public void trackShare(String shareClassify, String shareManner) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("share_manner", shareManner);
        properties.put("share_classify", shareClassify);
        trackService.track("share", properties);
    }

    /**
     * Uses the same app_page_browse event as trackPageBrowse, but with event_type, page_from and
     * page_module keys instead of tab and title.
     */
    public void trackSharePosterBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "分享");
        map.put("page_from", "计划");
        map.put("page_module", "分享海报");
        trackService.track("app_page_browse", map);
    }

    /**
     * Adds the button label and the caller's related content to the same fixed page keys as the
     * browse event.
     */
    public void trackShareButtonClick(String elementsRelationalContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "分享");
        map.put("page_from", "计划");
        map.put("page_module", "分享海报");
        map.put("elements_content", "按钮");
        map.put("elements_relational_content", elementsRelationalContent);
        trackService.track("app_page_click", map);
    }
}
