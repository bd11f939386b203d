/*
 * A view holder for one category tag. It shows the category title and switches the text color and
 * background according to the checked flag. initView must run first to find tagView, and
 * onBindData casts the data to VipHomeCategory.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipHomeCategory;

public class VipModuleDiscountTagVH extends MyBaseViewHolder {
    public TextView tagView;

    public void bindCategory(VipHomeCategory category, int position) {
        tagView.setText(category.title);
        // Both branches set the color and the background, so a recycled holder never keeps the
        // other state's styling.
        if (category.isChecked) {
            tagView.setTextColor(0xFF8F561F);
            tagView.setBackgroundResource(R.drawable.module_viparea_bg_fce5ca_c20_radius_360dp);
        } else {
            tagView.setTextColor(0xFF333333);
            tagView.setBackgroundResource(R.drawable.module_viparea_bg_f3f4f5_radius_360dp);
        }
    }

    @Override
    public void onBindData(Object data, int position) {
        bindCategory((VipHomeCategory) data, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_discount_tag;
    }

    @Override
    public void initView(View view) {
        tagView = (TextView) view.findViewById(R.id.mTvTag);
    }
}
