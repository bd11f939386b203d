/*
 * ARouter provider interface through which this module obtains a GradeEngine.
 */
package com.fz.module.maincourse;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;

public interface MainCourseDependence extends IProvider {
    GradeEngine getGradeEngine();
}
