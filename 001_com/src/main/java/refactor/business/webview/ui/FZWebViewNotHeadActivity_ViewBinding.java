/*
 * Connects the back and close views in the inflated layout to FZWebViewNotHeadActivity.onClick, on
 * top of the bindings made by the parent class. The views are kept so that unbind can clear their
 * listeners and drop the references.
 */
package refactor.business.webview.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWebViewNotHeadActivity_ViewBinding extends FZWebViewActivity_ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZWebViewNotHeadActivity target;

  private View backView;

  private View closeView;

  public FZWebViewNotHeadActivity_ViewBinding(final FZWebViewNotHeadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception if the layout has no view with this id, so the layout must contain
    // both back and close.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops taps that come too quickly after one another, then passes the
    // view on to the activity's onClick, which uses its id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 46201,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 46202,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46200, new Class[0], void.class).isSupported) {
      return;
    }
    // A second unbind throws instead of quietly doing nothing, because target is cleared on the
    // first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // alive through the views.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
