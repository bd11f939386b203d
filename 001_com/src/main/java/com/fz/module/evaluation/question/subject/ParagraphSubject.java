/*
 * Holds the ordered sentences of a paragraph question, which ParagraphSubjectView reveals one at a
 * time.
 */
package com.fz.module.evaluation.question.subject;

import java.util.List;

public class ParagraphSubject extends BaseSubject {

    private List<String> sentences;

    public ParagraphSubject(List<String> sentences) {
        this.sentences = sentences;
    }

    public List<String> getSentences() {
        return sentences;
    }
}
