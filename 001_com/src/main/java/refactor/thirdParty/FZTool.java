/*
 * Startup helpers: initWebView gives WebViewSDK a release-mode config with an empty JavaScript
 * interface map, and syncPreferences calls into the preference helper only during initialisation.
 */
package refactor.thirdParty;

import android.app.Application;

import com.fz.lib.webview.WebViewConfig;
import com.fz.lib.webview.WebViewSDK;

import java.util.HashMap;

import refactor.business.FZPreferenceHelper;

public class FZTool {

    public static void initWebView() {
        HashMap<String, Object> stringStringMap = new HashMap<>();
        WebViewSDK sdk = WebViewSDK.getInstance();
        WebViewConfig.Builder builder = new WebViewConfig.Builder();
        builder.setReleaseMode(true);
        builder.setJsInterfaces(stringStringMap);
        sdk.setConfig(builder.build());
    }

    public static void syncPreferences(boolean isInit, Application app) {
        // Runs only when isInit is true and a helper instance exists, which avoids calling a
        // method on null.
        if (isInit && FZPreferenceHelper.getInstance() != null)
            FZPreferenceHelper.getInstance().isDiDiToolShowed();
    }
}
