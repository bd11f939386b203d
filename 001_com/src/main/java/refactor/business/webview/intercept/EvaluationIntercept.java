/*
 * Starts the evaluation flow for links with host "start_evaluate", forwarding the link's "from"
 * parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.EvaluationHelp;

/**
 * 评测入口
 */
public class EvaluationIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        String from = map.get("from");
        // A missing "from" key forwards null, and the method returns true whatever EvaluationHelp
        // does.
        EvaluationHelp.startEvaluation(from);
        return true;
    }

    @Override
    public String getHost() {
        return "start_evaluate";
    }
}
