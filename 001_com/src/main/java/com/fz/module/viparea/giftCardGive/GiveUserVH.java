/*
 * Binds one selectable user row in the gift-card give list. The holder finds its views once in
 * initView, and bindData casts each item to the nested GiveUser model and fills the row from it.
 * GiveUser carries the user's display data plus a mutable selected flag. The presenters flip that
 * flag, and bindUser turns it into the check icon's selected state. One LoaderOptions object built
 * in the constructor is reused for every avatar load, with only its URL changed per bind.
 */
package com.fz.module.viparea.giftCardGive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

public class GiveUserVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View divider;
    private ImageView checkView;
    private ImageView avatarView;
    private GifTextView nameView;
    private TextView dubCountView;
    private TextView fansCountView;

    /**
     * Shared by every bind of this holder. bindUser overwrites its URL before each load, so the
     * placeholder, error image and circle crop are set only once.
     */
    private LoaderOptions avatarOptions;

    public GiveUserVH() {
        avatarOptions = new LoaderOptions();
        avatarOptions.placeholder(R.drawable.module_viparea_ic_default_avatar);
        avatarOptions.error(R.drawable.module_viparea_ic_default_avatar);
        avatarOptions.setTransformations(LoaderOptions.Transformation.CIRCLE);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15716, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Precondition: the adapter's items are GiveUser instances, otherwise this cast throws.
        bindUser((GiveUser) data, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15714, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        divider = convertView.findViewById(R.id.view_line);
        checkView = convertView.findViewById(R.id.img_user_check);
        avatarView = convertView.findViewById(R.id.img_avatar);
        nameView = convertView.findViewById(R.id.tv_name);
        dubCountView = convertView.findViewById(R.id.tv_dub_count);
        fansCountView = convertView.findViewById(R.id.tv_fans_count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_give_card_user;
    }

    public void bindUser(GiveUser user, int position) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 15715, new Class[]{GiveUser.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The top row draws no divider line and every later row shows one, e.g. position 0 is
        // hidden and position 1 is visible.
        divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        checkView.setSelected(user.isSelected());
        nameView.setText(user.getNickname());
        dubCountView.setText(context.getString(R.string.module_viparea_dub_count, user.getShows()));
        fansCountView.setText(context.getString(R.string.module_viparea_fans_count, user.getFans()));

        // VIP is checked first, so a user flagged both vip and svip gets the VIP badge. The final
        // branch clears the drawable so a recycled row does not keep the previous user's badge.
        if (user.isVip()) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip_gif, 0);
        } else if (user.isSvip()) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svip_gif, 0);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        ImageLoader loader = ImageLoader.getInstance();
        // The URL is set on the shared options right before loading, because the same object
        // served the previous item.
        avatarOptions.setUrl(user.avatar);
        loader.load(avatarView, avatarOptions);
    }


    /**
     * Row model. The selected flag is not a constructor argument and starts false, so toUser or
     * refreshSelection must set it from the chosen users.
     */
    public static class GiveUser {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean selected;
        private String uid;
        private String nickname, avatar;
        private int shows, fans;
        private boolean vip, svip;

        public GiveUser(String uid, String nickname, String avatar, int shows, int fans, boolean vip, boolean svip) {
            this.uid = uid;
            this.nickname = nickname;
            this.avatar = avatar;
            this.shows = shows;
            this.fans = fans;
            this.vip = vip;
            this.svip = svip;
        }

        public int getFans() {
            return fans;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isSvip() {
            return svip;
        }

        public boolean isVip() {
            return vip;
        }

        public int getShows() {
            return shows;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
