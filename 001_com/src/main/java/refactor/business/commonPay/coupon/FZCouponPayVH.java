/*
 * View holder for one coupon row on the payment page: it shows the coupon's title and value,
 * toggles a check mark when the info area is tapped, and reports each toggle to a
 * CouponPayListener. attachTo inflates the row and adds it to a container, initView applies the
 * spacing flags, bindCoupon fills the texts, and setSelected lets the owner set the check state
 * from outside. onClick and setSelected share the selected flag, so a state set from outside
 * decides what the next tap toggles from.
 */
package refactor.business.commonPay.coupon;

import com.prilavex.peiyin.R;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 支付页面选择优惠券
 */
public class FZCouponPayVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.text_coupon_tag)
    TextView mTextCouponTag;
    @BindView(R.id.text_coupon_value)
    TextView mTextCouponValue;
    @BindView(R.id.img_choice)
    ImageView mImgChoice;

    /**
     * The last coupon passed to bindCoupon, and the one onClick reports.
     */
    FZCoupon coupon;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29301, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Top padding is 10dp when showTopSpacing is set and 1 pixel otherwise. Both flags are
        // read only here, so any change to them must come before initView runs.
        if (showTopSpacing) {
            itemView.setPadding(0, FZUtils.dp2px(context, 10), 0, 0);
        } else {
            itemView.setPadding(0, 1, 0, 0);
        }
        if (!showInfoPadding) {
            mLayoutInfo.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * listener is called on every tap of the info area, so it must be set before the first click.
     */
    public FZCouponPayVH(CouponPayListener listener) {
        this.listener = listener;
    }

    /**
     * Field initializers run during construction, so these defaults hold before initView even
     * though they are declared below it.
     */
    boolean selected = false;
    boolean showTopSpacing = true;
    boolean showInfoPadding = true;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_coupon_pay;
    }

    @OnClick(R.id.layout_info)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29304, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still tracked when a patch takes over.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.layout_info) {
            // Flips the stored flag rather than reading the image, which keeps it in step with
            // setSelected. The listener gets the new state and the bound coupon, which is null if
            // nothing was bound yet.
            selected = !selected;
            mImgChoice.setSelected(selected);
            listener.onCouponSelected(selected, coupon);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSelected(boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29302, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selected = isSelected;
        // mImgChoice stays null until the views are bound, so the state is stored even when it
        // cannot be shown yet.
        if (mImgChoice != null) {
            mImgChoice.setSelected(isSelected);
        }
    }

    //回调使用，外层设置选中
    public interface CouponPayListener {
        void onCouponSelected(boolean isSelected, FZCoupon coupon);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 29306, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the adapter's item to be an FZCoupon.
        bindCoupon((FZCoupon) data, position);
    }

    public void bindCoupon(FZCoupon couponBean, int position) {
        if (PatchProxy.proxy(new Object[]{couponBean, new Integer(position)}, this, changeQuickRedirect, false, 29303, new Class[]{FZCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null coupon leaves the texts and the previously bound coupon unchanged.
        if (couponBean != null) {
            coupon = couponBean;
            if (coupon.rate_type == FZCoupon.RATE_COUPON) {
                mTextCouponTag.setText(couponBean.title);
                // Discount coupons show the amount times ten followed by 折, e.g. 0.8 gives "8.0折";
                // the span enlarges every character except the last one to 15dp.
                SpannableString spanString = new SpannableString(coupon.amount * 10 + "折");
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
                spanString.setSpan(absoluteSizeSpan, 0, spanString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextCouponValue.setText(spanString);
            } else {
                mTextCouponTag.setText(couponBean.title);
                // Vouchers show ¥ followed by the amount, e.g. "¥20.0"; the span starts at index
                // 1, so only the number is enlarged.
                SpannableString spanString = new SpannableString("¥" + coupon.amount);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
                int flag = Spannable.SPAN_INCLUSIVE_EXCLUSIVE;
                spanString.setSpan(absoluteSizeSpan, 1, spanString.length(), flag);
                mTextCouponValue.setText(spanString);
            }

        }
    }

    CouponPayListener listener;

    public void attachTo(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 29305, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot set to false uses the container only for layout params, so
        // the row is added exactly once, by addView after attach.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        attach(view);
        container.addView(getItemView());
    }
}
