/*
 * Routed screen at /customLearn/learnRoute that hosts a single LearnRouteFragment through
 * SingleFragmentActivity's createFragment. It styles the status bar after the base creation and
 * closes itself when a started screen reports success.
 */
package com.fz.module.customlearn.learnroute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/customLearn/learnRoute")
public class LearnRouteActivity extends SingleFragmentActivity
{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Robust hot-patch hook: if a loaded patch handles this call, the method body is skipped,
        // including super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3417, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupStatusBar(this);
    }

    @Override
    public BaseFragment createFragment()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3420, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createLearnRouteFragment();
    }

    public LearnRouteFragment createLearnRouteFragment()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3418, new Class[0], LearnRouteFragment.class);
        if (result.isSupported) {
            return (LearnRouteFragment) result.result;
        }
        // Creates a fresh fragment on each call, with no arguments passed to it.
        return new LearnRouteFragment();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3419, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result with RESULT_OK closes the route page. That
        // includes the learn-plan screen the fragment opens with request code 1 on this activity.
        // Cancelled or other results leave the page open.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
