/*
 * Hosts the custom learning-plan screen: the base activity gets its fragment through
 * createFragment. onCreate then sets the title, hides the right-hand image and builds a
 * CustomPlanPresenter that pairs that fragment with a new FZLearnPlanModel.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Desc: 自定义计划
 */

@Route(path = "/learnCompat/customPlan", extras = 1)
public class CustomPlanActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // Each method first asks PatchProxy; when the returned result is marked supported, that
        // result is used and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34139, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createPlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34137, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823160);
        mImgRight.setVisibility(View.GONE);
        // The cast holds because createFragment yields a CustomPlanFragment, which implements
        // CustomPlanContract.View; the presenter reference is not kept here.
        new CustomPlanPresenter((CustomPlanContract.View) fragment, new FZLearnPlanModel());
    }

    public CustomPlanFragment createPlanFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34138, new Class[0], CustomPlanFragment.class);
        if (result.isSupported) {
            return (CustomPlanFragment) result.result;
        }
        return new CustomPlanFragment();
    }

}
