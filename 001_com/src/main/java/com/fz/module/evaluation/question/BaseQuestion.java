/*
 * Holds the data for one question: id, exercise type, title, stem, position, the done and required
 * flags, and a subject. QuestionFragment binds the stem into its layout and uses the subject to
 * pick a subject view. That step throws for a subject that is neither a CommonSubject nor a
 * WordSubject.
 */
package com.fz.module.evaluation.question;

import com.fz.module.evaluation.question.subject.BaseSubject;

public class BaseQuestion {
    private String id;
    private int exerciseType;
    private String title;
    private String stem;

    private int index;
    private boolean done;
    private boolean required;
    private BaseSubject subject;

    public void setId(String id) {
        this.id = id;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public int getIndex() {
        return index;
    }

    public BaseSubject getSubject() {
        return subject;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isDone() {
        return done;
    }

    public String getTitle() {
        return title;
    }

    public String getStem() {
        return stem;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setSubject(BaseSubject subject) {
        this.subject = subject;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    // Does nothing by default
    public void setPlaceholder(int length) {

    }

    /**
     * Returns the fixed value 45 here; the method is not final, so a subclass can return its own
     * code.
     */
    public int getTypeCode() {
        return 45;
    }
}
