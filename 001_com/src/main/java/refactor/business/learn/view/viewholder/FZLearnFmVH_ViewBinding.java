/*
 * Sets FZLearnFmVH.mRvFm from the row view by id, and clears it again in unbind.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnFmVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnFmVH target;

    public FZLearnFmVH_ViewBinding(FZLearnFmVH target, View source) {
        this.target = target;

        // The lookup throws IllegalStateException if rv_fm is absent from source or is not a
        // RecyclerView.
        target.mRvFm = Utils.findRequiredViewAsType(source, R.id.rv_fm, "field 'mRvFm'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Returns early when the Robust PatchProxy handles the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLearnFmVH target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvFm = null;
    }
}
