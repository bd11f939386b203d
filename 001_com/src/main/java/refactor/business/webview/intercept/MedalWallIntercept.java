/*
 * Opens the medal wall screen for the medal_wall host, building its intent through AptIntent from
 * FZIntentCreator and starting it on the given context.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import java.util.Map;

import refactor.business.FZIntentCreator;

public class MedalWallIntercept extends EnglishTalkIntercept{
    @Override
    public String getHost() {
        return "medal_wall";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        context.startActivity(AptIntent.create(FZIntentCreator.class).fzMedalWallActivity(context));
        return true;
    }
}
