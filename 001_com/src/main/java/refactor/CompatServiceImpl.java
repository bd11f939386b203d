/*
 * Implements the compat service registered with ARouter at "/serviceCompat/compat", turning calls
 * from other modules into activity launches, one VsPay request and preference reads. Most openers
 * build an intent and start it through the context the caller passes. The dubbing openers all
 * start from buildDubbingExtra and then add their own fields. openPageFlagged first loads the
 * album over the network and opens the pay screen when the response arrives. The context saved by
 * init serves the methods that receive no context, and the class also receives audio play state
 * changes, which it forwards to fmPlayStatusListener.
 */
package refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import aptintent.lib.AptIntent;

import cn.fenvoro.VsPay;
import cn.fenvoro.pay.IPayListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.LearnRouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.viparea.event.FZUnsubscribeMoonResult;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.dub.activity.FZShareCourseActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.main.publishingHome.activity.FZPressTextbookActivity;
import refactor.business.main.seriesList.SeriesListActivity;
import refactor.business.payDetail.album.AlbumPayActivity;
import refactor.business.schoolClass.activity.FZCreateClassActivity;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.view.widget.FZTeacherAuthDialogHelper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.FZH5ActivityUtils;
import refactor.service.ProtectEyesModeService;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/serviceCompat/compat")
public class CompatServiceImpl implements CompatService, FZAudioPlaysevice.AudioPlayListener {

