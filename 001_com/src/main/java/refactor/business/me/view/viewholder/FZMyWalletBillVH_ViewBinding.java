/*
 * Binds FZMyWalletBillVH to its row views. The constructor finds each of the seven required views
 * by id and stores it in the holder, and unbind releases them. unbind may be called only once.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyWalletBillVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A raw type, so this binding serves the holder whatever bill subtype it is declared with.
     */
    private FZMyWalletBillVH target;

    public FZMyWalletBillVH_ViewBinding(FZMyWalletBillVH target, View source) {
        this.target = target;

        // A missing id or a mismatched view type throws during construction, with the field named
        // in the message.
        target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
        target.mImgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'mImgType'", ImageView.class);
        target.mTvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mTvBillType'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        // Only the divider's visibility is toggled, so a plain View is enough.
        target.mViewItemLine = Utils.findRequiredView(source, R.id.view_item_line, "field 'mViewItemLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyWalletBillVH target = this.target;
        // A repeated unbind throws IllegalStateException, since target was nulled on the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitleTime = null;
        target.mImgType = null;
        target.mTvBillType = null;
        target.mTvMoney = null;
        target.mTvCreateTime = null;
        target.mLayoutInfo = null;
        target.mViewItemLine = null;
    }
}
