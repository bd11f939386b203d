/*
 * Binds FZSeriesListFragment's four views by id and later clears them, in the binding class form
 * that ButterKnife.bind looks up for that fragment. The constructor fails if a required view is
 * missing or has the wrong type, and unbind succeeds only once per binding.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSeriesListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSeriesListFragment target;

    public FZSeriesListFragment_ViewBinding(FZSeriesListFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType throws when the view is missing or not of the requested type; the
        // string names the field in that error.
        fragment.mSwipeListView = (RecyclerView) Utils.findRequiredViewAsType(view, 2131299074, "field 'mSwipeListView'", RecyclerView.class);
        fragment.imgBack = (ImageView) Utils.findRequiredViewAsType(view, 2131297373, "field 'imgBack'", ImageView.class);
        fragment.tvTitle = (TextView) Utils.findRequiredViewAsType(view, 2131302369, "field 'tvTitle'", TextView.class);
        fragment.dividerToolbar = Utils.findRequiredView(view, 2131296861, "field 'dividerToolbar'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSeriesListFragment fragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mSwipeListView = null;
        fragment.imgBack = null;
        fragment.tvTitle = null;
        fragment.dividerToolbar = null;
    }
}
