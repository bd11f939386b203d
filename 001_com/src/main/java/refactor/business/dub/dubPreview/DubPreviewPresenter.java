/*
 * Builds the dub preview screen's presenter: it shows the recorded dub, lets the user change the
 * voice and background loudness or shift the voice track in time, and publishes the result. The
 * constructor copies course and task identifiers out of the DubPreview. subscribe() then fills the
 * view, checks for a level-downgrade notice, deletes stale volume files and measures loudness with
 * FFmpeg. The volume and offset operations rewrite files whose paths live on the DubPreview.
 * publish() later reads those files and the volume flags to decide which audio to mix and upload,
 * and runs one Rx chain: compress and upload the original recordings, upload the final audio,
 * update plan and class-task data, then call the publish API. Background work is added to the
 * inherited subscriptions so that unsubscribe() can cancel it.
 */
package refactor.business.dub.dubPreview;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bugtags.library.Bugtags;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ExceptionType;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.prilavex.peiyin.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import refactor.AppException;
import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.MiniData;
import refactor.business.dub.dub.FreeGradeConfig;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.model.CourseFrom;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.bean.DayFreeGradeCount;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZDownGradeInfo;
import refactor.business.dub.model.bean.FZUploadDubRet;
import refactor.business.event.FZEventShowMiniDialog;
import refactor.business.log.ExceptionLogHelper;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.event.FZEventCompleteTask;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZZipUtil;
import refactor.service.db.bean.FreeDubRecord;
import refactor.service.db.dao.FreeDubRecordDao;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps per-screen state that is shared between the volume and offset editing calls and the later
 * publish call, so the order in which the view calls them decides which files end up in the
 * upload.
 */
public class DubPreviewPresenter extends FZBasePresenter implements DubPreviewContract.Presenter {
    /**
     * Methods that open with PatchProxy.proxy pass their arguments and this field to it; when that
     * call reports isSupported, its result is returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DubPreviewPresenter";
    /**
     * The view is told about this presenter in the constructor, and every callback below assumes
     * it is still attached.
     */
    DubPreviewContract.View view;
    private FZDubModel model;
    private DubPreview preview;
    /**
     * The user is read once at construction and read again at the start of publish, so upload
     * tokens and uid come from the login state at publish time.
     */
    private FZUser user;
    private String courseId;
    /**
     * Written by the upload error callback in uploadFile and read by publish when the zip upload
     * falls back to its failure string, so it holds the most recent upload error text.
     */
    String uploadError;
    /**
     * The preview's rootDir is joined directly to "package.zip" with no separator added, so the
     * zip of original recordings is written next to the other preview files.
     */
    private String packagePath;
    private String courseIdListStr;
    private String grade;
    private String classTaskId;
    /**
     * The segment offsets and sourceTag stay at their defaults (0 and null) until setSegment is
     * called; publish sends whatever they hold at that moment.
     */
    private double startOffset;
    private double endOffset;
    private String sourceTag;
    /**
     * This flag blocks a second publish while one is running. It is cleared only in the publish
     * failure callback, so after a success it stays set for the life of this presenter.
     */
    private boolean isSubmitting;
    /**
     * A flag is set when that track's volume is changed and cleared by resetWavFiles. publish uses
     * the flags to choose the "_out" file or the original for each track.
     */
    private boolean voiceVolumeChanged, bgVolumeChanged;
    /**
     * These hold the negated loudness values that detectVolume parses from the FFmpeg volumedetect
     * output and sends to view.setOffsets.
     */
    private float bgDb, voiceDb;
    /**
     * Handle of the pending debounce timer in changeVoiceOffset; it is replaced on each call and
     * disposed by the next call or by unsubscribe.
     */
    private Disposable timerDisposable;

    /**
     * Carries results between the steps of the publish chain: uploadStatus is set from the zip
     * step, uploadedUrl from the audio upload, and both are sent in the final publish request.
     */
    public class PublishData {
        public String uploadedUrl;
        public String uploadStatus;

        private PublishData() {
        }
    }

    /**
     * Attaches itself to the view and copies grade, courseId, classTaskId and courseIdListStr out
     * of the preview; later changes to those preview fields are not seen by the getters that
     * return these copies.
     */
    DubPreviewPresenter(DubPreviewContract.View view, FZDubModel model, DubPreview preview) {
        this.view = view;
        this.model = model;
        this.preview = preview;
        this.view.setPresenter(this);
        user = FZLoginManager.getInstance().getUser();
        packagePath = this.preview.rootDir + "package.zip";
        this.grade = preview.grade;
        this.courseId = preview.courseId;
        this.classTaskId = preview.classTaskId;
        this.courseIdListStr = preview.courseIdListStr;
    }

    /**
     * Asks the model for the album with its second argument false and ignores the result through a
     * default subscriber; publish calls it after a successful publish of a classic course.
     */
    private void syncAlbum(String albumId) {
        if (PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 31004, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.getShareAlbum(albumId, false)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FZDefaultSubscriber());
    }

    private void removeFromFreeGradeCount(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 30997, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only when the stored daily free-grade count for this uid is above zero. It then
        // increments gradeCourseCount, removes this course from the stored id list if the list is
        // not empty, and saves the bean back.
        if (FZPreferenceHelper.getInstance().getDayFreeGradeTimes(user.getStringUid()) > 0) {
            DayFreeGradeCount countBean = FZPreferenceHelper.getInstance().getDayFreeGradeCount(user.getStringUid());
            if (countBean != null) {
                countBean.gradeCourseCount++;
                List<String> courseIdList = countBean.courseIdList;
                if (FZUtils.isNotEmpty(courseIdList)) {
                    courseIdList.remove(courseId);
                }
                FZPreferenceHelper.getInstance().setDayFreeGradeCount(user.getStringUid(), countBean);
            }
        }
    }

