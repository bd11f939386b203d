/*
 * Connects FZTabDubHeaderVH's pager and indicator fields to views in its inflated header by id,
 * and fails if either view is missing or has the wrong type. unbind nulls both fields so the
 * holder releases the views, and it may run only once.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZIndicatorView;

public class FZTabDubHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabDubHeaderVH target;

    public FZTabDubHeaderVH_ViewBinding(FZTabDubHeaderVH target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, 2131302898, "field 'viewPager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, 2131297927, "field 'indicatorView'", FZIndicatorView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabDubHeaderVH target = this.target;
        if (target != null) {
            this.target = null;
            target.viewPager = null;
            target.indicatorView = null;
            return;
        }
        // Thrown when unbind runs again after the first call has already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
