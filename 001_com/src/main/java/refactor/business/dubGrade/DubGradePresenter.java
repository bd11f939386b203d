/*
 * Records speech for scoring. Each startRecord opens a new .pcm file under the DubGrade directory,
 * and while the recorder streams chunks, every chunk goes both to that file and to the
 * GradeEngine, whose results are passed to the view. Each recording is identified by the md5 of
 * its path, and pathMap lets playRecord and convertToAac find the file again from that key. start
 * must run before any other call, because it creates the dub service, the save directory and the
 * engine listener. All subscriptions go into one CompositeDisposable, which unsubscribe disposes
 * before it releases the engine and service and deletes the whole directory.
 */
package refactor.business.dubGrade;

import androidx.collection.ArrayMap;

import com.bugtags.library.Bugtags;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import refactor.business.FZAppConstants;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.file.FZFileManager;
import refactor.thirdParty.FZLog;

public class DubGradePresenter extends FZBasePresenter implements DubGradeContract.Presenter {
    private DubGradeContract.View view;
    /**
     * recordError suppresses engine results after a recorder failure; playing marks a paused
     * playback that playRecord should resume; destroyed suppresses results once unsubscribe has
     * run.
     */
    private boolean recordError, playing, destroyed;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String saveDir;
    /**
     * Maps the md5 keys handed to the view back to .pcm paths; entries are never removed,
     * including ones whose file failed to open.
     */
    private Map<String, String> pathMap = new ArrayMap<>();
    /**
     * The file of the recording in progress; startRecord closes and replaces it, and finishRecord
     * clears it only when it still refers to that recording.
     */
    private RandomAccessFile recordFile;
    private DubService dubService;
    private GradeEngine engine;

