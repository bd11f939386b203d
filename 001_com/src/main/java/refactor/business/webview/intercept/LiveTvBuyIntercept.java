/*
 * Answers links with host "libutv_buy" with the same unsupported-live-TV toast as
 * FunliveIntercept, opening no screen.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.common.baseUi.FZToast;

/**
 * 直播购买
 */

public class LiveTvBuyIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        FZToast.show(context, "liveTv不支持");
        // Returns true although no purchase screen opens.
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "libutv_buy";
    }
}
