/*
 * Answers the birthday_detail host by opening FZBirthDayDetailActivity for the id query parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.dynamic.activity.FZBirthDayDetailActivity;

public class BirthdayDetailIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "birthday_detail";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // The id is passed exactly as given, null when absent, and true is returned without
        // checking it.
        context.startActivity(FZBirthDayDetailActivity.newIntent(context, params.get("id")));
        return true;
    }

}
