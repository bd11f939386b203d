/*
 * Holds the logger settings: debug and console flags, file logging, log level, storage directory,
 * user and session ids, and the encryption key and IV. The constructor is private, so instances
 * come from Builder, whose chained setters collect values and whose build copies them across. The
 * fields are package-private, so other classes in this package read them directly.
 */
package com.fz.lib.logger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LogOptions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否debug模式
     */
    boolean debugMode;
    /**
     * 设置日志存储的路径
     */
    String dirPath;
    /**
     * 过滤器
     */
    int logLevel;
    /**
     * 是否在控制台输出
     */
    boolean consoleLog;
    /**
     * Only Builder.build sets this, assigning it directly because the class has no setter for it.
     */
    boolean fileLogEnabled;
    String userId;
    String sessionId;
    /**
     * 加密key
     */
    byte[] encryptKey;
    /**
     * 加密iv
     */
    byte[] iv;


    public void setConsoleLog(boolean consoleLog) {
        this.consoleLog = consoleLog;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }



    /**
     * Private so that, outside this class, Builder.build is the only way to create options.
     */
    private LogOptions() {

    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's array reference, not a copy, so later changes to that array show up
     * here; setIv behaves the same way.
     */
    public void setEncryptKey(byte[] encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }


    /**
     * Values that are never set keep Java defaults: false for the flags, 0 for the log level, and
     * null for the strings and arrays. Each setter returns this so that calls can be chained.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        boolean debugMode;
        String dirPath;
        int logLevel;
        boolean consoleLog;
        boolean fileLogEnabled;
        String fileName;
        int multiProcessLimit;
        String cachePath;
        String userId;
        String sessionId;
        byte[] encryptKey;
        byte[] iv;

        public Builder() {
        }

        public Builder setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setDirPath(String dirPath) {
            this.dirPath = dirPath;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 是否同时写到控制台
         */
        public Builder setDebug(boolean debug) {
            // Sets consoleLog, not debugMode; use setDebugMode to change the debug flag.
            return setConsoleLog(debug);
        }

        public Builder setFileLogEnabled(boolean fileLogEnabled) {
            this.fileLogEnabled = fileLogEnabled;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setMultiProcessLimit(int multiProcessLimit) {
            this.multiProcessLimit = multiProcessLimit;
            return this;
        }

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            // Same as setDirPath; both write dirPath.
            return setDirPath(path);
        }

        public Builder setEncryptIv(byte[] iv) {
            // Same as setIv; both write iv.
            return setIv(iv);
        }

        /**
         * 设置加密key
         */
        public Builder setEncryptKey(byte[] encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        /**
         * 设置加密iv
         */
        public Builder setIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public LogOptions build() {
            // PatchProxy may supply the result. Otherwise a fresh LogOptions is filled from the
            // builder's current values.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 347, new Class[0], LogOptions.class);
            if (proxyResult.isSupported) {
                return (LogOptions) proxyResult.result;
            }
            // Each build creates a new object, so one builder can produce several options, though
            // these share the same key and IV arrays.
            LogOptions logOptions = new LogOptions();
            logOptions.setDirPath(dirPath);
            logOptions.setConsoleLog(consoleLog);
            logOptions.fileLogEnabled = fileLogEnabled;
            logOptions.setDebugMode(debugMode);
            logOptions.setLogLevel(logLevel);
            logOptions.setUserId(userId);
            logOptions.setSessionId(sessionId);
            logOptions.setEncryptKey(encryptKey);
            logOptions.setIv(iv);
            return logOptions;
        }
    }

}
