/*
 * Opens the VIP center on a vip_center link for a logged-in user, choosing one of two VIP classes
 * and a source tag. A guest gets nothing opened, but the link still counts as handled.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.viparea.ui.VipCenterActivity;

import java.util.Map;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;

/**
 * 功能:VIP中心
 */

public class VipCenterIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        if (!FZLoginManager.getInstance().isGuest()) {
            // The default class is 0 only for a general VIP who is not also a super VIP. Everyone
            // else, including a user who is neither, starts at 1.
            FZUser loginUser = FZLoginManager.getInstance().getUser();
            // 0: general VIP, 1: super VIP
            int vipClass = loginUser.isGeneralVip() && !loginUser.isSVip() ? 0 : 1;
            String vipClassStr = args.get("type");
            // An explicit type of vip or svip overrides the user-based default; any other value,
            // or none, keeps it.
            if (!TextUtils.isEmpty(vipClassStr) && vipClassStr.equals("vip")) {
                vipClass = 0;
            } else if (!TextUtils.isEmpty(vipClassStr) && vipClassStr.equals("svip")) {
                vipClass = 1;
            }
            String from = args.get("from");
            // An empty or missing from falls back to the source tag "scheme".
            VipCenterActivity.newJump(context, vipClass, FZUtils.isStringEmpty(from) ? "scheme" : from).start();
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "vip_center";
    }
}
