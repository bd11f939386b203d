/*
 * Wraps the SensorsDataAPI analytics SDK, and a separate recommendation-report channel, behind
 * static helpers. initSensors sets up the SDK instance and the global properties. The tracking
 * calls then fetch that instance through sharedInstance and send one event, built from key/value
 * varargs, from a map, or with no properties. reportUserProfile logs the SDK in by uid and sets
 * the VIP super property, and logoutSensors removes both. The report methods take recommendation
 * metadata from list items and pass it to FZLoveReportManager on a new thread, so they return
 * before anything is sent. Most paths swallow exceptions, so a failed event is dropped silently.
 */
package refactor.thirdParty.sensors;

import android.content.Context;
import android.webkit.WebView;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.FZApplicationCompat;
import refactor.business.login.model.FZUser;
import refactor.business.loveReport.FZBaseLoveReport;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZChannelUtils;

public class FZSensorsTrack {

    /**
     * Holds the source label between setTrackSource and getTrackSource. It is null until first
     * set, and because it is static every caller shares it.
     */
    static String trackSource;

    /**
     * Any exception thrown here is discarded, including one from reading the device id or IMEI.
     * That can leave the SDK without its super properties or without the install event.
     */
    public static void initSensors(final Context context) {
        try {
            // This three-argument call creates the shared instance. The later calls look that
            // instance up by context, which is why it comes first.
            SensorsDataAPI.sharedInstance(
                    context,                               // 传入Context
                    "https://data.analytics.example/sa?project=production",               // 数据接收的 URL
                    SensorsDataAPI.DebugMode.DEBUG_OFF);

            // Super properties go with later events. The VIP status is 0, 1 or 2 as read at init,
            // and reportUserProfile refreshes it.
            JSONObject properties = new JSONObject();
            properties.put("deviceId", SystemUtils.getDeviceId(context));
            properties.put("user_vip_status", getVipStatus());
            properties.put("imei", FZAndroidUtils.getImei(context));
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);

            //开启启动、退出和页面浏览事件的自动采集
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<SensorsDataAPI.AutoTrackEventType>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);

