/*
 * Opens the main screen with index 1 for study_index links, reporting the link as handled whatever
 * its parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.activity.FZMainActivity;

public class StudyIndexIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        // UserIndexIntercept opens the same main screen with 3, so this number alone decides which
        // of the two destinations appears.
        context.startActivity(FZMainActivity.createIntent(context, 1));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "study_index";
    }
}
