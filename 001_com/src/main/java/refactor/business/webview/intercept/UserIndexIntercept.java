/*
 * Opens the main screen with index 3 for user_index links, ignoring link parameters and always
 * reporting the link as handled.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.activity.FZMainActivity;

public class UserIndexIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        // StudyIndexIntercept opens the same screen with 1, so this number alone separates the two
        // destinations.
        context.startActivity(FZMainActivity.createIntent(context, 3));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "user_index";
    }
}
