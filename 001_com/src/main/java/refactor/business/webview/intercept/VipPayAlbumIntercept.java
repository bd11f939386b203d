package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.viparea.ui.VipModuleMoreActivity;

import java.util.Map;

public class VipPayAlbumIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "vip_pay_album";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        // The bag_id value fills the slot that the other VIP intercepts fill with class_id, and
        // the type code stays 0.
        VipModuleMoreActivity.buildJumpForType(context, "vip_pay_album", map.get("bag_id"), 0, map.get("natrue_id"), map.get("title")).start();
        return true;
    }

}
