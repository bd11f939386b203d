/*
 * Runs the lesson classroom screen, combining a VOD video player, a DSBridge web view for
 * courseware pages and a socket.io connection for lesson status, server time, rankings and votes.
 * onCreate reads launch parameters and opens the socket. The socket "login" reply supplies player
 * credentials and a lesson status that decides between preloading a wait page, seeking into a
 * running lesson or showing the end page. Server time from "get time" replies becomes a seek
 * target so the video follows the schedule. A 100 ms polling runnable fires timed events from a
 * downloaded alignment file into the page. Player, speech, JavaScript and lifecycle callbacks
 * share the activity's status flags, and a LogBean gathers events that are saved and uploaded on
 * exit.
 */
package com.garrora.abctimesdk.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.garrora.abctimesdk.R;
import com.garrora.abctimesdk.SpeechEvaluation.SpeechManager;
import com.garrora.abctimesdk.SpeechEvaluation.WCREvaluatorListener;
import com.garrora.abctimesdk.application.BaseApplication;
import com.garrora.abctimesdk.bean.LogBean;
import com.garrora.abctimesdk.bean.SerializableMap;
import com.garrora.abctimesdk.bean.SocketInfo;
import com.garrora.abctimesdk.bean.SocketUrl;
import com.garrora.abctimesdk.bean.StampInfo;
import com.garrora.abctimesdk.bean.TitleInfo;
import com.garrora.abctimesdk.http.HttpCallback;
import com.garrora.abctimesdk.http.OkHttpUtils;
import com.garrora.abctimesdk.impl.ALiYunCompleteListener;
import com.garrora.abctimesdk.impl.ALiYunProgressListener;
import com.garrora.abctimesdk.impl.ResponseData;
import com.garrora.abctimesdk.js.JsEchoApi;
import com.garrora.abctimesdk.player.VideoPlayer;
import com.garrora.abctimesdk.utils.ALiYunUtils;
import com.garrora.abctimesdk.utils.AsyncRunUtils;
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

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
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
 * The activity is its own click listener for the setting and quality buttons. It is also the
 * speech-evaluation listener, so a scored recording arrives in onResult and goes on to the page
 * through dealSpeechResult.
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener, WCREvaluatorListener {
    private DWebView webView;
    private String vid;
    private String url = "https://media.example/sample/Tree1.mp4";
    private SurfaceView playerView;
    private Gson gson = new Gson();
    /**
     * Created on the thread that builds the activity, so every runnable posted here runs there. It
     * drives the 100 ms event poll, the one-second speed meter, the two-minute time sync, the
     * delayed top-three request and the one-minute background disconnect.
     */
    private Handler handler = new Handler();
    /**
     * Question number of the answer window that is currently open. It is -1 until the first
     * "start.test" event fires, and "stop.test" events are ignored while it stays -1; it also tags
     * upload logs and the volume and score messages sent to the page.
     */
    private int start_tid = -1;
    private int stop_tid;
    /**
     * Posted delayTime seconds after a "stop.test" event, so the ranking for the question just
     * closed is requested only after that pause.
     */
    private Runnable topThreeRunnable = new Runnable() {
        @Override
        public void run() {
            getTopThree();
        }
    };
    private SVGAImageView loading_svg;

    /**
     * Set when the background timer has dropped the socket. After that, onResume shows the
     * socket-failure page, and the Load Again button no longer calls reconnect.
     */
    private boolean disconnectSocket;

    /**
     * Each tick adds one to speedTime and recomputes netSpeed from the bytes received since
     * buffering began (startNetworkRxBytes) over the elapsed seconds. It reposts itself every
     * second until onInfo sees buffering end or onDestroy removes it.
     */
    private Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
            speedTime++;
            //每隔一秒获取下载的字节数
            netSpeed = NetworkUtils.getInstance().getNetSpeed((NetworkUtils.getNetworkRxBytes() - startNetworkRxBytes), speedTime);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Default number of seconds before a reading recording is stopped. It is replaced by the
     * timeout the page returns from enableAnswer when that value parses as an integer.
     */
    private int timeout = 9;
    /**
     * Seconds to wait between a "stop.test" event and the top-three request. The login reply's
     * "topthree_time" overwrites it.
     */
    private int delayTime = 2;
    private long bufferStartTime;
    private long bufferEndTime;
    private int speedTime;
    private long startNetworkRxBytes;
    /**
     * Highest number of quality choices to offer, read from the login reply. It falls back to 2
     * when either of the two login numbers fails to parse, and a value of 1 hides the setting
     * button entirely.
     */
    private int resolution;
    private String appId;
    private String lessonId;
    private String mobileId;
    /**
     * Question number of the last timed event that fired. removePastTime uses it as a floor, so a
     * catch-up jump never goes back to an earlier page.
     */
    private int lastTid;
    /**
     * True while the lesson has not started and the video has been preloaded behind the wait page.
     * The first rendered frame clears it and asks for server time, and while it is set
     * setEventBegin does not discard past events.
     */
    private boolean preLoading;
    /**
     * Timed events parsed from the cached "align" file. The poll and removePastTime remove entries
     * as they fire or are skipped, so the list only shrinks.
     */
    private List<StampInfo> stampList;
    private String userId;
    private String avatar;
    private LinearLayout quality_setting;
    private TextView debug_info;
    private Map<String, String> debugInfoMap;
    private Button setting;
    private String nickName;
    private String error_content;
    private SocketUrl socketIp;
    private String lessonUrl;
    public TextView time;
    private int currentPosition;
    private boolean isPcdn;
    private String sync_url;
    private String filePath;
    private ImageView back;
    private TextView loadingText;
    /**
     * Lesson status taken from the login reply, a cached per-lesson value or a "lesson status"
     * event. On login, 0 loads the wait page with a preloaded video, 1 seeks into the running
     * video, 2 shows the end page and 4 shows a message page and drops the socket.
     */
    private int init_status;
    private RelativeLayout back_layout;
    private LinearLayout loading_page;
    private Button feedback;
    private Button load_again;
    private LinearLayout loading_view;
    private String backupSocketFileUrl;
    private TextView high_quality;
    private TextView normal_quality;
    private TextView super_quality;

    private String endPage;

    private int checkSelfPermission;

    private String lesson_status_content;
    /**
     * Set only by courseLoad when the courseware page reports status 1. Until then, callJsMethod
     * drops every call it receives.
     */
    private boolean lessonLoaded = false;
    private boolean isSettingShow = false;
    private boolean flag_start = false;
    private boolean flag_end = false;
    private boolean flag_wait = false;
    private String pre_quality;
    /**
     * When set, the next "get time" reply seeks the video and, unless the network has changed,
     * downloads the alignment file again, which reloads the player.
     */
    private boolean retryPlay;

    private AliyunVidSts mVidSts;
    private VideoPlayer mainPlayer;
    private String waitPage;

    private String eventUrl;
    private LogBean logBean;
    private String token;
    private String acess_token;
    private String acess_key;
    private String acess_secret;
    private String thirdPartyUid;

    private View decorView;
    /**
     * Last "gotoDocPage" event skipped by removePastTime. It is kept between calls, so a later
     * catch-up with no newer page event jumps using this same event again.
     */
    private StampInfo exitEvent;

    private double netSpeed;
    private boolean isComplete;
    /**
     * While false, the next seek completion finishes loading: it loads the courseware if needed,
     * hides the loading page and the animation, and shows the quality setting. onSeekComplete then
     * sets it back to true.
     */
    private boolean isFirstSeek;
    /**
     * -1 until the first network callback arrives. A value of 0 makes showLoadPage show the
     * network-failure page whatever type was asked for, and it stops the login reply from acting
     * on the lesson status.
     */
    private int netwokState = -1;
    private TextView loadingSpeed;
    private boolean isLessonStart;
    private boolean isFirstShowLoading;
    private boolean isNetChanged;
    private TextView lesson_status_text;
    private ImageView lesson_status_image;
    private TextView lesson_status_text_second;
    private AlertDialog.Builder exitDialog;
    private LinearLayout setting_layout;
    /**
     * A single slot for the page's pending request. The group persons, group rank and vote replies
     * complete whichever handler was stored last, so a second request before a reply replaces the
     * first one.
     */
    private CompletionHandler jsHandler;
    private Socket socket;
    /**
     * Type of the error page on screen. Load Again acts on 3 and 4, and Feedback acts on 4 and 6;
     * the no-network page stores 0, so neither button does anything there.
     */
    private int error_type;
    /**
     * Quality code written to the stall log: 1 for the 480p label and 2 for the high-quality
     * label.
     */
    private int quality = 1;
    private int preNetState;
    /**
     * Limits the feedback fallback to one retry against the backup logging address.
     */
    private boolean retryHttp;
    /**
     * Time of the latest connection attempt. A "forced offline" message that arrives within one
     * second of it is ignored.
     */
    private long socketConnectTime;
    private boolean firstConnect = true;
    /**
     * Posted one minute after onPause. If the activity is still in the background when it runs,
     * the socket is dropped and the drop is remembered for onResume.
     */
    private Runnable disconnectRunnable = new Runnable() {
        @Override
        public void run() {
            disconnectedSocketIo();
            disconnectSocket = true;
            LogUtils.d("disconnectRunnable");
        }
    };
    /**
     * Set when the backup address file downloads. Feedback reports it as "oss_success" or
     * "oss_fail".
     */
    private boolean downloadSocketFileSuccess;
    private String socketUrl;
    private String feedbcakUrl;
    /**
     * Set once reconnect has switched to a backup address. A later login then submits feedback,
     * and a failed feedback is classified as "all_fail".
     */
    private boolean ipConnect;
    private String ip;
    /**
     * Wall-clock start of the current counted stretch of class time, reset on each resume while
     * the lesson runs. While it is still -1, postDuration reports 0.
     */
    private long startLessonTime = -1;
    private boolean exitClassRoom;
    /**
     * Last error code from the player. Code 4008 is handled apart: it neither stops playback nor
     * shows the failure page, and retryPlay only hides the page for it.
     */
    private int playerErr;

    private boolean prepared;
    /**
     * Player volume saved when the activity pauses or the network drops, and set back on the
     * player on exit when it is above 0.
     */
    private int volume;
    /**
     * Set when the player is prepared during a running lesson, so the first end of buffering after
     * that hides the loading animation.
     */
    private boolean isPrepared;
    private boolean isResume;
    private int type_quality = 1;
    /**
     * Set by the two-minute timer, so the next "get time" reply only logs the drift between server
     * time and video time instead of seeking.
     */
    private boolean syncServer;

    /**
     * Any exception is swallowed, including the one thrown when no socket was ever created because
     * the launch parameters were missing. "get time" requests pass null data.
     */
    public void emitSocket(String event, String data) {
        try {
            getSocket().emit(event, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding; for example "a b"
     * becomes "a+b". UTF-8 is always available, so the raw-value fallback is not reached in
     * practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }


    /**
     * Returns the first stamp whose event time lies strictly between 0 and 0.3 seconds before the
     * playback time. For example, at 12.4 s a stamp at 12.2 (0.2 behind) fires, while one at 12.0
     * (0.4 behind) does not. With a 100 ms poll a stamp gets about three chances to match, and an
     * event time that does not parse throws out to the poll's catch.
     */
    private StampInfo getRightStamp(List<StampInfo> stampInfo, float timeStamp) {
        StampInfo stamp;
        if (stampInfo != null && stampInfo.size() > 0) {
            for (StampInfo info : stampInfo) {
                stamp = info;
                if (stamp != null && timeStamp - Float.parseFloat(stamp.getEventTime()) > 0 && timeStamp - Float.parseFloat(stamp.getEventTime()) < 0.3) {
                    return stamp;
                }
            }
        }


        return null;
    }


    /**
     * Starts both uploads, which run on their own, and then sends {code:1, score, tid} to the
     * page's "stopRecord" handler. The page receives the score at once, without waiting for either
     * upload.
     */
    private void dealSpeechResult(int score, String audioPath, String logPath) {
        try {
            uploadAudio(start_tid, audioPath);
            uploadAudioLog(start_tid, logPath);
            LogUtils.d("score= " + score);
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("code", 1);
            resultMap.put("score", score);
            resultMap.put("tid", start_tid);
            callJsMethod("stopRecord", new Object[]{gson.toJson(resultMap)}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The log entries use the start_tid parameter captured when the call was made, so they keep
     * the question number even if the field changes before the upload finishes. Nothing happens
     * when the audio file is missing.
     */
    private void uploadAudio(int start_tid, String log) {
        File file = new File(log);
        if (file.exists()) {
            LogUtils.d("音频转码上传服务器");
            UploadAudioUtils.getInstance().uploadAudio(log, String.valueOf(this.start_tid), lessonId, userId, new ALiYunCompleteListener() {
                @Override
                public void onComplete(boolean success, String bucketName) {
                    if (success) {
                        logBean.addContent("SpeechAudio_Upload", "qnum:" + start_tid + ",upload_info:" + bucketName + ",result:1");
                    } else {
                        logBean.addContent("SpeechAudio_Upload", "qnum:" + start_tid + ",upload_info:" + bucketName + ",result:0");

                    }
                }
            });
        }
    }

    /**
     * The log text is first written to a file named from the third-party uid and lesson id, and
     * the upload is attempted only if that file exists.
     */
    private void uploadAudioLog(int start_tid, String log) {
        String path = LogUtils.saveLogFile2SDcard(log, BaseApplication.thirdPartyUid + "_" + BaseApplication.lessonId, false);
        File file = new File(path);
        if (file.exists()) {
            LogUtils.d("音频转码上传服务器");
            ALiYunUtils.getInstance().startUpLoadAudioLog(path, String.valueOf(this.start_tid), lessonId, userId,
                    new ALiYunCompleteListener() {
                        @Override
                        public void onComplete(boolean success, String bucketName) {
                            if (success) {
                                logBean.addContent("SpeechAudioResult_Upload", "qnum:" + start_tid + ",result:1");

                            } else {
                                logBean.addContent("SpeechAudioResult_Upload", "qnum:" + start_tid + ",result:0");

                            }
                        }
                    },
                    new ALiYunProgressListener() {

                        @Override
                        public void onProgress(long c, long t) {
                            LogUtils.d("上传阿里云进度：c: " + c + "t: " + t);
                        }
                    });
        }
    }

    /**
     * Calls the page only once the courseware has reported itself loaded; before that, the call is
     * dropped without notice. The return-value callback is optional.
     */
    private void callJsMethod(String method, Object[] data, JsReturnValue jsReturnValue) {
        if (lessonLoaded) {
            webView.callHandler(method, data, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                    if (jsReturnValue != null) {
                        jsReturnValue.returnValue(retValue);
                    }
                }
            });
        }
    }

    /**
     * Unlike callJsMethod, this has no lessonLoaded check, so it can reach the wait page before
     * the courseware exists, as the countdown does.
     */
    private void callJsMethodBeforClass(String method, Object[] data, JsReturnValue jsReturnValue) {
        webView.callHandler(method, data, new OnReturnValue<Object>() {
            @Override
            public void onValue(Object retValue) {
                if (jsReturnValue != null) {
                    jsReturnValue.returnValue(retValue);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initParams must run before uploadLastFile and initLog, because both
        // read lessonId and the ids. The socket is opened before initView and webView are
        // assigned, so handlers that touch those views depend on replies arriving after onCreate
        // returns.
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        setContentView(R.layout.video_layout);
        initPermission();

        initEnv(getIntent());

        // getExtras must not be null; a missing "paramMap" entry is handled inside initParams.
        initParams((SerializableMap) getIntent().getExtras().get("paramMap"));

        uploadLastFile();

        initLog();


        // Fetches the list of backup addresses used by reconnect and by the feedback retry. It
        // runs in the background and does not block start-up.
        downloadSocketFile();
        logBean.addContent("Enter_Classroom", "");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mainPlayer == null) {
            mainPlayer = new VideoPlayer(this);
        }

        // startTime is the lesson start used to turn server time into a video position. If it does
        // not parse, it stays 0 and the seek target becomes the raw server time.
        try {
            startTime = Long.parseLong(BaseApplication.start_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // firstConnect is false here only when initParams found no parameters, so no connection is
        // attempted in that case.
        if (firstConnect) {
            connectedSocketIO(Long.parseLong(userId), lessonId, new ResponseData() {
                @Override
                public void response(int code, String message) {

                }
            }, token, avatar, nickName, false);
            firstConnect = false;
        }


        initView();

        initSvg();

        // Joins the speech room and registers this activity for results before the page can start
        // any recording.
        SpeechManager.getInstance().joinRoom();

        SpeechCallbackUtil.setSpeechCallback(this);


        webView = findViewById(R.id.webView);

        // Registers JsEchoApi under the "echo" namespace, so the page's calls can reach this
        // activity.
        webView.addJavascriptObject(new JsEchoApi(this), "echo");

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (s.equals(waitPage)) {
                    webViewShow = true;
                    emitSocket("get time", null);
                }

                if(s.equals("http://static.example/egg/index.html")){
                    webView.setVisibility(View.VISIBLE);
                }

                LogUtils.d("webview" + s + "  init_status= " + init_status);
                if (init_status != 1) {
                    stopSvg();
                }
            }
        });
        // Every hook in this extension is a no-op or returns a fixed default. Only the long-click
        // popup hook returns true.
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
            public boolean preShouldOverrideUrlLoading(IX5WebViewExtension iX5WebViewExtension, String s) {
                return false;
            }

            @Override
            public boolean notifyJavaScriptOpenWindowsBlocked(String s, String[] strings, ValueCallback<Boolean> valueCallback, boolean b) {
                return false;
            }

            @Override
            public void onPromptScaleSaved() {

            }

            @Override
            public void onNativeCrashReport(int i, String s) {

            }

            @Override
            public boolean onShowLongClickPopupMenu() {
                return true;
            }

            @Override
            public void hideAddressBar() {

            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public void onUrlChange(String s, String s1) {

            }


            @Override
            public void invalidate() {

            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public void onFlingScrollBegin(int i, int i1, int i2) {

            }

            @Override
            public void onFlingScrollEnd() {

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
            public boolean onTouchEvent(MotionEvent motionEvent, View view) {
                return false;
            }

            @Override
            public void onDoubleTapStart() {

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
            public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
                return false;
            }

            @Override
            public void computeScroll(View view) {

            }

            @Override
            public void onSoftKeyBoardShow() {

            }

            @Override
            public void onSoftKeyBoardHide(int i) {

            }

            @Override
            public void onInputBoxTextChanged(IX5WebViewExtension iX5WebViewExtension, String s) {

            }

            @Override
            public void onSetButtonStatus(boolean b, boolean b1) {

            }

            @Override
            public void onSlidingTitleOffScreen(int i, int i1) {

            }

            @Override
            public void onTransitionToCommitted() {

            }

            @Override
            public boolean allowJavaScriptOpenWindowAutomatically(String s, String s1) {
                return false;
            }

            @Override
            public void handlePluginTag(String s, String s1, boolean b, String s2) {

            }

            @Override
            public void onUploadProgressStart(int i) {

            }

            @Override
            public void onUploadProgressChange(int i, int i1, String s) {

            }

            @Override
            public void onPinchToZoomStart() {

            }

            @Override
            public void onHideListBox() {

            }

            @Override
            public void onReceivedViewSource(String s) {

            }

            @Override
            public void showTranslateBubble(int i, String s, String s1, int i1) {

            }

            public void onPreloadCallback(int i, String s) {

            }

            @Override
            public void onResponseReceived(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {

            }

            @Override
            public void onMetricsSavedCountReceived(String s, boolean b, long l, String s1, int i) {

            }

            @Override
            public void onPrefetchResourceHit(boolean b) {

            }

            @Override
            public void onReportAdFilterInfo(int i, int i1, String s, boolean b) {

            }

            @Override
            public void onReportHtmlInfo(int i, String s) {

            }

            @Override
            public void didFirstVisuallyNonEmptyPaint() {

            }

            @Override
            public boolean notifyAutoAudioPlay(String s, JsResult result) {
                return false;
            }

            @Override
            public void onMissingPluginClicked(String s, String s1, String s2, int i) {

            }

            @Override
            public void onReceivedSslErrorCancel() {

            }

            @Override
            public void onHistoryItemChanged() {

            }

            @Override
            public void onPreReadFinished() {

            }

            @Override
            public void onShowListBox(String[] strings, int[] ints, int[] ints1, int i) {

            }

            @Override
            public void onShowMutilListBox(String[] strings, int[] ints, int[] ints1, int[] ints2) {

            }

            @Override
            public void documentAvailableInMainFrame() {

            }


        });
        // An ARGB value of 0 is fully transparent, so the video surface behind the web view shows
        // through.
        webView.setBackgroundColor(0); // 设置背景色
        LogUtils.d("webView= " + webView.getX5WebViewExtension());
    }

    /**
     * Switches to the first backup address from the downloaded file; if that file is missing, the
     * exception is caught and the old address is kept. connectedSocketIO returns at once if the
     * current socket is still connected.
     */
    private void reconnect() {
        try {
            socketUrl = socketIp.getSocketip().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connectedSocketIO(Long.parseLong(userId), lessonId, new ResponseData() {
            @Override
            public void response(int code, String message) {

            }
        }, token, avatar, nickName, false);
        ipConnect = true;
        hideLoadPage();
    }

    private void downloadSocketFile() {
        try {
            // Saves the file as "socket" in the cache's /async/ folder and parses it into
            // socketIp. If the download or the parse fails, socketIp stays null and the backup
            // paths fall into their catch blocks.
            OkHttpUtils.downloadAsynFile(backupSocketFileUrl, SDcardUtils.getCachePath("/async/"), "socket", new HttpCallback() {
                @Override
                public void onSuccess(String responseDate) {
                    super.onSuccess(responseDate);
                    downloadSocketFileSuccess = true;
                    try {
                        socketIp = gson.fromJson(JsonUtils.readJson(SDcardUtils.getCachePath("/async/") + "/" + "socket"), SocketUrl.class);
                        LogUtils.d("socketUrl = " + socketIp.getSocketip().get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private SVGAParser svgParser;
    private AlphaAnimation mHideAnimation;
    /**
     * Length of the loading fade-out, in milliseconds.
     */
    private long svgDuration = 500;
    private boolean startSvg;
    private long startSvgTime;

    private void initSvg() {
        loading_view = findViewById(R.id.loading_view);

        // Records when the animation appeared, so stopSvg can keep it on screen for a minimum
        // time.
        startSvgTime = System.currentTimeMillis();

        loading_svg = findViewById(R.id.loading_svg);
        loading_svg.setClearsAfterStop(true);
        svgParser = new SVGAParser(this);
        startSvg();
    }

    private void startSvg() {
        try {
            // Parsing runs asynchronously. The startSvg flag turns true only once playback of the
            // animation begins, which lets retryPlay restart an animation that has already faded.
            svgParser.parse("loading.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    LogUtils.d("svga onComplete");
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    loading_svg.setImageDrawable(drawable);
                    loading_svg.startAnimation();
                    startSvg = true;
                }

                @Override
                public void onError() {
                    LogUtils.d("svga onError");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopSvg() {
        // keep the loading animation visible for at least two seconds
        long delta = 2000 - (System.currentTimeMillis() - startSvgTime);
        if (delta < 0) {
            delta = 0;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSvga();
            }
        }, delta);
    }

    private void hideSvga() {
        // Fades loading_view from opaque to clear over svgDuration. setFillAfter keeps it at zero
        // alpha afterwards, and the end callback stops the SVGA playback and clears startSvg.
        mHideAnimation = new AlphaAnimation(1, 0);
        mHideAnimation.setDuration(svgDuration);
        mHideAnimation.setFillAfter(true);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loading_svg.stopAnimation(true);
                startSvg = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loading_view.startAnimation(mHideAnimation);

    }

    private void initEnv(Intent intent) {
        // The "Env" extra picks the test endpoints when true; when the extra is missing, the
        // production endpoints are used.
        if (intent.getBooleanExtra("Env", false)) {
            socketUrl = "https://test-socket.example";
            backupSocketFileUrl = "https://files.example/socket/test.ip";
            feedbcakUrl = "https://test-logging.example/net/logging";
        } else {
            socketUrl = "https://socket.example";
            backupSocketFileUrl = "https://files.example/socket/online.ip";
            feedbcakUrl = "https://logging.example/net/logging";
        }
    }

    /**
     * upload Last fail log
     */
    private void uploadLastFile() {
        try {
            SharedPreferencesUtils.getInstance().getBoolen("upload_succ", false);
            // Log files left over from earlier lessons are uploaded and then deleted. Names must
            // contain an underscore with the lesson id after it; a name without one throws an
            // ArrayIndexOutOfBoundsException, which the outer catch absorbs, and the scan ends.
            File f = new File(SDcardUtils.getCachePath("/com.garrora.abctimesdk/tallog/"));
            if (!f.exists()) {
                return;
            }
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file != null) {
                        final String path = file.getAbsolutePath();
                        String oldLessonId = file.getName().split("_")[1];
                        LogUtils.d("uploadLastFile,lessonId= " + oldLessonId);
                        // The current lesson's own file is skipped, since saveAndUploadFile
                        // handles it when the user leaves.
                        if (!lessonId.equals(oldLessonId)) {
                            ALiYunUtils.getInstance().startUpLoadLog(thirdPartyUid, oldLessonId, file.getAbsolutePath(), new ALiYunCompleteListener() {
                                @Override
                                public void onComplete(boolean success, String obj) {

                                    // A file is deleted only when the upload succeeds with a
                                    // non-empty result, so failed files stay and are tried again
                                    // on a later entry.
                                    if (success && !TextUtils.isEmpty(obj)) {

                                        LogUtils.d("upload success");
                                        if (!TextUtils.isEmpty(path)) {
                                            File f = new File(path);
                                            f.delete();
                                        }
                                    } else {
                                        LogUtils.d("上传阿里云失败" + obj);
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
            }
        } catch (Exception e) {

        }

    }

    private void initParams(SerializableMap param) {
        // Without parameters no socket connects, the socket-failure page is shown once onCreate
        // has found the views, and every id stays null.
        if (param == null) {
            firstConnect = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoadPage(4);
                }
            });
            return;
        }
        // Keys that are absent leave their fields null. The two page URLs fall back to built-in
        // defaults when empty.
        try {
            Map<String, String> map = param.getMap();
            if (!TextUtils.isEmpty(map.get("waiting_page"))) {
                waitPage = map.get("waiting_page");
            } else {
                waitPage = "https://courses.example/h5/app/waitPage.html";
            }
            if (!TextUtils.isEmpty(map.get("end_page"))) {
                endPage = map.get("end_page");
            } else {
                endPage = "https://courses.example/h5/app/rankList.html";
            }
            userId = map.get("uid");
            lessonId = map.get("lessonId");
            lessonUrl = map.get("slide_url");
            token = map.get("token");
            vid = map.get("vid");
            eventUrl = map.get("event_url");
            appId = map.get("app_id");
            nickName = map.get("nick_name");
            avatar = map.get("avatar");
            thirdPartyUid = map.get("third_party_uid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideNavigationBar() {
        decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars. It is applied again after
        // the exit dialog is cancelled and when the video surface is created.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void initLog() {
        logBean = new LogBean(appId, thirdPartyUid, lessonId);
        // The first log entry records the ids, the device model, the OS version and a fixed SDK
        // version string.
        String baseInfo = "uid:" + userId + ",lessonid:" + lessonId + ",device:" + DeviceUtils.getSystemModel() + ",systemversion:" + DeviceUtils.getSystemVersion() + ",SDKversion:1.1.4";
        logBean.addContent("Basic_Information", baseInfo);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // Confirmation is asked only while the lesson is running (status 1); in any other status
        // the user leaves at once.
        if (init_status == 1) {
            exitDialog = new AlertDialog.Builder(this);
            exitDialog.setMessage(R.string.exit_dialog_tips).setPositiveButton(R.string.exit_dialog_ok,
                    new DialogInterface.OnClickListener(){
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {

                            exitSetting();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton(R.string.exit_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    hideNavigationBar();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();

        } else {
            exitSetting();
        }
    }

    private void exitSetting() {
        try {
            // The playback position is logged in whole seconds.
            if (mainPlayer != null) {
                currentPosition = (int) (mainPlayer.getCurrentPlaybackTime() / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logBean.addContent("Leave_Classroom", "lesson_status:" + init_status + ",video_position:" + currentPosition + ",lesson_page:" + BaseApplication.page);
        if (volume > 0) {
            mainPlayer.setVolume(volume);
        }
        // exitClassRoom stops onPause, which runs while the activity finishes, from sending the
        // duration a second time.
        if (init_status == 1) {
            postDuration();
            exitClassRoom = true;
        }
        SpeechManager.getInstance().deleteDir("/cacheMusic");
        // The socket is disconnected after postDuration has emitted, so the final duration is sent
        // before the link is closed.
        disconnectedSocketIo();
        saveAndUploadFile();
        finish();
    }


    private void startLesson(String path) {

        // Starts the player and loads the given page when a path is set. Then it reads the
        // alignment file that downloadSyncFile has just saved into stampList.
        startPlayer();
        if (!isFirstShowLoading) {
            if (!preLoading) {
                isFirstShowLoading = true;
            }
        }
        if (!TextUtils.isEmpty(path)) {
            initWebView(path);
        }
        stampList = gson.fromJson(JsonUtils.readJson(SDcardUtils.getCachePath("/async/") + "/" + "align"), new
                TypeToken<List<StampInfo>>() {
                }.getType());
    }


    private void startPlayer() {

        // The STS credentials come from the socket login reply, so this must run after login.
        // Playback always starts at the "LD" quality.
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
        loadingText = findViewById(R.id.loading_text);
        quality_setting = findViewById(R.id.quality_setting);
        time = findViewById(R.id.time);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showExitDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setting = findViewById(R.id.setting);
        high_quality = findViewById(R.id.high_quality);
        normal_quality = findViewById(R.id.normal_quality);
        super_quality = findViewById(R.id.super_quality);
        setting_layout = findViewById(R.id.setting_layout);
        high_quality.setOnClickListener(this);
        normal_quality.setOnClickListener(this);
        super_quality.setOnClickListener(this);
        setting.setOnClickListener(this);

        loadingSpeed = findViewById(R.id.loading_speed);
        loading_page = findViewById(R.id.loading_page);
        lesson_status_image = findViewById(R.id.lesson_status_image);
        lesson_status_text = findViewById(R.id.lesson_status_text);
        lesson_status_text_second = findViewById(R.id.lesson_status_text_second);
        load_again = findViewById(R.id.load_again);
        // Type 3 (forced offline) closes the screen and type 4 (socket failure) reconnects, unless
        // the background timer already dropped the socket. Other types do nothing.
        load_again.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (error_type == 3) {
                    finish();
                } else if (error_type == 4) {
                    if (!disconnectSocket) {
                        reconnect();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        feedback = findViewById(R.id.feedback);
        // Sends a user-submitted report typed as a video failure for error page 6 or a socket
        // failure for page 4. The thank-you toast is shown for every type.
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (error_type == 6) {
                    postFeedback(feedbcakUrl, false, 1, 1);
                } else if (error_type == 4) {
                    postFeedback(feedbcakUrl, false, 0, 1);
                }
                Toast.makeText(VideoActivity.this, R.string.feedback_toast, Toast.LENGTH_LONG).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        playerView = findViewById(R.id.player);
        // The player gets the surface when it is created. Nothing is detached when the surface is
        // destroyed.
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


    private void postFeedback(String address, boolean netStatus, int type, int submit_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_uid", userId);
        map.put("device", DeviceUtils.getSystemModel());
        map.put("sdk_version", "1.1.4");
        map.put("system", DeviceUtils.getSystemVersion());
        map.put("lesson_id", lessonId);
        if (downloadSocketFileSuccess) {
            map.put("oss_ip_request", "oss_success");
        } else {
            map.put("oss_ip_request", "oss_fail");
        }
        map.put("net_type", String.valueOf(OkHttpUtils.getNetworkState()));
        // netStatus true means the backup-address login worked. Otherwise the result depends on
        // ipConnect: for example, netStatus false with ipConnect true gives "all_fail", and with
        // ipConnect false gives "dns_fail_ip_noconnect".
        if (netStatus) {
            map.put("dns_request", "dns_fail_ip_success");
        } else {
            if (ipConnect) {
                map.put("dns_request", "all_fail");
            } else {
                map.put("dns_request", "dns_fail_ip_noconnect");
            }
        }
        if (type == 0) {
            map.put("type", "socket_fail");
        } else {
            map.put("type", "video_fail");
        }
        if (submit_type == 0) {
            map.put("submit_type", "system_submit");
        } else {
            map.put("submit_type", "user_submit");
        }


        OkHttpUtils.postAsync(address, gson.toJson(map), new HttpCallback() {
            @Override
            public void onSuccess(String responseDate) {
                super.onSuccess(responseDate);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the report is re-sent once to the first backup logging address.
                // retryHttp is set only after that call is made, so if socketIp is null the
                // exception skips it and a later failure may retry again.
                super.onFailure(code, msg);
                logBean.addContent("Upload_Feedback_Error", address);
                try {
                    if (!retryHttp) {
                        postFeedback(socketIp.getLogingip().get(0), netStatus, type, submit_type);
                        retryHttp = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void retryPlay() {
        LogUtils.d("ErrCode = " + playerErr);
        // For any error other than 4008, the player is torn down and retryPlay is set. The next
        // "get time" reply then seeks and downloads the alignment file again, and that download
        // starts a fresh player through startLesson.
        if (mainPlayer != null && playerErr != 4008) {
            mainPlayer.reset();
            mainPlayer.release();
            retryPlay = true;
            emitSocket("get time", null);
            hideLoadPage();
            if (!startSvg) {
                startSvg();
            }
        } else if (mainPlayer != null && playerErr == 4008) {
            hideLoadPage();
        }

    }

    private void showLoadPage(int type) {
        // Shows the status overlay and stores the type for the two buttons. When there is no
        // network, the network-failure page replaces whatever type was asked for.
        loading_page.setVisibility(View.VISIBLE);
        error_type = type;
        // if no network

        if (netwokState == 0) {
            lesson_status_text.setVisibility(View.VISIBLE);
            lesson_status_text.setText(R.string.network_failed);
            lesson_status_text_second.setVisibility(View.GONE);
            load_again.setVisibility(View.VISIBLE);
            feedback.setVisibility(View.GONE);
            error_type = 0;
            lesson_status_image.setImageResource(R.drawable.breakdown);
            pausePlayer();
        } else {
            switch (type) {
                // 加载中
                case 1:
                    lesson_status_text.setVisibility(View.GONE);
                    lesson_status_text_second.setVisibility(View.VISIBLE);
                    load_again.setVisibility(View.GONE);
                    lesson_status_image.setImageResource(R.drawable.loading);
                    break;

                case 2:
                    lesson_status_text.setText(R.string.loading_video_text);
                    lesson_status_text.setVisibility(View.VISIBLE);
                    load_again.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    break;


                case 3:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(R.string.force_exit);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.GONE);
                    load_again.setText(R.string.login_again);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    break;


                // socket断开
                case 4:
                    lesson_status_text.setText(R.string.socket_failed);
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    load_again.setText(R.string.load_again);
                    feedback.setVisibility(View.VISIBLE);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    hideSvga();
                    break;
                // Type 5 shows the server-supplied lesson_status_content and offers no buttons, so
                // the user can only leave with back.
                case 5:
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text.setText(lesson_status_content);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    lesson_status_image.setImageResource(R.drawable.breakdown);
                    pausePlayer();
                    hideSvga();
                    break;
                // 视频播放失败
                case 6:
                    lesson_status_text.setText(R.string.player_failed);
                    lesson_status_text.setVisibility(View.VISIBLE);
                    lesson_status_text_second.setVisibility(View.GONE);
                    load_again.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.VISIBLE);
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
            // Pausing an idle player is skipped, and any exception from the player is swallowed.
            if (mainPlayer != null && mainPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Idle) {
                mainPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connectedSocketIO(long uid, String lessonId, ResponseData responseData, String token, String avatar, String nickName,
            boolean flag) {
        if (socket == null) {
            LogUtils.d("connectedSocketIO= null");
        } else {
            LogUtils.d("connectedSocketIO= " + socket.connected());
        }
        // An already-connected socket is kept. Otherwise any old socket has its listeners removed
        // and is disconnected before a new one is built, so events are not handled twice.
        if (socket != null && socket.connected()) {
            return;
        }
        socketConnectTime = System.currentTimeMillis();
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        try {
            IO.Options options = new IO.Options();
            // The client retries up to 100 times, 3 seconds apart, over websocket only.
            options.reconnectionAttempts = 100;
            options.reconnectionDelay = 3000;
            options.transports = new String[]{"websocket"};
            String name = nickName.replaceAll(" ", "");
            // Only the avatar and the space-stripped nickname are URL-encoded. The token, ids and
            // start time go into the query as they are.
            String socketAddress = socketUrl + "?token=" + token + "&lesson_id=" + lessonId + "&uid=" + uid + "&avatar=" + encodeParam(avatar)
                    + "&start_time=" + startTime + "&app_id=" + appId + "&nickname=" + encodeParam(name);
            LogUtils.d("socket_url= " + socketUrl);
            socket = IO.socket(socketAddress, options);
            // The logged address replaces the token with asterisks.
            logBean.addContent("Socket_Connect", "https://socket.example?token= ********&lesson_id=" + lessonId + "&uid=" + uid
                    + "&avatar=" + avatar + "&nickname=" + name + "&start_time=" + startTime + "&app_id=" + appId);
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                }
            }).on("message", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.d("socket111 = " + args[0].toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Socket callbacks are passed to AsyncRunUtils before they touch views or
                    // shared state.
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                LogUtils.d("error= " + args[0].toString());
                                logBean.addContent("Log_Socket_Connect_Callback_Error", args[0].toString());
                                showLoadPage(4);
                                LogUtils.d("socket1= " + args[0].toString());
                            }
                        }
                    });
                }
            }).on("connect_error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // A connection error shows the socket-failure page and also sends a
                    // system-submitted feedback report.
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            showLoadPage(4);
                            if (args != null && args.length > 0) {
                                logBean.addContent("Socket_Connect_Info", args[0].toString());
                            }
                            postFeedback(feedbcakUrl, false, 0, 0);
                        }
                    });
                }
            }).on("online num", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                updateSocketInfo("online num", args[0].toString());
                            }
                        }
                    });
                }
            }).on("time", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }).on("login", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The second argument carries the login JSON. The access fields are blanked on
                    // the logged copy only; the real values are read again from the raw JSON
                    // below.
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d(args[0].toString());
                            if (args != null && args.length > 0) {
                                responseData.response(200, "Login success");
                                if (ipConnect) {
                                    postFeedback(feedbcakUrl, true, 0, 0);
                                }
                                try {
                                    String loginData = args[1].toString();
                                    SocketInfo info = JsonUtils.parseDataToObject(loginData, SocketInfo.class);
                                    // keep the access credentials out of the log
                                    info.setAccess_key(null);
                                    info.setAccess_secret(null);
                                    info.setAccess_token(null);
                                    info.setExpiration(null);
                                    logBean.addContent("Socket_Connect_Callback", gson.toJson(info));
                                    BaseApplication.group = new JSONObject(loginData).getString("group");
                                    BaseApplication.totalStar = JsonUtils.getIntValue(loginData, "total_star");
                                    acess_key = JsonUtils.getString(loginData, "access_key");
                                    acess_secret = JsonUtils.getString(loginData, "access_secret");
                                    acess_token = JsonUtils.getString(loginData, "access_token");
                                    init_status = JsonUtils.getIntValue(loginData, "lesson_status");
                                    // If "topthree_time" fails to parse, delayTime keeps its old
                                    // value and resolution falls back to 2. If only "resolution"
                                    // fails, delayTime is already updated when the fallback
                                    // applies.
                                    try {
                                        delayTime = Integer.parseInt(JsonUtils.getString(loginData, "topthree_time"));
                                        resolution = Integer.parseInt(JsonUtils.getString(loginData, "resolution"));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        resolution = 2;
                                    }
                                    LogUtils.d("resolution= " + resolution);
                                    // A status cached for this lesson in the app object wins over
                                    // the server's. onCompletion caches 2, so re-entering a
                                    // finished lesson goes to the end page.
                                    if (BaseApplication.lesson_status.get(lessonId) != null) {
                                        init_status = BaseApplication.lesson_status.get(lessonId);
                                    }
                                    // Without a network, the status is stored but not acted on.
                                    if (netwokState != 0) {
                                        switch (init_status) {
                                            // Status 0 downloads the alignment file. The download
                                            // then loads the wait page and starts the player in
                                            // the background, with preLoading set.
                                            case 0:
                                                downloadSyncFile(waitPage);
                                                preLoading = true;
                                                break;
                                            case 1:
                                                // If the player was never prepared, retryPlay makes
                                                // the "get time" reply seek and download the
                                                // alignment file, which starts the player.
                                                if (!prepared) {
                                                    retryPlay = true;
                                                }
                                                startLessonTime = System.currentTimeMillis();
                                                emitSocket("get time", null);
                                                break;
                                            case 2:
                                                webView.loadUrl(endPage);
                                                setting.setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                lesson_status_content = JsonUtils.getString(loginData, "content");
                                                showLoadPage(5);
                                                disconnectedSocketIo();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    LogUtils.d(args[0].toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }).on("top three", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                int code = JsonUtils.getIntValue(args[0].toString(), "code");
                                logBean.addContent("Top_Three", "qnum:" + start_tid + ",top_three_info:" + args[0].toString()
                                        + ",result:" + code);
                                updateSocketInfo("top three", args[0].toString());
                                LogUtils.d("socket2= " + args[0].toString());
                            }
                        }
                    });
                }
            }).on("group persons", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                logBean.addContent("group persons", args[0].toString());
                                updateSocketInfo("group persons", args[0].toString());
                                LogUtils.d("socket5= " + args[0].toString());
                            }
                        }
                    });
                }
            }).on("group rank", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                logBean.addContent("group rank", args[0].toString());
                                // A rank reply with code 1 goes to the page; any other code only
                                // logs the server message. The socket is dropped after either one.
                                if (JsonUtils.getIntValue(args[0].toString(), "code") == 1) {
                                    updateSocketInfo("group rank", args[0].toString());
                                } else {
                                    String message = JsonUtils.getString(args[0].toString(), "message");
                                    logBean.addContent("Rank_Load_Exception", message);
                                }
                                disconnectedSocketIo();
                            }
                        }
                    });
                }
            }).on("lesson status", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                logBean.addContent("lesson status", args[0].toString());
                                LogUtils.d("Constant.LESSON_STATUS= " + args[0].toString());
                                int status = JsonUtils.getIntValue(args[0].toString(), "status");
                                logBean.addContent("Lesson_Status_Change", "lesson_status:" + status);
                                lesson_status_content = JsonUtils.getString(args[0].toString(), "content");
                                // Status 1 starts the lesson only once (isLessonStart). It clears
                                // the page with about:blank and loads the courseware, starts the
                                // two-minute drift check, and starts the player only while the
                                // activity is in the foreground.
                                switch (status) {
                                    case 0:
                                        webView.loadUrl(waitPage);
                                        break;
                                    case 1:
                                        init_status = 1;
                                        if (!isLessonStart) {
                                            initWebView("about:blank");
                                            initWebView(lessonUrl);
                                            showRevolutionSetting(true);
                                            handler.removeCallbacks(syncTimeRunnable);
                                            handler.postDelayed(syncTimeRunnable, 120000);
                                            logBean.addContent("Video_Player_Time", "time:" + System.currentTimeMillis());
                                            if (isResume) {
                                                mainPlayer.start();
                                            }
                                            isLessonStart = true;
                                            isFirstSeek = true;
                                            init_status = 1;
                                            startLessonTime = System.currentTimeMillis();
                                        }
                                        break;
                                    // Status 2 switches to the end page only if the video has
                                    // already finished; otherwise onCompletion does it later.
                                    case 2:
                                        if (isComplete) {
                                            mainPlayer.stopPlay(true);
                                            webView.loadUrl(endPage);
                                            setting_layout.setVisibility(View.GONE);
                                            setting.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 4:
                                        showLoadPage(5);
                                        init_status = 4;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
                }
            }).on("forced offline", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                logBean.addContent("forced offline", args[0].toString());
                                LogUtils.d("Constant.FORCE_OFFLINE= " + args[0].toString());
                                // Code 1 forces the re-login page, except within one second of a
                                // connection attempt, so a kick that arrives while this same
                                // session is connecting is ignored.
                                if (JsonUtils.getIntValue(args[0].toString(), "code") == 1
                                        && System.currentTimeMillis() - socketConnectTime > 1000) {
                                    showLoadPage(3);
                                }
                            }
                        }
                    });
                }
            }).on("submit score", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                int code = JsonUtils.getIntValue(args[0].toString(), "code");
                                // The log uses the question and star count last stored by
                                // setUploadInfo.
                                logBean.addContent("Submit_Star", logSubmitInfo + ",result:" + code);
                                LogUtils.d("SUBMIT_SCORE= result:" + code);
                            }
                        }
                    });
                }
            }).on("get vote data", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                int code = JsonUtils.getIntValue(args[0].toString(), "code");
                                logBean.addContent("Survey_Result", "qnum:" + start_tid + "survey_result:"
                                        + JsonUtils.getString(args[0].toString(), "data") + "result:" + code);
                                LogUtils.d("get_vote= " + args[0].toString());
                                updateSocketInfo("get vote data", args[0].toString());
                            }
                        }
                    });
                }
            }).on("put vote data", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                logBean.addContent("put vote data", args[0].toString());
                                LogUtils.d("put_vote_2 = " + args[0].toString());
                                updateSocketInfo("put vote data", args[0].toString());
                            }
                        }
                    });
                }
            }).on("get time", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            if (args != null && args.length > 0) {
                                server_time = JsonUtils.getLongValue(args[0].toString(), "data");
                                // Both times are in milliseconds, the unit getCurrentPlaybackTime
                                // uses here, so the difference is the video position that matches
                                // the schedule. For example, startTime 1,000,000 and server time
                                // 1,090,000 give a seek to 90,000.
                                int delta = (int) (server_time - startTime);
                                LogUtils.d("server_time= " + server_time + "  startTime= " + startTime + "  delta= " + delta
                                        + "webViewShow= " + webViewShow + "  syncServer= " + syncServer);
                                // One reply is used once, in this order: the wait-page countdown,
                                // then the drift log, then a retry seek, and otherwise a plain
                                // seek.
                                if (webViewShow) {
                                    pageShowTime();
                                } else if (syncServer) {
                                    // The video's wall-clock time is startTime plus the playback
                                    // position. For example, a server time 2,000 ms ahead of it
                                    // logs a difference of 2.0 seconds.
                                    long videoTime = startTime + mainPlayer.getCurrentPlaybackTime();
                                    logBean.addContent("ServerAndVideo_TimeDifference", "severtime:" + server_time
                                            + ",videotime:" + videoTime + ",timeDifference:" + (server_time - videoTime) / 1000.0f
                                            + ",volume:" + mainPlayer.getVolume());
                                    LogUtils.d("timeDifference: " + (server_time - videoTime) / 1000.0f);
                                    syncServer = false;
                                } else if (retryPlay) {
                                    LogUtils.d("retryPlay");
                                    seekToServerTime(delta);
                                    // retryPlay is cleared only when the network has not changed.
                                    // After a network change it stays set, and each later reply
                                    // seeks again without downloading the file again.
                                    if (!isNetChanged) {
                                        downloadSyncFile("null");
                                        retryPlay = false;
                                    }
                                } else {
                                    seekToServerTime(delta);
                                }
                            }
                        }
                    });
                }
            }).on("start fetch top three", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.d("start fetch top three");
                    AsyncRunUtils.run(new Runnable() {
                        @Override
                        public void run() {
                            // Apart from the log entry, this event has no further effect.
                            if (args != null) {
                                int length = args.length;
                            }
                        }
                    });
                }
            }).on("put duration", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.d("put duration= " + args[0].toString());
                }
            }).on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.d("EVENT_DISCONNECT");
                    logBean.addContent("Socket_BreakOff", args[0].toString());
                }
            });
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void getTopThree() {
        // Asks the server for the top three of the question stored in start_tid within the user's
        // group. The reply reaches the page through updateSocketInfo.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("lesson_id", lessonId);
        resultMap.put("qnum", start_tid);
        resultMap.put("group", BaseApplication.group);
        emitSocket("top three", new Gson().toJson(resultMap));
        LogUtils.d("start fetch top three       " + gson.toJson(resultMap));
    }

    private void pageShowTime() {
        // The page works out its countdown from the lesson start and the server time. Clearing
        // webViewShow afterwards sends only one reply to the countdown.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("startTime", startTime);
        resultMap.put("serverTime", server_time);
        LogUtils.d("serverTime" + gson.toJson(resultMap));
        callJsMethodBeforClass("getCountDownTime", new Object[]{gson.toJson(resultMap)}, null);
        webViewShow = false;
    }

    private void seekToServerTime(int position) {
        if (mainPlayer != null) {
            mainPlayer.seekTo(position);
        }
    }

    private void downloadSyncFile(String pageUrl) {
        try {
            // Saves the file as "align" in the cache's /async/ folder, where startLesson reads it.
            // A failed download shows the socket-failure page.
            OkHttpUtils.downloadAsynFile(eventUrl, SDcardUtils.getCachePath("/async/"), "align", new HttpCallback() {
                @Override
                public void onSuccess(String responseDate) {
                    super.onSuccess(responseDate);
                    startLesson(pageUrl);
                    flag_start = true;
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    showLoadPage(4);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectedSocketIo() {
        LogUtils.d("disconnectedSocketIo= " + System.currentTimeMillis());
        // Only a connected socket is disconnected and stripped of its listeners; a socket that is
        // not connected is left as it is.
        if (socket != null && socket.connected()) {
            socket.disconnect();
            socket.off();
        }
    }

    private void initPermission() {
        try {
            // A result of 0 means the permission is granted. All four permissions are requested
            // together, with request code 18, when any of the three checked ones is missing.
            checkSelfPermission = ActivityCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
            int writePermission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readPermission = ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (checkSelfPermission != 0 || writePermission != 0 || readPermission != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE"}, 18);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "please open this permission", Toast.LENGTH_SHORT).show();
        }
    }

    private void initWebView(String url) {
        try {
            // The URL is loaded first and a chrome client is set afterwards; that client only
            // defers JavaScript alerts to the default handling.
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String s, String s1, com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
                    return super.onJsAlert(webView, s, s1, jsResult);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendToJs(String result) {
        // The string is passed straight to loadUrl.
        webView.loadUrl(result);
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop");
        isResume = false;
        // Stops the 100 ms event poll while the screen is not visible.
        handler.removeCallbacks(runnable);

    }

    private long background_start = -1;

    @Override
    protected void onPause() {
        LogUtils.d("onPause");
        // Each trip to the background reports the class time counted so far, except while the user
        // is leaving, when exitSetting has already reported it.
        if (!exitClassRoom) {
            postDuration();
        }
        background_start = System.currentTimeMillis();
        // The playback position and volume are saved only if the video was playing, and the event
        // poll stops with it.
        if (mainPlayer != null && mainPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Started) {
            seek_time_resume = mainPlayer.getCurrentPlaybackTime();
            mainPlayer.pause();
            volume = mainPlayer.getVolume();
            handler.removeCallbacks(runnable);
        }

        // Schedules the one-minute socket drop; onResume cancels it if the user comes back sooner.
        handler.postDelayed(disconnectRunnable, 60 * 1000);
        super.onPause();
    }


    @Override
    protected void onResume() {
        LogUtils.d("onResume");
        isResume = true;
        if (init_status == 1) {
            // Counting starts again from now, so each postDuration covers only the time since the
            // last resume.
            startLessonTime = System.currentTimeMillis();
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("lesson_id", lessonId);
        resultMap.put("uid", userId);
        emitSocket("back app", gson.toJson(resultMap));

        hideNavigationBar();
        if (background_start != -1) {
            long background_delta = System.currentTimeMillis() - background_start;
            LogUtils.d("onResume= " + background_delta);

            if (disconnectSocket) {
                showLoadPage(4);
            } else {
                handler.removeCallbacks(disconnectRunnable);
                if (mainPlayer != null && background_start != -1 && init_status == 1) {
                    // Integer division by 100 followed by division by 10.0 gives seconds cut down
                    // to tenths. For example, 12,345 ms becomes 123 and then 12.3.
                    float seek_time = background_delta / 100 / 10.0f;
                    if (getSocket() != null && getSocket().connected()) {
                        LogUtils.d("seek_time= " + seek_time);
                        if (mainPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Paused) {
                            mainPlayer.resume();
                        }
                        if (mainPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Prepared) {
                            mainPlayer.start();
                        }
                        emitSocket("get time", null);
                        // Events whose times fall before the saved position plus the time spent
                        // away are discarded instead of firing all at once. The page then jumps to
                        // the latest page passed.
                        removePastTime(seek_time + seek_time_resume / 100 / 10.0f);
                        handler.post(runnable);
                    } else {
                        showLoadPage(4);
                    }

                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechManager.getInstance().leaveRoom();
        // Stops the player and both repeating runnables, and destroys the web view before the
        // socket is closed.
        mainPlayer.stopPlay(true);

        handler.removeCallbacks(syncTimeRunnable);
        handler.removeCallbacks(speedRunnable);
        LogUtils.d("onDestroy");
        webView.destroy();
        disconnectedSocketIo();
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }

    }

    private void destoryWebView() {
        if (webView != null) {
            // The web view is taken out of its parent before destroy, then the field is cleared so
            // later calls see null.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private boolean webViewShow;
    /**
     * Lesson start time from the app object, in the same unit as the server time it is subtracted
     * from.
     */
    private long startTime;

    private long server_time;

    @Override
    public void onNetChange(int netwokState) {
        this.netwokState = netwokState;

        // Network changes are handled only during a running lesson, and preNetState is updated
        // only then.
        if (init_status == 1) {
            if (netwokState == 0) {
                // Loss of network pauses the video, saves its volume and shows the failure page.
                mainPlayer.pause();
                volume = mainPlayer.getVolume();
                showLoadPage(4);
            } else {
                // A new non-zero network state marks isNetChanged, resumes playback and clears
                // isFirstSeek. The "get time" request then seeks, and that seek's completion
                // finishes the reload.
                if (netwokState != preNetState) {
                    LogUtils.d("onNetChange= " + netwokState);
                    isNetChanged = true;
                    try {
                        Long.parseLong(userId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    firstConnect = true;
                    LogUtils.d("status= " + mainPlayer.getPlayState());
                    if (init_status == 1) {
                        if (mainPlayer != null && mainPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Started) {
                            mainPlayer.resume();
                        }
                        hideLoadPage();
                        isFirstSeek = false;
                        emitSocket("get time", null);
                    }
                }
            }

            preNetState = netwokState;
        }

    }


    private void saveAndUploadFile() {
        // Writes the collected log to a file. It is deleted after a successful upload; after a
        // failed one it stays for uploadLastFile on a later entry, and the "upload_succ"
        // preference records the result.
        filePath = logBean.saveToFile();

        if (filePath != null) {
            ALiYunUtils.getInstance().startUpLoadLog(thirdPartyUid, lessonId, filePath, new ALiYunCompleteListener() {
                @Override
                public void onComplete(boolean success, String obj) {
                    if (success && !TextUtils.isEmpty(obj)) {
                        LogUtils.d("upload success");
                        SharedPreferencesUtils.getInstance().put("upload_succ", true);
                        File f = new File(filePath);
                        f.delete();
                    } else {
                        LogUtils.d("上传阿里云失败" + obj);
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

    public void updateSocketInfo(String event, String responseData) {
        // Dispatches socket replies to the page. Top three goes through callJsMethod, so it is
        // dropped until the courseware has loaded. The other replies complete the handler stored
        // by the page's last request.
        switch (event) {
            case "top three":
                LogUtils.d("top three " + JsonUtils.getString(responseData, "data"));
                callJsMethod("showTopThree", new Object[]{JsonUtils.getString(responseData, "data")}, null);
                break;
            case "online num":
                HashMap<String, Object> resultMap1 = gson.fromJson(responseData, HashMap.class);
                break;
            case "group persons":
                LogUtils.d(JsonUtils.getString(responseData, "data"));
                jsHandler.complete(JsonUtils.getString(responseData, "data"));
                break;
            case "group rank":
                LogUtils.d(JsonUtils.getString(responseData, "data"));
                // The rank data is wrapped with the user's own uid, so the page can pick out the
                // current user.
                Map<String, Object> resultMap2 = new HashMap<>();
                List<Object> list = new ArrayList<>();
                resultMap2.put("self_uid", userId);
                resultMap2.put("data", JsonUtils.getString(responseData, "data"));
                LogUtils.d("map= " + gson.toJson(resultMap2));
                jsHandler.complete(gson.toJson(resultMap2));
                break;
            case "get vote data":
                LogUtils.d("get_vote_2" + JsonUtils.getString(responseData, "data"));
                jsHandler.complete(JsonUtils.getString(responseData, "data"));
                break;
            case "put vote data":
                LogUtils.d("put_vote_2" + JsonUtils.getString(responseData, "data"));
                jsHandler.complete(JsonUtils.getString(responseData, "data"));
                break;
            default:
                break;
        }
    }

    public void setTotalStar() {
        LogUtils.d("setTotalStar = " + BaseApplication.totalStar);
        // Sends the total star count taken from the login reply to the page.
        callJsMethod("setTotalStar", new Object[]{BaseApplication.totalStar}, null);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    private long seek_time_resume;

    private void removePastTime(float seek_time) {
        // The loop stops at the first event later than seek_time, so it expects the list to be
        // ordered by time. An empty or missing list is a no-op.
        if (stampList == null || stampList.size() <= 0) {
            return;
        }
        //remove operation
        Iterator<StampInfo> it = stampList.iterator();
        while (it.hasNext()) {
            try {
                StampInfo info = it.next();
                float time = Float.parseFloat(info.getEventTime());
                // An event at or before seek_time is removed, and the latest "gotoDocPage" among
                // them becomes exitEvent. Its rewritten time has no effect on firing, because the
                // event is removed right after. An event whose time does not parse is skipped and
                // stays in the list.
                if (time <= seek_time) {
                    if (info.getEventType().equals("gotoDocPage")) {
                        LogUtils.d("removePastTime= " + time + "  seek_time= " + seek_time);
                        exitEvent = info;
                        exitEvent.setEventTime(String.valueOf(seek_time + 0.2));
                    }
                    it.remove();

                } else {
                    break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (exitEvent != null) {
            // The jump target is the larger of the remembered page and lastTid. For example, a
            // skipped page at tid 3 after events up to tid 5 had fired jumps to 5.
            int tid = exitEvent.getTid() < lastTid ? lastTid : exitEvent.getTid();
            BaseApplication.page = tid;
            callJsMethod("jumpQuestion", new Object[]{tid}, null);
        }

    }

    public Socket getSocket() {
        // May return null when the launch parameters were missing, because no socket was ever
        // created then.
        return socket;
    }

    public void getRank(CompletionHandler handler) {
        // Stores the page's completion handler and asks for the group's members. The "group
        // persons" reply completes it through updateSocketInfo.
        jsHandler = handler;
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("lesson_id", lessonId);
        resultMap.put("group", BaseApplication.group);
        emitSocket("group persons", gson.toJson(resultMap));
    }

    private long currentTime;

    public void setEventBegin() {
        // During a normal start, events before the current playback second are discarded. While
        // preloading, the position is not yet meaningful, so nothing is removed. The event poll
        // starts in both cases.
        if (!preLoading) {
            removePastTime(mainPlayer.getCurrentPlaybackTime() / 1000);
        }
        handler.post(runnable);

    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The poll reposts itself before doing any work, so an early return or an exception
            // does not stop it.
            handler.postDelayed(this, 100);
            if (mainPlayer != null) {
                // The playback time is rounded to a whole millisecond and then turned into
                // seconds; for example, 12,345.6 becomes 12.346.
                float timeStamp = (Math.round(mainPlayer.getCurrentPlaybackTime())) / 1000.0f;
                try {
                    StampInfo info = getRightStamp(stampList, timeStamp);
                    if (info != null) {
                        LogUtils.d("timeStamp = " + timeStamp + "  eventTime= " + info.getEventTime() + " eventType= "
                                + stampList.get(0).getEventType());
                    }

                    if (info != null) {
                        String eventType = info.getEventType();
                        logBean.addContent("Play_Course", "JSEventType:" + eventType + ",tid:" + info.getTid());
                        switch (eventType) {
                            case "start.test":
                                // While no page has been shown (page -1), the method returns
                                // before the stamp is removed, so the same stamp can match again
                                // on the next ticks of its 0.3 s window.
                                if (BaseApplication.page == -1) {
                                    return;
                                }
                                LogUtils.d("start.test");
                                quality_setting.setVisibility(View.GONE);
                                start_tid = info.getTid();
                                // The page answers with a question description. For a reading
                                // question, speech evaluation starts at once and is stopped after
                                // the question's timeout in seconds.
                                callJsMethod("enableAnswer", new Object[]{start_tid}, new JsReturnValue() {
                                    @Override
                                    public void returnValue(Object obj) {
                                        LogUtils.d("littlecat---= " + obj.toString());
                                        TitleInfo titleInfo = gson.fromJson(((JSONObject) obj).toString(), TitleInfo.class);
                                        try {
                                            timeout = Integer.parseInt(titleInfo.getTimeout());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        if (titleInfo != null) {
                                            if (Constant.READ_TYPE.equals(titleInfo.getType())) {
                                                SpeechManager.getInstance().startEvaluating(null, titleInfo
                                                        .getRead_content(), titleInfo.getRead_type(), null);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        SpeechManager.getInstance().stopEvaluating();
                                                        logBean.addContent("Play_Course", "JSEventType:stopRecorder,tid:" + start_tid);
                                                    }
                                                }, timeout * 1000);
                                            }
                                        }

                                    }
                                });
                                break;

                            case "stop.test":
                                // A stop with no earlier start is ignored. Otherwise the quality
                                // control comes back, answering is closed on the page and the
                                // top-three request is scheduled.
                                if (start_tid == -1) {
                                    return;
                                }
                                quality_setting.setVisibility(View.VISIBLE);
                                stop_tid = info.getTid();
                                LogUtils.d("stop = " + stop_tid);
                                handler.postDelayed(topThreeRunnable, delayTime * 1000);
                                callJsMethod("disableAnswer", new Object[]{stop_tid}, null);

                                break;
                            case "gotoDocPage":
                                BaseApplication.page = info.getTid();
                                callJsMethod("jumpQuestion", new Object[]{info.getTid()}, null);
                                LogUtils.d("page = " + info.getTid());
                                break;
                            case "fetchRank":
                                break;
                            default:
                                break;
                        }

                        //删除已经执行的trigger
                        if (stampList.size() > 0) {
                            // A fired stamp is removed so it cannot fire again during the rest of
                            // its 0.3 s window.
                            stampList.remove(info);
                            lastTid = info.getTid();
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

    public void hideLoadPage() {
        // Hiding the overlay also resumes the player, so every caller that hides the overlay
        // restarts playback.
        loading_page.setVisibility(View.GONE);
        mainPlayer.resume();
    }

    public void showRevolutionSetting(boolean show) {
        if (show) {
            setting.setVisibility(View.VISIBLE);
        } else {
            setting.setVisibility(View.GONE);
        }

        // Even when show is true, the setting button is hidden when only one quality is allowed or
        // while the lesson is waiting or over.
        if (resolution == 1 || init_status == 0 || init_status == 2) {
            setting.setVisibility(View.GONE);
        }
    }

    public void getRankData(CompletionHandler handler) {
        // Stores the page's handler and asks for the group ranking. The reply completes the
        // handler and then drops the socket.
        jsHandler = handler;
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("lesson_id", lessonId);
        resultMap.put("group", BaseApplication.group);
        emitSocket("group rank", gson.toJson(resultMap));
    }

    public void onError(int errorCode, int extra, String message) {
        // Every player error code is recorded first, so retryPlay can tell 4008 apart later.
        playerErr = errorCode;
        LogUtils.e("player", "onError:  " + playerErr + " arg1= " + extra);
        if (playerErr != 4008) {
            mainPlayer.stopPlay(true);
            showLoadPage(6);
            logBean.addContent("VideoPlayer_Connect_Error", message);
        }

    }

    public void onFirstFrameStart() {
        LogUtils.d("onFirstFrameStart = " + mainPlayer.getCurrentPlaybackTime());

        // The first frame of a preloaded video asks for server time, so the video jumps to the
        // schedule once it is actually playing.
        if (preLoading) {
            preLoading = false;
            emitSocket("get time", null);
        }
    }

    public void onPrepared() {
        LogUtils.d("onPrepared= " + mainPlayer.getCurrentPlaybackTime());
        logBean.addContent("Video_Load", "vid:" + vid);
        prepared = true;
        volume = mainPlayer.getVolume();

        // For a running lesson, preparing the player loads the courseware if needed, hides the
        // overlay, shows the current quality and starts the two-minute drift check.
        // updateResolution runs for every status.
        if (init_status == 1) {
            if (!lessonLoaded) {
                initWebView(lessonUrl);
            }
            hideLoadPage();
            isPrepared = true;
            showRevolutionSetting(true);
            handler.removeCallbacks(syncTimeRunnable);
            handler.postDelayed(syncTimeRunnable, 1000 * 120);
            logBean.addContent("Video_Player_Time", "time:" + System.currentTimeMillis());
            pre_quality = Constant.getQualityTag(mainPlayer.getQuality());
            setting.setText(pre_quality);
        }
        updateResolution(resolution);
    }

    /**
     * Every two minutes this sets syncServer before asking for the time, so that reply only logs
     * drift and does not move the video.
     */
    private Runnable syncTimeRunnable = new Runnable() {
        @Override
        public void run() {
            syncServer = true;
            emitSocket("get time", null);
            handler.postDelayed(this, 120000);
        }
    };

    private void updateResolution(int resolution) {
        showRevolutionSetting(true);

        // Shows the first min(resolution, available qualities) buttons of the panel. For example,
        // a resolution of 3 with 2 qualities shows 2.
        int size = mainPlayer.getQualitys().size();
        if (resolution <= size) {
            for (int i = 0; i < resolution; i++) {
                setting_layout.getChildAt(i).setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < size; i++) {
                setting_layout.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reads and writes the system music stream volume; these helpers do not change the player's
     * own volume.
     */
    private int getVolume() {
        volume = ((AudioManager) getSystemService(AUDIO_SERVICE))
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        return volume;
    }

    private void setVolume(int volume) {
        ((AudioManager) getSystemService(AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void onCompletion() {
        // After a short pause the end page loads. The ended status is cached per lesson in the app
        // object, so a later login in the same process keeps the lesson ended.
        isComplete = true;
        mainPlayer.stopPlay(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(endPage);
            }
        }, 2000);


        postDuration();
        init_status = 2;
        BaseApplication.lesson_status.put(lessonId, init_status);
        setting_layout.setVisibility(View.GONE);
        setting.setVisibility(View.GONE);
        loading_page.setVisibility(View.GONE);
    }


    private void postDuration() {
        int duration = 0;
        if (startLessonTime > 0) {
            // The difference is cast before the division by 1000, so the result is whole seconds
            // rounded down. For example, 90,500 ms gives 90.
            duration = (int) (System.currentTimeMillis() - startLessonTime) / 1000;
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("lesson_id", lessonId);
        resultMap.put("uid", userId);
        resultMap.put("duration", duration);
        emitSocket("put duration", gson.toJson(resultMap));

        logBean.addContent("Duration", String.valueOf(duration));
        LogUtils.d("postDuration= " + duration);
    }

    public void onSeekComplete() {
        LogUtils.d("seek= " + mainPlayer.getCurrentPlaybackTime());
        // Only a seek that follows a cleared isFirstSeek (set by a network recovery) finishes
        // loading here. The flag is then set again, so the next seek skips this step.
        if (!isFirstSeek) {
            if (!lessonLoaded) {
                initWebView(lessonUrl);
            }
            hideLoadPage();
            stopSvg();
            showRevolutionSetting(true);
        }
        isFirstSeek = true;
        LogUtils.d("onSeekComplete");
    }

    public void onChangeQualityFail(int code, String msg) {
    }

    public void onChangeQualitySuccess(String finalQuality) {
        // Asks for server time again, so the video re-seeks to the schedule after the stream has
        // switched.
        emitSocket("get time", null);

        logBean.addContent("Change_Clarity", "CurrentNetworkSpeed:" + netSpeed + ",CurrentClarity:" + pre_quality + ",SwitchToClarity:" + finalQuality);
        LogUtils.d("player1" + mainPlayer.getCurrentPlaybackTime());
        Toast toast = Toast.makeText(BaseApplication.getApplication(), "已为您切换至 " + Constant.getQualityTag(finalQuality), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.show();
        pre_quality = Constant.getQualityTag(finalQuality);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        LogUtils.d("player0" + mainPlayer.getCurrentPlaybackTime());
        // The setting button opens and closes the quality panel. Each quality button asks the
        // player for its quality code, closes the panel and updates the button label; the 2K
        // button reuses the super-quality label.
        if (id == R.id.setting) {
            if (setting_layout.getVisibility() == View.VISIBLE) {
                setting_layout.setVisibility(View.GONE);
            } else {
                setting_layout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.normal_quality) {
            mainPlayer.changeResolution("LD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.btn_text_480p));
        } else if (id == R.id.high_quality) {
            mainPlayer.changeResolution("SD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.high_quality));
        } else if (id == R.id.super_quality) {
            mainPlayer.changeResolution("HD");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.super_quality));
        } else if (id == R.id.tk_quality) {
            mainPlayer.changeResolution("2K");
            setting_layout.setVisibility(View.GONE);
            setting.setText(getString(R.string.super_quality));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onBufferingUpdate(int percent) {
        LogUtils.d("onBufferingUpdate= " + percent);
        LogUtils.d("onBufferingUpdate 1 = " + mainPlayer.getQuality());
        // The text shown depends on whether the player is at the lowest quality ("LD"); the
        // current speed is appended to it.
        if (mainPlayer.getQuality().equals("LD")) {
            loadingText.setText(getResources().getString(R.string.loading_low_text) + netSpeed);
        } else {
            loadingText.setText(getResources().getString(R.string.loading_high_text) + netSpeed);
        }


    }

    public void getVoteData(CompletionHandler handler) {
        // Only stores the page's handler. The matching socket reply completes it through
        // updateSocketInfo.
        jsHandler = handler;
    }

    public void putVoteData(CompletionHandler handler) {
        jsHandler = handler;
    }

    public void courseLoad(String info) {
        LogUtils.d("courseLoad= " + info + "   status= " + JsonUtils.getIntValue(info, "status"));
        // Only status 1 marks the courseware as loaded and opens callJsMethod. Every status is
        // logged.
        if (JsonUtils.getIntValue(info, "status") == 1) {
            lessonLoaded = true;
        }
        logBean.addContent("Loading_Url", "type:courseware,url:" + lessonUrl + ",result:" + JsonUtils.getIntValue(info, "status"));

    }

    private String logSubmitInfo;

    public void setUploadInfo(int qnum, int star) {
        // Stores the question and star count so the later "submit score" reply can be logged with
        // them.
        logSubmitInfo = "qnum:" + qnum + ",star:" + star;
    }


    public void onInfo(int what) {
        LogUtils.d("onInfo= " + what);
        LogUtils.d("onInfo  time = " + mainPlayer.getCurrentPlaybackTime());

        loadingSpeed.setText((netSpeed) + "KB/S");

        // Code 101 records when buffering starts and the byte count, and starts the speed meter.
        // Code 102 stops the meter and logs the stall. Code 105 refreshes the speed text.
        if (what == 101) {
            bufferStartTime = System.currentTimeMillis();
            startNetworkRxBytes = NetworkUtils.getNetworkRxBytes();

            handler.post(speedRunnable);

            loadingText.setVisibility(View.VISIBLE);
        } else if (what == 102) {
            bufferEndTime = System.currentTimeMillis();
            getQualityType(pre_quality);
            if (isPrepared) {
                stopSvg();
                isPrepared = false;
            }
            loadingText.setText(R.string.loading_blocked_text);
            loadingText.setVisibility(View.GONE);
            // The integer division drops stalls shorter than one second. For example, 800 ms gives
            // 0 and is not logged, while 1500 ms is logged as 1.5.
            if ((bufferEndTime - bufferStartTime) / 1000 != 0) {
                logBean.addContent("Video_Carton" + "|SDKIP:" + ip, "," + "CurrentNetworkSpeed:" + netSpeed + ",CurrentClarity:" + quality + ",NetWorkType:" + OkHttpUtils.getNetworkState() + ",VideoCardDuration:" + ((float) (bufferEndTime - bufferStartTime) / 1000));
            }
            handler.removeCallbacks(speedRunnable);
            speedTime = 0;
        } else if (what == 105) {
            if (mainPlayer.getQuality().equals("LD")) {
                loadingText.setText(Html.fromHtml(String.format(getResources().getString(R.string.loading_low_text), (int) netSpeed)));
            } else {
                loadingText.setText(Html.fromHtml(String.format(getResources().getString(R.string.loading_high_text),
                        (int) netSpeed)));
            }
        }

    }

    private void getQualityType(String s) {
        // Reads pre_quality instead of its argument. A label other than the two known ones leaves
        // quality unchanged.
        if (getResources().getString(R.string.btn_text_480p).equals(pre_quality)) {
            quality = 1;
        } else if (getResources().getString(R.string.high_quality).equals(pre_quality)) {
            quality = 2;
        }
    }

    public void addLog(String event, String logInfo) {
        // Gives other callers access to the activity's session log.
        logBean.addContent(event, logInfo);
    }

    @Override
    public void onResult(int score, String ossKey, String logPath) {
        // The second argument is handled as a local audio file path: it is uploaded only when that
        // file exists.
        dealSpeechResult(score, ossKey, logPath);

    }

    @Override
    public void onError(int code, String msg) {

    }

    public void onStopped() {

    }

    @Override
    public void onVolumeChanged(final int volume) {
        // Passes each volume change from the speech side to the page together with the current
        // question number.
        callJsMethod("getVolume", new Object[]{start_tid, volume}, null);
    }
}
