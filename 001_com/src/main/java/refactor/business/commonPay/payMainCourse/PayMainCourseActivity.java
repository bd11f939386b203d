package refactor.business.commonPay.payMainCourse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 功能：    购买主线课
 */
public class PayMainCourseActivity extends FZBaseFragmentActivity {

    /**
     * Route arguments filled by Router injection in initData; the presenter receives them in
     * onCreate.
     */
    @Autowired
    String mainCourseId;

    @Autowired
    String packageId;

    /**
     * The three cluster fields start as empty strings rather than null.
     */
    @Autowired
    String cluster_number = "";

    @Autowired
    String cluster_type = "";

    @Autowired
    String cluster_time = "";


    @Override
    public void initData() {
        super.initData();
        // Injection fills the fields above, which onCreate passes to the presenter.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823112);
        // The fragment field is cast to the view contract; the presenter is not stored on the
        // activity.
        new PayMainCoursePresenter((BasePayContract.View) fragment, new CommonPayModel(), mainCourseId, packageId,cluster_number,cluster_type,cluster_time,this);
    }

    @Override
    public Fragment createFragment() {
        // Delegates to a public factory that returns the main-course payment fragment.
        return createMainCourseFragment();
    }

    public PayMainCourseFragment createMainCourseFragment() {
        return new PayMainCourseFragment();
    }
}
