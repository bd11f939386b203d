/*
 * Drives the audio post-processing chain for a dubbed course through messages handled on a
 * WeakHandler. Each result arrives through sendMessage, and the callback starts the next step. A
 * decoded track goes to AudioMixAsyncTask together with the subtitle list. A mixed output or an
 * encoded MP3 goes to the AAC encoder. AAC or MP4 completion stores the resulting path on the
 * Course and calls onCombineSuccess, and each failure code ends in onCombineFail.
 */
package com.prilavex.peiyin.Room.Dub.ctrl;

import android.os.Handler;
import android.os.Message;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.Room.Dub.AACEncodeAsyncTask;
import com.prilavex.peiyin.Room.Dub.AudioMixAsyncTask;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.util.WeakHandler;
import com.prilavex.peiyin.view.CLog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import refactor.thirdParty.FZLog;

public class MediaCtrl {
    /**
     * These instance finals are initialized with constant values, which makes them compile-time
     * constants usable as case labels. Codes 5 and 6 are used as plain numbers in the switch.
     */
    public final int MSG_MIX_COMPLETE = 7;
    public final int MSG_MIX_FAIL = 8;
    public final int MSG_AAC_COMPLETE = 9;
    public final int MSG_AAC_FAIL = 10;
    public final int MSG_MP4_COMPLETE = 11;
    public final int MSG_MP4_FAIL = 12;
    private String mp3FilePath;
    public final int MSG_MP3_COMPLETE = 13;
    public final int MSG_MP3_FAIL = 14;
    private WeakHandler handler;
    private List<Srt> srtList;
    private DownloadCtrl downloadCtrl;
    private Course course;

    public interface CombinFinishListener {
        void onCombineSuccess();
        void onCombineFail();
    }

    private void notifyFailed(){
        if(listener != null){
            listener.onCombineFail();
        }
    }

    /**
     * May be null; notifyFailed and both completion handlers check it before calling.
     */
    private CombinFinishListener listener;

    public MediaCtrl(DownloadCtrl download_ctrl, Course cur_course, List<Srt> list, CombinFinishListener finish_listener) {
        downloadCtrl = download_ctrl;
        course = cur_course;
        srtList = list;
        listener = finish_listener;
        // handlerCallback is a field initializer, which Java runs before the constructor body. It
        // is therefore already set here, even though it is declared further down.
        handler = new WeakHandler(handlerCallback);
    }

    // 处理解码、混音、编码结果消息
    private Handler.Callback handlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Each completion case reads the path from msg.obj; arg1 and arg2 are not read
            // anywhere in this switch.
            switch (msg.what) {
                case MSG_MIX_COMPLETE:
                    CLog.log("MediaCtrl", "handleMixAudioComplete");
                    startAacEncode(msg.obj);
                    break;
                case MSG_MIX_FAIL:
                    CLog.log("MediaCtrl", "handleFail");
                    notifyFailed();
                    break;
                case MSG_AAC_COMPLETE:
                    CLog.log("MediaCtrl", "handleAACEncodeComplete");
                    onAacComplete(msg.obj);
                    break;
                case MSG_AAC_FAIL:
                    CLog.log("MediaCtrl", "handleFail");
                    notifyFailed();
                    break;
                case MSG_MP4_COMPLETE:
                    CLog.log("MediaCtrl", "handleMp4ComposeComplete");
                    onMp4Complete(msg.obj);
                    break;
                case MSG_MP4_FAIL:
                    CLog.log("MediaCtrl", "handleFail");
                    notifyFailed();
                    break;
                case MSG_MP3_COMPLETE:
                    FZLog.logText(getClass().getSimpleName(), "MSG_MP3_ENCODE_COMPLETE-mp3FilePath:"+msg.obj.toString());
                    // The mp3FilePath field is set from msg.obj before encoding.
                    mp3FilePath = (String) msg.obj;
                    startAacEncode(mp3FilePath);
                    break;
                case MSG_MP3_FAIL:
                    CLog.log("MediaCtrl", "MSG_MP3_ENCODE_FALI");
                    notifyFailed();
                    break;
                case 5:
                    CLog.log("MediaCtrl", "handleMp3DecodeComplete");
                    onMp3DecodeComplete(msg.obj);
                    break;
                case 6:
                    CLog.log("MediaCtrl", "handleFail");
                    notifyFailed();
                    break;
            }
            return false;
        }

    };

    /** MP3解码完成，开始混音 */
    private void onMp3DecodeComplete(Object obj) {
        // Stops the decoder before mixing. The mix writes a new PCM file in the draft directory
        // named by the current time in milliseconds; for example, a clock of 1234 gives "<draft
        // dir>/1234.pcm".
        AudioCodec.getInstance().stopDecode();

        // 将影片和字幕混音
        new AudioMixAsyncTask(
                this,
                srtList,
                (String) obj,
                downloadCtrl.getDraftDirPath() +  File.separator + Calendar.getInstance().getTimeInMillis() + ".pcm")
                .execute();
    }

    /**
     * obj is cast to String, so any other type throws ClassCastException.
     */
    public void startAacEncode(Object obj) {
        new AACEncodeAsyncTask(this, (String) obj).encodeToAac();
    }

    /** aac生成完成 */
    private void onAacComplete(Object obj) {
        FZLog.logDebug("------------------aac complete--------------------");
        // Stops the encoder, then records the AAC path on the shared Course before notifying the
        // listener.
        AudioCodec.getInstance().stopEncode();
        course.aacLocalPath = (String) obj;

        if (listener != null) {
            listener.onCombineSuccess();
        }
    }

    /** mp4生成完毕 */
    private void onMp4Complete(Object obj) {
        //友盟
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_num");
        // Overwrites the Course's video field with the composed MP4 path, replacing the downloaded
        // source path on that object.
        course.video = (String) obj;
        if (listener != null) {
            listener.onCombineSuccess();
        }
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        // When handler is null the message is dropped silently; otherwise every field is copied
        // into a new Message for the handler.
        if (handler == null)
            return;
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        handler.sendMessage(msg);
    }
}
