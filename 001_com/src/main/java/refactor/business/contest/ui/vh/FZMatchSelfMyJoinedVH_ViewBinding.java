/*
 * Attaches FZMatchSelfMyJoinedVH to its layout. It looks up the cover, title, art label and status
 * views and casts them into the holder's fields. It puts debounced click listeners on the cover
 * and the art label that forward to the holder's onClick. unbind clears the fields, detaches both
 * listeners and leaves the binder unusable, so a second call throws.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMatchSelfMyJoinedVH_ViewBinding implements Unbinder {
    /**
     * This class-level redirect slot is checked by PatchProxy in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMatchSelfMyJoinedVH target;

    /**
     * The clickable views are held apart from the holder fields so unbind can still reach them
     * after nulling those fields.
     */
    private View imgCoverView;
    private View contestArtView;

    @UiThread
    public FZMatchSelfMyJoinedVH_ViewBinding(final FZMatchSelfMyJoinedVH target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing id reports what
        // depends on it.
        view = Utils.findRequiredView(source, R.id.img_contest_cover, "field 'imgCover' and method 'onClick'");
        target.imgCover = Utils.castView(view, R.id.img_contest_cover, "field 'imgCover'", ImageView.class);
        imgCoverView = view;
        // The click forwards to target.onClick, which switches on the view id to open either the
        // web page or the show list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // A patch claiming this click skips the forward below.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30105, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The title is a plain field with no listener, so no view reference is kept for it.
        target.contestTitle = Utils.findRequiredViewAsType(source, R.id.tv_contest_title, "field 'contestTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_match_art, "field 'contestArt' and method 'onClick'");
        target.contestArt = Utils.castView(view, R.id.tv_match_art, "field 'contestArt'", TextView.class);
        contestArtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30106, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // bindData writes timeString() into this status view.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_join_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch claims unbind, none of the cleanup below runs and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30104, new Class[0], void.class).isSupported) {
            return;
        }
        FZMatchSelfMyJoinedVH target = this.target;
        // A second unbind ends here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgCover = null;
        target.contestTitle = null;
        target.contestArt = null;
        target.tvStatus = null;
        // Listener removal relies on the saved views, since the holder's fields were just nulled.
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        contestArtView.setOnClickListener(null);
        contestArtView = null;
    }
}
