/*
 * Loads one page of purchased courses through PurchaseModel and hands it to the list base class.
 * When a refresh returns nothing, it fetches a short recommendation list and shows it on the empty
 * screen instead. Both requests are added to mSubscriptions, and their callbacks report through
 * the View2 contract; failures go to the callback's default onFail.
 */
package refactor.business.purchase.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.business.purchase.contract.FZPurchasedCourseContact;
import refactor.business.purchase.model.PurchaseModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZPurchaseCoursedPresenter extends
        FZListDataPresenter<FZPurchasedCourseContact.View2, PurchaseModel, FZTeacherCourse> implements FZPurchasedCourseContact.IPrepsenter {

    public FZPurchaseCoursedPresenter(FZPurchasedCourseContact.View2 view) {
        super(view, new PurchaseModel());
    }

    @Override
    protected void loadData() {
        // The page requested is the one given by the base class's mStart and mRows.
        mSubscriptions.add(RequestHelper.request(mModel.getPurchasedCourses(mStart, mRows), new ResponseCallback<FZResponse<List<FZTeacherCourse>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZTeacherCourse>> response) {
                // Only a request for which isRefresh() holds and whose data is null or empty
                // switches to recommendations; an empty later page still reaches success with an
                // empty list.
                if (isRefresh() && (response.data == null || response.data.size() <= 0)) {
                    loadRecommends();
                } else {
                    // Copying into a fresh list means success never receives null, even when the
                    // response data is null.
                    List<FZTeacherCourse> list = new ArrayList<>();
                    if (response.data != null && response.data.size() > 0) {
                        list.addAll(response.data);
                    }
                    success(list);
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
            }
        }));
    }

    void loadRecommends() {
        // Fixed arguments 0 and 6 are passed instead of the paging state, so this request does not
        // depend on mStart or mRows.
        mSubscriptions.add(RequestHelper.request(this.mModel.getRecommendCourses(0, 6), new ResponseCallback<FZResponse<List<FZTeacherCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZTeacherCourse>> fjTalkDataHttpResult) {
                // The empty state is shown first, and the recommendations are then handed to the
                // view, which may receive null data.
                FZPurchaseCoursedPresenter.this.mView.showEmpty();
                mView.showCourses(fjTalkDataHttpResult.data);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }
}
