/*
 * Reads a video file's width, height, duration and bit rate through MediaMetadataRetriever into a
 * holder with public fields, which toString renders as one line of text. fromPath is the only
 * place the fields are filled.
 */
package com.prilavex.peiyin.util;

import java.io.IOException;

import android.media.MediaMetadataRetriever;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long bitRate;
    public long duration;
    public int height;
    public String path;
    public int width;

    /**
     * If any metadata key is missing or not numeric, parseInt or parseLong throws; release()
     * still runs.
     */
    public static VideoParams fromPath(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 26821, new Class[]{String.class}, VideoParams.class);
        if (result.isSupported) {
            return (VideoParams) result.result;
        }
        // The finally block releases the retriever after both the return and any exception. An
        // IOException from release is only printed, so it never replaces the method's result or
        // its thrown exception.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            VideoParams params = new VideoParams();
            params.path = path;
            // Four metadata keys feed width, height, duration and bitRate in that order, each
            // value parsed from the string the retriever returns.
            params.width = Integer.parseInt(retriever.extractMetadata(18));
            params.height = Integer.parseInt(retriever.extractMetadata(19));
            params.duration = Long.parseLong(retriever.extractMetadata(9));
            params.bitRate = Long.parseLong(retriever.extractMetadata(20));
            return params;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26819, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every field with the path in quotes.
        return "VideoParams{path='" + this.path + '\'' + ", width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", bitRate=" + this.bitRate + '}';
    }
}
