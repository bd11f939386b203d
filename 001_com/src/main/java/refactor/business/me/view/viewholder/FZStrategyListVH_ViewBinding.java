/*
 * Looks up the five views of a strategy-list row by id and stores them in the matching
 * FZStrategyListVH fields; unbind nulls all five again. Construction must come before unbind, and
 * unbind may run only once.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStrategyListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZStrategyListVH target;

    public FZStrategyListVH_ViewBinding(FZStrategyListVH target, View view) {
        this.target = target;
        // Each lookup throws at construction time if the row layout lacks the id, naming the field
        // in the message.
        target.mImgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(view, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvLearnCount = Utils.findRequiredViewAsType(view, R.id.tv_learn_count, "field 'mTvLearnCount'", TextView.class);
        // The divider is fetched with findRequiredView, which has no class check, because the
        // holder keeps it as a plain View.
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A Robust patch that claims unbind makes proxy report isSupported, and the original
        // clearing is then skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZStrategyListVH target = this.target;
        if (target != null) {
            // The binding drops its own target first, so any later unbind sees null and throws the
            // IllegalStateException below.
            this.target = null;
            target.mImgHead = null;
            target.mTvName = null;
            target.mTvIntroduce = null;
            target.mTvLearnCount = null;
            target.mViewLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
