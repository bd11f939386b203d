/*
 * Wires FZHomeFloatAdVH to its views. The constructor finds the gif image and the back-to-top text
 * view by id and stores them on the holder. It gives each view a debouncing click listener that
 * forwards to the holder's onClick. Both views are also kept here, so unbind can detach those
 * listeners and drop every reference.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

public class FZHomeFloatAdVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeFloatAdVH target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View view2131297648;
    private View view2131300480;

    public FZHomeFloatAdVH_ViewBinding(FZHomeFloatAdVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a GifImageView, so a wrong layout fails here rather than on click.
        target.mImgAd = Utils.castView(view = Utils.findRequiredView(source, 2131297648, "field 'mImgAd' and method 'onClick'"), 2131297648, "field 'mImgAd'", GifImageView.class);
        view2131297648 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled by a posted reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 37511, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both listeners forward to the same onClick, which tells the two views apart by
                // id.
                target.onClick(p0);
            }
        });
        target.mBtnBackTop = Utils.castView(view = Utils.findRequiredView(source, 2131300480, "field 'mBtnBackTop' and method 'onClick'"), 2131300480, "field 'mBtnBackTop'", TextView.class);
        view2131300480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 37512, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeFloatAdVH target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgAd = null;
        target.mBtnBackTop = null;

        // The listeners are removed so the views no longer keep the holder reachable through them.
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131300480.setOnClickListener(null);
        view2131300480 = null;
    }
}
