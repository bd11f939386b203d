/*
 * Implements DubService, registered with ARouter under /serviceDub/dub. init logs a message,
 * reports the first missing dependency service in a toast, and initializes DubSp with the Context.
 * Most other methods hand their arguments to a DubRouter helper or post an event on the default
 * EventBus. The two Fragment factories each pair a new fragment with a new presenter. setDubTab
 * writes the static pageIndex field, which other classes can read.
 */
package com.fz.module.dub;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.dub.common.event.EventFinishOriginalVideo;
import com.fz.module.dub.common.event.EventRefreshOriginalVideo;
import com.fz.module.dub.common.event.EventShowDelete;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.dub.follow.HomeFollowFragment;
import com.fz.module.dub.follow.HomeFollowPresenter;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.dub.works.WorksMainFragment;
import com.fz.module.dub.works.WorksMainPresenter;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path is what Router and ARouter lookups use to find this service, so changing it
 * breaks those callers.
 */
@Route(path = "/serviceDub/dub")
public class DubServiceImpl implements DubService {

    /**
     * This field is static, so it is shared by every instance and is written only by setDubTab.
     * Inside getDubFragment, the parameter with the same name shadows it.
     */
    public static int pageIndex;

    @Override
    public void init(Context context) {
        FZLogger.d("--------- DubServiceImpl init ---------");
        // The dependency check runs before DubSp is initialized; the toast it may show does not
        // stop initialization.
        checkServices(context);
        DubSp.getInstance().init(context);
    }

    /**
     * 提示第一个未注册的依赖服务
     */
    private void checkServices(Context context) {
        // Because this is an else-if chain, the method stops at the first path whose lookup
        // returns null. For example, if both the user and net services are missing, the toast
        // shows only "未实现服务：/serviceUser/user+".
        StringBuilder builder = new StringBuilder();
        if (Router.getInstance().navigateByPath("/serviceUser/user") == null) {
            builder.append("/serviceUser/user");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceAdJump/adJump") == null) {
            builder.append("/serviceAdJump/adJump");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson") == null) {
            builder.append("/serviceLightLesson/lightLesson");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse") == null) {
            builder.append("/serviceMainCourse/mainCourse");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceVipArea/vipArea") == null) {
            builder.append("/serviceVipArea/vipArea");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceTrack/track") == null) {
            builder.append("/serviceTrack/track");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceCompat/compat") == null) {
            builder.append("/serviceCompat/compat");
            builder.append("+");
        } else if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            builder.append("/serviceNet/net");
            builder.append("+");
        }
        // The builder stays empty when every lookup succeeds, so no toast is shown in that case.
        if (builder.length() > 0) {
            ToastUtils.show("未实现服务：" + builder.toString());
        }
    }

    @Override
    public void showDubEntry() {
        // This method navigates nowhere; it only posts EventRefreshOriginalVideo to the default
        // EventBus for subscribers to act on.
        EventBus.getDefault().post(new EventRefreshOriginalVideo());
    }

    @Override
    public void openDubbing(String videoId) {
        DubRouter.navigateSingleVideoById(videoId);
    }

    @Override
    public void openDubDetail(String videoId, boolean isFreeGrade, String activityId) {
        DubRouter.navigateSingleVideo(videoId, isFreeGrade, activityId);
    }

    @Override
    public void openDubUser(String videoId) {
        // The single-video screen opens with the extra "tab" set to 1.
        DubRouter.navigateSingleVideoTab(videoId);
    }

    @Override
    public void openDubComment(String videoId, String dubPartId) {
        DubRouter.navigateSyncPractice(videoId, dubPartId);
    }

    @Override
    public void openDubReport(String videoId, String showId) {
        // The showId ends up in the "albumId" extra, because navigateSingleVideoAlbum stores its
        // second argument under that key.
        DubRouter.navigateSingleVideoAlbum(videoId, showId);
    }

    @Override
    public void openDubCategory(String categoryId) {
        // The categoryId is passed as the video id of the recommend route.
        DubRouter.navigateRecommendVideo(categoryId);
    }

    @Override
    public void openDubTopic(String topicId) {
        // This only stores topicId in the static TrackData.trackText; no screen is opened.
        TrackData.trackText = topicId;
    }

    @Override
    public void startDubRecord(String videoId, String groupId, String groupName, String taskId, int type) {
        DubRouter.navigateGroupTaskVideo(videoId, groupId, groupName, taskId, type);
    }

    @Override
    public void startDubPlayback(String videoId, String classId, String taskId, String grade, String logId, boolean isFree, boolean isWord) {
        // The arguments are forwarded in the same order; logId reaches the screen as
        // "courseIdList".
        DubRouter.navigateClassExerciseVideo(videoId, classId, taskId, grade, logId, isFree, isWord);
    }

    @Override
    public void openDubShow(String classId, String studentId) {
        // The classId becomes "videoId" and the studentId becomes "userPlanId" on the user-plan
        // route.
        DubRouter.navigateUserPlanVideo(classId, studentId);
    }

    @Override
    public void openDubFeed(String videoId, String classId, String taskId, boolean isFree) {
        DubRouter.navigateClassTaskVideo(videoId, classId, taskId, isFree);
    }

    @Override
    public void clearDubCache() {
        // Posts EventFinishOriginalVideo to the default EventBus and does nothing else.
        EventBus.getDefault().post(new EventFinishOriginalVideo());
    }

    @Override
    public void openOriginalVideo(OriginalVideoData data) {
        // This replaces the data in the shared singleton, and later calls to
        // DubGlobalData.getOriginalVideoData return it.
        DubGlobalData.getInstance().setOriginalVideoData(data);
    }

    @Override
    public Fragment getDubListFragment(String dubFrom) {
        HomeFollowFragment fragment = new HomeFollowFragment();
        // The presenter is built with the fragment but is not kept by this method. Unlike
        // getDubFragment, it takes the remote data source directly instead of the repository.
        new HomeFollowPresenter(fragment, DubRemoteDataSource.getInstance(), DataInjection.provideSchedulerProvider(), dubFrom);
        return fragment;
    }

    @Override
    public Fragment getDubFragment(String dubFrom, int pageIndex) {
        WorksMainFragment fragment = new WorksMainFragment();
        // The method's pageIndex argument is not passed on; the fragment and presenter receive
        // only dubFrom and the injected dependencies.
        new WorksMainPresenter(fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), dubFrom);
        return fragment;
    }

    @Override
    public void setDubTab(int tabIndex) {
        pageIndex = tabIndex;
    }

    @Override
    public void saveDubTracks(List<String> tracks) {
        // The track list is handed to subscribers inside an EventShowDelete; nothing is saved
        // here.
        EventBus.getDefault().post(new EventShowDelete(tracks));
    }

    @Override
    public void openDubShare(String albumId, String coverId) {
        DubRouter.navigateAlbumVideo(albumId, coverId);
    }

    @Override
    public void openDubShareWithTitle(String value, String activityId, String url) {
        // The url argument is stored under the key "matchSelfGroupId" and activityId under
        // "matchId".
        DubRouter.navigateMatchVideo(value, activityId, url);
    }
}
