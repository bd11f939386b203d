package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.webview.ui.FZWebViewActivity;

public class WebViewIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "webview";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        try {
            // Keeps everything after the first url=, so nested & parameters survive; a missing
            // marker makes index 3, which throws.
            int index = url.indexOf("url=") + 4;
            if (index < 4) {
                throw new IllegalArgumentException(url);
            }
            url = url.substring(index);
            url = url.trim();
            FZWebViewActivity.intentForUrl(context, url).start();
        } catch (Exception e) {
            FZWebViewActivity.intentForUrl(context, map.get("url")).start();
        }
        return true;
    }

}
