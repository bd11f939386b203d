/*
 * Adapts the SkEgnManager cloud scoring engine to GradeEngine for sentence scoring, English with
 * core type "sent.eval" and Japanese with "sent.eval.jp". init must come first: it keeps the
 * config, builds the record listener and starts the cloud engine. Each sentence start call builds
 * a fresh RecordSetting tagged with the request index and optional extraJson. writeAudio attaches
 * an audio file to that setting, and stop hands the setting and the listener to the engine. The
 * engine's JSON arrives in onRecordEnd, is turned into a GradeResult and goes to the result
 * listener with the index echoed back in the request parameters.
 */
package com.fz.lib.lib_grade.shengtong;

import android.content.Context;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.shengtong.response.ShengTongSentenceEntity;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.stkouyu.CustomParam;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import java.util.ArrayList;
import java.util.List;

public class ShengTongGradeEngine implements GradeEngine {
    private static final String TAG = "ShengTongGradeEngine";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in init and given to the engine in stop; it receives the final JSON.
     */
    private OnRecordListener mRecordListener;
    private Context mContext;
    /**
     * Replaced by every sentence start call; writeAudio and stop act on the latest one and throw
     * NullPointerException before any start.
     */
    private RecordSetting mRecordSetting;
    /**
     * Set through setResultListener. onRecordEnd skips delivery when it is null, but
     * onInitEngineFailed calls it unchecked, so it must be set before init.
     */
    private ResultListener mResultListener;
    private GradeConfig mGradeConfig;
    /**
     * Index of the most recent start call, used only in error reports; successful results carry
     * the index read back from the result.
     */
    private int mIndex;
    private Gson mGson;

