/*
 * Shows one friend's avatar as a cell in a horizontal strip. The adapter's generic bindData casts
 * the item and hands it to bindFriend, which loads the avatar image into the bound image view.
 */
package refactor.business.contact.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFriendBookItemVH extends FZBaseViewHolder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302586)
    ImageView mIvFriend;

    @Override
    public int getLayoutId() {
        return 2131493506;
    }

    @Override
    public void bindData(Object item, int position) {
        // When a hot patch takes over, PatchProxy runs the patched body and reports isSupported,
        // so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 29531, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindFriend((FZFriendInfo) item, position);
    }

    public void bindFriend(FZFriendInfo friendInfo, int position) {
        if (PatchProxy.proxy(new Object[]{friendInfo, new Integer(position)}, this, changeQuickRedirect, false, 29530, new Class[]{FZFriendInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null friend leaves whatever avatar the reused view showed before.
        if (friendInfo != null) {
            ImageLoadHelper.getImageLoader().loadImage(this.context, this.mIvFriend, friendInfo.avatar);
        }
    }
}
