/*
 * Wires FZBuySVipDialog's two buttons. The constructor finds each one by id in the source view,
 * keeps it, and sets a debouncing listener that passes the clicked view to the dialog's onClick.
 * unbind removes both listeners and both references.
 */
package refactor.common.baseUi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZBuySVipDialog_ViewBinding implements Unbinder {
  private FZBuySVipDialog target;

  private View openVipView;

  private View closeView;

  public FZBuySVipDialog_ViewBinding(final FZBuySVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the method that
    // needs the view.
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The first call clears target, so a second call fails here instead of touching the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openVipView.setOnClickListener(null);
    openVipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
