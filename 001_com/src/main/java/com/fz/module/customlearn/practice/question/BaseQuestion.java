package com.fz.module.customlearn.practice.question;

import com.fz.module.customlearn.practice.subject.BaseSubject;

/**
 * Per-question state for one practice item; the subject holds the prompt shown above the answer
 * area, and subclasses add answer-specific data.
 */
public class BaseQuestion {
	private int index;
	private String answer;
	private boolean correct;
	private boolean marked;
	private boolean answered;
	private String content;
	private String hint;
	private BaseSubject subject;
	private int exerciseType;

	public BaseQuestion() { }

	public int getIndex() {
		return index;
	}

	public String getAnswer() {
		return answer;
	}

	public boolean isCorrect() {
		return correct;
	}

	public boolean isMarked() {
		return marked;
	}

	public boolean isAnswered() {
		return answered;
	}

	public String getContent() {
		return content;
	}

	public String getHint() {
		return hint;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	public BaseSubject getSubject() {
		return subject;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSubject(BaseSubject subject) {
		this.subject = subject;
	}

	/**
	 * Recording a result also marks the question answered, so there is no path that sets correct
	 * without answered becoming true.
	 */
	public void setCorrect(boolean correct) {
		this.correct = correct;
		this.answered = true;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public int getExerciseType() {
		return exerciseType;
	}

	public void setExerciseType(int exerciseType) {
		this.exerciseType = exerciseType;
	}
}
