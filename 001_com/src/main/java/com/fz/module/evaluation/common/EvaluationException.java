/*
 * Checked exception for evaluation failures, built from either a message or a cause.
 */
package com.fz.module.evaluation.common;

public class EvaluationException extends Exception {

    public EvaluationException(String message) {
        super(message);
    }

    public EvaluationException(Throwable throwable) {
        super(throwable);
    }
}
