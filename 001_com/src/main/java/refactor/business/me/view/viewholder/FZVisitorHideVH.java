/*
 * Declares five bound view fields: a mark image, two RecyclerViews, and two text labels. It
 * defines no layout id or binding code of its own, and FZVisitorHideVH_ViewBinding fills the
 * fields.
 */
package refactor.business.me.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZVisitorHideVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297696)
    ImageView mImgMark;
    @BindView(2131300065)
    RecyclerView mRvPrivilege;
    @BindView(2131300066)
    RecyclerView mRvVisitors;
    @BindView(2131301931)
    TextView mTvOpenVip;
    @BindView(2131302482)
    TextView mTvVisitorLeft;
}
