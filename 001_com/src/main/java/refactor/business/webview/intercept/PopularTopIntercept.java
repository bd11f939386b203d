/*
 * For the popular_top host, starts the rank screen with an explicit intent and returns true. The
 * path and parameters are not used.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import refactor.business.main.activity.FZRankActivity;

public class PopularTopIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        context.startActivity(new Intent(context, FZRankActivity.class));

        return true;
    }

    @Override
    public String getHost() {
        return "popular_top";
    }
}
