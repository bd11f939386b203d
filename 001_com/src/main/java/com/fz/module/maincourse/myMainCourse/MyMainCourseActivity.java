/*
 * Hosts the single my-main-course fragment under the route /mainCourse/myMainCourse and wires up
 * its presenter. createFragment delegates to createMyMainCourseFragment to get the fragment
 * instance. onCreate then styles the status bar and builds a MyMainCoursePresenter, passing the
 * fragment as its view plus the repository and scheduler provider from DataInjection. Each method
 * defers to a patch redirect when one reports the call as supported.
 */
package com.fz.module.maincourse.myMainCourse;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/mainCourse/myMainCourse",extras = 1)
public class MyMainCourseActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,MyMainCourseActivity.changeQuickRedirect,false,12271,new Class[0],BaseFragment.class);
        if (result.isSupported){
            return (BaseFragment)result.result;
        }else {
            return createMyMainCourseFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState},this,MyMainCourseActivity.changeQuickRedirect,false,12269,new Class[]{Bundle.class},Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            SystemBarHelper.setStatusBarDarkMode(this);
            SystemBarHelper.tintStatusBar(this, -1, 0.0F);
            // Runs after super.onCreate, which must already have set this.fragment, and casts that
            // fragment to the contract view. The activity keeps no reference to the presenter.
            new MyMainCoursePresenter((MyMainCourseContract.View)this.fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
        }
    }

    public MyMainCourseFragment createMyMainCourseFragment(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,MyMainCourseActivity.changeQuickRedirect,false,12270,new Class[0],MyMainCourseFragment.class);
        if (result.isSupported){
            return (MyMainCourseFragment)result.result;
        }else {
            return new MyMainCourseFragment();
        }
    }
}
