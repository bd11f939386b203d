/*
 * Registers the englishtalk scheme with host module_test but takes no action: intercept ignores
 * its arguments and returns false.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class ModuleTestIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        return false;
    }

    @Override
    public String getHost() {
        return "module_test";
    }
}
