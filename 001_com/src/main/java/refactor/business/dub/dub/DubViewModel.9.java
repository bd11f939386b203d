package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.surina.soundtouch.SoundTouch;
import org.reactivestreams.Publisher;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.DubbingSrt;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZMergerHelper;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class DubViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    private DubService mDubService;
    private Disposable mRecordTimeOut;
    private int mCurrentSrt, mRecordCount, mTotalRecordCount, mLastRecordPosition;
    private long mStartDubTime;
    private int mAudioTimeLen;
    private String mBgDecodedPath;
    private boolean mIsStopRecord;
    private FZCourseDetail mCourse;
    private FZDubbingActivityExtra mExtra;
    private GradeEngine mGradeEngine;
    private SoundTouch mSoundTouch;

    // 返回现在的字幕列表和录音记录
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();

    // 当前配音模式
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();

    // 标识是否正在录音中
    public final MutableLiveData<Boolean> isRecording = new MutableLiveData<>();

    // 标识是否准备好可以录音了
    public final MutableLiveData<Boolean> isRecordPrepared = new MutableLiveData<>(true);

    // 录音中波形
    public final MutableLiveData<Float> waveValue = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final Map<String, Object> mTrackParams = new HashMap<>();
    public void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.a()) {
            FZLogger.c(FZLogger.c(TAG), "startRecord return by fastDoubleClick");
            return;
        }

        FZLogger.c(FZLogger.c(TAG), "startRecord " + mCurrentSrt + " mode = " + dubMode.a().getMsg());
        mIsStopRecord = false;
        Srt srt = Objects.requireNonNull(srtList.a()).get(mCurrentSrt);
        srt.a(srt.d() + 1);
        srt.e(0);
        srt.d(0);

        // 埋点
        FZSensorsTrack.b("record", new HashMap(mTrackParams));
        trackClick(srt, "录音");

        // 停止播放本地录音
        stopPlayMyVoice();
        mTotalRecordCount++;
        // Consecutive takes on the same subtitle are counted; moving to another subtitle resets
        // the count to 1.
        if (mLastRecordPosition == mCurrentSrt) {
            mRecordCount++;
        } else {
            mRecordCount = 1;
        }
        mLastRecordPosition = mCurrentSrt;

        // Once the take count passes the course limit for continuous dubbing, the tip is shown and
        // the line is marked as over time.
        if (srt.f() != null && mRecordCount > mCourse.explain_config.continuous_dubbing_times) {
            srt.f().setShowTip(true);
            srt.f().setOverTime(true);

        }
        // The dub start time is kept from the first take only.
        if (mStartDubTime == 0) {
            mStartDubTime = System.currentTimeMillis();
        }
        if (checkCanGrade()) {
            //开始评测
            if (mCourse.isJapan()) {
                mGradeEngine.startJapanSentence(srt.getContent(), new GradeStartConfig.Builder()
                        .setIndex(mCurrentSrt).create());
            } else {
                mGradeEngine.startSentence(DubbingSrt.getFormatEnglish(srt.getContent()), new GradeStartConfig.Builder()
                        .setIndex(mCurrentSrt).create());
                recordFreeDub();
            }
            //标记消耗量
            if (checkJapanCourseFreeGrade() && !mIsConsumeCard) {
                FZUser user = FZLoginManager.m().c();
                FreeGradeConfig gradeConfig = FZPreferenceHelper.K0().j(user.getStringUid());
                List<FreeGradeConfig.FreeGradeCourse> freeGradeCourseList = gradeConfig.getFreeGradeCourseList();
                // An empty or missing list is replaced with a new one stored back on the config,
                // so the add below has somewhere to go.
                if (FZUtils.a(freeGradeCourseList)) {
                    freeGradeCourseList = new ArrayList<>();
                    gradeConfig.setFreeGradeCourseList(freeGradeCourseList);
                }

                boolean hasCourse = false;
                for (FreeGradeConfig.FreeGradeCourse freeGradeCourse : freeGradeCourseList) {
                    if (freeGradeCourse.getId().equals(mExtra.courseId)) {
                        hasCourse = true;
                        break;
                    }
                }

                if (!hasCourse) {
                    freeGradeCourseList.add(new FreeGradeConfig.FreeGradeCourse(mExtra.courseId));
                    gradeConfig.setFreeCount(gradeConfig.getFreeCount() + 1);
                }
                FZPreferenceHelper.K0().a(user.getStringUid(), gradeConfig);
                FZPreferenceHelper.K0().e(user.getStringUid(), System.currentTimeMillis());
            }
        }


        try {
            // In new mode the previous outputs are copied aside before being overwritten, so an
            // earlier take can still be restored.
            if (dubMode.a() == DubMode.NEW) {
                if (FZUtils.f(srt.r())) {
                    FZUtils.b(srt.r(), srt.s());
                }
                if (FZUtils.f(srt.k())) {
                    FZUtils.b(srt.k(), srt.q());
                }
                if (FZUtils.f(srt.o())) {
                    FZUtils.b(srt.o(), srt.p());
                }
            }
            // 删除上次录音片段
            FZUtils.b(srt.o());
            FZUtils.b(srt.l());

            RandomAccessFile randomAccessBgFile = new RandomAccessFile(mBgDecodedPath, "rw");
            RandomAccessFile randomVideoAccessFile = new RandomAccessFile(srt.o(), "rw");
            RandomAccessFile randomAccessChunkFile = new RandomAccessFile(srt.l(), "rw");

            FileOutputStream fis = new FileOutputStream(srt.r());
            FileOutputStream fk = new FileOutputStream(srt.k());

            // 背景音中当前字幕的起始偏移，按 16 字节对齐
            long value = srtList.a().get(mCurrentSrt).b() * randomAccessBgFile.length() / mAudioTimeLen / 16 * 16;
            FZLogger.c(FZLogger.c(TAG), "recordNew offset = " + value);

            randomAccessBgFile.seek(value);
            // 跳过 wav 头
            randomAccessChunkFile.seek(44);
            randomVideoAccessFile.seek(44);

            // Classic mode waits 280 ms before capture starts; new mode starts at once.
            int timeDelay = (dubMode.a() == DubMode.NEW ? 0 : 280);
            long time = System.currentTimeMillis();
            // New mode allows twice the subtitle duration before the timeout stops recording.
            int recordDuration = srt.getDuration() * (dubMode.a() == DubMode.CLASSIC ? 1 : 2);
            // A timeout left from an earlier take is removed before a new take begins.
            if (mRecordTimeOut != null) {
                mCompositeDisposable.a(mRecordTimeOut);
            }

            isRecording.b(true);
            Observable.timer(timeDelay, TimeUnit.MILLISECONDS).flatMap(aLong -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30719, new Class[]{Long.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource<AudioData>) result.result;
                }
                return mDubService.a(44100, 16, 2);
            }).toFlowable(BackpressureStrategy.BUFFER).a(100)
                    .a(audioData -> writeRecordChunk(srt,
                            randomVideoAccessFile, randomAccessChunkFile, recordDuration, audioData)).a().d()
                    .c(audioData -> finishRecord(
                            randomVideoAccessFile, randomAccessChunkFile, srt, time, timeDelay, fk, fis, randomAccessBgFile, audioData))
                    .b(Schedulers.b())
                    .a(AndroidSchedulers.a()).a(new SingleObserver() {
                // Both success and error end the take the same way, so the recording flag is
                // always cleared.
                public void onCompleted(Boolean aBoolean){
                    if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30790, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.c(FZLogger.c(TAG), "record onCompleted");
                    finishRecording();
                }

                @Override
                public void onError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 30791, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.f(FZLogger.c(TAG), throwable.getMessage());
                    finishRecording();
                }

                @Override
                public void onSubscribe(Disposable paramDisposable) {
                    if (PatchProxy.proxy(new Object[]{paramDisposable}, this, changeQuickRedirect, false, 30789, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.b(paramDisposable);
                }

                @Override
                public void onSuccess(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30793, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onCompleted((Boolean) o);
                }

                private void finishRecording() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30792, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    isRecording.b(false);
                    DubViewModel.this.onRecordStopped();
                    FZLogger.c(FZLogger.c(TAG), "length = " + new File(srt.r()).length());
                }
            });
        } catch (IOException e) {
            FZLogger.b(FZLogger.c(TAG), e.getMessage());
        }
    }

    public void stopPlayMyVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDubService.e();
    }

    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.c(FZLogger.c(TAG), "stop record");
        // Setting this flag first makes any chunk still in flight be skipped instead of written
        // after the stop.
        mIsStopRecord = true;
        if (mRecordTimeOut != null) {
            mRecordTimeOut.dispose();
        }
        mDubService.b();
    }

    private final FZRequestApi mApi = FZNetManager.d().a();
    public void useGradeCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marking the card as used keeps startRecord from counting this course as a free grade.
        mIsConsumeCard = true;
        int level = mCourse.pronunciation;
        mApi.a(4, mExtra.courseId, level).b(Schedulers.b()).a(AndroidSchedulers.a()).d();
    }

    private boolean mIsConsumeCard;

    public Boolean finishRecord(RandomAccessFile randomVideoAccessFile,
                                RandomAccessFile randomAccessChunkFile, Srt srt, long time, int timeDelay,
                                FileOutputStream fk, FileOutputStream fis, RandomAccessFile randomAccessBgFile, AudioData audioData) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{randomVideoAccessFile, randomAccessChunkFile, srt, new Long(time), new Integer(timeDelay), fk, fis, randomAccessBgFile, audioData}, this, changeQuickRedirect, false, 30717, new Class[]{RandomAccessFile.class, RandomAccessFile.class, Srt.class, Long.TYPE, Integer.TYPE, FileOutputStream.class, FileOutputStream.class, RandomAccessFile.class, AudioData.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Headers must be written before the files close; the grade copy is 16 kHz and the chunk
        // copy is 44.1 kHz, matching what writeRecordChunk wrote into each.
        addWavHeader(randomVideoAccessFile, 16000);
        addWavHeader(randomAccessChunkFile, 44100);
        randomVideoAccessFile.close();
        randomAccessChunkFile.close();

        if (checkCanGrade()) {
            //开始评测
            mGradeEngine.writeAudio(srt.o());
            mGradeEngine.stop();
            waitGradeTimeOut(srt);
        } else {
            if (checkCourseCanGrade()) {
                srt.a((GradeResult) null);
                srt.n(getUserOpenScore());

            }

        }

        // The recording delay is subtracted so the measured length compares fairly against the
        // subtitle duration; a take longer than that duration is treated as needing slowing.
        long recordTime = System.currentTimeMillis() - time - timeDelay;
        FZLogger.c(FZLogger.c(TAG), "record time = " + recordTime);
        // 是否需要slow
        boolean needSlow = (recordTime > srt.getDuration());
        // 录音超时则做变速处理
        if (srt.I() && dubMode.a() == DubMode.CLASSIC && needSlow) {
            FZLogger.c(FZLogger.c(TAG), "start slow");
            // In classic mode the speed factor is capped by the subtitle's own limit; in new mode
            // the cap is fixed at 2.0. Example: 3600 ms recorded for a 3000 ms line gives 1.2.
            mSoundTouch.a(Math.min(srt.y(), 1.0f * recordTime / srt.getDuration()));
            // The slowed audio goes to a second file, then replaces the original chunk file, and
            // the temporary file is removed; this order keeps the original until the new copy
            // exists.
            mSoundTouch.a(srt.l(), srt.m());
            FZUtils.b(srt.l());
            FZUtils.b(srt.m(), srt.l());
            FZUtils.b(srt.m());
            FZLogger.c(FZLogger.c(TAG), "end slow");
        } else if (dubMode.a() == DubMode.NEW) {
            // 记录新课程模式下是否做了变速
            srt.q(false);
            // 需要slow
            if (needSlow) {
                FZLogger.c(FZLogger.c(TAG), "start slow");
                mSoundTouch.a(Math.min(2.0f, 1.0f * recordTime / srt.getDuration()));
                mSoundTouch.a(srt.l(), srt.m());
                FZUtils.b(srt.l());
                FZUtils.b(srt.m(), srt.l());
                FZUtils.b(srt.m());
                srt.q(true);
                FZLogger.c(FZLogger.c(TAG), "end slow");
            }
        }

        byte[] b = new byte[4096];
        RandomAccessFile readFile = new RandomAccessFile(srt.l(), "rw");
        // Slowed or flagged files are read from offset 60 instead of 44, so their header region is
        // treated as 16 bytes longer than a plain wav header.
        if (needSlow || srt.I()) {
            readFile.seek(60);
        } else {
            readFile.seek(44);
        }

        // Only a longer file updates the stored length, so this value keeps the largest take seen.
        if (readFile.length() > srt.j()) {
            srt.c((int) readFile.length());
        }

        int read = readFile.read(b);
        while (read != (-1)) {
            fk.write(b, 0, read);
            // Each chunk is written raw to one stream and mixed with the background file into the
            // other, so both outputs stay the same length as the chunk file.
            FZMergerHelper.a(b, read, fis, randomAccessBgFile);
            read = readFile.read(b);
        }
        readFile.close();
        fis.close();
        fk.close();
        randomAccessBgFile.close();
        FZUtils.b(srt.l());

        if (srt.B()) {
            deleteCurrentRecord(srt);
        } else {
            FZUtils.b(srt.s());
            FZUtils.b(srt.q());
            FZUtils.b(srt.p());
        }

        // Without grading the take is saved to draft here at once; otherwise saving waits for the
        // grade.
        if (!checkCanGrade()) {
            saveToDraft(true);
        }
        return true;
    }
    private void addWavHeader(RandomAccessFile randomAccessFile, int sampleRate, int channels) {
        if (PatchProxy.proxy(new Object[]{randomAccessFile, new Integer(sampleRate), new Integer(channels)}, this, changeQuickRedirect, false, 30689, new Class[]{RandomAccessFile.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (randomAccessFile != null) {
            try {
                randomAccessFile.seek(0);
                // The header is written over the first 44 bytes reserved by the seek(44) in
                // startRecord; data length is the file size minus those 44 bytes.
                long totalAudioLen = randomAccessFile.getChannel().size() - 44;
                long totalDataLen = 36 + totalAudioLen;
                byte[] header = FZMergerHelper.a(totalAudioLen, totalDataLen, sampleRate, channels, 32000L);
                randomAccessFile.write(header);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Publisher writeRecordChunk(Srt srt, RandomAccessFile randomVideoAccessFile,
                                      RandomAccessFile randomAccessChunkFile, int recordDuration,
                                      AudioData audioData) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{srt, randomVideoAccessFile, randomAccessChunkFile, new Integer(recordDuration), audioData}, this, changeQuickRedirect, false, 30718, new Class[]{Srt.class, RandomAccessFile.class, RandomAccessFile.class, Integer.TYPE, AudioData.class}, Publisher.class);
        if (result.isSupported) {
            return (Publisher) result.result;
        }
        FZLogger.c(TAG, "录音中...");
        if (!mIsStopRecord) {
            // The first 5120 bytes of each take are counted but not written, so the start of the
            // recording is dropped from both files and from grading.
            if (srt.n() >= 5120) {
                byte[] convertByte = FZMergerHelper.a(audioData.a(), 44100, 16000);
                randomVideoAccessFile.write(convertByte);
                randomAccessChunkFile.write(audioData.a());
                if (checkCanGrade()) {
                    mGradeEngine.writeAudio(convertByte, convertByte.length);
                }
            }

            // The timeout is armed only on the first chunk, so recordDuration counts from when
            // audio actually starts arriving, not from the call to startRecord.
            if (srt.n() == 0) {
                isRecordPrepared.a(true);
                mRecordTimeOut = Flowable
                        .b(recordDuration, TimeUnit.MILLISECONDS)
                        .b(Schedulers.a())
                        .a(AndroidSchedulers.a())
                        .a(this::stopRecord)
                        .f();
            }

            srt.d(srt.n() + audioData.b());

            // Loudness is shifted down by 50, doubled below 20 or quadrupled otherwise, then
            // scaled by 1/100. Example: 60 gives 10, then 20, then 0.2.
            double getDb = audioData.c() - 50;
            if (getDb < 20) {
                getDb *= 2;
            } else {
                getDb *= 4;
            }
            getDb = getDb * 1.0 / 100;
            waveValue.a((float) getDb);

            audioData.d();
        }
        return Flowable.a(audioData);
    }
}
