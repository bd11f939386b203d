/*
 * A list-row view holder for one of the user's coupons. bindCoupon fills the value with an
 * enlarged number, plus the tag, title, date range and description. It also switches between a use
 * button and a state image depending on whether the coupon was used. A tap on the use button goes
 * to FZCouponFragment.openCoupon with this holder's jump-from label, which the holder supplies as
 * an ITrackResource.
 */
package refactor.business.me.coupon;

import com.prilavex.peiyin.R;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.baseimpl.ITrackResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCouponItemVH extends FZBaseViewHolder implements ITrackResource {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on each non-null bind and read when the use button is tapped.
     */
    private FZCoupon coupon;
    @BindView(R.id.btn_use)
    TextView mBtnUse;
    @BindView(R.id.img_state)
    ImageView mImgTag;
    @BindView(R.id.text_coupon)
    TextView mTextCoupon;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.text_tag)
    TextView mTextTag;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 40519, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast; list items that are not FZCoupon fail with ClassCastException.
        bindCoupon((FZCoupon) obj, i);
    }

    @Override
    public int getLayoutId() {
        return 2131493784;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40516, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Fake bold is set on the paint once per view, so every later bind keeps the value text
        // bold.
        this.mTextCoupon.getPaint().setFakeBoldText(true);
    }

    @OnClick({2131296529})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40518, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btn_use) {
            // The coupon passed on is whatever the last bind stored, and the label comes from
            // getJumpFrom.
            FZCouponFragment.openCoupon(this.coupon, getJumpFrom());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindCoupon(FZCoupon coupon, int i) {
        // A null coupon returns without touching the views, so a recycled row keeps showing its
        // previous coupon.
        if (!PatchProxy.proxy(new Object[]{coupon, new Integer(i)}, this, changeQuickRedirect, false, 40517, new Class[]{FZCoupon.class, Integer.TYPE}, Void.TYPE).isSupported && coupon != null) {
            this.coupon = coupon;
            if (coupon.rate_type == 2) {
                SpannableString spannableString = new SpannableString((coupon.amount * 10.0f) + "折");
                // The size span covers all characters but the last. In 5.0折 only 5.0 is drawn at
                // 28 (true means the size is in dip), and the unit keeps the view's own size.
                spannableString.setSpan(new AbsoluteSizeSpan(28, true), 0, spannableString.length() - 1, 17);
                this.mTextCoupon.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(coupon.amount + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(28, true), 0, spannableString.length() - 1, 17);
                this.mTextCoupon.setText(spannableString);
            }
            this.mTextTag.setText(coupon.tag);
            // used 0 shows the button and hides the state image. Any other value shows the image,
            // picking one icon for used == 1 and another for every other value.
            if (coupon.used == 0) {
                this.mBtnUse.setVisibility(View.VISIBLE);
                this.mImgTag.setVisibility(View.GONE);
                this.mTextCoupon.setBackgroundResource(2131232549);
            } else {
                this.mBtnUse.setVisibility(View.GONE);
                this.mImgTag.setVisibility(View.VISIBLE);
                this.mImgTag.setImageResource(coupon.used == 1 ? 2131232647 : 2131232646);
                this.mTextCoupon.setBackgroundResource(2131232550);
            }
            this.mTextTitle.setText(coupon.title);
            // Unlike the claim view holder, the range is always written; times are seconds scaled
            // to milliseconds.
            this.mTextTime.setText(FZUtils.formatDate(coupon.start_time * 1000, "yyyy.MM.dd") + " - " + FZUtils.formatDate(coupon.end_time * 1000, "yyyy.MM.dd"));
            this.mTextDesc.setText(coupon.description);
            // This last call decides the button's final visibility, replacing the one set from
            // used above.
            this.mBtnUse.setVisibility(CouponHelper.isUsable(coupon) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getJumpFrom() {
        return "优惠券列表";
    }
}
