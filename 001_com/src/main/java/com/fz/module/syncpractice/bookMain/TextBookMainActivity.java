/*
 * Hosts one TextBookMainFragment for the routed textbook main screen and hands it the routed
 * "from" value. After the base onCreate it wires a TextBookMainPresenter to that fragment, with
 * the repository and schedulers from DataInjection. Activity results are forwarded to the
 * fragment, and the status bar is made immersive with a white tint.
 */
package com.fz.module.syncpractice.bookMain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;

@Route(path = "/syncPractice/bookMainView")

public class TextBookMainActivity extends SingleFragmentActivity {
    @Autowired
   String from;

    @Override
    public BaseFragment createFragment() {
        return createBookMainFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills from from the intent; createBookMainFragment reads that field when it builds the
        // fragment.
        Router.getInstance().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TextBookMainFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // The cast needs fragment to implement TextBookMainContract.View; the presenter registers
        // itself with that view in its constructor.
        new TextBookMainPresenter((TextBookMainContract.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider());
    }

   
    public TextBookMainFragment createBookMainFragment() {
        return TextBookMainFragment.newInstance(from);
    }

   
}