    /**
     * Maps a wav path to the output path that the FFmpeg volume commands write, used both to
     * create and to find the adjusted file.
     */
    private String getOutputWavPath(String inputPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputPath}, this, changeQuickRedirect, false, 31012, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example "/x/voice.wav" becomes "/x/voice_out.wav". An empty or null input gives "",
        // so callers check existence before they use it.
        return FZUtils.isEmpty(inputPath) ? "" : inputPath.replace(".wav", "_out.wav");
    }

    /**
     * Reports locally stored free-dub counts to the server one course at a time and deletes each
     * record once its report succeeds.
     */
    private void uploadFreeDubRecords(final String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 30998, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FreeDubRecord> records = FreeDubRecordDao.getInstance().findByUid(uid);
        int scoreTimes = user.getFreeDubCount();
        if (records != null) {
            for (final FreeDubRecord record : records) {
                int times = record.dubCount;
                // The user's free dub count minus the sum of every record's dubCount becomes
                // score_times. For example a count of 5 with records of 2 and 1 stores 2.
                scoreTimes -= times;
                // Each request runs on its own and is not added to subscriptions, so a record
                // whose report fails stays in the database for a later call.
                FZNetBaseSubscription.subscribe(model.getCourseInfo(record.courseId, times), new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 31053, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);
                        //删除记录
                        FreeDubRecordDao.getInstance().removeRecord(record.courseId, uid);
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31054, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure is sent to Bugtags instead of being shown, so the user sees
                        // nothing when a record report fails.
                        Bugtags.sendException(new AppException(msg));
                    }
                });
            }
            // This is saved right after the requests are started, without waiting for any of them
            // to finish.
            user.score_times = scoreTimes;
            FZLoginManager.getInstance().saveCurrentUser();
        }
    }

    private void checkDownGrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests and users who already have isSetDownGrade are never asked, so no request is sent
        // for them.
        if (FZLoginManager.getInstance().getUser().isSetDownGrade() || FZLoginManager.getInstance().isGuest())
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDownGradeInfo(),
                new FZNetBaseSubscriber<FZResponse<FZDownGradeInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showMiniToastDialog(FZResponse<FZDownGradeInfo> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31049, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Only a response with is_downgrade equal to "1" acts. It first stores the
                        // no-remind flag, so subscribe skips this check next time, and then shows
                        // the current and downgraded levels.
                        if ("1".equals(response.data.is_downgrade)) {
                            String uid = FZLoginManager.getInstance().getUser().getStringUid();
                            //1.设置不再询问
                            FZPreferenceHelper.getInstance().setDownGradeNoRemind(uid);
                            //2.刷新提醒对话框
                            view.showReduceLevelDialog(response.data.current_level,
                                    response.data.downgrade_level);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31050, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * Measures the most common loudness of the background and voice wav files and passes them to
     * the view as offsets.
     */
    private void detectVolume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On SDK levels below M nothing is measured and the view keeps its default offsets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only split-track dubs are measured: one-dub mode and both kinds of cooperation are
        // skipped, and so is any case where either wav file is missing.
        if (preview.dubMode == DubMode.ONE_DUB || preview.isCooperation || preview.isCooperationNew
                || !(FZUtils.isFileExists(preview.bgWavPath) && FZUtils.isFileExists(preview.audioWavPath))) {
            return;
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(Observable.create(subscriber -> {
            if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 31020, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // FFmpeg decodes the whole file and throws the output away; only the volumedetect
                // statistics that it logs are used, read through Config.getLastCommandOutput.
                FFmpeg.execute("-i " + preview.bgWavPath + " -filter_complex volumedetect -c:v copy -f null /dev/null ");
                String log = Config.getLastCommandOutput();
                int db = 0, count = 0;
                // The first group captures the dB label of each histogram line and the second its
                // sample count. A non-integer label would make Integer.parseInt throw, and the
                // catch below then reports false.
                Pattern pattern = Pattern.compile("histogram_(.*?)db: (\\d+)");
                Matcher matcher = pattern.matcher(log);
                while (matcher.find()) {
                    int groupDb = Integer.parseInt(matcher.group(1));
                    int groupCount = Integer.parseInt(matcher.group(2));
                    // The bucket with the highest count wins and ties keep the earlier line. For
                    // example "histogram_3db: 120" then "histogram_5db: 900" gives db = 5 and bgDb
                    // = -5; with no matching lines db stays 0.
                    if (groupCount > count) {
                        db = groupDb;
                        count = groupCount;
                    }
                }
                // The label is negated before it is stored, so a label of 5 becomes -5.0 in bgDb.
                bgDb = -db;
                FZLogger.info(FZLogger.buildTag(TAG), "bg db = " + bgDb);
                // The voice file goes through the same command and scan; the matcher is rebuilt
                // because getLastCommandOutput now returns the second command's log.
                FFmpeg.execute("-i " + preview.audioWavPath + " -filter_complex volumedetect -c:v copy -f null /dev/null");
                matcher = pattern.matcher(Config.getLastCommandOutput());
                // Both running values are reset so the background's winner does not carry over
                // into the voice scan.
                count = db = 0;
                while (matcher.find()) {
                    int groupDb = Integer.parseInt(matcher.group(1));
                    int groupCount = Integer.parseInt(matcher.group(2));
                    if (groupCount > count) {
                        db = groupDb;
                        count = groupCount;
                    }
                    voiceDb = Float.parseFloat(matcher.group(1));
                }
                // Whatever was assigned inside the loop, voiceDb ends as the negated winning voice
                // label.
                voiceDb = -db;
                FZLogger.info(FZLogger.buildTag(TAG), "voice db = " + voiceDb);
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Exception e) {
                FZLogger.info(FZLogger.buildTag(TAG), Log.getStackTraceString(e));
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }), new FZDefaultSubscriber<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Boolean changed) {
                if (PatchProxy.proxy(new Object[]{changed}, this, changeQuickRedirect, false, 31047, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onNext(changed);
                // Offsets reach the view only after both files were measured without an exception.
                if (changed) {
                    view.setOffsets(bgDb, voiceDb);
                }
            }
        }));
    }

    private String getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31003, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Without a score result the score sent to the server is an empty string.
        return preview.scoreResult != null ? preview.scoreResult.getScore() : "";
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // A pure preview, or a guest, is shown at once with the VIP offer off. Only a logged-in
        // user in the normal flow waits for a fresh user record.
        if (preview.isOnlyPreview) {
            view.showPreview(preview, false);
        } else {
            //刷新最新数据
            if (FZLoginManager.getInstance().isGuest()) {
                view.showPreview(preview, false);
            } else {
                // The VIP offer follows the freshly fetched user's isCanGetVip; on failure the
                // toast is shown and the preview still appears with the offer off, so the view is
                // shown on either result.
                subscriptions.add(FZNetBaseSubscription.subscribe(model.getCurrentUser(),
                        new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void showMiniToastDialog(FZResponse<FZUser> response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31035, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.showMiniToastDialog(response);
                                view.showPreview(preview, response.data.isCanGetVip());
                            }

                            @Override
                            public void showToast(String msg) {
                                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31036, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.showToast(msg);
                                view.showPreview(preview, false);
                            }
                        }));
            }
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // The downgrade request is skipped once the no-remind flag for this uid is stored, and
        // checkDownGrade also skips it for guests.
        if (!FZPreferenceHelper.getInstance().isDownGradeNoRemind(uid)) {
            checkDownGrade();
        }

        //删除旧文件
        if (FZUtils.isFileExists(getOutputWavPath(preview.bgWavPath))) {
            // Old "_out" files are removed so that the volume callbacks, which prefer an existing
            // output file for the other track, start from the original recordings on this screen.
            FZUtils.deleteFile(getOutputWavPath(preview.bgWavPath));
        }
        if (FZUtils.isFileExists(getOutputWavPath(preview.audioWavPath))) {
            FZUtils.deleteFile(getOutputWavPath(preview.audioWavPath));
        }
        // Loudness is measured last, after stale outputs are gone, and only the original wav paths
        // are read.
        detectVolume();
    }

    @Override
    public void trackPublishLater() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = buildTrackMap(preview.course);
        params.put("click_location", "暂不发布");
        FZSensorsTrack.track("publish_page_click", params);
    }

    @Override
    public String getGrade() {
        return grade;
    }

    /**
     * 音轨偏移
     *
     * @param offsetPercent 30居中
     */
    @Override
    public void changeVoiceOffset(final int offsetPercent) {
        if (PatchProxy.proxy(new Object[]{new Integer(offsetPercent)}, this, changeQuickRedirect, false, 31011, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Disposing the previous timer drops a change that has not started yet. A conversion that
        // has already started keeps running, because its subscription is not kept anywhere.
        if (timerDisposable != null) timerDisposable.dispose();
        Single.timer(800L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 31039, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The handle is stored when the timer subscribes, so the next call and
                        // unsubscribe can cancel it.
                        timerDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 31041, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The distance from 30 gives the step count, so 25 and 35 both give a
                        // shift of 5; the sign is taken from offsetPercent again below.
                        final int shift = Math.abs(offsetPercent - 30);
                        view.showProgress();
                        view.disablePlayControls();
                        Observable.create(subscriber -> {
                            if (PatchProxy.proxy(new Object[]{shift, offsetPercent, subscriber}, this, changeQuickRedirect, false, 31043, new Class[]{Integer.TYPE, Integer.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                //清理上次的合并缓存
                                FZUtils.deleteFile(preview.mixPcmPath);
                                FZUtils.deleteFile(preview.audioPath);
                                FZUtils.deleteFile(preview.oneDubPcmPath + "_tmp");
                                // The mix file starts as a byte copy of the background, and mixPcm
                                // below then combines the shifted voice into it.
                                FZUtils.copyFile(preview.bgPcmPath, preview.mixPcmPath);
                                try (RandomAccessFile oneDubAccess = new RandomAccessFile(preview.oneDubPcmPath, "rw");
                                     RandomAccessFile oneDubTmpAccess = new RandomAccessFile(preview.oneDubPcmPath + "_tmp", "rw");
                                     RandomAccessFile bgAccess = new RandomAccessFile(preview.bgPcmPath, "rw");
                                     RandomAccessFile mixAccess = new RandomAccessFile(preview.mixPcmPath, "rw")) {
                                // Each step is 882 bytes, so a shift of 5 moves the voice by 4410
                                // bytes, and the read buffer is one step long.
                                int offset = shift * 882;
                                FZLogger.info(TAG, "step = " + 882 + " offset = " + offset
                                        + " total = " + oneDubAccess.length());
                                byte[] buffer = new byte[882];
                                int read;
                                if (offsetPercent < 30) {
                                    //往后移
                                    oneDubTmpAccess.write(new byte[offset]);
                                    while ((read = oneDubAccess.read(buffer)) != -1) {
                                        oneDubTmpAccess.write(buffer, 0, read);
                                        if (oneDubTmpAccess.length() >= bgAccess.length()) break;
                                    }
                                } else if (offsetPercent > 30) {
                                    //往前移
                                    oneDubAccess.seek(offset);
                                    while ((read = oneDubAccess.read(buffer)) != -1) {
                                        oneDubTmpAccess.write(buffer, 0, read);
                                    }
                                } else {
                                    //不变
                                    FZUtils.copyFile(preview.oneDubPcmPath, preview.oneDubPcmPath + "_tmp");
                                }

                                // The temp file is read from its start, because writing left its
                                // pointer at the end.
                                oneDubTmpAccess.seek(0);
                                while ((read = oneDubTmpAccess.read(buffer)) != -1) {
                                    // Each chunk of shifted voice is given to mixPcm together with
                                    // the mix and background files, and the merged audio builds up
                                    // in the mix file.
                                    FZMergerHelper.mixPcm(buffer, read, mixAccess, bgAccess);
                                }
                                }
                                subscriber.onNext(true);
                            } catch (FileNotFoundException e) {
                                subscriber.onError(e);
                            } catch (IOException e) {
                                subscriber.onError(e);
                            }
                        }).flatMap(flag -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 31042, new Class[]{Boolean.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable) result.result;
                            }
                            // The merged PCM is encoded to preview.audioPath, the same path that
                            // publish uploads when no volume change is pending.
                            return FZMergerHelper.pcmToAac(preview.mixPcmPath, preview.audioPath, 44100, 128000, 2);
                        })
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31044, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // Success and failure do the same thing: the progress UI
                                        // is hidden and playback restarts, and the user gets no
                                        // separate error message.
                                        view.hideProgress();
                                        view.restartPlayback();
                                    }

                                    @Override
                                    public void onNext(String content) {
                                        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 31046, new Class[]{String.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        view.hideProgress();
                                        view.restartPlayback();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public String getCourseIdListStr() {
        return courseIdListStr;
    }

    @Override
    public FZCourseDetail getCourse() {
        return preview.course;
    }

    @Override
    public void deleteDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cloud draft deletes the local folder with the "_cloud" suffix and also sends a delete
        // request whose result and error are ignored. A local draft is removed through the model
        // and its folder is deleted.
        if (preview.isFromCloudDraft) {
            String rootDir = FZAppConstants.DRAFT_DIR + preview.courseId + "_cloud";
            FZFileManager.deleteDir(rootDir);
            // This request runs on the io scheduler and is not kept in subscriptions, so
            // unsubscribe does not cancel it.
            FZNetManager.getInstance().getApi()
                    .deleteCloudDraft(preview.courseId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe((rsp, e) -> { });
        } else {
            model.deleteDraft(preview.courseId);
            String rootDir = FZAppConstants.DRAFT_DIR + preview.courseId;
            FZFileManager.deleteDir(rootDir);
        }
    }


    @Override
    public void resetWavFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing both flags makes publish go back to the original wav files; the output files
        // are deleted as well, so the volume callbacks also stop preferring them.
        voiceVolumeChanged = bgVolumeChanged = false;
        String bg = getOutputWavPath(preview.bgWavPath);
        if (FZUtils.isFileExists(bg)) {
            FZUtils.deleteFile(bg);
        }
        String voice = getOutputWavPath(preview.audioWavPath);
        if (FZUtils.isFileExists(voice)) {
            FZUtils.deleteFile(voice);
        }
    }

    @Override
    public void loadWordExercises() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is requested without both a grade and a course id.
        if (TextUtils.isEmpty(grade) || TextUtils.isEmpty(courseId))
            return;
        // A grade that is not numeric makes parseInt throw NumberFormatException on the caller's
        // thread. Zero or a negative grade returns quietly.
        int g = Integer.parseInt(grade);
        if (g <= 0) return;

        subscriptions.add(FZNetBaseSubscription.subscribe(model.getWordExercises(g, courseId),
                new FZNetBaseSubscriber<FZResponse<List<FZWordExercise>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZWordExercise>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31059, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Exercises reach the view only when the response status is 1; other
                        // statuses and network errors are dropped silently.
                        if (response.status == 1) {
                            view.onWordExercisesLoaded(response.data);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                }));
    }


    @Override
    public void publish(boolean isCheckIn) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCheckIn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30996, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A call made while a publish is running, or after one succeeded, returns at once.
        if (isSubmitting) return;
        isSubmitting = true;
        view.showProgressDialog();
        // The user is re-read here so that the tokens and uid used by the uploads reflect the
        // current login.
        user = FZLoginManager.getInstance().getUser();
        Date date = new Date();
        // The audio key is a yyyy-MM-dd folder, a separator, then the current milliseconds
        // followed by the uid; zipName reads the clock again, so the two timestamps may differ.
        final String dirName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + File.separator + System.currentTimeMillis() + user.uid;
        final String zipName = "et_evalue_" + System.currentTimeMillis() + user.uid + ".zip";
        final String aacName = dirName + ".aac";
        // One PublishData per call is captured by the lambdas below, so concurrent publishes could
        // not share it, although isSubmitting already prevents them.
        final PublishData data = new PublishData();
        // Step one: when the user's own voice must be uploaded, the original recordings are zipped
        // to packagePath; otherwise false goes down the chain without any file work.
        subscriptions.add(FZNetBaseSubscription.subscribe(Observable.just(preview.isNeedUploadMyVoice())
                        .<Boolean>flatMap(needUpload -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{needUpload}, this, changeQuickRedirect, false, 31031, new Class[]{Boolean.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable<Boolean>) result.result;
                            }
                            return needUpload ?
                                    compressFiles(preview.originalRecordDir, packagePath)
                                    : Observable.just(false);
                        })
                        .<String>flatMap(compressSuccess -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{zipName, compressSuccess}, this, changeQuickRedirect, false, 31030, new Class[]{String.class, Boolean.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable<String>) result.result;
                            }
                            // Step two: a zip that was created is uploaded once with one retry,
                            // and any remaining error becomes the failure string, so a failed zip
                            // upload never stops the publish.
                            if (compressSuccess) {
                                return uploadFile(packagePath, user.upload_evaluetoken, zipName, false)
                                        .retry(1L)
                                        .onErrorResumeNext(Observable.just("上传失败"));
                            }
                            // When compression was needed but failed, a distinct failure string is
                            // sent and reported; when no upload was needed, the no-upload string
                            // is sent.
                            if (preview.isNeedUploadMyVoice()) {
                                Bugtags.sendException(new AppException("压缩失败"));
                                return Observable.just("压缩失败");
                            }
                            return Observable.just("不需要上传");
                        })
                        .<String>flatMap(uploadResult -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, zipName, aacName, uploadResult}, this, changeQuickRedirect, false, 31028, new Class[]{PublishData.class, String.class, String.class, String.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable<String>) result.result;
                            }
                            // Step three: the sentinel strings become the upload status sent to
                            // the server. Upload failure sends the stored uploadError text, and a
                            // real upload result, which is the JSON reply text, is recorded as
                            // zipName.
                            switch (uploadResult) {
                                case "上传失败":
                                    data.uploadStatus = uploadError;
                                    break;
                                case "压缩失败":
                                    data.uploadStatus = uploadResult;
                                    break;
                                case "不需要上传":
                                    data.uploadStatus = "不需要上传";
                                    break;
                                default:
                                    data.uploadStatus = zipName;
                                    break;
                            }

                            // When either volume was changed, a fresh merge of the chosen files is
                            // encoded to audioPath before the upload, so the published audio
                            // matches what the user heard.
                            if (bgVolumeChanged || voiceVolumeChanged) {
                                String mixRet = preview.rootDir + "merge_change.pcm";
                                try {
                                    int read;
                                    byte[] buffer = new byte[5 * 1024];
                                    try (RandomAccessFile mixAccess = new RandomAccessFile(mixRet, "rw");
                                         RandomAccessFile bgAccess = new RandomAccessFile(
                                            bgVolumeChanged ? getOutputWavPath(preview.bgWavPath) : preview.bgWavPath, "rw");
                                         FileInputStream oneDubAccess = new FileInputStream(
                                            voiceVolumeChanged ? getOutputWavPath(preview.audioWavPath) : preview.audioWavPath)) {
                                    // The header is skipped before mixing: 76 bytes for an FFmpeg
                                    // "_out" file and 44 for an original. The voice loop drives
                                    // the length, so the merge is as long as the voice file.
                                    bgAccess.seek(bgVolumeChanged ? 76 : 44);
                                    oneDubAccess.skip(voiceVolumeChanged ? 76 : 44);
                                    while ((read = oneDubAccess.read(buffer)) != -1) {
                                        FZMergerHelper.mixPcm(buffer, read, mixAccess, bgAccess);
                                    }
                                    }
                                  // The re-encoded AAC overwrites preview.audioPath and is then
                                  // uploaded under aacName with the dub token, with progress
                                  // shown.
                                  return FZMergerHelper.pcmToAac(mixRet, preview.audioPath, 44100, 128000, 2)
                                                    .flatMap(path -> {
                                                        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{aacName, path}, this, changeQuickRedirect, false, 31029, new Class[]{String.class, String.class}, Observable.class);
                                                        if (result1.isSupported) {
                                                            return (Observable<String>) result1.result;
                                                        }
                                                        return uploadFile(preview.audioPath, user.upload_token, aacName, true);
                                                    });
                                } catch (IOException e) {
                                    FZLogger.error(FZLogger.buildTag(TAG), Log.getStackTraceString(e));
                                }
                            }
                            {
                                    return uploadFile(preview.audioPath, user.upload_token, aacName, true);
                            }


                        })
                        .observeOn(Schedulers.newThread())
                        .flatMap(url -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Byte(isCheckIn ? (byte) 1 : (byte) 0), url}, this, changeQuickRedirect, false, 31027, new Class[]{PublishData.class, Boolean.TYPE, String.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable) result.result;
                            }
                            // Step four runs on a new thread. The audio upload's JSON reply text
                            // is kept as uploadedUrl for the final request.
                            data.uploadedUrl = url;
                            // Only a user plan that is not a check-in updates the plan; every
                            // other case passes an empty response on.
                            if (preview.isUserPlan() && !isCheckIn) {//用户配音计划
                                // The error word count comes from the score result, and 0 is sent
                                // when there is none.
                                int numWords = preview.scoreResult != null ? preview.scoreResult.errorWordCount : 0;
                                return model.updateUserPlan(numWords, preview.userPlanId);
                            } else {
                                return Observable.just(new FZResponse());
                            }
                        })
                        .flatMap(response -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isCheckIn ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 31026, new Class[]{Boolean.TYPE, FZResponse.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable) result.result;
                            }
                            // Step five sends class task answers only for a class task that is not
                            // a check-in. A failure is replaced with an empty response, so it
                            // never blocks the publish.
                            if (!TextUtils.isEmpty(preview.classTaskId) && !isCheckIn) {
                                return model.uploadExerciseResult(preview.classTaskId, preview.courseId, preview.words, preview.sentences)
                                        .onErrorResumeNext(Observable.just(new FZResponse()));
                            } else {
                                return Observable.just(new FZResponse());
                            }
                        })
                        .flatMap(response -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Byte(isCheckIn ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 31025, new Class[]{PublishData.class, Boolean.TYPE, FZResponse.class}, Observable.class);
                            if (result.isSupported) {
                                return (Observable) result.result;
                            }
                            // Step six sends the publish request. Durations are sent as whole
                            // seconds, so 65400 ms becomes 65. The total score is -1 without a
                            // score result, and the mode code is 1 for one-dub, 2 for NEW and 0
                            // otherwise.
                            return model.uploadDubAndPublish(String.valueOf(preview.course.album_id),
                                    preview.courseId,
                                    preview.groupId,
                                    preview.taskId,
                                    preview.contestId,
                                    sourceTag,
                                    startOffset,
                                    endOffset,
                                    data.uploadedUrl,
                                    preview.role,//角色idx
                                    preview.cooperationId,
                                    preview.cooperationUid,
                                    preview.userPlanId,
                                    getScore(),
                                    0,
                                    view.getDescription(),
                                    preview.dubDuration / 1000,
                                    preview.gradeType,
                                    preview.gradeResult,
                                    data.uploadStatus,
                                    preview.classGroupId,
                                    preview.classTaskId,
                                    preview.dubDuration / 1000 + "",
                                    preview.mMatchSelfGroupId,
                                    preview.syncPracticePartId,
                                    preview.isShowVisible,
                                    isCheckIn,
                                    preview.scoreResult != null ? preview.scoreResult.totalScore : -1,
                                    preview.dubMode == DubMode.ONE_DUB ? 1 : (preview.dubMode == DubMode.NEW ? 2 : 0),
                                    preview.cooperationSentence, preview.learnPlanId, preview.totalRecordCount);
                        }),
                new FZNetBaseSubscriber<FZResponse<FZUploadDubRet>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showMiniToastDialog(FZResponse<FZUploadDubRet> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 31051, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When the dub was graded without using a card, the matching free-grade
                        // course is marked published and the whole config is saved again. A course
                        // that is already published is left alone.
                        if (preview.isHaveGradeResult() && !preview.isConsumeCard) {
                            FreeGradeConfig config = FZPreferenceHelper.getInstance().getFreeGradeConfig(user.getStringUid());
                            List<FreeGradeConfig.FreeGradeCourse> freeGradeCourseList = config.getFreeGradeCourseList();
                            if (FZUtils.isNotEmpty(freeGradeCourseList)) {
                                for (FreeGradeConfig.FreeGradeCourse freeGradeCourse : freeGradeCourseList) {
                                    if (freeGradeCourse.getId().equals(courseId) && !freeGradeCourse.isPublish()) {
                                        freeGradeCourse.setPublish(true);
                                        FZPreferenceHelper.getInstance().setFreeGradeConfig(user.getStringUid(), config);
                                    }
                                }
                            }
                        }
                        view.dismissProgressDialog();
                        // A check-in deletes the draft and goes to the dub list. A normal publish
                        // copies the returned show data into the preview before onPublishSuccess,
                        // so the view reads filled fields.
                        if (isCheckIn) {
                            deleteDraft();
                            view.jumpToDubList();
                        } else {
                            preview.showId = String.valueOf(fzResponse.data.show_id);
                            preview.shareUrl = fzResponse.data.share_url;
                            preview.shows = fzResponse.data.shows;
                            preview.mini_path = fzResponse.data.mini_path;
                            preview.mini_id = fzResponse.data.mini_id;
                            preview.fans = fzResponse.data.fans;
                            preview.audioUrl = fzResponse.data.audio_url;
                            view.onPublishSuccess(preview);
                            // A mini-program dialog event is posted only when the response's
                            // mini_toast yields data; the task-complete event is always posted for
                            // a normal publish.
                            MiniData miniData = MiniData.showWitch(fzResponse.mini_toast);
                            if (miniData != null) {
                                EventBus.getDefault().post(new FZEventShowMiniDialog(miniData));
                            }
                            EventBus.getDefault().post(new FZEventCompleteTask(true));
                            //异步更新专辑数据层
                            if (preview.course.isClassic())
                                syncAlbum(preview.course.album_id + "");
                        }

                        // On every successful publish, check-in or not, this course is taken off
                        // the free-grade list and the daily count is updated.
                        removeFromFreeGradeCount(preview.courseId);
                        // The plan tab is told to refresh only when this dub belonged to a
                        // learning plan.
                        if(!TextUtils.isEmpty(preview.learnPlanId)){
                            EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31052, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure the dialog is dismissed and the flag cleared, so the user can
                        // tap publish again.
                        super.showToast(msg);
                        view.dismissProgressDialog();
                        isSubmitting = false;
                    }
                }));
        // Runs right after the chain is started, in parallel with it and whatever the publish
        // outcome.
        uploadFreeDubRecords(user.getStringUid());
    }

    @Override
    public String getHasWordExercise() {
        return preview.hasWordExercise;
    }

    @Override
    public void deleteDubRecord(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 31017, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetches the show detail for the given course id and discards the result through a
        // default subscriber.
        model.getShowDetail(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FZDefaultSubscriber());
    }

    @Override
    public String getClassTaskId() {
        return classTaskId;
    }

    @Override
    public boolean isPronunciationCourse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31010, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when the current course's pronunciation field equals 5; a null course would
        // throw here.
        return this.getCourse().pronunciation == 5;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base teardown, the pending offset timer is disposed as well, because it is not
        // kept in subscriptions.
        super.unsubscribe();
        if (timerDisposable != null)
            timerDisposable.dispose();
    }

    @Override
    public void refreshDubStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fire-and-forget: success and failure callbacks are both empty, so the view is never
        // updated from here.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateDubStatus(),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                }));
    }

    @Override
    public void prepareShare() {
        // Like syncAlbum, but the album request is marked as coming from a share.
        model.getShareAlbum(preview.course.album_id + "", true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FZDefaultSubscriber());
    }

    @Override
    public DubPreview getDubPreview() {
        return preview;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }


    /**
     * 单独声音的音量调整
     *
     * @param db 负值为减
     */
    @Override
    public void changeVoiceVolume(float db) {
        if (PatchProxy.proxy(new Object[]{new Float(db)}, this, changeQuickRedirect, false, 31007, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.buildTag(TAG), "change voice db = " + db);
        view.showProgress();
        // The flag is set before FFmpeg runs and stays set even if the command fails, so publish
        // will then look for the "_out" voice file.
        voiceVolumeChanged = true;
        subscriptions.add(FZNetBaseSubscription.subscribe(
                Observable.create(subscriber -> {
                    if (PatchProxy.proxy(new Object[]{db, subscriber}, this, changeQuickRedirect, false, 31022, new Class[]{Float.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any earlier output is deleted first, so the result is never mixed with an
                    // older volume change.
                    String path = getOutputWavPath(preview.audioWavPath);
                    if (FZUtils.isFileExists(path)) {
                        FZUtils.deleteFile(path);
                    }
                    // The gain is applied to the original voice each time, not to the last output,
                    // so repeated calls do not add up: asking for -3 twice still gives -3 dB.
                    FFmpeg.execute("-i " + preview.audioWavPath + " -filter: \"volume = " + db + "dB\" " + path);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }),
                new FZDefaultSubscriber<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onCompleted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31061, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onCompleted();
                        // The players get the adjusted voice and the adjusted background if one
                        // exists, otherwise the original background, so the other track keeps its
                        // own change.
                        String bg = getOutputWavPath(preview.bgWavPath);
                        if (!FZUtils.isFileExists(bg)) {
                            bg = preview.bgWavPath;
                        }
                        view.preparePlayers(bg, getOutputWavPath(preview.audioWavPath));
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31060, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void trackPublishAndShare(boolean isCourseInfo, String whereShared) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCourseInfo ? (byte) 1 : (byte) 0), whereShared}, this, changeQuickRedirect, false, 31016, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the common course properties with the publish-and-share behavior, the share
        // channel and whether a description was given.
        Map<String, Object> params = buildTrackMap(preview.course);
        params.put("using_behavior", "发布并分享");
        params.put("share_manner", whereShared);
        params.put("is_describe", isCourseInfo);
        FZSensorsTrack.track("publish", params);
    }

    @Override
    public void setSegment(double startOffset, double endOffset, String courseSource) {
        // Stored only; publish sends these three values in its final request.
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        sourceTag = courseSource;
    }

    private Observable<String> uploadFile(String filePath, String uploadToken, String key, boolean isDub) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath, uploadToken, key, new Byte(isDub ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31001, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Turns the callback-based upload into an Observable that emits the server's JSON reply as
        // text, or fails with the error text.
        return Observable.create(subscriber -> {
            if (PatchProxy.proxy(new Object[]{filePath, uploadToken, key, new Byte(isDub ? (byte) 1 : (byte) 0), subscriber}, this, changeQuickRedirect, false, 31024, new Class[]{String.class, String.class, String.class, Boolean.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
                return;
            }
            FZNetManager.getInstance().upload(filePath,
                    uploadToken,
                    key,
                    new FZNetManager.UploadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onSuccess(JSONObject msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31058, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The reply object is turned into a string and sent downstream;
                            // publish uses that string as the uploaded URL.
                            subscriber.onNext(msg.toString());
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(String error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 31056, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.logError(error);
                            Bugtags.sendException(new AppException(error));
                            // uploadError is stored before onError is sent, so publish's failure
                            // mapping reads the new text.
                            uploadError = error;
                            subscriber.onError(new Throwable(error));
                            ExceptionLogHelper.getInstance().uploadLog(ExceptionType.UPLOAD.ordinal(), "预览页上传失败：" + uploadError);
                        }

                        @Override
                        public void onProgress(double percent) {
                            if (PatchProxy.proxy(new Object[]{new Double(percent)}, this, changeQuickRedirect, false, 31057, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only the dub audio upload moves the progress bar; the zip upload
                            // updates no UI. A fraction of 0.42 becomes 42.
                            if (isDub)
                                view.updateProgress((int) (percent * 100));
                        }
                    });
        });
    }

    @Override
    public void changeBgVolume(float db) {
        if (PatchProxy.proxy(new Object[]{new Float(db)}, this, changeQuickRedirect, false, 31008, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.buildTag(TAG), "change bg db = " + db);
        view.showProgress();
        // Same flow as changeVoiceVolume for the background track: the flag is set first and the
        // gain is applied to the original background file.
        bgVolumeChanged = true;
        subscriptions.add(FZNetBaseSubscription.subscribe(
                Observable.create(subscriber -> {
                    if (PatchProxy.proxy(new Object[]{db, subscriber}, this, changeQuickRedirect, false, 31021, new Class[]{Float.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String path = getOutputWavPath(preview.bgWavPath);
                    if (FZUtils.isFileExists(path)) {
                        FZUtils.deleteFile(path);
                    }
                    FFmpeg.execute("-i " + preview.bgWavPath + " -filter: \"volume = " + db + "dB\" " + path);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }),
                new FZDefaultSubscriber<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onCompleted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31038, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onCompleted();
                        String voice = getOutputWavPath(preview.audioWavPath);
                        if (!FZUtils.isFileExists(voice)) {
                            voice = preview.audioWavPath;
                        }
                        // The adjusted background is always used here, and the voice falls back to
                        // its original when it has no "_out" file.
                        view.preparePlayers(getOutputWavPath(preview.bgWavPath), voice);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31037, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void trackCheckInAndShare(boolean isCourseInfo, String whereShared) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCourseInfo ? (byte) 1 : (byte) 0), whereShared}, this, changeQuickRedirect, false, 31015, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like trackPublishAndShare, but sends the check-in-and-share behavior.
        Map<String, Object> params = buildTrackMap(preview.course);
        params.put("using_behavior", "完成打卡并分享");
        params.put("share_manner", whereShared);
        params.put("is_describe", isCourseInfo);
        FZSensorsTrack.track("publish", params);
    }

    private Observable<Boolean> compressFiles(String sourcePath, String target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourcePath, target}, this, changeQuickRedirect, false, 31002, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Copies the recordings to Constants.dubTempDir and then zips the source folder itself to
        // the target. A failure emits false instead of an error, so publish goes on with the
        // compression-failure string.
        return Observable.create(subscriber -> {
            if (PatchProxy.proxy(new Object[]{sourcePath, target, subscriber}, null, changeQuickRedirect, true, 31023, new Class[]{String.class, String.class, Subscriber.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                FZFileUtils.copyDir(sourcePath, Constants.dubTempDir);
                FZZipUtil.zip(sourcePath, target, true);
                subscriber.onNext(true);
            } catch (Exception e) {
                e.printStackTrace();
                Bugtags.sendException(new AppException("压缩失败" + e.getMessage()));
                subscriber.onNext(false);
            }
        });
    }

    /**
     * Collects the course properties shared by every tracking event; a null course gives an empty
     * map, and the callers then add their own keys.
     */
    private Map<String, Object> buildTrackMap(FZCourseDetail course) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 31019, new Class[]{FZCourseDetail.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> map = new HashMap<>();
        if (course == null)
            return map;
        map.put("browse_video_source", CourseFrom.sourceOne);
        map.put("home_page_source", CourseFrom.sourceTwo);
        map.put("course_list_source", CourseFrom.sourceThree);
        map.put("album_page_source", CourseFrom.sourceFour);
        map.put("textbook_list_from", CourseFrom.sourceFive);

        map.put("video_id", course.getId());
        map.put("video_title", course.getTitle());
        map.put("is_cooperate", course.isCooperation() || preview.isCooperationNew);
        map.put("is_vip", course.isVipCourse());
        map.put("is_free", course.isFreeCourse());
        // Difficulty is rounded down to a whole number, so 2.7 is sent as "2".
        map.put("video_difficulty", "" + (int) Math.floor(course.dif_level));
        map.put("video_classify", course.category);
        map.put("is_teaching_materials", course.isClassic());
        map.put("event_attribute", course.nature);
        map.put("is_seconds", false);

        String courseClassify = "普通";
        // Need-buy takes precedence over VIP, so a course that is both is sent as paid, and one
        // that is neither is sent as ordinary.
        if (course.isNeedBuy())
            courseClassify = "付费";
        else if (course.isVipCourse())
            courseClassify = "VIP";
        map.put("is_album", course.isAlbum());
        map.put("album_id", "" + course.album_id);
        map.put("album_title", course.album_title);
        map.put("album_type", courseClassify);
        map.put("album_classify", course.category_name);
        map.put("album_tag", course.album_tag);
        map.put("series_name", course.series_name);
        map.put("teaching_material_press", course.publish_name);
        map.put("teaching_material_grade", course.dif_volume);
        map.put("from", preview.from);
        // True only when free_eval_time is above zero, so zero or a negative value sends false.
        map.put("is_score_free", course.free_eval_time <= 0 ? false : true);
        map.put("language", course.getLanguage());

        return map;
    }
}
