/*
 * Scores spoken English against reference text by wrapping an oral-evaluation SDK behind the
 * GradeEngine interface. init creates the SDK client and a listener; each supported start method
 * builds a TencentStartParam with a fresh random session id, sets a mode and reference text, and
 * registers it as the current session. Audio pushed through writeAudio is gathered in a fixed
 * buffer and sent to the SDK in numbered chunks, and stop sends the rest as the final chunk. When
 * the final chunk's result arrives, the listener finds that session's param by id to get its index
 * and passes a converted GradeResult or an error to the ResultListener. Many methods first check
 * for an installed runtime patch and, if one exists, hand the whole call to it.
 */
package com.fz.lib.lib_grade.tencent;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.parser.IPhonemeParser;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements TAIOralEvaluationCallback so the engine can pass itself as the per-chunk callback to
 * oralEvaluation; onResult below receives those calls.
 */
public class TencentGradeEngine implements GradeEngine, TAIOralEvaluationCallback {

    /**
     * Capacity of the audio staging buffer in bytes; writeAudio flushes the buffer before a write
     * would bring it to this size.
     */
    private static final int BUFFER_SIZE = 10240;
    private static final String TAG = TencentGradeEngine.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    private TAIOralEvaluation mTAIOralEvaluation;
    /**
     * Param of the most recently started session; writeAudio and stop send chunks under it, and
     * onResult reads its index.
     */
    private TencentStartParam mStartParam;
    private Gson mGson;
    private ResultListener mResultListener;
    private Context mContext;
    /**
     * Started sessions keyed by their UUID session id, so the final listener callback can recover
     * the param, and so the index, of the session a result belongs to even after a newer session
     * has replaced mStartParam. Entries are removed when their final result arrives.
     */
    private Map<String, TencentStartParam> mStartParamMap;
    /**
     * Sequence number for the next chunk sent; set to 1 when a session starts and raised after
     * each intermediate flush.
     */
    private int mSeqId;
    /**
     * Allocated once and reused across sessions; each flush calls clear(), which sets the position
     * back to 0.
     */
    private ByteBuffer mByteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    /**
     * Set by stop so a repeated stop for the same session sends no second end chunk; reset to
     * false when a session starts.
     */
    private boolean mIsStop;
    private GradeConfig mGradeConfig;

