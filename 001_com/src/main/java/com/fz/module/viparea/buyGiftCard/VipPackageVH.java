/*
 * Binds a VipPackage to a list row showing its description, price and gift text. It mirrors the
 * package's selected flag onto the row view, so drawables that depend on selector state can show
 * it. initView caches the three TextViews once, and bindData fills them for each item.
 */
package com.fz.module.viparea.buyGiftCard;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipPackageVH extends BaseViewHolder<VipPackageVH.VipPackage> {
    private TextView monthView;
    private TextView priceView;
    private TextView originalPriceView;

    @Override
    public void initView(View view) {
        monthView = view.findViewById(R.id.tv_month);
        priceView = view.findViewById(R.id.tv_price);
        originalPriceView = view.findViewById(R.id.tv_original_price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_gift_card_vip_package;
    }

    @Override
    public void bindData(VipPackage vipPackage, int position) {
        monthView.setText(vipPackage.getDesc());
        // The price is the currency string followed by the float amount, so an amount of 30
        // renders with a trailing ".0", as in the currency text then "30.0".
        String priceStr = context.getString(R.string.module_viparea_rmb) + vipPackage.getAmount();
        SpannableString spannableString = new SpannableString(priceStr);
        // Only the character at index 0, the first character of the currency string, is shrunk to
        // 12 (true means the size is in dip); the rest keeps the TextView's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);
        originalPriceView.setText(vipPackage.getGiftIntro());

        itemView.setSelected(vipPackage.isSelected());
    }

    /**
     * selected is the only mutable field, changed by the presenter's fallback selection; id is
     * carried but not shown by this holder.
     */
    public static class VipPackage {
        private String id;
        private String desc;
        private float amount;
        private String giftIntro;
        private boolean selected;

        public VipPackage(String id, String desc, float amount, String giftIntro, boolean selected) {
            this.id = id;
            this.desc = desc;
            this.amount = amount;
            this.giftIntro = giftIntro;
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getGiftIntro() {
            return giftIntro;
        }

        public float getAmount() {
            return amount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
