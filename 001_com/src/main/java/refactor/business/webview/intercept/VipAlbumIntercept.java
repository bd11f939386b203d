/*
 * Opens the VIP module list screen for vip_album links, with its type fixed to vip_album and the
 * class_id, natrue_id and title parameters forwarded.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.viparea.ui.VipModuleMoreActivity;

import java.util.Map;

public class VipAlbumIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        // The fourth argument is always 0, and the key is spelled natrue_id, so links must use
        // that spelling.
        VipModuleMoreActivity.buildJumpForType(context, "vip_album", args.get("class_id"), 0, args.get("natrue_id"), args.get("title")).start();
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "vip_album";
    }
}
