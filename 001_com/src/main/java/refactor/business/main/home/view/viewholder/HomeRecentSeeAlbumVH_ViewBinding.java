/*
 * Connects HomeRecentSeeAlbumVH to its layout by finding the required RecyclerView with id
 * rv_common_list in the source view and setting it on the holder. unbind clears that reference and
 * the target.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeRecentSeeAlbumVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeRecentSeeAlbumVH target;

    public HomeRecentSeeAlbumVH_ViewBinding(HomeRecentSeeAlbumVH target, View source) {
        this.target = target;

        target.mRvRecentSeeAlbum = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvRecentSeeAlbum'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // If the proxy call reports the call as supported, unbind returns at once and clears
        // nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeRecentSeeAlbumVH target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecentSeeAlbum = null;
    }
}
