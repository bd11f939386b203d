/*
 * Payload delivered by fetchPhoneticExplains: an overall integer score plus two lists of nested
 * beans with public, unvalidated fields. ExplainsBean entries carry text, a phonetic spelling,
 * audio, video and picture references, and integer durations. SpeechcraftBean entries carry text,
 * an audio key with its duration, a status and a scene-list string.
 */
package refactor.business.main.soundRectifying.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZPhoneticExplains implements FZBean {
    public int score;
    public List<ExplainsBean> explains;
    public List<SpeechcraftBean> speechcraft;

    public static class ExplainsBean implements FZBean {
        public String id;
        public String content;
        public String brief_content;
        public String ipa88;
        public String ipa_audio_file;
        public String audio_key;
        public int ipa_audio_duration;
        public int audio_key_duration;
        public String pronun_video;
        public String pronun_pic;
        public String status;
        public String ssound_dict;
    }

    public static class SpeechcraftBean implements FZBean {
        public String id;
        public String content;
        public String audio_key;
        public int audio_key_duration;
        public String status;
        public String scenelist;
    }
}
