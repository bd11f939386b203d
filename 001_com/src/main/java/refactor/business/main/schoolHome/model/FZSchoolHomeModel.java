/*
 * Builds the request parameters for two school home requests and returns the API's observables for
 * them. One request fetches the course modules of an org and grade; the other fetches the courses
 * of an org module. Both are paged by start and rows.
 */
package refactor.business.main.schoolHome.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.schoolHome.model.bean.FZSchoolCourseModule;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZSchoolHomeModel extends FZBaseModel {
    /**
     * 学校首页/课程列表
     */
    public Observable<FZResponse<List<FZSchoolCourseModule>>> getSchoolCourseModules(String org_id, String grade_id, int start, int
            rows) {
        Map<String, String> param = new HashMap<>();
        param.put("org_id", org_id);
        param.put("grade_id", grade_id);
        // All values are sent as decimal strings; for example, start 20 and rows 10 become "20"
        // and "10".
        param.put("start", start + "");
        param.put("rows", rows + "");
        return mApi.getSchoolCourseModules(param);
    }

    /**
     * Unlike getSchoolCourseModules, this takes int ids and converts them to strings itself; the
     * course list presenter passes a module's module_id as org_module_id.
     */
    public Observable<FZResponse<List<FZHomeWrapper.Course>>> getSchoolCourses(int org_id, int org_module_id, int start, int rows) {
        HashMap<String, String> param = new HashMap<>();
        param.put("org_id", org_id + "");
        param.put("org_module_id", org_module_id + "");
        param.put("start", start + "");
        param.put("rows", rows + "");
        return mApi.getSchoolCourses(param);
    }
}
