/*
 * Receives JavaScript calls from the live-class web page and passes them to VideoActivity. Each
 * method reads fields from the JSON text of the message with JsonUtils and adds lesson, user and
 * group ids from BaseApplication. It then either emits the result over the activity's socket or
 * hands the CompletionHandler to the activity so the page can be answered later. Every method that
 * touches the activity casts the constructor's context to VideoActivity, so that context has to be
 * one.
 */
package com.garrora.abctimesdk.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.utils.JsonUtils;
import com.garrora.abctimesdk.utils.LogUtils;
import com.garrora.abctimesdk.view.VideoActivity;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

public class JsEchoApi {
    private Context mContext;

    public JsEchoApi(Context context) {
        mContext = context;
    }


    /**
     * 提交分数
     */
    @JavascriptInterface
    public Object uploadScore(Object msg) {
        // The page's tid and num are sent as "qnum" and "score"; the same JSON is logged, stored
        // and emitted as "submit score".
        int tid = JsonUtils.getIntValue(msg.toString(),"tid");
        int num = JsonUtils.getIntValue(msg.toString(),"num");
        int action = JsonUtils.getIntValue(msg.toString(),"action");

        Map map = new HashMap();
        map.put("lesson_id", BaseApplication.lessonId);
        map.put("uid", BaseApplication.userId);
        map.put("score", num);
        map.put("qnum", tid);
        map.put("action", action);
        ((VideoActivity) mContext).addLog("Upload_Score", new Gson().toJson(map));
        ((VideoActivity) mContext).setUploadInfo(tid, num);
        ((VideoActivity) mContext).emitSocket("submit score", new Gson().toJson(map));
        LogUtils.d("SUBMIT_SCORE= " + new Gson().toJson(map));

        // Returns null, so the page receives no value from this call.
        return null;
    }

    /**
     * 课程加载完成
     */
    @JavascriptInterface
    public Object courseLoaded(Object e) {
        LogUtils.d("courseLoaded" + e.toString());
        // The flag is set before the activity is notified, so anything reading it during
        // courseLoad already sees true.
        BaseApplication.loadComplete = true;
        ((VideoActivity) mContext).courseLoad(e.toString());
        ((VideoActivity) mContext).setEventBegin();
        ((VideoActivity) mContext).setTotalStar();
        return null;
    }

    @JavascriptInterface
    public Object putVoteData(Object msg, CompletionHandler handler) {
        Map map = new HashMap();
        map.put("lesson_id", BaseApplication.lessonId);
        map.put("uid", BaseApplication.userId);
        map.put("item", JsonUtils.getString(msg.toString(),"item"));
        // qnum is sent as a string here, unlike uploadScore, which sends it as an int.
        map.put("qnum", String.valueOf(JsonUtils.getIntValue(msg.toString(),"tid")));
        map.put("group_id", BaseApplication.group);

        LogUtils.d("put_vote_1 = " + new Gson().toJson(map));


        ((VideoActivity) mContext).emitSocket("put vote data", new Gson().toJson(map));

        ((VideoActivity) mContext).putVoteData(handler);
        // The page is answered later through the handler passed to putVoteData, not through this
        // return value.
        return null;

    }

    @JavascriptInterface
    public void getVoteData(Object msg, CompletionHandler handler) {

        Map map = new HashMap();
        map.put("items", JsonUtils.getString(msg.toString(),"items"));
        map.put("qnum",String.valueOf(JsonUtils.getIntValue(msg.toString(),"tid")));
        map.put("lesson_id", BaseApplication.lessonId);
        map.put("group_id", BaseApplication.group);
        // Unlike putVoteData, this emits directly on getSocket() before handing the handler to the
        // activity.
        LogUtils.d("get_vote_1 = " + new Gson().toJson(map));

        ((VideoActivity) mContext).getSocket().emit("get vote data", new Gson().toJson(map));
        ((VideoActivity) mContext).getVoteData(handler);
    }

    /**
     * The message is ignored; the activity answers the page through the handler.
     */
    @JavascriptInterface
    public void getRank(Object msg, CompletionHandler handler) {

        ((VideoActivity) mContext).getRank(handler);

    }

    @JavascriptInterface
    public void loadingComplete(Object msg) {
        LogUtils.d("loadingComplete");
    }

    @JavascriptInterface
    public void getRankData(Object msg, CompletionHandler handler) {
        LogUtils.d("getRankData");
        ((VideoActivity) mContext).getRankData(handler);

    }


}
