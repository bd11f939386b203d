/*
 * Hands links with host "light_course" to LightLessonRouter.openLessonJump with the link's
 * "course_id" and "from" parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.lightlesson.LightLessonRouter;

import java.util.Map;

/**
 * 轻课跳转
 */

public class LightLessonIntroduceIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // Calls LightLessonRouter statically with no service lookup, and absent keys reach it as
        // null.
        LightLessonRouter.openLessonJump(map.get("course_id"), map.get("from"));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "light_course";
    }
}
