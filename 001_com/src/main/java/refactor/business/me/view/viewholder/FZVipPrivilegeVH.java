/*
 * Holds an image view and a title view for a VIP privilege item typed to FZEnumVipPrivilege;
 * FZVipPrivilegeVH_ViewBinding fills both fields from the row by id.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZEnumVipPrivilege;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZVipPrivilegeVH extends FZBaseViewHolder<FZEnumVipPrivilege> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
}
