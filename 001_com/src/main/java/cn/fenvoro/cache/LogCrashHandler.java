/*
 * Singleton crash handler that keeps logs in a "logger" directory beside the app's files directory
 * and lowers the retained count to five. Once a log is written, it records the log's path through
 * Logger2.debug.
 */
package cn.fenvoro.cache;

import android.content.Context;
import android.os.Environment;

import cn.fenvoro.commons.log.Logger2;

import java.io.File;

public final class LogCrashHandler extends CrashHandler2 {
	
    public static LogCrashHandler instance;
    private Context context2;
    
    
    private LogCrashHandler(Context context) {
        this.context2 = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static LogCrashHandler getInstance(Context context) {
        if (instance == null) {
        	instance = new LogCrashHandler(context);
        }
        return instance;
    }

    @Override
    public final void configure(CrashHandler2 h) {
        if (h != null) {
            // The parent of getFilesDir is the app's data directory. mkdir creates only this last
            // level, and if that fails the external "crashLog" path is used instead.
            File logPath = new File(context2.getFilesDir().getParentFile(), "logger");
            if (!logPath.exists()) {
                logPath.mkdir();
            }
            if (logPath.exists()) {
                h.setLogDir(logPath.getAbsolutePath());
            } else {
                h.setLogDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crashLog");
            }
            h.useMinimalLogLimit();
        }
    }

	@Override
	public final void onCrashLogSaved(File crashLogFile) {
		Logger2.debug("sendCrashLog:" + crashLogFile.getAbsolutePath());
	}
}
