/*
 * Opens fmCourseActivity for the audio_lesson host, choosing its mode from the cid parameter and
 * passing cateId through unchanged.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.common.utils.FZResourceUtils;

/**
 * 听力tab及列表
 */

public class AudioLessonIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "audio_lesson";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        // Only a cid that parses to 1 picks mode 1 with a title from a string resource. Any other
        // result, such as 2 or 0, picks mode 2 with a fixed title.
        int cid = StringUtil.parseIntOrZero(params.get("cid"));
        String cateId = params.get("cateId");
        if (cid == 1) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 1, FZResourceUtils.getString(2131823225), cateId));
        } else {
            //听力
            context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 2, "听力", cateId));
        }
        return true;
    }
}
