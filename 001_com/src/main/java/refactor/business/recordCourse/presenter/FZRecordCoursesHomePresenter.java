/*
 * Loads the course categories and tells the home view which one to select. loadData requests the
 * list and looks for the entry whose id equals the category given to the constructor. It passes
 * the list and that index to showCourseCates. A failed request calls showError instead.
 */
package refactor.business.recordCourse.presenter;

import java.util.List;

import refactor.business.recordCourse.contract.FZRecordCoursesHomeContract;
import refactor.business.recordCourse.model.RecordCourseModel;
import refactor.business.recordCourse.model.bean.FZRecordCourseCate;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZRecordCoursesHomePresenter extends FZBasePresenter implements FZRecordCoursesHomeContract.IPresenter {
    FZRecordCoursesHomeContract.HomeView mView;
    RecordCourseModel mModel;
    int mCateId;

    public FZRecordCoursesHomePresenter(FZRecordCoursesHomeContract.HomeView view, int cateId) {
        mView = view;
        mView.setPresenter(this);
        mModel = new RecordCourseModel();
        mCateId = cateId;
    }

    @Override
    public void loadData() {
        subscriptions.add(RequestHelper.request(mModel.getCourseCates(), new ResponseCallback<FZResponse<List<FZRecordCourseCate>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZRecordCourseCate>> response) {
                // -1 means no match, also for a null or empty list. For example, cateId 7 among
                // ids 3, 7, 9 gives index 1.
                int selectIndex = -1;
                if (response.data != null && response.data.size() > 0) {
                    for (int i = 0; i < response.data.size(); i++) {
                        if (mCateId == response.data.get(i).id) {
                            selectIndex = i;
                            break;
                        }
                    }
                }
                // The list is passed on even when it is null or empty.
                mView.showCourseCates(response.data, selectIndex);
            }

            @Override
            public void onFail(String msg) {
                mView.showError();
            }
        }));
    }

}
