/*
 * Plays one audio path at a time through a single lazily created instance. Each play releases the
 * previous IjkMediaPlayer and builds a new one that starts itself once prepared and swallows its
 * errors. It then prepares the path asynchronously.
 */
package refactor.common;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class FZStaticAudioPlayer {
    private static FZStaticAudioPlayer instance;
    private IjkMediaPlayer player;
    private float speed = 1;

    /**
     * The native libraries are loaded when the single instance is first created, before any player
     * is built.
     */
    private FZStaticAudioPlayer() {
        IjkMediaPlayer.loadLibrariesOnce(null);
    }

    public static FZStaticAudioPlayer getInstance() {
        if (instance == null) {
            instance = new FZStaticAudioPlayer();
        }
        return instance;
    }

    public void release() {
        if (null != player) {
            if (player.isPlaying())
                player.stop();
            player.release();
        }
    }

    void resetPlayer() {
        release();
        player = new IjkMediaPlayer();
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Returning true reports the error as handled.
                return true;
            }
        });
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mediaPlayer) {
                player.start();
            }
        });
        player.setSpeed(speed);
    }

    public void play(final String path) {
        // A null path is ignored and leaves any current playback running; setup failures are
        // discarded silently.
        if (null == path) {
            return;
        }
        try {
            resetPlayer();
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {

        }
    }
}
