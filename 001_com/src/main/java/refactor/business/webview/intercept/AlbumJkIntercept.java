/*
 * Answers the englishtalk scheme's album_jk host. It builds a JKAlbumWrapperActivity jump from the
 * from and title parameters and starts it.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.album.JKAlbumWrapperActivity;

public class AlbumJkIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "album_jk";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // A missing from is sent as an empty string, while a missing title is passed on as null.
        String from = params.get("from");
        JKAlbumWrapperActivity.createJump(context, from == null ? "" : from, params.get("title")).start();
        return true;
    }

}
