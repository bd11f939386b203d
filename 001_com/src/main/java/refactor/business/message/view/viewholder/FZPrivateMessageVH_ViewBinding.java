/*
 * Connects a FZPrivateMessageVH to its inflated conversation row. The constructor copies eleven
 * views out of source into the holder's fields by id. unbind sets those fields back to null, so
 * the holder no longer refers to the row's views. Binding must come first, and unbind may run only
 * once per instance.
 */
package refactor.business.message.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPrivateMessageVH_ViewBinding implements Unbinder {
    private FZPrivateMessageVH target;

    /**
     * Every lookup is required, so the row layout must contain all eleven ids with matching view
     * types. The quoted names only label a failure.
     */
    public FZPrivateMessageVH_ViewBinding(FZPrivateMessageVH target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EmojiTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'mTvDraft'", TextView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mImgWrong = Utils.findRequiredViewAsType(source, R.id.img_wrong, "field 'mImgWrong'", ImageView.class);
        target.mImgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
        // mLine is the only field taken as a plain View without a type check.
        target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
        target.mTvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'mTvSystemTitle'", TextView.class);
        target.mTvUnFollow = Utils.findRequiredViewAsType(source, R.id.tv_un_follow, "field 'mTvUnFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy handles unbind, no fields are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPrivateMessageVH target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvContent = null;
        target.mTvTime = null;
        target.mTvCount = null;
        target.mTvDraft = null;
        target.mImgHead = null;
        target.mImgWrong = null;
        target.mImgMedal = null;
        target.mLine = null;
        target.mTvSystemTitle = null;
        target.mTvUnFollow = null;
    }

    /**
     * A static patch slot read by unbind and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
