/*
 * Handles the outside_webview host of the englishtalk scheme by sending its url parameter to an
 * ACTION_VIEW intent, which the system resolves to a browser or another app.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * englishtalk://outside_webview?url=... opens the url in the system browser.
 */
public class OutsideWebviewIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "outside_webview";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramMap.get("url")));
        context.startActivity(intent);
        // Reports the link as handled, whatever the url holds.
        return true;
    }
}
