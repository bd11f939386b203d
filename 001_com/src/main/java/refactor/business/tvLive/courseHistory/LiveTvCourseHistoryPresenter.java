/*
 * Loads course-history pages from LiveTvModel and reports the outcome to the list view. Each
 * loadData call asks for rows items from offset start and keeps the subscription in subscriptions.
 * A non-empty page is appended to dataList, and the list is shown.
 */
package refactor.business.tvLive.courseHistory;

import java.util.List;

import refactor.business.tvLive.LiveTvModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Desc: 点播课程列表
 */
public class LiveTvCourseHistoryPresenter extends FZListDataPresenter<LiveTvCourseHistoryContract.View, LiveTvModel, Object> implements LiveTvCourseHistoryContract.Presenter {

    public LiveTvCourseHistoryPresenter(LiveTvCourseHistoryContract.View view, LiveTvModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // A request from offset 0 is a refresh, so earlier pages are dropped before the new page
        // arrives.
        if (start == 0) dataList.clear();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCourseHistory(String.valueOf(start), String.valueOf(rows)), new FZNetBaseSubscriber<FZResponse<List<LiveTvCourseHistoryBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<LiveTvCourseHistoryBean>> response) {
                super.showMiniToastDialog(response);
                // A response whose status is not 1 changes neither dataList nor the view.
                if (response.status == 1) {
                    List<LiveTvCourseHistoryBean> data = response.data;
                    if (data != null && data.size() > 0) {
                        dataList.addAll(response.data);
                        view.showList(true);
                    } else {
                        // An empty first page shows the empty state. An empty later page keeps the
                        // list shown but passes false instead of true.
                        if (start == 0) {
                            view.showEmpty();
                        } else {
                            view.showList(false);
                        }
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }
        }));
    }
}
