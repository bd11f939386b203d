package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.CourseFrom;
import refactor.business.dub.model.bean.ExplainEvaluateResult;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubViewModel extends ViewModel {
    private static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mAudioOutPath;
    private String mAudioWavPath;
    private String mOneDubOutPath;
    private int mAudioTimeLen;
    private String mBgAudioPath;
    private String mOriginDecodedPath;
    private String mCooperationAudioPath;
    private String mBgDecodedPath;
    private String mCooperationDecodedPath;
    private String mAACPath;
    private boolean mIsAutoPlayOriginal;
    private int mCurrentSrt;
    private long mStartDubTime;
    private long mDubDuration;
    private boolean mIsCooperation;
    private boolean mIsCooperationNew;
    private boolean mIsCanCooperate;
    private boolean mIsWithOrigin;
    private boolean mIsFinishOneDub;
    private boolean mIsOneDubRecording;
    private boolean mIsStartedOneDub;
    private FZDubbingActivityExtra mExtra;
    private FZCourseDetail mCourse;
    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCooperateMode = new MutableLiveData<>();
    public final MutableLiveData<ExplainEvaluateResult> showExplainFeedbackDialog = new MutableLiveData<>();
    public final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>();

    private DubService mDubService;
    private SerializationService mSerializationService;
    private final FZRequestApi mApi = FZNetManager.getInstance().getApi();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final Map<String, Object> mTrackParams = new HashMap<>();

    public void explainEvaluate(String explainId, int evaluateType, int evaluateAction, int position) {
        if (PatchProxy.proxy(new Object[]{explainId, evaluateType, evaluateAction, position}, this, changeQuickRedirect, false, 30639, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.b(LoadingState.MODAL_LOADING);
        // The request runs on a background scheduler and its result is handled on the main thread.
        // The subscription joins mCompositeDisposable so that onCleared cancels it.
        mApi.evaluateExplain(explainId, mExtra.courseId, evaluateType, evaluateAction).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new ResponseObserver<Response<ExplainEvaluateResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30800, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.b(d);
            }

            @Override
            public void onSuccessResponse(Response<ExplainEvaluateResult> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30801, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                String type;
                // position must still index the current subtitle list when the response arrives;
                // otherwise get throws.
                Srt.Explain explain = Objects.requireNonNull(srtList.getValue()).get(position).getExplain();
                // Praise and step-on exclude each other. Setting one clears the other, while
                // undoing one leaves the other untouched.
                if (evaluateType == 1) {
                    if (evaluateAction == 1) {
                        explain.setPraise(true);
                        explain.setStepOn(false);
                    } else {
                        explain.setPraise(false);
                    }
                    type = "赞";
                } else {
                    if (evaluateAction == 1) {
                        explain.setPraise(false);
                        explain.setStepOn(true);
                    } else {
                        explain.setStepOn(false);
                    }
                    type = "踩";
                }
                ExplainEvaluateResult data = response.data;
                data.userAction = type;
                // Only a first step-on opens the feedback dialog. Every other case is tracked
                // immediately as a click without feedback.
                if (data.isFirst() && "踩".equals(type)) {
                    showExplainFeedbackDialog.b(data);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("click_location", type);
                    params.put("is_feedback", false);
                    FZSensorsTrack.track("explain_feedback_click", params);
                }
                loadingState.b(LoadingState.MODAL_DISMISS);
                refreshPosition.b(position);
            }
        });
    }

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.b(LoadingState.LOADING);
        getVipAdvert();
        checkFreeDubCountNotReport();
        FZPreferenceHelper.getInstance().setNoLoginFreeGrade(checkNoLoginFreeGrade());
        // A course with a cloud draft file downloads the draft instead of fetching the course
        // detail directly.
        if (FZUtils.isEmpty(mExtra.cloudDraftFile)) {
            fetchCourseDetail();
        } else {
            downloadDraftFile();
        }
    }

    public void finishOneDubRecord() {
        // mIsFinishOneDub makes this method run at most once per view model, so a repeated call
        // neither restarts the recording stop nor the encode.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30642, new Class[0], Void.TYPE).isSupported || mIsFinishOneDub) {
            return;
        }
        FZLogger.info(FZLogger.createTag(TAG), "finishOneDubRecord");
        mIsFinishOneDub = true;
        stopRecord();
        // The one-take recording is encoded at 44100 Hz, 128000 bit/s, with 2 channels, the same
        // settings preview uses.
        mDubService.encodeToAac(mOneDubOutPath, mAACPath, 44100, 128000, 2).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30748, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.b(d);
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30751, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30749, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
                ToastUtils.show("一口气合成失败");
                loadingState.b(LoadingState.MODAL_DISMISS);
            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30750, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mIsOneDubRecording = false;
                // The merge result is reported with an empty string because this path builds no
                // subtitle track JSON.
                DubViewModel.handleMergeResult(DubViewModel.this, "");
            }

            public void handleResult(String result) {
            }
        });
    }

    public String getBgAudioPath() {
        return mBgAudioPath;
    }

    public SaveCloudDraftDialogFragment.CloudDraft getCloudDraft() {
        return mCloudDraft;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public String getCooperationAudioPath() {
        return mCooperationAudioPath;
    }

    public FZCourseDetail getCourse() {
        return mCourse;
    }

    /**
     * This method reads mCourse and mExtra, so it must only be called after the course detail has
     * loaded.
     */
    public Map<String, Object> getCourseParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30620, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("browse_video_source", CourseFrom.browseVideoSource);
        params.put("home_page_source", CourseFrom.homePageSource);
        params.put("course_list_source", CourseFrom.courseListSource);
        params.put("album_page_source", CourseFrom.albumPageSource);
        params.put("textbook_list_from", CourseFrom.textbookListFrom);
        params.put("video_id", mCourse.getId());
        params.put("video_title", mCourse.getTitle());
        // The course counts as cooperative if the course itself is, or if the new cooperation mode
        // is on.
        params.put("is_cooperate", mCourse.isCooperation() || mIsCooperationNew);
        params.put("is_vip", mCourse.isVipCourse());
        params.put("is_free", mCourse.isFreeCourse());
        params.put("video_classify", mCourse.category);
        params.put("is_teaching_materials", mCourse.isClassic());
        params.put("event_attribute", mCourse.nature);
        params.put("is_seconds", false);
        String albumType = mCourse.isNeedBuy() ? "付费" : mCourse.isVipCourse() ? "VIP" : "普通";
        params.put("is_album", mCourse.isAlbum());
        params.put("album_id", String.valueOf(mCourse.album_id));
        params.put("album_title", mCourse.album_title);
        params.put("album_type", albumType);
        params.put("album_classify", mCourse.category_name);
        params.put("album_tag", mCourse.album_tag);
        params.put("series_name", mCourse.series_name);
        params.put("teaching_material_press", mCourse.publish_name);
        params.put("teaching_material_grade", mCourse.dif_volume);
        params.put("from", mExtra.from);
        params.put("language", mCourse.getLanguage());
        return params;
    }

    public int getCurrentSrt() {
        return mCurrentSrt;
    }

    public DubService getDubService() {
        return mDubService;
    }

    public Map<String, Object> getTrackParams() {
        return mTrackParams;
    }

    public boolean isAllRecorded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30637, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        // With no subtitles this returns true, as if everything were recorded, while isHaveRecord
        // and isHaveNoBgRecord return false.
        if (!FZUtils.isNotEmpty(list)) {
            return true;
        }
        for (Srt item : list) {
            if (!FZUtils.fileExists(item.getRecordPath())) {
                return false;
            }
        }
        return true;
    }

    public boolean isAutoPlayOriginal() {
        return mIsAutoPlayOriginal;
    }

    public boolean isCanCooperate() {
        return mIsCanCooperate;
    }

    public boolean isCooperation() {
        return mIsCooperation;
    }

    public boolean isCooperationNew() {
        return mIsCooperationNew;
    }

    public boolean isGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30648, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mExtra.matchType == 1 || !FZUtils.isEmpty(mExtra.contestId);
    }

    public boolean isHaveNoBgRecord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30638, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        boolean b = false;
        if (!FZUtils.isNotEmpty(list)) {
            return false;
        }
        for (Srt item : list) {
            if (FZUtils.fileExists(item.getNoBgRecordPath())) {
                b = true;
            }
        }
        return b;
    }

    public boolean isHaveRecord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30636, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        boolean b = false;
        if (!FZUtils.isNotEmpty(list)) {
            return false;
        }
        for (Srt item : list) {
            if (FZUtils.fileExists(item.getRecordPath())) {
                b = true;
            }
        }
        return b;
    }

    public boolean isHomeWork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30646, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isEmpty(mExtra.classTaskId);
    }

    public boolean isLightLessonCourse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30647, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isEmpty(mExtra.lightLessonCourseId);
    }

    public boolean isOneDubRecording() {
        return mIsOneDubRecording;
    }

    public boolean isStartedOneDub() {
        return mIsStartedOneDub;
    }

    public boolean isTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30645, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isEmpty(mExtra.taskId);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Pending downloads and subscriptions are stopped, and the dubbing-active flag is cleared,
        // when the view model is destroyed.
        FileDownloader.g().b();
        mCompositeDisposable.dispose();
        FZPreferenceHelper.getInstance().setDubbingActive(false);
    }

    public void pauseOneDub() {
        mIsOneDubRecording = false;
    }

    public void preview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.createTag(TAG), "start preview");
        if (mStartDubTime != 0) {
            // Dub time accumulates across sessions. mStartDubTime is reset to 0 so that a second
            // preview does not count the same interval twice.
            mDubDuration += System.currentTimeMillis() - mStartDubTime;
        }
        mStartDubTime = 0;
        // The duration is passed in whole seconds. For example, 65,400 ms becomes 65.
        trackClickPreview(mDubDuration / 1000);
        String inputWav = mBgDecodedPath;
        // When every subtitle has a recording, the mix starts from the background alone. Otherwise
        // the starting track depends on the cooperation and cooperate-mode flags, and unrecorded
        // spans keep the original or cooperation audio.
        if (isAllRecorded()) {
            inputWav = mBgDecodedPath;
        } else if (mIsCooperation) {
            inputWav = mIsWithOrigin ? mOriginDecodedPath : mCooperationDecodedPath;
        } else if (mIsCooperationNew) {
            inputWav = mCooperationDecodedPath;
        } else if (checkBoolean(isCooperateMode)) {
            inputWav = mOriginDecodedPath;
        }
        // The no-background file is deleted before use, so stale bytes from a previous preview
        // never survive past the newly written spans.
        FZUtils.deleteFile(mAudioWavPath);
        // The chosen base track is copied over the output first. Recorded spans are then
        // overwritten in place, so every byte outside them keeps the base audio.
        FZUtils.copyFile(inputWav, mAudioOutPath);
        try {
            RandomAccessFile originWav = new RandomAccessFile(mBgDecodedPath, "rw");
            RandomAccessFile inputWav2 = new RandomAccessFile(mAudioOutPath, "rw");
            RandomAccessFile inputAac = new RandomAccessFile(mAudioWavPath, "rw");
            FZLogger.info(FZLogger.createTag(TAG), "mix size = " + inputWav2.length());
            FZLogger.info(FZLogger.createTag(TAG), "bg size = " + originWav.length());
            // The subtitle list must be non-null here, otherwise requireNonNull throws
            // NullPointerException before any mixing starts.
            Flowable.a(Objects.requireNonNull(srtList.getValue())).b(srt -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{originWav, inputWav2, inputAac, srt}, this, changeQuickRedirect, false, 30725, new Class[]{RandomAccessFile.class, RandomAccessFile.class, RandomAccessFile.class, Srt.class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Byte offsets of the subtitle inside the mix, aligned to 16 bytes
                long mixLen = originWav.length(), startPos = srt.getStartTime() * mixLen / mAudioTimeLen / 16 * 16;
                long endPos = srt.getEndTime() * mixLen / mAudioTimeLen / 16 * 16;
                byte[] buffer;
                if (FZUtils.fileExists(srt.getRecordPath())) {
                    if (srt.isRecordEnabled()) {
                        inputWav2.seek(startPos);
                        FileInputStream fileInputStream = new FileInputStream(srt.getRecordPath());
                        long recordLen = fileInputStream.getChannel().size();
                        // diff is how many bytes of the subtitle span the recording leaves
                        // unfilled. If the recording is longer than the span, diff is negative and
                        // the recording overruns into the next span.
                        int diff = (int) (endPos - startPos - recordLen);
                        FZLogger.info(FZLogger.createTag(TAG), "preview diff = " + diff);
                        buffer = new byte[5120];
                        int read;
                        while ((read = fileInputStream.read(buffer)) != -1) {
                            inputWav2.write(buffer, 0, read);
                        }
                        fileInputStream.close();
                        // Fill the rest of the subtitle span with the background track
                        if (diff > 0) {
                            // The gap is copied from the same offset in the background file, so
                            // the mix continues the background exactly where the recording stops.
                            originWav.seek(startPos + recordLen);
                            int i = 0;
                            // If diff is under one 5120-byte buffer, a single partial read and
                            // write covers it. Otherwise whole buffers are copied first and the
                            // remainder is copied last. For example, diff 12000 copies two full
                            // buffers and then 1760 bytes.
                            if (diff / 5120 == 0) {
                                originWav.read(buffer, 0, diff);
                                inputWav2.write(buffer, 0, diff);
                            } else {
                                int a = diff / 5120;
                                while (i < a) {
                                    originWav.read(buffer);
                                    inputWav2.write(buffer);
                                    i++;
                                }
                                if (diff % 5120 != 0) {
                                    originWav.read(buffer, 0, diff % 5120);
                                    inputWav2.write(buffer, 0, diff % 5120);
                                }
                            }
                        }
                    }
                }
                if (FZUtils.fileExists(srt.getNoBgRecordPath())) {
                    byte[] buffer2;
                    // Skip the 44-byte WAV header
                    inputAac.seek(44 + (startPos / 2));
                    FileInputStream fileInputStream = new FileInputStream(srt.getNoBgRecordPath());
                    buffer2 = new byte[5120];
                    int read2;
                    while ((read2 = fileInputStream.read(buffer2)) != -1) {
                        inputAac.write(buffer2, 0, read2);
                    }
                    fileInputStream.close();
                }
                return true;
            }).a().c().flatMap(o -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{originWav, inputAac, inputWav2, o}, this, changeQuickRedirect, false, 30724, new Class[]{RandomAccessFile.class, RandomAccessFile.class, RandomAccessFile.class, Boolean.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource) result.result;
                }
                // Pad the recording track with silence up to half the background length
                long halfLen = originWav.length() / 2;
                if (inputAac.length() < halfLen) {
                    int diff0 = (int) (halfLen - inputAac.length());
                    byte[] buffer0 = new byte[5120];
                    // Each pass writes one full 5120-byte buffer, except the last pass, which
                    // writes only the bytes still missing.
                    for (int i = 0; i < diff0; i += 5120) {
                        if (diff0 - i <= 5120) {
                            inputAac.write(buffer0, 0, diff0 - i);
                        } else {
                            inputAac.write(buffer0);
                        }
                    }
                }
                // All three files are closed before encoding so that every write is on disk before
                // the encoder reads mAudioOutPath.
                inputWav2.close();
                inputAac.close();
                originWav.close();
                return mDubService.encodeToAac(mAudioOutPath, mAACPath, 44100, 128000, 2);
            }).lastElement().d().c(arg0 -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30723, new Class[]{String.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                JSONArray array = new JSONArray();
                for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
                    JSONObject srtTrack = new JSONObject();
                    srtTrack.put("index", srt.getIndex());
                    srtTrack.put("dubCount", srt.getDubCount());
                    // Every subtitle is reported with the fixed evalueType 100. A missing grade
                    // result becomes an empty string, not null.
                    srtTrack.put("evalueType", 100);
                    srtTrack.put("gradeResult", srt.getGradeResult() != null ? mSerializationService.object2Json(srt.getGradeResult()) : "");
                    srtTrack.put("caption", srt.getContent());
                    srtTrack.put("captionZh", srt.getContentZh());
                    array.put(srtTrack);
                }
                return array.toString();
            }).c(arg0 -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30722, new Class[]{String.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // The header is written after all the raw data, so the header can describe the
                // final file length.
                RandomAccessFile out = new RandomAccessFile(mAudioWavPath, "rw");
                addWavHeader(out, 44100);
                out.close();
                FZLogger.info(FZLogger.createTag(TAG), "mix size out = " + new File(mAACPath).length());
                return arg0;
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new SingleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30741, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.b(d);
                }

                @Override
                public void onSuccess(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30744, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleResult((String) o);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30743, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
                    ToastUtils.show(DubError.MERGE.getMsg());
                    loadingState.b(LoadingState.MODAL_DISMISS);
                }

                public void handleResult(String arg0) {
                    if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30742, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DubViewModel.handleMergeResult(DubViewModel.this, arg0);
                }
            });
        } catch (IOException e) {
            FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
        }
    }
}
