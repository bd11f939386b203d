/*
 * For englishtalk links with host matchSelf, builds a contest certificate jump from the matchId
 * and groupId parameters and starts it at once, always reporting the link as handled.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.contest.ui.FZContestCertificateActivity;

public class MatchselfIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        FZContestCertificateActivity.createContestJump(context, paramMap.get("matchId"), paramMap.get("groupId")).start();
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "matchSelf";
    }
}
