/*
 * Common supertype for every question subject; it holds no state of its own.
 */
package com.fz.module.evaluation.question.subject;

public class BaseSubject {

    public BaseSubject() {
    }
}
