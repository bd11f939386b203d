/*
 * Scores spoken English through the native AIEngine library behind the GradeEngine interface. init
 * creates one native engine handle from the GradeConfig and keeps it in mEngineId. Each start
 * method builds a request JSON for one scoring mode and passes it to commonStart. commonStart
 * wraps the request with fixed app and audio settings and starts a session; that session's
 * callback parses each JSON message and reports a result or an error to the listener. Audio is
 * pushed with writeAudio and the session is ended with stop, both on the same handle. init has to
 * run first: start methods read mGradeConfig and return 888 while the handle is 0, and destroy
 * clears the listener, frees the handle and sets it back to 0.
 */
package com.fz.lib.lib_grade.chisheng;

import android.content.Context;
import android.text.TextUtils;

import com.chivox.AIEngine;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.chisheng.parser.ResultParserFactory;
import com.fz.lib.lib_grade.chisheng.response.RequestDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.fz.lib.lib_grade.format.WordFormat;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 雏声语音引擎
 */

public class ChiShengGradeEngine implements GradeEngine{

    private static final String TAG = "ChiShengGradeEngine";

    private GradeConfig mGradeConfig;
    private Context mContext;
    private ResultListener mResultListener;
    /**
     * A value of 0 means there is no engine. init stores the handle returned by aiengine_new,
     * commonStart checks it before starting, and destroy resets it to 0.
     */
    private long mEngineId; //用于记录引擎的全局句柄

    /**
     * These strings are sent as the request coreType and are echoed back in results, where
     * parseJson uses them to pick a parser. S_CORE_TYPE_ALPHA is never sent, but it is the parser
     * chosen when textMode is 1.
     */
    public static final String S_CORE_TYPE_WORD = "en.word.score";
    public static final String S_CORE_TYPE_SENT = "en.sent.score";
    public static final String S_CORE_TYPE_PRED = "en.pred.exam";
    public static final String S_CORE_TYPE_ALPHA = "en.alpha.score";
    public static final String S_CORE_TYPE_AI = "en.sent.recscore";
    public static final String S_CORE_TYPE_PGAN = "en.sent.rec";


