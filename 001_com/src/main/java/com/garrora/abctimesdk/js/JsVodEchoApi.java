/*
 * Receives JavaScript calls from the playback page and serves them locally through
 * VodPlayerActivity, without a socket. uploadScore converts the lesson and user ids to numbers and
 * posts the score through the activity. putVoteData keeps the chosen option in the item field, and
 * getVoteData later builds a one-person result from it. As a result, a vote has to be put before
 * its result is asked for.
 */
package com.garrora.abctimesdk.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.utils.JsonUtils;
import com.garrora.abctimesdk.utils.LogUtils;
import com.garrora.abctimesdk.view.VodPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

/**
 * 回放页面的JS接口
 */
public class JsVodEchoApi {
    private Context mContext;
    /**
     * The last option chosen by putVoteData; getVoteData compares each offered option against it.
     */
    private String item;

    public JsVodEchoApi(Context mContext){
        this.mContext = mContext;
    }


    /**
     * 提交分数
     */
    @JavascriptInterface
    public Object uploadScore(Object msg) {
        int tid = JsonUtils.getIntValue(msg.toString(),"tid");
        int num = JsonUtils.getIntValue(msg.toString(),"num");
        JsonUtils.getIntValue(msg.toString(),"action");
        try{

            Map map = new HashMap();
            // Both ids must be numeric text. A value such as "abc", or a null id, throws
            // NumberFormatException, and setUploadInfo and postScore are skipped.
            map.put("lesson_id",Integer.parseInt(BaseApplication.lessonId));
            map.put("uid",Long.parseLong(BaseApplication.userId));
            map.put("score",num);
            // The question number is sent under "qid" here, where the live page uses "qnum".
            map.put("qid",tid);
            ((VodPlayerActivity)mContext).setUploadInfo(tid,num);
            ((VodPlayerActivity)mContext).postScore(map,num);
            LogUtils.d("SUBMIT_SCORE= " + new Gson().toJson(map));

        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 课程加载完成
     */
    @JavascriptInterface
    public Object courseLoaded(Object e) {
        LogUtils.d("courseLoaded" + e.toString());
        BaseApplication.loadComplete = true;
        ((VodPlayerActivity)mContext).courseLoad(e.toString());
        ((VodPlayerActivity)mContext).setEventBegin();
        ((VodPlayerActivity)mContext).setTotalStar();
        return null;
    }

    @JavascriptInterface
    public Object putVoteData(Object msg, CompletionHandler handler) {
        LogUtils.d("put_vote_1 = "+msg.toString());
        Map map = new HashMap();
        map.put("lesson_id", BaseApplication.lessonId);
        map.put("uid", BaseApplication.userId);
        map.put("item", JsonUtils.getString(msg.toString(),"item"));
        map.put("qnum", String.valueOf(JsonUtils.getIntValue(msg.toString(),"tid")));
        map.put("group_id", BaseApplication.group);

        // This map is only logged; no data leaves the page for the vote apart from the stored
        // item.
        LogUtils.d("put_vote_1 = " + new Gson().toJson(map));



        item = JsonUtils.getString(msg.toString(),"item");
        ((VodPlayerActivity)mContext).putVoteData(handler);
        return null;

    }

    @JavascriptInterface
    public void getVoteData(Object msg, CompletionHandler handler) {
        Map map = new HashMap();
        Map index = new HashMap();

        try{
            String items = JsonUtils.getString(msg.toString(),"items");
            // Example: items "A,B,C" with item "B" gives options {A:0, B:1, C:0} and person_num 1.
            String[] strs = items.split(",");
            for (int i = 0; i < strs.length;i++){
                if (item.equals(strs[i])){
                    map.put(strs[i],1);
                }else {
                    map.put(strs[i],0);
                }
            }
            index.put("options",map);
            index.put("person_num",1);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the try block, so the page gets an answer even when building the options
        // failed.
        handler.complete(new Gson().toJson(index));
    }

    @JavascriptInterface
    public void getRank(Object msg, CompletionHandler handler) {

        ((VodPlayerActivity)mContext).getRank(handler);

    }

    @JavascriptInterface
    public void loadingComplete(Object msg) {
        LogUtils.d("loadingComplete");
    }

    @JavascriptInterface
    public void getRankData(Object msg, CompletionHandler handler) {
        LogUtils.d("getRankData");
        ((VodPlayerActivity)mContext).getRankData(handler);

    }
}
