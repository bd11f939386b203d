package refactor.business.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.Map;

public class WebViewUrlIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "webview_url";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        // Only is_share is converted to a number; the other values pass through as strings, which
        // are null when absent.
        Intent intent = WebViewActivity.createShareIntent(context, map.get("title"),
                map.get("content"), map.get("url"), StringUtil.parseIntOrZero(map.get("is_share")),
                map.get("share_pic"));
        context.startActivity(intent);
        return true;
    }

}
