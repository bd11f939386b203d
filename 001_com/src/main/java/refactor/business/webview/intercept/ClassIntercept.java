/*
 * Handles the class_group host by opening FZMainActivity on its class tab.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.circle.main.bean.SquareTab;
import refactor.business.main.activity.FZMainActivity;

public class ClassIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "class_group";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // SquareTab.CLASS.ordinal() depends on the enum's declaration order, so reordering
        // SquareTab changes which sub-tab this opens.
        context.startActivity(FZMainActivity.createClassTabIntent(context, 2, SquareTab.CLASS.ordinal(), true));
        return true;
    }
}
