/*
 * Opens a user's personal space for links with host "goto_sapce", turning the "uid" parameter into
 * an int and passing the "nickname" parameter through unchanged.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;
import com.prilavex.peiyin.setting.SpaceActivity;

import java.util.Map;

/**
 * 个人空间
 */

public class GotoSpaceIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // The uid is converted by StringUtil.parseIntOrZero, and nickname may be null if absent.
        int uid = StringUtil.parseIntOrZero(map.get("uid"));
        String nickname = map.get("nickname");
        context.startActivity(SpaceActivity.createPersonHomeIntent(context, uid, nickname));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "goto_sapce";
    }
}
