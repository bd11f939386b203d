/*
 * Wires FZVipPayIntroduceActivity's views in the shape ButterKnife generates. The constructor
 * looks up the WebView and the click target in the given root view and routes debounced clicks to
 * onViewClicked, and unbind undoes both. The binding holds the activity and the clicked view until
 * unbind clears them, so it is meant to be unbound once; a second call throws.
 */
package refactor.business.me.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPayIntroduceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPayIntroduceActivity activity;
    private View clickView;

    public FZVipPayIntroduceActivity_ViewBinding(final FZVipPayIntroduceActivity vipPayIntroduceActivity, View view) {

        this.activity = vipPayIntroduceActivity;
        // findRequiredViewAsType throws when the id is missing from the view tree or has the wrong
        // type, naming the field in its message.
        vipPayIntroduceActivity.mWebView = Utils.findRequiredViewAsType(view, 2131302941, "field 'mWebView'", WebView.class);
        View findRequiredView = Utils.findRequiredView(view, 2131301931, "method 'onViewClicked'");
        this.clickView = findRequiredView;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // start the pay screen twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40020, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                vipPayIntroduceActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPayIntroduceActivity vipPayIntroduceActivity = this.activity;
        // A null activity means unbind already ran; otherwise the listener is detached and every
        // held reference is cleared so the activity can be released.
        if (vipPayIntroduceActivity != null) {
            this.activity = null;
            vipPayIntroduceActivity.mWebView = null;
            View view = this.clickView;
            view.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
