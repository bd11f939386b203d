/*
 * Routed bridge that gives the main-course module grading engines built from the stored context
 * and the preferred engine type, which is read on each call; init must run before getGradeEngine.
 */
package refactor.dependence;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.maincourse.MainCourseDependence;

import refactor.business.FZPreferenceHelper;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceMainCourse/mainCourse")
public class MainCourseDependenceImpl implements MainCourseDependence {
    /**
     * Null until init stores it.
     */
    private Context context;
    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public GradeEngine getGradeEngine() {
        return GradeEngineHelper.createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }
}
