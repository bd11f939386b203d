/*
 * Holds one listen-and-repeat item: either a text to read or a word list, plus a numeric type and
 * a time limit. The inherited index holds the score. Paragraph subjects report type code 90, and a
 * positive index counts as done only at 60 or above.
 */
package com.fz.module.evaluation.question.followUp;

import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.subject.ParagraphSubject;

import java.util.List;

public class FollowUpQuestion extends BaseQuestion{
    private String text;
    private List<String> words;
    private int type;
    private int timeLimit;

    public FollowUpQuestion(String text, int type, int timeLimit) {
        this.text = text;
        this.type = type;
        this.timeLimit = timeLimit;
    }

    @Override
    public int getTypeCode() {
        if (getSubject() instanceof ParagraphSubject) {
            return 90;
        }
        return super.getTypeCode();
    }

    /**
     * For example, an index of 45 is positive but below 60, so the item is not done. An index of 0
     * falls through to the base rule.
     */
    @Override
    public boolean isDone() {
        if (getIndex() > 0) {
            return getIndex() >= 60;
        }
        return super.isDone();
    }

    public String getText() {
        return text;
    }

    public List<String> getWords() {
        return words;
    }

    public int getType() {
        return type;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public FollowUpQuestion(List<String> words, int type, int timeLimit) {
        this.words = words;
        this.type = type;
        this.timeLimit = timeLimit;
    }
}
