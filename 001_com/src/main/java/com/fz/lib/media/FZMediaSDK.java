/*
 * Process-wide singleton that keeps the Application, a caller-supplied MediaListener and the
 * settings for a local videocache HttpProxyCacheServer. init must run before getProxyCacheServer
 * or getPlayUrl, because the server builder needs the Application and the default cache directory
 * comes from init. getPlayUrl makes a source playable in three steps: an existing local file path
 * is returned as is, otherwise the listener's resolveUrl result is used, and if that is null or
 * blank the URL goes through the lazily built proxy server. loadImage only forwards to the
 * listener.
 */
package com.fz.lib.media;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.DefinitionSelectPopupWindow2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class FZMediaSDK {
    /**
     * When PatchProxy reports isSupported for a method, the value it supplies is returned and the
     * method's own body is skipped; each patched method here starts with that check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface MediaListener {
        void onLoadImage(Object context, ImageView imageView, String url, boolean nodef, int width, int height);

        /**
         * Returning null or a blank string lets getPlayUrl fall back to the proxy URL.
         */
        String resolveUrl(String url);
    }

    /**
     * Static, so a single flag serves the whole process; it starts as true.
     */
    static boolean debugEnabled = true;
    private Application application;
    private MediaListener mediaListener;
    private String customCacheDir;
    private String defaultCacheDir = "";
    private long cacheSize;
    private DefinitionSelectPopupWindow.DefinitionPermission definitionPermission;
    private DefinitionSelectPopupWindow2.DefinitionPermission definitionPermission2;
    HttpProxyCacheServer proxyCacheServer;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    private static FZMediaSDK instance;

    public static FZMediaSDK getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 495, new Class[0], FZMediaSDK.class);
        if (result.isSupported) {
            return (FZMediaSDK) result.result;
        }
        // Created on the first call and reused after that; the constructor sets nothing, so the
        // Application and the listener exist only after init.
        if (instance == null) {
            instance = new FZMediaSDK();
        }
        return instance;
    }

    private FZMediaSDK() {

    }


    /**
     * Filled only when cacheSize is not positive; it then becomes the maximum size given to the
     * cache builder.
     */
    private long videoCacheSize = 0;

    private HttpProxyCacheServer createProxyCacheServer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 500, new Class[0], HttpProxyCacheServer.class);
        if (result.isSupported) {
            return (HttpProxyCacheServer) result.result;
        }
        // Prefers customCacheDir when it is non-empty, otherwise uses the path built by init; the
        // directory and its parents are created if absent.
        File localCacheDir = new File(TextUtils.isEmpty(customCacheDir) ? defaultCacheDir : customCacheDir);
        if (!localCacheDir.exists()) localCacheDir.mkdirs();
        if (cacheSize <= 0) {
            //预留1/10给localCaches
            videoCacheSize = FZMediaUtils.getAvailableStorage(Environment.getExternalStorageDirectory().getAbsolutePath()) / 10;
            videoCacheSize = videoCacheSize >= 100 * 1024 * 1024 ? videoCacheSize : 100 * 1024 * 1024;
            FZMediaLog.logError(FZMediaSDK.class.getSimpleName(), "videoCacheSize: " + (videoCacheSize / 1024.0f / 1024.0f) + "M");
        }
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(application);
        builder.cacheDirectory(localCacheDir);
        builder.maxCacheSize(cacheSize > 0 ? cacheSize : videoCacheSize);
        builder.fileNameGenerator(new FileNameGenerator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String generate(String url) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 501, new Class[]{String.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Cache files are named by the URL's MD5. If that comes back empty, the name is
                // the last path segment cut at its first dot, so .../song.v2.mp3 becomes song; a
                // URL with no slash is used whole, up to its first dot.
                String filename = FZMediaUtils.md5(url);
                if (TextUtils.isEmpty(filename)) {
                    filename = url.substring(url.lastIndexOf("/") + 1);
                    if (filename.indexOf(".") != -1) {
                        filename = filename.substring(0, filename.indexOf("."));
                    }
                }
                return filename;
            }
        });
        return builder.build();
    }

    public FZMediaSDK init(Application application, MediaListener mediaListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application, mediaListener}, this, changeQuickRedirect, false, 496, new Class[]{Application.class, MediaListener.class}, FZMediaSDK.class);
        if (result.isSupported) {
            return (FZMediaSDK) result.result;
        }
        // defaultCacheDir becomes <external storage>/<package name>/mixVideoCaches; the method
        // returns this so calls can be chained.
        this.application = application;
        this.mediaListener = mediaListener;
        defaultCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + application.getPackageName() + "/mixVideoCaches";
        return this;
    }

    public DefinitionSelectPopupWindow.DefinitionPermission getDefinitionPermission() {
        return definitionPermission;
    }

    public DefinitionSelectPopupWindow2.DefinitionPermission getDefinitionPermission2() {
        return definitionPermission2;
    }


    /**
     * The settings are read only when the server is first built, so changes to the cache directory
     * or size made after that do not reach it.
     */
    public HttpProxyCacheServer getProxyCacheServer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 499, new Class[0], HttpProxyCacheServer.class);
        if (result.isSupported) {
            return (HttpProxyCacheServer) result.result;
        }
        // The built server is stored in proxyCacheServer, so later calls reuse the same server.
        if (proxyCacheServer == null) proxyCacheServer = createProxyCacheServer();
        return proxyCacheServer;
    }

    public FZMediaSDK setDefinitionPermission(DefinitionSelectPopupWindow.DefinitionPermission permission) {
        this.definitionPermission = permission;
        return this;
    }


    public String getPlayUrl(String ori) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ori}, this, changeQuickRedirect, false, 497, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An existing local file path is returned unchanged, without calling the listener or the
        // proxy.
        if (new File(ori).exists()) return ori;
        String resolved = null;
        if (mediaListener != null) resolved = mediaListener.resolveUrl(ori);
        // A null, empty or whitespace-only resolved URL falls back to the proxy URL, and that call
        // also builds the proxy server on first use.
        return resolved == null || resolved.trim().equals("") ? getProxyCacheServer().getProxyUrl(ori) : resolved;
    }

    public void loadImage(Object context, ImageView imageView, String url,
                          boolean nodef, int width, int height) {
        // The boolean and the ints are boxed for the patch check, with the boolean passed as a
        // Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{context, imageView, url, new Byte(nodef ? (byte) 1 : (byte) 0), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 498, new Class[]{Object.class, ImageView.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mediaListener != null) mediaListener.onLoadImage(context, imageView, url, nodef, width, height);
    }

    public static void setDebugEnabled(boolean enabled) {
        FZMediaSDK.debugEnabled = enabled;
    }

    public Application getApplication() {
        return application;
    }
}
