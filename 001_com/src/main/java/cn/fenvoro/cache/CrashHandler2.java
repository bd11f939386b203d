/*
 * Records uncaught exceptions to log files and then passes each one on to whatever handler was
 * installed before it. init stores the context and the previous default handler, lets the subclass
 * run configure, and then installs itself as the default handler. On a crash, uncaughtException
 * collects app and device details into deviceInfo, writes them with the full stack trace to a new
 * file under logDir, and calls onCrashLogSaved. It then deletes the oldest logs beyond
 * maxLogCount. Finally it forwards the crash to the previous handler, or kills the process if
 * there was none.
 */
package cn.fenvoro.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import cn.fenvoro.commons.log.Logger2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CrashHandler2 implements Thread.UncaughtExceptionHandler {
	
    /**
     * Set by init; when it is null, no device details are collected, but the stack trace is still
     * saved.
     */
    private Context context;
    /**
     * Default handler captured before this one replaced it; uncaughtException forwards to it after
     * logging.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Number of crash logs kept after each save: 10, or 5 after useMinimalLogLimit.
     */
    private int maxLogCount = 10;
    /**
     * Created lazily on the first save and reused for later file names.
     */
    private SimpleDateFormat dateFormat = null;
    /**
     * Header entries for each log, kept in insertion order; entries persist across crashes, and a
     * repeated key keeps its first position with the latest value.
     */
    private LinkedHashMap<String, String> deviceInfo = new LinkedHashMap<String, String>();
    /**
     * Defaults to the external storage root; configure may replace it through setLogDir before the
     * handler is installed.
     */
    private String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private Comparator<File> comparator = new LastModifiedComparator(this);
	
	public CrashHandler2() {
    }
    
    public abstract void configure(CrashHandler2 h);
    
    public abstract void onCrashLogSaved(File logFile);
    
    /**
     * Collects details only when a context is present, then saves the log and trims old ones;
     * every failure is logged rather than rethrown.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        try {
            final Context ctx = context;
            if (ctx != null) {
                try {
                    PackageManager pm = ctx.getPackageManager();
                    if (pm != null) {
                        PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
                        if (pi != null) {
                            String vn = pi.versionName;
                            String vc = pi.versionCode + "";
                            String pn = pi.packageName;
                            int labelRes = pi.applicationInfo.labelRes;
                            String appName = ctx.getResources().getString(labelRes);
                            deviceInfo.put("versionName", vn);
                            deviceInfo.put("versionCode", vc);
                            deviceInfo.put("packName", pn);
                            deviceInfo.put("appName", appName);
                        }
                    }
                    final String mod = Build.MODEL;
                    deviceInfo.put("", mod);
                    final String sdkV = Build.VERSION.SDK;
                    deviceInfo.put("", "" + sdkV);
                    final String sysV = Build.VERSION.RELEASE;
                    deviceInfo.put("", sysV);
                    // Adds each public static field of Build under its own name. An exception here
                    // or in any step above skips the remaining entries, but the log below is still
                    // written.
                    Field[] fs = Build.class.getFields();
                    if (fs != null && fs.length > 0) {
                        for (Field f : fs) {
                            if (f != null) {
                                f.setAccessible(true);
                                deviceInfo.put(f.getName(), f.get(null).toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("collectDeviceInfo error", e);
                }
            }
            // Runs even when collection failed, so a log is saved with whatever details were
            // gathered.
            saveCrashLog(ex);
            // Trimming after the save lets the new log take part in the count.
            limitLogCount(maxLogCount);
        } catch (Exception e) {
            Logger2.error("hanlderException error ", e);
        }
        return false;
    }

    private void saveCrashLog(Throwable ex) {
        try {
            StringBuffer sb = new StringBuffer();
            if (deviceInfo != null && deviceInfo.size() > 0) {
                for (Map.Entry<String, String> item : deviceInfo.entrySet()) {
                    // Each entry becomes one "key:value" line.
                    sb.append(item.getKey() + ":" + item.getValue() + "\n");
                }
            }
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Each cause down the chain is then printed in turn with its own trace.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.flush();
            printWriter.close();
            String result = writer.toString();
            sb.append("Exception:+\n");
            sb.append(result);
            try {
            	String timeString = System.currentTimeMillis() + "";
            	if (dateFormat == null) {
            		dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            	}
                String timestamp = dateFormat.format(new Date());
                // Names follow crash-yyyy-MM-dd-HH-mm-ss-<millis>.log; the millisecond suffix
                // separates two crashes within the same second.
                String fileName = "crash-" + timestamp + "-" + timeString + ".log";
                File dir = new File(logDir);
                if (!dir.exists()) {
                    // mkdirs also creates any missing parent directories.
                    dir.mkdirs();
                }
                File crashFile = new File(dir.getAbsolutePath() + File.separator + fileName);
                if (!crashFile.exists()) {
                	crashFile.createNewFile();
                }
                FileWriter fw = new FileWriter(crashFile);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write(sb.toString());
                bw.flush();
                bw.close();
                // Reached only after the file is written and closed; a write failure is logged and
                // skips this call.
                onCrashLogSaved(crashFile);
            } catch (Exception e) {
                Logger2.error("writerToFile error", e);
            }
        } catch (Exception e) {
            Logger2.error("writerCrashLogToFile error", e);
        }
    }

    public final void init(Context context) {
    	try {
            if (context == null) {
                // This exception is caught below, so a null context only logs an error and the
                // handler is never installed.
                throw new NullPointerException("");
            }
            this.context = context;
            // The previous default must be read before setDefaultUncaughtExceptionHandler replaces
            // it, or it could not be forwarded to.
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // configure runs before installation, so its directory and limit changes are in place
            // for the first crash.
            configure(this);
            Thread.setDefaultUncaughtExceptionHandler(this);
    	} catch(Exception e) {
            Logger2.error("init error",e );
    	}
    }
    
    public final void setLogDir(String dir) {
    	logDir = dir;
    }
    
    public final void useMinimalLogLimit() {
    	maxLogCount = 5;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
        	handleException(ex);
            if (defaultHandler != null) {
            	defaultHandler.uncaughtException(thread, ex);
            } else {
                // With no previous handler, the process is ended here so it does not keep running
                // after the crash.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        } catch (Exception e) {
        	Logger2.error("uncaughtException", e);
        }
    }

    private void limitLogCount(int limitCount) {
        try {
            File appLogPath = new File(logDir);
            if (appLogPath.isDirectory()) {
                // Only files accepted by CrashLogFilter are counted and removed.
                File[] files = appLogPath.listFiles(new CrashLogFilter(this));
                if (files != null && files.length > 0) {
                    // oldest first, so the oldest logs are deleted
                    Arrays.sort(files, comparator);
                    if (files.length > limitCount) {
                        // Deletes the (length minus limit) oldest files: with 7 logs and a limit
                        // of 5, indices 0 and 1 go.
                        for (int i = 0; i < (files.length - limitCount); i++) {
                            files[i].delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("limitAppLogCount error", e);
        }
    }
}
