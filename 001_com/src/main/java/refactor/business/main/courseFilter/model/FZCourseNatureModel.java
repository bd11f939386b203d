/*
 * requestNatures returns the basicNature Observable of the api field inherited from FZBaseModel as
 * it is, with no mapping or threading added here.
 */
package refactor.business.main.courseFilter.model;

import java.util.List;

import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCourseNatureModel extends FZBaseModel {

    public Observable<FZResponse<List<FZCourseNature>>> requestNatures() {

        return api.basicNature();
    }


}
