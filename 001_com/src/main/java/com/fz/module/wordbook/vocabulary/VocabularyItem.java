/*
 * Extends the shared Vocabulary word with the status list it belongs to and a mastery score, and
 * can build itself from a stored VocabularyEntity.
 */
package com.fz.module.wordbook.vocabulary;

import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.data.entity.VocabularyEntity;

public class VocabularyItem extends Vocabulary {
    private final VocabularyStatus status;
    private final int mastery;

    public VocabularyItem(String wordId,
              String word,
              String meaning,
              String translation,
              String phonetic,
              String audio,
              String exampleEn,
              String exampleCn,
              String exampleAudio, VocabularyStatus status, int mastery) {
        super(wordId, word, meaning, translation, phonetic, audio, exampleEn, exampleCn, exampleAudio);
        this.status = status;
        this.mastery = mastery;
    }

    /**
     * The caller supplies the status, since it is not read from the entity, and the entity's score
     * becomes the mastery value.
     */
    public static VocabularyItem mapper(VocabularyEntity entity, VocabularyStatus status) {
        return new VocabularyItem(entity.word_id,
                entity.word,
                entity.meaning,
                entity.meaning,
                entity.phonetic,
                entity.audio,
                entity.example_en,
                entity.example_cn,
                entity.example_audio,
                status,
                entity.score);
    }

    public int getMastery() {
        return mastery;
    }

    public VocabularyStatus getStatus() {
        return status;
    }
}
