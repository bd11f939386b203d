package com.fz.module.lightlesson.exercise.pickOption.option;

/**
 * A picture answer choice; the word and its translation are shown under the picture when given.
 */
public class PicturePickOption extends PickOption {
    private String picture;
    private String word;
    private String wordTransform;

    public PicturePickOption(String picture) {
        this.picture = picture;
    }

    public PicturePickOption(String picture, String word, String wordTransform) {
        this.picture = picture;
        this.word = word;
        this.wordTransform = wordTransform;
    }

    public String getPicture() {
        return picture;
    }

    public String getWord() {
        return word;
    }

    public String getWordTransform() {
        return wordTransform;
    }
}
