/*
 * Plain word record with an id, the headword, short and full translations, a phonetic and an audio
 * reference, plus optional example sentence, translation and audio. The six core fields are final;
 * the sentence fields are set only by the longer constructor and have no setters. Instances are
 * built directly or from a VocabularyEntity through mapper.
 */
package com.fz.module.wordbook.common.bean;

import com.fz.module.common.data.IKeep;
import com.fz.module.wordbook.data.entity.VocabularyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Vocabulary implements IKeep {
    private final String wordId;
    private final String word;
    private final String translate;
    private final String fullTranslate;
    private final String phonetic;
    private final String audio;
    private String sentence;
    private String sentenceAudio;
    private String sentenceTranslate;

    /**
     * Delegates the six core fields to the shorter constructor, then stores the sentence fields.
     * The parameters come in the order sentence, sentenceTranslate, sentenceAudio, which differs
     * from the field order.
     */
    public Vocabulary(String wordId, String word, String translate, String fullTranslate, String phonetic, String audio, String sentence, String sentenceTranslate, String sentenceAudio) {
        this(wordId, word, translate, fullTranslate, phonetic, audio);
        this.sentence = sentence;
        this.sentenceAudio = sentenceAudio;
        this.sentenceTranslate = sentenceTranslate;
    }

    /**
     * Leaves the three sentence fields null, so their getters return null.
     */
    public Vocabulary(String wordId, String word, String translate, String fullTranslate, String phonetic, String audio) {
        this.wordId = wordId;
        this.word = word;
        this.translate = translate;
        this.fullTranslate = fullTranslate;
        this.phonetic = phonetic;
        this.audio = audio;
    }

    /**
     * If PatchProxy reports isSupported, its result is returned instead. Otherwise entity.meaning
     * fills both translate and fullTranslate, and example_en, example_cn and example_audio become
     * the sentence, sentence translation and sentence audio.
     */
    public static Vocabulary mapper(VocabularyEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 17094, new Class[]{VocabularyEntity.class}, Vocabulary.class);
        if (result.isSupported) {
            return (Vocabulary) result.result;
        }
        return new Vocabulary(entity.word_id, entity.word, entity.meaning, entity.meaning, entity.phonetic, entity.audio, entity.example_en, entity.example_cn, entity.example_audio);
    }

    public String getAudio() {
        return audio;
    }

    public String getFullTranslate() {
        return fullTranslate;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentenceAudio() {
        return sentenceAudio;
    }

    public String getSentenceTranslate() {
        return sentenceTranslate;
    }

    public String getTranslate() {
        return translate;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    /**
     * Static hook passed to the PatchProxy call in mapper.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
