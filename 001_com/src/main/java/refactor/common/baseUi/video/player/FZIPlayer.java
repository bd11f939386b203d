/*
 * Fixes the player state codes and the event codes sent to PlayerCallBack, which FZBasePlayer and
 * its subclasses use for their state field and for every event they report.
 */
package refactor.common.baseUi.video.player;

public interface FZIPlayer {
    int STATE_IDLE = 0;                 //空闲中
    int STATE_PREPARING = 1;            //开始准备中
    int STATE_PREPARED = 2;             //准备完毕
    int STATE_PLAYING = 3;              //播放中
    int STATE_PAUSE = 4;                //暂停
    int STATE_PLAY_COMPLETE = 5;        //播放完毕
    int STATE_ERROR = -1;               //发生错误

    int CALLBACK_WHAT_PREPARED = 108;                   //准备完毕
    int CALLBACK_WHAT_ERROR_UNSUPPORT = 105;            //发生错误：MEDIA_ERROR_UNSUPPORTED
    int CALLBACK_WHAT_ERROR_NETWORK = 103;              //发生错误：MEDIA_ERROR_IO|MEDIA_ERROR_TIMED_OUT
    int CALLBACK_WHAT_ERROR = 104;                      //发生错误
    int CALLBACK_WHAT_COMPLETION = 106;                 //播放完成
    int CALLBACK_WHAT_SEEK_COMPLETE = 107;              //Seek完成
    int CALLBACK_WHAT_BUFFING_START = 102;              //缓冲开始
    int CALLBACK_WHAT_BUFFING_END = 101;                //缓冲结束

    interface PlayerCallBack {
        /**
         * source is the player's tag, what is one of the CALLBACK_WHAT codes, and msg is an error
         * detail or null. For error and info events the result is handed back to the platform
         * listener that raised them.
         */
        boolean onEvent(String source, int what, String msg, FZIPlayer player);
    }
}
