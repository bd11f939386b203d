/*
 * A text option row that keeps all of PickTextOptionVH's binding and answer marking, and only
 * changes the text colour once the views are bound.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.graphics.Color;
import android.view.View;

import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickWordOptionVH<D extends PickData.Item> extends PickTextOptionVH<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickWordOptionVH(int selectedPosition) {
        super(selectedPosition);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11794, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This must come before the colour change, because super.initView is what binds mTvText.
        super.initView(view);
        mTvText.setTextColor(Color.parseColor("#FF26A0DF"));
    }
}
