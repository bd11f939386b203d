/*
 * Shows one recharge promotion in a list row, using the same row layout as the price rows, and
 * defines the promotion item it binds. bindData casts its item to RechargeActivity, so the adapter
 * must pass only that type here or it throws ClassCastException.
 */
package refactor.business.me.myWallet;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZBaseViewHolder;

public class RechargeActivityVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @Override
    public void bindData(Object vo, int viewType) {
        if (PatchProxy.proxy(new Object[]{vo, new Integer(viewType)}, this, changeQuickRedirect, false, 40902, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindActivity((RechargeActivity) vo, viewType);
    }

    public void bindActivity(RechargeActivity activity, int position) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(position)}, this, changeQuickRedirect, false, 40901, new Class[]{RechargeActivity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The title is shown in the shared layout's tv_price view; itemView's selected state then
        // drives the row's selected appearance.
        mTvPrice.setText(activity.getTitle());
        itemView.setSelected(activity.isSelected());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_price;
    }

    public static class RechargeActivity {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;
        private boolean selected;
        /**
         * Holds the advert condition as text; getPrice converts it on each call.
         */
        private String price;

        public RechargeActivity(String title, String id, boolean selected, String price) {
            this.title = title;
            this.selected = selected;
            this.price = price;
        }

        public float getPrice() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40903, new Class[0], Float.TYPE);
            if (result.isSupported) {
                return (Float) result.result;
            }
            // Non-numeric text yields 0: text 30 gives 30.0 and text abc gives 0, so callers
            // cannot tell a zero threshold from one that failed to parse.
            try {
                return Float.parseFloat(price);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Mutable so the list can change which promotion is highlighted; bindActivity reads the
         * new value on the next bind.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
