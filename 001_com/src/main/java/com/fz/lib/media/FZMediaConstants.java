/*
 * Holds the int codes shared by the media classes: the events a player reports (BUFFER_START
 * through SEEK_COMPLETE, plus BUFFER_FINISHED), the play modes that choose the next track, the
 * event codes the audio service sends to its listeners, and the video screen modes. Values repeat
 * across groups (STATE_BUFFERING equals BUFFER_START, STATE_CREATED equals STATE_INITIALIZING), so
 * a number only has meaning together with the callback that carries it. The fields are not final,
 * so they are not compile-time constants, and callers compare them in if chains rather than as
 * switch labels.
 */
package com.fz.lib.media;

public class FZMediaConstants {
    // 缓冲开始
    public static int BUFFER_START = 0x66;
    // 资源有误
    public static int ERROR_SOURCE = 0x67;
    // 网络有误
    public static int ERROR_NETWORK = 0x68;
    // 解码错误
    public static int ERROR_DECODE = 0x69;
    // 播放完成
    public static int PLAY_COMPLETE = 0x6a;
    // 播放暂停
    public static int PLAY_PAUSE = 0x6b;
    // 准备完成
    public static int PREPARED = 0x6c;
    // 跳转完成
    public static int SEEK_COMPLETE = 0x6d;

    /**
     * FZAudioPlaysevice.playNext replays the current item for SINGLE, steps through the list for
     * LIST, and picks an item at random for any other mode.
     */
    public static int PLAY_MODE_SINGLE = 0xc8;
    public static int PLAY_MODE_LIST = 0xc9;

    public static  int STATE_IDLE = 0x65;
    public static  int STATE_BUFFERING = 0x66;
    public static  int STATE_PAUSED = 0x67;
    public static  int STATE_STARTED = 0x68;
    public static  int STATE_STOPPED = 0x69;
    public static  int MODE_LIST_ALIAS = 0xc9;

    public static int PLAY_MODE_RANDOM = 0xca;
    public static int PLAY_MODE_REPEAT = 0xcb;

    // 创建完成
    public static int STATE_CREATED = 0x1;
    // 准备中
    public static int STATE_PREPARING = 0x2;
    // 错误状态
    public static int STATE_ERROR = -0x1;
    // 空状态
    public static int STATE_NONE = 0x0;
    // 播放器初始化中
    public static int STATE_INITIALIZING = 0x1;
    // 准备完成
    public static int STATE_READY = 0x2;
    // 播放中
    public static int STATE_PLAYING = 0x3;
    // 停止
    public static int STATE_STOPPING = 0x4;
    // 等待付费
    public static int PAUSED_FOR_PAYMENT = 0x5;
    // 缓冲中
    public static int BUFFER_WAITING = 0x6;
    // 缓冲完成
    public static int BUFFER_END = 0x7;
    // 准备播放下一集
    public static int PREPARING_NEXT = 0x8;
    // seek中
    public static int STATE_SEEKING = 0x9;
    // 播放完成
    public static int COMPLETED = 0xa;
    // 进度更新
    public static int PROGRESS_UPDATE = 0xb;
    // 资源释放
    public static int STATE_RELEASED = 0xc;
    //播放完最后一集
    public static int LAST_AUDIO_FINISHED = 0xf;

    public static int BUFFER_FINISHED = 0x65;

    /**
     * Screen modes of the video player (VideoView.SCREEN_NORMAL / SCREEN_FULL).
     */
    public static int SCREEN_NORMAL = 10;
    public static int SCREEN_FULL = 11;
}
