/*
 * Hosts one H5 page in a CustomWebView and bridges it to the hosting RJAbsWebViewActivity. A
 * caller first sets the page with openView or openViewDelayed. The page loads once the view exists
 * and the fragment is visible, served from a bundled or local page folder when a match is found
 * and otherwise from the network. The page talks to native code through JSON sent in prompt()
 * calls, which drive menus, closing, word practice, listening tests, speech synthesis and MP3
 * playback. Native code answers by calling app_js_hanler in the page with JSON, and lifecycle,
 * menu and result events travel back the same way.
 */
package com.velvalix.booksdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.velvalix.booksdk.PreferenceUtil;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.RJBookManager;
import com.velvalix.booksdk.XunFei.XFSynthesize;
import com.velvalix.booksdk.XunFei.callback.SynthesizeProgressListener;
import com.velvalix.booksdk.XunFei.view.RecordPopWindow;
import com.velvalix.booksdk.bean.ListenWorldResult;
import com.velvalix.booksdk.bean.MessageBean;
import com.velvalix.booksdk.bean.Mp3CompletionBean;
import com.velvalix.booksdk.cache.CacheStore;
import com.velvalix.booksdk.event.Cmd;
import com.velvalix.booksdk.event.UnitOfWords;
import com.velvalix.booksdk.event.WordsGather;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;
import com.velvalix.booksdk.view.CustomWebView;
import com.velvalix.booksdk.view.RoundProgressView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 加载H5页面Fragment
 */
public class RJAbsWebViewFragment extends Fragment {
    /**
     * Set in onAttach by casting the host, so any host that is not an RJAbsWebViewActivity fails
     * there with ClassCastException; cleared in onDetach, which is why most callbacks check it for
     * null.
     */
    protected RJAbsWebViewActivity activity;
    protected String url;
    protected String viewName;
    protected CustomWebView webView;
    /**
     * Turned off in onPause and back on in onResume, so the guarded debug logs stay quiet while
     * the fragment is in the background.
     */
    private boolean logEnabled = true;
    /**
     * Declared as a HashMap but built as a LinkedHashMap, so menus reach the activity in insertion
     * order; keys are menu ids, and putting an id that is already present replaces its value but
     * keeps its first position.
     */
    private HashMap<String, Cmd.Menu> menus = new LinkedHashMap<>();
    /**
     * viewReady is true from onViewCreated until onDestroyView, urlLoaded stops loadIfVisible from
     * loading twice, and hasLoadError keeps the WebView hidden after onReceivedError until refresh
     * clears it.
     */
    private boolean viewReady, urlLoaded, hasLoadError;
    private Map<String, String> params = new HashMap<>();
    private List<String> pendingMessageNames = new ArrayList<>();
    /**
     * Time of the last accepted refresh, used by refresh to drop calls that come less than 1500 ms
     * apart.
     */
    private long lastRefreshTime;
    /**
     * Delay in ms for loadRunnable; only values above zero post it, so the -1 that openView passes
     * means no delayed load.
     */
    private long delayInit = -1;
    private CacheStore cacheStore;

    private MediaPlayer mediaPlayer;
    private FrameLayout videoLayout;
    private View progressLayout, errorLayout;
    private RoundProgressView progressBar;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private CustomWebView.OnScrollChangedCallback scrollCallback;

