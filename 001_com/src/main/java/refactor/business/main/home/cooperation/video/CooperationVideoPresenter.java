/*
 * Loads one page of role courses and turns them into CooperationVideo items for the list. The
 * filter params, sort key, start and rows come from the parent sort/filter presenter. For each
 * course it builds an item and sends an exposure tracking event, then hands the whole list to
 * success. A network error leads to the view's error state.
 */
package refactor.business.main.home.cooperation.video;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.home.cooperation.CooperationSortFiltratePresenter;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CooperationVideoPresenter extends CooperationSortFiltratePresenter<CooperationVideoContract.View, CooperationVideo>
        implements CooperationVideoContract.Presenter {


    public CooperationVideoPresenter(CooperationVideoContract.View view, FZHomeModel model) {
        super(view, model);

    }


    @Override
    public void loadData() {
        // The subscription is kept in the shared subscriptions collection held by the parent
        // presenter.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getRoleCourses(params, sortKey, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> courseListFZResponse) {
                super.showMiniToastDialog(courseListFZResponse);
                // If data is null or empty this list stays empty and is still passed to success
                // below.
                List<CooperationVideo> cooperationVideos = new ArrayList<>();
                if (!FZUtils.isEmpty(courseListFZResponse.data)) {
                    // One map is reused for every course; each pass overwrites the same three keys
                    // before calling track.
                    Map<String, Object> map = new HashMap<>();
                    for (FZHomeWrapper.Course course : courseListFZResponse.data) {
                        // Integer.parseInt throws NumberFormatException if views is null or not a
                        // plain integer, e.g. "1.2w".
                        cooperationVideos.add(new CooperationVideo(course.id, course.pic, course.title, course.sub_title, Integer.parseInt(course.views), course.isNeedBuy(), course.isVip(), course.isAlbum(), course.isBlue()));
                        //视频曝光
                        map.put("nterbehavior", "曝光");
                        map.put("video_id", course.id);//视频id
                        map.put("video_title", course.title);//视频标题
                        trackService.track("cooperative_zone_video_click_exposure", map);
                    }
                }
                // Called once per page, after all items are built and tracked.
                success(cooperationVideos);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base subscriber's error handling.
                view.showError();
            }
        }));
    }
}
