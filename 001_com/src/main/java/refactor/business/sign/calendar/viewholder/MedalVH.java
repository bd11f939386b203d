/*
 * Row holder that shows one medal. bindData receives the adapter's item, casts it to
 * SignInDetail.MedalBean and hands it to bindMedal, which loads the medal picture into mImgMedal
 * and writes its title into mTvMedal. The two views are filled in by MedalVH_ViewBinding, using
 * the same ids as the @BindView annotations.
 */
package refactor.business.sign.calendar.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.sign.calendar.data.SignInDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class MedalVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297702)
    ImageView mImgMedal;
    @BindView(2131301799)
    TextView mTvMedal;

    @Override
    public int getLayoutId() {
        return 2131493570;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, Integer.valueOf(position)}, this, changeQuickRedirect, false, 45458, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a MedalBean throws ClassCastException here.
        bindMedal((SignInDetail.MedalBean) obj, position);
    }

    public void bindMedal(SignInDetail.MedalBean item, int position) {
        if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 45457, new Class[]{SignInDetail.MedalBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZIImageLoader fZIImageLoader = FZImageLoadHelper.create();
        fZIImageLoader.setScaleType(1);
        // Always loads item.pic, whether or not the medal has been earned; the same resource id is
        // passed for both trailing arguments.
        fZIImageLoader.loadWithSize(this.context, this.mImgMedal, item.pic, 2131099742, 2131099742);
        this.mTvMedal.setText(item.title);
    }
}
