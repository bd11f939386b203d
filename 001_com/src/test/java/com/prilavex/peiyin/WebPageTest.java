package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.WebViewIntercept;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J29: the app's link englishtalk://webview?url=.. opens the in-app web page on the whole address after
 * "url=", its own query included. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void linkOpensTheWebPage() {
        AppSteps.start();
        new WebViewIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://webview?url=https://wap.dubbing.example/help?from=app&id=3", new HashMap<>());
        WebView page = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class).findViewById(R.id.web_view);
        assertEquals("https://wap.dubbing.example/help?from=app&id=3", shadowOf(page).getLastLoadedUrl());
    }
}
