/*
 * For the custom_learning host, looks up the custom learning service through Router and asks it to
 * refresh its data instead of opening a screen.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.customlearn.service.CustomLearnService;
import com.fz.module.service.router.Router;

import java.util.Map;

/**
 * 自定义学习home
 */

public class CustomLearnHomeIntercept extends EnglishTalkIntercept {

    @Override
    public String getHost() {
        return "custom_learning";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        CustomLearnService customLearnServiceImp = (CustomLearnService) Router.getInstance().
                navigateByPath("/serviceCustomLearn/CustomLearn");

        // When the path resolves to nothing the refresh is skipped, and true is returned either
        // way.
        if (customLearnServiceImp != null) {
            customLearnServiceImp.refreshData();
        }

        return true;
    }
}
