/*
 * Hosts one SecondStudyShowFragment and attaches a SecondStudyShowPresenter to it, picking the
 * presenter constructor by whether a full showExtra arrived or only a showId. initViews runs
 * Router injection to fill the three extras, and onCreate reads them after super.onCreate returns.
 * Activity results are passed on to the fragment.
 */
package com.fz.module.secondstudy.show;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Callers reach this screen through this path, passing showExtra, showId and isGuide as intent
 * extras for the injector to read.
 */
@Route(path = "/secondStudy/show")
public class SecondStudyShowActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are package-private so the injector class in the same package can assign them
     * directly.
     */
    @Autowired
    SecondStudyShowExtra showExtra;
    @Autowired
    String showId;
    @Autowired
    boolean isGuide;

    @Override
    public BaseFragment createFragment() {
        // Each method here first asks PatchProxy; a supported result replaces the normal body and
        // is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14105, new Class[0], BaseFragment.class);
        if (result.isSupported){
            return (BaseFragment) result.result;
        }
        return newFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14101, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.initViews();
        // Injection runs after super.initViews and fills showExtra, showId and isGuide from the
        // intent.
        Router.getInstance().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14104, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported){
            return;
        }
        // The cast below assumes the hosted fragment is a SecondStudyShowFragment, which
        // newFragment provides unless PatchProxy returns another object.
        super.onActivityResult(requestCode, resultCode, data);
        ((SecondStudyShowFragment)fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14102, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        // showExtra is set only by injection in initViews; if that has not run by now, it is null
        // and the showId branch is taken.
        if (showExtra != null) {
            // With showExtra the presenter also gets isGuide; the showId constructor gets no
            // isGuide. The new presenter is not stored in a field here.
            new SecondStudyShowPresenter((SecondStudyShowContract.View) fragment, DataInjection.getSecondStudyRepository()
                    , DataInjection.getSchedulerProvider(), showExtra, isGuide);
        } else {
            new SecondStudyShowPresenter((SecondStudyShowContract.View) fragment, DataInjection.getSecondStudyRepository()
                    , DataInjection.getSchedulerProvider(), showId);
        }
    }

    /**
     * Public factory called by createFragment; it builds a fresh fragment on each call.
     */
    public SecondStudyShowFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14103, new Class[0], SecondStudyShowFragment.class);
        if (result.isSupported){
            return (SecondStudyShowFragment) result.result;
        }
        return new SecondStudyShowFragment();
    }
}
