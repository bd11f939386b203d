package com.fz.lib.lib_grade;

/**
 * Base of the results: prints the scores and words for logs.
 */
public abstract class StringGradeResult implements GradeResult {

    @Override
    public String toString() {
        return "total=" + getTotalScore() + " accuracy=" + getAccuracyScore() + " integrity=" + getIntegrityScore()
                + " fluency=" + getFluencyScore() + " words=" + getWordResultList();
    }
}
