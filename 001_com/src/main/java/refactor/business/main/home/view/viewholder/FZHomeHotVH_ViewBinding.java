/*
 * Connects an FZHomeHotVH to the views inside its item layout. The constructor looks up each
 * required view in source by its id, casts it to the field's type and stores it on the target. Six
 * of those views also get a debouncing click listener that forwards to target.onClick, and those
 * six are kept in this object's own fields so unbind can detach the listeners later. unbind clears
 * the target's view fields, removes the listeners and drops every reference, and can run only once
 * per binding.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeHotVH_ViewBinding implements Unbinder {
    /**
     * Static hook read by each PatchProxy.proxy call below; when it supplies a replacement for a
     * method, isSupported is true and that method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    private FZHomeHotVH target;
    /**
     * This and the five fields below hold the clickable views only so unbind can remove their
     * listeners; the same objects are also stored on the target.
     */
    private View playView;
    private View headerView;
    private View shareView;
    private View bottomActionBarView;
    private View advBtnView;
    private View followBtnView;

    /**
     * Every lookup is required: findRequiredView and findRequiredViewAsType throw if source lacks
     * the id, and the quoted description names the field in that error, so source must be the full
     * item layout.
     */
    public FZHomeHotVH_ViewBinding(FZHomeHotVH target, View source) {
        this.target = target;

        target.hotItem_video = Utils.findRequiredViewAsType(source, 2131297305, "field 'hotItem_video'", RelativeLayout.class);
        target.hotItem_cover = Utils.findRequiredViewAsType(source, 2131297293, "field 'hotItem_cover'", ImageView.class);
        target.hotItem_title = Utils.findRequiredViewAsType(source, 2131297304, "field 'hotItem_title'", TextView.class);
        // Clickable views are found untyped first and then cast with castView, so one View
        // instance serves both the target field and the listener registration.
        View view = Utils.findRequiredView(source, 2131297297, "field 'hotItem_play' and method 'onClick'");
        target.hotItem_play = Utils.castView(view, 2131297297, "field 'hotItem_play'", ImageView.class);
        this.playView = view;
        // The anonymous listener captures target, so it keeps the view holder reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // All six listeners forward to the same target.onClick, which has to tell the
                // views apart by the View it receives.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        // The local view is reused for each clickable view, so each one must be saved into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, 2131297295, "field 'hotItem_header' and method 'onClick'");
        target.hotItem_header = Utils.castView(view, 2131297295, "field 'hotItem_header'", RelativeLayout.class);
        this.headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37564, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        target.hotItem_avatar = Utils.findRequiredViewAsType(source, 2131297289, "field 'hotItem_avatar'", ImageView.class);
        target.imgMaster = Utils.findRequiredViewAsType(source, 2131297435, "field 'imgMaster'", ImageView.class);
        target.hotItem_name = Utils.findRequiredViewAsType(source, 2131297296, "field 'hotItem_name'", TextView.class);
        view = Utils.findRequiredView(source, 2131297300, "field 'hotItem_share' and method 'onClick'");
        target.hotItem_share = Utils.castView(view, 2131297300, "field 'hotItem_share'", RelativeLayout.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37565, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        target.hotItem_played_num = Utils.findRequiredViewAsType(source, 2131297299, "field 'hotItem_played_num'", TextView.class);
        target.hotItem_comment_num = Utils.findRequiredViewAsType(source, 2131297292, "field 'hotItem_comment_num'", TextView.class);
        target.hotItem_suport_num = Utils.findRequiredViewAsType(source, 2131297302, "field 'hotItem_suport_num'", TextView.class);
        target.hotItem_suport_comment_layout = Utils.findRequiredViewAsType(source, 2131297301, "field 'hotItem_suport_comment_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131297290, "field 'hotItem_bottom_action_bar' and method 'onClick'");
        target.hotItem_bottom_action_bar = Utils.castView(view, 2131297290, "field 'hotItem_bottom_action_bar'", RelativeLayout.class);
        this.bottomActionBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37566, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, 2131297288, "field 'hotItem_adv_btn' and method 'onClick'");
        target.hotItem_adv_btn = Utils.castView(view, 2131297288, "field 'hotItem_adv_btn'", RelativeLayout.class);
        this.advBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37567, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, 2131297294, "field 'hotItem_follow_btn' and method 'onClick'");
        // Unlike the other clickable views, this one is cast to TextView; castView throws if the
        // view has a different type.
        target.hotItem_follow_btn = Utils.castView(view, 2131297294, "field 'hotItem_follow_btn'", TextView.class);
        this.followBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37568, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        // This uses the same id as mTvTag in FZHomePressVH$HomePressItemVH_ViewBinding; each
        // lookup is scoped to its own source view.
        target.mTvTag = Utils.findRequiredViewAsType(source, 2131302307, "field 'mTvTag'", TextView.class);
        target.imgBirthday = Utils.findRequiredViewAsType(source, 2131297381, "field 'imgBirthday'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When a replacement is registered, unbind returns here and none of the fields below are
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeHotVH target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.hotItem_video = null;
            target.hotItem_cover = null;
            target.hotItem_title = null;
            target.hotItem_play = null;
            target.hotItem_header = null;
            target.hotItem_avatar = null;
            target.imgMaster = null;
            target.hotItem_name = null;
            target.hotItem_share = null;
            target.hotItem_played_num = null;
            target.hotItem_comment_num = null;
            target.hotItem_suport_num = null;
            target.hotItem_suport_comment_layout = null;
            target.hotItem_bottom_action_bar = null;
            target.hotItem_adv_btn = null;
            target.hotItem_follow_btn = null;
            target.mTvTag = null;
            target.imgBirthday = null;
            // Removing the listeners breaks the views' link to the captured target; the views
            // themselves are then dropped so this binding holds nothing.
            playView.setOnClickListener(null);
            playView = null;
            headerView.setOnClickListener(null);
            headerView = null;
            shareView.setOnClickListener(null);
            shareView = null;
            bottomActionBarView.setOnClickListener(null);
            bottomActionBarView = null;
            advBtnView.setOnClickListener(null);
            advBtnView = null;
            followBtnView.setOnClickListener(null);
            followBtnView = null;
        }
    }
}
