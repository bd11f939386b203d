/*
 * A thin model over the inherited api: each method returns the api's Observable unchanged, with no
 * caching or mapping, and getCourses passes category, keyword, type, start and rows straight
 * through.
 */
package refactor.business.recordCourse.model;

import java.util.List;

import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseCate;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 录播课 model
 */
public class RecordCourseModel extends FZBaseModel {

    public Observable<FZResponse<List<FZRecordCourseCate>>> getCourseCates() {
        return api.recordCourseCategory();
    }

    public Observable<FZResponse<List<FZRecordCourse>>> getCourses(String categoryId, String keyword, int type, int start, int rows) {
        return api.recordCourseList(categoryId, keyword, type, start, rows);
    }
}
