/*
 * Opens the search screen for search links, prefilled with the title parameter as its default
 * keyword; the scheme is left to the parent class.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import java.util.Map;

import refactor.business.FZIntentCreator;

public class SearchIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        // The intent comes from the generated AptIntent creator, and an absent title reaches it as
        // null.
        context.startActivity(AptIntent.create(FZIntentCreator.class).searchActivityWithDefaultKey(context, params.get("title")));
        return true;
    }

    @Override
    public String getHost() {
        return "search";
    }
}
