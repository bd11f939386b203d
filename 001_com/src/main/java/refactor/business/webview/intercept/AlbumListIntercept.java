/*
 * Answers the album_list host of the englishtalk scheme by opening FZCourseFilterActivity with the
 * title, cateId and type query parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;

public class AlbumListIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "album_list";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        String title = params.get("title");
        String cateId = params.get("cateId");
        String type = params.get("type");
        // Appending an empty string turns a missing cateId into the text "null"; title and type
        // pass through unchanged, null included.
        context.startActivity(FZCourseFilterActivity.createEditIntent(context, title, cateId + "", type));
        return true;
    }
}
