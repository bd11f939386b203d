/*
 * Starts the user's dubbing list screen for the my_dubbing host, ignoring all link parameters, and
 * returns true.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.me.myDubList.MyDubListActivity;

public class MyDubListIntercept extends EnglishTalkIntercept{
    @Override
    public String getHost() {
        return "my_dubbing";
    }
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        context.startActivity(MyDubListActivity.newIntent(context));
        return true;
    }
}
