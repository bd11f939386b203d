/*
 * Routes the english_training_program host to the main-course service's course list, passing the
 * cate_id, id and title parameters in that order.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class MainCourseMoreIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "english_training_program";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        //  主修课更多的跳转
        MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (service != null) {
            service.openCourseList(paramMap.get("cate_id"), paramMap.get("id"), paramMap.get("title"));
            return true;
        }
        // False only when the router returns no service; true once the list has been requested.
        return false;
    }
}
