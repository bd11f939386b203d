/*
 * Butter Knife binding for FZRankSupportItemVH. The constructor looks up each required child of
 * source, assigns it to the holder's fields and routes clicks on text_suports to the holder's
 * onClick. unbind clears those fields and the click listener, and may run only once per binding.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSupportItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private FZRankSupportItemVH target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View supportView;

    public FZRankSupportItemVH_ViewBinding(final FZRankSupportItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view is of
        // another type.
        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarView.class);
        View view = Utils.findRequiredView(source, R.id.text_suports, "field 'textSuports' and method 'onClick'");
        target.textSuports = Utils.castView(view, R.id.text_suports, "field 'textSuports'", TextView.class);
        supportView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 43585, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.mImgSex = Utils.findRequiredViewAsType(source, R.id.firend_img_sex, "field 'mImgSex'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZRankSupportItemVH target = this.target;
        if (target == null) {
            // A second unbind fails here rather than dereferencing null fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textRank = null;
        target.imgAvatar = null;
        target.textSuports = null;
        target.textName = null;
        target.textTitle = null;
        target.mImgSex = null;

        // Removes the listener, which captures target, so the row view no longer refers to the
        // holder.
        supportView.setOnClickListener(null);
        supportView = null;
    }
}
