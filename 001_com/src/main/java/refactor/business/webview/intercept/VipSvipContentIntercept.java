/*
 * Opens the VIP module list of type vip_svip_content for links with host vip_svip_content, turning
 * the type query value into a numeric code.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.viparea.ui.VipModuleMoreActivity;

import java.util.Map;

public class VipSvipContentIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "vip_svip_content";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        String classType = map.get("class_id");
        String typeStr = map.get("type");
        // An absent type keeps 1; fm gives 1 and any other value gives 2, so type=video yields 2.
        int type = 1;
        if (typeStr != null) {
            type = typeStr.equals("fm") ? 1 : 2;
        }

        VipModuleMoreActivity.buildJumpForType(context, "vip_svip_content", classType, type, map.get("natrue_id"), map.get("title")).start();
        return true;
    }

}