    /**
     * Posted with delayInit by onViewCreated; it is removed by loadUrl and onDestroyView, so a
     * direct load or destroying the view cancels a load that has not run yet.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadUrl(url);
            urlLoaded = true;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (RJAbsWebViewActivity) getActivity();
    }

    @Override
    public void onDetach() {
        activity = null;
        // Only the popup created last is destroyed here, because showRecordPopup overwrites the
        // field each time it runs.
        if (recordPopWindow != null) {
            recordPopWindow.onDestroy();
        }
        if (synthesizer != null) {
            synthesizer.destroyTts();
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs before the pause notice below, so sendJsCommand sends that JSON without logging it.
        logEnabled = false;
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            // Playback stopped here is reported to the page with the same stopPlay JSON that
            // normal completion sends in playMp3, so the page can reset its play state either way.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Mp3CompletionBean bean = new Mp3CompletionBean();
                bean.setCommand("stopPlay");
                String json = new Gson().toJson(bean);
                sendJsCommand(json);
            }
            sendViewState("pause");
        }
        try {
            if (cacheStore != null) {
                cacheStore.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logEnabled = true;
        if (webView != null) {
            // Timers are resumed before onResume, the reverse of the order used in onPause, and
            // the page is then told "resume" through a viewstate command.
            webView.resumeTimers();
            webView.onResume();
            sendViewState("resume");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only url and viewName survive recreation; menus, params and delayInit are rebuilt only
        // when openView or openViewDelayed is called again.
        if (savedInstanceState != null) {//错过的状态恢复
            url = savedInstanceState.getString("url");
            viewName = savedInstanceState.getString("viewName");
        }
        // Ten pairs of Chinese numerals for one to ten with their tone-numbered pinyin, indexed 0
        // to 9; speakWords reads them to build spoken item numbers, so it depends on onCreate
        // having run.
        pinyinTable = new String[][]{
                {"一", "yi1"}, {"二", "er4"}, {"三", "san1"}, {"四", "si4"}, {"五", "wu3"},
                {"六", "liu4"}, {"七", "qi1"}, {"八", "ba1"}, {"九", "jiu3"}, {"十", "shi2"}
        };
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the URL the WebView shows now, which may differ from the one first opened after
        // navigation; getCurrentUrl falls back to the opened url when the WebView reports none.
        outState.putString("url", getCurrentUrl());
        outState.putString("viewName", viewName);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view_rj, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before loadIfVisible at the end of this method, because loadIfVisible loads nothing
        // while the view is not ready.
        viewReady = true;
        String colorStr = PreferenceUtil.getSharePref(getActivity(), "web_bg_color",
                null);
        // When the web_bg_color preference is empty, a resource color is used; otherwise the
        // stored string must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        int colorInt =
                TextUtils.isEmpty(colorStr) ? ContextCompat.c(getActivity(), R.color.web_background)
                        : Color.parseColor(colorStr);
        view.setBackgroundColor(colorInt);

        videoLayout = view.findViewById(R.id.video_layout);
        webView = view.findViewById(R.id.custom_webview);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(false);

        // Whatever scroll callback setScrollCallback stored before this point is attached here;
        // one set later is not passed to the WebView.
        webView.setOnScrollChangedCallback(scrollCallback);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        // activity is used without a null check, so this needs the fragment to be attached, as it
        // is between onAttach and onDetach.
        settings.setUserAgentString(activity.getUserAgent());//自定义UA
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//开启混合模式
        }
        progressLayout = view.findViewById(R.id.progress_layout);
        progressBar = view.findViewById(R.id.progressbar);
        ImageView anim = view.findViewById(R.id.progress_anim);

        progressBar.setStroke(true);
        int colorInt_renjiao = ContextCompat.c(activity, R.color.renjiao_theme);
        progressBar.setProgressColor(colorInt_renjiao);
        // The progress view reports its own visibility changes, and the surrounding progress
        // layout is shown or hidden to match.
        progressBar.setCallback(new RoundProgressView.Callback() {
            @Override
            public void visibilityChange(boolean visible) {
                progressLayout.setVisibility(visible? View.VISIBLE : View.GONE);
            }
        });

        errorLayout = view.findViewById(R.id.error_layout);
        // A tap on the error button forces a reload of the opened url rather than the failed one,
        // but the 1500 ms refresh throttle still applies.
        view.findViewById(R.id.error_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                refresh(true);//错误时点击刷新，强制load
            }
        });

        // If the fragment is already visible this loads at once; a positive delayInit then also
        // posts loadRunnable, which loads url again after that many ms.
        loadIfVisible();
        if (delayInit > 0) {
            webView.postDelayed(loadRunnable, delayInit);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Passing null clears every pending message name, and resetting urlLoaded lets a recreated
        // view load its page again through loadIfVisible.
        clearPendingMessages(null);
        viewReady = false;
        urlLoaded = false;
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeCallbacks(loadRunnable);
                webView.removeAllViews();
                webView.destroy();//Fragment退出清除webview资源
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
            if (cacheStore != null) {
                cacheStore.close();
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hosts that set visibility through this hint, such as paging adapters, trigger the first
        // load here; before onViewCreated viewReady is false, so only the hint is stored.
        if (logEnabled) Logger.d(TAG, "setUserVisibleHint: isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
        if (webView != null) {
            webView.invalidate();
        }
    }

    /**
     * Must be called before onViewCreated to take effect, since the callback is handed to the
     * WebView only there.
     */
    public void setScrollCallback(CustomWebView.OnScrollChangedCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void openView(String openUrl, String openName, String parentViewName) {
        openViewDelayed(openUrl, openName, parentViewName, -1);
    }

    /**
     * Only stores the target; nothing loads until the view exists and the fragment is visible. The
     * parent name goes into params, and the default menus are rebuilt for the new viewName.
     */
    public void openViewDelayed(String openUrl, String openName, String parentViewName, long delay) {
        Logger.d("openview: " + openName + ", parent:" + parentViewName+ ", delayInit:" + delay);
        this.url = openUrl;
        this.viewName = openName;
        this.delayInit = delay;
        params.put("parent_view_name", parentViewName);
        buildMenus();
    }

    /**
     * Fills menus from viewName and login state. A main_user view gets one settings entry whether
     * or not the user is logged in, since both blocks write key 10012 and the map keeps one entry.
     * The practice views get an entry only when logged in. Any other name, or no name, leaves the
     * map empty.
     */
    private void buildMenus() {
        menus.clear();
        if (!TextUtils.isEmpty(viewName)) {
            if (viewName.equals("main_user")) { //设置
                Cmd.Menu menu = new Cmd.Menu();
                menu.id = "10012";
                menu.name = "设置";
                menus.put("10012", menu);
            }
        }
        if (!TextUtils.isEmpty(viewName)) {
            Cmd.Menu menu = new Cmd.Menu();
            boolean isLogin = RJBookManager.getInstance().isLogin();
            if (isLogin) {
                if (viewName.equalsIgnoreCase("单词本")) {
                    menu.id = "10014";
                    menu.name = "编辑";
                } else if (viewName.equalsIgnoreCase("单词练")) {
                    menu.id = "10016";
                    menu.name = "单词本";
                } else if (viewName.equalsIgnoreCase("生字本")) {
                    menu.id = "10014";
                    menu.name = "编辑";
                } else if (viewName.equalsIgnoreCase("生字练")) {
                    // This view gets an entry with an empty name; it is still added because only a
                    // non-null id is checked.
                    menu.id = "10017";
                    menu.name = "";
                }
            }
            if (viewName.equalsIgnoreCase("main_user")) { //设置
                menu.id = "10012";
                menu.name = "设置";
            }
            if (menu.id != null) {
                menus.put(menu.id, menu);
            }
        }
    }

    private String getCurrentUrl() {
        String tmpUrl = webView.getUrl();
        if (TextUtils.isEmpty(tmpUrl)) {
            tmpUrl = this.url;
        }
        return tmpUrl;
    }

    /**
     * Loads at most once per view instance: it needs the visibility hint, a created view and
     * urlLoaded still false. It pushes the current menus to the activity before loading.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady) {
            if (!urlLoaded) {
                applyMenus();
                loadUrl(url);
                urlLoaded = true;
            }
        }
    }

    /**
     * Calls closer than 1500 ms to the last accepted one are dropped without updating the
     * timestamp; for example, calls at 1000 and 2000 ms leave only the first. The current URL is
     * reloaded unless forceLoad is set, the URL is empty, it does not start with http (file and
     * data URLs included) or it is a data: URL, in which case the opened url is used.
     */
    public void refresh(boolean forceLoad) {
        final long current = System.currentTimeMillis();
        if (current - lastRefreshTime < 1500) {
            Logger.w(TAG, "refresh time gap < 1500ms, just return");
            return;
        } else {
            lastRefreshTime = current;
        }
        if (webView != null) {
            errorLayout.setVisibility(View.GONE);
            String tmpUrl = webView.getUrl();
            if (forceLoad || TextUtils.isEmpty(tmpUrl)
                    || !tmpUrl.startsWith("http") || tmpUrl.startsWith("data")) {
                tmpUrl = this.url;
            }
            Logger.d(TAG, "refresh[" + viewName + "]: " + tmpUrl);
            webView.stopLoading();
            loadUrl(tmpUrl);
        }
        // Cleared even when webView is null, so the next onPageFinished shows the WebView again.
        hasLoadError = false;
    }

    private void loadUrl(String targetUrl) {
        Logger.d("load: " + targetUrl);
        // Removing the delayed runnable first means any direct load cancels a pending delayed one.
        webView.removeCallbacks(loadRunnable);
        if (TextUtils.isEmpty(targetUrl)) {
            Logger.e(TAG, "load url is empty");
            return;
        }
        if (targetUrl.startsWith("file://")) {//本地文件加载
            webView.loadUrl(targetUrl);
            return;
        }

        HttpUrl httpUrl = HttpUrl.g(targetUrl);
        if (httpUrl != null) {
            // NetUtils.applySsl may replace the URL; a null result keeps the URL as given.
            HttpUrl ssl = NetUtils.applySsl(activity, httpUrl);
            if (ssl != null) {
                targetUrl = ssl.toString();
            }
        }
        NetUtils.syncCookies(activity, targetUrl);

        String noQueryUrl = null;
        String decodeUrl = null;
        String query = null;
        try {
            decodeUrl = URLDecoder.decode(targetUrl, "utf-8");//本地加载支持中文路径
            if (targetUrl.contains("ignore_query=yes")) {//增加字段进行判断
                String[] split = targetUrl.split("\\?");
                if (split.length > 1) {
                    noQueryUrl = split[0];//分离url问号之前的内容
                    query = "?" + split[1];//问号以及以后内容
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            query = null;
        }

        File appDir = FileUtil.getStaticAppPageDir(activity);//内置步骤一：检查内置静态文件夹
        String findPage = FileUtil.getPage(appDir, targetUrl);
        if (!TextUtils.isEmpty(findPage)) {
            // A match on the full or decoded URL gets an empty suffix, because the query is
            // already part of the key that matched.
            loadPage(true, appDir, findPage, "");
            return;
        }

        findPage = FileUtil.getPage(appDir, decodeUrl);
        if (!TextUtils.isEmpty(findPage)) {
            loadPage(true, appDir, findPage, "");
            return;
        }

        findPage = FileUtil.getPage(appDir, noQueryUrl);
        if (!TextUtils.isEmpty(findPage)) {
            // A page matched without its query gets the query appended back to the file URL, so
            // the page can still read its parameters.
            loadPage(true, appDir, findPage, query);
            return;
        }

        appDir = FileUtil.getLocalAppPageDir(activity);//内置步骤二：检查本地静态文件夹
        findPage = FileUtil.getPage(appDir, targetUrl);
        if (!TextUtils.isEmpty(findPage)) {
            loadPage(true, appDir, findPage, "");
            return;
        }

        findPage = FileUtil.getPage(appDir, decodeUrl);
        if (!TextUtils.isEmpty(findPage)) {
            loadPage(true, appDir, findPage, "");
            return;
        }

        findPage = FileUtil.getPage(appDir, noQueryUrl);
        if (!TextUtils.isEmpty(findPage)) {
            loadPage(true, appDir, findPage, query);
            return;
        }

        // Local pages set LOAD_NO_CACHE, so the default mode has to be restored here before a
        // network load.
        webView.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (RJUtils.isNetworkConnected(activity)) {
            webView.loadUrl(targetUrl);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads <dir>/<page>/index_ssl.html when offLineSSL is true and that file exists, otherwise
     * <dir>/<page>/index.html, with ignoreQuery appended to the file URL. Every call in this class
     * passes true.
     */
    private void loadPage(boolean offLineSSL, File dir, String page, String ignoreQuery) {
        File localIndexPath = new File(dir, page + "/index.html");
        File localIndexSSLPath = new File(dir, page + "/index_ssl.html");
        webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (offLineSSL && localIndexSSLPath.exists()) {
            Logger.d("loadPageSSL:" + localIndexSSLPath);
            webView.loadUrl("file://" + localIndexSSLPath.getAbsolutePath() + ignoreQuery);
        } else {
            Logger.d("loadPage:" + localIndexPath);
            webView.loadUrl("file://" + localIndexPath.getAbsolutePath() + ignoreQuery);
        }
    }

    /**
     * Sends JSON to the page by loading a javascript: URL that calls app_js_hanler with the text
     * in single quotes; a null value is ignored, and exceptions from loadUrl are printed.
     */
    private void sendJsCommand(String json) {
        if (logEnabled) Logger.d(TAG, "js: " + json);
        if (json != null) {
            try {
                webView.loadUrl("javascript:app_js_hanler('" + json + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the last command parsed in onJsPrompt; startListenTest reads its port and wordList,
     * including when it is reached later from onRequestPermissionsResult.
     */
    private Cmd cmd;

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        // prompt() is the page-to-native channel: the message is Cmd JSON that is dispatched on
        // its command. Any exception is printed, including bad JSON and a missing command, which
        // makes the string switch throw NullPointerException. The prompt is always confirmed with
        // "{}" and true is returned, so no dialog appears.
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Gson gson = new Gson();
            if (logEnabled) Logger.d(TAG, "onJsPrompt: " + message);
            try {
                cmd = gson.fromJson(message, Cmd.class);
                switch (cmd.command) {
                    case "xfSynthesizeStop":
                        stopSynthesize();
                        break;
                    case "closeview":
                        closeView(null);
                        break;
                    case "wordwrite"://练字
                        openPracticeActivity(cmd.wordsGather);
                        break;
                    case "wordlisten"://听力测试
                        // Without the record permission the request is made, and the test starts
                        // from onRequestPermissionsResult once it is granted, using the cmd stored
                        // here.
                        if (!isRecordPermissionDenied()) {
                            startListenTest();
                        } else {
                            requestRecordPermission();
                        }
                        break;
                    case "startEdit":
                        clearMenus();
                        break;
                    case "cancelEdit":
                        // Restores the default menus for this view and pushes them straight to the
                        // activity.
                        buildMenus();
                        if(activity != null) {
                            activity.onSetMenu(menus);
                        }
                        break;
                    case "playWord":
                        // The same message is parsed a second time as MessageBean to read its MP3
                        // path.
                        String mp3 = new Gson().fromJson(message, MessageBean.class).getMP3();
                        playMp3(mp3); //播放字/词MP3
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.confirm("{}");
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message msg) {
            WebView newWebView = new WebView(webView.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    activity.openView(url);
                    view.destroy();
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    Log.e("shouldInterceptRequest", url);
                    // Requests ending in FZKTJW.TTF are served from assets/html/FZKTJW.TTF; if
                    // that asset cannot be opened, the request goes through the default handling.
                    if (url.endsWith("FZKTJW.TTF")) {
                        try {
                            InputStream trueTypeFont = getContext().getAssets().open("html/FZKTJW.TTF");
                            return new WebResourceResponse("application/octet-stream", "utf-8", trueTypeFont);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                }
            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
            transport.setWebView(newWebView);
            msg.sendToTarget();
            return true;
        }

        @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed at once so the page is not blocked, and the message is shown
            // as a toast.
            result.confirm();
            Logger.d("onJsAlert:" + message);
            if (activity != null) {
                activity.toast(message);
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // With no activity, the request is denied. Otherwise a dialog asks the user; the allow
            // listener grants, while deny and cancel refuse. The last argument is always false, so
            // the answer is not retained.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            if (logEnabled) Logger.d(TAG, "onGeolocationPermissionsShowPrompt: " + origin);
            if (getActivity() == null) {
                callback.invoke(origin, false, false);
                return;
            }
            new AlertDialog.Builder(getActivity()).b(origin + " 请求获取您的位置信息")
                .a("允许", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        callback.invoke(origin, true, false);
                    }
                }).b("拒绝", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    callback.invoke(origin, false, false);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialogInterface) {
                    callback.invoke(origin, false, false);
                }
            }).c();
        }

        @Override public void onPermissionRequest(PermissionRequest request) {
            if (logEnabled) Logger.d(TAG, "onPermissionRequest: " + request);
            super.onPermissionRequest(request);
        }

        @Override public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (logEnabled) Logger.d(TAG, "onShowCustomView: " + callback);
            // The callback is kept so onHideCustomView can tell the WebView the full-screen view
            // was removed.
            customViewCallback = callback;
            videoLayout.setVisibility(View.VISIBLE);
            videoLayout.addView(view);
            enterFullScreen();
        }

        @Override public void onHideCustomView() {
            if (logEnabled) Logger.d(TAG, "onHideCustomView");
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            videoLayout.removeAllViews();
            videoLayout.setVisibility(View.GONE);
            exitFullScreen();
        }

        @Override public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            if (logEnabled) Logger.d(TAG, "onShowCustomView: requestedOrientation=" + requestedOrientation + ", " + callback);
            // requestedOrientation is ignored; the two-argument handler always switches to
            // landscape.
            onShowCustomView(view, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView progress runs from 0 to 100 and is multiplied by 100 before reaching the
            // progress view; for example, 37 becomes 3700.
            int progressPx = newProgress * 100;
            progressBar.updateProgress(progressPx);
        }
    };

    private void enterFullScreen() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.setFullScreen();
        }
    }

    private void exitFullScreen() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.quitFullScreen();
        }
    }

    /**
     * A null or empty name closes the host activity unconditionally, as the closeview command
     * does. Otherwise the activity closes only when the name equals this fragment's viewName.
     */
    private void closeView(String closeViewName) {
        if (!TextUtils.isEmpty(closeViewName)) {
            if (!viewName.equals(closeViewName)) {
                return;
            }
        }
        activity.finish();
    }

    public void sendWxShare() {
        sendJsCommand("{\"command\" : \"wxshpaare\"}");
    }

    /**
     * The id is inserted without quotes, so a numeric id such as 10012 arrives as a JSON number; a
     * non-numeric id would not form valid JSON.
     */
    public void sendMenuClicked(String id) {
        sendJsCommand("{\"command\" : \"menuclicked\",\"id\" : " + id + "}");
    }

    /**
     * Produces {"command":"viewstate","state":<state>} by serialising a map with Gson.
     */
    private void sendViewState(String state) {
        Gson gson = new Gson();
        HashMap<String, Object> jsonObj = new HashMap<>();
        jsonObj.put("command", "viewstate");
        jsonObj.put("state", state);
        sendJsCommand(gson.toJson(jsonObj));
    }

    /**
     * A null cmd, or one with no message names, clears every pending name; otherwise only the
     * listed names are removed and unknown names are ignored.
     */
    private void clearPendingMessages(Cmd cmd) {
        if (cmd == null || cmd.message_name == null || cmd.message_name.length == 0) {
            pendingMessageNames.clear();
        } else {
            for (String messageName : cmd.message_name) {
                if (pendingMessageNames.contains(messageName)) {
                    pendingMessageNames.remove(messageName);
                }
            }
        }
    }

    private XFSynthesize synthesizer;
    private RecordPopWindow recordPopWindow;
    private SynthesizeProgressListener synthesizeListener = new SynthesizeProgressListener() {
        // At 100 percent the progress UI that speakWords showed is hidden; lower values change
        // nothing here.
        @Override public void setOnProgressListener(int progress) {
            if (progress == 100) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }

        // Tells the page that synthesized playback finished, so it can move on.
        @Override public void setOnPlayFinishedListener() {//合成完成
            sendJsCommand("{\"command\" : \"xfSynthesizeFinished\"}");
        }
    };

    private void showRecordWords(List<Cmd.words> wordsList) {
        showRecordPopup(wordsList);
    }

    private void showRecordPopup(List<Cmd.words> list) {
        // A new popup is created on each call and replaces the previous reference.
        recordPopWindow = new RecordPopWindow(getActivity(), list);
        recordPopWindow.showPopupWindow();
    }

    /**
     * Empty or null titles are ignored, as is any title that arrives while detached.
     */
    protected void setTitle(String title) {
        if (activity != null && !TextUtils.isEmpty(title)) {
            activity.onSetTitle(title);
        }
    }

    /**
     * A null array restores the default menus for viewName. Otherwise the map is replaced with the
     * given menus, skipping those whose action is "hide"; a repeated id keeps its first position
     * with the later menu. Both paths push the result to the activity.
     */
    private void updateMenus(Cmd.Menu[] menus) {
        if (menus != null) {
            this.menus.clear();
            for (Cmd.Menu menu : menus) {
                if (TextUtils.isEmpty(menu.action) || !menu.action.equals("hide")) {
                    this.menus.put(menu.id, menu);
                }
            }
        } else {
            buildMenus();
        }
        applyMenus();
    }

    public void applyMenus() {
        if(activity != null) {
            activity.onSetMenu(menus);
        }
    }

    /**
     * Any previous player is released before a new one is created. Playback starts once
     * asynchronous preparation finishes, and on completion the player is released and the page
     * gets stopPlay. An IOException from setDataSource releases the new player; other runtime
     * exceptions reach the caller, which onJsPrompt catches.
     */
    private void playMp3(String Mp3) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(Mp3);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mp) {
                    if(mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        Mp3CompletionBean bean = new Mp3CompletionBean();
                        bean.setCommand("stopPlay");
                        String json = new Gson().toJson(bean);
                        sendJsCommand(json);
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * An empty map is pushed so the activity shows no menu items while the page is editing.
     */
    private void clearMenus() {
        menus.clear();
        applyMenus();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // Each new page starts with the default menus for viewName. setTitle ignores the empty
        // string, so the old title stays until onReceivedTitle or onPageFinished supplies a new
        // one.
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG, "onPageStarted: " + url);
            updateMenus((Cmd.Menu[]) null);//前网页清除菜单
            setTitle("");
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d(TAG, "onPageFinished: " + url);
            // hasLoadError is set only by onReceivedError and cleared only by refresh, so a failed
            // page stays hidden after it finishes until a refresh.
            webView.setVisibility(hasLoadError ? View.INVISIBLE : View.VISIBLE);
            // A data: URL is taken to be an error page and shows the native error layout. Other
            // schemes except http(s) and file skip the bridge setup.
            if (url.startsWith("data")) {
                Logger.w(TAG, "error page");
                errorLayout.setVisibility(View.VISIBLE);
            } else if (!url.startsWith("http") && !url.startsWith("file")) {
                Logger.w(TAG, "not http or file, just return");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setTitle(view.getTitle());
                }
                // Cookies the page set are saved through NetUtils so that later loads can sync
                // them again.
                String cookie = CookieManager.getInstance().getCookie(url);
                if (activity != null && !TextUtils.isEmpty(cookie)) {
                    NetUtils.saveCookie(activity, url, cookie);
                }
                Logger.i(TAG, "init bridge");
                // Calls android_app_ready() in the page to signal that the native bridge can be
                // used; the activity is then told the page has finished.
                view.loadUrl("javascript:android_app_ready()");
                if (activity != null) {
                    activity.onPageFinished();
                }
            }
        }

        @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        // Uses the four-argument error callback; the WebView is hidden and the error layout shown
        // until refresh.
        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.e(TAG, "onReceivedError: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
            hasLoadError = true;
            webView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, which then fails as an error for that page.
            handler.cancel();
        }
    };

