/*
 * Fills the holder's recyclerView field from the inflated layout at construction and clears it on
 * unbind, which throws if it runs a second time.
 */
package refactor.business.circle.topic.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicHasJoinVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicHasJoinVH target;

    public FZTopicHasJoinVH_ViewBinding(FZTopicHasJoinVH target, View source) {
        this.target = target;
        // Throws when the view is absent or is not a RecyclerView, so the holder never receives a
        // null or wrongly typed field.
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299794, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTopicHasJoinVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
