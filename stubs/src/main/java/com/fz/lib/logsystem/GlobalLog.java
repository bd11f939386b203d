// Stand-in for GlobalLog of the FZ log system (com.fz.lib.logsystem): one log entry (b event, c content, h tag,
// j type code, info extra object).
package com.fz.lib.logsystem;

public class GlobalLog {
    public String b;
    public String c;
    public String h;
    public int j;
    public Object info;
    public long time = System.currentTimeMillis();
}
