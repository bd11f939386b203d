/*
 * Callbacks PutViewLayout fires when a dragged speaker is released.
 */
package com.fz.module.lightlesson.exercise.findVoice;

public interface onPlayAudioListener {

    void onPlayAudio(boolean isLeft);

    void onPutCorrect(boolean correct);

    void onPutWrong();
}
