/*
 * Loads TV courses of one category page by page, using start and rows kept by the base list
 * presenter. Each response adjusts the separator flags so that only the last item of the whole
 * list hides its bottom line. The result is then handed to the base class through success or fail.
 */
package refactor.business.recordCourse.presenter;

import java.util.List;

import refactor.business.recordCourse.contract.FZTVRecommendContract;
import refactor.business.recordCourse.model.FZTVModel;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTVRecommendPresenter extends FZListDataPresenter<FZTVRecommendContract.IView, FZTVModel, FZTV> implements FZTVRecommendContract.IPresenter {
    public int cateId;

    public FZTVRecommendPresenter(FZTVRecommendContract.IView view, int cateId) {
        super(view, new FZTVModel());
        this.cateId = cateId;
    }

    @Override
    public void loadData() {
        loadRecommend();
    }

    @Override
    public void loadRecommend() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchTVsByCate(cateId, start, rows),
                new ResponseCallback<FZResponse<List<FZTV>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTV>> listFZResponse) {
                        // When a non-empty page arrives after earlier items, the previous last
                        // item is no longer last and gets its bottom line back.
                        if (dataList.size() > 0 && listFZResponse.data != null && listFZResponse.data.size() > 0) {
                            dataList.get(dataList.size() - 1).setShowBottomLine(true);
                        }
                        if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
                            // For example, page one with 3 items hides item 3's line. A second
                            // page of 2 items shows item 3's line again and hides item 5's.
                            listFZResponse.data.get(listFZResponse.data.size() - 1).setShowBottomLine(false);
                        }
                        // A null or empty page skips both flag changes and still goes to
                        // success().
                        success(listFZResponse.data);
                    }

                    @Override
                    public void onFail(String message) {
                        fail(message);
                    }
                }));
    }
}
