/*
 * Runnable carrying one log message that, when run, writes it to logcat, to a file through
 * LogFactroy, to both, or to the network path, depending on the output type. When the context is
 * null or the message is empty, it only logs a notice.
 */
package com.welvonor.publicutils.log.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvonor.publicutils.log.helper.LogFactroy;

public class LogTask implements Runnable {
    private final static String TAG = "LogTask";

    private String mMsg;

    private String mTag;

    private Context mContext;

    /**
     * This initializer is always replaced by the constructor argument.
     */
    private LOG_OUTPUT_TYPE mLogOutputType = LOG_OUTPUT_TYPE.FILE_LOGCAT;

    private int mLogLevel;

    /**
     * Only stores the values; nothing is logged until run executes.
     */
    public LogTask(Context context, String tag, String logMsg, LOG_OUTPUT_TYPE mLogOutputType, int mLogLevel) {
        mContext = context;
        mMsg = logMsg;
        mTag = tag;
        this.mLogOutputType = mLogOutputType;
        this.mLogLevel = mLogLevel;
    }

    @Override
    public void run() {
        Log.d(TAG, "run..");
        if (mContext != null && !TextUtils.isEmpty(mMsg)) {
            switch (mLogOutputType) {
                case LOGCAT:
                    tologcat(mLogLevel);
                    break;
                case FILE_LOGCAT:
                    tologcat(mLogLevel);
                    LogFactroy.logToFile(mContext, mTag, mMsg, mLogLevel);
                    break;
                case FILE:
                    LogFactroy.logToFile(mContext, mTag, mMsg, mLogLevel);
                    break;
                case NETWORK:
                    log2Network(mTag, mMsg);
                    break;
            }
        } else {
            Log.d(TAG, "run,param error..");
        }
    }

    private void tologcat(int logLevel) {
        // Maps Android log priority constants to the matching Log call; any other value, such as
        // Log.ASSERT, prints nothing.
        switch (logLevel) {
            case Log.DEBUG:
                Log.d(mTag, mMsg);
                break;
            case Log.ERROR:
                Log.e(mTag, mMsg);
                break;

            case Log.INFO:
                Log.i(mTag, mMsg);
                break;
            case Log.VERBOSE:
                Log.v(mTag, mMsg);
                break;
            case Log.WARN:
                Log.w(mTag, mMsg);
                break;
        }

    }

    private void log2Network(String tag, String msg) {
    }
}
