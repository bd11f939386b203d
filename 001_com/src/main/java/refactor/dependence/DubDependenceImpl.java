/*
 * Routed bridge that lets the dubbing module reach this app's screens, preferences, reporting and
 * local storage. Most methods forward in one line: they start an activity, read or write a
 * preference, or call a singleton manager. The two dubbing entry points share the private builders
 * at the bottom, which fill an extras object that the generated intent creator turns into the
 * dubbing activity intent. init must run before openWorks and openHistory, which build their
 * intents from the stored context.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.DubDependence;
import com.fz.ugc.manager.VideoManagerActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.DialogAdHelper;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.activity.FZRankActivity;
import refactor.business.main.home.view.FZHomeFragment;
import refactor.business.message.notify.FZNewNotifyMessageActivity;
import refactor.business.payDetail.vip.VipPayActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.bean.FZAlbumLastCourse;
import refactor.service.db.dao.FZAlbumLastCourseDao;

@Route(path = "/dependenceDub/Dub")
public class DubDependenceImpl implements DubDependence {

    /**
     * Stored by init; openWorks and openHistory build their intents from it rather than from the
     * passed activity.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Hard-wired to false; nothing in this class changes the answer.
     */
    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public boolean isExtraFeatureEnabled() {
        return false;
    }

    /**
     * Ignores the id; uploadLog takes its uid from the login manager instead.
     */
    @Override
    public void setUserId(String userId) {

    }

    @Override
    public void openRecord(Context context, String courseId, String albumId, String videoUrl, String playProgress, String syncPracticePartId
    ) {
        // The from label is fixed by createVideoDubbingExtra, and only the practice-part id is
        // added on top.
        FZDubbingActivityExtra extras = createVideoDubbingExtra(courseId, albumId, videoUrl, playProgress);
        extras.syncPracticePartId = syncPracticePartId;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extras);
        context.startActivity(intent);
    }

    @Override
    public void openShare(Context context, String courseId, String albumId, String source, String positionStr, boolean isCanFreeGrade,
                          String skip_url, String learnPlanId, String from) {
        // Here the caller supplies the from label, and three more fields are set after the shared
        // builder runs.
        FZDubbingActivityExtra extras = createDubbingExtra(courseId, albumId, source, positionStr, from);
        extras.isCanFreeGrade = isCanFreeGrade;
        extras.skip_url = skip_url;
        extras.learnPlanId = learnPlanId;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extras);
        context.startActivity(intent);
    }

    @Override
    public void reportEvent(String contentId, String albumId, String trackName,
                            String recommendType, String recommendReason, String recommendSource,
                            String recommendName, String recommendPage) {
        // Each getter returns one captured argument, mapped as written: recommendReason is served
        // as the create time, recommendSource as integrity and recommendPage as scene type.
        // recommendName is passed separately as the second argument to sendReport.
        FZLoveReportManager.getInstance().sendReport(new FZLoveReportManager.ILoveReport() {
            @Override
            public String getObjId() {
                return contentId;
            }

            @Override
            public String getAlbumId() {
                return albumId;
            }

            @Override
            public String getTag() {
                return trackName;
            }

            @Override
            public String getRecType() {
                return recommendType;
            }

            @Override
            public String getCreateTime() {
                return recommendReason;
            }

            @Override
            public String getIntegrity() {
                return recommendSource;
            }

            @Override
            public String getSceneType() {
                return recommendPage;
            }
        }, recommendName);
    }

    @Override
    public boolean isTeachMode() {
        return FZPreferenceHelper.getInstance().isTeachMode();
    }

    @Override
    public boolean isDubEnabled() {
        // Backed by the teaching-material visibility preference.
        return FZPreferenceHelper.getInstance().isShowTeachingMaterialViews();
    }

    /**
     * The flag is ignored.
     */
    @Override
    public void setAutoPlay(boolean isAutoPlay) {
    }

    @Override
    public void refreshData() {
        // Its only effect is stopping the shared audio player.
        FZAudioPlayManager.getInstance().stop();
    }

    @Override
    public void setFeedbackCallback(FeedbackCallback feedbackCallback) {
        // The callback fires asynchronously once the URL request returns and receives the FAQ url.
        // When the bean is null it is not called, and errMsg is not forwarded.
        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(FZHtml5UrlBean fzHtml5UrlBean, String errMsg) {
                if (fzHtml5UrlBean != null) {
                    feedbackCallback.onFeedback(fzHtml5UrlBean.faq_url);
                }
            }
        });
    }

    @Override
    public boolean isDebugMode() {
        // Answers from a mobile-network tip preference, not from a build flag.
        return FZPreferenceHelper.getInstance().isMobileNetTipExpired();
    }

    @Override
    public void openWorks(Activity activity) {
        // The intent is built from the stored context but started from the passed activity.
        activity.startActivity(new Intent(context, FZRankActivity.class));
    }

    @Override
    public void openHistory(Activity activity) {
        activity.startActivity(FZFindFriendActivity.createIntent(context));
    }

    @Override
    public void openDetail(Activity activity, String targetUrl) {
        FZWebViewActivity.intentForUrl(activity, targetUrl).start();
    }

    @Override
    public void openVip(Activity activity) {
        // Shows an ad dialog keyed by a fixed position string instead of opening a page.
        DialogAdHelper.showAdDialog(activity, "video");
    }

    @Override
    public long getServerTime() {
        return FZTimeUtils.getServerTimeSeconds();
    }

    @Override
    public boolean isPlaying() {
        // True only when the stored selected grade equals 1.
        return FZPreferenceHelper.getInstance().getSelectGrade() == 1;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // Stores the flag through the teach-mode preference setter, the counterpart of the getter
        // that isTeachMode uses.
        FZPreferenceHelper.getInstance().setTeachMode(debugMode);
    }

    @Override
    public void openRank(Activity activity, String where, String pageFrom) {
        // Sets the shared static pageFrom before the main activity starts, so anything that reads
        // it afterwards sees this value until it is overwritten.
        FZHomeFragment.pageFrom = pageFrom;
        activity.startActivity(FZMainActivity.createShowIntent(activity, where));
    }

    @Override
    public void clearCache() {
        // Writes the current time in milliseconds to a mobile-network tip preference; no cache is
        // deleted here.
        FZPreferenceHelper.getInstance().setUseMobileNetTip(System.currentTimeMillis());
    }

    @Override
    public void openFeedback(Activity activity) {
        // Opens the main activity with index 0, just as openPage does.
        activity.startActivity(FZMainActivity.createIntent(activity, 0));
    }

    @Override
    public void openSettings(Context context) {
        context.startActivity(new Intent(context, FZNewNotifyMessageActivity.class));
    }

    @Override
    public void openCourse(Context context) {
        // openUploadPage starts the same intent with the same label.
        context.startActivity(VideoManagerActivity.newIntent(context, "视频详情页"));
    }

    @Override
    public void openMain(Activity activity) {
        activity.startActivity(VipPayActivity.createYearIntent(activity, true,
                true));
    }

    @Override
    public void uploadLog(String albumId, String audioUrl, int duration) {
        // Pairs the album with the current user's string uid, so the saved last course belongs to
        // that user; the login manager must hold a user.
        FZAlbumLastCourse lastCourse = new FZAlbumLastCourse(albumId, FZLoginManager.getInstance().getUser().getStringUid(), audioUrl,
                duration);
        FZAlbumLastCourseDao.getInstance().saveLastCourse(lastCourse);
    }

    @Override
    public void openOriginalVideo(Activity activity, String dubbing_id, int show_type, long rank_week,
                                  String from) {
        // Null or empty ids return before parsing, but any other non-numeric id makes
        // Integer.parseInt throw NumberFormatException.
        if (FZUtils.isNullOrEmpty(dubbing_id)) {
            return;
        }
        // rank_week is stored as a long extra under the key "position".
        activity.startActivity(FZShowDubActivity.newTabIntent(Integer.parseInt(dubbing_id), show_type).putExtra("position",
                rank_week).putExtra("from", from));
    }

    @Override
    public void openSingleVideo(Context context, String uid) {
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .personHomeActivity(context, uid);
        context.startActivity(intent);
    }

    @Override
    public void openPractice(Activity activity, String displayId, String avatarUrl, String ownerUid, int type, int role, String nickname,
                             String courseName, String actorName, String actorId, String actorUid) {
        DubbingArt show = new DubbingArt();
        // displayId and ownerUid must be decimal int strings, or parseInt throws before any
        // activity starts.
        show.id = Integer.parseInt(displayId);
        show.pic = avatarUrl;
        show.uid = Integer.parseInt(ownerUid);
        show.show_role = type;
        show.role = role;
        show.nickname = nickname;
        show.course_title = courseName;
        show.cooperate_nickname = actorName;
        show.cooperate_id = actorId;
        show.cooperate_uid = actorUid;
        activity.startActivity(GroupListShareActivity.newIntent(activity, show));
    }

    @Override
    public boolean isSignedIn() {
        // Signed in here means not a guest.
        return !FZLoginManager.getInstance().isGuest();
    }

    @Override
    public boolean isAgreed() {
        return FZPreferenceHelper.getInstance().isAgreePrivacy();
    }

    @Override
    public void showHelp(Activity activity, String helpUrl) {
        // The works page passes its bestshow_url here.
        FZWebViewActivity.intentForUrl(activity, helpUrl).start();
    }

    @Override
    public boolean isMiniProgramShare() {
        // Both share checks return the same config flag.
        return DubConfig.SHARE_MINI_PROGRAM;
    }

    @Override
    public boolean isWechatMiniProgramShare() {
        return DubConfig.SHARE_MINI_PROGRAM;
    }

    @Override
    public void openPage(Activity activity) {
        activity.startActivity(FZMainActivity.createIntent(activity, 0));
    }

    @Override
    public void openUploadPage(Context context) {
        context.startActivity(VideoManagerActivity.newIntent(context, "视频详情页"));
    }

    /**
     * albumId is parsed only when it is non-empty, so null or empty leaves album_id at its
     * default, and a non-numeric value throws NumberFormatException. source maps to videoUrl and
     * positionStr to playProgress.
     */
    private FZDubbingActivityExtra createDubbingExtra(String courseId, String albumId, String source,
                                                      String positionStr, String from) {
        FZDubbingActivityExtra extras = new FZDubbingActivityExtra();
        extras.courseId = courseId;
        if (!FZUtils.isNullOrEmpty(albumId)) {
            extras.album_id = Long.parseLong(albumId);
        }
        extras.videoUrl = source;
        extras.playProgress = positionStr;
        extras.from = from;
        return extras;
    }

    private FZDubbingActivityExtra createVideoDubbingExtra(String courseId, String albumId, String source,
                                                           String positionStr) {
        // Fixes the from label for the record path.
        return createDubbingExtra(courseId, albumId, source, positionStr, "视频页");
    }
}
