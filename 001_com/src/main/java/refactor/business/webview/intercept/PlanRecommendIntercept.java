/*
 * Opens the add-plan screen for the plan_recommend host, on a tab derived from the type parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.plan.AddPlanActivity;
import refactor.business.plan.helper.PlanHelper;

public class PlanRecommendIntercept extends EnglishTalkIntercept{
    @Override
    public String getHost() {
        return "plan_recommend";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        // Type is one-based while the tab index is zero-based, so type=2 opens tab 1.
        AddPlanActivity.createJumpForTab(context, PlanHelper.safeParseInt(paramMap.get("type")) - 1).start();
        return true;
    }

}
