/*
 * Holds one word row for the completion screen, built from a TargetVocabularyEntity.
 */
package com.fz.module.customlearn.learncomplete;

import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;

public class LearnCompleteWord {

    private String word;
    private String hint;
    private boolean mastered;
    /**
     * Raw grasp value from the entity; mastered is derived from it in fromEntity.
     */
    private int grasp;

    public LearnCompleteWord(String word, String hint, boolean mastered, int grasp) {
        this.word = word;
        this.hint = hint;
        this.mastered = mastered;
        this.grasp = grasp;
    }

    public int getGrasp() {
        return grasp;
    }

    public String getHint() {
        return hint;
    }

    public String getWord() {
        return word;
    }

    public boolean isMastered() {
        return mastered;
    }

    public static LearnCompleteWord fromEntity(TargetVocabularyEntity resp) {
        // mastered is true only when grasp is exactly 100, so 99 gives false and the word still
        // shows as not mastered.
        return new LearnCompleteWord(resp.word, resp.hint, resp.grasp == 100, resp.grasp);
    }
}
