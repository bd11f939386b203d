/*
 * Opens the main activity on tab 2 for links with host "group_index", choosing the child tab from
 * the optional "index" parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.circle.main.bean.SquareTab;
import refactor.business.main.activity.FZMainActivity;

/**
 * 圈子首页
 */

public class GroupIndexIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        String indexSceond = map.get("index");
        // Defaults to the ordinal of SquareTab.SHOW, and "index"="1" gives 1, while a non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        int seletPos = SquareTab.SHOW.ordinal();
        if (!FZUtils.isNullOrEmpty(indexSceond)) {
            seletPos = Integer.parseInt(indexSceond);
        }
        // Tab 2 is fixed, and only the child position varies.
        context.startActivity(FZMainActivity.createChildTabIntent(context, 2, seletPos));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "group_index";
    }
}
