/*
 * Connects the album fragment's layout to the fragment's fields and sends clicks on the edit,
 * cancel and delete buttons to the fragment's onClick. The constructor finds each required view in
 * source, casts it and assigns it. It keeps each button that got a listener so that unbind can
 * detach it later. unbind clears the fields and listeners, and a second unbind throws.
 */
package refactor.business.me.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZPersonAlbumFragment2_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonAlbumFragment2 target;

    /**
     * These three fields hold the clickable buttons so that unbind can remove their listeners. The
     * views with no listener are not kept here.
     */
    private View view2131296544;
    private View view2131296533;
    private View view2131296538;

    public FZPersonAlbumFragment2_ViewBinding(final FZPersonAlbumFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the view. The description string names the
        // field and method for that failure message.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
        view2131296544 = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When the redirect held in changeQuickRedirect reports the call as supported, the
                // method returns and the fragment is not called. The same check opens every method
                // in these files, each with its own numeric index.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 41738, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three buttons call the same target.onClick, so that method must tell them
                // apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 41739, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 41740, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // These views only need field assignment, because they take no click handling.
        target.editPhoto = Utils.findRequiredViewAsType(source, R.id.rl_edit_photo, "field 'editPhoto'", RelativeLayout.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshView'", FZSwipeRefreshRecyclerView.class);
        target.deleteCancelLl = Utils.findRequiredViewAsType(source, R.id.ll_delete_and_cancel, "field 'deleteCancelLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPersonAlbumFragment2 target = this.target;
        // target is nulled just below, so a second unbind on the same binding reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The binding's own reference is dropped before the fragment's fields are cleared.
        this.target = null;

        target.btnEdit = null;
        target.btnCancel = null;
        target.btnDelete = null;
        target.editPhoto = null;
        target.swipeRefreshView = null;
        target.deleteCancelLl = null;

        // Each listener is an anonymous class that captures target. Removing it keeps the buttons
        // from holding the fragment after unbind.
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296538.setOnClickListener(null);
        view2131296538 = null;
    }
}
