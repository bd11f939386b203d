/*
 * Forwards each call to FZLog.logDebug, with or without a tag. log(tag, msg) and debug(tag, msg)
 * are the same call.
 */
package refactor.thirdParty;

/**
 * Short debug-log calls, written through FZLog.
 */
public class AppLog {

    public static void log(String msg) {
        FZLog.logDebug(msg);
    }

    public static void log(String tag, String msg) {
        FZLog.logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        FZLog.logDebug(tag, msg);
    }
}
