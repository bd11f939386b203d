package refactor.business.dub.dub;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.surina.soundtouch.SoundTouch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import refactor.business.FZAppConstants;
import refactor.business.dub.dubbing.DubbingSrt;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.event.FZEventUpdateLocalDraftList;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZMergerHelper;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;

public class DubViewModel extends ViewModel {
    private static final String TAG = DubViewModel.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    // extra
    private FZDubbingActivityExtra mExtra;
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initOk = new MutableLiveData<>();

    private FZCourseDetail mCourse;

    private SerializationService mSerializationService;
    private RandomAccessFile mRafBg;
    private RandomAccessFile mRafMix;
    private RandomAccessFile mRafOneDub;
    private GradeEngine mGradeEngine;

    public final MutableLiveData<Boolean> isPlayingMyVoice = new MutableLiveData<>();

    private boolean mIsFinishOneDub;
    private boolean mIsOneDubRecording;
    private boolean mIsStartedOneDub;

    public final MutableLiveData<Float> waveValue = new MutableLiveData<>();
    private SoundTouch mSoundTouch;
    private DubService mDubService;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public final MutableLiveData<DraftBoxCourse> cloudDraft = new MutableLiveData<>();
    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    private int mCurrentSrt;

    private String mBgDecodedPath;
    private String mRootDir;
    private String mOneDubOutPath;
    private String mOneDubOriginalPath;

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    private boolean mIsSaveToCloud; //标识是否是点击保存云草稿
    /**
     * 是否是自动播放原声
     */
    private boolean mIsAutoPlayOriginal;

