/*
 * Shows the fixed more-shows heading from its layout. initView and bindTitle do nothing, so every
 * item renders the same.
 */
package com.fz.module.dub.showDetail.vh;

import android.view.View;

import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.MoreShowTitle;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MoreShowTitleVH<D extends MoreShowTitle> extends BaseViewHolder {

    @Override
    public void initView(View itemView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_more_show_title;
    }

    @Override
    public void bindData(Object item, int position) {
        // The item is cast to MoreShowTitle but never read.
        bindTitle((D) item, position);
    }

    public void bindTitle(D item, int position){

    }
}
