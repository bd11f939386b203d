/*
 * Carries account figures as plain public fields: the available amount, the withdrawn amount and
 * the withdrawal account. toString prints all three for debugging, unless a registered hot patch
 * supplies the text.
 */
package refactor.business.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

/**
 * des: 账户信息
 */

public class FZAccountBean implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float available;
    public float withdraws;
    public String with_account;

    @Override
    public String toString() {
        // When a patch is installed for this method, its result is returned instead of the built
        // string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42762, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZAccountBean{" +
                "available=" + available +
                ", withdraws=" + withdraws +
                ", with_account='" + with_account + '\'' +
                '}';
    }
}
