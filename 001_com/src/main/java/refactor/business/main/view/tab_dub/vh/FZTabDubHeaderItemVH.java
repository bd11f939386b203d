/*
 * Shows one category cell in the header grid as an icon with its name. bindData casts the item to
 * FZBasicCategory and passes it to bindCategory. FZTabDubHeaderPageVH creates one of these holders
 * for each cell of its grid.
 */
package refactor.business.main.view.tab_dub.vh;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZBasicCategory;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZTabDubHeaderItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297671)
    ImageView mImgIcon;
    @BindView(2131301062)
    TextView tvText;

    @Override
    public void bindData(Object data, int index) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 39488, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter only ever supplies FZBasicCategory items to this holder.
        bindCategory((FZBasicCategory) data, index);
    }

    @Override
    public int getLayoutId() {
        return 2131493642;
    }

    public void bindCategory(FZBasicCategory category, int index) {
        if (PatchProxy.proxy(new Object[]{category, new Integer(index)}, this, changeQuickRedirect, false, 39487, new Class[]{FZBasicCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvText.setText(category.name);
        // The icon is loaded with the same dimension resource id given for both size arguments, so
        // it gets equal width and height.
        FZImageLoadHelper.create().loadWithSize(context, mImgIcon, category.pic, 2131099742, 2131099742);
    }
}
