/*
 * Looks up the RecyclerView by id in the source view and assigns it to
 * FZHomeBestShowVH.mRecyclerView; unbind clears that field once.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 使用ButterKnife
 * 首页 配音秀
 */

public class FZHomeBestShowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeBestShowVH target;

    public FZHomeBestShowVH_ViewBinding(final FZHomeBestShowVH target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a RecyclerView, with a
        // message naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // When a loaded patch supports unbind, the patch runs and the field is left as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeBestShowVH target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
