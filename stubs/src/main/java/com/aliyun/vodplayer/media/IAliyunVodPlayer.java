// Stand-in for the Aliyun VOD player 3.x (com.aliyun.vodplayer.media.IAliyunVodPlayer): only its player states are used.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completion, Released, Error
    }
}
