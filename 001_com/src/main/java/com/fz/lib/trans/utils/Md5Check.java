/*
 * Computes MD5 digests of files and streams and compares a local file with the content served at a
 * URL. checkRemote hashes the file on the calling thread, then downloads the URL on a new thread
 * and hashes that stream with streamMd5. It reports through Md5CheckCallback on that background
 * thread, not the caller's. streamMd5 returns hex text from a BigInteger, or "" when there is no
 * stream or no MD5 engine. fileMd5 returns null for anything that is not a regular file.
 */
package com.fz.lib.trans.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class Md5Check {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exactly one of these two methods is called per checkRemote call, and it runs on the worker
     * thread.
     */
    public interface Md5CheckCallback{
        void onSuccess();
        void onFailure();
    }

    public void checkRemote(final String url, File file, final Md5CheckCallback callback){

        if (PatchProxy.isSupport(new Object[]{url, file, callback}, this, changeQuickRedirect, false, 1350, new Class[]{String.class, File.class, Md5CheckCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, file, callback}, this, changeQuickRedirect, false, 1350, new Class[]{String.class, File.class, Md5CheckCallback.class}, Void.TYPE);
            return;
        }

        // The file is read before the thread starts, so hashing a large file blocks the caller for
        // as long as it takes.
        final String fileMd5 = fileMd5(file);
        Thread thread = new Thread(){

            @Override
            public void run() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], Void.TYPE);
                    return;
                }

                super.run();
                InputStream is = null;
                // A bad URL or a failed connection leaves is null; streamMd5 then returns "" and
                // the check ends in onFailure.
                try {
                    URL u = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                    is = conn.getInputStream();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String remoteMd5 = streamMd5(is, true);
                FZTransLog.debugTagged("Md5Check", "fileMd5 == " + fileMd5 + ", remoteMd5 == " + remoteMd5);
                // A missing or empty local digest always fails, so two unreadable sources never
                // count as a match.
                if (fileMd5 != null && !"".equals(fileMd5) && fileMd5.equals(remoteMd5)){
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        };
        thread.start();
    }

    public static String fileMd5(File file) {

        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 1351, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 1351, new Class[]{File.class}, String.class);
        }

        if(!file.isFile()) {
            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If the file could not be opened, is is null and the result is "" rather than null.
        return streamMd5(is, true);
    }

    public static String streamMd5(InputStream is, boolean close) {

        if (PatchProxy.isSupport(new Object[]{is, new Byte(close ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1352, new Class[]{InputStream.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{is, new Byte(close ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1352, new Class[]{InputStream.class, Boolean.TYPE}, String.class);
        }

        if (is == null) {
            return "";
        }

        MessageDigest messagedigest = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            // A read error mid-stream is caught, and the digest of the bytes read so far is still
            // returned.
            while ((len = is.read(buffer, 0, 1024)) != -1) {
                messagedigest.update(buffer, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (close) {
                closeQuietly(is);
            }
        }

        if (messagedigest == null) {
            return "";
        }

        // Signum 1 treats the digest as a positive number, so toString(16) never yields a minus
        // sign.
        BigInteger bigInt = new BigInteger(1, messagedigest.digest());
        return bigInt.toString(16);
    }

    /**
     * Unlike FZTransUtils.closeQuietly this has no null check; streamMd5 calls it only with a
     * non-null stream.
     */
    private static void closeQuietly(Closeable is) {
        if (PatchProxy.isSupport(new Object[]{is}, null, changeQuickRedirect, true, 1354, new Class[]{Closeable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{is}, null, changeQuickRedirect, true, 1354, new Class[]{Closeable.class}, Void.TYPE);
            return;
        }

        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
