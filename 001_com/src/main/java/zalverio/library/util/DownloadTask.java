/*
 * Each call to download starts a new thread that streams the URL into a file in a download folder,
 * preferring external app storage and falling back to internal storage when that is unavailable.
 * The outcome is only written to the log, with the key and type, so callers get no signal of
 * success or failure.
 */
package zalverio.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file for DownloadService into the app's external download folder, on its own
 * thread.
 */
public class DownloadTask {

    private final Context context;
    private final String key;
    private final String type;

    public DownloadTask(Context context, String key, String type) {
        // Only the application context is kept, so the background thread does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.key = key;
        this.type = type;
    }

    public void download(final String url, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = context.getExternalFilesDir("download");
                if (dir == null) {
                    dir = new File(context.getFilesDir(), "download");
                }
                // The result of mkdirs is ignored; if the folder cannot be made, opening the file
                // throws and the failure is logged.
                dir.mkdirs();
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // The streams close before the connection is disconnected in finally; an
                    // existing file with the same name is overwritten.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    Logger2.log("DownloadTask", "downloaded " + key + " (" + type + ") to " + fileName);
                } catch (Exception e) {
                    Logger2.log("DownloadTask", "download failed: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
