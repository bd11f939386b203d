/*
 * Draws one selectable user row. bindData casts the item to FZFansFollow, and bindFollow shows its
 * selected state on the select image, loads the avatar and shows the nickname.
 */
package refactor.business.me.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZFansFollow;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZFansFollowSelectVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297817)
    ImageView mImgSelect;
    @BindView(2131297662)
    ImageView mImgHead;
    @BindView(2131301851)
    TextView mTvName;

    @Override
    public int getLayoutId() {
        return 2131493498;
    }

    @Override
    public void bindData(Object t, int position) {
        // When PatchProxy reports that a patched implementation ran, the bind below is skipped.
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 41908, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindFollow((FZFansFollow) t, position);
    }

    /**
     * follow must be non-null, because none of its fields are guarded.
     */
    public void bindFollow(FZFansFollow follow, int position) {
        if (!PatchProxy.proxy(new Object[]{follow, new Integer(position)}, this, changeQuickRedirect, false, 41907, new Class[]{FZFansFollow.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The selected state is set on every bind, whether true or false, so a recycled row
            // drops the previous item's choice.
            this.mImgSelect.setSelected(follow.isSelected());
            FZImageLoadHelper.create().load(this.context, this.mImgHead, follow.avatar);
            this.mTvName.setText(follow.nickname);
        }
    }
}