            //发送首次安装事件
            trackInstall();
        } catch (Exception e) {
        }
    }

    //把imei注册为超级属性
    public static void registerImei(Context context) {
        // Only the imei key is written here. A JSON error is printed and nothing is registered.
        JSONObject properties = new JSONObject();
        try {
            properties.put("imei", FZAndroidUtils.getImei(context));
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上报安装事件，携带渠道号
    public static void trackInstall() {
        // The channel read by FZChannelUtils is sent as $utm_source on the AppInstall event. A
        // failure is printed and not rethrown.
        try {
            String channelStr = FZChannelUtils.getChannel(FZApplicationCompat.getAppContext());
            JSONObject properties = new JSONObject();
            properties.put("$utm_source", channelStr);
            SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the varargs as alternating key and value: even indices give keys through toString, and
     * odd indices give values stored as they are. For example ("page", "home", "count", 3) sends
     * {page: "home", count: 3}. An odd number of arguments sends nothing at all. Null or empty
     * arguments send the event with no properties. A null key element throws, so that event is
     * dropped.
     */
    @Deprecated
    public static void trackEventWithPairs(String eventName, Object... broadcastData) {
        try {
            if (broadcastData != null && broadcastData.length > 0) {

                if (broadcastData.length > 0) {
                    if (broadcastData.length % 2 == 0) {

                        JSONObject properties = new JSONObject();
                        String dataKey = "";
                        for (int index = 0; index < broadcastData.length; ++index) {
                            // The test is true for odd indices, so each value pairs with the key
                            // read just before it. A repeated key keeps its last value.
                            if ((index + 1) % 2 == 0) {
                                Object dataValue = broadcastData[index];
                                properties.put(dataKey, dataValue);
                            } else {
                                dataKey = broadcastData[index].toString();
                            }
                        }
                        FZLogger.log("FZSensorsTrack", (eventName + "\n" + properties.toString()));
                        SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName, properties);
                    }
                }

            } else {
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName);
            }
        } catch (Exception e) {
        }
    }

    //价格等字段保留原值，其余字段转为字符串
    @Deprecated
    public static void trackEventWithPriceFields(String eventName, Object... broadcastData) {
        // Uses the same pairing and odd-count rule as trackEventWithPairs, but without logging.
        // Only the five keys below keep their original type. Every other value becomes its
        // toString text, so ("price", 9.9) sends the string "9.9", while ("execute_price_new",
        // 9.9) sends the number 9.9.
        try {
            if (broadcastData != null && broadcastData.length > 0) {
                if (broadcastData.length > 0) {
                    if (broadcastData.length % 2 == 0) {
                        JSONObject properties = new JSONObject();
                        String dataKey = "";
                        for (int index = 0; index < broadcastData.length; ++index) {
                            if ((index + 1) % 2 == 0) {
                                Object dataValue = broadcastData[index];
                                if (dataKey.equals("execute_price_new")
                                || dataKey.equals("actual_payment_price_new")
                                || dataKey.equals("actual_payment_price_new2")
                                || dataKey.equals("object_index")
                                || dataKey.equals("is_cooperate")) {
                                        properties.put(dataKey, dataValue);
                                } else {
                                    // A null value is sent as an empty string.
                                    properties.put(dataKey, dataValue == null ? "" : dataValue.toString());
                                }
                            } else {
                                dataKey = broadcastData[index].toString();
                            }
                        }
                        SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName, properties);
                    }
                }
            } else {
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Map form of trackEventWithPriceFields. It copies the entries into a new map with the same
     * five raw-value keys and string conversion for the rest, so the caller's map is not changed.
     * A null or empty map sends the bare event. A null key throws on equals and the event is
     * dropped.
     */
    @Deprecated
    public static void trackEventFromMap(String eventName, Map<String, Object> broadcastData) {
        try {
            if (broadcastData != null && broadcastData.size() > 0) {

                if (broadcastData.size() > 0) {

                    Map<String, Object> properties = new HashMap<>();

                    Set<String> keys = broadcastData.keySet();
                    for (String key : keys) {
                        Object dataValue = broadcastData.get(key);
                        if (key.equals("execute_price_new")
                            || key.equals("actual_payment_price_new")
                            || key.equals("actual_payment_price_new2")
                            || key.equals("object_index")
                            || key.equals("is_cooperate")) {
                                properties.put(key, dataValue);
                        } else {
                            // A null value is sent as an empty string.
                            properties.put(key, dataValue == null ? "" : dataValue.toString());
                        }
                    }
                    JSONObject resJSONObject = new JSONObject(properties);
                    SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName, resJSONObject);
                }
            } else {
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike trackEventFromMap, this writes "" over null values in the caller's own map, so the
     * caller sees that change afterwards. All other values keep their types. A null or empty map
     * sends the bare event.
     */
    public static void trackEventMap(String eventName, Map<String, Object> broadcastData) {
        try {
            if (broadcastData != null && broadcastData.size() > 0) {

                // Putting a key that already exists does not change the key set, so a HashMap lets
                // this iteration go on. An unmodifiable map throws here and the event is dropped.
                for (Map.Entry<String, Object> entry : broadcastData.entrySet()) {
                    if (entry.getValue() == null) {
                        broadcastData.put(entry.getKey(), "");
                    }
                }

                FZLogger.log("FZSensorsTrack", (eventName + "\n" + broadcastData.toString()));

                fillNullValues(broadcastData);
                JSONObject resJSONObject = new JSONObject(broadcastData);
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName, resJSONObject);

            } else {
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 把数据集中为null的值替换为空字符串
     */
    private static void fillNullValues(Map<String, Object> param) {
        // Visits only the keys that exist and writes "" where get returns null. Because no key is
        // added, the iterator stays valid.
        Iterator<String> keyIt = param.keySet().iterator();

        String key;
        while (keyIt.hasNext()) {
            key = keyIt.next();
            if (param.get(key) == null) {
                param.put(key, "");
            }
        }

    }

    /**
     * 将数据 u_uid 昵称等上传到神策
     */
    public static void reportUserProfile() {
        //上传神策用户资料
        if (FZLoginManager.getInstance().getUser().uid > 0) {
            // Runs only for a user whose uid is positive. The uid, as a decimal string, becomes
            // the SDK login id. The login happens before the try block, so a later JSON error
            // still leaves the user logged in but sends no profile. user_vip_status is also
            // registered again as a super property, so events after a VIP change carry the new
            // value.
            FZUser user = FZLoginManager.getInstance().getUser();
            SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).login("" + user.uid);
            try {
                JSONObject properties = new JSONObject();
                properties.put("Sex", user.sex);
                properties.put("Age", user.getAge());
                properties.put("String", user.nickname);
                properties.put("user_difficulty", "" + user.dif_level);
                properties.put("user_phase", "" + user.typeid);
                properties.put("is_vip", user.is_vip);
                int vipStatus = getVipStatus();
                properties.put("user_vip_status", vipStatus);

                JSONObject obj = new JSONObject();
                obj.put("user_vip_status", vipStatus);
                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).registerSuperProperties(obj);

                SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).profileSet(properties);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns 2 for SVIP, 1 for general VIP and 0 otherwise. SVIP is tested first, so a user for
     * whom both checks hold gets 2.
     */
    private static int getVipStatus() {
        final FZUser user = FZLoginManager.getInstance().getUser();
        return user.isSVip() ? 2 : user.isGeneralVip() ? 1 : 0;
    }

    //注销神策用户，同时注销神策的超级属性
    public static void logoutSensors() {
        // Reverses reportUserProfile by dropping the VIP super property, then ending the SDK
        // login. The imei and deviceId super properties set at init stay registered.
        SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).unregisterSuperProperty("user_vip_status");
        SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).logout();
    }

    /**
     * Sends the map as given, with no null replacement and no string conversion. A null map sends
     * an empty property object.
     */
    public static void track(String eventName, Map<String, Object> properties) {
        try {
            JSONObject json = properties == null ? new JSONObject() : new JSONObject(properties);
            FZLogger.log("FZSensorsTrack", (eventName + "\n" + json.toString()));
            SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName, json);
        } catch (Exception e) {
        }
    }

    /**
     * Forwards to the pair form, so its odd-count and null-key rules apply here.
     */
    public static void track(String eventName, Object... keyValuePairs) {
        trackEventWithPairs(eventName, keyValuePairs);
    }

    /**
     * 页面元素点击
     */
    public static void trackClick(String elementContent) {
        // Sends app_page_click with a fixed event_type label and the element text under
        // elements_content.
        trackEventWithPairs("app_page_click", "event_type", "点击", "elements_content", elementContent);
    }

    /**
     * Not wrapped in a try, so an SDK exception reaches the caller, unlike in the other track
     * methods.
     */
    public static void trackEvent(String eventName) {
        SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).track(eventName);
    }

    //设置来源
    public static void setTrackSource(String source) {
        trackSource = source;
    }

    public static String getTrackSource() {
        return trackSource;
    }

    /**
     * Maps a null id to "" so callers need no null check.
     */
    public static String getAnonymousId() {
        String deviceID = SensorsDataAPI.sharedInstance(IShowDubbingApplication.getInstance()).getAnonymousId();
        return deviceID == null ? "" : deviceID;
    }

    //预览webview 接口
    public static void showWebViewTrack(WebView webView) {
        // A null WebView is ignored. This uses the no-argument sharedInstance, so it depends on
        // the instance set up earlier.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, false);
        }
    }

    //上报猜你喜欢曝光
    public static void reportGuessLoveExposure(ArrayList<FZGuessLove> loves) {
        // Sends one rec_show report for the whole list on a new thread. Only items whose
        // getDateFrom() is 1 count. Their ids are joined with a trailing comma, so 12 and 15 give
        // "12,15,". The first such item supplies the tag, the scene type and the FZThirdData
        // fields. If no item qualifies, nothing is sent. The list is read after this method
        // returns, and a null list throws on that thread and is ignored.
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String ids = "";
                        FZGuessLove support = null;
                        for (FZGuessLove love : loves) {
                            if (support == null && love.getDateFrom() == 1) {//取第一个dateFrom为1的item
                                support = love;
                            }
                            if (love.getDateFrom() == 1) {
                                ids += love.getId() + ",";
                            }
                        }
                        if (support != null) {
                            FZBaseLoveReport loveReport = new FZBaseLoveReport(support.getId(), "", support.getTag(), "course", "", support.scene_type);
                            FZLoveReportManager.getInstance().sendReport(loveReport, ids, "rec_show", new FZThirdData(support.getRequestId(), support.getExpId(), support.getStrategyId(), support.getRetrieveId(), support.getDateFrom()));
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * Delegates with the rec_show action.
     */
    public static void reportGuessLoveRec(ArrayList<FZGuessLove> loves, String sc) {
        reportGuessLoveRecWithAction(loves, sc, "rec_show");
    }

    /**
     * Uses the same filter and id joining as reportGuessLoveExposure, but sends the action the
     * caller gives.
     */
    public static void reportGuessLoveRecWithAction(ArrayList<FZGuessLove> loves, String sc, String action) {
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String ids = "";
                        FZGuessLove support = null;
                        for (FZGuessLove love : loves) {
                            if (support == null && love.getDateFrom() == 1) {//取第一个dateFrom为1的item
                                support = love;
                            }
                            if (love.getDateFrom() == 1) {
                                ids += love.getId() + ",";
                            }
                        }
                        if (support != null) {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(support.getId(), "", support.getTag(), "course", "", support.scene_type), ids, action, new FZThirdData(support.getRequestId(), support.getExpId(), support.getStrategyId(), support.getRetrieveId(), support.getDateFrom()));
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception e) {
        }
    }

    //上报课程视频曝光
    public static void reportCourseVideoRec(ArrayList<FZICourseVideo> loves, int sc, String partner_id) {
        // Course-video form of the exposure report. It uses the same getDateFrom() == 1 filter and
        // comma list, type "course", action rec_show, and null as the last FZBaseLoveReport
        // argument.
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String ids = "";
                        FZICourseVideo support = null;
                        for (FZICourseVideo love : loves) {
                            if (support == null && love.getDateFrom() == 1) {//取第一个dateFrom为1的item
                                support = love;
                            }
                            if (love.getDateFrom() == 1) {
                                ids += love.getId() + ",";
                            }
                        }
                        if (support != null) {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(support.getId(), "", support.getTag(), "course", "", null), ids, "rec_show", new FZThirdData(support.getRequestId(), support.getExpId(), support.getStrategyId(), support.getRetrieveId(), support.getDateFrom()));
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();

        } catch (Exception e) {
        }
    }

    //上报首页配音秀曝光
    public static void reportHomeShowRec(ArrayList<FZHomeShowModuleWrapper.Show> loves, String partner_id, int sc, String action) {
        // Works like reportCourseVideoRec, but for home show items with type "show". The action
        // sent is the fixed rec_show.
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String ids = "";
                        FZHomeShowModuleWrapper.Show support = null;
                        for (FZHomeShowModuleWrapper.Show love : loves) {
                            if (support == null && love.getDateFrom() == 1) {//取第一个dateFrom为1的item
                                support = love;
                            }
                            if (love.getDateFrom() == 1) {
                                ids += love.getId() + ",";
                            }
                        }
                        if (support != null) {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(support.getId(), "", support.getTag(), "show", "", null), ids, "rec_show", new FZThirdData(support.getRequestId(), support.getExpId(), support.getStrategyId(), support.getRetrieveId(), support.getDateFrom()));
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();

        } catch (Exception e) {
        }
    }

    //上报猜你喜欢点击行为
    public static void reportLoveClick(FZGuessLove guessLove) {
        // Sends one report for a single item on a new thread, keyed by that item's id. An item
        // whose getDateFrom() is 1 is reported as rec_click, and any other as detail. A null item
        // sends nothing.
        if (guessLove != null) {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(guessLove.getId(), "", guessLove.getTag(), "course", "", guessLove.scene_type), guessLove.getId(), guessLove.getDateFrom() == 1 ? "rec_click" : "detail", new FZThirdData(guessLove.getRequestId(), guessLove.getExpId(), guessLove.getStrategyId(), guessLove.getRetrieveId(), guessLove.getDateFrom()));
                        } catch (Exception e) {
                        }
                    }
                }.start();

            } catch (Exception e) {
            }
        }
    }

    /**
     * 上传，如果total为 0，则为未播放，传入0.0即可
     *
     * @param total 总时长
     * @param curr  当前位置进度
     */
    public static void reportPlayProgress(FZGuessLove love, int total, int curr) {//总时长，当前进度时间
        // A total of 0 or -1 means not played, and 0.0 is reported. Otherwise curr/total is
        // computed as a double and reported as a percentage, but only when the ratio is at most
        // 0.99 and curr is at least 1000 units from total. For example, total 60000 and curr 30000
        // give 0.5, so 50.0 is reported; curr 59500 gives about 0.992, so nothing is sent.
        if (total == 0 || total == -1) {
            //上传播放率为0
            reportPlayRate(love, 0.00);
        } else {
            double rate = (curr * 1.0) / total * 1.0;
            if (rate <= 0.99 && Math.abs(total - curr) >= 1000) {
                rate = rate * 100;
                reportPlayRate(love, rate);
            }
        }
    }

    //播放上报
    public static void reportPlayRate(FZGuessLove guessLove, double playRate) {
        // Passes the rate to FZBaseLoveReport unchanged. reportPlayProgress sends 0.0 or a value
        // scaled to at most 99. A null item sends nothing.
        if (guessLove != null) {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(guessLove.getId(), "", guessLove.getTag(), "course", "", playRate, guessLove.scene_type), guessLove.getId(), "play", new FZThirdData(guessLove.getRequestId(), guessLove.getExpId(), guessLove.getStrategyId(), guessLove.getRetrieveId(), guessLove.getDateFrom()));
                        } catch (Exception e) {
                        }
                    }
                }.start();

            } catch (Exception e) {
            }
        }
    }

    //收藏上报
    public static void reportCollectLove(FZGuessLove guessLove) {
        // Sends a collect report on a new thread, with the same fields as reportLoveClick. A null
        // item sends nothing.
        if (guessLove != null) {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(guessLove.getId(), "", guessLove.getTag(), "course", "", guessLove.scene_type), guessLove.getId(), "collect", new FZThirdData(guessLove.getRequestId(), guessLove.getExpId(), guessLove.getStrategyId(), guessLove.getRetrieveId(), guessLove.getDateFrom()));
                        } catch (Exception e) {
                        }
                    }
                }.start();

            } catch (Exception e) {
            }
        }
    }

    //分享上报
    public static void reportShareLove(FZGuessLove guessLove) {
        // Same as reportCollectLove, but with the share action.
        if (guessLove != null) {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            FZLoveReportManager.getInstance().sendReport(new FZBaseLoveReport(guessLove.getId(), "", guessLove.getTag(), "course", "", guessLove.scene_type), guessLove.getId(), "share", new FZThirdData(guessLove.getRequestId(), guessLove.getExpId(), guessLove.getStrategyId(), guessLove.getRetrieveId(), guessLove.getDateFrom()));
                        } catch (Exception e) {
                        }
                    }
                }.start();

            } catch (Exception e) {
            }
        }
    }

    //会员状态
    public static String getMembershipLabel() {
        // A guest gets the non-member label without the user being read. For a logged-in user,
        // SVIP is tested before VIP, as in getVipStatus, so the labels line up with status 2, 1
        // and 0.
        boolean showDiscount = FZLoginManager.getInstance().isGuest();
        String userVip = showDiscount ? "非会员" : "非会员";

        if (!showDiscount) {
            FZUser user = FZLoginManager.getInstance().getUser();
            userVip = user.isSVip() ? "SVIP会员" : user.isGeneralVip() ? "VIP会员" : "非会员";
        }
        return userVip;
    }

}
