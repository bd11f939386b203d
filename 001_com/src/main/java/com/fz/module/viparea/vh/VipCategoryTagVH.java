/*
 * Fills one category tag: the label comes from the category's name, or from its title when the
 * name is empty. The isChecked flag chooses between two fixed text colours and two rounded
 * backgrounds.
 */
package com.fz.module.viparea.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipHomeCategory;

public class VipCategoryTagVH extends MyBaseViewHolder {
    public void bindCategory(VipHomeCategory vipHomeCategory, int position) {

        // When both name and title are empty the text is not set, so a reused holder keeps the
        // label from its previous bind.
        if (!TextUtils.isEmpty(vipHomeCategory.name)) {
            tagText.setText(vipHomeCategory.name);
        } else if (!TextUtils.isEmpty(vipHomeCategory.title)) {
            tagText.setText(vipHomeCategory.title);
        }


        // Colour and background are set in both branches, so a reused holder always matches the
        // current isChecked value.
        if (vipHomeCategory.isChecked) {
            tagText.setTextColor(0xFF8F561F);
            tagText.setBackgroundResource(R.drawable.module_viparea_bg_fce5ca_c20_radius_360dp);
        } else {
            tagText.setTextColor(0xFF333333);
            tagText.setBackgroundResource(R.drawable.module_viparea_bg_f3f4f5_radius_360dp);
        }
    }

    @Override
    public void onBindData(Object data, int pos) {
        bindCategory((VipHomeCategory) data, pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipcategorytag;
    }

    public TextView tagText;

    @Override
    public void initView(View view) {
        tagText = view.findViewById(R.id.mTvTag);
    }
}
