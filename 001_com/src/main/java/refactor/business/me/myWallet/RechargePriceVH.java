/*
 * Shows one recharge price option in a list row and defines the price item it binds; it shares
 * item_recharge_price with RechargeActivityVH. bindData casts its item to RechargePrice, so any
 * other type throws ClassCastException.
 */
package refactor.business.me.myWallet;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class RechargePriceVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @Override
    public void bindData(Object vo, int viewType) {
        if (PatchProxy.proxy(new Object[]{vo, new Integer(viewType)}, this, changeQuickRedirect, false, 40906, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPrice((RechargePrice) vo, viewType);
    }

    public void bindPrice(RechargePrice price, int position) {
        if (PatchProxy.proxy(new Object[]{price, new Integer(position)}, this, changeQuickRedirect, false, 40905, new Class[]{RechargePrice.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The float is appended in Java's default format, so a price of 30 shows as 30.0 followed
        // by the yuan string, and 6.5 shows as 6.5.
        mTvPrice.setText(price.getPrice() + context.getString(R.string.yuan));
        // Selection lives in the item rather than the holder, so a recycled holder shows the state
        // of whichever item it is bound to next.
        itemView.setSelected(price.isSelected());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_price;
    }

    public static class RechargePrice {
        public static ChangeQuickRedirect changeQuickRedirect;

        private float price;
        private boolean selected;

        public RechargePrice(float price, boolean selected) {
            this.price = price;
            this.selected = selected;
        }

        public float getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
