/*
 * Opens the live-class or playback screen and fetches upload credentials. enterRoom checks the two
 * runtime permissions, then uses a static flag so that a call made while the flag is set gets code
 * 307. It then calls loadEnterClassRoomToMyServer, which stores the env flag in BaseApplication,
 * starts VideoActivity for type 0 or VodPlayerActivity for type 1 with the parameter map, and
 * clears the flag. getOssToken picks its endpoint from BaseApplication.env, so it uses the env
 * stored by the last room entry, and hands the parsed OssTokenInfo to ALiYunUtils.
 */
package com.garrora.abctimesdk.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.bean.OssTokenInfo;
import com.garrora.abctimesdk.bean.SerializableMap;
import com.garrora.abctimesdk.http.HttpCallback;
import com.garrora.abctimesdk.http.OkHttpUtils;
import com.garrora.abctimesdk.utils.ALiYunUtils;
import com.garrora.abctimesdk.utils.JsonUtils;
import com.garrora.abctimesdk.utils.PermissionUtils;
import com.garrora.abctimesdk.view.VideoActivity;
import com.garrora.abctimesdk.view.VodPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LRModel {

    private static LRModel instance;

    private static int tid = 0;

    private LRModel() {
    }

    /**
     * Creates the single instance on the first call; the second null check inside the lock keeps
     * two threads that both saw null from each creating one.
     */
    public static LRModel getInstance() {
        if (instance == null) {
            synchronized (LRModel.class) {
                if (instance == null) {
                    instance = new LRModel();

                }
            }
        }
        return instance;
    }


    /**
     * Shared by all callers: enterRoom sets it, and loadEnterClassRoomToMyServer clears it after
     * starting the activity.
     */
    private static boolean liveInIsClick = false;  // 防止重复进入直播间

    public void enterRoom(final Activity activity, SerializableMap map, int type,
                          final ResponseData responseData, final boolean env) {

        OkHttpUtils.getNetworkState();
        // Permissions are checked before the flag is set, so a refusal leaves the flag false and a
        // later call can still enter.
        if (!checkPermission(activity, responseData)) {
            return;
        }

        if (!liveInIsClick) {
            liveInIsClick = true;
            loadEnterClassRoomToMyServer(activity, map, type, responseData, env);
        } else {
            responseData.response(307, "重复进入");
        }
    }

    /**
     * Returns true only when both permissions are granted (0 is PERMISSION_GRANTED). Audio is
     * checked first, so a caller missing both only receives 310. On a RuntimeException it returns
     * false without calling responseData, so enterRoom returns silently.
     */
    private boolean checkPermission(Activity activity, ResponseData responseData) {
        try {

            int audiostate = ActivityCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
            int wes = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (audiostate != 0) {
                responseData.response(310, "android.permission.RECORD_AUDIO not permmited");
                return false;
            }
            if (wes != 0) {
                responseData.response(311, "android.permission.WRITE_EXTERNAL_STORAGE not permmited");
                return false;
            }
        } catch (RuntimeException localRuntimeException) {
            return false;
        }
        return true;
    }

    /**
     * 检查系统权限
     */
    private boolean isPermissionDialog() {
        final boolean isHasPremission = PermissionUtils.isHasPermission();
        if (!isHasPremission) {
            return false;
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    private static void enterLive(final Activity activity, final Map<String, Object> map,
                                  final ResponseData responseData) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));




    }


    private static void loadEnterClassRoomToMyServer(Activity activity,
                                                     SerializableMap map,
                                                     int type, final ResponseData responseData, boolean env) {

        // Written before the activity starts, so getOssToken, which LiveRoom calls right after
        // enterRoom, builds its URL from this value.
        BaseApplication.env = env;


        // A type other than 0 or 1 starts nothing and sends no callback, but the flag is still
        // cleared below.
        if (0 == ((type))) {
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle mbundle = new Bundle();
            // The map travels in the intent under "paramMap" and the env flag under "Env".
            mbundle.putSerializable("paramMap", map);
            intent.putExtras(mbundle);
            intent.putExtra("Env", env);
            activity.startActivity(intent);
        } else if (1 == ((type))) {
            Intent intent = new Intent(activity, VodPlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable("paramMap", map);
            intent.putExtras(mbundle);
            intent.putExtra("Env", env);
            activity.startActivity(intent);
        }

        // Cleared as soon as startActivity returns, so the guard covers only the span of this
        // call.
        liveInIsClick = false;

    }



    public void destoryLiveClass() {


    }


    /**
     * 获取阿里云上传token信息
     */
    public void getOssToken(){
        String mUrl = "";
        if (BaseApplication.env){
            mUrl = "https://test-us.sdk-api.example/v1/oss/token";
        }else {
            mUrl = "https://us.sdk-api.example/v1/oss/token";
        }

        // On success the JSON body is parsed into OssTokenInfo and stored in ALiYunUtils.
        // onFailure only calls super, so a failed request leaves ALiYunUtils without an update
        // from this call.
        OkHttpUtils.getAsyn(mUrl,true, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                OssTokenInfo ossTokenInfo = JsonUtils.parseDataToObject(data,OssTokenInfo.class);
                ALiYunUtils.getInstance().setOssInfo(JsonUtils.parseDataToObject(data, OssTokenInfo.class));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }
        });
    }
}
