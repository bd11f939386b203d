/*
 * Shows one purchasable package as a list row: bindData casts the item to the nested Package and
 * bindPackage fills the current price, an optional struck-through original price, lesson time,
 * lesson count and an optional tag. Both prices go through the same string resource, formatted
 * with the raw price strings. Package is a plain value holder whose only mutable state is the
 * selected flag, which bindPackage copies onto both the content container and the price view so
 * selected styling applies to each.
 */
package com.fz.module.lightlesson.introduce;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.IKeep;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ChoosePackageVH extends BaseViewHolder {
    private TextView priceView; // Now price
    private TextView originalPriceView; // original price
    private TextView lessonTimeView;
    private TextView lessonCountView;
    private TextView tagView;
    private View contentLayout;

    @Override
    public void initView(View view) {
        priceView = view.findViewById(R.id.tv_price);
        originalPriceView = view.findViewById(R.id.tv_original_price);
        lessonTimeView = view.findViewById(R.id.tv_time);
        lessonCountView = view.findViewById(R.id.tv_lesson_count);
        tagView = view.findViewById(R.id.tv_tag);
        contentLayout = view.findViewById(R.id.layout_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_choose_package;
    }

    @Override
    public void bindData(Object item, int position) {
        // Items must be Package instances, or this cast throws ClassCastException.
        bindPackage((Package) item, position);
    }

    public void bindPackage(Package aPackage, int position) {
        contentLayout.setSelected(aPackage.isSelected());
        priceView.setSelected(aPackage.isSelected());
        // The price string is dropped into the now-price resource as is, so any currency text or
        // decimals come from the format string and the data.
        SpannableString price = new SpannableString(context.getString(R.string.module_lightlesson_now_price, aPackage.getPrice()));
        // Only the first character of the formatted text, index 0 up to 1, is sized to 16 with dip
        // units (the true flag); the rest keeps the view's own size, and the formatted text must
        // be at least one character long for this span range.
        price.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(price);
        // The original price is hidden when it is blank or string-equal to the current price, so
        // "99" and "99.0" count as different and both would show. INVISIBLE rather than GONE keeps
        // its space so the row layout does not shift between packages.
        if (FZUtils.isNullOrEmpty(aPackage.getOriginalPrice()) || aPackage.getOriginalPrice().equals(aPackage.getPrice())) {
            originalPriceView.setVisibility(View.INVISIBLE);
        } else {
            // Strike-through is added to the existing paint flags.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The original price is formatted through the same now-price resource as the current
            // price, so both read alike apart from the strike-through.
            originalPriceView.setText(context.getString(R.string.module_lightlesson_now_price, aPackage.getOriginalPrice()));
            originalPriceView.setVisibility(View.VISIBLE);
        }
        lessonTimeView.setText(aPackage.getLessonTime());
        lessonCountView.setText(aPackage.getLessonCount());
        // Same tag rule as the level row: GONE when FZUtils.isNullOrEmpty holds for the tag,
        // otherwise made VISIBLE again for reused holders.
        if (FZUtils.isNullOrEmpty(aPackage.getTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(aPackage.getTag());
        }
    }


    /**
     * All display values are kept as strings and formatted only in bindPackage; apart from
     * isSelected, every field is set once in the constructor.
     */
    public static class Package implements IKeep {
        // Package id
        private String id;
        // product price
        private String price;
        /**
         * A blank value, or one equal to price, means no original price is shown.
         */
        private String originalPrice;
        // lesson time
        private String lessonTime;
        // lesson count
        private String lessonCount;
        // Tag
        private String tag;
        // Level id
        private String levelId;
        // whether this package is selected
        private boolean isSelected;

        /**
         * Values are stored exactly as given with no checks, so nulls reach the setText calls in
         * bindPackage unchanged.
         */
        public Package(String id, String price, String originalPrice,
                       String lessonTime, String lessonCount, String tag, String levelId, boolean isSelected) {
            this.id = id;
            this.price = price;
            this.originalPrice = originalPrice;
            this.lessonTime = lessonTime;
            this.lessonCount = lessonCount;
            this.tag = tag;
            this.levelId = levelId;
            this.isSelected = isSelected;
        }

        public String getId() {
            return id;
        }

        public String getLessonCount() {
            return lessonCount;
        }

        public String getLessonTime() {
            return lessonTime;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