    /**
     * Notified from onStateChanged. Every use checks it for null, so state changes are dropped
     * while it is unset.
     */
    private CompatService.FmPlayStatusListener fmPlayStatusListener;
    /**
     * Context saved by init. saveUserInfo, setUserId and the instruction lookup in openPageFlagged
     * use it instead of a caller's context, so init must have run first; before that it is null.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void openAlbumPage(Context context, String courseId, String albumId, String videoUrl, String playProgress, String userPlanId) {
        // The course, album, video, progress and from fields come from buildDubbingExtra. Only
        // userPlanId is added here, while openSharePage sends the base extra unchanged.
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        extra.userPlanId = userPlanId;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extra);
        context.startActivity(intent);
    }


    @Override
    public void openVipPage(Context context, String albumId) {
        Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, albumId);
        context.startActivity(intent);
    }

    @Override
    public void openSearchPage(Context context, String from) {
        FZPressListActivity.buildJumpFrom(context, from).start();
    }

    @Override
    public void openHomePage(Context context) {
        FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
        // Nothing opens when there is no last-play history. Otherwise the album id, position and
        // current duration are copied from that history and isNeedSeek is set on the detail.
        FZAudioHistory lastPlay = FZAudioPlayManager.getInstance().getLastPlay();
        if (lastPlay != null) {
            detail.fmCourseId = lastPlay.albumId;
            detail.position = lastPlay.position;
            detail.currentDuration = lastPlay.currentDuration;
            detail.isNeedSeek = true;
            Intent intent = AptIntent.create(FZIntentCreator.class)
                    .fmCourseAudioDetailActivity(context, detail);
            context.startActivity(intent);
        }
    }

        /**
         * Loads the album on the io scheduler and delivers it on
         * the main thread. Errors and completion are ignored, so a failed request or a null
         * data field opens nothing.
         */
        @Override
        public void openPageFlagged(Context context, String courseId, boolean isSignle) {
            FZNetManager.getInstance().getRequestApi().getCourseAlbum(courseId,"0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FZResponse<FZCourseAlbum>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(FZResponse<FZCourseAlbum> fzCourseAlbumFZResponse) {
                            // A response whose data is null ends here, and nothing opens.
                            FZCourseAlbum album = fzCourseAlbumFZResponse.data;
                            if (album != null) {
                                // price is sent as the amount and vipPrice as the discount.
                                // setDays reads albumInfo.getValidity(), which is derived from the
                                // month validity copied a few lines below.
                                FZBuyAlbumInfo albumInfo = new FZBuyAlbumInfo();
                                albumInfo.albumId = album.id;
                                albumInfo.count = album.course_num;
                                albumInfo.price = album.album_price;
                                albumInfo.vipPrice = album.album_vip_price;
                                albumInfo.title = album.getTitle();
                                albumInfo.validity = album.getMonthValidity();
                                // Both branches build the same PayDetail, except that this one
                                // attaches the coupon. That happens only when a coupon exists and
                                // isCanUse() returns true; an unusable coupon falls through to the
                                // plain builder.
                                if (album.coupon!=null&&album.coupon.isCanUse()) {
                                    context.startActivity(AlbumPayActivity.newIntent(context, new PayDetail.Builder(albumInfo.albumId)
                                            .setTitle(albumInfo.title)
                                            .setDesc("全部集数")
                                            .setInstruction(FZUtils.getString(CompatServiceImpl.this.context, 2131823513))
                                            .setAmount(albumInfo.price)
                                            .setDiscount(albumInfo.vipPrice)
                                            .setDays(albumInfo.getValidity())
                                            .setCoupon(album.coupon)
                                            .setIsJkAlbum(isSignle)
                                            .setIsTextbook(album.isTextbook())
                                            .build()));
                                } else {
                                    context.startActivity(AlbumPayActivity.newIntent(context, new PayDetail.Builder(albumInfo.albumId)
                                            .setTitle(albumInfo.title)
                                            .setAmount(albumInfo.price)
                                            .setDesc("全部集数")
                                            .setInstruction(FZUtils.getString(CompatServiceImpl.this.context, 2131823513))
                                            .setDiscount(albumInfo.vipPrice)
                                            .setDays(albumInfo.getValidity())
                                            .setIsTextbook(album.isTextbook())
                                            .setIsJkAlbum(isSignle)
                                            .build()));
                                }
                            }
                        }
                    });

        }


    @Override
    public void openUrl(Context context, String url) {
            // The url is passed unchanged to the person home intent builder.
            Intent intent = AptIntent.create(FZIntentCreator.class).personHomeActivity(context,url);
            context.startActivity(intent);
    }

    @Override
    public void openWeb(Context context, String url) {
        FZWebViewActivity.intentForUrl(context, url).start();
    }

    @Override
    public void launchDetailWithFlags(Activity context, String real_name, String school, String status, String school_name, String groupId, String groupName, int freeCheck, boolean isCreateOrUpdate) {
        // The parameters land in fields with other names. status goes to feedback, freeCheck is
        // turned into the status string (1 becomes "1"), and isCreateOrUpdate becomes fromGroup.
        FZTeacherAuthStatus authStatus = new FZTeacherAuthStatus();
        authStatus.setReal_name(real_name);
        authStatus.setSchool(school);
        authStatus.setFeedback(status);
        authStatus.setSchool_name(school_name);
        authStatus.setGroupId(groupId);
        authStatus.setGroupName(groupName);
        authStatus.setStatus(freeCheck+"");
        authStatus.setFromGroup(isCreateOrUpdate);
        context.startActivity(FZCreateClassActivity.start(context, authStatus));

    }

    @Override
    public void launchWithCode(Activity context, int authCode) {
        FZTeacherAuthDialogHelper.showTeacherAuthDialog(context, authCode);
    }

    @Override
    public void openShareDialog(Activity context, String url,String accountNo,String orderId) {
        // Request map for VsPay. The command value is fixed, and orderId is sent as payId.
        // accountNo is concatenated with an empty string, so a null account is sent as the text
        // "null".
        Map<String, String> req = new HashMap();
        req.put("command", "refundMonth");
        req.put("accountNo", accountNo+"");
        req.put("payId",orderId );
        VsPay.pay(context, req, new IPayListener() {
            @Override
            public void onPayResult(int code, String msg) {
                // The result is not returned to the caller. It reaches subscribers of the default
                // EventBus as an FZUnsubscribeMoonResult that carries the code and the message.
                EventBus.getDefault().post(new FZUnsubscribeMoonResult(code,msg));
            }
        });

    }

    @Override
    public void openWebPageWithType(Context context, String name, String albumId, String isbnId, int tabPosition) {
        // The grade argument comes from the press grade stored in preferences, not from the
        // caller, and the from extra is a fixed label.
        Intent intent = FZPressTextbookActivity.buildIntent(context, name, albumId, isbnId, FZPreferenceHelper.getInstance().getPressGradeSelected());
        intent.putExtra("from","出版社列表");
        context.startActivity(intent);
    }

    @Override
    public void openSharePage(Context context, String courseId, String albumId, String videoUrl, String playProgress) {
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, buildDubbingExtra(courseId, albumId, videoUrl, playProgress));
        context.startActivity(intent);
    }

    @Override
    public void showToast(Context context, String stringId) {
        // A null or empty id opens nothing. Any other value must be a decimal integer, because
        // Integer.parseInt throws NumberFormatException otherwise.
        if (!FZUtils.isNullOrEmpty(stringId)) {
            context.startActivity(FZShowDubActivity.newSliderIntent(Integer.parseInt(stringId), 2));
        }
    }

    @Override
    public void showDialog(Activity context) {
        context.startActivity(NoPasswordLoginActivity.createIntent(context));
    }

    @Override
    public void openWebPage(Context context, String courseId, String fmCourseId, String audioId) {
        FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
        detail.courseId = courseId;
        detail.fmCourseId = fmCourseId;
        // audioId must parse as an int; null or non-numeric text throws before any intent is
        // built.
        detail.audioId = Integer.parseInt(audioId);
        detail.isNeedSeek = true;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .fmCourseAudioDetailActivity(context, detail, true);
        context.startActivity(intent);
    }

    @Override
    public void openSharePageWithType(Context context, String courseId, String albumId, String videoUrl, String playProgress, int role, String learnPlanId) {
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        // role and learnPlanId are layered on top of the shared base extra.
        extra.role = role;
        extra.learnPlanId = learnPlanId;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extra);
        context.startActivity(intent);
    }

    @Override
    public void openCoursePageWithType(Context context, String courseId, String albumId, String videoUrl, String playProgress, String groupId, String groupName, int groupLevel, String taskId) {
        // The group fields and taskId are layered on top of the shared base extra; groupLevel is
        // the only int among them.
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        extra.groupId = groupId;
        extra.groupName = groupName;
        extra.groupLevel = groupLevel;
        extra.taskId = taskId;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extra);
        context.startActivity(intent);
    }

    @Override
    public boolean isNightMode() {
        // The answer is the stored wifi-change-notify preference.
        return FZPreferenceHelper.getInstance().isWifiChangeNotify();
    }

    @Override
    public void openLessonPageFlagged(Context context, String courseId, String albumId, String videoUrl, String playProgress, String classGroupId, String classTaskId, boolean isCanFreeGrade) {
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        // Same class fields as openLessonPage, but without the course list, grade and word
        // exercise flag.
        extra.classGroupId = classGroupId;
        extra.classTaskId = classTaskId;
        extra.isCanFreeGrade = isCanFreeGrade;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extra);
        context.startActivity(intent);
    }

    @Override
    public void openCoursePage(Context context, String courseId, String albumId, String videoUrl, String playProgress, String contestId,String selfMarchGroupId) {
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        extra.contestId=contestId;
        extra.selfMarchGroupId=selfMarchGroupId;
        Intent intent = AptIntent.create(FZIntentCreator.class).dubbingActivity(context,extra);
        context.startActivity(intent);
    }

    @Override
    public void openLessonPage(Context context, String courseId, String albumId, String videoUrl, String playProgress, String classGroupId, String classTaskId, String courseIdList, String grade, boolean isCanFreeGrade, boolean hasWordExercise) {
        FZDubbingActivityExtra extra = buildDubbingExtra(courseId, albumId, videoUrl, playProgress);
        extra.classGroupId = classGroupId;
        extra.classTaskId = classTaskId;
        extra.courseIdListStr = courseIdList;
        extra.grade = grade;
        // The boolean is stored as a string: true becomes "1" and false becomes "0".
        extra.hasWordExercise = hasWordExercise ? "1" : "0";
        extra.isCanFreeGrade = isCanFreeGrade;
        Intent intent = AptIntent.create(FZIntentCreator.class)
                .dubbingActivity(context, extra);
        context.startActivity(intent);
    }

    @Override
    public void prepare(Context context) {
        // The context is ignored; navigation goes through LearnRouter.
        LearnRouter.navigateToPurchasedCourse();
    }

    @Override
    public void onProgress(FZIAudio fzIAudio, int i, int i1) {

    }

    @Override
    public void onStateChanged(FZIAudio fzIAudio, int newState, String errorStr) {
        // State codes are compared as raw ints. 3 calls onPlayStart; 0, 4, 5 and 9 call onStop;
        // any other code, such as 1, does nothing.
        switch (newState) {
            case 3:
                if (fmPlayStatusListener != null) {
                    fmPlayStatusListener.onPlayStart();
                }
                break;
            case 0:
            case 9:
            case 4:
            case 5: {
                if (fmPlayStatusListener != null) {
                    fmPlayStatusListener.onStop();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Base extra shared by openAlbumPage, openSharePage, openSharePageWithType,
     * openCoursePageWithType, openLessonPageFlagged, openCoursePage and openLessonPage, so a
     * change here affects all seven.
     */
    private FZDubbingActivityExtra buildDubbingExtra(String courseId, String albumId, String videoUrl, String playProgress) {
        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
        extra.courseId = courseId;
        // albumId is parsed only when it is non-empty, so null or "" leaves album_id at its
        // default. "15" becomes 15L, and non-numeric text throws NumberFormatException.
        if (!FZUtils.isNullOrEmpty(albumId)) {
            extra.album_id = Long.parseLong(albumId);
        }
        extra.videoUrl = videoUrl;
        extra.playProgress = playProgress;
        // Every caller gets the same fixed from label.
        extra.from = "视频页";
        return extra;
    }

    @Override
    public void saveUserInfo(String grade, String term) {
        // Uses the context stored by init. FLAG_ACTIVITY_NEW_TASK is set because that context need
        // not be an Activity, and Android requires this flag to start an activity from a
        // non-Activity context.
        Intent intent = FZCourseFilterActivity.createNatureIntent(context, grade, term);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setUserId(String uid) {
        // The uid is passed to the H5 helper together with the stored context.
        FZH5ActivityUtils.showSingleUrl(context,uid);
    }

    @Override
    public void openRecordPage(Context context, String musicId, String picUrl, String title, String content) {
        FZCourseDetail course = new FZCourseDetail();
        // musicId must be a decimal int, or parsing throws. content ends up in subtitle_en.
        course.id = Integer.parseInt(musicId);
        course.pic = picUrl;
        course.title = title;
        course.subtitle_en = content;
        context.startActivity(FZShareCourseActivity.createIntent(context, course));
    }

    @Override
    public void openTextPage(Context context, String content) {
        // content is passed as the second argument and an empty string as the third.
        context.startActivity(WebViewActivity.createIntent(context, content, ""));
    }

    @Override
    public boolean isLoggedIn() {
        // Returns false whatever the state.
        return false;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // This writes a static field, so the value is shared by every reader of
        // ProtectEyesModeService.enabled.
        ProtectEyesModeService.enabled = debugMode;
    }


    @Override
    public String getSessionToken() {
        // The returned value is the retry domain preference.
        return FZPreferenceHelper.getInstance().getRetryDomain();
    }

    @Override
    public boolean isPlaying() {
        // Reads the not-wifi notify preference; no audio player is queried.
        return FZPreferenceHelper.getInstance().isNotifyNotWifi();
    }

    @Override
    public void launchPage(Activity context, String courseId, String isShowtoStudy, String grade, boolean autoRemind) {
        // Same builder as openVipPage with an extra int argument of 1000. The extras below carry
        // grade under "textbook_from" and autoRemind under "key_is_showdialog", and from is a
        // fixed label.
        Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, courseId,1000);
        intent.putExtra("from","学习首页");
        intent.putExtra("textbook_from", grade);
        intent.putExtra("key_is_showdialog", autoRemind);
        context.startActivity(intent);
    }

    @Override
    public void showDialogWithText(Activity context, String id,String title) {
        // The id and title are passed straight to the series list intent.
        context.startActivity(SeriesListActivity.createIntent(context,id,title));

    }
}
