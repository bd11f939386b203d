/*
 * Wires the tip holder's three clickable views to its onClick handler and removes that wiring on
 * unbind.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZChatBuyTipVH_ViewBinding implements Unbinder {
  private FZChatBuyTipVH target;

  private View btnBuyView;
  private View btnCloseView;
  private View layoutRootView;

  public FZChatBuyTipVH_ViewBinding(final FZChatBuyTipVH target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so the layout must contain btnBuy, btnClose and
    // layoutRoot. The debouncing listeners ignore quick repeated taps, so one burst of taps on buy
    // does not start several payment screens.
    btnBuyView = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    btnBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    btnCloseView = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    layoutRootView = Utils.findRequiredView(source, com.fz.module.dub.R.id.layoutRoot, "method 'onClick'");
    layoutRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected, and clearing the listeners and references lets the holder and
    // its views be released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
