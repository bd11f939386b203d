/*
 * Opens the dub test report screen for links with host "dubTestReport", getting the intent from
 * the object AptIntent.create returns for FZIntentCreator.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * 测评报告
 */

public class LearnPlanTestReportIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // No link parameter is read, so every such link opens the same report screen.
        context.startActivity(AptIntent.create(FZIntentCreator.class).dubTestReportRemoteActivity(context));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "dubTestReport";
    }
}
