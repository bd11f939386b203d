/*
 * Loads pages of courses for one school course module through the generic list presenter. loadData
 * requests the courses of mOrgId and mOrgModuleId at the inherited mStart and mRows. On success it
 * copies the courses into a list of course videos and hands that list to success. On failure it
 * passes the message to fail. The subscription is added to mSubscriptions.
 */
package refactor.business.main.schoolHome.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.schoolHome.contract.FZSchoolCourseListContract;
import refactor.business.main.schoolHome.model.FZSchoolHomeModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZSchoolCourseListPresenter extends
        FZListDataPresenter<FZSchoolCourseListContract.IView, FZSchoolHomeModel, FZICourseVideo> implements FZSchoolCourseListContract
        .IPresenter {
    int mOrgId;
    int mOrgModuleId;

    public FZSchoolCourseListPresenter(FZSchoolCourseListContract.IView view, int orgId, int orgModuleId) {
        super(view, new FZSchoolHomeModel());
        mOrgId = orgId;
        mOrgModuleId = orgModuleId;
    }

    @Override protected void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getSchoolCourses(mOrgId, mOrgModuleId, mStart, mRows), new FZNetBaseSubscriber
                <FZResponse<List<FZHomeWrapper.Course>>>() {
            @Override public void onSuccess(FZResponse<List<FZHomeWrapper.Course>> data) {
                ArrayList<FZICourseVideo> list = new ArrayList<>();
                // A null or empty response still calls success, with an empty list, so the list
                // logic gets an empty page instead of a failure.
                if (data.data != null && data.data.size() > 0) {
                    // Each course is an FZICourseVideo, which is why the courses can be added to
                    // this list directly.
                    list.addAll(data.data);
                }
                success(list);
            }

            @Override public void onFail(String msg) {
                fail(msg);
            }
        }));
    }
}
