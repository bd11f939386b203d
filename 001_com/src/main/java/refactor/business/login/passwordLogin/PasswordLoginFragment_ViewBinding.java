package refactor.business.login.passwordLogin;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.view.ClearEditText;

/**
 * Binds the four views and routes their clicks to onViewClicked; debounced listeners drop rapid
 * repeated taps.
 */
public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  private View loginButtonView;

  private View userAgreementView;

  private View forgetPasswordView;

  private View showPasswordView;

  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here when the view is bound rather than
    // later.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show_password, "field 'mImgShowPassword' and method 'onViewClicked'");
    target.mImgShowPassword = Utils.castView(view, R.id.img_show_password, "field 'mImgShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields and click listeners are cleared so the destroyed view tree is no longer
    // referenced.
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mImgShowPassword = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
