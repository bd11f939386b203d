package com.fz.lib.lib_grade;

import android.content.Context;

import java.util.List;

/**
 * Speech grading engine: set listeners, call init, start one kind of evaluation, feed audio, then
 * stop or destroy. Start methods return error codes.
 */
public interface GradeEngine {


    /**
     * Value returned by a start method when the engine starts.
     */
    int START_SUCCESS = 1;


    int CORE_TYPE_WORD = 0;

    int CORE_TYPE_SENT = 1;	//(接近句型内容验证）

    int CORE_TYPE_PRED = 2;	//(匹配文稿预测）

    int CORE_TYPE_PHONETIC = 3;

    int CORE_TYPE_QA = 4;	//(答案问答验证）

    int CORE_TYPE_KID_WORD = 5;

    int CORE_TYPE_KID_SENT = 6;

    int CORE_TYPE_CHINESE_SENTENCE = 7;	//(中文句子）

    int CORE_TYPE_CHINESE_PRED = 8;  // 中文文本

    int CORE_TYPE_CHINESE_POET = 9;	//(诗词或文言文评测）

    /**
     * Error codes reported through ResultListener.onError and RealTimeEvalListener.onError.
     */
    int ERROR_CODE = 888;

    int ERROR_JSON = 100;	//解析json错误
    int ERROR_NO_RESULT = 101;	//无结果

    /**
     * 设置结果回调
     */
    void setResultListener(GradeEngine.ResultListener l);

    /**
     * 初始化
     * @return true：初始化成功等待引擎回调， false: 初始化失败
     */
    boolean init(Context context, GradeConfig config);

    /**
     * 启动引擎
     * @param coreType        类型
     * @param text            内容
     * @param id             标识
     */
    @Deprecated
    int start(int coreType, String text, int rank, String id);


    /**
     * 启动引擎
     * @param coreType        类型
     * @param text            内容
     * @param id             标识
     */
    @Deprecated
    int start(int coreType, String text, int rank, String id, String userConfig);


    @Deprecated
    int start(String text, int rank, String id);


    /**
     * 问答评测。
     *
     * @param question 问题列表
     * @param answer   参考答案列表
     */
    @Deprecated
    int startQuestion(List<String> question, List<String> answer);


    /**
     * 问答评测。
     *
     * @param question 问题列表
     * @param answer   参考答案列表
     * @param config 配置
     */
    int startQuestion(List<String> question, List<String> answer, GradeStartConfig config);


    /**
     * @param word     识别单词列表
     * @param keywords 关键字列表
     */
    @Deprecated
    int start(List<String> word, List<String> keywords);

    /**
     * 取消评测。
     */
    void cancelWithCustomAudio();

    /**
     * 结束流式评测。
     */
    void stopWithCustomAudio();

    /**
     * 启动翻译评测。
     *
     * @param srcList  原始文字
     * @return 错误码
     */
    int startTranslate(List<String> srcList);

    /**
     * 启动单词评测。
     *
     * @return 错误码
     */
    int startWord(String word, GradeStartConfig config);

    /**
     * 启动评测。
     *
     * @return 错误码
     */
    int startPhonetic(String phonetic, GradeStartConfig config);

    /**
     * 启动评测。
     *
     * @return 错误码
     */
    int startPhonetic(String reference, String phonetic, GradeStartConfig config);

    /**
     * 启动句子评测。
     *
     * @param sentence 评测对应的句子
     * @return 错误码
     */
    int startSentence(String sentence, GradeStartConfig config);


    /**
     * 中文句子
     */
    int startChineseSentence(String sentence, GradeStartConfig config);

    /**
     * 短文评测
     */
    int startParagraph(String sentence, GradeStartConfig config);

    /**
     * 中文短文.
     */
    int startChineseParagraph(String paragraph, GradeStartConfig config);


    /**
     * Evaluates a sentence against reference phones given by the caller instead of ones derived
     * from the text.
     */
    int startCustomSentence(String refWord, String phones, GradeStartConfig config);

    int startJapanSentence(String refWord, GradeStartConfig config);


    /**
     * 关键字评测。
     *
     * @param phrases 英文或中文短语
     */
    int startKeyMatch(List<String> phrases, GradeStartConfig config);


    /**
     * 启动评测。
     */
    void startWithCustomAudio();

    /**
     * 流式评测传入音频
     *
     * @param audio  音频数据
     * @param length 音频数据长度
     */
    void ssoundFeedWithCustomAudio(byte[] audio, int length);


    /**
     * Two ways to supply audio: by an id string, or as raw bytes with the number of valid bytes in
     * length.
     */
    void writeAudio(String id);

    void writeAudio(byte[] audio, int length);

    /**
     * 停止
     */
    void stop();

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 结果解析器
     */
    GradeResult parserResult(String data);


    /**
     * Parses engine output into the supplier-neutral CommonGradeResult form.
     */
    CommonGradeResult parseCommonResult(String data);


    /**
     * 实时评测回调
     */
    void setRealTimeEvalListener(GradeEngine.RealTimeEvalListener l);


    /**
     * 配置
     */
    @Deprecated
    GradeConfig getGradeConfig();

    /**
     * 结果回调
     */
    interface ResultListener {
        /**
         * type tells which evaluation produced the result or error.
         */
        void onResult(GradeResult result, int type);

        void onError(int errorCode, String msg, int type);
    }

    /**
     * Receives results and errors during real-time evaluation, separate from ResultListener.
     */
    interface RealTimeEvalListener {
        void onError(int code, String msg);

        void onResult(GradeResult result);
    }


}
