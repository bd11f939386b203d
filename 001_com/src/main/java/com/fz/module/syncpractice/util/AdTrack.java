package com.fz.module.syncpractice.util;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends ad impression and click events through the track service found by router path.
 */
public class AdTrack {

    /**
     * 运营位曝光
     * @param site ad site
     * @param name ad name
     * @param adId ad id
     * @param number ad position, negative to leave it out
     */
    public static void trackAdImpression(String site, String name, String adId, int number) {
        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", site);
        map.put("Ad_name", name);
        map.put("ad_id", adId);
        // Zero is a valid position and is sent; any negative number omits Ad_number.
        if (number >= 0) {
            map.put("Ad_number", number);
        }


        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        // If the track service cannot be resolved the event is dropped silently.
        if (trackService != null) {
            trackService.track("AD_impression", map);
        }
    }

    /**
     * 运营位点击
     * @param site ad site
     * @param name ad name
     * @param adId ad id
     * @param number ad position, negative to leave it out
     */
    public static void trackAdClick(String site, String name, String adId, int number){
        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", site);
        map.put("Ad_name", name);
        map.put("ad_id", adId);
        // Same rule as impressions: negative positions leave out Ad_number.
        if (number >= 0) {
            map.put("Ad_number", number);
        }


        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        // No service means the click is not recorded and no error is raised.
        if (trackService != null) {
            trackService.track("AD_click", map);
        }
    }

}
