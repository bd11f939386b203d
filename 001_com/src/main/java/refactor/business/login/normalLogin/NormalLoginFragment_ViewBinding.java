/*
 * Connects NormalLoginFragment to its layout: the constructor looks up each view in the source
 * view, assigns the fragment's widget fields and attaches debounced click listeners that all call
 * target.onViewClicked. Each view that gets a listener is also kept in its own field, so unbind
 * can detach the listener. That holds even for the four social and account-login views, which have
 * no field on the fragment. unbind clears the fragment's fields and these references, and it may
 * run only once.
 */
package refactor.business.login.normalLogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

/**
 * Implements Unbinder, so the fragment keeps this object and calls unbind when its view goes away.
 */
public class NormalLoginFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the "already unbound" marker: unbind sets it to null and fails if it is already
   * null.
   */
  private NormalLoginFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener later.
   */
  private View viewBtnGetAuthCode;

  private View viewImgClearPhone;

  private View viewTvWechatLogin;

  private View viewTvAccountLogin;

  private View viewTvWeiboLogin;

  private View viewTvQqLogin;

  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted
    // description becomes part of that error message.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    // The same view is both stored as a field and given a listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode' and method 'onViewClicked'");
    target.mBtnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode'", Button.class);
    viewBtnGetAuthCode = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them. onViewClicked
    // receives the clicked view, so it can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clear_phone, "field 'mImgClearPhone' and method 'onViewClicked'");
    target.mImgClearPhone = Utils.castView(view, R.id.img_clear_phone, "field 'mImgClearPhone'", ImageView.class);
    viewImgClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLastLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login_phone, "field 'mTvLastLoginPhone'", TextView.class);
    target.mTvLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvLastLogin'", TextView.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    // Stored as a plain View, so no cast is needed.
    target.mLayoutAgreement = Utils.findRequiredView(source, R.id.layout_agreement, "field 'mLayoutAgreement'");
    // This view and the next three are bound only for clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    viewTvWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_login, "method 'onViewClicked'");
    viewTvWeiboLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    viewTvQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NormalLoginFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared first, so a failure during cleanup still leaves this binding counted
    // as unbound.
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mBtnGetAuthCode = null;
    target.mTvUserAgreement = null;
    target.mImgClearPhone = null;
    target.mTvLastLoginPhone = null;
    target.mTvLastLogin = null;
    target.mCbUserAgreement = null;
    target.mLayoutAgreement = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive the fragment no longer hold on to it.
    viewBtnGetAuthCode.setOnClickListener(null);
    viewBtnGetAuthCode = null;
    viewImgClearPhone.setOnClickListener(null);
    viewImgClearPhone = null;
    viewTvWechatLogin.setOnClickListener(null);
    viewTvWechatLogin = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
    viewTvWeiboLogin.setOnClickListener(null);
    viewTvWeiboLogin = null;
    viewTvQqLogin.setOnClickListener(null);
    viewTvQqLogin = null;
  }
}
