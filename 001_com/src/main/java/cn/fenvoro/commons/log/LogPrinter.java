package cn.fenvoro.commons.log;

/**
 * Where log lines go. priority is one of android.util.Log's levels.
 */
public interface LogPrinter {

    void print(int priority, String tag, String message, Throwable tr);
}
