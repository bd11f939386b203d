/*
 * For links with host "light_course_list", calls openRecord on the light-lesson service found
 * through the router, passing the "cate_id", "id" and "title" parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;

import java.util.Map;

/**
 * 跳转更多
 */

public class LightLessonMoreIntercept54 implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String s, Map<String, String> map) {
        // If the router returns null, openRecord is skipped and true is still returned, while a
        // different registered type would make the cast throw ClassCastException.
        LightLessonService lightLessonService = (LightLessonService) Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson");
        if (lightLessonService != null) {
            lightLessonService.openRecord(map.get("cate_id"), map.get("id"), map.get("title"));
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "light_course_list";
    }
}
