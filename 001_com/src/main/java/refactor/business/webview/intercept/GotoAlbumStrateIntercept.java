/*
 * Opens the dubbing-strategy screen for links with host "goto_album_strate", keyed by the link's
 * "albumId" parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.dub.activity.FZStrategyActivity;

/**
 * 配音攻略
 */

public class GotoAlbumStrateIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        String albumId = map.get("albumId");
        // The intent is built first and then started from the same Context that reached intercept,
        // and a missing "albumId" gives null here.
        Intent intent = FZStrategyActivity.newIntent(context, albumId);
        context.startActivity(intent);
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "goto_album_strate";
    }
}
