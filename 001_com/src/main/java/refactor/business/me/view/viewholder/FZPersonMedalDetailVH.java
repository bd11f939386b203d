/*
 * Shows one medal's picture, title and description. bindData casts its item to
 * FZPersonSpace.MedalsBean and hands it to bindMedal, which is public, so a caller already holding
 * a medal can bind it directly. Both methods first offer the call to PatchProxy.
 */
package refactor.business.me.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 勋章详情
 *
 */
public class FZPersonMedalDetailVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.medal_title)
    TextView medalTitle;
    @BindView(R.id.medal_desc)
    TextView medalDesc;

    @Override
    public int getLayoutId() {
        return 2131493891;
    }

    @Override
    public void bindData(Object data, int position) {
        // data must be a MedalsBean: any other type fails the cast, and null gets through the cast
        // but fails on bindMedal's first field read.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41971, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41971, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        bindMedal((FZPersonSpace.MedalsBean) data, position);
    }

    public void bindMedal(FZPersonSpace.MedalsBean medal, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{medal, new Integer(position)}, this, changeQuickRedirect, false, 41970, new Class[]{FZPersonSpace.MedalsBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{medal, new Integer(position)}, this, changeQuickRedirect, false, 41970, new Class[]{FZPersonSpace.MedalsBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The picture is loaded from medal.pic with the holder's context, and the description text
        // comes from db_description.
        FZImageLoadHelper.create().loadImage(context, imgMedal, medal.pic);
        medalTitle.setText(medal.title);
        medalDesc.setText(medal.db_description);
    }

}
