/*
 * Loads pages of recently-watched albums from the server, marks each one with the user's last
 * watched part from the local database, turns them into list items and reports exposure before
 * passing them to the view. Load and removal requests share one composite subscription, so
 * unsubscribe cancels all pending work. Removing an album updates the local list and the view at
 * once, then tells the server the user dislikes it. The module name given at construction serves
 * as both the page title and the module_name in analytics.
 */
package refactor.business.main.recentSee;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.bean.FZAlbumLastCourse;
import refactor.service.db.dao.FZAlbumLastCourseDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class RecentSeeAlbumListPresenter extends ListDataPresenter<RecentSeeContract.View, RecentSeeAlbum> implements RecentSeeContract.Presenter {
    /**
     * Once unsubscribe has run, the RxJava composite unsubscribes any later addition immediately,
     * so this presenter cannot load again after teardown.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZRequestApi requestApi;
    private String moduleName;


    RecentSeeAlbumListPresenter(RecentSeeContract.View view, String moduleName) {
        super(view);
        this.requestApi = FZNetManager.getInstance().getRequestApi();
        this.moduleName = moduleName;
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                requestApi.homeGuessAlbum(offset, pageSize)
                .map(response -> {
                    // The database lookup runs inside the stream's map step, before results reach
                    // the subscriber, so subtitles are already set when the items are built.
                    if (FZUtils.isNotEmpty(response.data)) {
                        FZUser user = FZLoginManager.getInstance().getUser();
                        for (FZHomeWrapper.RecentSeeAlbumEntity course : response.data) {
                            FZAlbumLastCourse lastCourse = FZAlbumLastCourseDao.getInstance().findByUidAndAlbum(user.getStringUid(), course.id);
                            if (lastCourse != null) {
                                // The stored position counts from zero, so position 2 produces the
                                // text for Part3, and albums never watched get a null subtitle.
                                course.sub_title = "看到Part" + (lastCourse.position + 1);
                            } else {
                                course.sub_title = null;
                            }
                        }
                    }
                    return response;
                }),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.RecentSeeAlbumEntity>>>() {

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.RecentSeeAlbumEntity>> response) {
                        super.showMiniToastDialog(response);
                        List<RecentSeeAlbum> data = new ArrayList<>();
                        if (FZUtils.isNotEmpty(response.data)) {
                            // Every item in the page is compared against this single server-time
                            // reading, so all flags are judged at the same instant.
                            long serverTime = FZTimeUtils.getServerTimeSeconds();
                            for (FZHomeWrapper.RecentSeeAlbumEntity course : response.data) {
                                // The limited-free flag uses strict bounds: with start 100 and end
                                // 200, a server time of 150 gives true, while exactly 100 or
                                // exactly 200 gives false.
                                RecentSeeAlbum album = new RecentSeeAlbum(
                                        course.pic,
                                        course.album_title,
                                        course.sub_title,
                                        course.id,
                                        course.isNeedBuy(),
                                        course.isVip(),
                                        course.getCourseNum(),
                                        serverTime > course.limited_free_start_time && serverTime < course.limited_free_end_time
                                );
                                data.add(album);
                            }
                            // Exposure is tracked only for non-empty pages, and it happens before
                            // the view receives the data.
                            trackAlbumExposure(data, moduleName);
                        }
                        // This is reached with an empty list when the response has no data, so the
                        // view is still notified.
                        onDataLoaded(data);
                    }

                    @Override
                    public void showToast(String tip) {
                        super.showToast(tip);
                        // After the base class has handled the tip, the view is switched to its
                        // error state.
                        view.showError();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public void onAlbumClick(RecentSeeAlbum album) {
        // The index is taken before the album is removed, because the view needs the row's old
        // position.
        int position = data.indexOf(album);
        String id = album.getId();
        data.remove(album);
        view.showAlbumCount(position);
        subscriptions.add(FZNetBaseSubscription.subscribe(
                requestApi.homeUnlikeGuessAlbum(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.showMiniToastDialog(response);
                    }
                }
        ));
    }

    @Override
    public String getPageTitle() {
        return moduleName;
    }

    private void trackAlbumExposure(List<RecentSeeAlbum> data, String moduleName) {
        Map<String, Object> params = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        for (RecentSeeAlbum album : data) {
            builder.append(album.getId()).append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 build "3,7," and end up as "3,7".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        params.put("album_id", builder.toString());
        params.put("module_name", moduleName);
        params.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album_list", params);
    }
}
