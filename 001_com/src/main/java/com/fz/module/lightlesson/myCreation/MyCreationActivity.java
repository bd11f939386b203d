/*
 * Hosts the my-creation screen, reached by its route path, as a single fragment and wires that
 * fragment to its presenter. Launch extras land in the three autowired fields, and createFragment
 * turns them into a MyCreationFragment through createCreationFragment. onCreate then binds a
 * MyCreationPresenter to that fragment. Every method first offers the call to PatchProxy and skips
 * its own body when a redirected implementation handles it.
 */
package com.fz.module.lightlesson.myCreation;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/lightLesson/myCreation")
public class MyCreationActivity extends SingleFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the intent extra of the same name and passed on as the fragment's course_id
     * argument.
     */
    @Autowired
    String mCourseId;
    @Autowired
    boolean mUnReadMessage;
    @Autowired
    String mFrom;
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10515, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        } else {
            return createCreationFragment();
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Copies the intent extras into the autowired fields. createCreationFragment passes the
        // extras on only if this has run before it; otherwise the fragment gets nulls and false.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Makes the status bar immersive and then tints it white.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        // The cast assumes the inherited fragment field holds the MyCreationFragment built by
        // createFragment, which implements the contract view. Any other object there throws
        // ClassCastException.
        MyCreationContact.View mainInfoView = (MyCreationContact.View) fragment;
        //将界面层和业务处理层绑定
        new MyCreationPresenter(mainInfoView, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
    }

    public MyCreationFragment createCreationFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10514, new Class[0], MyCreationFragment.class);
        if (result.isSupported) {
            return (MyCreationFragment) result.result;
        } else {
            // Maps mCourseId, mUnReadMessage and mFrom to the fragment's course_id,
            // un_read_message and intent_form arguments, in that order.
            return MyCreationFragment.newInstance(mCourseId, mUnReadMessage, mFrom);
        }
    }
}
