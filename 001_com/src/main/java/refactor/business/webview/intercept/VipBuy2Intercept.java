/*
 * Handles vipbuy links by asking the VIP area service, found by router path, to open its gift card
 * flow tagged with the source "scheme".
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import java.util.Map;

public class VipBuy2Intercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        VipAreaService moduleVipArea = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        // If the service is absent nothing opens, but true is still returned. Note that this
        // vipbuy host is distinct from buyvip, which VipBuyIntercept handles.
        if (moduleVipArea != null) {
            moduleVipArea.openGiftCard("scheme");
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "vipbuy";
    }
}
