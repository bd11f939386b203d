/*
 * Binds one SingleVipCoupon to a list row. initView finds the four text views, and bindData casts
 * the item and passes it to bindCoupon. bindCoupon sets the tag, title and description and formats
 * the amount. A rate_type of 2 shows a discount value followed by the 折 suffix, and any other
 * value shows a ¥ sign and the amount without a zero fraction. In both cases the number is drawn
 * at 15 dip.
 */
package refactor.business.main.dialog.vipbirthgift.vh;

import com.prilavex.peiyin.R;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.main.dialog.vipbirthgift.model.SingleVipCoupon;

public class VipGiftCouponVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tagView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView amountView;

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_gift_dialog_coupon;
    }

    /**
     * The item must be a SingleVipCoupon; any other type throws ClassCastException.
     */
    @Override
    public void bindData(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false,
                36063, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindCoupon(((SingleVipCoupon) o), pos);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false,
                36061, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        tagView = (TextView) itemView.findViewById(R.id.tag_view);
        titleView = (TextView) itemView.findViewById(R.id.coupon_title_view);
        descriptionView = (TextView) itemView.findViewById(R.id.description_view);
        amountView = (TextView) itemView.findViewById(R.id.amount_view);
    }

    /**
     * Relies on initView having already assigned the four views.
     */
    public void bindCoupon(SingleVipCoupon coupon, int pos) {
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(pos)}, this, changeQuickRedirect,
                false, 36062, new Class[]{SingleVipCoupon.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }

        tagView.setText(coupon.tag);
        titleView.setText(coupon.title);
        descriptionView.setText(coupon.description);

        // Discount case: an amount of 0.8 gives "8.0折", and the size span covers every character
        // except the trailing suffix.
        if (coupon.rate_type == 2) {
            SpannableString spannableString = new SpannableString("" + (coupon.amount * 10) + "折");
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableString.length() - 1
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            amountView.setText(spannableString);
        } else {
            // Compares the float with its truncated int to detect a fraction: 12.5 against 12
            // prints "¥12.5", while 12.0 against 12 prints "¥12" rather than "¥12.0".
            float s = coupon.amount;
            int k = (int) coupon.amount;
            if (s > k) {
                // The span starts at index 1, so the ¥ sign keeps the view's text size while the
                // digits are drawn at 15 dip.
                SpannableString spannableString = new SpannableString("¥" + coupon.amount);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true)
                        , 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amountView.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("¥" + k);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true)
                        , 1, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amountView.setText(spannableString);
            }
        }
    }
}
