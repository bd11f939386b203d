/*
 * Looks up the topic module's RecyclerView under the given root and stores it on the holder.
 * unbind clears that field and the stored holder, and a second unbind throws because the holder
 * reference is gone.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeTopicVH_ViewBinding implements Unbinder {
    private FZHomeTopicVH target;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZHomeTopicVH_ViewBinding(FZHomeTopicVH target, View source) {
        this.target = target;
        // Fails at construction if the layout has no view with this id or it is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37628, new Class[0], Void.TYPE).isSupported) {
            FZHomeTopicVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
