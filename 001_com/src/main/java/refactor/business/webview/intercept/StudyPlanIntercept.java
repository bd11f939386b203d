/*
 * Launches the learning plan home screen for study_plan links, building the intent through the
 * generated AptIntent creator.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;

public class StudyPlanIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {

        // No parameter is read, so every study_plan link lands on the same screen and is always
        // reported as handled.
        context.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanHomeActivity(context));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "study_plan";
    }
}
