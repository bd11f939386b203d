package fm.video;

/**
 * What the shared player (MediaManager) tells the player view that shows it.
 */
public interface MediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    /** This listener takes the player back (e.g. after full screen). */
    void goBackThisListener();

    /** Hands the player to the other listener; false when this one stays in charge. */
    boolean goToOtherListener();
}
