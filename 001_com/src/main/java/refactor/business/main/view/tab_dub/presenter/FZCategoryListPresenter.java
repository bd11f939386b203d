/*
 * Presents one paged course list whose source is picked by listType: 1 loads the guess-style
 * ranks, and 2 and 3 load ranks sorted new and hot. Each load subscribes through
 * FZNetBaseSubscription, hands the page to the inherited success or fail, then reports an exposure
 * event for each returned course. setData and setSuppressLoad let a caller install an existing
 * offset and list and keep subscribe from loading over them.
 */
package refactor.business.main.view.tab_dub.presenter;

import java.util.ArrayList;

import refactor.business.main.model.bean.FZCourseRank;
import refactor.business.main.view.tab_dub.contract.FZCategoryListContract;
import refactor.business.main.view.tab_dub.model.FZTabDubModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZCategoryListPresenter extends FZListDataPresenter<FZCategoryListContract.View, FZTabDubModel, FZCourseRank>
        implements FZCategoryListContract.Presenter {

    /**
     * Set once at construction; it chooses both the request in loadData and the type label sent
     * with the tracking events.
     */
    int listType;
    /**
     * When true, subscribe returns before the base class runs, so nothing is loaded on attach.
     */
    private boolean suppressLoad = false;

    public FZCategoryListPresenter(FZCategoryListContract.View view, int listType) {
        super(view, new FZTabDubModel());
        this.listType = listType;
        // Ten rows per page, the same count loadData passes to the model.
        rows = 10;
    }

    @Override
    public void subscribe() {

        if(suppressLoad){
            return;
        }

        super.subscribe();
    }

    @Override
    public void refresh() {
        // Shows the loading state before the base refresh starts the reload.
        view.showLoading();
        super.refresh();
    }

    @Override
    public void loadData() {

        Observable<FZResponse<ArrayList<FZCourseRank>>> ob = null;
        // Only listType 1, 2 and 3 assign ob.
        switch (listType) {
            case 1:
                ob = model.loadRanks(start, 10, false);
                break;
            case 2:
                ob = model.loadSortedRanks(2, start, 10);
                break;
            case 3:
                ob = model.loadSortedRanks(3, start, 10);
                break;
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<ArrayList<FZCourseRank>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<FZCourseRank>> response) {
                // success runs before the tracking block, so the page reaches the list even if
                // tracking throws, and such exceptions are dropped by the catch.
                success(response.data);

                // 上报推荐课程的曝光事件
                try {
                    String type = null;
                    // Maps listType to the label sent as the event's type, using the same 1/2/3
                    // mapping as the request switch.
                    switch (listType) {
                        case 1:
                            type = "猜你喜欢";
                            break;
                        case 2:
                            type = "最新";
                            break;
                        case 3:
                            type = "最热";
                            break;
                    }
                    if (!FZListUtils.isEmpty(response.data)) {
                        for (FZCourseRank item : response.data) {
                            // Sends one video_Recommend event per course, so a page of 10 courses
                            // sends 10 events, each with its title and a recommendation type
                            // derived from data_from.
                            FZSensorsTrack.trackEventWithPairs("video_Recommend",
                                    "type", type,
                                    "video_title", item.title,
                                    "guess_from", FZSensorsTrack.getTrackSource(),
                                    "guess_type", FZSensorsConstant.getRecommendTypeName(item.data_from),
                                    "guess_behavior", "曝光");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void showToast(String errorHint) {
                // The error hint goes straight to the inherited fail handler.
                fail(errorHint);
            }

        }));
    }

    @Override
    public void setSuppressLoad(boolean suppressLoad) {
        this.suppressLoad = suppressLoad;
    }

    @Override
    public void setData(int start, ArrayList<FZCourseRank> dataList) {
        // Replaces the paging offset and the list reference with the caller's, so later pages
        // continue from that start; the list is stored as given, not copied.
        this.start = start;
        this.dataList = dataList;
    }
}
