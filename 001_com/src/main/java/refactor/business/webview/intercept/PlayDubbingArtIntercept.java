/*
 * For the play_dubbing_art host, parses dubbingArtId to an int and starts the dub show screen for
 * it. The intent is built without the context, which is used only to start it.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;

public class PlayDubbingArtIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        context.startActivity(FZShowDubActivity.newIntent(StringUtil.parseIntOrZero(paramMap.get("dubbingArtId"))));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "play_dubbing_art";
    }


}
