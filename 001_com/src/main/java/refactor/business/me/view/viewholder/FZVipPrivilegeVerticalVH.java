/*
 * Shows one privilege entry as a square icon with a title. initView sets the bound image to 50dp
 * on each side once per holder. bindData casts each item to FZVipPrivilegeVertical and loads its
 * privilege icon and description into the two views. initView reads mImgImage's layout params, so
 * the image field must already be bound when it runs.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZVipPrivilegeVertical;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZVipPrivilegeVerticalVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297672)
    ImageView mImgImage;
    @BindView(2131302369)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return 2131494060;
    }

    @Override
    public void initView(View view) {
        // If a hot patch supports this call, the proxy reports it and the method returns before
        // its own body runs; bindData below is guarded the same way.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42025, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Fixed 50dp square icon
        ViewGroup.LayoutParams params = this.mImgImage.getLayoutParams();
        params.width = FZScreenUtils.dp2px(this.context, 50);
        params.height = FZScreenUtils.dp2px(this.context, 50);
        this.mImgImage.setLayoutParams(params);
        // FIT_XY stretches the loaded icon to fill the square and ignores its aspect ratio, so a
        // non-square icon is distorted rather than cropped.
        this.mImgImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 42026, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other item type makes this cast throw ClassCastException, and a null privilege fails
        // on the next line.
        FZVipPrivilegeVertical privilegeVertical = (FZVipPrivilegeVertical) object;
        FZImageLoadHelper.create().load(this.context, this.mImgImage, privilegeVertical.privilege.icon);
        this.mTvTitle.setText(privilegeVertical.privilege.desc);
    }
}