    /**
     * Return codes are 888 when no engine handle exists, 100 when building the JSON throws, -1
     * when aiengine_start returns -1, and 1 for any other start result. The caller's request
     * object is nested unchanged under "request".
     */
    private int commonStart(JSONObject request, GradeStartConfig gradeStartConfig) {
        if (mEngineId != 0) {
            //开始录音评测
            byte[] aiengineBuffer = new byte[64];
            //用于记录启动参数的json对象
            JSONObject aiengineStartCfg = new JSONObject();
            try {
                // The engine echoes index back under params.request, and the callback reads it
                // there to pair a result with the call that started it. A null config, as passed
                // by startTranslate, leaves index unset, so its results are reported with index 0.
                if (gradeStartConfig != null) {
                    request.put("index", gradeStartConfig.index);
                }
                aiengineStartCfg.put("coreProvideType", "cloud");
                aiengineStartCfg.put("volumeEnable", 0);

                //app section
                JSONObject app = new JSONObject();
                app.put("userId", mGradeConfig.userId);
                aiengineStartCfg.put("app", app);

                //audio section
                JSONObject audio = new JSONObject();
                audio.put("audioType", "wav");
                audio.put("channel", 1);
                audio.put("sampleBytes", 2);
                audio.put("sampleRate", 16000);
                aiengineStartCfg.put("audio", audio);

                //request section
                //request section is fetch from parameter
                aiengineStartCfg.put("request", request);

                //call start interface of engine
                int ret = AIEngine.aiengine_start(mEngineId, aiengineStartCfg.toString(), aiengineBuffer, new AIEngine.aiengine_callback() {
                    @Override
                    public int run(byte[] id, int type, byte[] data, int size) {
                        // The callback runs for every engine message. Only JSON messages are
                        // handled, binary messages fall through, and 0 is returned in every case.
                        if (type == AIEngine.AIENGINE_MESSAGE_TYPE_JSON) {
                            String result = (new String(data, 0, size)).trim();
                            FZLogger.d(TAG, result);
                            if (mResultListener != null) {
                                int index = 0;
                                try {
                                    // If the echoed index is missing or the text is not valid
                                    // JSON, the exception is printed and index stays 0.
                                    index = new JSONObject(result).getJSONObject("params").getJSONObject("request").getInt("index");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // parseJson returns null when the message has no result section or
                                // does not parse, and that case is reported as an error. The
                                // engine's errId is forwarded if present; otherwise the code is
                                // 100 with the exception text.
                                GradeResult gradeResult = parseJson(result);
                                if (gradeResult != null) {
                                    mResultListener.onResult(gradeResult, index);
                                } else {
                                    try {
                                        int errId = new JSONObject(result).getInt("errId");
                                        mResultListener.onError(errId, "", index);
                                    } catch (JSONException e) {
                                        mResultListener.onError(100, e.toString(), index);
                                    }
                                }
                            }

                        } else if (type == AIEngine.AIENGINE_MESSAGE_TYPE_BIN) {
                            //maybe we need process the result to the listener
                        }
                        return 0;
                    }
                }, mContext);
                if (ret == -1) {
                    return ret;
                } else {
                    return 1;
                }

            } catch (JSONException e) {
                return 100;
            }
        }
        return 888;
    }

    /**
     * 生成引擎JSON参数
     */
    private String getEngineNewParam() {
        //创建引擎需要传递的json对象
        JSONObject aiengineJson = new JSONObject();
        // Builds the aiengine_new config from the GradeConfig's auth credentials and provision
        // path. A profiling section is added only in debug mode, and the cloud section is always
        // added. A JSONException is printed and whatever had been built so far is returned.
        try {
            //auth section
            aiengineJson.put("appKey", mGradeConfig.appKey);
            aiengineJson.put("secretKey", mGradeConfig.secretKey);
            aiengineJson.put("provision", mGradeConfig.provisionPath);


            if (mGradeConfig.isDebug) {
                //Prof section
                JSONObject prof = new JSONObject();
                prof.put("enable", 1);
                // output is set only for a non-null, non-empty logPath; otherwise profiling is
                // enabled without an output path.
                if (null != mGradeConfig.logPath) {
                    if (mGradeConfig.logPath.length() > 0) {
                        prof.put("output", mGradeConfig.logPath);
                    }
                }
                aiengineJson.put("prof", prof);
            }

            //Cloud section
            JSONObject cloud = new JSONObject();
            cloud.put("server", "ws://cloud.chivox.com:8080");
            aiengineJson.put("cloud", cloud);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return aiengineJson.toString();
    }

    /**
     * 从自定义音标文本中取出评测用的文本
     */
    private String getCustomWord(String pron){
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(pron)) {
            return pron;
        }
        //只取第一行，把 (z:...) 标注替换为 (p:1)，并去掉花括号和回车
        pron = pron.split("\n")[0];
        // The "(z:...)" or "(Z:...)" annotation is replaced with "(p:1)". For example,
        // "{apple(z:ae p l)}" becomes "{apple(p:1)}" here and then "apple(p:1)" after the braces
        // are removed on the next line.
        pron = pron.replaceAll("\\((z|Z):[^\\)]*\\)","(p:1)");
        pron = pron.replaceAll("\\{","").replaceAll("\\}","").replaceAll("\r","");
        pron = pron.trim();
        return pron;
    }

    /**
     * 提取括号中的音素块，每块生成不带和带静音音标"sil"的两组发音，拼成JSON数组字符串
     */
    private String getCustomPhonics(String pron){
        // Turning "(z:" into a bare "(" lets the lookbehind pattern below capture only the phoneme
        // text inside each pair of parentheses.
        pron = pron.replaceAll("\\{","").replaceAll("\\}","").replaceAll("\\(z:","(");
        // Matches the run of non-')' characters right after each '(', which is one parenthesised
        // chunk without its brackets.
        String regx = "(?<=\\()[^\\)]+";
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(pron);
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        while (m.find()) {
            String str = m.group();
            // A chunk is split on single spaces. For "(ae p l)" this appends [[ae, p, l],[ae, p,
            // l, sil]] followed by a comma, so each chunk offers one pronunciation without a
            // trailing silence and one with it.
            String[] chunkArrayNoSil = str.split(" ");
            String[] chunkArrayHaveSil = new String[chunkArrayNoSil.length + 1];
            System.arraycopy(chunkArrayNoSil, 0, chunkArrayHaveSil, 0, chunkArrayNoSil.length);
            chunkArrayHaveSil[chunkArrayHaveSil.length - 1] = "sil";
            sb.append("[");
            // Arrays.toString separates elements with ", " and adds no quotes. startSentence
            // parses the whole string with JSONArray.
            sb.append(Arrays.toString(chunkArrayNoSil));
            sb.append(",");
            sb.append(Arrays.toString(chunkArrayHaveSil));
            sb.append("]");
            sb.append(",");

        }
        // Drops the comma that follows the last chunk before the outer array is closed.
        sb.delete(sb.length()-1, sb.length());
        sb.append("]");
        return sb.toString();
    }

    /**
     * 解析json数据
     *
     * @param text 待解析的json数据
     * @return 解析后的评测结果对象
     */
    private GradeResult parseJson(String text) {
        // A Gson instance with RequestDeserializer registered is built on every call, so
        // Response.Params.Request is always read through that adapter.
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).create();
        try {
            Response response = gson.fromJson(text, Response.class);


            // textMode 1 is set only by startPhonetic, and it selects the alpha parser whatever
            // the coreType is; otherwise the parser comes from the echoed coreType. The parser
            // gets the raw text rather than the Response object. A JsonSyntaxException is
            // swallowed and null is returned.
            if (response.result != null) {
                return (response.params.request.textMode == 1
                        ? ResultParserFactory.createParser(ChiShengGradeEngine.S_CORE_TYPE_ALPHA)
                        : ResultParserFactory.createParser(response.params.request.coreType)).parseResult(text);
            }
        } catch (JsonSyntaxException e) {
        }
        return null;
    }

