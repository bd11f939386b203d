/*
 * ButterKnife binding for AlbumListFragment. The constructor looks up the tab layout and the pager
 * by resource id and assigns them to the fragment's fields; it fails if either view is missing or
 * has the wrong type. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package refactor.business.main.album;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlbumListFragment target;

    public AlbumListFragment_ViewBinding(AlbumListFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35846, new Class[0], Void.TYPE).isSupported) {
            AlbumListFragment target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing the target before the fields makes any later unbind hit the check above.
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
        }
    }
}
