/*
 * Loads pages of course modules for an org and grade through the generic list presenter. loadData
 * turns the stored ids into strings, requests the page at the inherited mStart and mRows, and
 * reports the outcome through success or fail.
 */
package refactor.business.main.schoolHome.presenter;

import java.util.List;

import refactor.business.main.schoolHome.contract.FZSchoolCourseContract;
import refactor.business.main.schoolHome.model.FZSchoolHomeModel;
import refactor.business.main.schoolHome.model.bean.FZSchoolCourseModule;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZSchoolCoursePresenter extends
        FZListDataPresenter<FZSchoolCourseContract.IView, FZSchoolHomeModel, FZSchoolCourseModule> implements FZSchoolCourseContract
        .IPresenter {
    public int mOrgId;
    public int mGradeId;

    public FZSchoolCoursePresenter(FZSchoolCourseContract.IView view, int org_id, int grade_id) {
        super(view, new FZSchoolHomeModel());
        mOrgId = org_id;
        mGradeId = grade_id;
    }

    @Override protected void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getSchoolCourseModules(mOrgId + "", mGradeId + "", mStart, mRows), new
                FZNetBaseSubscriber<FZResponse<List<FZSchoolCourseModule>>>() {
            @Override public void onSuccess(FZResponse<List<FZSchoolCourseModule>> data) {
                // Unlike the course list presenter, this passes the whole response to success as
                // it is, with no null or empty check here.
                success(data);
            }

            @Override public void onFail(String msg) {
                fail(msg);
            }
        }));
    }
}
