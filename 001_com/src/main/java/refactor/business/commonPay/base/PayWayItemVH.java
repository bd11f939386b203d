/*
 * Binds one PayWayItem onto a reused list row: label, icon, check state, optional tag and
 * description text, the balance line and the tag icon. bindData is the adapter's entry point and
 * only casts before handing off to bindPayWay, which reads each value through PayWayItem's
 * getters. Each view's visibility is set on every bind, so a recycled row does not keep state from
 * the item it showed before.
 */
package refactor.business.commonPay.base;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class PayWayItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.line)
    View mViewLine;
    @BindView(R.id.img_pay)
    ImageView mImgPayIcon;
    @BindView(R.id.tv_payway_name)
    TextView mTvPayName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    /**
     * This field shows the item's description, not the balance; the balance text goes to
     * mTvMyBalance.
     */
    @BindView(R.id.tv_balance)
    TextView mTvDescription;
    @BindView(R.id.tv_my_balance)
    TextView mTvMyBalance;
    @BindView(R.id.img_tag)
    ImageView mImgTag;

    // 条目布局资源id
    @Override
    public int getLayoutId() {
        return 2131493594;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 29269, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than a
        // PayWayItem.
        bindPayWay((PayWayItem) data, position);
    }


    public void bindPayWay(PayWayItem payWayItem, int position) {
        if (PatchProxy.proxy(new Object[]{payWayItem, new Integer(position)}, this, changeQuickRedirect, false, 29268, new Class[]{PayWayItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // The first row has no divider above it, so position 0 hides the line.
        this.mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        this.mTvPayName.setText(payWayItem.getPayWayName());
        this.mImgCheck.setSelected(payWayItem.isSelected());
        this.mImgPayIcon.setImageResource(payWayItem.getIconResource());

        if (TextUtils.isEmpty(payWayItem.getTag())) {
            this.mTvTag.setVisibility(View.GONE);
        } else {
            this.mTvTag.setVisibility(View.VISIBLE);
            this.mTvTag.setText(payWayItem.getTag());
        }
        if (TextUtils.isEmpty(payWayItem.getDescription())) {
            this.mTvDescription.setVisibility(View.GONE);
        } else {
            this.mTvDescription.setVisibility(View.VISIBLE);
            this.mTvDescription.setText(payWayItem.getDescription());
        }
        // Disabled items are both dimmed to 20% opacity and disabled, so they look and act
        // inactive.
        this.itemView.setAlpha(payWayItem.isEnabled() ? 1.0f : 0.2f);
        this.itemView.setEnabled(payWayItem.isEnabled());
        if (payWayItem.isBalanceItem()) {
            this.mTvMyBalance.setVisibility(View.VISIBLE);
            if (payWayItem.isBalanceSufficient()) {
                // Both branches format the same balance text. Only the colour differs, chosen by
                // the sufficiency flag that PayWayLayout sets from its enable decision.
                this.mTvMyBalance.setText(this.context.getString(2131821226, Float.valueOf(payWayItem.getBalance())));
                this.mTvMyBalance.setTextColor(ContextCompat.getColor(this.context, 2131099714));
            } else {
                this.mTvMyBalance.setText(this.context.getString(2131821226, Float.valueOf(payWayItem.getBalance())));
                this.mTvMyBalance.setTextColor(ContextCompat.getColor(this.context, 2131099735));
            }
        } else {
            // INVISIBLE rather than GONE keeps the balance view's space in the row layout.
            this.mTvMyBalance.setVisibility(View.INVISIBLE);
        }
        // A tag icon of 0 means none, so the image is hidden instead.
        if (payWayItem.getTagIcon() != 0) {
            this.mImgTag.setVisibility(View.VISIBLE);
            this.mImgTag.setImageResource(payWayItem.getTagIcon());
            return;
        }
        this.mImgTag.setVisibility(View.GONE);
    }
}
