/*
 * Holds the settings for a speech-grading engine: credentials, host, reference text, score range,
 * audio offsets, channel count, mode, level, category and a chain of word formatters. Values are
 * gathered in the nested Builder, whose constructor seeds defaults, and build copies every builder
 * field into a new GradeConfig. Fields are public and read directly. All fields except category
 * are final, so category alone can be reassigned after construction.
 */
package com.welvonor.dubgrade;

import java.util.ArrayList;
import java.util.List;

public class GradeConfig {
    /**
     * appId, apiKey, apiSecret, language and hostUrl have no default and stay null unless their
     * setters are called.
     */
    public final String appId;
    public final String apiKey;
    public final String apiSecret;
    public final String language;
    public final String hostUrl;
    // 待评测语句
    public final String refText;
    // 是否为严格模式
    public final boolean strictMode;
    // 满分
    public final int fullScore;
    // 音频开始偏移
    public final int startOffset;
    // 音频结束偏移
    public final int endOffset;
    // 录音声道
    public final int channels;
    // 评测模式，默认是1
    public final int mode;
    // 评测的等级，默认为1
    public final int level;
    // 待评测的类型 1.词语 2.句子 3.篇章
    public int category;
    // 词的格式
    public final List<WordFormat> wordFormats;

    /**
     * Uses a fresh Builder, so the result has only the defaults: category 1, offsets 0, one
     * channel, level 1, mode 1, full score 100, strict mode off, one word format and null strings.
     */
    public GradeConfig() {
        this(new GradeConfig.Builder());
    }

    /**
     * Copies each builder field one to one with no validation; wordFormats is the builder's own
     * list object, so formats added to that builder after build also show up in this config.
     */
    private GradeConfig(Builder builder) {
        this.appId = builder.appId;
        this.apiKey = builder.apiKey;
        this.apiSecret = builder.apiSecret;
        this.language = builder.language;
        this.hostUrl = builder.hostUrl;
        this.strictMode = builder.strictMode;
        this.refText = builder.refText;
        this.fullScore = builder.fullScore;
        this.startOffset = builder.startOffset;
        this.endOffset = builder.endOffset;
        this.channels = builder.channels;
        this.mode = builder.mode;
        this.level = builder.level;
        this.category = builder.category;
        this.wordFormats = builder.wordFormats;
    }

    /**
     * Each call to build makes a new GradeConfig from the current field values, so one builder can
     * produce several configs, all sharing its word format list.
     */
    public static final class Builder {
        String appId;
        String apiKey;
        String apiSecret;
        String language;
        String hostUrl;
        String refText;
        boolean strictMode;
        int fullScore;
        int startOffset;
        int endOffset;
        int channels;
        int mode;
        int level;
        int category;
        /**
         * Starts empty and gets one entry in the constructor; later addWordFormat calls append,
         * keeping insertion order and any duplicates.
         */
        List<WordFormat> wordFormats = new ArrayList<>();

        /**
         * Seeds defaults through the setters; strictMode stays false and the string fields stay
         * null. Later setter calls override these values, but addWordFormat adds after the default
         * formatter rather than replacing it.
         */
        public Builder() {
            this.setCategory(1)
                    .setStartOffset(0)
                    .setEndOffset(0)
                    .setChannels(1)
                    .setLevel(1)
                    .setMode(1)
                    .setFullScore(100)
                    .addWordFormat(new DefaultPunctuationFormat());
        }

        public GradeConfig build() {
            return new GradeConfig(this);
        }

        /**
         * 设置帐号
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置应用的APIKey
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * 设置应用的私钥
         */
        public Builder setApiSecret(String apiSecret) {
            this.apiSecret = apiSecret;
            return this;
        }

        /**
         * 设置语言
         */
        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * 设置主机Url
         */
        public Builder setHostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
            return this;
        }

        /**
         * 设置待评测的语句
         */
        public Builder setRefText(String refText) {
            this.refText = refText;
            return this;
        }

        /**
         * 设置评测的模式
         *
         * @param strictMode 是否为严格模式
         */
        public Builder setStrictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        /**
         * 获取结果时，得到的满分分值
         */
        public Builder setFullScore(int fullScore) {
            this.fullScore = fullScore;
            return this;
        }

        /**
         * 音频开始时间
         */
        public Builder setStartOffset(int startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        /**
         *  音频结束时间
         */
        public Builder setEndOffset(int endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        /**
         * 录音声道
         */
        public Builder setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * @param category 1. 词语 2. 句子 3. 段落
         */
        public Builder setCategory(int category) {
            this.category = category;
            return this;
        }

        /**
         * 添加自定义字符处理类，null 会被忽略
         */
        public Builder addWordFormat(WordFormat wordFormat) {
            // A null argument is a no-op that still returns the builder, so chaining keeps
            // working.
            if (wordFormat != null) {
                this.wordFormats.add(wordFormat);
            }
            return this;
        }
    }
}
