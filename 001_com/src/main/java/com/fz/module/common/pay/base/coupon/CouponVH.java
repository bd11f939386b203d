/*
 * Binds one Coupon to a row of the coupon list: initView caches the row's views, then bindData or
 * bind fills them from the coupon. Applicability is judged against the amount from the
 * CouponListener, normally the owning CouponDialog, so the same coupon can look selectable at one
 * amount and greyed at another. initView must run before bind, because bind writes into the cached
 * views.
 */
package com.fz.module.common.pay.base.coupon;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CouponVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView priceView, titleView, timeView, descView, tagView;
    private ImageView checkView, bgView;
    private CouponListener listener;
    /**
     * Formats dates as year.month.day. Each holder has its own instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public CouponVH(CouponListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 2507, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The adapter passes untyped data, so any object other than a Coupon fails this cast.
        bind((Coupon) data, position);
    }

    @Override
    public void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 2505, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        priceView = root.findViewById(R.id.tv_price);
        titleView = root.findViewById(R.id.tv_coupon_title);
        timeView = root.findViewById(R.id.tv_time);
        descView = root.findViewById(R.id.tv_desc);
        checkView = root.findViewById(R.id.img_coupon_check);
        tagView = root.findViewById(R.id.tv_coupon_tag);
        bgView = root.findViewById(R.id.img_bg_coupon_type);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for each row, whose view ids initView looks up.
        return R.layout.module_common_pay_item_coupon;
    }

    public void bind(Coupon coupon, int position) {
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 2506, new Class[]{Coupon.class, int.class}, void.class).isSupported) {
            return;
        }
        SpannableString span = coupon.buildLabel(context);
        // Doubles the size of every character except the last, so the label must have at least one
        // character or the end index becomes -1.
        span.setSpan(new RelativeSizeSpan(2), 0, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(span);
        titleView.setText(coupon.getTitle());
        descView.setText(coupon.getDesc());
        // Both start and end times are epoch milliseconds. They are shown in yyyy.MM.dd form
        // through one formatted string.
        timeView.setText(context.getString(R.string.module_common_pay_coupon_time, dateFormat.format(new Date(coupon.getStartTime())), dateFormat.format(new Date(coupon.getEndTime()))));
        // Shows the flag that CouponDialog sets. The check view is hidden below when the coupon
        // does not fit the amount.
        checkView.setSelected(coupon.isChecked());
        // An empty or missing tag hides the tag view, so it takes no space.
        if (FZUtils.isNullOrEmpty(coupon.getTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setText(coupon.getTag());
            tagView.setVisibility(View.VISIBLE);
        }
        // Both visibility and tint depend on isApplicable at the current amount, not on the
        // available flag.
        checkView.setVisibility(coupon.isApplicable(listener.getAmount()) ? View.VISIBLE : View.GONE);
        if (coupon.isApplicable(listener.getAmount())) {
            bgView.setColorFilter(coupon.getColor());
        } else {
            // Coupons that do not apply get a fixed grey tint instead of their own color.
            bgView.setColorFilter(Color.parseColor("#C8C8C8"));
        }
    }

    public interface CouponListener {
        /**
         * Supplies the order amount that rows check applicability against.
         */
        float getAmount();
    }

}
