/*
 * A pick test that also carries a word and its meaning. Both are fixed at construction and only
 * read through getters.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

public class PickWordTest extends BasePickTest {

    private String word;
    private String meaning;

    public PickWordTest(PickData pickData, String word, String meaning) {
        super(pickData);
        this.word = word;
        this.meaning = meaning;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

}
