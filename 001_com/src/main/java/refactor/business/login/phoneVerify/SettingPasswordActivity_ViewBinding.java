/*
 * Connects SettingPasswordActivity's layout to its fields in the ButterKnife style. The
 * constructor looks up the two password fields and the confirm button in the source view, with
 * Utils throwing if a required view is missing. It also routes button clicks to onViewClicked
 * through a debouncing listener. unbind undoes this once by clearing the fields and the listener;
 * a second call throws.
 */
package refactor.business.login.phoneVerify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SettingPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View sureButtonView;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target, View source) {
    this.target = target;

    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    View view;
    // One lookup serves both the mBtnSure field and the click hookup, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    sureButtonView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, which keeps a double tap from
    // sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35484, new Class[]{View.class}, Void.TYPE).isSupported)
              return;
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35483, new Class[0], Void.TYPE).isSupported)
          return;
    SettingPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mBtnSure = null;

    // Removing the listener drops the button's reference to the activity through target.
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
