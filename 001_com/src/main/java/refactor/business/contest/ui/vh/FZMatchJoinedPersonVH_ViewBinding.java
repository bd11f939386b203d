/*
 * Connects FZMatchJoinedPersonVH to its inflated layout. The constructor looks up each required
 * view by id and casts it into the holder's matching field, and unbind releases them. Binding is
 * one-shot: once unbind clears target, another unbind throws.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZVipView;

public class FZMatchJoinedPersonVH_ViewBinding implements Unbinder {
    /**
     * This redirect slot is consulted by PatchProxy at the top of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMatchJoinedPersonVH target;

    @UiThread
    public FZMatchJoinedPersonVH_ViewBinding(FZMatchJoinedPersonVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view has another
        // type, so a layout mismatch breaks here rather than later in bindData.
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRanking'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
        target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.img_to_user_detail, "field 'tvToDetail'", ImageView.class);
        // viewLineTop is declared as a plain View, so no cast is needed.
        target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgVip'", FZVipView.class);
        target.layoutUser = Utils.findRequiredViewAsType(source, R.id.relative_layout_user, "field 'layoutUser'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch claims this method, PatchProxy runs it instead and the cleanup below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30091, new Class[0], void.class).isSupported) {
            return;
        }
        FZMatchJoinedPersonVH target = this.target;
        // The first unbind nulls target, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are null, calling bindData on the holder would throw a
        // NullPointerException, so unbind must come after the last bind.
        target.tvRanking = null;
        target.imgAvatar = null;
        target.tvNickname = null;
        target.tvUserNumber = null;
        target.tvToDetail = null;
        target.viewLineTop = null;
        target.imgVip = null;
        target.layoutUser = null;
    }
}
