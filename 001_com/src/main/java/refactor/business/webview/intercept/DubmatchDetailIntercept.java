/*
 * Opens a dubbing-contest detail screen for englishtalk links with host "dubmatch_detail", passing
 * the contest id taken from the link parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.contest.ui.FZContestDetailActivity;

/**
 * 配音大赛详情
 */

public class DubmatchDetailIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // A missing "contestId" key passes null to newIntent, and a null map throws
        // NullPointerException here.
        String id = map.get("contestId");
        context.startActivity(FZContestDetailActivity.newIntent(context, id));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "dubmatch_detail";
    }
}
