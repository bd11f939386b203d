/*
 * Exposes a JavaScript bridge object named clientInterface that reuses the parent's share and web
 * view setup and swaps in ClientInterfaceJSJump to handle jump calls.
 */
package refactor.business.webview.js;

import android.app.Activity;
import android.widget.ImageView;

import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;

public class ClientInterfaceJS extends FZJSExportObjectJS {
    public ClientInterfaceJS(Activity activity, FZWebView webView, ImageView shareImg, String shareTitle) {
        super(activity, webView, shareImg, shareTitle);
    }

    @Override
    public JavaScriptJump getJavaScriptJump() {
        return new ClientInterfaceJSJump(activity);
    }

    @Override
    public String getName() {
        return "clientInterface";
    }
}
