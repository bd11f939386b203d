/*
 * Hosts StudyReportFragment for the study report screen and relays results to ShareProxy.
 * createOriginJump builds a launch that carries an "index" extra. initData injects that extra into
 * index through ARouter, and createStudyReportFragment passes it on so the fragment opens that
 * page. onCreate hides the title bar and builds the presenter around the fragment. New intents and
 * activity results are passed to the ShareProxy singleton, and it is detached on destroy.
 */
package refactor.business.main.studyReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBaseFragmentActivity;

public class StudyReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page to open, 0 unless set by injection. In StudyReportFragment, 0 is the weekly report page
     * and 1 the study file page.
     */
    @Autowired
    public int index;

    public static OriginJump createOriginJump(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(index)}, null, changeQuickRedirect, true, 38701, new Class[]{Context.class, Integer.TYPE}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        OriginJump jump = new OriginJump(context, StudyReportActivity.class);
        return jump.putExtra("index", index);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // index has to be injected here before createStudyReportFragment reads it; a fragment made
        // before that would open page 0.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38703, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // Relies on fragment having been set during super.onCreate and implementing
        // StudyReportContract.View. The presenter is built with a new FZMainModel, and this class
        // does not keep the instance.
        new StudyReportPresenter((StudyReportContract.View) fragment, new FZMainModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38708, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createStudyReportFragment();
    }

    public StudyReportFragment createStudyReportFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38704, new Class[0], StudyReportFragment.class);
        if (result.isSupported) {
            return (StudyReportFragment) result.result;
        }
        return StudyReportFragment.newInstance(index);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 38705, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent is relayed as an activity result with request and result codes 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 38706, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaches the ShareProxy singleton after the base class teardown.
        ShareProxy.getInstance().detach();
    }
}
