package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.specialColumn.activity.FZSpeColDetailActivity;

public class WeeklyColumnDetailIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "weeklyColumn_detail";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> map) {
        String columnId = map.get("id");
        // Starts the activity with the supplied context directly; a missing id reaches the intent
        // builder as null.
        context.startActivity(FZSpeColDetailActivity.getSpecialColIntent(context, columnId));
        return true;
    }

}
