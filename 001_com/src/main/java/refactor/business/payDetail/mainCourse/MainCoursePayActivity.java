/*
 * Activity registered at the ARouter path /pay/mainCourse that hosts the main-course pay screen.
 * initData fills the five @Autowired route parameters from the Intent, and createFragment supplies
 * a MainCoursePayFragment through newFragment. onCreate then builds a MainCoursePayPresenter
 * around this.fragment, passing it the injected ids, so it relies on injection and the base
 * class's setup having both run first.
 */
package refactor.business.payDetail.mainCourse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.payDetail.base.QpyBasePayActivity;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.service.net.FZNetManager;

@Route(path = "/pay/mainCourse")
public class MainCoursePayActivity extends QpyBasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Route parameters filled from Intent extras of the same names; any of them is null when the
     * caller did not supply it, and they are passed on to the presenter unchanged.
     */
    @Autowired
    String cluster_number;
    @Autowired
    String cluster_time;
    @Autowired
    String cluster_type;
    @Autowired
    String mainCourseId;
    @Autowired
    String packageId;

    @Override
    public Fragment createFragment() {
        // A Robust patch can supply a different fragment here; otherwise newFragment decides the
        // type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42911, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : newFragment();
    }

    /**
     * Injection must follow super.initData() so the extras are read before onCreate builds the
     * presenter from them.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42909, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs before the presenter is built because the next line reads
        // this.fragment, which must already be set by then.
        super.onCreate(bundle);
        // The fragment is cast to QpyBasePayContract.View, so it must implement that view or this
        // throws ClassCastException; the presenter instance is not kept in a field here.
        new MainCoursePayPresenter((QpyBasePayContract.View) this.fragment, DataInjection.getSchedulerProvider(), FZNetManager.getInstance().getRequestApi(), this.mainCourseId, this.packageId, this.cluster_number, this.cluster_type, this.cluster_time);
    }

    /**
     * Both createFragment and callers outside this class can use this; a patch on either method
     * can change the fragment returned.
     */
    public MainCoursePayFragment newFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42910, new Class[0], MainCoursePayFragment.class);
        return proxy.isSupported ? (MainCoursePayFragment) proxy.result : new MainCoursePayFragment();
    }
}
