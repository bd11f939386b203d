/*
 * Looks up the eight views of FZVisitorVH by resource id under the given root and stores them in
 * the holder, then nulls them on unbind. Every lookup is required, so the constructor throws if a
 * view is missing or has another type. Later lookups are skipped after a failure.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVisitorVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVisitorVH target;

    public FZVisitorVH_ViewBinding(FZVisitorVH target, View source) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mTvShowsCount = Utils.findRequiredViewAsType(source, R.id.tv_shows_count, "field 'mTvShowsCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // mViewLine is declared as a plain View, so this lookup checks only that the view exists
        // and does no type check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
        // The arrow image is bound separately from layoutDetail even though both lead to
        // onDetailClick in the holder.
        target.ivToDetail = Utils.findRequiredViewAsType(source, R.id.iv_to_detail, "field 'ivToDetail'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A supported patch replaces the whole unbind and leaves all eight references in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVisitorVH target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind fall through to the
            // IllegalStateException, so each binding can be released only once.
            this.target = null;
            target.mImgHead = null;
            target.mTvDetail = null;
            target.mTvFansCount = null;
            target.mTvShowsCount = null;
            target.mTvTime = null;
            target.mViewLine = null;
            target.layoutDetail = null;
            target.ivToDetail = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
