// Stand-in for LogSystem of the FZ log system (com.fz.lib.logsystem): hands out log entries and collects them.
// There is no log upload service here: added entries are kept in memory only (at most 200, oldest dropped).
package com.fz.lib.logsystem;

import java.util.LinkedList;

public class LogSystem {
    private static final LogSystem INSTANCE = new LogSystem();
    private final LinkedList<GlobalLog> logs = new LinkedList<>();

    public static LogSystem a() {
        return INSTANCE;
    }

    public static LogSystem getInstance() {
        return INSTANCE;
    }

    /** A fresh entry for the caller to fill. */
    public GlobalLog b() {
        return new GlobalLog();
    }

    public synchronized void addLog(GlobalLog log) {
        if (log == null) return;
        logs.add(log);
        if (logs.size() > 200) logs.removeFirst();
    }
}
