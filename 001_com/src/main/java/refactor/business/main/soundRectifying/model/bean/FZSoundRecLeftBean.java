/*
 * Mutable holder for one rectifying item that pairs content and media references with flags for
 * what to show and for playback state. Unlike ExplainsBean, audio_duration here is a String, so a
 * value copied from there needs converting.
 */
package refactor.business.main.soundRectifying.model.bean;

import refactor.common.base.FZBean;

public class FZSoundRecLeftBean implements FZBean {
    public String content;
    public String brief_content;
    public String ipa88;
    public String ipa_audio_file;
    public String audio_key;
    public String audio_duration;
    public String pronun_video;
    public String pronun_pic;
    public String wordGradeAudioKey;
    public String mPhoneTic;
    public boolean isShowPronunPic;
    public boolean isshowPronunVideo;
    public boolean isPlaying;
    public boolean isFinish;
    public boolean isNeedPlayAll;
}
