// Stand-in for com.alipay.security.mobile.module.config.StorageUtils of Alipay's security module (not in the
// served alipaysdk): reads small config files kept on external storage.
package com.alipay.security.mobile.module.config;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

final class StorageUtils {
    private StorageUtils() {
    }

    static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // The file's text, or "" when storage is missing or the file can't be read.
    static String readFromStorage(String path) {
        if (!isStorageAvailable()) {
            return "";
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
