/*
 * Two outcomes of finishing a view operation: a correct result or an error result.
 */
package com.fz.module.evaluation.common;

public enum ViewOperateState {
    FINISH_RESULT_CORRECT, FINISH_RESULT_ERROR;
}
