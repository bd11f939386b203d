/*
 * Shows one medal picture in a list row, with item_student_info_medal as the row layout. bindData
 * narrows each adapter item to FZMedal and bindMedal loads that medal's picture URL into
 * mImgMedal, which FZMedalVH_ViewBinding fills.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZMedal;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMedalVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_medal)
    ImageView mImgMedal;

    @Override
    public int getLayoutId() {
        return R.layout.item_student_info_medal;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39707, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Any item that is not an FZMedal fails here with ClassCastException.
            bindMedal((FZMedal) obj, i);
        }
    }

    public void bindMedal(FZMedal medal, int i) {
        if (!PatchProxy.proxy(new Object[]{medal, new Integer(i)}, this, changeQuickRedirect, false, 39706, new Class[]{FZMedal.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A new loader is created on every bind, and scale type 1 is set before loading. The
            // same resource id is passed for both trailing arguments, and a null medal fails at
            // getPicUrl.
            FZIImageLoader create = FZImageLoadHelper.create();
            create.setScaleType(1);
            create.loadWithSize(this.context, this.mImgMedal, medal.getPicUrl(), 2131099742, 2131099742);
        }
    }
}
