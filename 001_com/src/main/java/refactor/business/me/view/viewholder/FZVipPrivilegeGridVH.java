/*
 * Holds an icon view and a title view for a VIP privilege grid cell, typed to VipPrivilege items;
 * FZVipPrivilegeGridVH_ViewBinding fills both fields by id.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZVipPrivilegeGridVH extends FZBaseViewHolder<VipPrivilege> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
}
