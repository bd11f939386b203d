/*
 * Opens the main activity on tab 0 for links with host "home_index", choosing the child position
 * from the optional "index" parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.activity.FZMainActivity;

/**
 * 首页
 */

public class HomeIndexIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        String indexSceond = map.get("index");
        // Child position 0 is used when "index" is null or empty, and "index"="2" yields 2, while
        // a non-numeric value throws NumberFormatException from Integer.parseInt.
        int seletPos = 0;
        if (!FZUtils.isNullOrEmpty(indexSceond)) {
            seletPos = Integer.parseInt(indexSceond);
        }
        context.startActivity(FZMainActivity.createChildTabIntent(context, 0, seletPos));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "home_index";
    }
}
