/*
 * Connects FZChangePhoneFragment's view fields to the views in its layout by id and routes clicks
 * on the get-code text, the no-code text and the complete button to the fragment's onClick through
 * debouncing listeners. It keeps the three clickable views so that unbind can detach their
 * listeners, then clears every reference. Each click handler and unbind first calls
 * PatchProxy.proxy, and when the result reports isSupported the method returns without running its
 * own body.
 */
package refactor.business.settings.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChangePhoneFragment_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZChangePhoneFragment target;
    private View viewTvGetCode;
    private View viewTvNoCode;
    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View viewBtnComplete;

    public FZChangePhoneFragment_ViewBinding(final FZChangePhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the source view or the view has another
        // type, so the layout must contain all seven ids.
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", ClearEditText.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The clickable views are looked up as plain views first and then cast, because the same
        // reference is also stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // DebouncingOnClickListener forwards to doClick, which calls the fragment's shared
        // onClick; the fragment tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the proxy reports isSupported, the fragment's onClick is not called for
                // this click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45274, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'tvNoCode' and method 'onClick'");
        target.tvNoCode = Utils.castView(view, R.id.tv_no_code, "field 'tvNoCode'", TextView.class);
        viewTvNoCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45275, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        viewBtnComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45276, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChangePhoneFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so a repeat call takes the throwing branch.
            this.target = null;

            target.tvOldPhone = null;
            target.etOldPhone = null;
            target.etNewPhone = null;
            target.etCode = null;
            target.tvGetCode = null;
            target.tvNoCode = null;
            target.btnComplete = null;

            // Removing the listeners keeps clicks made after unbind from reaching the fragment.
            this.viewTvGetCode.setOnClickListener(null);
            this.viewTvGetCode = null;
            this.viewTvNoCode.setOnClickListener(null);
            this.viewTvNoCode = null;
            this.viewBtnComplete.setOnClickListener(null);
            this.viewBtnComplete = null;


        }
    }
}
