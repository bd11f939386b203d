/*
 * A pick test that also carries a sentence and its translation. Both are set once in the
 * constructor and only read through getters afterwards.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest;

public class PickSentenceTest extends BasePickTest {
    private String sentence;
    private String translation;

    public PickSentenceTest(PickData pickData, String sentence, String translation) {
        super(pickData);
        this.translation = translation;
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }

    public String getTranslation() {
        return translation;
    }

}
