/*
 * Routes image load requests to a BaseImageLoaderStrategy installed through setStrategy on one
 * shared instance. Until a strategy is set, both load methods do nothing, while ensureStrategy
 * throws instead. Callers can therefore choose between silently skipping a load and failing early.
 */
package com.sylanix.lib.imageloader;

import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载请求方法类
 * <p>
 * 执行loadImage方法进行图片加载，由使用者设置具体的策略，即：{@link BaseImageLoaderStrategy}
 * 未设置策略时不进行加载
 *
 */
public class ImageLoader2 {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private volatile static ImageLoader2 instance;
    private BaseImageLoaderStrategy strategy;

    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    /**
     * 检查app是否使用了图片加载策略
     */
    public void ensureStrategy() {
        // Throws a RuntimeException carrying setup instructions when no strategy has been
        // installed.
        if (strategy == null) {
            throw new RuntimeException("===================================================\n\u8bf7\u8bbe\u7f6e BaseImageLoaderStrategy, \u901a\u8fc7ABCLibraryApi.setImageStrategy() \u5904\u7406\u3002\n===================================================\n");
        }
    }

    public void loadImage(String url, int placeHolderResId, ImageView imageView) {
        if (strategy != null) {
            // The context comes from the ImageView, so imageView must not be null.
            strategy.loadImage(imageView.getContext(), url, placeHolderResId, imageView);
        }
    }

    public void loadLocalImage(Uri file, int placeHolderResId, ImageView imageView) {
        if (strategy != null) {
            strategy.loadLocalImage(imageView.getContext(), file, placeHolderResId, imageView);
        }
    }

    public void setStrategy(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

}
