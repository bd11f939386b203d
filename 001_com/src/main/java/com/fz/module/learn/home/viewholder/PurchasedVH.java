/*
 * Row holder that inflates the purchased-item layout; initView and bindData have empty bodies, so
 * each row shows that layout unchanged whatever its data.
 */
package com.fz.module.learn.home.viewholder;

import android.view.View;

import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.Purchased;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PurchasedVH<D extends Purchased> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void initView(View itemView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_home_purchased;
    }

    @Override
    public void bindData(D purchased, int position) {
    }
}
