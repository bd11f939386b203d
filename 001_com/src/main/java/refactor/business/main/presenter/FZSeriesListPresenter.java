/*
 * Loads a series detail page in pages and hands the view a two-item list: the series header
 * detail, followed by a wrapper that holds every course loaded so far. subscribe loads the first
 * page, and loadMore uses the number of loaded courses as the next offset. Album courses get a
 * video tag and send an exposure tracking event that carries the source.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSeriesListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSeriesListPresenter extends FZBasePresenter implements FZSeriesListContract.Presenter {

    public FZSeriesListPresenter(FZSeriesListContract.View view, FZMainModel model, String id, String source) {
        this.model = model;
        this.view = view;
        this.seriesId = id;
        this.source = source;
        view.setPresenter(this);
    }

    FZSeriesListContract.View view;

    FZMainModel model;
    String seriesId;

    /**
     * Counted in courses; loadMore sets it from courses.size() before requesting.
     */
    int offset = 0;
    int pageSize = 20;

    FZSeriesListDetail.DetailBean detail = null;

    /**
     * Rebuilt on every response as exactly [detail, wrapper]; detail stays null until a first page
     * succeeds.
     */
    List<Object> items = new ArrayList<>();
    List<FZSeriesListDetail.ListsBean.CourseBean> courses = new ArrayList<>();
    private String source;

    @Override
    public void subscribe() {
        super.subscribe();
        loadList(false);
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void loadMore() {
        // After a first page of 20 courses this gives offset 20 for the next request.
        offset = courses.size();
        loadList(true);
    }

    private void loadList(boolean isLoadMore){
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSeriesDetail(seriesId, offset, pageSize,""), new FZNetBaseSubscriber<FZResponse<FZSeriesListDetail>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZSeriesListDetail> response) {
                super.showMiniToastDialog(response);
                // A new wrapper is made each time, but its lists points at the shared courses
                // list, so the view sees every course loaded so far.
                FZSeriesListDetail listBean = new FZSeriesListDetail();
                for(FZSeriesListDetail.ListsBean.CourseBean bean:response.data.lists){
                    if(bean.isAlbum()){
                        FZCourseTag.applyVideoTag(bean);
                    }
                    trackAlbumExposure(bean);
                }
                // Clearing before re-adding keeps items at two entries instead of adding a pair on
                // each page.
                items.clear();
                courses.addAll(response.data.lists);
                // the header detail is only taken from the first page
                if(!isLoadMore){
                    detail = response.data.detail;
                }
                items.add(detail);
                listBean.lists = courses;
                items.add(listBean);
                // More pages are offered only when this response returned at least pageSize
                // courses.
                view.showSeriesDetail(items, response.data.lists.size() >= pageSize, detail);
            }
        }));
    }

    private void trackAlbumExposure(FZSeriesListDetail.ListsBean.CourseBean item) {
        if (item.isAlbum()) {
            Map<String, Object> map = new HashMap<>();
            map.put("from", source);
            map.put("using_behavior", "曝光");
            map.put("album_id", item.getId());
            map.put("album_title", item.getTitle());

            FZSensorsTrack.trackEventMap("album_list", map);
        }
    }
}
