package com.prilavex.peiyin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of FileDownloader's start in the app's process: it starts its download service, which on a device
 * Android creates and runs on the main thread, and the service then connects itself to FileDownloader; Robolectric
 * only records a started service, so the first start creates and runs it here, on the main thread.
 */
@Implements(className = "com.liulishuo.filedownloader.FileDownloadServiceSharedTransmit", isInAndroidSdk = false)
public class ShadowFileDownloadServiceSharedTransmit {

    @RealObject
    private Object transmit;
    private boolean created;

    @Implementation
    protected void bindStartByContext(Context context, Runnable connectedRunnable) {
        Shadow.directlyOn(transmit, "com.liulishuo.filedownloader.FileDownloadServiceSharedTransmit", "bindStartByContext",
                ClassParameter.from(Context.class, context), ClassParameter.from(Runnable.class, connectedRunnable));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!created) {
                created = true;
                Class<? extends Service> serviceClass = ReflectionHelpers.getStaticField(transmit.getClass(), "SERVICE_CLASS");
                Robolectric.buildService(serviceClass, new Intent(context, serviceClass)).create().startCommand(0, 1);
            }
        });
    }
}
