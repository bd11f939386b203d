/*
 * Hosts the album purchase screen. newIntent packs a PayDetail into the launch intent, initData
 * reads it back, and createFragment builds an AlbumPayFragment from its textbook flag. onCreate
 * then attaches an AlbumPayPresenter to the base class's fragment. The same PayDetail instance
 * feeds both the fragment's arguments and the presenter's requests.
 */
package refactor.business.payDetail.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.common.pay.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.base.PayDetail;
import refactor.business.payDetail.base.QpyBasePayActivity;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.service.net.FZNetManager;

public class AlbumPayActivity extends QpyBasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayDetail payDetail;

    public Fragment createPayFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42821, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // If the extra is missing or stored under another key, payDetail stays null, and
        // createFragment then fails when it calls isTextbook().
        this.payDetail = (PayDetail) getIntent().getSerializableExtra("pay_detail");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42819, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is built from this.fragment and payDetail as they stand after
        // super.onCreate, and the cast requires that fragment to implement
        // QpyBasePayContract.View. The presenter is not kept in a field here.
        new AlbumPayPresenter((QpyBasePayContract.View) this.fragment, DataInjection.getSchedulerProvider(), FZNetManager.getInstance().getRequestApi(), this.payDetail);
    }

    public AlbumPayFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42820, new Class[0], AlbumPayFragment.class);
        if (result.isSupported) {
            return (AlbumPayFragment) result.result;
        }
        return AlbumPayFragment.newInstance(this.payDetail.isTextbook());
    }

    public static Intent newIntent(Context context, PayDetail detail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, detail}, null, changeQuickRedirect, true, 42817, new Class[]{Context.class, PayDetail.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AlbumPayActivity.class);
        // This key must match the one initData reads back.
        intent.putExtra("pay_detail", detail);
        return intent;
    }
}
