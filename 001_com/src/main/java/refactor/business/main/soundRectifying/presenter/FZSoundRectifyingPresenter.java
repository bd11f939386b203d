/*
 * Runs a pronunciation-correction flow: it loads explanation content, records the learner's voice,
 * has a grading engine score it, and picks the next explanation or finish bean from the score.
 * subscribe fills the leftBeans map from the model and then builds the engine, so it must run
 * before startRecord for recording to be graded. startRecord opens a WAV file, starts the engine
 * and, once permissions are granted, streams 44.1 kHz audio resampled to 16 kHz into both the file
 * and the engine; setRecording stops the recorder and engine, and the engine's result listener
 * then moves the flow on. That listener, showAudioExplain and finishWithScore all change
 * leftBeans, attemptCounts, testRound, errorCount and tabTitle in place, and the view reads them
 * back through the getters. Most methods open with a PatchProxy guard that skips the body when an
 * installed Robust patch reports it handles the call.
 */
package refactor.business.main.soundRectifying.presenter;

import android.Manifest;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.main.soundRectifying.contract.FZSoundRectifyingContract;
import refactor.business.main.soundRectifying.model.FZSoundRectifyingModel;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.main.soundRectifying.model.bean.FZSoundRecLeftBean;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZAudioData;
import refactor.common.media.FZMediaHelper;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.GradeEngineHelper;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.functions.Func1;

public class FZSoundRectifyingPresenter extends FZBasePresenter implements FZSoundRectifyingContract.Presenter {
    /**
     * Patch redirect read by every PatchProxy guard in this class; while it is null the guards let
     * the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FZSoundRectifyingContract.View view;
    FZSoundRectifyingModel model;
    private RandomAccessFile recordFile;
    private String recordPath;
    private boolean isRecording;
    private FZPhoneticExplains phoneticExplains;
    /**
     * Filled by subscribe under two kinds of key: "speechcraft" plus a scene number for scripted
     * prompts, and the phone's dictionary key for per-phone explanations. A phone key that matches
     * a scene key replaces that entry. The result listener, showAudioExplain and finishWithScore
     * change entries in place, so a bean handed to the view can change on a later step.
     */
    private HashMap<String, FZSoundRecLeftBean> leftBeans = new HashMap<>();
    /**
     * True only when the last startRecord used record type 3; it chooses which branch of onResult
     * handles the score.
     */
    private boolean isPhoneticMode;
    private String currentText;
    /**
     * Set only in phonetic mode, and used as the key into attemptCounts and leftBeans when a
     * phonetic result arrives.
     */
    private String currentWord;
    /**
     * Types 0, 1 and 3 start word, sentence and phonetic grading; any other value leaves the
     * engine unstarted.
     */
    private int recordType;
    /**
     * Raised once for each failing step that leads to an explanation; the view reads it through
     * getErrorCount.
     */
    private int errorCount = 0;
    /**
     * Starts true and is set false once an error phone's explanation is shown. Nothing here sets
     * it back to true. While it is false, a failing first-round result with no phone left to
     * explain does not finish the session.
     */
    private boolean isFinalRound = true;
    /**
     * Counts failing non-phonetic results. When it reaches 2 the session finishes with that score,
     * and getTestTitle switches to the second label.
     */
    private int testRound;
    String tabTitle = "引入";
    /**
     * Each startRecord stores this value for its text in attemptCounts and then raises it.
     * Example: after it is reset to 0, the first take of a phone stores 0, the second stores 1 and
     * the third stores 2.
     */
    private int attemptIndex;
    /**
     * Maps a recorded text to the attempt index it was recorded at. The phonetic branch of
     * onResult uses it to tell a first take from a second, and the first-round branch uses key
     * presence to skip phones that were already practised.
     */
    Map<String,Integer> attemptCounts = new HashMap<>();
    /**
     * Makes the stop part of setRecording run once: a repeat call returns early until startRecord
     * or a start request clears it.
     */
    private boolean isStopped;
    private GradeEngine gradeEngine;
    /**
     * True only when the engine's start call returned 1. Recorded chunks are fed to the engine
     * only while it is true.
     */
    private boolean isEngineStarted;
    /**
     * Loaded once in the constructor; its en field for an error phone is searched for in the
     * view's phone text to decide whether that phone needs explaining.
     */
    private final Map<String, GradePhonogram> phonogramMap;
    private final DubService dubService;

