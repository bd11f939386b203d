/*
 * Declares an ARouter IProvider service that saves an evaluation result for a unit and toggles or
 * reports evaluation state.
 */
package com.fz.module.evaluation.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EvaluationService extends IProvider {
    void saveEvaluationResult(boolean passed, EvaluationLevel evaluationLevel,
            String unitId);

    boolean isEvaluationEnabled();

    boolean isEvaluating();

    void setEvaluationEnabled(boolean enabled);
}
