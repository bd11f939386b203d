/*
 * Static logger that fans each message out to the registered LogConfigs. A message goes to every
 * printer of each config whose minimum level it meets, always under the tag VsPay. init empties
 * the list, so configs added before it are dropped and addConfig calls must follow it.
 */
package cn.fenvoro.commons.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pay SDK's logger: each line goes to the printers of every config whose level allows it.
 */
public final class Logger2 {

    private static final String TAG = "VsPay";
    /**
     * Copy-on-write, so configs can be added while another thread is iterating the list in log.
     */
    private static final List<LogConfig> CONFIGS = new CopyOnWriteArrayList<>();

    private Logger2() {
    }

    public static void init() {
        CONFIGS.clear();
    }

    public static void addConfig(LogConfig config) {
        CONFIGS.add(config);
    }

    /**
     * Formats only when args are given: debug("100%") is printed as it stands, and debug("%d
     * words", 3) gives 3 words.
     */
    public static void debug(String format, Object... args) {
        log(Log.DEBUG, args.length == 0 ? format : String.format(format, args), null);
    }

    public static void logWarning(String message) {
        log(Log.WARN, message, null);
    }

    public static void logError(String message) {
        log(Log.ERROR, message, null);
    }

    public static void logException(Throwable e, String message) {
        log(Log.ERROR, message, e);
    }

    public static void error(Throwable e, String message) {
        log(Log.ERROR, message, e);
    }

    public static void error(String message, Throwable e) {
        log(Log.ERROR, message, e);
    }

    private static void log(int priority, String message, Throwable e) {
        for (LogConfig config : CONFIGS) {
            // A WARN line skips a config that was built with the default minimum of INFO? No: WARN
            // is above INFO, so it passes, while a DEBUG line is skipped unless the config called
            // debug().
            if (priority < config.minPriority) {
                continue;
            }
            for (LogPrinter printer : config.printers) {
                printer.print(priority, TAG, message, e);
            }
        }
    }
}
