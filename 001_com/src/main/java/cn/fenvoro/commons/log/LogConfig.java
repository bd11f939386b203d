package cn.fenvoro.commons.log;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of printers and the lowest level they receive: debug configs get every line, the others
 * info and above.
 */
public final class LogConfig {

    final int minPriority;
    final Set<LogPrinter> printers;

    private LogConfig(int minPriority, Set<LogPrinter> printers) {
        this.minPriority = minPriority;
        this.printers = printers;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int minPriority = Log.INFO;
        private final Set<LogPrinter> printers = new LinkedHashSet<>();

        public Builder debug() {
            minPriority = Log.DEBUG;
            return this;
        }

        public Builder add(LogPrinter printer) {
            printers.add(printer);
            return this;
        }

        public LogConfig build() {
            return new LogConfig(minPriority, printers);
        }
    }
}
