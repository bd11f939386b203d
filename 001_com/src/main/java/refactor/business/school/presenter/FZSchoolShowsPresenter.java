/*
 * Loads one page of a school's videos for the list presenter base class and turns the reply into
 * list items. loadData asks FZSchoolModel.getBestShows for the schoolId and showType given to the
 * constructor, together with the inherited start and rows paging fields. Items that arrive are
 * tagged by FZCourseTag before they are handed to success, and an error message is handed to fail.
 * The request is kept in the inherited subscriptions collection.
 */
package refactor.business.school.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * The two constructor values stay the same for every page this presenter loads. Only the inherited
 * start and rows fields change between calls.
 */
public class FZSchoolShowsPresenter extends FZListDataPresenter<FZSchoolShowsContract.IView, FZSchoolModel, FZICourseVideo> implements FZSchoolShowsContract.IPresenter {
    String schoolId;
    int showType;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSchoolShowsPresenter(FZSchoolShowsContract.IView view, String schoolId, int showType) {
        super(view, new FZSchoolModel());
        this.schoolId = schoolId;
        this.showType = showType;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adding the request to subscriptions lets the base class cancel it together with the
        // presenter's other requests.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getBestShows(this.schoolId, this.showType, this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.BestShow>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.BestShow>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43838, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                ArrayList list = new ArrayList();
                if (response.data != null) {
                    // Each BestShow is tagged in place, so the tags are set before addAll copies
                    // the references into the list.
                    for (FZICourseVideo video : response.data) {
                        FZCourseTag.applyVideoTag(video);
                    }
                    list.addAll(response.data);
                }
                FZSchoolShowsPresenter.this.success(list);
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43839, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZSchoolShowsPresenter.this.fail(message);
            }
        }));
    }
}
