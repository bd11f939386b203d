/*
 * Answers the best_dubbing_show host by opening the best-show screen through FZIntentCreator with
 * a fixed title.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * 最佳配音秀
 */

public class BestDubbingShowIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "best_dubbing_show";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // The url and parameters are never read, and true is returned once the screen has been
        // started.
        context.startActivity(AptIntent.create(FZIntentCreator.class).bestShowActivity(context, "高手秀场"));
        return true;
    }
}
