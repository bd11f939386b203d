/*
 * Binds and releases the four views that FZDynamicActivity declares with @BindView, looking each
 * one up by id in the given source view. The constructor fills the activity's fields and keeps a
 * reference to the activity so unbind can null those fields again.
 */
package refactor.business.main.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZDynamicActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDynamicActivity target;

    public FZDynamicActivity_ViewBinding(FZDynamicActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing from the layout
        // or has a different type, so layout and field types must agree.
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", FZTopTabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDynamicActivity target = this.target;
        // A second unbind call ends here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind fail fast instead of touching the
        // activity again.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.root_view = null;
        target.imgBack = null;
        target.topBar = null;
        target.viewPager = null;
    }
}