    public void saveToDraft(boolean isFromSaveToCloud) {
        // Robust patch hook: when the redirect reports the call as supported, the patched code has
        // already run and this body is skipped. Every method and callback in this class starts
        // with the same guard, each under its own id.
        if (PatchProxy.proxy(new Object[]{new Byte(isFromSaveToCloud ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30631, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is saved until a course is loaded and initOk holds true. Both conditions are
        // needed because createDraftBoxCourse reads the course state.
        if (mCourse == null || !checkBoolean(initOk)) return;
        // A save started by the cloud flow stops here once a cloud draft exists, so the local
        // record and its recording files are not written twice.
        if (isFromSaveToCloud && mCloudDraft != null) {
            return;
        }
        //保存到草稿
        DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse( createDraftBoxCourse());
        // A cloud draft also gets its recordings mirrored into the draft box. The target folder is
        // deleted and recreated before the copy so files from an older draft cannot mix with the
        // new ones.
        if (mCloudDraft != null) {
            String srcDir = mRootDir;
            //拷贝草稿箱的内录
            String dstDir = FZAppConstants.DRAFT_BOX_DIR + mExtra.courseId + File.separator;
            FZUtils.deleteFile(dstDir);
            FZUtils.isDirectory(dstDir);
            FZFileManager.copyDirectory(srcDir, dstDir);
            //删除本地草稿箱
            if (!mIsSaveToCloud) {
                FZUtils.deleteFile(srcDir);
            }
        }
        // Only a user-triggered local save shows the toast and asks the draft list to refresh.
        // Saves driven by the cloud flow stay silent.
        if (!isFromSaveToCloud) {
            ToastUtils.show(2131824122);
            //通知草稿箱列表刷新
            EventBus.b().b(new FZEventUpdateLocalDraftList());
        }
    }

    public void saveToCloudDraft() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkBoolean(initOk)) return;
        // This flag must be set before saveToDraft runs, or that call would delete the working
        // folder the cloud draft still needs.
        mIsSaveToCloud = true;
        // When there is no local draft yet, or no cloud draft, a local draft is written first, so
        // the cloud step always has a stored record to build on.
        if (DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(mExtra.courseId) == null || mCloudDraft == null) {
            //没有草稿或没有云草稿时，先保存草稿
            saveToDraft(false);
        }
        DraftBoxCourse draftBoxCourse = createDraftBoxCourse();
        // The view observes this value and carries out the actual cloud save.
        cloudDraft.b(draftBoxCourse);
    }

    public void setDubService(DubService dubService) {
        mDubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        mGradeEngine = gradeEngine;
    }

    public void setExtra(FZDubbingActivityExtra extra) {
        mExtra = extra;
    }

    public void setSerializationService(SerializationService serializationService) {
        mSerializationService = serializationService;
    }

    public void setSoundTouch(SoundTouch soundTouch) {
        mSoundTouch = soundTouch;
    }

    public void startPlayMyVoice() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Precondition: srtList must already hold a list, and mCurrentSrt must be a valid index
        // into it, or this line throws.
        Srt srt = srtList.getValue().get(mCurrentSrt);
        File recordFile = srt.getRecordFile();
        // When the current sentence has no recording, nothing plays and isPlayingMyVoice is left
        // unchanged.
        if (!FZUtils.isFileExists(recordFile)) return;
        FZLogger.info(FZLogger.formatTag(TAG), "startPlayMyVoice");
        trackClick(srt, "\u64ad\u653e\u7528\u6237\u914d\u97f3");
        // The flag is raised before playback starts. Both onComplete and onError clear it, so the
        // UI never stays stuck in the playing state.
        isPlayingMyVoice.b(true);
        // Plays the recording at 44100 Hz. The other arguments are passed to DubService as given.
        mDubService.play(srt.getRecordFile(), 44100, 12, 2)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30797, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.info(FZLogger.formatTag(TAG), "play my voice complete");
                        resetPlayingState();
                    }

                    private void resetPlayingState() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30798, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        isPlayingMyVoice.b(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30796, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.info(FZLogger.formatTag(TAG), "play my voice error " + e.getMessage());
                        resetPlayingState();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30795, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The subscription is kept in the shared CompositeDisposable, so all
                        // playback, recording and network work can be disposed together.
                        mCompositeDisposable.b(d);
                    }

                    public void onAudioData(AudioData audioData) {
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30799, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onAudioData((AudioData) obj);
                    }
                });
    }

    public void setCurrentSrt(int currentSrt) {
        mCurrentSrt = currentSrt;
    }

    public void reportDubExplain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The album id is turned into a string by concatenation, and the current sentence index is
        // sent with it. A successful response needs no handling.
        mApi.reportDubExplain(mExtra.courseId, mCourse.album_id + "", mCurrentSrt)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30794, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.b(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                    }
                });
    }

    public void refreshGradeResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list must already be loaded; requireNonNull fails fast with an NPE instead of
        // failing later inside the grade engine.
        final Srt srt = Objects.requireNonNull(srtList.getValue()).get(mCurrentSrt);
        // The engine must be started for this sentence before any audio is written. Japanese text
        // goes in as is, while other text is first formatted by DubbingSrt.getFormatEnglish.
        if (mCourse.isJapan()) {
            mGradeEngine.startJapanSentence(srt.getContent(), new GradeStartConfig.Builder()
                    .setIndex(mCurrentSrt).create());
        } else {
            mGradeEngine.startSentence(DubbingSrt.getFormatEnglish(srt.getContent()), new GradeStartConfig.Builder()
                    .setIndex(mCurrentSrt).create());
        }
        // The IOException handler only covers opening the file and skipping the header. A read
        // failure inside the Single reaches onError instead.
        try {
            final FileInputStream fis = new FileInputStream(srt.getRecordWavFile());
            // skip the 44-byte WAV header
            fis.skip(44);
            // The file is read on a background scheduler in 10240-byte chunks. Each write passes
            // len, so the last, shorter chunk sends only the bytes actually read.
            Single.create((SingleOnSubscribe<Object>) emitter -> {
                if (PatchProxy.proxy(new Object[]{fis, srt, emitter}, this, changeQuickRedirect, false, 30721, new Class[]{FileInputStream.class, Srt.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                byte[] buffer = new byte[10240];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    mGradeEngine.writeAudio(buffer, len);
                }
                mGradeEngine.writeAudio(srt.getRecordWavFile());
                // stop() is called after all audio is written, which tells the engine the sentence
                // is complete. Only then does the Single report success.
                mGradeEngine.stop();
                emitter.onSuccess(true);
            }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new SingleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30770, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.b(d);
                }

                public void onResult(Boolean result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30771, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Runs on the main thread after grading has finished, and applies the result
                    // to the same sentence captured when this method started.
                    DubViewModel.applyGradeResult(DubViewModel.this, srt);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30772, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.formatTag(TAG), e.getMessage());
                }

                @Override
                public void onSuccess(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30773, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onResult((Boolean) obj);
                }
            });
        } catch (IOException e) {
            FZLogger.error(FZLogger.formatTag(TAG), e.getMessage());
        }
    }

    /**
     * Although declared below the methods, this field is still initialized when the object is
     * constructed, so mApi is ready for every method above.
     */
    private final FZRequestApi mApi = FZNetManager.getInstance().getRequestApi();

    public void startOneDubRecord() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.formatTag(TAG), "startOneDubRecord");
        // These three flags are set before any file work, so the state already reads "recording"
        // even if opening a file fails below.
        mIsStartedOneDub = true;
        mIsOneDubRecording = true;
        mIsFinishOneDub = false;
        try {
            // The mix output starts as a fresh copy of the decoded background track. mixPcm then
            // blends the voice into that copy, and the decoded background file itself is only
            // read.
            FZUtils.deleteFile(mOneDubOutPath);
            FZUtils.copyFile(mBgDecodedPath, mOneDubOutPath);
            mRafBg = new RandomAccessFile(mBgDecodedPath, "rw");
            mRafMix = new RandomAccessFile(mOneDubOutPath, "rw");
            mRafOneDub = new RandomAccessFile(mOneDubOriginalPath, "rw");
            // Records at 44100 Hz. Each chunk is written and mixed on the recording scheduler,
            // before it is delivered to the main thread.
            mDubService.record(44100, 16, 2).map(audioData -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 30716, new Class[]{AudioData.class}, AudioData.class);
                if (proxy.isSupported) {
                    return (AudioData) proxy.result;
                }
                // Chunks that arrive while mIsOneDubRecording is false still flow on to the wave
                // display, but they are not written to the raw voice file or the mix.
                if (mIsOneDubRecording) {
                    mRafOneDub.write(audioData.getData());
                    // The raw voice goes to mOneDubOriginalPath, and the same chunk is mixed with
                    // the background into mOneDubOutPath. Both files are advanced by the same
                    // audio.
                    FZMergerHelper.mixPcm(audioData.getData(), audioData.getSize(), mRafMix, mRafBg);
                }
                return audioData;
            }).subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30752, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mCompositeDisposable.b(d);
                        }

                        public void onAudioData(AudioData audioData) {
                            if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 30753, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Maps loudness to a wave height. A 50 dB baseline is subtracted
                            // first, then the gap is doubled, or quadrupled once it reaches 20 dB,
                            // and divided by 100. For example, 75 dB gives 25 × 4 / 100 = 1.0, 60
                            // dB gives 10 × 2 / 100 = 0.2, and 40 dB gives a negative -0.2.
                            double originQuietValue = 50;
                            double v = audioData.getDecibel() - originQuietValue;
                            double res = v * (v >= 20 ? 4 : 2);
                            audioData.getAmplitude();
                            double d = res * 1.0D / 100;
                            waveValue.b((float) d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30754, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.error(FZLogger.formatTag(TAG), Log.getStackTraceString(e));
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30755, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.info(FZLogger.formatTag(TAG), "startOneDubRecord onCompleted");
                        }

                        @Override
                        public void onNext(Object obj) {
                            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30756, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onAudioData((AudioData) obj);
                        }
                    });
        } catch (IOException e) {
            FZLogger.error(FZLogger.formatTag(TAG), Log.getStackTraceString(e));
        }
    }

    public void resumeOneDub() {
        // This only raises the flag again. The same recording stream keeps running, and the map
        // step resumes writing chunks to both files.
        mIsOneDubRecording = true;
    }

    public void setAutoPlayOriginal(boolean autoPlayOriginal) {
        mIsAutoPlayOriginal = autoPlayOriginal;
    }

    public void publishEvaluation(String courseId, String albumId, String path) {
        if (PatchProxy.proxy(new Object[]{courseId, albumId, path}, this, changeQuickRedirect, false, 30640, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();

        // With a file path, the file is uploaded first and the evaluation is sent with its upload
        // key. With no path, the evaluation is sent straight away, passing the path as given.
        if (!FZUtils.isNullOrEmpty(path)) {
            // The upload key is the day's date formatted as yyyy-MM-dd, then a separator, then the
            // current time in milliseconds, then the user id. This keeps keys unique per user and
            // per millisecond.
            String uploadKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date())
                    + File.separator + System.currentTimeMillis() + user.getStringUid();
            FZNetManager.getInstance().upload(path, user.upload_token, uploadKey, new FZNetManager.UploadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30802, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The evaluation is submitted only after a successful upload, so the server
                    // always receives a key that points to a stored file.
                    mApi.submitEvaluation(courseId, albumId, uploadKey).b(Schedulers.b())
                            .a(AndroidSchedulers.mainThread())
                            .a(new ResponseObserver<Response<Object>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30803, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    mCompositeDisposable.b(d);
                                }

                                @Override
                                public void onSuccessResponse(Response<Object> response) {
                                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30804, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The modal loading state is dismissed on both success and
                                    // error, so the dialog never stays open after the request
                                    // ends.
                                    loadingState.b(LoadingState.MODAL_DISMISS);
                                    ToastUtils.show("\u63d0\u4ea4\u53cd\u9988\u6210\u529f");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30805, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    super.onError(e);
                                    loadingState.b(LoadingState.MODAL_DISMISS);
                                }
                            });
                }

                @Override
                public void onProgress(double percent) {
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        } else {
            mApi.submitEvaluation(courseId, albumId, path).b(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .a(new ResponseObserver<Response<Object>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30745, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mCompositeDisposable.b(d);
                        }

                        @Override
                        public void onSuccessResponse(Response<Object> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30746, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            loadingState.b(LoadingState.MODAL_DISMISS);
                            ToastUtils.show("\u63d0\u4ea4\u53cd\u9988\u6210\u529f");
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30747, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The base class handles the error first, and then the loading dialog
                            // is closed.
                            super.onError(e);
                            loadingState.b(LoadingState.MODAL_DISMISS);
                        }
                    });
        }
    }

}
