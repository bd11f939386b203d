/*
 * Attaches FZMyPhotoAlbumActivity's delete bar to its mTvDelete field and its onViewClicked
 * handler, and detaches both on unbind. The constructor keeps the found view in deleteView so
 * unbind can clear its click listener later. unbind may run only once: a second call throws.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyPhotoAlbumActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMyPhotoAlbumActivity target;
    private View deleteView;

    public FZMyPhotoAlbumActivity_ViewBinding(final FZMyPhotoAlbumActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the layout has no view with this id; the text names the field
        // and method to make such an error readable.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        // Kept so unbind can remove the listener, because target.mTvDelete is cleared there as
        // well.
        this.deleteView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap opens the dialog
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39881, new Class[0], Void.TYPE).isSupported) {
            FZMyPhotoAlbumActivity target = this.target;
            // target is set to null on the first unbind, so this check turns a second unbind into
            // an IllegalStateException instead of silently running again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mTvDelete = null;
            // The listener holds the activity, so it is removed before the view reference is
            // dropped.
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
        }
    }
}
