// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.helper.UnicornVideoPickHelper):
// hands a picked or captured video file to the listener.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class UnicornVideoPickHelper {
    private final UincornVideoSelectListener listener;

    public interface UincornVideoSelectListener {
        void onVideoPicked(File file, String url);
    }

    public UnicornVideoPickHelper(Activity activity, UincornVideoSelectListener listener) {
        this.listener = listener;
    }

    public void onCaptureVideoResult(Intent data) {
        send(data);
    }

    public void onSelectLocalVideoResult(Intent data) {
        send(data);
    }

    private void send(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri != null && uri.getPath() != null && "file".equals(uri.getScheme())) {
            listener.onVideoPicked(new File(uri.getPath()), uri.toString());
        }
    }
}
