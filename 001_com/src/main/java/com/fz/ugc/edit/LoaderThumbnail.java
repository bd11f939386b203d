/*
 * Extracts frames from one video file and loads them as scaled thumbnails into ImageViews. One
 * MediaMetadataRetriever serves every request; cache misses are decoded on a single background
 * thread, scaled to a fixed width, stored in an LruCache keyed by time position, and posted back
 * to the UI thread. Each ImageView's Integer tag is captured when the request is made and checked
 * again before and after decoding, so a recycled view does not show a frame meant for an earlier
 * binding. release() should be the last call on an instance.
 */
package com.fz.ugc.edit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoaderThumbnail {

    /**
     * Shared by the worker thread and release(); both decoding and release run inside
     * synchronized(retriever).
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public LoaderThumbnail(String filepath, final int thumbWidth) {
        try {
            // A bad path is only logged, so construction still succeeds.
            retriever.setDataSource(filepath);
        } catch (IllegalArgumentException e) {
            FZLogger.error(e.getMessage());
        }
        // Cache budget in bytes, one eighth of the heap limit: a 256 MiB limit gives 32 MiB.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Size is measured in bytes to match the byte budget: a 120x67 ARGB_8888 frame has
                // 480 row bytes, so it costs 480 * 67 = 32,160.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        this.thumbWidth = thumbWidth;
    }

    /**
     * Holding the retriever lock means release waits for any extraction in progress. A worker that
     * runs afterwards gets IllegalStateException and returns.
     */
    public void release() {
        clearCache();
        cache = null;
        executor.shutdownNow();
        executor = null;
        try {
            synchronized (retriever) {
                retriever.release();
            }
        } catch (Exception e) {
            //ignored
        }
    }

    public int getDuration(){
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration metadata is a string of milliseconds, and an empty value gives 0.
        return FZUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
    }

    public Bitmap getFrame(){
        // A negative time lets the platform return any frame it treats as representative.
        return retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    /**
     * Computed once from the first decoded frame's aspect ratio and reused for every thumbnail; -1
     * means not yet known. With thumbWidth 120 and a 1920x1080 frame: 120 * 1080 / 1920 = 67.5,
     * truncated to 67.
     */
    private int frameHeight = -1;
    private int thumbWidth;

    /**
     * One thread runs decodes one at a time, in the order they were submitted.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private LruCache<String, Bitmap> cache;

    /**
     * position is a time in milliseconds and also serves as the cache key. The ImageView must
     * already carry an Integer tag. A cache hit is applied at once on the calling thread.
     */
    public void loadThumbnail(final View view, final int position, final ImageView imageView) {
        // This snapshot of the tag is compared later to detect rebinding.
        final int tag = (Integer) imageView.getTag();
        final String key = String.valueOf(position);
        Bitmap frame = cache.get(key);
        if (frame == null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Skip if the ImageView has been rebound in the meantime
                    final Object and = imageView.getTag();
                    if (!and.equals(tag)) {
                        return;
                    }
                    Bitmap frame;
                    synchronized (retriever) {
                        try {
                            // Milliseconds become microseconds as a long, so 3,000,000 ms gives
                            // 3,000,000,000 without int overflow.
                            frame = retriever.getFrameAtTime(position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } catch (IllegalStateException e) {
                            // The retriever has already been released.
                            return;
                        }
                    }
                    // If scaling or caching throws, the error is printed and the unscaled frame is
                    // still posted.
                    try {
                        if (frameHeight == -1) {
                            frameHeight = (int) ((float) (thumbWidth * frame.getHeight()) / frame.getWidth());
                        }
                        frame = Bitmap.createScaledBitmap(frame, thumbWidth, frameHeight, false);
                        cache.put(key, frame);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    final Bitmap finalFrame = frame;
                    // ImageView updates must happen on the UI thread. The tag is checked again
                    // because the view may have been rebound during decoding.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            Object and = imageView.getTag();
                            if (and.equals(tag)) {
                                imageView.setImageBitmap(finalFrame);
                            }
                        }
                    });
                }
            });
        } else {
            imageView.setImageBitmap(frame);
        }
    }

    public void clearCache() {
        cache.evictAll();
    }
}
