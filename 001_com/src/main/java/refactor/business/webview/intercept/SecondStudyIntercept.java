/*
 * Forwards a play_secondLearn link to a second-study module service, found at runtime by router
 * path, handing it a course id for sharing.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class SecondStudyIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        ModuleSecondStudyService moduleSecondStudyService = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
        // The service may not be found; returning false then reports the link as not handled.
        if (moduleSecondStudyService != null) {
            // The key is spelled couserId, so links must use that exact spelling, and the second
            // argument is always empty.
            moduleSecondStudyService.updateShareInfo(params.get("couserId"), "");
            return true;
        }
        return false;
    }

    @Override
    public String getHost() {
        return "play_secondLearn";
    }
}
