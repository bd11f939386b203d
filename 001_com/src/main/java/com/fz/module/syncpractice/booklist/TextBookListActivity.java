/*
 * Screen reached by the router path below that hosts a single TextBookListFragment and gives it a
 * white immersive status bar. It wires the fragment to a new TextBookListPresenter built from
 * DataInjection's repository and scheduler provider, and passes activity results on to the
 * fragment.
 */
package com.fz.module.syncpractice.booklist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.syncpractice.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/syncPractice/bookListView")
public class TextBookListActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14465, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Lets the content draw under the status bar, then tints the bar white.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // fragment comes from the base class and is read only after super.onCreate; this activity
        // does not keep the presenter in a field.
        TextBookListPresenter textBookListPresenter = new TextBookListPresenter((TextBookListContract.View) fragment, DataInjection
                .provideRepository(), DataInjection
                .provideSchedulerProvider());
    }

    @Override
    public TextBookListFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14466, new Class[0], TextBookListFragment.class);
        if (result.isSupported) {
            return (TextBookListFragment) result.result;
        }
        return new TextBookListFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14467, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results reach the fragment through an explicit call, cast to TextBookListFragment, after
        // the base class has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        ((TextBookListFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }
}