    /**
     * When the parser finds custom phonemes in the text, switches the param to textMode 1 and
     * returns the words with their phonemes serialised as PhoneticText JSON; otherwise returns the
     * text unchanged and leaves textMode as it was. parser must not be null, since it is called
     * before any check.
     */
    private String changeRefText(String refTxt, TencentStartParam part, IPhonemeParser parser) {
        if (PatchProxy.isSupport(new Object[]{refTxt, part, parser}, this, changeQuickRedirect, false, 280, new Class[]{String.class, TencentStartParam.class, IPhonemeParser.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{refTxt, part, parser}, this, changeQuickRedirect, false, 280, new Class[]{String.class, TencentStartParam.class, IPhonemeParser.class}, String.class);
        }
        if (parser.isHaveCustomPhoneme(refTxt)) {
            part.textMode = 1;
            List<PhoneticText.Word> words = new ArrayList<>();
            List<IPhonemeParser.Word> works = parser.parserWordList(refTxt);
            for (IPhonemeParser.Word tmp : works) {
                words.add(new PhoneticText.Word(tmp.word, tmp.phoneme));
            }
            PhoneticText text = new PhoneticText(words);
            refTxt = mGson.toJson(text);
        }
        return refTxt;
    }

    /**
     * Builds the settings every session shares: the application context, ids and credentials
     * copied from the GradeConfig given to init, and fixed mode values. Callers then set evalMode
     * and refText, so init must have run first.
     */
    private TencentStartParam createCommonParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], TencentStartParam.class)) {
            return (TencentStartParam) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], TencentStartParam.class);
        }
        TencentStartParam param = new TencentStartParam();
        param.context = mContext;
        param.appId = mGradeConfig.appId;
        // A new random id per start keeps each session's entry in mStartParamMap distinct.
        String uuid = UUID.randomUUID().toString();
        param.sessionId = uuid;
        param.workMode = 0;
        param.secretId = mGradeConfig.secretId;
        param.secretKey = mGradeConfig.secretKey;
        param.storageMode = 1;
        param.serverType = 0;
        param.fileType = 1;
        param.soeAppId = mGradeConfig.soeAppId;
        return param;
    }

    /**
     * Converts an SDK result into a GradeResultImpl, keeping the full result as JSON in
     * originalResult and copying per-word and per-phone accuracy.
     */
    private GradeResult parseGradeResult(TAIOralEvaluationRet taiOralEvaluationRet, TencentStartParam request) {
        if (PatchProxy.isSupport(new Object[]{taiOralEvaluationRet, request}, this, changeQuickRedirect, false, 281, new Class[]{TAIOralEvaluationRet.class, TencentStartParam.class}, GradeResult.class)) {
            return (GradeResult) PatchProxy.accessDispatch(new Object[]{taiOralEvaluationRet, request}, this, changeQuickRedirect, false, 281, new Class[]{TAIOralEvaluationRet.class, TencentStartParam.class}, GradeResult.class);
        }
        GradeResultImpl result = new GradeResultImpl();
        // Completion and fluency are scaled by 100 and truncated, e.g. 0.856 becomes 85; accuracy
        // and the suggested score are only truncated, e.g. 87.9 becomes 87.
        result.setIntegrityScore((int) (taiOralEvaluationRet.pronCompletion * 100.0));
        result.setAccuracyScore((int)taiOralEvaluationRet.pronAccuracy);
        result.setFluencyScore((int) (taiOralEvaluationRet.pronFluency * 100.0));
        result.setOriginalResult(mGson.toJson(taiOralEvaluationRet));
        result.setTotalScore((int)taiOralEvaluationRet.suggestedScore);
        result.setAudioUrl(taiOralEvaluationRet.audioUrl);
        result.setTokenId(taiOralEvaluationRet.sessionId);
        // request is null when parserResult rebuilds a result from saved JSON, so the text stays
        // unset in that case.
        if (request != null) {
            result.setText(request.refText);
        }
        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<TAIOralEvaluationWord> words = taiOralEvaluationRet.words;
        // A missing word list, or a word with no phone list, yields an empty list rather than
        // null.
        if (words != null) {
            for (TAIOralEvaluationWord word : words) {
                List<GradeResult.WordPhoneResult> phoneResultList = new ArrayList<>();
                List<TAIOralEvaluationPhoneInfo> phoneInfos = word.phoneInfos;
                if (phoneInfos != null) {
                    for (TAIOralEvaluationPhoneInfo phoneInfo : phoneInfos) {
                        phoneResultList.add(new GradeResultImpl.WordPhone(phoneInfo.phone, (int)phoneInfo.pronAccuracy, null));
                    }
                }
                // Duration is end minus begin in the SDK's time units, e.g. begin 800 and end 1200
                // give 400; phone results get null for their third value and words get null for
                // their second.
                wordResultList.add(new GradeResultImpl.Word(word.word, null, (int) word.pronAccuracy, word.beginTime, word.endTime, word.endTime - word.beginTime,(int) (word.pronFluency * 100.0), phoneResultList));
            }
        }
        result.setWordResultList(wordResultList);
        return result;
    }

    /**
     * Registers the param as the current session and resets the chunk state; no audio is sent
     * here, it arrives later through writeAudio and stop. Copies scoreCoeff and index from the
     * caller's config onto the param.
     */
    private void startRecordAndEvaluation(TencentStartParam part, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{part, config}, this, changeQuickRedirect, false, 282, new Class[]{TencentStartParam.class, GradeStartConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{part, config}, this, changeQuickRedirect, false, 282, new Class[]{TencentStartParam.class, GradeStartConfig.class}, Void.TYPE);
            return;
        }
        FZLogger.info(TAG, part.refText);
        part.scoreCoeff = config.scoreCoeff;
        part.index = config.index;
        // Stored under its session id so the listener can match the final result back to this
        // param.
        mStartParamMap.put(part.sessionId, part);
        mStartParam = part;
        mSeqId = 1;
        mIsStop = false;
    }

    @Override
    public void cancelWithCustomAudio() {

    }

    /**
     * Detaches the listener, then sends any buffered audio as the final chunk.
     */
    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 278, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 278, new Class[0], Void.TYPE);
            return;
        }
        // Clearing the listener first means the final result of the stopped session is not
        // delivered, because the SDK listener skips reporting when mResultListener is null.
        setResultListener(null);
        stop();
    }

    @Override
    @Deprecated
    public GradeConfig getGradeConfig() {
        return mGradeConfig;
    }

    /**
     * Must be called before any start method, since it creates the Gson, the session map, the
     * config and the SDK client they use. Always returns true.
     */
    @Override
    public boolean init(Context context, GradeConfig config) {
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, 264, new Class[]{Context.class, GradeConfig.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, 264, new Class[]{Context.class, GradeConfig.class}, Boolean.TYPE)).booleanValue();
        }
        mGson = new Gson();
        mStartParamMap = new ArrayMap<>();
        // Keeps the application context rather than the caller's, so the engine does not hold onto
        // a shorter-lived context.
        mContext = context.getApplicationContext();
        mGradeConfig = config;
        mTAIOralEvaluation = new TAIOralEvaluation();
        // Reports only the final chunk of a session; results for intermediate chunks are ignored
        // apart from error logging.
        mTAIOralEvaluation.setListener(new TAIOralEvaluationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onEvaluationData(final TAIOralEvaluationData taiOralEvaluationData, final TAIOralEvaluationRet taiOralEvaluationRet, TAIError error) {
                if (PatchProxy.isSupport(new Object[]{taiOralEvaluationData, taiOralEvaluationRet, error}, this, changeQuickRedirect, false, 285, new Class[]{TAIOralEvaluationData.class, TAIOralEvaluationRet.class, TAIError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{taiOralEvaluationData, taiOralEvaluationRet, error}, this, changeQuickRedirect, false, 285, new Class[]{TAIOralEvaluationData.class, TAIOralEvaluationRet.class, TAIError.class}, Void.TYPE);
                    return;
                }
                // Index reported when the session's param cannot be found.
                int index = 0;
                if (error.code != 0) {
                    FZLogger.error(TAG, "error " + error.code + error.desc);
                }
                // bEnd marks the callback for the chunk sent by stop; with no listener set, the
                // result is dropped.
                if (taiOralEvaluationData.bEnd && mResultListener != null) {
                    if (taiOralEvaluationRet != null) {
                        // Removing the entry both reads the index and releases the finished
                        // session's param.
                        TencentStartParam startParam = mStartParamMap.remove(taiOralEvaluationRet.sessionId);
                        if (startParam != null) {
                            index = startParam.index;
                        }
                        if (error.code == 0) {
                            FZLogger.e(mGson.toJson(taiOralEvaluationRet));
                            mResultListener.onResult(parseGradeResult(taiOralEvaluationRet, startParam), index);
                        } else {
                            mResultListener.onError(error.code, error.desc, index);
                            FZLogger.error(TAG, "result error " + error.code + error.desc);
                        }
                    } else {
                        // With no result object there is no session id to look up, so the error is
                        // reported with index 0.
                        mResultListener.onError(error.code, error.desc, 0);
                        FZLogger.error(TAG, "result error null" + error.code + error.desc);
                    }
                }
            }

            public void onVolumeChanged(int volume) {
            }

            public void onEndOfSpeech() {
            }
        });
        return true;
    }

    /**
     * Per-chunk acknowledgement from oralEvaluation; a nonzero code is forwarded to the listener
     * with the index of the current session, while success is only logged.
     */
    @Override
    public void onResult(TAIError taiError) {
        if (PatchProxy.isSupport(new Object[]{taiError}, this, changeQuickRedirect, false, 279, new Class[]{TAIError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taiError}, this, changeQuickRedirect, false, 279, new Class[]{TAIError.class}, Void.TYPE);
        } else if (taiError.code != 0) {
            if (mResultListener != null) {
                mResultListener.onError(taiError.code, taiError.desc, mStartParam.index);
            }
            FZLogger.error(TAG, "onResult fail " + taiError.code + taiError.desc);
        } else {
            FZLogger.debug(TAG, "onResult success");
        }
    }

    /**
     * Parses saved result JSON and converts it with CommonGradeResult.change; returns null
     * whenever parserResult does.
     */
    @Override
    public CommonGradeResult parseCommonResult(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 275, new Class[]{String.class}, CommonGradeResult.class)) {
            return (CommonGradeResult) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 275, new Class[]{String.class}, CommonGradeResult.class);
        }
        GradeResult gradeResult = parserResult(result);
        if (gradeResult != null) {
            return CommonGradeResult.change(gradeResult, 3);
        }
        return null;
    }

    /**
     * Rebuilds a GradeResult from JSON of an SDK result. Malformed input, or null input (Gson
     * returns null, and the conversion then throws), is logged and yields null.
     */
    @Override
    public GradeResult parserResult(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 274, new Class[]{String.class}, GradeResult.class)) {
            return (GradeResult) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 274, new Class[]{String.class}, GradeResult.class);
        }
        GradeResult gradeResult = null;
        try {
            gradeResult = parseGradeResult(mGson.fromJson(result, TAIOralEvaluationRet.class), null);
        } catch (Exception e) {
            FZLogger.error(TAG, e.getMessage());
        }
        return gradeResult;
    }

    @Override
    public void setRealTimeEvalListener(RealTimeEvalListener listener) {
    }

    /**
     * Passing null stops both result and error delivery.
     */
    @Override
    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Override
    public void ssoundFeedWithCustomAudio(byte[] data, int size) {

    }

    /**
     * Uses the core type from the GradeConfig given to init as the mode for the five-argument
     * start.
     */
    @Override
    @Deprecated
    public int start(String refTxt, int coreId, String tag) {
        return start(mGradeConfig.coreType, refTxt, coreId, tag);
    }

    /**
     * Scores audio against a list of accepted answers joined into one reference text. A null list
     * gives an empty reference text. Always returns 1.
     */
    @Override
    public int startKeyMatch(List<String> wordList, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{wordList, config}, this, changeQuickRedirect, false, 273, new Class[]{List.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{wordList, config}, this, changeQuickRedirect, false, 273, new Class[]{List.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        StringBuilder refTxt = new StringBuilder();
        if (wordList != null) {
            int i = 0;
            for (String str : wordList) {
                // Items are joined with " | ". For example, ["a","b","c"] becomes "a | b | c". The
                // last-item test uses the position in the loop, so only the final item has no
                // separator after it.
                if (i++ != wordList.size() - 1) {
                    refTxt.append(str).append(" | ");
                } else {
                    refTxt.append(str);
                }
            }
        }
        TencentStartParam part = createCommonParam();
        part.evalMode = 5;
        part.refText = refTxt.toString();
        // The caller's config supplies the index reported with the result.
        startRecordAndEvaluation(part, config);
        FZLogger.debug(TAG, part.refText);
        return 1;
    }

    /**
     * Same flow as startWord with a different evalMode; config and its phonemeParser must be
     * non-null.
     */
    @Override
    public int startParagraph(String refTxt, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 267, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 267, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        TencentStartParam part = createCommonParam();
        part.evalMode = 2;
        String refTxtTmp = changeRefText(refTxt, part, config.phonemeParser);
        part.refText = refTxtTmp;
        startRecordAndEvaluation(part, config);
        return 1;
    }

    @Override
    public void startWithCustomAudio() {

    }

    /**
     * Starts no session and returns 0, unlike the supported start methods, which return 1.
     */
    @Override
    public int startChineseParagraph(String refTxt, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startChineseSentence(String refTxt, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startCustomSentence(String paragraph, String withdrawStr, GradeStartConfig config) {
        return 0;
    }

    @Override
    public int startJapanSentence(String refTxt, GradeStartConfig config) {
        return 0;
    }

    /**
     * Uses the same string both as the text and as its single phoneme entry.
     */
    @Override
    public int startPhonetic(String refTxt, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 268, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 268, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        return startPhonetic(refTxt, refTxt, config);
    }

    /**
     * Wraps one word with one phoneme list as PhoneticText JSON and sets textMode 1, so the SDK
     * receives the phonemes explicitly.
     */
    @Override
    public int startPhonetic(String text, String word, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{text, word, config}, this, changeQuickRedirect, false, 269, new Class[]{String.class, String.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text, word, config}, this, changeQuickRedirect, false, 269, new Class[]{String.class, String.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        // For text "cat" and word "k æ t", the structure is one Word("cat", [["k æ t"]]).
        List<PhoneticText.Word> words = new ArrayList<>();
        List<List<String>> psList = new ArrayList<>();
        List<String> pList = new ArrayList<>();
        pList.add(word);
        psList.add(pList);
        words.add(new PhoneticText.Word(text, psList));
        PhoneticText phoneticText = new PhoneticText(words);
        TencentStartParam part = createCommonParam();
        part.evalMode = 0;
        part.refText = mGson.toJson(phoneticText);
        part.textMode = 1;
        startRecordAndEvaluation(part, config);
        return 1;
    }

    /**
     * Delegates with a default GradeStartConfig, so the reported index is whatever that config
     * holds by default.
     */
    @Override
    public int startQuestion(List<String> questionList, List<String> rightList) {
        if (PatchProxy.isSupport(new Object[]{questionList, rightList}, this, changeQuickRedirect, false, 270, new Class[]{List.class, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{questionList, rightList}, this, changeQuickRedirect, false, 270, new Class[]{List.class, List.class}, Integer.TYPE)).intValue();
        }
        return startQuestion(questionList, rightList, new GradeStartConfig());
    }

    /**
     * Joins rightList the same way as startKeyMatch, e.g. ["yes","yeah"] becomes "yes | yeah", and
     * starts a session with its own evalMode.
     */
    @Override
    public int startQuestion(List<String> questionList, List<String> rightList, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{questionList, rightList, config}, this, changeQuickRedirect, false, 271, new Class[]{List.class, List.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{questionList, rightList, config}, this, changeQuickRedirect, false, 271, new Class[]{List.class, List.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        StringBuilder refTxt = new StringBuilder();
        if (rightList != null) {
            int i = 0;
            for (String str : rightList) {
                if (i++ != rightList.size() - 1) {
                    refTxt.append(str).append(" | ");
                } else {
                    refTxt.append(str);
                }
            }
        }
        TencentStartParam part = createCommonParam();
        part.evalMode = 6;
        part.refText = refTxt.toString();
        startRecordAndEvaluation(part, config);
        FZLogger.debug(TAG, part.refText);
        return 1;
    }

    /**
     * Texts with more than 30 space-separated tokens are scored as a paragraph instead. refTxt and
     * config must be non-null.
     */
    @Override
    public int startSentence(String refTxt, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 266, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 266, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        } else if (refTxt.split(" ").length > 30) {
            return startParagraph(refTxt, config);
        } else {
            TencentStartParam part = createCommonParam();
            part.evalMode = 1;
            part.refText = changeRefText(refTxt, part, config.phonemeParser);
            startRecordAndEvaluation(part, config);
            return 1;
        }
    }

    /**
     * Treated as a key match over the translations with a default GradeStartConfig.
     */
    @Override
    public int startTranslate(List<String> translations) {
        if (PatchProxy.isSupport(new Object[]{translations}, this, changeQuickRedirect, false, 272, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{translations}, this, changeQuickRedirect, false, 272, new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        return startKeyMatch(translations, new GradeStartConfig());
    }

    /**
     * Scores a single word; custom phonemes in refTxt switch it to the PhoneticText form through
     * changeRefText.
     */
    @Override
    public int startWord(String refTxt, GradeStartConfig config) {
        if (PatchProxy.isSupport(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 265, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refTxt, config}, this, changeQuickRedirect, false, 265, new Class[]{String.class, GradeStartConfig.class}, Integer.TYPE)).intValue();
        }
        TencentStartParam part = createCommonParam();
        part.evalMode = 0;
        String refTxtTmp = changeRefText(refTxt, part, config.phonemeParser);
        part.refText = refTxtTmp;
        startRecordAndEvaluation(part, config);
        return 1;
    }

    /**
     * Sends whatever audio is buffered as the final chunk of the current session, with bEnd set so
     * the listener reports the result. Does nothing before any session has started or once already
     * stopped.
     */
    @Override
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE);
            return;
        }
        FZLogger.info(TAG, "stop");
        if (!mIsStop && mStartParam != null) {
            mIsStop = true;
            // position() is the number of buffered bytes; it may be 0, in which case an empty
            // final chunk is sent.
            int size = mByteBuffer.position();
            byte[] buffer = new byte[size];
            mByteBuffer.flip();
            // flip makes the written bytes readable, get copies them out, and clear readies the
            // buffer for the next session.
            mByteBuffer.get(buffer).clear();
            TAIOralEvaluationData data = new TAIOralEvaluationData();
            data.seqId = mSeqId;
            data.audio = buffer;
            data.length = size;
            data.bEnd = true;
            // The final chunk reuses the current mSeqId, which is not raised afterwards.
            mTAIOralEvaluation.oralEvaluation(mStartParam, data, this);
        }
    }

    @Override
    public void stopWithCustomAudio() {

    }

    @Override
    public void writeAudio(String file) {

    }

    /**
     * Appends audio to the staging buffer, first sending the buffered bytes as an intermediate
     * chunk when this write would fill it.
     */
    @Override
    public void writeAudio(byte[] data, int size) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(size)}, this, changeQuickRedirect, false, 276, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(size)}, this, changeQuickRedirect, false, 276, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: with 10000 bytes buffered and size 240, 10240 reaches BUFFER_SIZE, so the 10000
        // bytes go out as chunk mSeqId and the 240 new bytes start the emptied buffer.
        if (mByteBuffer.position() + size >= BUFFER_SIZE) {
            byte[] buffer = new byte[mByteBuffer.position()];
            mByteBuffer.flip();
            mByteBuffer.get(buffer).clear();
            TAIOralEvaluationData data1 = new TAIOralEvaluationData();
            data1.seqId = mSeqId;
            data1.audio = buffer;
            data1.length = buffer.length;
            data1.bEnd = false;
            mTAIOralEvaluation.oralEvaluation(mStartParam, data1, this);
            // Each intermediate chunk gets the next number, so chunks of one session are sent as
            // 1, 2, 3 and so on.
            mSeqId++;
        }
        // Copies the first size bytes of data after any flush, so the new audio always lands in
        // the buffer rather than in the chunk just sent.
        mByteBuffer.put(data, 0, size);
    }

    @Override
    @Deprecated
    public int start(int mode, String refTxt, int coreId, String tag) {
        return start(mode, refTxt, coreId, tag, null);
    }

    /**
     * Maps mode 0 to startWord, 3 to startPhonetic, 2 to startParagraph and any other value to
     * startSentence, with coreId as the index reported with the result; userVoice is not passed
     * on, and 1 is returned whatever the chosen method returns.
     */
    @Override
    @Deprecated
    public int start(int mode, String refTxt, int coreId, String tag, String userVoice) {
        switch (mode) {
            case 0: {
                startWord(refTxt, new GradeStartConfig.Builder().setIndex(coreId).create());
                break;
            }
            case 3: {
                startPhonetic(refTxt, new GradeStartConfig.Builder().setIndex(coreId).create());
                break;
            }
            case 2: {
                startParagraph(refTxt, new GradeStartConfig.Builder().setIndex(coreId).create());
                break;
            }
            default: {
                startSentence(refTxt, new GradeStartConfig.Builder().setIndex(coreId).create());
                break;
            }
        }
        return 1;
    }

    /**
     * Forwards to the two-list startQuestion, which uses a default GradeStartConfig.
     */
    @Override
    @Deprecated
    public int start(List<String> questionList, List<String> rightList) {
        return startQuestion(questionList,rightList);
    }
}
