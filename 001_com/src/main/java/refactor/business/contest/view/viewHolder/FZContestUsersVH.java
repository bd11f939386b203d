/*
 * Shows one contest participant: avatar, nickname and a user id line. bindData casts the item to
 * FZContestUser, and bindUser fills the three views through the user's getters.
 */
package refactor.business.contest.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contest.model.bean.FZContestUser;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Function: 大赛用户列表
 */
public class FZContestUsersVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_id)
    TextView textId;

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 30135,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Any item that is not an FZContestUser makes this cast throw ClassCastException.
        bindUser((FZContestUser) o, position);
    }

    public void bindUser(FZContestUser user, int position) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 30134,
                new Class[]{FZContestUser.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null user leaves all three views as they were.
        if (user != null) {
            ImageLoadHelper.getImageLoader().loadImage(this, imgCover, user.getAvatar(), 2131232557,
              2131232557);
            textUserName.setText(user.getNickName());
            // The id is shown after the prefix "ID: ", so a uid of 123 is shown as "ID: 123".
            textId.setText("ID: " + user.getUid());
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493781;
    }
}
