/*
 * Connects FZMedalDialog's three display views and its dismiss click target to a given root view,
 * and undoes that on unbind. The constructor sets the dialog's fields and attaches a debounced
 * listener that calls onViewClicked. unbind nulls those fields and detaches the listener. It
 * throws if the bindings were already cleared.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMedalDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMedalDialog dialog;
    /**
     * The binder's only reference to the click target, which has no field on the dialog. unbind
     * needs it to remove the listener.
     */
    private View dismissView;

    public FZMedalDialog_ViewBinding(final FZMedalDialog dialog, View view) {
        this.dialog = dialog;
        dialog.mImgMedal = Utils.findRequiredViewAsType(view, 2131297702, "field 'mImgMedal'", ImageView.class);
        dialog.mTvIsGet = Utils.findRequiredViewAsType(view, 2131301671, "field 'mTvIsGet'", TextView.class);
        dialog.mTvContent = Utils.findRequiredViewAsType(view, 2131301342, "field 'mTvContent'", TextView.class);
        View dismiss = Utils.findRequiredView(view, 2131302288, "method 'onViewClicked'");
        dismissView = dismiss;
        dismiss.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // Patch hook check. When nothing is patched, the click goes to onViewClicked,
                // which dismisses the dialog.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39205, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMedalDialog dialog = this.dialog;
        // A second unbind throws here, because the first one already cleared the dialog reference.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;
        dialog.mImgMedal = null;
        dialog.mTvIsGet = null;
        dialog.mTvContent = null;
        this.dismissView.setOnClickListener(null);
        this.dismissView = null;
    }
}
