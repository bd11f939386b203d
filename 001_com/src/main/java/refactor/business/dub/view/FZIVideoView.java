/*
 * Contract for a video screen: callers set the source, title, loading state and progress, and
 * pause or stop playback.
 */
package refactor.business.dub.view;

/**
 * <pre>
 *     desc   : 视频界面的接口
 * </pre>
 */
public interface FZIVideoView {

    void setVideoPath(String url);

    void setLoading(boolean loading);

    void updateProgress(int time, int duration, boolean totalDuration);

    void setTitle(String title);

    void pause();

    void stop();

    interface OnActionListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
