/*
 * Shows one user's avatar in a list cell. bindData casts the item to FZShowDubedUser and hands it
 * to bindUser. bindUser shows a fixed drawable when the user's id is empty, and otherwise loads
 * the avatar URL into imgAvatar. imgAvatar is assigned by FZShowDubedItemVH_ViewBinding.
 */
package refactor.business.dub.view.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 配音用户头像条目
 */
public class FZShowDubedItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public because FZShowDubedItemVH_ViewBinding assigns it directly; it is null until that
     * binding has run.
     */
    @BindView(2131297370)
    public ImageView imgAvatar;


    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 32054, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // An item of any other type throws ClassCastException here, while a null item passes
            // the cast and is ignored in bindUser.
            bindUser((FZShowDubedUser) obj, i);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493925;
    }

    public void bindUser(FZShowDubedUser fZShowDubedUser, int i) {
        // A null user changes nothing, so a recycled cell keeps whatever image it showed before.
        if (!PatchProxy.proxy(new Object[]{fZShowDubedUser, new Integer(i)}, this, changeQuickRedirect, false, 32053, new Class[]{FZShowDubedUser.class, Integer.TYPE}, Void.TYPE).isSupported && fZShowDubedUser != null && (fZShowDubedUser instanceof FZShowDubedUser)) {
            // An id of null or "" shows the fixed drawable without any image load; any other id
            // loads avatar, passing the same drawable resource in both of the last two arguments.
            if (TextUtils.isEmpty(fZShowDubedUser.id)) {
                this.imgAvatar.setImageResource(2131232432);
            } else {
                ImageLoadHelper.getImageLoader().loadImage(this, this.imgAvatar, fZShowDubedUser.avatar, 2131232557, 2131232557);
            }
        }
    }
}
