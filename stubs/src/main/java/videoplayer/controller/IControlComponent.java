// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.controller.IControlComponent (package prefix stripped)
package videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A view that a {@link BaseVideoController} shows over the player and keeps informed.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
