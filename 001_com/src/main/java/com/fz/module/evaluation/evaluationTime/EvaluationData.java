/*
 * Holds the loaded evaluation content. A map goes from each part to a PartData, which holds a
 * score, a question total and one QuestionData per level. A QuestionData holds the question list
 * and title, three CorrectRange bands and a finished flag. CorrectRange checks a correct-answer
 * count against inclusive bounds.
 */
package com.fz.module.evaluation.evaluationTime;

import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.service.EvaluationLevel;

import java.util.List;
import java.util.Map;

public class EvaluationData {
    private Map<EvaluationPart, PartData> partDataMap;

    public EvaluationData(Map<EvaluationPart, PartData> partDataMap) {
        this.partDataMap = partDataMap;
    }

    public Map<EvaluationPart, PartData> getPartDataMap() {
        return partDataMap;
    }

    /**
     * The score stays 0 until setScore is called; only the score and the total can change after
     * construction.
     */
    public static class PartData {
        private int score;
        private Map<EvaluationLevel, QuestionData> levelQuestions;
        private int totalQuestions;

        public PartData(Map<EvaluationLevel, QuestionData> levelQuestions, int totalQuestions) {
            this.levelQuestions = levelQuestions;
            this.totalQuestions = totalQuestions;
        }

        public int getScore() {
            return score;
        }

        public Map<EvaluationLevel, QuestionData> getLevelQuestions() {
            return levelQuestions;
        }

        public int getTotalQuestions() {
            return totalQuestions;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTotalQuestions(int totalQuestions) {
            this.totalQuestions = totalQuestions;
        }
    }

    public static class QuestionData {
        private List<BaseQuestion> questions;
        private String title;
        private CorrectRange fastRange;
        private CorrectRange mediumRange;
        private CorrectRange slowRange;
        /**
         * False until setFinished is called.
         */
        private boolean finished;

        /**
         * The parameters come in the order medium, fast, slow, which differs from the field order,
         * so callers must pass the medium range first.
         */
        public QuestionData(List<BaseQuestion> questions, String title, CorrectRange mediumRange, CorrectRange fastRange,
                            CorrectRange slowRange) {
            this.questions = questions;
            this.mediumRange = mediumRange;
            this.fastRange = fastRange;
            this.slowRange = slowRange;
            this.title = title;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public CorrectRange getFastRange() {
            return fastRange;
        }

        public CorrectRange getMediumRange() {
            return mediumRange;
        }

        public String getTitle() {
            return title;
        }

        public List<BaseQuestion> getQuestions() {
            return questions;
        }

        public boolean isFinished() {
            return finished;
        }

        public CorrectRange getSlowRange() {
            return slowRange;
        }
    }

    public static class CorrectRange {
        private int start;
        private int end;

        public CorrectRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Both bounds are inclusive, so CorrectRange(3, 5) accepts 3, 4 and 5 but rejects 2 and 6.
         * If start is greater than end, no count is in range.
         */
        public boolean isInRange(int correctCount) {
            if (correctCount >= start && correctCount <= end) {
                return true;
            }
            return false;
        }
    }
}
