/*
 * Static helpers for the learn module: they format second counts as clock text, round seconds up
 * to minutes, send ad impression and click events through the tracking service found by route
 * path, and size a dialog window.
 */
package com.fz.module.learn.uitls;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Example: 125 returns "02:05", and 3725 gives minute 62, then hour 1, minute 2, second 5, so
     * "01:02:05"; from 360000 seconds (hour 100) up, the result is capped at "99:59:59".
     */
    public static String formatDuration(int sec) {
        if (sec <= 0) {
            return "00:00";
        }

        int minute = sec / 60;
        if (minute < 60) {
            int second = sec % 60;
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        } else {
            int hour = minute / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            int second = sec - hour * 3600 - minute * 60;
            return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
    }

    private static String padTwoDigits(int n) {
        // Pads 0 to 9 with a leading zero; larger or negative values print unchanged.
        return (n < 0 || n >= 10) ? (n + "") : ("0" + Integer.toString(n));
    }

    /**
     * Any part of a minute counts as a whole one: 61 seconds gives 2, and 0 gives 0.
     */
    public static int toMinutes(int sec) {
        if (sec < 60 && sec > 0) {
            return 1;
        }
        return (int) Math.ceil(sec * 1.0f / 60);
    }

    public static void trackAdImpression(String site, String name, String id,  int xuhao) {
        Map<String, Object> params = new HashMap<>();
        params.put("Ad_site", site);
        params.put("Ad_name", name);
        params.put("ad_id", id);
        params.put("Ad_number", xuhao);

        // When no service is registered under this path, the event is dropped without notice.
        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");

        if (null != trackService) {
            trackService.track("AD_impression", params);
        }
    }

    public static void trackAdClick(String site, String name,String id, int xuhao) {
        Map<String, Object> params = new HashMap<>();
        params.put("Ad_site", site);
        params.put("Ad_name", name);
        params.put("ad_id", id);
        params.put("Ad_number", xuhao);

        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");

        if (null != trackService) {
            trackService.track("AD_click", params);
        }
    }

    public static void setDialogWidth(Context context, Window window) {
        // Width is 70% of the screen width.
        int screenW = (int) (FZUtils.getScreenWidth(context) * 0.7);
        // For a 1080-pixel-wide screen this sets the width to 756 and lets the height follow the
        // content.
        window.setLayout(screenW, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
