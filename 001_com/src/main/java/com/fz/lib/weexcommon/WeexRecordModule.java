/*
 * Exposes audio recording, speech grading, playback and cloud upload to Weex JavaScript as one
 * module. Each JS entry point first calls onActivityCreate, which lazily creates one DubService
 * and one timestamped cache folder per module instance. initRecorederWithCallback then obtains the
 * GradeEngine and registers the JS callback that receives scores. start and
 * startRecordWithCallback ask for microphone and storage permission, stream recorded chunks into
 * both the GradeEngine and a .pcm file in that folder, and hand the whole file to the engine when
 * recording completes. uploadRecordingQiniuCallback converts the latest .pcm to AAC and uploads it
 * with Qiniu's UploadManager, while the activity lifecycle hooks cancel subscriptions, close the
 * file and delete the folder.
 */
package com.fz.lib.weexcommon;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeexRecordModule extends WXModule {
    private static final String TAG = "WeexRecordModule";
    /**
     * Patch redirect read by the PatchProxy guards in this class's own methods; the anonymous
     * listeners and observers declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in initRecorederWithCallback and cleared in onActivityDestroy; start and
     * startRecordWithCallback call startSentence on it without a null check, so
     * initRecorederWithCallback has to run before either of them.
     */
    private GradeEngine mGradeEngine;
    /**
     * Created once in onActivityCreate and used for recording, playback, stopping and PCM-to-AAC
     * conversion; released in onActivityDestroy.
     */
    private DubService mDubService;
    /**
     * Subscription of the current recording, stored in the recording observers' onSubscribe so
     * onActivityPause can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the AAC conversion, stored so onActivityDestroy can cancel it before the
     * upload starts.
     */
    private Disposable mUploadDisposable;
    /**
     * The .pcm stream being written, kept as a field so onActivityPause can close it; the
     * observers close their own captured reference instead.
     */
    private FileOutputStream mRecordStream;
    /**
     * Guards onActivityCreate so the DubService and the cache folder are set up once per module
     * instance, however many JS calls arrive.
     */
    private boolean mIsCreate;
    /**
     * Set in onActivityDestroy; a recording that completes afterwards skips the final grading
     * step.
     */
    private boolean mIsDestroy;
    /**
     * Path of the most recent recording; overwritten by each granted start, and read by playAudio,
     * the grading result JSON and the AAC conversion.
     */
    private String mAudioPath;
    /**
     * Local AAC file produced from mAudioPath, built as mRootPath followed by the upload key.
     */
    private String mAacPath;
    /**
     * Per-instance working folder ending in a slash, so file names are appended to it directly;
     * deleted in onActivityDestroy.
     */
    private String mRootPath;

    /**
     * Returns the external cache dir when external storage is mounted or not removable and that
     * dir is available; in every other case it returns the internal cache dir, so a path comes
     * back even without external storage.
     */
    private String getDiskCachePath(Context context) {
        // PatchProxy.isSupport reports whether a hot patch is registered for this method; if so,
        // accessDispatch runs the patch and the body below is skipped. Most methods here open with
        // the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 2341, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 2341, new Class[]{Context.class}, String.class);
        }
        return (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath() : context.getCacheDir().getPath();
    }

    @JSMethod
    public void initRecorederWithCallback(final JSCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 2335, new Class[]{JSCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 2335, new Class[]{JSCallback.class}, Void.TYPE);
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "initRecorederWithCallback");
        // Makes sure the DubService and root folder exist even when this is the first call the
        // module receives.
        onActivityCreate();
        // Reuses an existing engine, so a second call only swaps the listener.
        if (this.mGradeEngine == null) {
            this.mGradeEngine = WeexModuleSdk.getInstance().getGradeEngineHelper().getGradeEngine(mWXSDKInstance.getContext());
        }
        // setResultListener replaces any earlier listener, so only the most recent JS callback
        // receives results and errors.
        this.mGradeEngine.setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onResult(GradeResult result, int isLast) {

                if (PatchProxy.isSupport(new Object[]{result, new Integer(isLast)}, this, changeQuickRedirect, false, 2342, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result, new Integer(isLast)}, this, changeQuickRedirect, false, 2342, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Every value goes out as text: success is the string "true" and the score is
                // getTotalScore concatenated with an empty string. audioPath is read when the
                // result arrives, so it names whatever recording mAudioPath points to at that
                // moment.
                JSONObject json = new JSONObject();
                json.put("success", "true");
                json.put("score", result.getTotalScore() + "");
                json.put("audioPath", mAudioPath);
                json.put("wordsScore", result.getWordResultList());
                // invokeAndKeepAlive keeps the JS callback usable, so later results or errors can
                // fire it again; a plain invoke allows one call only.
                callback.invokeAndKeepAlive(json);
                FZLogger.info(FZLogger.tag(TAG), "onResult" + result.getTotalScore());
            }

            public void onError(int errorId, String errorDesc, int extra) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorId), errorDesc, new Integer(extra)}, this, changeQuickRedirect, false, 2343, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorId), errorDesc, new Integer(extra)}, this, changeQuickRedirect, false, 2343, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Errors send success "false" and score "0" with no audioPath; errorId, errorDesc
                // and extra are only logged or dropped, not forwarded to JS.
                JSONObject json = new JSONObject();
                json.put("success", "false");
                json.put("score", "0");
                callback.invokeAndKeepAlive(json);
                FZLogger.info(FZLogger.tag(TAG), "onError" + errorId);
            }
        });
    }

    /**
     * Weex lifecycle hook that this class also calls at the top of each JS method, so setup
     * happens on first use even if the hook never fired.
     */
    public void onActivityCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2332, new Class[0], Void.TYPE);
            return;
        }
        super.onActivityCreate();
        if (!this.mIsCreate) {
            FZLogger.info(FZLogger.tag(TAG), "onActivityCreate");
            this.mDubService = DubService.Factory.getInstance().create();
            this.mDubService.init();

            // The folder name carries the current millisecond time: a cache path /c at time 1000
            // gives /c/WeexModule/1000/. Each module instance therefore writes into its own
            // folder, which onActivityDestroy removes.
            String rootDirPath = getDiskCachePath(mWXSDKInstance.getContext()) + "/WeexModule/" + System.currentTimeMillis() + "/";
            if (!FZUtils.isFileExists(rootDirPath)) {
                new File(rootDirPath).mkdirs();
            }
            mRootPath = rootDirPath;
            this.mIsCreate = true;
        }
    }

    public void onActivityDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2334, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2334, new Class[0], Void.TYPE);
            return;
        }
        super.onActivityDestroy();
        FZLogger.info(FZLogger.tag(TAG), "onActivityDestroy");
        // Disposing the conversion stops its onComplete, which is where the upload starts; an
        // upload already handed to UploadManager is not cancelled here.
        if (mUploadDisposable != null) {
            mUploadDisposable.dispose();
        }
        if (this.mGradeEngine != null) {
            // The listener is detached before destroy, so no grading result reaches JS from an
            // engine that is being torn down.
            this.mGradeEngine.setResultListener(null);

            this.mGradeEngine.destroy();
            this.mGradeEngine = null;
        }

        // Removes the instance folder through FZUtils; mAudioPath and mAacPath keep pointing at
        // paths inside it.
        FZUtils.deleteFile(mRootPath);
        this.mDubService.release();
        // Checked by the recording observers' onComplete, so a recording that ends after teardown
        // skips grading.
        this.mIsDestroy = true;
    }

    public void onActivityPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2333, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2333, new Class[0], Void.TYPE);
            return;
        }
        super.onActivityPause();
        FZLogger.info(FZLogger.tag(TAG), "onActivityPause");
        // The recording subscription is disposed first, so its onComplete no longer runs. A
        // recording cut short by pause is closed here but never handed to the grade engine.
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
        }
        // If the observer already closed this stream, closing a FileOutputStream again has no
        // further effect.
        if (this.mRecordStream != null) {
            try {
                this.mRecordStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.mDubService.stop();
    }

    /**
     * Plays back the latest recording only if its file exists; nothing happens when no recording
     * was made or the folder was already deleted.
     */
    public void playAudio() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE);
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "playAudio");
        if (FZUtils.isFileExists(mAudioPath)) {
            onActivityCreate();
            // Playback runs on the io scheduler and delivers on the main thread. The observer
            // ignores every event and its Disposable is not stored, so callers get no progress or
            // completion signal and onActivityPause halts playback only through
            // mDubService.stop().
            mDubService.play(mAudioPath, 16000, 4, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSubscribe(Disposable d) {
                        }

                        public void onPlayChunk(AudioData audioData) {
                        }

                        // The Observer is raw, so items arrive as Object and are cast to AudioData
                        // before reaching onPlayChunk.
                        public void onNext(Object audioData) {

                            if (PatchProxy.isSupport(new Object[]{audioData}, this, changeQuickRedirect, false, 2361, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{audioData}, this, changeQuickRedirect, false, 2361, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            onPlayChunk((AudioData) audioData);
                        }

                        public void onError(Throwable e) {
                        }

                        public void onComplete() {
                        }
                    });
        }
    }

    @JSMethod
    public void start(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 2337, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 2337, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Starts a graded recording of the given sentence, saving raw audio as well; unlike
        // startRecordWithCallback it sends nothing to JS per chunk.
        FZLogger.info(FZLogger.tag(TAG), "start " + text);
        onActivityCreate();
        // Microphone and storage permission are both requested; on denial onDenied does nothing
        // and JS gets no callback.
        List<FZPermissionItem> permission1List = new ArrayList<>();
        permission1List.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permission1List.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(mWXSDKInstance.getUIContext(), permission1List, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onGranted() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2350, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2350, new Class[0], Void.TYPE);
                    return;
                }
                // Each granted start builds a new name from the current time: folder /r/ at time
                // 2000 gives /r/2000.pcm. It replaces mAudioPath, so earlier recordings are no
                // longer reachable through it.
                mAudioPath = mRootPath + System.currentTimeMillis() + ".pcm";
                FileOutputStream fileOutputStream = null;
                // If the file can't be opened, the method returns before startSentence, so neither
                // grading nor recording starts.
                try {
                    fileOutputStream = new FileOutputStream(mAudioPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // The observer writes to and closes this captured local rather than mRecordStream,
                // so a later start that replaces the field doesn't redirect an ongoing recording's
                // writes.
                final FileOutputStream stream = fileOutputStream;
                mRecordStream = stream;
                // The grading session is opened before the recording subscription, so every chunk
                // passed to writeAudio arrives after startSentence; setOpenSymbol(false) goes
                // straight into the engine config.
                mGradeEngine.startSentence(text, new GradeStartConfig.Builder().setOpenSymbol(false).create());
                mDubService.record(16000, 16, 2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public void onSubscribe(Disposable d) {

                                if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 2351, new Class[]{Disposable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 2351, new Class[]{Disposable.class}, Void.TYPE);
                                    return;
                                }
                                // Saved so onActivityPause can cancel this recording.
                                mDisposable = d;
                            }

                            public void writeAudioChunk(AudioData audioData) {

                                if (PatchProxy.isSupport(new Object[]{audioData}, this, changeQuickRedirect, false, 2352, new Class[]{AudioData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{audioData}, this, changeQuickRedirect, false, 2352, new Class[]{AudioData.class}, Void.TYPE);
                                    return;
                                }
                                // Each chunk goes to the live grading session and is then appended
                                // to the .pcm file; the null check covers chunks arriving after
                                // onActivityDestroy cleared the engine.
                                if (mGradeEngine != null) {
                                    mGradeEngine.writeAudio(audioData.getData(), audioData.getSize());
                                }

                                // Write failures are only printed, so the file can miss chunks
                                // that the live session still received.
                                try {
                                    stream.write(audioData.getData());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            public void onNext(Object audioData) {

                                if (PatchProxy.isSupport(new Object[]{audioData}, this, changeQuickRedirect, false, 2355, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{audioData}, this, changeQuickRedirect, false, 2355, new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                // Casts each untyped item to AudioData and passes it to
                                // writeAudioChunk.
                                writeAudioChunk((AudioData) audioData);
                            }

                            public void onError(Throwable e) {

                                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2353, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 2353, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // A recording error closes the file but neither stops the engine
                                // nor notifies JS.
                                FZLogger.error(e.getMessage());
                                try {
                                    stream.close();
                                } catch (IOException e1) {
                                    e.printStackTrace();
                                }
                            }

                            public void onComplete() {

                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2354, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2354, new Class[0], Void.TYPE);
                                    return;
                                }
                                // On normal completion the file is closed first, so the engine
                                // reads the complete .pcm when given its path.
                                try {
                                    stream.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                // Unless the module was destroyed, the whole file path goes to the
                                // engine and the engine is stopped; any score then returns through
                                // the listener set by initRecorederWithCallback.
                                if (!mIsDestroy && mGradeEngine != null) {

                                    mGradeEngine.writeAudio(mAudioPath);
                                    mGradeEngine.stop();
                                }
                            }
                        });
            }

            public void onDenied() {

            }
        });
    }

    @JSMethod
    public void startRecordWithCallback(String text, String audioPath, final JSCallback callback) {
        if (PatchProxy.isSupport(new Object[]{text, audioPath, callback}, this, changeQuickRedirect, false, 2336, new Class[]{String.class, String.class, JSCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, audioPath, callback}, this, changeQuickRedirect, false, 2336, new Class[]{String.class, String.class, JSCallback.class}, Void.TYPE);
            return;
        }
        // Same flow as start, except that each recorded chunk also pushes its decibel level to the
        // given callback; the file name is generated as in start.
        FZLogger.info(FZLogger.tag(TAG), "startRecordWithCallback");
        onActivityCreate();
        List<FZPermissionItem> permission1List = new ArrayList<>();
        permission1List.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        permission1List.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        FZPermissionUtils.getInstance().requestPermissions(this.mWXSDKInstance.getUIContext(), permission1List, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGranted() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2344, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2344, new Class[0], Void.TYPE);
                    return;
                }
                // New .pcm name from the current time, replacing mAudioPath exactly as in start.
                mAudioPath = mRootPath + System.currentTimeMillis() + ".pcm";
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(mAudioPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                final FileOutputStream stream = fileOutputStream;
                // The field copy lets onActivityPause close the file; the observer keeps using its
                // captured stream.
                mRecordStream = stream;
                mGradeEngine.startSentence(text, new GradeStartConfig.Builder().setOpenSymbol(false).create());
                mDubService
                        .record(16000, 16, 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onSubscribe(Disposable d) {

                                if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 2345, new Class[]{Disposable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 2345, new Class[]{Disposable.class}, Void.TYPE);
                                    return;
                                }
                                // Saved so onActivityPause can cancel this recording.
                                mDisposable = d;
                            }

                            public void onAudioChunkWithDecibel(AudioData audioData) {
                                if (PatchProxy.isSupport(new Object[]{audioData}, this, changeQuickRedirect, false, 2346, new Class[]{AudioData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{audioData}, this, changeQuickRedirect, false, 2346, new Class[]{AudioData.class}, Void.TYPE);
                                    return;
                                }
                                // Per chunk: feed the grader, report the decibel to JS, then
                                // append to the file. A decibel of 42.5 arrives in JS as {decibel:
                                // 42.5}, and the callback is kept alive because it fires once per
                                // chunk.
                                if (mGradeEngine != null) {
                                    mGradeEngine.writeAudio(audioData.getData(), audioData.getSize());
                                }
                                JSONObject json = new JSONObject();
                                json.put("decibel", Double.valueOf(audioData.getDecibel()));
                                callback.invokeAndKeepAlive(json);
                                try {
                                    stream.write(audioData.getData());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            public void onNext(Object audioData) {

                                if (PatchProxy.isSupport(new Object[]{audioData}, this, changeQuickRedirect, false, 2349, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{audioData}, this, changeQuickRedirect, false, 2349, new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                // Casts each untyped item to AudioData before handling it.
                                onAudioChunkWithDecibel((AudioData) audioData);
                            }

                            public void onError(Throwable e) {
                                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2347, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 2347, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // As in start, an error closes the file without stopping the
                                // engine or telling JS.
                                FZLogger.error(FZLogger.tag(TAG), e.getMessage());
                                try {
                                    stream.close();
                                } catch (IOException e1) {
                                    e.printStackTrace();
                                }
                            }

                            public void onComplete() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2348, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2348, new Class[0], Void.TYPE);
                                    return;
                                }
                                try {
                                    stream.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                // Skipped after onActivityDestroy; otherwise the closed file is
                                // graded as a whole and the result goes to the callback from
                                // initRecorederWithCallback, not to this method's callback.
                                if (!mIsDestroy && mGradeEngine != null) {

                                    mGradeEngine.writeAudio(mAudioPath);
                                    mGradeEngine.stop();
                                    FZLogger.info(FZLogger.tag(TAG), "mGradeEngine.stop()");
                                }
                            }
                        });
            }

            public void onDenied() {

            }
        });
    }

    @JSMethod
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE);
            return;
        }
        // Only asks the dub service to stop; closing the file and final grading happen in the
        // recording observer's onComplete, not here.
        FZLogger.info(FZLogger.tag(TAG), "stop");
        onActivityCreate();
        mDubService.stop();
    }
    //上传文件到七牛
    @JSMethod
    public void uploadRecordingQiniuCallback(final JSCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 2338, new Class[]{JSCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callback}, this, changeQuickRedirect, false, 2338, new Class[]{JSCallback.class}, Void.TYPE);
            return;
        }
        // Converts the latest .pcm recording to AAC, uploads it, and reports the outcome to
        // callback.
        FZLogger.info(FZLogger.tag(TAG), "uploadRecordingQiniuCallback");
        onActivityCreate();
        // The key is a day folder, a separator, then the millisecond time and user id joined with
        // nothing between them: time 123 and user id 45 give <day>/12345.aac.
        String recordKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis()+
                WeexModuleSdk.getInstance().getUserId() + ".aac";
        // The local AAC path mirrors the upload key under the instance folder: with mRootPath /r/
        // it becomes /r/<day>/<time><userId>.aac.
        mAacPath = mRootPath + recordKey;
        // Conversion reads mAudioPath, so it works on whatever recording was made last; the
        // numeric arguments go to convertPcmToAac unchanged.
        mDubService.convertPcmToAac(mAudioPath, mAacPath, 16000, 64000, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onSubscribe(Disposable d) {

                        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 2356, new Class[]{Disposable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 2356, new Class[]{Disposable.class}, Void.TYPE);
                            return;
                        }
                        // Saved so onActivityDestroy can cancel the conversion before it reaches
                        // the upload.
                        mUploadDisposable = d;
                    }

                    public void onPathReady(String pPath) {}

                    public void onNext(Object pPath) {

                        if (PatchProxy.isSupport(new Object[]{pPath}, this, changeQuickRedirect, false, 2359, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{pPath}, this, changeQuickRedirect, false, 2359, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Each emitted path is cast and handed to onPathReady, which ignores it;
                        // the upload waits for onComplete.
                        onPathReady((String) pPath);
                    }

                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2357, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 2357, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // On conversion failure JS receives status "success" with an empty
                        // recordKey, so the empty key is what marks this case in the payload.
                        JSONObject json = new JSONObject();
                        json.put("status", "success");
                        json.put("recordKey", "");
                        callback.invokeAndKeepAlive(json);
                    }

                    public void onComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2358, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2358, new Class[0], Void.TYPE);
                            return;
                        }

                        // Runs once conversion has finished: uploads mAacPath under recordKey with
                        // the token from WeexModuleSdk.
                        UploadManager uploadManager = new UploadManager();
                        // recordKey is captured from the enclosing method, so the callback reports
                        // the same key used for the upload; the trailing null passes no
                        // UploadOptions.
                        uploadManager.put(mAacPath, recordKey, WeexModuleSdk.getInstance().getAccessToken(), (key, info, jsonResponse) -> {
                            if (PatchProxy.isSupport(new Object[]{recordKey, callback, key, info, jsonResponse}, this, changeQuickRedirect, false, 2360, new Class[]{String.class, JSCallback.class, String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{recordKey, callback, key, info, jsonResponse}, this, changeQuickRedirect, false, 2360, new Class[]{String.class, JSCallback.class, String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE);
                                return;
                            }
                            // status is "true" or "false" from info.isOK(), and localPcmPath
                            // carries mAacPath, the AAC file rather than the .pcm.
                            JSONObject json = new JSONObject();
                            json.put("status", String.valueOf(info.isOK()));
                            json.put("recordKey", recordKey);
                            json.put("localPcmPath", mAacPath);
                            callback.invokeAndKeepAlive(json);
                        }, null);
                    }
                });
    }

}
