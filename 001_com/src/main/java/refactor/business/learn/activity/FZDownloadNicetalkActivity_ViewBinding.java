/*
 * Wires the download activity's button to its field and click handler, and undoes that wiring on
 * unbind. The constructor looks the button up in the source view, stores it in the activity and
 * keeps its own reference so unbind can detach the listener later. Unbind may run only once per
 * binding.
 */
package refactor.business.learn.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDownloadNicetalkActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDownloadNicetalkActivity target;
    private View btnDownloadView;

    public FZDownloadNicetalkActivity_ViewBinding(final FZDownloadNicetalkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131296543, "field 'mBtnDownload' and method 'onViewClicked'");
        target.mBtnDownload = Utils.castView(view, 2131296543, "field 'mBtnDownload'", Button.class);
        btnDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // When PatchProxy reports the call as supported, the patched code has handled the
                // click and the normal dispatch is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33003, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDownloadNicetalkActivity target = this.target;
        // A second unbind throws here, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnDownload = null;

        // Removing the listener drops the anonymous handler's captured reference to the activity.
        btnDownloadView.setOnClickListener(null);
        btnDownloadView = null;
    }
}
