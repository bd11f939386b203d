package refactor.common.utils.file;

import android.content.Intent;
import android.net.Uri;

import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;

import refactor.FZApplicationCompat;

/**
 * File helpers that need the application context.
 */
public class FZFileUtilsCompat {

    private static final FZFileUtilsCompat INSTANCE = new FZFileUtilsCompat();

    public static FZFileUtilsCompat getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the media scanner to pick up the file, so a saved picture shows in the gallery.
     */
    public void scanFile(String path) {
        FZApplicationCompat.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public String getMd5(File file) {
        return FZUtils.md5(file);
    }

    /**
     * Deletes the file; onDeleted (may be null) runs afterwards.
     */
    public void deleteWithPermission(String path, Runnable onDeleted) {
        FZUtils.deleteFile(path);
        if (onDeleted != null) {
            onDeleted.run();
        }
    }

    /**
     * The md5 the server states for the file at url (Content-MD5 header, else the ETag); "" when
     * it states none or can't be reached.
     */
    public Observable<String> getMd5FromUrl(final String url) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("HEAD");
                String md5 = connection.getHeaderField("Content-MD5");
                if (md5 == null) {
                    md5 = connection.getHeaderField("ETag");
                }
                return md5 == null ? "" : md5.replace("\"", "").toLowerCase();
            } catch (Exception e) {
                return "";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
