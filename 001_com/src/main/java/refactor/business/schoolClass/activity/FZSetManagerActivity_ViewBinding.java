/*
 * Wires the add-manager screen's two text fields and OK button to the activity and routes OK
 * clicks to onViewClicked. The constructor looks up each view by id and installs a debouncing
 * click listener that keeps its own reference to the activity. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetManagerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSetManagerActivity target;
    /**
     * Kept apart from target.mBtnOk so unbind can still detach the listener after the activity's
     * fields are nulled.
     */
    private View okButtonView;

    public FZSetManagerActivity_ViewBinding(final FZSetManagerActivity target, View view) {
        this.target = target;
        target.mEtId = Utils.findRequiredViewAsType(view, R.id.et_id, "field 'mEtId'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
        View okView = Utils.findRequiredView(view, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
        // One lookup serves both the field and the click handler; castView checks that the view is
        // a Button.
        target.mBtnOk = Utils.castView(okView, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        this.okButtonView = okView;
        // Rapid repeat taps collapse into a single doClick, which keeps one tap from sending the
        // add request twice.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44006, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44005, new Class[0], Void.TYPE).isSupported) {
            FZSetManagerActivity target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mEtId = null;
            target.mEtName = null;
            target.mBtnOk = null;
            // Without removing the listener, the button would still call onViewClicked on an
            // activity whose fields are now null.
            this.okButtonView.setOnClickListener(null);
            this.okButtonView = null;
        }
    }
}