    @Override
    public boolean init(Context context, GradeConfig gradeConfig) {
        // The application context is stored and passed to the engine both at creation and at every
        // start. The method returns false when aiengine_new gives a 0 handle.
        mContext = context.getApplicationContext();
        mGradeConfig = gradeConfig;
        mEngineId = AIEngine.aiengine_new(getEngineNewParam(), mContext);
        return mEngineId != 0;
    }

    @Override
    public GradeConfig getGradeConfig() {
        return mGradeConfig;
    }

    @Override
    public int startWord(String refText, GradeStartConfig configuration) {
        // Each configured WordFormat is applied in list order, and each one receives the previous
        // one's output.
        if (mGradeConfig.wordFormat != null) {
            for (WordFormat wordFormat : mGradeConfig.wordFormat) {
                refText = wordFormat.format(refText);
            }
        }
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            // Word requests carry no result details section, unlike the sentence requests.
            request.put("coreType", "en.word.score");
            request.put("rank", configuration.rank);
            request.put("attachAudioUrl", 1);
            request.put("refText", refText);

            return commonStart(request, configuration);

        } catch (JSONException e) {
            return 100;
        }
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Override
    @Deprecated
    public int start(String refText, int index, String tag) {
        return start(mGradeConfig.coreType, refText, index, tag);
    }

    @Override
    @Deprecated
    public int start(int coreType, String refText, int index, String tag) {
        // Maps the legacy numeric coreType: 0 is word, 1 is sentence and 2 is paragraph. Any other
        // value returns 888 without starting, and only index is carried into the new start config.
        GradeStartConfig gradeStartConfig = new GradeStartConfig.Builder().setIndex(index).create();
        switch (coreType) {
            case 0:
                return startWord(refText, gradeStartConfig);
            case 1:
                return startSentence(refText, gradeStartConfig);
            case 2:
                return startParagraph(refText, gradeStartConfig);
        }
        return 888;
    }