    /**
     * synthesizer is assigned only in speakWords, so a stop command before any synthesis throws
     * NullPointerException, which onJsPrompt catches.
     */
    private void stopSynthesize() {
        synthesizer.stopSynthesize();
    }

    /**
     * The port of the stored cmd picks the mode: NewWordsTest reads the words aloud, ListenAndSay
     * opens the recording popup, and any other port does nothing.
     */
    private void startListenTest() {
        if ("NewWordsTest".equals(cmd.port)) {
            speakWords(cmd.wordList);
        } else if ("ListenAndSay".equals(cmd.port)) {
            showRecordWords(cmd.wordList);
        }
    }

    private void requestRecordPermission() {
        // Request code 10101 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 10101);
    }

    private boolean isRecordPermissionDenied() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the first unit of the gathered words is used; an empty unit list throws, and from
     * onJsPrompt that is caught. The words list must really be an ArrayList for the cast, and the
     * practice result comes back through onActivityResult.
     */
    private void openPracticeActivity(WordsGather wordsGather) {
        UnitOfWords unitOfWords = (UnitOfWords) wordsGather.getUnits().get(0);
        String unitName = unitOfWords.getUnit_name();
        String bookName = wordsGather.getBook_name();
        String unitId = unitOfWords.getUnit_id();
        ArrayList<UnitOfWords.WordsBean> wordsList = (ArrayList<UnitOfWords.WordsBean>) unitOfWords.getWords();
        Intent writeIntent = new Intent(activity, PracticeWordActivity.class);
        writeIntent.putExtra("unit_name", unitName);
        writeIntent.putExtra("unit_id", unitId);
        writeIntent.putExtra("bookName", bookName);
        writeIntent.putParcelableArrayListExtra("words", wordsList);
        startActivityForResult(writeIntent, 1001);
    }

