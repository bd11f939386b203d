/*
 * Holds the RecyclerView found by R.id.rv_fm; FZLearnFmVH_ViewBinding fills this field and clears
 * it on unbind.
 */
package refactor.business.learn.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZLearnFmVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_fm)
    RecyclerView mRvFm;
}
