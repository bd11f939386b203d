/*
 * Screen routed at /pay/lightLesson that hosts the light-lesson pay fragment and wires it to a
 * LightLessonPayPresenter. The route extras land in the five @Autowired fields through
 * Router.inject in initData, and onCreate then hands them to the presenter together with the
 * scheduler provider and the request API.
 */
package refactor.business.payDetail.lightLesson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.service.router.Router;

import refactor.business.payDetail.base.QpyBasePayActivity;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.service.net.FZNetManager;

@Route(path = "/pay/lightLesson")
public class LightLessonPayActivity extends QpyBasePayActivity {
    @Autowired
    String courseId;
    @Autowired
    String packageId;//套餐包ID
    @Autowired
    String levelId;//等级ID
    @Autowired
    String levelName;//等级名称
    @Autowired
    String activityId; // 活动id

    @Override
    public void initData() {
        super.initData();
        // Fills courseId, packageId, levelId, levelName and activityId from the intent extras.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter instance is not kept in a field here. The cast to QpyBasePayContract.View
        // relies on fragment being the object that createFragment returned.
        new LightLessonPayPresenter((QpyBasePayContract.View) fragment, DataInjection.getSchedulerProvider(),
                FZNetManager.getInstance().getRequestApi(), courseId, packageId, levelId, levelName, activityId);
    }

    @Override
    public Fragment createFragment() {
        return createLightLessonFragment();
    }

    /**
     * Public factory that createFragment delegates to, so a subclass can override it to supply a
     * different LightLessonPayFragment.
     */
    public LightLessonPayFragment createLightLessonFragment(){
        return new LightLessonPayFragment();
    }
}
