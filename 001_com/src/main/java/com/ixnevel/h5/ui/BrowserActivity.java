/*
 * Hosts an H5 page in a WebView built at runtime and gives that page native recording, scoring,
 * audio playback, file download and device-state queries. onCreate reads the URL extra, creates
 * the evaluation engine, the shared audio recorder and the download manager, and registers this
 * activity as a callback on them and on the JavaScript bridge singleton, which is exposed to the
 * page as WebNativeBridge. Page requests arrive as JSON strings through the JsNativeCallBack
 * methods and are passed to those managers. Their results come back through the callback methods
 * and are sent to the page by loading javascript: URLs that call commentFun or nativeFun
 * functions. Downloads and playback share storageDir, where a file is named after the last segment
 * of its URL. onDestroy removes the callbacks it added and tears down the WebView.
 */
package com.ixnevel.h5.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.constraint.ResultBody;
import com.ixnevel.corelib.core.DownLoadeManagerNew;
import com.ixnevel.corelib.entity.FileDownloadEntity;
import com.ixnevel.corelib.utils.CountlyUtils;
import com.ixnevel.corelib.utils.FileUtil;
import com.ixnevel.corelib.utils.LogUtils;
import com.ixnevel.corelib.utils.ToastUtils;
import com.ixnevel.h5.R;
import com.ixnevel.h5.callback.AudioStateCallback;
import com.ixnevel.h5.callback.JsNativeCallBack;
import com.ixnevel.h5.core.AudioRecorder;
import com.ixnevel.h5.core.EngineManager;
import com.ixnevel.h5.core.WebViewJavascriptBridge;
import com.galnerex.mrouter.core.BuildConfigs;
import com.galnerex.mrouter.core.NativeConfigs;
import com.xs.utils.AiUtil;
import com.xs.utils.NetWorkUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : h5容器浏览器
 */
