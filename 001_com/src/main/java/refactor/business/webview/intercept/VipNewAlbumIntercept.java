/*
 * Opens the VIP module list of type vip_new_album for links with host vip_new_album, using query
 * values; getScheme is inherited from EnglishTalkIntercept.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.viparea.ui.VipModuleMoreActivity;

import java.util.Map;

public class VipNewAlbumIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "vip_new_album";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        // The type code is fixed at 0, and missing query keys reach the builder as null.
        VipModuleMoreActivity.buildJumpForType(context, "vip_new_album", map.get("class_id"), 0, map.get("natrue_id"), map.get("title")).start();
        return true;
    }

}
