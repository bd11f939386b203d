/*
 * Specialises the generic collection presenter for FM courses. It loads collected courses page by
 * page, loads six recommended courses, and removes the selected collections over the network. Each
 * request's subscription goes into the shared subscriptions list, and editMode from the parent
 * decides whether items can be selected.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCollectionFMPresenter extends FZCollectionPresenter<FZFmCourse> {
    public FZCollectionFMPresenter(FZCollectionContract.IView view) {
        super(view);
    }
    /**
     * When true, the collected-list request sends "1" as its filter argument; otherwise it sends
     * an empty string.
     */
    public boolean onlyFree;

    @Override
    public void updateItemStates() {
        // Clears every selection and makes items selectable only in edit mode.
        for (FZFmCourse fmCourse : getDataList()) {
            fmCourse.setIsSelected(false);
            fmCourse.setIsCanSelect(editMode);
        }
    }

    @Override
    public void loadData() {
        // Paging uses the inherited keyword, start and rows; failures go to fail and results to
        // handleData.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model
                .getCollectFmCourses(keyword, start, rows, onlyFree ? "1" : ""), new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
                    @Override
                    public void showToast(String s) {
                        fail(s);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZFmCourse>> fzResponse) {
                        handleData(fzResponse);
                    }
                }));
    }

    @Override
    public void loadRecommended() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model
                        .getFmCourses(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
            @Override
            public void showToast(String s) {
                fail(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmCourse>> fzResponse) {
                // Recommendations are tagged and then sent straight to the view, not through
                // handleData.
                view.hideLoading();
                setCourseTags(fzResponse.data);
                view.showRecommend(fzResponse.data);
            }
        }));
    }

    @Override
    public void removeSelected() {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.removeCollect(selectedIds()),
                new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String s) {
                // Progress is hidden on both outcomes; local items are deleted only after the
                // server call succeeds.
                view.hideProgress();
                super.showToast(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse s) {
                view.hideProgress();
                deleteSelected();
            }
        }));
    }

    void setCourseTags(List<FZFmCourse> listions) {
        // Null or empty lists are skipped. Courses that need purchase get a resource-string tag,
        // and the others get an empty tag, which overwrites any earlier one.
        if (listions != null && listions.size() > 0) {
            for (FZICourseVideo listion : listions) {
                if (listion.isNeedBuy())
                    listion.setTag(FZResourceUtils.getString(2131821249));
                else listion.setTag("");
            }
        }
    }

    @Override
    public void setItemSelected(boolean selected, int position) {
        FZFmCourse course = getDataList().get(position);
        // The collect_id, converted to a string, is the selection key.
        setSelected(selected, course.collect_id + "", course);
    }

    @Override
    public void displayItems(List<FZFmCourse> items) {
        for (FZFmCourse item : items) {
            // Items whose collect_id isCollected reports are marked selected again, and every item
            // becomes selectable regardless of editMode.
            if(isCollected(item.collect_id + "")){
                item.setIsSelected(true);
                setSelected(true, item.collect_id + "", item);
            }
            item.setIsCanSelect(true);
        }
    }
}
