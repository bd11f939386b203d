/*
 * Binds FZChangePwdFragment's view fields to the views in its layout and sends clicks on getCode,
 * sign and tvNoCode to the fragment's onClick. The constructor looks up each view by id and stores
 * it on the fragment. For clickable views it also keeps the view, so unbind can detach that
 * listener later. unbind reverses all of this and may run once; a second call throws. Each click
 * handler and unbind first pass the call to PatchProxy.proxy, and skip their own body when the
 * result reports it as supported.
 */
package refactor.business.settings.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.view.ClearEditText;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChangePwdFragment_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.proxy; each proxied method in this class passes it along with
     * its own fixed id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZChangePwdFragment target;
    private View getCodeView;
    private View signView;
    private View tvNoCodeView;

    public FZChangePwdFragment_ViewBinding(final FZChangePwdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and the field types must stay in step.
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        getCodeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When the proxy reports the call as supported, the fragment's onClick is not
                // reached.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45292, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
        target.sign = Utils.castView(view, R.id.sign, "field 'sign'", Button.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45293, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNoCode, "field 'tvNoCode' and method 'onClick'");
        target.tvNoCode = Utils.castView(view, R.id.tvNoCode, "field 'tvNoCode'", TextView.class);
        tvNoCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45294, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChangePwdFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.phoneNum = null;
        target.getCode = null;
        target.code = null;
        target.password = null;
        target.sign = null;
        target.tvNoCode = null;
        // Removes the listeners from the kept views so they no longer reference the fragment.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.signView.setOnClickListener(null);
        this.signView = null;
        this.tvNoCodeView.setOnClickListener(null);
        this.tvNoCodeView = null;
    }
}
