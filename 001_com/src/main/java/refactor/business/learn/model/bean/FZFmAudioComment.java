/*
 * Flat holder for one audio-lesson comment: the commenter's uid, nickname and avatar, the comment
 * text, to_nickname, an audio field with its int audio_timelen, and the lesson id.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZFmAudioComment implements FZBean{
    public String avatar;
    public String uid;
    public String nickname;
    public String id;
    public String comment_id;
    public String comment;
    public String to_nickname;
    public String audio;
    public String audio_lesson_id;
    public int audio_timelen;
}
