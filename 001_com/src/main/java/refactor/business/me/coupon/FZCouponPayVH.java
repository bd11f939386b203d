/*
 * Shows one coupon as a selectable row on a payment screen, with the type label, the value and a
 * choice icon. Tapping the row flips a local selected flag, updates the icon and reports the new
 * state to the CouponPayListener given at construction. setChecked sets the state from outside
 * without calling the listener.
 */
package refactor.business.me.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZCouponPayVH extends FZBaseViewHolder<FZCoupon> {
    /**
     * Chooses the top padding in initView: 10dp when true, 1px when false.
     */
    boolean topPaddingEnabled = true;
    public interface CouponPayListener {
        void onSelectionChanged(boolean select, FZCoupon coupon);
    }

    CouponPayListener listener;
    /**
     * The last item given to bindData; the click handler reports it.
     */
    FZCoupon coupon;

    @BindView(R.id.textCouponTag)
    TextView mTextCouponTag;
    @BindView(R.id.textCouponValue)
    TextView mTextCouponValue;
    @BindView(R.id.pay_coupon_choice)
    ImageView mImgChoice;

    boolean selected = false;

    public FZCouponPayVH(CouponPayListener listener) {
        this.listener = listener;
    }

    /**
     * This only takes effect if it is called before initView runs.
     */
    public void setTopPaddingEnabled(boolean topPaddingEnabled) {
        this.topPaddingEnabled = topPaddingEnabled;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (topPaddingEnabled) {
            itemView.setPadding(0, FZUtils.dp2px(context, 10), 0, 0);
        } else {
            itemView.setPadding(0, 1, 0, 0);
        }
    }


    /**
     * The null check lets this be called before the views are bound; the flag is still stored
     * either way.
     */
    public void setChecked(boolean checked){
        selected = checked;
        if(mImgChoice != null){
            mImgChoice.setSelected(selected);
        }
    }

    @Override
    public void bindData(FZCoupon item, int position) {
        // A null item leaves the views and the stored coupon as they were.
        if (item == null) {
            return;
        }
        coupon = item;
        if (item.rate_type == FZCoupon.RATE_COUPON) { //折扣券
            mTextCouponTag.setText("折扣券");
            // Discount amounts are fractions, so 0.5 shows as "5.0折". The 15dp span covers every
            // character except the trailing 折.
            SpannableString spannableString = new SpannableString(item.amount * 10 + "折");
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(spannableString);
        } else {
            mTextCouponTag.setText("优惠券");
            // The span starts at index 1, so "¥" keeps its default size and only the number is
            // drawn at 15dp.
            SpannableString spannableString = new SpannableString("¥" + item.amount);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponValue.setText(spannableString);
        }
    }

    @OnClick(R.id.pay_coupon_choice_relative)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_coupon_choice_relative:
                // The state is flipped locally, and the listener receives the new value together
                // with the bound coupon.
                selected = !selected;
                mImgChoice.setSelected(selected);
                listener.onSelectionChanged(selected, coupon);
                break;
            default:
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fz_view_coupon_pay;
    }


    @Override
    public void inflateInto(ViewGroup viewGroup) {
        // The view is inflated with attachToRoot false so it gets layout params from viewGroup. It
        // is then attached to this holder and added by hand.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        attach(view);
        viewGroup.addView(getItemView());
    }
}
