/*
 * Shows one picture in a horizontal strip. initView runs once per holder, fixes the image at an
 * 80dp square and stretches pictures to fill it. bindData casts each item to FZImageInterface.
 * bindPic then sets the item padding by position and loads the picture URL.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZImageInterface;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZTreasureBoxPicVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297746)
    ImageView mImgPic;

    @Override
    public int getLayoutId() {
        return 2131493631;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39762, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindPic((FZImageInterface) obj, i);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39760, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // Width and height are written into the image's existing layout params, both 80dp
            // converted to pixels for the current screen.
            ViewGroup.LayoutParams layoutParams = this.mImgPic.getLayoutParams();
            layoutParams.width = FZScreenUtils.dp2px(this.context, 80);
            layoutParams.height = FZScreenUtils.dp2px(this.context, 80);
            // FIT_XY scales each picture to fill the whole square without keeping its aspect
            // ratio.
            this.mImgPic.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public void bindPic(FZImageInterface image, int i) {
        if (!PatchProxy.proxy(new Object[]{image, new Integer(i)}, this, changeQuickRedirect, false, 39761, new Class[]{FZImageInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // the first item also gets left padding
            if (i == 0) {
                // Both branches set all four sides, so a recycled holder never keeps padding from
                // its earlier position. Example: position 0 gets 15dp left and 10dp right, and
                // every later position gets only 10dp right.
                this.itemView.setPadding(FZScreenUtils.dp2px(this.context, 15), 0, FZScreenUtils.dp2px(this.context, 10), 0);
            } else {
                this.itemView.setPadding(0, 0, FZScreenUtils.dp2px(this.context, 10), 0);
            }
            // getPicUrl is read at bind time, so a null image throws here after the padding is
            // set.
            FZImageLoadHelper.create().loadImage(this.context, this.mImgPic, image.getPicUrl());
        }
    }
}
