/*
 * Handles the course_ansowerQuestion host by looking up the main-course service and starting the
 * lesson named by courseid, unitid and lessonid, passed in that order.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class MainCourseQuestionIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "course_ansowerQuestion";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (service != null){
            service.startMainCourse(paramMap.get("courseid"),
                    paramMap.get("unitid"),
                    paramMap.get("lessonid"));
            return true;
        }
        // Reached only when the router yields no service, so nothing was started.
        return false;
    }
}
