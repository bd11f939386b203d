/*
 * Singleton facade that forwards each ILoader call to one backend set through setLoader; until a
 * backend is set, every forwarded call does nothing. loadImage, loadInto and display are other
 * names for load, and onLowMemory and onTrimMemory forward to pauseRequests and trimMemory.
 */
package com.fz.lib.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Description 图片加载框架单例入口，对外直接调用此类的方法
 */
public class ImageLoader implements ILoader {

    /**
     * Static, so the backend is shared process-wide and setLoader on any ImageLoader replaces it
     * for all callers; passing null turns every forwarded call back into a no-op.
     */
    private static ILoader loader;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance; the
     * second null check inside the lock stops two threads from both creating one.
     */
    private volatile static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    //设置图片加载组件
    public void setLoader(ILoader loader) {
        ImageLoader.loader = loader;
    }

    @Override
    public void load(ImageView imageView, LoaderOptions options) {
        if (loader != null) { //代理模式
            loader.load(imageView, options);
        }
    }

    @Override
    public void download(With with, String url, DownloadListener listener) {
        if (loader != null) {
            loader.download(with, url, listener);
        }
    }

    @Override
    public void clear(View target) {
        if (loader != null) {
            loader.clear(target);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (loader != null) {
            loader.pauseRequests(context);
        }
    }

    @Override
    public void trimMemory(Context context, int level) {
        if (loader != null) {
            loader.trimMemory(context, level);
        }
    }
    public void loadImage(ImageView imageView, LoaderOptions options) {
        load(imageView, options);
    }

    public void loadInto(ImageView imageView, LoaderOptions options) {
        load(imageView, options);
    }

    public void display(ImageView imageView, LoaderOptions options) {
        load(imageView, options);
    }

    /**
     * Frees the memory cache.
     */
    public void onLowMemory(Context context) {
        pauseRequests(context);
    }

    public void onTrimMemory(Context context, int level) {
        trimMemory(context, level);
    }
}
