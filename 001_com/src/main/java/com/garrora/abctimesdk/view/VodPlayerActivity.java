/*
 * Plays a recorded lesson video full screen while a courseware web page reacts to a list of timed
 * events. onCreate picks the service endpoints, reads the intent parameters and starts the chain:
 * getVidInfo fetches STS credentials, downloadSyncFile fetches the event file, and startLesson
 * starts the player, loads the courseware and parses the events into stampList. After
 * setEventBegin is called, a 100 ms polling runnable matches the playback position against
 * stampList and forwards page jumps, answer windows and speech evaluation to page JavaScript
 * through the DSBridge web view. Player callbacks drive the loading and error pages. Exit or
 * completion computes the lesson time minus background time, uploads the event log, stores the
 * resume position and posts leave-class data.
 */
package com.garrora.abctimesdk.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.garrora.abctimesdk.R;
import com.garrora.abctimesdk.SpeechEvaluation.SpeechManager;
import com.garrora.abctimesdk.SpeechEvaluation.WCREvaluatorListener;
import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.bean.LogBean;
import com.garrora.abctimesdk.bean.SerializableMap;
import com.garrora.abctimesdk.bean.StampInfo;
import com.garrora.abctimesdk.bean.StsTokenBean;
import com.garrora.abctimesdk.bean.TitleInfo;
import com.garrora.abctimesdk.http.HttpCallback;
import com.garrora.abctimesdk.http.OkHttpUtils;
import com.garrora.abctimesdk.impl.ALiYunCompleteListener;
import com.garrora.abctimesdk.impl.ALiYunProgressListener;
import com.garrora.abctimesdk.js.JsVodEchoApi;
import com.garrora.abctimesdk.player.VodPlayer;
import com.garrora.abctimesdk.utils.ALiYunUtils;
import com.garrora.abctimesdk.utils.Constant;
import com.garrora.abctimesdk.utils.DeviceUtils;
import com.garrora.abctimesdk.utils.JsonUtils;
import com.garrora.abctimesdk.utils.LogUtils;
import com.garrora.abctimesdk.utils.NetworkUtils;
import com.garrora.abctimesdk.utils.SDcardUtils;
import com.garrora.abctimesdk.utils.SharedPreferencesUtils;
import com.garrora.abctimesdk.utils.SpeechCallbackUtil;
import com.garrora.abctimesdk.utils.UploadAudioUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * The activity is also the click listener for the quality buttons and the speech listener
 * registered through SpeechCallbackUtil, so onResult, onVolumeChanged and onError(int, String)
 * arrive here. It is passed to JsVodEchoApi, which is exposed to the page as "echo", and its
 * public methods are the ones that object can reach.
 */
public class VodPlayerActivity extends BaseActivity implements View.OnClickListener, WCREvaluatorListener {
    public TextView time;
    private VodPlayer mainPlayer;
    private ImageView back;
    private SurfaceView playerView;
    private DWebView webView;
    private String url = "https://video-bucket.example/demo/Tree1.mp4";
    private Gson gson = new Gson();

    private Handler handler = new Handler();
    /**
     * Tid of the last start.test event, used to tag speech results, audio uploads and volume
     * reports. While it is still -1, stop.test events are ignored.
     */
    private int start_tid = -1;


