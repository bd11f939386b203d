/*
 * Supplies a GradeEngine to code that depends only on this interface.
 */
package com.fz.module.secondstudy;

import com.fz.lib.lib_grade.GradeEngine;

public interface IGradeEngineFactory {
    GradeEngine getGradeEngine();
}
