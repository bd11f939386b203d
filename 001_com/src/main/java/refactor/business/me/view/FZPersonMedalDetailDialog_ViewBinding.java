/*
 * ButterKnife binding for FZPersonMedalDetailDialog. The constructor looks up the required views
 * in the source view, assigns them to the dialog's fields, and attaches debounced click listeners
 * that all forward to the dialog's onClick. unbind reverses this by clearing those fields and
 * listeners, and can run only once.
 */
package refactor.business.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonMedalDetailDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZPersonMedalDetailDialog target;

  /**
   * These three view references are kept only so unbind can detach their click listeners.
   */
  private View goPersonHomeView;

  private View goMyMedalwallView;

  private View closeView;

  public FZPersonMedalDetailDialog_ViewBinding(final FZPersonMedalDetailDialog target,
      View source) {
    this.target = target;

    View view;
    // img_close is bound as a field only and gets no click listener; the close action is wired to
    // R.id.close further down.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_person_home, "field 'tvGoPersonHome' and method 'onClick'");
    target.tvGoPersonHome = Utils.castView(view, R.id.tv_go_person_home, "field 'tvGoPersonHome'", TextView.class);
    goPersonHomeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. Each of the three
    // listeners passes the tapped view to target.onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41830,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_my_medalwall, "field 'tvGoMyMedalwall' and method 'onClick'");
    target.tvGoMyMedalwall = Utils.castView(view, R.id.tv_go_my_medalwall, "field 'tvGoMyMedalwall'", TextView.class);
    goMyMedalwallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41831,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RecyclerView.class);
    // R.id.close has no matching field on the dialog; the view is looked up only to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41832,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41829, new Class[0], void.class).isSupported) {
      return;
    }
    FZPersonMedalDetailDialog target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvGoPersonHome = null;
    target.tvGoMyMedalwall = null;
    target.refreshView = null;

    // Removing the listeners releases their references to the dialog through the captured target.
    goPersonHomeView.setOnClickListener(null);
    goPersonHomeView = null;
    goMyMedalwallView.setOnClickListener(null);
    goMyMedalwallView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
