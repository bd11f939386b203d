package com.fz.module.lightlesson.exercise.makeSentence;

/**
 * 描述：造句参与者
 */
public interface HostListener {

    /**
     * 选中句子
     *
     * @param sentence 句子
     */
    void onSentenceSelected(MakeSentenceExercise.UserSentence sentence);

    /**
     * 播放音频
     *
     * @param url 音频地址
     */
    void onPlayAudio(String url);

    /**
     * 取消选择句子
     */
    void onSentenceDeselected();
}
