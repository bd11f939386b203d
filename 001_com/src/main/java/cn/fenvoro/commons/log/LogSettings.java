package cn.fenvoro.commons.log;

/**
 * Holds the printer that the default log configuration writes to.
 */
public final class LogSettings {

    private static final LogSettings INSTANCE = new LogSettings();

    private LogPrinter printer = new DefaultLogPrinter();

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public LogPrinter getPrinter() {
        return printer;
    }
}
