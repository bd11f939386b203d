// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.helper.UnicornPickImageHelper):
// hands a picked or captured image file to the callback.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class UnicornPickImageHelper {
    private final SendImageCallback callback;

    public interface SendImageCallback {
        void sendImage(File file, String whereFrom, boolean isOrig);
    }

    public UnicornPickImageHelper(Activity activity, SendImageCallback callback) {
        this.callback = callback;
    }

    public void onCapturePhotoResult(Intent data, int requestCode) {
        send(data, "camera");
    }

    public void onAlbumResult(Intent data) {
        send(data, "album");
    }

    private void send(Intent data, String whereFrom) {
        Uri uri = data == null ? null : data.getData();
        if (uri != null && uri.getPath() != null && "file".equals(uri.getScheme())) {
            callback.sendImage(new File(uri.getPath()), whereFrom, false);
        }
    }
}