    /**
     * Wires the view to this presenter and prepares the dub service and phonogram table; the
     * grading engine is not created until subscribe runs.
     */
    public FZSoundRectifyingPresenter(FZSoundRectifyingContract.View view, FZSoundRectifyingModel model) {
        this.view = view;
        this.model = model;
        FZLoginManager.getInstance().getUser();
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        view.setPresenter(this);
        phonogramMap = GradeUtils.getGradePhonograms(IShowDubbingApplication.getInstance());
    }

    /**
     * Creates the engine from the view's context and installs the listener that moves the
     * correction flow on after each graded take.
     */
    private void initGradeEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPreferenceHelper.getInstance().getDubGradeType();
        gradeEngine = GradeEngineHelper.createEngine(view.getContext());
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.lib_grade.GradeEngine.ResultListener
            public void onError(int i, String str, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), str, new Integer(i2)}, this, changeQuickRedirect, false, 38607, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                view.showRetryNetworkError();
                Integer count = attemptCounts.get(currentWord);
                if (count != null && count >= 1) {
                    attemptCounts.put(currentWord, attemptCounts.get(currentWord) - 1);
                }
            }

            @Override // com.fz.lib.lib_grade.GradeEngine.ResultListener
            public void onResult(GradeResult result, int index) {
                if (PatchProxy.proxy(new Object[]{result, index}, this, changeQuickRedirect, false, 38606, new Class[]{GradeResult.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (!isPhoneticMode) {
                    // The index passed by the engine selects which word's phone scores are
                    // inspected.
                    List<GradeResult.WordPhoneResult> phoneResults = result.getWordResultList().get(index).getPhoneResults();
                    List<String> errorPhones = new ArrayList<>();

                    if (result.getTotalScore() >= 60) {
                        finishWithScore(result.getTotalScore());
                        return;
                    }

                    // Example: phones scoring 40 and 80 give one error phone, the one that scored
                    // 40.
                    for (GradeResult.WordPhoneResult phoneResult : phoneResults) {
                        if (phoneResult.getScore() < 60) {
                            errorPhones.add(phoneResult.getPhone());
                        }
                    }

                    // The round is counted only after the early pass check, so only failing
                    // results move the session toward the second-fail finish.
                    testRound++;
                    if (testRound == 2 || result.getTotalScore() >= 60) {
                        finishWithScore(result.getTotalScore());
                        return;
                    }

                    // Only the first error phone that has an explanation, has not been practised
                    // and differs from the view's current index is explained; the return stops the
                    // loop there. An error phone without a leftBeans entry is skipped, and one
                    // that does not qualify still has its phonetic text set.
                    for (int i = 0; i < errorPhones.size(); i++) {
                        String phone = errorPhones.get(i);
                        if (leftBeans.get(phone) != null) {
                            leftBeans.get(phone).mPhoneTic = leftBeans.get(phone).ipa88;
                            String correctPhone = phonogramMap.get(phone).en;
                            int phoneForIndex = view.getPhone().indexOf(correctPhone);
                            int viewPhone = view.getUkIndex();
                            if (!attemptCounts.containsKey(phone) && phoneForIndex != viewPhone) {
                                errorCount++;
                                isFinalRound = false;
                                // Resetting the counter makes the next take of this phone store
                                // attempt 0, which routes its result to the first-take branch
                                // below.
                                attemptIndex = 0;
                                showAudioExplain(phone, false);
                                return;
                            }
                        }
                    }
                    if (isFinalRound) {
                        finishWithScore(result.getTotalScore());
                    }
                } else {
                    // First phonetic take: a fail builds a fresh bean from scene 5's prompt plus
                    // the word's phonetic text, sound and mouth picture, so the shared scene-5
                    // entry stays unchanged. A pass shows scene 6 with the picture hidden.
                    if (attemptCounts.get(currentWord) == 0) {
                        if (result.getTotalScore() < 60) {
                            tabTitle = "舌位图";
                            errorCount++;
                            if (leftBeans.get("speechcraft5") != null) {
                                FZSoundRecLeftBean newLeftBean = new FZSoundRecLeftBean();
                                newLeftBean.audio_key = leftBeans.get("speechcraft5").audio_key;
                                newLeftBean.content = leftBeans.get("speechcraft5").content;
                                newLeftBean.mPhoneTic = leftBeans.get(currentWord).ipa88;
                                newLeftBean.audio_duration = leftBeans.get("speechcraft5").audio_duration;
                                newLeftBean.ipa_audio_file = leftBeans.get(currentWord).ipa_audio_file;
                                newLeftBean.pronun_pic = leftBeans.get(currentWord).pronun_pic;
                                newLeftBean.isShowPronunPic = true;
                                view.onWordAudioReady(newLeftBean, true, currentWord);
                            }
                        } else {
                            if (leftBeans.get("speechcraft6") != null) {
                                leftBeans.get("speechcraft6").isShowPronunPic = false;
                                view.onWordAudioReady(leftBeans.get("speechcraft6"), false, currentWord);
                            }
                        }
                    } else if (attemptCounts.get(currentWord) == 1) {
                        if (result.getTotalScore() < 60) {
                            errorCount++;
                            if (leftBeans.get("speechcraft7") != null) {
                                leftBeans.get("speechcraft7").mPhoneTic = "";
                                leftBeans.get("speechcraft7").isShowPronunPic = true;
                                leftBeans.get("speechcraft7").isshowPronunVideo = true;
                                leftBeans.get("speechcraft7").pronun_pic = leftBeans.get(currentWord).pronun_pic;
                                leftBeans.get("speechcraft7").pronun_video = leftBeans.get(currentWord).pronun_video;
                                leftBeans.get("speechcraft7").ipa_audio_file = leftBeans.get(currentWord).ipa_audio_file;
                                tabTitle = "视频讲解";
                                view.onWordAudioReady(leftBeans.get("speechcraft7"), false, currentWord);
                            }

                        } else if (result.getTotalScore() >= 60) {
                            if (leftBeans.get("speechcraft6") != null) {
                                leftBeans.get("speechcraft6").isshowPronunVideo = false;
                                leftBeans.get("speechcraft6").isShowPronunPic = false;
                                leftBeans.get("speechcraft6").mPhoneTic = "";
                                view.onWordAudioReady(leftBeans.get("speechcraft6"), false, currentWord);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override 
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchPhoneticExplains(), new FZNetBaseSubscriber<FZResponse<FZPhoneticExplains>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<FZPhoneticExplains> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 38605, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                phoneticExplains = fZResponse.data;
                leftBeans.clear();
                for (FZPhoneticExplains.SpeechcraftBean speechcraftBean : fZResponse.data.speechcraft) {
                    FZSoundRecLeftBean fZSoundRecLeftBean = new FZSoundRecLeftBean();
                    fZSoundRecLeftBean.content = speechcraftBean.content;
                    fZSoundRecLeftBean.audio_key = speechcraftBean.audio_key;
                    // Durations are kept as strings; showAudioExplain later reads them back with
                    // Integer.parseInt.
                    fZSoundRecLeftBean.audio_duration = speechcraftBean.audio_key_duration + "";
                    leftBeans.put("speechcraft" + speechcraftBean.scenelist, fZSoundRecLeftBean);
                }
                for (FZPhoneticExplains.ExplainsBean explainsBean : fZResponse.data.explains) {
                    FZSoundRecLeftBean fZSoundRecLeftBean2 = new FZSoundRecLeftBean();
                    fZSoundRecLeftBean2.audio_key = explainsBean.audio_key;
                    fZSoundRecLeftBean2.content = explainsBean.content;
                    fZSoundRecLeftBean2.pronun_pic = explainsBean.pronun_pic;
                    fZSoundRecLeftBean2.pronun_video = explainsBean.pronun_video;
                    fZSoundRecLeftBean2.ipa_audio_file = explainsBean.ipa_audio_file;
                    fZSoundRecLeftBean2.brief_content = explainsBean.brief_content;
                    fZSoundRecLeftBean2.ipa88 = explainsBean.ipa88;
                    // A phone bean's duration covers both its explanation audio and its phonetic
                    // sound, plus 1. Example: 3 and 2 give "6".
                    fZSoundRecLeftBean2.audio_duration = (explainsBean.audio_key_duration + explainsBean.ipa_audio_duration + 1) + "";
                    leftBeans.put(explainsBean.ssound_dict, fZSoundRecLeftBean2);
                }
                view.onPhoneticsLoaded(fZResponse.data, leftBeans);
            }
        }));
        initGradeEngine();
    }

    @Override
    public String getTestTitle() {
        // The second label is shown once two failing first-round results have been counted.
        return testRound >= 2 ? "第二次检测" : "第一次检测";
    }

    @Override
    public int getErrorCount() {
        return this.errorCount;
    }

    /**
     * Ends the session with scene 11 on a pass (60 or more) or scene 12 on a fail. The bean is
     * stripped of video, picture and phonetic text and marked finished before the view receives
     * it. If that scene bean is missing, nothing happens and the tab title is left as it was.
     */
    void finishWithScore(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 38602, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i >= 60) {
            if (this.leftBeans == null) {
                return;
            }
            if (this.leftBeans.get("speechcraft11") != null) {
                this.leftBeans.get("speechcraft11").isshowPronunVideo = false;
                this.leftBeans.get("speechcraft11").isShowPronunPic = false;
                this.leftBeans.get("speechcraft11").mPhoneTic = "";
                this.leftBeans.get("speechcraft11").isFinish = true;
                this.tabTitle = "结束";
                this.view.onCorrectionFinished(this.leftBeans.get("speechcraft11"));
                return;
            }
            return;
        }
        if (this.leftBeans.get("speechcraft12") != null) {
            this.leftBeans.get("speechcraft12").isshowPronunVideo = false;
            this.leftBeans.get("speechcraft12").isShowPronunPic = false;
            this.leftBeans.get("speechcraft12").mPhoneTic = "";
            this.leftBeans.get("speechcraft12").isFinish = true;
            this.tabTitle = "结束";
            this.view.onCorrectionFinished(this.leftBeans.get("speechcraft12"));
        }
    }

    @Override
    public String getTabTitle() {
        return this.tabTitle;
    }

    @Override
    public void setRecording(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38599, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When grading is unavailable, the view is told and the engine is not touched. A stop
        // still stops the recorder.
        if (!view.isNetworkAvailable()) {
            view.showRetryNetworkError();
            if (!flag) {
                FZMediaHelper.stopRecording();
            }
            return;
        }
        // A start request starts the engine only if startRecord did not already start it, using
        // the text and type saved there.
        if (flag) {
            isStopped = false;
            if (!isEngineStarted) {
                switch (recordType) {
                    case 0:
                        isEngineStarted = gradeEngine.startWord(currentText, new GradeStartConfig.Builder().create()) == 1;
                        break;
                    case 1:
                        isEngineStarted = gradeEngine.startSentence(currentText, new GradeStartConfig.Builder().create()) == 1;
                        break;
                    case 3:
                        isEngineStarted = gradeEngine.startPhonetic(currentText, new GradeStartConfig.Builder().create()) == 1;
                        break;
                    default:
                        isEngineStarted = false;
                        break;
                }
            }
        }
        // The stop part stops the recorder, passes the recording path to the engine and stops it.
        // Stopping the engine is what leads it to report back through the result listener.
        if (isStopped) {
            return;
        }
        isStopped = true;
        FZMediaHelper.stopRecording();
        if (gradeEngine != null) {
            gradeEngine.writeAudio(recordPath);
            gradeEngine.stop();
        }
    }

    /**
     * Writes a WAV header at offset 0 that describes everything after the first 44 bytes as audio.
     * The last three values match the resampled stream: 16000 Hz, one channel, and 32000 bytes per
     * second, which is 16000 two-byte samples. Example: a 32044-byte file gives a data length of
     * 32000 and a chunk size of 32036.
     */
    private void updateWavHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (recordFile != null) {
                recordFile.seek(0L);
                long length = recordFile.getChannel().size();
                long j = length - 44;
                byte[] createWavHeader = FZMergerHelper.createWavHeader(j, 36 + j, 16000L, 1, 32000L);
                recordFile.write(createWavHeader);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startRecord(final String text, int recordType) {
        if (PatchProxy.proxy(new Object[]{text, Integer.valueOf(recordType)}, this, changeQuickRedirect, false, 38597, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            currentText = text;
            this.recordType = recordType;
            // The index is stored before it is raised, so the first take after a reset is recorded
            // as attempt 0.
            attemptCounts.put(text, attemptIndex);
            attemptIndex++;
            isStopped = false;
            isPhoneticMode = recordType == 3;
            if (isPhoneticMode) {
                currentWord = text;
            }
            // Example: text "cat" with record count text "2" writes to RECORD_DIR + "cat2.wav";
            // the count text keeps repeat takes of the same text in separate files.
            recordPath = FZAppConstants.RECORD_DIR + text + view.getRecordCountText() + ".wav";
            // A file left open by an earlier take is closed before the field is reassigned.
            if (recordFile != null) {
                recordFile.close();
            }
            recordFile = new RandomAccessFile(recordPath, "rw");
            // Truncating to zero drops bytes from an earlier take at the same path, so the
            // header's length math covers only this take.
            recordFile.getChannel().truncate(0L);

            boolean started;
            // If the engine does not exist yet, isEngineStarted keeps its previous value and no
            // toast is shown.
            if (gradeEngine != null) {
                if (view.isNetworkAvailable()) {
                    switch (recordType) {
                        case 0:
                            started = gradeEngine.startWord(text, new GradeStartConfig.Builder().create()) == 1;
                            break;
                        case 1:
                            started = gradeEngine.startSentence(text, new GradeStartConfig.Builder().create()) == 1;
                            break;
                        case 3:
                            started = gradeEngine.startPhonetic(text, new GradeStartConfig.Builder().create()) == 1;
                            break;
                        default:
                            started = false;
                            break;

                    }
                    isEngineStarted = started;
                    if (!started)
                        view.showErrorToast(8);
                } else {
                    isEngineStarted = false;
                    view.showErrorToast(9);
                }
            }
            List<FZPermissionItem> permissions = new ArrayList<>();
            permissions.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            permissions.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
            FZPermissionUtils.getInstance().requestPermissions(view.getContext(), permissions, new FZSimplePermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38608, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The 280 ms timer delays capture slightly after permission is granted. Every
                    // captured chunk then passes through processAudio, and when the stream ends
                    // the subscriber finalizes and closes the file.
                    FZSoundRectifyingPresenter.this.subscriptions.add(
                            FZNetBaseSubscription.subscribe(Observable.timer(280, TimeUnit.MILLISECONDS)
                                    .flatMap(new Func1<Long, Observable<FZAudioData>>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public Observable<FZAudioData> recordObservable(Long l) {
                                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 38616, new Class[]{Long.class}, Observable.class);
                                            if (proxyResult.isSupported) {
                                                return (Observable<FZAudioData>) proxyResult.result;
                                            }
                                            return FZMediaHelper.recordAudio(44100, 16, 2);
                                        }

                                        @Override // rx.functions.Func1
                                        public Observable<FZAudioData> call(Long l) {
                                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 38617, new Class[]{Object.class}, Object.class);
                                            if (proxyResult.isSupported) {
                                                return (Observable<FZAudioData>) proxyResult.result;
                                            }
                                            return recordObservable(l);
                                        }
                                    })
                                    .flatMap(new Func1<FZAudioData, Observable<Integer>>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public Observable<Integer> processAudio(FZAudioData fZAudioData) {
                                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fZAudioData}, this, changeQuickRedirect, false, 38614, new Class[]{FZAudioData.class}, Observable.class);
                                            if (proxyResult.isSupported) {
                                                return (Observable<Integer>) proxyResult.result;
                                            }
                                            // Maps the chunk volume to a wave height: subtract 50,
                                            // then multiply by 4 when the result is at least 20,
                                            // otherwise by 2. Examples: 75 gives 100, 60 gives 20,
                                            // 40 gives -20.
                                            double volumeFactor = fZAudioData.volume - 50.0;
                                            if (volumeFactor >= 20) {
                                                volumeFactor *= 4;
                                            } else {
                                                volumeFactor *= 2.0;
                                            }
                                            view.updateWaveVolume(volumeFactor);
                                            // The same 16 kHz bytes go to the file and to the
                                            // engine, matching the 16000 Hz rate written in the
                                            // header.
                                            byte[] resampledAudio = resampleAudio(fZAudioData.data, 44100, 16000);
                                            try {
                                                recordFile.write(resampledAudio);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                return Observable.error(e);
                                            }
                                            if (isEngineStarted && gradeEngine != null) {
                                                gradeEngine.writeAudio(resampledAudio, resampledAudio.length);
                                            }
                                            FileOutputStream fos = null;
                                            try {
                                                fos = new FileOutputStream("");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                                return Observable.empty();
                                            }
                                            return FZMergerHelper.mergeAudio(fZAudioData, fos, recordFile, recordFile, false);
                                        }

                                        @Override // rx.functions.Func1
                                        public Observable<Integer> call(FZAudioData fZAudioData) {
                                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fZAudioData}, this, changeQuickRedirect, false, 38615, new Class[]{Object.class}, Object.class);
                                            if (proxyResult.isSupported) {
                                                return (Observable<Integer>) proxyResult.result;
                                            }
                                            return processAudio(fZAudioData);
                                        }
                                    })
                            , new FZDefaultSubscriber() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public void handleResult(Integer num) {
                                            if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 38610, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            super.onNext(num);
                                        }

                                        // A finished stream gets its header rewritten before the
                                        // file is closed. A failed stream is only closed, so its
                                        // header is never written.
                                        @Override
                                        public void onCompleted() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38609, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            FZLog.logDebug("record onCompleted");
                                            updateWavHeader();
                                            closeRecordFile();
                                        }

                                        @Override
                                        public void onError(Throwable th) {
                                            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 38611, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            FZLog.logError(th.getMessage());
                                            closeRecordFile();
                                        }

                                        // Clears the field after closing, so a later startRecord
                                        // or onDenied does not close the same file again.
                                        void closeRecordFile() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38612, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            isRecording = false;
                                            try {
                                                if (recordFile != null) {
                                                    recordFile.close();
                                                    recordFile = null;
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onNext(Object obj) {
                                            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 38613, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            handleResult((Integer) obj);
                                        }
                                    }
                            ));
                }

                @Override
                public void onDenied() {
                    try {
                        if (recordFile != null) {
                            recordFile.close();
                            recordFile = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAudioExplain(String key, boolean isFirstAttempt) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(isFirstAttempt ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38601, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!view.isNetworkAvailable()) {
            view.showRetryNetworkError();
            return;
        }
        int speechDuration = Integer.parseInt(leftBeans.get("speechcraft3").audio_duration);
        int phonetiDuration = Integer.parseInt(leftBeans.get(key).audio_duration);
        if (isFirstAttempt) {
            tabTitle = "音频讲解";
            if (leftBeans.get(key) != null) {
                leftBeans.get(key).mPhoneTic = leftBeans.get(key).ipa88;
                leftBeans.get(key).wordGradeAudioKey = leftBeans.get("speechcraft3").audio_key;
                leftBeans.get(key).content = leftBeans.get("speechcraft3").content + leftBeans.get(key).content;
                leftBeans.get(key).audio_duration = (speechDuration + phonetiDuration + 2) + "";
                leftBeans.get(key).isNeedPlayAll = true;
                view.onWordAudioReady(leftBeans.get(key), true, key);
            }
        } else if (leftBeans.get(key) != null) {
            leftBeans.get(key).mPhoneTic = leftBeans.get(key).ipa88;
            leftBeans.get(key).wordGradeAudioKey = leftBeans.get("speechcraft3").audio_key;
            leftBeans.get(key).content = leftBeans.get("speechcraft3").content + leftBeans.get(key).content;
            leftBeans.get(key).audio_duration = (speechDuration + phonetiDuration + 2) + "";
            leftBeans.get(key).isNeedPlayAll = true;
            view.onWordAudioReady(leftBeans.get(key), true, key);
        }
    }
    /**
     * Nearest-neighbour resampling of two-byte samples. Each output sample is placed at the same
     * fraction of the way through the clip as an input position, and the nearer of the two input
     * samples around that position is copied. The first and last samples map to each other.
     */
    private byte[] resampleAudio(byte[] audioData, int inputSampleRate, int outputSampleRate) {
        int inputLength = audioData.length;
        // The output byte count is kept even. Example: 8820 bytes (4410 samples at 44.1 kHz) give
        // 3200 bytes (1600 samples at 16 kHz). A trailing odd input byte is never read.
        int outputLength = (int) ((inputLength * 1d * outputSampleRate / inputSampleRate) / 2) * 2;
        int lastInput = inputLength / 2 - 1;
        int lastOutput = outputLength / 2 - 1;

        byte[] resampledData = new byte[outputLength];

        int parseIn = 0;
        // parseIn only moves forward, so the input is walked once across all output samples.
        for (int i = 0; i <= lastOutput; i++) {
            while (parseIn <= lastInput - 1) {
                double outputProgress = 1.0 * i / lastOutput;
                double inputPosition = 1.0 * parseIn / lastInput;
                double inputNextPosition = 1.0 * (parseIn + 1) / lastInput;
                if (outputProgress >= inputPosition && outputProgress < inputNextPosition) {
                    break;
                }
                parseIn++;
            }
            double outputProgress = 1.0 * i / lastOutput;
            // Comparing against (parseIn + 0.5) / lastInput picks the nearer neighbour. Example
            // with 4410 to 1600 samples: output 1 lies at input 2.757, past the midpoint of 2 and
            // 3, so sample 3 is copied.
            if (outputProgress >= 1.0 * (parseIn * 2 + 1) / 2 / lastInput) {
                resampledData[i * 2] = audioData[(parseIn + 1) * 2];
                resampledData[i * 2 + 1] = audioData[(parseIn + 1) * 2 + 1];
            } else {
                resampledData[i * 2] = audioData[parseIn * 2];
                resampledData[i * 2 + 1] = audioData[parseIn * 2 + 1];
            }
        }

        return resampledData;
    }
}
