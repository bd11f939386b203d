/*
 * Binds the mRecyclerView field of FZHomePressVH from source by id in the constructor and nulls it
 * in unbind. unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomePressVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomePressVH target;

    public FZHomePressVH_ViewBinding(FZHomePressVH target2, View source) {
        this.target = target2;

        target2.mRecyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // When changeQuickRedirect supplies a replacement, unbind returns here and clears nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomePressVH target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mRecyclerView = null;
    }
}
