package com.fz.module.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Small view and clipboard helpers: frame animations of image views (e.g. the playing-audio icon),
 * visibility and copying text.
 */
public class CommonUtil {

    /**
     * Starts the frame animation the image view shows, if it shows one.
     */
    public static void startAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Stops the frame animation and goes back to its first frame.
     */
    public static void stopAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).selectDrawable(0);
        }
    }

    public static void startAudioAnimation(ImageView imageView) {
        startAnimation(imageView);
    }

    public static void stopAudioAnimation(ImageView imageView) {
        stopAnimation(imageView);
    }

    public static void startPlayAnim(ImageView imageView) {
        startAnimation(imageView);
    }

    public static void stopPlayAnim(ImageView imageView) {
        stopAnimation(imageView);
    }

    public static void startPlayAnimation(ImageView imageView) {
        startAnimation(imageView);
    }

    public static void stopPlayAnimation(ImageView imageView) {
        stopAnimation(imageView);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }
}
