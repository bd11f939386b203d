/*
 * Provider contract, resolved through ARouter, for setting the evaluation level, requesting a
 * reload and obtaining a GradeEngine.
 */
package com.fz.module.evaluation;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.evaluation.service.EvaluationLevel;

public interface EvaluationDependence extends IProvider{
    /**
     * 更新测评等级
     */
    void setLevel(EvaluationLevel level);

    void reload();

    GradeEngine getGradeEngine();
}
