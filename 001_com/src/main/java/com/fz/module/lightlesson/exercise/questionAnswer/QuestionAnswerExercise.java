/*
 * Holds a mixed list of question, tip and answer items for a question-and-answer exercise and
 * derives the exercise score from it. getScore averages only the Answer items until setScore has
 * been called, after which it returns the inherited stored score. isAnswerRequired runs the same
 * average and compares it with 60. QuestionAnswer carries text and image URL; Question adds an
 * explanation, Tip is a Question with no image or explanation, and Answer adds order, duration,
 * score and answered state.
 */
package com.fz.module.lightlesson.exercise.questionAnswer;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QuestionAnswerExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as passed in; getAnswers returns the same list, so changes made by callers, or scores
     * set on its Answer items, show up in the next getScore.
     */
    private List<QuestionAnswer> answers;
    /**
     * False until setScore runs, and nothing in this class sets it back.
     */
    private boolean finished2;

    public QuestionAnswerExercise(List<QuestionAnswer> answers, String appId, String filePrefix) {
        this.answers = answers;
    }

    @Override
    public void setScore(int score) {
        if (PatchProxy.proxy(new Object[]{new Integer(score)}, this, changeQuickRedirect,
                false, 9451, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setScore(score);
        // An explicitly set score replaces the averaged answer scores
        finished2 = true;
    }

    @Override
    public int getScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 9450, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (finished2) {
            return super.getScore();
        } else if (FZUtils.isEmpty(answers)) {
            // An empty list scores 0 without looping.
            return 0;
        } else {
            int score = 0;
            int _N = 0;
            // Question and Tip items are skipped, so they add neither to the sum nor to the count.
            for (QuestionAnswer answer : answers) {
                if (answer instanceof Answer) {
                    score += ((Answer) answer).getScore();
                    _N++;
                }
            }
            // Integer average that rounds down, e.g. scores 90, 81 and 70 give 241 / 3 = 80. A
            // non-empty list holding no Answer gives _N = 0 and a score of 0.
            return _N == 0 ? 0 : score / _N;
        }
    }

    /**
     * Does not check finished2, so a score set through setScore has no effect here; the result
     * comes only from the Answer items.
     */
    @Override
    public boolean isAnswerRequired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 9449, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (FZUtils.isEmpty(answers)) {
            // An empty list never requires an answer.
            return false;
        } else {
            int score = 0;
            int _N = 0;
            for (QuestionAnswer answer : answers) {
                if (answer instanceof Answer) {
                    score += ((Answer) answer).getScore();
                    _N++;
                }
            }
            int finalScore = _N == 0 ? 0 : score / _N;
            // Strict comparison: an average of 61 returns true and 60 returns false. Scores 70 and
            // 51 sum to 121, and 121 / 2 = 60 gives false.
            return finalScore > 60;
        }
    }

    public List<QuestionAnswer> getAnswers() {
        return answers;
    }

    public static class QuestionAnswer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String imageUrl;

        public QuestionAnswer(String text, String audioUrl, String imageUrl) {
            this.text = text;
            this.imageUrl = imageUrl;

        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }
    }

    public static class Question extends QuestionAnswer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String explanation;

        public Question(String text, String audioUrl, String imageUrl, String explanation) {
            super(text, audioUrl, imageUrl);
            this.explanation = explanation;
        }

        public String getExplanation() {
            return explanation;
        }
    }

    public static class Tip extends Question {
        public Tip(String text, String audioUrl) {
            super(text, audioUrl, null, null);
        }
    }

    /**
     * Answer items are the only list entries that count toward the exercise score.
     */
    public static class Answer extends QuestionAnswer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int order;
        private int duration;
        /**
         * Stays 0, and answered stays false, until the setters run; an Answer never scored still
         * counts as 0 in the exercise average.
         */
        private int score;
        private boolean answered;

        public Answer(String text, String imageUrl, String audioUrl, int order, int duration) {
            super(text, audioUrl, imageUrl);
            this.order = order;
            this.duration = duration;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getDuration() {
            return duration;
        }

        public int getOrder() {
            return order;
        }

        public int getScore() {
            return score;
        }

        public boolean isAnswered() {
            return answered;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }
    }
}
