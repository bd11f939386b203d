/*
 * Wires the view holder's fields to the inflated layout and routes avatar clicks back to the
 * holder. The constructor looks up each required view by id and assigns it directly into the
 * target's fields. It also keeps the avatar view so that its listener can be removed later. unbind
 * works once only: it clears the fields and the listener, and a second call throws.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class FZHomeFollowDubExplainVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeFollowDubExplainVH target;
    private View imgAvatarView;

    /**
     * Runs once for each inflated item view. The lookups fail fast if the layout lacks an id, and
     * the quoted strings name the field in that error.
     */
    public FZHomeFollowDubExplainVH_ViewBinding(final FZHomeFollowDubExplainVH target, View view) {
        this.target = target;
        View imgAvatar = Utils.findRequiredView(view, R.id.img_avatar, "field 'mImgAvatar' and method 'onViewClicked'");
        target.mImgAvatar = Utils.castView(imgAvatar, R.id.img_avatar, "field 'mImgAvatar'", AvatarView.class);
        this.imgAvatarView = imgAvatar;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so onViewClicked
        // is not triggered twice by one rapid double tap.
        imgAvatar.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37523, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        // The remaining views are cast to their expected types during lookup and get no listeners,
        // so only the avatar view has to be kept for unbinding.
        target.mImgMaster = Utils.findRequiredViewAsType(view, R.id.img_master, "field 'mImgMaster'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'mTextName'", GifTextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        target.mHotItemAdvBtn = Utils.findRequiredViewAsType(view, R.id.hotItem_adv_btn, "field 'mHotItemAdvBtn'", RelativeLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(view, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(view, 2131298381, "field 'mLayoutBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeFollowDubExplainVH target = this.target;
        // A null target means unbind has already run. The reference is cleared first, so the next
        // call reaches the exception below.
        if (target != null) {
            this.target = null;
            target.mImgAvatar = null;
            target.mImgMaster = null;
            target.mTextName = null;
            target.mBtnFollow = null;
            target.mHotItemAdvBtn = null;
            target.mTextTitle = null;
            target.mImgCover = null;
            target.mTvTime = null;
            target.mTvCommentCount = null;
            target.mLayoutBottom = null;
            // Removing the listener drops the anonymous class's reference to the view holder.
            this.imgAvatarView.setOnClickListener(null);
            this.imgAvatarView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
