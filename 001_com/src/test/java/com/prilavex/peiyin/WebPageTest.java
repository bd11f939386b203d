package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.webview.CommonWebView;
import com.fz.lib.webview.WebViewConfig;
import com.fz.lib.webview.WebViewSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import refactor.business.sign.main.SignAndTaskActivity;
import refactor.business.sign.main.SignAndTaskFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import refactor.common.DialogActivity;
import refactor.service.SensitiveWordService;
import server.AppServer;

/**
 * J29: the app's link englishtalk://webview?url=.. opens the in-app web page on the served address; a link of the
 * page that the app intercepts opens its native screen; the bridge calls a page makes (on the web view's bridge
 * thread, as a page's script does) answer the page or act: the user's details, the status bar's height, the
 * sensitive-word check (a text with a word of the list the server serves is refused), saving a served picture,
 * binding WeChat, opening a WeChat mini program, sharing the page, and going on to another page. WeChat is not
 * installed here: binding answers the page that it is not, the mini program hands over to WeChat's own screen (which
 * is not there to open), and the share tells the user that it failed. The title bar's back and close leave the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static final String PAGE = "https://wap.dubbing.example/help?from=app&id=3";

    @Test
    public void pageLoadsItsLinksOpenScreensAndItsBridgeCallsWork() throws Exception {
        // The device's storage is mounted (Robolectric's reports none), so the app makes its folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppServer server = AppSteps.start("WebPageTest");
        AppSteps.signIn("13800138000", "1234");
        sensitiveWordServiceRuns();
        AppSteps.link("englishtalk://webview?url=" + PAGE);
        Activity page = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, PAGE);
        assertTrue(client.shouldOverrideUrlLoading(web, "englishtalk://task_center"));
        AppSteps.opened(SignAndTaskActivity.class, SignAndTaskFragment.class);

        pageCalls(web, "{\"action\":1}");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:nativeCallJs('{"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"uid\":52001"));
        pageCalls(web, "{\"action\":44,\"content\":\"{\\\"callback\\\":\\\"onBar\\\"}\"}");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:onBar('{\"status\":1,\"data\":{\"statusBar\":"));
        pageCalls(web, "{\"action\":45,\"content\":\"{\\\"callback\\\":\\\"onFilter\\\",\\\"content\\\":\\\"hello\\\"}\"}");
        assertEquals("javascript:onFilter('{\"status\":1,\"data\":{\"isHealth\":1}}')", shadowOf(web).getLastLoadedUrl());
        pageCalls(web, "{\"action\":45,\"content\":\"{\\\"callback\\\":\\\"onFilter\\\",\\\"content\\\":\\\"Get FREE coins!\\\"}\"}");
        assertEquals("javascript:onFilter('{\"status\":1,\"data\":{\"isHealth\":0}}')", shadowOf(web).getLastLoadedUrl());

        pageCalls(web, "{\"action\":26,\"content\":\"{\\\"callback\\\":\\\"onSaved\\\",\\\"picUrl\\\":\\\"https://img.media.example/share/poster.png\\\"}\"}");
        // FileDownloader hands its results to the main thread at an interval of the main looper's clock (10 ms).
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !shadowOf(web).getLastLoadedUrl().startsWith("javascript:onSaved");
        });
        assertNotNull(server.last("/share/poster.png"));
        assertEquals("javascript:onSaved('{\"status\":1}')", shadowOf(web).getLastLoadedUrl());

        String notInstalled = page.getString(R.string.lib_loginshare_wechat_not_install);
        pageCalls(web, "{\"action\":30,\"content\":\"{\\\"callback\\\":\\\"onBind\\\"}\"}");
        assertEquals("javascript:onBind('{\"status\":0,\"msg\":\"" + notInstalled + "\"}')", shadowOf(web).getLastLoadedUrl());
        pageCalls(web, "{\"action\":15,\"mini_id\":\"gh_5f2a01\",\"path\":\"pages/course?id=8\"}");
        Intent[] wechat = new Intent[1];
        AppSteps.waitWhile(() -> (wechat[0] = shadowOf(page).getNextStartedActivity()) == null);
        assertEquals("com.tencent.mm", wechat[0].getComponent().getPackageName());
        pageCalls(web, "{\"action\":5,\"app_share\":0,\"title\":\"Help\",\"desc\":\"How to dub\",\"pic\":\"https://img.media.example/share/poster.png\"}");
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppSteps.tap(icons.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.lib_loginshare_toast_shared_error, notInstalled), ShadowToast.getTextOfLatestToast());

        pageCalls(web, "{\"action\":31,\"content\":\"{\\\"targetUrl\\\":\\\"https://wap.dubbing.example/next\\\"}\"}");
        assertTrue(page.isFinishing());
        Activity nextPage = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        WebView next = nextPage.findViewById(R.id.web_view);
        assertEquals("https://wap.dubbing.example/next", shadowOf(next).getLastLoadedUrl());
        // The title bar's back leaves a page with nothing to go back to; its close closes the page.
        AppSteps.tap(nextPage.findViewById(R.id.btn_bar_left));
        assertTrue(nextPage.isFinishing());
        AppSteps.link("englishtalk://webview?url=" + PAGE);
        Activity again = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        AppSteps.tap(again.findViewById(R.id.img_close));
        assertTrue(again.isFinishing());
    }

    /**
     * A page the app shows in its page dialog (as a dialog ad does) keeps its bridge on the pages of its own site that
     * it links to; a link to another site still opens, but that site's page gets no bridge.
     */
    @Test
    public void linkedPagesOfAnotherSiteGetNoBridge() {
        AppSteps.start("WebPageTest");
        Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("url", PAGE)).setup();
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://wap.dubbing.example/next");
        assertNotNull(shadowOf(web).getJavascriptInterface("fZJSExportObject"));
        client.shouldOverrideUrlLoading(web, "https://news.other.example/story");
        assertEquals("https://news.other.example/story", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("fZJSExportObject"));
        assertNull(shadowOf(web).getJavascriptInterface("clientInterface"));
        client.shouldOverrideUrlLoading(web, PAGE);
        assertNotNull(shadowOf(web).getJavascriptInterface("clientInterface"));
    }

    /** The script interfaces a caller configures for the common web view are there for its pages to call. */
    @Test
    public void configuredScriptInterfacesReachThePage() {
        WebViewConfig app = WebViewSDK.getInstance().getConfig();
        Object pageApi = new Object();
        WebViewSDK.getInstance().setConfig(new WebViewConfig.Builder().setReleaseMode(true)
                .setJsInterfaces(Map.of("pageApi", pageApi)).build());
        try {
            WebView web = new CommonWebView(RuntimeEnvironment.getApplication());
            assertSame(pageApi, shadowOf(web).getJavascriptInterface("pageApi"));
        } finally {
            WebViewSDK.getInstance().setConfig(app);
        }
    }

    /**
     * The main screen starts the sensitive-word service a while after it opens; Android would run it, Robolectric only
     * records the start, so the test runs it until it stops itself (with the served word list read).
     */
    private static void sensitiveWordServiceRuns() {
        Service service = AppSteps.runStartedService(SensitiveWordService.class);
        AppSteps.waitWhile(() -> !shadowOf(service).isStoppedBySelf());
    }

    /** A page's script calls the bridge the page registered, on the web view's bridge thread. */
    private static void pageCalls(WebView web, String json) throws InterruptedException {
        JavaScriptJump bridge = (JavaScriptJump) shadowOf(web).getJavascriptInterface("fZJSExportObject");
        Thread script = new Thread(() -> bridge.jsCallback(json), "JavaBridge");
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