    /**
     * Posted by onInfo when buffering starts (101) and removed when it ends (102). Once a second
     * it increments speedTime and asks NetworkUtils for a speed from the bytes received since
     * startNetworkRxBytes and the seconds elapsed. onInfo shows the result and logs it.
     */
    private Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
            speedTime++;
            netSpeed = NetworkUtils.getInstance().getNetSpeed(NetworkUtils.getNetworkRxBytes() - startNetworkRxBytes, speedTime);
            handler.postDelayed(this, 1000);
        }
    };

    private Runnable syncTimeRunnable = new Runnable() {
        @Override
        public void run() {
            syncServer = true;
            handler.postDelayed(this, 2 * 60 * 1000);
        }
    };

    private long temp_pre_time;
    /**
     * Event poller, first posted by setEventBegin and reposted by onResume. It schedules its next
     * run before doing any work, so the early returns in the start.test and stop.test cases and
     * any caught exception never stop the 100 ms loop.
     */
    private Runnable runnable = new Runnable() {


        @Override
        public void run() {
            handler.postDelayed(this, 100);
            if (mainPlayer != null) {
                // The player position in milliseconds is rounded and divided by 1000f to get
                // seconds with a fraction, because event times in the file are seconds. For
                // example, 12345.6 ms rounds to 12346 and gives 12.346.
                float timeStamp = Math.round(mainPlayer.getCurrentPlaybackTime()) / 1000f;
                try {
                    // The match window in getRightStamp is up to 0.3 s behind the position, which
                    // is wider than the 100 ms poll period, so a steadily playing video normally
                    // reaches each event on at least one tick.
                    StampInfo stampInfo = getRightStamp(stampList, timeStamp);
                    if (stampInfo != null) {
                        LogUtils.d("timeStamp = " + timeStamp + "  eventTime= " + stampInfo.getEventTime() + " eventType= " + stampList.get(0).getEventType());
                    }
                    if (stampInfo != null) {
                        String eventType = stampInfo.getEventType();
                        logBean.addContent("Play_Course", "JSEventType:" + eventType
                                + ",tid:" + stampInfo.getTid());
                        switch (eventType) {
                            // Records the page in BaseApplication.page first, because start.test
                            // checks that value and removePastTime sets it the same way. The
                            // page's jumpQuestion handler is then asked to show that tid.
                            case "gotoDocPage":
                                BaseApplication.page = stampInfo.getTid();
                                callJsMethod("jumpQuestion", new Object[]{stampInfo.getTid()}, null);
                                LogUtils.d("page = " + stampInfo.getTid());
                                break;
                            case "start.test":
                                // A test is ignored until some page jump has set the page.
                                // Returning here also skips the removal below, so the same event
                                // stays in the list and is tried again on later ticks while it is
                                // still inside the 0.3 s window.
                                if (BaseApplication.page == -1){
                                    return;
                                }
                                LogUtils.d("start.test");
                                // The quality selector is hidden for the length of the answer
                                // window. The stop.test case shows it again.
                                quality_setting.setVisibility(View.GONE);
                                start_tid = stampInfo.getTid();
                                // enableAnswer returns a JSON object describing the question,
                                // which is parsed into TitleInfo. For a read type, speech
                                // evaluation starts on its read content, and a delayed task stops
                                // it after the question's timeout. The score then comes back
                                // through onResult.
                                callJsMethod("enableAnswer", new Object[]{start_tid}, new JsReturnValue() {
                                    @Override
                                    public void returnValue(Object jsValue) {
                                        LogUtils.d("answer---= " + jsValue.toString());
                                        TitleInfo titleInfo = gson.fromJson(((JSONObject) jsValue).toString(), TitleInfo.class);
                                        try {
                                            // The timeout is in seconds. If it does not parse, the
                                            // previous value of the field is kept, which is 0
                                            // before any question. In that case the stop below
                                            // runs with no delay.
                                            timeout = Integer.parseInt(titleInfo.getTimeout());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        if (titleInfo != null && Constant.READ_TYPE.equals(titleInfo.getType())) {
                                            SpeechManager.getInstance().startEvaluating(null, titleInfo.getRead_content(), titleInfo.getRead_type(), null);
                                            // The stop is scheduled timeout * 1000 ms later. For
                                            // example, a timeout of "15" gives 15000 ms.
                                            // onDestroy's removeCallbacksAndMessages drops this
                                            // task if the activity closes first.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SpeechManager.getInstance().stopEvaluating();

                                                    logBean.addContent("Play_Course", "JSEventType:stopRecorder,tid:" + start_tid);

                                                }
                                            }, timeout * 1000);
                                        }

                                    }
                                });
                                break;
                            // fetchRank has no action here, but it still falls through to the
                            // removal below, so it is consumed like the other events.
                            case "fetchRank":
                                break;
                            case "stop.test":
                                // stop.test before any start.test returns without removing the
                                // event, the same way the page check above does.
                                if (start_tid == -1){
                                    return;
                                }
                                // Restores the quality selector hidden at start.test, and tells
                                // the page to close the answer window for this tid.
                                quality_setting.setVisibility(View.VISIBLE);
                                stop_tid = stampInfo.getTid();
                                LogUtils.d("stop = " + stop_tid);
                                callJsMethod("disableAnswer", new Object[]{stop_tid}, null);
                                break;

                        }
                        // The matched event is removed by identity so it cannot fire twice.
                        // lastTid keeps its tid so removePastTime never jumps to an earlier page
                        // than one already shown.
                        if (stampList.size() > 0) {
                            stampList.remove(stampInfo);
                            lastTid = stampInfo.getTid();
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The path suffix "/uid/token", built in getVidInfo and appended to every service URL: STS,
     * leave, duration and score.
     */
    private String param;
    private String nickName;
    private String avatar;
    private String ip;
    private String sync_url;
    /**
     * Completion handler for the page request that is waiting. getRank, getRankData, getVoteData
     * and putVoteData each overwrite it, so only the latest request can be answered by
     * updateSocketInfo.
     */
    private CompletionHandler jsHandler;
    private long deltaDuration;
    private String token;
    private LinearLayout loadingView;
    private SVGAImageView loading_svg;
    private AlphaAnimation mHideAnimation;
    private int seekTime;
    private boolean webViewShow = false;
    private boolean isPcdn;
    private int currentPosition;
    private boolean syncServer = false;
    private View decorView;
    /**
     * Set by onCompletion. exitSetting then keeps the lesson duration computed at completion
     * instead of measuring up to the exit.
     */
    private boolean isComplete = false;
    private boolean isFirstSeek = false;
    private boolean isNetChanged;

    private AliyunVidSts mVidSts;
    private Button setting;
    private TextView normal_quality;
    private TextView high_quality;
    private TextView super_quality;
    private LinearLayout setting_layout;
    /**
     * Last network type from onNetChange, -1 before any change. A value of 0 makes showLoadPage
     * show the network-failure page whatever page was asked for.
     */
    private int netwokState = -1;
    private boolean isLessonStart = false;
    private boolean isFirstShowLoading = false;
    private int quality = 1;
    private TextView loadingText;
    private AlertDialog.Builder exitDialog;
    private TextView loadingSpeed;
    private int playerErr;
    private LinearLayout loading_page;
    private ImageView lesson_status_image;
    private TextView lesson_status_text;
    private TextView lesson_status_text_second;
    private Button load_again;
    /**
     * Which load page is shown, set by showLoadPage. The load_again button acts on 3, 4 and 6, and
     * the offline page sets it to 0 so that button does nothing.
     */
    private int error_type;
    private LinearLayout quality_setting;
    /**
     * 0 until onPrepared sets 1, and 2 after onCompletion. While it is 1 the exit asks for
     * confirmation and onNetChange reacts. Until it is 1, a finished page load may hide the
     * loading animation.
     */
    private int init_status;
    private int preNetState;
    private int totalScore;
    private int timeout;
    /**
     * The last already-passed gotoDocPage event found by removePastTime. It is a field, so a later
     * call that finds no page event reuses the earlier one.
     */
    private StampInfo exitEvent;
    private String logSubmitInfo;
    /**
     * Tid of the most recent event consumed by the poller, used as the lower bound for the page
     * chosen in removePastTime.
     */
    private int lastTid = 0;
    private LogBean logBean;
    /**
     * Wall-clock start of the lesson in milliseconds. The lesson duration is now minus this minus
     * backgroundTime.
     */
    private long startTime = 0;
    private int totalStar;
    private double netSpeed;
    private int speedTime;
    private long startNetworkRxBytes;
    private RelativeLayout back_layout;
    private long bufferEndTime;
    private long bufferStartTime;
    private String thirdPartyUid;
    private String filePath;
    private boolean isResume = false;
    private long lessonDuration;
    private int unit_time;
    private String error_content;
    private int inRandk = 0;
    private boolean isInClass = true;
    /**
     * Total milliseconds spent paused in the background, added to by onResume and subtracted in
     * exitSetting and onCompletion.
     */
    private int backgroundTime = 0;
    private TextView debug_info;
    private long seek_time_resume;
    private long background_resume;
    private int stop_tid;
    private Map<String, String> debugInfoMap;
    private String acess_key;
    private String acess_secret;
    private String acess_token;
    private long currentTime;
    private int type_quality = 1;
    private boolean isSettingShow = false;
    private long background_start = -1;
    /**
     * Events parsed from the downloaded align file. removePastTime stops at the first event later
     * than the position, so it relies on this list being in time order.
     */
    private List<StampInfo> stampList;
    private int numId;
    private int checkSelfPermission;
    private long startSvgTime;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private SVGAParser svgParser;
    /**
     * Player volume saved before pauses and network loss, and restored on resume, seek completion
     * and exit. It stays 0 until captured, and exitSetting skips restoring a 0.
     */
    private int volume = 0;
    private boolean preLoading = false;
    private boolean firstConnect = true;
    private String lesson_status_content;
    private long server_time = 0;
    /**
     * Length in milliseconds of the fade that hides the loading overlay in hideSvga.
     */
    private long duration = 500;
    private List<String> mQualities = new ArrayList<>();
    private String userId;
    private String lessonId;
    private String lessonUrl;
    private String vid;
    private String eventUrl;
    private String socketUrl;
    private String appId;
    private String waitPage;
    private String endPage;
    private String stsUrl;
    private String durationUrl;
    /**
     * Set by courseLoad when the page reports status 1. callJsMethod drops every call until then.
     */
    private boolean lessonLoaded;
    /**
     * Set by setEventBegin so that onResume restarts the poller only after events have begun.
     */
    private boolean eventBegun = false;
    private String submitScoreUrl;
    private String leaveClassUrl;
    private String logFilePath;
    private String pre_quality;
    /**
     * Video length from the intent "duration" entry, in milliseconds, as a string.
     * postVideoDuration parses it and divides by 1000.
     */
    private String videoDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        setContentView(R.layout.video_layout);
        // initEnv must come first because getVidInfo needs stsUrl. initParams must run before
        // uploadLastFile, initLog and getVidInfo, because all three read lessonId and the other
        // intent values.
        initEnv(getIntent());
        initView();
        initSvg();
        initParams((SerializableMap) getIntent().getExtras().get("paramMap"));
        uploadLastFile();
        initLog();
        // logBean only exists after initLog, so this entry and every later addContent depend on
        // that call coming first.
        logBean.addContent("Enter_Classroom", "");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getVidInfo only sends an asynchronous request. Its success chain through
        // downloadSyncFile and startLesson uses mainPlayer and webView, which are assigned in the
        // lines that follow.
        getVidInfo();
        startTime = System.currentTimeMillis();
        mainPlayer = new VodPlayer(this);
        webView = (DWebView) findViewById(R.id.webView);
        // Exposes JsVodEchoApi to page scripts under the namespace "echo", with this activity as
        // its target.
        webView.addJavascriptObject(new JsVodEchoApi(this), "echo");
        // onPageFinished runs for every page loaded into the web view: the waiting page, the
        // courseware, the end page and any URL passed to sendToJs.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.equals(waitPage)) {
                    webViewShow = true;
                }

                // Only this fixed page is made visible here. Other pages keep whatever visibility
                // the web view already has.
                if (url.equals("http://courseware-bucket.example/egg/index.html")) {
                    view.setVisibility(View.VISIBLE);
                }
                LogUtils.d("webview" + url + "  init_status= " + init_status);
                // Before the player is prepared, a finished page load hides the loading animation,
                // with stopSvg keeping it up for at least two seconds. After onPrepared, hiding is
                // left to onFirstFrameStart.
                if (init_status != 1) {
                    stopSvg();
                }

            }
        });


        // Turns off remote debugging of this web view's contents.
        DWebView.setWebContentsDebuggingEnabled(false);

        // X5 client extension whose callbacks all do nothing and return defaults. The one
        // exception is onShowLongClickPopupMenu, which returns true.
        webView.setWebViewClientExtension(new IX5WebViewClientExtension() {
            @Override
            public int getHostByName(String s, List<String> list) {
                return 0;
            }

            @Override
            public void onCreateInputConnectionSetEditInfo(android.view.inputmethod.EditorInfo editorInfo) {
            }

            @Override
            public void onFakeLoginRecognised(Bundle bundle) {
            }

            @Override
            public void onReportResponseHeaders(String s, int i, java.util.HashMap<String, String> hashMap) {
            }

            @Override
            public void onReportMemoryCachedResponse(String s, int i, java.util.HashMap<String, String> hashMap) {
            }

            @Override
            public boolean onShowLongClickPopupMenu() {
                return true;
            }

            @Override
            public void onHistoryItemChanged() {

            }

            @Override
            public void onHideListBox() {

            }

            @Override
            public void showTranslateBubble(int i, String s, String s1, int i1) {

            }

            @Override
            public void onPromptScaleSaved() {

            }

            @Override
            public void onReceivedViewSource(String s) {

            }

            @Override
            public void onNativeCrashReport(int i, String s) {

            }

            @Override
            public void onPrefetchResourceHit(boolean b) {

            }

            @Override
            public void onSoftKeyBoardShow() {

            }

            @Override
            public void onSoftKeyBoardHide(int i) {

            }

            @Override
            public void onSetButtonStatus(boolean b, boolean b1) {

            }

            @Override
            public void onPinchToZoomStart() {

            }

            @Override
            public void onTransitionToCommitted() {

            }

            @Override
            public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
                return false;
            }

            @Override
            public boolean preShouldOverrideUrlLoading(IX5WebViewExtension ix5WebViewExtension, String url) {
                return false;
            }

            @Override
            public void onInputBoxTextChanged(IX5WebViewExtension ix5WebViewExtension, String s) {

            }

            @Override
            public void didFirstVisuallyNonEmptyPaint() {

            }

            @Override
            public void invalidate() {

            }

            @Override
            public void hideAddressBar() {

            }

            @Override
            public void onReportHtmlInfo(int i, String s) {

            }

            @Override
            public void onUrlChange(String s, String s1) {

            }

            @Override
            public void onOverScrolled(int i, int i1, boolean b, boolean b1, View view) {

            }

            @Override
            public void onScrollChanged(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onScrollChanged(int i, int i1, int i2, int i3, View view) {

            }

            @Override
            public boolean onTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public void computeScroll(View view) {

            }

            @Override
            public void handlePluginTag(String s, String s1, boolean b, String s2) {

            }

            @Override
            public void onReceivedSslErrorCancel() {

            }

            @Override
            public void onResponseReceived(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {

            }

            @Override
            public void onUploadProgressStart(int i) {

            }

            @Override
            public void onUploadProgressChange(int i, int i1, String s) {

            }

            @Override
            public void onReportAdFilterInfo(int i, int i1, String s, boolean b) {

            }

            @Override
            public void onPreReadFinished() {

            }

            @Override
            public void onDoubleTapStart() {

            }

            @Override
            public void onShowListBox(String[] strings, int[] ints, int[] ints1, int i) {

            }

            @Override
            public void onShowMutilListBox(String[] strings, int[] ints, int[] ints1, int[] ints2) {

            }

            @Override
            public boolean notifyJavaScriptOpenWindowsBlocked(String s, String[] strings, ValueCallback<Boolean> valueCallback, boolean b) {
                return false;
            }

            @Override
            public boolean notifyAutoAudioPlay(String s, JsResult jsResult) {
                return false;
            }

            @Override
            public boolean allowJavaScriptOpenWindowAutomatically(String s, String s1) {
                return false;
            }

            public void onPreloadCallback(int i, String s) {

            }

            @Override
            public void onSlidingTitleOffScreen(int i, int i1) {

            }

            @Override
            public void onMetricsSavedCountReceived(String s, boolean b, long l, String s1, int i) {

            }

            @Override
            public Object onMiscCallBack(String s, Bundle bundle) {
                return null;
            }

            @Override
            public Object onMiscCallBack(String s, Bundle bundle, Object o, Object o1, Object o2, Object o3) {
                return null;
            }

            @Override
            public void onFlingScrollBegin(int i, int i1, int i2) {

            }

            @Override
            public void onFlingScrollEnd() {

            }

            @Override
            public void onMissingPluginClicked(String s, String s1, String s2, int i) {

            }

            @Override
            public void documentAvailableInMainFrame() {

            }
        });
        // A color of 0 is fully transparent, so the web view has no background of its own over the
        // views behind it.
        webView.setBackgroundColor(0);
        // Joins the speech room for this activity; onDestroy leaves it.
        SpeechManager.getInstance().joinRoom();

        // Routes speech evaluator callbacks to this activity's onResult, onVolumeChanged and
        // onError(int, String).
        SpeechCallbackUtil.setSpeechCallback(this);


        initPermission();


    }

    /**
     * 阿里云获取id
     */
    private void getVidInfo() {
        // The suffix is built here, so leaveClass, postVideoDuration and postScore all reuse
        // whatever uid and token were current at this call.
        param = "/" + userId + "/" + token;
        try {
            Map<String, Object> stsParams = new HashMap<>();

            // lessonId must be a numeric string. If it is not, or is null, Long.parseLong throws
            // NumberFormatException, the catch below logs it, and no request is sent and no error
            // page is shown.
            stsParams.put("lesson_id", Long.parseLong(lessonId));
            OkHttpUtils.postAsync(stsUrl + param,
                    gson.toJson(stsParams), new HttpCallback() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            // On success the credentials are stored before the event file is
                            // requested, because startPlayer reads them once that download
                            // completes.
                            StsTokenBean stsTokenBean = gson.fromJson(response, StsTokenBean.class);
                            initStsInfo(stsTokenBean);
                            downloadSyncFile(lessonUrl);

                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            // Failure shows page 4, whose load_again button calls this method
                            // again.
                            showLoadPage(4);
                        }
                    });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the STS key, secret and token for startPlayer. num_id is sent with the leave,
     * duration and score posts and is part of the audio upload names.
     */
    private void initStsInfo(StsTokenBean stsTokenBean) {

        acess_key = stsTokenBean.getAccessKeyId();
        acess_secret = stsTokenBean.getAccessKeySecret();
        acess_token = stsTokenBean.getSecurityToken();
        numId = stsTokenBean.getNum_id();

    }

    private void initSvg() {
        loadingView = findViewById(R.id.loading_view);
        // Start time of the animation, so stopSvg can keep it visible for at least two seconds.
        startSvgTime = System.currentTimeMillis();
        loading_svg = (SVGAImageView) findViewById(R.id.loading_svg);
        loading_svg.setClearsAfterStop(true);
        svgParser = new SVGAParser(this);
        // Parses the bundled "loading.svga" asynchronously. On success the animation starts in
        // loading_svg; on error nothing is shown and only a log line is written.
        svgParser.parse("loading.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                LogUtils.d("svga onComplete");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                loading_svg.setImageDrawable(drawable);
                loading_svg.startAnimation();

            }

            @Override
            public void onError() {
                LogUtils.d("svga onError");
            }
        });

    }

    private void stopSvg() {
        // Remaining time to reach two seconds on screen. For example, 700 ms after start gives
        // 1300 ms of delay, and 2500 ms after start gives -500, which is clamped to 0 so the hide
        // runs at once.
        int extraTime = (int) (2000 - (System.currentTimeMillis() - startSvgTime));
        if (extraTime < 0) {
            extraTime = 0;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSvga();
            }
        }, extraTime);
    }

    private void hideSvga() {
        // Fades the whole loading view from opaque to transparent over duration ms. setFillAfter
        // keeps it transparent after the fade. The SVGA animation itself stops only when the fade
        // ends. Each call builds a new animation, so repeated calls from different paths just
        // restart the fade.
        mHideAnimation = new AlphaAnimation(1.0f, 0f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setFillAfter(true);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loading_svg.stopAnimation(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loadingView.startAnimation(mHideAnimation);
    }


    private void initEnv(Intent intent) {
        // The boolean extra "Env" picks the test endpoints when true. When it is absent it
        // defaults to false, which selects the production endpoints.
        boolean isTest = intent.getBooleanExtra("Env", false);
        if (isTest) {
            socketUrl = "https://test-socket.lesson-service.example";
            stsUrl = "https://test-dataservice.lesson-service.example/edu/tv/vod/v1/sts";
            durationUrl = "https://test-dataservice.lesson-service.example/edu/tv/vod/v1/duration";
            submitScoreUrl = "https://test-dataservice.lesson-service.example/edu/tv/vod/v1/score";
            leaveClassUrl = "https://test-dataservice.lesson-service.example/edu/tv/vod/v1/leave/lesson";
        } else {

            socketUrl = "https://socket.lesson-service.example";
            stsUrl = "https://dataservice.lesson-service.example/edu/tv/vod/v1/sts";
            durationUrl = "https://dataservice.lesson-service.example/edu/tv/vod/v1/duration";
            submitScoreUrl = "https://dataservice.lesson-service.example/edu/tv/vod/v1/score";
            leaveClassUrl = "https://dataservice.lesson-service.example/edu/tv/vod/v1/leave/lesson";
        }
    }


    /**
     * Uploads event logs left by earlier lessons. It scans the cache log directory and reads the
     * lesson id from the part of each file name after the first underscore. Any exception,
     * including a name without an underscore, is swallowed and ends the scan for the remaining
     * files.
     */
    private void uploadLastFile() {
        try {

            SharedPreferencesUtils.getInstance().getBoolen("upload_succ", false);
            File logDir = new File(SDcardUtils.getCachePath("/com.garrora.abctimesdk/tallog/"));

            if (!logDir.exists()) {

                return;
            }
            File[] files = logDir.listFiles();
            if (files == null) {

                return;
            }
            for (File file : files) {
                if (file != null) {
                    String path = file.getAbsolutePath();
                    String filename = file.getName();
                    String lid = filename.split("_")[1];
                    LogUtils.d("uploadLastFile,lessonId= " + lid);

                    // The current lesson's file is skipped here. That lesson's log is uploaded by
                    // saveAndUploadFile on exit.
                    if (!lessonId.equals(lid)) {

                        ALiYunUtils.getInstance().startUpLoadLog(thirdPartyUid, lid, file.getAbsolutePath(), new ALiYunCompleteListener() {
                            @Override
                            public void onComplete(boolean isSuccess, String errorMessage) {
                                // The file is deleted only when the upload reports success with a
                                // non-empty message. Any other result leaves it in place to be
                                // tried again on the next start.
                                if (isSuccess && !TextUtils.isEmpty(errorMessage)) {


                                    LogUtils.d("upload success");
                                    if (!TextUtils.isEmpty(path)) {
                                        new File(path).delete();
                                    }
                                } else {
                                    LogUtils.d("上传阿里云失败" + errorMessage);

                                }
                            }
                        }, new ALiYunProgressListener() {
                            @Override
                            public void onProgress(long c, long t) {
                                LogUtils.d("上传阿里云进度：c: " + c + "t: " + t);

                            }
                        });
                    }

                }
            }
        } catch (Exception e) {
        }

    }


    private void initParams(SerializableMap serializableMap) {

        // With no parameter map, the failure page is shown and every id stays null. getVidInfo
        // then fails its lessonId parse and sends nothing.
        if (serializableMap == null) {
            showLoadPage(4);
            return;
        }
        try {
            Map<String, String> serverInfoMap = serializableMap.getMap();
            // An empty or missing waiting_page or end_page value falls back to a fixed default
            // URL. endPage is loaded by onCompletion.
            if (!TextUtils.isEmpty(serverInfoMap.get("waiting_page"))) {
                waitPage = serverInfoMap.get("waiting_page");
            } else {
                waitPage = "https://courses.lesson-site.example/h5/app/waitPage.html";
            }

            if (!TextUtils.isEmpty(serverInfoMap.get("end_page"))) {
                endPage = serverInfoMap.get("end_page");
            } else {
                endPage = "https://courses.lesson-site.example/h5/app/rankList.html";
            }

            userId = serverInfoMap.get("uid");
            lessonId = serverInfoMap.get("lessonId");
            lessonUrl = serverInfoMap.get("slide_url");
            token = serverInfoMap.get("token");
            vid = serverInfoMap.get("vid");
            eventUrl = serverInfoMap.get("event_url");
            appId = serverInfoMap.get("app_id");

            nickName = serverInfoMap.get("nick_name");
            avatar = serverInfoMap.get("avatar");
            thirdPartyUid = serverInfoMap.get("third_party_uid");
            // Kept as a string in milliseconds and parsed only later, in postVideoDuration, where
            // a bad value falls back to the player's own duration.
            videoDuration = serverInfoMap.get("duration");
            LogUtils.d("initParams avatar= " + avatar);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void hideNavigationBar() {
        decorView = getWindow().getDecorView();
        // Hides the navigation and status bars, with sticky immersive mode. The flags are
        // reapplied after dialogs and surface creation, because those can bring the bars back.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

    }

    private void initLog() {
        // The log is keyed by appId, thirdPartyUid and lessonId, so initParams must have run. The
        // first entry records uid, lesson, device model and system version.
        logBean = new LogBean(appId, thirdPartyUid, lessonId);
        String info = "uid:" + userId + ",lessonid:" + lessonId + ",device:" +
                DeviceUtils.getSystemModel() + ",systemversion:" + DeviceUtils.getSystemVersion() +
                ",SDKversion:1.1.4";
        logBean.addContent("Basic_Information_Vod", info);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit path as the on-screen back icon.
        showExitDialog();
    }

    private void showExitDialog() {
        // A confirmation dialog is shown only while the video is prepared and not finished
        // (init_status 1). Before onPrepared, or after onCompletion, the activity exits at once.
        // Cancel re-hides the system bars that the dialog brought back.
        if (init_status == 1) {
            exitDialog = new AlertDialog.Builder(this);
            exitDialog.setMessage(R.string.exit_dialog_tips)
                    .setPositiveButton(R.string.exit_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitSetting();
                        }
                    }).setNegativeButton(R.string.exit_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    hideNavigationBar();
                }
            }).show();
        } else {
            exitSetting();
        }

    }

    private void exitSetting() {
        try {
            if (mainPlayer != null) {
                // The position is converted to whole seconds for the Leave_Classroom log entry
                // only. The resume value stored below keeps the raw milliseconds.
                currentPosition = (int) (mainPlayer.getCurrentPlaybackTime() / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logBean.addContent("Leave_Classroom", "lesson_status:" + init_status
                + ",video_position:" + currentPosition
                + ",lesson_page:" + BaseApplication.page);
        if (volume > 0) {
            mainPlayer.setVolume(volume);
        }
        // After completion, onCompletion has already fixed lessonDuration. Otherwise it is
        // measured now, for example 600000 ms since start minus 60000 ms in the background gives
        // 540000 ms.
        if (!isComplete) {
            lessonDuration = System.currentTimeMillis() - startTime - backgroundTime;
        }

        SpeechManager.getInstance().deleteDir("/cacheMusic");
        // The event log is saved and uploaded before finish, so the Leave_Classroom entry added
        // above is part of the uploaded file.
        saveAndUploadFile();
        // Stores "savedMillis!positionMillis" under the lesson id. resumePlay splits this on "!"
        // on the next visit.
        SharedPreferencesUtils.getInstance().put(lessonId, System.currentTimeMillis() + "!" + mainPlayer.getCurrentPlaybackTime());
        leaveClass();
        finish();
    }

    private void leaveClass() {

        Map<String, Object> leaveClassParams = new HashMap<>();

        leaveClassParams.put("lesson_id", Long.parseLong(lessonId));
        leaveClassParams.put("uid", Long.parseLong(userId));
        // The cast binds before the division, so lessonDuration is converted to int and then
        // divided by 1000. For example, 540000 ms is sent as 540 seconds. lessonId and userId must
        // be numeric strings for parseLong.
        leaveClassParams.put("duration", (int) lessonDuration / 1000);
        leaveClassParams.put("num_id", numId);
        OkHttpUtils.postAsync(leaveClassUrl + param,
                gson.toJson(leaveClassParams), new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        LogUtils.d("leave success = " + response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        LogUtils.d("leave failed= " + code);

                    }
                });
    }

    private void startLesson(String url) {
        startPlayer();

        // Sets isFirstShowLoading on the first start when preLoading is false.
        if (!isFirstShowLoading && !preLoading) {
            isFirstShowLoading = true;
        }
        //加载课件
        if (!TextUtils.isEmpty(url)) {
            initWebView(url);
        }


        // Reads the event file that downloadSyncFile just wrote to the cache "/async/align" path,
        // so this must run only after that download succeeds.
        stampList = gson.fromJson(JsonUtils.readJson(SDcardUtils.getCachePath("/async/") + "/align"), new TypeToken<List<StampInfo>>() {
        }.getType());
    }

    private void startPlayer() {
        // Builds an STS playback source from the vid and the stored credentials, and always starts
        // at "LD" quality. The quality buttons in onClick change it later.
        mVidSts = new AliyunVidSts();
        mVidSts.setVid(vid);
        LogUtils.d("vid= " + vid);
        mVidSts.setAcId(acess_key);
        mVidSts.setAkSceret(acess_secret);
        mVidSts.setSecurityToken(acess_token);
        mVidSts.setQuality("LD");
        mainPlayer.loadAndPlay(mVidSts);
    }


    private void initView() {
        loadingText = (TextView) findViewById(R.id.loading_text);
        quality_setting = (LinearLayout) findViewById(R.id.quality_setting);
        time = (TextView) findViewById(R.id.time);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        setting = (Button) findViewById(R.id.setting);
        high_quality = (TextView) findViewById(R.id.high_quality);
        normal_quality = (TextView) findViewById(R.id.normal_quality);
        super_quality = (TextView) findViewById(R.id.super_quality);
        setting_layout = (LinearLayout) findViewById(R.id.setting_layout);
        // All three quality labels and the setting button are handled by this activity's onClick,
        // which switches on the view id.
        high_quality.setOnClickListener(VodPlayerActivity.this);
        normal_quality.setOnClickListener(VodPlayerActivity.this);
        super_quality.setOnClickListener(this);
        setting.setOnClickListener(this);
        loadingSpeed = (TextView) findViewById(R.id.loading_speed);
        loading_page = (LinearLayout) findViewById(R.id.loading_page);
        lesson_status_image = (ImageView) findViewById(R.id.lesson_status_image);
        lesson_status_text = (TextView) findViewById(R.id.lesson_status_text);
        lesson_status_text_second = (TextView) findViewById(R.id.lesson_status_text_second);
        load_again = (Button) findViewById(R.id.load_again);
        load_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the forced-exit page (error_type 3) makes load_again close the activity. The
                // failure pages (4 and 6) retry loading or playback.
                if (error_type == 3) {
                    finish();
                } else if (error_type == 4) {
                    loading_page.setVisibility(View.GONE);
                    getVidInfo();
                } else if (error_type == 6) {
                    loading_page.setVisibility(View.GONE);
                    retryPlay();
                }
            }
        });


        playerView = (SurfaceView) findViewById(R.id.player);
        // The player gets its surface only when the surface is created, so playback before that
        // has nowhere to render. Nothing is released when the surface is destroyed.
        playerView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtils.d("surfaceCreated=  " + mainPlayer.getPlayState());
                hideNavigationBar();
                mainPlayer.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtils.d("surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtils.d("surfaceDestroyed= " + mainPlayer.getPlayState());
            }
        });
    }

    private void retryPlay() {
        // Reuses the credentials already stored by initStsInfo; they are not fetched again.
        startPlayer();
    }

    private void showLoadPage(int what) {
        loading_page.setVisibility(View.VISIBLE);
        error_type = what;
        // With no network, every request becomes the network-failure page, and error_type is reset
        // to 0, so the load_again button shown does nothing when pressed.
        if (netwokState == 0) {
            lesson_status_text.setVisibility(View.VISIBLE);
            lesson_status_text.setText(R.string.network_failed);
            lesson_status_text_second.setVisibility(View.GONE);
            load_again.setVisibility(View.VISIBLE);
            error_type = 0;
            lesson_status_image.setImageResource(R.drawable.breakdown);
            pausePlayer();
        } else {
            // Pages 3 to 6 pause the player. Pages 4 to 6 also fade out the loading animation.
            // Pages 1 and 2 only change the texts and leave playback as it is.
            switch (what) {
                //初始化播放器
                case 1:
                    lesson_status_text.setVisibility(View.GONE);
                    lesson_status_text_second.setVisibility(View.VISIBLE);
                    load_again.setVisibility(View.GONE);
                    lesson_status_image.setImageResource(R.drawable.loading);
                    break;
                //播放错误，没有网络
                case 2:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(R.string.loading_video_text);
                    load_again.setVisibility(View.GONE);
                    break;
                //强制退出
                case 3:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(R.string.force_exit);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    load_again.setText(R.string.login_again);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    break;
                //连接socket失败
                case 4:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(R.string.socket_failed);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    load_again.setText(R.string.load_again);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    hideSvga();
                    break;
                //后台提示
                case 5:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(lesson_status_content);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.GONE);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    hideSvga();
                    break;
                case 6:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(R.string.player_failed);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    load_again.setText(R.string.load_again);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    hideSvga();
                    break;
                default:
                    break;
            }
        }


    }

    private void pausePlayer() {
        try {
            // Skips the pause while the player is still Idle. Any exception is logged and
            // swallowed, so a load page can be shown at any stage of playback.
            if (mainPlayer != null && mainPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Idle) {
                mainPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void seekToServerTime(int serverTime) {
        if (mainPlayer != null) {
            mainPlayer.seekTo(serverTime);
        }
    }


    /**
     * 下载事件文件
     */
    private void downloadSyncFile(final String url) {
        try {
            // Downloads the event file from eventUrl into the cache "/async/" folder as "align".
            // The url argument is the courseware address, which is only passed on to startLesson.
            OkHttpUtils.downloadAsynFile(eventUrl, SDcardUtils.getCachePath("/async/"),
                    "align", new HttpCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            super.onSuccess(filePath);
                            startLesson(url);

                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            // A failed download shows page 4. Its retry reruns getVidInfo, which
                            // fetches credentials again and then repeats this download.
                            showLoadPage(4);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initPermission() {
        try {
            checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int writeStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            // If any of the three permissions is missing, a single request asks for all four,
            // including READ_PHONE_STATE.
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED ||
                    writeStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(this, permissions, 0x12);
            }
        } catch (RuntimeException runtimeException) {
            Toast.makeText(this, "please open this permission", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View view) {
        // This local vid is the clicked view's id and hides the video id field within this method.
        int vid = view.getId();
        LogUtils.d("player0" + mainPlayer.getCurrentPlaybackTime());
        if (vid == R.id.setting) {
            if (setting_layout.getVisibility() == View.VISIBLE) {
                setting_layout.setVisibility(View.GONE);
            } else {
                setting_layout.setVisibility(View.VISIBLE);
            }

        } else if (vid == R.id.normal_quality) {
            // Each label asks the player for its resolution code: LD for normal, SD for high, HD
            // for super. The button text changes at once, while onChangeQualitySuccess later logs
            // the switch and updates pre_quality.
            mainPlayer.changeResolution("LD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.btn_text_480p));

        } else if (vid == R.id.high_quality) {
            mainPlayer.changeResolution("SD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.high_quality));

        } else if (vid == R.id.super_quality) {
            mainPlayer.changeResolution("HD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.super_quality));

        }

    }

    private void initWebView(String url) {

        webView.loadUrl(url);

        // The chrome client only defers JavaScript alerts to the default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    public void sendToJs(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop");
        isResume = false;
        // Stops event polling while the activity is not visible. onResume posts it again once
        // eventBegun is set.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        LogUtils.d("onPause");
        // Only a playing video outside the resume dialog (isInClass) is paused here. Volume and
        // the pause time are saved so that onResume can restore them and count the gap.
        if (mainPlayer != null && mainPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Started && isInClass) {
            mainPlayer.pause();
            volume = mainPlayer.getVolume();
            background_start = System.currentTimeMillis();
            handler.removeCallbacks(runnable);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        LogUtils.d("onResume");
        isResume = true;
        hideNavigationBar();
        // background_start stays -1 until a recorded pause, and it is reset once that pause is
        // consumed. Each recorded pause adds its gap to backgroundTime, which is subtracted from
        // the lesson duration.
        if (mainPlayer != null && mainPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Paused && background_start != -1 && isInClass) {
            backgroundTime += System.currentTimeMillis() - background_start;
            background_start = -1;
            LogUtils.d("backgroundTime= " + backgroundTime);
            mainPlayer.start();
            mainPlayer.setVolume(volume);
            handler.post(runnable);

        }
        // Removing before posting keeps a single copy of the poller queued, even when the block
        // above has already posted one.
        if (eventBegun) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player and web view are released here. runnable is removed in onStop and
        // every pending callback here.
        super.onDestroy();
        SpeechManager.getInstance().leaveRoom();
        mainPlayer.stopPlay(true);
        handler.removeCallbacks(syncTimeRunnable);
        // Clears every pending task on this handler, including a scheduled speech stop and the
        // delayed end-page load.
        handler.removeCallbacksAndMessages(null);
        LogUtils.d("onDestroy");
        webView.destroy();
    }

    private void destoryWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

    }


    @Override
    public void onNetChange(int type) {
        // Type 0 means no network, as showLoadPage shows. Changes are acted on only while the
        // video is prepared and not finished.
        isNetChanged = true;
        netwokState = type;

        if (init_status == 1) {
            // Losing the network pauses playback and saves the volume. With netwokState now 0, the
            // showLoadPage(4) call shows the network-failure page.
            if (type == 0) {
                mainPlayer.pause();
                volume = mainPlayer.getVolume();
                showLoadPage(4);
            } else if (type != preNetState) {
                LogUtils.d("onNetChange= " + type);
                try {

                    Long.parseLong(userId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                LogUtils.d("status= " + mainPlayer.getPlayState());

                if (init_status == 1) {
                    if (mainPlayer != null && mainPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Started && isInClass) {
                        mainPlayer.resume();
                        hideLoadPage();
                    }
                    isFirstSeek = false;
                    mainPlayer.setVolume(volume);
                }
            }
            // preNetState is updated only inside the init_status 1 branch, so changes before
            // onPrepared are not remembered.
            preNetState = type;
        }


    }


    private void saveAndUploadFile() {

        // Saves the accumulated event log to a file, whose path is kept in filePath for the upload
        // callback.
        filePath = logBean.saveToFile();
        if (filePath != null) {

            ALiYunUtils.getInstance().startUpLoadLog(thirdPartyUid, lessonId, filePath, new ALiYunCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String errorMessage) {
                    // The stored "upload_succ" flag records the result of the upload. The local
                    // file is deleted only on success, so on failure it stays on disk.
                    if (isSuccess && !TextUtils.isEmpty(errorMessage)) {
                        LogUtils.d("upload success");
                        SharedPreferencesUtils.getInstance().put("upload_succ", true);
                        new File(filePath).delete();
                    } else {
                        LogUtils.d("上传阿里云失败" + errorMessage);
                        SharedPreferencesUtils.getInstance().put("upload_succ", false);
                    }
                }
            }, new ALiYunProgressListener() {
                @Override
                public void onProgress(long c, long t) {
                    LogUtils.d("上传阿里云进度：c: " + c + "t: " + t);
                }
            });
        }
    }

    public void updateSocketInfo(String type, String data) {

        // Answers the request held in jsHandler. The "group rank" case returns an object holding
        // self_uid and the row wrapped as a one-item array string. The vote and person cases
        // return the "data" field of the payload. "top three" calls the page directly instead of
        // completing the handler.
        switch (type) {

            case "group rank":
                Map<String, Object> rankDataMap = new HashMap<>();
                List<String> values = new ArrayList<>();
                values.add(data);
                rankDataMap.put("self_uid", userId);
                rankDataMap.put("data", "[" + data + "]");
                LogUtils.d("map= " + gson.toJson(rankDataMap));
                jsHandler.complete(gson.toJson(rankDataMap));
                break;
            case "get vote data":
                String voteId = JsonUtils.getString(data, "data");
                LogUtils.d("get_vote_2" + voteId);
                jsHandler.complete(voteId);
                break;
            case "put vote data":
                String voteId2 = JsonUtils.getString(data, "data");
                LogUtils.d("put_vote_2" + voteId2);
                jsHandler.complete(voteId2);
                break;
            case "group persons":
                String peopleNum = JsonUtils.getString(data, "data");
                LogUtils.d(peopleNum);
                jsHandler.complete(peopleNum);
                break;
            case "top three":
                String threeData = JsonUtils.getString(data, "data");
                LogUtils.d("top three " + threeData);
                callJsMethod("showTopThree", new Object[]{threeData}, null);
                break;
            case "online num":
                Map<String, String> map = gson.fromJson(data, HashMap.class);
                break;
        }


    }

    private void callJsMethod(String innerMethodName, Object[] argsDic, final JsReturnValue jsReturnValue) {
        // Calls are silently dropped until courseLoad has set lessonLoaded. The return callback is
        // optional and receives whatever the page handler returns.
        if (lessonLoaded) {
            webView.callHandler(innerMethodName, argsDic, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                    if (jsReturnValue != null) {
                        jsReturnValue.returnValue(retValue);
                    }
                }
            });
        }
    }

    private void callJsMethodBeforClass(String innerMethodName, Object[] argsDic, final JsReturnValue jsReturnValue) {
        webView.callHandler(innerMethodName, argsDic, new OnReturnValue<Object>() {
            @Override
            public void onValue(Object retValue) {
                if (jsReturnValue != null) {
                    jsReturnValue.returnValue(retValue);
                }
            }
        });
    }


    public void setTotalStar() {
        LogUtils.d("setTotalStar = " + totalStar);
        callJsMethod("setTotalStar", new Object[]{totalStar}, null);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private StampInfo getRightStamp(List<StampInfo> infoList, float seekTime) {

        if (infoList == null || infoList.size() <= 0) {
            return null;
        }
        // Returns the first event, in list order, whose time lies strictly between 0 and 0.3 s
        // before the position. For example, at 12.35 s an event at "12.2" (0.15 s behind) matches.
        // An event at "12.35" does not match until a later tick, for example at 12.45 s.
        for (StampInfo data : infoList) {
            if (data != null) {
                double deltaTime = seekTime - Float.parseFloat(data.getEventTime());

                if (deltaTime > 0 && deltaTime < 0.3) {
                    return data;
                }
            }

        }
        return null;
    }

    //移除已播放过的事件，并跳到最后一个已过的翻页事件
    private void removePastTime(float deltaStamp) {

        if (stampList != null && stampList.size() > 0) {
            Iterator<StampInfo> iterator = stampList.iterator();
            while (iterator.hasNext()) {
                StampInfo stampInfo = iterator.next();
                try {
                    // Every event at or before the position is removed. Among them, the last
                    // gotoDocPage becomes exitEvent. The loop ends at the first later event. An
                    // event whose time does not parse is logged and kept, and the scan moves on to
                    // the next one.
                    if (Float.parseFloat(stampInfo.getEventTime()) <= deltaStamp) {
                        if (stampInfo.getEventType().equals("gotoDocPage")) {
                            exitEvent = stampInfo;
                            exitEvent.setEventTime(String.valueOf(deltaStamp + 0.2));
                        }
                        iterator.remove();
                    } else {
                        break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }


            if (exitEvent != null) {

                int tid = exitEvent.getTid();
                // The page never moves back past an event already consumed by the poller. For
                // example, if exitEvent has tid 3 and lastTid is 5, the page jumps to 5.
                if (tid < lastTid) {
                    tid = lastTid;
                }
                BaseApplication.page = tid;
                callJsMethod("jumpQuestion", new Object[]{tid}, null);
                LogUtils.d("removePastTime= " + tid + "  seek_time= " + deltaStamp);
            }

        }

    }

    public void getRank(CompletionHandler handler) {
        // Keeps the page's completion handler so a later updateSocketInfo call can answer it.
        jsHandler = handler;
        Map<String, Object> getRankMap = new HashMap<>();
        getRankMap.put("lesson_id", lessonId);
        getRankMap.put("group", BaseApplication.group);

    }

    public void setEventBegin() {
        if (!preLoading) {
            // Before polling starts, events already passed are discarded and the page jumps to the
            // latest passed page. Without this, events behind the current position would still be
            // in the list.
            removePastTime(mainPlayer.getCurrentPlaybackTime() / 1000L);
        }
        eventBegun = true;
        // eventBegun lets onResume restart the poller later. Each call to this method posts
        // another copy of the runnable.
        handler.post(runnable);

    }

    public void hideLoadPage() {

        loading_page.setVisibility(View.GONE);
        // Hiding a load page always resumes the player, including after a seek or a network
        // return.
        mainPlayer.resume();

    }


    public void showRevolutionSetting(boolean isShow) {

        if (isShow) {
            setting.setVisibility(View.VISIBLE);
        } else {
            setting.setVisibility(View.GONE);
        }

    }

    public void getRankData(CompletionHandler completionHandler) {
        // Builds this user's own rank row from the running totalScore, avatar, nickname and the
        // count of positive scores, then answers the stored handler through the "group rank" case.
        jsHandler = completionHandler;
        Map<String, Object> getDataMap = new HashMap<>();
        getDataMap.put("uid", userId);
        getDataMap.put("score", totalScore);
        getDataMap.put("avatar", avatar);
        getDataMap.put("name", nickName);
        getDataMap.put("top", inRandk);
        updateSocketInfo("group rank", gson.toJson(getDataMap));
    }


    public void onError(int what, int arg1, String extra) {
        LogUtils.e("player", "onError:  " + extra);
        playerErr = what;
        LogUtils.e("player", "onError:  " + playerErr + " arg1= " + arg1);
        // Every error code except 4008 stops playback and shows the player-failure page, whose
        // retry calls startPlayer. Code 4008 is only logged.
        if (playerErr != 4008) {

            mainPlayer.stopPlay(true);
            showLoadPage(6);
            logBean.addContent("VideoPlayer_Connect_Error", extra);

        }
    }

    public void onStopped() {

    }

    public void onFirstFrameStart() {
        LogUtils.d("onFirstFrameStart = " + mainPlayer.getCurrentPlaybackTime());
        // The first frame hides the loading animation, and then resumePlay decides whether to
        // offer the saved position.
        hideSvga();
        resumePlay();
    }

    private void resumePlay() {
        // "new_play" is the default meaning nothing was stored. Otherwise the value is
        // "savedMillis!positionMillis", written by exitSetting.
        String repeatTimeStr = SharedPreferencesUtils.getInstance().getString(lessonId, "new_play");

        if (!"new_play".equals(repeatTimeStr)) {
            try {
                String pre_time_str = repeatTimeStr.split("!")[0];
                String pre_video_str = repeatTimeStr.split("!")[1];
                long pre_play_time = Long.parseLong(pre_time_str);
                long video_position = Long.parseLong(pre_video_str);
                // Positions of one second or less keep playing from the start. For larger ones
                // playback pauses. If more than 24 hours (86400000 ms) have passed since saving,
                // it resumes without asking; otherwise the dialog offers the saved position.
                if (video_position > 1000) {
                    mainPlayer.pause();
                    long currentTime = System.currentTimeMillis();
                    if (currentTime > pre_play_time + 24 * 60 * 60 * 1000) {
                        mainPlayer.resume();
                        return;
                    }
                    showPlayDialog(video_position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mainPlayer.resume();
            }


        }
    }

    private void showPlayDialog(final long playPosition) {
        // isInClass is false while the dialog is up, so onPause, onResume and onNetChange do not
        // touch the player. The dialog cannot be cancelled, so one of its buttons must be chosen.
        isInClass = false;
        exitDialog = new AlertDialog.Builder(this);

        String dialogMessage = "您上次观看至" + switchTime(playPosition) + ",是否继续观看？";
        exitDialog.setCancelable(false);
        exitDialog.setMessage(dialogMessage)
                .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continuing seeks to the saved position, and onSeekComplete then hides
                        // the load page and resumes. Restarting resumes from where playback was
                        // paused.
                        mainPlayer.seekTo((int) playPosition);
                        isInClass = true;
                    }
                }).setNegativeButton("重新开始", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                isInClass = true;
                dialog.cancel();
                hideNavigationBar();
                mainPlayer.resume();

            }
        }).show();
    }

    private String switchTime(long pre_play_time) {
        String timePosition;
        // Formats milliseconds as minutes and seconds. For example, 65000 gives 1 minute and 5
        // seconds, and 45000 gives only the seconds part, 45.
        if (pre_play_time / (1000 * 60) == 0) {
            timePosition = (int) (pre_play_time % (1000 * 60)) / 1000 + "秒";
        } else {
            timePosition = (int) pre_play_time / (1000 * 60) + "分" + (int) (pre_play_time % (1000 * 60)) / 1000 + "秒";
        }
        return timePosition;
    }

    public void onPrepared() {
        LogUtils.d("onPrepared= " + mainPlayer.getCurrentPlaybackTime());
        logBean.addContent("Video_Load", "vid:" + vid);

        // The volume is saved before starting, so later pauses and network losses can restore it.
        // init_status 1 enables the exit dialog and the handling in onNetChange.
        volume = mainPlayer.getVolume();
        mainPlayer.start();
        logBean.addContent("Video_Player_Time", "time:" + System.currentTimeMillis());
        init_status = 1;
        pre_quality = Constant.getQualityTag(mainPlayer.getQuality());
        setting.setText(pre_quality);

        // The player duration is read 100 ms after start, then converted to whole seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postVideoDuration((int) mainPlayer.getDuration() / 1000);
            }
        }, 100);


    }

    private void postVideoDuration(int duration) {
        try {
            LogUtils.d("video duration = " + duration);
            long realDuration = 0;
            try {
                // Sends the larger of the player's duration and the intent duration. For example,
                // 598 s from the player and "600000" ms from the intent gives 600. A missing or
                // non-numeric value leaves realDuration at 0, so the player's value is sent.
                realDuration = Long.parseLong(videoDuration) / 1000;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (duration < realDuration) {
                duration = (int) realDuration;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("num_id", numId);
            map.put("video_duration", duration);
            OkHttpUtils.postAsync(durationUrl + param,
                    gson.toJson(map), new HttpCallback() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);

                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);

                        }
                    });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    private void pageShowTime() {
    }

    public void onCompletion() {

        // Completion fixes lessonDuration and sets init_status to 2. After that, exit skips the
        // dialog and onNetChange ignores changes.
        isComplete = true;

        mainPlayer.stopPlay(true);
        // The end page replaces the courseware in the web view two seconds after the video stops.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(endPage);
            }
        }, 2000);
        lessonDuration = System.currentTimeMillis() - startTime - backgroundTime;
        init_status = 2;
        setting_layout.setVisibility(View.GONE);
        setting.setVisibility(View.GONE);
        loading_page.setVisibility(View.GONE);

    }

    public void onSeekComplete() {
        LogUtils.d("seek= " + mainPlayer.getCurrentPlaybackTime());
        // A finished seek hides the load page, which resumes playback, and restores the saved
        // volume.
        hideLoadPage();
        mainPlayer.setVolume(volume);

        isFirstSeek = true;
        LogUtils.d("onSeekComplete");
    }


    public void onChangeQualitySuccess(String info) {
        // Logs the network speed with the quality before and after the switch. pre_quality then
        // takes the new value, so the next switch logs it as the previous one.
        logBean.addContent("Change_Clarity", "CurrentNetworkSpeed:" + netSpeed + ",CurrentClarity:" + pre_quality +
                ",SwitchToClarity:" + info);
        LogUtils.d("player1" + mainPlayer.getCurrentPlaybackTime());

        Toast toast = Toast.makeText(BaseApplication.getApplication(), "已为您切换至 " + Constant.getQualityTag(info), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.show();
        pre_quality = info;
    }

    public void onChangeQualityFail(int code, String message) {

    }

    public void onBufferingUpdate(int info) {
        LogUtils.d("onBufferingUpdate= " + info);
    }


    public void getVoteData(CompletionHandler completionHandler) {
        jsHandler = completionHandler;
    }

    public void putVoteData(CompletionHandler completionHandler) {
        jsHandler = completionHandler;

    }


    public void courseLoad(String data) {

        LogUtils.d("courseLoad= " + data + "   status= " + JsonUtils.getIntValue(data, "status"));
        if (JsonUtils.getIntValue(data, "status") == 1) {
            lessonLoaded = true;
        }
        logBean.addContent("Loading_Url", "type:" +
                "courseware" + ",url:" + lessonUrl +
                ",result:" + JsonUtils.getIntValue(data, "status"));
    }

    public void setUploadInfo(int qnum, int star) {
        logSubmitInfo = "qnum:" + qnum + ",star:" + star;

    }


    public void onInfo(int what) {
        LogUtils.d("onInfo= " + what);
        LogUtils.d("onInfo  pre_quality= " + pre_quality);
        // Code 101 starts buffering bookkeeping: start time, received-bytes baseline,
        // once-a-second speed sampling and the loading text.
        if (what == 101) {
            bufferStartTime = System.currentTimeMillis();
            startNetworkRxBytes = NetworkUtils.getNetworkRxBytes();
            handler.post(speedRunnable);
            loadingText.setVisibility(View.VISIBLE);
        } else if (what == 102) {
            bufferEndTime = System.currentTimeMillis();
            getQualityType(pre_quality);
            loadingText.setText(R.string.loading_blocked_text);
            loadingText.setVisibility(View.GONE);
            loadingSpeed.setText(netSpeed + "KB/S");
            // Buffering is logged only when it lasted at least one whole second after integer
            // division. For example, 800 ms gives 0 and is not logged, while 1500 ms gives 1 and
            // is logged as 1.5.
            long elapsedTime = (bufferEndTime - bufferStartTime) / 1000;
            if (elapsedTime != 0) {
                logBean.addContent("Video_Carton" + "|SDKIP:" + ip, "," + "CurrentNetworkSpeed:" + netSpeed + ",CurrentClarity:" + quality
                        + ",NetWorkType:" + OkHttpUtils.getNetworkState() + ",VideoCardDuration:" + (bufferEndTime - bufferStartTime) / (float) 1000);
            }

            // Stops speed sampling and resets its second counter, so the next buffering period
            // measures from zero.
            handler.removeCallbacks(speedRunnable);
            speedTime = 0;
        } else if (what == 105) {
            // For code 105, the hint text depends on the current quality, with LD using the
            // low-quality text, and shows the last measured speed as a whole number.
            if (mainPlayer.getQuality().equals("LD")) {
                loadingText.setText(Html.fromHtml(String.format(getResources().getString(R.string.loading_low_text), (int) netSpeed)));

            } else {
                loadingText.setText(Html.fromHtml(String.format(getResources().getString(R.string.loading_high_text), (int) netSpeed)));
            }
        }
    }

    private void getQualityType(String info) {
        // Maps the current label to the numeric quality used in the buffering log: 1 for the 480p
        // label and 2 for high. Any other label leaves the previous value.
        if (getResources().getString(R.string.btn_text_480p).equals(pre_quality)) {
            quality = 1;
        } else if (getResources().getString(R.string.high_quality).equals(pre_quality)) {
            quality = 2;
        }
    }

    public void postScore(Map<String, Object> socketParams, int score) {
        LogUtils.d("postScore = " + score);
        // A positive score shows this user alone in the page's top-three view and counts toward
        // inRandk. A zero or negative score calls showTopThree with no arguments.
        if (score > 0) {
            Map<String, Object> rankMap = new HashMap<>();
            rankMap.put("uid", userId);
            rankMap.put("rank", "1");
            rankMap.put("avatar", avatar);
            callJsMethod("showTopThree", new Object[]{"[" + gson.toJson(rankMap) + "]"}, null);
            LogUtils.d("postScore = " + gson.toJson(rankMap));
            inRandk += 1;
        } else {
            callJsMethod("showTopThree", new Object[]{}, null);
        }
        // totalScore accumulates every posted score for getRankData. num_id is added to the
        // caller's map before it is posted to the score endpoint.
        totalScore += score;
        socketParams.put("num_id", numId);
        OkHttpUtils.postAsync(submitScoreUrl + param,
                gson.toJson(socketParams), new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        LogUtils.d("score success = " + response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        LogUtils.d("score failed= " + code);

                    }
                });
    }

    @Override
    public void onResult(int totalScore, String filePath, String logPath) {

        // Called by the speech evaluator with the score, the recorded audio path and the
        // evaluation log text.
        dealSpeechResult(totalScore, filePath, logPath);

    }

    @Override
    public void onVolumeChanged(int volume) {

        // Forwards each volume reading to the page, tagged with the tid of the current test.
        callJsMethod("getVolume", new Object[]{start_tid, volume}, null);
    }

    @Override
    public void onError(int Code, String msg) {

    }


    private void dealSpeechResult(int totalScore, String filePath, String logFilePath) {

        try {

            // Both uploads only start asynchronous work. The page is told about the score at once
            // with stopRecord, as JSON with code 1, score and tid, without waiting for them.
            uploadAudio(start_tid, filePath);

            uploadAudioLog(start_tid, logFilePath);
            LogUtils.d("score= " + totalScore);
            Map<String, Object> score = new HashMap<>();
            score.put("code", 1);
            score.put("score", totalScore);
            score.put("tid", start_tid);
            callJsMethod("stopRecord", new Object[]{gson.toJson(score)}, null);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void uploadAudio(int start_tid, String audioPath) {
        File audioFile = new File(audioPath);

        if (audioFile.exists()) {
            LogUtils.d("音频转码上传服务器");
            // The upload name is "tid_numId", for example tid 7 with numId 42 gives "7_42". A
            // missing audio file is skipped without a log entry. Each result is added to the event
            // log with result 1 or 0.
            UploadAudioUtils.getInstance().uploadAudio(audioPath, start_tid + "_" + numId, lessonId, userId, new ALiYunCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String errorMessage) {
                    if (isSuccess) {
                        logBean.addContent("SpeechAudio_Upload", "qnum:" + start_tid + "_" + numId +
                                ",upload_info:" + errorMessage + ",result:" + 1);
                    } else {
                        logBean.addContent("SpeechAudio_Upload", "qnum:" + start_tid + "_" + numId +
                                ",upload_info:" + errorMessage + ",result:" + 0);
                    }

                }
            });
        }
    }

    private void uploadAudioLog(int start_tid, String logContent) {

        // Writes the evaluation log text to a file named from BaseApplication's third-party uid
        // and lesson id, then uploads it under the same "tid_numId" name as the audio.
        String speechLogPath = LogUtils.saveLogFile2SDcard(logContent, BaseApplication.thirdPartyUid + "_" + BaseApplication.lessonId, false);
        File logFile = new File(speechLogPath);

        if (logFile.exists()) {
            LogUtils.d("音频转码上传服务器");
            ALiYunUtils.getInstance().startUpLoadAudioLog(speechLogPath, start_tid + "_" + numId, lessonId, userId, new ALiYunCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String errorMessage) {
                    if (isSuccess) {
                        logBean.addContent("SpeechAudioResult_Upload", "qnum:" + start_tid + "_" + numId +
                                ",result:" + 1);
                    } else {
                        logBean.addContent("SpeechAudioResult_Upload", "qnum:" + start_tid + "_" + numId +
                                ",result:" + 0);
                    }

                }
            }, new ALiYunProgressListener() {
                @Override
                public void onProgress(long c, long t) {
                    LogUtils.d("上传阿里云进度：c: " + c + "t: " + t);
                }
            });
        }
    }

}
