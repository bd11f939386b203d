/*
 * Downloads an APK from a URL passed in the start intent through the system DownloadManager, then
 * opens the package installer when a download completes. newIntent puts the URL in the "url"
 * extra. onStartCommand registers one completion receiver per request before enqueueing it, and
 * keeps each receiver in downloadReceivers so onDestroy can unregister them. Each receiver builds
 * a FileProvider content URI for the file in the public Downloads directory, launches the
 * installer and stops the service. If enqueueing fails, that request's receiver is dropped at
 * once, and the service stops when no receivers remain.
 */
package com.prilavex.peiyin.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateService extends Service {

    /**
     * Robust hot-patch hook read by every PatchProxy.proxy call below; when a call reports
     * isSupported, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receivers registered but not yet unregistered; onDestroy unregisters every entry, so any
     * receiver unregistered elsewhere must also be removed from this list.
     */
    private List<BroadcastReceiver> downloadReceivers = new ArrayList<>();

    public static Intent newIntent(String url){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 23992, new Class[]{String.class}, Intent.class);
        if (proxyResult.isSupported){

            return (Intent)proxyResult.result;

        }
        // Uses the application context so callers need no Context of their own; onStartCommand
        // reads the "url" extra back.
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getAppContext(), UpdateService.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 23994, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {

            return ((Integer) proxyResult.result).intValue();
        } else {
            // A null intent, which Android passes when it restarts a sticky service, enqueues
            // nothing.
            if (intent != null) {
                String url = intent.getStringExtra("url");
                // The name is fixed before the receiver is created so the receiver opens exactly
                // the file this request saves, in the form dub_<millis>.apk.
                final String fileName = "dub_" + System.currentTimeMillis() + ".apk";

                // A null or empty URL registers no receiver and enqueues nothing.
                if (!TextUtils.isEmpty(url)) {

                    // Opens the installer for the downloaded apk once the download completes
                    final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 23996, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                                Intent install = new Intent("android.intent.action.VIEW");
                                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // On API 19 and above the intent also carries persistable, read
                                // and write URI grants; the read grant lets the installer open the
                                // content URI.
                                if(android.os.Build.VERSION.SDK_INT>=19){
                                    install.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                }

                                // The authority and path must match a configured FileProvider,
                                // otherwise getUriForFile throws; the path rebuilds the download
                                // destination set below.
                                install.setDataAndType(FileProvider.getUriForFile(context,"com.prilavex.peiyin.fileProvider",
                                        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName)),"application/vnd.android.package-archive");
                                startActivity(install);
                                // Stopping leads to onDestroy, which unregisters every listed
                                // receiver, this one included.
                                stopSelf();
                            }
                        }
                    };
                    // Registered before enqueueing so no completion broadcast can arrive before a
                    // listener exists.
                    registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                    downloadReceivers.add(downloadReceiver);

                    try {
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType("application/vnd.android.package-archive");
                        // Public Downloads directory plus fileName, the same path the receiver
                        // rebuilds for the installer.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        downloadManager.enqueue(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure only this request's receiver goes away; the service keeps
                        // running while other requests' receivers are still waiting.
                        unregisterReceiver(downloadReceiver);
                        downloadReceivers.remove(downloadReceiver);
                        if (downloadReceivers.isEmpty()) {
                            stopSelf();
                        }
                    }
                }
            }

            // Returns the default start mode whether or not anything was enqueued.
            return super.onStartCommand(intent, flags, startId);

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregisters receivers whose downloads never finished as well as those that already ran.
        for (BroadcastReceiver downloadReceiver : downloadReceivers) {
            this.unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
