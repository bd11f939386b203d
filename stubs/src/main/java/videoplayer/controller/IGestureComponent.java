// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.controller.IGestureComponent (package prefix stripped)
package videoplayer.controller;

/**
 * A control component that {@link GestureVideoController} tells about slides on the player.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onVolumeChange(int percent);
}
