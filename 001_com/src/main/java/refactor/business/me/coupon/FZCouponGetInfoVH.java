/*
 * A view holder that shows one claimable coupon: its title, its value as a discount or an amount,
 * and an optional validity range. It is filled through bindData or bindCoupon, either by a list
 * adapter or after inflateInto adds its view to a parent group directly. The claim button either
 * calls back to the CouponGetInfoListener or, when none was given, opens FZCouponGetActivty for
 * the coupon's id; guests get no action. A topPadding flag chosen at construction decides whether
 * the 10dp spacing goes above or below the item.
 */
package refactor.business.me.coupon;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

public class FZCouponGetInfoVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last coupon bound. A null coupon in bindCoupon hides the item but leaves this field as it
     * was.
     */
    FZCoupon coupon;
    CouponGetInfoListener listener;
    @BindView(R.id.text_coupon_desc)
    TextView mTextCouponTag;
    @BindView(R.id.text_coupon_price)
    TextView mTextCouponValue;
    @BindView(R.id.text_time)
    TextView mTextTime;
    /**
     * Only the two-argument constructor sets this; the others leave it false, which puts the
     * padding at the bottom.
     */
    boolean topPadding;

    public interface CouponGetInfoListener {
        void onGetCoupon(FZCoupon coupon);
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 40513, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts without a check, so any item that is not an FZCoupon fails with ClassCastException
        // here.
        bindCoupon((FZCoupon) obj, i);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40509, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Read after super.initView, with the flag already set by the constructor.
        if (this.topPadding) {
            this.itemView.setPadding(0, FZUtils.dpToPx(this.context, 10), 0, 0);
        } else {
            this.itemView.setPadding(0, 0, 0, FZUtils.dpToPx(this.context, 10));
        }
    }

    @OnClick({2131296510})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40512, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Every exit path reports the click to the analytics helper, including the guest case,
        // which does nothing else.
        if (view.getId() == R.id.btn_get_coupon) {
            if (FZLoginManager.getInstance().isGuest()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (this.listener != null) {
                this.listener.onGetCoupon(this.coupon);
            } else {
                // Without a listener the holder starts the activity itself, using the context from
                // the base holder and the bound coupon's id.
                this.context.startActivity(FZCouponGetActivty.createIntent(this.context, this.coupon.coupon_id));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public FZCouponGetInfoVH(boolean topPadding, CouponGetInfoListener couponGetInfoListener) {
        this.topPadding = topPadding;
        this.listener = couponGetInfoListener;
    }

    public void bindCoupon(FZCoupon coupon, int i) {
        if (!PatchProxy.proxy(new Object[]{coupon, new Integer(i)}, this, changeQuickRedirect, false, 40510, new Class[]{FZCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (coupon != null) {
                this.coupon = coupon;
                View view = this.itemView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // rate_type 2 is shown as a discount: the amount is scaled by 10, so an amount
                    // of 0.5 renders as 5.0折. Any other type shows the amount followed by 元.
                    if (coupon.rate_type == 2) {
                        this.mTextCouponTag.setText(coupon.title);
                        this.mTextCouponValue.setText((coupon.amount * 10.0f) + "折");
                    } else {
                        this.mTextCouponTag.setText(coupon.title);
                        this.mTextCouponValue.setText(coupon.amount + "元");
                    }
                    // The validity line is written only when start_time is positive and is
                    // cleared otherwise. Times are in seconds, so
                    // they are multiplied by 1000 to get milliseconds.
                    if (coupon.start_time > 0) {
                        this.mTextTime.setText("有效期: " + FZUtils.formatDate(coupon.start_time * 1000, "yyyy.MM.dd") + " - " + FZUtils.formatDate(coupon.end_time * 1000, "yyyy.MM.dd"));
                    } else {
                        this.mTextTime.setText("");
                    }
                }
            } else {
                View view = this.itemView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inflates with the group only for layout parameters (attach flag false). It then passes the
     * view to attach and adds the holder's item view to the group itself.
     */
    public void inflateInto(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 40511, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            attach(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
            viewGroup.addView(getItemView());
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493783;
    }

    public FZCouponGetInfoVH(CouponGetInfoListener couponGetInfoListener) {
        this.listener = couponGetInfoListener;
    }

    public FZCouponGetInfoVH() {
    }
}
