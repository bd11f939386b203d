/*
 * Keeps one shared helper whose data source factory is reused for every source, built on the
 * application context with the package name as user agent. getMediaSource wraps the url or path in
 * a MediaItem and returns a new progressive source on each call.
 */
package com.fz.ugc.player;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Makes the ExoPlayer source for a video path or url (a plain path is read as a local file).
 */
public class ExoMediaSourceHelper {

    private static ExoMediaSourceHelper instance;

    private final DefaultDataSourceFactory dataSourceFactory;

    private ExoMediaSourceHelper(Context context) {
        dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
    }

    public static synchronized ExoMediaSourceHelper getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the shared instance never holds on to the
            // caller's activity.
            instance = new ExoMediaSourceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public MediaSource getMediaSource(String url) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
    }
}
