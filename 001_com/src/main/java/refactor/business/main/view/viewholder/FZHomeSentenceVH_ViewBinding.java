/*
 * Copies the cover, title and count views of an inflated sentence card into FZHomeSentenceVH's
 * fields and nulls them on unbind. The constructor binds them all before the holder's bindData can
 * use them. unbind clears target as well, so it may run only once.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeSentenceVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null after the first unbind; a later call sees that and throws.
     */
    private FZHomeSentenceVH target;

    public FZHomeSentenceVH_ViewBinding(FZHomeSentenceVH holder, View view) {
        this.target = holder;
        holder.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        holder.mTvSentenceTitle = Utils.findRequiredViewAsType(view, R.id.tv_sentence_title, "field 'mTvSentenceTitle'", TextView.class);
        holder.mTvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supported PatchProxy result returns before any field is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeSentenceVH holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.mImgCover = null;
            holder.mTvSentenceTitle = null;
            holder.mTvCount = null;
            return;
        }
        // Thrown on a second unbind, once target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
