/*
 * Returns the "englishtalk" scheme for every subclass, which then supplies its own host and
 * intercept action.
 */
package refactor.business.webview.intercept;

import com.fz.lib.web.imp.INativeIntercept;

/**
 * englishtalk 的通用跳转处理
 */

public abstract class EnglishTalkIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "englishtalk";
    }
}
