/*
 * Handles the sylanix_book host by showing a fixed not-supported toast, and only to non-guest
 * users.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;

public class SylaNixIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "sylanix_book";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // Guests see no message, and both paths return true without opening any screen.
        if (!FZLoginManager.getInstance().isGuest()) {
            FZToast.show(context, "abctime不支持");
        }
        return true;
    }

}