    private String[][] pinyinTable;

    /**
     * Builds phoneme markup and starts synthesis with a fresh XFSynthesize, after destroying any
     * earlier one. One word is read with no number in front. With several, each word gets a spoken
     * number and a 200 ms pause in front, then a 1500 ms pause after it. An empty list leaves the
     * text empty, but synthesis is still started.
     */
    private void speakWords(List<Cmd.words> wordList) {
        if (synthesizer != null) {
            synthesizer.destroyTts();
        }
        synthesizer = new XFSynthesize(getActivity());
        String initStr = "<?xml version=\"1.0\" encoding=\"GB2312\"?><speak>";

        StringBuilder wordStrBuilder = new StringBuilder();
        String xfText = "";
        if (wordList.size() == 1) {
            Cmd.words word = wordList.get(0);
            xfText = initStr + "<phoneme py=" + word.spell + ">" + word.word + "</phoneme></speak>";
        } else if (wordList.size() > 1) {
            int i = 0;
            for (Cmd.words word : wordList) {
                String preStr = "";
                // Items 1 to 10 use the table entry directly. For n from 11 to 99 the number is
                // spoken as tens digit, ten, then ones digit: n=11 gives ten one, n=23 gives two
                // ten three and n=20 gives two ten. At 100 and above the digits are written as
                // text.
                if (i < 10) {
                    preStr = "<phoneme py=" + pinyinTable[i][1] + ">" + pinyinTable[i][0] +
                        "</phoneme><break time=\"200ms\"/>";
                } else {
                    int n = i + 1;
                    int base = n % 10;
                    if (n >= 100) {
                        preStr = n + "<break time=\"200ms\"/>";
                    } else {
                        preStr = (n >= 20 ? "<phoneme py=" + pinyinTable[n / 10 - 1][1] + ">" + pinyinTable[n / 10 - 1][0] + "</phoneme>" : "") +
                            "<phoneme py=" + pinyinTable[9][1] + ">" + pinyinTable[9][0] + "</phoneme>" +
                            (base != 0 ? "<phoneme py=" + pinyinTable[base - 1][1] + ">" + pinyinTable[base - 1][0] + "</phoneme>" : "") +
                            "<break time=\"200ms\"/>";
                    }
                }
                String bodyStr = "<phoneme py=" + word.spell + ">" + word.word + "</phoneme><break time=\"1500ms\"/>";
                wordStrBuilder.append(preStr + bodyStr);
                i++;
            }
            xfText = initStr + wordStrBuilder.toString() + "</speak>";
        }
        synthesizer.startSynthesize(xfText);
        // The listener is attached after synthesis starts; its 100 percent report hides the
        // progress UI shown below.
        synthesizer.setOnSynthesizeListener(synthesizeListener);

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setStroke(true);
        // A fixed progress value is shown while synthesis runs; the listener hides it only at 100
        // percent.
        int progress = 50;
        progressBar.setProgress(progress);
    }

