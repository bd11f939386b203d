package fm.video;

import fm.manager.MediaManager;

/**
 * What happens to the player views as a whole.
 */
public class VideoPlayerLayout {

    private VideoPlayerLayout() {
    }

    /** The app lost the audio focus for good: the shared player is released. */
    public static void onAudioFocusLoss() {
        MediaManager.instance().releaseMediaPlayer();
    }
}