    @Override
    public boolean init(Context context, GradeConfig gradeConfig) {
        // When PatchProxy reports the call as supported, its result replaces the body; the other
        // methods here follow the same pattern.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, gradeConfig}, this, changeQuickRedirect, false, 253,
                new Class[]{Context.class, GradeConfig.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // The fields are assigned before the engine starts so the callbacks below can use them.
        mContext = context;
        mGson = new Gson();
        mGradeConfig = gradeConfig;
        mRecordListener = new OnRecordListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecording(int i, int i1) {

            }

            @Override
            public void onRecordEnd(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 261,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // In debug mode the raw engine JSON is logged.
                if (mGradeConfig.isDebug) {
                    FZLogger.d(TAG, s);
                }
                if (mResultListener != null) {
                    try {
                        // The JSON is parsed once here for the request index and again inside
                        // parserResult for the scores.
                        ShengTongSentenceEntity sentenceEntity = mGson.fromJson(s, ShengTongSentenceEntity.class);
                        GradeResult gradeResult = parserResult(s);
                        if (gradeResult != null) {
                            // The index comes from the request parameters that setCustomParams
                            // asks to be returned, so it names the sentence this result belongs to
                            // even if mIndex has since changed.
                            mResultListener.onResult(gradeResult, sentenceEntity.params.request.index);
                        } else {
                            mResultListener.onError(101, "GradeResult is null", mIndex);
                        }
                    } catch (Exception e) {
                        // Any exception in the block is reported as error 101 with the latest
                        // index, including a missing params or request block and an exception
                        // thrown by onResult itself.
                        mResultListener.onError(101, "ShengTongSentenceEntity is null", mIndex);
                    }
                }
            }
        };
        EngineSetting engineSetting = EngineSetting.getInstance(context);
        // Selects the cloud engine type, matching the initCloudEngine call below.
        engineSetting.setEngineType("cloud");
        engineSetting.setOnInitEngineListener(new OnInitEngineListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStartInitEngine() {

            }

            @Override
            public void onInitEngineSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 262,
                        new Class[0], void.class).isSupported) {
                    return;
                }
                FZLogger.error(TAG, "创建成功");
            }

            @Override
            public void onInitEngineFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 263,
                        new Class[0], void.class).isSupported) {
                    return;
                }
                // Failure is reported with code -1 and index 0.
                mResultListener.onError(-1,"初始化失败",0);
            }
        });
        // init returns true whatever happens here; a failure surfaces only through
        // onInitEngineFailed.
        SkEgnManager.getInstance(context).initCloudEngine(gradeConfig.appKey, gradeConfig.secretKey, gradeConfig.userId, engineSetting);
        return true;
    }

    @Override
    public GradeConfig getGradeConfig() {
        return mGradeConfig;
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Override
    public GradeResult parserResult(String result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 251,
                new Class[]{String.class}, GradeResult.class);
        if (patchResult.isSupported) {
            return (GradeResult) patchResult.result;
        }
        GradeResult gradeResult;
        // Any parsing failure, such as malformed JSON or a missing result block, is logged and
        // yields null.
        try {
            ShengTongSentenceEntity sentenceEntity = mGson.fromJson(result, ShengTongSentenceEntity.class);
            gradeResult = parseGradeResult(sentenceEntity, result);
        } catch (Exception e) {
            FZLogger.error(TAG, e.getMessage());
            gradeResult = null;
        }
        return gradeResult;
    }

    @Override
    public CommonGradeResult parseCommonResult(String result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 256,
                new Class[]{String.class}, CommonGradeResult.class);
        if (patchResult.isSupported) {
            return (CommonGradeResult) patchResult.result;
        }
        GradeResult gradeResult = parserResult(result);
        // When parsing fails, null is returned and no conversion is attempted.
        if (gradeResult != null) {
            return CommonGradeResult.change(gradeResult, 4);
        }
        return null;
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 258,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Uses the setting from the latest start call, so a start method and writeAudio must run
        // first; scores come back through mRecordListener.
        SkEgnManager.getInstance(mContext).existsAudioTrans(mRecordSetting, mRecordListener);
    }

    @Override
    public int startSentence(String sentence, GradeStartConfig config) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sentence, config}, this, changeQuickRedirect, false, 254,
                new Class[]{String.class, GradeStartConfig.class}, int.class);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Only prepares the request and returns 1; the setting reaches the engine only in stop.
        mRecordSetting = new RecordSetting("sent.eval", sentence);
        setCustomParams(mRecordSetting, config);
        return 1;
    }

    @Override
    public int startParagraph(String paragraph, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startWord(String word, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startKeyMatch(List<String> wordList, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startTranslate(List<String> wordList) {
        return 0;
    }

    @Override
    public int startPhonetic(String sentence, String refText, GradeStartConfig gradeStartConfig) {
        return 0;
    }

    @Override
    public int startChineseParagraph(String paragraph, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startChineseSentence(String sentence, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startQuestion(List<String> wordList, List<String> refList) {
        return 0;
    }

    @Override
    public int startQuestion(List<String> wordList, List<String> refList, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startPhonetic(String sentence, GradeStartConfig config) {
        return 0;
    }

    @Override
    public void writeAudio(byte[] bytes, int len) {

    }

    @Override
    public void writeAudio(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 257,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Sets the audio file on the setting built by the latest start call.
        mRecordSetting.setRecordFilePath(filePath);
    }

    @Override
    public void startWithCustomAudio() {

    }

    @Override
    public void stopWithCustomAudio() {

    }

    @Override
    public void setRealTimeEvalListener(RealTimeEvalListener realTimeEvalListener) {

    }

    @Override
    public void ssoundFeedWithCustomAudio(byte[] bytes, int len) {

    }

    @Override
    public void cancelWithCustomAudio() {

    }

    @Override
    public int startJapanSentence(String sentence, GradeStartConfig config) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sentence, config}, this, changeQuickRedirect, false, 255,
                new Class[]{String.class, GradeStartConfig.class}, int.class);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Same flow as startSentence, with the Japanese core type.
        mRecordSetting = new RecordSetting("sent.eval.jp", sentence);
        setCustomParams(mRecordSetting, config);
        return 1;
    }

    @Override
    public int start(String sentence, int type, String extraJson) {
        return 0;
    }

    @Override
    public int start(int vipId, String clientKey, int retTime, String sentence) {
        return 0;
    }

    @Override
    public int start(int vipId, String clientKey, int retTime, String sentence, String exs) {
        return 0;
    }

    @Override
    public int start(List<String> wordList, List<String> refList) {
        return 0;
    }

    @Override
    public int startCustomSentence(String sentence, String refText, GradeStartConfig gradeStartConfig) {
        return 0;
    }

    private void setCustomParams(RecordSetting recordSetting, GradeStartConfig config) {
        if (PatchProxy.proxy(new Object[]{recordSetting, config}, this, changeQuickRedirect, false, 260,
                new Class[]{RecordSetting.class, GradeStartConfig.class}, void.class).isSupported) {
            return;
        }
        // mIndex is updated before any audio is sent, so error reports use the latest request's
        // index.
        mIndex = config.index;
        ArrayList<CustomParam> params = new ArrayList<>();
        params.add(new CustomParam("index", config.index));
        // extraJson is sent only when it is present.
        if (config.extraJson != null) {
            params.add(new CustomParam("extraJson", config.extraJson));
        }
        recordSetting.setNewParams(params);
        // Asks for the request parameters, including index, to be included in the result, where
        // onRecordEnd reads them.
        recordSetting.setNeedRequestParamsInResult(true);
    }

    /**
     * The second argument receives the raw JSON from parserResult and is stored as the original
     * result.
     */
    private GradeResult parseGradeResult(ShengTongSentenceEntity sentenceResult, String filePath) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{sentenceResult, filePath}, this, changeQuickRedirect, false, 252,
                new Class[]{ShengTongSentenceEntity.class, String.class}, GradeResult.class);
        if (patchResult.isSupported) {
            return (GradeResult) patchResult.result;
        }
        GradeResultImpl gradeResult = new GradeResultImpl();
        gradeResult.setAudioUrl(sentenceResult.audioUrl);
        gradeResult.setTokenId(sentenceResult.tokenId);

        // A missing result block throws NullPointerException here, which parserResult turns into
        // null.
        gradeResult.setTotalScore(sentenceResult.result.overall);
        gradeResult.setFluencyScore(sentenceResult.result.fluency);
        gradeResult.setIntegrityScore(sentenceResult.result.integrity);
        gradeResult.setAccuracyScore(sentenceResult.result.pronunciation);
        gradeResult.setRhythmScore(sentenceResult.result.rhythm);

        // The reference text comes from the entity's refText.
        gradeResult.setText(sentenceResult.refText);
        List<GradeResult.WordResult> wordResults = new ArrayList<>();
        List<ShengTongSentenceEntity.ShengTongResult.Word> result = sentenceResult.result.words;
        // Without a words list, the result gets an empty word list rather than null.
        if (result != null) {
            for (ShengTongSentenceEntity.ShengTongResult.Word wordData : result) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = wordData.scores.overall;
                word.word = wordData.word;
                // Duration is end minus start; for example, a span from 120 to 480 gives 360.
                word.dur = wordData.span.end - wordData.span.start;
                word.end = wordData.span.end;
                word.start = wordData.span.start;

                List<GradeResult.WordPhoneResult> phones = new ArrayList<>();
                // A word without phonemes gets an empty phone list.
                if (wordData.phonemes != null) {
                    for (ShengTongSentenceEntity.ShengTongResult.Phonemes phonemeResult : wordData.phonemes) {
                        GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                        wordPhone.phone = phonemeResult.phoneme;
                        // Each phoneme's score is its pronunciation value.
                        wordPhone.score = phonemeResult.pronunciation;
                        phones.add(wordPhone);
                    }
                }
                word.setPhoneResults(phones);
                wordResults.add(word);
            }
        }
        gradeResult.setWordResultList(wordResults);
        gradeResult.setOriginalResult(filePath);
        return gradeResult;
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 259,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Releases the engine instance obtained for the context stored in init.
        SkEgnManager.getInstance(mContext).recycle();
    }
}
