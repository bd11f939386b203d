/*
 * Screen for buying a light lesson: route arguments are injected into the fields, then onCreate
 * wires a PayLightLessonPresenter to the hosted payment fragment, passing those arguments along.
 */
package refactor.business.commonPay.payLightLesson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.payMainCourse.PayMainCourseFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 功能：    购买轻课
 */
public class PayLightLessonActivity extends FZBaseFragmentActivity {
    @Autowired
    String courseId;

    @Autowired
    String packageId;

    @Autowired
    String levelId;

    //分级名称
    @Autowired
    String levelName;


    @Override
    public void initData() {
        super.initData();
        // Fills the @Autowired route fields, which the presenter constructor in onCreate reads.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823112);
        // The presenter is not kept here; the fragment field is cast to the view contract, so it
        // must hold a BasePayContract.View or this cast throws.
        new PayLightLessonPresenter((BasePayContract.View) fragment, new CommonPayModel(), courseId, packageId, this,levelId,levelName);
    }

    @Override
    public Fragment createFragment() {
        // Reuses the main-course payment fragment, so light lessons share its layout and
        // purchase-type label.
        return createMainCourseFragment();
    }

    public PayMainCourseFragment createMainCourseFragment() {
        return new PayMainCourseFragment();
    }
}
