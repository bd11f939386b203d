/*
 * Opens a light-lesson result for "light_course_detail" links through the service the router
 * returns, passing "course_id" and "from".
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;

import java.util.Map;

/**
 * 轻课详情
 */

public class LightLessonDetailIntercept56 implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // The cast throws ClassCastException if another type is registered at this path, and a
        // null lookup skips the call while the method still returns true.
        LightLessonService lightLessonService = (LightLessonService) Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson");
        if (lightLessonService != null) {
            lightLessonService.openResult(map.get("course_id"), "", map.get("from"));
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "light_course_detail";
    }
}
