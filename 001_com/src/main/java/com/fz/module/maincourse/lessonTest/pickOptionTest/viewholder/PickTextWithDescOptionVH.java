/*
 * A text option row that shrinks to the width of its content, with a fixed text colour and a
 * minimum width tied to the screen. PickTextWithDescTestVH places it in a horizontal option list,
 * and it inherits its answer marking unchanged.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickTextWithDescOptionVH<D extends PickData.Item> extends PickTextOptionVH{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor is package-private, so only classes in this package, such as
     * PickTextWithDescTestVH, create this row.
     */
    PickTextWithDescOptionVH(int selectedPosition) {
        super(selectedPosition);
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 11785, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // this.bindItem dispatches to the override below, which then defers to the parent's
        // marking logic.
        this.bindItem((D) (PickData.Item) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11783, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.initView binds the views first, and mTvText is null until it has run.
        super.initView(view);
        // Setting the width to WRAP_CONTENT lets the rows sit side by side in the horizontal list
        // instead of each one filling it.
        ViewGroup.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);
        mTvText.setTextColor(Color.parseColor("#FF26A0DF"));
        // Minimum width is 0.172 times the screen width; a screen width of 1080px gives 185px.
        mTvText.setMinWidth((int) (FZUtils.getScreenWidth(context) * 0.172f));
    }

    @Override
    public void bindItem(PickData.Item item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 11784, new Class[]{PickData.Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This delegates unchanged; the unchecked cast to D matches the parent's generic
        // signature.
        super.bindItem((D) item, position);
    }
}
