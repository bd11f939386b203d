/*
 * Binds the four view fields of PayLearnPlanFragment from the inflated layout and routes taps on
 * the buy view to onViewClicked. The constructor looks up each required id, failing if one is
 * missing, and keeps the buy view so that unbind can detach its listener. unbind clears the
 * fragment's fields and this binding's references, and it may run only once; a second call throws.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.commonPay.base.PayWayLayout;

public class PayLearnPlanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayLearnPlanFragment target;
    private View buyView;

    public PayLearnPlanFragment_ViewBinding(final PayLearnPlanFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'mRvPackage'", RecyclerView.class);
        target.mLayoutPayWay = Utils.findRequiredViewAsType(source, R.id.layout_pay_way, "field 'mLayoutPayWay'", PayWayLayout.class);
        // tv_buy is looked up once and then cast, because it serves both the mTvBuy field and the
        // click method.
        View view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        this.buyView = view;
        // DebouncingOnClickListener drops further taps until the first one has been handled, so a
        // quick double tap triggers only one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34400, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked();
                }
            }
        });
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayLearnPlanFragment target = this.target;
        // target acts as the bound flag: non-null means the bindings are still live.
        if (target != null) {
            this.target = null;
            target.mRvPackage = null;
            target.mLayoutPayWay = null;
            target.mTvBuy = null;
            target.mLayoutRoot = null;
            // Removing the listener means the buy view no longer holds a reference that leads back
            // to the fragment.
            this.buyView.setOnClickListener(null);
            this.buyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
