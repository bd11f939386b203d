/*
 * Public entry point that an app calls to initialise the SDK, switch debug logging, join a live
 * class or a playback, and pass speech-evaluation results back in. joinLiveList first runs
 * getParamMap, which validates the map and also copies its values into static fields of
 * BaseApplication. Only when that returns null does it wrap the map and hand it to LRModel to open
 * the room, then request the OSS token. Failures go to ResponseData as 300 for a null activity or
 * 301 with getParamMap's message. The speech methods only delegate to SpeechManager and
 * SpeechCallbackUtil.
 */
package com.garrora.abctimesdk.impl;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garrora.abctimesdk.SpeechEvaluation.SpeechManager;
import com.garrora.abctimesdk.SpeechEvaluation.WCRSpeechEvaluator;
import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.bean.SerializableMap;
import com.garrora.abctimesdk.utils.Constant;
import com.garrora.abctimesdk.utils.LogUtils;
import com.garrora.abctimesdk.utils.SpeechCallbackUtil;

import java.text.ParseException;
import java.util.Map;

public class LiveRoom {

    private static LiveRoom instance = null;

    private LiveRoom() {
    }

    public static LiveRoom getInstance() {
        if (instance == null) {
            synchronized (LiveRoom.class) {
                if (instance == null) {
                    instance = new LiveRoom();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化SDK
     *
     * @param application application
     */
    public static void initSDK(Application application, long bs, String bs1, String bs2, String platform) {
        // The numeric bs is converted to its decimal string before being stored.
        BaseApplication.setContext(application, String.valueOf(bs), bs1, bs2, platform);
    }

    /**
     * 设置是否是debug模式，false为线上，true为debug
     */
    public static void setDebugEnable(boolean v) {
        LogUtils.setDebugEnable(v);
    }


    /**
     * 进入直播(type=0)或回放(type=1)，回放时可不传start_at
     *
     * @param context      context
     * @param dataMap      dataMap
     * @param type         type
     * @param responseData 回调
     * @param env          env
     */
    public static void joinLiveList(final Activity context, final Map<String, String> dataMap,
                                    final int type,
                                    final ResponseData responseData, final boolean env) {

        // With a null activity nothing is validated or stored, and the caller gets 300.
        if (context != null) {
            String result = getParamMap(dataMap, type);
            if (result == null) {
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(dataMap);
                LRModel.getInstance().enterRoom(context, serializableMap, type, responseData, env);
                // enterRoom returns nothing, so the token request runs once validation passes,
                // even when enterRoom refused because of permissions or a repeated entry.
                LRModel.getInstance().getOssToken();
            } else {
                // result holds the message from getParamMap, for example "map is null" or "time
                // format error".
                responseData.response(301, result);
            }
        } else {
            responseData.response(300, "Context is null!");
        }

    }

    /**
     * 上课语音评测
     */
    public static void setWCRSpeechEvaluator(WCRSpeechEvaluator wcrSpeechEvaluator) {
        SpeechManager.getInstance().setWCRSpeechEvaluator(wcrSpeechEvaluator);
    }

    /**
     * 评测成功
     */
    public static void setSpeechResult(int time_len, String content, String level) {
        SpeechCallbackUtil.setSpeechResult(time_len, content, level);
    }

    /**
     * 评测失败
     */
    public static void setSpeechError(int code, String description) {
        SpeechCallbackUtil.setSpeechError(code, description);
    }

    public static void setSpeechVolume(int volume) {
        SpeechCallbackUtil.setSpeechVolume(volume);
    }




    public static boolean isEmpty(Object object) {
        // Compares by value, so any empty string counts, including one built at runtime.
        if (object == null || "".equals(object)) {
            return true;
        }
        return false;
    }


    /**
     * Returns null on success, otherwise an error message. Every value must be non-empty, except
     * end_page, waiting_page, and start_at when type is 1. For example, an empty token value
     * returns "tokenis empty!", because the key is joined to the text without a space.
     */
    private static String getParamMap(Map<String, String> dataMap, int type) {
        if (dataMap != null) {
            try {
                // Iteration order comes from the map implementation, so when several values are
                // empty, which key is reported depends on it.
                for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue()) && !"end_page".equals(entry.getKey()) && !"waiting_page".equals(entry.getKey())) {
                        if (type == 1 && "start_at".equals(entry.getKey())) {
                            //回放不需要start_at
                        } else {
                            return entry.getKey() + "is empty!";
                        }
                    }

                }

                // Only a missing key or a null value falls back to the default page. A present but
                // empty value passes the check above and is stored as the empty string.
                if (dataMap.get("waiting_page") != null) {
                    BaseApplication.wait_page = dataMap.get("waiting_page");
                } else {
                    BaseApplication.wait_page = "https://courses.sdk-web.example/h5/app/waitPage.html";
                }
                if (dataMap.get("end_page") != null) {
                    BaseApplication.end_page = dataMap.get("end_page");
                } else {
                    BaseApplication.end_page = "https://courses.sdk-web.example/h5/app/rankList.html";
                }
                // start_at is parsed only for live classes. A ParseException returns after the two
                // page fields were already written, but before the lesson fields below.
                if (0 == type) {
                    try {
                        BaseApplication.start_time = Constant.dateToStamp(dataMap.get("start_at"));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        return "time format error";
                    }
                }
                // Keys absent from the map leave the corresponding BaseApplication fields null.
                BaseApplication.lessonId = dataMap.get("lessonId");
                BaseApplication.lessonUrl = dataMap.get("slide_url");
                BaseApplication.userId = dataMap.get("uid");
                BaseApplication.token = dataMap.get("token");
                BaseApplication.vid = dataMap.get("vid");
                BaseApplication.event_url = dataMap.get("event_url");
                BaseApplication.baseAppId = dataMap.get("app_id");
                BaseApplication.nickname = dataMap.get("nick_name");
                BaseApplication.baseAvatar = dataMap.get("avatar");
                BaseApplication.thirdPartyUid = dataMap.get("third_party_uid");
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return "map param is error";
            }
        } else {
            return "map is null";
        }
    }

    /**
     * Fixed values that the code returns as the SDK version name and code.
     */
    public static String getVersionName() {
        return "1.1.4";
    }

    public static int getVersionCode() {
        return 11;
    }


}
