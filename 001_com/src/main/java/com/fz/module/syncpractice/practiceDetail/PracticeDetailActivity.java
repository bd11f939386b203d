/*
 * Hosts the /syncPractice/bookDetail screen as a single PracticeDetailFragment and wires it to a
 * PracticeDetailPresenter. The fragment comes from createFragment through createDetailFragment.
 * onCreate then builds the presenter with the repository, the scheduler provider and the routed
 * bookId and from values. Back presses go to the fragment's handleExit instead of closing the
 * activity directly.
 */
package com.fz.module.syncpractice.practiceDetail;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/syncPractice/bookDetail", extras = 1)
public class PracticeDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the intent extra of the same name by inject; null when the extra is absent.
     */
    @Autowired
    String bookId;
    @Autowired
    String from;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills bookId and from; onCreate passes them to the presenter, so they hold the routed
        // values there only if this has run before that point.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14910, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);

        // The presenter is built after super.onCreate, where the fragment is expected to exist;
        // the cast requires createFragment to return a PracticeDetailContract.View.
        new PracticeDetailPresenter((PracticeDetailContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), bookId, from);
    }

    @Override
    public BaseFragment createFragment() {
        // When a patch handles the call, the fragment it supplies comes back through
        // result.result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14913, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Returns the concrete PracticeDetailFragment type, which onCreate and onBackPressed
        // depend on when they cast the fragment field.
        return createDetailFragment();
    }

    public PracticeDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14911, new Class[0], PracticeDetailFragment.class);
        if (result.isSupported) {
            return (PracticeDetailFragment) result.result;
        }
        return new PracticeDetailFragment();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called here; whether the activity closes is decided
        // entirely by handleExit.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((PracticeDetailFragment) fragment).handleExit();
    }
}
