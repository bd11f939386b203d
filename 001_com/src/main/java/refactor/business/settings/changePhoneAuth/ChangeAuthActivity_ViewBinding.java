/*
 * ButterKnife binding for ChangeAuthActivity: the constructor looks up the phone-number text view
 * and the receive-code view in the given root, keeps the latter in clickView, and routes its
 * clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package refactor.business.settings.changePhoneAuth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeAuthActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ChangeAuthActivity target;
    private View clickView;

    public ChangeAuthActivity_ViewBinding(ChangeAuthActivity target, View source) {
        this.target = target;

        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        View view;
        // findRequiredView throws if the id is missing from the layout; keeping the view in
        // clickView lets unbind detach the listener later.
        clickView = view = Utils.findRequiredView(source, R.id.tv_recept_code, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // the auth screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45143, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChangeAuthActivity target = this.target;
        // A null target means unbind already ran; a second call fails here rather than touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPhoneNumber = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
