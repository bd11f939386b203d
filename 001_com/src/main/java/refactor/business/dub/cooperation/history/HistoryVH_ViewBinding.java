/*
 * Binds HistoryVH's eight fields to views of a history row and clears them on unbind. Unlike the
 * head binding it attaches no click listeners, so it keeps no view references of its own, only the
 * target. unbind may be replaced by a Robust patch, and a second call throws.
 */
package refactor.business.dub.cooperation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class HistoryVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HistoryVH target;

    public HistoryVH_ViewBinding(HistoryVH historyVH, View view) {
        this.target = historyVH;
        // view_line is read as a plain View with no cast, so any view type at that id is accepted.
        historyVH.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        historyVH.mImgRank = Utils.findRequiredViewAsType(view, R.id.img_rank, "field 'mImgRank'", ImageView.class);
        historyVH.mImgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        historyVH.mTvRank = Utils.findRequiredViewAsType(view, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        historyVH.mImgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        // Cast to GifTextView; a plain TextView at tv_name makes this throw IllegalStateException.
        historyVH.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", GifTextView.class);
        historyVH.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        historyVH.mTvPraise = Utils.findRequiredViewAsType(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30445, new Class[0], Void.TYPE).isSupported) {
            HistoryVH historyVH = this.target;
            if (historyVH != null) {
                // Clearing target first makes any later unbind fall through to the exception.
                this.target = null;
                historyVH.mViewLine = null;
                historyVH.mImgRank = null;
                historyVH.mImgIcon = null;
                historyVH.mTvRank = null;
                historyVH.mImgHead = null;
                historyVH.mTvName = null;
                historyVH.mTvTime = null;
                historyVH.mTvPraise = null;
                return;
            }
            // Reached only when unbind is called again after a successful one.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
