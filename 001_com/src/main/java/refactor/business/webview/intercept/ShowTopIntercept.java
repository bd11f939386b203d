/*
 * Handles show_top links by navigating to the dub ranking screen with a fixed title and a fixed
 * "0" argument, ignoring all link parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.dub.DubRouter;

import java.util.Map;

public class ShowTopIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        DubRouter.navigateShowRank("排行榜查看更多", "0");
        return true;
    }

    @Override
    public String getHost() {
        return "show_top";
    }
}
