/*
 * Binds three views from an activity layout into FZActivitiesActivity's fields and releases them
 * again. The constructor looks up the back image, the top tab bar and the view pager by id in the
 * given root view and keeps the activity as target. unbind nulls those three fields and the
 * target, so it can run only once per binding, and a second call throws IllegalStateException.
 */
package refactor.business.me.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZActivitiesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZActivitiesActivity target;

    public FZActivitiesActivity_ViewBinding(FZActivitiesActivity fZActivitiesActivity, View view) {
        this.target = fZActivitiesActivity;
        fZActivitiesActivity.imgBack = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        fZActivitiesActivity.topBar = (FZTopTabBar) Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", FZTopTabBar.class);
        fZActivitiesActivity.viewPager = (ViewPager) Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // If a patch redirect handles this call, unbind returns at once, and no field or target is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZActivitiesActivity fZActivitiesActivity = this.target;
        if (fZActivitiesActivity != null) {
            this.target = null;
            fZActivitiesActivity.imgBack = null;
            fZActivitiesActivity.topBar = null;
            fZActivitiesActivity.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
