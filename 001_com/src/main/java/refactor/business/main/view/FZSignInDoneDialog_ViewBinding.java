/*
 * Connects a debounced click on tv_almost to FZSignInDoneDialog.onViewClicked(), and unbind
 * detaches it again. The dialog has no view fields, so the only state managed here is that one
 * listener and its view reference.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 已签到对话框
 */
public class FZSignInDoneDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSignInDoneDialog target;

    /**
     * Kept so that unbind can remove the listener from this view.
     */
    private View viewAlmost;

    public FZSignInDoneDialog_ViewBinding(final FZSignInDoneDialog target, View source) {
        this.target = target;

        // Fails at bind time, with an error that mentions the onViewClicked method, if the layout
        // has no tv_almost.
        viewAlmost = Utils.findRequiredView(source, R.id.tv_almost, "method 'onViewClicked'");
        viewAlmost.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a patch handles the click, the dialog's handler is not called.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 39311, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSignInDoneDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewAlmost.setOnClickListener(null);
        viewAlmost = null;
    }
}
