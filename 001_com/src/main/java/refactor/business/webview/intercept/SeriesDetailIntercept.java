/*
 * Opens the series list screen for series_detail links, passing the id and title parameters
 * unchanged; only the host is defined here, the scheme comes from the parent class.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.main.activity.FZSeriesListActivity;

public class SeriesDetailIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        context.startActivity(FZSeriesListActivity.newIntent(context, args.get("id"), args.get("title")));
        return true;
    }

    @Override
    public String getHost() {
        return "series_detail";
    }
}
