/*
 * Handles englishtalk links with host main_introduce by asking the router for the main-course
 * service and opening the catalog of the course in main_course_id.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class MainIntroduceIntercept implements INativeIntercept {

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (service != null){
            service.openCourseCatalog(paramMap.get("main_course_id"));
        }

        // Returns true in every case, including when no service was found and nothing opened.
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "main_introduce";
    }


}
