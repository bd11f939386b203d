/*
 * Binds FZContestDescActivity's two text views and routes long presses on the code view to the
 * activity's onLongClick. unbind clears those view references and removes the listener.
 */
package refactor.business.contest.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZContestDescActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZContestDescActivity target;

    /**
     * Kept so that unbind can remove the long-click listener after the target's fields are
     * cleared.
     */
    private View textCodeView;

    public FZContestDescActivity_ViewBinding(final FZContestDescActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so both ids must exist
        // in the layout set before binding.
        view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onLongClick'");
        target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
        textCodeView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29733, new Class[]{View.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                // Returns the activity's own result, so the activity decides whether the press is
                // consumed.
                return target.onLongClick(v);
            }
        });
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29732, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        FZContestDescActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textCode = null;
        target.textDesc = null;

        // Removing the listener drops the anonymous class's captured reference to the old target.
        textCodeView.setOnLongClickListener(null);
        textCodeView = null;

    }
}
