/*
 * Handles a record_detail link by opening the course detail screen with the id parameter. When a
 * positive videoId is given, it also asks that screen to start on that video.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.recordCourse.activity.FZTVDetailActivity;

public class RecordDetailIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        String fzId = params.get("id");
        int videoId = StringUtil.parseIntOrZero(params.get("videoId"));
        // A videoId that parses to zero or less takes the plain overload, so only id matters. For
        // example, videoId=42 opens the detail for id together with video 42.
        if (videoId > 0) {
            context.startActivity(FZTVDetailActivity.createIntentWithVideo(context, fzId, videoId));
        } else {
            context.startActivity(FZTVDetailActivity.createIntent(context, fzId));
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "record_detail";
    }
}
