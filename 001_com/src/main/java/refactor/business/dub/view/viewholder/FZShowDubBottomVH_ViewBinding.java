/*
 * Connects FZShowDubBottomVH to its layout. The constructor finds the share, support and dub views
 * and the animation image in source by id, assigns them to the holder's fields, and sends clicks
 * on the three buttons to the holder's onClick through debouncing listeners. It keeps its own
 * references to the clicked views so that unbind can detach their listeners and clear the holder's
 * fields.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubBottomVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubBottomVH target;
    private View shareClickView;
    private View supportClickView;
    private View dubClickView;

    public FZShowDubBottomVH_ViewBinding(final FZShowDubBottomVH target, View source) {
        this.target = target;
        // findRequiredView fails at once if source lacks the id, so the layout must contain all
        // four views. The text names the field and method for that error.
        View view = Utils.findRequiredView(source, 2131300583, "field 'mTextShare' and method 'onClick'");
        target.mTextShare = Utils.castView(view, 2131300583, "field 'mTextShare'", TextView.class);
        this.shareClickView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding. onClick then
        // branches on the view id, so each of the three buttons shares one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31975, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131300598, "field 'mTextSupport' and method 'onClick'");
        target.mTextSupport = Utils.castView(view, 2131300598, "field 'mTextSupport'", TextView.class);
        this.supportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31976, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        view = Utils.findRequiredView(source, 2131300515, "field 'mTextDub' and method 'onClick'");
        target.mTextDub = Utils.castView(view, 2131300515, "field 'mTextDub'", TextView.class);
        this.dubClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31977, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
        // The image gets no listener; it is only shown and hidden by the holder's praise
        // animation.
        target.mImgAnim = Utils.findRequiredViewAsType(source, 2131297363, "field 'mImgAnim'", ImageView.class);
    }

    /**
     * target is cleared first, so a second call finds it null and throws. The holder's view fields
     * are then nulled and each listener removed, so the views no longer reach the holder.
     */
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31974, new Class[0], Void.TYPE).isSupported) {
            FZShowDubBottomVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mTextShare = null;
                target.mTextSupport = null;
                target.mTextDub = null;
                target.mImgAnim = null;
                this.shareClickView.setOnClickListener(null);
                this.shareClickView = null;
                this.supportClickView.setOnClickListener(null);
                this.supportClickView = null;
                this.dubClickView.setOnClickListener(null);
                this.dubClickView = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
