/*
 * Draws one dot in a row of dots from an FZPoint: bindData casts the item and passes it with its
 * position to bindPoint. bindPoint sets the dot's left margin from the position and its image from
 * the point's enabled flag. FZPointVH_ViewBinding supplies the ImageView.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZPoint;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

/**
 * 点VH
 */
public class FZPointVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    // ========== Views (view binding) =============
    @BindView(R.id.img_point)
    ImageView mImgPoint;// 点

    @Override
    public int getLayoutId() {
        return 2131493606;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 41987, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPoint((FZPoint) obj, position);
    }

    public void bindPoint(FZPoint point, int position) {
        if (PatchProxy.proxy(new Object[]{point, new Integer(position)}, this, changeQuickRedirect, false, 41986, new Class[]{FZPoint.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the dot sits in a FrameLayout; the same params object is edited and
        // then set back so that the new margin takes effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImgPoint.getLayoutParams();
        // Only the first dot gets no left margin, so the row starts flush and each later dot gets
        // a 10dp gap on its left: position 0 gives 0, position 3 gives dp2px(context, 10).
        if (position != 0) {
            layoutParams.leftMargin = FZScreenUtils.dp2px(context, 10);
        } else {
            layoutParams.leftMargin = 0;
        }
        mImgPoint.setLayoutParams(layoutParams);
        if (point.enabled) {
            mImgPoint.setImageResource(2131232536);
        } else {
            mImgPoint.setImageResource(2131232540);
        }
    }
}
