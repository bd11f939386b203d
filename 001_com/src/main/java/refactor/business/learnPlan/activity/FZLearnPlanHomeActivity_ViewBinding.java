/*
 * Binds FZLearnPlanHomeActivity's views in the style of ButterKnife's generated binders. The
 * constructor finds each required view in source, stores it in the matching target field, and
 * routes clicks on btn_left to target.onClick. unbind clears those fields and the click listener,
 * and a second call throws because target is already null.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZLearnPlanHomeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanHomeActivity target;
    private View clickView;

    public FZLearnPlanHomeActivity_ViewBinding(final FZLearnPlanHomeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from
        // source or the view has the wrong type, so a layout missing any of these views fails at
        // bind time.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.crl_layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'topBar'", FZTopTabBar.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        this.clickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables after a click,
        // so rapid repeated taps on the back button reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 33931, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clicked);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33930, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanHomeActivity target = this.target;
            // A null target means unbind has already run, which leads to the exception below.
            // Removing the listener drops the anonymous class's reference to the activity.
            if (target != null) {
                this.target = null;
                target.layoutRoot = null;
                target.layoutTop = null;
                target.topBar = null;
                target.btnEdit = null;
                target.viewpager = null;
                this.clickView.setOnClickListener(null);
                this.clickView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
