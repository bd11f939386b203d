/*
 * Connects FZTVDetailVideoVH to its layout. It fills videoView and layoutBuy by id and puts
 * debouncing click listeners on two more views, both of which call the holder's single onClick;
 * that method tells them apart by id. unbind clears the fields and listeners and may run only
 * once.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.video.view.FZVideoView;

public class FZTVDetailVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTVDetailVideoVH target;

    /**
     * The two click views are kept only so unbind can detach their listeners.
     */
    private View firstClickView;

    private View secondClickView;

    public FZTVDetailVideoVH_ViewBinding(final FZTVDetailVideoVH target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, 2131302606, "field 'videoView'", FZVideoView.class);
        target.layoutBuy = Utils.findRequiredViewAsType(source, 2131298206, "field 'layoutBuy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131300483, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 43778, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        // The same local is reused for the second view; each listener has already been set on its
        // own view.
        view = Utils.findRequiredView(source, 2131297373, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 43779, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43777, new Class[0], Void.TYPE).isSupported)
            return;
        FZTVDetailVideoVH target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.layoutBuy = null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
