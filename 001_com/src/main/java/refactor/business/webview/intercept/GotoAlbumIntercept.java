/*
 * Routes links with host "goto_album" to an album through AppRouter, using the link's "albumId"
 * and "url" parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.AppRouter;

/**
 * 专辑
 */

public class GotoAlbumIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        String albumId = map.get("albumId");
        String imageUrl = map.get("url");
        // A missing key reaches AppRouter.openAlbum as null, and this call takes no Context.
        AppRouter.openAlbum(albumId, imageUrl);
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "goto_album";
    }
}
