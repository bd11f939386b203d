/*
 * Screen reached by the route path below; it hosts one MoreMainCourseFragment and connects it to a
 * MoreMainCoursePresenter. initViews injects the route extras. onCreate then builds the presenter
 * with the category ids and with the repository and schedulers from DataInjection. The fragment is
 * created with the injected title.
 */
package com.fz.module.maincourse.moreMainCourse;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/mainCourse/moreMainCourse")
public class MoreMainCourseActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String categoryId;
    @Autowired
    String title;
    @Autowired
    String secondCategoryId;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection fills categoryId, title and secondCategoryId from the intent. Any field read
        // before this call is still null.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12186, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);

        // This relies on the fragment field already holding the hosted fragment, which must
        // implement MoreMainCourseContract.View or the cast fails. The presenter object is not
        // kept in any field here.
        new MoreMainCoursePresenter((MoreMainCourseContract.View) fragment
                , DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(),
                categoryId, secondCategoryId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12188, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createMoreMainCourseFragment();
    }

    public MoreMainCourseFragment createMoreMainCourseFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12187, new Class[0], MoreMainCourseFragment.class);
        if (result.isSupported) {
            return (MoreMainCourseFragment) result.result;
        }
        // The title comes from the injected extra and is null when the route supplied none.
        return MoreMainCourseFragment.newInstance(title);
    }

    /**
     * Because super is not called, no state for the views or the fragment is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state.
    }
}
