// Stand-in for Logan (com.dianping.logan.SendLogRunnable): uploads one log file that Logan hands over.
// Logan's log store is not here, so no file is ever handed over and a run just finishes.
package com.dianping.logan;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {

    public abstract void sendLog(File logFile);

    @Override
    public void run() {
        finish();
    }

    protected void finish() {
    }
}
