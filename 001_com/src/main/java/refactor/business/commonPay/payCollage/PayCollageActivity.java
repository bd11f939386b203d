/*
 * Hosts the group-buy payment screen reached through the /pay/groupBuy route. Launch extras are
 * injected into the @Autowired fields. Those values feed both the PayCollageFragment, which
 * receives type, and the PayCollagePresenter, which receives all of them along with a fresh
 * CommonPayModel. The activity keeps no reference to the presenter it creates.
 */
package refactor.business.commonPay.payCollage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/pay/groupBuy")
public class PayCollageActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The group-buy price. It stays 0 when the launch Intent carries no amount extra.
     */
    @Autowired
    float amount;
    @Autowired
    String days;
    @Autowired
    String initiate_id;
    @Autowired
    String pid;
    @Autowired
    String title;
    @Autowired
    String type;
    /**
     * These empty defaults last only until injection, because the injector assigns getStringExtra
     * results, which are null for absent extras.
     */
    @Autowired
    String cluster_number = "";
    @Autowired
    String cluster_type = "";
    @Autowired
    String cluster_time = "";
    @Autowired
    String desc = "";
    @Autowired
    String levelId = "";
    @Autowired
    String levelName = "";

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29316, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Goes through newPayFragment, so the type value at this moment is what the fragment will
        // later report as its purchase type.
        return newPayFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection happens in initData; createFragment and onCreate read these fields, so this
        // must run first or they get defaults. BasePayActivity sets the title.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29314, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // this.fragment must implement BasePayContract.View, or the cast throws. The argument
        // order must match the presenter constructor exactly: most of the arguments are Strings,
        // so swapping two of them would still compile.
        new PayCollagePresenter((BasePayContract.View) this.fragment, new CommonPayModel(), this.pid, this, this.title, this.days, this.amount, this.initiate_id, this.cluster_number, this.cluster_type, this.cluster_time, this.desc, this.levelId, this.levelName, this.type);
    }

    public PayCollageFragment newPayFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29315, new Class[0], PayCollageFragment.class);
        if (result.isSupported) {
            return (PayCollageFragment) result.result;
        }
        // type reaches the fragment here through its arguments, and it also goes to the presenter
        // in onCreate.
        return PayCollageFragment.newInstance(this.type);
    }
}
