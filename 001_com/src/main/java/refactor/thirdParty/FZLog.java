/*
 * A thin static facade over FZLogger. initLogger builds LogOptions and passes them to
 * FZLogger.init, the level methods forward messages, and the instance log method lets an HTTP
 * logging interceptor feed its lines into the same logger.
 */
package refactor.thirdParty;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.logger.LogOptions;

import java.io.File;

import refactor.business.FZAppConstants;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.HttpLogInterceptor;

public class FZLog implements HttpLogInterceptor.Logger {

    public static void logInfo(String tag, String msg) {
        // Appending an empty string turns a null msg into the text "null"; logDebug(String) and
        // logError(String) pass msg through without this step.
        FZLogger.info(tag, msg + "");
    }

    public static void logInfo(String msg) {
        FZLogger.info(msg + "");
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void logDebug(String msg) {
        FZLogger.debug(msg);
    }

    public static void logDebug(String tag, String msg) {
        FZLogger.debug(tag, msg + "");
    }

    public static void logError(String msg) {
        FZLogger.error(msg);
    }

    public static void logError(String tag, String msg) {
        FZLogger.error(tag, msg + "");
    }

    public static void logText(String tag, String msg) {
        FZLogger.text(tag, msg + "");
    }

    public static void logJson(String tag, String msg) {
    }

    public static void initLogger(Context context, boolean isDebug) {
        File filePath = context.getExternalFilesDir(null);
        String path = "";
        // getExternalFilesDir returns null when shared storage is unavailable, so the path then
        // falls back to FZAppConstants.ROOT_DIR with the same subfolder name.
        if (filePath == null) {
            path = FZAppConstants.ROOT_DIR + File.separator + "logan_v1";
        } else {
            path = filePath.getAbsolutePath() + File.separator + "logan_v1";
        }
        LogOptions.Builder builder = new LogOptions.Builder();
        builder.setDebug(isDebug);//是否同时写到控制台
        builder.setFileLogEnabled(false);//是否启动文件日志
        builder.setFileName("qpy");//文件日志名
        builder.setMultiProcessLimit(0);//多进程间写入限制
        builder.setCachePath(context.getFilesDir().getAbsolutePath());//logan内部任务文件路径
        builder.setPath(path);//日志文件路径
        builder.setEncryptKey("0123456789012345".getBytes());//日志加密秘钥
        builder.setEncryptIv("0123456789012345".getBytes());//日志加密秘钥偏移量
        FZLogger.init(builder.build());
    }

    @Override
    public void log(String tag, String string) {
        // Empty interceptor lines are skipped; a line beginning with '{' is routed to logJson, and
        // any other line goes to logText.
        if (FZStringUtils.isEmpty(string)) {
            return;
        }
        if (string.startsWith("{")) {
            logJson(tag, string);
        } else {
            logText(tag, string);
        }
    }
}
