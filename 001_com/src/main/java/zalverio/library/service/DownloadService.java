/*
 * A started service that reads a URL, key and type from its start intent. When write access to
 * external storage is granted, it passes the key and type to a DownloadTask, which downloads the
 * URL under a time-based .apk file name. Binding is not supported, and any exception while
 * handling the intent is caught and printed.
 */
package zalverio.library.service;

import zalverio.library.util.DownloadTask;
import zalverio.library.util.Logger2;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

public class DownloadService extends Service {
    private String downloadUrl;
    private String downloadKey;
    private String downloadType;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                downloadUrl = intent.getStringExtra("url");
                downloadKey = intent.getStringExtra("key");
                downloadType = intent.getStringExtra("type");

                // Without this permission the request is dropped silently, and nothing is
                // downloaded or reported.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Logger2.log("keyfdfd","onStartCommand");
                    // The file name is the current time in milliseconds plus ".apk", so two starts
                    // within the same millisecond share a name.
                    new DownloadTask(this, downloadKey, downloadType).download(downloadUrl, System.currentTimeMillis() + ".apk");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
