package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import java.util.Map;

public class VipIndexIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "vip_index";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        // A null service is skipped, yet the method still reports the link as handled.
        if (service != null) service.openWebPage("scheme");
        return true;
    }
}
