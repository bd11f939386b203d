/*
 * Loads the user's purchased courses page by page through the list-data base class, passing its
 * start and rows paging values to the model. A refresh that returns no courses is turned into a
 * recommendations request, and the view is told to show an empty purchased state along with those
 * courses. Any other response is passed to success. Failures of either request go to fail, and
 * both subscriptions are added to subscriptions.
 */
package refactor.business.me.purchase.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.business.me.purchase.contract.FZPurchasedCourseContact;
import refactor.business.me.purchase.model.PurchasedCourseModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.NetCallback;
import refactor.service.net.NetSubscriber;

public class FZPurchaseCoursedPresenter extends FZListDataPresenter<FZPurchasedCourseContact.PurchasedCourseView,PurchasedCourseModel,FZTeacherCourse>
        implements FZPurchasedCourseContact.IPrepsenter {
    public FZPurchaseCoursedPresenter(FZPurchasedCourseContact.PurchasedCourseView view) {
        super(view, new PurchasedCourseModel());
    }

    @Override
    protected void loadData() {
        subscriptions.add(NetSubscriber.subscribe(
                model.getPurchasedCourses(start, rows), new NetCallback<FZResponse<List<FZTeacherCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTeacherCourse>> response) {
                        // nothing purchased on a refresh: show recommended courses instead
                        if (isRefresh() && (response.data == null||response.data.size() <= 0)) {
                            loadRecommends();
                        } else {
                            // The response is copied into a new list so a null data field becomes
                            // an empty list. This holds for pages after the first, where an empty
                            // result is passed on rather than replaced by recommendations.
                            ArrayList<FZTeacherCourse> subData = new ArrayList<>();
                            if (response.data != null && response.data.size() > 0) {
                                subData.addAll(response.data);
                            }
                            success(subData);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        fail(msg);
                    }
                }));
    }

    void loadRecommends(){
        subscriptions.add(NetSubscriber.subscribe(
                model.getRecommendCourses(0,6), new NetCallback<FZResponse<List<FZTeacherCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTeacherCourse>> response) {
                        // The empty-purchased state is shown before the recommendations.
                        // response.data is passed through unchanged, so it may be null.
                        view.showEmptyPurchased();
                        view.showRecommends(response.data);
                    }

                    @Override
                    public void onFail(String msg) {
                        fail(msg);
                    }
                }));
    }
}
