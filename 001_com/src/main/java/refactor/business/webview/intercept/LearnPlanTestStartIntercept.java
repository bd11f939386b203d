/*
 * Opens the test start screen for links with host "dubTest", building the intent through the
 * object AptIntent.create returns for FZIntentCreator.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * 开始测评
 */

public class LearnPlanTestStartIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // The second argument is always the literal "scheme", not a value taken from the link.
        context.startActivity(AptIntent.create(FZIntentCreator.class).testStartActivity(context, "scheme"));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "dubTest";
    }
}
