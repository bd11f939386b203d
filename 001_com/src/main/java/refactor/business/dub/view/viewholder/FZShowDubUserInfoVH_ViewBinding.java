/*
 * Binds a FZShowDubUserInfoVH to its inflated layout: the constructor finds seven views under the
 * source view and stores them in the holder's fields. It also gives five of those views (the
 * avatar, the follow button and three medal images) a debounced click listener, and each listener
 * forwards the clicked view to the holder's single onClick. unbind reverses this once: it nulls
 * the holder's fields and detaches the listeners, and a second call throws. Every listener body
 * and unbind run only when PatchProxy.proxy reports isSupported as false.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class FZShowDubUserInfoVH_ViewBinding implements Unbinder {
    /**
     * Passed to the PatchProxy.proxy call in unbind; each anonymous listener declares its own
     * field of the same name for its own guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubUserInfoVH target;
    /**
     * The five clickable views are kept here so unbind can remove the listener from exactly the
     * views that received one; mNickname and mTextFans get no listener and are not kept.
     */
    private View view2131296436;
    private View view2131296509;
    private View view2131297438;
    private View view2131297439;
    private View view2131297440;

    public FZShowDubUserInfoVH_ViewBinding(final FZShowDubUserInfoVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this ID, and castView throws if the
        // view is not an AvatarView; either way the holder is never left half-bound without an
        // error.
        view = Utils.findRequiredView(source, 2131296436, "field 'mAvatar' and method 'onClick'");
        target.mAvatar = Utils.castView(view, 2131296436, "field 'mAvatar'", AvatarView.class);
        this.view2131296436 = view;
        // The anonymous listener captures the final target, so it holds the holder for as long as
        // the view keeps the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32048, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // All five clickable views call the same target.onClick, which receives the
                    // clicked view v as its only way to tell them apart.
                    target.onClick(v);
                }
            }
        });
        // These two views only need a field and no click handling, so one call both finds the view
        // and checks its type.
        target.mNickname = Utils.findRequiredViewAsType(source, 2131299397, "field 'mNickname'", GifTextView.class);
        target.mTextFans = Utils.findRequiredViewAsType(source, 2131300523, "field 'mTextFans'", TextView.class);
        view = Utils.findRequiredView(source, 2131296509, "field 'mBtnFollow' and method 'onClick'");
        target.mBtnFollow = Utils.castView(view, 2131296509, "field 'mBtnFollow'", TextView.class);
        this.view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32049, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // The three medal images are bound and wired exactly like the avatar, each with its own
        // stored view field and its own listener.
        view = Utils.findRequiredView(source, 2131297438, "field 'imgMedalNew1' and method 'onClick'");
        target.imgMedalNew1 = Utils.castView(view, 2131297438, "field 'imgMedalNew1'", ImageView.class);
        this.view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32050, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131297439, "field 'imgMedalNew2' and method 'onClick'");
        target.imgMedalNew2 = Utils.castView(view, 2131297439, "field 'imgMedalNew2'", ImageView.class);
        this.view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32051, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131297440, "field 'imgMedalNew3' and method 'onClick'");
        target.imgMedalNew3 = Utils.castView(view, 2131297440, "field 'imgMedalNew3'", ImageView.class);
        this.view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32052, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32047, new Class[0], Void.TYPE).isSupported) {
            FZShowDubUserInfoVH target = this.target;
            // target is set to null further down, so a second unbind on the same binding ends here
            // with an IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mAvatar = null;
            target.mNickname = null;
            target.mTextFans = null;
            target.mBtnFollow = null;
            target.imgMedalNew1 = null;
            target.imgMedalNew2 = null;
            target.imgMedalNew3 = null;
            // Removing each listener drops the captured reference to the holder, so a later click
            // can no longer reach a holder whose fields are now null.
            this.view2131296436.setOnClickListener(null);
            this.view2131296436 = null;
            this.view2131296509.setOnClickListener(null);
            this.view2131296509 = null;
            this.view2131297438.setOnClickListener(null);
            this.view2131297438 = null;
            this.view2131297439.setOnClickListener(null);
            this.view2131297439 = null;
            this.view2131297440.setOnClickListener(null);
            this.view2131297440 = null;
        }
    }
}
