package refactor.business.dub.dub;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.event.FZEventUpdateCloudDraftList;
import refactor.business.event.FZEventUpdateLocalDraftList;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();

    private Single<DubError> rxDownload(String url, String path, DubError start, DubError full) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, path, start, full}, this, changeQuickRedirect, false, 30659, new Class[]{String.class, String.class, DubError.class, DubError.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return Single.create((SingleOnSubscribe<DubError>) emitter -> {
            if (PatchProxy.proxy(new Object[]{url, path, full, start, emitter}, null, changeQuickRedirect, true, 30693, new Class[]{String.class, String.class, DubError.class, DubError.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            InputStream is = null;
            OutputStream fos = null;
            okhttp3.Response response;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    is = response.body().byteStream();
                    // The returned length is not used. The copy simply runs until read returns -1.
                    response.body().contentLength();
                    fos = new FileOutputStream(new File(path));
                    // The body is copied to path in 1 KB chunks, and any existing file at that
                    // path is overwritten.
                    byte[] bs = new byte[1024];
                    int len;
                    while ((len = is.read(bs)) != -1) {
                        fos.write(bs, 0, len);
                    }
                    fos.flush();
                    // The streams are closed here on the success path and closed again in finally.
                    // The second close is only there to release them when an exception interrupts
                    // the copy.
                    fos.close();
                    is.close();
                    response.close();
                }
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.makeTag(TAG), "下载失败 " + e.getMessage());
                        emitter.onError(new Throwable(full.getMsg()));
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.makeTag(TAG), "下载失败 " + e.getMessage());
                        emitter.onError(new Throwable(full.getMsg()));
                    }
                }
            }
            // This runs even after onError has been emitted from the catch block or the finally
            // block, and also when the response was not successful. In that last case nothing was
            // written, but start is still reported as success.
            emitter.onSuccess(start);
        });
    }

    private FZCourseDetail mCourse;
    private final Map<String, Object> mTrackParams = new HashMap<>();

    private void trackClick(Srt mCurrent, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{mCurrent, clickLocation}, this, changeQuickRedirect, false, 30691, new Class[]{Srt.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = getCourseParams();
        params.put("video_difficulty", mCourse.dif_level);
        // getIndex is zero-based, so one is added to report a one-based line number.
        params.put("record_num", mCurrent.getIndex() + 1);//从0开始
        // Throws if the subtitle list has not been set yet.
        params.put("total_num", Objects.requireNonNull(srtList.getValue()).size());//srt行数
        // A positive free_eval_time is reported as the course having free scoring.
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", Objects.requireNonNull(dubMode.getValue()).getMsg());
        params.put("click_location", clickLocation);
        FZSensorsTrack.track("record_new", params);
    }

    private void trackClickPreview(long position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30692, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = getCourseParams();
        params.put("dub_time", position);
        // The difficulty is rounded down and sent as a string here, while trackClick sends the raw
        // value.
        params.put("video_difficulty", "" + ((int) Math.floor(mCourse.dif_level)));
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", dubMode.getValue() == DubMode.NEW ? "new" : "classic");
        FZSensorsTrack.track("preview", params);
    }

    private void trackStartDub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30690, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> params = getCourseParams();
        params.put("video_difficulty", "" + ((int) Math.floor(mCourse.dif_level)));
        // playProgress must parse as a float, otherwise a NumberFormatException is thrown from the
        // tracking call.
        params.put("video_play_rate", Float.parseFloat(mExtra.playProgress));
        params.put("is_explain", FZUtils.isEmpty(mCourse.explain));
        params.put("is_ktv_mode", dubMode.getValue() == DubMode.ONE_DUB);
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", dubMode.getValue() == DubMode.NEW ? "new" : "classic");

        FZSensorsTrack.track("start_dub_new", params);
    }

    private Disposable mWaitGradeDisposable;

    private void waitGradeTimeOut(Srt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 30686, new Class[]{Srt.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.makeTag(TAG), "waitGradeTimeOut " + srt.getIndex());
        // Removing the previous timer from the composite disposes it, so only one grade timeout is
        // pending at a time. A newer call cancels the older wait.
        if (mWaitGradeDisposable != null) {
            mCompositeDisposable.a(mWaitGradeDisposable);
        }
        // If grading has not answered within 3 seconds, the line is marked as timed out and no
        // longer waiting, and its index is posted so the UI redraws that row.
        Single.timer(3000, TimeUnit.MILLISECONDS).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new SingleObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30777, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The handle is kept so that the next call to waitGradeTimeOut can cancel this
                // timer.
                mWaitGradeDisposable = d;
                mCompositeDisposable.b(d);
            }

            @Override
            public void onSuccess(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30778, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                srt.setGradeTimeout(true);
                srt.setWaitingGrade(false);
                refreshPosition.b(srt.getIndex());
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30779, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.warn(FZLogger.makeTag(TAG), "waitGradeTimeOut error");
            }
        });
    }

    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finish = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initOk = new MutableLiveData<>();
    public final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>();

    private FZDubbingActivityExtra mExtra;

    private int mCurrentSrt;

    private String mRootDir;

    private RandomAccessFile mRafMix;

    private RandomAccessFile mRafBg;

    private int mAudioTimeLen;

    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;

    public boolean checkBoolean(MutableLiveData<Boolean> value) {
        //noinspection ConstantConditions
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30623, new Class[]{MutableLiveData.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null LiveData value counts as false.
        Boolean v = value.getValue();
        return v != null && v;
    }

    public boolean checkCourseCanGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30675, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return mCourse.isCanScore();
    }

    public void changeModeClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (Srt s : Objects.requireNonNull(srtList.getValue())) {
            FZUtils.deleteFile(s.getRecordPath());
            FZUtils.deleteFile(s.getGradeRecordPath());
            FZUtils.deleteFile(s.getPcmPath());
            FZUtils.deleteFile(s.getMixPath());
            FZUtils.deleteFile(s.getTempPath());
            // After the reset, only the first line stays selected. indexOf relies on each Srt
            // appearing once in the list.
            s.setSelected(srtList.getValue().indexOf(s) == 0);
            s.setRecordCount(0);
            s.setGradeResult((GradeResult) null);
            s.setScore(0);
            s.setRecordDuration(0);
            s.setRecorded(false);
            s.setGradeTimeout(false);
            s.setWaitingGrade(false);
            s.setPlaying(false);
            if (s.getTip() != null) {
                s.getTip().setShowTip(false);
                s.getTip().setOverTime(false);
            }
        }
        // Playback and recording restart from the first line after a mode change.
        mCurrentSrt = 0;
    }

    public void changeOneDubCurrent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            //noinspection ConstantConditions
            long startPos = (((long) Objects.requireNonNull(srtList.getValue()).get(mCurrentSrt).getStartTime()) * mRafBg.length() / mAudioTimeLen / 16) * 16;
            // Both files are moved to the same offset so the mix and the background stay in step
            // from the selected line onward.
            mRafMix.seek(startPos);
            mRafBg.seek(startPos);
        } catch (IOException e) {
            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
        }
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopRecord();
        stopPlayMyVoice();
        FZLogger.info(FZLogger.makeTag(TAG), "清空草稿");
        // Pending downloads are stopped before the root directory is deleted.
        FileDownloader.getImpl().b();
        FZFileManager.deleteDir(mRootDir);
        // The draft record is only deleted when initialisation has finished. Before that, leaving
        // the screen just closes it, with the files under mRootDir already removed.
        if (checkBoolean(initOk)) {
            // A null cloud draft means the draft is local.
            if (mCloudDraft == null) { //删除本地草稿
                DataBaseHelper.getInstance().deleteDraftBoxCourseByCourseId(mExtra.courseId);
                EventBus.getDefault().b(new FZEventUpdateLocalDraftList());
                finish.b(true);
            } else { //删除云端草稿
                loadingState.b(LoadingState.MODAL_LOADING);
                mApi.deleteCloudDraft(mExtra.courseId)
                        .b(Schedulers.b())
                        .a(AndroidSchedulers.mainThread())
                        .a(new ResponseObserver<Response<Object>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccessResponse(Response<Object> rsp) {
                                if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 30784, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                EventBus.getDefault().b(new FZEventUpdateCloudDraftList());
                                loadingState.b(LoadingState.MODAL_DISMISS);
                                finish.b(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Whether the cloud delete succeeds or fails, the loading dialog
                                // is dismissed and the screen finishes, so the user is never stuck
                                // on the delete.
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30785, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onError(e);
                                loadingState.b(LoadingState.MODAL_DISMISS);
                                finish.b(true);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30783, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mCompositeDisposable.b(d);
                            }
                        });
            }
        } else { // 尚未初始化完成，直接退出
            finish.b(true);
        }
    }

    /**
     * Discards the newest take of a line. If backup files exist, the previous take's record, mix
     * and grade files are restored from them, and the backups are removed.
     */
    public void deleteCurrentRecord(Srt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 30644, new Class[]{Srt.class}, Void.TYPE).isSupported) {
            return;
        }
        FZUtils.deleteFile(srt.getTempPath());
        FZUtils.deleteFile(srt.getGradeRecordPath());
        FZUtils.deleteFile(srt.getRecordPath());
        FZUtils.deleteFile(srt.getMixPath());
        FZUtils.deleteFile(srt.getPcmPath());
        // The backup is copied over the recording path and only then deleted, so a copy that fails
        // part way still leaves the backup on disk.
        if (FZUtils.isFileExist(srt.getRecordBackupPath())) {
            FZUtils.copyFile(srt.getRecordBackupPath(), srt.getRecordPath());
            FZUtils.deleteFile(srt.getRecordBackupPath());
        }
        if (FZUtils.isFileExist(srt.getMixBackupPath())) {
            FZUtils.copyFile(srt.getMixBackupPath(), srt.getMixPath());
            FZUtils.deleteFile(srt.getMixBackupPath());
        }
        if (FZUtils.isFileExist(srt.getGradeRecordBackupPath())) {
            FZUtils.copyFile(srt.getGradeRecordBackupPath(), srt.getGradeRecordPath());
            FZUtils.deleteFile(srt.getGradeRecordBackupPath());
        }
        srt.setRecordDuration(0);
        srt.setScore(0);
        srt.setRecorded(false);
        srt.setPlayCount(0);
        srt.setGradeTimeout(false);
        // The record count goes down by one for the discarded take. Nothing stops it going below
        // zero when it is already zero.
        srt.setRecordCount(srt.getRecordCount() - 1);
        srt.setGradeResult((GradeResult) null);
        srt.setChanged(false);
    }

    public void addWordBook(FZMyTranslateBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 30627, new Class[]{FZMyTranslateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shared tracking parameters are copied so the word-specific keys do not leak into
        // later events.
        Map<String, Object> map = new HashMap<>(mTrackParams);
        map.put("word", bean.word);
        map.put("adding_source", "配音过程");
        FZSensorsTrack.track("join_word", map);

        //数据库中已有该单词则提示并返回
        List<Word> localWord = DataBaseHelper.getInstance().findAllWordListByWordName(String.valueOf(FZLoginManager.getInstance().getUser().uid), bean.word);
        // A word already stored for this user is not added again; a toast is shown instead.
        if (!(localWord == null || localWord.size() == 0)) {
            ToastUtils.show(R.string.word_added);
            return;
        }

        Word word = new Word();
        word.word = (bean.word);
        word.uid = FZLoginManager.getInstance().getUser().uid;
        word.meaning = bean.meaning;
        word.usphonetic = bean.usphonetic;
        //save to db
        DataBaseHelper.getInstance().saveOrUpdateWord(word);
        //save to server
        List<Word> words = new ArrayList<>();
        words.add(word);
        Single.create((SingleOnSubscribe<Result>) emitter -> {
            if (PatchProxy.proxy(new Object[]{words, emitter}, this, changeQuickRedirect, false, 30720, new Class[]{List.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            // The upload runs as a blocking call on the io scheduler, and the result is handled on
            // the main thread.
            emitter.onSuccess(NetInterface.getInstance().addWords(IShowDubbingApplication.getInstance().getContext(), words, true, mExtra.userPlanId));
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread())
                .a(new SingleObserver<Result>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30786, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.b(d);
                    }

                    @Override
                    public void onSuccess(Result result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30787, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show(R.string.word_add_success);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }
}
