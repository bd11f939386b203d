/*
 * Holds one player's source and UI flags, which its fullscreen copy shares.
 */
package video.entity;

public class BaseVideoEntity {

    public String url;

    public boolean cacheWithPlay;

    /* 外观是否可见 */
    public boolean controlsVisible = true;

    /* 是否全屏 */
    public boolean fullscreen = false;

    /* 准备播放 */
    public boolean needsPrepare = true;
}
