/*
 * Connects PayWayItemVH's view fields to the inflated row and later disconnects them. The
 * constructor looks each field's view up by id and writes it straight into the holder. unbind
 * nulls the same eight fields so the holder no longer references the views.
 */
package refactor.business.commonPay.base;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayWayItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;


    private PayWayItemVH target;

    public PayWayItemVH_ViewBinding(PayWayItemVH payWayItemVH, View view) {
        this.target = payWayItemVH;
        // Each lookup fails with an exception when the id is missing or the view has the wrong
        // type; the quoted field name is used in that error message.
        payWayItemVH.mViewLine = Utils.findRequiredView(view, R.id.line, "field 'mViewLine'");
        payWayItemVH.mImgPayIcon = Utils.findRequiredViewAsType(view, R.id.img_pay, "field 'mImgPayIcon'", ImageView.class);
        payWayItemVH.mTvPayName = Utils.findRequiredViewAsType(view, R.id.tv_payway_name, "field 'mTvPayName'", TextView.class);
        payWayItemVH.mImgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        payWayItemVH.mTvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        payWayItemVH.mTvDescription = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'mTvDescription'", TextView.class);
        payWayItemVH.mTvMyBalance = Utils.findRequiredViewAsType(view, R.id.tv_my_balance, "field 'mTvMyBalance'", TextView.class);
        payWayItemVH.mImgTag = Utils.findRequiredViewAsType(view, R.id.img_tag, "field 'mImgTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29270, new Class[0], void.class).isSupported) {
            return;
        }
        // target is cleared before the fields, so a second unbind finds null and reaches the
        // exception below.
        PayWayItemVH payWayItemVH = this.target;
        if (payWayItemVH != null) {
            this.target = null;
            payWayItemVH.mViewLine = null;
            payWayItemVH.mImgPayIcon = null;
            payWayItemVH.mTvPayName = null;
            payWayItemVH.mImgCheck = null;
            payWayItemVH.mTvTag = null;
            payWayItemVH.mTvDescription = null;
            payWayItemVH.mTvMyBalance = null;
            payWayItemVH.mImgTag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