    public DubGradePresenter(DubGradeContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    private void ensureSaveDir() {
        saveDir = FZAppConstants.APP_DIR + "DubGrade/";
        FZFileManager.createDir(saveDir);
    }

    @Override
    public void start() {
        super.start();
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        ensureSaveDir();
        engine = view.getGradeEngine();
        // Results are dropped after unsubscribe or after a recorder error, so a late score from a
        // failed or abandoned recording never reaches the view; engine errors are ignored.
        engine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int mode) {
                if (destroyed || recordError)
                    return;
                if (result != null) {
                    view.onGradeResult(result.getOriginalResult());
                }
            }

            @Override
            public void onError(int mode, String content, int errCode) {

            }
        });
    }

    @Override
    public void startRecord(final String audioText, final int mode) {

        // Millisecond timestamps keep file names distinct between recordings in the same
        // directory.
        final String savePath = saveDir + System.currentTimeMillis() + ".pcm";
        final String hashKey = FZUtils.md5(savePath);
        pathMap.put(hashKey, savePath);
        // Closes the file of any earlier recording before the new one is opened, so recordFile
        // holds only one handle.
        closeRecordFile();
        try {
            recordFile = new RandomAccessFile(savePath, "rw");
        } catch (FileNotFoundException e) {
            FZLog.logError(e.getMessage());
            Bugtags.sendException(e);
        }
        // recordFile is only null here if opening failed, since closeRecordFile cleared it just
        // before. In that case the engine and recorder are never started.
        if (recordFile == null) {
            view.onStartRecordFail();
            return;
        }
        // Captured in a final local so the stream callbacks keep writing to and closing this
        // recording's file even if a later startRecord replaces recordFile.
        final RandomAccessFile file = recordFile;
        view.onStartRecordSuccess();
        // Mode 0 grades a single word; any other mode grades a sentence.
        if (mode == 0)
            engine.startWord(audioText, new GradeStartConfig());
        else
            engine.startSentence(audioText, new GradeStartConfig());
        final long startTime = System.currentTimeMillis();
        // Each chunk is written to the file first, then to the engine. A failed file write is only
        // printed, so grading continues, and the chunk length is emitted downstream for the
        // duration check.
        dubService.record(16000, 16, 2).flatMap(new Function<AudioData, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(AudioData data) throws Exception {

                try {
                    file.write(data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                engine.writeAudio(data.getData(), data.getLength());
                return Observable.just(data.getLength());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Integer size) {
                        checkDuration(size);
                    }

                    // recording stops on its own after 30 seconds
                    void checkDuration(Integer size) {
                        // The size argument is not used. Elapsed wall time since startRecord is
                        // checked on each chunk, so the stop happens at the first chunk arriving
                        // at or after 30000 ms.
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration >= 30000L) {
                            stopRecord();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        FZLog.logError(throwable.getMessage());
                        // Setting recordError makes the engine listener drop any result that
                        // arrives afterwards.
                        recordError = true;
                        view.onRecordFail();
                        finishRecord();
                    }

                    @Override
                    public void onComplete() {
                        FZLog.logDebug("record onCompleted");
                        // Clears a recordError left by an earlier failed recording so later
                        // results reach the view again.
                        recordError = false;
                        view.onRecordSuccess(hashKey);
                        // After streaming ends, the engine is also given the path of the finished
                        // file.
                        engine.writeAudio(savePath);
                        finishRecord();
                    }

                    void finishRecord() {
                        stopRecord();
                        try {
                            // Clears the shared field only if no newer recording has replaced it;
                            // the captured file is closed either way.
                            if (recordFile == file) {
                                recordFile = null;
                            }
                            file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void stopRecord() {
        dubService.stopRecording();
        engine.stop();
    }

    private void closeRecordFile() {
        FZUtils.closeQuietly(recordFile);
        recordFile = null;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Set first so any engine result delivered during teardown is dropped.
        destroyed = true;
        if (disposables != null) {
            disposables.dispose();
        }
        closeRecordFile();
        engine.destroy();
        stopRecord();
        dubService.release();
        // Deletes every recording in the directory, so keys left in pathMap no longer lead to
        // files.
        FZFileManager.deleteDir(saveDir);
    }

    @Override
    public void playRecord(final String key) {

        // startPlayback pauses and sets playing, so a true value here resumes the paused audio
        // instead of starting over; playing turns false only when a playback completes.
        if (playing) {
            dubService.resume();
            view.onPlayRecordSuccess(key);
        } else {
            String savePath = pathMap.get(key);
            // An unknown key, or one mapped to an empty path, fails at once without touching the
            // player.
            if (FZUtils.isEmpty(savePath))
                view.onPlayRecordFail(key);
            else {
                // Any current playback is stopped before the new one starts.
                dubService.stopPlay();
                dubService.play(savePath, 16000, 4, 2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AudioData>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(AudioData data) {
                                onAudio(data);
                            }

                            void onAudio(AudioData data) {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                view.onPlayRecordFail(key);
                            }

                            @Override
                            public void onComplete() {
                                playing = false;
                                view.onPlayComplete(key);
                            }
                        });
                // Reported right after subscribing, before any audio has played.
                view.onPlayRecordSuccess(key);
            }
        }
    }

    @Override
    public void stopPlayback(String key) {
        dubService.stopPlay();
        view.onStopPlayRecordSuccess(key);
    }

    @Override
    public void startPlayback(String key) {
        playing = true;
        dubService.pause();
        view.onPausePlayRecordSuccess(key);
    }

    @Override
    public void convertToAac(String key) {
        // Unknown keys do nothing and produce no callback.
        String savePath = pathMap.get(key);
        if (!FZUtils.isEmpty(savePath)) {
            // Every conversion writes to the same record.aac, replacing the output of the previous
            // one.
            String aacPath = saveDir + "record.aac";
            FZUser user = FZLoginManager.getInstance().getUser();
            // Built as yyyy-MM-dd, a path separator, then the current millis followed directly by
            // the user's uid.
            String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) +
                    File.separator + System.currentTimeMillis() + user.uid;
            final String httpPath = fileName + ".aac";
            dubService.encodePcmToAac(savePath, aacPath, 16000, 64000, 1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);

                        }

                        @Override
                        public void onNext(String s) {
                            finish(s);
                        }

                        void finish(String s) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            FZLog.logInfo("aac 生成成功");
                        }
                    });
        }
    }
}
