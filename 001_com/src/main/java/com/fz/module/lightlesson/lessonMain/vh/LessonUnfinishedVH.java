/*
 * Static footer row for the lesson list: it only inflates its layout, looks up no views and binds
 * nothing from the item.
 */
package com.fz.module.lightlesson.lessonMain.vh;

import android.view.View;

import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonUnfinishedVH extends BaseViewHolder<Object> {


    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_main_footer_unfinished;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void bindData(Object item, int position) {

    }
}
