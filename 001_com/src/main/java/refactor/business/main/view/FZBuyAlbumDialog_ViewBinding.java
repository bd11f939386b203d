/*
 * Connects the two buttons in FZBuyAlbumDialog's layout to its onClick method and detaches them
 * again. The constructor looks up each required view in source, keeps it in a field and installs a
 * debouncing listener that forwards the tap to the dialog. unbind later clears those listeners and
 * fields, and it can succeed only once per binding.
 */
package refactor.business.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBuyAlbumDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private FZBuyAlbumDialog target;

    private View mBtnClose;
    private View mBtnBuy;

    public FZBuyAlbumDialog_ViewBinding(FZBuyAlbumDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the description, if the id is missing from source, so a
        // layout without this button fails as soon as binding starts.
        view = Utils.findRequiredView(source, 2131297576, "method 'onClick'");
        mBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A supported hot patch handles the tap here, and the dialog's onClick is not
                // reached.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38956, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131301238, "method 'onClick'");
        mBtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38957, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38955, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZBuyAlbumDialog target = this.target;
        // A repeated call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        mBtnClose.setOnClickListener(null);
        mBtnClose = null;
        mBtnBuy.setOnClickListener(null);
        mBtnBuy = null;

    }
}
