/*
 * Holds the grading engine's settings, fixed once built through Builder; the builder always starts
 * the reference-text format list with a DefaultPunctuationFormat.
 */
package com.fz.lib.lib_grade;

import com.fz.lib.lib_grade.format.DefaultPunctuationFormat;
import com.fz.lib.lib_grade.format.WordFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine settings: account keys, user, provision and log files, the default core type and the
 * formats applied to reference texts.
 */
public class GradeConfig {
    public final String appId;
    public final String appKey;
    public final String secretKey;
    public String secretId;
    public String soeAppId;
    public final String userId;
    public final String provisionPath;
    public final String logPath;
    public final boolean isDebug;
    /**
     * Left non-final, so it can be changed on a built config; it is 0 when setCoreType was never
     * called.
     */
    public int coreType;
    public final List<WordFormat> wordFormat;

    private GradeConfig(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        secretKey = builder.secretKey;
        userId = builder.userId;
        provisionPath = builder.provisionPath;
        logPath = builder.logPath;
        isDebug = builder.isDebug;
        coreType = builder.coreType;
        // The builder's list is taken by reference, so configs built from one builder share it.
        wordFormat = builder.wordFormat;
    }

    /**
     * Each setter returns the builder for chaining; unset strings stay null and isDebug stays
     * false.
     */
    public static final class Builder {
        String appId;
        String appKey;
        String secretKey;
        String userId;
        String provisionPath;
        String logPath;
        boolean isDebug;
        int coreType;
        /**
         * No setter adds to this list, so a built config holds only the default format unless the
         * list is changed after build.
         */
        List<WordFormat> wordFormat = new ArrayList<>();

        public Builder() {
            // Added before any setter runs, so it is first in the list.
            wordFormat.add(new DefaultPunctuationFormat());
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setProvisionPath(String provisionPath) {
            this.provisionPath = provisionPath;
            return this;
        }

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setCoreType(int coreType) {
            this.coreType = coreType;
            return this;
        }

        public GradeConfig build() {
            // Nothing is validated; a missing key or path stays null in the config.
            return new GradeConfig(this);
        }
    }
}
