/*
 * Loads one page of cooperation shows from FZHomeModel, using the params, sortKey, start and rows
 * values held by the sort/filter base presenter. Each returned CooperationShowEntity is turned
 * into a CooperationShow and also reported as an exposure tracking event. The converted list goes
 * to success; a failure calls the view's showError. The network subscription is added to
 * subscriptions.
 */
package refactor.business.main.home.cooperation.show;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.home.cooperation.CooperationSortFiltratePresenter;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.CooperationShowEntity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CooperationShowListPresenter extends CooperationSortFiltratePresenter<CooperationShowListContract.View, CooperationShow> {
    public CooperationShowListPresenter(CooperationShowListContract.View view, FZHomeModel homeModel) {
        super(view, homeModel);
    }

    @Override
    public void loadData() {
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCooperationShows(params, sortKey, start, rows),
                new FZNetBaseSubscriber<FZResponse<List<CooperationShowEntity>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<CooperationShowEntity>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        List<CooperationShow> showList = new ArrayList<>();
                        // When data is empty by FZUtils.isNotEmpty, no shows or events are
                        // produced, and success still receives an empty list.
                        if (FZUtils.isNotEmpty(listFZResponse.data)) {
                            // One map is reused for every entity; each pass overwrites all five
                            // keys before calling track.
                            Map<String, Object> params = new HashMap<>();
                            for (CooperationShowEntity showEntity : listFZResponse.data) {
                                // Mapping: id to showId, course_id to videoId, course_title to
                                // title, pic to cover, views to playCount, cooperates to
                                // cooperationCount and need_sex to cooperationNeed. The flags
                                // follow the constructor order: isNeedBuy, isVip, isAlbum, isBlue.
                                showList.add(new CooperationShow(showEntity.id, showEntity.course_id, showEntity.course_title,
                                        showEntity.nickname, showEntity.pic, showEntity.avatar,showEntity.uid, showEntity.views, showEntity.cooperates,
                                        showEntity.need_sex, showEntity.isNeedBuy(), showEntity.isVip(), showEntity.isAlbum(), showEntity.isBlue()));

                                // Exposure events fire once for each entity in the response, at
                                // the moment the page arrives.
                                params.put("nterbehavior", "曝光");
                                params.put("video_tid", showEntity.course_id);
                                params.put("video_title", showEntity.course_title);
                                params.put("author_id", showEntity.uid);
                                params.put("show_id", showEntity.id);
                                trackService.track("cooperative_zone_works_click_exposure", params);
                            }
                        }
                        success(showList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error, success is never called, so the list gets no data for this
                        // request.
                        view.showError();
                    }
                }));
    }
}
