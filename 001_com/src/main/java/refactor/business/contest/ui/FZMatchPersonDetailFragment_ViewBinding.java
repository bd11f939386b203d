/*
 * Connects FZMatchPersonDetailFragment's view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and stores the cast view on target.
 * unbind nulls the same fields and drops its own reference to target, so it may be called only
 * once per binding.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZVipView;

public class FZMatchPersonDetailFragment_ViewBinding implements Unbinder {

    private FZMatchPersonDetailFragment target;

    public FZMatchPersonDetailFragment_ViewBinding(FZMatchPersonDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name is used in that error message.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'",
                ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'",
                TextView.class);
        target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'",
                TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'",
                TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'",
                TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'",
                FZSwipeRefreshRecyclerView.class);
        target.layoutUserDetail = Utils.findRequiredViewAsType(source, R.id.layout_user_detail, "field 'layoutUserDetail'", LinearLayout.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", FZVipView.class);
    }

    @Override
    public void unbind() {
        FZMatchPersonDetailFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds the old views once it has been
        // unbound.
        target.imgAvatar = null;
        target.tvNickname = null;
        target.tvUserNumber = null;
        target.tvRealName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvPhoneNumber = null;
        target.refreshView = null;
        target.layoutUserDetail = null;
        target.imgVip = null;
    }
}
