package com.fz.lib.media.player;

/**
 * A player of one URL; events (FZMediaConstants codes) go to its PlayerListener.
 */
public interface FZIPlayer {

    void open(String url, int position);

    void start(boolean play);

    void stop();

    void release();

    int getDuration();

    interface PlayerListener {
        /**
         * @return whether the event was handled
         */
        boolean onPlayerEvent(int what, String msg, FZIPlayer player);
    }
}