@Route(path = "/h5/activity_browser")
public class BrowserActivity extends Activity
        implements DownLoadeManagerNew.OnDownLoadCallback, AudioStateCallback, JsNativeCallBack, EngineManager.SingCallBack {
    /**
     * Created in setupWebView instead of being inflated, so destroyWebView can detach and destroy
     * it. It is null until setupWebView runs.
     */
    WebView webView;//H5的webview
    private LinearLayout webContainer;
    /**
     * Folder where downloaded audio is stored and looked up. Each local path is built as
     * storageDir + "/" + the last segment of the file's URL.
     */
    public String storageDir;
    /**
     * Shared instance from AudioRecorder.getInstance(). The state callback added to it must be
     * removed in onDestroy, or a closed activity would keep getting playback events.
     */
    AudioRecorder audioRecorder;
    /**
     * Scoring engine. Its outcomes come back through onEvaluateResponse and onEvaluationResult.
     */
    EngineManager engineManager;
    /**
     * Built with this activity, which receives its results through the OnDownLoadCallback methods
     * below.
     */
    DownLoadeManagerNew downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page address comes from the "URL" extra and is passed unchanged to setupWebView.
        String url = getIntent().getStringExtra("URL");
        setContentView(R.layout.activity_browser);
        // Keeps the screen on while the page is open. onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        storageDir = NativeConfigs.getH5RecordDownloadDir(this);
        // The managers are created before the page is loaded, because bridge calls from the loaded
        // page use these fields straight away.
        initManagers();
        setupWebView(url);
        // The microphone is requested only when it is not yet granted. Request code 1 is the value
        // handleRecordPermission checks. Page setup does not wait for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    private void initManagers() {
        //评测
        engineManager = new EngineManager(this);
        engineManager.addSingCallBack(this);
        engineManager.initEngine();
        //录音
        audioRecorder = AudioRecorder.getInstance();
        audioRecorder.addAudioStateCallback(this);
        //下载
        downloadManager = new DownLoadeManagerNew(this);
    }

    private void setupWebView(String url) {
        //创建webJs桥梁
        WebViewJavascriptBridge webViewJavascriptBridge = WebViewJavascriptBridge.getInstance();
        // The bridge is a singleton, so the callback added here is removed again in onDestroy.
        webViewJavascriptBridge.addJsNativeCallBack(this);
        //添加webview到容器
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer = (LinearLayout) findViewById(R.id.line_browser);
        // Clears anything the layout placed in the container before the new WebView is added.
        webContainer.removeAllViews();
        webView = new WebView(this);
        webView.setLayoutParams(lp);
        //设置Web视图
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存加载
        // JavaScript is needed both for the page to call WebNativeBridge and for the javascript:
        // URLs this activity uses to reply.
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the bridge singleton to page scripts under the name WebNativeBridge.
        webView.addJavascriptInterface(webViewJavascriptBridge, "WebNativeBridge");
        webView.loadUrl(url);
        // The chrome client only copies page console messages to the log, with the message, source
        // and line.
        webView.setWebChromeClient(new WebChromeClient() {
            private String TAG = "webview---------";

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.w(TAG, "mBrowserWebView: " + webView
                        + "  msg: "
                        + message
                        + " -- From line "
                        + lineNumber
                        + " of "
                        + sourceID);
            }
        });
        webContainer.addView(webView);
    }

    //一、权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handleRecordPermission(requestCode, grantResults);
    }

    /**
     * A toast appears only when request 1 comes back with its first result denied. An empty result
     * array, which Android returns when the request is interrupted, is ignored.
     */
    private void handleRecordPermission(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtils.showLong(this, "禁止'录音权限'将影响您的使用,请开启");
            }
        }
    }
    //二、关闭

    final void closeBrowser() {
        // The WebView is destroyed before finishing. The isFinishing check stops finish() from
        // being called again when the activity is already closing.
        destroyWebView();
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The WebView is removed from its container before destroy(), because a WebView should not be
     * destroyed while it is still attached. Any exception is logged and swallowed so that closing
     * can go on.
     */
    private void destroyWebView() {
        try {
            if (webContainer != null) {
                if (webView != null) {
                    webContainer.removeView(webView);
                }
                webContainer.removeAllViews();
            }
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //硬件back键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back always closes the page and never goes back through WebView history. It stops
        // playback, sets the refresh flag and closes. The key counts as handled even if one of
        // those steps throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (audioRecorder != null) {
                    // playList(false, null) is the call used to stop playback, here and in
                    // stopPlayback.
                    audioRecorder.playList(false, null);//停止播放
                }
                // Sets the static H5Fragment.needRefresh flag, the same flag refreshPage sets for
                // type "2".
                H5Fragment.needRefresh = true;
                closeBrowser();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        WebViewJavascriptBridge webViewJavascriptBridge = WebViewJavascriptBridge.getInstance();
        // Removes the callbacks added in setupWebView and initManagers, so the shared bridge and
        // recorder no longer refer to this activity.
        webViewJavascriptBridge.removeJsNativeCallBack(this);
        audioRecorder.removeAudioStateCallback(this);
        engineManager.removeSingCallBack(this);
        destroyWebView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /************************** H5Js交互 ******************************/
    @Override
    public void startRecording(String info) {

        // WebView methods such as loadUrl must run on the main thread, so each bridge request is
        // posted there with runOnUiThread.
        runOnUiThread(
                () -> {
                    //录音
                    try {
                        // This tracking call runs before parsing, so it is recorded even for
                        // malformed JSON. Malformed JSON is then logged and no recording starts.
                        // optString returns "" for a missing refText or coreType, so recording
                        // still starts with an empty value.
                        CountlyUtils.appRecivedAudioRecordRequest(this, info);
                        JSONObject infoJson = new JSONObject(info);
                        String refText = infoJson.optString("refText");
                        String coreType = infoJson.optString("coreType");
                        CountlyUtils.appBeforeAudioRecord(this);
                        // The recording start sits between two tracking calls, one before the
                        // engine call and one after it.
                        engineManager.startRecord(refText, coreType);
                        CountlyUtils.appStartedAudioRecord(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void stopRecording() {
        runOnUiThread(
                () -> {
                    //停止录音
                    CountlyUtils.appRecivedStopAudioRecordRequest(this);
                    engineManager.stopRecord();
                });
    }

    @Override
    public void cancelRecording() {
        // Unlike stopRecording, cancelling sends no tracking event.
        runOnUiThread(
                () -> {
                    //取消录音
                    engineManager.cancelRecord();
                });
    }

    @Override
    public void refreshPage(String info) {
        // info carries "type" and "isFlush". Only an isFlush of "1" sets a refresh flag: type "2"
        // sets needRefresh, type "1" sets needRefreshTypeOne, and any other type sets neither. The
        // browser closes whenever the JSON parses. For example, {"type":"1","isFlush":"1"} sets
        // needRefreshTypeOne and then closes. Malformed JSON leaves the page open.
        runOnUiThread(() -> {
            try {
                //刷新页面
                JSONObject infoJson = new JSONObject(info);
                String orderType = infoJson.optString("type");
                String isFlush = infoJson.optString("isFlush");
                if (isFlush != null && !TextUtils.isEmpty(isFlush) && isFlush.equals("1")) {
                    if (orderType != null && orderType.equals("2")) {
                        H5Fragment.needRefresh = true;
                    }
                    if (orderType != null && orderType.equals("1")) {
                        H5Fragment.needRefreshTypeOne = true;
                    }
                }
                closeBrowser();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * These recorder events get no handling from this page.
     */
    @Override
    public void onAudioEventF(String info) {
        //nothing
    }

    @Override
    public void onAudioEventG(String info) {
        //nothing
    }

    @Override
    public void onAudioEventH(String info) {
        //nothing
    }

    /**
     * Unlike closeBrowser, this finishes without destroying the WebView first. The WebView is then
     * torn down in onDestroy.
     */
    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void onAudioEventTriple(String first, String second, String third) {
        //nothing
    }

    @Override
    public void onAudioEventPair(String first, String second) {
        //nothing
    }

    /**
     * Record status, cancellation and error events get no handling. The page hears about scoring
     * only through onEvaluateResponse and onEvaluationResult.
     */
    @Override
    public void onRecordStatus(String audioURL, String recordId) {

    }

    @Override
    public void onRecordCancelled() {

    }

    /**
     * Marks the end of recording and the start of scoring for tracking only. Nothing is sent to
     * the page here.
     */
    @Override
    public void onRecordFinished() {
        CountlyUtils.appAfterAudioRecord(this);
        CountlyUtils.appBeforeAudioEvaluation(this);
    }

    //混合评测回调
    @Override
    public void onEvaluateResponse(ResultBody entity) {
        // A non-zero code means failure, and the page's commentFun.getResultFromNative is then
        // called with the string 'error'. A code of 0 sends nothing from this method.
        runOnUiThread(
                () -> {
                    try {
                        //批改结果 0 成功 其它失败
                        if (entity.getCode() != 0) {
                            CountlyUtils.appAudioEvaluationFailed(this,entity.getMessage());
                            String callBack = "javascript:" + "commentFun.getResultFromNative" + "(" + "'error'" + ")";
                            webView.loadUrl(callBack);
                            CountlyUtils.appAudioEvaluationTransferdToH5(this, null,entity.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onEvaluationResult(JSONObject response) {
        // The response is written into the call as JSON text, so the page receives an object
        // literal, for example getResultFromNative({"recordId":"r1"}). A null response becomes
        // getResultFromNative(null). The tracking calls run only when the response is not null.
        runOnUiThread(() -> {
            try {
                if (response != null) {
                    CountlyUtils.appAudioEvaluationSuccessed(this,response.optString("recordId"));
                }
                //评测结果
                webView.loadUrl("javascript:" + "commentFun.getResultFromNative" + "(" + String.valueOf(response) + ")");
                if (response != null) {
                    CountlyUtils.appAudioEvaluationTransferdToH5(this, null,response.optString("recordId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRecordError(String errorReason, int errorType) {

    }

    @Override
    public void notifyConfigChanged() {
        // Calls the time-out callback stored in BuildConfigs when one is set. It runs on the
        // calling thread, not through runOnUiThread.
        if (BuildConfigs.getInstance().getTimeOutCallBack() != null) {
            BuildConfigs.getInstance().getTimeOutCallBack().onTimeOut();
        }
    }

    @Override
    public void onDownloadRequest(String info) {
        // Expects {"type":..., "URLs":[...]}. getString and getJSONArray throw when a key is
        // missing, so such a request is logged and no download starts. Each URL becomes one
        // FileDownloadEntity set up with the type as its tag. The whole list is started as a
        // single task, and downloadCompleted later checks that tag.
        runOnUiThread(() -> {
            //下载
            if (info != null) {
                try {
                    ArrayList<FileDownloadEntity> urls = new ArrayList<>();
                    JSONObject infoJson = new JSONObject(info);
                    String orderType = infoJson.getString("type");//类型，非空
                    JSONArray urlInfos = infoJson.getJSONArray("URLs");//地址array
                    for (int i = 0; i < urlInfos.length(); i++) {
                        String url = urlInfos.getString(i);
                        FileDownloadEntity info1 = new FileDownloadEntity();
                        info1.setFileDownloadInfo(this, orderType, url);
                        urls.add(info1);
                    }
                    downloadManager.startDownloadTask(urls);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPlayRequest(String info) {
        // Expects {"tokenId":..., "URLs":[...]}. The tokenId becomes the sync id that
        // playAudioList uses to look for a local recording first. A missing key is logged and
        // nothing plays.
        runOnUiThread(() -> {
            //播放
            if (info != null) {
                try {
                    ArrayList<String> urls = new ArrayList<>();
                    JSONObject infoJson = new JSONObject(info);
                    String orderType = infoJson.getString("tokenId");
                    JSONArray urlInfos = infoJson.getJSONArray("URLs");//地址array

                    if (urlInfos != null) {
                        CountlyUtils.appRecivedAudioPlayRequest(this, urlInfos.toString());
                    }
                    for (int i = 0; i < urlInfos.length(); i++) {
                        String url = urlInfos.optString(i);
                        urls.add(url);
                    }
                    playAudioList(orderType, urls);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 播放音频
     */
    private void playAudioList(String syncId, ArrayList<String> audioUrlList) {

        // An empty URL list only shows a toast, and the page gets no finished or duration
        // callback.
        if (audioUrlList == null || audioUrlList.size() == 0) {
            ToastUtils.showShort(this, "音频地址有误");
            return;
        }

        // Any tokenId other than null, "0" or "-1" names a local recording. For example, id "42"
        // plays <external files dir>/record/42.wav when that file exists, and the URLs are then
        // ignored.
        if (syncId != null
                && !syncId.equals("0")
                && !syncId.equals("-1")) {
            if (getLocalAudio(syncId)) {
                return;
            }
        }

        // A single URL is played from storageDir if it is already there. Otherwise it is
        // downloaded under the playback tag, so downloadFilesSuccess starts playback when it
        // arrives, and downloadFilesFailed reports a duration of -1.
        if (audioUrlList.size() == 1) {
            //播放单文件
            String localFileName = getFileName(audioUrlList.get(0));
            String localFilePath = storageDir + "/" + localFileName;
            if (fileExists(localFilePath)) {
                //本地文件存在
                audioRecorder.playFile(true, localFilePath);
            } else {
                // Tag that marks downloads started for immediate playback. All three download
                // callbacks branch on it.
                String fileTag = "-AC32DS43_00000";
                FileDownloadEntity downloadInfo = new FileDownloadEntity();
                downloadInfo.setFileDownloadInfo(this, fileTag, audioUrlList.get(0));
                downloadManager.startDownloadTask(downloadInfo);
            }
        } else {
            //播放文件列表
            ArrayList<String> listPath = new ArrayList();
            for (int i = 0; i < audioUrlList.size(); i++) {
                String audioUrl = audioUrlList.get(i);
                String fileName = getFileName(audioUrl);
                String localAudioPath = this.storageDir + "/" + fileName;
                listPath.add(localAudioPath);
            }
            audioRecorder.playList(true, listPath);
        }
    }

    /**
     * Any exception thrown while checking, such as a SecurityException from File.exists, counts as
     * the file being absent.
     */
    public boolean fileExists(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 播放本地录音，存在时返回true
     */
    private boolean getLocalAudio(String syncId) {
        // The recording path is the external files folder, then "record", then the sync id with a
        // .wav ending.
        String localPath = AiUtil.externalFilesDir(this) + "/record/" + syncId + ".wav";
        if (fileExists(localPath)) {
            //本地录音
            CountlyUtils.appBeforeAudioPlay(this, localPath);
            audioRecorder.playFile(true, localPath);
            return true;
        }
        return false;
    }

    public String getFileName(String url) {
        String[] strArray = url.split("/");
        return strArray[strArray.length - 1];
    }

    @Override
    public void stopPlayback() {
        runOnUiThread(
                () -> {
                    //停止播放
                    try {
                        audioRecorder.playList(false, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void queryRamState() {
        runOnUiThread(
                () -> {
                    //ram状态
                    try {
                        // The page gets '1' when the size from FileUtil is at most 50 * 1024 *
                        // 1024 = 52,428,800 bytes, and '0' above that. Exactly 52,428,800 still
                        // gives '1'.
                        long availableInternalMemorySize = FileUtil.getAvailableInternalMemorySize();
                        if (availableInternalMemorySize <= 50 * 1024 * 1024) {
                            webView.loadUrl("javascript:" + "nativeFun.getIsRamFullFromNative" + "('1')");
                        } else {
                            webView.loadUrl("javascript:" + "nativeFun.getIsRamFullFromNative" + "('0')");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 查询下载文件的状态
     */
    @Override
    public void onDownloadStatusQuery(String info) {
        // Expects the same "type" and "URLs" keys as a download request. Each URL is mapped to its
        // storageDir path and checked on disk.
        runOnUiThread(() -> {
            if (info != null) {
                try {
                    JSONObject infoJson = new JSONObject(info);
                    String orderType = infoJson.getString("type");//类型，非空
                    JSONArray urlInfos = infoJson.getJSONArray("URLs");//地址array
                    // The flag becomes true after the first missing file and stays true. So status
                    // "1" means every file exists, and an empty URLs array also reports "1".
                    boolean notExsits = false;
                    for (int i = 0; i < urlInfos.length(); i++) {
                        String url = urlInfos.getString(i);
                        String localName = getFileName(url);
                        String localPath = this.storageDir + "/" + localName;
                        File localAudioFile = new File(localPath);
                        if (!localAudioFile.exists()) {
                            notExsits = true;
                        }
                    }
                    if (notExsits) {
                        //返回未下载状态码
                        String jsonStr = "{\"type\":\"" + orderType + "\",\"status\":\"0\"}";
                        webView.loadUrl("javascript:" + "nativeFun.getIsDownLoadFromNative" + "('" + jsonStr + "')");
                    } else {
                        //返回下载完成状态码
                        String jsonStr = "{\"type\":\"" + orderType + "\",\"status\":\"1\"}";
                        webView.loadUrl("javascript:" + "nativeFun.getIsDownLoadFromNative" + "('" + jsonStr + "')");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void queryWifiState() {
        runOnUiThread(
                () -> {
                    try {
                        // The page gets '1' when the device is on Wi-Fi and '0' otherwise,
                        // including when the check throws before loadUrl.
                        boolean wifi = NetWorkUtil.getInstance().isWifi(this);
                        if (wifi) {
                            //状态码，1代表已连接，0代表未连接
                            webView.loadUrl("javascript:" + "nativeFun.getIsWifiFromNative" + "('1')");
                        } else {
                            webView.loadUrl("javascript:" + "nativeFun.getIsWifiFromNative" + "('0')");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onPlayComplete() {
        //nothing
    }

    @Override
    public void onPlaybackFinished() {
        runOnUiThread(() -> {
            // Passes the literal text "null" as the tracking detail.
            CountlyUtils.appAfterAudioPlay(this,"null");
            try {
                //状态码，1代表播放完毕
                webView.loadUrl("javascript:" + "commentFun.getIsFinishedFromNative" + "(1)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onPlayStart() {
        runOnUiThread(() -> {

        });
    }

    @Override
    public void onDurationReady(long duration) {
        runOnUiThread(
                () -> {
                    //音频时长回调
                    try {
                        // The duration is written as a bare number, so the page receives a numeric
                        // argument.
                        webView.loadUrl("javascript:" + "commentFun.getDurationFromNative" + "(" + duration + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /*******************************************OnDownLoadCallback Start********************************************/
    @Override
    public void downloadFilesFailed(int code, String message, FileDownloadEntity entity) {
        LogUtils.debug("BrowserActivity", "downloadFilesFailed code: " + code
                + "  message: "
                + message
                + "  entity: "
                + entity);
        // Only failures under the playback tag reach the page, as a duration of -1 through the
        // same function that reports real durations. Failures of page-requested downloads are only
        // logged.
        if ("-AC32DS43_00000".equals(entity.fileTag)) {
            if ("-AC32DS43_00000".equals(entity.fileTag)) {
                runOnUiThread(
                        () -> {
                            try {
                                webView.loadUrl("javascript:" + "commentFun.getDurationFromNative" + "(" + -1 + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }

    @Override
    public void downloadFilesSuccess(FileDownloadEntity entity) {
        LogUtils.debug("BrowserActivity", "downloadFilesSuccess entity: " + entity);
        // A playback-tag download that succeeds is played from its stored path at once. Other
        // successful files wait until downloadCompleted reports the batch.
        if ("-AC32DS43_00000".equals(entity.fileTag)) {
            runOnUiThread(() -> {
                try {
                    //播放新文件
                    audioRecorder.playFile(true, entity.filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void downloadCompleted(ArrayList<FileDownloadEntity> entities) {
        LogUtils.debug("BrowserActivity", "downloadCompleted entities: " + entities);
        // The first entity's tag stands for the whole batch, matching the single type a download
        // request carries, and status "1" is sent for it. Empty batches and batches under the
        // playback tag send nothing to the page.
        if (entities != null && entities.size() > 0) {
            //返回下载完成状态码
            if (!"-AC32DS43_00000".equals(entities.get(0).fileTag)) {
                String jsonStr = "{\"type\":\"" + entities.get(0).fileTag + "\",\"status\":\"1\"}";
                runOnUiThread(
                        () -> {
                            try {
                                webView.loadUrl("javascript:" + "nativeFun.getDownloadUrlsFromNative" + "('" + jsonStr + "')");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }
    /*******************************************OnDownLoadCallback End********************************************/
}
