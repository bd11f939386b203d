/*
 * Binds one class member into a list row by loading their avatar as a circle image. The
 * constructor builds a single LoaderOptions with a circle transform and the same placeholder and
 * error image. bindData casts the item and delegates to bindMember, which adjusts row padding and
 * loads the avatar URL through the shared ImageLoader.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.widget.ImageView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZClassDetailMemberVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_member_avatar)
    ImageView imgMemberAvatar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * Reused across binds; bindMember overwrites only its URL, so the transform and images set in
     * the constructor apply to every row.
     */
    private LoaderOptions loaderOptions;

    public FZClassDetailMemberVH() {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        loaderOptions.setPlaceholderResId(2131232557);
        loaderOptions.setErrorResId(2131232557);
        this.loaderOptions = loaderOptions;
    }

    @Override
    public int getLayoutId() {
        return 2131493756;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 44877, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a FZClassMemberBean, or the cast throws ClassCastException.
        bindMember((FZClassMemberBean) data, position);
    }

    public void bindMember(FZClassMemberBean item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 44876, new Class[]{FZClassMemberBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int paddingLeft;
        // Only the first row gets a 15 dp left inset; later rows get 0, so the gap between avatars
        // comes from each row's 15 dp right padding. For positions 0 and 1 the left paddings are
        // 15 dp and 0.
        if (position == 0) {
            paddingLeft = FZUtils.dpToPx(context, 15);
        } else {
            paddingLeft = 0;
        }
        itemView.setPadding(paddingLeft, 0, FZUtils.dpToPx(context, 15), FZUtils.dpToPx(context, 10));

        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView imageView = imgMemberAvatar;
        LoaderOptions options = this.loaderOptions;
        // setUrl replaces the URL left by the previous bind, so each load uses only this item's
        // avatar.
        options.setUrl(item.avatar);
        imageLoader.load(imageView, options);

    }

}
