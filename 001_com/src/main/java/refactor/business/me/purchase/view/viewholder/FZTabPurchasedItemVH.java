/*
 * Holds three views of one list row, a top view and two text views, which
 * FZTabPurchasedItemVH_ViewBinding fills from R.id.view_top, text_title and text_num; the holder
 * adds no behaviour of its own.
 */
package refactor.business.me.purchase.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZTabPurchasedItemVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_top)
    View viewLine;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_num)
    TextView textNum;

}
