/*
 * Holds one word's spelling, phonetic, translation, audio and video URLs and mixture id, built
 * from either of two server entities. fromWordEntity builds word-list entries with no video URL,
 * and fromWordCapsule builds the capsule form with no mixture id. setVideo is the only mutator;
 * fetchWordCapsule uses it to copy a capsule's video onto a word-list entry.
 */
package com.fz.module.customlearn.video;

import com.fz.module.customlearn.data.entity.LearnVideoEntity;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Vocabulary {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String word;
    private String phonetic;
    private String translate;
    private String audio;
    private String video;
    /**
     * Id sent to the repository for a word capsule; null on instances built by fromWordCapsule.
     */
    private String mixtureId;

    public Vocabulary(String word, String phonetic, String translate, String audio, String video, String mixtureId) {
        this.word = word;
        this.phonetic = phonetic;
        this.translate = translate;
        this.audio = audio;
        this.video = video;
        this.mixtureId = mixtureId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getMixtureId() {
        return mixtureId;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getTranslate() {
        return translate;
    }

    public String getVideo() {
        return video;
    }

    public String getWord() {
        return word;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * The capsule entity supplies a video URL but no mixture id, so the result carries null there.
     */
    public static Vocabulary fromWordCapsule(WordCapsuleEntity wordCapsuleEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordCapsuleEntity}, null, changeQuickRedirect, true, 3941, new Class[]{WordCapsuleEntity.class}, Vocabulary.class);
        if (result.isSupported)
            return (Vocabulary) result.result;
        return new Vocabulary(wordCapsuleEntity.word, wordCapsuleEntity.phonetic, wordCapsuleEntity.translate,
                wordCapsuleEntity.audio, wordCapsuleEntity.video, null);
    }

    /**
     * The video stays null until fetchWordCapsule copies one in through setVideo.
     */
    public static Vocabulary fromWordEntity(LearnVideoEntity.WordEntity wordEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordEntity}, null, changeQuickRedirect, true, 3942, new Class[]{LearnVideoEntity.WordEntity.class}, Vocabulary.class);
        if (result.isSupported)
            return (Vocabulary) result.result;
        return new Vocabulary(wordEntity.word, wordEntity.phonetic, wordEntity.translate, wordEntity.audio, null, wordEntity.mixture_id);
    }
}
