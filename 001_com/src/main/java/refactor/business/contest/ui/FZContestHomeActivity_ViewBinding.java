/*
 * Wires FZContestHomeActivity's fields and its click handler to views in the inflated layout. The
 * constructor looks up each required view by id and assigns the tab bar, pager and overlay fields.
 * It gives the overlay and both option views debouncing listeners, and each listener forwards to
 * the activity's onClick. unbind undoes this by nulling the fields and removing the listeners. It
 * can run only once: a second call finds target null and throws IllegalStateException.
 */
package refactor.business.contest.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZContestHomeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FZContestHomeActivity target;
    /**
     * These three view references are held only so that unbind can remove the listeners set on
     * them.
     */
    private View layoutDialogView;
    private View officialButton;
    private View selfCreateButton;

    public FZContestHomeActivity_ViewBinding(final FZContestHomeActivity target, View source) {
        this.target = target;
        target.topTabBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'topTabBar'", FZTopTabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // layout_dialog is both a field and a click target. It is looked up once as a plain View,
        // cast for the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog' and method 'onClick'");
        target.layoutDialog = Utils.castView(view, R.id.layout_dialog, "field 'layoutDialog'", RelativeLayout.class);
        this.layoutDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29755, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The debouncing listener drops repeat taps that arrive while one is being
                // handled. When a patch handles the call, nothing is forwarded.
                target.onClick(v);
            }
        });
        // The option views are looked up only to attach listeners; the activity has no fields for
        // them.
        View view2 = Utils.findRequiredView(source, R.id.tv_official, "method 'onClick'");
        this.officialButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29756, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_self_created, "method 'onClick'");
        this.selfCreateButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29757, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is copied to a local so the field can be cleared first, and the local is then
        // used to null the activity's view fields.
        FZContestHomeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.topTabBar = null;
            target.viewPager = null;
            target.layoutDialog = null;
            this.layoutDialogView.setOnClickListener(null);
            this.layoutDialogView = null;
            this.officialButton.setOnClickListener(null);
            this.officialButton = null;
            this.selfCreateButton.setOnClickListener(null);
            this.selfCreateButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
