/*
 * Operations an image-loading backend implements; ImageLoader forwards each of these calls to one
 * installed backend.
 */
package com.fz.lib.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Description 加载图片
 */
public interface ILoader {

    void load(ImageView imageView, LoaderOptions options); //加载图片

    void download(With with, String url, DownloadListener listener); //下载图片

    void clear(View target); //销毁图片

    void pauseRequests(Context context); //停止请求

    void trimMemory(Context context, int level); //用于清理缓存,释放内存
}