    @Override
    public int startSentence(String refText, GradeStartConfig configuration) {
        if (mGradeConfig.wordFormat != null) {
            for (WordFormat wordFormat : mGradeConfig.wordFormat) {
                refText = wordFormat.format(refText);
            }
        }
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            request.put("coreType", S_CORE_TYPE_SENT);
            request.put("rank", configuration.rank);
            request.put("attachAudioUrl", 1);

            // When the config's phoneme parser finds custom phoneme markup, textMode 3 sends an
            // object. That object holds the cleaned first-line text from getCustomWord and the
            // per-chunk pronunciation alternatives from getCustomPhonics. Otherwise refText is
            // sent as plain text.
            if (configuration.phonemeParser.isHaveCustomPhoneme(refText)) {
                request.put("textMode", 3);
                JSONObject refTextObject = new JSONObject();
                String customPhoneme = getCustomPhonics(refText);
                JSONArray prons = new JSONArray(customPhoneme);
                String customWord = getCustomWord(refText);
                refTextObject.put("text", customWord);
                refTextObject.put("prons", prons);
                request.put("refText", refTextObject);
            } else {
                request.put("refText", refText);
            }
            //result section
            JSONObject result = new JSONObject();
            // Asks the engine to include raw, sym and phone details in its results.
            JSONObject details = new JSONObject();
            details.put("raw", 1);
            details.put("sym", 1);
            details.put("phone", 1);
            result.put("details", details);
            request.put("result", result);

            return commonStart(request, configuration);

        } catch (JSONException e) {
            return 100;
        }
    }

    @Override
    public int startCustomSentence(String refText, String prons, GradeStartConfig configuration) {
        if (mGradeConfig.wordFormat != null) {
            for (WordFormat wordFormat : mGradeConfig.wordFormat) {
                refText = wordFormat.format(refText);
            }
        }
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            request.put("coreType", S_CORE_TYPE_SENT);
            // Here prons comes from the caller and is parsed as a JSON array string. A string that
            // fails to parse returns 100, the same as any other JSONException.
            request.put("textMode", 3);
            JSONObject refTextObject = new JSONObject();
            JSONArray pronArray = new JSONArray(prons);
            refTextObject.put("text", refText);
            refTextObject.put("prons", pronArray);
            request.put("refText", refTextObject);
            request.put("rank", configuration.rank);
            request.put("attachAudioUrl", 1);

            //result section
            JSONObject result = new JSONObject();
            JSONObject details = new JSONObject();
            details.put("phone", 1);
            result.put("details", details);
            request.put("result", result);

            return commonStart(request, configuration);

        } catch (JSONException e) {
            return 100;
        }
    }

    @Override
    public int startParagraph(String refText, GradeStartConfig configuration) {
        if (mGradeConfig.wordFormat != null) {
            for (WordFormat wordFormat : mGradeConfig.wordFormat) {
                refText = wordFormat.format(refText);
            }
        }
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            // Paragraph scoring sends refText under "lm" inside an object and adds precision from
            // the start config.
            request.put("coreType", S_CORE_TYPE_PRED);
            JSONObject refTextObject = new JSONObject();
            refTextObject.put("lm", refText);
            request.put("refText", refTextObject);
            request.put("rank", configuration.rank);
            request.put("attachAudioUrl", 1);
            request.put("precision", configuration.precision);
            return commonStart(request, configuration);
        } catch (JSONException e) {
            return 100;
        }

    }

    @Override
    public int startPhonetic(String client, String phonetic, GradeStartConfig configuration) {
        return startPhonetic(phonetic, configuration);
    }

    @Override
    public int startPhonetic(String phonetic, GradeStartConfig configuration) {
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            request.put("coreType", S_CORE_TYPE_WORD);
            // textMode 1 makes parseJson use the alpha parser for this request's results.
            request.put("textMode", 1);
            JSONObject refTextObject = new JSONObject();
            JSONArray prons = new JSONArray();
            // With isChiYinPhonics set, phonetic is parsed as a JSON array and attached to the
            // fixed word "demo". Otherwise phonetic serves as both the word and, wrapped in double
            // brackets, its pronunciation: "ae" gives word "ae" and pron "[[ae]]".
            if (configuration.isChiYinPhonics) {
                JSONObject pron = new JSONObject();
                JSONArray array = new JSONArray(phonetic);
                pron.put("word", "demo");
                pron.put("pron", array);
                prons.put(pron);
            } else {
                //音标处理
                JSONObject pron = new JSONObject();
                pron.put("word", phonetic);
                pron.put("pron", "[[" + phonetic + "]]");
                prons.put(pron);
            }
            refTextObject.put("wordlist", prons);
            request.put("refText", refTextObject);
            request.put("rank", configuration.rank);
            return commonStart(request, configuration);

        } catch (JSONException e) {
            return 100;
        }
    }

    @Override
    @Deprecated
    public int start(int coreType, String ref, int index, String tag, String client) {
        return start(coreType, ref, index, tag);
    }

    @Override
    @Deprecated
    public int start(List<String> questions, List<String> answers) {
        return startQuestion(questions, answers);
    }

    @Override
    public int startQuestion(List<String> questions, List<String> answers) {
        // Uses a new GradeStartConfig, so index and rank take that class's defaults.
        return startQuestion(questions, answers, new GradeStartConfig());
    }

    @Override
    public int startTranslate(List<String> answers) {
        try {
            final JSONObject request = new JSONObject();
            request.put("coreType", S_CORE_TYPE_AI);
            StringBuilder stringBuilder = new StringBuilder();
            // Answers are joined with '#' and the final '#' is cut off, so [a, b] gives "a#b". The
            // null start config passed below means no index is set.
            for (String answer : answers) {
                stringBuilder.append(answer).append("#");
            }
            String answerString = stringBuilder.toString();
            answerString = answerString.substring(0, answerString.length() - 1);
            request.put("refText", answerString);
            request.put("attachAudioUrl", 1);

            //result section
            JSONObject result = new JSONObject();
            result.put("use_details", 1);
            request.put("result", result);

            return commonStart(request, null);

        } catch (JSONException e) {
            return 100;
        }
    }

    @Override
    public int startKeyMatch(List<String> keys, GradeStartConfig configuration) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Keys are joined by position with single spaces, so only the key in the last position
            // gets no trailing space. For example, [a, b, a] gives "a b a".
            if (i != keys.size() - 1) {
                stringBuilder.append(key).append(" ");
            } else {
                stringBuilder.append(key);
            }
        }
        // The joined keys are scored as an ordinary sentence, so startSentence's word formats and
        // custom-phoneme check apply to them too.
        return startSentence(stringBuilder.toString(), configuration);
    }

    @Override
    public int startQuestion(List<String> questions, List<String> answers, GradeStartConfig configuration) {
        try {
            //request section is fetch from parameter
            final JSONObject request = new JSONObject();
            request.put("coreType", S_CORE_TYPE_PGAN);
            StringBuilder stringBuilder = new StringBuilder();
            // Answers are joined with '|' and the last separator is removed, so [yes, no] gives
            // "yes|no".
            for (String answer : answers) {
                stringBuilder.append(answer).append("|");
            }
            final String answerString = stringBuilder.toString();
            request.put("refText", answerString.substring(0, answerString.length() - 1));
            request.put("attachAudioUrl", 1);

            //result section
            JSONObject result = new JSONObject();
            result.put("use_details", 1);
            request.put("result", result);

            return commonStart(request, configuration);

        } catch (JSONException e) {
            return 100;
        }
    }


    @Override
    public void writeAudio(byte[] data, int length) {
        // Each chunk goes to the session most recently started on this handle and is read in the
        // audio format declared in commonStart.
        AIEngine.aiengine_feed(mEngineId, data, length);
    }

    @Override
    public void stop() {

        AIEngine.aiengine_stop(mEngineId);

    }

    @Override
    public void destroy() {
        // The listener is cleared first, so callbacks arriving during stop reach no one.
        // Afterwards the handle is 0 and start methods return 888 until init runs again.
        setResultListener(null);
        stop();
        AIEngine.aiengine_delete(mEngineId);
        mEngineId = 0;
    }

    @Override
    public GradeResult parserResult(String data) {
        return parseJson(data);
    }

    @Override
    public CommonGradeResult parseCommonResult(String data) {
        // parserResult returns null when the data is unparseable or has no result section, and
        // that null is returned unchanged. Otherwise the result is converted by
        // CommonGradeResult.change with 1 as its second argument.
        GradeResult gradeResult = parserResult(data);
        if (gradeResult != null) {
            return CommonGradeResult.change(gradeResult, 1);
        }
        return null;
    }

    /**
     * The custom-audio and real-time listener hooks do nothing in this engine.
     */
    @Override
    public void cancelWithCustomAudio() {
    }

    @Override
    public void setRealTimeEvalListener(GradeEngine.RealTimeEvalListener listener) {
    }

    @Override
    public void ssoundFeedWithCustomAudio(byte[] data, int length) {
    }

    /**
     * Chinese and Japanese scoring return 0 without building a request or starting a session.
     */
    @Override
    public int startChineseParagraph(String refText, GradeStartConfig configuration) {
        return 0;
    }

    @Override
    public int startChineseSentence(String refText, GradeStartConfig configuration) {
        return 0;
    }

    @Override
    public int startJapanSentence(String refText, GradeStartConfig configuration) {
        return 0;
    }

    @Override
    public void startWithCustomAudio() {
    }

    @Override
    public void stopWithCustomAudio() {
    }

    /**
     * Path-based audio input is ignored; audio reaches the engine only through writeAudio(byte[],
     * int).
     */
    @Override
    public void writeAudio(String path) {
    }
}
