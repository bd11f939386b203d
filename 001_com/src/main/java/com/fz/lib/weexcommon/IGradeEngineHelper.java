/*
 * Supplies a GradeEngine for a given Context; WeexModuleSdk stores one such helper.
 */
package com.fz.lib.weexcommon;

import android.content.Context;

import com.fz.lib.lib_grade.GradeEngine;

public interface IGradeEngineHelper {
    GradeEngine getGradeEngine(Context context);
}
