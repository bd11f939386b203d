package com.prilavex.peiyin;

import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of FileDownloader's settings: on a device its download service runs in a process of its own; the
 * host runs one process, so the service runs in the app's process, as FileDownloader's non-separate mode does.
 */
@Implements(value = FileDownloadProperties.class, isInAndroidSdk = false)
public class ShadowFileDownloadProperties {

    @RealObject
    private FileDownloadProperties properties;

    @Implementation
    protected void __constructor__() {
        Shadow.invokeConstructor(FileDownloadProperties.class, properties);
        ReflectionHelpers.setField(properties, "processNonSeparate", true);
    }
}