    /**
     * requestCode is not checked, so any OK result is forwarded. The extras are packed into a
     * ListenWorldResult whose command comes from cmd_type, and the result goes to the page as
     * JSON. data is used without a null check.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String cmdType = data.getStringExtra("cmd_type");
            String unitId = data.getStringExtra("unit_id");
            ArrayList testedWords = data.getParcelableArrayListExtra("all_words_result");

            ListenWorldResult result = new ListenWorldResult();
            result.setCommand(cmdType);
            result.setUnitId(unitId);
            result.setTestList(testedWords);
            Gson gson = new Gson();
            String json = gson.toJson(result);
            sendJsCommand(json);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10101) {
            // An empty result array, as when the request is interrupted, is ignored.
            if (grantResults.length == 0) return;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListenTest();
            } else {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO);
                // When no rationale should be shown, the dialog offers to open this app's system
                // settings page. In every denied case a toast asks the user to enable recording.
                if (!showRationale) {
                    new AlertDialog.Builder(getActivity()).b("获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权")
                        .a("去授权", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            }
                        }).b("取消", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override public void onCancel(DialogInterface dialogInterface) {
                        }
                    }).c();
                }
                Toast.makeText(getActivity().getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT)
                    .show();
            }
        } else {
            // Other request codes are left to the default Fragment handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static final String TAG = "RJAbsWebViewFragment";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
