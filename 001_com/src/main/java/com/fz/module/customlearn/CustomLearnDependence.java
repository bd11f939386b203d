/*
 * ARouter provider contract the host supplies: a GradeEngine, whether review is enabled, and a way
 * to start intensify review for a route.
 */
package com.fz.module.customlearn;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;

import java.util.ArrayList;

public interface CustomLearnDependence extends IProvider {
    GradeEngine getGradeEngine();

    boolean isReviewEnabled();

    void startIntensifyReview(Activity activity, int reviewIndex, String routeId, ArrayList<IntensifyWordItem> reviewList);
}
