/*
 * Renders a horizontal VIP privilege row. It inflates item_vip_privilege_horizontal, and bindData
 * casts the item to FZVipPrivilegeHorizontal, loads the wrapped privilege's icon into the image
 * view and shows its desc as the title text.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZVipPrivilegeHorizontal;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZVipPrivilegeHorizontalVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_privilege_horizontal;
    }

    @Override
    public void bindData(Object obj, int i) {
        // When a Robust patch claims bindData, proxy reports isSupported and neither the icon nor
        // the text is set here.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42020, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both the wrapper and its privilege field are dereferenced without checks, so neither may
        // be null, and another item type makes the cast throw.
        FZVipPrivilegeHorizontal horizontal = (FZVipPrivilegeHorizontal) obj;
        // The icon is loaded through FZImageLoadHelper with the holder's context; position i plays
        // no part.
        FZImageLoadHelper.create().loadImage(this.context, this.mImgIcon, horizontal.privilege.icon);
        this.mTvTitle.setText(horizontal.privilege.desc);
    }
}
