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
    protected void loadData() {
        // A start of 0 means a fresh load, so older rows are dropped before the first page
        // arrives.
        if (mStart == 0) mDataList.clear();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCourseHistory(String.valueOf(mStart), String.valueOf(mRows)), new FZNetBaseSubscriber<FZResponse<List<LiveTvCourseHistoryBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<LiveTvCourseHistoryBean>> response) {
                super.onSuccess(response);
                // Responses with any status other than 1 change nothing on screen.
                if (response.status == 1) {
                    List<LiveTvCourseHistoryBean> data = response.data;
                    // Rows were added, so showList(true) reports there may be more pages.
                    if (data != null && data.size() > 0) {
                        mDataList.addAll(response.data);
                        mView.showList(true);
                    } else {
                        // An empty first page shows the empty state; an empty later page ends
                        // paging with showList(false).
                        if (mStart == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showList(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Any failure shows the error state, on the first page or a later one.
                mView.showError();
            }
        }));
    }
}
