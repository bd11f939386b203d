/*
 * Binds views from a login fragment's layout onto its fields and sends clicks from seven of them
 * to the fragment's single onClick; unbind undoes both steps. The constructor looks up each
 * required view in the source tree and casts it to the field's type. For each clickable view it
 * also keeps the raw View in a private field, so unbind can detach the listener later. Call unbind
 * at most once, after the constructor: it clears target first, so a second call throws.
 */
package refactor.business.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.ClearEditText;

public class FZLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null as bindings already cleared.
   */
  private FZLoginFragment target;

  /**
   * Raw views kept only so unbind can remove their click listeners; each is assigned next to its
   * matching typed field.
   */
  private View loginView;
  private View loginicView;
  private View useAgreementView;
  private View weiboView;
  private View wechatView;
  private View qqView;
  private View pwdView;

  @UiThread
  public FZLoginFragment_ViewBinding(final FZLoginFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout without any of these ids cannot be bound.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'",
        ClearEditText.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'",
        LinearLayout.class);
    View view;
    // The view is looked up once, cast for the field and reused for the listener; the description
    // names both the field and the method, so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // The debouncing listener drops further clicks until the main thread has handled a posted
    // re-enable, so a double tap reaches onClick once; every listener calls the same onClick,
    // which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginic, "field 'loginic' and method 'onClick'");
    target.loginic = Utils.castView(view, R.id.loginic, "field 'loginic'", ImageView.class);
    loginicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_agreement, "field 'useAgreement' and method 'onClick'");
    target.useAgreement = Utils.castView(view, R.id.use_agreement, "field 'useAgreement'", TextView.class);
    useAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'",
        RelativeLayout.class);
    target.tvLastLoginTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_login_type_title, "field 'tvLastLoginTypeTitle'", TextView.class);
    target.tvLastLoginType = Utils.findRequiredViewAsType(source, R.id.tv_last_login_type, "field 'tvLastLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_weibo, "field 'layoutWeibo' and method 'onClick'");
    target.layoutWeibo = Utils.castView(view, R.id.layout_weibo, "field 'layoutWeibo'", LinearLayout.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onClick'");
    target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layoutPwd' and method 'onClick'");
    target.layoutPwd = Utils.castView(view, R.id.layout_pwd, "field 'layoutPwd'", LinearLayout.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZLoginFragment target = this.target;
    // Clearing target before the nulling step makes a repeated unbind fail fast instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the destroyed view hierarchy so the fragment
    // does not keep it reachable.
    target.phoneNum = null;
    target.llUser = null;
    target.login = null;
    target.loginic = null;
    target.useAgreement = null;
    target.llLogin = null;
    target.tvLastLoginTypeTitle = null;
    target.tvLastLoginType = null;
    target.layoutWeibo = null;
    target.layoutWechat = null;
    target.layoutQq = null;
    target.layoutPwd = null;

    // Listeners are removed through the stored views because the target fields are already null;
    // each anonymous listener holds target, so a listener left in place would keep the fragment
    // reachable from the view.
    loginView.setOnClickListener(null);
    loginView = null;
    loginicView.setOnClickListener(null);
    loginicView = null;
    useAgreementView.setOnClickListener(null);
    useAgreementView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}
