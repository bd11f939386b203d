/*
 * Answers the englishtalk scheme's activity host by opening FZActivitiesActivity, whatever the url
 * or parameters hold.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.me.activity.FZActivitiesActivity;

public class ActivityEntranceIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "activity";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // No parameter is read, and true is returned once the activity has been started.
        context.startActivity(FZActivitiesActivity.newIntent(context));
        return true;
    }
}
