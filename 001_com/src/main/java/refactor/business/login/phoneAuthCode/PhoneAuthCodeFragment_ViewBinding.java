/*
 * Binds the views of the fragment layout into the fragment's fields and routes clicks on the
 * get-code link, the no-code link and the operation button to onViewClicked. The constructor runs
 * inside ButterKnife.bind, and the instance it returns is what the fragment keeps as its Unbinder.
 * unbind reverses this work: it nulls the fragment's view fields and detaches the three listeners,
 * and it may be called only once.
 */
package refactor.business.login.phoneAuthCode;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneAuthCodeFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PhoneAuthCodeFragment target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View codeView;
    private View noCodeView;
    private View operationView;

    public PhoneAuthCodeFragment_ViewBinding(final PhoneAuthCodeFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // message names the field.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        codeView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-arms on the main
        // thread, so one tap yields one presenter call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 35458, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(clicked);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'mTvNoCode' and method 'onViewClicked'");
        target.mTvNoCode = Utils.castView(view, R.id.tv_no_code, "field 'mTvNoCode'", TextView.class);
        noCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 35459, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(clicked);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation' and method 'onViewClicked'");
        target.mBtnOperation = Utils.castView(view, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
        operationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 35460, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(clicked);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35457, new Class[0], Void.TYPE).isSupported) {
            PhoneAuthCodeFragment target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Cleared first, so the already-cleared check catches any later call.
                this.target = null;
                target.mLayoutRoot = null;
                target.mEtPhone = null;
                target.mTvTip = null;
                target.mEtCode = null;
                target.mTvGetCode = null;
                target.mTvNoCode = null;
                target.mBtnOperation = null;
                // Removing the listeners drops the anonymous listeners' hold on the fragment.
                codeView.setOnClickListener(null);
                codeView = null;
                noCodeView.setOnClickListener(null);
                noCodeView = null;
                operationView.setOnClickListener(null);
                operationView = null;
            }
        }
    }
}
