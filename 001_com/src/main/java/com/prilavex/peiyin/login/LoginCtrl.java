/*
 * Answers two questions about the user held by FZLoginManager: whether that user counts as a
 * guest, and whether its type string contains the digit 5. Each call reads the user again, so the
 * answers follow any login change, and each null case is logged verbosely.
 */
package com.prilavex.peiyin.login;

import com.welvonor.publicutils.StringUtil;
import com.prilavex.peiyin.view.CLog;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

public class LoginCtrl {

    /**是否是游客*/
    public boolean isGuestUser() {
        FZUser fzUser = FZLoginManager.getInstance().getUser();
        if (fzUser == null) {
            CLog.logVerbose("LoginCtrl", "isGuestUser user == null");
            return true;
        }

        String type = fzUser.type;
        if (type == null) {
            CLog.logVerbose("LoginCtrl", "isGuestUser user.type == null \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00fb\ufffd\u03aa\ufffd\ufffd\ufffd\u00b5\ufffd\u00bc\ufffd\ufffd\u012c\ufffd\ufffd\u03aa\ufffd\ufffd\ufffd\u03bf\ufffd");

            // A user with no type counts as a non-guest, unlike the missing-user case above.
            return false;
        }else {
            // The user is a guest only when parseIntOrZero yields 0, as for type "0"; type "3"
            // gives 3 and returns false.
            if (StringUtil.parseIntOrZero(type) == 0) {
                CLog.logVerbose("LoginCtrl", "isGuestUser user.type == 0");
                return true;
            }else {
                return false;
            }
        }
    }

    /**用户类型是否包含5*/
    public boolean hasTypeFive() {
        FZUser fzUser = FZLoginManager.getInstance().getUser();
        if (fzUser == null) {
            CLog.logVerbose("LoginCtrl", "isIshow user == null");

            return false;
        }
        String type = fzUser.type;
        if (type == null) {
            CLog.logVerbose("LoginCtrl", "isIshow user.type == null");

            return false;
        }

        // This is a substring match, so types such as "5", "15" or "2,5" all return true.
        return type.contains("5");

    }
}
