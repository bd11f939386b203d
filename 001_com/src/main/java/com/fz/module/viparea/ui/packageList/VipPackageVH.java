/*
 * Renders one VIP package card. initView caches the title background, title, use button and both
 * price texts from the item layout; bindData then casts each bound item to VipPackage and paints
 * it. The original price is struck through, and the discount price gets a colored, enlarged tail
 * through spans. The SVIP flag switches the tint, button background, button text color and title
 * format between the SVIP and VIP resource sets.
 */
package com.fz.module.viparea.ui.packageList;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipPackageVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are found once in initView and reused on every bind, so bindPackage relies on
     * initView having run first.
     */
    private ImageView titleBgImage;
    private TextView toUseView;
    private TextView vipTitle;
    private TextView originalPrice;
    private TextView discountPrice;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_vip_package;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16480, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleBgImage = (ImageView) itemView.findViewById(R.id.img_title_bg);
        this.vipTitle = (TextView) itemView.findViewById(R.id.tv_vip_title);
        this.toUseView = (TextView) itemView.findViewById(R.id.tv_to_use);
        this.discountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
        this.originalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
    }

    @Override
    public void bindData(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 16482, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The holder is raw, so a bound item that is not a VipPackage fails this cast.
        bindPackage((VipPackage) bean, position);
    }

    public void bindPackage(VipPackage vp, int position) {
        if (PatchProxy.proxy(new Object[]{vp, new Integer(position)}, this, changeQuickRedirect, false, 16481, new Class[]{VipPackage.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.originalPrice.setText(this.context.getString(R.string.module_viparea_original_price_s, new Object[]{vp.getOriginalPrice()}));
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which draws the original price struck through;
        // setFlags replaces the paint's whole flag set with this one value.
        this.originalPrice.getPaint().setFlags(16);
        SpannableString spannableString = new SpannableString(this.context.getString(R.string.module_viparea_discount_price_s, new Object[]{vp.getDiscountPrice()}));
        // Span indexes count characters of the formatted string: the color covers index 3 to the
        // end. 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text appended at the end would also take
        // the span. A formatted string shorter than the start index makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF0B23E")), 3, spannableString.length(), 33);
        // Text from index 5 on is drawn 1.8 times larger, so indexes 3 and 4 are only colored
        // while the rest is both colored and enlarged.
        spannableString.setSpan(new RelativeSizeSpan(1.8f), 5, spannableString.length(), 33);

        this.discountPrice.setText(spannableString);

        // Both branches set the same four views, so a recycled holder never keeps the other
        // package type's styling.
        if (vp.isSvip()) {
            this.titleBgImage.setColorFilter(ContextCompat.getColor(this.context, R.color.module_viparea_svip));
            this.toUseView.setBackgroundResource(R.drawable.module_viparea_bg_to_use_svip);
            this.toUseView.setTextColor(ContextCompat.getColor(this.context, R.color.module_viparea_svip_text));
            this.vipTitle.setText(this.context.getString(R.string.module_viparea_vip_package_svip, new Object[]{vp.getTitle()}));
        } else {
            this.titleBgImage.setColorFilter(ContextCompat.getColor(this.context, R.color.module_viparea_vip));
            this.toUseView.setBackgroundResource(R.drawable.module_viparea_bg_to_use_vip);
            this.toUseView.setTextColor(ContextCompat.getColor(this.context, R.color.module_viparea_vip_text));
            this.vipTitle.setText(this.context.getString(R.string.module_viparea_vip_package_vip, new Object[]{vp.getTitle()}));
        }
    }
}
