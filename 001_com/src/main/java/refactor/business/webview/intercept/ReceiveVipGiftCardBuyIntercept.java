/*
 * For the vip_gift_card_buy host, looks up the VIP-area service through the router and opens its
 * VIP center. It ignores link parameters and returns true even when no service is found.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import java.util.Map;

public class ReceiveVipGiftCardBuyIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "vip_gift_card_buy";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        if (service != null){
            service.openVipCenter();
        }
        return true;
    }
}
