/*
 * Plays the inherited videoUrl in an ExoPlayer drawn into the inherited textureView, streaming
 * over the SDK's shared OkHttp client and user agent. Lifecycle callbacks build the player through
 * initializePlayer and tear it down through releasePlayer, and a comparison of Util.a against 23
 * picks which pair of callbacks does this. releasePlayer records the window index and, when it
 * can, the position; initializePlayer seeks back to them only after onTimelineChanged has marked
 * the timeline static. The protected play, pause, seek and query methods drive the base class
 * controls and fall back to zero or false while no player exists, and the ended state or any
 * player error leaves the screen.
 */
package com.velvalix.booksdk.ui;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.velvalix.booksdk.BookSdkManager;

import java.io.File;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

public class ExoVideoActivity extends RJAbsVideoActivity implements ExoPlayer.EventListener {

    /**
     * Static, so all instances share it; both the adaptive track selection factory and the OkHttp
     * source get it, so bandwidth measured while loading feeds track choice.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER =
            new DefaultBandwidthMeter();

    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;

    /**
     * Set when a new player is built and cleared after prepare, so each player gets a media source
     * once.
     */
    private boolean playerNeedsSource;
    /**
     * Written by onTimelineChanged; when true, a rebuilt player seeks to the saved window and
     * position, and prepare keeps that position instead of resetting it.
     */
    private boolean isTimelineStatic;
    private int playerWindow;
    private long playerPosition;
    /**
     * Reused holder created in onCreate and filled by the getWindow calls in releasePlayer and
     * onTimelineChanged.
     */
    private Timeline.Window window;
    /**
     * Static, so one disk cache serves every instance in the process; it is created on the first
     * URL that asks for caching.
     */
    private static SimpleCache downloadCache;


    /**
     * Caching is chosen per URL: only a query parameter cache exactly equal to "true" routes reads
     * through the disk cache, while "TRUE", "1" or no parameter stream directly. For example, a
     * URL ending in ?cache=true reads through media_cache in the external cache directory, evicted
     * least recently used past 200 MB.
     */
    private MediaSource buildMediaSource(Uri uri) {
        OkHttpClient client = BookSdkManager.getInstance().getOkHttpClient();
        String ua = BookSdkManager.getInstance().getUa();
        OkHttpDataSourceFactory upstreamDataSourceFactory = new OkHttpDataSourceFactory(client, ua,
                BANDWIDTH_METER, CacheControl.a);
        String cache = uri.getQueryParameter("cache");
        if (cache != null && cache.equals("true")) {
            if (downloadCache == null) {
                downloadCache = new SimpleCache(new File(getExternalCacheDir(), "media_cache"), new LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024));
            }
            // The cache factory wraps the OkHttp factory, so reads that miss the cache go to the
            // network.
            CacheDataSourceFactory cacheableDataSourceFactory = new CacheDataSourceFactory(downloadCache, upstreamDataSourceFactory, 1, 512 * 1024 * 1024L);
            return new ExtractorMediaSource(uri, cacheableDataSourceFactory,
                    new DefaultExtractorsFactory(), null, null);
        } else {
            return new ExtractorMediaSource(uri, upstreamDataSourceFactory,
                    new DefaultExtractorsFactory(), null, null);
        }


    }

    /**
     * Safe to call repeatedly from onStart and onResume: a player is built only when none exists,
     * and a source is prepared only while the flag set with that new player is pending.
     */
    private void initializePlayer() {
        if (player == null) {
            AdaptiveVideoTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveVideoTrackSelection.Factory(BANDWIDTH_METER);
            trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
            player.addListener(this);
            player.setVideoTextureView(textureView);
            // Restores only after a static timeline; a saved position of C.TIME_UNSET means none
            // was captured, so that branch passes just the window.
            if (isTimelineStatic) {
                if (playerPosition == C.TIME_UNSET) {
                    player.a(playerWindow);
                } else {
                    player.seekTo(playerWindow, playerPosition);
                }
            }
            player.setPlayWhenReady(true);
            playerNeedsSource = true;
        }

        if (playerNeedsSource) {
            MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
            // With a static timeline both reset flags are false, so the seek done above survives
            // preparation.
            player.prepare(mediaSource, !isTimelineStatic, !isTimelineStatic);
            playerNeedsSource = false;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The window index is always kept; the position stays TIME_UNSET unless the timeline
            // check below passes, and that value makes initializePlayer skip the position seek.
            playerWindow = player.q();
            playerPosition = C.TIME_UNSET;
            Timeline timeline = player.C();
            if (!timeline.a() && timeline.getWindow(playerWindow, window).d) {
                playerPosition = player.s();
            }
            player.o();
            // Nulling the player lets initializePlayer build a new one and makes the guarded
            // control methods return their defaults.
            player = null;
            trackSelector = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = new Timeline.Window();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop: when Util.a exceeds 23 the player lives from onStart to onStop,
        // otherwise from onResume to onPause.
        if (Util.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check also rebuilds when Util.a exceeds 23 but no player exists at resume time.
        if (Util.a <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.a > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (player != null) {
            // Refreshes the position from the live player; with no player the value left by
            // releasePlayer is saved.
            playerPosition = player.s();
        }
        outState.putLong("playerPosition", playerPosition);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void seekTo(int progress) {
        if (player != null) {

            // Treats progress as a position within the current window.
            player.seekTo((long) progress);
        }
    }

    @Override
    protected void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected boolean isPlaying() {
        if (player != null)
            return player.k();
        return false;
    }

    @Override
    protected long getCurrentPosition() {
        if (player != null) return player.s();
        return 0;
    }

    @Override
    protected long getDuration() {
        if (player != null) return player.r();
        return 0;
    }

    @Override
    protected long getBufferPosition() {
        if (player != null) return player.p();
        return 0;
    }


    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Static only when timeline.a() is false and the last window, at index b() - 1, has its e
        // flag false.
        isTimelineStatic = !timeline.a() && !timeline.getWindow(timeline.b() - 1, window).e;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // STATE_READY is reached again after any buffering, so start() can run many times during
        // one playback.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            onBackPressed();
        } else if (playbackState == ExoPlayer.STATE_READY) {
            start();
        }
    }

    public void onPositionDiscontinuity() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error shows a short failure toast and then leaves the screen.
        toast("播放失败");
        onBackPressed();
    }
}
