/*
 * Copies six views of an inflated row into the matching fields of an FZHomeMoreRefreshVH, and
 * clears them again on unbind. The constructor does every lookup up front, so the holder's fields
 * are usable as soon as it returns. unbind is the only other entry point and works once per
 * binding: it nulls target, so a second call throws.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeMoreRefreshVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private FZHomeMoreRefreshVH target;

    public FZHomeMoreRefreshVH_ViewBinding(FZHomeMoreRefreshVH holder, View view) {
        this.target = holder;
        holder.mLayoutMore = Utils.findRequiredViewAsType(view, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
        holder.mTvRefresh = Utils.findRequiredViewAsType(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        // Bound as a plain View because the holder needs no narrower type for this divider.
        holder.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        holder.mPbRefresh = Utils.findRequiredViewAsType(view, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
        holder.mLayoutRefresh = Utils.findRequiredViewAsType(view, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
        holder.mTextMore = Utils.findRequiredViewAsType(view, R.id.text_more, "field 'mTextMore'", TextView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, the clearing below is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeMoreRefreshVH holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.mLayoutMore = null;
            holder.mTvRefresh = null;
            holder.mViewLine = null;
            holder.mPbRefresh = null;
            holder.mLayoutRefresh = null;
            holder.mTextMore = null;
            return;
        }
        // Reached only when unbind runs again after target was already nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
